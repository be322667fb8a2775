/*
 * Shows one card, found by a key passed in the launching intent, and lets the user preview, edit,
 * copy, delete, resend or send it. onCreate binds the views and gives the key to
 * ManageCardPresenter, which answers through the View callbacks below. getCardSuccess then picks
 * one of three setups for the description and action button: scheduled, already sent, or neither.
 * For a sent card, a second callback, getRecipientsSuccess, fills in the recipient counts. The
 * resend menu item depends on the presenter's loaded card, so the menu is rebuilt on resume and
 * after each load.
 */
package com.gartetro.app.cards.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardDeliveryInfo
import com.gartetro.api.model.PBInvite
import com.gartetro.app.cards.personalize.EditCardActivity
import com.gartetro.app.cards.recipients.AddCardGuestsActivity
import com.gartetro.app.cards.reviewandsend.ScheduleCardDeliveryActivity
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.gson.DateFormats
import com.squareup.picasso.Picasso
import java.text.ParseException

/**
 * Extra name written by both start helpers and read back in onCreate.
 */
private const val CARD_KEY = "cardkey"

private const val REQUEST_VIEW_GUESTS = 3
private const val REQUEST_RESEND = 4

class ManageCardActivity : BasePresenterActivity(), ManageCardPresenter.View {

    private lateinit var mPresenter: ManageCardPresenter

    private lateinit var previewImg: ImageView
    private lateinit var txtDesc: TextView
    private lateinit var btnViewCard: Button
    private lateinit var btnEditCard: Button
    private lateinit var btnDescAction: Button

    private lateinit var toolbar: Toolbar

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_card)

        previewImg = findViewById(R.id.activity_manage_card_image)as ImageView
        btnViewCard = findViewById(R.id.activity_mange_card_view_button)as Button
        btnEditCard = findViewById(R.id.activity_mange_card_edit_button)as Button
        btnDescAction = findViewById(R.id.activity_manage_card_action_btn)as Button
        txtDesc = findViewById(R.id.activity_manage_card_description)as TextView

        toolbar = findViewById(R.id.default_toolbar)as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Manage"

        // Precondition: the intent must carry a String under CARD_KEY, because this non-null cast
        // throws when the extra is absent.
        val cardKey = intent.extras?.get(CARD_KEY) as String
        // mPresenter must be assigned here, because onPrepareOptionsMenu and every click listener
        // read it.
        mPresenter = ManageCardPresenter(this, cardKey)
        mPresenter.initWithView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.manage_card, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Makes onPrepareOptionsMenu run again, so the resend item matches the card's current
        // state when the user comes back to this screen.
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        val resendMenuItem = menu.findItem(R.id.resend_card)
        // Resend is shown only once the card has a sentAt. While the card has not loaded, the safe
        // call yields null and the item stays hidden.
        resendMenuItem.isVisible = mPresenter.card?.sentAt != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copy_card -> {
                mPresenter.onCopyCardClicked()
                return true
            }
            R.id.delete_card -> {
                mPresenter.deleteCard()
                return true
            }
            R.id.resend_card -> {
                // Resend opens ResendCardActivity directly with the key, without going through the
                // presenter.
                ResendCardActivity.start(this, mPresenter.cardKey)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getCardSuccess(card: PBCard) {
        // The card has just changed, so the resend item's visibility is worked out again.
        invalidateOptionsMenu()
        Picasso.with(this).load(card.cardImageUrl).into(previewImg)

        // These listeners capture this card instance, and a later getCardSuccess replaces them.
        btnViewCard.setOnClickListener { WebViewActivity.start(this, card.previewURL(), "Preview") }
        btnEditCard.setOnClickListener { mPresenter.moveToEditCard() }

        when {
            // Order matters here. A card flagged scheduled takes the scheduled setup even if
            // sentAt is set, and a null flag counts as false. A sent card sets its text only after
            // recipient info arrives, and only a card with neither flag gets the unsent setup.
            card.scheduled == true -> handleScheduledCardInit()
            card.sentAt != null -> mPresenter.getRecipientInfo()
            else -> handleUnsentSetup()
        }
    }

    override fun getCardFailure(card: PBCard?) {
        Toast.makeText(this, "Issue loading card", Toast.LENGTH_SHORT).show()
    }

    override fun getRecipientsSuccess(recipients: List<PBInvite>) {
        handleSentCardInit(recipients)
    }

    override fun moveToViewGuests(card: PBCard) {
        ViewCardRecipientsStatus.start(this, card)
    }

    override fun moveToAddRecipients() {
        mPresenter.card?.let { AddCardGuestsActivity.start(this, it) }
    }

    override fun moveToEditNewCard(card: PBCard) {
        EditCardActivity.start(this, card)
    }

    override fun onCardDestroy() {
        showAlertDialog(R.string.success_alert_title, R.string.activity_manage_destroy_success_msg, R.string.close) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // The screen closes after the dialog is dismissed, because the card it shows has been
            // destroyed.
            finish()
        }
    }

    override fun onCardDestroyFailure() {
        // On failure only the dialog closes, and the screen stays on the card.
        showAlertDialog(R.string.sorry_alert_title, R.string.activity_manage_destroy_failure_msg, R.string.close) { dialogInterface, _ -> dialogInterface.dismiss() }
    }

    private fun handleUnsentSetup() {
        // An unsent card has no recipients yet, so the count is fixed text rather than computed
        // from invites.
        txtDesc.text = "Sent to 0 Recipients"
        btnDescAction.text = "Send Card"
        btnDescAction.setOnClickListener { mPresenter.onSendCardClicked() }
    }

    private fun handleSentCardInit(recipients: List<PBInvite>) {
        // The summary text comes from the presenter, built from the invites returned by
        // getRecipientInfo.
        txtDesc.text = mPresenter.getRecipientCounts(recipients)
        btnDescAction.text = "Manage Recipients"
        btnDescAction.setOnClickListener { mPresenter.moveToViewGuests() }
    }

    private fun handleScheduledCardInit() {
        // If sendOn is null, neither the description nor the action button is changed.
        if (mPresenter.card?.sendOn != null) {
            try {
                // sendOn is parsed in one format and shown in another. If parsing fails, the
                // description is blanked rather than showing the raw value.
                val date = DateFormats.YEAR_FIRST_DASHES.parse(mPresenter.card!!.sendOn!!)
                txtDesc.text = "Scheduled to send ${DateFormats.MONTH_FIRST_VERBOSE_COMMA.format(date!!)}"
            } catch (nfe: NumberFormatException) {
                txtDesc.text = ""
            } catch (pe: ParseException) {
                txtDesc.text = ""
            }

            btnDescAction.text = "Reschedule delivery"
            btnDescAction.setOnClickListener {
                // The card is read from the presenter at click time, not at setup. If it is null,
                // the click does nothing.
                mPresenter.card?.let {
                    // The delivery info passed on is seeded with the card's original email
                    // subject.
                    val subject = it.orginalEmailSubject()
                    val info = PBCardDeliveryInfo(subject)
                    ScheduleCardDeliveryActivity.start(this, it, info)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, key: String) {
            Intent(context, ManageCardActivity::class.java).apply {
                putExtra(CARD_KEY, key)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun startWithClearTop(context: Context, key: String) {
            Intent(context, ManageCardActivity::class.java).apply {
                putExtra(CARD_KEY, key)
                // With CLEAR_TOP, an existing ManageCardActivity in the task is brought back and
                // the activities above it are finished, instead of stacking another copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(this)
            }
        }
    }
}
