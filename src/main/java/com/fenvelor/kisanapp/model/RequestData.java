package com.fenvelor.kisanapp.model;

/**
 * The village whose farmers a list call asks for.
 */
public class RequestData {
    public String Distcode;
    public String Mcode;
    public String Vtcode;
    public String app_version;
}
