package com.gartetro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * View to best fill the content of the imported file. It holds the cropper's CropImageView (a
 * final class) filling it, and passes the calls its users make on to it. The inner view gets no
 * attributes, so it takes no copy of this view's id.
 */
public class PicassoCropImageView extends FrameLayout implements Target {
    private final CropImageView cropImageView;
    /**
     * Optional. Every callback checks for null, so loads still show the image without a listener.
     */
    private LoadListener loadListener;

    public PicassoCropImageView(Context context) {
        this(context, null);
    }

    public PicassoCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new CropImageView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    public Rect getCropRect() {
        return cropImageView.getCropRect();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        cropImageView.setImageBitmap(bitmap);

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
