/*
 * Shows an event's message-board comments in a list but blocks new posts: tapping send or touching
 * the comment field opens a dialog that offers the messaging screen instead. The event arrives as
 * a serializable intent extra and is handed to a MessageBoardPresenter. The presenter fetches the
 * comments and calls back displayComments, commentCreated and commentDeleted, which update the
 * adapter. The adapter also holds the presenter, so its delete buttons can ask it to remove a
 * comment.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBMessage;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;

import java.util.ArrayList;

public class MessageBoardActivity extends BasePresenterActivity implements MessageBoardPresenter.View {

    /**
     * Extra key shared by start and onCreate; the event is found only if both use it.
     */
    private static final String EVENT_ID = "com.gartetro.event";
    private MessageBoardPresenter mMessageBoardPresenter;
    private MessageBoardAdapter mMessageBoardAdapter;
    private Boolean isDialogShowing = false;

    /**
     * Stores the event as a Serializable extra, which onCreate reads back with getSerializable.
     */
    public static void start(Context context, PBEvent event) {
        Intent starter = new Intent(context, MessageBoardActivity.class);
        starter.putExtra(EVENT_ID, event);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        Toolbar toolbar = (Toolbar) findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Message Board");

        ListView listView = (ListView) findViewById(R.id.listView_message_board);
        // Depends on the activity having been started with extras, as start does.
        final PBEvent event = (PBEvent) getIntent().getExtras().getSerializable(EVENT_ID);

        View emptyView = findViewById(R.id.message_board_empty);
        // The ListView shows the empty view whenever the adapter has no items, including before
        // the comments load.
        listView.setEmptyView(emptyView);
        // The adapter gets a null event; it needs only the context and, later, the presenter.
        mMessageBoardAdapter = new MessageBoardAdapter(this, null);
        listView.setAdapter(mMessageBoardAdapter);

        if (mMessageBoardPresenter == null) {
            mMessageBoardPresenter = new MessageBoardPresenter(PBAPI.getInstance(), event);
        }
        // The adapter needs the presenter before any delete button is clicked; initWithView then
        // requests the comments.
        mMessageBoardAdapter.setPresenter(mMessageBoardPresenter);
        mMessageBoardPresenter.initWithView(this);

        Button messageBoardSendButton = (Button) findViewById(R.id.button_message_board_send);
        messageBoardSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageBoardDisabled(event);
            }
        });

        View viewTextMessage = findViewById(R.id.textView_message_board_comment);
        // Returning true consumes the touch, so the field never takes focus or input and each
        // touch only opens the dialog.
        viewTextMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                showMessageBoardDisabled(event);
                return true;
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return mMessageBoardPresenter;
    }

    @Override
    public void displayComments(ArrayList<PBMessage> comments) {
        mMessageBoardAdapter.updateData(comments);
    }

    @Override
    public void commentCreated(PBMessage message) {
        mMessageBoardAdapter.addData(message);
    }

    @Override
    public void commentDeleted(PBMessage message) {
        mMessageBoardAdapter.removeData(message);
    }

    private void showMessageBoardDisabled(final PBEvent pbEvent) {
        // One press delivers several touch events (down, move, up), so this flag stops a second
        // dialog from stacking on the first.
        if (!isDialogShowing) {
            isDialogShowing = true;
            showThreeOptionDialog(R.string.sorry_alert_title,
                    R.string.message_board_activity_modal_closed,
                    R.string.message_board_activity_modal_open_messaging,
                    R.string.menu_cancel,
                    0,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button opens messaging for the same event, and any
                            // other button dismisses the dialog; the flag is reset in both cases.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                MessagingActivity.start(MessageBoardActivity.this, pbEvent);
                            } else {
                                dialog.dismiss();
                            }
                            isDialogShowing = false;
                        }
                    });
        }
    }
}
