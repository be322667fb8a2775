/*
 * Keeps favorited card designs as JSON strings in a private SharedPreferences file, with one entry
 * per design id, and tells registered listeners when entries appear or disappear. favoriteDesign
 * and unfavoriteDesign only write through the editor. The change listener set up in init is what
 * calls the listeners: it reads the changed key back to decide between added and removed.
 * isDesignFavorited and getAllFavoriteCards read the same storage directly.
 */
package com.gartetro.models

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.gartetro.api.model.PBCardDesign
import com.gartetro.utils.gson.GsonInstance

class CardFavoriteManager(context: Context) {
    private val cardDesignStorage: SharedPreferences
    private var favoritesListeners: ArrayList<OnFavoritesUpdateListener> = ArrayList()
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to a registered change
     * listener.
     */
    private val preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener

    init {
        cardDesignStorage = context.getSharedPreferences(KEY_FAVORITED_CARD_DESIGNS, Context.MODE_PRIVATE)
        preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (favoritesListeners.isNotEmpty()) {
                // A value still present after the change means the key was written, so listeners
                // get onFavoriteAdded; a missing value means the key was removed.
                val existingFavorite = sharedPreferences.getString(key, null)
                if (existingFavorite != null) {
                    for (favoritesListener in favoritesListeners) {
                        if (key != null) {
                            favoritesListener.onFavoriteAdded(key)
                        }
                    }
                } else {
                    for (favoritesListener in favoritesListeners) {
                        if (key != null) {
                            favoritesListener.onFavoriteRemoved(key)
                        }
                    }
                }
            }
        }
        cardDesignStorage.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    ///////////////////////////////////////
    // OnFavoritesUpdateListener

    interface OnFavoritesUpdateListener {
        fun onFavoriteAdded(designId: String)
        fun onFavoriteRemoved(designId: String)
    }

    fun registerUpdateListener(listener: OnFavoritesUpdateListener) {
        // Skipping duplicates keeps one listener from getting the same callback twice per change.
        if (!favoritesListeners.contains(listener)) {
            favoritesListeners.add(listener)
        }
    }

    fun unregisterUpdateListener(listener: OnFavoritesUpdateListener) {
        favoritesListeners.remove(listener)
    }

    fun favoriteDesign(design: PBCardDesign) {
        val editor = cardDesignStorage.edit()
        // The design id is the key, so favoriting the same id again replaces its stored JSON
        // instead of adding a second entry.
        editor.putString(design.id, GsonInstance.standard().toJson(design, PBCardDesign::class.java))
        editor.apply()
    }

    fun unfavoriteDesign(design: PBCardDesign) {
        val editor = cardDesignStorage.edit()
        editor.remove(design.id)
        editor.apply()
    }

    fun isDesignFavorited(designId: String): Boolean {
        return cardDesignStorage.contains(designId)
    }

    fun getAllFavoriteCards(): List<PBCardDesign> {
        // Every value in this file is parsed as a design, and the list follows the map's iteration
        // order rather than the order designs were favorited.
        val allDesigns = cardDesignStorage.all.values
        val cardDesigns: MutableList<PBCardDesign> = ArrayList()
        val type = object : TypeToken<PBCardDesign>() {}.type
        for (designJson in allDesigns) {
            val cardDesign = GsonInstance.standard().fromJson<PBCardDesign>(designJson.toString(), type)
            cardDesigns.add(cardDesign)
        }
        return cardDesigns
    }

    fun cleanUp() {
        // Only the listener list is emptied; the preference listener stays registered and simply
        // finds no one to notify.
        favoritesListeners.clear()
    }

    companion object {
        private const val KEY_FAVORITED_CARD_DESIGNS = "com.gartetro.favorited.card"
    }
}
