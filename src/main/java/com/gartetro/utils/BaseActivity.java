/*
 * Base activity that implements the presenter's View contract. Each dialog method builds a
 * GartetroAlertDialog, turns off cancel and shows it through the support fragment manager; the
 * two-button and argument-free variants delegate to the fuller three-option or vararg forms. One
 * ProgressDialog and one FullScreenProgressDialog are created lazily and reused across show and
 * hide calls. The activity registers with the default EventBus in onStart and unregisters in
 * onStop, so subscribed handlers run only while it is started. BaseFragment forwards its dialog
 * requests here by casting its host activity to this class.
 */
package com.gartetro.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.view.FullScreenProgressDialog;
import com.gartetro.view.GartetroAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen that implements the presenter View. It builds dialogs with GartetroAlertDialog,
 * owns two reusable progress dialogs, and receives EventBus events only between onStart and
 * onStop.
 */
public class BaseActivity extends AppCompatActivity implements BasePresenter.View {

    /**
     * The same args array formats both the title and the message, so both strings share one
     * argument list; for example args of {5} fill the first placeholder in each.
     */
    @Override
    public void showAlertDialog(int titleId, int messageId, int positiveButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setTitle(titleId, args)
                .setMessage(messageId, args)
                .setPositiveButton(positiveButtonId, clickListener).create();
        // Cancel is turned off for every dialog built in this class, so closing is meant to go
        // through a button and its listener.
        dialog.setCancelable(false);
        // With a null tag the dialog cannot later be found with findFragmentByTag.
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showAlertDialog(int titleId, int messageId, int positiveButtonId, DialogInterface.OnClickListener clickListener) {
        showAlertDialog(titleId, messageId, positiveButtonId, clickListener, new Object[0]);
    }

    @Override
    public void showThreeOptionDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener) {
        showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, neutralButtonId, clickListener, new Object[0]);
    }

    @Override
    public void showThreeOptionDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // One clickListener is attached to all three buttons, so it has to tell them apart by the
        // button value it receives.
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setTitle(titleId, args)
                .setMessage(messageId, args)
                .setPositiveButton(positiveButtonId, clickListener)
                .setNegativeButton(negativeButtonId, clickListener)
                .setNeutralButton(neutralButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    public void showThreeOptionDialog(CharSequence titleContent, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // The title text is used as given; here args only format the message.
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setTitle(titleContent)
                .setMessage(messageId, args)
                .setPositiveButton(positiveButtonId, clickListener)
                .setNegativeButton(negativeButtonId, clickListener)
                .setNeutralButton(neutralButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Same as the three-option dialog, but the logo flag is passed to the builder first.
     */
    @Override
    public void showThreeOptionWithLogoDialog(Boolean logo, int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setLogo(logo)
                .setTitle(titleId, args)
                .setMessage(messageId, args)
                .setPositiveButton(positiveButtonId, clickListener)
                .setNegativeButton(negativeButtonId, clickListener)
                .setNeutralButton(neutralButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    public void showThreeOptionWithImageDialog(Boolean showLogo, int titleId, int messageId, Integer imageURI, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Adds the image resource id to the logo variant. BaseFragment calls this method directly
        // for its image confirmation.
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setLogo(showLogo)
                .setTitle(titleId, args)
                .setMessage(messageId, args)
                .setImage(imageURI)
                .setPositiveButton(positiveButtonId, clickListener)
                .setNegativeButton(negativeButtonId, clickListener)
                .setNeutralButton(neutralButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showConfirmationDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // A confirmation is the three-option dialog with 0 as the neutral button id, so both of
        // its buttons report to the same listener.
        showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }

    public void showConfirmationDialog(CharSequence titleContent, int messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Text-title counterpart of the confirmation above; args reach only the message.
        showThreeOptionDialog(titleContent, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }


    @Override
    public void showConfirmationWithLogoDialog(Boolean logo, int titleId, int messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Confirmation with logo, built as the logo three-option dialog with neutral id 0.
        showThreeOptionWithLogoDialog(logo, titleId, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }

    @Override
    public void showConfirmationWithImageDialog(Boolean showLogo, int titleId, int messageId, int image, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // The int image is boxed to the Integer that the image three-option method takes; the
        // neutral id is 0.
        showThreeOptionWithImageDialog(showLogo, titleId, messageId, image, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }


    @Override
    public void showTitleAlertDialog(int titleId, int positiveButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Only titleId and the positive button are set, and no message, so the dialog shows a
        // title and one button.
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setTitle(titleId)
                .setPositiveButton(positiveButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }
	
	/* Loading indicators */

    private ProgressDialog progressDialog;

    @Override
    public void showLoadingIndicator() {
        // Created on first use and kept, so repeated show and hide calls reuse one dialog instead
        // of building new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        // The null and isShowing checks let hide be called before any show, or twice, with no
        // effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private FullScreenProgressDialog fullScreenProgressDialog;

    @Override
    public void showFullScreenLoadingIndicator() {
        // Uses the same lazy single-instance pattern as the plain loading dialog but is kept
        // separately, so the two indicators are shown and hidden independently.
        if (fullScreenProgressDialog == null) {
            fullScreenProgressDialog = new FullScreenProgressDialog(this);
        }
        fullScreenProgressDialog.show();
    }

    @Override
    public void hideFullScreenLoadingIndicator() {
        if (fullScreenProgressDialog != null && fullScreenProgressDialog.isShowing()) {
            fullScreenProgressDialog.dismiss();
        }
    }

    /*
     * Receive API notification events while started
     */

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void showConfirmationDialog(int titleId, String message, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // The message string is shown unformatted; args apply only to the title.
        showThreeOptionDialog(titleId, message, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }

    @Override
    public void showThreeOptionDialog(int titleId, String message, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        GartetroAlertDialog dialog = new GartetroAlertDialog.Builder(this)
                .setTitle(titleId, args)
                .setMessage(message)
                .setPositiveButton(positiveButtonId, clickListener)
                .setNegativeButton(negativeButtonId, clickListener)
                .setNeutralButton(neutralButtonId, clickListener).create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent event) {
    }
}
