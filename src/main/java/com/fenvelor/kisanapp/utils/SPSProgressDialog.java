/*
 * Shows a single non-cancelable progress dialog app-wide and dismisses it again. The dialog is
 * held in a static field. Each show call first dismisses any dialog already open, so repeated
 * calls replace the dialog instead of stacking them. The Activity overload catches and logs any
 * exception raised while showing. The Context overload lets such exceptions propagate to the
 * caller.
 */
package com.fenvelor.kisanapp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

public class SPSProgressDialog {

    /**
     * At most one dialog at a time; it keeps a reference to its context until dismissed.
     */
    private static SPSProgressView mProgressDialog;
    final static String TAG = "SPSPDialog";

    public static void showProgressDialog(Activity mActivity) {
        dismissProgressDialog();

        try {
            mProgressDialog = new SPSProgressView(mActivity);
            mProgressDialog.setCancelable(false);
            // Clearing the dim flag leaves the screen behind the spinner undarkened.
            mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mProgressDialog.show();
        } catch (Exception e) {
            // WindowManager$BadTokenException will be caught and the app would
            // not
            // display the 'Force Close' message
            Log.e(TAG, e.getClass().getName());
        }
    }

    /**
     * Has no try block, so a failure in show() reaches the caller, unlike the Activity overload.
     */
    public static void showProgressDialog(Context mActivity) {
        dismissProgressDialog();

        mProgressDialog = new SPSProgressView(mActivity);
        mProgressDialog.setCancelable(false);
        mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mProgressDialog.show();

    }


    /**
     * Safe to call repeatedly: with no dialog open it does nothing. The field is reset only if
     * dismiss() returns normally.
     */
    public static void dismissProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getName());
        }
    }

}
