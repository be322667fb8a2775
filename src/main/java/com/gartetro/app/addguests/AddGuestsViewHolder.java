/*
 * Binds one selectable contact row in the add-guests list. The row shows the contact's name and up
 * to three touch points (an email and two phone numbers) in three fixed slots, each slot with its
 * own checkmark. onBind fills the slots in order, moving phone numbers up when earlier slots are
 * empty, and hides the slots it does not use. Tapping a slot stores that slot's displayed text in
 * the contact's selectedTouchPoint and reports the row to the click listener. On the next bind, if
 * the row is selected, the slot whose text matches that stored value is checked.
 */
package com.gartetro.app.addguests;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBContact;
import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.utils.StringUtil;
import com.gartetro.view.BaseViewHolder;
import com.gartetro.view.IndexedOnItemClickListener;

class AddGuestsViewHolder extends BaseViewHolder<Selectable<PBContact>> {

    private final TextView nameText;

    /**
     * Slot 1 shows the email when one is present, otherwise the first phone number.
     */
    private final ConstraintLayout touchPoint1Layout;
    private final Checkable checkmark;
    private final TextView emailText;
    private final TextView emailTextSubtitle;
    private final ImageView touchPoint1ImageView;

    /**
     * Slot 2 shows the first phone when an email fills slot 1, otherwise the second phone.
     */
    private final ConstraintLayout touchPoint2Layout;
    private final Checkable checkmark2;
    private final TextView emailText2;
    private final TextView emailTextSubtitle2;
    private final ImageView touchPoint2ImageView;

    /**
     * Slot 3 is used only for the second phone, when slots 1 and 2 are both already filled.
     */
    private final ConstraintLayout touchPoint3Layout;
    private final Checkable checkmark3;
    private final TextView emailText3;
    private final TextView emailTextSubtitle3;
    private final ImageView touchPoint3ImageView;

