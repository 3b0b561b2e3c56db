/*
 * Login answer: Status and Reason, a single LoginDetail under Result rather than a list, and the
 * OTP text read into oTP.
 */
package com.fenvelor.kisanapp.model.login;

import com.fenvelor.kisanapp.model.ServerResponse;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ServerResponse {
    @SerializedName("Result")
    private LoginDetail result;
    @SerializedName("OTP")
    private String oTP;

    public LoginDetail getResult() {
        return result;
    }

    public String getoTP() {
        return oTP;
    }
}
