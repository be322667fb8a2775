/*
 * Presenter for the past-invites tab. It reuses BaseInvitesPresenter, built from the parent
 * presenter, and passes the full dashboard list to its view unfiltered; the view's adapter then
 * keeps only the past items.
 */
package com.gartetro.app.invites;

import com.gartetro.api.model.PBDashboardItem;

import java.util.List;

public class PastInvitesPresenter extends BaseInvitesPresenter<PastInvitesPresenter.View>
        implements MyInvitesAuthenticatedPresenter.Subview {


    public interface View extends BaseInvitesPresenter.View {

        void displayDashboardItems(List<PBDashboardItem> dashboardItemsList);
    }

    @Override
    protected void onDashboardItemsReady(List<PBDashboardItem> dashboardItemsList) {

        view.displayDashboardItems(dashboardItemsList);
    }

    public PastInvitesPresenter(MyInvitesAuthenticatedPresenter parentPresenter) {
        super(parentPresenter);
    }
}
