/*
 * Shows a full-screen splash with a version label and asks the server whether version 2.0.3 is
 * accepted. On a Success status it waits three seconds, opens SelectionActivity or LoginActivity
 * depending on a stored login flag, and then finishes itself. The request runs through Retrofit's
 * enqueue, so onResponse and onFailure arrive later. A timeout re-enters versionCheckService while
 * timeoutRetries counts the attempts. Every other outcome ends in a toast and leaves the splash
 * open.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.model.GetVersion;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.Constants;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.utils.SPSProgressDialog;
import com.fenvelor.kisanapp.webservice.ApiCall;
import com.fenvelor.kisanapp.webservice.RestAdapter;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;

    Activity activity;
    /**
     * Counts consecutive timeouts across re-entries of versionCheckService. It is reset to 0 on
     * any response and again when retries give up, so the count never carries past one run of
     * attempts.
     */
    private int timeoutRetries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Binding finds tv_version in the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
        // Kept as a field because inside the anonymous Callback `this` means the callback. It must
        // be set before versionCheckService runs.
        activity = this;
        // The label and the version passed to getVersionCheck are separate copies of the same
        // literal, so both change together.
        tv_version.setText("Version: 2.0.3");
        versionCheckService();
    }

    private void versionCheckService() {
        // When offline, no request is made and no retry is scheduled, so the splash stays where it
        // is.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.getClient().create(ApiCall.class);
            Call<GetVersion> call = service.getVersionCheck("2.0.3");
            call.enqueue(new Callback<GetVersion>() {
                @Override
                public void onResponse(Call<GetVersion> call, Response<GetVersion> response) {
                    // Any reply, success or not, ends the timeout streak.
                    timeoutRetries = 0;
                    try {
                        // The dismiss comes first inside the try, so the dialog closes even if
                        // reading the body fails. A null body throws and reaches the catch's
                        // toast, while an empty or null status goes to the reason toast.
                        SPSProgressDialog.dismissProgressDialog();
                        // The status is matched without regard to case, so "SUCCESS" also
                        // proceeds.
                        if (!TextUtils.isEmpty(response.body().getStatus()) && response.body().getStatus().equalsIgnoreCase("Success")) {
                            moveNext();
                        } else {
                            HFAUtils.showToast(activity, response.body().getReason());
                        }
                    } catch (Exception e) {
                        HFAUtils.showToast(activity, "Network /Server related Issue. Please Try Again Later.");
                    }
                }

                @Override
                public void onFailure(Call<GetVersion> call, Throwable t) {
                    // The post-increment compares the old count. With a limit of 2, the first and
                    // second timeouts retry (the count becomes 1, then 2), and the third sees 2 <
                    // 2 as false and gives up. Other failures stop at instanceof and never
                    // increment.
                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        // A timeout retries at once, a few times at most. The retry shows the
                        // progress dialog again, which replaces this one.
                        versionCheckService();
                    } else {
                        timeoutRetries = 0;
                        HFAUtils.showToast(activity, "Unable to check app_version.");
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("failure", "failure");
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }

    private void moveNext() {
        // A no-argument Handler posts to the looper of the calling thread. That is the thread
        // delivering onResponse, which Retrofit on Android makes the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent mainIntent;
                // The returned string is compared case-insensitively with "yes"; any other value
                // leads to LoginActivity.
                String islogin = CommonUtility.getGlobalString(SplashActivity.this, "no");
                if (islogin.equalsIgnoreCase("yes"))
                    mainIntent = new Intent(SplashActivity.this, SelectionActivity.class);
                else
                    mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                SplashActivity.this.finish();
            }
        }, 3000);
    }
}