    AddGuestsViewHolder(View itemView, final IndexedOnItemClickListener<Selectable<PBContact>> listener) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.add_guests_item_name);

        this.touchPoint1Layout = itemView.findViewById(R.id.add_guests_touchpoint1_layout);
        this.checkmark = itemView.findViewById(R.id.add_guests_item_checkmark);
        this.emailText = itemView.findViewById(R.id.add_guests_item_email);
        this.emailTextSubtitle = itemView.findViewById(R.id.add_guests_item_email_subtitle);
        this.touchPoint1ImageView = itemView.findViewById(R.id.add_guests_item_imageView);

        this.touchPoint2Layout = itemView.findViewById(R.id.add_guests_touchpoint2_layout);
        this.checkmark2 = itemView.findViewById(R.id.add_guests_item_checkmark2);
        this.emailText2 = itemView.findViewById(R.id.add_guests_item_email2);
        this.emailTextSubtitle2 = itemView.findViewById(R.id.add_guests_item_email_subtitle2);
        this.touchPoint2ImageView = itemView.findViewById(R.id.add_guests_item_imageView2);

        this.touchPoint3Layout = itemView.findViewById(R.id.add_guests_touchpoint3_layout);
        this.checkmark3 = itemView.findViewById(R.id.add_guests_item_checkmark3);
        this.emailText3 = itemView.findViewById(R.id.add_guests_item_email3);
        this.emailTextSubtitle3 = itemView.findViewById(R.id.add_guests_item_email_subtitle3);
        this.touchPoint3ImageView = itemView.findViewById(R.id.add_guests_item_imageView3);

        touchPoint1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // Clicks are ignored while the holder has no adapter position, for example during
                // removal or a pending layout, because getData() may then not match a list entry.
                if (position != RecyclerView.NO_POSITION) {
                    // When a different touch point was already chosen, the listener is called once
                    // with the old value still stored, then called again after the new value is
                    // saved. The first tap on a row, or a tap on the slot already chosen, calls it
                    // only once.
                    if(!StringUtil.isNullOrEmpty(getData().getWrappedItem().selectedTouchPoint)) {
                        if(!emailText.getText().toString().equals(getData().getWrappedItem().selectedTouchPoint)) {
                            listener.onItemClick(getData(), position);
                        }
                    }
                    // The stored value is the displayed text, so for phones it is the formatted
                    // number rather than the raw digits; onBind compares against the same
                    // displayed text.
                    getData().getWrappedItem().selectedTouchPoint = emailText.getText().toString();
                    listener.onItemClick(getData(), position);
                }
            }
        });

        // Same flow as slot 1, using slot 2's displayed text.
        touchPoint2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if(!StringUtil.isNullOrEmpty(getData().getWrappedItem().selectedTouchPoint)) {
                        if(!emailText2.getText().toString().equals(getData().getWrappedItem().selectedTouchPoint)) {
                            listener.onItemClick(getData(), position);
                        }
                    }
                    getData().getWrappedItem().selectedTouchPoint = emailText2.getText().toString();
                    listener.onItemClick(getData(), position);
                }
            }
        });

        // Same flow as slot 1, using slot 3's displayed text.
        touchPoint3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    if(!StringUtil.isNullOrEmpty(getData().getWrappedItem().selectedTouchPoint)) {
                        if(!emailText3.getText().toString().equals(getData().getWrappedItem().selectedTouchPoint)) {
                            listener.onItemClick(getData(), position);
                        }
                    }
                    getData().getWrappedItem().selectedTouchPoint = emailText3.getText().toString();
                    listener.onItemClick(getData(), position);
                }
            }
        });
    }

    @Override
    protected void onBind(Selectable<PBContact> data) {
        // A null or empty name clears the field, so a recycled row does not keep the previous
        // contact's name.
        if(StringUtil.isNullOrEmpty(data.getWrappedItem().name)) {
            this.nameText.setText("");
        } else {
            this.nameText.setText(data.getWrappedItem().name);
        }

        // Holders are recycled, so all slots are shown again first and then hidden by the flags
        // below. A slot hidden for an earlier contact therefore reappears when this contact fills
        // it.
        touchPoint1Layout.setVisibility(View.VISIBLE);
        touchPoint2Layout.setVisibility(View.VISIBLE);
        touchPoint3Layout.setVisibility(View.VISIBLE);

        // hasEmail really means slot 1 is filled, because it is also set when the first phone
        // lands there. hasPhone1 means slot 2 is filled and hasPhone2 means slot 3 is filled.
        boolean hasEmail = false;
        boolean hasPhone1 = false;
        boolean hasPhone2 = false;
        if(data.getWrappedItem().email != null && !StringUtil.isNullOrEmpty(data.getWrappedItem().email)) {
            hasEmail = true;
            this.emailText.setText(data.getWrappedItem().email);
            this.emailTextSubtitle.setText("EMAIL");
            this.touchPoint1ImageView.setImageResource(R.drawable.icn_envelope_black);
        }

        // Sources are tried in this order: phoneNumber1Digits, then
        // smsInviteDeliveryAttributes.sms, then sms. The first non-empty source is used; null or
        // empty sources are skipped.
        String phone1 = "";
        if (data.getWrappedItem().phoneNumber1Digits != null && !StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber1Digits)) {
            phone1 = data.getWrappedItem().phoneNumber1Digits;
        } else if (data.getWrappedItem().smsInviteDeliveryAttributes != null
                && data.getWrappedItem().smsInviteDeliveryAttributes.sms != null && !StringUtil.isNullOrEmpty(data.getWrappedItem().smsInviteDeliveryAttributes.sms)) {
            phone1 = data.getWrappedItem().smsInviteDeliveryAttributes.sms;
        } else if (data.getWrappedItem().sms != null && !StringUtil.isNullOrEmpty(data.getWrappedItem().sms)) {
            phone1 = data.getWrappedItem().sms;
        }

        // With an email present, the first phone goes into slot 2; without one, it takes slot 1
        // and leaves slot 2 free for the second phone. The subtitle is the upper-cased
        // phoneNumber1Type, or PHONE when that type is null or empty.
        if(!StringUtil.isNullOrEmpty(phone1)) {
            if(hasEmail) {
                hasPhone1 = true;
                this.emailText2.setText(StringUtil.formattedPhoneNumber(phone1, ""));
                if (data.getWrappedItem().phoneNumber1Type != null) {
                    if(!StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber1Type)) {
                        this.emailTextSubtitle2.setText(data.getWrappedItem().phoneNumber1Type.toUpperCase());
                    } else {
                        this.emailTextSubtitle2.setText("PHONE");
                    }
                } else {
                    this.emailTextSubtitle2.setText("PHONE");
                }

                this.touchPoint2ImageView.setImageResource(R.drawable.icn_message_black);
            }
            else {
                hasEmail = true;
                this.emailText.setText(StringUtil.formattedPhoneNumber(phone1, ""));
                if (data.getWrappedItem().phoneNumber1Type != null) {
                    if (!StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber1Type)) {
                        this.emailTextSubtitle.setText(data.getWrappedItem().phoneNumber1Type.toUpperCase());
                    } else {
                        this.emailTextSubtitle.setText("PHONE");
                    }
                } else {
                    this.emailTextSubtitle.setText("PHONE");
                }

                this.touchPoint1ImageView.setImageResource(R.drawable.icn_message_black);
            }
        }

        String phone2 = "";
        // The second phone takes slot 2 if it is still free, otherwise slot 3. Example: an email
        // plus two phones fills slots 1, 2 and 3. No email with two phones fills slots 1 and 2 and
        // hides 3. Only phoneNumber2Digits hides slot 1 and shows the number in slot 2.
        if(data.getWrappedItem().phoneNumber2Digits != null && !StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber2Digits)) {
            phone2 = data.getWrappedItem().phoneNumber2Digits;

            if(!hasPhone1) {
                hasPhone1 = true;
                this.emailText2.setText(StringUtil.formattedPhoneNumber(phone2, ""));
                if (data.getWrappedItem().phoneNumber2Type != null) {
                    if (!StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber2Type)) {
                        this.emailTextSubtitle2.setText(data.getWrappedItem().phoneNumber2Type.toUpperCase());
                    } else {
                        this.emailTextSubtitle2.setText("PHONE");
                    }
                } else {
                    this.emailTextSubtitle2.setText("PHONE");
                }

                this.touchPoint2ImageView.setImageResource(R.drawable.icn_message_black);
            } else {
                hasPhone2 = true;
                this.emailText3.setText(StringUtil.formattedPhoneNumber(phone2, ""));
                if (data.getWrappedItem().phoneNumber2Type != null) {
                    if (!StringUtil.isNullOrEmpty(data.getWrappedItem().phoneNumber2Type)) {
                        this.emailTextSubtitle3.setText(data.getWrappedItem().phoneNumber2Type.toUpperCase());
                    } else {
                        this.emailTextSubtitle3.setText("PHONE");
                    }
                } else {
                    this.emailTextSubtitle3.setText("PHONE");
                }

                this.touchPoint3ImageView.setImageResource(R.drawable.icn_message_black);
            }
        }

        // Any slot not filled during this bind is hidden, whatever it showed for an earlier
        // contact.
        if(!hasEmail) {
            this.touchPoint1Layout.setVisibility(View.GONE);
        }

        if(!hasPhone1) {
            this.touchPoint2Layout.setVisibility(View.GONE);
        }

        if(!hasPhone2) {
            this.touchPoint3Layout.setVisibility(View.GONE);
        }

        // All checkmarks are cleared before re-checking, since the holder may still carry checks
        // from the row it showed before.
        this.checkmark.setChecked(false);
        this.checkmark2.setChecked(false);
        this.checkmark3.setChecked(false);

        // Each slot whose displayed text equals the stored touch point gets checked. Phone
        // formatting must therefore be the same at click time and at bind time for the match to
        // hold.
        if(data.isSelected()) {

            String selectedTouchPoint = data.getWrappedItem().selectedTouchPoint;

            if(!StringUtil.isNullOrEmpty(selectedTouchPoint) && this.emailText.getText().toString().equals(selectedTouchPoint)) {
                this.checkmark.setChecked(true);
            }

            if(!StringUtil.isNullOrEmpty(selectedTouchPoint) && this.emailText2.getText().toString().equals(selectedTouchPoint)) {
                this.checkmark2.setChecked(true);
            }

            if(!StringUtil.isNullOrEmpty(selectedTouchPoint) && this.emailText3.getText().toString().equals(selectedTouchPoint)) {
                this.checkmark3.setChecked(true);
            }

        } else {
            // An unselected row drops its chosen touch point, so the next tap on it has no prior
            // choice and calls the listener only once.
            data.getWrappedItem().selectedTouchPoint = null;
        }
    }
}
