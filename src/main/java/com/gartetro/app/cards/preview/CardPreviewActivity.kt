/*
 * Shows a preview of one card design and starts personalizing it. onCreate reads the required
 * design id and the optional category id from the launching Intent, builds the presenter and asks
 * it to load the design package. The presenter then calls back through the View methods to fill
 * the image pager, set the favorite icon and show or hide the spinner. The loaded package is kept
 * in currentPackage, which gates the personalize button. If nobody is logged in, a tap creates a
 * trial user first, and trailCreateSuccess reruns the level check. Paging through the images
 * recolors four step indicators.
 */
package com.gartetro.app.cards.preview

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardDesign
import com.gartetro.api.model.PBCardDesignPackage
import com.gartetro.app.cards.personalize.EditCardActivity
import com.gartetro.app.login.LoginActivity
import com.gartetro.app.upgrade.CardSubscriptionActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.ViewUtil
import com.gartetro.view.GartetroAlertDialog

import kotlin.jvm.JvmStatic

/**
 * View for previewing a Card Design.
 */
class CardPreviewActivity : BasePresenterActivity(), CardPreviewPresenter.View {

    private lateinit var mPresenter: CardPreviewPresenter

    /**
     * These keys must match the literal "designId" and "categoryId" strings that the companion
     * start methods put into the Intent, because the companion cannot read these instance values.
     */
    private val DESIGN_ID = "designId"
    private val CATEGORY_ID = "categoryId"
    private lateinit var designId: String
    private var categoryId: String? = null

    // Member variables pertaining to card design and template packages.
    private var currentPackage: PBCardDesignPackage? = null

    // Member variables relating to detail infographic assets.
    private lateinit var needRsvp: TextView
    private lateinit var extraImg: ImageView
    private lateinit var cardViewPager: ViewPager

    // Member variables relating to step animation assets.
    private lateinit var frontIndicator: ImageView
    private lateinit var openIndicator: ImageView
    private lateinit var envelopeIndicator: ImageView
    private lateinit var backIndicator: ImageView

    // Personalize button
    private lateinit var btnPersonalize: Button

    // Toolbar
    private lateinit var toolbar: Toolbar
    private var favoriteItem: MenuItem? = null

