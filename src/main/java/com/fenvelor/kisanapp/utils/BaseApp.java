package com.fenvelor.kisanapp.utils;

import android.app.Application;

/**
 * The app's Application, registered in the manifest. Preferences reads its store through get().
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp get() {
        return instance;
    }
}
