/*
 * Hosts the upcoming-invites list as a child of MyInvitesAuthenticatedFragment. A single browse
 * click listener serves both the full-screen overlay's button and the in-list browse row, and both
 * call the presenter's onBrowseInvitationsClicked. The presenter is created once in onViewCreated
 * from the parent fragment's presenter and shows data through this fragment's callbacks.
 * displayDashboardItems hides the overlay and fills the list, showEmptyPlaceHolder shows the
 * overlay, and moveBackToBrowse hands off to the activity's back handling.
 */
package com.gartetro.app.invites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterFragment;

import java.util.ArrayList;

public class UpcomingInvitesFragment extends BasePresenterFragment implements UpcomingInvitesPresenter.View {

    private UpcomingInvitesAdapter mItemsListViewAdapter;
    /**
     * Created on the first onViewCreated and kept, so a rebuilt view reattaches to the same
     * presenter.
     */
    private UpcomingInvitesPresenter mUpcomingInvitesPresenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View inViewProgress;

    private View fullScreenPlaceholder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upcoming_invites, container, false);

        ListView lv = (ListView) view.findViewById(R.id.listView_upcoming_invites);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The field is read when the refresh happens, after onViewCreated has assigned it.
                mUpcomingInvitesPresenter.onManualRefresh();
            }
        });

        inViewProgress = view.findViewById(R.id.in_view_progress);
        // This one instance also goes to the adapter, so the overlay button and the list's browse
        // row act identically.
        View.OnClickListener browseButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpcomingInvitesPresenter.onBrowseInvitationsClicked();
            }
        };

        // The full-screen overlay, shown or hidden only by showEmptyPlaceHolder and
        // displayDashboardItems.
        fullScreenPlaceholder = view.findViewById(R.id.invites_browse_overlay);

        // The lookup runs on the fragment's layout before the adapter is set, so it finds the
        // overlay's button and not a list row that uses the same id.
        view.findViewById(R.id.browse_invitations_button).setOnClickListener(browseButtonClickListener);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Header and browse rows can be clicked too. The presenter acts only on INVITE
                // rows.
                UpcomingInvitesItem item = mItemsListViewAdapter.getItem(position);
                mUpcomingInvitesPresenter.onUpcomingItemClicked(item);
            }
        });
        mItemsListViewAdapter = new UpcomingInvitesAdapter();
        mItemsListViewAdapter.setBrowseButtonClickListener(browseButtonClickListener);
        lv.setAdapter(mItemsListViewAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // create presenter if not exists
        if (mUpcomingInvitesPresenter == null) {
            // The cast requires the parent to be MyInvitesAuthenticatedFragment. The child
            // presenter is built from the parent's presenter.
            MyInvitesAuthenticatedFragment parentFragment = (MyInvitesAuthenticatedFragment) getParentFragment();
            MyInvitesAuthenticatedPresenter invitesPresenter = parentFragment.getPresenter();
            mUpcomingInvitesPresenter = new UpcomingInvitesPresenter(invitesPresenter);
        }
        // Runs on every view creation, so the presenter always receives the current fragment
        // instance.
        mUpcomingInvitesPresenter.initWithView(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mUpcomingInvitesPresenter;
    }

    @Override
    public void showInViewLoadingIndicator() {
        inViewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInViewLoadingIndicator() {

        inViewProgress.setVisibility(View.GONE);
    }

    @Override
    public void displayDashboardItems(ArrayList<UpcomingInvitesItem> dashboardItemsList) {
        // Any data hides the overlay, so a placeholder shown after an empty result disappears once
        // a later load brings items.
        fullScreenPlaceholder.setVisibility(View.GONE);
        mItemsListViewAdapter.updateData(dashboardItemsList);
    }

    @Override
    public void showEmptyPlaceHolder() {
        // The adapter is not touched here and keeps the rows it last received, beneath the
        // overlay.
        fullScreenPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveBackToBrowse() {
        // Leaves this screen through the activity's back handling rather than by navigating to a
        // target directly.
        getActivity().onBackPressed();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

        swipeRefreshLayout.setRefreshing(isRefreshing);
    }
}
