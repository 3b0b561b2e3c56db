package com.fenvelor.kisanapp.utils;

import android.net.Uri;

public class Constants {

    /**
     * Where the camera writes the photo; set by CommonUtility.captureImage.
     */
    static Uri imageUri;

    public static Uri getImageUri() {
        return imageUri;
    }
}
