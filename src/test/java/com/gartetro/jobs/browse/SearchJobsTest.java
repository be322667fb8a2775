/*
 * Drives search from the Browse tab: once that tab shows its categories, focusing the search field
 * opens the search screen, which loads autocomplete terms. Typing shows suggestions, and tapping
 * one swaps the list's adapter to a grid of design results. A search with no matches shows the
 * empty view, and a two-word search is matched as a whole phrase.
 */
package com.gartetro.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.app.root.RootActivity;
import com.gartetro.app.search.SearchActivity;
import com.gartetro.mobile.R;
import com.gartetro.view.PreviewGridAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: search from the Browse tab: suggestions while typing, a term's results, the empty state. */
public class SearchJobsTest extends JobTest {

    @Test
    public void suggestionsThenResultsThenEmptyState() throws Exception {
        // The root screen is ready once the text WEDDING appears, and focusing its search field
        // then starts the search screen.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get();
        waitForText(root, "WEDDING");
        root.findViewById(R.id.search_input).requestFocus();
        Intent next = shadowOf(root).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // The autocomplete terms must load before typing, or there would be no suggestions to
        // show.
        await("com.pb_autocomplete_succeeded");
        EditText input = search.findViewById(R.id.search_input);
        // A partial word is enough for the suggestion balloons to appear.
        input.setText("ballo");
        idle();
        RecyclerView list = search.findViewById(R.id.search_results_recyclerview);
        waitForText(search, "balloons");
        // Tapping the suggestion runs a search for it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await("com.pb_search_design_package_request_succeeded");
        // The same list now holds a PreviewGridAdapter with one design, where it held the
        // suggestions before.
        assertEquals(PreviewGridAdapter.class, list.getAdapter().getClass());
        assertEquals(1, list.getAdapter().getItemCount());

        input.setText("nothingmatches");
        // The keyboard's search action searches for the typed text as it stands, with no
        // suggestion needed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("com.pb_search_design_package_request_succeeded");
        // A search that finds nothing shows the empty view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_results_empty).getVisibility());
    }

    @Test
    public void searchWithTwoWordsFindsOnlyThatDesign() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get();
        waitForText(root, "WEDDING");
        root.findViewById(R.id.search_input).requestFocus();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        await("com.pb_autocomplete_succeeded");
        EditText input = search.findViewById(R.id.search_input);
        // "candy" alone also finds Candy Corn; the whole text finds Candy Cane Lane only.
        input.setText("candy cane");
        // The search action sends both words together.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("com.pb_search_design_package_request_succeeded");
        RecyclerView list = search.findViewById(R.id.search_results_recyclerview);
        assertEquals(PreviewGridAdapter.class, list.getAdapter().getClass());
        // Only one design is found, as the comment above expects.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
