/*
 * Runs three sign-in routes into one LoginPresenter. The sign-in button passes the typed e-mail
 * and password. The Google button launches Google's sign-in activity, whose ID token returns
 * through onActivityResult. The Facebook button clicks a hidden LoginButton, whose callback passes
 * the access token. The presenter, created at the end of onCreate with the onboarding flag, calls
 * back moveToRootActivity or close when done, and onActivityResult routes every result that is not
 * Google's to the Facebook CallbackManager so the SDK's callback can fire.
 */
package com.gartetro.app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginResult
import com.gartetro.app.forgotpassword.ForgotPasswordActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.app.signup.SignupActivity
import com.gartetro.gartetro.databinding.ActivityLoginBinding
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.KeyboardUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Sign-in screen: e-mail and password, Google and Facebook tokens, and links to forgot-password
 * and sign-up. With onboarding true a successful sign-in moves on to RootActivity; otherwise the
 * screen closes back to its caller.
 */
class LoginActivity : BasePresenterActivity(), LoginPresenter.View {

    private lateinit var binding: ActivityLoginBinding
    private var mPresenter: LoginPresenter? = null
    /**
     * Read from the intent extra; it stays null when start was given null or the extra is missing.
     * It is passed on to the presenter and to sign-up.
     */
    private var onboarding: Boolean? = null
    /**
     * Shared by the hidden button's registration and onActivityResult, because a Facebook result
     * only reaches facebookCallback through it.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.loginToolbar.defaultToolbar)
        supportActionBar?.title = "Sign In"

        // Cast from the serialized extra, which start stores as a nullable Boolean.
        onboarding = intent.getSerializableExtra(ONBOARDING) as Boolean?

        binding.buttonSignin.setOnClickListener {
            KeyboardUtil.hideSoftKeyboard(this, it)
            mPresenter?.onLoginClick(binding.editTextSigninEmail.text.toString(),
                    binding.editTextSigninPassword.text.toString())
        }
        binding.buttonForgotPassword.setOnClickListener { ForgotPasswordActivity.start(this) }
        binding.buttonGoogleSignIn.setOnClickListener { startGoogleSignIn() }

        // The visible Facebook button drives the SDK's own hidden LoginButton, whose callback
        // hands the access token to the presenter. The SDK is reached only on tap, as it may not
        // be initialized.
        binding.buttonFacebookSignIn.setOnClickListener {
            try {
                // These calls run on every tap, setting the permissions and registering the
                // callback again before each click.
                binding.hiddenLoginButton.setPermissions("email", "public_profile")
                binding.hiddenLoginButton.registerCallback(callbackManager, facebookCallback)
                binding.hiddenLoginButton.performClick()
            } catch (e: FacebookSdkNotInitializedException) {
                mPresenter?.showLoginError()
            }
        }

        // The presenter is built last, after the views and listeners are ready, and initWithView
        // hands it this activity as its View.
        mPresenter = LoginPresenter(onboarding)
        mPresenter?.initWithView(this)
    }

    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            mPresenter?.requestFacebookAuthentication(result.accessToken.token)
        }

        // A cancelled Facebook login is ignored, with no error shown.
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            mPresenter?.showLoginError()
        }
    }

    private fun startGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        startActivityForResult(GoogleSignIn.getClient(this, gso).signInIntent, RC_GOOGLE_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        try {
            // getResult throws ApiException for a failed sign-in, and a missing account or ID
            // token falls to the else branch.
            val token = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)?.idToken
            if (token != null) {
                mPresenter?.requestGoogleAuthentication(token)
            } else {
                mPresenter?.showLoginError()
            }
        } catch (e: ApiException) {
            // Status 12501 is the user backing out of the Google picker: no error to show.
            if (e.statusCode != 12501) {
                mPresenter?.showLoginError()
            }
        }
    }

    // The layout holds no sign-up button, so sign-up is the toolbar's action.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_SIGN_UP, Menu.NONE, R.string.sign_up_button)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sign-up replaces this screen and passes on the same onboarding flag.
        if (item.itemId == MENU_SIGN_UP) {
            SignupActivity.start(this, onboarding)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return mPresenter
    }

    override fun moveToRootActivity() {
        val intent = Intent(this, RootActivity::class.java)
        // If a RootActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above it rather than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val ONBOARDING = "onboarding"
        private const val RC_GOOGLE_SIGN_IN = 9001
        /**
         * Menu.FIRST is the item id matched in onOptionsItemSelected.
         */
        private const val MENU_SIGN_UP = Menu.FIRST

        /**
         * A null context makes start do nothing, since the intent is only started through
         * context?.
         */
        @JvmStatic
        fun start(context: Context?, onboarding: Boolean?) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(ONBOARDING, onboarding)
            context?.startActivity(intent)
        }
    }
}
