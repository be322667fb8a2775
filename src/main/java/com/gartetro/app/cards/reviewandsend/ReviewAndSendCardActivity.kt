/*
 * Shows a card's review screen as the view of ReviewAndSendCardPresenter: a recycler whose row
 * types come from the rows list, plus send, schedule and sign-in buttons. The presenter chooses
 * between showSignInPrompt and showSendButtons; each sets the buttons' visibility and rebuilds
 * rows, and onResume asks the presenter again and refreshes the menu. Sending goes through the
 * presenter's precheck and ends in the success or failure dialog. Results from the recipients,
 * subject, upsell and store screens come back through onActivityResult. updateState sets the card
 * as this activity's result, which callers read through getCardFromResult.
 */
package com.gartetro.app.cards.reviewandsend

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCard
import com.gartetro.api.responses.PBAPICardDesignRenderStatus
import com.gartetro.app.cards.adapters.ReviewAndSendCardAdapter
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsActivity
import com.gartetro.app.login.LoginActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.app.signup.SignupActivity
import com.gartetro.app.upgrade.CardSubscriptionActivity
import com.gartetro.app.upsell.BaseUpsellActivity
import com.gartetro.app.upsell.UpsellRemoveAdsActivity
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.gartetro.databinding.ActivityCardReviewSendBinding
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.ViewUtil

/**
 * Review of a card before it goes out: the design, its recipients and the delivery options, then
 * send now or schedule. Signed out, the send buttons give way to the sign-in prompt.
 */
class ReviewAndSendCardActivity : BasePresenterActivity(), ReviewAndSendCardPresenter.View {

