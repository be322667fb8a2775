/*
 * Covers design previews: switching templates, the gates in front of designs marked Plus, and
 * Personalize. A signed-out user on a Plus template is offered sign-in, and a signed-in non-member
 * is sent to the upgrade screen. With no session at all, Personalize starts a session and opens
 * details for a new draft that is not yet saved. started pops the next activity the preview
 * launched and returns its class name.
 */
package com.gartetro.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.upgrade.UpgradeActivity;
import com.gartetro.mobile.R;

import org.junit.Test;

/** Jobs 4 and 5: preview a design and switch templates; Plus upsell; personalize into a new event. */
public class PreviewJobsTest extends JobTest {

    /**
     * Fails with "nothing started" when the preview launched no activity.
     */
    private static String started(PreviewActivity preview) {
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void switchToPlusTemplateThenSignedOutUserIsOfferedSignIn() throws Exception {
        // Design 103 in category 12 opens with no Plus badge, and its templates menu is shown.
        PreviewActivity preview = openPreview("12", "103");
        assertEquals(View.GONE, preview.findViewById(R.id.preview_plus_badge).getVisibility());
        assertTrue(((Toolbar) preview.findViewById(R.id.default_toolbar)).getMenu().findItem(R.id.menu_templates).isVisible());
        shadowOf(preview).clickMenuItem(R.id.menu_templates);
        idle();
        RecyclerView templates = preview.findViewById(R.id.preview_template_recyclerview);
        // The template list has two rows; picking row 1 shows the badge, so that template is a
        // Plus one.
        assertEquals(2, templates.getAdapter().getItemCount());
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.preview_plus_badge).getVisibility());

        preview.findViewById(R.id.preview_button_personalize).performClick();
        idle();
        // A signed-out user sees a neutral button in the Plus dialog, and it leads to login.
        press(preview, R.id.custom_dialog_neutral_button);
        assertEquals(LoginActivity.class.getName(), started(preview));
    }

    @Test
    public void plusDesignLeadsSignedInNonMemberToUpgrade() throws Exception {
        signUp("ann@example.com");
        PreviewActivity preview = openPreview("11", "102");
        preview.findViewById(R.id.preview_button_personalize).performClick();
        idle();
        // For a signed-in user the neutral button is hidden, and the positive one leads to the
        // upgrade screen.
        assertEquals(View.GONE, dialog(preview).findViewById(R.id.custom_dialog_neutral_button).getVisibility());
        press(preview, R.id.custom_dialog_positive_button);
        assertEquals(UpgradeActivity.class.getName(), started(preview));
    }

    @Test
    public void personalizeWithoutSessionMakesTrialUserAndNewEvent() throws Exception {
        // There is no session before Personalize and there is one after it.
        assertNull(api.session);
        newDraftDetails("11", "101");
        assertNotNull(api.session);
        PBEvent draft = (PBEvent) detailsIntent.getSerializableExtra("com.gartetro.event");
        // The draft is not yet persisted, and it keeps design 101 as its parent.
        assertFalse(draft.persisted);
        assertEquals("101", draft.designContent.parentDesignId);
    }
}
