package com.gartetro.app.upsell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import com.squareup.picasso.Picasso

/**
 * Presents the user with an upsell offer (free trial) with a specific focus on photos
 * (eg show an offer to start a trial so that the user can add photos)
 */
class UpsellPhotoActivity : BaseUpsellActivity(), UpsellPhotoPresenter.View {
    private var previewImage: ImageView? = null

    private var upsellPhotoPresenter: UpsellPhotoPresenter? = null
    override fun getPresenter(): BasePresenter<*>? {
        return upsellPhotoPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upsell_photo)

        val args = intent.extras
        val previewUrl = args?.getString(PREVIEW_URL_KEY)
        // A preview URL is required. A missing extra or an empty string fails at creation instead
        // of leaving the preview blank.
        if (StringUtil.isNullOrEmpty(previewUrl)) {
            throw RuntimeException("Must start UpsellPhotoActivity with a preview URL!")
        }
        // let only narrows the nullable type. After the check the URL is present, so a presenter
        // is created.
        upsellPhotoPresenter = previewUrl?.let { UpsellPhotoPresenter(it) }
        upsellPhotoPresenter?.initWithView(this)

        previewImage = findViewById(R.id.upsell_preview_image)

        findViewById<View>(R.id.continue_button).setOnClickListener { upsellPhotoPresenter?.onContinueClicked() }
        findViewById<View>(R.id.trial_button).setOnClickListener { upsellPhotoPresenter?.onTrialClicked() }
    }

    /**
     * Shows invite_placeholder until the image has loaded.
     */
    override fun displayImage(url: String) {
        Picasso.with(this)
            .load(url)
            .placeholder(R.drawable.invite_placeholder)
            .into(previewImage)
    }

    companion object {

        private val PREVIEW_URL_KEY = "previewUrl"

        /**
         * Starts an upgrade activity, and reports the result
         *
         * @param activity parent activity
         * @param requestCode the code for startActivityForResult
         */
        fun startForResult(activity: Activity, previewUrl: String, requestCode: Int) {
            val intent = Intent(activity, UpsellPhotoActivity::class.java)
            intent.putExtra(PREVIEW_URL_KEY, previewUrl)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
