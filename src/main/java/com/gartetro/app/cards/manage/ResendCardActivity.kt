/*
 * Lets the user resend a card either to all recipients or only to those who have not viewed it.
 * The two choices behave like a radio pair: tapping either a button or its surrounding container
 * selects that one and clears the other. Resend maps the selection to a PBCard.Group and calls
 * PBAPI with the card key taken from the launching intent. The outcome comes back as an event on
 * the main thread: success shows a dialog that closes the screen, and failure shows a dialog that
 * leaves it open so the user can try again.
 */
package com.gartetro.app.cards.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.mobile.R
import com.gartetro.utils.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResendCardActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var allRecipientsContainer: RelativeLayout
    private lateinit var unseenRecipientsContainer: RelativeLayout
    private lateinit var allRecipientsBtn: ImageButton
    private lateinit var unseenRecipientsBtn: ImageButton
    private lateinit var btnResend: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resend_card)

        toolbar = findViewById(R.id.default_toolbar)
        allRecipientsContainer = findViewById(R.id.activity_resend_card_all_container)
        unseenRecipientsContainer = findViewById(R.id.activity_resend_card_unseen_container)
        allRecipientsBtn = findViewById(R.id.activity_resend_cards_all_btn)
        unseenRecipientsBtn = findViewById(R.id.activity_resend_card_unseen_btn)
        btnResend = findViewById(R.id.activity_resend_card_button)

        setSupportActionBar(toolbar)
        supportActionBar!!
                .title = "Resend Card"

        val extras = intent.extras

        // Read with a literal that must match CARD_KEY in the companion; if the extra is missing,
        // Resend does nothing.
        val cardKey = extras?.getString("card_key")


        // set up UI handlers
        allRecipientsBtn.setOnClickListener {
            // The button and its container share the same selection logic, so either can be
            // tapped.
            unseenRecipientsBtn.isSelected = false
            allRecipientsBtn.isSelected = true
        }

        allRecipientsContainer.setOnClickListener {
            unseenRecipientsBtn.isSelected = false
            allRecipientsBtn.isSelected = true
        }

        unseenRecipientsBtn.setOnClickListener {
            unseenRecipientsBtn.isSelected = true
            allRecipientsBtn.isSelected = false
        }

        unseenRecipientsContainer.setOnClickListener {
            unseenRecipientsBtn.isSelected = true
            allRecipientsBtn.isSelected = false
        }

        btnResend.setOnClickListener {
            // Stays null when neither option has been picked yet; that case only shows a toast.
            var grouped: PBCard.Group? = null

            if (allRecipientsBtn.isSelected) {
                grouped = PBCard.Group.all
            } else if (unseenRecipientsBtn.isSelected) {
                grouped = PBCard.Group.unviewed
            } else {
                Toast.makeText(this, "Please choose an option", Toast.LENGTH_SHORT)
                        .show()
            }

            // The loading overlay is shown only when a request is actually sent, so each overlay
            // is paired with exactly one result event.
            if (grouped != null && cardKey != null) {
                PBAPI.getInstance()
                        .resendEcard(cardKey, grouped)
                showFullScreenLoadingIndicator()
            }
        }
    }

    /**
     * Only the two resend event types are handled; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_resend_ecard_success" -> {
                onResendSuccess()
            }
            "com.pb_resend_ecard_failure" -> {
                onResendFailure()
            }
        }
    }

    private fun onResendSuccess() {
        hideFullScreenLoadingIndicator()

        showAlertDialog(R.string.success_alert_title, R.string.activity_resend_success_msg,
                R.string.close) { dialog, _ ->
            dialog.dismiss()
            // Finishing after dismiss returns the user to the previous screen once the resend has
            // succeeded.
            finish()
        }
    }

    private fun onResendFailure() {
        hideFullScreenLoadingIndicator()

        // Only the dialog closes, so the user keeps the current selection and can press Resend
        // again.
        showAlertDialog(R.string.sorry_alert_title,
                R.string.activity_resend_failure_msg, R.string.close) { dialog, _ -> dialog.dismiss() }
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity, cardKey: String) {
            val intent = Intent(activity, ResendCardActivity::class.java)
            intent.putExtra(CARD_KEY, cardKey)
            activity.startActivity(intent)
        }

        private const val CARD_KEY = "card_key"

    }
}
