/*
 * Drives the design editor through whole user jobs against the test server: each test saves new
 * event details and opens the editor they start, with its WebView page played by hand. openEditor
 * walks the page's load handshake in order (page start, script load, page finish, BRIDGE_LOADED,
 * the layout query answered, render, a first state change), so every test begins from a rendered
 * editor with block b1 selected. post hands a JSON message to the page's JavaScript interface and
 * then idles the main looper, and clickItem taps a picker row and returns the script the editor
 * ran. The details and editorIntent fields keep the screen that opened the editor, so a test can
 * hand the editor's result back to it.
 */
package com.gartetro.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.app.editdesign.EditDesignActivity;
import com.gartetro.app.editdesign.EditPhotoActivity;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.upsell.UpsellPhotoActivity;
import com.gartetro.bridge.BridgeJSReceiver;
import com.gartetro.mobile.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Job 7: the design editor. Its page runs no script here, so the test posts to the page's
 * receiver what the stand-in page (assets/bridge/bridge.js) posts, and answers its return values.
 */
public class EditDesignJobsTest extends JobTest {

    /**
     * Layout answer for a design with one text block: a 320 by 448 page and a message rect at (16,
     * 24), 288 by 40, the same rect that state() reports as the focus.
     */
    static final String LAYOUT = "{\"geometry\":{\"x\":0,\"y\":0,\"width\":320,\"height\":448},\"message\":{\"x\":16,\"y\":24,\"width\":288,\"height\":40}}";

    /** A BRIDGE_STATE_CHANGE message as bridge.js posts it for the selected block. */
    static String state(String key, String text, String font, String color, String align) {
        // Built by plain concatenation with no escaping, so the arguments must not hold quotes or
        // backslashes; the size, mode and overflow fields are fixed, and the colors list puts
        // #C2185B second, the entry the colour test expects from picker row 1.
        return "{\"type\":\"BRIDGE_STATE_CHANGE\",\"state\":{\"blockKey\":\"" + key + "\",\"style\":{\"fontFamily\":\"" + font
                + "\",\"fontSize\":24,\"fontColor\":\"" + color + "\",\"textAlign\":\"" + align + "\",\"verticalAlign\":\"center\","
                + "\"marginTop\":0,\"verticalOffset\":0,\"lineHeight\":0,\"letterSpacing\":0},\"overflow\":false,\"mode\":\"edit\","
                + "\"currentText\":{\"text\":\"" + text + "\",\"entityRanges\":[]},\"colors\":[\"#333333\",\"#C2185B\"],"
                + "\"focusRect\":{\"x\":16,\"y\":24,\"width\":288,\"height\":40}}}";
    }

    /** The event details screen the editor was opened from, and the editor's intent. */
    EventDetailsActivity details;
    /**
     * Kept because receiveResult on the details screen matches the result to the intent that
     * started the editor.
     */
    Intent editorIntent;

    /** Saves new event details and opens the editor they lead to, its page loaded and its design laid out. */
    EditDesignActivity openEditor(String categoryId, String designId, String layout) throws Exception {
        // Also sets preview and detailsIntent in JobTest, which the back-to-preview test uses to
        // walk results back up.
        details = newDraftDetails(categoryId, designId);
        ((EditText) details.findViewById(R.id.editText_event_details_title)).setText("Sam turns 6");
        ((EditText) details.findViewById(R.id.editText_event_details_date)).setText("06/01/2031");
        // Continue creates the event on the server; the await blocks until that succeeds, and the
        // idle lets the screen react and start the editor.
        details.findViewById(R.id.button_event_details_continue).performClick();
        await("com.pb_create_event_request_succeeded");
        idle();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        editorIntent = shadowOf(details).getNextStartedActivity();
        // setup() runs the activity to resumed, by which time the editor has told its WebView
        // which URL to load.
        EditDesignActivity editor = Robolectric.buildActivity(EditDesignActivity.class, editorIntent).setup().get();
        WebView view = editor.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        String url = page.getLastLoadedUrl();
        assertEquals("file:///android_asset/bridge/bridge.html", url);
        // The page loads: its client runs the preamble (read from the assets) on its script, then hears it finish.
        page.getWebViewClient().onPageStarted(view, url, null);
        page.getWebViewClient().onLoadResource(view, "file:///android_asset/bridge/bridge.js");
        // Loading bridge.js must make the client evaluate the preamble that defines postToApp.
        assertTrue(page.getLastEvaluatedJavascript().contains("Gartetro.postToApp"));
        page.getWebViewClient().onPageFinished(view, url);
        // When the page finishes, the editor sends it the design through Bridge.loadDesign; the
        // script is the assertion message, so a failure shows it.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().startsWith("Gartetro.Bridge.loadDesign({"));
        // BRIDGE_LOADED makes the editor ask the page for the design layout.
        post(editor, "{\"type\":\"BRIDGE_LOADED\"}");
        assertEquals("Gartetro.Bridge.getDesignLayout()", page.getLastEvaluatedJavascript());
        // Answering the layout query makes the editor call render('app').
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(layout);
        assertEquals("Gartetro.Bridge.render('app')", page.getLastEvaluatedJavascript());
        // As the page would after rendering, it reports block b1 selected and holding the title
        // typed above.
        post(editor, state("b1", "Sam turns 6", "simple-serif", "#333333", "center"));
        return editor;
    }

