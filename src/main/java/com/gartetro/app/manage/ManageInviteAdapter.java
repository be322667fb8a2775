/*
 * Builds the rows of an event-management list, where each row is one value of the display-item
 * enum and is rendered as a header, a colored tile, a guest-summary card or a supplies search box.
 * The constructor, updateData and setShowMessageBoard all pass through configureForEvent, which
 * rebuilds the ordered item list from the current event and the message-board flag. getView then
 * turns each item into a freshly inflated view and wires click handlers that open other screens or
 * a browser through openWebPage. The guest card fills one or two pie charts by counting the
 * event's sent invites. The event, the seasonality and the flag are shared state that handlers
 * read at click time, not when the row was built.
 */
package com.gartetro.app.manage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.app.announcements.AnnouncementsActivity;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.mobile.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class ManageInviteAdapter extends BaseAdapter {

    /**
     * Obtained once from the context's layout inflater service and reused for every row getView
     * inflates.
     */
    private LayoutInflater mInflater;
    /**
     * Ordered row model that getCount, getItem and getView all index into; only configureForEvent
     * writes it.
     */
    private ArrayList<ManageDisplayItem> mDisplayItems;
    /**
     * Current event; may be null. Click handlers read this field when tapped, so a later
     * updateData changes which event they open.
     */
    private PBEvent mEvent;
    /**
     * Stays null until updateSeasonality is called, and the supplies row shows its image only when
     * this and its image URL are both set.
     */
    private PBSeasonality mSeasonality;
    /**
     * Used for inflating drawables, strings and colors and for starting every activity this
     * adapter launches.
     */
    private Context mContext;
    /**
     * Read only by configureForEvent, so changing it takes effect through setShowMessageBoard,
     * which rebuilds the list.
     */
    private boolean showMessageBoard = false;

    /**
     * Row kinds the list can show; configureForEvent adds only a subset of them, and getView picks
     * a layout and behavior per value.
     */
    enum ManageDisplayItem {
        ANNOUNCEMENTS,
        GUESTSHEADER,
        MANAGEGUESTSBUTTON,
        MANAGEGUESTSRSVP,
        MANAGEGUESTSRSVPAGE,
        MESSAGEBOARDHEADER,
        MESSAGEBOARDBUTTON,
        MESSAGINGBUTTON,
        INVITATIONOPTIONSHEADER,
        INVITATIONOPTIONS,
        POTLUCKHEADER,
        POTLUCKOPTIONS,
        PARTYSUPPLIESHEADER,
        PARTYSUPPLIES,
        POLLING
    }

    /**
     * If the event is null, configureForEvent adds nothing, so the adapter starts with zero rows
     * until updateData supplies an event.
     */
    ManageInviteAdapter(Context context, PBEvent event) {
        mContext = context;
        mEvent = event;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDisplayItems = new ArrayList<>();
        configureForEvent();
    }

    @Override
    public int getCount() {
        return mDisplayItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Negative positions give null instead of reaching the list; positions past the end still
        // go to ArrayList.get.
        if (position >= 0) {
            return mDisplayItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever items are added or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = null;
        ManageDisplayItem item = (ManageDisplayItem) getItem(position);
        // Switching on the enum unboxes the result of getItem, so the position must lie inside the
        // list.
        switch (item) {
            case ANNOUNCEMENTS:
                View announcementView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView labelViewAnnouncements = announcementView.findViewById(R.id.list_item_manage_color_text);
                ImageView colorViewAnnouncements = announcementView.findViewById(R.id.list_item_manage_color_tile_img);
                labelViewAnnouncements.setText(R.string.activity_announcements_title);
                colorViewAnnouncements.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_announcements));
                // The event is read from the field when tapped, not captured when the row was
                // built.
                announcementView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnnouncementsActivity.start(mContext, mEvent);
                    }
                });
                newView = announcementView;
                break;
            case GUESTSHEADER:
                View headerView = mInflater.inflate(R.layout.list_item_manage_header, parent, false);
                TextView textView = headerView.findViewById(R.id.textView_manage_header);
                textView.setText(R.string.manage_invite_guests);
                newView = headerView;
                break;
            // The layout depends on the event: save-the-date events get only a button, events
            // without age groups get the RSVP chart, and the rest get RSVP plus age charts. Every
            // layout must contain the manage-guests button, because configureManageGuestsButton is
            // called for all three.
            case MANAGEGUESTSBUTTON:
                if (mEvent != null) {
                    if (mEvent.saveTheDate) {
                        convertView = mInflater.inflate(R.layout.list_item_manage_guests_button, parent, false);
                    } else if (!mEvent.ageGroupsEnabled) {
                        convertView = mInflater.inflate(R.layout.list_item_manage_guests_one_chart, parent, false);
                        configureGuestsRSVPSection(convertView);
                    } else {
                        convertView = mInflater.inflate(R.layout.list_item_manage_guests_two_charts, parent, false);
                        configureGuestsRSVPSection(convertView);
                        configureAgeTrackingSection(convertView);
                    }
                    configureManageGuestsButton(convertView);
                } else {
                    convertView = mInflater.inflate(R.layout.list_item_manage_guests_button, parent, false);
                }
                newView = convertView;
                break;
            case MESSAGEBOARDBUTTON:
                View boardView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView labelViewBoard = boardView.findViewById(R.id.list_item_manage_color_text);
                ImageView colorViewBoard = boardView.findViewById(R.id.list_item_manage_color_tile_img);
                // Saturation 0 turns the message-board icon grayscale, unlike the messaging tile,
                // which uses the same icon in color.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter monoFilter = new ColorMatrixColorFilter(matrix);
                colorViewBoard.setColorFilter(monoFilter);
                colorViewBoard.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_messages));
                labelViewBoard.setText("Message Board");
                boardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageBoardActivity.start(mContext, mEvent);
                    }
                });
                newView = boardView;
                break;
            case MESSAGINGBUTTON:
                View msgView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView msgLabelView = msgView.findViewById(R.id.list_item_manage_color_text);
                ImageView msgColorImgView = msgView.findViewById(R.id.list_item_manage_color_tile_img);
                msgColorImgView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_messages));
                msgLabelView.setText("Messages");
                msgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessagingActivity.start(mContext, mEvent);
                    }
                });
                newView = msgView;
                break;
            // This tile gets no click listener, so tapping it does nothing.
            case INVITATIONOPTIONS:
                View invitationView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView labelViewInvitation = invitationView.findViewById(R.id.list_item_manage_color_text);
                ImageView colorViewInvitation = invitationView.findViewById(R.id.list_item_manage_color_tile_img);
                colorViewInvitation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_options));
                labelViewInvitation.setText(R.string.manage_invite_invitation_options);
                newView = invitationView;
                break;
            case POTLUCKHEADER:
                View potluckHeaderView = mInflater.inflate(R.layout.list_item_manage_header, parent, false);
                TextView potluckTextView = potluckHeaderView.findViewById(R.id.textView_manage_header);
                potluckTextView.setText(R.string.manage_invite_potluck);
                newView = potluckHeaderView;
                break;
            // Like the invitation options tile, this row has no click listener.
            case POTLUCKOPTIONS:
                View potluckOptionsView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView labelViewPotluck = potluckOptionsView.findViewById(R.id.list_item_manage_color_text);
                ImageView colorViewPotluck = potluckOptionsView.findViewById(R.id.list_item_manage_color_tile_img);
                labelViewPotluck.setText(R.string.manage_invite_view_potluck);
                colorViewPotluck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_potluck));
                newView = potluckOptionsView;
                break;
            case PARTYSUPPLIES:
                View suppliesView = mInflater.inflate(R.layout.list_item_manage_supplies, parent, false);
                // Both checks are needed before loading; Picasso fetches the image asynchronously
                // into the view.
                if (mSeasonality != null && mSeasonality.imageURL != null) {
                    final ImageView seasonalityView = suppliesView.findViewById(R.id.imageView_seasonality);
                    Picasso.with(mContext).load(mSeasonality.imageURL).into(seasonalityView);
                    seasonalityView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The link is checked at tap time, so a seasonality with an image but
                            // no link shows a picture that ignores taps.
                            if (mSeasonality.imageLink != null) {
                                openWebPage(mSeasonality.imageLink);
                            }
                        }
                    });
                }
                EditText searchInput = suppliesView.findViewById(R.id.search_input);
                // Only the keyboard's search action is handled and consumed by returning true; any
                // other action returns false and keeps its default behavior.
                searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            String urlPre = "https://www.partycity.com/search?q=";
                            String urlPost = "&lang=en_US";
                            // Spaces become '+'; other reserved characters are percent-encoded.
                            // "birthday hats" becomes "?q=birthday+hats&lang=en_US".
                            String searchText = Uri.encode(textView.getText().toString(), " ").replace(' ', '+');
                            // The prefix, the encoded query and the language suffix are joined
                            // without further escaping, so the encoding step above must run first.
                            String urlFinal = urlPre.concat(searchText + urlPost);

                            openWebPage(urlFinal);
                            return true;
                        }
                        return false;
                    }
                });
                newView = suppliesView;
                break;
            case POLLING:
                View pollingView = mInflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
                TextView labelViewPolling = pollingView.findViewById(R.id.list_item_manage_color_text);
                ImageView colorViewPolling = pollingView.findViewById(R.id.list_item_manage_color_tile_img);
                labelViewPolling.setText(R.string.activity_poll_item_header);
                colorViewPolling.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_poll));
                pollingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PollingDetailActivity.start(mContext, mEvent);
                    }
                });
                newView = pollingView;
                break;
            default:
                break;
        }
        return newView;
    }

    /**
     * Wraps the URL in an ACTION_VIEW intent; when no installed app can handle it, the user gets a
     * long toast and the exception is logged instead of thrown. Only ActivityNotFoundException is
     * caught, so other failures from startActivity still propagate.
     */
    public void openWebPage(String url) {
        try {
            String urlString = url;
            Uri uri = Uri.parse(urlString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No application can handle this request. Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * The list must be rebuilt before notifyDataSetChanged so the attached view asks for the new
     * count and rows.
     */
    public void updateData(PBEvent event) {
        mEvent = event;
        configureForEvent();
        notifyDataSetChanged();
    }

    /**
     * Leaves the item list alone; notifying just makes the list rebuild rows, so the supplies row
     * picks up the new image.
     */
    public void updateSeasonality(PBSeasonality seasonality) {
        mSeasonality = seasonality;
        notifyDataSetChanged();
    }

    /**
     * A null event leaves the list exactly as it was, without clearing it. Otherwise the first
     * three rows are always guests header, guest card and announcements. For events that are not
     * cancelled and not past, optional tiles follow in fixed order and invitation options comes
     * last. Example: an active event with messaging allowed, potluck id 5, no poll questions and
     * the board flag off gives six rows.
     */
    private void configureForEvent() {
        if (mEvent != null) {
            mDisplayItems.clear();
            mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.GUESTSHEADER);
            mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.MANAGEGUESTSBUTTON);
            mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.ANNOUNCEMENTS);
            if (!mEvent.cancelled && !mEvent.isPastEvent()) {
                if (showMessageBoard) {
                    mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.MESSAGEBOARDBUTTON);
                }
                if (mEvent.allowMessaging) {
                    mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.MESSAGINGBUTTON);
                }
                // A potluck id of 0 means no potluck row is added.
                if (mEvent.potluckID != 0) {
                    mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.POTLUCKOPTIONS);
                }
                // Both null and empty poll lists skip the polling tile.
                if (mEvent.pollQuestionAttributes != null && !mEvent.pollQuestionAttributes.isEmpty()) {
                    mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.POLLING);
                }
                mDisplayItems.add(ManageInviteAdapter.ManageDisplayItem.INVITATIONOPTIONS);
            }
        }
    }

    /**
     * Needs a non-null event; getView calls it only inside its event-null check.
     */
    private void configureGuestsRSVPSection(View convertView) {
        PieChart pieChart = convertView.findViewById(R.id.piechart_one);
        initializePieChart(pieChart);

        ArrayList<PBInvite> invites = mEvent.sentInvites();
        ArrayList<PBInvite> yesInvites = new ArrayList<PBInvite>();
        ArrayList<PBInvite> noInvites = new ArrayList<PBInvite>();

        // Each invite counts in at most one bucket; any RSVP value other than yes or no is left
        // for the undecided count.
        for (PBInvite invite : invites) {
            if (invite.rsvp == PBInvite.Rsvp.YES) {
                yesInvites.add(invite);
            }
            if (invite.rsvp == PBInvite.Rsvp.NO) {
                noInvites.add(invite);
            }
        }

        // Derived by subtraction, so it covers every non-yes, non-no invite. Example: 10 sent, 4
        // yes, 3 no gives 3 undecided, and the center text shows 10.
        int undecidedInvites = invites.size() - yesInvites.size() - noInvites.size();

        List<PieEntry> pieEntries = new ArrayList<>();
        // Entry order yes, no, undecided must match the color order set below and the three label
        // views.
        pieEntries.add(new PieEntry(yesInvites.size(), 0));
        pieEntries.add(new PieEntry(noInvites.size(), 1));
        pieEntries.add(new PieEntry(undecidedInvites, 2));
        PieDataSet dataSet = new PieDataSet(pieEntries, mContext.getString(R.string.manage_invite_rsvp_results));

        PieData data = new PieData(dataSet);
        // Slice values are hidden, so the value text size and color set later have no visible
        // effect while this stays false.
        data.setDrawValues(false);
        pieChart.setData(data);

        // Associate text with center
        String centerText = String.format(mContext.getString(R.string.manage_invite_total), invites.size());
        pieChart.setCenterText(centerText);

        //Configure pieChart colors
        dataSet.setColors(ContextCompat.getColor(mContext, R.color.colorPBGreenishTeal), ContextCompat.getColor(mContext, R.color.colorPBLightSalmonColor), ContextCompat.getColor(mContext, R.color.colorPBWhiteTwo));
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.DKGRAY);

        // Configure labels
        TextView yesTv = convertView.findViewById(R.id.textView_one_option_1);
        yesTv.setText(String.format(mContext.getString(R.string.manage_invite_yes), yesInvites.size()));

        TextView noTv = convertView.findViewById(R.id.textView_one_option_2);
        noTv.setText(String.format(mContext.getString(R.string.manage_invite_no), noInvites.size()));

        TextView undecidedTv = convertView.findViewById(R.id.textView_one_option_3);
        undecidedTv.setText(String.format(mContext.getString(R.string.manage_invite_undecided), undecidedInvites));
    }

    /**
     * Counts only invites that said yes, split by age group, so the total here can be smaller than
     * the RSVP chart's total.
     */
    private void configureAgeTrackingSection(View convertView) {
        PieChart pieChart = convertView.findViewById(R.id.piechart_two);
        initializePieChart(pieChart);

        ArrayList<PBInvite> invites = mEvent.sentInvites();
        ArrayList<PBInvite> adultInvites = new ArrayList<PBInvite>();
        ArrayList<PBInvite> childInvites = new ArrayList<PBInvite>();
        ArrayList<PBInvite> infantInvites = new ArrayList<PBInvite>();

        // An invite with another age group or a non-yes RSVP is counted nowhere. Example: 5 adult
        // yes, 2 child yes and 1 infant no give 5, 2, 0 and a center total of 7.
        for (PBInvite invite : invites) {
            if (invite.ageGroup == PBInvite.AgeGroup.ADULT && invite.rsvp == PBInvite.Rsvp.YES) {
                adultInvites.add(invite);
            }
            if (invite.ageGroup == PBInvite.AgeGroup.CHILD && invite.rsvp == PBInvite.Rsvp.YES) {
                childInvites.add(invite);
            }
            if (invite.ageGroup == PBInvite.AgeGroup.INFANT && invite.rsvp == PBInvite.Rsvp.YES) {
                infantInvites.add(invite);
            }
        }

        // Slice order adult, child, infant lines up with the three colors and the labels filled
        // below.
        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(adultInvites.size(), 0));
        pieEntries.add(new PieEntry(childInvites.size(), 1));
        pieEntries.add(new PieEntry(infantInvites.size(), 2));

        PieDataSet dataSet = new PieDataSet(pieEntries, mContext.getString(R.string.manage_invite_age_tracking));

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        pieChart.setData(data);

        // Associate text with center
        int totalAttendees = adultInvites.size() + childInvites.size() + infantInvites.size();
        String centerText = String.format(mContext.getString(R.string.manage_invite_total), totalAttendees);
        pieChart.setCenterText(centerText);

        // Configure pieChart colors
        dataSet.setColors(ContextCompat.getColor(mContext, R.color.colorPBPaleBlue), ContextCompat.getColor(mContext, R.color.colorPBMustard), ContextCompat.getColor(mContext, R.color.colorPBAquaColor));
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.DKGRAY);

        // Configure labels
        TextView adultTv = convertView.findViewById(R.id.textView_two_option_1);
        adultTv.setText(String.format(mContext.getString(R.string.manage_invite_adult), adultInvites.size()));

        TextView childTv = convertView.findViewById(R.id.textView_two_option_2);
        childTv.setText(String.format(mContext.getString(R.string.manage_invite_children), childInvites.size()));

        TextView infantTv = convertView.findViewById(R.id.textView_two_option_3);
        infantTv.setText(String.format(mContext.getString(R.string.manage_invite_infants), infantInvites.size()));
    }

    /**
     * Shared setup for both charts, applied before their data is set: percent values, no
     * description, legend or entry labels, and taps turned off.
     */
    private void initializePieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);

        // No Data Text
        pieChart.setNoDataText(mContext.getString(R.string.manage_invite_no_data_text));

        // Pie Entry Labels
        pieChart.setDrawEntryLabels(false);

        // Configure center hole
        pieChart.setDrawHoleEnabled(true);
        // The transparent circle and the hole use the same radius, so no translucent ring shows
        // around the hole.
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setHoleRadius(60f);

        // Disable Touch
        pieChart.setTouchEnabled(false);
    }

    /**
     * Looks up the button in whichever guest layout was inflated; the event is rechecked at tap
     * time because updateData can replace it.
     */
    private void configureManageGuestsButton(View convertView) {
        Button button = convertView.findViewById(R.id.button_manage_guests);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvent != null) {
                    ManageGuestsActivity.start(mContext, mEvent);
                }
            }
        });
    }

    /**
     * Stores the flag and then rebuilds the list with the current event, so the message-board tile
     * appears or disappears at once for active events.
     */
    public void setShowMessageBoard(boolean showMessageBoard){
        this.showMessageBoard = showMessageBoard;
        updateData(mEvent);
    }
}
