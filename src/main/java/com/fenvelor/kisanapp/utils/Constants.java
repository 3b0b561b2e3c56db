package com.fenvelor.kisanapp.utils;

import android.net.Uri;

public class Constants {

    /**
     * How often a server call that timed out is sent again before the screen gives up.
     */
    public static final int TIMEOUT_RETRIES = 2;

    /**
     * Where the camera writes the photo; set by CommonUtility.captureImage.
     */
    static Uri imageUri;

    public static Uri getImageUri() {
        return imageUri;
    }
}
