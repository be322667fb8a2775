/*
 * Runs the card personalization screen, where a WebView renders the card and a JavaScript bridge
 * links it to EditCardPresenter. onCreate reads the card and the managing flag from the launching
 * intent and builds a BridgeJSCardTranslator that sends its script calls back through this
 * activity's executeCommand. It then creates the presenter and attaches it to the view. The
 * presenter drives the screen through the View callbacks: connectBridge loads the page, and
 * calibrateLayout, requestKeyboard and resetLayout adjust the native controls. Photo cropping goes
 * out to EditPhotoActivity and comes back through onActivityResult to the presenter.
 */
package com.gartetro.app.cards.personalize

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBPhoto
import com.gartetro.app.cards.manage.ManageCardActivity
import com.gartetro.app.cards.recipients.AddCardGuestsActivity
import com.gartetro.app.editdesign.BasePhotoHelperActivity
import com.gartetro.app.editdesign.EditPhotoActivity
import com.gartetro.bridge.BridgeJSCardTranslator
import com.gartetro.bridge.BridgeJSReceiver
import com.gartetro.bridge.BridgeJSTranslator
import com.gartetro.bridge.interfaces.BridgeCardOutgoingInterface
import com.gartetro.bridge.model.BridgeMediaPosition
import com.gartetro.bridge.model.BridgeRect
import com.gartetro.bridge.model.BridgeStyle
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.LoggingWebChromeClient
import com.gartetro.utils.PreambleWebClient
import com.gartetro.view.EditDesignWebView
import com.gartetro.view.KeyboardListenerEditText
import com.gartetro.view.bridge.EditCardDesignView

import io.intrepid.photohelper.PhotoContract

import java.util.EnumMap

/**
 * Serves as the presenter's View and as the translator's JSExecutor, so it both receives bridge
 * events and runs the outgoing JavaScript.
 */
class EditCardActivity : BasePhotoHelperActivity(), EditCardPresenter.View, BridgeJSTranslator.JSExecutor {

