/*
 * Shows one RSVP tab's guest rows, or an empty-state message, inside the guest-management screen.
 * The RSVP value arrives through the fragment arguments and selects both the empty-text wording
 * and which list the presenter sends. Once its view exists, the fragment registers with the
 * hosting activity, which passes it to the presenter. The presenter then either asks it to show a
 * spinner while invites are still loading or hands it the filtered cells. Row taps go back through
 * the activity to the presenter.
 */
package com.gartetro.app.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseFragment;
import com.gartetro.utils.BaseInViewProgressPresenter;
import com.gartetro.view.IndexedOnItemClickListener;

import java.util.List;
import java.util.Locale;

public class ManageGuestListFragment extends BaseFragment implements ManageGuestsPresenter.Subview, BaseInViewProgressPresenter.View {
    /**
     * Bundle key for the RSVP value; onCreate reads it back under the same key.
     */
    private static final String RSVP_EXTRA = "rsvpExtra";

    private RecyclerView recyclerView;
    private ManageGuestAdapter manageGuestAdapter;
    /**
     * Set in onCreate from the arguments and used by onCreateView, so a fragment built without
     * newInstance has no RSVP value when its view is created.
     */
    private PBInvite.Rsvp rsvpType;
    private TextView emptyTextView;
    private View inViewProgress;

    /**
     * @param rsvp Which RSVP status this list should show
     */
    public static ManageGuestListFragment newInstance(PBInvite.Rsvp rsvp) {
        // The RSVP value is stored in the arguments rather than a field, so it is restored when
        // the system recreates the fragment.
        ManageGuestListFragment fragment = new ManageGuestListFragment();
        Bundle args = new Bundle();
        args.putSerializable(RSVP_EXTRA, rsvp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rsvpType = (PBInvite.Rsvp)getArguments().getSerializable(RSVP_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes this fragment is only hosted by ManageGuestsActivity, which both the
        // click handler and onViewCreated depend on.
        final ManageGuestsActivity activity = (ManageGuestsActivity)getActivity();
        View rootView = inflater.inflate(R.layout.fragment_manage_guest_list, container, false);
        inViewProgress = rootView.findViewById(R.id.in_view_progress);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);

        emptyTextView = (TextView)rootView.findViewById(R.id.manage_guest_empty_text);
        // Builds the empty message from the tab's own title, lower-cased in the device locale, so
        // each tab names its own RSVP group.
        emptyTextView.setText(getString(R.string.manage_guest_empty_text, getString(rsvpType.getTitleId()).toLowerCase(Locale.getDefault())));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The listener receives the tapped cell and skips null cells, so only rows with data open
        // the guest detail screen.
        manageGuestAdapter = new ManageGuestAdapter(new IndexedOnItemClickListener<ManageGuestCell>() {
            @Override
            public void onItemClick(ManageGuestCell data, int position) {
                if (data != null) {
                    activity.onInviteClicked(data.invite);
                }
            }
        });
        recyclerView.setAdapter(manageGuestAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment registers only after super returns, so its views and adapter already exist
        // when the presenter may call displayFilteredInvites or showStillWaitingForInvites
        // straight back.
        super.onViewCreated(view, savedInstanceState);
        ((ManageGuestsActivity)getActivity()).onSubviewReady(rsvpType, this);
    }

    @Override
    public void displayFilteredInvites(List<ManageGuestCell> invites) {
        // Any waiting spinner is cleared first, because the lists only arrive after loading has
        // finished.
        hideInViewLoadingIndicator();
        boolean isEmpty = invites.isEmpty();
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The ALL tab never shows the empty message; with no invites it shows only a blank area
        // because the list is hidden too.
        emptyTextView.setVisibility(isEmpty && rsvpType != PBInvite.Rsvp.ALL ? View.VISIBLE : View.GONE);
        manageGuestAdapter.updateItems(invites);
    }

    @Override
    public void showStillWaitingForInvites() {
        // Called by the presenter instead of displayFilteredInvites while the invite and family
        // requests are still running.
        showInViewLoadingIndicator();
    }

    /* BaseInViewProgressPresenter.View */
    @Override
    public void showInViewLoadingIndicator() {
        inViewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInViewLoadingIndicator() {
        inViewProgress.setVisibility(View.GONE);
    }
}
