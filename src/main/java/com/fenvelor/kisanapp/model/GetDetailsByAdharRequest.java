/*
 * Request body carrying an Aadhaar number and the app version.
 */
package com.fenvelor.kisanapp.model;

public class GetDetailsByAdharRequest {
    public String Aadharno;
    public String app_version;
}
