/*
 * Checks the OTP handed over by the login screen. The LOGIN_OTP extra is read once in onCreate. On
 * a click the keyboard is hidden, and the entry must be non-empty and at least five characters
 * long. It must then equal the received value, ignoring case. On a match a global flag is stored,
 * SelectionActivity opens and this screen finishes; otherwise a toast explains the rejection.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.utils.Helper;

public class OtpVerificationActivity extends AppCompatActivity {
    /**
     * Stays null when the launching intent carries no LOGIN_OTP extra.
     */
    private String received_otp;
    private String otpEntry;
    Activity activity;


    @BindView(R.id.etLoginOtp)
    EditText etLoginOtp;
    @BindView(R.id.btVerifyOtp)
    Button btVerifyOtp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        activity=this;
        // The extra is read only when present, so a launch without it leaves received_otp unset.
        if(getIntent()!=null&&getIntent().hasExtra("LOGIN_OTP")){
            received_otp=getIntent().getExtras().getString("LOGIN_OTP");
        }

    }

    @OnClick(R.id.btVerifyOtp)
    public void OnClick(View v) {
        if (v.getId() == R.id.btVerifyOtp) {
            validateOTP();
        }
    }

    private void validateOTP() {
        // The keyboard is hidden before any check, so it closes on both success and every toast
        // path.
        HFAUtils.hideSoftKeyboard(OtpVerificationActivity.this);
        otpEntry=etLoginOtp.getText().toString();
        if(TextUtils.isEmpty(otpEntry)){
            Helper.showToast(OtpVerificationActivity.this,"Please Enter Password.");
        }else if(otpEntry.length()<5){
            Helper.showToast(OtpVerificationActivity.this,"Please Enter Valid Password.");
        }else{
            // The comparison ignores case, so letters in the OTP match in either case.
            if(received_otp.equalsIgnoreCase(otpEntry)){
                navigateToDashboard();
            }else{
                HFAUtils.showToast(OtpVerificationActivity.this,"Invalid Password.");
            }
        }
    }

    private void navigateToDashboard() {
        // Stores key "no" with value "yes" before leaving.
        CommonUtility.setGlobalString(OtpVerificationActivity.this,"no","yes");
        startActivity(new Intent(this,SelectionActivity.class));
        // Finishing means Back from SelectionActivity does not return to the OTP entry.
        finish();
    }
}
