package com.gartetro.app.upsell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter

/**
 * Presents the user with an upsell offer (free trial) with a specific focus on ads
 * (eg show an offer to start a trial to get rid of ads)
 */
class UpsellRemoveAdsActivity : BaseUpsellActivity(), UpsellRemoveAdsPresenter.View {

    private var upsellRemoveAdsPresenter: UpsellRemoveAdsPresenter? = null
    override fun getPresenter(): BasePresenter<*>? {
        return upsellRemoveAdsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upsell_remove_ads)

        // create the presenter
        upsellRemoveAdsPresenter = UpsellRemoveAdsPresenter()
        upsellRemoveAdsPresenter!!.initWithView(this)

        // For card upgrades the title becomes the card upsell message. Without the extra, or with
        // false, the layout's own title stays.
        if(intent.hasExtra(IS_CARD_UPGRADE)
            && intent.getBooleanExtra(IS_CARD_UPGRADE, false)) {
            findViewById<TextView>(R.id.title_text).setText(getString(R.string.card_upsell_message))
        }

        findViewById<View>(R.id.continue_button).setOnClickListener {
            upsellRemoveAdsPresenter?.onContinueClicked()
        }
        findViewById<View>(R.id.trial_button).setOnClickListener {
            upsellRemoveAdsPresenter?.onTrialClicked()
        }
    }

    companion object {

        private val IS_CARD_UPGRADE = "is_card_upgrade"

        /**
         * Starts an upgrade activity, and reports the result
         *
         * @param activity parent activity
         * @param requestCode the code for startActivityForResult
         */
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, isCardUpgrade: Boolean = false) {
            val intent = Intent(activity, UpsellRemoveAdsActivity::class.java)
            intent.putExtra(IS_CARD_UPGRADE, isCardUpgrade)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
