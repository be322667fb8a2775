/*
 * Hosts the past-invites list as a child of MyInvitesAuthenticatedFragment. onCreateView builds
 * the layout, creates the adapter and wires swipe-to-refresh and row clicks to the presenter.
 * onViewCreated then creates the presenter from the parent fragment's presenter, only once, and
 * attaches this fragment as its view. The remaining methods are callbacks through which the
 * presenter drives the loading indicator, the refresh spinner and the list contents.
 */
package com.gartetro.app.invites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterFragment;

import java.util.List;

public class PastInvitesFragment extends BasePresenterFragment implements PastInvitesPresenter.View {

    /**
     * Kept across view re-creation. Because it is created only while null, a rebuilt view
     * reattaches to the same presenter.
     */
    private PastInvitesPresenter mPastInvitesPresenter;
    private PastInvitesAdapter mItemsListViewAdapter;

    private View inViewProgress;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_past_invites, container, false);
        inViewProgress = view.findViewById(R.id.in_view_progress);

        ListView lv = (ListView) view.findViewById(R.id.listView_past_invites);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The field is read when the refresh happens, so this uses the presenter assigned
                // later in onViewCreated.
                mPastInvitesPresenter.onManualRefresh();
            }
        });

        // Starts empty and fills only through displayDashboardItems.
        mItemsListViewAdapter = new PastInvitesAdapter(view.getContext());
        lv.setAdapter(mItemsListViewAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this ListView, so the click position is the adapter
                // index.
                PBDashboardItem dashboardItem = (PBDashboardItem) mItemsListViewAdapter.getItem(position);
                mPastInvitesPresenter.onDashboardItemClicked(dashboardItem);
            }
        });

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // create presenter if not exists
        if (mPastInvitesPresenter == null) {
            // The cast requires this fragment to be nested inside MyInvitesAuthenticatedFragment.
            // The child presenter is built from the parent's presenter.
            MyInvitesAuthenticatedFragment parentFragment = (MyInvitesAuthenticatedFragment) getParentFragment();
            MyInvitesAuthenticatedPresenter invitesPresenter = parentFragment.getPresenter();
            mPastInvitesPresenter = new PastInvitesPresenter(invitesPresenter);
        }
        // Runs on every view creation, so the presenter always receives the current fragment
        // instance.
        mPastInvitesPresenter.initWithView(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPastInvitesPresenter;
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
    public void displayDashboardItems(List<PBDashboardItem> dashboardItemsList) {
        // The adapter filters this full list down to past items.
        mItemsListViewAdapter.updateData(dashboardItemsList);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }
}
