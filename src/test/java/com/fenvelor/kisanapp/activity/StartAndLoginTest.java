/*
 * Drives the first screens against the replacement server. The splash checks the version and
 * routes by the stored login flag "no". Login checks the Aadhaar locally and then on the server,
 * stores the officer's district, mandal and villages, and passes the one-time password on. The
 * password screen sets the flag, selection stores a village, and back with a confirmation clears
 * the flag again. One test swaps in a server that never answers, to see login give up.
 */
package com.fenvelor.kisanapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.webservice.RestAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, log in, one-time password, village, log out.
 */
public class StartAndLoginTest extends AppTest {

    /**
     * Builds the splash, checks its version label, waits for it to finish on its own and returns
     * the intent it started.
     */
    private Intent splashOpens() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version: 2.0.3", text(splash, R.id.tv_version));
        waitFor(splash::isFinishing);
        return nextActivity(splash);
    }

    @Test
    public void splashChecksTheVersionThenOpensLoginOrSelection() throws Exception {
        // With the flag unset the splash opens login; once "no" holds "yes" it opens village
        // selection.
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
        CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), "no", "yes");
        assertEquals(SelectionActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void splashOfflineToasts() {
        // With no active network the splash only toasts.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("Please check Internet Connection.", toast());
    }

    @Test
    public void loginRefusesBadAadhaarThenStoresTheOfficerAndAsksForTheOtp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText aadhaar = login.findViewById(R.id.etAadhar_login);
        // Empty text and a number whose last digit breaks the Verhoeff check are refused at once,
        // with the same toast.
        for (String refused : new String[]{"", "726018159083"}) {
            aadhaar.setText(refused);
            click(login.findViewById(R.id.btLogin));
            assertEquals("Please enter valid Aadhaar Number", toast());
        }
        // A number with a valid check digit that the server does not know gets the server's toast
        // and no next screen.
        aadhaar.setText("444026859951");
        click(login.findViewById(R.id.btLogin));
        waitForToast("Aadhaar number is not registered for this app");
        assertNull(nextActivity(login));

        // The officer's login finishes the screen, hands a six-digit password to the OTP screen
        // and stores what the server sent for district, mandal and villages.
        aadhaar.setText(OFFICER);
        click(login.findViewById(R.id.btLogin));
        waitFor(login::isFinishing);
        Intent otp = nextActivity(login);
        assertEquals(OtpVerificationActivity.class.getName(), otp.getComponent().getClassName());
        assertTrue(otp.getStringExtra("LOGIN_OTP").matches("[0-9]{6}"));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Tenali", CommonUtility.getGlobalString(app, "mandal"));
        assertEquals("506", CommonUtility.getGlobalString(app, "district_id"));
        assertTrue(CommonUtility.getGlobalString(app, "villege_list").contains("Kolakaluru"));
    }

    @Test
    public void loginGivesUpWhenTheServerKeepsTimingOut() throws Exception {
        // Puts a Retrofit into RestAdapter's cached field, aimed at a socket that listens but
        // never answers, with a 200 ms read timeout so each attempt times out quickly.
        Field retrofit = RestAdapter.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            retrofit.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/")
                    .client(new OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build())
                    .addConverterFactory(GsonConverterFactory.create()).build());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.etAadhar_login)).setText(OFFICER);
            click(login.findViewById(R.id.btLogin));
            // Once it gives up, the screen toasts and closes its progress dialog.
            waitForToast("Unable to Login, Please try again");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Clearing the field makes getClient build a new client from the base URL property, so
            // later tests reach the replacement server again.
            retrofit.set(null, null);
        }
    }

    @Test
    public void otpRefusesEmptyShortAndWrongEntriesThenLogsIn() {
        // The password to expect comes in as the LOGIN_OTP extra.
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class,
                new Intent().putExtra("LOGIN_OTP", "482913")).setup().get();
        EditText entry = otp.findViewById(R.id.etLoginOtp);
        // Empty, short (four digits) and wrong six-digit entries each get their own toast.
        String[][] refusals = {{"", "Please Enter Password."}, {"4829", "Please Enter Valid Password."}, {"482914", "Invalid Password."}};
        for (String[] refusal : refusals) {
            entry.setText(refusal[0]);
            click(otp.findViewById(R.id.btVerifyOtp));
            assertEquals(refusal[1], toast());
        }
        // The login flag stays empty until the right password is entered, which sets it to "yes"
        // and opens selection.
        assertEquals("", CommonUtility.getGlobalString(otp, "no"));
        entry.setText("482913");
        click(otp.findViewById(R.id.btVerifyOtp));
        assertEquals("yes", CommonUtility.getGlobalString(otp, "no"));
        assertEquals(SelectionActivity.class.getName(), nextActivity(otp).getComponent().getClassName());
    }

    @Test
    public void selectionPicksAVillageAndBackLogsOut() {
        loggedInWithVillage();
        // Clearing village_id makes the screen start with no village chosen, while district and
        // mandal come from the stored names.
        CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), "village_id", "");
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        assertEquals("Guntur", text(selection, R.id.etDistrict));
        assertEquals("Tenali", text(selection, R.id.etMandal));
        click(selection.findViewById(R.id.btProfile));
        assertEquals("Please select village", toast());

        // Tapping the village field opens a dialog listing the two villages of villege_list; item
        // 1 shows Kolakaluru and stores its VT_CODE.
        click(selection.findViewById(R.id.etVillage));
        ListView villages = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        assertEquals(2, villages.getCount());
        shadowOf(villages).performItemClick(1);
        assertEquals("Kolakaluru", text(selection, R.id.etVillage));
        assertEquals("590102", CommonUtility.getGlobalString(selection, "village_id"));
        click(selection.findViewById(R.id.btProfile));
        assertEquals(MainActivity.class.getName(), nextActivity(selection).getComponent().getClassName());

        // Back asks before logging out; Yes clears the flag and opens login.
        selection.onBackPressed();
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", CommonUtility.getGlobalString(selection, "no"));
        assertEquals(LoginActivity.class.getName(), nextActivity(selection).getComponent().getClassName());
    }
}
