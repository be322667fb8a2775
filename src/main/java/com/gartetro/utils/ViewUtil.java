/*
 * Drawable tinting helpers, plus a launcher that opens this app's own page in the store through a
 * market: URI and reports whether any activity could handle it.
 */
package com.gartetro.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ViewUtil {

    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTint(icon, color);
        // SRC_IN keeps the icon's alpha shape and fills it with the tint colour.
        DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
        return icon;
    }

    public static Drawable setDrawableColor(Context context, Integer colorId, Integer drawableId) {
        // Here colorId is a colour resource that is looked up, while getTintedDrawable takes the
        // colour value itself. Both ids are boxed, so a null would fail when unboxed.
        int color = ContextCompat.getColor(context, colorId);
        Drawable dr = AppCompatResources.getDrawable(context, drawableId);
        Drawable wrapDrawable = DrawableCompat.wrap(dr).mutate();
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    /** Returns false when no app on this device can open the store page. */
    public static boolean openAppStoreRatingIntent(Activity activity, int requestCode) {
        // Built from this app's own package name, so the store opens the listing for whichever app
        // runs this code.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);
        try {
            // Any result comes back to the activity's onActivityResult tagged with requestCode.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
