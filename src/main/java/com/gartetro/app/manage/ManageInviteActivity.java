/*
 * Android screen for managing one hosted event. It shows a list whose header holds the title, date
 * and time, address and card image, with option rows supplied by ManageInviteAdapter. The screen
 * is launched either with an event key or with a full event. The presenter, built from that key,
 * fetches the event and calls back displayManageInviteDetails, which fills the header, sets the
 * edit button state and feeds the adapter. A toolbar icon toggles a slide-out menu, and back
 * closes that menu before leaving. Other presenter callbacks open the edit, notify and copy
 * screens.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.app.copyevent.CopyEventActivity;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.app.eventoptions.potluckoptions.EditPotluckActivity;
import com.gartetro.app.notify.NotifyGuestsActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class ManageInviteActivity extends BasePresenterActivity implements ManageInvitePresenter.View, PBManageSlideOut.ViewContract {
    private static final String EVENT_KEY_ID = "com.gartetro.eventkey";
    private static final String SHOW_EVENT_DETAILS_ID = "com.gartetro.showdetailskey";
    private static final String FULL_EVENT_ID = "com.gartetro.fulleventkey";

    /**
     * Casting to Serializable selects the Serializable putExtra overload, which matches the
     * getSerializable read in onCreate.
     */
    public static void start(Context context, String eventKey) {
        Intent starter = new Intent(context, ManageInviteActivity.class);
        starter.putExtra(EVENT_KEY_ID, (Serializable) eventKey);
        context.startActivity(starter);
    }

    /**
     * When showEventDetails is true, the first data display opens the event details screen once,
     * and mEvent keeps this passed event instead of the fetched one.
     */
    public static void start(Context context, PBEvent event, Boolean showEventDetails) {
        Intent starter = new Intent(context, ManageInviteActivity.class);
        starter.putExtra(FULL_EVENT_ID, event);
        starter.putExtra(SHOW_EVENT_DETAILS_ID, showEventDetails);

        context.startActivity(starter);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if an instance of this screen is already in the task, every
     * activity above it is cleared, so the relaunch lands on it rather than stacking a new copy on
     * top.
     */
    public static void restart(Context context, String eventKey) {
        Intent starter = new Intent(context, ManageInviteActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra(EVENT_KEY_ID, (Serializable) eventKey);
        context.startActivity(starter);
    }

    private ListView mManageInviteListView;
    private ManageInviteAdapter mManageInviteAdapter;
    private ManageInvitePresenter mManageInvitePresenter;
    /**
     * The header is inflated on the first display only, and later displays reuse it.
     */
    private View mManageInviteHeader = null;
    /**
     * Stays false until the first displayManageInviteDetails, so onResume refetches only after
     * data has been shown once.
     */
    private boolean dataInitialized = false;
    /**
     * Cleared after the details screen has been opened, so later displays take mEvent from the
     * fetched event.
     */
    private boolean showEventDetails = false;
    PBEvent mEvent;
    PBManageSlideOut slideOut;

    @Override
    public void onResume() {
        super.onResume();

        // This refreshes the header and list when returning from the edit, notify or copy screens.
        if (dataInitialized){
            mManageInvitePresenter.getEventDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // An open slide-out is closed first, and only a second back press leaves the screen.
        if (slideOut.getVisibility() == View.VISIBLE) {
            slideOut.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_invite);

        slideOut = (PBManageSlideOut) findViewById(R.id.activity_manage_invite_slideout);
        setSupportActionBar((Toolbar) findViewById(R.id.messaging_toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.messaging_toolbar_title)).setText("Manage");
        findViewById(R.id.messaging_toolbar_rsvp_group).setVisibility(View.GONE);

        ImageView imageView = (ImageView) findViewById(R.id.messaging_toolbar_menu);
        imageView.setVisibility(View.VISIBLE);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slideOut.getVisibility() == View.VISIBLE) {
                    slideOut.hide();
                } else {
                    slideOut.show();
                }
            }
        });

        mManageInviteListView = (ListView) findViewById(R.id.manage_invite_list_view);

        // Stays empty if neither extra was supplied.
        String key = "";

        Intent starter = getIntent();
        Bundle extraBundle = starter.getExtras();

        if (starter.hasExtra(EVENT_KEY_ID)) {
            key = (String) extraBundle.getSerializable(EVENT_KEY_ID);
        }

        // The full-event launch takes its key from the passed event, overriding any key extra.
        if (starter.hasExtra(SHOW_EVENT_DETAILS_ID)) {
            showEventDetails = (Boolean) extraBundle.getSerializable(SHOW_EVENT_DETAILS_ID);
            mEvent = (PBEvent) extraBundle.getSerializable(FULL_EVENT_ID);
            key = mEvent.key;
        }

        // Init Adapter:
        mManageInviteAdapter = new ManageInviteAdapter(this, null);

        mManageInviteListView.setAdapter(mManageInviteAdapter);

        if (mManageInvitePresenter == null)
            mManageInvitePresenter = new ManageInvitePresenter(PBAPI.getInstance(), key);

        mManageInvitePresenter.initWithView(this);

        mManageInviteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are ignored entirely for a cancelled event.
                if(!mEvent.cancelled) {
                    // Position 0 is the header view
                    ManageInviteAdapter.ManageDisplayItem type = (ManageInviteAdapter.ManageDisplayItem) mManageInviteAdapter.getItem(i - 1);

                    if (type != null)
                    {
                        if(type == ManageInviteAdapter.ManageDisplayItem.INVITATIONOPTIONS) {
                            EventOptionsActivity.start(ManageInviteActivity.this, mEvent);
                        }

                        if (type == ManageInviteAdapter.ManageDisplayItem.POTLUCKOPTIONS) {
                            EditPotluckActivity.start(ManageInviteActivity.this, mEvent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return mManageInvitePresenter;
    }

    @Override
    public void displaySeasonality(PBSeasonality theme) {
        mManageInviteAdapter.updateSeasonality(theme);
    }

    @Override
    public void displayManageInviteDetails(final PBEvent event) {
        // The slide-out is set up again on every display, so it always reflects the latest fetched
        // event.
        slideOut.setup(event, this, this);

        // In a full-event launch, mEvent stays the passed event until the flag is cleared, so
        // date, time and address come from it while title and image come from the fetched event.
        if (!showEventDetails) {
            mEvent = event;
        }

        // addHeaderView runs once, and each later call (for example after every onResume) only
        // rewrites the header fields.
        if (mManageInviteHeader == null) {
            // Init Header
            mManageInviteHeader = getLayoutInflater().inflate(R.layout.header_manage_invite, null);
            mManageInviteListView.addHeaderView(mManageInviteHeader);
        }

        ((TextView)mManageInviteHeader.findViewById(R.id.textView_manage_event_title)).setText(event.title);

        SimpleDateFormat format = DateFormats.MONTH_FIRST_VERBOSE_COMMA;

        // The date gets its own line before timeDesc, giving the date, a newline, then the time
        // description. With no date only timeDesc is shown, and with neither field the text is
        // empty.
        String dateText = mEvent.eventDate != null ? format.format(mEvent.eventDate) + "\n" : "";

        if (!StringUtil.isNullOrEmpty(mEvent.timeDesc)) {
           dateText = dateText + mEvent.timeDesc;
        }

        ((TextView)mManageInviteHeader.findViewById(R.id.textView_manage_event_time)).setText(dateText);
        ((TextView)mManageInviteHeader.findViewById(R.id.textView_manage_event_address)).setText(mEvent.combinedFullAddress());

        ImageView imageView = (ImageView) mManageInviteHeader.findViewById(R.id.header_manage_invite_card_image);
        Picasso.with(this).load(event.cardImageUrl).placeholder(R.drawable.invite_placeholder).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(ManageInviteActivity.this, event.previewURL(), "Preview");
            }
        });

        // The listener is reassigned on every display, and the presenter decides what editing
        // opens, later calling moveToEditEvent.
        Button editInvite = (Button) findViewById(R.id.button_edit_invite);

        editInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManageInvitePresenter.onEditInvitationButtonClicked();
            }
        });

        // A past event's button is disabled and restyled grey with white text. Nothing here
        // re-enables it on later displays.
        if(mEvent.isPastEvent()) {
            editInvite.setEnabled(false);
            editInvite.setAlpha(0.5f);
            editInvite.setClickable(false);
            editInvite.setTextColor(getResources().getColor(R.color.colorPBWhite));
            editInvite.setBackground(getResources().getDrawable(R.drawable.button_gartetro_background_grey));
        }

        // A cancelled event's button is disabled and faded but keeps its normal colours.
        if (mEvent.cancelled) {
            editInvite.setEnabled(false);
            editInvite.setAlpha(0.5f);
            editInvite.setClickable(false);
        }

        mManageInviteAdapter.updateData(event);

        // From here on, onResume triggers a refetch.
        dataInitialized = true;

        // The flag is cleared before navigating, so the details screen opens only on the first
        // display.
        if (showEventDetails) {
            showEventDetails = false;
            EventDetailsActivity.start(this, mEvent, false);
        }
    }

    @Override
    public void moveToEditEvent(PBEvent editableEvent) {
        // true opens the details screen in edit mode, unlike the read-only launch after the first
        // display.
        EventDetailsActivity.start(ManageInviteActivity.this, editableEvent, true);
    }

    @Override
    public void showNotifyGuests(PBEvent eventDraft) {
        // The notify screen receives mEvent, the event this screen currently holds.
        NotifyGuestsActivity.start(this, mEvent);
    }

    @Override
    public void showDeleteEventConfirmation() {

    }

    @Override
    public void showCancelEventConfirmation() {

    }

    @Override
    public void showCopyEvent(PBEvent eventDraft) {
        // The copy screen also receives mEvent.
        CopyEventActivity.start(this, mEvent);
    }

    @Override
    public void showMessageBoard() {
        // Message board visibility is decided by the presenter and only forwarded to the adapter,
        // which controls whether that row appears.
        mManageInviteAdapter.setShowMessageBoard(true);
    }

    @Override
    public void hideMessageBoard() {
        mManageInviteAdapter.setShowMessageBoard(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Copy, cancel and delete choices are forwarded to the presenter, and any other item goes
        // to the superclass.
        switch(item.getItemId()) {
            case R.id.copy_event:
                mManageInvitePresenter.onCopyEventClick();
                return true;
            case R.id.cancel_event:
                mManageInvitePresenter.onCancelEventClick();
                return true;
            case R.id.delete_event:
                mManageInvitePresenter.onDeleteEventClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        slideOut.remove();
    }

    @Override
    public void showLoading() {
        showLoadingIndicator();
    }

    @Override
    public void hideLoading() {
        hideLoadingIndicator();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Routing through onBackPressed means a back request from the slide-out closes it first if it
     * is open.
     */
    @Override
    public void onBack() {
        onBackPressed();
    }
}
