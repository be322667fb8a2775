/*
 * Shows a follow-up screen for an event after its invitations were sent. onCreate reads the event
 * from the launching intent and asks the API for the seasonal content for the spot name
 * "app_post_action_party_supplies". The reply arrives later as a PBAPINotificationEvent on the
 * main thread through the EventBus subscriber. On success the image is loaded with Picasso and
 * tapping it opens the linked page. The continue button restarts the root screen focused on the
 * event.
 */
package com.gartetro.app.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBPostActionDetails;
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseActivity;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostActionActivity extends BaseActivity {
    /**
     * Extra key under which startForResult stores the serialized event; onCreate reads the same
     * key through an identical string literal.
     */
    private static final String EVENT_ID = "com.gartetro.event";
    private static final int PARTY_CITY_REQUEST_CODE = 6;

    PBPostActionDetails mDetails = null;
    PBEvent mEvent = null;
    private PBSeasonality mSeasonality = null;


    /**
     * The event must be Serializable, since onCreate reads it back with getSerializableExtra.
     */
    public static void startForResult(Activity caller, PBEvent event, int reqCode) {
        Intent starter = new Intent(caller, PostActionActivity.class);
        starter.putExtra(EVENT_ID, event);
        caller.startActivityForResult(starter, reqCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        PBAnalytics.getInstance().logScreen("sponsorship_post_action", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_action);
        // mEvent stays null if the caller did not supply the extra, and popToRootActivity then
        // does nothing.
        mEvent = (PBEvent) getIntent().getSerializableExtra("com.gartetro.event");
        // The call only starts the request; nothing is returned here, and the result reaches this
        // screen through onMessageEvent.
        PBAPI.getInstance().getSeasonalityforSpotName("app_post_action_party_supplies");

        Button button = (Button) findViewById(R.id.button_post_action_continue);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popToRootActivity();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void popToRootActivity() {
        if (mEvent != null) {
            // The event key tells the restarted root screen which event to show.
            RootActivity.restartAndShowEvent(this, mEvent.key);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notif) {
        String noteType = notif.notificationType;

        // Only the seasonality success notification is handled; every other notification type
        // falls through the empty branch and is ignored.
        if (!noteType.equals("com.pb_seasonality_succeeded")) {
        } else {
            handleSeasonalityRequestSucceeded(notif);
            return;
        }

    }

    private void handleSeasonalityRequestSucceeded(PBAPINotificationEvent evt) {

        PBSeasonality seas = (PBSeasonality)evt.notificationObject;
        mSeasonality = seas;
        // With no seasonality object or no image URL, the image view keeps its layout default and
        // gets no click handler.
        if (mSeasonality == null || mSeasonality.imageURL == null) {
            return;
        }
        ImageView img = (ImageView)findViewById(R.id.imageView_party_city);
        Picasso.with(this)
                .load(mSeasonality.imageURL)
                .into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSeasonality is read when the tap happens, so a later success notification
                // changes the link that opens.
                if (mSeasonality.imageLink != null) {
                    openWebPage(mSeasonality.imageLink);
                }
            }
        });
    }


    public void openWebPage(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // The request code comes back to onActivityResult, which only passes it to the
            // superclass.
            startActivityForResult(intent, PARTY_CITY_REQUEST_CODE);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG).show();
            anfe.printStackTrace();
        }
    }

}
