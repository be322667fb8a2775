/*
 * Sells a membership subscription through Google Play Billing for the level passed in by
 * startForResult. onCreate reads the extras, fills the screen for that level, shows a loading
 * indicator and connects the BillingClient; once connected, querySubscriptionDetails fetches the
 * six membership products into skuDetails and hides the indicator. The annual and monthly buttons
 * pick the product for the level and periodicity and launch the Play purchase flow, gated by login
 * and membership checks. Play reports outcomes to purchasesUpdatedListener, which acknowledges new
 * purchases and passes membership SKUs and purchase tokens to SubscriptionPresenter. exitCancelled
 * and exitUpgraded, from SubscriptionPresenter.View, set the result and close.
 */
package com.gartetro.app.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.gartetro.api.PBAPI;
import com.gartetro.app.signup.SignupActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends BasePresenterActivity implements SubscriptionPresenter.View  {

    private SubscriptionPresenter upgradePresenter;
    private boolean mRemoveAds = false;
    /**
     * Stays -9999 only when the intent lacks the request code extra; both startForResult overloads
     * set it.
     */
    private int mRequestCode = -9999;
    /**
     * Unknown unless the caller passes a level; with Unknown no product is ever found and
     * userCanSubscribe returns false.
     */
    private InviteSubscriptionLevel mSubscriptionLevel = InviteSubscriptionLevel.Unknown;

    private BillingClient mBillingClient;
    /**
     * Empty until the product query's callback replaces the whole list; the SKU lookups read it on
     * each tap, so taps before then find nothing.
     */
    private List<SkuDetails> skuDetails = new ArrayList<>();

    private final static String REMOVE_ADS_ID = "com.gartetro.removeads";
    private final static String REQUEST_CODE_ID = "com.gartetro.com.requestcode";
    private final static String SUBSCRIPTION_LEVEL_ID = "com.gartetro.level";

    /**
     * Result codes the caller receives in onActivityResult from exitCancelled and exitUpgraded.
     */
    public static final int CANCEL_RESULT = 2;
    public static final int UPGRADE_RESULT = 3;

    /**
     * The request code is both stored as an extra and used for startActivityForResult, so the
     * result comes back under it; the level travels as a Serializable enum and onCreate reads it
     * back with getSerializable.
     */
    public static void startForResult(Activity callingActivity, int requestCode, boolean removeAds,InviteSubscriptionLevel subscriptionLevel) {
        Intent i = new Intent(callingActivity, SubscriptionActivity.class);
        i.putExtra(REMOVE_ADS_ID, removeAds);
        i.putExtra(REQUEST_CODE_ID, requestCode);
        i.putExtra(SUBSCRIPTION_LEVEL_ID,subscriptionLevel);
        callingActivity.startActivityForResult(i, requestCode);
    }

    /**
     * Variant without removeAds, so mRemoveAds keeps its false default.
     */
    public static void startForResult(Activity callingActivity, int requestCode, InviteSubscriptionLevel subscriptionLevel) {
        Intent i = new Intent(callingActivity, SubscriptionActivity.class);
        i.putExtra(REQUEST_CODE_ID, requestCode);
        i.putExtra(SUBSCRIPTION_LEVEL_ID,subscriptionLevel);
        callingActivity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Toolbar myToolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(myToolbar);
        // Non-null here because the toolbar was just installed as the action bar.
        getSupportActionBar().setTitle(R.string.upgrade_title);
        Bundle extras = getIntent().getExtras();
        // Each field keeps its default when its key is absent; a launch from the second overload,
        // for example, leaves mRemoveAds false.
        if(extras != null) {
            if (extras.containsKey(REMOVE_ADS_ID)) {
                mRemoveAds = extras.getBoolean(REMOVE_ADS_ID, false);
            }
            if (extras.containsKey(REQUEST_CODE_ID)) {
                mRequestCode = extras.getInt(REQUEST_CODE_ID);
            }
            if(extras.containsKey(SUBSCRIPTION_LEVEL_ID)){
                mSubscriptionLevel = (InviteSubscriptionLevel) extras.getSerializable(SUBSCRIPTION_LEVEL_ID);
            }
        }

        // Must follow the extras read, because it branches on mSubscriptionLevel.
        configureViewForLevel();

        // Created before billing starts, because the product query callback and the purchase
        // listener both call it.
        upgradePresenter = new SubscriptionPresenter(PBAPI.getInstance());
        upgradePresenter.initWithView(this);
        // Stays up until querySubscriptionDetails() gets its callback. The buttons' SKU lookups
        // read skuDetails, which stays empty until that callback sets it.
        upgradePresenter.showFullScreenLoadingIndicator();

        /*
                    Google Play Subscriptions Below
         */
        mBillingClient = BillingClient.newBuilder(SubscriptionActivity.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();


        // Connects asynchronously; only an OK setup result triggers the product query, so on any
        // other result the loading indicator stays up and skuDetails stays empty.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    querySubscriptionDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
        ((Button)findViewById(R.id.button_subscribe_annual)).setOnClickListener((View v) -> {
            // A logged-out user sees a dialog whose OK opens signup; the purchase flow is not
            // started.
            if(!PBAPI.getInstance().isUserLoggedIn()){
                showAlertDialog(R.string.empty, R.string.signup_required, R.string.ok, (DialogInterface dialog, int which) -> {
                    // Upon Click, return us to sign up page
                    SignupActivity.start(this,false);
                    dialog.cancel();
                });

                return;
            }
            // A user without a membership goes straight to the product for the requested level; an
            // existing member must pass userCanSubscribe for that level, otherwise sees the
            // not-allowed prompt.
            if(!PBAPI.getInstance().session.currentUser.hasMembership()){
                SkuDetails desiredDetails = getSkuDetailsForAnnual();
                // Null when the level is Unknown or products are not loaded yet, and the tap then
                // does nothing.
                if(desiredDetails != null){
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(desiredDetails)
                            .build();
                    // The purchase outcome is not returned here; Play delivers it later to
                    // purchasesUpdatedListener.
                    mBillingClient.launchBillingFlow(this, flowParams).getResponseCode();
                }
            }
            else if(userCanSubscribe()){
                SkuDetails desiredDetails = getSkuDetailsForAnnual();
                if(desiredDetails != null){
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(desiredDetails)
                            .build();
                    mBillingClient.launchBillingFlow(this, flowParams).getResponseCode();
                }
            }
            else {
                showSubscriptionNotAllowedPrompt();
            }
        });
        ((Button)findViewById(R.id.button_subscribe_monthly)).setOnClickListener((View s) -> {
            if(!PBAPI.getInstance().isUserLoggedIn()){
                showAlertDialog(R.string.empty, R.string.signup_required, R.string.ok, (DialogInterface dialog, int which) -> {
                    // Upon Click, return us to sign up page
                    SignupActivity.start(this,false);
                    dialog.cancel();
                });
                return;
            }
            if(!PBAPI.getInstance().session.currentUser.hasMembership()) {
                SkuDetails desiredDetails = getDesiredMembershipSKUforMonthly();
                if (desiredDetails != null) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(desiredDetails)
                            .build();
                    mBillingClient.launchBillingFlow(this, flowParams).getResponseCode();
                }
            }
            else if(userCanSubscribe()){
                SkuDetails desiredDetails = getDesiredMembershipSKUforMonthly();
                if(desiredDetails != null){
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(desiredDetails)
                            .build();
                    mBillingClient.launchBillingFlow(this, flowParams).getResponseCode();
                }
            }
            else {
                showSubscriptionNotAllowedPrompt();
            }

        });
    }

    /**
     * Returns if the current user is allowed to subscribe at the requested level
     */
    public boolean userCanSubscribe(){
        // Unknown, the default level, falls through to false, so an existing member launched
        // without a level always gets the not-allowed prompt.
        if(mSubscriptionLevel == InviteSubscriptionLevel.Plus){
            return PBAPI.getInstance().session.currentUser.canUpgradeToPlus();
        }
        else if(mSubscriptionLevel == InviteSubscriptionLevel.Premium){
            return PBAPI.getInstance().session.currentUser.canUpgradeToPremium();
        }
        else if(mSubscriptionLevel == InviteSubscriptionLevel.Platinum){
            return PBAPI.getInstance().session.currentUser.canUpgradeToPlatinum();
        }
        else {
            return false;
        }

    }

    public void showSubscriptionNotAllowedPrompt(){
        // Its only button dismisses the dialog; the activity stays open and no result is set.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("We're Sorry");
        alertDialog.setMessage("We are unable to process your subscription request. Please contact support for assistance.");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "CONTINUE",
                (DialogInterface dialog, int which) -> dialog.dismiss());
        alertDialog.show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return upgradePresenter;
    }

    @Override public void onBackPressed() {
        // Ends the billing connection before the default back handling finishes the activity, as
        // both exit methods also do.
        mBillingClient.endConnection();
        super.onBackPressed();
    }

    @Override
    public void exitCancelled() {
        // The result is set before finish so the caller receives it; the billing connection is
        // closed first.
        setResult(CANCEL_RESULT);
        mBillingClient.endConnection();
        finish();
    }

    @Override
    public void exitUpgraded() {
        setResult(UPGRADE_RESULT);
        mBillingClient.endConnection();
        finish();
    }


    /*
        Google Play Billing Methods Below
        ======================
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            // Only an OK result with a non-null list is processed here; OK with a null list falls
            // through to the final error branch.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                // Each purchase in the update is checked separately, so one update holding several
                // purchases can produce several presenter calls.
                for (Purchase purchase : purchases) {
                    //for now just support our membership skus
                    for(String sku : purchase.getSkus()) {
                        // The same six SKUs that querySubscriptionDetails requests; products
                        // outside this set are skipped.
                        if(sku.equals("com.gartetro.membership.plus.12month") || sku.equals("com.gartetro.membership.plus.1month") || sku.equals("com.gartetro.membership.premium.12month") || sku.equals("com.gartetro.membership.premium.1month") || sku.equals("com.gartetro.membership.platinum.12month") || sku.equals("com.gartetro.membership.platinum.1month")) {
                            // Acknowledgement needs the PURCHASED state and no earlier
                            // acknowledgement, so an already acknowledged purchase is not sent
                            // again; its outcome is only logged by
                            // acknowledgePurchaseResponseListener.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // Acknowledge the purchase
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();

                                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                                }

                            }
                            // Sits outside the PURCHASED check, so it runs for a matching SKU
                            // whatever the purchase state, passing the SKU and the purchase token
                            // to the presenter.
                            upgradePresenter.createGoogleSubscription(sku, purchase.getPurchaseToken());
                            break; // only the first membership SKU of a purchase is used
                        }
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
            } else if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                //prevent users from trying to re-purchase what they've already purchased
                Toast.makeText(SubscriptionActivity.this, "Membership already owned.", Toast.LENGTH_SHORT).show();
            }else {
                // Reached for any other response code, and for OK with a null purchases list;
                // USER_CANCELED shows nothing at all.
                AlertDialog alertDialog = new AlertDialog.Builder(SubscriptionActivity.this).create();
                alertDialog.setTitle("Purchase Error");
                alertDialog.setMessage("There was a problem completing your purchase.");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                        });
                alertDialog.show();

            }
        }
    };

    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = (BillingResult billingResult) -> {
        // The acknowledgement outcome is only written to the log; no retry or user message
        // follows.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            Log.d("SUBSCRIPTION CONFIRM", "The current subscription has been confirmed.");
        } else{
            Log.e("CONFIRM ERROR", "The current subscription error'd during confirmation. RESPONSE CODE:" + billingResult.getResponseCode());
        }
    };

    /**
     * Queries the details of all six membership subscription products.
     */
    public void querySubscriptionDetails(){
        List<String> skuList = new ArrayList<>();
        skuList.add("com.gartetro.membership.platinum.12month");
        skuList.add("com.gartetro.membership.platinum.1month");

        skuList.add("com.gartetro.membership.plus.12month");
        skuList.add("com.gartetro.membership.plus.1month");

        skuList.add("com.gartetro.membership.premium.12month");
        skuList.add("com.gartetro.membership.premium.1month");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // The callback does not look at billingResult: it replaces skuDetails with
                    // whatever list arrives and hides the indicator in every case.
                    skuDetails = skuDetailsList;
                    upgradePresenter.hideFullScreenLoadingIndicator();
                });
    }

    //==================ENUMERATIONS
    private enum Periodicity {
        /**
         * Private to this class, so only the lookups below pass a periodicity to getSkuForLevel.
         */
        Monthly,
        Annual;
    }

    public enum InviteSubscriptionLevel {
        /**
         * Carried as a Serializable intent extra; Unknown is the default when no level is passed.
         */
        Platinum,
        Premium,
        Plus,
        Unknown;

        /**
         * Uses only its arguments, not the constant it is called on. For example, (Premium,
         * Monthly) gives the premium 1month SKU; Unknown or a null argument gives the string
         * Unknown, which matches no queried product.
         */
        public String getSkuForLevel(InviteSubscriptionLevel subscriptionLevel, Periodicity periodicity){
            if(subscriptionLevel == Platinum && periodicity == Periodicity.Annual){
                return "com.gartetro.membership.platinum.12month";
            }
            else if(subscriptionLevel == Platinum && periodicity == Periodicity.Monthly){
                return "com.gartetro.membership.platinum.1month";
            }
            else if(subscriptionLevel == Premium && periodicity == Periodicity.Annual){
                return "com.gartetro.membership.premium.12month";
            }
            else if(subscriptionLevel == Premium && periodicity == Periodicity.Monthly){
                return "com.gartetro.membership.premium.1month";
            }
            else if(subscriptionLevel == Plus && periodicity == Periodicity.Annual){
                return "com.gartetro.membership.plus.12month";
            }
            else if(subscriptionLevel == Plus && periodicity == Periodicity.Monthly){
                return "com.gartetro.membership.plus.1month";
            }
            else{
                return "Unknown";
            }

        }

    }

    private SkuDetails getSkuDetailsForAnnual(){
        // Each case returns the annual product for its level if it is loaded. On a miss, case
        // Platinum and case Premium run on into the later loops, whose mSubscriptionLevel check
        // matches nothing, so the method ends with null; Unknown goes straight to default.
        switch(mSubscriptionLevel){
            case Platinum:
                for(SkuDetails details : skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Platinum &&
                            details.getSku().equals(InviteSubscriptionLevel.Platinum.getSkuForLevel(InviteSubscriptionLevel.Platinum, Periodicity.Annual))){
                        return details;
                    }
                }
            case Premium:
                for(SkuDetails details : skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Premium &&
                            details.getSku().equals(InviteSubscriptionLevel.Premium.getSkuForLevel(InviteSubscriptionLevel.Premium, Periodicity.Annual))){
                        return details;
                    }
                }
            case Plus:
                for(SkuDetails details: skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Plus &&
                            details.getSku().equals(InviteSubscriptionLevel.Plus.getSkuForLevel(InviteSubscriptionLevel.Plus, Periodicity.Annual))){
                        return details;
                    }
                }
                break;
            default:
                break;

        }
        return null;
    }

    public SkuDetails getDesiredMembershipSKUforMonthly(){
        // Works like the annual lookup but with the monthly SKU: Plus, for example, returns the
        // plus 1month product, and a miss or Unknown returns null.
        switch(mSubscriptionLevel){
            case Platinum:
                for(SkuDetails details : skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Platinum &&
                            details.getSku().equals(InviteSubscriptionLevel.Platinum.getSkuForLevel(InviteSubscriptionLevel.Platinum, Periodicity.Monthly))){
                        return details;
                    }
                }
            case Premium:
                for(SkuDetails details : skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Premium &&
                            details.getSku().equals(InviteSubscriptionLevel.Premium.getSkuForLevel(InviteSubscriptionLevel.Premium, Periodicity.Monthly))){
                        return details;
                    }
                }
            case Plus:
                for(SkuDetails details: skuDetails){
                    if(mSubscriptionLevel == InviteSubscriptionLevel.Plus &&
                            details.getSku().equals(InviteSubscriptionLevel.Plus.getSkuForLevel(InviteSubscriptionLevel.Plus, Periodicity.Monthly))){
                        return details;
                    }
                }
                break;
            default:
                break;

        }
        return null;
    }

    public void configureViewForLevel(){
        // Prices are fixed text, not taken from skuDetails. The monthly-per-year line is twelve
        // monthly payments, for example 12 × $29.99 = $359.88. Unknown matches no branch and
        // leaves the layout's own text.
        if(mSubscriptionLevel == InviteSubscriptionLevel.Platinum){
            TextView title = ((TextView)findViewById(R.id.textview_subscription_level));
            title.setText("PLATINUM");
            title.setBackgroundResource(R.color.color_platinum_section_header);

            ((TextView)findViewById(R.id.textview_annual_per_year)).setText("$83.99 per year");
            ((TextView)findViewById(R.id.textview_annual_per_month)).setText("Only $6.99/month");

            ((TextView)findViewById(R.id.textview_monthly_per_year)).setText("$359.88 per year");
            ((TextView)findViewById(R.id.textview_monthly_per_month)).setText("Only $29.99/month");
        }
        if(mSubscriptionLevel == InviteSubscriptionLevel.Premium){
            TextView title = ((TextView)findViewById(R.id.textview_subscription_level));
            title.setText("PREMIUM");
            title.setBackgroundResource(R.color.color_premium_section_header);

            ((TextView)findViewById(R.id.textview_annual_per_year)).setText("$59.99 per year");
            ((TextView)findViewById(R.id.textview_annual_per_month)).setText("Only $4.99/month");

            ((TextView)findViewById(R.id.textview_monthly_per_year)).setText("$239.88 per year");
            ((TextView)findViewById(R.id.textview_monthly_per_month)).setText("Only $19.99/month");
        }
        if(mSubscriptionLevel == InviteSubscriptionLevel.Plus){
            TextView title = ((TextView)findViewById(R.id.textview_subscription_level));
            title.setText("PLUS");
            title.setBackgroundResource(R.color.color_plus_section_header);

            ((TextView)findViewById(R.id.textview_annual_per_year)).setText("$23.99 per year");
            ((TextView)findViewById(R.id.textview_annual_per_month)).setText("Only $1.99/month");

            ((TextView)findViewById(R.id.textview_monthly_per_year)).setText("$71.88 per year");
            ((TextView)findViewById(R.id.textview_monthly_per_month)).setText("Only $5.99/month");
        }
    }
}
