/*
 * Persists small pieces of UI state in the package-named preferences file: a photo upsell event
 * key, the sets of event and card keys already seen, and the event or card being edited, stored as
 * JSON. Every method goes through getPreferences, so values survive process restarts and share the
 * file that ContactsManager and NotificationController use.
 */
package com.gartetro.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBEvent;
import com.gartetro.utils.gson.GsonInstance;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local store for event and card keys and the event or card being edited.
 */
public class EventManager {

    private static final String TAG = "EventManager";

    private static final String PHOTO_UPSELL_KEY = "photoUpsellKey";

    private static final String SEEN_EVENT_KEYS = "seenEventKeys";
    private static final String EVENT_EDITED_KEY = "eventBeingEdited";

    private static final String SEEN_CARD_KEYS = "seenCardKeys";
    private static final String CARD_EDITED_KEY = "cardBeingEdited";


    private final Context context;

    public EventManager(Context context) {
        this.context = context;
    }

    public String getPhotoUpsellEventKey() {
        // Returns an empty string when no key has been stored.
        return getPreferences().getString(PHOTO_UPSELL_KEY, "");
    }

    public void setPhotoUpsellEventKey(String photoUpsellID) {
        getPreferences().edit().putString(PHOTO_UPSELL_KEY, photoUpsellID).apply();
    }

    //A mechanism for tagging certain events as previously visited
    public Set<String> getSeenEventKeys() {
        // When nothing is stored, a new empty set is returned on each call.
        return getPreferences().getStringSet(SEEN_EVENT_KEYS, new HashSet<String>());
    }

    //A mechanism for setting certain events as previously visited
    public void setSeenEventKeys(Set<String> skippedEventKeys) {
        getPreferences().edit().putStringSet(SEEN_EVENT_KEYS, skippedEventKeys).apply();
    }
    
    //A mechanism for setting certain Cards as previously visited
    public void setSeenCardKeys(Set<String> skippedCardKeys) {
        getPreferences().edit().putStringSet(SEEN_CARD_KEYS, skippedCardKeys).apply();
    }

    //A mechanism for tagging certain cards as previously visited
    public Set<String> getSeenCardKeys() {
        return getPreferences().getStringSet(SEEN_CARD_KEYS, new HashSet<String>());
    }

    public void saveEventBeingEdited(PBEvent event) {
        Gson gson = GsonInstance.standard();
        // Written with the standard Gson instance but read back through PBEvent.fromJSONObject, so
        // both must agree on field names.
        String eventString = gson.toJson(event);
        getPreferences().edit().putString(EVENT_EDITED_KEY, eventString).apply();
    }

    public void saveCardBeingEdited(PBCard card) {
        Gson gson = GsonInstance.standard();
        String cardString = gson.toJson(card);
        getPreferences().edit().putString(CARD_EDITED_KEY, cardString).apply();
    }

    public @Nullable PBEvent getEventBeingEdited() {
        // Before any save or after clearEventBeingEdited, the empty default fails to parse, so the
        // JSONException is logged and null is returned.
        String eventString = getPreferences().getString(EVENT_EDITED_KEY, "");
        try {
            JSONObject jsonObject = new JSONObject(eventString);
            return PBEvent.fromJSONObject(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing event from storage", e);
        }
        return null;
    }

    public void clearEventBeingEdited() {
        // Putting null removes the key, so the next read falls back to the empty default.
        getPreferences().edit().putString(EVENT_EDITED_KEY, null).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(context.getPackageName(), 0);
    }
}
