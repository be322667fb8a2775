/*
 * Turns an image at a content or file URI into JPEG bytes at quality 70 on the 0 to 100 scale,
 * decoding it with BitmapFactory and re-encoding it into memory.
 */
package com.gartetro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private static final String TAG = "FileUtil";

    private static final int DEFAULT_COMPRESSION_LEVEL = 70;

    public static byte[] getJpegBytesForFile(Context context, String fileUriString) {
        Uri fileUri = Uri.parse(fileUriString);
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try (InputStream fileStream = context.getContentResolver().openInputStream(fileUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(fileStream);
            // An undecodable stream leaves the output empty, as does an IOException on open or
            // read, so callers get a zero-length array rather than null on failure.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_COMPRESSION_LEVEL, bao);
            }
        } catch (IOException e) {
            Log.e(TAG, "IOException reading image", e);
        }
        return bao.toByteArray();
    }
}
