/*
 * Row view for one send option. It shows the option's label and a checkbox that mirrors the
 * selected state, and forwards taps on the whole row to the listener with the bound item and its
 * position.
 */
package com.gartetro.app.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseViewHolder;
import com.gartetro.view.IndexedOnItemClickListener;

class SendOptionViewHolder extends BaseViewHolder<Selectable<SendOption>> {
  private final TextView textView;
  private final CheckBox checkBox;

  SendOptionViewHolder(
      View itemView, final IndexedOnItemClickListener<Selectable<SendOption>> listener) {
    super(itemView);
    textView = itemView.findViewById(R.id.recyclerview_item_send_option_text);
    checkBox = itemView.findViewById(R.id.recyclerview_item_send_option_checkbox);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION (-1) while a holder is being removed or its data
        // change is pending layout, so such taps are dropped.
        if (position >= 0) {
          listener.onItemClick(getData(), position);
        }
      }
    });
  }

  @Override
  protected void onBind(Selectable<SendOption> data) {
    // titleId is a string resource id, so the int overload of setText resolves it to text.
    textView.setText(data.getWrappedItem().titleId);
    // The checkbox only displays state; the presenter toggles selection and then re-sets the item,
    // which triggers this bind again.
    checkBox.setChecked(data.isSelected());
  }
}
