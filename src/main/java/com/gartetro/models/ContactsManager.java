/*
 * Reads contacts from the Android contacts provider and turns them into model objects, after
 * checking or requesting the read-contacts permission. Permission state combines the system check
 * with a flag in the package-named preferences file that records whether a request was ever made.
 * Two loader-based methods run a query through a LoaderManager and hand a list of PBContact to an
 * OnContactsLoadedListener, while fetchAll returns Contact objects directly. Both fetchAll and the
 * phone-and-email loader first build a map from contact id to Contact. They then pass that map to
 * matchContactNumbers and matchContactEmails, which append rows from the phone and email tables to
 * the matching contacts.
 */
package com.gartetro.models;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.gartetro.api.model.PBContact;
import com.gartetro.api.model.PBSMSInviteDelivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A manager for reading contacts from a user's device.
 */
public class ContactsManager {

    // Project constants for LoaderManager lookups on email contact------
    private static final String SORT_NAME_ASCENDING = "data4 ASC";
    /**
     * Filters out email rows whose display name or data1 column is null, so each row read below
     * has both values.
     */
    private static final String NAME_EMAIL_NOT_NULL = "display_name IS NOT NULL AND data1 IS NOT NULL";
    /**
     * Column order matters: onLoadFinished in loadContactsWithEmails reads index 1 as the name and
     * index 2 as the address.
     */
    private static final String[] NAME_EMAIL_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
    };

    /**
     * Set once a request has been made and never reset in this class; it lets hasDeniedPermission
     * tell a blocked request apart from a first one.
     */
    private static final String PREF_HAS_CHECKED_PERMISSION = "has_checked_permission";
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_CONTACTS
    };


    private final Context context;

    public ContactsManager(Context context) {
        // Keeps the application context, so a stored manager holds no reference to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Query for permissions to read contacts.
     *
     * @return true if permissions are available
     */
    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED;
    }

    /**
     * Check whether permission to read contacts was requested and denied.
     *
     * @param activity which may show a dialog asking for permission
     */
    public boolean hasDeniedPermission(Activity activity) {
        // shouldShowRequestPermissionRationale is also false before any request has been made, so
        // the stored flag is needed to exclude that case; true here means a request was made,
        // permission is still missing and the system advises no rationale.
        return hasRequestedPermission() && !hasPermission() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS);
    }

    public boolean checkPermissionRequestResult(int[] grantResults) {
        // A cancelled request delivers an empty array, which yields false; only index 0 is checked
        // because PERMISSIONS holds a single entry.
        return grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED;
    }

    /**
     * Request permissions to read contacts.
     *
     * @param activity            which may show a dialog asking for permission
     * @param requestCode         the callback code, see {@link ActivityCompat.OnRequestPermissionsResultCallback}
     */
    public void requestPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
        // The flag is stored as soon as the request is made, before the user answers.
        getPreferences().edit().putBoolean(PREF_HAS_CHECKED_PERMISSION, true).apply();
    }

    /**
     * @return true if we have ever requested permission to read contacts
     */
    public boolean hasRequestedPermission() {
        return getPreferences().getBoolean(PREF_HAS_CHECKED_PERMISSION, false);
    }

    private SharedPreferences getPreferences() {
        // Mode 0 is private mode; EventManager and NotificationController use this same
        // package-named file, so preference keys must not collide across the three classes.
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    /**
     * Load all the contacts that have email on this device.
     *
     * @param loaderManager  the loader manager that runs the query
     * @param loadedListener takes the loaded contacts
     */
    public void loadContactsWithEmails(LoaderManager loaderManager, final ContactsManager.OnContactsLoadedListener loadedListener) {
        // initLoader reuses any loader with id 0 that already exists on this LoaderManager, and
        // loadContactsWithEmailsAndPhoneNumbers uses the same id.
        loaderManager.initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                return new CursorLoader(context,
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        NAME_EMAIL_PROJECTION,
                        NAME_EMAIL_NOT_NULL,
                        null,
                        SORT_NAME_ASCENDING);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                List<PBContact> contacts = new ArrayList<>();
                // On an empty cursor moveToFirst leaves it after the last row, so the loop runs
                // zero times and the listener gets an empty list.
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    // One PBContact is built per email row, so a person with two addresses appears
                    // twice.
                    PBContact contact = new PBContact();
                    contact.name = data.getString(1);
                    contact.email = data.getString(2);
                    contacts.add(contact);
                    data.moveToNext();
                }
                loadedListener.onContactsLoaded(contacts);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
                // The listener receives an empty list when the loader's data becomes unavailable.
                loadedListener.onContactsLoaded(Collections.emptyList());
            }
        });
    }

    /**
     * Load all the contacts on this device with their emails and phone numbers.
     * Each {@link PBContact} gets the first email address, the first phone number, and a second phone number if present.
     *
     * @param loaderManager  the loader manager that runs the query
     * @param loadedListener takes the loaded contacts
     */
    public void loadContactsWithEmailsAndPhoneNumbers(LoaderManager loaderManager, final OnContactsLoadedListener loadedListener) {
        loaderManager.initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            String[] projectionFields = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };
            // Kept across loads and cleared in onLoadFinished so a reload does not duplicate
            // contacts; it keeps the cursor order, which the map does not.
            ArrayList<Contact> phoneContacts = new ArrayList<>();

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
                return new CursorLoader(
                        context,
                        ContactsContract.Contacts.CONTENT_URI, projectionFields,
                        null, null, null);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                // Keyed by contact id so that each phone and email row can find its contact.
                Map<String, Contact> contactIdMap = new HashMap<>(cursor.getCount());
                phoneContacts.clear();
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

                    do {
                        String contactId = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        Contact contact = new Contact(contactId, name);
                        contactIdMap.put(contactId, contact);
                        phoneContacts.add(contact);
                    } while (cursor.moveToNext());
                }
                // Both helpers run their queries synchronously with loadInBackground on the thread
                // delivering this callback. They must follow the map fill, since they only attach
                // rows to ids already present.
                matchContactNumbers(contactIdMap);
                matchContactEmails(contactIdMap);

                List<PBContact> contacts = new ArrayList<>();
                for( Contact pc : phoneContacts ) {
                    PBContact contact = new PBContact();
                    contact.name = pc.name;
                    if( !(pc.emails == null || pc.emails.size() == 0) ) {
                        contact.email = pc.emails.get(0).address;
                    }

                    if( !(pc.numbers == null || pc.numbers.size() == 0) ) {
                        // The first number fills sms, the SMS invite target and phone slot 1; for
                        // numbers [555 Mobile, 777 Home, 999 Work] slot 1 gets 555, slot 2 gets
                        // 777 and 999 is dropped.
                        String numbers = pc.numbers.get(0).number;
                        String type = pc.numbers.get(0).type;
                        contact.sms = numbers;
                        contact.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
                        contact.smsInviteDeliveryAttributes.sms = numbers;
                        contact.phoneNumber1Digits = numbers;
                        contact.phoneNumber1Type = type;
                    }

                    if( pc.numbers != null &&  pc.numbers.size() > 1) {
                        String numbers = pc.numbers.get(1).number;
                        String type = pc.numbers.get(1).type;
                        contact.phoneNumber2Digits = numbers;
                        contact.phoneNumber2Type = type;
                    }

                    contacts.add(contact);
                }

                loadedListener.onContactsLoaded(contacts);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
                loadedListener.onContactsLoaded(Collections.emptyList());
            }
        });
    }

    /**
     * Fetch all the contacts with their phone numbers and emails.
     *
     * @return a list of contacts, each may have many numbers or many emails
     */
    public ArrayList<Contact> fetchAll() {
        String[] projectionFields = new String[] {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };

        ArrayList<Contact> contacts = new ArrayList<>();

        CursorLoader cursorLoader = new CursorLoader(
                context,
                ContactsContract.Contacts.CONTENT_URI, projectionFields,
                null, null, null);
        // loadInBackground runs the query on the calling thread and returns when it completes; the
        // cursor can be closed before matching because only ids and names are read from it.
        Cursor cursor = cursorLoader.loadInBackground();

        Map<String, Contact> contactIdMap = new HashMap<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

            do {
                String contactId = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                Contact contact = new Contact(contactId, name);
                contactIdMap.put(contactId, contact);
                contacts.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        matchContactNumbers(contactIdMap);
        matchContactEmails(contactIdMap);

        // Contacts keep the provider's default order, since no sort order is passed.
        return contacts;
    }

    public void matchContactNumbers(Map<String, Contact> contactIdMap) {
        // Get all phone numbers.
        String[] numberProjection = new String[] {
                Phone.NUMBER,
                Phone.TYPE,
                Phone.CONTACT_ID,
        };

        // Queries every phone row on the device, not only those for the map's contacts; rows whose
        // contact id is absent from the map are skipped below.
        CursorLoader phoneLoader = new CursorLoader(context, Phone.CONTENT_URI, numberProjection, null, null, null);
        Cursor phone = phoneLoader.loadInBackground();

        // A null cursor, a cursor with no rows or an empty map skips the loop entirely.
        if (phone != null && phone.moveToFirst() && !contactIdMap.isEmpty()) {
            final int typeIndex = phone.getColumnIndex(Phone.TYPE);
            final int numberIndex = phone.getColumnIndex(Phone.NUMBER);
            final int idIndex = phone.getColumnIndex(Phone.CONTACT_ID);

            while (!phone.isAfterLast()) {
                final String number = phone.getString(numberIndex);
                final String contactId = phone.getString(idIndex);
                final int type = phone.getInt(typeIndex);
                final Contact contact = contactIdMap.get(contactId);
                if (contact == null) {
                    phone.moveToNext();
                    continue;
                }

                // Phone.getTypeLabel returns this label for a custom-type row instead of the
                // user's own text, and a localized name such as Mobile for standard types.
                String customLabel = "Custom";
                CharSequence phoneType = Phone.getTypeLabel(context.getResources(), type, customLabel);
                // Numbers are appended in cursor order, so the "first" number of a contact is
                // whichever the provider returns first.
                contact.addNumber(number, phoneType.toString());

                phone.moveToNext();
            }
        }
        phone.close();
    }

    public void matchContactEmails(Map<String, Contact> contactIdMap) {
        // Get all email addresses.
        String[] emailProjection = new String[] {
                Email.ADDRESS,
                Email.TYPE,
                Email.CONTACT_ID,
        };

        // Email addresses attach in cursor order, so the first one per contact is the one
        // loadContactsWithEmailsAndPhoneNumbers keeps.
        CursorLoader emailCl = new CursorLoader(context, Email.CONTENT_URI, emailProjection, null, null, null);
        Cursor email = emailCl.loadInBackground();
        if (email != null && email.moveToFirst() && !contactIdMap.isEmpty()) {
            final int contactEmailAddressIndex = email.getColumnIndex(Email.ADDRESS);
            final int contactEmailTypeIndex = email.getColumnIndex(Email.TYPE);
            final int contactEmailIdIndex = email.getColumnIndex(Email.CONTACT_ID);

            while (!email.isAfterLast()) {
                final String address = email.getString(contactEmailAddressIndex);
                final String contactId = email.getString(contactEmailIdIndex);
                final int type = email.getInt(contactEmailTypeIndex);
                final Contact contact = contactIdMap.get(contactId);
                if (contact == null) {
                    email.moveToNext();
                    continue;
                }

                String customLabel = "Custom";
                // Same label rule as for phone types: a custom-type address is labelled with this
                // text.
                CharSequence emailType = Email.getTypeLabel(context.getResources(), type, customLabel);
                contact.addEmail(address, emailType.toString());

                email.moveToNext();
            }
        }
        email.close();
    }

    /**
     * Receives the built list each time a load finishes, and an empty list on loader reset.
     */
    public interface OnContactsLoadedListener {
        void onContactsLoaded(List<PBContact> contacts);
    }
}
