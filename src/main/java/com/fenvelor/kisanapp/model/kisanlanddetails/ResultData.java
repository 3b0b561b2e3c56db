/*
 * One land row as text, with SURVEYNO, CROPAREA and CROPNAME read under the field names and null
 * when absent.
 */
package com.fenvelor.kisanapp.model.kisanlanddetails;

public class ResultData {
    private String SURVEYNO;
    private String CROPAREA;
    private String CROPNAME;

    public String getSURVEYNO() {
        return SURVEYNO;
    }

    public String getCROPAREA() {
        return CROPAREA;
    }

    public String getCROPNAME() {
        return CROPNAME;
    }
}
