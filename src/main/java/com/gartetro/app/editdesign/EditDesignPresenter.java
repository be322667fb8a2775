/*
 * Runs the design editor screen by linking the view to a JavaScript bridge page. Incoming bridge
 * callbacks push text, colors, style and focus changes to the view, and user edits such as font,
 * color, alignment, text and photos go back out through the outgoing bridge interface. Loading
 * happens in stages: init connects the bridge, onBridgeInitialLoad sends the event's saved design,
 * and onBridgeDesignLoad switches to edit mode and fetches the layout into currentLayout. That
 * layout later supplies photo crop geometry and the required-photo check. Saving reads the design
 * model from the bridge, writes it into the event and calls create or update on the API; the
 * result arrives later in onMessageEvent, which passes the server event to the continuation stored
 * in eventUpdateCallback.
 */
package com.gartetro.app.editdesign;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.api.model.PBTemplate;
import com.gartetro.api.model.PBUser;
import com.gartetro.api.responses.PBAPIUpsellResponse;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.bridge.BridgeJSReceiver;
import com.gartetro.bridge.interfaces.BridgeCallback;
import com.gartetro.bridge.interfaces.BridgeIncomingInterface;
import com.gartetro.bridge.interfaces.BridgeOutgoingInterface;
import com.gartetro.bridge.model.BridgeAlignment;
import com.gartetro.bridge.model.BridgeDesignLayout;
import com.gartetro.bridge.model.BridgeDesignMode;
import com.gartetro.bridge.model.BridgeDesignModelPhotoPlacement;
import com.gartetro.bridge.model.BridgeEntityRange;
import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.bridge.model.BridgeState;
import com.gartetro.bridge.model.BridgeStyle;
import com.gartetro.bridge.model.BridgeText;
import com.gartetro.mobile.R;
import com.gartetro.models.EventManager;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.GsonInstance;

import io.intrepid.photohelper.PhotoContract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the bridge's incoming interface, so the receiver built in init routes page messages
 * to the Output methods, and the photo-helper contract for picking and uploading photos.
 */
public class EditDesignPresenter extends BasePhotoHelperPresenter<EditDesignPresenter.View> implements BridgeIncomingInterface, PhotoContract.Presenter {

    /**
     * Local asset page loaded into the view's bridge by init.
     */
    private static final String BRIDGE_URL = "file:///android_asset/bridge/bridge.html";

    /**
     * Set by createOrUpdateEvent and run when a create or update success notification arrives.
     * Only the latest one is kept, so a second save started before the first returns replaces the
     * first continuation. It is not cleared on failure.
     */
    private BridgeCallback<PBEvent> eventUpdateCallback;

    public interface View extends BasePhotoHelperPresenter.View {

        void moveToManageInvite(String key);
        void moveToAddGuests(PBEvent event);
        void setReturnEvent(PBEvent event);
        void moveBackToPreviewWithTemplate(String templateId);
        void moveToUpgradeActivity();
        void goBack();
        void displayEditSubview(int itemId);
        void didUpdateBlockStyle(BridgeStyle blockStyle);
        void didUpdateBlockKey(String currentBlockKey);
        void changedCurrentText(String currentText, boolean focusOnFront);
        void didChangeColors(List<String> colorStrings);
        void bridgeTextDidOverflow(boolean overflow);
        void requestKeyboard();
        void showKeyboard();
        void resetLayout();
        float calibrateLayout(BridgeRect geometry);
        void clearMediaButtons();
        void moveToPhotoEditActivity(PBPhoto photo, BridgeMediaPosition position, BridgeRect cropRect);
        void didFocusOnRect(BridgeRect currentFocusRect);
        void connectBridge(String url, BridgeJSReceiver jsReceiver, String bridgeName);
        void showUpsell(PBAPIUpsellResponse upsell);
    }

    /**
     * Invites carried through the editor: copied from the event on construction, refreshed by
     * onAddFriendsResult, and reattached to the event before moving to add guests.
     */
    public List<PBInvite> invites;

    /**
     * True only after the user opens the upgrade flow from the upsell; onUpgradeComplete navigates
     * only while it is set, and a finished save clears it.
     */
    private boolean waitingForUpgrade;

    /**
     * Picks the destination after a successful save: the manage-invite screen when true, add
     * guests otherwise.
     */
    private boolean isManaging;

    private PBEvent event;
    private final PBTemplate template;
    private final PBInviteDesignPackage designPackage;
    private final EventManager eventManager;

