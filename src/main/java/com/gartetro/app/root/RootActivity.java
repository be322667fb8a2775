/*
 * Hosts the app's bottom-navigation tabs and turns launch intents, deep links and notification
 * callbacks into a tab selection, often followed by a follow-up screen. Static restart helpers
 * pack extras into an intent for this activity. onCreate reads those extras through the deep-link
 * branch when HAS_DEEP_LINK is present, and otherwise through checkArgsForRouting, which
 * onNewIntent also uses. Every route passes through selectFragment, which caches one fragment per
 * tab, updates the menu check, toolbar and title, and swaps the container under a single named
 * back-stack entry. mSelectedItem records the current tab, is saved across recreation and decides
 * what back does.
 */
package com.gartetro.app.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.onesignal.OneSignal;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteCategory;
import com.gartetro.app.browse.BrowseFragment;
import com.gartetro.app.browse.BrowseSubcategoryInvitationsFragment;
import com.gartetro.app.cards.browse.BrowseCardFragment;
import com.gartetro.app.cards.manage.ManageCardActivity;
import com.gartetro.app.favorites.FavoritesFragment;
import com.gartetro.app.invites.MyInvitesFragment;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.settings.SettingsFragment;
import com.gartetro.mobile.R;
import com.gartetro.models.NotificationController;
import com.gartetro.utils.BaseActivity;
import com.gartetro.utils.NotificationChannelService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RootActivity extends BaseActivity implements NotificationController.Linker {

    /**
     * Extra flag that sends onCreate into the destination-based routing. When it is absent the
     * plain extras routing runs instead, and when it is present but false nothing is routed.
     */
    public static final String HAS_DEEP_LINK = "com.gartetro.deeplink";
    private static final String EVENT_KEY = "event_key";
    private static final String SELECTED_ITEM = "arg_selected_item";
    /**
     * The CATEGORY_* and CARD_CATEGORY_* pairs are different keys. The deep-link card gallery
     * handling accepts either pair, and restartAndShowCardGallery writes only the CARD_ pair.
     */
    private static final String CATEGORY_ID = "com.gartetro.categoryid";
    private static final String CATEGORY_TITLE = "com.gartetro.categorytitle";
    private static final String DESTINATION_ID = "com.gartetro.destination";
    private static final String PACKAGE_ID = "com.gartetro.packageid";
    private static final String TEMPLATE_ID = "com.gartetro.templateid";
    private static final String SHOW_EVENT_DETAILS = "show_event_details";
    private static final String SHOW_COPY_EVENT_INSTRUCTIONS = "show_copy_event_instructions";
    private static final String FULL_EVENT = "event";
    private static final String MESSAGE_DESTINATION_VALUE = "manage_message_thread";
    private static final String MESSAGE_THREAD_KEY = "message_thread_key";

    private static final String CARD_CATEGORY_ID = "category_id";
    private static final String CARD_CATEGORY_TITLE = "category_title";
    private static final String CARD_DESTINATION_VALUE = "manage_card_dashboard";
    private static final String CARD_KEY = "card_key";
    private static final String CARD_GALLERY_DESTINATION = "card_gallery";
    private static final String SHOW_CARD_DETAILS = "show_card_details";


    /**
     * Tab fragments are created lazily by selectFragment and kept, so returning to a tab reuses
     * the same instance. After recreation, restoreFragmentField refills at most one of these from
     * the container.
     */
    private BottomNavigationView mBottomNav;
    private BrowseFragment mBrowseFragment = null;
    private FavoritesFragment mFavoritesFragment = null;
    private MyInvitesFragment mMyInvitesFragment = null;
    private SettingsFragment mSettingsFragment = null;
    private BrowseCardFragment mBrowseCardFragment = null;

    private PBEvent mEvent;
    /**
     * Menu resource id of the current tab, or 0 for none. selectFragment skips any request equal
     * to it, so leaving it at 0 forces the next selection to build the tab.
     */
    private int mSelectedItem;

    /**
     * Name shared by every tab transaction, so popping it inclusively removes the current tab and
     * anything pushed over it in one step.
     */
    private static final String BACK_STACK_BASE = "back_stack_base";

    /**
     * Restarts the Root Activity and shows the details of the given event.
     */
    public static void restartAndShowEventDetails(Context context, PBEvent event) {
        // Both the key and the full event are sent. checkArgsForRouting sees SHOW_EVENT_DETAILS
        // first and returns, so the EVENT_KEY route does not also open the invite by key.
        Intent intent = new Intent(context, RootActivity.class);
        intent.putExtra(EVENT_KEY, event.key);
        intent.putExtra(FULL_EVENT, event);
        intent.putExtra(SHOW_EVENT_DETAILS, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Restarts the Root Activity and shows the event with the given key.
     */
    public static void restartAndShowEvent(Context context, String eventKey) {
        // Only EVENT_KEY is set, so routing reaches linkToManageInvite, which selects My Invites
        // and then opens the invite screen.
        Intent intent = new Intent(context, RootActivity.class);
        intent.putExtra(EVENT_KEY, eventKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void restartAndShowBrowseForDesignSelection(Context context, PBEvent event) {
        // SHOW_COPY_EVENT_INSTRUCTIONS makes checkArgsForRouting show a Browse fragment built for
        // this event and return before the EVENT_KEY route can open the invite.
        Intent intent = new Intent(context, RootActivity.class);
        intent.putExtra(EVENT_KEY, event.key);
        intent.putExtra(FULL_EVENT, event);
        intent.putExtra(SHOW_COPY_EVENT_INSTRUCTIONS, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /*
     * Shorthand for restarting RootActivity and navigating to a specified
     * menu item.
     */
    public static void restartFromMenuItem(Activity activity, int menuItemId) {
        // CLEAR_TOP removes activities above an existing RootActivity in the task. The menu id
        // then reaches selectFragment through checkArgsForRouting.
        Intent intent = new Intent(activity, RootActivity.class);
        intent.putExtra(SELECTED_ITEM, menuItemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as the Activity overload, for callers that hold only a Context.
     */
    public static void restartFromMenuItem(Context context, int menuItemId) {
        Intent intent = new Intent(context, RootActivity.class);
        intent.putExtra(SELECTED_ITEM, menuItemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void restartAndShowMessageThread(Activity activity, String messageThreadKey, String inviteKey) {
        // No CLEAR_TOP here. HAS_DEEP_LINK sends a fresh onCreate to the message-thread branch,
        // which needs both EVENT_KEY and MESSAGE_THREAD_KEY.
        Intent intent = new Intent(activity, RootActivity.class);
        intent.putExtra(MESSAGE_THREAD_KEY, messageThreadKey);
        intent.putExtra(DESTINATION_ID, MESSAGE_DESTINATION_VALUE);
        intent.putExtra(EVENT_KEY, inviteKey);
        intent.putExtra(HAS_DEEP_LINK, true);
        activity.startActivity(intent);
    }

    public static void restartAndShowCardGallery(Activity activity, String categoryId, String categoryTitle) {
        // Category values go under the CARD_ keys, which the last card-gallery check in onCreate
        // reads; showCardCategory runs only when both values are non-null.
        Intent intent = new Intent(activity, RootActivity.class);
        intent.putExtra(DESTINATION_ID, CARD_GALLERY_DESTINATION);
        intent.putExtra(CARD_CATEGORY_ID, categoryId);
        intent.putExtra(CARD_CATEGORY_TITLE, categoryTitle);
        intent.putExtra(HAS_DEEP_LINK, true);
        activity.startActivity(intent);
    }

    public static void restartAndShowManageCard(Activity activity, String cardKey) {
        // No HAS_DEEP_LINK is set, so onCreate uses checkArgsForRouting, whose card route needs
        // both CARD_KEY and SHOW_CARD_DETAILS. DESTINATION_ID is not read on that path.
        Intent intent = new Intent(activity, RootActivity.class);
        intent.putExtra(CARD_KEY, cardKey);
        intent.putExtra(DESTINATION_ID, CARD_DESTINATION_VALUE);
        intent.putExtra(SHOW_CARD_DETAILS, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * Forwards activity results to the visible fragment when it is a
     * BrowseSubcategoryInvitationsFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getVisibleFragment();
        // Any other fragment type, or no visible fragment at all, gets nothing from here.
        if (fragment != null && fragment instanceof BrowseSubcategoryInvitationsFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Assumes only one fragment is visible at a time
    public Fragment getVisibleFragment() {
        // Walks the manager's fragments in list order and returns the first non-null one that is
        // visible, or null when none is.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Creates the main container activity with fragment navigation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_root);
        Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);

        mBottomNav = findViewById(R.id.navigation);
        // Labels are shown on every item, whatever the number of items.
        mBottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // Remove padding from labels of dashboard nav icons
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNav.getChildAt(0);
        // Child 0 of the navigation view is cast to the menu view, which holds one item view per
        // menu entry. An item whose largeLabel is not a TextView is left unchanged.
        for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
            View view = ((BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i)).findViewById(R.id.largeLabel);
            if (view instanceof TextView) {
                ((TextView) view).setPadding(0, 0, 0, 0);
            }
        }

        mBottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                // Returning true lets the bar mark the tapped item as selected. When routing comes
                // from code, selectFragment checks the item itself.
                selectFragment(itemId);
                return true;
            }
        });

        // Each tab transaction is the base of the back stack. When back pops it, the count drops
        // to 0 and the activity finishes instead of showing an empty container.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                if (count == 0) {
                    finish();
                }
            }
        });

        // Starts with no tab selected, so the first selectFragment call is never skipped as a
        // repeat.
        mSelectedItem = 0;

        // Initialize with browse selected if no saved instance.
        if (savedInstanceState == null) {
            selectFragment(RootMenuItemId.BROWSE);
        } else if (restoreFragmentField(getSupportFragmentManager().findFragmentById(R.id.container))) {
            // Only a tab's own fragment restores the tab; a sub-screen or the copy flow's Browse
            // leaves none selected, so the next selection builds the tab again.
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
        }

        /*
         * Look at the obtained bundle and determine if the deep linking fields are filled in.  If
         * they are then send the user to the appropriate destination.
         */
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Deep links are acted on only when the activity is created fresh. On recreation the
        // restored fragments already reflect the earlier route, and replaying would open the
        // follow-up screens again.
        if (extras != null && savedInstanceState == null) {
            if (extras.containsKey(HAS_DEEP_LINK)) {
                // The flag must be stored as a boolean, since the value is cast and unboxed here.
                if ((boolean) extras.get(HAS_DEEP_LINK)) {

                    // Fetch the destination from the notification
                    if (extras.containsKey(DESTINATION_ID)) {

                        // Each destination check below is independent rather than else-if, so
                        // every check that matches runs. A destination that matches none leaves
                        // the default Browse tab.
                        String destinationId = (String) extras.get(DESTINATION_ID);

                        // The preview destination selects Browse and then opens PreviewActivity
                        // with the category and package ids; all three ids must be present.
                        if (destinationId.equals("preview") &&
                                extras.containsKey(TEMPLATE_ID) &&
                                extras.containsKey(PACKAGE_ID) &&
                                extras.containsKey(CATEGORY_ID)) {

                            String categoryId = (String) extras.get(CATEGORY_ID);
                            String packageId = (String) extras.get(PACKAGE_ID);
                            String templateId = (String) extras.get(TEMPLATE_ID);
                            showDesignPreview(categoryId, packageId);
                        }

                        // The gallery destination goes through linkToGallery, which selects Browse
                        // and moves it to a category built from the title and id.
                        if (destinationId.equals("gallery") &&
                                extras.containsKey(CATEGORY_ID) &&
                                extras.containsKey(CATEGORY_TITLE)) {

                            String categoryId = (String) extras.get(CATEGORY_ID);
                            String categoryTitle = (String) extras.get(CATEGORY_TITLE);
                            linkToGallery(categoryTitle, categoryId);
                        }

                        // Card gallery reached through the notification keys CATEGORY_ID and
                        // CATEGORY_TITLE.
                        if (destinationId.equals(CARD_GALLERY_DESTINATION) &&
                                extras.containsKey(CATEGORY_ID) &&
                                extras.containsKey(CATEGORY_TITLE)) {

                            String categoryId = (String) extras.get(CATEGORY_ID);
                            String categoryTitle = (String) extras.get(CATEGORY_TITLE);
                            showCardCategory(categoryId, categoryTitle);
                        }

                        // Needs both keys. showMessageThread opens the invite screen and then the
                        // thread on top of it.
                        if (destinationId.equals(MESSAGE_DESTINATION_VALUE) &&
                            extras.containsKey(EVENT_KEY) &&
                            extras.containsKey(MESSAGE_THREAD_KEY)) {
                            String eventKey = (String) extras.get(EVENT_KEY);
                            String messageThread = (String) extras.get(MESSAGE_THREAD_KEY);
                            showMessageThread(eventKey, messageThread);
                        }

                        // Opens the card manager over My Invites, switched to its card tab.
                        if (destinationId.equals(CARD_DESTINATION_VALUE)&&
                                extras.containsKey(CARD_KEY)) {
                            String cardKey = (String) extras.get(CARD_KEY);
                                showCardManage(cardKey);
                        }

                        // Same destination, read through the CARD_ keys that
                        // restartAndShowCardGallery writes. Missing values are caught by the null
                        // check rather than by containsKey.
                        if (destinationId.equals(CARD_GALLERY_DESTINATION)) {
                            String categoryId = (String) extras.get(CARD_CATEGORY_ID);
                            String categoryTitle =  (String) extras.get(CARD_CATEGORY_TITLE);

                            if (categoryId != null && categoryTitle != null) {
                                showCardCategory(categoryId, categoryTitle);
                            }
                        }
                    }
                }
            } else {
                // Without HAS_DEEP_LINK the plain extras routing applies, the same routing
                // onNewIntent uses.
                checkArgsForRouting(intent);
            }
        }

        // On API 24 and higher, notification channels are created before any pending notification
        // is processed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationChannelService.createNotificationChannelsForPB(this);
        }

        // The activity is passed as the Linker, so a pending notification is routed through this
        // activity's link methods.
        NotificationController.getInstance().processPendingNotification(this);
        // Called each time onCreate runs; whether a prompt actually appears is decided by the SDK.
        OneSignal.promptForPushNotifications();
    }

    /**
     * Adopts a restored container fragment into its tab field and reports whether it was a tab
     * fragment. A BrowseFragment that carries arguments returns false, so it is not taken for the
     * Browse tab; null or any other fragment also returns false.
     */
    private boolean restoreFragmentField(Fragment restored) {
        if (restored instanceof BrowseFragment && restored.getArguments() == null) {
            mBrowseFragment = (BrowseFragment) restored;
        } else if (restored instanceof FavoritesFragment) {
            mFavoritesFragment = (FavoritesFragment) restored;
        } else if (restored instanceof MyInvitesFragment) {
            mMyInvitesFragment = (MyInvitesFragment) restored;
        } else if (restored instanceof SettingsFragment) {
            mSettingsFragment = (SettingsFragment) restored;
        } else if (restored instanceof BrowseCardFragment) {
            mBrowseCardFragment = (BrowseCardFragment) restored;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when the running instance receives the intent. Only the plain extras routes
        // apply here, not the DESTINATION_ID branch.
        checkArgsForRouting(intent);
    }

    private void checkArgsForRouting(Intent intent) {
        // Order matters: a menu id is applied first, then event details or copy instructions end
        // routing, so their EVENT_KEY is not also used. For example, restartAndShowEventDetails
        // sets EVENT_KEY, FULL_EVENT and SHOW_EVENT_DETAILS, and only My Invites plus the details
        // screen open.
        if (intent.hasExtra(SELECTED_ITEM)) {
            int selectedItem = intent.getIntExtra(SELECTED_ITEM, RootMenuItemId.BROWSE);
            selectFragment(selectedItem);
        }

        if (intent.hasExtra(SHOW_EVENT_DETAILS)) {
            // The event comes from the serialized extra; it is not looked up again by key.
            PBEvent event = (PBEvent) intent.getSerializableExtra(FULL_EVENT);
            showManageInviteAndEventDetails(event);
            return;
        }

        if (intent.hasExtra(SHOW_COPY_EVENT_INSTRUCTIONS)) {
            PBEvent event = (PBEvent) intent.getSerializableExtra(FULL_EVENT);
            selectBrowseFragmentWithEvent(event);
            return;
        }

        if (intent.hasExtra(EVENT_KEY)) {
            String eventKey = intent.getStringExtra(EVENT_KEY);
            linkToManageInvite(eventKey);
        }

        // Both extras are required, so a CARD_KEY on its own does nothing here.
        if (intent.hasExtra(CARD_KEY) && intent.hasExtra(SHOW_CARD_DETAILS)) {
                String cardKey = intent.getStringExtra(CARD_KEY);
                showCardManage(cardKey);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persist the selected item so it can be retrieved when re-creating the view.
        outState.putInt(SELECTED_ITEM, mSelectedItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Browse and Cards are top-level tabs: back pops their base entry and the back-stack
        // listener finishes the activity. From any other tab, back returns to Browse first, so
        // Favorites, then back, shows Browse, and a second back exits.
        if (mSelectedItem == RootMenuItemId.BROWSE || mSelectedItem == RootMenuItemId.CARDS) {
            super.onBackPressed();
            return;
        }

        selectFragment(RootMenuItemId.BROWSE);
    }


    /**
     * Lets fragments change tab through the same path as a tap.
     */
    public void navigateToHome() {
        selectFragment(RootMenuItemId.BROWSE);
    }

    public void navigateToCards() {
        selectFragment(RootMenuItemId.CARDS);
    }

    private void selectFragment(int itemId) {
        // Selecting the current tab again leaves the existing fragment and back stack untouched.
        if (itemId == mSelectedItem) {
            return;
        }

        Fragment fragment = null;

        // Each case creates its fragment once and reuses it afterwards. An id outside these cases
        // leaves fragment null, so the container is not replaced.
        switch (itemId) {
            case RootMenuItemId.CARDS:
                if (mBrowseCardFragment == null) {
                    mBrowseCardFragment = BrowseCardFragment.Companion.newInstance();
                }

                fragment = mBrowseCardFragment;
                break;
            case RootMenuItemId.BROWSE:
                if (mBrowseFragment == null) {
                    mBrowseFragment = new BrowseFragment();
                }
                fragment = mBrowseFragment;
                break;
            case RootMenuItemId.FAVORITES:
                if (mFavoritesFragment == null) {
                    mFavoritesFragment = new FavoritesFragment();
                }

                fragment = mFavoritesFragment;
                break;
            case RootMenuItemId.MY_INVITES:
                if (mMyInvitesFragment == null) {
                    mMyInvitesFragment = new MyInvitesFragment();
                }

                fragment = mMyInvitesFragment;
                break;
            case RootMenuItemId.ACCOUNT:
                if (mSettingsFragment == null) {
                    mSettingsFragment = new SettingsFragment();
                }

                fragment = mSettingsFragment;
                break;
        }

        // Set before the title and transaction so that onBackPressed and onSaveInstanceState see
        // the new tab.
        mSelectedItem = itemId;

        // Highlight the corresponding menu item.
        Menu menu = mBottomNav.getMenu();
        // Keeps the bar in step when the selection comes from code rather than a tap.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == itemId) {
                menuItem.setChecked(true);
            }
        }

        // setCardToolbar may have hidden the toolbar; each selection shows it again.
        resetToolbar();

        // Set title
        if (mSelectedItem == RootMenuItemId.CARDS) {
            // Cards gets a fixed title; every other tab uses its menu item title.
            setTitle("Digital Greeting Cards");
        } else {
            setTitle(menu.findItem(itemId).getTitle());
        }

        if (fragment != null) {
            // Remove anything on the stack when navigating on the root fragments.
            getSupportFragmentManager().popBackStack(BACK_STACK_BASE, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // Replace the fragment and add it to the back stack, so back press navigates to it.  Previous entry already removed
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment's current tag is reused; a freshly created tab fragment has none.
            transaction.replace(R.id.container, fragment, fragment.getTag());
            // Because the previous base entry was just popped, the stack now holds a single entry
            // for this tab.
            transaction.addToBackStack(BACK_STACK_BASE);
            transaction.commit();
        }
    }

    /**
     * Follows the same steps as selectFragment for Browse, but with a one-off fragment for the
     * event instead of the cached mBrowseFragment, and with no repeat check.
     */
    private void selectBrowseFragmentWithEvent(PBEvent event) {

        Fragment fragment = null;
        // This always builds a new BrowseFragment for the event; the Browse tab keeps its own, so
        // selecting Browse again makes new events.
        fragment = BrowseFragment.newInstance(event);
        // Marking Browse as current makes back from here pop the stack and finish, as it does on
        // the Browse tab.
        mSelectedItem = R.id.menu_browse;

        // Highlight the corresponding menu item.
        Menu menu = mBottomNav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.menu_browse) {
                menuItem.setChecked(true);
            }
        }

        resetToolbar();

        // Set title
        setTitle(menu.findItem(R.id.menu_browse).getTitle());

        if (fragment != null) {
            // Remove anything on the stack when navigating on the root fragments.
            getSupportFragmentManager().popBackStack(BACK_STACK_BASE, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // Replace the fragment and add it to the back stack, so back press navigates to it.  Previous entry already removed
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, fragment.getTag());
            transaction.addToBackStack(BACK_STACK_BASE);
            transaction.commit();
        }

    }

    @Override
    public void linkToManageInvite(String eventKey) {
        // The tab switch comes first, so the invite screen opens over My Invites.
        selectFragment(RootMenuItemId.MY_INVITES);
        ManageInviteActivity.start(this, eventKey);
    }

    public void showCardManage(String cardKey) {
        selectFragment(RootMenuItemId.MY_INVITES);
        ManageCardActivity.start(this, cardKey);
        // selectFragment has created the My Invites fragment by this point, so the card tab can be
        // chosen on it.
        mMyInvitesFragment.selectCardTab();

    }

    public void showCardCategory(String categoryId, String categoryTitle) {
        selectFragment(RootMenuItemId.CARDS);
        // The preceding selection sets up the cards fragment, which is then moved to the featured
        // category.
        mBrowseCardFragment.moveToFeaturedCardCategory(categoryId, categoryTitle);

    }

    public void showManageInviteAndEventDetails(PBEvent event) {
        selectFragment(RootMenuItemId.MY_INVITES);
        // The full event and the true flag are both passed to ManageInviteActivity.
        ManageInviteActivity.start(this, event, true);
    }

    @Override
    public void linkToGallery(String categoryTitle, String categoryId) {
        selectFragment(RootMenuItemId.BROWSE);
        // The category object is built from only the title and id carried by the link.
        PBInviteCategory category = new PBInviteCategory();
        category.title = categoryTitle;
        category.id = categoryId;
        mBrowseFragment.moveToFeaturedCategory(category);
    }

    @Override
    public void linkToCardGallery(String categoryTitle, String categoryId) {
        // The parameter order differs: the Linker passes the title then the id, while
        // showCardCategory takes the id then the title.
        showCardCategory(categoryId, categoryTitle);
    }


    public void showDesignPreview(String categoryId, String packageId) {
        selectFragment(RootMenuItemId.BROWSE);
        // The preview opens over Browse with the category and package ids.
        PreviewActivity.start(this, categoryId, packageId);
    }

    /**
     * Hides the shared toolbar. It stays hidden until resetToolbar, which every tab selection
     * calls.
     */
    public void setCardToolbar() {
        Toolbar toolbar = findViewById(R.id.default_toolbar);
        toolbar.setVisibility(View.GONE);
    }

    public void resetToolbar() {
        Toolbar toolbar = findViewById(R.id.default_toolbar);
        toolbar.setVisibility(View.VISIBLE);
    }

    public void showMessageThread(String eventKey, String threadId) {
        selectFragment(RootMenuItemId.MY_INVITES);
        // restart runs before the messaging start, so the thread screen is the later launch and
        // opens over the invite screen.
        ManageInviteActivity.restart(this, eventKey);
        MessagingActivity.startWithThread(this, eventKey, threadId);
    }

    /**
     * The tab ids are the bottom menu's resource ids, so MenuItem.getItemId values and saved
     * mSelectedItem values compare directly. SOURCE retention keeps the annotation for lint checks
     * only.
     */
    @IntDef({RootMenuItemId.BROWSE,
            RootMenuItemId.FAVORITES,
            RootMenuItemId.MY_INVITES,
            RootMenuItemId.CARDS,
            RootMenuItemId.ACCOUNT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMenuItemId {
        int BROWSE = R.id.menu_browse;
        int FAVORITES = R.id.menu_favorites;
        int MY_INVITES = R.id.menu_myinvites;
        int CARDS = R.id.menu_cards;
        int ACCOUNT = R.id.menu_account;
    }

}