    private lateinit var binding: ActivityCardReviewSendBinding
    private lateinit var presenter: ReviewAndSendCardPresenter
    /**
     * The adapter gets this same list object, so showRows changes it in place and then notifies
     * the adapter. Assigning a new list would leave the adapter on the old one.
     */
    private val rows = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardReviewSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.reviewSendCardToolbar.defaultToolbar)
        supportActionBar?.title = "Review and Send"

        // The intent must carry a PBCard under KEY_CARD, as startForResult puts it there; without
        // one, this cast throws.
        val card = intent.getSerializableExtra(KEY_CARD) as PBCard
        presenter = ReviewAndSendCardPresenter(this, card)
        binding.activityCardReviewSendRecycler.layoutManager = LinearLayoutManager(this)
        binding.activityCardReviewSendRecycler.adapter = ReviewAndSendCardAdapter(this, presenter, rows)

        binding.activityCardReviewSendButton.setOnClickListener { presenter.runDeliveryPrecheck() }
        binding.activityCardReviewScheduleButton.setOnClickListener {
            // The schedule screen gets the presenter's current card and delivery info.
            ScheduleCardDeliveryActivity.start(this, presenter.card, presenter.deliveryInfo)
        }
        binding.buttonReviewSigninCards.setOnClickListener { presenter.moveToSignIn() }
        binding.buttonReviewSignupCards.setOnClickListener { SignupActivity.start(this, false) }

        // Called after the adapter is set, so presenter callbacks that rebuild rows can notify it.
        presenter.initWithView(this)
    }

    override fun onResume() {
        super.onResume()
        // Follows a sign-in made on another screen.
        presenter.checkLoginStatus()
        presenter.checkIfCreatedWithTrial()
        // Makes onPrepareOptionsMenu run again, so the menu matches the login state just checked.
        invalidateOptionsMenu()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * The sender row reads the signed-in user, so it is listed only while one is signed in.
     */
    private fun showRows(signedIn: Boolean) {
        // Rebuilt from empty each time: seven rows when signed in, six when signed out.
        rows.clear()
        rows.add(ReviewAndSendCardAdapter.HEADER)
        rows.add(ReviewAndSendCardAdapter.VIEWRECIPIENT)
        rows.add(ReviewAndSendCardAdapter.OPTIONSHEADER)
        if (signedIn) {
            rows.add(ReviewAndSendCardAdapter.FROM)
        }
        rows.add(ReviewAndSendCardAdapter.EDITSUBJECT)
        rows.add(ReviewAndSendCardAdapter.EMAILONVIEW)
        rows.add(ReviewAndSendCardAdapter.SENDMECOPY)
        binding.activityCardReviewSendRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_VIEW_GUESTS -> if (resultCode == RESULT_OK) {
                ViewCardRecipientsActivity.getEventFromResult(data)?.let {
                    presenter.onReturnedFromViewGuestsOrReviewScreen(it)
                }
            }
            // UpdateEmailSubjectActivity and ScheduleCardDeliveryActivity both answer under this
            // code; only the subject screen returns RESULT_OK with delivery info.
            REQUEST_EDIT_EMAIL_SUBJECT -> if (resultCode == RESULT_OK) {
                UpdateEmailSubjectActivity.getDeliveryInfoFromResult(data)?.let {
                    presenter.onReturnedFromEditEmailSubject(it)
                }
            }
            // Only the trial result opens the subscription screen; other upsell results are
            // ignored.
            REQUEST_UPSELL -> if (resultCode == BaseUpsellActivity.TRIAL_RESULT) {
                CardSubscriptionActivity.startForResult(this, REQUEST_UPGRADE)
            }
            // Returning from the store, with any result code, takes the user to the card.
            REQUEST_PLAY_STORE -> RootActivity.restartAndShowManageCard(this, presenter.card.key)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // The menu is chosen from the current login state each time it is prepared.
        menuInflater.inflate(if (PBAPI.getInstance().isUserLoggedIn) R.menu.review_send else R.menu.add_guests_no_user, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_draft -> presenter.moveToSaveDraft()
            R.id.view_preview -> presenter.moveToCardPreview()
            R.id.sign_in -> presenter.moveToSignIn()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    //region ReviewAndSendCardPresenter.View

    override fun moveToCardPreview(url: String) {
        WebViewActivity.start(this, url, getString(R.string.web_preview_title))
    }

    override fun moveToViewGuest() {
        ViewCardRecipientsActivity.startForResult(this, presenter.card,
                ViewCardRecipientsActivity.Page.UNSENT, REQUEST_VIEW_GUESTS)
    }

    override fun moveToEditEmailSubject() {
        UpdateEmailSubjectActivity.start(this, presenter.deliveryInfo)
    }

    override fun getCardDesignSuccess(designRenderStatus: PBAPICardDesignRenderStatus) {
        // The rows are redrawn once the design render status arrives.
        binding.activityCardReviewSendRecycler.adapter?.notifyDataSetChanged()
    }

    override fun getCardDesignFailure() {
    }

    override fun handleSuccessfulDelivery() {
        hideLoadingIndicator()
        // Skip gives BUTTON_NEGATIVE and goes straight to the card. A Rate tap that opens the
        // store reaches the card later, through REQUEST_PLAY_STORE.
        showConfirmationDialog(R.string.review_and_send_sent_title, R.string.review_and_send_rate_message,
                R.string.review_and_send_rate_confirm, R.string.review_and_send_rate_skip,
                DialogInterface.OnClickListener { _, which ->
                    // Rate without a store app goes on to the card, as Skip does.
                    if (which != DialogInterface.BUTTON_POSITIVE || !ViewUtil.openAppStoreRatingIntent(this, REQUEST_PLAY_STORE)) {
                        RootActivity.restartAndShowManageCard(this, presenter.card.key)
                    }
                })
    }

    override fun handleFailedDelivery() {
        hideLoadingIndicator()
        showAlertDialog(R.string.sorry_alert_title, R.string.review_and_send_failure_message, R.string.ok, null)
    }

    override fun handleFailedPrecheck() {
        showAlertDialog(R.string.sorry_alert_title, R.string.review_and_send_failure_message, R.string.ok, null)
    }

    override fun moveToManageCards() {
        RootActivity.restartFromMenuItem(this, R.id.menu_myinvites)
    }

    override fun showSignInPrompt() {
        binding.createAccountPromptCards.visibility = View.VISIBLE
        binding.activityCardReviewSendButton.visibility = View.GONE
        binding.activityCardReviewScheduleButton.visibility = View.GONE
        showRows(false)
    }

    override fun showSendButtons() {
        binding.createAccountPromptCards.visibility = View.GONE
        binding.activityCardReviewSendButton.visibility = View.VISIBLE
        binding.activityCardReviewScheduleButton.visibility = View.VISIBLE
        showRows(true)
    }

    override fun moveToSignIn() {
        LoginActivity.start(this, false)
    }

    override fun updateState(card: PBCard) {
        binding.activityCardReviewSendRecycler.adapter?.notifyDataSetChanged()
        val returnIntent = Intent()
        returnIntent.putExtra(KEY_CARD, card)
        // Recorded as the result for a caller that started this screen for a result;
        // AddCardGuestsActivity reads it with getCardFromResult.
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun showUpsell() {
        UpsellRemoveAdsActivity.startForResult(this, REQUEST_UPSELL, true)
    }

    //endregion

    companion object {
        /**
         * startForResult and getCardFromResult must use this same key.
         */
        private const val KEY_CARD = "com.gartetro.card"
        private const val REQUEST_VIEW_GUESTS = 2
        private const val REQUEST_UPSELL = 3
        private const val REQUEST_UPGRADE = 4
        private const val REQUEST_EDIT_EMAIL_SUBJECT = 5
        private const val REQUEST_PLAY_STORE = 6

        @JvmStatic
        fun startForResult(activity: Activity, card: PBCard, requestCode: Int) {
            val intent = Intent(activity, ReviewAndSendCardActivity::class.java)
            intent.putExtra(KEY_CARD, card)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun getCardFromResult(data: Intent?): PBCard? = data?.getSerializableExtra(KEY_CARD) as PBCard?
    }
}
