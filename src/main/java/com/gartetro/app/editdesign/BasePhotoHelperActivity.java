/*
 * Bridges the photo picker library to a presenter. showPhotoPicker launches the pick intent under
 * a private request code. onActivityResult copies an accepted result to a file and passes it to
 * the presenter from getPhotoPresenter, showing an alert if the copy throws.
 */
package com.gartetro.app.editdesign;

import android.content.Intent;
import android.util.Log;

import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenterActivity;

import java.io.IOException;

import io.intrepid.photohelper.PhotoContract;
import io.intrepid.photohelper.PhotoPicker;

/**
 * Base of the screens that let the user pick a photo: showPhotoPicker opens the picker, and the
 * picked image goes to getPhotoPresenter as a file.
 */
public abstract class BasePhotoHelperActivity extends BasePresenterActivity implements PhotoContract.View {

    /**
     * Matched in onActivityResult to tell the picker's result apart from other results.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 4242;

    @SuppressWarnings("rawtypes")
    public abstract PhotoContract.Presenter getPhotoPresenter();

    @Override
    public void showPhotoPicker() {
        startActivityForResult(PhotoPicker.buildPickIntent(), PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, are ignored once the superclass
        // has seen them.
        if (requestCode != PICK_PHOTO_REQUEST_CODE || resultCode != RESULT_OK) {
            return;
        }
        try {
            getPhotoPresenter().onPhotoSelected(PhotoPicker.copyResultToFile(this, data));
        } catch (IOException e) {
            Log.e("BasePhotoHelperActivity", "Cannot read the picked photo", e);
            showAlertDialog(R.string.sorry_alert_title, R.string.load_image_alert_message, R.string.ok, null);
        }
    }
}
