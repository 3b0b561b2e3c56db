/*
 * Static helpers shared by the screens: string values in the default shared preferences, a length
 * cap on an EditText, trimming a decimal tail from numbers, shrinking photos, and starting the
 * camera or gallery for a result. captureImage stores the new photo's Uri in Constants before the
 * camera starts, so the caller's result handler finds it through Constants.getImageUri().
 */
package com.fenvelor.kisanapp.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.widget.EditText;

public class CommonUtility {

    /**
     * Longest side, in pixels, of a photo after scaleBitmap.
     */
    private static final int MAX_IMAGE_SIDE = 800;

    /**
     * Values live in the app's default shared preferences, the store Preferences uses.
     */
    public static void setGlobalString(Context context, String key, String value) {
        // commit writes synchronously, so the value is stored by the time this returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getGlobalString(Context context, String key) {
        // A key that was never set reads as an empty string, not null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void clear(Context context) {
        // Removes every key, including the district, mandal and village names and codes that
        // MainActivity reads.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    public static void setMaxLength(EditText editText, int length) {
        // Replaces any filters already on the field rather than adding to them.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * A number sent as "9876543210.0" becomes "9876543210"; null becomes "".
     */
    public static String trimDecimal(String value) {
        if (value == null) {
            return "";
        }
        int dot = value.indexOf('.');
        // Cuts at the first dot, so "12.5.1" becomes "12".
        return dot < 0 ? value : value.substring(0, dot);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 4000x3000 photo gives a scale of 800/4000 = 0.2 and becomes 800x600; a 640x480 photo
        // gives 1.25 and is returned unchanged.
        float scale = (float) MAX_IMAGE_SIDE / Math.max(width, height);
        if (scale >= 1) {
            return bitmap;
        }
        // The true flag filters while scaling, which gives smoother results.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /**
     * Opens the camera, writing into a new media store entry that Constants.getImageUri() returns.
     */
    public static void captureImage(Activity activity, int requestCode) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        // Each capture overwrites this shared Uri, so only the latest capture's entry is known.
        Constants.imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Constants.imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openGallery(Activity activity, int requestCode) {
        // The picked image's Uri comes back as the data of the result Intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
