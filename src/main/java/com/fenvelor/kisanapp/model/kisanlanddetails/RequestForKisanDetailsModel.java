/*
 * Request body with an Aadhaar number, an ftype value and the app version.
 */
package com.fenvelor.kisanapp.model.kisanlanddetails;

public class RequestForKisanDetailsModel {
    public String Aadharno;
    public String ftype;
    public String app_version;
}
