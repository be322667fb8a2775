/*
 * Reads a bundled asset into a UTF-8 string. It sizes one buffer from available(), fills it with a
 * single read, and turns read failures into unchecked exceptions.
 */
package com.gartetro.utils;

import com.gartetro.app.AppController;

import java.io.IOException;
import java.io.InputStream;

/**
 * Generic function for reading text from an asset
 */

public class AssetReader {


    public static String getStringFromAsset(String assetPath) {
        try {
            InputStream is = AppController.getInstance().getAssets().open(assetPath);
            int size = is.available();
            byte[] buffer = new byte[size];
            // For an empty asset the buffer has length 0, so read returns 0 and the method yields
            // an empty string; only -1, meaning end of stream, gives null.
            int bytesReadCount = is.read(buffer);
            is.close();

            if (bytesReadCount >= 0) {
                String assetString = new String(buffer, "UTF-8");
                return assetString;
            } else {
                return null;
            }
        } catch (IOException e) {
            // Wrapping in RuntimeException spares callers such as the lazy script loaders a
            // checked exception, but a missing asset then propagates up unless the caller catches
            // it.
            throw new RuntimeException("Error reading file in AssetReader", e);
        }
    }

}
