/*
 * Persists the current API session to app-private SharedPreferences named after the package, and
 * rebuilds a PBSession from the same keys. saveSession reads the PBAPI singleton's session rather
 * than an argument, so that session must be filled in before it is called. retrieveSession reads
 * the keys back, and deleteSession removes the per-user keys.
 */
package com.gartetro.api.model

import android.content.Context

import com.gartetro.api.PBAPI

import kotlin.jvm.JvmStatic

class PBSession {
    @JvmField
    var id: String? = null
    @JvmField
    var authToken: String? = null
    @JvmField
    var currentUser: PBUser? = null

    companion object {
        @JvmStatic
        fun saveSession(context: Context) {
            val settings = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val editor = settings.edit()
            // Only non-null values are written, so a null field leaves any value from an earlier
            // save in place.
            PBAPI.getInstance().session.authToken?.let { editor.putString("authToken", it) }
            PBAPI.getInstance().session.currentUser?.let {
                // The Double id is truncated to a Long here and read back as a Double by
                // retrieveSession, so 42.0 round-trips as 42.0 but any fraction is lost.
                editor.putLong("userID", it.id.toLong())
                it.email?.let { email -> editor.putString("userEmail", email) }
                editor.putBoolean("isTrialUser", it.trial)
            }

            PBAPI.getInstance().session.id?.let { editor.putString("sessionID", it) }
            // Set on every save, whether or not any of the values above were present.
            editor.putBoolean("hasStoredSessionToken", true)
            editor.apply()
        }

        @JvmStatic
        fun retrieveSession(context: Context): PBSession? {
            val settings = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // Always returns a new session; with nothing stored, the id and token are empty
            // strings and the user has id 0.0, an empty email and trial false.
            val session = PBSession()
            session.id = settings.getString("sessionID", "")
            session.authToken = settings.getString("authToken", "")
            session.currentUser = PBUser()
            session.currentUser?.id = settings.getLong("userID", 0).toDouble()
            session.currentUser?.email = settings.getString("userEmail", "")
            session.currentUser?.trial = settings.getBoolean("isTrialUser", false)
            return session
        }

        @JvmStatic
        fun deleteSession(context: Context) {
            val settings = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.remove("sessionID")
            editor.remove("authToken")
            editor.remove("userID")
            editor.remove("userEmail")
            editor.remove("isTrialUser")
            editor.apply()
        }

        @JvmStatic
        fun hasStoredSessionToken(context: Context): Boolean
                = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("hasStoredSessionToken", false)
    }
}
