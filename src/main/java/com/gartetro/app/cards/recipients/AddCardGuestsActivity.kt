/*
 * Hosts the recipient picker for a card as the view of AddCardGuestPresenter, which receives every
 * tap, spinner choice and search keystroke and answers through the View methods. Most View methods
 * wrap their work in runOnUiThread, so the presenter may call them off the main thread.
 * setInviteCounts, setSelectedContactsCount, setContactCategories, setReturnEvent and the
 * navigation methods touch views directly. A contact chosen in the system picker is read through
 * the content resolver and handed to the presenter with one chosen address. Results from the
 * screens it opens come back through onActivityResult, keyed by request code, to the matching
 * presenter callback.
 */
package com.gartetro.app.cards.recipients

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBContact
import com.gartetro.api.model.PBInvite
import com.gartetro.app.addguests.AddGuestsAdapter
import com.gartetro.app.addguests.ContactsPermissionActivity
import com.gartetro.app.cards.recipients.editguest.EditCardInviteActivity
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsActivity
import com.gartetro.app.cards.reviewandsend.ReviewAndSendCardActivity
import com.gartetro.app.login.LoginActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.gartetro.databinding.ActivityAddGuestsBinding
import com.gartetro.mobile.R
import com.gartetro.models.ContactsManager
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.Selectable
import com.gartetro.view.IndexedOnItemClickListener
import com.gartetro.view.LinearLayoutManWrapper

/**
 * The card's recipients screen: contacts from the phone, the account and past events, searched
 * and selected, then added to the card before review and send. Laid out like AddGuestsActivity.
 */
class AddCardGuestsActivity : BasePresenterActivity(), AddCardGuestPresenter.View {

