/*
 * Shows a single-choice list dialog built only from the arguments Bundle that newInstance fills,
 * so the framework can rebuild the same dialog when it recreates the fragment. newInstance stores
 * the title, the serializable item list and the preselected index. onCreateDialog reads them back,
 * turns the items into their titles in the same order and checks the given index. A tap casts the
 * hosting activity to OnItemSelectedListener, passes it the tapped Item and its position, then
 * dismisses the dialog.
 */
package com.gartetro.utils.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Dialog listing items by title, one of which may be shown as selected (-1 for none). A tap on an
 * item hands it and its index to the hosting activity, which implements OnItemSelectedListener,
 * and closes the dialog. Shown with the activity's framework fragment manager.
 */
public class ItemPickerDialogFragment extends DialogFragment {

    /**
     * Bundle keys that newInstance writes and onCreateDialog reads; the two must agree.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";
    private static final String ARG_SELECTED_INDEX = "selectedIndex";

    public interface OnItemSelectedListener {
        void onItemSelected(ItemPickerDialogFragment fragment, Item item, int index);
    }

    /**
     * Items travel through the Bundle via putSerializable, so Item and its fields must stay
     * serializable; value is never shown and only reaches the listener.
     */
    public static class Item implements Serializable {
        public final String title;
        public final String value;

        public Item(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    public static ItemPickerDialogFragment newInstance(String title, ArrayList<Item> items, int selectedIndex) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_ITEMS, items);
        args.putInt(ARG_SELECTED_INDEX, selectedIndex);
        ItemPickerDialogFragment fragment = new ItemPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Needs the arguments set by newInstance; the cast is unchecked and items must not be
        // null.
        final ArrayList<Item> items = (ArrayList<Item>) args.getSerializable(ARG_ITEMS);
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setSingleChoiceItems(titles, args.getInt(ARG_SELECTED_INDEX), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnItemSelectedListener) getActivity()).onItemSelected(ItemPickerDialogFragment.this, items.get(which), which);
                        dismiss();
                    }
                })
                .create();
    }
}
