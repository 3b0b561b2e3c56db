/*
 * Server answer listing family members, each one a Member, under the JSON key Result.
 */
package com.fenvelor.kisanapp.model.detailsbyaadhar;

import com.fenvelor.kisanapp.model.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyModel extends ServerResponse {
    @SerializedName("Result")
    private List<Member> result;

    public List<Member> getResult() {
        return result;
    }
}
