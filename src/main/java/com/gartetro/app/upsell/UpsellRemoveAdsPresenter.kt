package com.gartetro.app.upsell

/**
 * Presenter which focuses on upsell to remove the ads. Basic implementation as there isn't
 * any state required for this use case
 */
class UpsellRemoveAdsPresenter: BaseUpsellPresenter<BaseUpsellPresenter.View>() {

    /**
     * Adds no methods. The presenter is typed on BaseUpsellPresenter.View, so this interface is
     * not required by it.
     */
    interface View : BaseUpsellPresenter.View {

    }
}
