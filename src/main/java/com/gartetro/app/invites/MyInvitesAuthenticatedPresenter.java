/*
 * Loads the signed-in user's dashboard items and shares them with the invite pages. Requests go
 * through PBAPI, and their results arrive as PBAPI notification events on the main thread. On
 * success the item list is replaced and the view is told to refresh its pages. Pages register as
 * subviews through onSubviewReady and get either a waiting state or the current items. Item clicks
 * go to the invitation web view, to a draft edit request, or to the manage screen.
 */
package com.gartetro.app.invites;

import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.api.model.PBEvent;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInvitesAuthenticatedPresenter extends BasePresenter<MyInvitesAuthenticatedPresenter.View> {

  private final PBAPI pbapi;
  private List<PBDashboardItem> dashboardItems = new ArrayList<>();
  /**
   * True from a request until its success or failure event; onSubviewReady uses it together with
   * the list to choose what a subview shows.
   */
  private boolean waitingForDashboardItems;

  public MyInvitesAuthenticatedPresenter(PBAPI pbapi) {
    this.pbapi = pbapi;
  }

  @Override
  public void start() {
    super.start();
    getDashboardItems();
  }

  public void getDashboardItems() {
    // Clearing the list makes subviews that register before the reply show the initial-data wait
    // instead of stale items.
    dashboardItems.clear();
    waitingForDashboardItems = true;
    pbapi.getDashboardItemsForUser();
  }

  public void onManualRefresh() {
    // Unlike getDashboardItems, this and refresh keep the old list, so subviews show the existing
    // items with a refreshing state.
    waitingForDashboardItems = true;
    view.manuallyLoadDashboardItems();
    pbapi.getDashboardItemsForUser();
  }

  public void refresh() {
    waitingForDashboardItems = true;
    view.refreshDashboardItems();
    pbapi.getDashboardItemsForUser();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PBAPINotificationEvent event) {
    // Notification types not listed here are ignored.
    switch (event.notificationType) {
      case "com.pb.user_dashboard_items_request_succeeded":
        handleUserDashboardItemsRequestSucceeded(event);
        break;
      case "com.pb.user_dashboard_items_request_failed":
        handleUserDashboardItemsRequestFailed(event);
        break;
      case "com.pb_edit_event_request_succeeded":
        handleEditEventSucceeded(event);
        break;
      case "com.pb_edit_event_request_failed":
        handleEditEventFailed(event);
        break;
    }
  }

  private void handleEditEventFailed(PBAPINotificationEvent event) {
    hideLoadingIndicator();
    if (view != null) {
      view.refreshDashboardItems();
      view.showAlertDialog(R.string.sorry_alert_title, R.string.edit_event_alert_message, R.string.ok, null);
    }
  }

  private void handleUserDashboardItemsRequestSucceeded(PBAPINotificationEvent event) {
    waitingForDashboardItems = false;
    // The whole list is replaced rather than merged.
    dashboardItems = (ArrayList<PBDashboardItem>) event.notificationObject;
    if (view != null) {
      view.refreshDashboardItems();
    }
  }

  private void handleEditEventSucceeded(PBAPINotificationEvent event) {
    hideLoadingIndicator();
    if (view != null) {
      view.moveToEditEvent((PBEvent) event.notificationObject);
    }
  }

  private void handleUserDashboardItemsRequestFailed(PBAPINotificationEvent event) {
    waitingForDashboardItems = false;
    if (view != null) {
      view.refreshDashboardItems();
      view.showAlertDialog(R.string.sorry_alert_title, R.string.invitations_dashboard_alert_message, R.string.ok, null);
    }
    Log.e("Error", "Dashboard Items Request Failed");
  }

  public void onSubviewReady(Subview subview) {
    // Empty and waiting gives the initial wait. Non-empty and waiting gives the refreshing state
    // plus the current items. Not waiting gives the items, which may be an empty list after a
    // failure or an empty result.
    if (dashboardItems.isEmpty() && waitingForDashboardItems) {
      subview.showStillWaitingForInitialData();
    } else {
      if (waitingForDashboardItems) {
        subview.showStillWaitingForRefresh();
      }
      subview.setDashboardItems(dashboardItems);
    }
  }

  private void editEvent(String eventKey) {
    // The indicator stays up until an edit-event success or failure event hides it.
    showLoadingIndicator();
    pbapi.editEvent(eventKey);
  }

  public void onItemClicked(PBDashboardItem item) {
    // The order of checks decides the route: an item that reports guest goes to its web URL even
    // if it is also a draft.
    if (item.isGuest()) {
      view.moveToInvitationWebView(item.targetUrl);
    } else if (item.isDraft()) {
      editEvent(item.eventKey);
    } else {
      view.moveToManageInvite(item.eventKey);
    }
  }

  public interface View extends BasePresenter.View {
    void refreshDashboardItems();
    void manuallyLoadDashboardItems();
    void moveToInvitationWebView(String url);
    void moveToEditEvent(PBEvent event);
    void moveToManageInvite(String eventKey);
  }

  public interface Subview {
    void setDashboardItems(List<PBDashboardItem> dashboardItems);
    void showStillWaitingForInitialData();
    void showStillWaitingForRefresh();
  }
}
