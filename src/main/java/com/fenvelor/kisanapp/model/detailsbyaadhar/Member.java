/*
 * One family member as the server sends it, every field text read under its own name:
 * CITIZEN_NAME, GENDER, DOB_DT, RELATIONSHIP_HOH and UID_NUM, each null when absent.
 */
package com.fenvelor.kisanapp.model.detailsbyaadhar;

public class Member {
    private String CITIZEN_NAME;
    private String GENDER;
    private String DOB_DT;
    private String RELATIONSHIP_HOH;
    private String UID_NUM;

    public String getCITIZEN_NAME() {
        return CITIZEN_NAME;
    }

    public String getGENDER() {
        return GENDER;
    }

    public String getDOB_DT() {
        return DOB_DT;
    }

    public String getRELATIONSHIP_HOH() {
        return RELATIONSHIP_HOH;
    }

    public String getUID_NUM() {
        return UID_NUM;
    }
}
