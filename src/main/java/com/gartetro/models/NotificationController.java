/*
 * Tracks the push device token and a single pending notification in the package-named preferences
 * file. processToken registers a new token with PBAPI only for a logged-in user, first
 * unregistering a different stored token. The three setPending methods each overwrite the one
 * pending slot with a type and its payload keys. processPendingNotification later routes that slot
 * to a Linker and clears it.
 */
package com.gartetro.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.app.AppController;

public class NotificationController {

    private static final String NOTIFICATION_TYPE_EVENT = "manage_event";
    private static final String NOTIFICATION_TYPE_GALLERY = "gallery";
    private static final String NOTIFICATION_TYPE_CARD_GALLERY = "card_gallery";
    private static final String KEY_PENDING_NOTIFICATION = "pending_notification";
    /**
     * Type and payload keys are derived from the flag key, so for example KEY_CATEGORY_ID is
     * "pending_notification.category_id".
     */
    private static final String KEY_NOTIFICATION_TYPE = KEY_PENDING_NOTIFICATION + ".type";
    private static final String KEY_CATEGORY_ID = KEY_PENDING_NOTIFICATION + ".category_id";
    private static final String KEY_CATEGORY_TITLE = KEY_PENDING_NOTIFICATION + ".category_title";
    private static final String KEY_EVENT_KEY = KEY_PENDING_NOTIFICATION + ".event_key";


    /**
     * An empty stored value means no token has been saved yet.
     */
    private static final String KEY_TOKEN = "device_token";

    private static final String NOTIFICATION_TAG = "NOTIFICATION_TAG";

    private final SharedPreferences preferences;
    private final PBAPI pbapi;

    public static NotificationController getInstance() {
        // Returns the instance held by AppController rather than creating a new one.
        return AppController.getInstance().getNotificationController();
    }

    public NotificationController(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), 0);
        this.pbapi = PBAPI.getInstance();
    }

    public void processToken(String newToken) {
        // A logged-out user's token is neither stored nor registered, so only a call made after
        // login handles it.
        if (!pbapi.isUserLoggedIn()) {
            return;
        }

        String currentToken = getToken();
        // With stored "old" and new "new", "old" is unregistered first; an empty stored value or
        // an identical token skips unregistering, but registerDevice still runs.
        if (!currentToken.equals(newToken) && !currentToken.isEmpty()) {
            pbapi.unregisterDevice(currentToken);
        }

        setToken(newToken);
        pbapi.registerDevice(newToken);
    }

    public void processPendingNotification(Linker linker) {
        Log.d(NOTIFICATION_TAG, "Processing pending notifications");
        if (!hasPendingNotification()) {
            Log.d(NOTIFICATION_TAG, "processing notifs - none found");
            return;
        }

        // Types are checked in the order gallery, event, card gallery; at most one matches, since
        // each setter stores a single type.
        if (hasPendingGalleryNotification()) {
            Log.d(NOTIFICATION_TAG, "processing notifs - pending notifs found");
            linker.linkToGallery(
                    preferences.getString(KEY_CATEGORY_TITLE, ""),
                    preferences.getString(KEY_CATEGORY_ID, ""));
        }
        else if (hasPendingEventNotification()) {
            linker.linkToManageInvite(preferences.getString(KEY_EVENT_KEY, ""));
        }
        else if (hasPendingCardGalleryNotification()) {
            linker.linkToCardGallery(
                    preferences.getString(KEY_CATEGORY_TITLE, ""),
                    preferences.getString(KEY_CATEGORY_ID, ""));
        }

        // Runs for every type, so a flag set with an unknown or missing type is cleared without
        // any link being made.
        clearPendingNotification();
    }

    private void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    private String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public void setPendingGalleryNotification(String categoryId, String categoryTitle) {
        // Clears the event key so the slot holds only this notification's data; gallery and card
        // gallery share the title and id keys.
        preferences.edit()
                .putBoolean(KEY_PENDING_NOTIFICATION, true)
                .putString(KEY_NOTIFICATION_TYPE, NOTIFICATION_TYPE_GALLERY)
                .putString(KEY_CATEGORY_TITLE, categoryTitle)
                .putString(KEY_CATEGORY_ID, categoryId)
                .remove(KEY_EVENT_KEY)
                .apply();
    }

    public void setPendingEventNotification(String eventKey) {
        // Removes the category keys left behind by an earlier gallery or card gallery
        // notification.
        preferences.edit()
                .putBoolean(KEY_PENDING_NOTIFICATION, true)
                .putString(KEY_NOTIFICATION_TYPE, NOTIFICATION_TYPE_EVENT)
                .putString(KEY_EVENT_KEY, eventKey)
                .remove(KEY_CATEGORY_TITLE)
                .remove(KEY_CATEGORY_ID)
                .apply();
    }

    public void setPendingCardGalleryNotification(String cardCategoryId, String categoryTitle) {
        preferences.edit()
                .putBoolean(KEY_PENDING_NOTIFICATION, true)
                .putString(KEY_NOTIFICATION_TYPE, NOTIFICATION_TYPE_CARD_GALLERY)
                .putString(KEY_CATEGORY_TITLE, categoryTitle)
                .putString(KEY_CATEGORY_ID, cardCategoryId)
                .remove(KEY_EVENT_KEY)
                .apply();
    }

    public boolean hasPendingNotification() {
        return preferences.getBoolean(KEY_PENDING_NOTIFICATION, false);
    }

    private boolean hasPendingGalleryNotification() {
        // Null when no type is stored, which the equals check treats as no match.
        String notificationType = preferences.getString(KEY_NOTIFICATION_TYPE, null);
        return NOTIFICATION_TYPE_GALLERY.equals(notificationType);
    }

    private boolean hasPendingEventNotification() {
        String notificationType = preferences.getString(KEY_NOTIFICATION_TYPE, null);
        return NOTIFICATION_TYPE_EVENT.equals(notificationType);
    }

    private boolean hasPendingCardGalleryNotification() {
        String notificationType = preferences.getString(KEY_NOTIFICATION_TYPE, null);
        return NOTIFICATION_TYPE_CARD_GALLERY.equals(notificationType);
    }

    private void clearPendingNotification() {
        preferences.edit()
                .putBoolean(KEY_PENDING_NOTIFICATION, false)
                .remove(KEY_NOTIFICATION_TYPE)
                .remove(KEY_CATEGORY_TITLE)
                .remove(KEY_CATEGORY_ID)
                .remove(KEY_EVENT_KEY)
                .apply();
    }

    public interface Linker {
        void linkToManageInvite(String eventKey);
        void linkToGallery(String categoryName, String categoryId);
        void linkToCardGallery(String categoryName, String categoryId);
    }
}
