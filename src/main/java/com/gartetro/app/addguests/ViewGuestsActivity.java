/*
 * Shows the guests of one event in two tabs, unsent and sent, and hands the possibly changed event
 * back to the activity that started it. The event arrives as a serializable extra and the
 * presenter is built on it. Each tab fragment finds that presenter through getPresenter. Edits
 * open EditInviteActivity for a result, and that result is passed into the presenter. The
 * presenter calls setReturnEvent, which sets the result intent that getEventFromResult reads on
 * the caller's side.
 */
package com.gartetro.app.addguests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenterActivity;

/**
 * The activity that lists all invites for a given event.
 */
public class ViewGuestsActivity extends BasePresenterActivity implements ViewGuestsPresenter.View {

    /**
     * The same key carries the incoming event and the returned one, so getEventFromResult can read
     * the result.
     */
    private static final String KEY_EVENT = "event";
    /**
     * Identifies edit results in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_INVITE = 1;
    private static final String KEY_INITIAL_PAGE = "initial_page";
    /**
     * One page for each Page value.
     */
    private static final int PAGE_COUNT = 2;

    /** The possible pages inside this flow */
    @IntDef(value = {Page.UNSENT, Page.SENT})
    public @interface Page {
        int UNSENT = 0;
        int SENT = 1;
    }

    // started for a result so the updated event is handed back to the caller
    public static void startForResult(Activity activity, PBEvent event, @Page int initialPage, int requestId) {
        Intent intent = new Intent(activity, ViewGuestsActivity.class);
        intent.putExtra(KEY_EVENT, event);
        intent.putExtra(KEY_INITIAL_PAGE, initialPage);
        activity.startActivityForResult(intent, requestId);
    }

    @Nullable
    public static PBEvent getEventFromResult(Intent data) {
        // Returns null when the result has no data.
        if (data != null) {
            return (PBEvent) data.getSerializableExtra(KEY_EVENT);
        }
        return null;
    }

    private ViewGuestsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_guests);

        Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.title_activity_view_guests);

        PBEvent event = (PBEvent) getIntent().getSerializableExtra(KEY_EVENT);
        // Falls back to the unsent page (0) when no initial page was given.
        int initialPage = getIntent().getIntExtra(KEY_INITIAL_PAGE, 0);
        
        // The presenter must exist before the pager creates its fragments. Their onCreateView
        // fetches it through getPresenter, and while it is still null the page would not register.
        presenter = new ViewGuestsPresenter(PBAPI.getInstance(), event);
        presenter.initWithView(this);
        
        ViewPager viewPager = findViewById(R.id.view_guests_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Position 1 is the sent page, and every other position is unsent.
                return ViewGuestsPageFragment.newInstance(i == 1);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case Page.UNSENT: return getString(R.string.view_guests_tab_unsent);
                    case Page.SENT: return getString(R.string.view_guests_tab_sent);

                    default: return "";
                }
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        // The start page is selected before the tabs are linked, so the tabs open on it.
        viewPager.setCurrentItem(initialPage);

        TabLayout tabLayout = findViewById(R.id.view_guests_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled edits are ignored.
        if (requestCode == REQUEST_CODE_EDIT_INVITE && resultCode == RESULT_OK) {
            // An index of -1 means the edited invite was new, and the presenter appends it.
            int index = EditInviteActivity.getInviteIndexFromResult(data);
            PBInvite invite = EditInviteActivity.getInviteFromResult(data);
            presenter.onEditInviteResult(index, invite);
        }
    }

    @Override
    protected ViewGuestsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void moveToEditPage(PBInvite invite, PBEvent event) {
        // Guests opened from this list are always edited in EDIT mode.
        EditInviteActivity.startForResult(ViewGuestsActivity.this, invite,
                event, EditInvitePresenter.Mode.EDIT, REQUEST_CODE_EDIT_INVITE);
    }

    @Override
    public void setReturnEvent(PBEvent event) {
        Intent intent = new Intent();
        intent.putExtra(KEY_EVENT, event);
        // Each call replaces the previous result, so the caller receives the latest event sent
        // here.
        setResult(RESULT_OK, intent);
    }
}
