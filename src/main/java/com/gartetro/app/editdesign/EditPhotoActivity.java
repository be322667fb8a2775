/*
 * Hosts the photo crop screen. buildIntent packs the photo, crop rect and slot, and onCreate reads
 * them, builds an EditPhotoPresenter and wires the cancel, choose and done buttons to it. The
 * presenter calls initImageView to load the image with the slot's aspect ratio. It finishes
 * through finishAndPassImage or clearPhotoAndExit, which return the slot and a result code to the
 * caller.
 */
package com.gartetro.app.editdesign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.view.PicassoCropImageView;
import com.squareup.picasso.Picasso;

import io.intrepid.photohelper.PhotoContract;

public class EditPhotoActivity extends com.gartetro.app.editdesign.BasePhotoHelperActivity implements EditPhotoPresenter.View {

    public static final String PHOTO_KEY = "photoKey";
    public static final String MEDIA_POSITION_KEY = "positionKey";
    public static final String CROP_KEY = "cropKey";

    /**
     * Custom result codes are used instead of the standard OK result, so the caller can tell a
     * cropped photo from a cleared slot.
     */
    public static final int EDIT_PHOTO_REQUEST = 111;
    public static final int EDIT_PHOTO_RESULT_URI = 112;
    public static final int EDIT_PHOTO_CLEAR = 113;

    private PicassoCropImageView cropImageView;
    private EditPhotoPresenter editPhotoPresenter;

    public static Intent buildIntent(Context context, PBPhoto photo, BridgeRect cropRect, BridgeMediaPosition position) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(PHOTO_KEY, photo);
        intent.putExtra(CROP_KEY, cropRect);
        intent.putExtra(MEDIA_POSITION_KEY, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);

        // The presenter is built only when this instance has none; a recreated activity builds a
        // fresh one from the intent extras.
        if (editPhotoPresenter == null) {
            Bundle extras = getIntent().getExtras();
            PBPhoto photo = (PBPhoto) extras.getSerializable(PHOTO_KEY);
            BridgeRect cropRect = (BridgeRect) extras.getSerializable(CROP_KEY);

            // The photo and crop rect are required, and a missing one throws; the media position
            // may be null and is passed through.
            if (photo == null || cropRect == null) {
                throw new RuntimeException("EditPhotoActivity must be started with a photo URI and crop rectangle!");
            }
            BridgeMediaPosition mediaPosition = (BridgeMediaPosition) extras.getSerializable(MEDIA_POSITION_KEY);

            editPhotoPresenter = new EditPhotoPresenter(PBAPI.getInstance(), mediaPosition, photo, cropRect);
        }

        this.cropImageView = (PicassoCropImageView) findViewById(R.id.crop_image_view);
        cropImageView.setLoadListener(editPhotoPresenter);

        findViewById(R.id.edit_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhotoPresenter.onCancelClicked();
            }
        });

        findViewById(R.id.edit_photo_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhotoPresenter.onReChooseClicked();
            }
        });

        findViewById(R.id.edit_photo_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhotoPresenter.onDoneClicked();
            }
        });

        editPhotoPresenter.initWithView(this);
    }

    @Override
    public PhotoContract.Presenter getPhotoPresenter() {
        return editPhotoPresenter;
    }

    @Override
    public void initImageView(String urlString, BridgeRect cropRect, PicassoCropImageView.LoadListener listener) {
        cropImageView.setLoadListener(editPhotoPresenter);
        // The crop rect's width and height are truncated to ints for the aspect ratio, so 200.7 by
        // 100.2 becomes 200:100.
        cropImageView.setAspectRatio((int) cropRect.getWidth(), (int) cropRect.getHeight());
        Picasso.with(this)
                .load(urlString)
                .into(cropImageView);
    }

    @Override
    public Rect getCroppedRect() {
        return cropImageView.getCropRect();
    }

    @Override
    public void finishAndPassImage(BridgeMediaPosition position, PBPhoto photo, BridgeRect rect) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EditPhotoActivity.PHOTO_KEY, photo);
        resultIntent.putExtra(EditPhotoActivity.CROP_KEY, rect);
        finishWithPosition(EDIT_PHOTO_RESULT_URI, position, resultIntent);
    }

    @Override
    public void clearPhotoAndExit(BridgeMediaPosition position) {
        finishWithPosition(EDIT_PHOTO_CLEAR, position, new Intent());
    }

    /**
     * Every result carries the slot so the caller knows which photo to change; the result is set
     * before finishing.
     */
    private void finishWithPosition(int resultCode, BridgeMediaPosition position, Intent returnIntent) {
        returnIntent.putExtra(MEDIA_POSITION_KEY, position);
        setResult(resultCode, returnIntent);
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return editPhotoPresenter;
    }
}
