/*
 * One citizen in an Aadhaar lookup answer: name, mobile and gender as text, each null when the
 * server omits the key.
 */
package com.fenvelor.kisanapp.model.detailsbyaadhar;

public class ResultList {
    private String CITIZEN_NAME;
    private String MOBILE;
    private String GENDER;

    public String getCITIZEN_NAME() {
        return CITIZEN_NAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getGENDER() {
        return GENDER;
    }
}
