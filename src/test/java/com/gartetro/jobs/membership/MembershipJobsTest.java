/*
 * Drives the membership screens: the upgrade plans, the invitation and card subscription screens,
 * and the upsells that lead to them. It checks the server's stored purchases and the user's
 * membership level. Billing ends unpaid unless paidBy swaps in a client that reports a purchase at
 * once, and subscribeUnpaid confirms that error path. Screens are built straight from the intents
 * found in the started-activity queue, and results are handed back by hand with receiveResult.
 */
package com.gartetro.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.app.cards.reviewandsend.ReviewAndSendCardActivity;
import com.gartetro.app.editdesign.EditDesignActivity;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.signup.SignupActivity;
import com.gartetro.app.review.ReviewAndSendActivity;
import com.gartetro.app.upsell.BaseUpsellActivity;
import com.gartetro.app.upsell.UpsellPhotoActivity;
import com.gartetro.app.upsell.UpsellRemoveAdsActivity;
import com.gartetro.app.upgrade.CardSubscriptionActivity;
import com.gartetro.app.upgrade.SubscriptionActivity;
import com.gartetro.app.upgrade.UpgradeActivity;
import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;
import com.gartetro.view.GartetroAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Membership jobs: the upgrade screen, the invitation and card membership screens with their billing
 * path (the billing stand-in answers unpaid; a test sets it paid), and the upsells leading to them.
 */
public class MembershipJobsTest extends ServerTest {

