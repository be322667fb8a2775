/*
 * Null-tolerant getters for org.json objects. Each checks has(key) first, so a missing key returns
 * the fallback silently, while a present value of the wrong type prints a stack trace and returns
 * the same fallback. The object and Integer getters fall back to null, getDouble to 0 and
 * getBoolean to false. parent itself must not be null, since has is called on it directly.
 */
package com.gartetro.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectUtil {
    public static String getString(String key, JSONObject parent) {
        // Only present keys reach the getter, so stack traces come from type mismatches, not from
        // absent keys.
        if (parent.has(key)) {
            try {
                return parent.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A null result means the key is absent or its value is not convertible; unboxing it into an
     * int throws NullPointerException.
     */
    public static Integer getInt(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                return parent.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A result of 0 may be a stored 0, a missing key or a bad value.
     */
    public static double getDouble(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                return parent.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public static boolean getBoolean(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                return parent.getBoolean(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static JSONObject getJSONObject(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                return parent.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static JSONArray getJSONArray(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                return parent.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Object getObject(String key, JSONObject parent) {
        if (parent.has(key)) {
            try {
                // A key holding JSON null counts as present, so this returns the JSONObject.NULL
                // sentinel rather than Java null.
                return parent.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
