/*
 * Loads one village's farmers from the server in the list picked by the radio group, shows them as
 * a searchable list with a running total, and opens SubmitDetailsActivity for a tapped farmer. A
 * radio change sets the static checkedRadio and isTribe, then getFarmerList builds the village
 * request from saved preferences and hands the matching Retrofit call to enqueue. enqueue replaces
 * farmers with the answer, and showFarmers rebuilds the adapter and reapplies the search text
 * through filterFarmers, which also sets the total. A successful return from SubmitDetailsActivity
 * removes that farmer and redraws the list.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.model.KisanDetails;
import com.fenvelor.kisanapp.model.RequestData;
import com.fenvelor.kisanapp.model.updatefamily.RequestModel;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.Constants;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.utils.Helper;
import com.fenvelor.kisanapp.utils.SPSProgressDialog;
import com.fenvelor.kisanapp.webservice.ApiCall;
import com.fenvelor.kisanapp.webservice.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The farmers of the chosen village in one of five lists, picked with the radio buttons: 1 bank
 * update, 2 Aadhaar entry, 3 family update, 4 tenants, 5 tribal forest-rights holders.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The mode SubmitDetailsActivity opens in. For tribal farmers (isTribe) "2" is the existing
     * record and "1" the Aadhaar entry.
     */
    public static String checkedRadio = "1";
    /**
     * Set by the radio listener and true only when the fifth button is checked; openDetails then
     * picks the mode for each farmer.
     */
    public static boolean isTribe = false;

    /**
     * Request code that onActivityResult matches to recognise a return from SubmitDetailsActivity.
     */
    private static final int SUBMIT_DETAILS = 201;

    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_mandal)
    TextView tv_mandal;
    @BindView(R.id.tv_village)
    TextView tv_village;
    @BindView(R.id.radioGroup_selection)
    RadioGroup radioGroup_selection;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.radioButton5)
    RadioButton radioButton5;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_kisanDetails)
    ListView ll_kisanDetails;

    Activity activity;
    /**
     * Replaced by a new list on each server answer rather than cleared in place, so showFarmers
     * must build a new adapter to show it.
     */
    private List<KisanDetails.Result> farmers = new ArrayList<>();
    private ArrayAdapter<KisanDetails.Result> adapter;
    /**
     * HTTP code of the last answer, 0 until one arrives; it is only used in the error toast.
     */
    private int httpStatus = 0;
    /**
     * Counts timeouts in a row for the current load; it is reset on any answer and when the
     * retries give up.
     */
    private int timeoutRetries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        activity = this;
        // Names are read from preferences; a key that is missing leaves the label with no name
        // after it.
        tv_district.setText("District: " + CommonUtility.getGlobalString(activity, "district"));
        tv_mandal.setText("Mandal: " + CommonUtility.getGlobalString(activity, "mandal"));
        tv_village.setText("Village: " + CommonUtility.getGlobalString(activity, "village"));
        // Builds the adapter over the still-empty list at once, so filterFarmers has an adapter
        // before the first answer and the total reads 0.
        showFarmers();

        radioGroup_selection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's place in this array plus one is the mode: radioButton3 gives "3".
                RadioButton[] buttons = {radioButton1, radioButton2, radioButton3, radioButton4, radioButton5};
                for (int index = 0; index < buttons.length; index++) {
                    if (buttons[index].getId() == checkedId) {
                        checkedRadio = String.valueOf(index + 1);
                        isTribe = buttons[index] == radioButton5;
                        // Each change reloads the list from the server for the new mode.
                        getFarmerList();
                    }
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refilters on every edit, and the total follows the filtered count.
                filterFarmers();
            }
        });
        ll_kisanDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list, and openDetails resolves it through
                // the adapter.
                openDetails(position);
            }
        });
        // Checked only after the listener is attached, so the change reaches onCheckedChanged and
        // loads list 1.
        radioButton1.setChecked(true);
    }

    private void getFarmerList() {
        // Cleared so that an error toast for this load does not show an older HTTP code.
        httpStatus = 0;
        if (HFAUtils.isOnline(activity)) {
            // Mode 3's call takes RequestModel, so that subtype is built here; the cast below
            // holds only because of this choice.
            RequestData request = checkedRadio.equals("3") ? new RequestModel() : new RequestData();
            // The codes come from the same preferences as the names shown at the top.
            request.Distcode = CommonUtility.getGlobalString(activity, "district_id");
            request.Mcode = CommonUtility.getGlobalString(activity, "mandal_id");
            request.Vtcode = CommonUtility.getGlobalString(activity, "village_id");
            request.app_version = "2.0.3";
            // Dismissed in onResponse, or in onFailure once the retries are spent.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall service = RestAdapter.createServiceWithAuth(ApiCall.class);
            if (checkedRadio.equals("2")) {
                enqueue(service.getUnservey_details(request));
            } else if (checkedRadio.equals("3")) {
                enqueue(service.getUpdateFamilyList((RequestModel) request));
            } else if (checkedRadio.equals("4")) {
                enqueue(service.getTenantDetails(request));
            } else if (checkedRadio.equals("5")) {
                enqueue(service.getROFRDetails(request));
            } else {
                // Any mode other than 2 to 5 falls here, mode 1 included.
                enqueue(service.getKisanDetails(request));
            }
        } else {
            // When offline, no request is sent and no progress dialog opens; the list keeps what
            // it shows.
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }

    /**
     * All five list answers extend KisanDetails, so one callback fills farmers with the shared
     * Result records whatever the mode.
     */
    private <T extends KisanDetails> void enqueue(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Any answer, good or bad, ends a run of timeouts.
                timeoutRetries = 0;
                try {
                    SPSProgressDialog.dismissProgressDialog();
                    httpStatus = response.code();
                    KisanDetails res = response.body();
                    // A fresh list each time, so the previous mode's farmers disappear even when
                    // this answer fails.
                    farmers = new ArrayList<>();
                    // A null body throws here, and the catch reports it with the HTTP code read
                    // just above.
                    if (res.getStatus().equalsIgnoreCase("Success")) {
                        farmers.addAll(res.getResult());
                    } else {
                        Helper.showToast(activity, res.getReason());
                    }
                } catch (Exception ex) {
                    HFAUtils.showToast(activity, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                }
                // Outside the try so the list redraws even after an error, and then shows no
                // farmers.
                showFarmers();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // With TIMEOUT_RETRIES at 2, the first two timeouts (counter 0 and 1) resend and
                // the third (counter 2) gives up, so there are at most three tries; any other
                // failure gives up at once.
                if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                    getFarmerList();
                } else {
                    timeoutRetries = 0;
                    Log.e("EXCEPTIOn", t.getClass().getName());
                    HFAUtils.showToast(activity, "Unable to get the farmers. Please try again");
                    SPSProgressDialog.dismissProgressDialog();
                }
            }
        });
    }

    private void showFarmers() {
        // A new adapter is needed whenever farmers is replaced, since the old adapter still holds
        // the previous list.
        adapter = new ArrayAdapter<>(activity, R.layout.list_adapter, R.id.tv_list_adapetr, farmers);
        ll_kisanDetails.setAdapter(adapter);
        filterFarmers();
    }

    /**
     * Shows the farmers whose name has a word starting with the search text, and their count.
     */
    private void filterFarmers() {
        // The filter reports back when it finishes and the total is set only then; an empty search
        // text shows every farmer.
        adapter.getFilter().filter(et_search.getText().toString(), new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                tv_total.setText("Total: " + count);
            }
        });
    }

    private void openDetails(int position) {
        // getItem reads the filtered view, so this is the farmer on the tapped row.
        KisanDetails.Result farmer = adapter.getItem(position);
        if (isTribe) {
            // A tribal farmer with an Aadhaar number on record opens as an existing record,
            // one without as Aadhaar entry.
            checkedRadio = TextUtils.isEmpty(farmer.getAADHAAR_NO()) ? "1" : "2";
        }
        Intent intent = new Intent(activity, SubmitDetailsActivity.class);
        intent.putExtra("name", farmer.getNAME());
        // Sent as text and returned in the result, so that onActivityResult can find the same row.
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("USA_ID", farmer.getUSA_ID());
        intent.putExtra("Age", farmer.getAGE());
        intent.putExtra("FAIL_STATUS", farmer.getFAIL_STATUS());
        intent.putExtra("SUCCESS_FLG", farmer.getSUCCESS_FLG());
        intent.putExtra("IFSC", farmer.getIFSC_CODE());
        intent.putExtra("ACCOUNT_NUMBER", farmer.getACCOUNT_NO());
        intent.putExtra("adharno", farmer.getAADHAAR_NO());
        intent.putExtra("FAMILY_AADHAAR", farmer.getFAMILY_AADHAAR());
        // The result comes back to onActivityResult under SUBMIT_DETAILS.
        startActivityForResult(intent, SUBMIT_DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as the user backing out, leaves the list unchanged.
        if (requestCode == SUBMIT_DETAILS && resultCode == RESULT_OK && data != null) {
            // The submitted farmer leaves the list.
            farmers.remove(adapter.getItem(Integer.parseInt(data.getStringExtra("position"))));
            // Rebuilding reapplies the current search text and updates the total.
            showFarmers();
        }
    }
}
