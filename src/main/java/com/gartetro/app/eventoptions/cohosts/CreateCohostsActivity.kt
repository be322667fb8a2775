/*
 * Shows an introductory co-host screen for one event. onCreate reads the event and its settings
 * from the launching intent, builds a CohostPresenter around them if none exists, and binds this
 * activity as its view. It then fills the shared basic-create layout with the co-host icon and
 * text. The single button hands the same event and settings on to AddCohostActivity and closes
 * this screen. Every presenter callback here is empty, so presenter results leave this screen
 * unchanged.
 */
package com.gartetro.app.eventoptions.cohosts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCoHost
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventCoHosts
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class CreateCohostsActivity : BasePresenterActivity(), CohostPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var headerImage: ImageView
    private lateinit var textHeader: TextView
    private lateinit var textHeaderSub: TextView
    private lateinit var btnCreate: Button
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    private var mPresenter: CohostPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options_basic_create)

        toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        headerImage = findViewById<View>(R.id.activity_options_basic_create_image) as ImageView
        textHeader = findViewById<View>(R.id.activity_options_basic_create_text_1) as TextView
        textHeaderSub = findViewById<View>(R.id.activity_options_basic_create_text_2) as TextView

        btnCreate = findViewById<View>(R.id.activity_options_basic_create_btn) as Button
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Co-Hosts"
        // Both extras must be present with these types, as start supplies them; if either is
        // missing, the non-null cast throws.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings
        // The presenter is built only when absent, but it is bound to this activity on every pass
        // through onCreate.
        if (mPresenter == null) {
            mPresenter = CohostPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }
        mPresenter!!.initWithView(this)
        headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_co_host))
        btnCreate.text = getString(R.string.activity_create_cohost_add)
        textHeader.text = getString(R.string.activity_create_cohost_desc)
        // The layout is shared with other screens, and this one uses only the first header line,
        // so the second is hidden.
        textHeaderSub.visibility = View.GONE

        btnCreate.setOnClickListener {
            AddCohostActivity.start(this, event, eventSettings)
            // Finishing here takes this screen off the back stack, so going back from
            // AddCohostActivity skips it.
            finish()
        }
    }

    /**
     * Returns null until onCreate has built the presenter.
     */
    override fun getPresenter(): CohostPresenter? {
        return mPresenter
    }


    override fun getCohostSuccess(eventHosts: PBEventCoHosts) {

    }

    override fun getCohostFailure() {

    }

    override fun createCohostSuccess(cohost: PBCoHost) {
    }

    override fun createCohostFailure() {

    }

    override fun deleteCohostSuccess(cohost: PBCoHost) {
    }

    override fun deleteCohostFailure() {
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun updateSettingsFailed() {
    }
    override fun deleteAllCohostSuccess() {}
    override fun deleteAllCohostFailure() {}

    companion object {
        /**
         * start writes these keys and onCreate reads them, so changing one key without the other
         * breaks the lookup in onCreate.
         */
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val starter = Intent(context, CreateCohostsActivity::class.java)
            starter.putExtra(EVENT_KEY, event)
            starter.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(starter)
        }
    }
}
