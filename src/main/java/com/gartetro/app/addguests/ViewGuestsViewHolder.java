/*
 * Binds one guest invite to a list row showing the name, a contact line and any error, and sends
 * delete and edit taps to the adapter's listener with the invite currently bound. The constructor
 * looks up the views and wires the buttons once; onBind fills the text on each bind. For the
 * contact line an active SMS number wins over the email, and an inactive SMS number is shown only
 * when there is no email.
 */
package com.gartetro.app.addguests;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.gartetro.view.BaseViewHolder;

class ViewGuestsViewHolder extends BaseViewHolder<PBInvite> {

    private TextView nameView;
    private TextView emailView;
    private TextView errorView;

    ViewGuestsViewHolder(View itemView, final ViewGuestsAdapter.OnItemClickListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.view_guests_item_name);
        emailView = (TextView) itemView.findViewById(R.id.view_guests_item_email);
        errorView = (TextView) itemView.findViewById(R.id.view_guests_item_error);

        ImageButton delete = itemView.findViewById(R.id.view_guests_item_delete_button);
        // The click handlers call getData() when tapped, not when created, so a holder that is
        // bound again reports its newest invite.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(getData());
            }
        });
        ImageButton edit = itemView.findViewById(R.id.view_guests_item_edit_button);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(getData());
            }
        });
    }

    /**
     * Every branch sets a value, including the empty string, so text from an earlier bind on this
     * holder never stays on screen.
     */
    @Override
    protected void onBind(PBInvite data) {
        // Name
        if (StringUtil.isNullOrEmpty(data.name)) {
            this.nameView.setText("");
        } else {
            this.nameView.setText(data.name);
        }
        // Email or phone number
        if (data.smsInviteDeliveryAttributes != null && data.smsInviteDeliveryAttributes.active != null && data.smsInviteDeliveryAttributes.active && !StringUtil.isNullOrEmpty(data.smsInviteDeliveryAttributes.sms)) {
            String code = "";
            String sms = StringUtil.formattedPhoneNumber(data.smsInviteDeliveryAttributes.sms, code);
            this.emailView.setText(sms);
        } else if (!StringUtil.isNullOrEmpty(data.email)) {
            this.emailView.setText(data.email);
        } else if (data.smsInviteDeliveryAttributes != null) {
            if (!StringUtil.isNullOrEmpty(data.smsInviteDeliveryAttributes.sms)) {
                this.emailView.setText(StringUtil.formattedPhoneNumber(data.smsInviteDeliveryAttributes.sms, ""));
            } else {
                this.emailView.setText("");
            }
        } else {
            this.emailView.setText("");
        }
        // Error
        if (!StringUtil.isNullOrEmpty(data.errorMessage)) {
            this.errorView.setText(data.errorMessage);
        } else {
            this.errorView.setText("");
        }
    }
}
