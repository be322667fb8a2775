/*
 * Recycler adapter for the resend-invite option rows. Each row is inflated from the send-option
 * layout and gets a view holder wired to the listener passed in here, which receives the row's
 * Selectable item and its adapter position.
 */
package com.gartetro.app.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseRecyclerAdapter;
import com.gartetro.view.IndexedOnItemClickListener;

class SendOptionAdapter extends BaseRecyclerAdapter<SendOptionViewHolder, Selectable<SendOption>> {
  private final IndexedOnItemClickListener<Selectable<SendOption>> listener;

  SendOptionAdapter(IndexedOnItemClickListener<Selectable<SendOption>> listener) {
    this.listener = listener;
  }

  @Override
  public SendOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recyclerview_item_send_option, parent, false);
    return new SendOptionViewHolder(itemView, listener);
  }
}
