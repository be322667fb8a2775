/*
 * Shows an introductory polling screen with a fixed icon, description and create button. The event
 * and its settings arrive in the Intent built by start and are passed unchanged to AddPollActivity
 * when the button is pressed. The activity finishes itself after launching the next one, so going
 * back skips this intro screen.
 */
package com.gartetro.app.eventoptions.addpoll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.mobile.R
import com.gartetro.utils.BaseActivity

class CreatePollActivity : BaseActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var headerImage: ImageView
    private lateinit var textHeader: TextView
    private lateinit var textHeaderSub: TextView
    private lateinit var btnCreate: Button
    private lateinit var event: com.gartetro.api.model.PBEvent
    private lateinit var eventSettings: com.gartetro.api.model.PBEventSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options_basic_create)

        toolbar = findViewById(R.id.default_toolbar)
        headerImage = findViewById(R.id.activity_options_basic_create_image)
        textHeader = findViewById(R.id.activity_options_basic_create_text_1)
        textHeaderSub = findViewById(R.id.activity_options_basic_create_text_2)
        btnCreate = findViewById(R.id.activity_options_basic_create_btn)

        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setTitle("Polling")

        // Both extras must be present, as written by start, because the cast targets are non-null
        // and a missing extra makes the cast throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_polling))
        btnCreate.setText(getString(R.string.activity_create_poll_btn_create))
        textHeader.setText(getString(R.string.activity_create_poll_desc))
        textHeaderSub.visibility = View.GONE

        btnCreate.setOnClickListener(View.OnClickListener {
            AddPollActivity.start(this, event, eventSettings)
            finish()
        })
    }

    /**
     * Keeping the keys private ties the Intent layout to start, whose extras onCreate reads back.
     * JvmStatic lets Java callers invoke CreatePollActivity.start directly.
     */
    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val it = Intent(context, CreatePollActivity::class.java)
            it.putExtra(EVENT_KEY, event)
            it.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(it)
        }
    }
}
