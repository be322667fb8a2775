/*
 * Shows an intro screen for an event's gift registry, with one button that moves on to
 * AddGiftActivity. start puts a PBEvent and PBEventSettings into the Intent extras. onCreate reads
 * them back under the same keys, builds an AddGiftPresenter from them and attaches this activity
 * as its view. Pressing the button passes the same two objects on and finishes this activity, so
 * going back from the next screen skips this one.
 */
package com.gartetro.app.eventoptions.addgift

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
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventRegistry
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBGiftRegistry
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class CreateGiftActivity : BasePresenterActivity(), AddGiftPresenter.View {
	private var mPresenter: AddGiftPresenter? = null
	override fun getPresenter(): AddGiftPresenter? = mPresenter

	// UI Controls
	private lateinit var toolbar : Toolbar
	private lateinit var headerImage : ImageView
	private lateinit var textHeader : TextView
	private lateinit var textHeaderSub : TextView
	private lateinit var btnCreate : Button

	private lateinit var event : PBEvent
	private lateinit var eventSettings : PBEventSettings

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_options_basic_create)

		// Set UI
		toolbar = findViewById(R.id.default_toolbar)
		headerImage = findViewById(R.id.activity_options_basic_create_image)
		textHeader = findViewById(R.id.activity_options_basic_create_text_1)
		textHeaderSub = findViewById(R.id.activity_options_basic_create_text_2)
		btnCreate = findViewById(R.id.activity_options_basic_create_btn)

		// Set Toolbar
		setSupportActionBar(toolbar)
		// supportActionBar is only set by setSupportActionBar, so this line must stay after the
		// call above.
		supportActionBar!!.title = "Gift Registry"

		// Set inputs
		event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
		// Both casts throw if the activity is launched without the extras, so launch it only
		// through start.
		eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

		// Create the presenter if needed
		if (mPresenter == null) {
			// The null check keeps one presenter per activity instance. It is built from the
			// objects read just above, so it must come after them.
			mPresenter = AddGiftPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
		}
		// Attaches this activity as the presenter's view; the View methods below are what the
		// presenter can call back into.
		mPresenter!!.initWithView(this)

		headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_gift_registry))
		btnCreate.text = getString(R.string.activity_create_gift_create)
		textHeader.text = getString(R.string.activity_create_gift_desc)

		// Only the first header line is used here; GONE also removes the second line's space from
		// the layout, which INVISIBLE would not.
		textHeaderSub.visibility = View.GONE

		// finish removes this screen from the back stack, so back from AddGiftActivity does not
		// return here.
		btnCreate.setOnClickListener {
			AddGiftActivity.start(this, event, eventSettings)
			finish()
		}
	}

	override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {

	}

	override fun getGiftRegistryFailed() {

	}

	override fun createGiftSuccess() {

	}

	override fun updateSettingsFailed() {

	}

	override fun destroyGiftFailure() {

	}

	override fun getGiftRegistrySuccess(eventRegistry: PBEventRegistry) {

	}

	override fun destroyAllRegistriesFailure() {

	}

	override fun destroyAllRegistriesSuccess() {

	}

	override fun createGiftFailed() {

	}

	override fun destroyGiftSuccess(item: PBGiftRegistry) {

	}

	companion object {
		private const val EVENT_KEY = "EVENT"
		private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

		/**
		 * The extras are the only route the data takes into onCreate, and these keys are the ones
		 * read there.
		 */
		@JvmStatic
		fun start(context : Context, event : PBEvent, eventSettings : PBEventSettings) {
			val intent = Intent(context, CreateGiftActivity::class.java)

			intent.putExtra(EVENT_KEY, event)
			intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)

			context.startActivity(intent)
		}
	}
}
