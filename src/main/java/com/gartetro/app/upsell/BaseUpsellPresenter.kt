package com.gartetro.app.upsell

import com.gartetro.utils.BasePresenter

/**
 * Defines base presentation for an upselling user, whether that be to free trial or another
 * feature such as taking photos
 */
open class BaseUpsellPresenter<T: BaseUpsellPresenter.View> : BasePresenter<T>() {

    /**
     * Both exits finish the screen. BaseUpsellActivity reports them as TRIAL_RESULT and
     * CONTINUE_RESULT.
     */
    interface View: BasePresenter.View {
        fun exitWithContinue()
        fun exitWithTrial()
    }

    /**
     * Callback invoked by the UI when the user clicks the trial button
     */
    fun onTrialClicked() {
        view?.exitWithTrial()
    }

    /**
     * Callback invoked by the UI when the user clicks the continue button
     */
    fun onContinueClicked() {
        view?.exitWithContinue()
    }
}
