/*
 * Drives card-design editing through an embedded web bridge and keeps the edit screen in step with
 * it. initWithView loads the bridge page. The bridge then calls back in order: onBridgeInitialLoad
 * sends the stored design, onBridgeDesignLoad switches to inline editing and requests the layout,
 * and onLayoutLoaded records the panes. Later bridge state changes are compared with the last
 * block key and colour list before reaching the view. The continue button checks required photos,
 * steps through the panes and, on the last editable pane, saves the card through PBAPI. The
 * outcome of that save comes back as EventBus notifications.
 */
package com.gartetro.app.cards.personalize

import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBPhoto
import com.gartetro.api.responses.PBAPIUpsellResponse
import com.gartetro.app.AppController
import com.gartetro.app.editdesign.BasePhotoHelperPresenter
import com.gartetro.bridge.BridgeJSReceiver
import com.gartetro.bridge.interfaces.BridgeCallback
import com.gartetro.bridge.interfaces.BridgeCardOutgoingInterface
import com.gartetro.bridge.interfaces.BridgeIncomingInterface
import com.gartetro.bridge.model.BridgeAlignment
import com.gartetro.bridge.model.BridgeCardDesignLayout
import com.gartetro.bridge.model.BridgeDesignMode
import com.gartetro.bridge.model.BridgeDesignModelPhotoPlacement
import com.gartetro.bridge.model.BridgeFontFamily
import com.gartetro.bridge.model.BridgeMediaPosition
import com.gartetro.bridge.model.BridgeRect
import com.gartetro.bridge.model.BridgeState
import com.gartetro.bridge.model.BridgeStyle
import com.gartetro.bridge.model.CardPane
import com.gartetro.mobile.R
import com.gartetro.models.EventManager
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.GsonInstance
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * isManaging only matters after a successful save, where it chooses between the manage-card screen
 * and the add-guest screen.
 */
