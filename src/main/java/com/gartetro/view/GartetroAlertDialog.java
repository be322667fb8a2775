/*
 * Builds a custom alert dialog fragment. Builder collects text, image, logo and button settings
 * into a Params object, and create() hands that object to a new GartetroAlertDialog. When the
 * fragment makes its Dialog, onCreateDialog inflates the gartetro_dialog layout and shows or hides
 * each part according to which Params fields were set. Every button click goes through one wrapper
 * that dismisses the fragment first and then calls the caller's DialogInterface listener with the
 * fragment itself and the standard button constant.
 */
package com.gartetro.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.squareup.picasso.Picasso;

/**
 * Implementation of a generic Gartetro Dialog.
 *
 */
public class GartetroAlertDialog extends DialogFragment implements DialogInterface {
    /**
     * Replaced by Builder.create(); a fragment made without the builder keeps this empty Params,
     * which hides the title, content, image, negative and neutral buttons.
     */
    private Params params = new Params();

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());

        // The title feature must be removed before setContentView, and the transparent window
        // background lets the layout's own background define the visible shape.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.gartetro_dialog);

        // Adjust logo
        if (params.showLogo != null) {
            ImageView logo = dialog.findViewById(R.id.custom_dialog_icon_image_view);

            // Logo handling runs only after setLogo was called; isCardLogo then swaps in the extra
            // badge drawable, and showLogo alone decides visibility.
            if (params.isCardLogo != null && params.isCardLogo) {
                Picasso.with(getContext()).load(R.drawable.icn_badge_extra).into(logo);
            }

            if (logo != null) {
                if (params.showLogo) {
                    logo.setVisibility(View.VISIBLE);
                } else {
                    logo.setVisibility(View.GONE);
                }
            }
        }

        ImageView image = dialog.findViewById(R.id.custom_dialog_content_image);

        // Adjust image
        if (image != null) {
            // imageId stays null unless setImage was called; a zero or negative id counts as no
            // image and hides the view.
            if (params.imageId != null && params.imageId > 0) {
                image.setImageDrawable(ContextCompat.getDrawable(getContext(), params.imageId));
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
        }

        TextView title = dialog.findViewById(R.id.custom_dialog_title_text);

        // Adjust title
        if (!StringUtil.isNullOrEmpty(params.titleText)) {
            // A string title from setTitle(int) wins over a span title when both are set; with
            // neither, the title view is hidden and takes no space.
            title.setText(params.titleText);
        } else if (params.titleTextSpan != null) {
            title.setText(params.titleTextSpan);
        } else {
            title.setVisibility(View.GONE);
        }

        TextView contentText = dialog.findViewById(R.id.custom_dialog_content_text);

        // Adjust content
        if (!StringUtil.isNullOrEmpty(params.contentText)) {
            contentText.setText(params.contentText);
        } else {
            contentText.setVisibility(View.GONE);
        }

        Button negativeButton = dialog.findViewById(R.id.custom_dialog_negative_button);

        // Adjust negative button
        if (params.negativeTextId != 0) {
            // A text id of 0 means the button was never configured, so it is hidden; -2 and -3 are
            // DialogInterface.BUTTON_NEGATIVE and BUTTON_NEUTRAL.
            negativeButton.setText(params.negativeTextId);
            negativeButton.setOnClickListener(buildDefaultClickListener(params.negativeOnClickListener, -2));
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        Button neutralButton = dialog.findViewById(R.id.custom_dialog_neutral_button);

        // Adjust neutral button
        if (params.neutralTextId != 0) {
            neutralButton.setText(params.neutralTextId);
            neutralButton.setOnClickListener(buildDefaultClickListener(params.neutralOnClickListener, -3));
        } else {
            neutralButton.setVisibility(View.GONE);
        }

        Button positiveButton = dialog.findViewById(R.id.custom_dialog_positive_button);

        // Adjust positive button
        if (params.positiveTextId != 0) {
            // Unlike the other two, the positive button is always shown and wired; with a text id
            // of 0 it keeps the layout's text, and -1 is DialogInterface.BUTTON_POSITIVE.
            positiveButton.setText(params.positiveTextId);
        }

        positiveButton.setOnClickListener(buildDefaultClickListener(params.positiveOnClickListener, -1));

        return dialog;
    }

    /**
     * Every button closes the dialog before the listener runs; a null listener leaves a button
     * that only dismisses. The listener receives this fragment as its DialogInterface plus the
     * given button constant.
     */
    private View.OnClickListener buildDefaultClickListener(final DialogInterface.OnClickListener listener, final int which) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if (listener != null) {
                    listener.onClick(GartetroAlertDialog.this, which);
                }
            }
        };
    }

    /**
     * Meets DialogInterface by sending cancellation to the fragment's own onCancel, with the
     * fragment as the interface.
     */
    @Override
    public void cancel() {
        onCancel(this);
    }

    /**
     * Boxed fields stay null until their setter runs, which lets onCreateDialog tell unset from
     * false or zero; the int text ids use 0 for unset.
     */
    private static class Params {
        private String titleText;
        private CharSequence titleTextSpan;
        private String contentText;
        private Boolean showLogo;
        private Boolean isCardLogo;
        private Integer imageId;
        private int positiveTextId;
        private int neutralTextId;
        private int negativeTextId;
        private DialogInterface.OnClickListener positiveOnClickListener;
        private DialogInterface.OnClickListener neutralOnClickListener;
        private DialogInterface.OnClickListener negativeOnClickListener;
    }

    public static class Builder {
        private final Context context;
        private Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLogo(boolean showLogo) {
            this.params.showLogo = showLogo;
            return this;
        }

        public Builder setIsCardLogo(boolean isCardLogo) {
            this.params.isCardLogo = isCardLogo;
            return this;
        }

        public Builder setImage(int imageId) {
            this.params.imageId = imageId;
            return this;
        }

        /**
         * A zero id leaves any earlier title in place; otherwise the string is formatted with
         * args.
         */
        public Builder setTitle(int titleTextId, Object... args) {
            if (titleTextId != 0) {
                this.params.titleText = context.getString(titleTextId, args);
            }

            return this;
        }

        public Builder setTitle(CharSequence titleSpan) {
            if (titleSpan != null) {
                this.params.titleTextSpan = titleSpan;
            }

            return this;
        }

        public Builder setMessage(int contentId, Object... args) {
            if (contentId != 0) {
                this.params.contentText = context.getString(contentId, args);
            }

            return this;
        }

        public Builder setMessage(String content, Object... args) {
            this.params.contentText = content;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonTextId, final DialogInterface.OnClickListener onClickListener) {
            this.params.positiveTextId = positiveButtonTextId;
            this.params.positiveOnClickListener = onClickListener;
            return this;
        }

        public Builder setNeutralButton(int neutralButtonTextId, final DialogInterface.OnClickListener onClickListener) {
            this.params.neutralTextId = neutralButtonTextId;
            this.params.neutralOnClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonTextId, final DialogInterface.OnClickListener onClickListener) {
            this.params.negativeTextId = negativeButtonTextId;
            this.params.negativeOnClickListener = onClickListener;
            return this;
        }

        /**
         * The dialog gets this builder's Params object itself, so setter calls on the builder
         * after create() still change that dialog.
         */
        public GartetroAlertDialog create() {
            GartetroAlertDialog dialog = new GartetroAlertDialog();

            dialog.params = this.params;

            return dialog;
        }
    }
}
