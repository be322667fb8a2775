/*
 * Drives a RecyclerView list for reviewing a card before sending, where the integer list passed in
 * is used directly as the sequence of row types. getItemViewType hands each integer to
 * onCreateViewHolder, which inflates the matching layout and wraps it in a small holder class that
 * looks up its child views once. onBindViewHolder then casts the holder back by type and fills it
 * from the presenter's card and delivery settings and from the current PBAPI user. Taps and switch
 * changes on the rows are passed on to the presenter rather than handled here.
 */
package com.gartetro.app.cards.adapters

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCard
import com.gartetro.app.cards.reviewandsend.ReviewAndSendCardPresenter
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * Adapter for the review and send card screen. Each entry in items is one of the view type
 * constants below and picks the row that is shown.
 */
class ReviewAndSendCardAdapter(private val ctx: Context, private val mPresenter: ReviewAndSendCardPresenter, private val items: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type codes stored in items; onCreateViewHolder has a branch for every code except
     * NUM_OPTIONS, so a NUM_OPTIONS entry reaches its else branch and throws.
     */
    companion object {
        const val HEADER = 0
        const val VIEWRECIPIENT = 1;
        const val OPTIONSHEADER = 2;
        const val FROM = 3;
        const val EDITSUBJECT = 4;
        const val EMAILONVIEW = 5;
        const val SENDMECOPY = 6;
        const val NUM_OPTIONS = 7;
    }

    /**
     * Read once from the presenter when the adapter is built; bindViewRecipient checks this
     * captured card, while bindHeaderView reads mPresenter.card on each bind.
     */
    private val card: PBCard = mPresenter.card

    /**
     * Every branch inflates with attachToRoot false, since RecyclerView attaches the row itself;
     * SENDMECOPY and EMAILONVIEW share one switch layout and differ only in holder class and in
     * how they are bound.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup!!.context)
        val v: View?

        return when(viewType){
            HEADER -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_header, viewGroup, false)

                HeaderVH(v!!)
            }

            OPTIONSHEADER -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_options_title, viewGroup, false)

                OptionsDivVH(v!!)
            }

            FROM -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_from, viewGroup, false)

                SendingUserInfoVH(v!!)
            }

            SENDMECOPY -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_switch, viewGroup, false)

                SendCopyVH(v!!)
            }

            EMAILONVIEW -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_switch, viewGroup, false)
                EmailOnViewVH(v!!)
            }

            EDITSUBJECT -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_send_email_subject, viewGroup, false)
                EmailSubjectVH(v!!)
            }

            VIEWRECIPIENT -> {
                v = inflater.inflate(R.layout.recycler_item_card_review_view_recipients, viewGroup, false)
                SendToViewRecicpientsVH(v!!)
            }

            else -> {
                // Reached for any code with no branch above, such as NUM_OPTIONS or any value
                // outside 0 to 7.
                throw IllegalStateException("You must provide a proper viewType for this adapter!!")
            }
        }
    }

    /**
     * Dispatches on the holder's view type, which is the code onCreateViewHolder built it for, so
     * each cast matches; OPTIONSHEADER has no branch here and keeps its layout's own content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            HEADER -> {
                bindHeaderView(position, holder as HeaderVH)
            }

            VIEWRECIPIENT -> {
                bindViewRecipient(position, holder as SendToViewRecicpientsVH)
            }

            FROM -> {
                bindFromView(position, holder as SendingUserInfoVH)
            }

            SENDMECOPY -> {
                bindEmailCopy(position, holder as SendCopyVH)
            }

            EMAILONVIEW -> {
                bindEmailOnView(position, holder as EmailOnViewVH)
            }

            EDITSUBJECT -> {
                bindEditSubjectView(position, holder as EmailSubjectVH)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * items holds the type codes themselves, so for items [0, 1, 2] position 1 yields
     * VIEWRECIPIENT and position 2 the options header.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position]
    }

    private fun bindHeaderView(pos: Int, holder: HeaderVH){
        // we only need to worry about a single header, we can configure this here

        Picasso.with(ctx)
                .load(mPresenter.card.cardImageUrl)
                .into(holder.image)

        holder.image.setOnClickListener({
            mPresenter.moveToCardPreview()
        })
    }

    private fun bindViewRecipient(position: Int, holder: SendToViewRecicpientsVH){
        if(card.invites != null){
            // value is passed twice, once to pick the plural form and once as the format argument,
            // so 1 selects the singular text and 3 the plural text with 3 filled in; when
            // card.invites is null the count text is not set at all.
            val value = mPresenter.getUnsentCount()
            holder.guestCountText.text = ctx.resources.getQuantityString(R.plurals.activity_review_and_send_cards_recipients, value, value)
        }

        holder.viewRecipientsText.setOnClickListener({
            mPresenter.showGuestList()
        })
    }

    private fun bindFromView(position: Int, holder: SendingUserInfoVH){
        var email: String? = PBAPI.getInstance().currentUser.email
        if(email != null && !email.isBlank()){
            email = "(" + PBAPI.getInstance().currentUser.email + ")"
        }else{
            // if email is null or blank, use an empty string
            email = ""
        }

        var text = PBAPI.getInstance().session.currentUser?.fullname + " " + email

        // Signed-out users see a fixed message in place of the name line plus the sign-in link;
        // both branches set visibility so a reused row never keeps the other state.
        if(!PBAPI.getInstance().isUserLoggedIn){
            text = ctx.getString(R.string.activity_review_and_send_not_signed_in)
            holder.signIn.visibility = View.VISIBLE
            setupSignInSpan(holder)
        }else{
            holder.signIn.visibility = View.GONE
        }

        holder.fromText.text = text
    }

    private fun bindEditSubjectView(position: Int, holder: EmailSubjectVH){
            // Shows the presenter's current subject line; the edit link hands the change over to
            // the presenter's editCardSubject.
            holder.subjectText.text = mPresenter.deliveryInfo.subjectLine
            holder.btnEditText.setOnClickListener({
                mPresenter.editCardSubject()
            })
    }

    private fun bindEmailOnView(position: Int, holder: EmailOnViewVH){
        holder.emailOnViewText.text = ctx.getString(R.string.activity_review_and_send_card_email_recipients)
        holder.toggleButton.setOnCheckedChangeListener(null)
        holder.toggleButton.isChecked = mPresenter.deliveryInfo.notifyHostOnView

        // The previous listener is removed before isChecked is restored from the presenter, so
        // restoring it does not reach the presenter.
        holder.toggleButton.setOnCheckedChangeListener({
            // The listener reads the switch's own state rather than the callback's boolean
            // argument, which carries the same value.
            _, _ ->  mPresenter.sendEmailOnView(holder.toggleButton.isChecked)
        })
    }


    private fun bindEmailCopy(position: Int, holder: SendCopyVH){
        holder.emailOnViewText.text = ctx.getString(R.string.activity_review_and_send_card_send_me_copy)
        // Same order as bindEmailOnView: clearing the listener first keeps the restored
        // sendCopyToHost value from being sent back through sendEmailToSelfToggle.
        holder.toggleButton.setOnCheckedChangeListener(null)
        holder.toggleButton.isChecked = mPresenter.deliveryInfo.sendCopyToHost

        holder.toggleButton.setOnCheckedChangeListener({
            _, _ -> mPresenter.sendEmailToSelfToggle(holder.toggleButton.isChecked)
        })
    }

    // sets up our sign in spannable, which moves to sign in when tapped
    private fun setupSignInSpan(holder: SendingUserInfoVH){
        // The string must contain an uppercase S, since indexOf returns -1 otherwise and setSpan
        // rejects that start; for a 20-character string with its first S at index 7, the span
        // covers indices 7 to 18.
        val piggy = SpannableString(ctx.getString(R.string.activity_review_and_send_please_sign_in))

        val signInClickSpan = object : ClickableSpan(){
            override fun onClick(textView: View) {
                mPresenter.moveToSignIn()
            }

            // Keeps the default link drawing, colour included, but turns the underline off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
        }

        // the link runs from the first "S" up to, but not including, the last character
        piggy.setSpan(signInClickSpan, piggy.indexOf("S"), piggy.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it onClick
        // would not run.
        holder.signIn.movementMethod = LinkMovementMethod.getInstance()
        holder.signIn.text = piggy
    }

    /**
     * Each holder looks up its child views once at creation, so binding only sets text, images and
     * listeners on the stored references.
     */
    class HeaderVH(view: View) : RecyclerView.ViewHolder(view){
        val image: ImageView = view.findViewById(R.id.recycler_item_card_review_header_img)
    }

    class SendToViewRecicpientsVH(view: View) : RecyclerView.ViewHolder(view){
        val guestCountText: TextView = view.findViewById(R.id.recycler_item_card_review_recipient_count_text)
        val recipientIcon: ImageView = view.findViewById(R.id.recycler_item_card_review_icon)
        val viewRecipientsText: TextView = view.findViewById(R.id.recycler_item_card_review_recipient_view)
    }

    class OptionsDivVH(view: View) : RecyclerView.ViewHolder(view){
        val headerText: TextView = view.findViewById(R.id.recycler_item_card_review_options_title_text)
    }

    class SendingUserInfoVH(view: View) : RecyclerView.ViewHolder(view){
        val fromText: TextView = view.findViewById(R.id.recycler_item_card_review_from_text)
        val signIn: TextView = view.findViewById(R.id.recycler_item_card_review_sign_in)
    }

    class EmailOnViewVH(view: View) : RecyclerView.ViewHolder(view){
        val toggleButton: SwitchCompat = view.findViewById(R.id.recycler_item_card_review_switch)
        val emailOnViewText: TextView = view.findViewById(R.id.recycler_item_card_review_switch_title)
    }

    /**
     * Uses the same view ids as EmailOnViewVH because both are inflated from the switch layout;
     * the title field keeps the emailOnViewText name although here it holds the send-copy title.
     */
    class SendCopyVH(view: View) : RecyclerView.ViewHolder(view){
        val toggleButton: SwitchCompat = view.findViewById(R.id.recycler_item_card_review_switch)
        val emailOnViewText: TextView = view.findViewById(R.id.recycler_item_card_review_switch_title)
    }

    class EmailSubjectVH(view: View) : RecyclerView.ViewHolder(view){
        val subjectText: TextView = view.findViewById(R.id.recycler_item_review_send_email_subject_text)
        val btnEditText: TextView = view.findViewById(R.id.recycler_item_review_send_email_subject_edit)
    }
}