class EditCardPresenter(
    private var bridgeInterface: BridgeCardOutgoingInterface,
    private var eCard: PBCard,
    var isManaging: Boolean
) : BasePhotoHelperPresenter<EditCardPresenter.View>(PBAPI.getInstance()),
    BridgeIncomingInterface {
    /**
     * Screen callbacks the presenter drives; none of them is called before initWithView attaches
     * the view.
     */
    interface View : BasePhotoHelperPresenter.View {
        fun moveToPhotoEditActivity(photo: PBPhoto?, pos: BridgeMediaPosition?, rect: BridgeRect)

        fun connectBridge(
            bridgeUrl: String, bridgeJSReceiver: BridgeJSReceiver,
            interfaceKey: String
        )

        fun didUpdateBlockKey(blockKey: String?)
        fun bridgeTextDidOverflow(didOverflow: Boolean?)
        fun getCardDesign()
        fun updateContinueBtnText(btnText: String?)
        fun didUpdateBlockStyle(style: BridgeStyle?)
        fun didFocusOnRect(focusRect: BridgeRect)
        fun requestKeyboard()
        fun didChangeColors(newColorStrings: List<String>?)
        fun changedCurrentText(allText: String?, blockChanged: Boolean)
        fun clearMediaButtons()
        fun updateCardFailed()
        fun createCardFailed()
        fun moveToAddGuest(card: PBCard)
        fun moveToManageCard(cardId: String)
        fun hideBridgeDesignOptions()
        fun showBridgeDesignOptions()
        fun displayEditSubview(viewId: Int)
        fun exitEditing()
        fun resetLayout()
        fun calibrateLayout(rect: BridgeRect): Float
    }

    /**
     * Maps toolbar button ids to actions in onEditCategorySelected; SOURCE retention means only
     * the constants matter at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Category {
        companion object {
            const val ADD_BLOCK = R.id.edit_view_add_button
            const val ALIGNMENT = R.id.edit_view_align_button
            const val FONT = R.id.edit_view_font_button
            const val FONT_SIZE = R.id.edit_view_font_size_button
            const val COLOR = R.id.edit_view_color_button
            const val KEYBOARD = R.id.edit_view_keyboard_button
        }
    }

    /**
     * Slot chosen in onBridgeEditPhoto, read later by onOriginalPhotoUploaded and
     * onCroppedImageReturned once the photo flow returns.
     */
    private var photoBeingSelected: BridgeMediaPosition? = null

    /**
     * Pane being edited: set to the front pane on layout load and in showFirstPane, advanced by
     * moveToNextPane and stepped back by onBackPressed; it decides required photos, button text
     * and which pane the bridge shows.
     */
    private var currentPane: CardPane? = null

    private val pbApi: PBAPI

    private val eventManager: EventManager

    private var eventUpdateCallback: BridgeCallback<PBCard>? = null

    private var currentLayout: BridgeCardDesignLayout? = null

    /**
     * Latest bridge state, read by onKeyboardButtonClicked to decide whether a block must be
     * selected first.
     */
    private var lastState: BridgeState? = null

    /**
     * Compared by list equality, so the view hears about colours only when their contents change,
     * not on every state.
     */
    private var lastColorStrings = arrayListOf<String>()

    private var mostRecentUpsell: PBAPIUpsellResponse? = null

    private var waitingForUpgrade = false

    /**
     * Block key of the previous state; a difference from the new key marks a block change.
     */
    private var lastBlockKey: String? = null

    init {
        pbApi = PBAPI.getInstance()
        eventManager = AppController.getInstance().eventManager
    }

    /**
     * BridgeJSReceiver wraps this presenter, so messages from the page arrive at the
     * BridgeIncomingInterface overrides below.
     */
    override fun initWithView(view: View) {
        super.initWithView(view)
        val nextText = "Next"
        view.updateContinueBtnText(nextText)
        val bridgeURL = "file:///android_asset/bridge/bridge_cards.html"
        view.connectBridge(bridgeURL, BridgeJSReceiver(this), "gartetroAndroidInterface")
    }

    /**
     * TextUtils.equals treats two nulls as equal, so blockChanged is true only when the key really
     * differs, e.g. "a" then "b", or null then "a". A null state still reaches the view as null
     * text, overflow and style.
     */
    override fun onBridgeStateChanged(newState: BridgeState?) {
        Log.d(logTag(), "onBridgeStateChange")
        val blockKey = newState?.blockKey
        val currentText = newState?.currentText?.text
        val blockChanged = !TextUtils.equals(blockKey, lastBlockKey)
        view?.changedCurrentText(currentText, blockChanged)
        val newColorStrings = newState?.colors
        // A null colour list is ignored, so the previous colours stay in place.
        if (newColorStrings != null && lastColorStrings != newColorStrings) {
            lastColorStrings = newColorStrings
            view?.didChangeColors(lastColorStrings)
        }
        view!!.bridgeTextDidOverflow(newState?.isOverflow)
        view!!.didUpdateBlockStyle(newState?.style)
        // The focus rect is passed on only when the block changed, so further states from the same
        // block do not refocus the view.
        newState?.focusRect
            ?.let { focusRect ->
                if (blockChanged) {
                    view!!.didFocusOnRect(focusRect)
                }
            }
        view!!.didUpdateBlockKey(blockKey)
        // Stored after the view calls so the comparison above always uses the previous state's
        // key.
        lastBlockKey = blockKey
        lastState = newState
    }

    /**
     * Requires eCard.designContent to be non-null. The bridge answers the design model with
     * onBridgeDesignLoad.
     */
    override fun onBridgeInitialLoad() {
        Log.d(logTag(), "onBridgeInitialLoad")
        bridgeInterface.setAssetHost("https://static.example")
        val designModel = eCard.designContent!!.designAsString
        bridgeInterface.setDesignModel(designModel)
    }

    override fun onBridgeDesignLoad() {
        Log.d(logTag(), "onBridgeLoaded")
        view!!.clearMediaButtons()
        bridgeInterface.setDesignMode(BridgeDesignMode.EDIT_INLINE)
        // The layout arrives asynchronously; until onLayoutLoaded runs, currentPane and
        // currentLayout stay null.
        bridgeInterface.getDesignLayout { response -> onLayoutLoaded(response) }
    }

    /**
     * The alert is shown only when a view is attached; otherwise the error is only logged.
     */
    override fun onBridgeError(error: String?) {
        Log.d(logTag(), "onBridge error $error")
        view?.let {
            it.showAlertDialog(
                R.string.sorry_alert_title, R.string.edit_design_bridge_alert_message,
                R.string.ok, null
            )
        }

    }

    override fun onBridgeBlockReselect(blockKey: String?) {
        Log.d(logTag(), "onBridgeReselect $blockKey")
        view!!.requestKeyboard()
    }

    /**
     * The media rect is looked up only when a pane is set. The existing-image path needs both a
     * pane and a rect for the slot, while the picker path needs neither.
     */
    override fun onBridgeEditPhoto(position: BridgeMediaPosition?, hasExistingImage: Boolean) {
        Log.d(logTag(), "onBridgeEditPhoto slot: " + position?.slotId)
        photoBeingSelected = position
        view!!.resetLayout()
        var rect: BridgeRect? = null
        this.currentPane?.let { card ->
            rect = card.getMediaRectAt(position!!)
        }

        if (hasExistingImage) {
            getExistingPhotoAndMoveToCrop(position, rect!!)
        } else {
            view!!.showPhotoPicker()
        }
    }

    override fun onInvalidMessageReceived(rawMessage: String?) {
        Log.e(logTag(), "onInvalidMessage $rawMessage")
        view?.let {
            it.showAlertDialog(
                R.string.sorry_alert_title, R.string.edit_design_bridge_alert_message,
                R.string.ok, null
            )
        }
    }

    /**
     * Runs after a picked photo is uploaded and opens the editor with the whole pane geometry, not
     * the slot rect. Nothing happens without a view, pane or geometry.
     */
    override fun onOriginalPhotoUploaded(photo: PBPhoto?) {
        view?.let { v ->
            val rect: BridgeRect? = currentPane?.geometry
            rect?.let {
                v.moveToPhotoEditActivity(photo, photoBeingSelected, rect)
            }
        }

    }

    /**
     * Delivered on the main thread after the base class has handled the event. Both success types
     * cast the payload to PBCard. Failures only notify the view, and unlisted types fall through
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(pbapiNotificationEvent: PBAPINotificationEvent) {
        super.onMessageEvent(pbapiNotificationEvent)
        when (pbapiNotificationEvent.notificationType) {
            "com.pb_update_card_failure" -> view?.updateCardFailed()
            "com.pb_update_card_success" -> {
                hideLoadingIndicator()
                onEventUpdateComplete(pbapiNotificationEvent.notificationObject as PBCard)
            }
            "com.pb_create_new_card_failure" -> view?.createCardFailed()
            "com.pb_create_new_card_success" -> {
                hideLoadingIndicator()
                onEventUpdateComplete(pbapiNotificationEvent.notificationObject as PBCard)
            }
            "com.pb_get_card_design_package_success", "com.pb_get_card_design_package_failed" -> {
                // Do nothing
            }
        }
    }

    /**
     * Selecting the initial block and rendering happen before calibration. A front pane without
     * geometry falls back to showFirstPane instead.
     */
    private fun onLayoutLoaded(layout: BridgeCardDesignLayout) {
        Log.e(logTag(), "onLayoutLoaded")
        currentLayout = layout
        currentPane = layout.front
        hideFullScreenLoadingIndicator()
        bridgeInterface.selectInitialBlock()
        bridgeInterface.render()
        val geo: BridgeRect? = currentPane?.geometry
        if (geo != null) {
            view?.calibrateLayout(geo)!!
        } else {
            showFirstPane()
        }
    }

    /**
     * Needs a slot id; the bridge's photo for that slot is handed to the editor with the slot rect
     * computed by the caller.
     */
    private fun getExistingPhotoAndMoveToCrop(position: BridgeMediaPosition?, rect: BridgeRect) {
        bridgeInterface.getPhoto(position?.slotId!!) { wrapper: PBPhoto.Wrapper ->
            view!!.moveToPhotoEditActivity(wrapper.photo, position, rect)
        }
    }

    /**
     * Starts the chain getDesignModel → validateDesignModel → moveToNextPane.
     */
    fun onContinueButtonClicked() {
        bridgeInterface.getDesignModel { json: String -> validateDesignModel(json) }
    }

    /**
     * Stops at the first media position the current pane requires but the model lacks, showing one
     * dialog. With no pane the checks are skipped and the flow advances.
     */
    private fun validateDesignModel(json: String) {
        val designModel = JSONObject(json)
        val model = BridgeDesignModelPhotoPlacement.getPhotoDesignModelForCard(currentPane, designModel)
        if (currentPane != null) {
            for (mediaPosition in BridgeMediaPosition.values()) {
                if (currentPane != null && !model.hasPhotoAtPosition(mediaPosition) && currentPane!!.requiresMediaAt(
                        mediaPosition
                    )
                ) {
                    showUploadPhotoDialog()

                    return
                }
            }
        }
        moveToNextPane()
    }

    /**
     * A non-editable next pane is skipped only when the pane after it is the last editable one;
     * e.g. front → non-editable → last editable lands on the last editable pane. On the last
     * editable pane the save runs inside the async callback, while showFirstPane runs at once,
     * before it.
     */
    private fun moveToNextPane() {
        if (currentPane != null && currentPane!!.hasNext() && !currentPane!!.isLastEditablePane) {
            currentPane = currentPane!!.next
            if (!currentPane!!.isEditable) {
                val next = currentPane!!.next
                if (next != null && next.isLastEditablePane) {
                    currentPane = next
                }
            }
            updateView()
        } else if (currentPane != null && currentPane!!.isLastEditablePane) {
            bridgeInterface.getDesignModel { designModel ->
                createOrUpdateCard(designModel.toString())
            }
            showFirstPane()
        } else {
            updateView()
        }
    }

    /**
     * The bridge JSON is parsed into a generic map and stored as the design; this is skipped when
     * designContent is null. A persisted flag of false or null creates a card, and only true
     * updates one. The result arrives later through onMessageEvent.
     */
    private fun createOrUpdateCard(designModel: String) {
        val typeToken = object : TypeToken<Map<String?, Any?>?>() {}.type
        val designContent =
            eCard.designContent
        designContent?.design = GsonInstance.standard().fromJson(designModel, typeToken)
        if (eCard.persisted == true) {
            pbApi.updateCard(eCard)
        } else {
            pbApi.createCard(eCard)
        }
        showLoadingIndicator()
    }

    /**
     * The server card replaces eCard but keeps the local designContent. The non-managing path uses
     * currentPane, which showFirstPane reset when the save began, and moves to add-guest only when
     * the server assigned a key.
     */
    private fun onEventUpdateComplete(card: PBCard) {
        val designContent = eCard.designContent
        eCard = card
        eCard.designContent = designContent
        if (isManaging) {
            view!!.moveToManageCard(eCard.key!!)
        } else {
            bridgeInterface.selectPane(currentPane!!.paneName!!.name)

            if (card.key != null) {
                view?.updateContinueBtnText("Next")
                view?.moveToAddGuest(card)
            }
        }
    }

    private fun showUploadPhotoDialog() {
        view!!.showAlertDialog(
            R.string.upload_photo_header, R.string.upload_photo_message,
            R.string.ok
        ) { dialog, _ -> dialog.dismiss() }
    }

    private fun onCardUpdatedOnServer(updatedCard: PBCard) {
        hideLoadingIndicator()
        if (updatedCard.designContent == null) updatedCard.designContent = eCard.designContent
        eCard = updatedCard
        eventUpdateCallback?.onReceiveValue(updatedCard)
    }

    /**
     * Design options stay visible when there is no pane. Because hasNext is checked first, a pane
     * that has a next pane shows "Next" even if it is the last editable one. The label keeps its
     * old text when neither case applies.
     */
    private fun updateView() {
        this.currentPane?.let {
            if (!it.isEditable) {
                view!!.hideBridgeDesignOptions()
            } else {
                view!!.showBridgeDesignOptions()
            }
        } ?: run {
            view!!.showBridgeDesignOptions()
        }

        if (currentPane != null && currentPane!!.hasNext()) {
            view?.updateContinueBtnText("Next")
        } else if (currentPane != null && currentPane!!.isLastEditablePane) {
            view?.updateContinueBtnText("Finish Editing")
        }
        currentPane?.paneName?.let {
            bridgeInterface.selectPane(it.name)
        }
    }

    fun onFontClicked(font: BridgeFontFamily) {
        bridgeInterface.setFont(font)
    }

    fun onIncreaseFontSizeClicked() {
        bridgeInterface.increaseFontSize()
    }

    fun onDecreaseFontSizeClicked() {
        bridgeInterface.decreaseFontSize()
    }

    fun onColorClicked(color: String) {
        bridgeInterface.setColor(color)
    }

    fun onAlignmentSelected(alignment: BridgeAlignment) {
        bridgeInterface.setAlignment(alignment)
    }

    /**
     * Ids outside the Category constants are ignored.
     */
    fun onEditCategorySelected(categoryId: Int) {
        when (categoryId) {
            Category.KEYBOARD -> onKeyboardButtonClicked()
            Category.ADD_BLOCK -> bridgeInterface.insertBlock()
            Category.FONT, Category.COLOR, Category.ALIGNMENT, Category.FONT_SIZE -> view!!.displayEditSubview(
                categoryId
            )
        }
    }

    /**
     * Selects "front" in the bridge even before a layout exists, in which case currentPane becomes
     * null and the options are shown.
     */
    fun showFirstPane() {
        currentPane = currentLayout?.front
        bridgeInterface.selectPane("front")
        currentPane?.let {
            if (!it.isEditable) {
                view!!.hideBridgeDesignOptions()
            } else {
                view!!.showBridgeDesignOptions()
            }
        } ?: run {
            view!!.showBridgeDesignOptions()
        }
    }

    /**
     * rect is the crop as fractions of the photo. The photo is scaled by 1/fraction and shifted so
     * the crop fills the slot. For a 200×100 slot and a crop of x=0.25, y=0, w=0.5, h=1, the scale
     * is 2×1, giving a 400×100 photo at x=-100, y=0. The slot rect comes from photoBeingSelected,
     * while the slot id passed to the bridge comes from the argument.
     */
    fun onCroppedImageReturned(slot: BridgeMediaPosition, photo: PBPhoto, rect: BridgeRect) {
        if (view == null || bridgeInterface == null || currentPane == null) return
        // Scale and offset the photo so the cropped region fills the media slot
        val mediaRect = currentPane!!.getMediaRectAt(photoBeingSelected!!)!!
        val width = mediaRect.width
        val height = mediaRect.height
        val scaleFactorWidth = 1 / rect.width
        val scaleFactorHeight = 1 / rect.height
        val x = -1 * rect.x * scaleFactorWidth * width
        val y = -1 * rect.y * scaleFactorHeight * height
        bridgeInterface.setPhoto(
            slot.slotId,
            photo,
            BridgeRect(x, y, width * scaleFactorWidth, height * scaleFactorHeight)
        )
    }

    /**
     * Requires a current pane. innerB steps back two panes, mirroring the skip in moveToNextPane,
     * and innerA steps back one. updateView runs in every case, including after exitEditing.
     */
    fun onBackPressed() {
        when (currentPane!!.paneName) {
            CardPane.CardPaneNames.front -> view?.exitEditing()

            CardPane.CardPaneNames.innerB -> currentPane = currentPane?.previous?.previous

            CardPane.CardPaneNames.innerA ->  currentPane = currentPane!!.previous

            else -> Log.d("EditCardPresenter", "Pane name is null or not valid")
        }
        updateView()
    }

    /**
     * A block is selected first when no state exists yet or the last state has no block key, so
     * the keyboard always has a block to type into.
     */
    private fun onKeyboardButtonClicked() {
        if (lastState != null) {
            if (StringUtil.isNullOrEmpty(lastState!!.blockKey)) {
                bridgeInterface.selectInitialBlock()
            }
        } else {
            bridgeInterface.selectInitialBlock()
        }
        view!!.requestKeyboard()
    }

    companion object {
        private const val BRIDGE_URL = "file:///android_asset/bridge/bridge_cards.html"
    }
}
