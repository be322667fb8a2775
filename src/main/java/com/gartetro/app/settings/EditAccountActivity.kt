/*
 * Shows the current user's name, email and time zone for editing, saves the changes, and lets the
 * user delete the account. onCreate inflates the view binding, wires the click handlers and hands
 * itself to an EditAccountPresenter built on the PBAPI singleton. The presenter answers through
 * the View callbacks in this class. A time zone picked in the picker dialog is stored only as
 * display text in the selected-timezone field, and updateUser maps that text back to a PBTimeZone.
 * After a successful delete, closing the dialog finishes the screen and runs logoutAccount, which
 * clears the stored session, cookies, Facebook and Google sign-in, and the analytics user.
 */
package com.gartetro.app.settings

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.facebook.AccessToken
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gartetro.api.PBAPI
import com.gartetro.api.PBTimeZone
import com.gartetro.api.model.PBSession
import com.gartetro.api.model.PBUser
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.gartetro.databinding.ActivityEditAccountBinding
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.StringUtil
import com.gartetro.utils.pickers.ItemPickerDialogFragment

import java.util.ArrayList

class EditAccountActivity : BasePresenterActivity(), EditAccountPresenter.View,
    ItemPickerDialogFragment.OnItemSelectedListener {

    /**
     * Assigned first thing in onCreate; reading it before inflate throws, because it is lateinit.
     */
    private lateinit var binding: ActivityEditAccountBinding
    /**
     * Looked up only at the end of onCreate, so show or hide calls made before then do nothing
     * because of the safe calls.
     */
    private var inViewProgress: View? = null
    private var mEditAccountPresenter: EditAccountPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Account Settings"

        binding.relativeLayoutTimeZone.setOnClickListener(View.OnClickListener { showTimeZonePickerDialog() })

        binding.buttonEditAccountSaveAccount.setOnClickListener(View.OnClickListener { updateUser() })

        // The user's email becomes the confirmation message; if no user has loaded yet,
        // null.toString() yields the text "null".
        binding.tvDeleteAccount.setOnClickListener(View.OnClickListener { mEditAccountPresenter?.onDeleteEventClick(mEditAccountPresenter?.user?.email.toString()) })

        // The presenter is created only when none exists, then given this activity as its view.
        if (mEditAccountPresenter == null) {
            val pbApi = PBAPI.getInstance()
            mEditAccountPresenter = EditAccountPresenter(pbApi)
        }
        mEditAccountPresenter?.initWithView(this)
        inViewProgress = findViewById(R.id.in_view_progress)
    }

    /**
     * Each item's value is the zone's position in PBTimeZone.timeZones. The counter also advances
     * for zones with no display name, so positions stay aligned with the full list; for example,
     * if zone 1 has no name, the third zone still gets "2".
     */
    fun showTimeZonePickerDialog() {
        val timeZones = PBTimeZone.timeZones
        val timeZoneItems = ArrayList<ItemPickerDialogFragment.Item>()
        var i = 0
        for (timeZone in timeZones) {
            if (timeZone.displayName != null) {
                timeZoneItems.add(ItemPickerDialogFragment.Item(timeZone.displayName, i.toString()))
            }
            i++
        }
        val pickerDialogFragment = ItemPickerDialogFragment.newInstance(
            "Time Zone",
            timeZoneItems,
            -1
        )
        pickerDialogFragment.show(fragmentManager, "ItemPicker")
    }

    fun updateUser() {
        // Without a loaded user there is nothing to edit, so the save does nothing.
        val user = mEditAccountPresenter?.user ?: return
        user.firstName = binding.editTextEditAccountFirstName.text.toString()
        user.lastName = binding.editTextEditAccountLastName.text.toString()
        user.email = binding.editTextEditAccountEmail.text.toString()
        // The time zone is read back from the text field, because onItemSelected writes only the
        // chosen title there.
        val selectedTimeZoneTextView = findViewById<View>(R.id.editText_edit_account_selected_timezone) as TextView

        // "--" stands for no time zone selected
        var timeZoneText: String? = selectedTimeZoneTextView.text.toString()
        if ("--" == timeZoneText) {
            timeZoneText = null
        }
        // Empty or cleared text removes the user's time zone. A name that IndexForTimeZoneName
        // cannot match yields null and leaves the existing time zone unchanged.
        if (!StringUtil.isNullOrEmpty(timeZoneText)) {
            val index =
                PBTimeZone.IndexForTimeZoneName(selectedTimeZoneTextView.text.toString())
            if (index != null) {
                user.timeZone = PBTimeZone.timeZones[index]
            }
        } else {
            user.timeZone = null
        }

        // The outcome returns later as displayUserDetailsUpdated or
        // displayUserDetailsUpdateFailed.
        mEditAccountPresenter?.updateUserInfo(user)
    }

    override fun onItemSelected(
        fragment: ItemPickerDialogFragment,
        item: ItemPickerDialogFragment.Item,
        index: Int
    ) {
        // Only the title is kept; the index is ignored, and updateUser resolves the title again by
        // name.
        val timeZoneText = item.title
        binding.editTextEditAccountSelectedTimezone.setText(timeZoneText)
    }


    /**
     * Called by the presenter once the user has loaded, and this fills the form fields that
     * updateUser later reads.
     */
    override fun displayUserDetails(user: PBUser) {
        binding.editTextEditAccountFirstName.setText(user.firstName)
        binding.editTextEditAccountLastName.setText(user.lastName)
        binding.editTextEditAccountEmail.setText(user.email)
        // A user without a time zone is shown as "--", meaning no time zone selected.
        binding.editTextEditAccountSelectedTimezone.setText(user.timeZone?.displayName ?: "--")
    }

    /**
     * Pressing OK finishes the activity, so a successful save leaves the screen.
     */
    override fun displayUserDetailsUpdated() {
        showAlertDialog(
            R.string.edit_account_success_title,
            R.string.edit_account_success_message,
            R.string.ok,
            DialogInterface.OnClickListener { d, b -> finish() })
    }

    /**
     * Cancelling keeps the screen open with the user's edits intact, so the save can be retried.
     */
    override fun displayUserDetailsUpdateFailed() {
        showAlertDialog(
            R.string.sorry_alert_title,
            R.string.edit_account_failure_message,
            R.string.ok,
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
    }

    override fun displayUserDetailsFailed() {
    }

    /**
     * The close button finishes the activity and then signs the user out on every provider through
     * logoutAccount.
     */
    override fun deleteUserAccountSuccess() {
        showAlertDialog(R.string.account_settings_delete_account_success_title,
            R.string.account_settings_delete_account_success_desc,
            R.string.close, { _, _ ->
            finish()
                logoutAccount()
            })
    }

    override fun deleteUserAccountFailed() {
        showAlertDialog(
            R.string.sorry_alert_title,
            R.string.account_settings_delete_account_failure_message,
            R.string.ok,
            { dialog, id -> dialog.cancel() })
    }

    /**
     * Gives the base activity access to this screen's presenter.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return mEditAccountPresenter
    }

    override fun showInViewLoadingIndicator() {
        inViewProgress?.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        inViewProgress?.visibility = View.GONE
    }

    /**
     * Tells the API to log out first, then clears the locally stored session and all WebView
     * cookies.
     */
    private fun logoutAccount() {
        mEditAccountPresenter?.logout()
        PBAnalytics.getInstance().logEvent("sign_out", null)
        PBSession.deleteSession(this@EditAccountActivity)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        // Facebook logout runs only when an access token exists. If the SDK was never initialized,
        // the exception is logged and the remaining sign-outs still run.
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
        } catch (e: FacebookSdkNotInitializedException) {
            Log.v("Facebook SDK Error", "Not Initialized")
        }
        // Builds a Google sign-in client from these options only so that signOut can be called on
        // it.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient.signOut()
        PBAnalytics.getInstance().clearUser()
    }

}
