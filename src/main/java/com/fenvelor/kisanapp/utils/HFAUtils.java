/*
 * Small static helpers: a toast that forwards to Helper.showToast, a connectivity check, and
 * hiding the soft keyboard.
 */
package com.fenvelor.kisanapp.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HFAUtils {

    public static void showToast(Context context, String message) {
        Helper.showToast(context, message);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network counts as offline, so getFarmerList shows its toast instead of sending
        // a request.
        return network != null && network.isConnected();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
