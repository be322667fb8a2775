/*
 * Membership picker that forwards the chosen level to SubscriptionActivity under one request code.
 * When that screen ends with UPGRADE_RESULT or CANCEL_RESULT, this one finishes with the same code
 * as its own result; any other outcome keeps it open.
 */
package com.gartetro.app.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartetro.gartetro.databinding.ActivityUpgradeBinding;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseActivity;

/**
 * Lets the user choose the membership level to buy. Each level opens SubscriptionActivity, whose
 * UPGRADE_RESULT or CANCEL_RESULT this screen hands back to its caller.
 */
public class UpgradeActivity extends BaseActivity {

    /**
     * Only request code this screen uses, so onActivityResult knows the result comes from
     * SubscriptionActivity.
     */
    private static final int SUBSCRIPTION_REQUEST_CODE = 1;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UpgradeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpgradeBinding binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.upgradeToolbar.defaultToolbar);
        // Relies on the toolbar set on the line above; without an action bar getSupportActionBar
        // returns null and setTitle throws.
        getSupportActionBar().setTitle(R.string.upgrade_title);

        binding.buttonSubscriptionPlus.setOnClickListener(v ->
                subscribe(SubscriptionActivity.InviteSubscriptionLevel.Plus));
        binding.buttonSubscriptionPremium.setOnClickListener(v ->
                subscribe(SubscriptionActivity.InviteSubscriptionLevel.Premium));
        binding.buttonSubscriptionPlatinum.setOnClickListener(v ->
                subscribe(SubscriptionActivity.InviteSubscriptionLevel.Platinum));
    }

    /**
     * All three buttons share this path; only the level differs.
     */
    private void subscribe(SubscriptionActivity.InviteSubscriptionLevel level) {
        SubscriptionActivity.startForResult(this, SUBSCRIPTION_REQUEST_CODE, level);
    }

    /**
     * A back press on the subscription screen (RESULT_CANCELED) stays here, so another level can
     * be chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SUBSCRIPTION_REQUEST_CODE
                && (resultCode == SubscriptionActivity.UPGRADE_RESULT || resultCode == SubscriptionActivity.CANCEL_RESULT)) {
            // The code is passed through unchanged, so the caller of startForResult checks it
            // against SubscriptionActivity's constants.
            setResult(resultCode);
            finish();
        }
    }
}
