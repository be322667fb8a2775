package com.gartetro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.canhub.cropper.CropImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * View to best fill the content of the imported file.
 */
public class PicassoCropImageView extends CropImageView implements Target {
    /**
     * Optional. Every callback checks for null, so loads still show the image without a listener.
     */
    private LoadListener loadListener;

    public PicassoCropImageView(Context context) {
        super(context);
    }

    public PicassoCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setImageBitmap(bitmap);

        if (loadListener != null) {
            // The size is reported only after the bitmap is already on the view, and it is the
            // loaded bitmap's own size.
            loadListener.onLoadBitmapDimens(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if (loadListener != null) {
            loadListener.onImageLoadError();
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        if (loadListener != null) {
            loadListener.onImageLoadStart();
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Picasso calls onImageLoadStart first, then one of the other two.
     */
    public interface LoadListener {

        void onImageLoadStart();

        void onLoadBitmapDimens(int width, int height);

        void onImageLoadError();
    }
}
