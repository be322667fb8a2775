/*
 * Keeps the invites of one event split into sent and unsent lists and shows each list on its tab
 * page. event.invites is the source of truth. A local delete, an edit result or a server delete
 * confirmation each changes it and then calls syncInvitesToEvent, which rebuilds both lists and
 * pushes them to the pages. Pages register through onPageCreated and are held only weakly. A page
 * that registers late is filled at that moment. The event goes back to the view through
 * setReturnEvent on init, on stop and after each local change.
 */
package com.gartetro.app.addguests;

import android.content.DialogInterface;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presents the invites that have been added to a given event
 */
public class ViewGuestsPresenter extends BasePresenter<ViewGuestsPresenter.View> {

    private final PBAPI pbapi;
    private final PBEvent event;
    /**
     * Weak references, so a destroyed fragment is not kept alive by the presenter.
     */
    private WeakReference<PageView> unsentInvitesPage;
    private WeakReference<PageView> sentInvitesPage;
    
    /**
     * The same list instances are cleared and refilled each time and passed to the pages.
     */
    private final List<PBInvite> unsentInvites = new ArrayList<>();
    private final List<PBInvite> sentInvites = new ArrayList<>();

    ViewGuestsPresenter(PBAPI pbapi, PBEvent event) {
        this.pbapi = pbapi;
        this.event = event;
    }

    @Override
    public void initWithView(View view) {
        super.initWithView(view);

        view.setReturnEvent(event);
    }

    @Override
    public void start() {
        super.start();

        // Rebuilds both lists from the event each time the presenter starts.
        syncInvitesToEvent();
    }

    @Override
    public void stop() {
        // Sets the result again on stop so the latest event goes back to the caller.
        view.setReturnEvent(event);
        super.stop();
    }

    /**
     * Only the latest page of each kind is kept. Registering fills it at once from the current
     * lists.
     */
    void onPageCreated(PageView pageView, boolean isSent) {
        if (isSent) {
            sentInvitesPage = new WeakReference<>(pageView);
        } else {
            unsentInvitesPage = new WeakReference<>(pageView);
        }

        syncUiToInvites();
    }

    void onDeleteInviteClick(final PBInvite invite) {
        // The last argument names the guest in the dialog: the name, or the email when the name is
        // blank.
        view.showConfirmationDialog(R.string.view_guests_delete_confirm_title,
                R.string.view_guests_delete_confirm_message,
                R.string.view_guests_delete_confirm_yes,
                R.string.view_guests_delete_confirm_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // A saved invite is deleted on the server, and it leaves the list only
                            // when the success notification arrives. An unsaved invite is removed
                            // from the local list at once.
                            if (invite.key != null) {
                                showLoadingIndicator();
                                pbapi.destroyInvite(event.key, invite.key);
                            } else {
                                event.invites.remove(invite);
                                syncInvitesToEvent();
                            }
                            view.setReturnEvent(event);
                        }
                    }
                },
                StringUtil.isNullOrEmpty(invite.name) ? invite.email : invite.name);
    }

    void onEditInviteClick(PBInvite invite) {
        view.moveToEditPage(invite, this.event);
    }

    void onEditInviteResult(int index, PBInvite invite) {
        // With no invite list, a new list is created holding only this invite. Otherwise index -1
        // appends, and any other index replaces that entry; for example, index 2 replaces the
        // third invite.
        if (event.invites == null) {
            event.invites = new ArrayList<>();
            event.invites.add(invite);
        } else if (index < 0) {
            event.invites.add(invite);
        } else {
            event.invites.set(index, invite);
        }
        syncInvitesToEvent();
        view.setReturnEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notificationEvent) {
        // Only destroy results are handled here; other notification types are ignored.
        switch (notificationEvent.notificationType) {
            case "com.pb_destroy_invite_request_succeeded":
                this.handleDestroyInviteRequestSucceeded(notificationEvent);
                break;

            case "com.pb_destroy_invite_request_failed":
                this.handleDestroyInviteRequestFailed();
                break;

        }
    }

    private void handleDestroyInviteRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        hideLoadingIndicator();

        // The notification's meta carries the key of the deleted invite. Only the first invite
        // with that key is removed, and event.invites must be non-null here.
        String key = (String)notificationEvent.meta;
        for (Iterator<PBInvite> inviteIterator = this.event.invites.iterator();
             inviteIterator.hasNext(); ) {

            PBInvite i = inviteIterator.next();
            if (key.equals(i.key)) {
                inviteIterator.remove();
                break;
            }
        }

        syncInvitesToEvent();
    }

    private void handleDestroyInviteRequestFailed() {
        hideLoadingIndicator();
        if (this.view != null) {
            this.view.showAlertDialog(R.string.sorry_alert_title, R.string.delete_invite_alert_message, R.string.ok, null);
        }
    }

    private void syncInvitesToEvent() {
        unsentInvites.clear();
        sentInvites.clear();

        if (event.invites != null) {
            for (PBInvite invite : event.invites) {
                // The sent flag alone decides which tab an invite appears on.
                if (invite.sent) {
                    sentInvites.add(invite);
                } else {
                    unsentInvites.add(invite);
                }
            }
        }
        syncUiToInvites();
    }

    private void syncUiToInvites() {
        // A page is updated only when it has registered and is still alive. The empty text is
        // shown or hidden before the list is set.
        if (unsentInvitesPage != null && unsentInvitesPage.get() != null) {
            if (unsentInvites.isEmpty()) {
                unsentInvitesPage.get().showEmptyText(R.string.view_guests_page_unsent_empty);
            } else {
                unsentInvitesPage.get().hideEmptyText();
            }
            unsentInvitesPage.get().showInvites(unsentInvites);
        }

        if (sentInvitesPage != null && sentInvitesPage.get() != null) {
            if (sentInvites.isEmpty()) {
                sentInvitesPage.get().showEmptyText(R.string.view_guests_page_sent_empty);
            } else {
                sentInvitesPage.get().hideEmptyText();
            }
            sentInvitesPage.get().showInvites(sentInvites);
        }

    }

    interface View extends BasePresenter.View {

        void moveToEditPage(PBInvite invite, PBEvent event);

        void setReturnEvent(PBEvent event);
    }
}
