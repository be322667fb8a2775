/*
 * Runs the design editor screen: the activity reads a template, event, design package and managing
 * flag from its intent, builds an EditDesignPresenter, and serves both as that presenter's View
 * and as the JavaScript executor behind its BridgeJSTranslator. Taps, text changes, focus changes,
 * keyboard dismissal, back presses and results from the photo, upsell, upgrade and guest screens
 * are forwarded to the presenter. The presenter calls back to run JavaScript in the web view,
 * toggle the text-entry overlay and navigate. Most view changes requested through the bridge are
 * posted with runOnUiThread so they run on the main thread.
 */
package com.gartetro.app.editdesign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.api.model.PBTemplate;
import com.gartetro.api.responses.PBAPIUpsellResponse;
import com.gartetro.app.AppController;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.upgrade.UpgradeActivity;
import com.gartetro.app.upsell.UpsellPhotoActivity;
import com.gartetro.bridge.BridgeJSReceiver;
import com.gartetro.bridge.BridgeJSTranslator;
import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.bridge.model.BridgeStyle;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.LoggingWebChromeClient;
import com.gartetro.utils.PreambleWebClient;
import com.gartetro.view.EditDesignWebView;
import com.gartetro.view.KeyboardListenerEditText;
import com.gartetro.view.bridge.EditDesignView;

import io.intrepid.photohelper.PhotoContract;

import java.util.EnumMap;
import java.util.List;

/**
 * Implementing both interfaces lets one instance display presenter output and also execute the
 * JavaScript the translator builds.
 */
public class EditDesignActivity extends BasePhotoHelperActivity implements EditDesignPresenter.View, BridgeJSTranslator.JSExecutor {
    /**
     * Intention builders
     */
    private static final String TEMPLATE_ID = "com.gartetro.template";
    /**
     * These keys are shared by the two start methods and onCreate, and EVENT_ID is also the key
     * for the event in the result intent.
     */
    private static final String EVENT_ID = "com.gartetro.event";
    private static final String DESIGN_PACKAGE_ID = "com.gartetro.designpackage";
    private static final String IS_MANAGING_ID = "isManaging";

    /**
     * These codes tell returning screens apart in onActivityResult; photo editing uses the literal
     * 111 instead.
     */
    private static final int UPSELL_REQUEST_CODE = 1;
    private static final int UPGRADE_REQUEST_CODE = 2;
    private static final int UPDATE_FRIENDS_REQUEST_CODE = 3;

