/*
 * Lists an event's gift registry items, and lets the user add items or turn the whole registry
 * off. onCreate reads the event and settings from Intent extras, creates an AddGiftPresenter and
 * asks it for the registries. Results arrive through the View callbacks, where
 * getGiftRegistrySuccess keeps the returned PBEventRegistry and replaces the list adapter. A
 * single removal drops that item from the kept registry and rebuilds the adapter. Turning the
 * switch off asks for confirmation before the presenter deletes everything.
 */
package com.gartetro.app.eventoptions.addgift

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventRegistry
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBGiftRegistry
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class RegistryDetailActivity : BasePresenterActivity(), AddGiftPresenter.View {
	private var mPresenter: AddGiftPresenter? = null
	override fun getPresenter(): AddGiftPresenter? = mPresenter

	// UI Controls
	private lateinit var toolbar : Toolbar
	private lateinit var switchEnable : SwitchCompat
	private lateinit var btnAdd : Button
	private lateinit var recyclerView: RecyclerView

	// Data
	private lateinit var event : PBEvent
	private lateinit var eventSettings : PBEventSettings

	/**
	 * Null until the first successful fetch; destroyGiftSuccess only edits the list once it is
	 * set.
	 */
	private var eventRegistry : PBEventRegistry? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_registry_detail)

		// Set UI
		toolbar = findViewById(R.id.default_toolbar)
		switchEnable = findViewById(R.id.activity_registry_detail_switch)
		btnAdd = findViewById(R.id.activity_registry_detail_add)
		recyclerView = findViewById(R.id.activity_registry_detail_recycler)

		// Set Toolbar
		setSupportActionBar(toolbar)
		supportActionBar!!.title = "Gift Registry"

		// Set data
		event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
		eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

		// Create the presenter if needed
		if (mPresenter == null) {
			mPresenter = AddGiftPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
		}

		// Set starting UI state
		switchEnable.isChecked = eventSettings.hasGiftRegistries
		recyclerView.layoutManager = LinearLayoutManager(this)
		mPresenter!!.initWithView(this)
		mPresenter!!.getGiftRegistries()
		// The indicator is hidden again by either getGiftRegistrySuccess or getGiftRegistryFailed.
		showLoadingIndicator()

		// This screen stays open, so returning from AddGiftActivity runs onResume, which reloads
		// the list.
		btnAdd.setOnClickListener { AddGiftActivity.start(this, event, eventSettings) }

		// Only turning the switch off is handled; turning it on does nothing in this listener.
		switchEnable.setOnCheckedChangeListener { _, isChecked ->
			if (!isChecked) {
				showConfirmationDialog(R.string.activity_registry_detail_alert_title, R.string.activity_registry_detail_desc, R.string.yes, R.string.no, DialogInterface.OnClickListener { dialog, which ->
					when (which) {
						DialogInterface.BUTTON_POSITIVE -> {
							// The switch stays off while deleting; success finishes the screen,
							// failure turns it back on and shows a toast.
							mPresenter!!.deleteEnitreRegistry()
							showFullScreenLoadingIndicator()
						}
						DialogInterface.BUTTON_NEGATIVE -> {
							dialog.dismiss()
							// Setting isChecked back to true calls this listener again with
							// isChecked true, which it ignores, so the dialog does not reopen.
							switchEnable.isChecked = true
						}
					}
				})
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every return to this screen, so items added elsewhere show up without restarting
		// it.
		mPresenter!!.getGiftRegistries()
	}

	override fun createGiftSuccess() {

	}

	override fun updateSettingsFailed() {

	}

	override fun destroyGiftFailure() {
		hideFullScreenLoadingIndicator()
		Toast.makeText(this, "Unable to remove item from registry.", Toast.LENGTH_SHORT).show()
	}

	override fun getGiftRegistrySuccess(eventRegistry: PBEventRegistry) {
		hideLoadingIndicator()

		this.eventRegistry = eventRegistry
		// registries must be non-null here. The ArrayList copy gives the adapter its own list, so
		// later changes to eventRegistry show only when a new adapter is set.
		recyclerView.adapter = AdapterRegistry(ArrayList(eventRegistry.registries!!), this, mPresenter!!)
	}

	override fun destroyGiftSuccess(item: PBGiftRegistry) {
		hideFullScreenLoadingIndicator()

		if (eventRegistry?.registries != null) {
			// remove matches the item by equals; if nothing matches, the list is rebuilt
			// unchanged.
			eventRegistry!!.registries.remove(item)
			recyclerView.adapter = AdapterRegistry(ArrayList(eventRegistry!!.registries!!), this, mPresenter!!)
		}
	}

	override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {

	}

	override fun getGiftRegistryFailed() {
		hideLoadingIndicator()
		Toast.makeText(this, "Issue retrieving registry items.", Toast.LENGTH_SHORT).show()
	}

	override fun destroyAllRegistriesFailure() {
		hideFullScreenLoadingIndicator()
		// This re-fires the switch listener with true, which opens no dialog, and leaves the
		// registry shown as still enabled.
		switchEnable.isChecked = true
		Toast.makeText(this, "Issue deleting registry", Toast.LENGTH_SHORT).show()
	}

	override fun destroyAllRegistriesSuccess() {
		hideFullScreenLoadingIndicator()
		finish()
	}

	override fun createGiftFailed() {

	}



	companion object {
		private const val EVENT_KEY = "EVENT"
		private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

		/**
		 * Uses the same two keys that onCreate reads, and both objects are required.
		 */
		@JvmStatic
		fun start(context : Context, event : PBEvent, eventSettings : PBEventSettings) {
			val intent = Intent(context, RegistryDetailActivity::class.java)

			intent.putExtra(EVENT_KEY, event)
			intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)

			context.startActivity(intent)
		}
	}
}
