/*
 * Shows the forgot-password screen and hands the typed email to a ForgotPasswordPresenter built on
 * the shared PBAPI instance. onCreate sets up the layout, toolbar and send button, then creates
 * the presenter and binds this activity as its view, so results come back through the presenter's
 * loading and alert calls.
 */
package com.gartetro.app.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import kotlin.jvm.JvmStatic

class ForgotPasswordActivity : BasePresenterActivity(), ForgotPasswordPresenter.View {

    /**
     * Stays null until onCreate creates it, and getPresenter returns this same reference.
     */
    private var mPresenter: ForgotPasswordPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_forgot_password)
        setSupportActionBar(findViewById<View>(R.id.default_toolbar) as Toolbar)
        supportActionBar?.setTitle("Forgot Password")

        (findViewById<View>(R.id.button_forgot_password_send) as Button).setOnClickListener {
            // Read when the button is clicked, so the current field text is sent as typed,
            // untrimmed and possibly empty.
            val email = (findViewById<View>(R.id.edit_text_email_hint) as EditText).text.toString()
            mPresenter?.sendPasswordButtonPressed(email)
        }

        mPresenter = ForgotPasswordPresenter(PBAPI.getInstance())
        mPresenter?.initWithView(this)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return mPresenter
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

}
