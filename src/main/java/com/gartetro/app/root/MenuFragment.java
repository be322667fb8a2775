/*
 * Fragment that shows one text on a colored background, both given through newInstance. On first
 * creation they come from the argument bundle; after recreation they come from the saved state
 * that onSaveInstanceState writes under the same keys.
 */
package com.gartetro.app.root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartetro.mobile.R;
import com.gartetro.utils.BaseFragment;

public class MenuFragment extends BaseFragment {
    /**
     * These keys name the values in the argument bundle and in the saved state.
     */
    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_COLOR = "arg_color";

    private String mText;
    private int mColor;
    private View mContent;
    private TextView mTextView;

    public static Fragment newInstance(String text, int color) {
        Fragment f = new MenuFragment();
        Bundle b = new Bundle();
        b.putString(ARG_TEXT, text);
        b.putInt(ARG_COLOR, color);
        // Arguments are set before the fragment is attached, so getArguments in onViewCreated
        // returns this bundle.
        f.setArguments(b);

        return f;
    }

    /**
     * Automatically initialize the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * Initialize the fragments arguments and widgets.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null bundle means first creation, so the values must come from the arguments, which
        // newInstance always sets.
        if (savedInstanceState == null) {
            Bundle b = getArguments();
            mText = b.getString(ARG_TEXT);
            mColor = b.getInt(ARG_COLOR);
        } else {
            // Restore the saved text and color.
            mText = savedInstanceState.getString(ARG_TEXT);
            mColor = savedInstanceState.getInt(ARG_COLOR);
        }

        mContent = view.findViewById(R.id.fragment_content);
        mTextView = (TextView) view.findViewById(R.id.text);

        mTextView.setText(mText);
        // The stored int is applied directly as the background color.
        mContent.setBackgroundColor(mColor);
    }

    /**
     * Save the arguments for state restoration.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_TEXT, mText);
        outState.putInt(ARG_COLOR, mColor);

        super.onSaveInstanceState(outState);
    }
}
