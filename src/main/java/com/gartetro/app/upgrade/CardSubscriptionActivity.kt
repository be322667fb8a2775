/*
 * Sells three membership tiers as Google Play subscriptions and reports the outcome to the
 * launching screen through result codes. onCreate reads the intent extras, attaches a
 * CardSubscriptionPresenter and opens a BillingClient. Once that connects, the details for the
 * three subscription skus are queried and cached in skuList. Each tier button checks login and
 * eligibility, then launches a billing flow from the cached details. Purchase results return
 * through a PurchasesUpdatedListener, which acknowledges the purchase and passes the sku and token
 * to the presenter. The presenter calls back through the View methods to close the screen.
 */
package com.gartetro.app.upgrade

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBMembership
import com.gartetro.api.model.PBMembershipLevel
import com.gartetro.app.login.LoginActivity
import com.gartetro.app.signup.SignupActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

/**
 * Until the sku details query returns, tier taps by eligible users start no flow, because
 * startBillingFlowForLevel finds no details to launch with.
 */
class CardSubscriptionActivity : BasePresenterActivity(), CardSubscriptionPresenter.View {

    private lateinit var upgradePresenter: CardSubscriptionPresenter
    /**
     * Assigned only by a successful membershipResponse; a failed response keeps the earlier value.
     */
    private var userMembership: PBMembership? = null

    private lateinit var preferredContainer: LinearLayout
    private lateinit var extraContainer: LinearLayout
    private lateinit var advancedContainer: LinearLayout
    /**
     * Keeps -9999 when the launching intent carries no request-code extra.
     */
    private var mRequestCode = -9999

    private var mRemoveAds: Boolean = false
    /**
     * Read from the launching intent so that it can be passed back with an upgrade result in
     * onActivityResult.
     */
    private var mEvent: PBEvent? = null

    // Google billing client
    private lateinit var mBillingClient: BillingClient
    /**
     * Stays null until the querySkuDetailsAsync callback stores the list; while it is null every
     * sku lookup returns null.
     */
    private var skuList: List<SkuDetails>? = null

