/*
 * Supplies the rows of the review-and-send list for one event. The constructor fixes the ordered
 * set of row types from the event's contents, and getView fills each row type from the current
 * event's fields. updateData swaps in a newer event and redraws, but it does not recompute which
 * rows exist, so the row set always reflects the event given at construction. The list's header
 * view is not part of this adapter, so callers offset ListView positions by one.
 */
package com.gartetro.app.review;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

class ReviewAndSendAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ReviewDisplayItem> mDisplayItems;
    private PBEvent mEvent;

    ReviewAndSendAdapter(Context context, PBEvent event) {
        mContext = context;
        mEvent = event;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplayItems = new ArrayList<ReviewDisplayItem>();
        configureForEvent();
    }

    @Override
    public int getCount() {
        // Counts row types, not invites: one entry per row built by configureForEvent.
        return mDisplayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mDisplayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the row list never changes after construction.
        return position;
    }

    /**
     * Each call inflates a new row and does not use convertView, so the layout matches the row
     * type even when a recycled view of another type is passed in.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewDisplayItem rdi = (ReviewDisplayItem)getItem(position);
        View rowView = null;
        switch(rdi) {
            case EVENTMESSAGE:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send_message, parent, false);
                ImageView messageIcon = (ImageView) rowView.findViewById(R.id.review_and_send_message_icon_imageView);
                messageIcon.setImageResource(R.drawable.icn_speech_bubble);
                TextView mTextView2 = (TextView) rowView.findViewById(R.id.textView_review_and_send_message);
                if (!StringUtil.isNullOrEmpty(mEvent.desc)) {
                    // Description HTML is turned into plain text, so markup tags do not appear in
                    // the row.
                    String dec = Html.fromHtml(mEvent.desc).toString();
                    mTextView2.setText(dec);
                }else {
                    mTextView2.setText(mEvent.desc);
                }
                break;
            case EVENTLOCATION:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send, parent, false);
                TextView mTextView3 = (TextView) rowView.findViewById(R.id.textView_review_and_send);
                mTextView3.setText(mEvent.combinedFullAddress());
                ImageView locationIcon = (ImageView) rowView.findViewById(R.id.review_and_send_icon_imageView);
                locationIcon.setImageResource(R.drawable.icn_location);
                break;
            case EVENTDATE:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send, parent, false);
                ImageView calendarIcon = (ImageView) rowView.findViewById(R.id.review_and_send_icon_imageView);
                calendarIcon.setImageResource(R.drawable.icn_calendar);
                SimpleDateFormat fullDateSimple = DateFormats.FULL_DAY_MONTH;
                String dateText = "";
                String timeText = "";
                if (mEvent.eventDate != null){
                    // Date and time build up on two lines: with a date and time description "7pm"
                    // the text is the formatted date, a newline, then "7pm"; with no date it is
                    // just "7pm"; with neither it is empty.
                    dateText = fullDateSimple.format(mEvent.eventDate);
                    dateText = dateText.concat("\n");
                }
                timeText = "";
                if (!StringUtil.isNullOrEmpty(mEvent.timeDesc)) {
                    timeText = mEvent.timeDesc;
                    dateText = dateText.concat(timeText);
                }
                TextView mTextView1 = (TextView) rowView.findViewById(R.id.textView_review_and_send);
                mTextView1.setText(dateText);
                break;
            case GUESTLIST:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send_guest_list, parent, false);
                ImageView guestIcon = (ImageView) rowView.findViewById(R.id.review_and_send_guest_list_icon_imageView);
                guestIcon.setImageResource(R.drawable.icn_guests);
                TextView mTextView = (TextView) rowView.findViewById(R.id.textView_review_and_send_guest_list);
                ArrayList<PBInvite> invites = mEvent.unsentInvites();
                // A null invite list leaves the row's text as the layout default.
                if (null != invites){
                    Integer size = invites.size();
                    String buttonTitle = mContext.getResources().getQuantityString(R.plurals.send_to_guests, size, size);
                    mTextView.setText(buttonTitle);
                }

                break;
            case EVENTHOST:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send, parent, false);
                ImageView hostIcon = (ImageView) rowView.findViewById(R.id.review_and_send_icon_imageView);
                hostIcon.setImageResource(R.drawable.icn_host);
                TextView mTextViewExtra = (TextView) rowView.findViewById(R.id.textView_review_and_send);
                // Shows "hosted by" with the name when one is set, otherwise the phone number,
                // matching how configureForEvent adds this row.
                if (!StringUtil.isNullOrEmpty(mEvent.hostedBy)) {
                    mTextViewExtra.setText(mContext.getString(R.string.hosted_by_text) + " " + mEvent.hostedBy);
                } else {
                    mTextViewExtra.setText(mEvent.phone);
                }
                break;
            case OPTIONSHEADER:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send_options_header, parent, false);
                break;
            case INVITATIONOPTIONS:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send_invite_options, parent, false);

                break;
            default:
                rowView = mInflater.inflate(R.layout.list_item_review_and_send, parent, false);
                TextView mTextViewDefault = (TextView) rowView.findViewById(R.id.textView_review_and_send);
                mTextViewDefault.setText("Line One Testing " + "\n" + "Line Two Testing "  + "\n" + "Line three testing");
                break;
        }
        return rowView;
    }

    /**
     * Only the event reference changes; mDisplayItems keeps the rows chosen from the first event.
     */
    public void updateData(PBEvent event) {
        mEvent = event;
        notifyDataSetChanged();
    }

    /**
     * Builds the row order: guest list and date always first, options header and options always
     * last, with location, host and message in between only when present. For example, an event
     * with address lines, no host name, a phone number and an empty description gives six rows:
     * guest list, date, location, host, options header, options.
     */
    private void configureForEvent() {

        mDisplayItems.add(ReviewDisplayItem.GUESTLIST);
        mDisplayItems.add(ReviewDisplayItem.EVENTDATE);

        if (mEvent.numLinesForFullAddress() > 0) {
            mDisplayItems.add(ReviewDisplayItem.EVENTLOCATION);
        }

        Boolean showsHost = false;
        if (!StringUtil.isNullOrEmpty(mEvent.hostedBy)) {
            mDisplayItems.add(ReviewDisplayItem.EVENTHOST);
            showsHost = true;
        }

        // The phone number fills the host row only when no host name claimed it, so at most one
        // host row is added.
        if (!showsHost && !StringUtil.isNullOrEmpty(mEvent.phone)) {
            mDisplayItems.add(ReviewDisplayItem.EVENTHOST);
            showsHost = true;
        }

        if (!StringUtil.isNullOrEmpty(mEvent.desc)) {
            mDisplayItems.add(ReviewDisplayItem.EVENTMESSAGE);
        }
        mDisplayItems.add(ReviewDisplayItem.OPTIONSHEADER);
        mDisplayItems.add(ReviewDisplayItem.INVITATIONOPTIONS);
    }

    /**
     * Row kinds in this list; getView decides each one's layout and content, and a kind it has no
     * case for gets the generic single-text layout.
     */
    enum ReviewDisplayItem {
        GUESTLIST,
        EVENTDATE,
        EVENTLOCATION,
        EVENTHOST,
        EVENTMESSAGE,
        OPTIONSHEADER,
        INVITATIONOPTIONS,
        PREMIUMOPTIONS
    }

}
