/*
 * Shows one tab of the guest list, sent or unsent, as chosen by an argument flag. It can be hosted
 * by ViewGuestsActivity or ViewCardRecipientsActivity and looks up the host's presenter each time
 * it needs it. When its view is created it registers itself with onPageCreated. Edit and delete
 * clicks from the list go to the same presenter, which then fills the page through the PageView
 * methods.
 */
package com.gartetro.app.addguests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.gartetro.api.model.PBInvite;
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsActivity;
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsPresenter;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseFragment;

import java.util.List;

/**
 * A page that lists either the sent or the unsent invites
 */
public class ViewGuestsPageFragment extends BaseFragment implements PageView {

    private static final String KEY_IS_SENT_PAGE = "is_sent_page";

    private ViewGroup rootView;
    private TextView emptyView;
    /**
     * The adapter is a field, so it outlives the fragment's views. Clicks go to the ViewGuests
     * presenter first, then the card presenter. Under any other host the click is dropped.
     */
    ViewGuestsAdapter adapter = new ViewGuestsAdapter(new ViewGuestsAdapter.OnItemClickListener() {
        @Override
        public void onDeleteClick(PBInvite invite) {
            if (getParentPresenter() != null) {
                getParentPresenter().onDeleteInviteClick(invite);
            } else if (getCardParentPresenter() != null) {
                getCardParentPresenter().onDeleteInviteClick(invite);
            }
        }

        @Override
        public void onEditClick(PBInvite invite) {
            if (getParentPresenter() != null) {
                getParentPresenter().onEditInviteClick(invite);
            } else if (getCardParentPresenter() != null) {
                getCardParentPresenter().onEditInviteClick(invite);
            }
        }
    });

    /**
     * The page kind is kept in the arguments so it survives the fragment being recreated.
     */
    public static ViewGuestsPageFragment newInstance(boolean isSentPage) {
        ViewGuestsPageFragment fragment = new ViewGuestsPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_SENT_PAGE, isSentPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_guests_page, container, false );

        RecyclerView recyclerView = view.findViewById(R.id.view_guests_recyclerview);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        emptyView = view.findViewById(R.id.view_guests_page_empty);
        rootView = view.findViewById(R.id.view_guests_page_root);

        // getArguments is used without a check, so the fragment must be built through newInstance.
        if (getParentPresenter() != null) {
            // let the presenter know that this page has been created
            getParentPresenter().onPageCreated(this, getArguments().getBoolean(KEY_IS_SENT_PAGE, false));
        } else if (getCardParentPresenter() != null) {
            getCardParentPresenter().onPageCreated(this, getArguments().getBoolean(KEY_IS_SENT_PAGE, false));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that showEmptyText and hideEmptyText do nothing once the view is gone, even
        // if the presenter still reaches this page.
        emptyView = null;
        rootView = null;
        super.onDestroyView();
    }

    private ViewGuestsPresenter getParentPresenter() {
        // Returns null under any other host, and also when the fragment is detached and
        // getActivity is null.
        if (getActivity() instanceof ViewGuestsActivity) {
            return ((ViewGuestsActivity)getActivity()).getPresenter();
        }
        return null;
    }

    private ViewCardRecipientsPresenter getCardParentPresenter() {
        if (getActivity() instanceof ViewCardRecipientsActivity) {
            return ((ViewCardRecipientsActivity)getActivity()).getPresenter();
        }
        return null;
    }

    @Override
    public void showInvites(List<PBInvite> invites) {
        // No view check is needed here, because the adapter is not tied to the view's lifetime.
        adapter.updateItems(invites);
    }

    @Override
    public void showEmptyText(int emptyTextResId) {
        if (emptyView != null) {
            // Animates the empty-text change inside the page root.
            TransitionManager.beginDelayedTransition(rootView);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(emptyTextResId);
        }
    }

    @Override
    public void hideEmptyText() {
        if (emptyView != null) {
            TransitionManager.beginDelayedTransition(rootView);
            emptyView.setVisibility(View.GONE);
        }
    }
}
