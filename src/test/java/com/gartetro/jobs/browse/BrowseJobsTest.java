/*
 * Robolectric tests of the Browse tab and the Favorites tab, driven by list and grid clicks
 * against the server data. openKidsBirthday waits for category text to appear, opens Birthday,
 * then Kids Birthday, and waits until the designs grid holds two items. One of the tests reuses
 * that path to favorite a design. The Holidays test instead opens a category's full list through
 * the "more" cell of its featured row.
 */
package com.gartetro.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartetro.app.browse.BrowseSubcategoriesFragment;
import com.gartetro.app.browse.BrowseSubcategoryInvitationsFragment;
import com.gartetro.app.favorites.FavoritesFragment;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 1 and 3: the Browse tab down to a sub-category's designs, or a category's; a favorite found in the Favorites tab. */
public class BrowseJobsTest extends JobTest {

    /** Launches the tabs and opens Birthday > Kids Birthday, whose grid holds two designs. */
    private RecyclerView openKidsBirthday(RootActivity root) throws Exception {
        // Waiting for "WEDDING" means the category rows have loaded, so the list children below
        // exist.
        waitForText(root, "WEDDING");
        ListView list = root.findViewById(R.id.browse_list_view);
        // Child 0 is taken to be the carousel, and it must be visible with at least one page.
        ViewPager pager = (ViewPager) list.getChildAt(0);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertTrue(pager.getChildCount() > 0);
        // Rows: the carousel heads the list, then Birthday, Wedding, Holidays.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitForText(root, "KIDS BIRTHDAY");
        // Birthday's featured designs first, as a user sees them: the grid would take their reply too.
        await("com.pb.design_previews_for_invitation_category_request_succeeded");
        assertTrue(visible(root) instanceof BrowseSubcategoriesFragment);
        ListView subs = root.findViewById(R.id.browse_subcategories_list_view);
        subs.performItemClick(null, 1, 1);
        idle();
        assertTrue(visible(root) instanceof BrowseSubcategoryInvitationsFragment);
        RecyclerView grid = root.findViewById(R.id.browse_subcategory_invitations_recyclerview);
        // Waits until the grid's adapter reports two designs, instead of counting on how long the
        // replies take.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        return grid;
    }

    @Test
    public void categoriesThenSubcategoriesThenDesigns() throws Exception {
        openKidsBirthday(Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get());
    }

    /** Holidays has 12 designs: its featured row ends in a "more" cell, which opens all of them. */
    @Test
    public void moreCellOpensTheCategorysInvitations() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get();
        waitForText(root, "WEDDING");
        ListView list = root.findViewById(R.id.browse_list_view);
        // Position 3 is Holidays, following the row order of carousel, Birthday, Wedding,
        // Holidays.
        list.performItemClick(null, 3, 3);
        waitForText(root, "CHRISTMAS");
        RecyclerView featured = root.findViewById(R.id.featured_invitations_header_recyclerview);
        // 13 is the 12 designs plus the "more" cell at the end.
        waitFor(() -> featured.getAdapter().getItemCount() == 13);
        // Scrolling first binds position 12, because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        featured.scrollToPosition(12);
        idle();
        featured.findViewHolderForAdapterPosition(12).itemView.performClick();
        idle();
        assertTrue(visible(root) instanceof BrowseSubcategoryInvitationsFragment);
        RecyclerView grid = root.findViewById(R.id.browse_subcategory_invitations_recyclerview);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
    }

    @Test
    public void favoriteShowsInFavoritesTabUntilUnfavorited() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get();
        RecyclerView grid = openKidsBirthday(root);
        // Taps the heart on the first design of the Kids Birthday grid, which favorites it.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_item_preview_grid_heart).performClick();
        ((BottomNavigationView) root.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_favorites);
        idle();
        assertTrue(visible(root) instanceof FavoritesFragment);
        RecyclerView favorites = root.findViewById(R.id.favorites_recyclerview);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.favorites_empty_text).getVisibility());

        // Unfavoriting asks for confirmation. Only after the dialog's positive button is the list
        // empty and the empty text shown.
        favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_item_preview_grid_heart).performClick();
        idle();
        press(root, R.id.custom_dialog_positive_button);
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.favorites_empty_text).getVisibility());
    }
}
