/*
 * Base activity for upsell screens. It attaches an UpsellRemoveAdsPresenter in onCreate and turns
 * the presenter's trial and continue exits into activity results before finishing, so the starting
 * activity sees which button was chosen.
 */
package com.gartetro.app.upsell

import android.os.Bundle

import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

/**
 * Base upsell class defining functions that all upsellers should include
 */
open class BaseUpsellActivity : BasePresenterActivity(), BaseUpsellPresenter.View {

    companion object {
        /**
         * Starts at 2, clear of Activity.RESULT_OK (-1) and RESULT_CANCELED (0); CONTINUE_RESULT
         * is therefore 3.
         */
        const val TRIAL_RESULT = 2
        const val CONTINUE_RESULT = TRIAL_RESULT + 1
    }

    private var upsellRemoveAdsPresenter: UpsellRemoveAdsPresenter? = null
    override fun getPresenter(): BasePresenter<*>? {
        return upsellRemoveAdsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create the presenter
        upsellRemoveAdsPresenter = UpsellRemoveAdsPresenter()
        upsellRemoveAdsPresenter!!.initWithView(this)
    }

    override fun exitWithTrial() {
        setResult(TRIAL_RESULT)
        finish()
    }

    override fun exitWithContinue() {
        setResult(CONTINUE_RESULT)
        finish()
    }
}
