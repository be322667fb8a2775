/*
 * Shows signed-out users a sign-in prompt for the cards section. It reuses the empty-invites
 * overlay layout, replacing its button label, text and icon. Tapping the button starts
 * LoginActivity.
 */
package com.gartetro.app.cards.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.gartetro.app.login.LoginActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BaseFragment
import com.squareup.picasso.Picasso

class MyCardUnAuthenticatedFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val unauthenticatedRootView = inflater.inflate(R.layout.empty_invites_overlay, container, false)

        val button = unauthenticatedRootView.findViewById<Button>(R.id.browse_invitations_button)
        // The label is set in code, so it replaces the layout's own button text each time the view
        // is inflated.
        button.text = "Sign In"
        val textView = unauthenticatedRootView.findViewById<TextView>(R.id.browse_invitations_text)
        textView.setText(R.string.unauthenticated_sign_in_text_cards)
        val envelopeIcon = unauthenticatedRootView.findViewById<ImageView>(R.id.imageView_envelope_icon)
        Picasso.with(context).load(R.drawable.icn_nav_card).into(envelopeIcon)

        button.setOnClickListener {
            LoginActivity.start(context, false)
        }

        return unauthenticatedRootView
    }
}