    /**
     * Latest upsell from the success notification; while null, Continue never shows the upsell and
     * onUpgradeComplete does nothing.
     */
    private PBAPIUpsellResponse mostRecentUpsell;

    /**
     * Compared by list equality in onBridgeStateChanged, so the view hears about colors only when
     * the palette contents change.
     */
    private ArrayList<String> lastColorStrings = new ArrayList<>();

    private BridgeOutgoingInterface bridgeInterface;
    /**
     * Empty until the bridge reports a layout in onLayoutLoaded; media rects and required photo
     * slots are read from it.
     */
    private BridgeDesignLayout currentLayout = new BridgeDesignLayout();
    /**
     * Sent with every native text update, so typed text carries no entity ranges.
     */
    private final ArrayList<BridgeEntityRange> emptyRangeList = new ArrayList<>();
    /**
     * Block key of the previous state; a different key means focus moved to another block.
     */
    private String lastBlockKey;
    /**
     * Slot being picked or cropped; its layout rect is used when the upload or the crop result
     * comes back.
     */
    private BridgeMediaPosition photoBeingSelected;
    /**
     * Latest bridge state; null before the first state change, in which case the keyboard button
     * selects an initial block first.
     */
    private BridgeState lastState;


    // region Annotations

    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
        /**
         * Values are the toolbar buttons' view ids, so a clicked button's id can be passed
         * straight to onEditCategorySelected.
         */
        int ALIGNMENT = R.id.edit_view_align_button;
        int ADD_BLOCK = R.id.edit_view_add_button;
        int FONT_SIZE = R.id.edit_view_font_size_button;
        int FONT = R.id.edit_view_font_button;
        int KEYBOARD = R.id.edit_view_keyboard_button;
        int COLOR = R.id.edit_view_color_button;
    }

    // endregion

    EditDesignPresenter(PBTemplate template, PBEvent event, PBInviteDesignPackage designPackage,
                        EventManager eventManager, PBAPI api, boolean managing) {
        super(api);
        this.template = template;
        this.event = event;
        // The event must be non-null, since its invites are read here.
        this.invites = event.invites;
        this.designPackage = designPackage;
        this.eventManager = eventManager;
        isManaging = managing;
    }

    public void init(View v, BridgeOutgoingInterface outgoingBridgeInterface) {
        // Must be set before connecting, because the bridge callbacks return early while
        // bridgeInterface is null.
        bridgeInterface = outgoingBridgeInterface;
        initWithView(v);
        showLoadingIndicator();
        v.connectBridge(BRIDGE_URL, new BridgeJSReceiver(this), "gartetroAndroidInterface");
    }

    @Override
    public void start() {
        super.start();
        PBAnalytics.getInstance().logScreen("design_editor", null);
        // Fetches upsell data ahead of time so it is ready when Continue is pressed; nothing is
        // requested for an event without a key.
        requestUpsellForEvent(event);
    }


    // region Input

    public void backPressed() {
        // Saves before leaving. The design string arrives asynchronously, goes into the event and
        // is sent to the server. The view returns only when the success notification runs the
        // callback with the server's event; on failure an error dialog shows and the screen stays.
        bridgeInterface.getDesignModel(new BridgeCallback<String>() {
            @Override
            public void onReceiveValue(String design) {
                // Flag this event as persisted, since the 'back' function is calling the 'update' endpoint
                event.persisted = true;
                event.designContent.design = design;
                createOrUpdateEvent(design, new BridgeCallback<PBEvent>() {
                    @Override
                    public void onReceiveValue(PBEvent event) {
                        view.setReturnEvent(event);
                        view.goBack();
                    }
                });
            }
        });
    }

    public void onContinueButtonClicked() {
        if (showPhotoUpsellIfNecessary()) {
            // If the upsell overlay was added to the view, do not continue the regular workflow
            return;
        }
        // Reached only when no upsell was shown; otherwise the upsell's continue button resumes
        // through onUpsellContinueClicked.
        continueToDesignModelValidation();
    }

    /**
     * Shared by Continue and the upsell's continue button; this path skips the upsell check.
     */
    private void continueToDesignModelValidation() {
        bridgeInterface.getDesignModel(new BridgeCallback<String>() {
            @Override
            public void onReceiveValue(String designModel) {
                validateDesignModel(designModel);
            }
        });
    }

    /**
     * Returns true when the upsell was chosen, even if the view is gone. That needs a signed-in
     * non-member, an upsell with a preview image, and an event not already recorded. Example: a
     * non-member presses Continue on event "k" with no stored key, so the upsell shows and "k" is
     * stored; pressing Continue again matches "k" and goes straight to validation. An event
     * without a key is never recorded.
     */
    private boolean showPhotoUpsellIfNecessary() {
        PBUser currentUser = pbapi.getCurrentUser();

        if (currentUser == null || currentUser.hasMembership()) {
            // Members don't get the photo upsell
            return false;
        } else if (mostRecentUpsell == null || StringUtil.isNullOrEmpty(mostRecentUpsell.previewImageUrl)) {
            return false;
        }
        // Don't show the photo upsell again for the same event
        String photoUpsellEventKey = eventManager.getPhotoUpsellEventKey();
        if (!StringUtil.isNullOrEmpty(photoUpsellEventKey) && photoUpsellEventKey.equals(event.key)) {
            return false;
        }
        if (!StringUtil.isNullOrEmpty(event.key)) {
            eventManager.setPhotoUpsellEventKey(event.key);
        }

        if (view != null) {
            view.showUpsell(mostRecentUpsell);
        }
        return true;
    }

    public void onIncreaseFontSizeClicked() {
        bridgeInterface.increaseFontSize();
    }

    public void onDecreaseFontSizeClicked() {
        bridgeInterface.decreaseFontSize();
    }

    public void onFontClicked(BridgeFontFamily fontFamily) {
        bridgeInterface.setFont(fontFamily);
    }

    public void onColorClicked(String color) {
        bridgeInterface.setColor(color);
    }

    void onKeyboardDismissed() {
        view.resetLayout();
    }

    private void getExistingPhotoAndMoveToCrop(final BridgeMediaPosition position, final BridgeRect rect) {
        // The crop screen opens only once the bridge returns the slot's photo, paired with the
        // slot's layout rect.
        bridgeInterface.getPhoto(position.getSlotId(), new BridgeCallback<PBPhoto.Wrapper>() {
            @Override
            public void onReceiveValue(PBPhoto.Wrapper wrapper) {
                view.moveToPhotoEditActivity(wrapper.photo, position, rect);
            }
        });
    }

    void onTextEntered(CharSequence text) {
        // Sends the whole field content as the block's text.
        bridgeInterface.setText(new BridgeText(emptyRangeList, text.toString()));
    }

    void onEditTextFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            view.resetLayout();
        } else {
            view.showKeyboard();
        }
    }

    /**
     * Turns the returned crop rectangle into the photo's placement inside the slot container. The
     * photo is scaled so the cropped part fills the container and shifted so the crop's corner
     * sits at the origin. Example with fractional crop values: a 200x100 container and a crop of x
     * 0.25, y 0, width 0.5, height 1 give ratioWidth 2 and ratioHeight 1, dx = -0.25*200*2 = -100,
     * dy = 0, and a size of 400x100.
     */
    void onCroppedImageReturned(BridgeMediaPosition position, PBPhoto photo, BridgeRect rect) {
        // Returns silently once the screen is destroyed, since destroy clears bridgeInterface.
        if (view == null || bridgeInterface == null) {
            return;
        }

        // The container comes from the slot recorded in onBridgeEditPhoto, not from the position
        // argument.
        BridgeRect containerRect = currentLayout.getMediaRectAt(photoBeingSelected);
        float cw = containerRect.getWidth();
        float ch = containerRect.getHeight();
        float pw = rect.getWidth();
        float ph = rect.getHeight();
        float ratioWidth = 1 / pw;
        float ratioHeight = 1 / ph;

        float dx = (-1 * rect.getX() * cw) * ratioWidth;
        float dy = (-1 * rect.getY() * ch) * ratioHeight;

        bridgeInterface.setPhoto(position.getSlotId(), photo, new BridgeRect(dx, dy, cw * ratioWidth, ch * ratioHeight));
    }

    public void onEditCategorySelected(@Category int categoryId) {
        // Add block acts at once, style categories open their subview, and unknown ids are
        // ignored.
        switch (categoryId) {
            case Category.ADD_BLOCK:
                bridgeInterface.insertBlock();
                break;
            case Category.FONT:
            case Category.FONT_SIZE:
            case Category.COLOR:
            case Category.ALIGNMENT:
                view.displayEditSubview(categoryId);
                break;
            case Category.KEYBOARD:
                onKeyboardButtonClicked();
                break;
            default:
                break;
        }
    }

    public void onAlignmentSelected(BridgeAlignment alignment) {
        bridgeInterface.setAlignment(alignment);
    }

    private void onKeyboardButtonClicked() {
        // Makes sure a block is selected so the keyboard has a target.
        if (lastState == null || StringUtil.isNullOrEmpty(lastState.getBlockKey())) {
            bridgeInterface.selectInitialBlock();
        }
        view.requestKeyboard();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the interface turns the bridge callbacks that check for null into no-ops after
        // destruction.
        bridgeInterface = null;
    }

    // endregion

    // region Output

    @Override
    public void onBridgeStateChanged(BridgeState state) {
        final String blockKey = state.getBlockKey();
        final String currentText = state.getCurrentText().getText();
        // TextUtils.equals is null-safe; the first state with a non-null key counts as a block
        // change, and two null keys do not.
        final boolean focusOnFront = !TextUtils.equals(blockKey, lastBlockKey);

        view.changedCurrentText(currentText, focusOnFront);

        ArrayList<String> colorStrings = state.getColors();
        // A null color list keeps the previous one, and an equal list sends nothing.
        if (colorStrings != null && !lastColorStrings.equals(colorStrings)) {
            lastColorStrings = colorStrings;
            view.didChangeColors(colorStrings);
        }

        view.bridgeTextDidOverflow(state.isOverflow());
        view.didUpdateBlockStyle(state.getStyle());
        BridgeRect focusRect = state.getFocusRect();
        // The focus rect is forwarded only when switching blocks, so typing within one block does
        // not refocus the view.
        if (focusOnFront && focusRect != null) {
            view.didFocusOnRect(focusRect);
        }

        view.didUpdateBlockKey(blockKey);
        // Updated after the view calls, so the comparisons above use the previous state.
        lastBlockKey = blockKey;
        lastState = state;
    }

    @Override
    public void onBridgeDesignLoad() {
        if (bridgeInterface == null) {
            return;
        }
        Log.d(logTag(), "onBridgeLoaded");
        view.clearMediaButtons();

        // Edit mode is set before the layout request; the layout arrives asynchronously in
        // onLayoutLoaded.
        bridgeInterface.setDesignMode(BridgeDesignMode.EDIT);
        bridgeInterface.getDesignLayout(new BridgeCallback<BridgeDesignLayout>() {
            @Override
            public void onReceiveValue(BridgeDesignLayout layout) {
                onLayoutLoaded(layout);
            }
        });
    }

    /**
     * Stores the layout, applies the event's entities, selects the initial block and renders, in
     * that order, then calibrates the view to the layout geometry.
     */
    private void onLayoutLoaded(BridgeDesignLayout layout) {
        if (bridgeInterface == null) {
            return;
        }
        currentLayout = layout;

        hideLoadingIndicator();
        bridgeInterface.applyEntities(event);
        bridgeInterface.selectInitialBlock();
        bridgeInterface.render();

        view.calibrateLayout(layout.getGeometry());
    }


    void onUpgradeComplete() {
        // Navigates back to the preview with the upsell's template only after an upgrade started
        // from the upsell trial.
        if (waitingForUpgrade && mostRecentUpsell != null) {
            waitingForUpgrade = false;
            view.moveBackToPreviewWithTemplate(mostRecentUpsell.designTemplateId);
        }
    }

    void onUpsellContinueClicked() {
        continueToDesignModelValidation();
    }

    void onUpsellTrialClicked() {
        waitingForUpgrade = true;
        view.moveToUpgradeActivity();
    }

    @Override
    public void onBridgeInitialLoad() {
        if (bridgeInterface == null) {
            return;
        }
        // First bridge callback: sets the asset host, then feeds the event's stored design into
        // the page.
        bridgeInterface.setAssetHost("https://static.gartetro.com");
        bridgeInterface.setDesignModel(event.designContent.design);
    }

    @Override
    public void onBridgeError(String error) {
        Log.d(logTag(), "onBridge error " + error);
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title,
                    R.string.edit_design_bridge_alert_message,
                    R.string.ok,
                    null);
        }
    }

    @Override
    public void onBridgeBlockReselect(String blockKey) {
        Log.d(logTag(), "onBridgeReselect " + blockKey);
        view.requestKeyboard();
    }

    @Override
    public void onBridgeEditPhoto(final BridgeMediaPosition position, boolean hasPhoto) {
        Log.d(logTag(), "onBridgeEditPhoto slot: " + position.getSlotId());
        photoBeingSelected = position;
        view.resetLayout();

        final BridgeRect cropRect = currentLayout.getMediaRectAt(photoBeingSelected);
        if (hasPhoto) {
            getExistingPhotoAndMoveToCrop(position, cropRect);
        } else {
            view.showPhotoPicker();
        }
    }

    @Override
    public void onInvalidMessageReceived(String message) {
        Log.e(logTag(), "onInvalidMessage " + message);
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title,
                    R.string.edit_design_bridge_alert_message,
                    R.string.ok,
                    null);
        }
    }

    // endregion

    @Override
    public void onMessageEvent(PBAPINotificationEvent event) {
        super.onMessageEvent(event);

        // Upsell success stores the data, create or update success resumes the pending save, and
        // failures hide the loading indicator and show an alert.
        switch (event.notificationType) {
            case "com.pb_photo_upsell_request_succeeded":
                mostRecentUpsell = (PBAPIUpsellResponse) event.notificationObject;
                break;

            case "com.pb_photo_upsell_request_failed":
                hideLoadingIndicator();
                break;

            case "com.pb_create_event_request_succeeded":
            case "com.pb_update_event_request_succeeded":
                onEventUpdatedOnServer((PBEvent) event.notificationObject);
                break;

            case "com.pb_create_event_request_failed":
            case "com.pb_update_event_request_failed":
                hideLoadingIndicator();
                if (view != null) {
                    view.showAlertDialog(R.string.sorry_alert_title,
                            R.string.create_event_alert_message,
                            R.string.ok,
                            null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onOriginalPhotoUploaded(PBPhoto photo) {
        if (this.view == null) {
            return;
        }
        // Uses the slot recorded by onBridgeEditPhoto and its layout rect as the crop frame.
        view.moveToPhotoEditActivity(photo, photoBeingSelected, currentLayout.getMediaRectAt(photoBeingSelected));
    }

    private void onEventUpdatedOnServer(PBEvent event) {
        hideLoadingIndicator();

        // The server event may lack design content, so the local one is carried over for later
        // saves.
        if (event.designContent == null) {
            event.designContent = this.event.designContent;
        }
        this.event = event;
        eventManager.saveEventBeingEdited(this.event);
        // Asks again because a newly created event now has a key, which requestUpsellForEvent
        // requires.
        requestUpsellForEvent(this.event);

        if (eventUpdateCallback != null) {
            eventUpdateCallback.onReceiveValue(event);
        }
    }

    private void requestUpsellForEvent(PBEvent event) {
        if (!StringUtil.isNullOrEmpty(event.key) && designPackage != null && template != null) {
            pbapi.photoUpsellDataForDesignPackage(designPackage.id, template.id);
        }
    }

    private void validateDesignModel(String designJSON) {

        // Stops at the first media position the layout requires but the design lacks, shows the
        // upload dialog, and sends nothing to the server.
        BridgeDesignModelPhotoPlacement designModel = GsonInstance.standard().fromJson(designJSON, BridgeDesignModelPhotoPlacement.class);
        for (BridgeMediaPosition position : BridgeMediaPosition.values()) {
            if (currentLayout.requiresMediaAt(position) && !designModel.hasPhotoAtPosition(position)) {
                showUploadPhotoDialog();
                return;
            }
        }
        // call update/create event here, and use callback
        createOrUpdateEvent(designJSON, new BridgeCallback<PBEvent>() {
            @Override
            public void onReceiveValue(PBEvent event) {
                onEventUpdateComplete(event);
            }
        });
    }

    private void onEventUpdateComplete(PBEvent event) {
        // Cleared so a later upgrade completion does not navigate away.
        waitingForUpgrade = false;
        if (isManaging) {
            view.moveToManageInvite(event.key);
        } else {
            // pass invites if they exist
            if (invites != null) {
                event.invites = invites;
            }
            view.moveToAddGuests(event);
        }
    }

    /**
     * The persisted flag chooses update or create; the outcome arrives through onMessageEvent, not
     * as a return value.
     */
    private void createOrUpdateEvent(String designModel, BridgeCallback<PBEvent> callback) {
        event.designContent.design = designModel;
        this.eventUpdateCallback = callback;

        showLoadingIndicator();
        if (event.persisted) {
            // update
            pbapi.updateEvent(event);
        } else {
            pbapi.createEvent(event);
        }
    }

    private void showUploadPhotoDialog() {
        view.showAlertDialog(R.string.upload_photo_header, R.string.upload_photo_message, R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }

    void onAddFriendsResult(PBEvent event) {
        // A null event or null invite list leaves both invite lists unchanged.
        if (event != null && event.invites != null) {
            // need to pass these through
            invites = event.invites;
            this.event.invites = event.invites;
        }
    }
}
