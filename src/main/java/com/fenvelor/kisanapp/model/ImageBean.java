package com.fenvelor.kisanapp.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A stamped photo: its thumbnail bitmap, where it came from, and the Base64 JPEG that is submitted.
 */
public class ImageBean {
    private Bitmap bitmap;
    private Uri imageUri;
    private String basephoto;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getBasephoto() {
        return basephoto;
    }

    public void setBasephoto(String basephoto) {
        this.basephoto = basephoto;
    }
}