    /**
     * The resultCode argument is passed as the request code, so the caller's onActivityResult
     * receives it back under that value.
     */
    public static void startForResult(Activity activity, PBTemplate template, PBEvent event, PBInviteDesignPackage designPackage, boolean isManaging, int resultCode) {

        Intent intent = new Intent(activity, EditDesignActivity.class);

        intent.putExtra(EVENT_ID, event);
        intent.putExtra(TEMPLATE_ID, template);
        intent.putExtra(DESIGN_PACKAGE_ID, designPackage);
        intent.putExtra(IS_MANAGING_ID, isManaging);

        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Puts the same extras as startForResult, but no result is delivered to the caller.
     */
    public static void start(Context context, PBTemplate template, PBEvent event, PBInviteDesignPackage designPackage, boolean isManaging) {

        Intent intent = new Intent(context, EditDesignActivity.class);

        intent.putExtra(EVENT_ID, event);
        intent.putExtra(TEMPLATE_ID, template);
        intent.putExtra(DESIGN_PACKAGE_ID, designPackage);
        intent.putExtra(IS_MANAGING_ID, isManaging);

        context.startActivity(intent);
    }

    /**
     * Private data
     */
    private EditDesignPresenter editDesignPresenter;
    private EditDesignView editDesignView;
    private KeyboardListenerEditText editText;
    private Button doneButton;
    private EditDesignWebView webView;
    private EnumMap<BridgeMediaPosition, ViewGroup> mediaButtonContainers = new EnumMap<>(BridgeMediaPosition.class);
    private ViewGroup rootView;
    private InputMethodManager inputMethodManager;

    private PBEvent event;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_design);

        Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.edit_design);

        Bundle extras = getIntent().getExtras();

        // Requires launching through start or startForResult; with no extras, getExtras returns
        // null and these reads throw.
        PBTemplate template = (PBTemplate) extras.getSerializable(TEMPLATE_ID);
        event = (PBEvent) extras.getSerializable(EVENT_ID);
        PBInviteDesignPackage designPackage = (PBInviteDesignPackage) extras.getSerializable(DESIGN_PACKAGE_ID);
        // A missing flag reads as false.
        boolean isManaging = extras.getBoolean(IS_MANAGING_ID);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        editDesignView = (EditDesignView) findViewById(R.id.edit_design_view);

        rootView = (ViewGroup) findViewById(R.id.edit_design_root);

        editText = (KeyboardListenerEditText) findViewById(R.id.edit_text);
        // The listeners read the editDesignPresenter field only when an event fires, so they work
        // even though the presenter is assigned further down.
        editText.setKeyboardDismissedListener(new KeyboardListenerEditText.KeyboardDismissedListener() {
            @Override
            public void onKeyboardDismissed() {
                editDesignPresenter.onKeyboardDismissed();
            }
        });

        doneButton = (Button) findViewById(R.id.done_button);
        // Done follows the same presenter path as dismissing the keyboard, so both end text entry
        // the same way.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDesignPresenter.onKeyboardDismissed();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // should do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the full current text, not just the inserted characters.
                editDesignPresenter.onTextEntered(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // should do nothing
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editDesignPresenter.onEditTextFocusChanged(hasFocus);
            }
        });

        webView = (EditDesignWebView) findViewById(R.id.web_view);
        webView.setOnScrollChangedCallback(new EditDesignWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The delta is the opposite of the vertical scroll: if t goes from 100 to 130,
                // delta is -30 and every media button moves up 30 px with the page.
                translateMediaButtons(oldt - t);
            }
        });

        // The bridge page and evaluateJavascript both need JavaScript turned on.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new LoggingWebChromeClient("EditDesignActivity"));

        editDesignPresenter = new EditDesignPresenter(template, event, designPackage, AppController.getInstance().getEventManager(), PBAPI.getInstance(), isManaging);
        // The translator wraps this activity as its executor, so JavaScript the presenter issues
        // comes back through executeCommand.
        editDesignPresenter.init(this, new BridgeJSTranslator(this));

        editDesignView.attachPresenter(editDesignPresenter);

        // Elevation 1 draws these views above sibling views with lower elevation.
        editDesignView.setElevation(1.0f);
        toolbar.setElevation(1.0f);
        editText.setElevation(1.0f);
    }

    private void translateMediaButtons(int delta) {
        for (ViewGroup v : mediaButtonContainers.values()) {
            v.setTranslationY(v.getTranslationY() + delta);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return editDesignPresenter;
    }

    @Override
    public void onBackPressed() {
        // The presenter decides what back does and calls goBack to actually leave; the null check
        // covers a back press before onCreate finishes.
        if (editDesignPresenter != null) {
            editDesignPresenter.backPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hiding the edit box and keyboard on stop means the design panel is showing again when
        // the user returns.
        resetLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used by moveToPhotoEditActivity; a null intent skips photo
        // handling entirely.
        if (requestCode == 111 && data != null) {
            onPhotoResult(resultCode, data);
        } else if (requestCode == UPSELL_REQUEST_CODE) {
            onUpsellResult(resultCode);
        } else if (requestCode == UPGRADE_REQUEST_CODE) {
            onUpgradeResult(resultCode);
        } else if (requestCode == UPDATE_FRIENDS_REQUEST_CODE) {
            // If data is null, getEventFromResult returns null, and the presenter receives that
            // null.
            PBEvent modifiedEvent = AddGuestsActivity.getEventFromResult(data);
            editDesignPresenter.onAddFriendsResult(modifiedEvent);
        }
    }

    private void onUpgradeResult(int resultCode) {
        // Only result code 3 counts as a finished upgrade; any other result is ignored.
        if (resultCode == 3) {
            editDesignPresenter.onUpgradeComplete();
        }
    }

    private void onUpsellResult(int resultCode) {
        // Results other than trial or continue, such as a cancel, cause no presenter call.
        if (resultCode == UpsellPhotoActivity.TRIAL_RESULT) {
            editDesignPresenter.onUpsellTrialClicked();
        } else if (resultCode == UpsellPhotoActivity.CONTINUE_RESULT) {
            editDesignPresenter.onUpsellContinueClicked();
        }
    }

    private void onPhotoResult(int resultCode, Intent data) {
        // Only result code 112 leads to reading the position, crop rectangle and photo extras.
        if (resultCode == 112) {
            BridgeMediaPosition position = (BridgeMediaPosition) data.getSerializableExtra("positionKey");
            BridgeRect cropRatio = (BridgeRect) data.getSerializableExtra("cropKey");
            PBPhoto currentPhoto = (PBPhoto) data.getSerializableExtra("photoKey");

            editDesignPresenter.onCroppedImageReturned(position, currentPhoto, cropRatio);
        }
    }

    @Override
    public float calibrateLayout(BridgeRect bounds) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The web view's width in pixels is converted to dp and divided by the design width.
        // Example: 1080 px at density 3 gives 360 dp; with bounds 720 wide, scale is 0.5 and the
        // initial scale is (int)(0.5 * 100 * 3) = 150 percent.
        float scale = webView.getWidth() / metrics.density / bounds.getWidth();
        webView.setInitialScale((int) (scale * 100 * metrics.density));
        return scale;
    }

    /**
     * These three bridge notifications have no effect in this activity.
     */
    @Override
    public void bridgeTextDidOverflow(boolean textOverflowed) {

    }

    @Override
    public void didFocusOnRect(BridgeRect rect) {

    }

    @Override
    public void didUpdateBlockKey(String blockKey) {

    }

    /**
     * EditDesignPresenter.View
     */

    @Override
    public PhotoContract.Presenter getPhotoPresenter() {
        return editDesignPresenter;
    }

    @Override
    public void moveToPhotoEditActivity(PBPhoto currentPhoto, BridgeMediaPosition position, BridgeRect size) {
        // Request code 111 routes the result to onPhotoResult through onActivityResult.
        startActivityForResult(EditPhotoActivity.buildIntent(this, currentPhoto, size, position), 111);
    }

    @Override
    public void clearMediaButtons() {
        // Each container is detached from the root before the map is cleared, so later scroll
        // translations touch no views.
        for (View v : mediaButtonContainers.values()) {
            rootView.removeView(v);
        }
        mediaButtonContainers.clear();
    }

    @Override
    public void resetLayout() {
        // Undoes requestKeyboard and showKeyboard: the design panel comes back and the overlay and
        // soft keyboard are hidden.
        editDesignView.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);

        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void displayEditSubview(int position) {
        editDesignView.displaySubCategory(position);
    }

    /**
     * JSExecutor
     */
    @Override
    public void executeCommand(final String jsCall, final ValueCallback<String> callback) {
        // evaluateJavascript has to run on the UI thread, so the call is posted; the callback
        // receives the script's result as a string.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(jsCall, callback);
            }
        });
    }

    @Override
    public void connectBridge(String jsBridgeFileUrl, BridgeJSReceiver jsReceiver, String jsRemoteInterfaceName) {
        // The interface is registered before loadUrl so the page can reach the receiver as it
        // loads. onPageFinished fires for every finished page load, so each one calls
        // onBridgeInitialLoad.
        webView.addJavascriptInterface(jsReceiver, jsRemoteInterfaceName);
        webView.setWebViewClient(new PreambleWebClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                editDesignPresenter.onBridgeInitialLoad();
            }
        });
        webView.loadUrl(jsBridgeFileUrl);
    }

    @Override
    public void moveToAddGuests(PBEvent event) {
        AddGuestsActivity.startForResult(this, event, UPDATE_FRIENDS_REQUEST_CODE);
    }

    @Override
    public void moveToUpgradeActivity() {
        UpgradeActivity.startForResult(this, UPGRADE_REQUEST_CODE);
    }

    @Override
    public void moveBackToPreviewWithTemplate(String templateId) {
        // Finishing after starting Preview takes this editor off the back stack.
        startActivity(PreviewActivity.buildIntentForTemplate(this, templateId, event));
        finish();
    }

    @Override
    public void didUpdateBlockStyle(final BridgeStyle style) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Style updates are posted so the panel is changed on the UI thread.
                editDesignView.onStyleUpdated(style);
            }
        });
    }

    @Override
    public void didChangeColors(List<String> colors) {
        // Not posted, so callers must already be on the UI thread.
        editDesignView.onColorsChanged(colors);
    }

    @Override
    public void requestKeyboard() {
        // Shows the text overlay and gives it focus; showKeyboard is the separate step that hides
        // the design panel and raises the keyboard.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doneButton.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
            }
        });
    }

    @Override
    public void showKeyboard() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editDesignView.setVisibility(View.GONE);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as resetLayout
                // does.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
    }

    @Override
    public void changedCurrentText(final String currentText, boolean refresh) {
        // setText fires the TextWatcher and so onTextEntered again, so text is written back only
        // when refresh is requested. The cursor then goes to the end, for example position 5 for
        // "Party".
        if (refresh) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editText.setText(currentText);
                    editText.setSelection(currentText.length());
                }
            });
        }
    }

    @Override
    public void showUpsell(PBAPIUpsellResponse response) {
        // The upsell screen shows the preview image from the response, and its result comes back
        // under UPSELL_REQUEST_CODE.
        UpsellPhotoActivity.Companion.startForResult(this, response.previewImageUrl, UPSELL_REQUEST_CODE);
    }

    @Override
    public void moveToManageInvite(String eventId) {
        ManageInviteActivity.restart(this, eventId);
    }

    @Nullable
    public static PBEvent getEventFromResult(Intent data) {
        // Returns null for a null intent or when no event extra is present.
        return data != null ? (PBEvent) data.getSerializableExtra(EVENT_ID) : null;
    }

    @Override
    public void setReturnEvent(@Nullable PBEvent event) {
        // The event, which may be null, is stored under EVENT_ID with RESULT_OK so that
        // getEventFromResult can read it back.
        Intent data = new Intent();
        data.putExtra(EVENT_ID, event);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void goBack() {
        // Calls the superclass directly to skip this class's onBackPressed, which would only hand
        // control back to the presenter.
        super.onBackPressed();
    }
}
