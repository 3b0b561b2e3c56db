package com.fenvelor.kisanapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of farmers of one village. The other four farmer lists extend it, so all five share the
 * record class Result.
 */
public class KisanDetails extends ServerResponse {
    @SerializedName("Result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String USA_ID;
        private String NAME;
        private String AADHAAR_NO;
        private int AGE;
        private int FAIL_STATUS;
        private int SUCCESS_FLG;
        private String IFSC_CODE;
        private String ACCOUNT_NO;
        private String FAMILY_AADHAAR;

        public String getUSA_ID() {
            return USA_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getAADHAAR_NO() {
            return AADHAAR_NO;
        }

        public int getAGE() {
            return AGE;
        }

        public int getFAIL_STATUS() {
            return FAIL_STATUS;
        }

        public int getSUCCESS_FLG() {
            return SUCCESS_FLG;
        }

        public String getIFSC_CODE() {
            return IFSC_CODE;
        }

        public String getACCOUNT_NO() {
            return ACCOUNT_NO;
        }

        public String getFAMILY_AADHAAR() {
            return FAMILY_AADHAAR;
        }

        /**
         * The farmer list's ArrayAdapter shows, and filters on, this text.
         */
        @Override
        public String toString() {
            return NAME;
        }
    }
}
