/*
 * Declares the Retrofit endpoints for the app's backend, each relative to the base URL given when
 * Retrofit is built. A method only builds a Call; nothing is sent until the caller runs execute()
 * or enqueue(). GET methods send their arguments as query parameters, and many of them include
 * app_version. POST methods send a model object as the request body, converted by the configured
 * converter. Responses are converted into the model type named in each Call.
 */
package com.fenvelor.kisanapp.webservice;

import com.fenvelor.kisanapp.model.GetDetailsByAdharRequest;
import com.fenvelor.kisanapp.model.GetVersion;
import com.fenvelor.kisanapp.model.IFSCcodeModel;
import com.fenvelor.kisanapp.model.KisanDetails;
import com.fenvelor.kisanapp.model.RequestData;
import com.fenvelor.kisanapp.model.ServerResponse;
import com.fenvelor.kisanapp.model.SubmitFinalData;
import com.fenvelor.kisanapp.model.VillegersDetailsModel;
import com.fenvelor.kisanapp.model.dashboard.DashboardCountModel;
import com.fenvelor.kisanapp.model.dashboard.RequestDashboardTotalCountModel;
import com.fenvelor.kisanapp.model.detailsbyaadhar.AadharResponceModel;
import com.fenvelor.kisanapp.model.detailsbyaadhar.FamilyModel;
import com.fenvelor.kisanapp.model.getunservey_details.UnserveyDetailsModel;
import com.fenvelor.kisanapp.model.kisanlanddetails.KisanLandDetailsModel;
import com.fenvelor.kisanapp.model.kisanlanddetails.RequestForKisanDetailsModel;
import com.fenvelor.kisanapp.model.login.LoginRequestData;
import com.fenvelor.kisanapp.model.login.LoginResponse;
import com.fenvelor.kisanapp.model.rofr.RofrResponse;
import com.fenvelor.kisanapp.model.tenant.TenantResult;
import com.fenvelor.kisanapp.model.updatefamily.RequestModel;
import com.fenvelor.kisanapp.webservice.meekosam.GetMeekosamVillage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiCall {

    /**
     * The version string is sent as the Version query parameter.
     */
    @GET("Getcheckversion")
    Call<GetVersion> getVersionCheck(
            @Query("Version") String version
    );

    @POST("GetKisanLogin")
    Call<LoginResponse> getLoginDetails(
            @Body LoginRequestData request
    );


    /**
     * distcode is URL-encoded into the path. The remaining arguments become query parameters, and
     * Retrofit leaves out any whose value is null.
     */
    @GET("GetLgdVillage/{distcode}")
    Call<GetMeekosamVillage> getMeekosamVillage
            (
                    @Path("distcode") String distcode,
                    @Query("Rural_Urban") String Rural_Urban,
                    @Query("Mcode") String Mcode,
                    @Query("app_version") String app_version
            );

    @POST("TenantData")
    Call<TenantResult> getTenantDetails(
            @Body RequestData requestData
    );


    /**
     * checkIFSC("X", "Y") requests GetBankDetailsbyIfsc?ifsccode=X&app_version=Y.
     */
    @GET("GetBankDetailsbyIfsc")
    Call<IFSCcodeModel> checkIFSC(@Query("ifsccode") String ifsc_code,
                                  @Query("app_version") String app_version
    );

    /**
     * This and getFamilyByAadhar call the same endpoint with identical parameters. They differ
     * only in the model the response is converted into, so the caller picks the method whose model
     * fits the type it passes.
     */
    @GET("GetDataFromPss")
    Call<AadharResponceModel> getDetailsByAadhar
            (
                    @Query("uid") String uid,
                    @Query("type") String type,
                    @Query("app_version") String app_version
            );

    @GET("GetDataFromPss")
    Call<FamilyModel> getFamilyByAadhar
            (
                    @Query("uid") String uid,
                    @Query("type") String type,
                    @Query("app_version") String app_version
            );

    /**
     * Five submit endpoints share the SubmitFinalData body and ServerResponse result: this one,
     * submitUIDBank, updateBankData, updateTenantdata and submitTribalBank.
     */
    @POST("PMKisanSubmitbyFamilyUID")
    Call<ServerResponse> submitbyFamily(
            @Body SubmitFinalData submitFinalData
    );

    @POST("PMKisanSubmitbyUIDBANK")
    Call<ServerResponse> submitUIDBank(
            @Body SubmitFinalData submitFinalData
    );

    @POST("PMKisanSubmitbyBank")
    Call<ServerResponse> updateBankData(
            @Body SubmitFinalData submitFinalData
    );

    @POST("UpdateTenantdata")
    Call<ServerResponse> updateTenantdata(
            @Body SubmitFinalData submitFinalData
    );

    /**
     * Uses the same RequestData body as getTenantDetails, getKisanDetails and getUnservey_details.
     */
    @POST("GetTribalData")
    Call<RofrResponse> getROFRDetails(
            @Body RequestData requestData
    );


    @POST("UpdateTribalBankData")
    Call<ServerResponse> submitTribalBank(
            @Body SubmitFinalData submitFinalData
    );

    @POST("GetKisanDetailsByAadhaar")
    Call<VillegersDetailsModel> getVillagerDetails(
            @Body GetDetailsByAdharRequest request
    );

    /**
     * Returns the same UnserveyDetailsModel as getUnservey_details but takes a different request
     * type.
     */
    @POST("GetKisanUpdateFamily")
    Call<UnserveyDetailsModel> getUpdateFamilyList(
            @Body RequestModel request
    );

    @POST("GetKisanDetails")
    Call<KisanDetails> getKisanDetails(
            @Body RequestData requestData
    );

    @POST("Get_UID_Unsurvey_Details")
    Call<UnserveyDetailsModel> getUnservey_details(
            @Body RequestData requestData
    );

    @POST("KisanDashboard")
    Call<DashboardCountModel> getTotaCount(
            @Body RequestDashboardTotalCountModel requestDashboardTotalCountModel
    );

    /**
     * The method name keeps the endpoint's capitalisation.
     */
    @POST("GetLandDetailsByAadhaar")
    Call<KisanLandDetailsModel> GetLandDetailsByAadhaar(
            @Body RequestForKisanDetailsModel request
    );


}