    // Progress Spinner
    private lateinit var inProgressSpinner: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_card_design)

        needRsvp = findViewById(R.id.activity_preview_card_design_need_rsvp)
        extraImg = findViewById(R.id.activity_preview_card_design_extra_img)
        cardViewPager = findViewById(R.id.activity_preview_card_design_view_pager)
        btnPersonalize = findViewById(R.id.activity_preview_card_design_personalize)
        toolbar = findViewById(R.id.default_toolbar)
        inProgressSpinner = findViewById(R.id.in_view_progress)
        frontIndicator = findViewById(R.id.preview_indicator_front)
        openIndicator = findViewById(R.id.preview_indicator_open)
        envelopeIndicator = findViewById(R.id.preview_indicator_envelope)
        backIndicator = findViewById(R.id.preview_indicator_back)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Preview"

        // The !! makes a launch without a designId extra crash here. Both start overloads always
        // supply it.
        designId = intent.getStringExtra(DESIGN_ID)!!
        // Stays null when the activity is launched through the one-argument start.
        categoryId = if (intent.hasExtra(CATEGORY_ID)) intent.getStringExtra(CATEGORY_ID) else null


        // The view is attached before getDesignPackage is requested, so the presenter's callbacks
        // have a target.
        mPresenter = CardPreviewPresenter(this, designId)
        mPresenter.initWithView(this)
        mPresenter.getDesignPackage(designId)

        // Keeps the step indicators in sync with the page the user swipes to.
        cardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            override fun onPageSelected(position: Int) {
                setAnimationStep(position)

            }
        })

        // Highlights the front step at startup, before any swipe has happened.
        setAnimationStep(0)

        needRsvp.setOnClickListener { v -> mPresenter.needRsvpClicked() }

        btnPersonalize.setOnClickListener { v ->

            // Ensure that we have currentPackage and a user logged in.
            if (currentPackage == null || !PBAPI.getInstance().isUserLoggedIn) {

                // When nobody is logged in, a trial user is created and the tap stops here. The
                // personalize check continues in handleCreateTrialSuccess once trailCreateSuccess
                // is called. When a user is logged in but the package has not loaded yet, the tap
                // is simply ignored.
                if (!PBAPI.getInstance().isUserLoggedIn) {
                    mPresenter.createTrailUser()
                }

                return@setOnClickListener
            }

            // EXTRA-level designs require canSendExtraCard. The currentUser!! relies on the login
            // check just above.
            if (currentPackage!!.level == PBCardDesign.CardLevel.EXTRA && !PBAPI.getInstance().session.currentUser!!.canSendExtraCard())  {
                showUpgradeDialog()
            } else {
                // Only the first template is personalized. Index 0 exists because getDesignSuccess
                // sets currentPackage only when templates is non-empty.
                mPresenter.onPersonalizeClick(designId, currentPackage!!.templates[0].id, categoryId)
            }

         }
    }

    /**
     * Repeats the button's level check without the login test, since a trial user has just been
     * created. If the package is still not loaded, it returns quietly and the user has to tap
     * again.
     */
    private fun handleCreateTrialSuccess() {
        // Ensure that currentPackage is loaded.
        var cardPackage = currentPackage ?: return

        if (
                cardPackage.level == PBCardDesign.CardLevel.EXTRA &&
                !PBAPI.getInstance().session.currentUser!!.canSendExtraCard()
        )  {
            showUpgradeDialog()
        } else {
            mPresenter.onPersonalizeClick(designId, cardPackage.templates[0].id, categoryId)
        }
    }

    private fun showUpgradeDialog() {
        // The positive button opens the subscription screen for a result with request code 2, and
        // the neutral button opens login. The negative button has no action beyond closing the
        // dialog.
        val extraListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { p0, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    CardSubscriptionActivity.startForResult(this, 2)
                }
                DialogInterface.BUTTON_NEGATIVE -> {

                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    LoginActivity.start(this, false)
                }
            }
        }
        val thisAlert = GartetroAlertDialog.Builder(this)
                .setLogo(true)
                .setIsCardLogo(true)
                .setTitle(0, null)
                .setMessage(R.string.activity_preview_card_upgrade, null)
                .setPositiveButton(R.string.preview_upsell_learn_more, extraListener)
                .setNegativeButton(R.string.close, extraListener)
                .setNeutralButton(R.string.preview_upsell_sign_in, extraListener)
                .create()
        // With cancel disabled, the dialog can only be dismissed through one of its three buttons.
        thisAlert.isCancelable = false
        thisAlert.show(supportFragmentManager, null)
    }

    /********************
     * IMPLEMENTED METHODS
     */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.preview, menu)
        // Kept so showDesignFavorited can change the icon later. Until the menu exists, this stays
        // null and favorite updates are skipped.
        favoriteItem = menu.findItem(R.id.menu_favorite)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_favorite) {
            mPresenter.onToggleFavorite()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * Switches both the heart icon and the menu title, so the title always names the action the
     * next tap will perform.
     */
    override fun showDesignFavorited(isFavorite: Boolean) {
        favoriteItem?.let {
            it.setIcon(
                    if (isFavorite)
                        R.drawable.icn_favorite_heart_selected
                    else
                        R.drawable.icn_favorite_heart
            )

            it.setTitle(
                    if (isFavorite)
                        R.string.preview_menu_unfavorite
                    else
                        R.string.preview_menu_favorite
            )
        }
    }


    /**
     * The presenter calls this after it has created the trial user.
     */
    override fun trailCreateSuccess() {
        handleCreateTrialSuccess()
    }

    /**
     * Builds four image URLs in the order front, inside, envelope open, envelope closed. Pager
     * positions 0 to 3 therefore match the four indicator steps. When templates is null or empty,
     * the pager gets an empty list and currentPackage is left unchanged.
     */
    override fun getDesignSuccess(designPackage: PBCardDesignPackage) {
        val items: MutableList<String> = mutableListOf()

        val templates = designPackage.templates

        if (templates != null && templates.isNotEmpty())  {
            items.add(designPackage.templates[0].frontImageUrl)
            items.add(designPackage.templates[0].insideImageUrl)
            items.add(designPackage.templates[0].envelopeOpenImageUrl)
            items.add(designPackage.templates[0].envelopeClosedImageUrl)

            currentPackage = designPackage
        }

        cardViewPager.adapter = CardPreviewPager(this, items)

        // The badge follows isExtra, while the personalize check reads level. The two are separate
        // properties of the package.
        if (designPackage.isExtra) {
            extraImg.visibility = View.VISIBLE
        } else {
            extraImg.visibility = View.GONE
        }
    }

    override fun getDesignFailure() {
        Toast.makeText(this, "Issue loading card design.", Toast.LENGTH_SHORT).show()
    }

    override fun showInViewLoadingIndicator() {
        inProgressSpinner.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        inProgressSpinner.visibility = View.GONE
    }

    // Used to update step indicator colours.
    private fun updateIndicatorColor(indicator: ImageView, imgRes: Int, colorRes: Int) {
        // The color resource is resolved through the indicator's own context. The drawable is then
        // tinted with that color and replaces the current image.
        val imageColor = ContextCompat.getColor(indicator.context, colorRes)

        val frontDrawable = ViewUtil.getTintedDrawable(this, imgRes, imageColor)
        indicator.setImageDrawable(frontDrawable)
    }

    // Changes the step indicators for running animation
    private fun setAnimationStep(step: Int) {
        // Front
        updateIndicatorColor(frontIndicator, R.drawable.icn_card_preview_front,
                if (step == 0) R.color.colorPBPaleRed else R.color.colorPBGreyish)

        // Open
        updateIndicatorColor(openIndicator, R.drawable.icn_card_preview_open,
                if (step == 1) R.color.colorPBPaleRed else R.color.colorPBGreyish)

        // Open Envelope
        updateIndicatorColor(envelopeIndicator, R.drawable.icn_card_envelope_preview_open,
                if (step == 2) R.color.colorPBPaleRed else R.color.colorPBGreyish)

        // Back Envelope
        updateIndicatorColor(backIndicator, R.drawable.icn_card_envelope_preview_front,
                if (step == 3) R.color.colorPBPaleRed else R.color.colorPBGreyish)
    }

    /********************
     * LINKING METHODS
     */

    override fun moveToPersonalize(newCard: PBCard) {
        // The card passed here is created by the presenter after onPersonalizeClick.
        EditCardActivity.start(this, newCard)
    }

    companion object {

        /**
         * Launches without a category, so categoryId stays null in onCreate.
         */
        @JvmStatic
        fun start(context: Context, designId: String) {
            val starter = Intent(context, CardPreviewActivity::class.java)
            starter.putExtra("designId", designId)
            context.startActivity(starter)
        }

        @JvmStatic
        fun start(context: Context, designId: String, categoryId: String) {
            // Adds the category id, which is later handed to onPersonalizeClick.
            val starter = Intent(context, CardPreviewActivity::class.java)
            starter.putExtra("designId", designId)
            starter.putExtra("categoryId", categoryId)
            context.startActivity(starter)
        }

    }
}
