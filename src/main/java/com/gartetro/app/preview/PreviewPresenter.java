/*
 * Drives the design preview screen. It loads the full design package by id, shows its templates
 * and favorite state, and turns the personalize action into a create or edit event request.
 * Requests go out through PBAPI with a progress indicator shown, and their results come back as
 * notification events on the main thread. onMessageEvent stores the returned package or event
 * there and updates the view. A user without a session first gets a trial user, and the event is
 * created only after that request succeeds.
 */
package com.gartetro.app.preview;

import android.content.DialogInterface;
import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBSession;
import com.gartetro.api.model.PBTemplate;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.mobile.R;
import com.gartetro.models.FavoriteManager;
import com.gartetro.utils.BaseInViewProgressPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
  Contains logic to facilitate interaction between PBAPI
  and the preview view.
 */
public class PreviewPresenter extends BaseInViewProgressPresenter<PreviewPresenter.View> {

    private final PBAPI pbapi;

    /**
     * Event to edit or create against. It is set by the caller, by setPbEvent, by a successful
     * create or edit response, and on return from event details.
     */
    private PBEvent pbEvent;

    /**
     * May start as a partial package and is replaced by the full package when that request
     * succeeds. It is null in the id-only constructor until then, which is why onMenuCreated
     * checks it.
     */
    private PBInviteDesignPackage designPackage;
    /**
     * Set only by the id-only constructor. When present it takes precedence over designPackage.id
     * for both the fetch and the analytics property.
     */
    private String designPackageId;
    /**
     * Index into designPackage.templates. It starts at the first template and is kept when the
     * package is replaced, so the full package is shown at the same index.
     */
    private int selectedTemplate = 0;
    private String subcategoryId;
    /**
     * Invites saved from the event details screen. They are put back onto the event returned by a
     * successful edit.
     */
    private List<PBInvite> mInvites;

    private static final String TAG = PreviewPresenter.class.getSimpleName();

    /**
     * Used when an event and a package already exist; start then fetches the full package by the
     * package's own id.
     */
    PreviewPresenter(PBAPI pbapi, FavoriteManager favoriteManager, String subcategoryId, PBEvent pbEvent, PBInviteDesignPackage designPackage) {
        this.pbapi = pbapi;
        this.favoriteManager = favoriteManager;
        this.subcategoryId = subcategoryId;
        this.pbEvent = pbEvent;
        this.designPackage = designPackage;
    }

    /**
     * Used with only a design id. The methods that read designPackage depend on the full package
     * response having arrived first.
     */
    PreviewPresenter(PBAPI pbapi, FavoriteManager favoriteManager, String subcategoryId, String designPackageId) {
        this.pbapi = pbapi;
        this.favoriteManager = favoriteManager;
        this.subcategoryId = subcategoryId;
        this.designPackageId = designPackageId;
    }

    /**
     * Screen operations the presenter drives; most calls are made only after checking that view is
     * non-null.
     */
    interface View extends BaseInViewProgressPresenter.View {

        void toggleTemplatesDrawer();

        void setDisplayedPreview(PBTemplate template);

        void setPlusBadgeVisible(boolean visible);

        void moveToEventDetails(PBTemplate template, PBEvent pbEvent, PBInviteDesignPackage designPackage);

        void showDesignFavorited(boolean favorited);

        void setDesignTemplates(List<PBTemplate> templates);

        void setAnimationStep(int step);

        void setTemplatesToggleVisible(boolean visible);

        void setA7AnimationStyle();

        void setSquareAnimationStyle();

        void moveToLoginPage();

        void moveToUpgradePage();

        void goBack();

        void setReturnEvent(PBEvent event);
    }

    /**
     * Answers and records whether a design is favorited. It is read when the menu is created and
     * flipped by onToggleFavorite.
     */
    private final FavoriteManager favoriteManager;


