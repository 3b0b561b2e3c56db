package com.fenvelor.kisanapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvelor.kisanapp.activity.MainActivity;
import com.fenvelor.kisanapp.activity.SubmitDetailsActivity;

import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.webservice.RestAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import kisanserver.KisanServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the replacement server from stubs/ on a free port of 127.0.0.1, with
 * the app's base URL setting pointed at it, started once for the run (its submissions add up, so
 * each test submits other farmers), and ways to wait for the app and to act as its user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Geocoder.class)
public abstract class AppTest {

    /**
     * The geocoder: every place it is asked for lies in the state a test sets; with none set it
     * fails as it does without a network backend.
     */
    @Implements(android.location.Geocoder.class)
    public static class Geocoder {
        public static String state = "Andhra Pradesh";

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (state == null) {
                throw new IOException("no geocoder backend");
            }
            Address address = new Address(Locale.ENGLISH);
            address.setAdminArea(state);
            address.setAddressLine(0, "Angalakuduru, " + state);
            return Collections.singletonList(address);
        }
    }

    public static final String OFFICER = "726018159082";
    protected static KisanServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new KisanServer(0, "stubs/data.json");
            System.setProperty(RestAdapter.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        }
        Geocoder.state = "Andhra Pradesh";
        // ButterKnife ignores clicks until a runnable that a test's end may have dropped runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds, for at
     * most 10 s.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("waited in vain", condition.call());
    }

    /**
     * Waits until the progress dialog of the app's latest server call has closed.
     */
    protected static void waitForServer() throws Exception {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for a toast with this text.
     */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(toast()));
    }

    protected static Intent nextActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * The farmer list as the officer of the data file opens it for Angalakuduru, with the given
     * radio button checked and its list loaded.
     */
    protected static MainActivity farmerList(int radioButton) throws Exception {
        loggedInWithVillage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(radioButton)).setChecked(true);
        ListView list = main.findViewById(R.id.ll_kisanDetails);
        waitForServer();
        waitFor(() -> text(main, R.id.tv_total).equals("Total: " + list.getCount()));
        return main;
    }

    /**
     * Taps the farmer of this name on the list and opens the screen the list starts for them, with
     * the device's permissions granted and a location fix in the test's state.
     */
    protected static SubmitDetailsActivity openFarmer(MainActivity main, String name) throws Exception {
        SubmitDetailsActivity details = Robolectric.buildActivity(SubmitDetailsActivity.class, farmerIntent(main, name)).setup().get();
        locate(details);
        return details;
    }

    /**
     * Taps the farmer of this name on the list and grants the device's permissions; the intent of
     * the screen the list starts.
     */
    protected static Intent farmerIntent(MainActivity main, String name) {
        ListView list = main.findViewById(R.id.ll_kisanDetails);
        for (int position = 0; position < list.getCount(); position++) {
            if (list.getItemAtPosition(position).toString().equals(name)) {
                shadowOf(list).performItemClick(position);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return nextActivity(main);
    }

    /**
     * A GPS fix at Angalakuduru, placed by the geocoder in Geocoder.state.
     */
    protected static void locate(SubmitDetailsActivity details) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.2543);
        fix.setLongitude(80.6451);
        shadowOf((LocationManager) details.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /**
     * Taps the photo button and picks "Capture Photo" (0) or "Gallery Images" (1); the camera or
     * gallery answers with a small picture.
     */
    protected static void addPhoto(SubmitDetailsActivity details, int source) throws Exception {
        LinearLayout thumbnails = details.findViewById(R.id.capturedImagesll);
        int before = thumbnails.getChildCount();
        click(details.findViewById(R.id.ivCapture));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        Uri picture = source == 0 ? (Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.parse("content://media/external/images/media/7");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(details.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> thumbnails.getChildCount() == before + 1);
    }

    /**
     * Enters the IFSC, lets its look-up answer, then enters the account number twice.
     */
    protected static void enterBank(SubmitDetailsActivity details, String ifsc, String account) throws Exception {
        EditText ifscField = details.findViewById(R.id.etIFSC);
        ifscField.setText(ifsc);
        ifscField.getOnFocusChangeListener().onFocusChange(ifscField, false);
        waitForServer();
        ((EditText) details.findViewById(R.id.etAccount)).setText(account);
        ((EditText) details.findViewById(R.id.etRe_Account)).setText(account);
    }

    /**
     * Ticks the confirmation (which looks the IFSC up again), taps Submit, confirms the alert and
     * waits for the server's answer.
     */
    protected static void confirmAndSubmit(SubmitDetailsActivity details) throws Exception {
        ((CheckBox) details.findViewById(R.id.cb_confirmation)).setChecked(true);
        waitForServer();
        click(details.findViewById(R.id.btnSubmit));
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.isFinishing() || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * What login and village selection store for the officer of the data file.
     */
    protected static void loggedInWithVillage() {
        String[][] values = {{"district", "Guntur"}, {"mandal", "Tenali"}, {"district_id", "506"}, {"mandal_id", "4870"},
                {"login_user", OFFICER}, {"no", "yes"}, {"village_id", "590101"}, {"village", "Angalakuduru"},
                {"villege_list", "[{\"VT_CODE\":\"590101\",\"VT_NAME\":\"Angalakuduru\"},{\"VT_CODE\":\"590102\",\"VT_NAME\":\"Kolakaluru\"}]"}};
        for (String[] value : values) {
            CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), value[0], value[1]);
        }
    }
}
