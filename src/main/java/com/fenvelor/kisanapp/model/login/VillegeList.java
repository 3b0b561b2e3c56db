/*
 * One village from a login answer, with code and name as text; toString returns only the name, so
 * the code never shows in the picker.
 */
package com.fenvelor.kisanapp.model.login;

public class VillegeList {
    private String VT_CODE;
    private String VT_NAME;

    public String getVT_CODE() {
        return VT_CODE;
    }

    public String getVT_NAME() {
        return VT_NAME;
    }

    /**
     * The village picker's ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return VT_NAME;
    }
}
