/*
 * The logged-in user's area as the server returns it: a TYPE number, district and tehsil names and
 * codes, RURAL_URBAN, a mobile number and the villages in Villagelist. TYPE and the codes are
 * ints, so an absent key reads as 0, while absent text and an absent Villagelist read as null.
 */
package com.fenvelor.kisanapp.model.login;

import java.util.List;

public class LoginDetail {
    private int TYPE;
    private String DISTRICT_NAME;
    private String TEHSIL_NAME;
    private int DISTRICT_CODE;
    private int TEHSIL_CODE;
    private String RURAL_URBAN;
    private String MOBILE_NUMBER;
    private List<VillegeList> Villagelist;

    public int getTYPE() {
        return TYPE;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public String getTEHSIL_NAME() {
        return TEHSIL_NAME;
    }

    public int getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public int getTEHSIL_CODE() {
        return TEHSIL_CODE;
    }

    public String getRURAL_URBAN() {
        return RURAL_URBAN;
    }

    public String getMOBILE_NUMBER() {
        return MOBILE_NUMBER;
    }

    public List<VillegeList> getVillagelist() {
        return Villagelist;
    }
}
