/*
 * Static string helpers: a null-or-empty test, an image placed over one word of a text, shape
 * checks for email, phone and URL strings, phone formatting, and a single upper-case initial.
 */
package com.gartetro.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.webkit.URLUtil;

public class StringUtil {
    public static boolean isNullOrEmpty(String string) {
        // The literal text "null" also counts as empty.
        return string == null || "".equals(string) || "null".equals(string);
    }

    public static SpannableStringBuilder spanStringWithImage(String source, String spanWord, Drawable image) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        ImageSpan imageSpan = new ImageSpan(image);

        // Only the first occurrence gets the image. spanWord must occur in source, because indexOf
        // returns -1 otherwise.
        int start = source.indexOf(spanWord);
        builder.setSpan(imageSpan, start, start + spanWord.length(), 0);

        return builder;
    }

    public static boolean isValidEmail(final String target) {
        return target != null && target.matches(".+@.+\\..+");
    }

    public static boolean isValidPhoneNumber(String target) {
        // Unlike the other validators this has no null check, so target must be non-null.
        return Patterns.PHONE.matcher(target).matches();
    }

    public static boolean isValidUrl(final String target) {
        return target != null && URLUtil.isValidUrl(target);
    }

    public static String formattedPhoneNumber(String phoneNumber, String countryCode) {
        // With no usable country code it uses the country of the system configuration's locale,
        // and a null number gives "".
        return phoneNumber == null ? "" : PhoneNumberUtils.formatNumber(phoneNumber, isNullOrEmpty(countryCode) ? Resources.getSystem().getConfiguration().locale.getCountry() : countryCode);
    }

    public static String getInitialsFromNameOrEmail(String string) {
        return string != null && string.length() > 0 ? String.valueOf(string.charAt(0)).toUpperCase() : "";
    }
}
