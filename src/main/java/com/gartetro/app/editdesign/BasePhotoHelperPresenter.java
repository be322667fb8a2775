/*
 * Turns a picked photo file into an upload. onPhotoSelected reads the whole file into memory and
 * asks PBAPI to create a user photo. onMessageEvent then waits for that request's succeeded or
 * failed notification, hides the loading indicator, and either passes the resulting PBPhoto to the
 * subclass or shows an alert. A read failure shows the same alert without calling the API.
 */
package com.gartetro.app.editdesign;

import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.intrepid.photohelper.PhotoContract;

/**
 * Base of the presenters whose screens let the user pick a photo: the picked file is uploaded as
 * a user photo, and the uploaded photo is handed to onOriginalPhotoUploaded.
 */
@SuppressWarnings("rawtypes")
public abstract class BasePhotoHelperPresenter<V extends BasePhotoHelperPresenter.View> extends BasePresenter<V> implements PhotoContract.Presenter {

    protected final PBAPI pbapi;

    public BasePhotoHelperPresenter(PBAPI pbapi) {
        this.pbapi = pbapi;
    }

    public interface View extends BasePresenter.View, PhotoContract.View {
    }

    protected abstract void onOriginalPhotoUploaded(PBPhoto photo);

    @Override
    public void onPhotoSelected(File photoFile) {
        byte[] bytes;
        // try-with-resources closes the stream on both the success and failure paths, and the
        // 8192-byte buffer is copied until read returns -1 at end of file.
        try (InputStream in = new FileInputStream(photoFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            Log.e(logTag(), "Cannot read the picked photo", e);
            onPhotoUploadFailed();
            return;
        }
        // Hidden by the succeeded or failed event below.
        showLoadingIndicator();
        pbapi.createUserPhoto(bytes);
    }

    @Override
    public void onMessageEvent(PBAPINotificationEvent event) {
        if ("com.pb_create_user_photo_succeeded".equals(event.notificationType)) {
            hideLoadingIndicator();
            // The cast assumes the succeeded notification carries a PBPhoto.
            onOriginalPhotoUploaded((PBPhoto) event.notificationObject);
        } else if ("com.pb_create_user_photo_failed".equals(event.notificationType)) {
            hideLoadingIndicator();
            onPhotoUploadFailed();
        }
    }

    private void onPhotoUploadFailed() {
        // With no view attached, the failure passes without an alert.
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.load_image_alert_message, R.string.ok, null);
        }
    }
}
