/*
 * Wraps org.json array getters so a bad index or an unconvertible value never throws: the stack
 * trace is printed and a fallback value is returned instead.
 */
package com.gartetro.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONArrayUtil {
    public static String getString(int index, JSONArray parent) {
        try {
            // The index must be in 0 to length minus one. Outside that range, or for a value that
            // cannot be read as the requested type, the call falls through to the fallback.
            return parent.getString(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null on failure, so unboxing the result to int would throw NullPointerException.
     */
    public static Integer getInt(int index, JSONArray parent) {
        try {
            return parent.getInt(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The fallback 0 here, like false in getBoolean, cannot be told apart from a real stored 0 or
     * false.
     */
    public static double getDouble(int index, JSONArray parent) {
        try {
            return parent.getDouble(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static boolean getBoolean(int index, JSONArray parent) {
        try {
            return parent.getBoolean(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static JSONObject getJSONObject(int index, JSONArray parent) {
        try {
            return parent.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static JSONArray getJSONArray(int index, JSONArray parent) {
        try {
            return parent.getJSONArray(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object getObject(int index, JSONArray parent) {
        try {
            return parent.get(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
