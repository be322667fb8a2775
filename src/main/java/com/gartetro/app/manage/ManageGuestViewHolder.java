/*
 * Binds one guest row in the management list from a ManageGuestCell. It fills the name, a contact
 * line and the RSVP icon. It also exposes package-level setters for the header, left image and
 * divider so that other code can change the row's layout. A tap on the row reports the bound cell
 * and its adapter position to the listener given by the adapter.
 */
package com.gartetro.app.manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.gartetro.view.BaseViewHolder;
import com.gartetro.view.IndexedOnItemClickListener;

class ManageGuestViewHolder extends BaseViewHolder<ManageGuestCell> {
    private ImageView rsvpIndicator;
    private TextView nameText;
    private TextView emailText;
    private ImageView leftImage;

    private TextView headerTextView;
    private View headerLine;
    private View guestDivider;
    private View standardDivider;

    /**
     * All child views are looked up once here, so binding a recycled row only updates them and
     * never searches the layout again.
     */
    ManageGuestViewHolder(View itemView, final IndexedOnItemClickListener<ManageGuestCell> listener) {
        super(itemView);
        rsvpIndicator = (ImageView) itemView.findViewById(R.id.rsvp_image);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        emailText = (TextView) itemView.findViewById(R.id.email_text);
        leftImage = (ImageView) itemView.findViewById(R.id.left_image);

        headerTextView = (TextView) itemView.findViewById(R.id.header_text);
        headerLine = itemView.findViewById(R.id.header_line);

        guestDivider = itemView.findViewById(R.id.guest_divider_line);
        standardDivider = itemView.findViewById(R.id.divider_line);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position can be NO_POSITION while the row is being removed or the data is
                // changing; such taps are ignored rather than reporting a stale index.
                int position = getAdapterPosition();
                if (position != NO_POSITION) {
                    listener.onItemClick(getData(), position);
                }
            }
        });
    }

    @Override
    protected void onBind(ManageGuestCell data) {
        PBInvite cellInvite = data.invite;
        // The holder and the invite are passed to the cell before the row's own text is filled, so
        // the cell can set up the header, image and divider for this row.
        data.configureViewHolder(this, cellInvite);
        if (StringUtil.isNullOrEmpty(cellInvite.name)) {
            nameText.setText("");
        } else {
            nameText.setText(cellInvite.name);
        }
        if (cellInvite != null) {
            // Names of 30 characters or more are cut off with an ellipsis at the end, for example
            // a 34-character name ends in "…" instead of wrapping.
            if (cellInvite.name != null && cellInvite.name.length() >= 30) {
                nameText.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        // True when the invite has a non-empty email, and in that case the email is written to the
        // contact line.
        boolean isEmailNullOrEmpty = !StringUtil.isNullOrEmpty(data.invite.email);
        boolean isSmsNullOrEmpty = false;
        if (isEmailNullOrEmpty)
            emailText.setText(cellInvite.email);
        // An active SMS delivery number replaces any email already written, so a guest with both
        // shows only the formatted phone number.
        if ((cellInvite.smsInviteDeliveryAttributes != null) &&
                (cellInvite.smsInviteDeliveryAttributes.sms != null) &&
                (cellInvite.smsInviteDeliveryAttributes.active != null) &&
                (cellInvite.smsInviteDeliveryAttributes.active)) {
            String smsNumber = cellInvite.smsInviteDeliveryAttributes.sms;
            emailText.setText(StringUtil.formattedPhoneNumber(smsNumber,""));
            isSmsNullOrEmpty = true;
        }

        // The contact line is hidden only when there is neither an email nor an active SMS number
        // to show.
        if (isEmailNullOrEmpty || isSmsNullOrEmpty){
            emailText.setVisibility(View.VISIBLE);
        }else{
            emailText.setVisibility(View.GONE);
        }



        rsvpIndicator.setImageResource(cellInvite.rsvp.getIndicatorId());
    }

    /**
     * A null or empty header hides both the header text and its line together, so a row never
     * shows a line without a header.
     */
    void setHeaderText(String headerText) {
        if (StringUtil.isNullOrEmpty(headerText)) {
            headerTextView.setVisibility(View.GONE);
            headerLine.setVisibility(View.GONE);
        } else {
            headerTextView.setText(headerText);
            headerTextView.setVisibility(View.VISIBLE);
            headerLine.setVisibility(View.VISIBLE);
        }
    }

    void setLeftImageDrawableId(int resourceId) {
        // Zero and negative values are never valid resource ids, so they hide the image rather
        // than loading one.
        if (resourceId <= 0) {
            leftImage.setVisibility(View.GONE);
        } else {
            leftImage.setImageResource(resourceId);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the standard divider between ManageGuestViewHolder items
     */
    void useStandardDivider() {
        // Exactly one of the two dividers is visible after either divider method runs.
        standardDivider.setVisibility(View.VISIBLE);
        guestDivider.setVisibility(View.GONE);
    }

    /**
     * This view uses a different divider than other views in the list.
     */
    void useGuestDivider() {
        standardDivider.setVisibility(View.GONE);
        guestDivider.setVisibility(View.VISIBLE);
    }
}
