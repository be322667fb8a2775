/*
 * Hosts the change-password screen. When the update button is tapped, it reads both password
 * fields and hands them to a ChangePasswordPresenter, which answers through onUpdateSuccess or
 * onUpdateFailed. The presenter is created in onCreate, bound with initWithView at the end, and
 * exposed to the base activity through getPresenter. Separately, it asynchronously fetches and
 * logs the Firebase installation ID, which has no part in the password flow.
 */
package com.gartetro.app.settings

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.gartetro.api.PBAPI
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.google.firebase.installations.FirebaseInstallations

class ChangePasswordActivity : BasePresenterActivity(), ChangePasswordPresenter.View {
    private var mChangePasswordPresenter: ChangePasswordPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_password)

        val toolbar = findViewById<Toolbar>(R.id.default_toolbar)
        setSupportActionBar(toolbar)

        getSupportActionBar()?.setTitle("Change Password")

        val buttonUpdatePassword = findViewById<Button>(R.id.button_update_password)
        // The fields are looked up and read when the button is clicked, so the text sent is
        // whatever is typed at that moment. If no presenter exists, the click does nothing.
        buttonUpdatePassword.setOnClickListener(View.OnClickListener { view: View? ->
            val changePasswordPwrdEntry = findViewById<EditText>(R.id.editText_change_password)
            val changePasswordConfirmPwrdEntry =
                findViewById<EditText>(R.id.editText_change_password_confirm)
            val password = changePasswordPwrdEntry.getText().toString()
            val confirmPassword =
                changePasswordConfirmPwrdEntry.getText().toString()
            mChangePasswordPresenter?.onUpdatePasswordClicked(password, confirmPassword)
        })

        // A presenter is created only when the field is null.
        if (mChangePasswordPresenter == null) {
            val pbapi = PBAPI.getInstance()
            mChangePasswordPresenter = ChangePasswordPresenter(pbapi)
        }

        // This result only goes to the log; the outcome of the task does not affect the screen.
        FirebaseInstallations.getInstance().getId()
            .addOnCompleteListener(OnCompleteListener { task1: Task<String> ->
                if (task1.isSuccessful) {
                    Log.d("Installations", "Installation ID: " + task1.result)
                } else {
                    Log.e("Installations", "Unable to get Installation ID")
                }
            })

        // Binding comes last, after the presenter exists and the click listener is set.
        mChangePasswordPresenter?.initWithView(this)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return mChangePasswordPresenter
    }

    // ChangePasswordPresenter.View interface implementation
    override fun onUpdateSuccess() {
        // On success, the dialog's button closes the activity.
        showAlertDialog(
            R.string.change_password_success_title,
            R.string.change_password_success_message,
            R.string.ok,
            { dialogInterface: DialogInterface?, i: Int -> finish() })
    }

    override fun onUpdateFailed() {
        // On failure, the dialog has no button action, so the user stays on the form to try again.
        showAlertDialog(
            R.string.sorry_alert_title,
            R.string.change_password_failure_message,
            R.string.ok,
            null
        )
    }
}