    private lateinit var btnDone: Button
    private lateinit var toolbar: Toolbar
    private lateinit var mPresenter: EditCardPresenter
    private lateinit var webView: EditDesignWebView
    private lateinit var editDesignView: EditCardDesignView
    private lateinit var eCard: PBCard
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var editText: KeyboardListenerEditText
    private lateinit var rootView: ViewGroup
    /**
     * Holds at most one container per media position. translateMediaButtons shifts these
     * containers on scroll, and clearMediaButtons removes them from rootView.
     */
    private val mediaButtonContainers = EnumMap<BridgeMediaPosition, ViewGroup>(BridgeMediaPosition::class.java)

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_card)

        toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        webView = findViewById<View>(R.id.web_view_edit_card) as EditDesignWebView
        editDesignView = findViewById<View>(R.id.edit_card_design_view) as EditCardDesignView
        btnDone = findViewById<View>(R.id.edit_card_done_button) as Button
        editText = findViewById<View>(R.id.edit_card_text) as KeyboardListenerEditText
        rootView = findViewById<View>(R.id.edit_card_design_root) as ViewGroup

        setSupportActionBar(toolbar)
        // The non-null assertion holds because setSupportActionBar has just installed the toolbar
        // as the action bar.
        val actionBar: ActionBar = supportActionBar!!
        actionBar.setTitle("Personalize")

        // The cast throws if the extra is missing, so the screen must be launched with a card, as
        // start() does.
        eCard = intent.getSerializableExtra(CARD_ID) as PBCard
        val managing: Boolean = intent.getBooleanExtra(MANAGING, false)

        // The delta is old minus new. Scrolling from 100 to 140 gives -40, which lifts each media
        // button 40 px so it stays aligned with the page content.
        webView.setOnScrollChangedCallback { l, t, oldl, oldt -> translateMediaButtons(oldt - t) }
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = LoggingWebChromeClient("EditCardDesignActivity")

        val bcoi: BridgeCardOutgoingInterface = BridgeJSCardTranslator(this)
        mPresenter = EditCardPresenter(bcoi, eCard, managing)
        mPresenter.initWithView(this)
        // initWithView must run before this call so the presenter has a view to show the indicator
        // on.
        mPresenter.showFullScreenLoadingIndicator()

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        editDesignView.attachPresenter(mPresenter)
        editDesignView.hideKeyboardIcon()
        editDesignView.elevation = 1f
        toolbar.elevation = 1f
        editText.elevation = 1f

        initListeners()
    }

    private fun initListeners() {
        val mainLayout = findViewById<WebView>(R.id.web_view_edit_card)
        // Captured once, before the listener is added, so it is the height the WebView is restored
        // to after the keyboard closes.
        val originalHeight = mainLayout.layoutParams.height

        val contentView = window.decorView.findViewById<View>(android.R.id.content)

        // add ViewTreeObserver
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = contentView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                val newHeight = screenHeight - (keypadHeight / 2)
                mainLayout.layoutParams.height = newHeight
                mainLayout.requestLayout()
            } else if (mainLayout.layoutParams.height != originalHeight) {
                mainLayout.layoutParams.height = originalHeight
                mainLayout.requestLayout()
            }
        }
    }

    override fun onBackPressed() {
        mPresenter.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop requests that return data are handled. Any other result is passed to the
        // superclass and nothing more.
        if (requestCode == CROP_IMAGE_REQUEST_CODE && data != null) {
            onPhotoResult(resultCode, data)
        }
    }

    private fun onPhotoResult(resultCode: Int, data: Intent) {
        // Only result code 112 is treated as a finished crop. Each cast throws if its extra is
        // absent.
        if (resultCode == 112) {
            val pos = data.getSerializableExtra("positionKey") as BridgeMediaPosition
            val rect = data.getSerializableExtra("cropKey") as BridgeRect
            val photo = data.getSerializableExtra("photoKey") as PBPhoto
            mPresenter.onCroppedImageReturned(pos, photo, rect)
        }
    }

    /**
     * The interface is registered before loadUrl so the page can reach the receiver under
     * interfaceKey from its first load. The presenter hears about every page finish through
     * onBridgeInitialLoad.
     */
    override fun connectBridge(url: String, receiver: BridgeJSReceiver, interfaceKey: String) {
        webView.addJavascriptInterface(receiver, interfaceKey)
        webView.webViewClient = object : PreambleWebClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mPresenter.onBridgeInitialLoad()
            }
        }
        webView.loadUrl(url)
    }

    override fun didFocusOnRect(rect: BridgeRect) {
        // Unused for EditCard
    }

    /**
     * The native field is overwritten only when the bridge reports a new block key. The cursor is
     * placed at the end of the text, and a null text throws at the length call.
     */
    override fun changedCurrentText(bridgeText: String?, blockKeyChanged: Boolean) {
        if (blockKeyChanged) {
            this@EditCardActivity.runOnUiThread {
                editText.setText(bridgeText)
                editText.setSelection(bridgeText!!.length)
            }
        }
    }

    override fun didUpdateBlockKey(newBlockKey: String?) {
        // Unused
    }

    override fun bridgeTextDidOverflow(isOverflow: Boolean?) {
        // Unused
    }

    override fun didChangeColors(newColorStrings: List<String>?) {
        editDesignView.onColorsChanged(newColorStrings!!)
    }

    override fun didUpdateBlockStyle(style: BridgeStyle?) {
        this@EditCardActivity.runOnUiThread { editDesignView.onStyleUpdated(style!!) }
    }

    /**
     * Removes each container from the root layout before emptying the map, so no view stays on
     * screen after its entry is gone.
     */
    override fun clearMediaButtons() {
        for (v in mediaButtonContainers.values) {
            rootView.removeView(v)
        }
        mediaButtonContainers.clear()
    }

    private fun translateMediaButtons(yTranslate: Int) {
        for (v in mediaButtonContainers.values) {
            v.translationY = v.translationY + yTranslate
        }
    }

    /**
     * For example, heightPixels 1920 and rect.height 544 give about 1088 / 544 = 2.0. The WebView
     * then starts at 200 percent scale, and the same factor is returned to the caller.
     */
    override fun calibrateLayout(rect: BridgeRect): Float {
        val alteredWidth = resources.displayMetrics.heightPixels * 0.56666666f / rect.height
        webView.setInitialScale((alteredWidth * 100).toInt())
        mPresenter.showFirstPane()
        return alteredWidth
    }

    override fun displayEditSubview(category: Int) {
        editDesignView.displaySubCategory(category)
    }

    override fun getCardDesign() {
    }

    /**
     * Runs on the UI thread so it can be called from any thread. The keyboard itself is not shown
     * here; the edit field only takes focus.
     */
    override fun requestKeyboard() {
        this@EditCardActivity.runOnUiThread {
            btnDone.visibility = View.VISIBLE
            editText.visibility = View.VISIBLE
            editText.requestFocus()
        }
    }

    /**
     * Undoes requestKeyboard by hiding the Done button and the edit field, then closes the soft
     * keyboard through the edit field's window token.
     */
    override fun resetLayout() {
        editDesignView.visibility = View.VISIBLE
        btnDone.visibility = View.GONE
        editText.visibility = View.GONE
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * The result comes back through onActivityResult under CROP_IMAGE_REQUEST_CODE. A null photo
     * throws before the activity starts.
     */
    override fun moveToPhotoEditActivity(photo: PBPhoto?, pos: BridgeMediaPosition?, rect: BridgeRect) {
        startActivityForResult(
                EditPhotoActivity.buildIntent(this, photo!!, rect, pos),
                CROP_IMAGE_REQUEST_CODE
        )
    }

    override fun getPhotoPresenter(): PhotoContract.Presenter<*> {
        return mPresenter
    }

    /**
     * evaluateJavascript must run on the UI thread. The callback may be null, and then the
     * script's result is not delivered.
     */
    override fun executeCommand(jsCall: String, callback: ValueCallback<String>?) {
        this@EditCardActivity.runOnUiThread {
            webView.evaluateJavascript(jsCall, callback)
        }
    }

    override fun hideBridgeDesignOptions() {
        editDesignView.hideDesignOptions()
    }

    override fun showBridgeDesignOptions() {
        editDesignView.showDesignOptions()
    }

    override fun updateContinueBtnText(text: String?) {
        editDesignView.setBtnFinishedText(text!!)
    }

    /**
     * Finishes after launching so this editor is not left behind the manage screen.
     */
    override fun moveToManageCard(key: String) {
        ManageCardActivity.startWithClearTop(this, key)
        finish()
    }

    /**
     * If the card has no key, nothing happens and the editor stays open.
     */
    override fun moveToAddGuest(card: PBCard) {
        if (card.key != null) {
            AddCardGuestsActivity.start(this, card)
        }
    }

    override fun exitEditing() {
        finish()
    }

    override fun createCardFailed() {
        Toast.makeText(this, "Issue creating card. Please try again.", Toast.LENGTH_LONG).show()
    }

    override fun updateCardFailed() {
        Toast.makeText(this, "Issue updating card. Please try again.", Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val CARD_ID = "eCard"
        private const val MANAGING = "managing"
        private const val CROP_IMAGE_REQUEST_CODE = 111

        @JvmStatic
        fun start(context: Context, eCard: PBCard, isManaging: Boolean = false) {
            val myIntent = Intent(context, EditCardActivity::class.java)
            myIntent.putExtra(CARD_ID, eCard)
            myIntent.putExtra(MANAGING, isManaging)
            context.startActivity(myIntent)
        }
    }
}
