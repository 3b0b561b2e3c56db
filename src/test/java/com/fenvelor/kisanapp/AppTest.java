package com.fenvelor.kisanapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.webservice.RestAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
public abstract class AppTest {

    public static final String OFFICER = "726018159082";
    protected static KisanServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new KisanServer(0, "stubs/data.json");
            System.setProperty(RestAdapter.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        }
        // ButterKnife ignores clicks until a runnable that a test's end may have dropped runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds, for at
     * most 5 s.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("waited in vain", condition.call());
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
