package com.gartetro.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Jobs of issue 16: the upgrade screen, the invitation and card membership screens with their billing
 * path (no billing service here), and the upsells leading to them.
 */
public class MembershipJobsTest extends ServerTest {

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper, a frame at a time, until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, MembershipJobsTest::idle);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    /** The screen this one started last, asserting its class. */
    static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The message of the last GartetroAlertDialog shown on the screen. */
    static String alert(FragmentActivity activity) {
        GartetroAlertDialog shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GartetroAlertDialog) {
                shown = (GartetroAlertDialog) f;
            }
        }
        return shown == null ? null : ((TextView) shown.getDialog().findViewById(R.id.custom_dialog_content_text)).getText().toString();
    }

    static void pressAlert(FragmentActivity activity, int button) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GartetroAlertDialog) {
                ((GartetroAlertDialog) f).getDialog().findViewById(button).performClick();
            }
        }
        idle();
    }

    /** Play's purchase broadcast to the billing client's listener: only test code hands it a purchase. */
    static void purchase(String sku, String token) {
        ArrayList<String> data = new ArrayList<>(List.of("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":1}"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of("sig"))));
        idle();
    }

    /** The store purchases the stand-in keeps for the user. */
    @SuppressWarnings("unchecked")
    List<JsonObject> storedSubscriptions() throws Exception {
        Object accounts = server.state.groups.get("accounts");
        if (accounts == null) {
            return List.of();
        }
        Field field = accounts.getClass().getDeclaredField("subscriptions");
        field.setAccessible(true);
        int id = (int) api.getCurrentUser().id;
        return ((Map<Integer, List<JsonObject>>) field.get(accounts)).getOrDefault(id, List.of());
    }

    /** The screen's billing client, which has found no billing service. */
    static BillingClient billing(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("mBillingClient");
        field.setAccessible(true);
        return (BillingClient) field.get(screen);
    }

    /** Starts the screen as its caller does from a plain activity, and opens it. */
    static <T extends Activity> T startFrom(Class<?> type, Consumer<Activity> start) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return open(started(caller, type));
    }

    /** Presses the upsell's trial button and hands its result back to the screen that showed it. */
    static BaseUpsellActivity takeTrial(Activity host, Class<? extends BaseUpsellActivity> upsellType) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(upsellType.getName(), intent.getComponent().getClassName());
        BaseUpsellActivity upsell = open(intent);
        upsell.findViewById(R.id.trial_button).performClick();
        assertTrue(upsell.isFinishing());
        shadowOf(host).receiveResult(intent, shadowOf(upsell).getResultCode(), null);
        idle();
        return upsell;
    }

    PBEvent event() throws InterruptedException {
        PBEvent event = new PBEvent();
        event.title = "Party";
        event.eventDate = new GregorianCalendar(2031, 5, 1).getTime();
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

    String storedLevel() {
        return server.state.users.get((int) api.getCurrentUser().id).get("membership_level").getAsString();
    }

    @Test
    public void upgradePlansOpenTheirSubscriptionScreens() throws Exception {
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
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
        plan.findViewById(R.id.button_subscribe_monthly).performClick();
        idle();
        assertEquals(plan.getString(R.string.signup_required), alert(plan));
        pressAlert(plan, R.id.custom_dialog_positive_button);
        started(plan, SignupActivity.class);
    }

    @Test
    public void subscribingReachesBillingWhichIsUnavailable() throws Exception {
        signUp("ann@example.com");
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        upgrade.findViewById(R.id.button_subscription_premium).performClick();
        SubscriptionActivity plan = open(started(upgrade, SubscriptionActivity.class));
        plan.findViewById(R.id.button_subscribe_annual).performClick();
        plan.findViewById(R.id.button_subscribe_monthly).performClick();
        idle();
        assertNull(alert(plan));
        assertNull(shadowOf(plan).getNextStartedActivity());
        assertFalse(plan.isFinishing());
        assertTrue(storedSubscriptions().isEmpty());
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, billing(plan).getConnectionState());
    }

    @Test
    public void purchaseIsSentToServerAndUserReread() throws Exception {
        signUp("ann@example.com");
        UpgradeActivity upgrade = open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
        upgrade.findViewById(R.id.button_subscription_platinum).performClick();
        Intent intent = started(upgrade, SubscriptionActivity.class);
        SubscriptionActivity plan = open(intent);
        purchase("com.gartetro.membership.platinum.12month", "token-1");
        await("com.pb_google_subscription_succeeded");
        await("com.pb.get_user_request_succeeded");
        waitFor(plan::isFinishing);
        assertEquals(SubscriptionActivity.UPGRADE_RESULT, shadowOf(plan).getResultCode());
        assertEquals("token-1", storedSubscriptions().get(0).get("token").getAsString());
        assertEquals("standard", storedLevel());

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
        await("com.pb.membership_request_succeeded");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int id : new int[]{R.id.button_subscription_preferred, R.id.button_subscription_extra, R.id.button_subscription_advanced}) {
            assertEquals(View.VISIBLE, plans.findViewById(id).getVisibility());
            plans.findViewById(id).performClick();
        }
        idle();
        assertNull(alert(plans));
        assertNull(shadowOf(plans).getNextStartedActivity());

        purchase("com.gartetro.membership.extra.12month", "token-2");
        await("com.pb_google_subscription_succeeded");
        await("com.pb.get_user_request_succeeded");
        waitFor(plans::isFinishing);
        assertEquals(3, shadowOf(plans).getResultCode());
        assertEquals("com.gartetro.membership.extra.12month", storedSubscriptions().get(0).get("subscription_id").getAsString());
        assertEquals("standard", storedLevel());
    }

    @Test
    public void signedOutCardPlansOfferSignInAndSignUp() throws Exception {
        CardSubscriptionActivity plans = cardPlans();
        shadowOf(plans).clickMenuItem(R.id.sign_in);
        idle();
        assertEquals(plans.getString(R.string.login_from_card_upgrade), alert(plans));
        pressAlert(plans, R.id.custom_dialog_positive_button);
        started(plans, LoginActivity.class);

        plans = cardPlans();
        plans.findViewById(R.id.button_subscription_preferred).performClick();
        idle();
        pressAlert(plans, R.id.custom_dialog_positive_button);
        started(plans, SignupActivity.class);
    }

    @Test
    public void photoUpsellTrialLeadsToUpgrade() throws Exception {
        signUp("ann@example.com");
        api.getFullDesignPackage("101");
        PBInviteDesignPackage design = (PBInviteDesignPackage) await("com.pb_full_design_package_request_succeeded").notificationObject;
        PBEvent created = event();
        EditDesignActivity editor = startFrom(EditDesignActivity.class,
                caller -> EditDesignActivity.startForResult(caller, design.templates.get(0), created, design, false, 1));
        await("com.pb_photo_upsell_request_succeeded");
        editor.findViewById(R.id.edit_view_finish_button).performClick();
        takeTrial(editor, UpsellPhotoActivity.class);
        started(editor, UpgradeActivity.class);
    }

    @Test
    public void removeAdsTrialLeadsToPlatinumPlan() throws Exception {
        signUp("ann@example.com");
        PBEvent created = event();
        ReviewAndSendActivity review = startFrom(ReviewAndSendActivity.class, caller -> ReviewAndSendActivity.startForResult(caller, created, 1));
        takeTrial(review, UpsellRemoveAdsActivity.class);
        SubscriptionActivity plan = open(started(review, SubscriptionActivity.class));
        assertEquals("PLATINUM", ((TextView) plan.findViewById(R.id.textview_subscription_level)).getText().toString());
    }

    @Test
    public void cardRemoveAdsTrialLeadsToCardPlans() throws Exception {
        signUp("ann@example.com");
        api.newCard("201", "2011", "511");
        api.createCard((PBCard) await("com.pb_new_card_success").notificationObject);
        PBCard card = (PBCard) await("com.pb_create_new_card_success").notificationObject;
        ReviewAndSendCardActivity review = startFrom(ReviewAndSendCardActivity.class, caller -> ReviewAndSendCardActivity.startForResult(caller, card, 1));
        BaseUpsellActivity upsell = takeTrial(review, UpsellRemoveAdsActivity.class);
        assertEquals(upsell.getString(R.string.card_upsell_message), ((TextView) upsell.findViewById(R.id.title_text)).getText().toString());
        started(review, CardSubscriptionActivity.class);
    }
}
