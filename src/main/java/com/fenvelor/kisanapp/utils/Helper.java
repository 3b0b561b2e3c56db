/*
 * Shared UI helpers: long toasts, a one-button alert, a local timestamp string, a blocking
 * progress dialog kept in the static progress field, and stamping two lines of text onto a photo.
 */
package com.fenvelor.kisanapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Helper {

    /**
     * Shown while a photo is processed; SubmitDetailsActivity dismisses it when the thumbnails are
     * drawn.
     */
    public static ProgressDialog progress;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void AlertBox(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static String getTimeStamp() {
        // Uses the device clock in the default time zone; Locale.ENGLISH keeps the digits ASCII
        // whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static void showProgressDialog(Context context) {
        // Each call replaces the static field, so only the latest dialog can be dismissed through
        // it.
        progress = new ProgressDialog(context);
        progress.setMessage("Please wait...");
        // Not cancelable, so the back key does not close it and code must dismiss it.
        progress.setCancelable(false);
        progress.show();
    }

    /**
     * Writes the two lines (latitude, longitude) at the photo's bottom left, white on a dark band.
     */
    public static Bitmap processingBitmap(Bitmap source, String firstLine, String secondLine) {
        // Drawing happens on a mutable ARGB_8888 copy, and the source bitmap stays unchanged.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An 800-pixel-wide photo gets 40-pixel text; the floor of 12 applies below 240 pixels
        // wide.
        float textSize = Math.max(12, bitmap.getWidth() / 20f);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        // The band covers the bottom 2.6 text sizes, which is 104 pixels for 40-pixel text.
        canvas.drawRect(0, bitmap.getHeight() - 2.6f * textSize, bitmap.getWidth(), bitmap.getHeight(), paint);
        paint.setColor(Color.WHITE);
        // Baselines 1.4 and 0.3 text sizes above the bottom (56 and 12 pixels at size 40) put both
        // lines inside the band.
        canvas.drawText(firstLine, textSize / 2, bitmap.getHeight() - 1.4f * textSize, paint);
        canvas.drawText(secondLine, textSize / 2, bitmap.getHeight() - 0.3f * textSize, paint);
        return bitmap;
    }
}
