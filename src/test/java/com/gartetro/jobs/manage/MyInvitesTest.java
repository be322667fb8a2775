/*
 * Fills My Invites with one event of each kind and checks where a tap on each one leads. First
 * another account makes an event that invites the user. Then the user makes an upcoming sent
 * event, an unsent draft and a past sent event, and the root screen opens on the My Invites tab.
 */
package com.gartetro.jobs.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: My Invites lists upcoming and past events and drafts; items open their screens. */
public class MyInvitesTest extends ManageJobsTest {

    @Test
    public void myInvitesListsAndOpensItems() throws Exception {
        signUp("friend@example.com");
        // Made by another account with the later user as guest, so tapping it opens a web page
        // carrying its key instead of the manage screen.
        PBEvent gala = event("Gala", 20, true, "Me:me@example.com");
        signUp("me@example.com");
        event("Picnic", 10, true, "Bob:bob@example.com");
        // Unsent and with no guests, so it is listed under Drafts and opens the event details
        // screen.
        event("Brunch", 5, false);
        event("Old party", -30, true, "Bob:bob@example.com");

        RootActivity root = open(new Intent(RuntimeEnvironment.getApplication(), RootActivity.class));
        root.findViewById(R.id.menu_myinvites).performClick();
        waitFor(root, "Picnic");
        waitFor(root, "Drafts");
        assertEquals("1 invited", waitFor(root, "1 invited").getText().toString());

        click(root, "Brunch");
        Intent details = next(root);
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        waitFor(open(details), "Brunch");

        click(root, "Gala");
        Intent page = next(root);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains(gala.key));
        open(page);

        click(root, "Picnic");
        assertNext(root, ManageInviteActivity.class);

        // Past events sit on their own tab, and they still open the manage screen.
        click(root, "Past");
        click(root, "Old party");
        assertNext(root, ManageInviteActivity.class);
    }
}