    private lateinit var binding: ActivityAddGuestsBinding
    private lateinit var presenter: AddCardGuestPresenter
    private lateinit var adapter: AddGuestsAdapter
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    private lateinit var transition: Transition
    private lateinit var inViewProgress: View
    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the list header and the spinner frame, filled in configureSearchViews. They are hidden
     * or shown together, with an animated transition, on entering or leaving search.
     */
    private val viewsThatDisappearOnSearch = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGuestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.default_toolbar))
        supportActionBar?.title = "Add Recipients"

        // The intent must carry a PBCard under KEY_CARD, as start() puts it there; without one,
        // this cast throws.
        val card = intent.getSerializableExtra(KEY_CARD) as PBCard

        configureHeader()
        configureRecyclerView()
        configureSpinner()
        configureSearchViews()
        // Sets 100 ms transitions for search mode and the empty-search views. RecyclerView
        // children are excluded, so list rows aren't animated along with the layout.
        transition = AutoTransition().setDuration(AUTO_TRANSITION_DURATION).excludeChildren(RecyclerView::class.java, true)
        binding.addGuestsEmptyButton.setOnClickListener { presenter.onEmptyButtonClick() }
        binding.addGuestsChooseFromContactsText.setText(R.string.add_guests_choose_from_contacts)
        binding.addGuestsChooseFromContactsButton.text = "Choose From Contacts"
        binding.addGuestsChooseFromContactsButton.setOnClickListener {
            // ACTION_PICK on the contacts URI returns the picked contact's URI in the result data,
            // which the launcher passes to contactPicked.
            pickContactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
        }
        binding.buttonAddGuestsContinue.setOnClickListener { presenter.onContinueClick() }

        // The titles are read from resources each time they are accessed, not stored.
        presenter = AddCardGuestPresenter(this, card, object : AddCardGuestPresenter.StringProvider {
            override val phoneCategoryTitle: String
                get() = getString(R.string.add_guests_category_contacts)
            override val gartetroCategoryTitle: String
                get() = getString(R.string.add_guests_category_gartetro)
        })
        // Runs after every configure step because presenter callbacks such as setContactCategories
        // read lateinit fields, which would throw if still unset.
        presenter.initWithView(this)

        // Registered in onCreate, as registerForActivityResult must be called before the activity
        // starts. The click listener above reads the launcher only when tapped, which is after
        // this assignment.
        pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { contactPicked(it) }
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onBackPressed() {
        // The presenter hears of Back before super finishes the activity, so any result it sets
        // here still reaches the caller.
        presenter.backPressed()
        super.onBackPressed()
    }

    /**
     * Reads the picked contact's name, one phone number and one e-mail address; with both, the user
     * chooses which one the card goes to.
     */
    private fun contactPicked(data: Intent) {
        try {
            var email = ""
            var phone = ""
            val resolver = contentResolver
            // The picked URI gives the contact's id and display name. A null or empty cursor
            // throws here, and the catch below swallows it, so nothing is added.
            val (contactId, name) = resolver.query(data.data!!, null, null, null, null)!!.use { cursor ->
                cursor.moveToFirst()
                Pair(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)))
            }
            resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null)?.use {
                // Each row overwrites phone, so when a contact has several numbers the last one
                // read is kept. The e-mail loop below works the same way.
                while (it.moveToNext()) {
                    phone = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                }
            }
            resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(contactId), null)?.use {
                while (it.moveToNext()) {
                    email = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA))
                }
            }

            val contact = PBContact()
            contact.name = name
            // Empty strings are skipped, so the contact gets only the methods actually found.
            if (email.isNotEmpty()) contact.email = email
            if (phone.isNotEmpty()) contact.sms = phone

            if (contact.hasMultipleContactMethods()) {
                // E-mail comes first, then phone, so index 0 is the address and index 1 the
                // number; the dialog preselects index 1.
                val choices = listOfNotNull(contact.email, contact.sms).filter { it.isNotEmpty() }.toTypedArray()
                val dialog = AlertDialog.Builder(this)
                        .setTitle("Choose contact method")
                        .setSingleChoiceItems(choices, 1) { d, which ->
                            presenter.onContactChoice(contact, choices[which])
                            // The dialog closes right after the presenter gets the tapped entry,
                            // so each dialog yields one choice.
                            d.dismiss()
                        }
                        .create()
                // Only a choice or Back closes the dialog. Back cancels it and adds no one.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                // A contact with neither value makes no call, so no one is added.
                contact.email?.let { if (it.isNotEmpty()) presenter.onContactChoice(contact, it) }
                contact.sms?.let { if (it.isNotEmpty()) presenter.onContactChoice(contact, it) }
            }
        } catch (e: Exception) {
            // Any failure while reading the contact is only logged.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both permission paths notify the presenter whatever the result code.
            REQUEST_CONTACTS_PERMISSION, REQUEST_SYSTEM_CONTACT_PERMISSION -> presenter.onReturnedFromPermissionScreen()
            REQUEST_VIEW_GUESTS -> if (resultCode == RESULT_OK) {
                ViewCardRecipientsActivity.getEventFromResult(data)?.let { presenter.onReturnedFromViewGuestsOrReviewScreen(it) }
            }
            REQUEST_NEW_CONTACT -> if (resultCode == RESULT_OK) {
                EditCardInviteActivity.getInviteFromResult(data)?.let { presenter.onReturnedFromNewContactScreen(it) }
            }
            // There is no result-code check here. A null data intent or a missing card gives null,
            // and nothing is called.
            REQUEST_REVIEW_AND_SEND -> ReviewAndSendCardActivity.getCardFromResult(data)?.let {
                presenter.onReturnedFromViewGuestsOrReviewScreen(it)
            }
        }
    }

    private fun configureHeader() {
        binding.addGuestsViewGuestListButton.setOnClickListener { presenter.onViewGuestListClick() }
        binding.addGuestsUnsentButton.setOnClickListener { presenter.onViewUnsentClick() }
        binding.addGuestsSentButton.setOnClickListener { presenter.onViewSentClick() }
        binding.addGuestsAddButton.setOnClickListener { presenter.onAddGuestClick() }
    }

    private fun configureRecyclerView() {
        binding.addGuestsRecyclerview.layoutManager = LinearLayoutManWrapper(this, LinearLayoutManager.VERTICAL, false)
        // The row position is passed along so the presenter can later redraw that row through
        // updateContactAtRow.
        adapter = AddGuestsAdapter(IndexedOnItemClickListener<Selectable<PBContact>> { item, position ->
            presenter.onContactClick(item, position)
        })
        binding.addGuestsRecyclerview.adapter = adapter
    }

    private fun configureSpinner() {
        val spinner = findViewById<Spinner>(R.id.add_guests_spinner)!!
        spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is an index into the list last given to
                // setContactCategories.
                presenter.onPageSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun configureSearchViews() {
        viewsThatDisappearOnSearch.add(binding.addGuestsListHeader)
        viewsThatDisappearOnSearch.add(findViewById<View>(R.id.add_guests_spinner_frame)!!)
        binding.addGuestsEmptySearchButton.setOnClickListener { presenter.onAddGuestClick() }
        inViewProgress = findViewById<View>(R.id.in_view_progress)!!
        // Hidden until showInViewProgress is called.
        inViewProgress.visibility = View.GONE
        binding.addGuestsInputEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text is forwarded too, so clearing the field ends the search.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                presenter.onSearchQueryInput(input)
            }
        })
    }

    //region AddCardGuestPresenter.View

    override fun requestContactsLoad(contactsManager: ContactsManager?, listener: ContactsManager.OnContactsLoadedListener?) {
        // Loading runs on this activity's LoaderManager, so it follows the activity's lifecycle. A
        // null manager loads nothing, and the listener is never called.
        contactsManager?.loadContactsWithEmailsAndPhoneNumbers(LoaderManager.getInstance(this), listener)
    }

    override fun updateSearchResults(contacts: List<Selectable<PBContact>>) {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so this
        // method can be called from any thread.
        runOnUiThread { adapter.updateItems(contacts) }
    }

    override fun clearSearchQuery() {
        runOnUiThread { binding.addGuestsInputEdittext.setText("") }
    }

    override fun enterSearchMode() {
        runOnUiThread {
            TransitionManager.beginDelayedTransition(binding.container, transition)
            viewsThatDisappearOnSearch.forEach { it.visibility = View.GONE }
        }
    }

    override fun exitSearchMode() {
        runOnUiThread {
            TransitionManager.beginDelayedTransition(binding.container, transition)
            viewsThatDisappearOnSearch.forEach { it.visibility = View.VISIBLE }
        }
    }

    override fun updateContactAtRow(position: Int, contact: Selectable<PBContact>) {
        runOnUiThread { adapter.setItem(position, contact) }
    }

    override fun setInviteCounts(unsentInvites: Int, sentInvites: Int) {
        // There is no runOnUiThread here, so the presenter must call this on the main thread.
        binding.addGuestsUnsentCounter.text = unsentInvites.toString()
        binding.addGuestsSentCounter.text = sentInvites.toString()
    }

    override fun setSelectedContactsCount(inviteCount: Int) {
        if (inviteCount > 0) {
            // The count picks the plural form and fills its placeholder. A count of 0 or less
            // falls back to the plain Continue label.
            binding.buttonAddGuestsContinue.text =
                    resources.getQuantityString(R.plurals.add_guests_continue_button, inviteCount, inviteCount)
        } else {
            binding.buttonAddGuestsContinue.setText(R.string.button_continue)
        }
    }

    override fun setClearButtonVisible(visible: Boolean) {
    }

    override fun setContactCategories(categories: List<String>) {
        // Cleared first, so the spinner shows only the new list, and spinner positions follow its
        // order.
        spinnerAdapter.clear()
        spinnerAdapter.addAll(categories)
    }

    override fun showContacts(contacts: List<Selectable<PBContact>>) {
        runOnUiThread { adapter.setItems(contacts) }
    }

    override fun setReturnEvent(card: PBCard?) {
        val returnIntent = Intent()
        returnIntent.putExtra(KEY_CARD, card)
        // Only records the result; the caller receives it when this activity finishes.
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun showChooseContactView() {
        runOnUiThread {
            // INVISIBLE, not GONE, so the list keeps its space in the layout.
            binding.addGuestsRecyclerview.visibility = View.INVISIBLE
            binding.addGuestsChooseFromContactsText.visibility = View.VISIBLE
            binding.addGuestsChooseFromContactsButton.visibility = View.VISIBLE
        }
    }

    override fun setShowingPastEvent(showingPastEvent: Boolean) {
        runOnUiThread {
            binding.addGuestsListHeader.setText(
                    if (showingPastEvent) R.string.add_guests_divider_previous_guests else R.string.add_guests_divider_all_contacts)
        }
    }

    override fun hideChooseContactView() {
        runOnUiThread {
            binding.addGuestsRecyclerview.visibility = View.VISIBLE
            binding.addGuestsChooseFromContactsText.visibility = View.INVISIBLE
            binding.addGuestsChooseFromContactsButton.visibility = View.INVISIBLE
        }
    }

    override fun setSelectAllButtonVisible(visible: Boolean) {
    }

    override fun hasDeniedContactsPermission(contactsManager: ContactsManager?): Boolean {
        // With no manager, the permission counts as not denied.
        return contactsManager?.hasDeniedPermission(this) ?: false
    }

    override fun showEmptyView(messageResource: Int, buttonTextResource: Int) {
        runOnUiThread {
            binding.addGuestsEmptyText.setText(messageResource)
            binding.addGuestsEmptyButton.setText(buttonTextResource)
            binding.addGuestsEmptyText.visibility = View.VISIBLE
            binding.addGuestsEmptyButton.visibility = View.VISIBLE
            binding.addGuestsRecyclerview.visibility = View.INVISIBLE
        }
    }

    override fun hideEmptyView() {
        runOnUiThread {
            binding.addGuestsEmptyText.visibility = View.GONE
            binding.addGuestsEmptyButton.visibility = View.GONE
        }
    }

    override fun moveToSystemPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        // Opens this app's system settings page. On return, the request code routes to
        // onReturnedFromPermissionScreen.
        startActivityForResult(intent, REQUEST_SYSTEM_CONTACT_PERMISSION)
    }

    override fun moveToContactsPermissionRequest() {
        ContactsPermissionActivity.startForCardResult(this, REQUEST_CONTACTS_PERMISSION)
    }

    override fun setEmptySearchViewVisible(visible: Boolean) {
        runOnUiThread {
            TransitionManager.beginDelayedTransition(binding.container, transition)
            val visibility = if (visible) View.VISIBLE else View.GONE
            binding.addGuestsEmptySearchText.visibility = visibility
            binding.addGuestsEmptySearchButton.visibility = visibility
        }
    }

    override fun showInViewProgress() {
        runOnUiThread { inViewProgress.visibility = View.VISIBLE }
    }

    override fun hideInViewProgress() {
        runOnUiThread { inViewProgress.visibility = View.GONE }
    }

    override fun moveToViewGuests(card: PBCard?, @ViewCardRecipientsActivity.Page page: Int) {
        // A null card opens nothing. The result comes back under REQUEST_VIEW_GUESTS, and only
        // RESULT_OK is acted on.
        card?.let { ViewCardRecipientsActivity.startForResult(this, it, page, REQUEST_VIEW_GUESTS) }
    }

    override fun moveToWebPreview(previewUrl: String?) {
        previewUrl?.let { WebViewActivity.start(this, it, getString(R.string.web_preview_title)) }
    }

    override fun moveToNewContact(invite: PBInvite?, card: PBCard?) {
        // Both the invite and the card are required; if either is null, nothing opens.
        if (invite != null && card != null) {
            EditCardInviteActivity.startForResult(this, invite, card, 1, REQUEST_NEW_CONTACT)
        }
    }

    override fun moveToReviewAndSend(card: PBCard?) {
        card?.let { ReviewAndSendCardActivity.startForResult(this, it, REQUEST_REVIEW_AND_SEND) }
    }

    override fun moveToSignIn() {
        LoginActivity.start(this, false)
    }

    override fun moveToDraftScreen() {
        RootActivity.restartFromMenuItem(this, R.id.menu_myinvites)
    }

    override fun showShareSheet(event: PBCard?) {
        // With no card or no sharing URL, no share sheet opens.
        val url = event?.sharingURL() ?: return
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
        sharingIntent.type = "text/plain"
        // The URL serves as both the shared text and the chooser title.
        startActivity(Intent.createChooser(sharingIntent, url))
    }

    override fun popToRootActivity(eventKey: String?) {
        RootActivity.restartAndShowManageCard(this, eventKey)
    }

    //endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sign_in -> presenter.onSignInClick()
            R.id.view_preview -> presenter.onPreviewClick()
            R.id.save_draft -> presenter.onSaveDraftClick()
            R.id.share_event -> presenter.onShareEventClick()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true so the event goes no further.
        return true
    }

    // Rebuilt on every prepare, so the menu follows the sign-in state.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing first stops items from piling up on each prepare. The menu resource comes from
        // the presenter.
        menu.clear()
        menuInflater.inflate(presenter.menuResId, menu)
        return true
    }

    companion object {
        private const val KEY_CARD = "com.gartetro.card"
        /**
         * These request codes tell the opened screens apart in onActivityResult, and each value is
         * distinct.
         */
        private const val REQUEST_CONTACTS_PERMISSION = 1
        private const val REQUEST_VIEW_GUESTS = 2
        private const val REQUEST_NEW_CONTACT = 3
        private const val REQUEST_REVIEW_AND_SEND = 4
        private const val REQUEST_SYSTEM_CONTACT_PERMISSION = 5
        private const val AUTO_TRANSITION_DURATION = 100L

        @JvmStatic
        fun start(context: Context, card: PBCard) {
            val intent = Intent(context, AddCardGuestsActivity::class.java)
            intent.putExtra(KEY_CARD, card)
            context.startActivity(intent)
        }
    }
}
