/*
 * Runs the login screen, which takes an Aadhaar number and checks that it is not empty and passes
 * Verhoeff.validateVerhoeff. It then sends the number to the login service through an asynchronous
 * Retrofit call. On a "Success" status the reply's district, tehsil, village list, mobile and
 * flags are saved as global strings, and the OTP screen opens with the returned OTP.
 * checkAadhaarNumber must set aadharno before callLoginService reads it. httpStatus and
 * timeoutRetries are shared between the request and its callbacks, so timeouts can be retried up
 * to Constants.TIMEOUT_RETRIES times.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.model.login.LoginDetail;
import com.fenvelor.kisanapp.model.login.LoginRequestData;
import com.fenvelor.kisanapp.model.login.LoginResponse;
import com.fenvelor.kisanapp.utils.ChangeTransformationMethod_Aadhar;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.Constants;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.utils.Helper;
import com.fenvelor.kisanapp.utils.SPSProgressDialog;
import com.fenvelor.kisanapp.utils.Verhoeff;
import com.fenvelor.kisanapp.webservice.ApiCall;
import com.fenvelor.kisanapp.webservice.RestAdapter;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous Retrofit callback can pass a Context, since `this`
     * inside the callback is the callback itself.
     */
    Activity activity;
    @BindView(R.id.etAadhar_login)
    EditText etAadhar_login;
    @BindView(R.id.btLogin)
    Button btLogin;
    /**
     * Set from the field in checkAadhaarNumber and reused by every timeout retry, then saved as
     * login_user on success.
     */
    private String aadharno;

    private String receivedOTP="";
    /**
     * Last HTTP code seen; reset to 0 at each call, so the error toast shows Error_0 when the
     * exception came before the code was read.
     */
    private int httpStatus=0;
    /**
     * Counts back-to-back timeout retries; cleared by any response and by the final failure.
     */
    private int timeoutRetries=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;
        // Only changes how the number is displayed; getText still returns the typed digits, which
        // are what get validated and sent.
        etAadhar_login.setTransformationMethod(new ChangeTransformationMethod_Aadhar());
    }

    @OnClick(R.id.btLogin)
    public void OnClick(View v) {
        // ButterKnife already binds this method to btLogin only, so the id check is an extra
        // guard.
        if (v.getId() == R.id.btLogin) {

            checkAadhaarNumber();
        }

    }
    /**
     * Empty input and a failed checksum get the same toast and refocus; the service is called only
     * when both checks pass.
     */
    private void checkAadhaarNumber() {
         aadharno = etAadhar_login.getText().toString();
        if (TextUtils.isEmpty(etAadhar_login.getText().toString())) {
            HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
            etAadhar_login.requestFocus();
            etAadhar_login.requestFocusFromTouch();
        } else if (!Verhoeff.validateVerhoeff(etAadhar_login.getText().toString())) {
            HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
            etAadhar_login.requestFocus();
            etAadhar_login.requestFocusFromTouch();
        } else {
            callLoginService();
        }
    }

    private void callLoginService() {
        httpStatus=0;
        // When offline, no request is made and only the toast below is shown.
        if (HFAUtils.isOnline(this)) {
            LoginRequestData mLoginReqData=new LoginRequestData();
            mLoginReqData.Aadharno=aadharno;
            // The app version is a fixed string sent with every login request.
            mLoginReqData.app_version= "2.0.3";
            // Shown before enqueue; dismissed in onResponse when a response exists, or in
            // onFailure once retries stop.
            SPSProgressDialog.showProgressDialog(this);
            // enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread,
            // so they can touch views and toasts.
            RestAdapter.createServiceWithAuth(ApiCall.class).getLoginDetails(mLoginReqData).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    timeoutRetries=0;
                    try {
                        if (response != null) {
                            SPSProgressDialog.dismissProgressDialog();
                            httpStatus=response.code();
                            // For a non-2xx reply the body is null, so getStatus throws and the
                            // catch shows the code, e.g. a 500 gives "Error_500".
                            LoginResponse clr = response.body();
                            if (clr.getStatus().equalsIgnoreCase("Success")) {
                                LoginDetail loginDetail = clr.getResult();
                                // Passed as the LOGIN_OTP extra; OtpVerificationActivity compares
                                // the user's entry against it.
                                receivedOTP=clr.getoTP();
                                // These keys are read back by SelectionActivity; numeric codes are
                                // stored as text via String.valueOf.
                                CommonUtility.setGlobalString(activity, "form_type", String.valueOf(loginDetail.getTYPE()));
                                CommonUtility.setGlobalString(activity, "district", loginDetail.getDISTRICT_NAME());
                                CommonUtility.setGlobalString(activity, "mandal", loginDetail.getTEHSIL_NAME());
                                CommonUtility.setGlobalString(activity, "login_user_name", "");
                                CommonUtility.setGlobalString(activity, "district_id", String.valueOf(loginDetail.getDISTRICT_CODE()));
                                CommonUtility.setGlobalString(activity, "mandal_id", String.valueOf(loginDetail.getTEHSIL_CODE()));

                                Gson gson = new Gson();
                                // Stored as JSON so SelectionActivity.getVillegeList can rebuild
                                // the list with Gson and a TypeToken.
                                String villege_list = gson.toJson(loginDetail.getVillagelist());
                                CommonUtility.setGlobalString(activity, "villege_list", villege_list);
                                CommonUtility.setGlobalString(activity, "login_user", aadharno);
                                CommonUtility.setGlobalString(activity, "Rural_urban_flag", loginDetail.getRURAL_URBAN());
                                CommonUtility.setGlobalString(activity, "login_mobile", loginDetail.getMOBILE_NUMBER());
                                HFAUtils.showToast(activity, clr.getReason());
                                Intent goOTPScreen=new Intent(LoginActivity.this, OtpVerificationActivity.class);
                                goOTPScreen.putExtra("LOGIN_OTP",receivedOTP);
                                startActivity(goOTPScreen);
                                // Removes the login screen from the back stack once the OTP screen
                                // starts.
                                finish();
                            } else
                                Helper.showToast(activity, clr.getReason());

                            // Runs for both success and non-success statuses, after startActivity
                            // and finish in the success case.
                            Log.e("RESPONSE", response.body().toString());
                        } else {
                            Helper.showToast(activity, "Data not submitted.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(activity,"Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }
                }
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    // Retry the login on timeout, a few times at most
                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        // Re-enters the full call, which resets httpStatus, reshows the progress
                        // dialog and resends aadharno.
                        callLoginService();
                    } else {
                        timeoutRetries=0;
                        Log.e("EXCEPTIOn",t.getMessage());
                        HFAUtils.showToast(activity, "Unable to Login, Please try again");
                        // The dialog is dismissed only here, on the last failure, not on each
                        // retried timeout.
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });

        } else {
            HFAUtils.showToast(activity, "No Internet Connection. Data Saved to offline");
        }
    }
}
