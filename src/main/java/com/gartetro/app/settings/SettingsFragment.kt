/*
 * Builds the account screen's option list from whether PBAPI holds a session; when signed in,
 * three account options come before the four info pages. Options are plain title strings, kept in
 * the options field for click lookup and in the adapter for display. onOptionClick maps each title
 * to an activity, or to WebViewActivity with an AppTemplate URL. The sign-in/out button either
 * opens LoginActivity without onboarding or runs signOut, which then refreshes the list itself.
 */
package com.gartetro.app.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import com.facebook.AccessToken
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginManager
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBSession
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.app.login.LoginActivity
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.gartetro.databinding.FragmentSettingsBinding
import com.gartetro.mobile.R
import com.gartetro.utils.AppTemplate
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gartetro.utils.BaseFragment

/**
 * The Account tab: a sign in or sign out button, the account options while signed in, and the
 * terms, privacy, do-not-sell and help pages. The list is rebuilt on every resume, so it follows
 * a sign-in made on another screen.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Held only between onCreateView and onDestroyView and cleared afterwards, so updateOptions
     * reaches it through safe calls.
     */
    private var binding: FragmentSettingsBinding? = null
    private var adapter: SettingsOptionAdapter? = null
    /**
     * Must match the adapter's list position for position, since clicks look up options[position];
     * updateOptions replaces both together.
     */
    private var options = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = SettingsOptionAdapter(requireContext())
        binding.settingsListView.adapter = adapter
        binding.settingsListView.setOnItemClickListener { _, _, position, _ -> onOptionClick(options[position]) }
        binding.settingsButtonSignInOut.setOnClickListener {
            // false keeps LoginActivity from moving on to the root screen, so it closes back here
            // and onResume refreshes the list.
            if (isSignedIn()) signOut() else LoginActivity.start(context, false)
        }
        val context = requireContext()
        // The version name comes from the installed package info for this app.
        binding.settingsVersionNumber.text = "Version " +
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateOptions()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun isSignedIn(): Boolean = PBAPI.getInstance().session != null

    private fun updateOptions() {
        val signedIn = isSignedIn()
        binding?.settingsButtonSignInOut?.text = if (signedIn) "Sign Out" else "Sign In"
        // A new list is built each time rather than editing the old one, so the click lookup and
        // the adapter switch to the same list.
        val options = ArrayList<String>()
        if (signedIn) {
            options.add(EDIT_ACCOUNT)
            options.add(CHANGE_PASSWORD)
            options.add(NOTIFICATIONS)
        }
        options.add(TERMS)
        options.add(PRIVACY)
        options.add(DO_NOT_SELL)
        options.add(HELP)
        this.options = options
        adapter?.updateData(options)
    }

    private fun onOptionClick(option: String) {
        // Clicks that arrive after the fragment has detached are dropped.
        val context = context ?: return
        // Matches the same constant strings that updateOptions adds; a title with no branch does
        // nothing.
        when (option) {
            EDIT_ACCOUNT -> startActivity(Intent(context, EditAccountActivity::class.java))
            CHANGE_PASSWORD -> startActivity(Intent(context, ChangePasswordActivity::class.java))
            NOTIFICATIONS -> startActivity(Intent(context, NotificationsActivity::class.java))
            TERMS -> WebViewActivity.start(context, AppTemplate.termsUrl, option)
            PRIVACY -> WebViewActivity.start(context, AppTemplate.privacyPolicyUrl, option)
            DO_NOT_SELL -> WebViewActivity.start(context, AppTemplate.doNotSellInfoUrl, option)
            HELP -> WebViewActivity.start(context, AppTemplate.helpCenterUrl, option)
        }
    }

    /**
     * Clears every local sign-in: the API session, the stored session, web cookies, Facebook,
     * Google and the analytics user.
     */
    private fun signOut() {
        val context = requireContext()
        // The API session and stored session go first, then cookies and each social provider, and
        // the list is rebuilt last so the button reads Sign In.
        PBAPI.getInstance().logout()
        PBAnalytics.getInstance().logEvent("sign_out", null)
        PBSession.deleteSession(context)
        CookieManager.getInstance().removeAllCookies(null)
        try {
            // Facebook logout runs only when there is a current token; an uninitialized SDK is
            // logged and sign-out carries on.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: FacebookSdkNotInitializedException) {
            Log.v("Facebook SDK Error", "Not Initialized")
        }
        // Built with the same options as LoginActivity's Google sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        GoogleSignIn.getClient(context, gso).signOut()
        PBAnalytics.getInstance().clearUser()
        updateOptions()
    }

    companion object {
        private const val EDIT_ACCOUNT = "Edit Account"
        private const val CHANGE_PASSWORD = "Change Password"
        private const val NOTIFICATIONS = "Notification Settings"
        private const val TERMS = "Terms of Use"
        private const val PRIVACY = "Privacy Policy"
        private const val DO_NOT_SELL = "Do Not Sell My Info"
        private const val HELP = "Help Center"
    }
}
