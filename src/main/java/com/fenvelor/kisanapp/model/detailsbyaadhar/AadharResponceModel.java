/*
 * Server answer to an Aadhaar lookup: Status and Reason, a Result list of citizens with name,
 * mobile and gender, and NpciStatus as text.
 */
package com.fenvelor.kisanapp.model.detailsbyaadhar;

import com.fenvelor.kisanapp.model.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AadharResponceModel extends ServerResponse {
    @SerializedName("Result")
    private List<ResultList> result;
    private String NpciStatus;

    public List<ResultList> getResult() {
        return result;
    }

    public String getNpciStatus() {
        return NpciStatus;
    }
}
