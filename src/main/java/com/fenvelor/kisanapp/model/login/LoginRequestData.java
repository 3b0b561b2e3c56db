/*
 * Login request body: an Aadhaar number and the app version.
 */
package com.fenvelor.kisanapp.model.login;

public class LoginRequestData {
    public String Aadharno;
    public String app_version;
}
