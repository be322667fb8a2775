/*
 * Drives the review-and-send screen for an event as the passive view of ReviewAndSendPresenter.
 * onCreate builds the list adapter and presenter from the intent's event, binds the presenter to
 * this view, and forwards every click and menu choice to it. The presenter then calls back into
 * the display, show and move methods to fill the header, toggle the send button or sign-in prompt,
 * show dialogs and launch other screens. Results from child screens come back through
 * onActivityResult and return to the presenter. setReturnEvent puts the final event into this
 * activity's result for the caller to read with getEventFromResult.
 */
package com.gartetro.app.review;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIDesignRenderStatusResponse;
import com.gartetro.app.AppController;
import com.gartetro.app.addguests.ViewGuestsActivity;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.signup.SignupActivity;
import com.gartetro.app.upgrade.SubscriptionActivity;
import com.gartetro.app.upsell.UpsellRemoveAdsActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ReviewAndSendActivity extends BasePresenterActivity implements ReviewAndSendPresenter.View {

    /**
     * Shared extra key: startForResult, getEventFromResult and setReturnEvent all use it, so the
     * event passes both in and out under one name.
     */
    private static final String EVENT_ID = "com.gartetro.event";
    /**
     * Request codes that let onActivityResult tell apart the screens launched from here.
     */
    private static final int VIEW_GUESTS_REQUEST_CODE = 2;
    private static final int UPSELL_REQUEST_CODE = 3;
    private static final int UPGRADE_REQUEST_CODE = 4;
    private static final int PLAY_STORE_REQUEST_CODE = 5;

    private ListView mReviewAndSendListView;
    /**
     * Created lazily by displayReviewAndSendDetails; displayDesignPreview depends on it already
     * being set.
     */
    private View mReviewAndSendHeader = null;
    private Button mSendButton;
    private ReviewAndSendAdapter mReviewAndSendAdapter;
    private ReviewAndSendPresenter mReviewAndSendPresenter;
    /**
     * Looked up only in displayReviewAndSendDetails, so showSendButton and showSignInPrompt need
     * that method to have run first.
     */
    private View mSignUpLayout;


    public static void startForResult(Activity caller, PBEvent event, int reqCode) {
        Intent starter = new Intent(caller, ReviewAndSendActivity.class);
        starter.putExtra(EVENT_ID, event);
        caller.startActivityForResult(starter, reqCode);
    }

    /**
     * A null intent, for example when the screen was left without a result, gives null, not an
     * exception.
     */
    public static PBEvent getEventFromResult(Intent returnIntent) {
        if (returnIntent != null) {
            return (PBEvent)returnIntent.getSerializableExtra(EVENT_ID);
        } else {
            return null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_and_send);

        Toolbar mToolBar = (Toolbar) findViewById(R.id.default_toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setTitle("Review and Send");

        mReviewAndSendListView = findViewById(R.id.review_and_send_list_view);
        mSendButton = findViewById(R.id.button_review_send_invite);

        PBEvent event = (PBEvent) getIntent().getSerializableExtra(EVENT_ID);
        // The adapter works out its row set from this event once, at construction.
        mReviewAndSendAdapter = new ReviewAndSendAdapter(this, event);
        mReviewAndSendListView.setAdapter(mReviewAndSendAdapter);


        // Creates the presenter only if none exists yet, so an existing instance is kept rather
        // than replaced.
        if (null == mReviewAndSendPresenter) {
            mReviewAndSendPresenter = new ReviewAndSendPresenter(PBAPI.getInstance(), event, AppController.getInstance().getEventManager());
        }
        // Binding happens after the adapter exists, because the presenter's callbacks such as
        // displayReviewAndSendDetails update it.
        mReviewAndSendPresenter.initWithView(this);

        mReviewAndSendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position == 0) {
                    return;
                }
                // The ListView counts its header view in positions while the adapter does not, so
                // position 1 maps to adapter item 0.
                ReviewAndSendAdapter.ReviewDisplayItem type = (ReviewAndSendAdapter.ReviewDisplayItem)mReviewAndSendAdapter.getItem(position-1);
                if (type == ReviewAndSendAdapter.ReviewDisplayItem.INVITATIONOPTIONS) {
                    mReviewAndSendPresenter.onOptionsClicked();
                }
                if (type == ReviewAndSendAdapter.ReviewDisplayItem.GUESTLIST) {
                    // The result returns under VIEW_GUESTS_REQUEST_CODE and is handled in
                    // onActivityResult.
                    ViewGuestsActivity.startForResult(ReviewAndSendActivity.this, mReviewAndSendPresenter.getEvent(), 0, VIEW_GUESTS_REQUEST_CODE);
                }
            }
        });

        Button l_btn = (Button) findViewById(R.id.button_review_signin);
        Button r_btn = (Button) findViewById(R.id.button_review_signup);
        l_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReviewAndSendPresenter.goToLogin();
            }
        });
        r_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReviewAndSendPresenter.goToSignUp();
            }
        });

        mSendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mReviewAndSendPresenter.onSendInvitationsClicked();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case VIEW_GUESTS_REQUEST_CODE:
                // A null data intent yields a null event here, which keeps the current event.
                PBEvent evt = ViewGuestsActivity.getEventFromResult(data);
                if (null != evt) {
                    // The presenter hears about the returned event before it becomes the current
                    // event.
                    mReviewAndSendPresenter.onReturnedFromViewGuestsScreen(evt);
                    mReviewAndSendPresenter.setEvent(evt);
                }
                break;
            case UPSELL_REQUEST_CODE:
                onUpsellResult(resultCode);
                break;
            case PLAY_STORE_REQUEST_CODE:
                // Last case, so no break is needed; request codes that match no case are ignored.
                mReviewAndSendPresenter.onReturnedFromPlayStore();
        }


    }

    @Override
    public void displayDesignPreview(PBAPIDesignRenderStatusResponse renderResposne) {
        // Only a "success" state loads an image; "processing" and any other state leave the header
        // image as it is.
        if (renderResposne.state.equals("processing")) {

        } else if (renderResposne.state.equals("success")) {

            String imageURL = renderResposne.designContent.previewUrl;
            ImageView imageView = mReviewAndSendHeader.findViewById(R.id.imageView_review_and_send_header);
            // The placeholder shows until the preview URL finishes downloading.
            Picasso.with(getApplicationContext())
                    .load(imageURL)
                    .placeholder(R.drawable.invite_placeholder_container)
                    .into(imageView);

        }
    }

    @Override
    public void displayReviewAndSendDetails(PBEvent event) {
        // The header is inflated and added only on the first call, because each addHeaderView call
        // would add another header row; later calls just refresh its title.
        if (null == mReviewAndSendHeader) {
            View view = getLayoutInflater().inflate(R.layout.header_review_and_send, null);
            mReviewAndSendListView.addHeaderView(view);
            mReviewAndSendHeader = view;
        }
        TextView headerText = mReviewAndSendHeader.findViewById(R.id.textView_review_and_send_header);
        headerText.setText(event.title);
        // Refreshing the adapter redraws its rows from the new event's values.
        mReviewAndSendAdapter.updateData(event);
        mSignUpLayout = findViewById(R.id.create_account_prompt);
    }

    @Override
    public void displayUnsentInviteNumber(PBEvent e) {
        // A null invite list leaves the button text unchanged, although the adapter is still
        // refreshed.
        ArrayList<PBInvite> invites = e.unsentInvites();
        mReviewAndSendAdapter.updateData(e);
        if (null != invites) {
            Integer size = invites.size();
            // The count picks the plural form and fills the format argument, so 3 unsent invites
            // selects the "other" form with 3 substituted.
            String buttonTitle = getResources().getQuantityString(R.plurals.send_to_guests, size, size);
            mSendButton.setText(buttonTitle);
        }

    }

    @Override
    public void displaySendAlert(int numGuests) {

        String startText = "";
        SpannableStringBuilder spanny;
        String stylizedText = "";
        // Exactly one guest uses the singular strings; zero or more than one use the plural ones.
        if (numGuests == 1) {
            startText = getString(R.string.send_to_one_person, numGuests);
            spanny = new SpannableStringBuilder(startText);
            stylizedText = getString(R.string.send_to_one_person_span, numGuests);
        } else {
            startText = getString(R.string.send_to_multiple_people, numGuests);
            spanny = new SpannableStringBuilder(startText);
            stylizedText = getString(R.string.send_to_multiple_people_span, numGuests);
        }
        // Finds where the highlighted phrase sits in the full message so only that range is set in
        // bold italics.
        int start = startText.indexOf(stylizedText);
        int end = start + stylizedText.length();

        spanny.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends; cancel or dismissal leaves the invitations
                // unsent.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mReviewAndSendPresenter.sendInvitations();
                }
            }
        };

        showConfirmationDialog(spanny, R.string.send_invite_alert_message, R.string.send_invite_now, R.string.send_invite_cancel, listener,
                new Object[]{numGuests});
    }

    @Override
    public void displayNoGuestsAlert() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button closes this screen so the user can go back and add guests.
                ReviewAndSendActivity.this.finish();
            }
        };
        showTitleAlertDialog(R.string.send_to_empty_list_alert, R.string.send_invite_add_guests_alert, listener);
    }

    @Override
    public void showSendButton() {
        // Showing the send button and showing the sign-in prompt are mutually exclusive.
        mSignUpLayout.setVisibility(View.GONE);
        mSendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignInPrompt() {
        mSignUpLayout.setVisibility(View.VISIBLE);
        mSendButton.setVisibility(View.GONE);
    }

    @Override
    public void displaySignUp() {
        SignupActivity.start(this, false);
    }

    @Override
    public void displayLogin() {
        LoginActivity.start(this, false);
    }

    @Override
    public void displayInviteSentSuccess() {

        showAlertDialog(R.string.review_and_send_sent_title, R.string.review_and_send_success_message,
                R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mReviewAndSendPresenter.onReviewSentConfirmed();
                    }
                });

    }

    @Override
    public void showPostAction() {
        PostActionActivity.startForResult(this, mReviewAndSendPresenter.getEvent(), 0);
    }

    @Override
    public void popToRootActivity(String s) {
        RootActivity.restartAndShowEvent(this, s);
    }

    @Override
    public void moveToAppReview() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        // Opens this app's page in the store app through a market URI built from the package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        try {
            // The result returns under PLAY_STORE_REQUEST_CODE, so the presenter hears of the
            // return in both paths.
            startActivityForResult(intent, PLAY_STORE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No store app: go on as after returning from the store.
            mReviewAndSendPresenter.onReturnedFromPlayStore();
        }
    }

    @Override
    public void displayReviewRequest() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Skip reports through the negative button, rating through the positive one; other
                // dismissals are not reported.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mReviewAndSendPresenter.onRateNegativeClicked();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    mReviewAndSendPresenter.onRatePositiveClicked();
                }

            }
        };
        showConfirmationDialog(R.string.review_and_send_sent_title, R.string.review_and_send_rate_message, R.string.review_and_send_rate_confirm,
                R.string.review_and_send_rate_skip, listener, new Object[0]);
    }

    @Override
    public void displayInviteSentFailure(String message) {

        // Without a server message the generic failure text is shown; otherwise the given message
        // is shown in its own dialog.
        if (StringUtil.isNullOrEmpty(message)) {
            showAlertDialog(R.string.sorry_alert_title, R.string.review_and_send_failure_message,
                    R.string.ok, null);
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Invitations Error");
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns the presenter to the base activity, which can be null if called before onCreate
        // has created it.
        return mReviewAndSendPresenter;
    }

    @Override
    public void showUpsell() {
        UpsellRemoveAdsActivity.Companion.startForResult(this, UPSELL_REQUEST_CODE, false);
    }

    private void onUpsellResult(int resultCode) {
        // Only the trial result reaches the presenter; any other result code from the upsell
        // screen is dropped.
        if (resultCode == UpsellRemoveAdsActivity.TRIAL_RESULT) {
            mReviewAndSendPresenter.onUpsellTrialClicked();
        }
    }


    @Override
    public void moveToUpgradeActivity() {
        SubscriptionActivity.startForResult(this, 0x457, SubscriptionActivity.InviteSubscriptionLevel.Platinum);
    }

    @Override
    public void moveToSignIn() {
        LoginActivity.start(this, false);
    }

    @Override
    public void moveToWebPreview(String url) {
        WebViewActivity.start(this, url, getString(R.string.web_preview_title));
    }

    @Override
    public void moveToDraftScreen() {

        RootActivity.restartFromMenuItem(this, R.id.menu_myinvites);
    }

    @Override
    public void moveToInvitationOptions(PBEvent event) {
        EventOptionsActivity.start(this, event, false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        switch(menuItemId){
            case R.id.save_draft:
                mReviewAndSendPresenter.onSaveDraftClick();
                return true;
            case R.id.view_preview:
                mReviewAndSendPresenter.onPreviewClick();
                return true;
            case R.id.sign_in:
                mReviewAndSendPresenter.onSignInClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Cleared before inflating because this runs each time the menu is prepared, and the
        // presenter's resource id can change between calls.
        menu.clear();
        this.getMenuInflater().inflate(mReviewAndSendPresenter.getMenuResId(), menu);
        return true;
    }

    @Override
    public void setReturnEvent(PBEvent event) {
        // Only sets the result; the caller receives it after this activity finishes and can read
        // it with getEventFromResult.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EVENT_ID, event);
        setResult(Activity.RESULT_OK, returnIntent);
    }


}
