/*
 * Checks that Preferences' setters write into the app's default shared preferences and that its
 * getters read them back. It also checks that clear() empties both its own keys and a key stored
 * through CommonUtility, so the two must share one store.
 */
package com.fenvelor.kisanapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Preferences reads and writes the app's default shared preferences, through BaseApp.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void preferencesUseTheAppsDefaultStore() {
        SharedPreferences store = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Preferences.getIns().setDistrictName("Guntur");
        Preferences.getIns().setLoginAadhaarNo(AppTest.OFFICER);
        // The key is spelled distric_name. The assertion holds only if setDistrictName writes
        // under exactly that key.
        assertEquals("Guntur", store.getString("distric_name", ""));
        assertEquals(AppTest.OFFICER, Preferences.getIns().getLoginAadhhar());
        CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), "mandal", "Tenali");
        Preferences.getIns().clear();
        assertEquals("", Preferences.getIns().getDistrictName());
        // The test expects CommonUtility's global string to be gone after Preferences.clear() and
        // to read back as empty.
        assertEquals("", CommonUtility.getGlobalString(RuntimeEnvironment.getApplication(), "mandal"));
    }
}
