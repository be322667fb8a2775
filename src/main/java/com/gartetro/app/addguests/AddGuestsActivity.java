/*
 * Hosts the Add Guests screen as the passive view of an AddGuestsPresenter. The event arrives as a
 * Serializable extra, and onCreate wires the buttons, list, spinner and search field to presenter
 * callbacks before the presenter is built. The presenter then drives the screen back through the
 * View interface methods, many of which post their work to the UI thread. Results from the
 * permission, guest list, new contact and review screens return through onActivityResult, keyed by
 * the REQUEST_ codes. A contact picked in the system contacts app instead returns through an
 * activity result launcher and is turned into a PBContact before reaching the presenter.
 */
package com.gartetro.app.addguests;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBContact;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.AppController;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.review.ReviewAndSendActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.gartetro.models.ContactsManager;
import com.gartetro.gartetro.databinding.ActivityAddGuestsBinding;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.Selectable;
import com.gartetro.utils.StringUtil;
import com.gartetro.view.IndexedOnItemClickListener;
import com.gartetro.view.LinearLayoutManWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the Add Guests screen.
 */
public class AddGuestsActivity extends BasePresenterActivity implements AddGuestsPresenter.View {
    /**
     * Extra key under which the PBEvent travels both into this activity and back out in its
     * result; start, startForResult, setReturnEvent and getEventFromResult all use it.
     */
    private final static String EVENT_ID = "com.gartetro.event";

    /**
     * Assigned near the end of onCreate, after the configure calls; the listeners those calls
     * install read this field when they fire instead of capturing a value at setup.
     */
    private AddGuestsPresenter presenter;
    private AddGuestsAdapter adapter;

    private ActivityAddGuestsBinding binding;

    /**
     * Request codes matched in onActivityResult; the two permission codes share one branch.
     */
    private static final int REQUEST_CONTACTS_PERMISSION = 1;
    private static final int REQUEST_VIEW_GUESTS = 2;
    private static final int REQUEST_NEW_CONTACT = 3;
    private static final int REQUEST_REVIEW_AND_SEND = 4;
    private static final int REQUEST_SYSTEM_CONTACT_PERMISSION = 5;

    /**
     * Duration in milliseconds of the layout transition run when search mode starts or ends and
     * when the empty search views toggle.
     */
    private static final int AUTO_TRANSITION_DURATION = 100;

    private Transition transition;
    /**
     * Filled by configureSearchViews with the list header and spinner frame; enterSearchMode hides
     * these and exitSearchMode shows them again.
     */
    private final List<View> viewsThatDisappearOnSearch = new ArrayList<>();

    private ArrayAdapter<String> spinnerAdapter;
    private View inViewProgress;

    /**
     * Launcher for the system contact picker. It is registered in onCreate because
     * registerForActivityResult has to be called before the activity is started.
     */
    private ActivityResultLauncher<Intent> launchSomeActivity;

    @Override
    public void onBackPressed() {
        // Lets the presenter react to the back press before the default handling runs.
        if(presenter != null) {
            presenter.backPressed();
        }
        super.onBackPressed();
    }

