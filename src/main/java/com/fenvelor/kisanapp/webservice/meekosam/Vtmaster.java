/*
 * Holds a code and name pair that Gson fills from, or writes to, the JSON keys Vtcode and Vtname;
 * the accessors only store and return them.
 */
package com.fenvelor.kisanapp.webservice.meekosam;

import com.google.gson.annotations.SerializedName;

public class Vtmaster {
    /**
     * Gson uses the capitalized key here, not the field name.
     */
    @SerializedName("Vtcode")
    private String vtcode;

    public String getVtcode() {
        return vtcode;
    }

    public void setVtcode(String vtcode) {
        this.vtcode = vtcode;
    }

    public String getVtname() {
        return vtname;
    }

    public void setVtname(String vtname) {
        this.vtname = vtname;
    }

    @SerializedName("Vtname")
    private String vtname;
}