    /**
     * Reacts only to the child screen started with request code 1111; result codes other than 3
     * and 2 leave this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SUBSCRIPTION_PERIODICITY_REQUEST) {
            if (resultCode == UPGRADE_RESULT) {
                val returnData = Intent()
                // The upgrade result forwards the event received at launch, which may be null if
                // none was passed.
                returnData.putExtra(EVENT_KEY, mEvent)
                setResult(UPGRADE_RESULT, returnData)
                finish()
            }

            if (resultCode == CANCEL_RESULT) {
                setResult(CANCEL_RESULT)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_subscription)

        setSupportActionBar(findViewById<Toolbar>(R.id.default_toolbar))
        // The non-null assertion relies on the toolbar installed on the line above.
        supportActionBar!!.setTitle(R.string.upgrade_title)

        preferredContainer = findViewById(R.id.activity_card_subscription_preferred_container)
        extraContainer = findViewById(R.id.activity_card_subscription_extra_container)
        advancedContainer = findViewById(R.id.activity_card_subscription_advanced_container)

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(REMOVE_ADS_ID)) {
                mRemoveAds = extras.getBoolean(REMOVE_ADS_ID, false)
            }

            if (extras.containsKey(REQUEST_CODE_ID)) {
                mRequestCode = extras.getInt(REQUEST_CODE_ID)
            }

            if (extras.containsKey(EVENT_KEY)) {
                mEvent = extras.getSerializable(EVENT_KEY) as PBEvent
            }
        }

        // Null when the intent has no extras; otherwise the flag, defaulting to false.
        val isAdTagged = intent.extras?.let { intent.extras?.getBoolean(AD_UPSELL, false) }

        // In the ad-upsell case the advanced and extra tiers are hidden, so only the preferred
        // tier is offered.
        if (isAdTagged != null && isAdTagged) {
            advancedContainer.visibility = View.GONE
            extraContainer.visibility = View.GONE

        }

        // The presenter must exist before setupBillingClient, because the billing callbacks call
        // upgradePresenter. The loading indicator shown here is hidden by the sku query callback,
        // membershipResponse or the error dialog.
        upgradePresenter = CardSubscriptionPresenter(this)
        upgradePresenter.initWithView(this)
        upgradePresenter.showLoadingIndicator()

        setupBillingClient()

        findViewById<Button>(R.id.button_subscription_preferred).setOnClickListener {

            // A logged-out user gets the sign-up dialog and no billing flow.
            if(!PBAPI.getInstance().isUserLoggedIn) {
                moveToSignUp()
                return@setOnClickListener
            }

            // The non-null assertion assumes a logged-in session always has a current user. Both
            // hasMembership branches start the same flow, so only canUpgradeToPreferred decides
            // the outcome.
            if (PBAPI.getInstance().session.currentUser!!.canUpgradeToPreferred() ){
                if (PBAPI.getInstance().session.currentUser!!.hasMembership()) {
                    startBillingFlowForLevel(PBMembershipLevel.PREFERRED)
                } else {
                    startBillingFlowForLevel(PBMembershipLevel.PREFERRED)
                }
            } else {

                // Ineligible users see this dialog, and its only button just dismisses it.
                val alertDialog: AlertDialog? = this@CardSubscriptionActivity.let {
                    val builder = AlertDialog.Builder(it)
                    builder.create()
                }
                alertDialog?.setTitle("We're Sorry")
                alertDialog?.setMessage("We are unable to process your subscription request. Please contact support for assistance.")
                alertDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, "CONTINUE") { dialog, which ->
                    dialog.dismiss()
                }
                alertDialog?.show()
            }

        }

        findViewById<Button>(R.id.button_subscription_advanced).setOnClickListener {

            if(!PBAPI.getInstance().isUserLoggedIn) {
                moveToSignUp()
                return@setOnClickListener
            }

            // The advanced tier uses the same canUpgradeToPreferred check as the preferred tier.
            if (PBAPI.getInstance().session.currentUser!!.canUpgradeToPreferred() ){
                if (PBAPI.getInstance().session.currentUser!!.hasMembership()) {
                    startBillingFlowForLevel(PBMembershipLevel.ADVANCED)
                } else {
                    startBillingFlowForLevel(PBMembershipLevel.ADVANCED)
                }
            } else {

                val alertDialog: AlertDialog? = this@CardSubscriptionActivity.let {
                    val builder = AlertDialog.Builder(it)
                    builder.create()
                }
                alertDialog?.setTitle("We're Sorry")
                alertDialog?.setMessage("We are unable to process your subscription request. Please contact support for assistance.")
                alertDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, "CONTINUE") { dialog, which ->
                    dialog.dismiss()
                }
                alertDialog?.show()
            }
        }

        findViewById<Button>(R.id.button_subscription_extra).setOnClickListener {

            if(!PBAPI.getInstance().isUserLoggedIn) {
                moveToSignUp()
                return@setOnClickListener
            }

            // The extra tier is gated by canUpgradeToAdvanced instead.
            if (PBAPI.getInstance().session.currentUser!!.canUpgradeToAdvanced() ){
                if (PBAPI.getInstance().session.currentUser!!.hasMembership()) {
                    startBillingFlowForLevel(PBMembershipLevel.EXTRA)
                } else {
                    startBillingFlowForLevel(PBMembershipLevel.EXTRA)
                }
            } else {

                val alertDialog: AlertDialog? = this@CardSubscriptionActivity.let {
                    val builder = AlertDialog.Builder(it)
                    builder.create()
                }
                alertDialog?.setTitle("We're Sorry")
                alertDialog?.setMessage("We are unable to process your subscription request. Please contact support for assistance.")
                alertDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, "CONTINUE") { dialog, which ->
                    dialog.dismiss()
                }
                alertDialog?.show()
            }        }

    }

    override fun onResume() {
        super.onResume()
        // Forces onPrepareOptionsMenu to run again, so the menu reflects a login done while this
        // screen was hidden.
        invalidateOptionsMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This needs the client created in onCreate; the lateinit field would throw if onCreate
        // had not reached setupBillingClient.
        mBillingClient.endConnection()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is shown only while logged out; its items are added in onPrepareOptionsMenu.
        return !PBAPI.getInstance().isUserLoggedIn
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared and rebuilt on each prepare. If the presenter returns -1, returning
        // false hides the menu.
        menu.clear()
        val inflater = menuInflater

        if (upgradePresenter.getMenuResId() == -1) {
            return false
        } else {
            inflater.inflate(upgradePresenter.getMenuResId(), menu)
            return true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sign_in) {
            // The presenter decides what happens next, for example calling moveToSignIn.
            upgradePresenter.onSignInClick()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun moveToSignIn() {
        // The positive button opens login and closes this screen; any other button only dismisses
        // the dialog.
        showThreeOptionDialog(R.string.login_sign_in, R.string.login_from_card_upgrade, R.string.ok, R.string.menu_cancel, 0,
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            LoginActivity.start(this, false)
                            finish()
                        }
                        else -> dialog.dismiss()
                    }
                })
    }

    private fun moveToSignUp() {
        // Unlike moveToSignIn, this screen stays open, so the user comes back here after signing
        // up.
        showThreeOptionDialog(R.string.sign_up_button, R.string.login_from_card_upgrade, R.string.ok, R.string.menu_cancel, 0,
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            SignupActivity.start(this, false)
                        }
                        else -> dialog.dismiss()
                    }
                })
    }

    override fun membershipResponse(success: Boolean, membership: PBMembership?) {
        // The indicator is hidden whether or not the request succeeded.
        hideLoadingIndicator()

        if (success) {
            userMembership = membership
        }
    }

    override fun getPresenter(): CardSubscriptionPresenter {
        return upgradePresenter
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun exitCancelled() {
        // Result code 2, with no data attached.
        setResult(CANCEL_RESULT)
        finish()
    }

    override fun exitUpgraded() {
        // Result code 3, with no event attached, unlike the upgrade path in onActivityResult.
        setResult(UPGRADE_RESULT)
        finish()
    }

    override fun showPurchaseErrorDialog() {
        val alertDialog: AlertDialog? = this@CardSubscriptionActivity.let {
            val builder = AlertDialog.Builder(it)
            builder.create()
        }
        alertDialog?.setTitle("Purchase Error")
        alertDialog?.setMessage("There was a problem completing your purchase.")
        alertDialog?.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { dialog, which ->
            dialog.dismiss()

            // Dismissing the error also clears the loading indicator.
            hideLoadingIndicator()
        }
        alertDialog?.show()
    }

    // region Google Billing
    private fun setupBillingClient() {
        // Only an OK result with a non-null list is processed. An OK result with a null list falls
        // through to the error dialog. A purchase with only unknown skus is ignored.
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null) {

                    for (purchase in purchases) {
                        for (sku in purchase.skus) {
                            when (sku) {
                                PREFERRED_SKU, ADVANCED_SKU, EXTRA_SKU -> {
                                    Log.d(logTag(), "Creating google subscriptions sku: " + sku)

                                    // Acknowledgement runs asynchronously; the presenter is called
                                    // at once without waiting for it.
                                    confirmSubscription(purchase)
                                    upgradePresenter.createGoogleSubscription(sku, purchase.purchaseToken)
                                    // Only the first known membership sku of a purchase is registered
                                    break
                                }
                            }
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // The user cancelled the purchase flow; nothing to report.
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // An owned membership only gets a toast; the presenter is not told.
                    Toast.makeText(this, "Membership already owned.", Toast.LENGTH_SHORT).show();
                } else {
                    showPurchaseErrorDialog()
                }
            }

        // The Billing Library requires enablePendingPurchases before build. The listener built
        // above handles every purchase update.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchaseUpdateListener).build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            // Only logged; no reconnect is attempted, so later calls run on a disconnected client.
            override fun onBillingServiceDisconnected() {
                Log.d("CARSUB", "Card billing disconnected")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The sku query runs only after a successful setup. On any other result skuList
                // stays null and the tier buttons do nothing.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySubscriptionDetails()
                }
            }
        })
    }

    private fun confirmSubscription(purchase: Purchase) {
        // Pending purchases and purchases that are already acknowledged are not acknowledged again
        // here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
            }
        }
    }

    /**
     * Outcomes are only logged; neither the user nor the presenter hears about a failed
     * acknowledgement.
     */
    private val acknowledgePurchaseResponseListener = object : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(logTag() + "CONFIRM", "The current subscription has been confirmed.")
            } else {
                Log.e(logTag() + "CONFIRM ERROR", "The current subscription error'd during confirmation. RESPONSE CODE:" + billingResult.responseCode)
            }
        }
    }

    private fun querySubscriptionDetails() {
        // These are the same three skus matched in the purchase listener and in
        // getSkuDetailsForLevel.
        val skuList = ArrayList<String>()
        skuList.add(PREFERRED_SKU)
        skuList.add(ADVANCED_SKU)
        skuList.add(EXTRA_SKU)

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        // The first parameter, named responseCode, is not checked. Whatever list comes back, null
        // included, replaces the cache.
        mBillingClient.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
            upgradePresenter.hideLoadingIndicator()

            this.skuList = skuDetailsList
        }
    }

    private fun getSkuDetailsForLevel(membershipLevel: PBMembershipLevel): SkuDetails? {
        // Any level other than the three tiers gives null, so no billing flow starts.
        return when(membershipLevel) {
            PBMembershipLevel.PREFERRED-> getSkuDetailsFromSku(PREFERRED_SKU)
            PBMembershipLevel.ADVANCED-> getSkuDetailsFromSku(ADVANCED_SKU)
            PBMembershipLevel.EXTRA -> getSkuDetailsFromSku(EXTRA_SKU)
            else -> null
        }
    }

    private fun getSkuDetailsFromSku(skuName: String): SkuDetails? {
        // Linear search that returns the first entry whose sku matches, or null while the list is
        // unloaded.
        skuList?.forEach {
            if (it.sku == skuName) {
                return it
            }
        }

        return null
    }

    private fun startBillingFlowForLevel(membershipLevel: PBMembershipLevel) {
        // Without cached details for the level, the method returns with no flow and no message.
        // Otherwise the result arrives in the PurchasesUpdatedListener.
        val brandsStamp = getSkuDetailsForLevel(membershipLevel)

        if (brandsStamp != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(brandsStamp)
                .build()

            mBillingClient.launchBillingFlow(this, flowParams)
        }
    }

    private fun getCurrentSKUForMembership() : String {
        // Gives an empty string when there is no current user or the level is none of the three
        // tiers.
        return when(PBAPI.getInstance().session.currentUser?.membershipLevel) {
            PBMembershipLevel.PREFERRED-> PREFERRED_SKU
            PBMembershipLevel.ADVANCED-> ADVANCED_SKU
            PBMembershipLevel.EXTRA -> EXTRA_SKU
            else -> ""
        }
    }
    // endregion

    private fun logTag() : String {
        return "CardSubActivity"
    }

    companion object {
        /**
         * Request code that onActivityResult checks for the child screen's result.
         */
        private const val SUBSCRIPTION_PERIODICITY_REQUEST = 1111
        private const val EVENT_KEY = "eventKey"
        /**
         * These two result codes are the values the launching screen receives.
         */
        private const val CANCEL_RESULT = 2
        private const val UPGRADE_RESULT = 3
        private const val REMOVE_ADS_ID = "com.gartetro.removeads"
        private const val REQUEST_CODE_ID = "com.gartetro.com.requestcode"

        private const val AD_UPSELL = "ad_upsell"

        /**
         * These strings are the subscription product ids queried from Google Play and matched in
         * purchase updates.
         */
        private const val PREFERRED_SKU = "com.gartetro.membership.preferred.12month"
        private const val ADVANCED_SKU = "com.gartetro.membership.advanced.12month"
        private const val EXTRA_SKU = "com.gartetro.membership.extra.12month"

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, CardSubscriptionActivity::class.java)
            // The caller's request code is stored as an extra and also used as the activity
            // request code.
            intent.putExtra(REQUEST_CODE_ID, requestCode)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startForAdUpsell(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, CardSubscriptionActivity::class.java)
            intent.putExtra(REQUEST_CODE_ID, requestCode)
            // This flag makes onCreate hide the advanced and extra tiers.
            intent.putExtra(AD_UPSELL, true)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
