/*
 * Shows who a card was sent to, using the PBCard passed in through the start helper's intent
 * extra. When it is created, it binds its views and titles the toolbar with the number of invites.
 * It then either fills the list with an adapter or, when there are no invites, hides the list and
 * shows the zero-state text. Two buttons pass the same card on to the screens for adding guests
 * and for resending the card.
 */
package com.gartetro.app.cards.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCard
import com.gartetro.app.cards.recipients.AddCardGuestsActivity
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BaseActivity

class ViewCardRecipientsStatus : BaseActivity() {

    private lateinit var btnAddRecipients: ImageView
    private lateinit var btnResendCard: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var zeroText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_view_card_recipients)

        val toolbar = this.findViewById<Toolbar>(R.id.default_toolbar)
        this.btnAddRecipients = this.findViewById(R.id.activity_view_card_recipients_btn_add)
        this.btnResendCard = this.findViewById(R.id.activity_view_card_recipients_btn_resend)
        this.recyclerView = this.findViewById(R.id.activity_view_card_recipients_recycler)
        this.zeroText = this.findViewById(R.id.activity_view_card_recipients_zero_state)

        // The cast throws if the activity was started without a card under KEY_CARD, so launch it
        // through start.
        val card = this.intent.getSerializableExtra(KEY_CARD) as PBCard

        val invites = card.invites
        if (invites != null) {
            // For example, three invites give "Recipients(3)", while null invites give a title
            // with no count.
            toolbar.title = "Recipients(" + invites.size + ")"
        } else {
            toolbar.title = "Recipients"
        }

        this.setSupportActionBar(toolbar)

        this.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // isNullOrEmpty treats null and an empty list alike, and it smart-casts invites to
        // non-null in the else branch.
        if (invites.isNullOrEmpty()) {
            this.zeroText.visibility = View.VISIBLE
            this.recyclerView.visibility = View.GONE
        } else {
            val adapter = ViewCardRecipientsAdapter(invites)
            this.recyclerView.adapter = adapter
        }

        this.btnAddRecipients.setOnClickListener { AddCardGuestsActivity.start(this, card) }

        btnResendCard.setOnClickListener {
            // When the card has no key, the button does nothing, and the !! below relies on this
            // check.
            if (card.key != null) {
                ResendCardActivity.start(this@ViewCardRecipientsStatus, card.key!!)
            }
        }

    }

    companion object {
        private const val KEY_CARD = "card"

        /**
         * Puts the card under KEY_CARD, the extra that onCreate reads back.
         */
        fun start(activity: Activity, card: PBCard) {
            val intent = Intent(activity, ViewCardRecipientsStatus::class.java)
            intent.putExtra(KEY_CARD, card)
            activity.startActivity(intent)
        }
    }
}
