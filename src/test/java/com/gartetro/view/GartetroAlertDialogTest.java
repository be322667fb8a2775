/*
 * Builds a GartetroAlertDialog with a title, a message, OK and Cancel, shows it in a bare
 * BaseActivity, and checks the texts, the hidden neutral button and what a press on Cancel does.
 * It runs under the plain Application class rather than the one the manifest names.
 */
package com.gartetro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartetro.mobile.R;
import com.gartetro.utils.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GartetroAlertDialogTest {

    @Test
    public void showsTitleMessageAndButtonsAndCallsBackOnPress() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array lets the anonymous listener write the result. It starts at 0, which
        // matches none of DialogInterface's button constants, so a listener that never ran fails
        // the check.
        final int[] pressed = {0};
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(activity)
                .setTitle("Delete event?")
                .setMessage("The guests will be told.")
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        pressed[0] = which;
                    }
                })
                .create();
        dialog.show(activity.getSupportFragmentManager(), null);
        // The dialog is shown through the fragment manager, so it exists only after the main
        // looper runs the pending transaction.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertNotNull(shown);
        assertEquals("Delete event?", text(shown, R.id.custom_dialog_title_text));
        assertEquals("The guests will be told.", text(shown, R.id.custom_dialog_content_text));
        assertEquals(activity.getString(android.R.string.ok), text(shown, R.id.custom_dialog_positive_button));
        assertEquals(activity.getString(android.R.string.cancel), text(shown, R.id.custom_dialog_negative_button));
        // No neutral button was set, so its view must be gone.
        assertEquals(View.GONE, shown.findViewById(R.id.custom_dialog_neutral_button).getVisibility());

        ((Button) shown.findViewById(R.id.custom_dialog_negative_button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The press must reach the listener with the negative constant, dismiss the dialog, and
        // remove its fragment from the activity.
        assertEquals(DialogInterface.BUTTON_NEGATIVE, pressed[0]);
        assertFalse(shown.isShowing());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Fails unless the view is visible, so a hidden view that holds the right text does not pass.
     */
    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }
}
