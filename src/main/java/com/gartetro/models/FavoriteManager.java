/*
 * Stores favorited invite design packages and the category each was favorited from, in two
 * preference files. The designs file holds an ordered id list under one key and each design's Gson
 * JSON under its own id, and the categories file maps design id to category id. A change listener
 * on the designs file turns writes to per-design keys into added or removed callbacks for
 * registered OnFavoritesUpdateListener objects.
 */
package com.gartetro.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.utils.PrefUtil;
import com.gartetro.utils.gson.GsonInstance;

import java.util.ArrayList;
import java.util.List;

public class FavoriteManager {

    public interface OnFavoritesUpdateListener {
        void onFavoriteAdded(String id);
        void onFavoriteRemoved(String id);
    }

    private static final String PREFS_FAVORITED_DESIGNS = "com.gartetro.favorited.designs";
    private static final String PREFS_FAVORITED_CATEGORIES = "com.gartetro.favorited.categories";

    /**
     * Same string as the designs file name; used as the key of the id list inside that file, and
     * the change listener ignores it.
     */
    private static final String KEY_FAVORITED_DESIGN_IDS = "com.gartetro.favorited.designs";

    private final SharedPreferences designStorage;
    private final SharedPreferences categoryStorage;

    private List<OnFavoritesUpdateListener> favoritesListeners = new ArrayList<>();

    public FavoriteManager(Context context) {
        designStorage = context.getSharedPreferences(PREFS_FAVORITED_DESIGNS, 0);
        categoryStorage = context.getSharedPreferences(PREFS_FAVORITED_CATEGORIES, 0);
        // Field initializers run before this constructor body, so the listener is already non-null
        // here; it is kept in a field because SharedPreferences holds registered listeners only
        // weakly.
        designStorage.registerOnSharedPreferenceChangeListener(sharedPreferenceListener);
    }

    public void favoriteDesign(PBInviteDesignPackage pbidp, String categoryId) {
        // Logged before storage is touched, even when the design is already favorited.
        PBAnalytics.getInstance().logEvent("favorite_design", null);
        addCategoryId(categoryId, pbidp);

        List<String> designIds = PrefUtil.getStringList(designStorage, KEY_FAVORITED_DESIGN_IDS);
        // An id that is already listed is not added again.
        if (!designIds.contains(pbidp.id)) {
            designIds.add(pbidp.id);
        }

        SharedPreferences.Editor editor = designStorage.edit();
        // Writing the JSON under the design id is what makes the change listener report
        // onFavoriteAdded; favoriting again overwrites the JSON with the newer package.
        editor.putString(pbidp.id, GsonInstance.standard().toJson(pbidp, PBInviteDesignPackage.class));
        PrefUtil.putStringList(editor, KEY_FAVORITED_DESIGN_IDS, designIds);
        editor.apply();
    }

    public void unfavoriteDesign(PBInviteDesignPackage pbidp) {
        removeCategoryForDesign(pbidp);

        List<String> designIds = PrefUtil.getStringList(designStorage, KEY_FAVORITED_DESIGN_IDS);
        // Removes the first matching entry only, which is enough because favoriteDesign keeps the
        // ids unique.
        designIds.remove(pbidp.id);

        SharedPreferences.Editor editor = designStorage.edit();
        // Removing the id key makes the change listener report onFavoriteRemoved for that id.
        editor.remove(pbidp.id);
        PrefUtil.putStringList(editor, KEY_FAVORITED_DESIGN_IDS, designIds);
        editor.apply();
    }

    private void addCategoryId(String categoryId, PBInviteDesignPackage pbidp) {

        // A null category leaves any earlier mapping for this design in place.
        if (pbidp.id != null && categoryId != null) {
            categoryStorage.edit().putString(pbidp.id, categoryId).apply();
        }
    }

    private void removeCategoryForDesign(PBInviteDesignPackage pbidp) {
        if (pbidp.id != null) {
            categoryStorage.edit().remove(pbidp.id).apply();
        }
    }


    public boolean isDesignFavorited(PBInviteDesignPackage pbidp) {
        // Checks the per-design JSON key, not the id list.
        return designStorage.contains(pbidp.id);
    }

    public List<PBInviteDesignPackage> allFavoritedDesigns() {

        List<String> designIds = PrefUtil.getStringList(designStorage, KEY_FAVORITED_DESIGN_IDS);
        List<PBInviteDesignPackage> favorites = new ArrayList<>(designIds.size());

        Gson gson = GsonInstance.standard();
        // The result follows the id list's insertion order, and ids with no stored JSON are
        // skipped.
        for (String id : designIds) {
            String designString = designStorage.getString(id, null);
            if (designString != null) {
                favorites.add(gson.fromJson(designString, PBInviteDesignPackage.class));
            }
        }

        return favorites;
    }

    public String categoryForDesign(PBInviteDesignPackage pbidp) {
        // Null when the design was favorited without a category or was never favorited.
        return categoryStorage.getString(pbidp.id, null);
    }

    public void registerUpdateListener(OnFavoritesUpdateListener callback) {
        // A listener added twice is called twice for each change.
        favoritesListeners.add(callback);
    }

    public void unregisterUpdateListener(OnFavoritesUpdateListener callback) {
        favoritesListeners.remove(callback);
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
            if (!favoritesListeners.isEmpty() && !KEY_FAVORITED_DESIGN_IDS.equals(key)) {
                // A key that still has a string value after the change is reported as added;
                // otherwise it is reported as removed. Every key in the designs file passes
                // through here except KEY_FAVORITED_DESIGN_IDS.
                if (pref.getString(key, null) != null) {
                    for (OnFavoritesUpdateListener listener: favoritesListeners) {
                        listener.onFavoriteAdded(key);
                    }
                } else {
                    for (OnFavoritesUpdateListener listener: favoritesListeners) {
                        listener.onFavoriteRemoved(key);
                    }
                }
            }
        }
    };
}