    @Override
    public void start() {
        super.start();

        // Fetches the full package, preferring the explicit id. With neither an id nor a package
        // id, nothing is requested and no preview is loaded.
        if (designPackageId != null){
            requestFullDesignPackage(designPackageId);
        } else if (designPackage != null && designPackage.id != null){
            requestFullDesignPackage(designPackage.id);
        }

        // These properties follow the same id choice as the fetch. With no id, the screen is still
        // logged, with empty properties.
        JSONObject properties = new JSONObject();
        try {
            if (designPackageId != null) {
                properties.put("Design ID", designPackageId);
            } else if (designPackage != null && designPackage.id != null) {
                properties.put("Design ID", designPackage.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PBAnalytics.getInstance().logScreen("design_preview", properties);
    }

    // Method called when the menu has been created so that we can
    // check the view for favorite and templates state.
    void onMenuCreated() {
        if (designPackage != null) {
            if (view != null) {
                view.showDesignFavorited(favoriteManager.isDesignFavorited(designPackage));
                // The templates toggle appears only when there is more than one template to switch
                // between; a one-template package hides it.
                view.setTemplatesToggleVisible(designPackage.templates.size() > 1);
            }
        }
    }

    /**
     * Gates plus templates behind membership, then picks a request. With no session a trial user
     * is created first; a persisted event is edited; anything else creates a new event. Results
     * arrive through onMessageEvent.
     */
    void onPersonalizeButtonClick() {
        // get selected template
        if (designPackage.templates != null && designPackage.templates.get(selectedTemplate) != null) {
            PBTemplate template = designPackage.templates.get(selectedTemplate);
            PBSession session = pbapi.session;

            // A plus template is blocked when there is no session or the session user lacks
            // membership. A logged-in user is offered an upgrade, and anyone else also gets a
            // sign-in option.
            if (template.isPlusLevel() && (session == null || !session.currentUser.hasMembership())) {
                if (pbapi.isUserLoggedIn()) {
                    // inform User that plus features will be available after upgrading
                    if (view != null) {
                        view.showConfirmationWithLogoDialog(true, 0, R.string.preview_upsell_message,
                                R.string.preview_upsell_learn_more, R.string.preview_upsell_back,
                                plusAlertListener);
                    }
                } else {
                    if (view != null) {
                        view.showThreeOptionWithLogoDialog(true, 0, R.string.preview_upsell_message,
                                R.string.preview_upsell_learn_more, R.string.preview_upsell_back,
                                R.string.preview_upsell_sign_in, plusAlertListener);
                    }
                }
                return; // notify user and end logic if not a member with a plus template
            }

            if (session == null) {
                // user is not logged in. Create a trial user.
                createTrialUser();
            } else {
                // user is logged in, create a new event or update an existing event
                if (pbEvent != null && designPackage != null) {
                    // A persisted event is edited by its key. An unpersisted event, or no event at
                    // all, leads to a new event for the selected template.
                    if (pbEvent.persisted) {
                        editEvent(pbEvent, subcategoryId, designPackage.id, designPackage.templates.get(selectedTemplate).id);
                    } else {
                        createNewEvent(subcategoryId, designPackage.id, designPackage.templates.get(selectedTemplate).id);
                    }
                } else {
                    createNewEvent(subcategoryId, designPackage.id, designPackage.templates.get(selectedTemplate).id);
                }
            }
        }
    }

    /**
     * Replaces the event used by the next personalize action; the view is not touched.
     */
    void setPbEvent(PBEvent pbEvent) {
        this.pbEvent = pbEvent;
    }

    void onStepChange(int step) {
        if (view != null) {
            view.setAnimationStep(step);
        }
    }

    /**
     * Needs designPackage loaded. The view is told the new state directly rather than rereading it
     * from the manager.
     */
    void onToggleFavorite() {
        // Either favorite or unfavorite this design based on existing state
        if (favoriteManager.isDesignFavorited(designPackage)) {
            favoriteManager.unfavoriteDesign(designPackage);
            if (view != null) {
                view.showDesignFavorited(false);
            }
        } else {
            favoriteManager.favoriteDesign(designPackage, subcategoryId);
            if (view != null) {
                view.showDesignFavorited(true);
            }
        }
    }

    /**
     * Both this and the collapse button flip the same drawer state, so the result depends on
     * whether the drawer is open.
     */
    void onTemplatesClick() {
        if (view != null) {
            view.toggleTemplatesDrawer();
        }
    }

    void onCollapseTemplatesClick() {
        if (view != null) {
            view.toggleTemplatesDrawer();
        }
    }

    /**
     * Selection from the drawer list: records the index, updates the preview and plus badge, and
     * toggles the drawer.
     */
    void onTemplateSelected(PBTemplate template, int index) {
        onTemplateSelected(template, index, true);
    }

    private void onTemplateSelected(PBTemplate template, int index, boolean collapseTemplateList) {
        // Recorded even with no view, so a later personalize action or package response uses this
        // template.
        selectedTemplate = index;
        if (view != null) {
            view.setDisplayedPreview(template);
            view.setPlusBadgeVisible(template.isPlusLevel());

            if (collapseTemplateList) {
                view.toggleTemplatesDrawer();
            }
        }
    }

    /**
     * Selection by id that leaves the drawer as it is. The first template with a matching id wins,
     * and an unknown id changes nothing.
     */
    void onTemplateSelected(String template_id) {
        if (designPackage.templates != null){
            for (int i = 0; i < designPackage.templates.size(); i++) {
                PBTemplate template = designPackage.templates.get(i);

                if (template_id.equals(template.id)) {
                    onTemplateSelected(template, i, false);
                    return;
                }
            }
        }
    }

    /*
        API Interaction
     */

    private DialogInterface.OnClickListener plusAlertListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Maps the upsell dialog buttons: positive opens the upgrade page, negative leaves the
            // preview, and neutral opens login. Any other value is ignored.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    // move to upgrade page
                    if (view != null) {
                        view.moveToUpgradePage();
                    }
                    break;
                }

                case DialogInterface.BUTTON_NEGATIVE: {
                    // dismiss pop-up
                    if (view != null) {
                        view.goBack();
                    }
                    break;
                }

                case DialogInterface.BUTTON_NEUTRAL: {
                    if (view != null) {
                        view.moveToLoginPage();
                    }
                    break;
                }

                default: { break; }
            }
        }
    };

    /**
     * Each result hides the indicator its request showed. Create, edit and trial use the loading
     * indicator, and the package fetch uses the in-view one.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notification) {
        switch (notification.notificationType) {
            case "com.pb_edit_event_request_succeeded": {
                hideLoadingIndicator();
                // The edit response's event replaces the local one, and mInvites are set on it
                // before moving on. With no view the event is stored, but the invites are not set.
                pbEvent = (PBEvent) notification.notificationObject;

                if (view != null && pbEvent != null) {
                    pbEvent.invites = mInvites;
                    view.moveToEventDetails(designPackage.templates.get(selectedTemplate), pbEvent, designPackage);
                }

                break;
            }
            case "com.pb_edit_event_request_failed": {
                hideLoadingIndicator();

                if (view != null) {
                    view.showAlertDialog(R.string.sorry_alert_title, R.string.create_event_alert_message, R.string.ok, null);
                }

                break;
            }
            case "com.pb_new_event_request_succeeded": {
                hideLoadingIndicator();

                pbEvent = (PBEvent) notification.notificationObject;

                if (view != null) {
                    view.moveToEventDetails(designPackage.templates.get(selectedTemplate), pbEvent, designPackage);
                }

                break;
            }
            case "com.pb_new_event_request_failed": {
                hideLoadingIndicator();

                if (view != null) {
                    view.showAlertDialog(R.string.sorry_alert_title, R.string.create_event_alert_message, R.string.ok, null);
                }

                break;
            }
            case "com.pb_trial_user_creation_succeeded": {
                hideLoadingIndicator();
                // The new trial session lets personalize continue, creating the event for the
                // currently selected template.
                createNewEvent(subcategoryId, designPackage.id, designPackage.templates.get(selectedTemplate).id);
                break;
            }
            case "com.pb_trial_user_creation_failed": {
                hideLoadingIndicator();

                if (view != null) {
                    view.showAlertDialog(R.string.sorry_alert_title, R.string.trial_user_alert_message, R.string.ok, null);
                }

                break;
            }
            case "com.pb_full_design_package_request_succeeded": {
                hideInViewProgressIndicator();

                // The full package replaces the partial one, and the preview is redrawn at the
                // existing selectedTemplate index.
                designPackage = (PBInviteDesignPackage) notification.notificationObject;
                Log.v(TAG, "Design Package Updated");

                if (view != null) {
                    // The badge here follows the package's plus level, not the selected
                    // template's.
                    view.setPlusBadgeVisible(designPackage.isPlusLevel());
                    view.setDisplayedPreview(designPackage.templates.get(selectedTemplate));
                    view.setTemplatesToggleVisible(designPackage.templates.size() > 1);
                    // After the list is set, the format chooses the animation: a format containing
                    // sq gets the square style, and any other format gets the A7 style.
                    view.setDesignTemplates(designPackage.templates);
                    // Check design type and set animation as necessary
                    if (designPackage.format.contains("sq")) {
                        // design is square
                        view.setSquareAnimationStyle();
                    } else {
                        // design is A7 rectangle
                        view.setA7AnimationStyle();
                    }
                }
                break;
            }
            case "com.pb_full_design_package_request_failed": {
                hideInViewProgressIndicator();

                if (view != null) {
                    // Dismissing the alert leaves the screen, since there is no package to show.
                    view.showAlertDialog(R.string.sorry_alert_title, R.string.full_design_package_alert_message, R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            view.goBack();
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Each request helper shows the loading indicator first; the matching success or failure
     * notification hides it.
     */
    private void editEvent(PBEvent event, String subcategoryId, String designPackageId, String templateId) {
        showLoadingIndicator();
        pbapi.editEvent(event.key, subcategoryId, designPackageId, templateId);
    }

    private void createNewEvent(String subcategoryId, String invite_key, String template_key) {
        showLoadingIndicator();
        pbapi.newEvent(subcategoryId, invite_key, template_key);
    }

    private void createTrialUser() {
        showLoadingIndicator();
        pbapi.createTrialUser();
    }

    /**
     * Uses the in-view progress indicator, which only the two package notifications hide.
     */
    private void requestFullDesignPackage(String designPackageID) {
        showInViewProgressIndicator();
        pbapi.getFullDesignPackage(designPackageID);
    }


    /**
     * Keeps the event and its invites from event details, so a later edit response can carry the
     * invites forward.
     */
    void onReturnedFromEventDetailsScreen(PBEvent event) {
        pbEvent = event;
        mInvites = event.invites;
    }

    /**
     * Hands the current event back through the view, so the returning screen gets any event
     * created or edited here.
     */
    public void backPressed() {
        if (view != null) {
            view.setReturnEvent(pbEvent);
        }
    }
}