    /**
     * Advances the main looper's clock by one 20 ms step and runs what falls due; helpers call it
     * after each action so that posted work runs.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper, a frame at a time, until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses this class's idle as the step between checks of the condition.
        waitFor(condition, MembershipJobsTest::idle);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds the activity class the intent names, with that intent, and runs it through setup
        // to the resumed state before idling.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    /** The screen this one started last, asserting its class. */
    static Intent started(Activity from, Class<?> expected) {
        // Takes the next started intent off the queue, so each call sees a later start; with none,
        // the expected name is compared with null and the assertion fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The message of the last GartetroAlertDialog shown on the screen. */
    static String alert(FragmentActivity activity) {
        // Keeps the last matching fragment in the manager's list; with no alert shown the result
        // is null.
        GartetroAlertDialog shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GartetroAlertDialog) {
                shown = (GartetroAlertDialog) f;
            }
        }
        return shown == null ? null : ((TextView) shown.getDialog().findViewById(R.id.custom_dialog_content_text)).getText().toString();
    }

    /**
     * Clicks the given button id on every alert fragment present, then idles.
     */
    static void pressAlert(FragmentActivity activity, int button) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GartetroAlertDialog) {
                ((GartetroAlertDialog) f).getDialog().findViewById(button).performClick();
            }
        }
        idle();
    }

    /**
     * Play answering paid, set by the test alone: a billing client of the test's, in place of the
     * screen's stand-in, sells the flow this SKU and hands the purchase to the screen's listener.
     */
    static void paidBy(Activity screen, String sku, String token) throws Exception {
        // The screen's private billing field; the listener comes from the client it holds now, so
        // the purchase reaches that same screen's callback.
        Field client = screen.getClass().getDeclaredField("mBillingClient");
        client.setAccessible(true);
        Field field = BillingClient.class.getDeclaredField("listener");
        field.setAccessible(true);
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field.get(client.get(screen));
        // A purchased, unacknowledged purchase of the one SKU with the given token.
        Purchase purchase = new Purchase() {
            @Override public List<String> getSkus() { return List.of(sku); }
            @Override public String getPurchaseToken() { return token; }
            @Override public int getPurchaseState() { return Purchase.PurchaseState.PURCHASED; }
            @Override public boolean isAcknowledged() { return false; }
        };
        // Inside launchBillingFlow the new client reports success through the same listener, so a
        // press completes the purchase before the flow call returns.
        client.set(screen, new BillingClient(listener) {
            @Override
            public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
                listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), List.of(purchase));
                return new BillingResult(BillingClient.BillingResponseCode.OK);
            }
        });
    }

    /** Presses the button and takes the unpaid outcome: the purchase error shown, and closed with its OK. */
    static void subscribeUnpaid(Activity screen, int button) {
        screen.findViewById(button).performClick();
        idle();
        // The purchase error shows as a platform AlertDialog, not as the app's alert fragment read
        // by alert.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no purchase error shown", error);
        assertEquals("There was a problem completing your purchase.", shadowOf(error).getMessage().toString());
        // The neutral button is the dialog's OK; after it the dialog must be closed.
        error.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(error.isShowing());
    }

    /** The store purchases the stand-in keeps for the user. */
    @SuppressWarnings("unchecked")
    List<JsonObject> storedSubscriptions() throws Exception {
        Object accounts = server.state.groups.get("accounts");
        // No accounts group means nothing was ever stored, which reads as an empty list.
        if (accounts == null) {
            return List.of();
        }
        Field field = accounts.getClass().getDeclaredField("subscriptions");
        field.setAccessible(true);
        int id = (int) api.getCurrentUser().id;
        // Purchases are keyed by the current user's integer id; a user with none gets an empty
        // list.
        return ((Map<Integer, List<JsonObject>>) field.get(accounts)).getOrDefault(id, List.of());
    }

    /** Starts the screen as its caller does from a plain activity, and opens it. */
    static <T extends Activity> T startFrom(Class<?> type, Consumer<Activity> start) throws Exception {
        // A plain activity serves as caller, so the screen's own static starter builds the intent
        // that is then checked and opened.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return open(started(caller, type));
    }

    /** Presses the upsell's trial button and hands its result back to the screen that showed it. */
    static BaseUpsellActivity takeTrial(Activity host, Class<? extends BaseUpsellActivity> upsellType) throws Exception {
        // The host must already have started the upsell given, as it does on its own or after the
        // test's last press.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(upsellType.getName(), intent.getComponent().getClassName());
        BaseUpsellActivity upsell = open(intent);
        upsell.findViewById(R.id.trial_button).performClick();
        assertTrue(upsell.isFinishing());
        // The upsell's own result code goes back to the host for that same intent, with no data.
        shadowOf(host).receiveResult(intent, shadowOf(upsell).getResultCode(), null);
        idle();
        return upsell;
    }

    PBEvent event() throws InterruptedException {
        // A titled, dated event created for the signed-in user and returned as the server's reply.
        PBEvent event = new PBEvent();
        event.title = "Party";
        event.eventDate = new GregorianCalendar(2031, 5, 1).getTime();
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

    String storedLevel() {
        // The membership level stored on the current user's server record.
        return server.state.users.get((int) api.getCurrentUser().id).get("membership_level").getAsString();
    }

    @Test
    public void upgradePlansOpenTheirSubscriptionScreens() throws Exception {
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        // Buttons and expected titles match by index: plus, premium, platinum.
        int[] buttons = {R.id.button_subscription_plus, R.id.button_subscription_premium, R.id.button_subscription_platinum};
        String[] titles = {"PLUS", "PREMIUM", "PLATINUM"};
        for (int i = 0; i < 3; i++) {
            upgrade.findViewById(buttons[i]).performClick();
            SubscriptionActivity plan = open(started(upgrade, SubscriptionActivity.class));
            assertEquals(titles[i], ((TextView) plan.findViewById(R.id.textview_subscription_level)).getText().toString());
        }
    }

    @Test
    public void signedOutSubscriptionAsksToSignUp() throws Exception {
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        upgrade.findViewById(R.id.button_subscription_plus).performClick();
        SubscriptionActivity plan = open(started(upgrade, SubscriptionActivity.class));
        // No one is signed in, so subscribing shows the sign-up alert and no billing takes place.
        plan.findViewById(R.id.button_subscribe_monthly).performClick();
        idle();
        assertEquals(plan.getString(R.string.signup_required), alert(plan));
        pressAlert(plan, R.id.custom_dialog_positive_button);
        started(plan, SignupActivity.class);
    }

    @Test
    public void subscribingShowsPlansAndEndsUnpaid() throws Exception {
        signUp("ann@example.com");
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        upgrade.findViewById(R.id.button_subscription_premium).performClick();
        SubscriptionActivity plan = open(started(upgrade, SubscriptionActivity.class));
        // No dialog is left showing once the plan screen has opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("$59.99 per year", ((TextView) plan.findViewById(R.id.textview_annual_per_year)).getText().toString());
        assertEquals("Only $19.99/month", ((TextView) plan.findViewById(R.id.textview_monthly_per_month)).getText().toString());
        // Both terms fail the same way while billing is unpaid, and the screen stays open.
        subscribeUnpaid(plan, R.id.button_subscribe_annual);
        subscribeUnpaid(plan, R.id.button_subscribe_monthly);
        assertTrue(storedSubscriptions().isEmpty());
        assertFalse(plan.isFinishing());
        // Going back without a purchase ends the screen with a cancelled result.
        plan.onBackPressed();
        assertTrue(plan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plan).getResultCode());
    }

    @Test
    public void purchaseIsSentToServerAndUserReread() throws Exception {
        signUp("ann@example.com");
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        upgrade.findViewById(R.id.button_subscription_platinum).performClick();
        Intent intent = started(upgrade, SubscriptionActivity.class);
        SubscriptionActivity plan = open(intent);
        // Set before the press, so the annual button's billing flow returns this yearly platinum
        // purchase.
        paidBy(plan, "com.gartetro.membership.platinum.12month", "token-1");
        plan.findViewById(R.id.button_subscribe_annual).performClick();
        // The purchase is posted to the server and the user is read again before the screen
        // finishes.
        await("com.pb_google_subscription_succeeded");
        await("com.pb.get_user_request_succeeded");
        waitFor(plan::isFinishing);
        assertEquals(SubscriptionActivity.UPGRADE_RESULT, shadowOf(plan).getResultCode());
        assertEquals("token-1", storedSubscriptions().get(0).get("token").getAsString());
        // The stored level is standard after this purchase; the test pins that value.
        assertEquals("standard", storedLevel());

        // When the plan screen returns the upgrade result, the upgrade screen finishes and passes
        // the same code on.
        shadowOf(upgrade).receiveResult(intent, SubscriptionActivity.UPGRADE_RESULT, null);
        assertTrue(upgrade.isFinishing());
        assertEquals(SubscriptionActivity.UPGRADE_RESULT, shadowOf(upgrade).getResultCode());
    }

    private CardSubscriptionActivity cardPlans() throws Exception {
        return startFrom(CardSubscriptionActivity.class, caller -> CardSubscriptionActivity.startForResult(caller, 2));
    }

    @Test
    public void cardPlansReadMembershipAndReachBilling() throws Exception {
        signUp("ann@example.com");
        CardSubscriptionActivity plans = cardPlans();
        // Waits for the membership read before the plan buttons are checked.
        await("com.pb.membership_request_succeeded");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each of the three plans is visible and ends unpaid; afterwards nothing is stored and no
        // screen has been started.
        for (int id : new int[]{R.id.button_subscription_preferred, R.id.button_subscription_extra, R.id.button_subscription_advanced}) {
            assertEquals(View.VISIBLE, plans.findViewById(id).getVisibility());
            subscribeUnpaid(plans, id);
        }
        assertTrue(storedSubscriptions().isEmpty());
        assertNull(shadowOf(plans).getNextStartedActivity());

        paidBy(plans, "com.gartetro.membership.extra.12month", "token-2");
        plans.findViewById(R.id.button_subscription_extra).performClick();
        await("com.pb_google_subscription_succeeded");
        await("com.pb.get_user_request_succeeded");
        waitFor(plans::isFinishing);
        // After a purchase, the card plan screen ends with result code 3, not the invitation plan
        // screen's UPGRADE_RESULT.
        assertEquals(3, shadowOf(plans).getResultCode());
        assertEquals("com.gartetro.membership.extra.12month", storedSubscriptions().get(0).get("subscription_id").getAsString());
        assertEquals("standard", storedLevel());
    }

    @Test
    public void signedOutCardPlansOfferSignInAndSignUp() throws Exception {
        CardSubscriptionActivity plans = cardPlans();
        // While signed out, the sign-in menu item shows the card-upgrade login alert, and its
        // positive button starts login.
        shadowOf(plans).clickMenuItem(R.id.sign_in);
        idle();
        assertEquals(plans.getString(R.string.login_from_card_upgrade), alert(plans));
        pressAlert(plans, R.id.custom_dialog_positive_button);
        started(plans, LoginActivity.class);

        // On a fresh screen, pressing a plan while signed out shows an alert whose positive button
        // starts sign-up.
        plans = cardPlans();
        plans.findViewById(R.id.button_subscription_preferred).performClick();
        idle();
        pressAlert(plans, R.id.custom_dialog_positive_button);
        started(plans, SignupActivity.class);
    }

    @Test
    public void photoUpsellTrialLeadsToUpgrade() throws Exception {
        signUp("ann@example.com");
        // The editor needs a full design package, one of its templates and a created event.
        api.getFullDesignPackage("101");
        PBInviteDesignPackage design = (PBInviteDesignPackage) await("com.pb_full_design_package_request_succeeded").notificationObject;
        PBEvent created = event();
        EditDesignActivity editor = startFrom(EditDesignActivity.class,
                caller -> EditDesignActivity.startForResult(caller, design.templates.get(0), created, design, false, 1));
        // The editor's photo upsell request must finish before Finish is pressed, which then
        // starts the photo upsell.
        await("com.pb_photo_upsell_request_succeeded");
        editor.findViewById(R.id.edit_view_finish_button).performClick();
        takeTrial(editor, UpsellPhotoActivity.class);
        // After the trial result, the editor moves on to the upgrade screen.
        started(editor, UpgradeActivity.class);
    }

    @Test
    public void removeAdsTrialLeadsToPlatinumPlan() throws Exception {
        signUp("ann@example.com");
        PBEvent created = event();
        ReviewAndSendActivity review = startFrom(ReviewAndSendActivity.class, caller -> ReviewAndSendActivity.startForResult(caller, created, 1));
        // The review screen starts the remove-ads upsell as it opens, with no press; the trial
        // then leads to the platinum plan.
        takeTrial(review, UpsellRemoveAdsActivity.class);
        SubscriptionActivity plan = open(started(review, SubscriptionActivity.class));
        assertEquals("PLATINUM", ((TextView) plan.findViewById(R.id.textview_subscription_level)).getText().toString());
    }

    @Test
    public void cardRemoveAdsTrialLeadsToCardPlans() throws Exception {
        signUp("ann@example.com");
        // The new-card request gives an unsaved card, and creating it on the server gives the card
        // the review screen shows.
        api.newCard("201", "2011", "511");
        api.createCard((PBCard) await("com.pb_new_card_success").notificationObject);
        PBCard card = (PBCard) await("com.pb_create_new_card_success").notificationObject;
        ReviewAndSendCardActivity review = startFrom(ReviewAndSendCardActivity.class, caller -> ReviewAndSendCardActivity.startForResult(caller, card, 1));
        BaseUpsellActivity upsell = takeTrial(review, UpsellRemoveAdsActivity.class);
        // For a card, the same upsell class shows the card message in its title.
        assertEquals(upsell.getString(R.string.card_upsell_message), ((TextView) upsell.findViewById(R.id.title_text)).getText().toString());
        started(review, CardSubscriptionActivity.class);
    }
}
