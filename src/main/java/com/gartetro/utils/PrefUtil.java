/*
 * Stores a list of strings under one SharedPreferences key as its bracketed Arrays.toString text,
 * and parses that text back into a list, so both methods depend on the same "[a, b]" layout.
 */
package com.gartetro.utils;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrefUtil {
    private static final String ARRAY_STRING_DELIMITER = ", ";
    private static final String EMPTY_ARRAY_STRING = "[]";

    public static void putStringList(SharedPreferences.Editor editor, String key, List<String> list) {
        editor.putString(key, Arrays.toString(list.toArray()));
    }

    public static List<String> getStringList(SharedPreferences preferences, String key) {
        // A missing key falls back to "[]", so an absent key and a stored empty list both give a
        // new empty list.
        String arrayString = preferences.getString(key, EMPTY_ARRAY_STRING);
        if (arrayString.equals(EMPTY_ARRAY_STRING)) {
            return new ArrayList<>();
        }
        // For "[a, b]" this leaves "a, b", which the split below turns into "a" and "b".
        arrayString = arrayString.substring(1, arrayString.length() - 1); //remove starting [ and ending ]
        String[] elements = arrayString.split(ARRAY_STRING_DELIMITER);
        // Copied into an ArrayList because Arrays.asList is fixed-size, so the returned list can
        // grow or shrink.
        return new ArrayList<>(Arrays.asList(elements));
    }
}