    /**
     * Finds the shadow of the editor's WebView, whose last script and callback the tests read and
     * answer.
     */
    static ShadowWebView page(EditDesignActivity editor) {
        return shadowOf((WebView) editor.findViewById(R.id.web_view));
    }

    /**
     * Posts through the object the editor registered as gartetroAndroidInterface; the idle runs
     * whatever the receiver queued on the main looper before the test reads the result.
     */
    static void post(EditDesignActivity editor, String message) {
        ((BridgeJSReceiver) page(editor).getJavascriptInterface("gartetroAndroidInterface")).postMessage(message);
        idle();
    }

    /**
     * The sub recycler is looked up inside the given picker so that several pickers can share one
     * child id.
     */
    static String clickItem(EditDesignActivity editor, int listParent, int position) {
        RecyclerView list = editor.findViewById(listParent).findViewById(R.id.selectable_sub_recycler_view);
        // The idle lets the list lay out first, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return page(editor).getLastEvaluatedJavascript();
    }

    @Test
    public void editBlockTextFontColourAlignmentThenSaveAfterUpsellOnce() throws Exception {
        // Design 101 in category 11 has a single text block, so LAYOUT fits it.
        EditDesignActivity editor = openEditor("11", "101", LAYOUT);
        // The user taps the second block, then taps it again to type into it.
        post(editor, state("b2", "Date", "simple-serif", "#333333", "center"));
        // A second tap on the block that is already selected opens the native text field filled
        // with that block's text.
        post(editor, "{\"type\":\"BRIDGE_BLOCK_RESELECT\",\"blockKey\":\"b2\"}");
        EditText text = editor.findViewById(R.id.edit_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Date", text.getText().toString());
        // Typing goes to the page at once, as a Bridge.setText call carrying JSON.
        text.setText("June 1st");
        String js = page(editor).getLastEvaluatedJavascript();
        // The check matches the JSON as the editor formats it, with a space after the colon.
        assertTrue(js, js.startsWith("Gartetro.Bridge.setText({") && js.contains("\"text\": \"June 1st\""));
        editor.findViewById(R.id.done_button).performClick();
        assertEquals(View.GONE, text.getVisibility());

        editor.findViewById(R.id.edit_view_font_button).performClick();
        // Row 0 of the font picker sends the animated family.
        assertEquals("Gartetro.Bridge.setBlockFontFamily('animated')", clickItem(editor, R.id.font_picker_sub_view, 0));
        editor.findViewById(R.id.edit_view_color_button).performClick();
        // Row 1 of the colour picker sends #C2185B.
        assertEquals("Gartetro.Bridge.setBlockFontColor('#C2185B')", clickItem(editor, R.id.color_picker_sub_view, 1));
        editor.findViewById(R.id.edit_view_align_button).performClick();
        editor.findViewById(R.id.left_align_button).performClick();
        assertEquals("Gartetro.Bridge.setBlockTextAlign('left')", page(editor).getLastEvaluatedJavascript());
        // The page echoes the edited block back, so the editor's state matches before the save.
        post(editor, state("b2", "June 1st", "animated", "#C2185B", "left"));

        // A non-member is shown the photo upsell on the first Continue only.
        editor.findViewById(R.id.edit_view_finish_button).performClick();
        // The first Finish starts the photo upsell and does not ask for the design model.
        assertEquals(UpsellPhotoActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.findViewById(R.id.edit_view_finish_button).performClick();
        // The second Finish skips the upsell and asks the page for the design model to save.
        assertEquals("Gartetro.Bridge.getDesignModel()", page(editor).getLastEvaluatedJavascript());
        String design = "{\"design_package_id\":\"101\",\"blocks\":[{\"key\":\"b2\",\"text\":\"June 1st\",\"style\":{\"fontFamily\":\"animated\"}}]}";
        // Answering with the model makes the editor update the event on the server.
        page(editor).getLastEvaluatedJavascriptCallback().onReceiveValue(design);
        PBEvent saved = (PBEvent) await("com.pb_update_event_request_succeeded").notificationObject;
        idle();
        // Once the update succeeds the editor moves on to adding guests.
        assertEquals(AddGuestsActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Reading the event back from the server shows whether the edited text was stored.
        api.getEvent(saved.key);
        PBEvent stored = (PBEvent) await("com.pb_event_request_succeeded").notificationObject;
        assertTrue(stored.designContent.design, stored.designContent.design.contains("June 1st"));
    }

    /** A message the page gets wrong is reported with the bridge's alert, not thrown on the bridge's thread. */
    @Test
    public void malformedPageMessagesShowTheBridgeAlert() throws Exception {
        EditDesignActivity editor = openEditor("11", "101", LAYOUT);
        // The cases are truncated JSON, an array, an object with no type, and a state change with
        // an empty state.
        for (String bad : new String[] {"{\"type\":", "[]", "{}", "{\"type\":\"BRIDGE_STATE_CHANGE\",\"state\":{}}"}) {
            post(editor, bad);
            assertTrue(bad, texts(dialog(editor)).contains(editor.getString(R.string.edit_design_bridge_alert_message)));
            // Dismissing each alert keeps it from being found again on the next pass.
            press(editor, R.id.custom_dialog_positive_button);
        }
    }

    /** Job 5's other branch: back from the editor to the preview, another template edits the saved event. */
    @Test
    public void backToPreviewThenAnotherTemplateChangesTheEventsDesign() throws Exception {
        EditDesignActivity editor = openEditor("11", "101", LAYOUT);
        // Back asks the page for the design model and saves before the editor finishes.
        editor.onBackPressed();
        // A model holding only the package id is enough for the update to go through.
        page(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"design_package_id\":\"101\"}");
        await("com.pb_update_event_request_succeeded");
        idle();
        assertTrue(editor.isFinishing());
        // The results are handed up by hand, editor to details and details to preview, the way the
        // system would return them.
        shadowOf(details).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        details.onBackPressed();
        shadowOf(preview).receiveResult(detailsIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        shadowOf(preview).clickMenuItem(R.id.menu_templates);
        idle();
        ((RecyclerView) preview.findViewById(R.id.preview_template_recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The event is already saved now, so Personalize edits it rather than making a new one.
        preview.findViewById(R.id.preview_button_personalize).performClick();
        PBEvent edited = (PBEvent) await("com.pb_edit_event_request_succeeded").notificationObject;
        // The edited event now carries image id 1012, the one of the chosen template.
        assertEquals("1012", edited.designContent.designImageId);
        idle();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen that opens carries the same event, with its title kept.
        assertEquals("Sam turns 6", ((PBEvent) next.getSerializableExtra("com.gartetro.event")).title);
    }

    /** Job 8: a member picks a photo for the slot of a photo design; it is uploaded, cropped and set in the slot. */
    @Test
    public void pickUploadAndCropPhotoIntoSlot() throws Exception {
        // Every server user is made premium and the user fetched again, so the app treats the
        // account as a member and shows no photo upsell.
        signUp("ann@example.com");
        for (JsonObject user : server.state.users.values()) {
            user.addProperty("membership_level", "premium");
        }
        api.getUser();
        await("com.pb.get_user_request_succeeded");
        // On top of the message block, this layout has a media slot named mediaA at (40, 24), 240
        // by 160.
        String layout = "{\"geometry\":{\"x\":0,\"y\":0,\"width\":320,\"height\":448},\"message\":{\"x\":16,\"y\":200,\"width\":288,\"height\":40},"
                + "\"mediaA\":{\"x\":40,\"y\":24,\"width\":240,\"height\":160}}";
        EditDesignActivity editor = openEditor("21", "104", layout);
        // Its slot must be filled before the design is saved.
        editor.findViewById(R.id.edit_view_finish_button).performClick();
        // The model lists one media entry that has no photo yet, so saving is stopped.
        page(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"design_package_id\":\"104\",\"media\":[\"a\"]}");
        idle();
        // An upload prompt appears instead, and its first text is the upload header.
        assertEquals(editor.getString(R.string.upload_photo_header), texts(dialog(editor)).get(0));
        press(editor, R.id.custom_dialog_positive_button);

        // Editing an empty slot opens the system content picker.
        post(editor, "{\"type\":\"BRIDGE_PHOTO_EDIT\",\"slotId\":\"mediaA\",\"filled\":false}");
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 60 by 40 PNG is written to the cache, and its file URI is returned as the picked
        // item.
        File picked = new File(editor.getCacheDir(), "beach.png");
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picked);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image is uploaded, and the success notification carries the stored photo.
        PBPhoto uploaded = (PBPhoto) await("com.pb_create_user_photo_succeeded").notificationObject;
        idle();

        // After the upload the editor starts the crop screen for it.
        Intent crop = shadowOf(editor).getNextStartedActivity();
        EditPhotoActivity photo = Robolectric.buildActivity(EditPhotoActivity.class, crop).setup().get();
        // Done does nothing until the photo has loaded from the stand-in.
        waitFor(() -> {
            photo.findViewById(R.id.edit_photo_done).performClick();
            return photo.isFinishing();
        });
        // The crop screen's result intent is delivered with the EDIT_PHOTO_RESULT_URI result code.
        shadowOf(editor).receiveResult(crop, EditPhotoActivity.EDIT_PHOTO_RESULT_URI, shadowOf(photo).getResultIntent());
        String js = page(editor).getLastEvaluatedJavascript();
        // The editor sets the photo into the slot by id, using the uploaded image's URL.
        assertTrue(js, js.startsWith("Gartetro.Bridge.setPhoto('mediaA', ") && js.contains(uploaded.imageUrl));
    }
}
