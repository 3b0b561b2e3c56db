/*
 * As in the other models, each field name is its JSON key, so renaming a field changes what the
 * server receives.
 */
package com.fenvelor.kisanapp.model;

/**
 * The body of every submit call.
 */
public class SubmitFinalData {
    public String name;
    public String aadhar_num;
    public String usa_id;
    public String mobile_num;
    public String npci_status;
    public String account_holder;
    public String account_num;
    public String ifsc_code;
    public String familyAadhar_no;
    /**
     * The only numeric field; all the others, coordinates included, travel as text.
     */
    public int familyUpdate;
    public String latitude;
    public String longitude;
    public String image1;
    public String image2;
    public String time_stamp;
    public String submittedby_name;
    public String submittedby_mobile;
    public String app_version;
}
