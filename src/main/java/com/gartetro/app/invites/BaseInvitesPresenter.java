/*
 * Base for the invites page presenters, each of which registers as a subview of
 * MyInvitesAuthenticatedPresenter once its view is attached. The outer presenter answers with an
 * initial-load progress state, a refreshing state, or the dashboard items. Subclasses only handle
 * the ready items, while clicks and manual refreshes are passed outward.
 */
package com.gartetro.app.invites;

import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.utils.BaseInViewProgressPresenter;

import java.util.List;

public abstract class BaseInvitesPresenter<T extends BaseInvitesPresenter.View> extends BaseInViewProgressPresenter<T> implements MyInvitesAuthenticatedPresenter.Subview {

  protected final MyInvitesAuthenticatedPresenter outerPresenter;

  public BaseInvitesPresenter(MyInvitesAuthenticatedPresenter outerPresenter) {
    this.outerPresenter = outerPresenter;
  }

  @Override
  public void initWithView(T view) {
    super.initWithView(view);
    // Comes after super.initWithView because the outer presenter may call back at once into
    // methods that use the view.
    outerPresenter.onSubviewReady(this);
  }

  @Override
  public final void setDashboardItems(List<PBDashboardItem> dashboardItems) {
    // Final, so the in-view progress indicator is always hidden before a subclass handles the
    // items.
    hideInViewProgressIndicator();

    onDashboardItemsReady(dashboardItems);
  }

  @Override
  public void showStillWaitingForInitialData() {
    showInViewProgressIndicator();
  }

  @Override
  public void showStillWaitingForRefresh() {
    view.setRefreshing(true);
  }

  protected abstract void onDashboardItemsReady(List<PBDashboardItem> dashboardItems);

  public void onDashboardItemClicked(PBDashboardItem item) {
    outerPresenter.onItemClicked(item);
  }

  public void onManualRefresh() {
    outerPresenter.onManualRefresh();
  }

  public interface View extends BaseInViewProgressPresenter.View {
    void setRefreshing(boolean refreshing);
  }
}
