/*
 * Backs the message-board ListView with an in-memory list of PBMessage and reuses row views
 * through a view holder that binds author and comment text. Each row's delete button passes its
 * message to the presenter given to setPresenter. The list changes only through updateData,
 * addData and removeData, and each of these tells the ListView to redraw.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBMessage;
import com.gartetro.mobile.R;

import java.util.ArrayList;

public class MessageBoardAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private PBEvent mEvent;
    /**
     * Starts empty, so getCount is 0 before the first load.
     */
    ArrayList<PBMessage> mMessages;
    private MessageBoardPresenter mPresenter;

    public MessageBoardAdapter(Context context, PBEvent event) {

        mContext = context;

        mEvent = event;

        mMessages = new ArrayList<>();

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPresenter(MessageBoardPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItemView;
        final MessageBoardViewHolder messageBoardViewHolder;

        // Inflates only when no recycled row is offered; the holder stored in the tag avoids
        // repeated findViewById calls.
        if (convertView == null) {
            listItemView = mInflater.inflate(
                    R.layout.list_item_message_board,
                    parent,
                    false
            );

            messageBoardViewHolder = new MessageBoardViewHolder();

            messageBoardViewHolder.guestTextView = (TextView) listItemView.findViewById(R.id.textView_message_author);
            messageBoardViewHolder.commentTextView = (TextView) listItemView.findViewById(R.id.textView_message_board);
            messageBoardViewHolder.deleteButton = (ImageButton) listItemView.findViewById(R.id.button_message_board_delete_comment);

            listItemView.setTag(messageBoardViewHolder);
        } else {
            listItemView = convertView;
            messageBoardViewHolder = (MessageBoardViewHolder) convertView.getTag();
        }

        final PBMessage message = (PBMessage) getItem(position);

        messageBoardViewHolder.guestTextView.setText(message.guest);
        messageBoardViewHolder.commentTextView.setText(message.comment);

        // The listener is set again on every bind, so a recycled row deletes the message it now
        // shows rather than the one it was built for.
        messageBoardViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setPresenter to have been called first.
                mPresenter.deleteComment(message);
            }
        });

        return listItemView;
    }

    public void updateData(ArrayList<PBMessage> messages) {
        // Keeps the caller's list itself; later addData and removeData calls change it in place.
        mMessages = messages;
        notifyDataSetChanged();
    }

    public void addData(PBMessage message) {
        mMessages.add(message);
        notifyDataSetChanged();
    }

    public void removeData(PBMessage message) {
        // Finds the row by its id field rather than by the message object; if several rows match,
        // the last one is removed, and if none matches the list stays the same but is still
        // refreshed.
        int position = -1;
        for (int i = 0; i < mMessages.size(); i++) {
            if (mMessages.get(i).id == message.id) {
                position = i;
            }
        }
        if (position >= 0) {
            mMessages.remove(position);
        }
        notifyDataSetChanged();
    }

    static class MessageBoardViewHolder {
        private TextView guestTextView;
        private TextView commentTextView;
        private ImageButton deleteButton;
    }
}
