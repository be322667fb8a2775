/*
 * Lets the user edit one card invite's name and email, then hands the edited invite back to the
 * caller as an activity result. startForResult packs the invite, card and mode into intent extras.
 * onCreate unpacks them, builds an EditCardInvitePresenter and wires the email field and footer
 * button to it. The presenter then fills the fields and decides the result through the View
 * methods below. The caller reads that result with getInviteFromResult and
 * getInviteIndexFromResult, which use the same keys as goBackWithResult.
 */
package com.gartetro.app.cards.recipients.editguest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBInvite
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.StringUtil

class EditCardInviteActivity : BasePresenterActivity(), EditCardInvitePresenter.View {
    private lateinit var nameInputView: EditText
    private lateinit var nameOptionalView: View
    private lateinit var emailInputLayout: TextInputLayout
    private lateinit var emailInputView: EditText
    private lateinit var emailOptionalView: View
    private lateinit var footerButton: Button
    private lateinit var presenter: EditCardInvitePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_invite)
        nameInputView = findViewById(R.id.edit_invite_name_edittext)
        nameOptionalView = findViewById(R.id.edit_invite_name_optional)
        emailInputLayout = findViewById(R.id.edit_invite_email_layout)
        emailInputView = findViewById(R.id.edit_invite_email_edittext)
        emailOptionalView = findViewById(R.id.edit_invite_email_optional)
        footerButton = findViewById(R.id.edit_invite_continue_button)
        val toolbar: Toolbar = findViewById(R.id.default_toolbar)
        toolbar.title = "Edit Recipient"
        setSupportActionBar(toolbar)
        // Both casts assume the extras were set by createStartIntent, and mode falls back to 1
        // when its extra is missing.
        val invite = intent.getSerializableExtra(KEY_INVITE) as PBInvite
        val card = intent.getSerializableExtra(KEY_CARD) as PBCard
        val mode = intent.getIntExtra(KEY_MODE, 1)
        // Once an invite has been sent, its email is fixed and the field is disabled, while the
        // name stays editable.
        if (invite.sent) {
            emailInputView.isEnabled = false
        }
        emailInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every change is passed to the presenter, including text set through setEmail, and
            // the presenter can answer through setEmailError.
            override fun afterTextChanged(s: Editable) {
                presenter.onEmailInput(s.toString())
            }
        })
        footerButton.setOnClickListener { v: View? ->
            presenter.onSaveChangesClick(
                nameInputView.text.toString(), emailInputView.text.toString())
        }
        // The listeners above read presenter only when they fire. Any setEmail call from the
        // presenter triggers the watcher, so presenter has to be assigned before initWithView
        // connects it to this view.
        presenter = EditCardInvitePresenter(invite, card, mode)
        presenter.initWithView(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun goBackWithResult(index: Int, invite: PBInvite?) {
        // The edited invite and its index go back under the keys that getInviteFromResult and
        // getInviteIndexFromResult read.
        val intent = Intent()
        intent.putExtra(KEY_INVITE, invite)
        intent.putExtra(KEY_INVITE_INDEX, index)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setTitleText(title: Int) {
        setTitle(title)
    }

    override fun setFooterText(footer: Int) {
        footerButton.setText(footer)
    }

    override fun setName(name: String?) {
        // A null name and an empty name both leave the field blank.
        if (StringUtil.isNullOrEmpty(name)) {
            nameInputView.setText("")
        } else {
            nameInputView.setText(name)
        }
    }

    override fun setEmail(email: String?) {
        emailInputView.setText(email)
    }

    override fun setEmailError(error: String?) {
        emailInputLayout.error = error
    }

    override fun setNameOptional(optional: Boolean) {
        // INVISIBLE keeps the optional label's space in the layout, so the fields do not shift
        // when it toggles.
        nameOptionalView.setVisibility(if (optional) View.VISIBLE else View.INVISIBLE)
    }

    override fun setEmailOptional(optional: Boolean) {
        // Same rule as the name label: hidden labels keep their space.
        emailOptionalView.setVisibility(if (optional) View.VISIBLE else View.INVISIBLE)
    }

    companion object {
        private const val KEY_INVITE = "invite"
        private const val KEY_CARD = "card"
        private const val KEY_MODE = "mode"
        private const val KEY_INVITE_INDEX = "invite_index"

        @JvmStatic
        fun startForResult(
            activity: Activity, invite: PBInvite, card: PBCard, mode: Int,
            requestCode: Int) {
            // The requestCode comes back unchanged in the caller's result callback, where the two
            // reader functions below extract the data.
            activity.startActivityForResult(createStartIntent(activity, invite, card, mode), requestCode)
        }

        private fun createStartIntent(
            context: Context, invite: PBInvite?, card: PBCard?, mode: Int): Intent {
            val intent = Intent(context, EditCardInviteActivity::class.java)
            intent.putExtra(KEY_INVITE, invite)
            intent.putExtra(KEY_CARD, card)
            intent.putExtra(KEY_MODE, mode)
            return intent
        }

        fun getInviteFromResult(intent: Intent?): PBInvite? {
            // A null intent gives null.
            intent?.let {
                return intent.getSerializableExtra(KEY_INVITE) as PBInvite
            }

            return null
        }

        fun getInviteIndexFromResult(intent: Intent): Int {
            // Gives -1 when the index extra is absent.
            return intent.getIntExtra(KEY_INVITE_INDEX, -1)
        }
    }
}
