/*
 * Server answer listing land rows under Result, each row a ResultData with survey number, crop
 * area and crop name.
 */
package com.fenvelor.kisanapp.model.kisanlanddetails;

import com.fenvelor.kisanapp.model.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KisanLandDetailsModel extends ServerResponse {
    @SerializedName("Result")
    private List<ResultData> result;

    public List<ResultData> getResult() {
        return result;
    }
}