    /**
     * Method that creates an intent with the given event and starts it.
     * @param context calling context to start the activity from
     * @param event event for which we are viewing and adding guests
     */
    public static void start(Context context, PBEvent event) {
        Intent intent = new Intent(context, AddGuestsActivity.class);
        intent.putExtra(EVENT_ID, event);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that want the edited event back; they read it from their own
     * onActivityResult with getEventFromResult.
     */
    public static void startForResult(Activity activity, PBEvent event, int requestCode) {
        Intent intent = new Intent(activity, AddGuestsActivity.class);
        intent.putExtra(EVENT_ID, event);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddGuestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_add_guests);

        Bundle intentExtras = getIntent().getExtras();
        // Requires the launching intent to carry extras; start and startForResult always put the
        // event there under EVENT_ID.
        PBEvent event = (PBEvent) intentExtras.getSerializable(EVENT_ID);

        // Views and adapters are set up before the presenter exists because initWithView may call
        // View methods at once, such as setContactCategories, which needs spinnerAdapter to be
        // created already.
        configureHeader();
        configureEmptyView();
        configureChooseFromContactsButton();
        configureTransition();
        configureRecyclerView();
        configureSpinner();
        configureButtons();
        configureSearchViews();

        // The StringProvider lets the presenter fetch localized category titles without holding a
        // Context.
        this.presenter = new AddGuestsPresenter(PBAPI.getInstance(), event,
                AppController.getInstance().getContactsManager(),
            new AddGuestsPresenter.StringProvider() {
                @Override
                public String getGartetroCategoryTitle() {
                    return getString(R.string.add_guests_category_gartetro);
                }

                @Override
                public String getPhoneCategoryTitle() {
                    return getString(R.string.add_guests_category_contacts);
                }
        });
        presenter.initWithView(this);

        launchSomeActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            contactPicked(data);
                        }
                    }
                });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Opens the system contact picker. The chosen contact's URI comes back to the launcher
     * callback registered in onCreate, which passes it to contactPicked only on RESULT_OK.
     */
    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        launchSomeActivity.launch(intent);
    }

    /**
     * Reads the picked contact's id and display name, then queries the phone and email data tables
     * for rows with that id and builds a PBContact. When several rows exist, the loops keep only
     * the last number and the last email read. An empty string means none was found, so that field
     * on the contact is left unset. Any exception is printed and dropped, and the finally block
     * closes whichever cursors were opened.
     */
    private void contactPicked(Intent intent) {

        Cursor cursor = null;
        Cursor phoneCur = null;
        Cursor emailCur = null;
        try {
            String email = "";
            String phone = "";
            ContentResolver cr = getContentResolver();
            // intent.getData() is the contact URI returned by the picker; moveToFirst positions
            // the cursor on its first row before the columns are read.
            cursor = cr.query(intent.getData(), null, null, null, null);
            cursor.moveToFirst();
            String contactId =  cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            // The contact id is bound through the ? placeholder rather than concatenated into the
            // selection.
            phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            while (phoneCur.moveToNext()) {
                phone = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phoneCur.close();

            emailCur = cr.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                    new String[] { contactId }, null);
            while (emailCur.moveToNext()) {
                email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }
            emailCur.close();

            PBContact contact = new PBContact();
            contact.name = name;
            if(!StringUtil.isNullOrEmpty(email)) {
                contact.email = email;
            }
            if(!StringUtil.isNullOrEmpty(phone)) {
                contact.sms = phone;
            }

            // A contact with more than one method goes to a dialog so the user picks which one to
            // invite with. Otherwise the email, then the phone number, is each passed to the
            // presenter if it is set.
            if(contact.hasMultipleContactMethods()) {
                showSmsEmailChoiceAlert(contact);
            }
            else {
                if(!StringUtil.isNullOrEmpty(contact.email) && contact.email != null) {
                    presenter.onContactChoice(contact, contact.email);
                }
                if(!StringUtil.isNullOrEmpty(contact.sms) && contact.sms != null) {
                    presenter.onContactChoice(contact, contact.sms);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (phoneCur != null) {
                phoneCur.close();
            }
            if (emailCur != null) {
                emailCur.close();
            }
        }
    }

    /**
     * Lists the email before the phone number, so for a contact with both, index 0 is the email
     * and index 1 the number, and the checked index of 1 preselects the number. Tapping an entry
     * sends that string to the presenter and closes the dialog; touches outside the dialog do not
     * dismiss it.
     */
    private void showSmsEmailChoiceAlert(PBContact contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose contact method");

        List<String> tempList = new ArrayList<>();
        if(!StringUtil.isNullOrEmpty(contact.email)) {
            tempList.add(contact.email);
        }
        if(!StringUtil.isNullOrEmpty(contact.sms)) {
            tempList.add(contact.sms);
        }
        final String[] realItems = tempList.toArray(new String[0]);

        builder.setSingleChoiceItems(realItems, 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped entry's position in realItems.
                String userSelection = realItems[which];
                presenter.onContactChoice(contact, userSelection);
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Routes results of screens started with startActivityForResult; the contact picker's result
     * goes to the launcher callback instead. Both permission codes make the presenter recheck
     * permission whatever the resultCode is. The other branches act only when the result helper
     * returns a non-null value, so a screen closed without a result leaves the presenter
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CONTACTS_PERMISSION:
            case REQUEST_SYSTEM_CONTACT_PERMISSION:
                presenter.onReturnedFromPermissionScreen();
                break;
            case REQUEST_VIEW_GUESTS:
                PBEvent viewGuestsEvent = ViewGuestsActivity.getEventFromResult(data);
                if(viewGuestsEvent != null) {
                    presenter.onReturnedFromViewGuestsOrReviewScreen(viewGuestsEvent);
                }
                break;
            case REQUEST_NEW_CONTACT:
                PBInvite invite = EditInviteActivity.getInviteFromResult(data);
                if(invite != null) {
                    presenter.onReturnedFromNewContactScreen(invite);
                }
                break;
            case REQUEST_REVIEW_AND_SEND:
                PBEvent reviewEvent = ReviewAndSendActivity.getEventFromResult(data);
                if(reviewEvent != null) {
                    presenter.onReturnedFromViewGuestsOrReviewScreen(reviewEvent);
                }
                break;
        }
    }

    /**
     * Static helper method to convert the result of this activity into an event.
     * @param data data to convert
     * @return event if it was passed back, null otherwise
     */
    public static PBEvent getEventFromResult(Intent data) {
        // A cancelled result can arrive with null data, which yields null here.
        if(data != null) {
            return (PBEvent) data.getSerializableExtra(EVENT_ID);
        }
        else {
            return null;
        }
    }

    /**
     * Replaces the spinner entries in order, so spinner position n maps to entry n of
     * contactCategories. Unlike most View methods here, it does not post to the UI thread, so it
     * has to be called on the main thread.
     */
    @Override
    public void setContactCategories(List<String> contactCategories) {
        spinnerAdapter.clear();
        spinnerAdapter.addAll(contactCategories);
    }

    @Override
    public void showContacts(final List<Selectable<PBContact>> contacts) {
        // runOnUiThread runs the work at once when already on the main thread, and otherwise
        // queues it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(contacts);
            }
        });
    }

    @Override
    public void updateContactAtRow(final int row, final Selectable<PBContact> contact) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // row is an adapter position like the one passed to presenter.onContactClick.
                adapter.setItem(row, contact);
            }
        });
    }

    @Override
    public void setSelectedContactsCount(int selectedContactsCount) {
        // Example: with 3 selected, the button shows the plural string for quantity 3 with 3
        // filled in; at 0 or below it falls back to the plain continue label.
        if(selectedContactsCount > 0) {
            binding.buttonAddGuestsContinue.setText(
                    getResources().getQuantityString(R.plurals.add_guests_continue_button,
                            selectedContactsCount, selectedContactsCount));
        }
        else {
            binding.buttonAddGuestsContinue.setText(R.string.button_continue);
        }
    }

    @Override
    public void setInviteCounts(int unsentInviteCount, int sentInviteCount) {
        binding.addGuestsUnsentCounter.setText(String.valueOf(unsentInviteCount));
        binding.addGuestsSentCounter.setText(String.valueOf(sentInviteCount));
    }

    @Override
    public void setShowingPastEvent(final boolean showingPastEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A past event lists its previous guests, so the header text switches to match.
                binding.addGuestsListHeader.setText(
                        showingPastEvent ? R.string.add_guests_divider_previous_guests : R.string.add_guests_divider_all_contacts);
            }
        });
    }

    /**
     * Loading runs through this activity's LoaderManager, so the load is tied to this activity's
     * lifecycle.
     */
    @Override
    public void requestContactsLoad(ContactsManager contactsManager, ContactsManager.OnContactsLoadedListener listener) {
        contactsManager.loadContactsWithEmailsAndPhoneNumbers(LoaderManager.getInstance(this), listener);
    }

    @Override
    public void showShareSheet(PBEvent publishedEvent) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, publishedEvent.sharingURL());
        sharingIntent.setType("text/plain");

        // The URL is both the shared text and the chooser title; the chooser opens only when a URL
        // exists.
        if(publishedEvent.sharingURL() != null) {
            startActivity(Intent.createChooser(sharingIntent, publishedEvent.sharingURL()));
        }
    }

    @Override
    public void moveToReviewAndSend(PBEvent event) {
        ReviewAndSendActivity.startForResult(this, event, REQUEST_REVIEW_AND_SEND);
    }

    @Override
    public void moveToViewGuests(PBEvent event, int initialPage) {
        ViewGuestsActivity.startForResult(this, event, initialPage, REQUEST_VIEW_GUESTS);
    }

    @Override
    public void moveToNewContact(PBInvite contact, PBEvent event) {
        EditInviteActivity.startForResult(this, contact, event, 1, REQUEST_NEW_CONTACT);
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
    public void moveToSystemPermissionSettings() {
        // Opens this app's system details page, where the user can change its permissions. Coming
        // back lands in onActivityResult under REQUEST_SYSTEM_CONTACT_PERMISSION so the presenter
        // can recheck.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);

        startActivityForResult(intent, REQUEST_SYSTEM_CONTACT_PERMISSION);
    }

    @Override
    public void moveToContactsPermissionRequest() {
        ContactsPermissionActivity.startForResult(AddGuestsActivity.this, REQUEST_CONTACTS_PERMISSION);
    }

    /**
     * Only sets the result: the event reaches the caller when this activity finishes, and the
     * caller reads it through getEventFromResult. A later call replaces the earlier result.
     */
    @Override
    public void setReturnEvent(PBEvent event) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EVENT_ID, event);
        setResult(Activity.RESULT_OK,returnIntent);
    }

    @Override
    public void popToRootActivity(String journeyId) {
        RootActivity.restartAndShowEvent(this, journeyId);
    }

    @Override
    public void showInViewProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inViewProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideInViewProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inViewProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void hideEmptyView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.addGuestsEmptyText.setVisibility(View.GONE);
                binding.addGuestsEmptyButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The list is hidden with INVISIBLE, not GONE, so it keeps its space in the layout.
     * hideEmptyView only hides the text and button and leaves the list's visibility to calls such
     * as hideChooseContactView.
     */
    @Override
    public void showEmptyView(final int emptyTextResId, final int buttonResId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.addGuestsEmptyText.setText(emptyTextResId);
                binding.addGuestsEmptyButton.setText(buttonResId);
                binding.addGuestsEmptyText.setVisibility(View.VISIBLE);
                binding.addGuestsEmptyButton.setVisibility(View.VISIBLE);
                binding.addGuestsRecyclerview.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Swaps the list for the choose-from-contacts prompt; hideChooseContactView reverses each of
     * these three visibilities.
     */
    @Override
    public void showChooseContactView() {
        runOnUiThread(() -> {
            binding.addGuestsRecyclerview.setVisibility(View.INVISIBLE);
            binding.addGuestsChooseFromContactsText.setVisibility(View.VISIBLE);
            binding.addGuestsChooseFromContactsButton.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideChooseContactView() {
        runOnUiThread(() -> {
            binding.addGuestsRecyclerview.setVisibility(View.VISIBLE);
            binding.addGuestsChooseFromContactsText.setVisibility(View.INVISIBLE);
            binding.addGuestsChooseFromContactsButton.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void setClearButtonVisible(boolean visible) {

    }

    @Override
    public void setSelectAllButtonVisible(boolean visible) {

    }

    @Override
    public boolean hasDeniedContactsPermission(ContactsManager contactsManager) {
        return contactsManager.hasDeniedPermission(this);
    }

    /**
     * beginDelayedTransition has to come before the visibility changes so it records the start
     * state and animates to the new one. RecyclerView children are excluded by
     * configureTransition.
     */
    @Override
    public void enterSearchMode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(binding.container, transition);

                for(View view : viewsThatDisappearOnSearch) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void exitSearchMode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(binding.container, transition);

                for(View view : viewsThatDisappearOnSearch) {
                    view.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Uses the same transition, so the empty search text and button animate in or out together.
     */
    @Override
    public void setEmptySearchViewVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(binding.container, transition);

                binding.addGuestsEmptySearchText.setVisibility( visible ? View.VISIBLE : View.GONE);
                binding.addGuestsEmptySearchButton.setVisibility( visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Passes the filtered results to adapter.updateItems, not the setItems call that showContacts
     * uses for a full list.
     */
    @Override
    public void updateSearchResults(final List<Selectable<PBContact>> contacts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateItems(contacts);
            }
        });
    }

    @Override
    public void clearSearchQuery() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting empty text fires afterTextChanged, so the presenter also receives an
                // empty query through onSearchQueryInput.
                binding.addGuestsInputEdittext.setText("");
            }
        });
    }

    /**
     * excludeChildren with true skips the children of any RecyclerView, so list rows are not
     * animated while the surrounding views change.
     */
    private void configureTransition() {
        transition = new AutoTransition()
                .setDuration(AUTO_TRANSITION_DURATION)
                .excludeChildren(RecyclerView.class, true);
    }

    /**
     * Each header button only forwards to a presenter call; the presenter decides what opens.
     */
    private void configureHeader() {
        binding.addGuestsViewGuestListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewGuestListClick();
            }
        });

        binding.addGuestsUnsentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewUnsentClick();
            }
        });

        binding.addGuestsSentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewSentClick();
            }
        });

        binding.addGuestsAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddGuestClick();
            }
        });
    }

    private void configureEmptyView () {
        binding.addGuestsEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEmptyButtonClick();
            }
        });
    }

    private void configureChooseFromContactsButton() {
        binding.addGuestsChooseFromContactsText.setText(R.string.add_guests_choose_from_contacts);
        binding.addGuestsChooseFromContactsButton.setText("Choose From Contacts");
        binding.addGuestsChooseFromContactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });
    }

    private void configureRecyclerView() {
        binding.addGuestsRecyclerview.setLayoutManager(new LinearLayoutManWrapper(this, LinearLayoutManager.VERTICAL, false));
        // The listener passes both the item and its position, so the presenter can address the
        // same row later through updateContactAtRow.
        this.adapter = new AddGuestsAdapter(new IndexedOnItemClickListener<Selectable<PBContact>>() {

            @Override
            public void onItemClick(Selectable<PBContact> item, int pos) {
                presenter.onContactClick(item, pos);
            }
        });
        binding.addGuestsRecyclerview.setAdapter(adapter);
    }

    private void configureSpinner() {
        Spinner spinner =  findViewById(R.id.add_guests_spinner);
        this.spinnerAdapter =  new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        spinner.setAdapter(spinnerAdapter);

        // The selected spinner index goes to the presenter as a page number, in the order set by
        // setContactCategories.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onPageSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void configureButtons() {
        binding.buttonAddGuestsContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinueClick();
            }
        });
    }

    private void configureSearchViews() {
        viewsThatDisappearOnSearch.add(findViewById(R.id.add_guests_list_header));
        viewsThatDisappearOnSearch.add(findViewById(R.id.add_guests_spinner_frame));

        // The empty search button reuses the add guest action of the header's add button.
        binding.addGuestsEmptySearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddGuestClick();
            }
        });

        // Starts hidden; showInViewProgress and hideInViewProgress toggle it later.
        this.inViewProgress = findViewById(R.id.in_view_progress);
        inViewProgress.setVisibility(View.GONE);

        binding.addGuestsInputEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clearing the field, also through clearSearchQuery, ends search mode.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onSearchQueryInput(s.toString());
            }
        });
    }

    /**
     * The menu ids come from whichever menu resource the presenter picks in onPrepareOptionsMenu;
     * any other id falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sign_in:
                presenter.onSignInClick();
                return true;
            case R.id.view_preview:
                presenter.onPreviewClick();
                return true;
            case R.id.save_draft:
                presenter.onSaveDraftClick();
                return true;
            case R.id.share_event:
                presenter.onShareEventClick();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing and reinflating on each prepare makes a change in presenter.getMenuResId take
        // effect the next time the menu is shown; without clear, items from the previous menu
        // would pile up.
        menu.clear();
        MenuInflater inflater;
        inflater = getMenuInflater();
        inflater.inflate(presenter.getMenuResId(), menu);
        return true;
    }
}
