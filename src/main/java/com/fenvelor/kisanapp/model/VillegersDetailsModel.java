/*
 * Server answer for one villager: a Result list holding address, birth date, gender code and
 * mobile number, and a BankDetails list of Bank entries submitted earlier. The SerializedName
 * annotations map the upper-case JSON keys onto the lower-case-prefixed fields, which is why the
 * getters carry those odd names.
 */
package com.fenvelor.kisanapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillegersDetailsModel extends ServerResponse {
    @SerializedName("Result")
    private List<Result> result;
    @SerializedName("BankDetails")
    private List<Bank> bankDetails;

    public List<Result> getResult() {
        return result;
    }

    public List<Bank> getBankDetails() {
        return bankDetails;
    }

    public static class Result {
        @SerializedName("ADDRESS")
        private String aDDRESS;
        @SerializedName("DOB")
        private String dOB;
        @SerializedName("GENDER_CODE")
        private String gENDERCODE;
        /**
         * Has no annotation, so it is read under its own field name.
         */
        private String MOBILE_NUMBER;

        public String getaDDRESS() {
            return aDDRESS;
        }

        public String getdOB() {
            return dOB;
        }

        public String getgENDERCODE() {
            return gENDERCODE;
        }

        public String getMOBILE_NUMBER() {
            return MOBILE_NUMBER;
        }
    }
}
