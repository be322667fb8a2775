/*
 * Keeps the preview URL given at construction and hands it to the view's displayImage every time
 * start runs.
 */
package com.gartetro.app.upsell

class UpsellPhotoPresenter(private val previewUrl: String) : BaseUpsellPresenter<UpsellPhotoPresenter.View>() {

    interface View : BaseUpsellPresenter.View {
        fun displayImage(url: String)
    }

    override fun start() {
        super.start()

        view?.displayImage(previewUrl)
    }
}
