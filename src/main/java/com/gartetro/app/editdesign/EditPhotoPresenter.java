/*
 * Drives the photo crop screen: it asks the view to load the photo's image into a crop view with
 * the starting crop, and acts as that view's load listener. The load callbacks switch the loading
 * indicator on and off and record the bitmap's size. onDoneClicked needs that size to turn the
 * view's pixel crop rectangle into proportions. Cancel and re-choose hand control back to the
 * view. When the base class reports an uploaded original photo, the image view is reloaded with
 * the new URL.
 */
package com.gartetro.app.editdesign;

import android.graphics.Rect;

import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.mobile.R;
import com.gartetro.view.PicassoCropImageView;

class EditPhotoPresenter
    extends BasePhotoHelperPresenter<EditPhotoPresenter.View>
    implements PicassoCropImageView.LoadListener {

  private final BridgeMediaPosition mediaPosition;
  private final BridgeRect cropRect;
  private PBPhoto originalPhoto;
  /**
   * Set only by onLoadBitmapDimens and null until then, which is why onDoneClicked checks it
   * first.
   */
  private BitmapDimens bitmapDimens;

  EditPhotoPresenter(PBAPI pbapi, BridgeMediaPosition mediaPosition, PBPhoto originalPhoto, BridgeRect cropRect) {
    super(pbapi);
    this.mediaPosition = mediaPosition;
    this.originalPhoto = originalPhoto;
    this.cropRect = cropRect;
  }

  @Override
  public void initWithView(View view) {
    super.initWithView(view);

    view.initImageView(originalPhoto.imageUrl, cropRect, this);
  }

  void onCancelClicked() {
    view.clearPhotoAndExit(mediaPosition);
  }

  void onReChooseClicked() {
    view.showPhotoPicker();
  }

  void onDoneClicked() {
    // Without the bitmap size the proportions cannot be computed, so Done does nothing until a
    // load has reported its dimensions.
    if (bitmapDimens == null) {
      return;
    }

    Rect croppedRect = view.getCroppedRect();

    // The crop rect is passed on as proportions of the loaded bitmap's dimensions.
    float cropProportionWidth = ((float) croppedRect.width() / (float) bitmapDimens.width);
    // Example: a cropped rect with left 100, top 50, width 400 and height 300 on an 800x600 bitmap
    // gives x 0.125, y about 0.083, width 0.5 and height 0.5.
    float cropProportionHeight = ((float) croppedRect.height() / (float) bitmapDimens.height);
    float xOffset = ((float) croppedRect.left / (float) bitmapDimens.width);
    float yOffset = ((float) croppedRect.top / (float) bitmapDimens.height);

    view.finishAndPassImage(mediaPosition, originalPhoto, new BridgeRect(xOffset, yOffset, cropProportionWidth, cropProportionHeight));
  }

  @Override
  protected void onOriginalPhotoUploaded(PBPhoto originalPhoto) {
    // The view is reloaded before the field is replaced, and later Done taps pass this uploaded
    // photo rather than the one given to the constructor.
    view.initImageView(originalPhoto.imageUrl, cropRect, this);
    this.originalPhoto = originalPhoto;
  }

  @Override
  public void onImageLoadStart() {
    showLoadingIndicator();
  }

  @Override
  public void onLoadBitmapDimens(int width, int height) {
    bitmapDimens = new BitmapDimens(width, height);
    // Receiving the size ends the loading state begun in onImageLoadStart.
    hideLoadingIndicator();
  }

  @Override
  public void onImageLoadError() {
    hideLoadingIndicator();
    // The indicator is hidden even when no view is attached; only the alert needs the view.
    if (view != null) {
      view.showAlertDialog(R.string.sorry_alert_title, R.string.load_image_alert_message, R.string.ok, null);
    }
  }

  private class BitmapDimens {
    int width;
    int height;

    BitmapDimens(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  public interface View extends BasePhotoHelperPresenter.View {
    void initImageView(String imageUrl, BridgeRect initialCropRect, PicassoCropImageView.LoadListener loadListener);

    Rect getCroppedRect();

    void clearPhotoAndExit(BridgeMediaPosition mediaPosition);

    void finishAndPassImage(BridgeMediaPosition mediaPosition, PBPhoto originalPhoto, BridgeRect cropRect);
  }
}
