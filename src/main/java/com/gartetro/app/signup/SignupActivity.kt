/*
 * Signup screen that gathers account details and hands them to SignupPresenter. The email form
 * sends the five field texts. The Google button starts the Google sign-in activity and the
 * Facebook button starts a Facebook login; both social routes end in onActivityResult, which
 * passes a token to the presenter. The presenter is built in onCreate after the click listeners
 * are set, so each listener reaches it through a null-safe call. The presenter in turn calls back
 * showErrorMessage, moveToRootActivity or close on this View.
 */
package com.gartetro.app.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gartetro.api.PBAPI
import com.gartetro.app.root.RootActivity
import com.gartetro.gartetro.databinding.ActivitySignupBinding
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.KeyboardUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Account creation with e-mail, Google or Facebook. With onboarding true a new account moves on
 * to RootActivity; otherwise the screen closes back to its caller.
 */
internal class SignupActivity : BasePresenterActivity(), SignupPresenter.View {

    private lateinit var binding: ActivitySignupBinding
    private var mPresenter: SignupPresenter? = null
    /**
     * Created with the activity and shared by the Facebook button and onActivityResult; results
     * fed to it are then delivered to facebookCallback.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.signUpToolbar.defaultToolbar)
        supportActionBar?.title = "Sign Up"

        binding.buttonSignup.setOnClickListener {
            KeyboardUtil.hideSoftKeyboard(this, it)
            // Field texts go to the presenter exactly as typed; nothing is trimmed or compared
            // here.
            mPresenter?.createUserAccountWithEmail(binding.editTextSignupEmail.text.toString(),
                    binding.editTextSignupFirstname.text.toString(),
                    binding.editTextSignupLastname.text.toString(),
                    binding.editTextSignupPassword.text.toString(),
                    binding.editTextSignupRetypePassword.text.toString())
        }
        binding.buttonGoogleSignUp.setOnClickListener { startGoogleSignUp() }

        // The SDK is reached only on tap, as it may not be initialized.
        binding.buttonFacebookSignUp.setOnClickListener {
            try {
                // The callback is registered on each tap, before the login starts, so the login's
                // result reaches facebookCallback.
                LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
            } catch (e: FacebookSdkNotInitializedException) {
                mPresenter?.showSignupError()
            }
        }

        // The onboarding extra is read as Serializable because start stores a nullable Boolean; a
        // missing or null extra reaches the presenter as null.
        mPresenter = SignupPresenter(PBAPI.getInstance(), this,
                intent.getSerializableExtra(ONBOARDING) as Boolean?)
        mPresenter?.initWithView(this)
    }

    /**
     * Initialized as a property when the activity is constructed, so it already exists before any
     * Facebook button tap can use it.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            mPresenter?.createUserAccountWithFacebookToken(result.accessToken.token)
        }

        // A cancelled Facebook login leaves the screen as it is, with no error shown.
        override fun onCancel() {
        }

        override fun onError(error: FacebookException) {
            mPresenter?.showSignupError()
        }
    }

    private fun startGoogleSignUp() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        // The request code lets onActivityResult tell this result apart from the Facebook one.
        startActivityForResult(GoogleSignIn.getClient(this, gso).signInIntent, RC_GOOGLE_SIGN_UP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code goes to the Facebook CallbackManager and nothing else is done
        // here.
        if (requestCode != RC_GOOGLE_SIGN_UP) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        try {
            // getResult throws ApiException when sign-in failed; a success without an ID token is
            // still treated as an error below.
            val token = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)?.idToken
            if (token != null) {
                mPresenter?.createUserAccountWithGoogleToken(token)
            } else {
                mPresenter?.showSignupError()
            }
        } catch (e: ApiException) {
            // Status 12501 is the user backing out of the Google picker: no error to show.
            if (e.statusCode != 12501) {
                mPresenter?.showSignupError()
            }
        }
    }

    /**
     * Null until onCreate builds the presenter; BasePresenterActivity skips start, stop and
     * destroy while it is null.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return mPresenter
    }

    override fun showErrorMessage(message: String) {
        showAlertDialog(R.string.sorry_alert_title, R.string.runtime_string, R.string.ok,
                { dialog, _ -> dialog.cancel() }, message)
    }

    override fun moveToRootActivity() {
        val intent = Intent(this, RootActivity::class.java)
        // CLEAR_TOP removes any activities above an existing RootActivity in the task, and finish
        // drops this screen, so back does not return to signup.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val ONBOARDING = "onboarding"
        private const val RC_GOOGLE_SIGN_UP = 9002

        @JvmStatic
        fun start(context: Context?, onboarding: Boolean?) {
            val intent = Intent(context, SignupActivity::class.java)
            intent.putExtra(ONBOARDING, onboarding)
            context?.startActivity(intent)
        }
    }
}
