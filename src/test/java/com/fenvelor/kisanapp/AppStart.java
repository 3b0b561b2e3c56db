package com.fenvelor.kisanapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelor.kisanapp.webservice.RestAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kisanserver.KisanServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as Android would do it, with Robolectric as the host: starts the replacement
 * server from stubs/ on a free port (or -Dkisan.port), points the app's base URL setting at it,
 * launches the manifest's launcher activity, lets the app run, follows each activity it opens and
 * prints each screen's visible text. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        KisanServer server = new KisanServer(Integer.getInteger("kisan.port", 0), "stubs/data.json");
        System.setProperty(RestAdapter.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            intent = null;
            // Lets the app's network answers and timers run, for at most 10 s of the app's time.
            for (int wait = 0; wait < 100 && intent == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
            }
        }
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
