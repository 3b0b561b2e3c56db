/*
 * Lets the logged-in user choose a village before opening MainActivity. onCreate reads the
 * district and mandal names and codes saved at login into read-only fields. It then rebuilds
 * villageList from the stored JSON. Tapping the village field opens a dialog listing villageList,
 * and a pick saves village_id and village. The Profile button opens MainActivity only once the
 * village field has text. Back asks to log out, which clears the stored values and restarts
 * LoginActivity.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.model.login.VillegeList;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.webservice.meekosam.Distmaster;
import com.fenvelor.kisanapp.webservice.meekosam.Mandalmaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SelectionActivity extends AppCompatActivity {

    Activity activity;
    /**
     * Holds the open picker dialog so the item-click handler can cancel it; each showSelection
     * replaces it.
     */
    Dialog dg;
    private String dis_id;
    private int dist;
    private String distName;
    private int mand;
    private String mandName;
    private String mand_id;
    private int vill;
    private String villageName;
    private String mandId;
    private String distId;
    private String villageId;
    private List<Distmaster> distList;
    private List<Mandalmaster> mandList;
    /**
     * Filled by getVillegeList in onCreate; the picker indexes it by the same position as the list
     * rows.
     */
    private List<VillegeList> villageList;
    private String vill_id;
    private ListView lv_data;



    Vector<String> dist_vec = new Vector<String>();
    Vector<String> dist_idVec = new Vector<String>();
    Vector<String> mandal_vec = new Vector<String>();
    Vector<String> mandal_idVec = new Vector<String>();
    Vector<String> village_vec = new Vector<String>();
    Vector<String> village_idVec = new Vector<String>();

    /**
     * Loaded from global strings in onCreate; login_village reads village_id, which a village pick
     * writes.
     */
    String form_type, login_mandal, login_dist, login_village,login_dist_name,login_mandal_name,login_village_name,r_u_flag;
    @BindView(R.id.btProfile)
    Button btProfile;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etMandal)
    EditText etMandal;
    @BindView(R.id.etVillage)
    EditText etVillage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        ButterKnife.bind(this);
        activity = this;
        form_type = CommonUtility.getGlobalString(activity, "form_type");
        login_dist = CommonUtility.getGlobalString(activity, "district_id");
        login_mandal = CommonUtility.getGlobalString(activity, "mandal_id");
        login_village = CommonUtility.getGlobalString(activity, "village_id");
        login_dist_name = CommonUtility.getGlobalString(activity, "district");
        login_mandal_name = CommonUtility.getGlobalString(activity, "mandal");
        r_u_flag = CommonUtility.getGlobalString(activity, "Rural_urban_flag");

        villageList = new ArrayList<>();

        // District and mandal come from login and cannot be edited; the village field stays
        // enabled so it can take taps that open the picker.
        etDistrict.setEnabled(false);
        etMandal.setEnabled(false);
        etVillage.setEnabled(true);

        etDistrict.setText(login_dist_name);
        etMandal.setText(login_mandal_name);
        // Must run before any tap on the village field, because the picker adapter wraps
        // villageList.
        getVillegeList();

    }


    @Override
    public void onBackPressed() {
        showLogoutDialog();

    }

    private void showLogoutDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectionActivity.this);
        alertDialog.setMessage("Are you sure you want to Logout?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored values are cleared first, then the login screen is started with
                        // CLEAR_TOP and NEW_TASK and this activity finishes.
                        CommonUtility.clear(activity);
                        Intent intent = new Intent(SelectionActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("No", null).show();
    }

    @OnClick({R.id.etVillage, R.id.btProfile})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.etVillage:
               // Type 3 is the only type showSelection fills with data.
               showSelection(3);
                break;

            case R.id.btProfile:
                // The village text is set only by a pick in the dialog, so empty means no village
                // has been chosen yet.
                if (etVillage.getText().toString().isEmpty()) {
                    HFAUtils.showToast(activity, "Please select village");
                } else {
                    persionData();
                }

                break;

        }

    }

    /**
     * This activity is not finished, so Back from MainActivity returns here.
     */
    private void persionData() {
        startActivity(new Intent(this, MainActivity.class)
               )
        ;
    }

    /**
     * Reads the JSON LoginActivity stored; the anonymous TypeToken keeps the
     * ArrayList<VillegeList> type at runtime, so Gson builds VillegeList objects rather than maps.
     */
    void getVillegeList() {

        Gson gson = new Gson();
        String jsonvillege = CommonUtility.getGlobalString(activity, "villege_list");
        Type typevillege = new TypeToken<ArrayList<VillegeList>>() {
        }.getType();
        villageList = gson.fromJson(jsonvillege, typevillege);
    }

    /**
     * Builds a new dialog on every call; for a type other than 3 the list stays empty and the
     * header is not set.
     */
    private void showSelection(int type) {
        try {
            dg = new Dialog(activity);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.selection);
            TextView tv = dg.findViewById(R.id.tv_selecion_header);
            dg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // The search box in the shared selection layout is hidden, so the list cannot be
            // filtered.
            dg.findViewById(R.id.et_search).setVisibility(View.GONE);
            // Sets the activity window, not the dialog, to keep the soft keyboard hidden.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            lv_data = dg.findViewById(R.id.list_selection);


            if (type == 3) {
                tv.setText("Select village Name *");
                // ArrayAdapter shows each VillegeList's toString in tv_list_adapetr, and that same
                // string is copied into the field on a pick.
                ArrayAdapter<VillegeList> villAdapter = new ArrayAdapter<VillegeList>(activity,
                        R.layout.list_adapter, R.id.tv_list_adapetr, villageList);
                lv_data.setAdapter(villAdapter);
                lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position,
                                            long id) {
                        if (parent == lv_data) {

                            // The adapter wraps villageList directly, so positions line up, e.g.
                            // tapping the third row stores villageList.get(2)'s VT_CODE.
                            String village = parent.getItemAtPosition(position).toString();


                            etVillage.setText(village);
                            CommonUtility.setGlobalString(activity, "village_id", villageList.get(position).getVT_CODE());
                            CommonUtility.setGlobalString(activity, "village", villageList.get(position).getVT_NAME());
                            // Cancelling here closes the picker once the choice is saved.
                            dg.cancel();

                        }


                    }
                });


            }


            dg.setCancelable(true);
            dg.show();

        } catch (Exception ex) {
            Log.e(SelectionActivity.class.getSimpleName(), ex.getClass().getName());
        }
    }


}
