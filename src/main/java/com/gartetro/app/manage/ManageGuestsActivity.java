/*
 * Hosts the guest-management screen: a toolbar with a slide-out menu, one pager tab per RSVP
 * value, and buttons to add, email or resend to guests. The event arrives as an intent extra and
 * is given to a ManageGuestsPresenter that loads invites and families. Each pager page is a
 * ManageGuestListFragment. The fragment registers through onSubviewReady, and the activity
 * forwards it to the presenter. When loading finishes, onInvitesLoaded updates the toolbar count,
 * rebuilds the pages and rewrites each tab's title and guest count. Navigation requests from the
 * presenter are turned into activity starts here.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenterActivity;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

public class ManageGuestsActivity extends BasePresenterActivity implements ManageGuestsPresenter.View, PBManageSlideOut.ViewContract {
    /**
     * Intent extra key holding the serialized event; start writes it and onCreate reads it back.
     */
    private static final String EVENT_KEY = "eventKey";

    private ManageGuestsPresenter presenter;
    private FragmentStatePagerAdapter pagerAdapter;
    private PBManageSlideOut slideOut;
    private TabLayout tabLayout;


    /**
     * The event must be Serializable because it travels as an intent extra.
     */
    public static void start(Context context, PBEvent event) {
        Intent starter = new Intent(context, ManageGuestsActivity.class);
        starter.putExtra(EVENT_KEY, event);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open slide-out, so a second press is needed to leave the screen.
        if (slideOut.getVisibility() == View.VISIBLE) {
            slideOut.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slide-out is told to remove itself after the activity's own teardown.
        slideOut.remove();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_guests);

        Toolbar toolbar = (Toolbar) findViewById(R.id.messaging_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The event comes only from the extras that start put in, so launching this activity
        // without start leaves no event to read.
        final PBEvent event = (PBEvent) getIntent().getExtras().getSerializable(EVENT_KEY);
        TextView toolbarTitle = (TextView) findViewById(R.id.messaging_toolbar_title);
        TextView toolbarRsvpGroup = (TextView) findViewById(R.id.messaging_toolbar_rsvp_group);
        ImageView toolbarMenu = (ImageView) findViewById(R.id.messaging_toolbar_menu);

        toolbarTitle.setText("Guests");
        toolbarRsvpGroup.setVisibility(View.GONE);

        View slideoutView = findViewById(R.id.manage_add_guest_slideout);
        // The slide-out view is cast, so the layout must declare it as a PBManageSlideOut.
        slideOut = (PBManageSlideOut) slideoutView;

        //noinspection ConstantConditions
        presenter = new ManageGuestsPresenter(PBAPI.getInstance(), event);
        // The presenter is created and attached before the pager gets its adapter, so it already
        // exists when the page fragments call onSubviewReady.
        presenter.initWithView(this);
        ViewPager pager = (ViewPager) findViewById(R.id.manage_guests_pager);

        // Each page index maps to the Rsvp enum value at the same index, so the tab order and the
        // tab count follow the enum order.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ManageGuestListFragment.newInstance(PBInvite.Rsvp.values()[position]);
            }

            @Override
            public int getCount() {
                return PBInvite.Rsvp.values().length;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged replace every page. Each new fragment
                // then registers again and receives the freshly loaded list.
                return POSITION_NONE;
            }
        };
        pager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.manage_guests_tabs);
        // setupWithViewPager creates one tab per page, so getTabAt(i) in updateTabTitles lines up
        // with Rsvp.values()[i].
        tabLayout.setupWithViewPager(pager);
        // Called with an empty map, every list lookup returns null, so each tab starts with a
        // count of 0 before invites load.
        updateTabTitles(new EnumMap<PBInvite.Rsvp, List<ManageGuestCell>>(PBInvite.Rsvp.class));

        findViewById(R.id.manage_add_guests_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding guests is blocked for a cancelled event and a short toast is shown
                // instead; emailing guests is not checked this way.
                if (!event.cancelled) {
                    presenter.onAddGuestsClicked();
                } else {
                    Toast.makeText(ManageGuestsActivity.this, "This event has been cancelled.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.manage_email_guests_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onEmailGuestsClicked();
            }
        });
        findViewById(R.id.manage_resend_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!event.cancelled) {
                    presenter.onResendClicked();
                } else {
                    Toast.makeText(ManageGuestsActivity.this, "This event has been cancelled.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The slide-out receives the event, and this activity serves as both its host and its view
        // contract.
        slideOut.setup(event, this, this);
        toolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideOut.getVisibility() == View.VISIBLE) {
                    slideOut.hide();
                } else {
                    slideOut.show();
                }
            }
        });
    }

    @Override
    protected ManageGuestsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void moveToAddGuests(PBEvent event) {
        AddGuestsActivity.start(this, event);
    }

    @Override
    public void moveToGuestDetail(PBEvent event, PBInvite invite) {
        GuestDetailsActivity.start(this, event, invite);
    }

    @Override
    public void moveToEmailGuests(PBEvent event) {
        // This screen is closed before the messaging screen starts, so backing out of messaging
        // does not return here.
        finish();
        MessagingActivity.start(this, event);
    }

    @Override
    public void moveToResendInvites(PBEvent event) {
        ResendInvitesActivity.start(this, event);
    }

    /**
     * Called by each page fragment once its view exists; the presenter replies with either a
     * spinner or that tab's list.
     */
    public void onSubviewReady(PBInvite.Rsvp rsvpType, ManageGuestsPresenter.Subview subview) {
        presenter.onSubviewReady(rsvpType, subview);
    }

    public void onInviteClicked(PBInvite invite) {
        presenter.onInviteClicked(invite);
    }

    @Override
    public void onInvitesLoaded(EnumMap<PBInvite.Rsvp, List<ManageGuestCell>> filteredInvites){
        // The toolbar count is the number of cells in the ALL list, for example 12 cells gives the
        // guests title followed by "(12)".
        String guestTitle = getString(R.string.guests_title) + " (" + filteredInvites.get(PBInvite.Rsvp.ALL).size() + ")";
        ((TextView) findViewById(R.id.messaging_toolbar_title)).setText(guestTitle);
        pagerAdapter.notifyDataSetChanged();
        updateTabTitles(filteredInvites);
    }

    /**
     * A fresh custom tab view is set on every call, so the title and number are rebuilt from
     * scratch after each load.
     */
    private void updateTabTitles(EnumMap<PBInvite.Rsvp, List<ManageGuestCell>> filteredInvites) {
        for (int i=0; i < PBInvite.Rsvp.values().length; i++) {
            PBInvite.Rsvp rsvp = PBInvite.Rsvp.values()[i];
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.manage_guest_tab);
            View customView = tab.getCustomView();
            ((TextView)customView.findViewById(R.id.manage_guest_tab_title)).setText(rsvp.getTitleId());
            TextView numberText = (TextView)customView.findViewById(R.id.manage_guest_tab_number);

            List<ManageGuestCell> invitesList = filteredInvites.get(rsvp);
            int guestNumber = 0;

            // The YES, NO and UNDECIDED tabs count only cells whose own invite has that exact
            // RSVP, because a family's cells can sit in a list for another member's answer. For
            // example, a YES list of 5 cells in which 3 invites answered YES shows 3. Any other
            // tab, such as ALL, shows the plain list size.
            if (invitesList != null){
                if (rsvp == PBInvite.Rsvp.YES){
                    for (int j=0; j < invitesList.size(); j++){
                        ManageGuestCell invite = invitesList.get(j);
                        if (invite.invite.rsvp == PBInvite.Rsvp.YES){
                            guestNumber ++;
                        }
                    }
                }else if (rsvp == PBInvite.Rsvp.NO){
                    for (int j=0; j < invitesList.size(); j++){
                        ManageGuestCell invite = invitesList.get(j);
                        if (invite.invite.rsvp == PBInvite.Rsvp.NO){
                            guestNumber ++;
                        }
                    }
                }else if (rsvp == PBInvite.Rsvp.UNDECIDED){
                    for (int j=0; j < invitesList.size(); j++){
                        ManageGuestCell invite = invitesList.get(j);
                        if (invite.invite.rsvp == PBInvite.Rsvp.UNDECIDED){
                            guestNumber ++;
                        }
                    }
                }else if (invitesList != null){
                    guestNumber = invitesList.size();
                }
            }
            // The count is formatted with the device locale so its digits match the rest of the
            // interface.
            numberText.setText(String.format(Locale.getDefault(), "%d", guestNumber));
        }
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

    @Override
    public void onBack() {
        onBackPressed();
    }
}
