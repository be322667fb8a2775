/*
 * Hosts the resend-invites screen: a RecyclerView of selectable send options and a send button,
 * both of which pass user input to ResendInvitesPresenter. The presenter gets the event from the
 * intent, fills the list through setGroupsListItems and setGroupsListItem, and closes the screen
 * through goBack. The list and button are set up before the presenter is attached, so the adapter
 * already exists when the first callback from initWithView reaches it.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.Selectable;
import com.gartetro.view.IndexedOnItemClickListener;

import java.util.List;

public class ResendInvitesActivity extends BasePresenterActivity implements ResendInvitesPresenter.View {

    private static final String KEY_EVENT = "event";

    private ResendInvitesPresenter presenter;

    private SendOptionAdapter adapter;

    public static void start(Context context, PBEvent event) {
        Intent intent = new Intent(context, ResendInvitesActivity.class);
        intent.putExtra(KEY_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resend_invites);

        Toolbar toolbar = (Toolbar) findViewById(R.id.default_toolbar);
        toolbar.setTitle(R.string.title_activity_resend_invites);
        setSupportActionBar(toolbar);

        // Read with getSerializableExtra under the same key that start uses.
        PBEvent event = (PBEvent) getIntent().getSerializableExtra(KEY_EVENT);

        // Must run before initWithView, because a list callback from the presenter reads the
        // adapter field.
        configureGroupsList();
        configureSendButton();

        presenter = new ResendInvitesPresenter(PBAPI.getInstance(), event);
        presenter.initWithView(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setGroupsListItem(int position, Selectable<SendOption> selectable) {
        // Replaces the row at the position the presenter gives and leaves the rest of the list
        // unchanged.
        adapter.setItem(position, selectable);
    }

    @Override
    public void setGroupsListItems(List<Selectable<SendOption>> items) {
        adapter.setItems(items);
    }

    @Override
    public void goBack() {
        finish();
    }

    private void configureGroupsList() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.resend_invites_recyclerview);
        adapter = new SendOptionAdapter(new IndexedOnItemClickListener<Selectable<SendOption>>() {
            @Override
            public void onItemClick(Selectable<SendOption> item, int position) {
                // A null item is ignored, so the presenter only receives real options.
                if (item == null) {
                    return;
                }
                presenter.onSendOptionClick(position, item);
            }
        });
        rv.setAdapter(adapter);

        DividerItemDecoration idi = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Uses this drawable as the divider between rows instead of the default one.
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.list_divider_pb_white_two);
        idi.setDrawable(divider);
        rv.addItemDecoration(idi);
    }

    private void configureSendButton() {
        Button sendButton = (Button) findViewById(R.id.resend_invites_button_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSendClick();
            }
        });
    }

}
