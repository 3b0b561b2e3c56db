/*
 * Collects and submits bank account details for a farmer record chosen on the previous screen,
 * along with up to two photos stamped with the device location. MainActivity's static checkedRadio
 * and isTribe pick the mode. The mode decides which lookups run at start, which Aadhaar the user
 * must type and which endpoint receives the SubmitFinalData. onCreate reads the intent extras,
 * lets setLayoutVisibility start the lookups or show the Aadhaar entry, and starts a location
 * listener whose admin area gates photo capture. Leaving the IFSC field checks it and sets the
 * required account length. Submit then runs checkValidation, callSubmitData, showAlert and
 * submitData, and clearview returns the row position and finishes. Shared mutable state includes
 * timeoutRetries (one counter for every lookup), allAadhaars and capturedimagesList, which a
 * worker thread fills and mHandler redraws on the main thread.
 */
package com.fenvelor.kisanapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.model.Bank;
import com.fenvelor.kisanapp.model.GetDetailsByAdharRequest;
import com.fenvelor.kisanapp.model.IFSCcodeModel;
import com.fenvelor.kisanapp.model.ImageBean;
import com.fenvelor.kisanapp.model.ServerResponse;
import com.fenvelor.kisanapp.model.SubmitFinalData;
import com.fenvelor.kisanapp.model.VillegersDetailsModel;
import com.fenvelor.kisanapp.model.detailsbyaadhar.AadharResponceModel;
import com.fenvelor.kisanapp.model.detailsbyaadhar.FamilyModel;
import com.fenvelor.kisanapp.model.detailsbyaadhar.Member;
import com.fenvelor.kisanapp.model.detailsbyaadhar.ResultList;
import com.fenvelor.kisanapp.model.kisanlanddetails.KisanLandDetailsModel;
import com.fenvelor.kisanapp.model.kisanlanddetails.RequestForKisanDetailsModel;
import com.fenvelor.kisanapp.model.kisanlanddetails.ResultData;
import com.fenvelor.kisanapp.utils.ChangeTransformationMethod;
import com.fenvelor.kisanapp.utils.ChangeTransformationMethod_Aadhar;
import com.fenvelor.kisanapp.utils.CommonUtility;
import com.fenvelor.kisanapp.utils.Constants;
import com.fenvelor.kisanapp.utils.HFAUtils;
import com.fenvelor.kisanapp.utils.Helper;
import com.fenvelor.kisanapp.utils.SPSProgressDialog;
import com.fenvelor.kisanapp.utils.Verhoeff;
import com.fenvelor.kisanapp.webservice.ApiCall;
import com.fenvelor.kisanapp.webservice.RestAdapter;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.fenvelor.kisanapp.activity.MainActivity.checkedRadio;
import static com.fenvelor.kisanapp.activity.MainActivity.isTribe;

/**
 * Registered as the focus listener of etIFSC only, so onFocusChange reacts to focus leaving the
 * IFSC field and to no other view.
 */
public class SubmitDetailsActivity extends AppCompatActivity implements View.OnFocusChangeListener {

    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Read from the "USA_ID" intent extra and copied into usa_id for every mode except mode 1
     * non-tribal.
     */
    String USA_ID = "";
    /**
     * Set from the Aadhaar lookup response. The value "A", together with a well-formed mobile,
     * hides the mobile entry row. It is sent as npci_status in the modes that look up a typed
     * Aadhaar.
     */
    String NpciStatus = "";
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.etAadhar_details)
    EditText etAadhar_details;
    @BindView(R.id.ivCapture)
    ImageView ivCapture;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.etAadhar)
    EditText etAadhar;
    /**
     * Read from the "Age" extra with 0 as the default, so a missing extra counts as under 18 and
     * shows the account holder choice in verifyAge.
     */
    int age = 0;

    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etIFSC)
    EditText etIFSC;
    @BindView(R.id.etRe_Account)
    EditText etRe_Account;
    @BindView(R.id.etMobileno)
    EditText etMobileno;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.branch)
    TextView branch;
    @BindView(R.id.btn_getdetails)
    Button btn_getdetails;
    @BindView(R.id.etfamily_aadhar)
    EditText etfamily_aadhar;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;

    @BindView(R.id.llDynamicET)
    LinearLayout llDynamicET;
    @BindView(R.id.btnAdd)
    Button btnAddition;
    @BindView(R.id.btnRemove)
    Button btnRemove;
    @BindView(R.id.llDynamicEntry)
    LinearLayout llDynamicEntry;

    @BindView(R.id.llFamilyHeader)
    LinearLayout llFamilyHeader;
    @BindView(R.id.llFamilyTable)
    LinearLayout llFamilyTable;
    @BindView(R.id.familyReload)
    ImageView familyReload;
    @BindView(R.id.llFamilyDetails)
    LinearLayout llFamilyDetails;
    @BindView(R.id.llUpdateFamily)
    LinearLayout llUpdateFamily;
    @BindView(R.id.llKisanDetails)
    LinearLayout llKisanDetails;
    @BindView(R.id.landReload)
    ImageView landReload;
    @BindView(R.id.llLandDetails)
    LinearLayout llLandDetails;
    @BindView(R.id.llBankDetails)
    LinearLayout llBankDetails;
    @BindView(R.id.llOldBank)
    LinearLayout llOldBank;
    @BindView(R.id.llaadhar_getDetails)
    LinearLayout llaadhar_getDetails;
    @BindView(R.id.ll_family_adhar)
    LinearLayout ll_family_adhar;
    @BindView(R.id.cb_confirmation)
    CheckBox cb_confirmation;
    @BindView(R.id.tv_nodata_family)
    TextView tv_nodata_family;
    @BindView(R.id.tv_nodata_land)
    TextView tv_nodata_land;
    @BindView(R.id.llLandHeader)
    LinearLayout llLandHeader;
    @BindView(R.id.llLandTable)
    LinearLayout llLandTable;

    @BindView(R.id.tvOldIFSC)
    TextView tvOldIFSC;
    @BindView(R.id.tvOldAccount)
    TextView tvOldAccount;
    @BindView(R.id.tvInsertedDate)
    TextView tvInsertedData;
    @BindView(R.id.llHolder)
    LinearLayout llHolder;
    @BindView(R.id.rgAccountHolder)
    RadioGroup rgAccountHolder;
    @BindView(R.id.rbAccountSelf)
    RadioButton rbAccountSelf;
    @BindView(R.id.rbAccountParent)
    RadioButton rbAccountParent;
    @BindView(R.id.rbAccountGuardian)
    RadioButton rbAccountGuardian;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.capturedImagesll)
    LinearLayout capturedImagesll;
    Activity activity;
    /**
     * Admin area of the latest location fix. It gates image capture.
     */
    String state = "";
    /**
     * Filled only by the network-provider listener, through a second geocoder lookup in
     * getCompleteAddressString; the GPS listener leaves it unchanged.
     */
    String city = "";
    /**
     * Passed through untouched from the intent and handed back in the result intent by clearview,
     * so the caller can tell which row was completed.
     */
    String position = "";
    /**
     * Filled from the lookup responses, then replaced in checkValidation by the typed number or by
     * tvMobile's text before it is copied into mobile_num.
     */
    String mobileno = "";
    /**
     * Strings written by the image worker thread from lat and lng when a photo is processed, so
     * they stay "" until the first photo and read "0.0" if no fix had arrived by then.
     */
    String currentLatitude = "", currentLongitude = "";
    /**
     * Built by callSubmitData and read later by submitData once the user confirms, so the two must
     * run in that order.
     */
    SubmitFinalData data;
    /**
     * Reset to 0 before each request and set to the HTTP code once a response arrives. An
     * "Error_0" toast therefore means the exception came before response.code() was read.
     */
    private int httpStatus = 0;
    /**
     * Server calls that timed out in a row; a few are sent again, then the screen gives up.
     */
    private int timeoutRetries = 0;
    /**
     * Comma-separated Aadhaar list. createFamilyTable fills it from the UIDs in the family table,
     * and getAllAadhaars rebuilds it from the typed entries. callSubmitData sends it as the family
     * Aadhaar when multiAadhaar is set.
     */
    private String allAadhaars = "";


    /**
     * Message code that the worker thread posts to mHandler when a photo has been processed.
     */
    private static final int CREATE_IMAGE = 21;
    /**
     * "FAIL_STATUS" extra, default 0. Any nonzero value makes the screen show the previously
     * stored bank details read-only instead of prefilling the editable fields.
     */
    private int failStatus = 0;
    /**
     * "SUCCESS_FLG" extra. The default of 9 matches neither 0 nor 1, so an absent extra prefills
     * nothing. A value of 1 also lifts the photo requirement in checkValidation, and the value is
     * sent as familyUpdate in mode 3.
     */
    private int familyFlag = 0;
    /**
     * These four hold the previous bank record. They come from the intent when familyFlag is 1, or
     * from the villager lookup when failStatus is nonzero, and stay "" otherwise.
     */
    private String ifscCode = "";
    private String accoutNo = "";
    private String insertDate = "";
    private String remarks = "";
    /**
     * Chooses between a single family Aadhaar field and the list of typed entries, in the lookups,
     * validation and submission of mode 3.
     */
    private boolean multiAadhaar = false;
    /**
     * Becomes true on any edit to the family Aadhaar field and false after a successful Aadhaar
     * lookup. While it is true, checkValidation refuses to submit, so the bank data always matches
     * the last number looked up.
     */
    private boolean textChanged = false;
    /**
     * Progress dialog used only for the location search; it is created in onCreate before
     * getPresentLocation first shows it.
     */
    private ProgressDialog dialog;
    List<Address> addressList;
    /**
     * Required account number length from the last successful IFSC check. It stays 0 until such a
     * check, so checkValidation rejects any non-empty account number before one has succeeded.
     */
    int accountNoLength = 0;

    /**
     * Holds at most two images, because CaptureImage only proceeds while the size is 0 or 1. Items
     * are appended on the worker thread in getImageFromCamera and removed from the delete dialog.
     */
    List<ImageBean> capturedimagesList = new ArrayList<>();
    public static final int PICK_IMAGE = 1;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 102;
    private static final String TAG = SubmitDetailsActivity.class.getSimpleName();
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 101;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 103;

    /**
     * Last fix from either location listener, 0 until the first one. Offline photo capture
     * requires that they are not both 0.
     */
    double lat, lng;
    LocationManager locationManager;
    /**
     * The listener of the latest location request, removed on a new request and when the screen
     * is destroyed.
     */
    android.location.LocationListener locationListener;
    String accountHolder = "";
    /**
     * Number of typed family Aadhaar entries. It also serves as the next entry's view id and as
     * the index that removeEntry takes away.
     */
    private int numberOfLines = 0;


    /**
     * Bound to the main thread, where the activity creates it. It carries the image list posted
     * from the worker thread, redraws the photo row and closes the progress dialog that
     * getImageFromCamera opened.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CREATE_IMAGE) {
                List<ImageBean> tempList = (List<ImageBean>) msg.obj;
                createPicsLayout(tempList);
                Helper.progress.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_details);
        ButterKnife.bind(this);
        activity = this;
        // Created before checkLocationPermissions, because getPresentLocation shows this dialog as
        // soon as permission is already held.
        dialog = new ProgressDialog(activity);
        tvName.setText(getIntent().getStringExtra("name"));
        position = getIntent().getStringExtra("position");

        USA_ID = getIntent().getStringExtra("USA_ID");

        age = getIntent().getIntExtra("Age", 0);
        etIFSC.setOnFocusChangeListener(this);

        failStatus = getIntent().getIntExtra("FAIL_STATUS", 0);
        // A default of 9 keeps an absent extra out of both the 0 and 1 branches of
        // showOldBankDetails and out of the familyFlag <= 1 prefill in setLayoutVisibility.
        familyFlag = getIntent().getIntExtra("SUCCESS_FLG", 9);
        if (familyFlag == 1) {
            ifscCode = getIntent().getStringExtra("IFSC");
            accoutNo = getIntent().getStringExtra("ACCOUNT_NUMBER");
        }

        etRe_Account.setTransformationMethod(new ChangeTransformationMethod());
        // Runs after the extras are read, because the lookups it starts reach showOldBankDetails,
        // which reads failStatus, familyFlag, ifscCode and accoutNo.
        setLayoutVisibility();
        // Location is requested at start, so state is ready by the time the user tries to capture
        // an image.
        checkLocationPermissions();
        // Only wires the Add, Remove, Update and Get Details buttons; no entry is created until
        // Add is pressed.
        addDynamicEdittext();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });
        ivCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptureImage();
            }
        });
        landReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callForKisanLandDetails();
            }
        });
        familyReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServiceForFamilyDetails();
            }
        });
        // The holder starts as the Self button's label until the radio group reports a change.
        accountHolder = rbAccountSelf.getText().toString();
        radioGroupSelection();
        // Added after setLayoutVisibility has prefilled the field, so that prefill does not set
        // textChanged and block submission.
        etfamily_aadhar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                textChanged = true;
            }
        });
        //To handle Confirmation checkBOx
        cb_confirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "CB Confirmation State: " + isChecked);
                // Toggling the checkbox re-runs the IFSC check whenever a code is present, which
                // refreshes the bank name and accountNoLength just before submission.
                if (!TextUtils.isEmpty(etIFSC.getText().toString())) {
                    checkifscValidation();
                }
            }
        });
    }


    /**
     * Stores the checked button's label text, not its id, as the holder value that callSubmitData
     * sends as account_holder.
     */
    private void radioGroupSelection() {
        rgAccountHolder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rgAccountHolder.getCheckedRadioButtonId() == R.id.rbAccountSelf) {
                    accountHolder = rbAccountSelf.getText().toString();
                } else if (rgAccountHolder.getCheckedRadioButtonId() == R.id.rbAccountParent) {
                    accountHolder = rbAccountParent.getText().toString();
                } else if (rgAccountHolder.getCheckedRadioButtonId() == R.id.rbAccountGuardian) {
                    accountHolder = rbAccountGuardian.getText().toString();
                }
            }
        });
    }

    private void addDynamicEdittext() {

        btnAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String aadharText = etAadhar.getText().toString();
                // Verhoeff validates the Aadhaar check digit. The number becomes a list entry, and
                // the field is cleared, only when the check passes, so every entry passed it when
                // it was added.
                if (Verhoeff.validateVerhoeff(aadharText)) {
                    addNewEntry();
                    etAadhar.setText("");
                } else {
                    Helper.AlertBox(activity, aadharText + " : is invalid Aadhaar Number.");
                    etAadhar.setError("Invalid Aadhaar.");
                }

            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards removeEntry, which would otherwise remove at index -1 when the list is
                // empty.
                if (numberOfLines > 0) {
                    removeEntry();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the family Aadhaar update straight to callSubmitData once the number
                // passes checkFamilyUpdate; the user still has to confirm in showAlert.
                if (checkFamilyUpdate()) {
                    callSubmitData();
                }
            }
        });
        btn_getdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "2" non-tribal and mode "1" tribal both look up an Aadhaar typed into
                // etAadhar_details, with the same empty and check-digit tests. Every other mode
                // falls through to the family update branch.
                if (checkedRadio.equalsIgnoreCase("2") && !isTribe) {
                    if (TextUtils.isEmpty(etAadhar_details.getText().toString())) {
                        HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
                        etAadhar_details.requestFocus();
                        etAadhar_details.requestFocusFromTouch();
                    } else if (Verhoeff.validateVerhoeff(etAadhar_details.getText().toString()) == false) {
                        HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
                        etAadhar_details.requestFocus();
                        etAadhar_details.requestFocusFromTouch();
                    } else {
                        callServiceForKisanDetails();
                    }
                } else if (checkedRadio.equalsIgnoreCase("1") && isTribe) {
                    if (TextUtils.isEmpty(etAadhar_details.getText().toString())) {
                        HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
                        etAadhar_details.requestFocus();
                        etAadhar_details.requestFocusFromTouch();
                    } else if (Verhoeff.validateVerhoeff(etAadhar_details.getText().toString()) == false) {
                        HFAUtils.showToast(activity, "Please enter valid Aadhaar Number");
                        etAadhar_details.requestFocus();
                        etAadhar_details.requestFocusFromTouch();
                    } else {
                        callServiceForKisanDetails();
                    }
                } else {
                    //Update family
                    if (checkFamilyUpdate()) {
                        // With multiAadhaar the family list of the typed number is fetched.
                        // Otherwise the typed family number is looked up as a single Aadhaar.
                        if (multiAadhaar) {
                            callServiceForFamilyDetails();
                        } else {
                            callServiceForKisanDetails();
                        }
                    }
                }
            }
        });


    }

    /**
     * Returns true only for a number that is non-empty, passes the Verhoeff check and differs from
     * the farmer's own "adharno" extra. Each failure toasts and moves focus back to the field.
     */
    private boolean checkFamilyUpdate() {
        String familyAadhar = etfamily_aadhar.getText().toString();
        if (TextUtils.isEmpty(familyAadhar)) {
            HFAUtils.showToast(activity, "Please enter valid Family Aadhaar Number");
            etfamily_aadhar.requestFocus();
            etfamily_aadhar.requestFocusFromTouch();
        } else if (Verhoeff.validateVerhoeff(familyAadhar) == false) {
            HFAUtils.showToast(activity, "Please enter valid Family Aadhaar Number");
            etfamily_aadhar.requestFocus();
            etfamily_aadhar.requestFocusFromTouch();
        } else if (!familyAadhar.equalsIgnoreCase(getIntent().getStringExtra("adharno"))) {
            return true;
        } else {
            HFAUtils.showToast(activity, "Family Aadhaar Number must be different from Farmer Aadhaar.");
            etfamily_aadhar.requestFocus();
            etfamily_aadhar.requestFocusFromTouch();
        }
        return false;
    }


    /**
     * Appends a read-only row holding the number in etAadhar. The caller has already validated it
     * and clears the field afterwards.
     */
    public void addNewEntry() {
        EditText rowTextView = new EditText(this);
        String value = etAadhar.getText().toString();
        rowTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            rowTextView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.edittext_corners));
        } else {
            rowTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.edittext_corners));
        }
        // Ids follow the insertion order 0, 1, 2 and so on, matching the child indexes that
        // removeEntry and getAllAadhaars use.
        rowTextView.setId(numberOfLines);
        // Disabled so an accepted number cannot be edited afterwards; the only way to change it is
        // Remove followed by Add.
        rowTextView.setEnabled(false);
        rowTextView.setText(value);
        rowTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        CommonUtility.setMaxLength(rowTextView, 12);
        llDynamicET.addView(rowTextView);
        // Remove is revealed only by the first entry and hidden again in removeEntry when the
        // count drops back to 0.
        if (numberOfLines == 0) {
            btnRemove.setVisibility(View.VISIBLE);
        }
        numberOfLines++;

    }


    /**
     * Removes the newest entry. With three entries it removes child 2 and leaves two, and Remove
     * disappears once the count reaches 0.
     */
    public void removeEntry() {
        llDynamicET.removeViewAt(numberOfLines - 1);
        numberOfLines--;
        if (numberOfLines == 0) {
            btnRemove.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds allAadhaars from the typed entries in order. Two valid entries give "first,second".
     * If any entry fails the check, an alert names it and the result is "", which checkValidation
     * then reports as no family Aadhaar.
     */
    public void getAllAadhaars() {
        allAadhaars = "";
        int childCount = llDynamicET.getChildCount();
        for (int index = 0; index < childCount; index++) {
            String getAadhaar = ((EditText) llDynamicET.getChildAt(index)).getText().toString();
            if (!Verhoeff.validateVerhoeff(getAadhaar)) {
                Helper.AlertBox(activity, getAadhaar + " : is invalid Aadhaar Number.");
                ((EditText) llDynamicET.getChildAt(index)).setError("Invalid Aadhaar.");
                allAadhaars = "";
                return;
            }
            if (index == 0) {
                allAadhaars = getAadhaar;
            } else {
                allAadhaars = allAadhaars + "," + getAadhaar;
            }
        }

    }

    /**
     * Reveals Submit, the confirmation checkbox and the bank section, repeats the age check, and
     * then fills or shows the previous bank details.
     */
    private void showBankDetails() {
        btnSubmit.setVisibility(View.VISIBLE);
        cb_confirmation.setVisibility(View.VISIBLE);
        verifyAge();
        llBankDetails.setVisibility(View.VISIBLE);
        showOldBankDetails();


    }

    /**
     * With a nonzero failStatus the previous record is shown read-only. Otherwise a familyFlag of
     * 0 or 1 copies ifscCode and accoutNo into the editable fields, which clears them when those
     * values are "" (as with familyFlag 0). Any other flag leaves the fields as they are.
     */
    private void showOldBankDetails() {
        if (failStatus != 0) {
            llOldBank.setVisibility(View.VISIBLE);
            tvOldIFSC.setText(ifscCode);
            tvOldAccount.setText(accoutNo);
            tvInsertedData.setText(insertDate);
            tvRemarks.setText(remarks);

        } else {
            if (familyFlag == 1) {
                etIFSC.setText(ifscCode);
                etAccount.setText(accoutNo);
                etRe_Account.setText(accoutNo);
                etIFSC.requestFocus();
            } else if (familyFlag == 0) {
                etIFSC.setText(ifscCode);
                etAccount.setText(accoutNo);
                etRe_Account.setText(accoutNo);
                etIFSC.requestFocus();
            }
            llOldBank.setVisibility(View.GONE);
            tvOldIFSC.setText("");
            tvOldAccount.setText("");
            tvInsertedData.setText("");
            tvRemarks.setText("");
        }
    }


    private void showFamilyUpdate() {
        if (failStatus != 0) {
            llUpdateFamily.setVisibility(View.GONE);
            btn_getdetails.setVisibility(View.VISIBLE);
        } else {
            llUpdateFamily.setVisibility(View.VISIBLE);
            btn_getdetails.setVisibility(View.GONE);
            etIFSC.setText(ifscCode);
            etAccount.setText(accoutNo);
        }
    }


    /**
     * Fetches the farmer's details for the "adharno" extra and fills address, birth date, gender
     * and mobile from the first result. With a nonzero failStatus it also keeps the first bank
     * record as the previous details, and then calls showOldBankDetails.
     */
    private void callServiceForGetDetails() {
        httpStatus = 0;
        if (HFAUtils.isOnline(SubmitDetailsActivity.this)) {

            final GetDetailsByAdharRequest data = new GetDetailsByAdharRequest();
            data.Aadharno = getIntent().getStringExtra("adharno");

            data.app_version = "2.0.3";
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            RestAdapter.createServiceWithAuth(ApiCall.class).getVillagerDetails(data).enqueue(new Callback<VillegersDetailsModel>() {
                @Override
                public void onResponse(Call<VillegersDetailsModel> call, Response<VillegersDetailsModel> response) {
                    // Any response ends the timeout streak, so a later timeout gets the full
                    // number of resends.
                    timeoutRetries = 0;
                    try {
                        if (response != null) {
                            // Dismissed before the body is read, so the dialog also closes when
                            // parsing throws and the catch below only toasts.
                            SPSProgressDialog.dismissProgressDialog();
                            httpStatus = response.code();
                            VillegersDetailsModel res = response.body();
                            if (res.getStatus().equalsIgnoreCase("Success")) {
                                VillegersDetailsModel.Result result = res.getResult().get(0);
                                tvAddress.setText(result.getaDDRESS());
                                tvDOB.setText(result.getdOB());
                                tvGender.setText(result.getgENDERCODE());
                                tvMobile.setText(result.getMOBILE_NUMBER());
                                mobileno = result.getMOBILE_NUMBER();
                                HFAUtils.showToast(activity, res.getReason());

                                // The bank record is read only in the failStatus case, the only
                                // case in which showOldBankDetails shows it.
                                if (failStatus != 0) {
                                    Bank bankData = res.getBankDetails().get(0);
                                    ifscCode = bankData.getIFSC_CODE();
                                    accoutNo = bankData.getACCOUNT_NO();
                                    insertDate = bankData.getINSERTED_ON();
                                    remarks = bankData.getBANK_REMARKS();
                                    Log.d(TAG, "Bank Details: " + ifscCode + " : " + accoutNo);
                                }
                                showOldBankDetails();

                            } else {
                                Helper.showToast(activity, res.getReason());
                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(activity, "Something went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<VillegersDetailsModel> call, Throwable t) {

                    // A timeout re-issues the same request, a few times at most, which shows the
                    // progress dialog again.
                    // Any other failure dismisses it and reports an error.
                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        callServiceForGetDetails();
                    } else {
                        timeoutRetries = 0;
                        Log.e("EXCEPTIOn", t.getMessage());
                        HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
        }

    }

    /**
     * Looks up an Aadhaar picked by mode: the typed number in mode "2" non-tribal or mode "1"
     * tribal, and the family number in mode "3" when multiAadhaar is off. A success resets the
     * bank fields and fills the applicant details before showBankDetails runs.
     */
    private void callServiceForKisanDetails() {
        httpStatus = 0;
        HFAUtils.hideSoftKeyboard(activity);
        if (HFAUtils.isOnline(SubmitDetailsActivity.this)) {

            Call<AadharResponceModel> call = null;
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            ApiCall apiService = RestAdapter.createServiceWithAuth(ApiCall.class);

            if (checkedRadio.equalsIgnoreCase("2") && !isTribe) {
                call = apiService.getDetailsByAadhar(etAadhar_details.getText().toString(), "1", "2.0.3");
            } else if (checkedRadio.equalsIgnoreCase("3") && !isTribe && !multiAadhaar) {
                call = apiService.getDetailsByAadhar(etfamily_aadhar.getText().toString(), "1", "2.0.3");
            } else if (checkedRadio.equalsIgnoreCase("1") && isTribe) {
                call = apiService.getDetailsByAadhar(etAadhar_details.getText().toString(), "1", "2.0.3");
            }


            call.enqueue(new Callback<AadharResponceModel>() {
                @Override
                public void onResponse(Call<AadharResponceModel> call, Response<AadharResponceModel> response) {
                    timeoutRetries = 0;
                    try {
                        if (response != null) {
                            SPSProgressDialog.dismissProgressDialog();
                            httpStatus = response.code();
                            AadharResponceModel res = response.body();
                            if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                ResultList list = res.getResult().get(0);
                                // The lookup matches the current family number again, so
                                // checkValidation will allow submission.
                                textChanged = false;
                                // Bank fields are cleared so details prefilled for a previous
                                // lookup are not submitted with the newly found person.
                                etIFSC.setText("");
                                etAccount.setText("");
                                etRe_Account.setText("");
                                llKisanDetails.setVisibility(View.VISIBLE);
                                tvName.setText(list.getCITIZEN_NAME());
                                mobileno = CommonUtility.trimDecimal(list.getMOBILE());
                                tvMobile.setText(mobileno);
                                tvGender.setText(list.getGENDER());
                                tvDOB.setText("--");
                                tvAddress.setText("--");

                                HFAUtils.showToast(activity, res.getReason());
                                NpciStatus = res.getNpciStatus();
                                // Mobile rule: a 10-digit number starting with 6 to 9 and an NPCI
                                // status of "A" is copied and the entry row hidden. One under 10
                                // digits (9, say) shows an empty row for the user to fill. Any
                                // other number is copied with the row hidden.
                                boolean startNumber = mobileno.startsWith("9") || mobileno.startsWith("8") || mobileno.startsWith("7") || mobileno.startsWith("6");
                                boolean validNpci = NpciStatus.equalsIgnoreCase("A");
                                boolean checkMobile = mobileno.length() == 10;
                                if (startNumber && validNpci && checkMobile) {
                                    etMobileno.setText(mobileno);
                                    llMobile.setVisibility(View.GONE);
                                } else {
                                    if (mobileno.length() < 10) {
                                        llMobile.setVisibility(View.VISIBLE);
                                        etMobileno.setText("");
                                    } else {
                                        llMobile.setVisibility(View.GONE);
                                        etMobileno.setText(mobileno);
                                    }

                                }
                                showBankDetails();

                            } else {
                                Helper.showToast(activity, res.getReason());
                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(activity, "Something went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<AadharResponceModel> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        callServiceForKisanDetails();
                    } else {
                        timeoutRetries = 0;
                        Log.e("EXCEPTIOn", t.getMessage());
                        HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                        SPSProgressDialog.dismissProgressDialog();
                    }

                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
        }
    }

    /**
     * Loads the family table for the typed family number in mode 3 with multiAadhaar, and for the
     * farmer's "adharno" extra otherwise. On success createFamilyTable also refills allAadhaars
     * with the members' UIDs.
     */
    private void callServiceForFamilyDetails() {
        httpStatus = 0;
        // The keyboard is hidden only in mode 3, where the button that starts this lookup sits
        // under a typed field.
        if (checkedRadio.equalsIgnoreCase("3"))
            HFAUtils.hideSoftKeyboard(activity);
        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            ApiCall apiService = RestAdapter.createServiceWithAuth(ApiCall.class);
            Call<FamilyModel> call = null;
            if (checkedRadio.equalsIgnoreCase("3") && multiAadhaar) {
                call = apiService.getFamilyByAadhar(etfamily_aadhar.getText().toString(), "2", "2.0.3");
            } else {
                call = apiService.getFamilyByAadhar(getIntent().getStringExtra("adharno"), "2", "2.0.3");
            }
            call.enqueue(new Callback<FamilyModel>() {
                @Override
                public void onResponse(Call<FamilyModel> call, Response<FamilyModel> response) {
                    timeoutRetries = 0;
                    try {
                        if (response != null) {
                            SPSProgressDialog.dismissProgressDialog();
                            httpStatus = response.code();


                            FamilyModel res = response.body();
                            if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                List<Member> familyResult = res.getResult();
                                tv_nodata_family.setVisibility(View.GONE);
                                llFamilyDetails.setVisibility(View.VISIBLE);
                                llFamilyHeader.setVisibility(View.VISIBLE);
                                createFamilyTable(familyResult);
                                // Only mode 3 moves on to bank entry from here; in the other modes
                                // this lookup just shows the family table.
                                if (checkedRadio.equalsIgnoreCase("3")) {
                                    if (multiAadhaar) {
                                        llDynamicEntry.setVisibility(View.GONE);
                                    }
                                    showBankDetails();
                                }
                            } else {
                                llFamilyHeader.setVisibility(View.GONE);
                                Helper.showToast(activity, res.getReason());
                                // When no family comes back, mode 3 still proceeds. It shows the
                                // manual entry list and the bank section, so the family Aadhaars
                                // can be typed in instead. Other modes show the no-data text.
                                if (checkedRadio.equalsIgnoreCase("3")) {
                                    Log.i(TAG, "*************** Inside Update Family **********");
                                    llFamilyDetails.setVisibility(View.VISIBLE);
                                    llDynamicEntry.setVisibility(View.VISIBLE);
                                    tv_nodata_family.setVisibility(View.GONE);
                                    showBankDetails();
                                } else {
                                    Log.i(TAG, "*************** Outside Update Family **********");
                                    llFamilyDetails.setVisibility(View.GONE);
                                    llDynamicEntry.setVisibility(View.GONE);
                                    tv_nodata_family.setVisibility(View.VISIBLE);
                                }

                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(activity, "Something went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<FamilyModel> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        callServiceForFamilyDetails();
                    } else {
                        timeoutRetries = 0;
                        Log.e("EXCEPTIOn", t.getMessage());
                        HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
        }

    }

    /**
     * Hides everything that depends on a lookup, for the modes where the user must first type an
     * Aadhaar and press Get Details.
     */
    private void hideMajorViews() {
        llMobile.setVisibility(View.GONE);
        llDynamicEntry.setVisibility(View.GONE);
        llKisanDetails.setVisibility(View.GONE);
        llLandDetails.setVisibility(View.GONE);
        llBankDetails.setVisibility(View.GONE);
        llOldBank.setVisibility(View.GONE);
        cb_confirmation.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Hides the typed-Aadhaar controls for the modes whose Aadhaar comes from the intent.
     */
    private void hideMinorViews() {
        llMobile.setVisibility(View.GONE);
        llDynamicEntry.setVisibility(View.GONE);
        llaadhar_getDetails.setVisibility(View.GONE);
        llOldBank.setVisibility(View.GONE);
    }


    /**
     * Mode 1 or 4 non-tribal, and mode 2 tribal, start three lookups for the intent's Aadhaar at
     * once, so their callbacks can arrive in any order. Mode 2 non-tribal and mode 1 tribal wait
     * for a typed Aadhaar. Mode 3 non-tribal shows the farmer Aadhaar fixed and asks for the
     * family one.
     */
    private void setLayoutVisibility() {
        if ((checkedRadio.equalsIgnoreCase("1") && !isTribe) || (checkedRadio.equalsIgnoreCase("4") && !isTribe) || (checkedRadio.equalsIgnoreCase("2") && isTribe)) {
            hideMinorViews();
            verifyAge();
            callServiceForGetDetails();
            callForKisanLandDetails();
            callServiceForFamilyDetails();
        } else if ((checkedRadio.equalsIgnoreCase("2") && !isTribe) || (checkedRadio.equalsIgnoreCase("1") && isTribe)) {
            hideMajorViews();
            ll_family_adhar.setVisibility(View.GONE);
            llaadhar_getDetails.setVisibility(View.VISIBLE);
            etAadhar_details.setTransformationMethod(new ChangeTransformationMethod_Aadhar());

        } else if (checkedRadio.equalsIgnoreCase("3") && !isTribe) {
            hideMajorViews();
            llaadhar_getDetails.setVisibility(View.VISIBLE);
            etAadhar_details.setText(getIntent().getStringExtra("adharno"));
            etAadhar_details.setTransformationMethod(new ChangeTransformationMethod_Aadhar());
            // Not clickable or focusable, so in mode 3 the farmer Aadhaar from the intent cannot
            // be edited.
            etAadhar_details.setClickable(false);
            etAadhar_details.setFocusable(false);
            ll_family_adhar.setVisibility(View.VISIBLE);
            // Flags 0 and 1 prefill the family number from "FAMILY_AADHAAR". The default 9 leaves
            // the field for the user.
            if (familyFlag <= 1) {
                etfamily_aadhar.setText(getIntent().getStringExtra("FAMILY_AADHAAR"));
            }
            etfamily_aadhar.setTransformationMethod(new ChangeTransformationMethod_Aadhar());
        }
    }

    /**
     * Acts only in mode 1 non-tribal: an age of 17 shows the account holder choice and an age of
     * 18 hides it. Other modes leave llHolder as it is.
     */
    private void verifyAge() {
        Log.d(TAG, "Age Received = " + age);
        if (checkedRadio.equalsIgnoreCase("1") && !isTribe) {
            if (age < 18) {
                llHolder.setVisibility(View.VISIBLE);
            } else {
                llHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the land records for the "adharno" extra with ftype "3". On success it draws one row
     * per record; on failure it puts the server's reason in the no-data text.
     */
    private void callForKisanLandDetails() {
        httpStatus = 0;
        if (HFAUtils.isOnline(this)) {

            RequestForKisanDetailsModel data = new RequestForKisanDetailsModel();
            data.Aadharno = getIntent().getStringExtra("adharno");
            data.ftype = "3";
            data.app_version = "2.0.3";
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            RestAdapter.createServiceWithAuth(ApiCall.class).GetLandDetailsByAadhaar(data).enqueue(new Callback<KisanLandDetailsModel>() {
                @Override
                public void onResponse(Call<KisanLandDetailsModel> call, Response<KisanLandDetailsModel> response) {
                    timeoutRetries = 0;
                    try {
                        if (response != null) {
                            SPSProgressDialog.dismissProgressDialog();
                            httpStatus = response.code();
                            KisanLandDetailsModel res = response.body();
                            if (res.getStatus().equalsIgnoreCase("Success")) {
                                llLandDetails.setVisibility(View.VISIBLE);
                                llLandHeader.setVisibility(View.VISIBLE);
                                tv_nodata_land.setVisibility(View.GONE);
                                createLandTable(res.getResult());
                            } else {
                                llLandDetails.setVisibility(View.GONE);
                                llLandHeader.setVisibility(View.GONE);
                                tv_nodata_land.setVisibility(View.VISIBLE);
                                tv_nodata_land.setText(res.getReason());
                                Helper.showToast(activity, res.getReason());
                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(activity, "Something went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<KisanLandDetailsModel> call, Throwable t) {

                    if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                        callForKisanLandDetails();
                    } else {
                        timeoutRetries = 0;
                        Log.e("EXCEPTIOn", t.getClass().getName());
                        HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                        SPSProgressDialog.dismissProgressDialog();
                    }

                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
        }
    }

    /**
     * Checks in a fixed order and toasts the first failure only: family list, IFSC, account,
     * length, re-entry, photos, confirmation. Submission starts only when every check passes and
     * the family number has not been edited since its last lookup.
     */
    private void checkValidation() {

        if (!textChanged) {
            int currentLength = etAccount.getText().toString().length();
            Log.d(TAG, "Length Comparision: '" + accountNoLength + "' : '" + currentLength + "'");
            // Modes that looked up a typed Aadhaar take the mobile from the editable field and
            // stop if verifyMobileNumber fails. Other modes take it from the number shown.
            if ((checkedRadio.equalsIgnoreCase("2") && !isTribe) || (checkedRadio.equalsIgnoreCase("3") && !multiAadhaar)
                    || (checkedRadio.equalsIgnoreCase("1") && isTribe)) {
                if (!verifyMobileNumber()) {
                    return;
                }
            } else {
                mobileno = tvMobile.getText().toString();
            }
            // The typed entries are collected only while their section is visible. Otherwise
            // allAadhaars keeps the UIDs that createFamilyTable stored.
            if (llDynamicEntry.getVisibility() == View.VISIBLE) {
                getAllAadhaars();
            }
            String accountNo = etAccount.getText().toString();
            String ifscCode = etIFSC.getText().toString();
            if (TextUtils.isEmpty(allAadhaars) && multiAadhaar && checkedRadio.equalsIgnoreCase("3")) {
                HFAUtils.showToast(activity, "Please enter Atleast One Family Aadhaar.");
            } else if (TextUtils.isEmpty(etIFSC.getText().toString()) || ifscCode.length() < 11) {
                HFAUtils.showToast(activity, "Please enter IFSC Code.");
            } else if (TextUtils.isEmpty(accountNo)) {
                HFAUtils.showToast(activity, "Please enter Bank Account Number.");
            } else if (accountNoLength != currentLength) {
                HFAUtils.showToast(activity, "Please enter valid Bank Account Number of length: " + accountNoLength);
            } else if (!etRe_Account.getText().toString().equalsIgnoreCase(etAccount.getText().toString())) {
                HFAUtils.showToast(activity, "Account number not match.");
                etRe_Account.setError("Not match");
            } else if (capturedimagesList.size() == 0 && familyFlag != 1) {
                HFAUtils.showToast(activity, "Please select images.");
            } else if (!cb_confirmation.isChecked()) {
                HFAUtils.showToast(activity, "Please check that all the information is correct.");
                cb_confirmation.setError("Not Checked.");
            } else {
                callSubmitData();
            }
        } else {
            // The message is built from the family field's hint and the Get Details button's
            // label, telling the user to look the number up again.
            Helper.showToast(this, etfamily_aadhar.getHint() + " value changed. Please click on '" + btn_getdetails.getText() + ";");
        }
    }


    /**
     * Builds the payload from common fields and then per-mode identity fields, taking the Aadhaar
     * and name from the intent, the typed field or the lookup result. A mode not matched here
     * toasts and builds nothing more.
     */
    private void callSubmitData() {

        data = new SubmitFinalData();
        data.account_holder = accountHolder;
        data.account_num = etAccount.getText().toString();

        data.app_version = "2.0.3";
        data.ifsc_code = etIFSC.getText().toString();
        data.latitude = currentLatitude;
        data.longitude = currentLongitude;
        data.time_stamp = Helper.getTimeStamp();
        data.submittedby_name = CommonUtility.getGlobalString(activity, "login_user_name");
        data.submittedby_mobile = CommonUtility.getGlobalString(activity, "login_user");
        data.mobile_num = mobileno;

        if (checkedRadio.equalsIgnoreCase("1") && !isTribe) {
            data.aadhar_num = getIntent().getStringExtra("adharno");
            data.name = getIntent().getStringExtra("name");
        } else if (checkedRadio.equalsIgnoreCase("2") && !isTribe) {
            data.name = tvName.getText().toString();
            data.aadhar_num = etAadhar_details.getText().toString();
            data.usa_id = USA_ID;
            data.npci_status = NpciStatus;
        } else if (checkedRadio.equalsIgnoreCase("3")) {//Family Adhaar
            data.name = tvName.getText().toString();
            data.aadhar_num = getIntent().getStringExtra("adharno");
            data.usa_id = USA_ID;
            data.npci_status = NpciStatus;


            if (!multiAadhaar) {
                data.familyAadhar_no = etfamily_aadhar.getText().toString();
            } else {
                data.familyAadhar_no = allAadhaars;
            }
            data.familyUpdate = familyFlag;
        } else if (checkedRadio.equalsIgnoreCase("4") && !isTribe) {
            data.usa_id = USA_ID;
            data.aadhar_num = getIntent().getStringExtra("adharno");
            data.name = getIntent().getStringExtra("name");
        } else if (checkedRadio.equalsIgnoreCase("2") && isTribe) {
            data.aadhar_num = getIntent().getStringExtra("adharno");
            data.usa_id = USA_ID;
            data.name = getIntent().getStringExtra("name");
        } else if (checkedRadio.equalsIgnoreCase("1") && isTribe) {
            data.name = tvName.getText().toString();
            data.aadhar_num = etAadhar_details.getText().toString();
            data.usa_id = USA_ID;
            data.npci_status = NpciStatus;

        } else {
            Helper.showToast(activity, "Something went wrong.");
            return;
        }


        // Logged before the images are attached, so the log line carries no Base64 image data.
        Gson gson = new Gson();
        String output = gson.toJson(data);
        Log.d(TAG, "Output String: " + output);


        // Two photos are both attached. Otherwise the first one goes as image1 unless familyFlag
        // is 1, so with familyFlag 1 a single photo is not sent.
        if (capturedimagesList.size() == 2) {
            data.image1 = capturedimagesList.get(0).getBasephoto();
            data.image2 = capturedimagesList.get(1).getBasephoto();
        } else if (familyFlag != 1) {//1 Image handling
            data.image1 = capturedimagesList.get(0).getBasephoto();
        }
        // Nothing is sent until the user confirms in showAlert.
        showAlert();
    }

    /**
     * Submit closes the dialog and sends the already built payload. Cancel only closes it; the
     * next Submit press rebuilds the payload from the fields.
     */
    private void showAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Please check, once submitted can't be modified.");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                submitData();

            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Checks in order: empty, shorter than 10 characters, first digit outside 6 to 9. Only the
     * first failure is reported, and any failure also clears mobileno. A 10-digit number starting
     * with 5 fails the last test.
     */
    private boolean verifyMobileNumber() {
        mobileno = etMobileno.getText().toString();
        boolean validNumber = (mobileno.startsWith("9") || mobileno.startsWith("8") || mobileno.startsWith("7") || mobileno.startsWith("6"));
        if (mobileno.equalsIgnoreCase("")) {
            etMobileno.setError("Please enter mobile no.");
            Helper.showToast(SubmitDetailsActivity.this, "Please enter mobile no.");
        } else if (mobileno.length() < 10) {
            etMobileno.setError("Please enter valid mobile no.");
            Helper.showToast(SubmitDetailsActivity.this, "Please enter valid mobile no.");
        } else {
            if (!validNumber) {
                etMobileno.setError("Please enter valid mobile number.");
                Helper.showToast(this, "Please enter valid mobile number.");
            } else {
                return true;
            }
        }
        mobileno = "";
        return false;

    }


    private void callserviceforActivityAdhar() {
        httpStatus = 0;
        data = new SubmitFinalData();
        data.app_version = "2.0.3";
        data.latitude = currentLatitude;
        data.longitude = currentLongitude;
        data.time_stamp = Helper.getTimeStamp();
        data.submittedby_name = CommonUtility.getGlobalString(activity, "login_user_name");
        data.submittedby_mobile = CommonUtility.getGlobalString(activity, "login_user");
        data.mobile_num = tvMobile.getText().toString();
        data.name = tvName.getText().toString();
        data.aadhar_num = etAadhar_details.getText().toString();
        data.usa_id = USA_ID;
        data.npci_status = NpciStatus;

        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            ApiCall apiService = RestAdapter.createServiceWithAuth(ApiCall.class);
            Call<ServerResponse> Submitcall = null;
            if (isTribe) {
                Submitcall = apiService.submitTribalBank(data);
            } else {
                Submitcall = apiService.submitUIDBank(data);
            }

            Submitcall.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    try {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response != null) {
                            httpStatus = response.code();

                            ServerResponse res = response.body();
                            if (res.Status.equalsIgnoreCase("Success")) {
                                Helper.showToast(SubmitDetailsActivity.this, res.Reason);
                                clearview();
                            } else {
                                Helper.showToast(SubmitDetailsActivity.this, res.Reason);
                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(SubmitDetailsActivity.this, "Some thing went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                    SPSProgressDialog.dismissProgressDialog();
                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
            capturedimagesList.clear();
            capturedImagesll.removeAllViews();
        }
    }

    /**
     * Picks the endpoint from isTribe first, so every tribal mode goes to submitTribalBank, and
     * then from checkedRadio. Unlike the lookups, a failure here is not resent on timeout.
     */
    private void submitData() {
        httpStatus = 0;

        if (HFAUtils.isOnline(SubmitDetailsActivity.this)) {

            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            ApiCall apiService = RestAdapter.createServiceWithAuth(ApiCall.class);
            Call<ServerResponse> Submitcall = null;

            // Mode 4 goes to updateTenantdata and mode 3 to submitbyFamily. Any other value closes
            // the dialog and stops.
            if (isTribe) {
                Submitcall = apiService.submitTribalBank(data);
            } else if (checkedRadio.equalsIgnoreCase("1")) {
                Submitcall = apiService.updateBankData(data);
            } else if (checkedRadio.equalsIgnoreCase("2")) {
                Submitcall = apiService.submitUIDBank(data);
            } else if (checkedRadio.equalsIgnoreCase("3")) {
                Submitcall = apiService.submitbyFamily(data);
            } else if (checkedRadio.equalsIgnoreCase("4")) {
                Submitcall = apiService.updateTenantdata(data);
            } else {
                SPSProgressDialog.dismissProgressDialog();
                Helper.showToast(SubmitDetailsActivity.this, "Invalid Selection Type.");
                return;
            }

            Submitcall.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    try {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response != null) {
                            httpStatus = response.code();
                            ServerResponse res = response.body();
                            if (res.Status.equalsIgnoreCase("Success")) {
                                Helper.showToast(SubmitDetailsActivity.this, res.Reason);
                                // A success ends the screen through clearview; a refusal leaves
                                // every field in place for correction.
                                clearview();
                            } else {
                                Helper.showToast(SubmitDetailsActivity.this, res.Reason);
                            }
                            Log.e("RESPONSE", response.body().toString());

                        } else {
                            Helper.showToast(SubmitDetailsActivity.this, "Some thing went wrong.");
                        }
                    } catch (Exception ex) {
                        HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                    }

                }

                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to submit the Data. Please try again\"");
                    SPSProgressDialog.dismissProgressDialog();
                }
            });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
            // Offline, the captured photos are dropped from both the list and the layout, so they
            // must be taken again.
            capturedimagesList.clear();
            capturedImagesll.removeAllViews();
        }
    }

    /**
     * Clears the entered values, returns the original position with RESULT_OK and closes the
     * screen.
     */
    private void clearview() {
        etAccount.setText("");
        etIFSC.setText("");
        capturedImagesll.removeAllViews();
        capturedimagesList.clear();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", position);
        setResult(Activity.RESULT_OK, returnIntent);

        finish();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (!TextUtils.isEmpty(etIFSC.getText().toString()))
                checkifscValidation();
        }
    }

    /**
     * Looks up the typed IFSC. A success shows bank and branch in green and caps both account
     * fields at the returned length (with 11, for example, neither field takes a twelfth digit). A
     * failure shows red text and leaves accountNoLength at its previous value.
     */
    private void checkifscValidation() {
        httpStatus = 0;
        if (HFAUtils.isOnline(this)) {
            SPSProgressDialog.showProgressDialog(SubmitDetailsActivity.this);
            RestAdapter.createServiceWithAuth(ApiCall.class).checkIFSC(etIFSC.getText().toString(), "2.0.3")
                    .enqueue(new Callback<IFSCcodeModel>() {
                        @Override
                        public void onResponse(Call<IFSCcodeModel> call, Response<IFSCcodeModel> response) {
                            // Shares the counter with the lookups, so a response here also resets
                            // a timeout streak that started in another request.
                            timeoutRetries = 0;
                            try {
                                if (response != null) {
                                    SPSProgressDialog.dismissProgressDialog();
                                    httpStatus = response.code();
                                    IFSCcodeModel res = response.body();
                                    if (res.getStatus().equalsIgnoreCase("Success")) {

                                        bankname.setVisibility(View.VISIBLE);
                                        branch.setVisibility(View.VISIBLE);
                                        bankname.setText("Bank Name: " + res.getBankname());
                                        branch.setText("Branch: " + res.getBankBranchname());
                                        bankname.setTextColor(Color.parseColor("#008000"));
                                        branch.setTextColor(Color.parseColor("#008000"));
                                        accountNoLength = res.getAccountlen();
                                        CommonUtility.setMaxLength(etAccount, accountNoLength);
                                        CommonUtility.setMaxLength(etRe_Account, accountNoLength);
                                    } else {

                                        bankname.setVisibility(View.VISIBLE);
                                        branch.setVisibility(View.VISIBLE);
                                        bankname.setText("Bank details not found");
                                        branch.setText("");
                                        bankname.setTextColor(Color.parseColor("#FF0000"));
                                        branch.setTextColor(Color.parseColor("#FF0000"));
                                        Helper.showToast(SubmitDetailsActivity.this, res.getReason());
                                    }
                                    Log.e("RESPONSE", response.body().toString());

                                } else {
                                    Helper.showToast(SubmitDetailsActivity.this, "Something went wrong.");
                                }
                            } catch (Exception ex) {
                                HFAUtils.showToast(SubmitDetailsActivity.this, "Network /Server related Issue. Please Try Again Later: Error_" + httpStatus);
                            }

                        }

                        @Override
                        public void onFailure(Call<IFSCcodeModel> call, Throwable t) {
                            if (t instanceof SocketTimeoutException && timeoutRetries++ < Constants.TIMEOUT_RETRIES) {
                                checkifscValidation();
                            } else {
                                timeoutRetries = 0;
                                Log.e("EXCEPTIOn", t.getMessage());
                                HFAUtils.showToast(SubmitDetailsActivity.this, "\"Unable to check ifsc . Please try again\"");
                                SPSProgressDialog.dismissProgressDialog();
                            }
                        }
                    });
        } else {
            HFAUtils.showToast(SubmitDetailsActivity.this, "No Internet Connection. Data Saved to offline");
        }
    }


    /**
     * Lets a capture start only while fewer than two photos exist. Online, a location must place
     * the device in the allowed state. Offline, any non-zero fix is enough. With two photos it
     * only reports that the limit is reached.
     */
    private void CaptureImage() {
        try {
            if (capturedimagesList != null) {
                if (capturedimagesList.size() <= 1) {
                    if (HFAUtils.isOnline(activity)) {
                        // state is the admin area from the last location fix, "" before any fix.
                        // Online capture is allowed only inside "Andhra Pradesh", and is refused
                        // with the message below elsewhere.
                        if (state != null) {
                            if (state.equalsIgnoreCase("Andhra Pradesh")) {
                                checkCameraPermissions();
                            } else {
                                Helper.showToast(activity, "మీ మొబైల్ GPS కాప్చర్ చెయ్యబడలేదు. దయచేసి మొబైల్ సెట్టింగ్స్ లో లొకేషన్ సర్వీస్ ఆన్ చెయ్యండి.");
                            }
                        } else {
                            checkLocationPermissions();
                            Helper.showToast(activity, "please enable your location");
                        }

                    } else {
                        if (lat == 0 && lng == 0) {
                            checkLocationPermissions();
                            Helper.showToast(activity, "please enable your location");
                        } else {
                            checkCameraPermissions();
                        }
                    }


                } else {
                    Helper.showToast(activity, "You have already captured 2 Images");

                }

            } else {
                capturedimagesList = new ArrayList<>();
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getClass().getName());
        }
    }


    /**
     * Asks for camera and both storage permissions together when any of them is missing.
     * onRequestPermissionsResult then opens the picker from the first result alone.
     */
    private void checkCameraPermissions() {

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            showPopup();
        }
    }

    /**
     * Asks only when neither fine nor coarse location is granted, so either one is enough to start
     * listening.
     */
    private void checkLocationPermissions() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            Log.d("location", "getting present location");
            getPresentLocation();
        }
    }

    private void getPresentLocation() {
        // The dialog cannot be cancelled. It closes when a listener receives a location, or at
        // once when no provider is enabled.
        dialog.setMessage("Finding Location, please wait.");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Any earlier listener is removed first, so repeated calls from CaptureImage never leave
        // two listeners updating the same fields.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("location", "getting GPS return location");
            return;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // First get location from Network Provider
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The network provider is tried first. Updates use zero time and distance
                    // thresholds, and each one overwrites lat, lng, state and city.
                    double latitude = location.getLatitude();
                    Log.d("location", "getting latitude return location");
                    double longitude = location.getLongitude();
                    lat = latitude;
                    lng = longitude;
                    Log.d("latitude", "" + lat);
                    Log.d("longitude", "" + lng);

                    Geocoder geocoder;
                    geocoder = new Geocoder(getApplicationContext());
                    try {
                        // The dialog is dismissed before the geocoder is asked, so a geocoder error
                        // or an empty result still closes it, and the exception is caught below.
                        dialog.dismiss();
                        // Kept in the field. An empty list throws on get(0) and lands in the
                        // catch, leaving state as it was.
                        addressList = geocoder.getFromLocation(latitude, longitude, 1);
                        state = addressList.get(0).getAdminArea();
                        Log.e("latlng", state);
                        // Runs a second reverse lookup for the full address text; only the network
                        // listener does this.
                        city = SubmitDetailsActivity.getCompleteAddressString(activity, latitude, longitude);
                        Log.e("latlng", "" + city);
                    } catch (Exception e) {
                        Log.e(TAG, e.getClass().getName());
                    }
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {

                }
            });
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Used only when the network provider is off. Like the network listener, this one
            // stores lat, lng and state, so that a GPS fix lets photos be taken too.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(android.location.Location location) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    lat = latitude;
                    lng = longitude;
                    //Initializing the geocoder class for getting address from given latitude and longitude position
                    Geocoder geocoder = new Geocoder(getApplicationContext());
                    Log.d("location", "getting GPS present location");
                    try {
                        dialog.dismiss();
                        //getting list of addresses
                        List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                        //getting the current state of user
                        state = addressList.get(0).getAdminArea();
                        Log.e("latlng", state);
                    } catch (Exception e) {
                        Log.e(TAG, e.getClass().getName());
                    }
                }


                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            });
        } else {
            dialog.dismiss();
        }
    }

    /**
     * locationManager is always set before locationListener is assigned, so it is non-null
     * whenever the listener is.
     */
    @Override
    protected void onDestroy() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * Joins every line of the first geocoder result, each followed by a newline, so two lines give
     * "line1\nline2\n". A null list gives "", and an empty list throws on get(0), which the catch
     * turns into "".
     */
    public static String getCompleteAddressString(Context context, double latitude, double longitude) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.w("My Current address", "" + strReturnedAddress.toString());
            } else {
                Log.w("My Current address", "No Address returned!");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getName());
            Log.w("My Current address", "Canont get Address!");
        }
        return strAdd;
    }

    /**
     * Only the first grant result is read. For the camera request that is CAMERA, and for the
     * location request it is fine location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPopup();
                } else {
                    Helper.showToast(activity, getResources().getString(R.string.grant_camera_permissions));
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresentLocation();
                } else {
                    Helper.showToast(activity, getResources().getString(R.string.grant_location_permission));
                }
            }
        }
    }

    /**
     * Offers camera or gallery. The result comes back in onActivityResult under the matching
     * request code.
     */
    private void showPopup() {
        final CharSequence[] items = {"Capture Photo", "Gallery Images"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Select Media");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                String selection = String.valueOf(items[item]);
                if ("Capture Photo".equalsIgnoreCase(selection)) {
                    CommonUtility.captureImage(activity, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                } else if ("Gallery Images".equalsIgnoreCase(selection)) {
                    CommonUtility.openGallery(activity, PICK_IMAGE);
                } else if ("Capture Video".equalsIgnoreCase(selection)) {

                }
            }
        });
        builder.create().show();
    }

    /**
     * A gallery pick takes its URI from the returned intent. A camera shot reads the URI kept by
     * Constants. Both go through grabImage.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri imageUri = null;

        switch (requestCode) {
            case PICK_IMAGE: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    imageUri = data.getData();
                    grabImage(imageUri);
                }
            }
            break;
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        imageUri = Constants.getImageUri();
                        grabImage(imageUri);
                    } else {
                        Log.e(TAG, "Not able to get Image");
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
            break;
        }
    }


    public void grabImage(final Uri mImageUri) {

        if (mImageUri != null) {
            getImageFromCamera(mImageUri);
        }
    }

    /**
     * Runs off the main thread. It decodes the image, scales it, stamps the current latitude and
     * longitude on it, compresses it as JPEG at quality 100 and stores it Base64 without line
     * breaks, then posts to mHandler to redraw.
     */
    private void getImageFromCamera(final Uri mImageUri) {
        if (mImageUri != null) {

            try {
                Helper.showProgressDialog(activity);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long lStartTime = System.currentTimeMillis();

                        List<ImageBean> tempList = new ArrayList<>();
                        try {
                            activity.getContentResolver().notifyChange(mImageUri, null);
                            ContentResolver cr = activity.getContentResolver();
                            Bitmap bitmap;
                            try {
                                // The coordinates are taken when the photo is processed, and these
                                // same strings are submitted with the record.
                                currentLatitude = lat + "";
                                currentLongitude = lng + "";
                                bitmap = android.provider.MediaStore.Images.Media.getBitmap(cr, mImageUri);
                                String mLatitude = "Latitude: " + currentLatitude;
                                String mLongitude = "Longitude :" + currentLongitude;
                                bitmap = Helper.processingBitmap(CommonUtility.scaleBitmap(bitmap), mLatitude, mLongitude);

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] byte_arr = stream.toByteArray();
                                String image_str = Base64.encodeToString(byte_arr, Base64.NO_WRAP);

                                ImageBean imgobj = new ImageBean();
                                imgobj.setBitmap(bitmap);
                                imgobj.setImageUri(mImageUri);
                                imgobj.setBasephoto(image_str);

                                capturedimagesList.add(imgobj);
                                tempList.add(imgobj);
                            } catch (Exception e) {
                                // A decode failure adds nothing, but the message below is still
                                // posted, so the progress dialog closes.
                                Log.d(TAG, "Failed to load", e);
                            }
                        } catch (Exception ex) {
                        }
                        Log.i(TAG, "setAllMarkers: time taken to execute- " + (System.currentTimeMillis() - lStartTime));
                        // Posts the shared list itself, so the redraw shows every stored photo,
                        // not just the new one.
                        mHandler.obtainMessage(CREATE_IMAGE, capturedimagesList).sendToTarget();
                    }
                }).start();
            } catch (Exception ex) {
                Log.e(TAG, ex.getClass().getName());
            }
        }
    }

    /**
     * Clears and rebuilds every row from the list, so each delete button's index matches the list
     * at the time of the rebuild.
     */
    public void createPicsLayout(List<ImageBean> capturedimagesList) {
        capturedImagesll.removeAllViews();
        if (!capturedimagesList.isEmpty()) {
            ImageView[] imageviews = new ImageView[capturedimagesList.size()];
            ImageView[] deleteImage = new ImageView[capturedimagesList.size()];
            for (int i = 0; i < imageviews.length; i++) {
                View v = getLayoutInflater().inflate(R.layout.list_item_camera, null);
                imageviews[i] = v.findViewById(R.id.pic_one);
                deleteImage[i] = v.findViewById(R.id.delete_pic);
                imageviews[i].setImageBitmap(capturedimagesList.get(i).getBitmap());
                final int pos = i;
                deleteImage[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pos is fixed when the row is built. The layout is rebuilt on the next
                        // captured or deleted image.
                        alertDeleteDataDialog(true, capturedImagesll, pos);
                    }
                });
                capturedImagesll.addView(v);
            }
        }
    }


    /**
     * Shows a custom yes or cancel dialog. Yes removes the image at the given index and redraws;
     * cancel only closes the dialog.
     */
    public void alertDeleteDataDialog(final boolean isDelete, final LinearLayout viewToUpdate, final int positionOfView) {
        Log.d(TAG, "here in selection");
        Dialog dialog = null;

        try {
            // custom dialog
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.show_alert);
            final TextView titleTextview = dialog.findViewById(R.id.tv_title);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            if (isDelete) {
                // The position is shown counting from 1, so index 0 reads as image 1.
                titleTextview.setText("Are you sure do you want to delete the image in position " + (positionOfView + 1) + " ?");
            } else {
                titleTextview.setText("Are you sure do you want to submit ?");
            }


            Button dialogYesButton = dialog.findViewById(R.id.edit_yes);
            Button dialogCancelButton = dialog.findViewById(R.id.edit_cancel);
            final Dialog finalDialog = dialog;

            //button actions
            dialogYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isDelete) {
                        // Removes the index from the list and rebuilds the rows, so that each row's
                        // index follows the list again. The size check skips indexes past the end.
                        if (capturedimagesList.size() > positionOfView) {
                            capturedimagesList.remove(positionOfView);
                            createPicsLayout(capturedimagesList);
                        }
                    } else {
                        if (TextUtils.isEmpty(currentLatitude) || currentLatitude.equalsIgnoreCase("0.0")) {
                            checkLocationPermissions();
                            return;
                        }
                    }

                    if (finalDialog != null) {
                        finalDialog.cancel();
                    }
                }
            });
            dialogCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalDialog != null) {
                        finalDialog.cancel();
                    }
                }
            });
            dialog.show();
        } catch (Exception ex) {

        }
    }


    /**
     * Replaces the land table with one row per record, numbered from 1. Empty survey number, area
     * or crop values leave that cell's layout default.
     */
    private void createLandTable(List<ResultData> list) {
        llLandTable.removeAllViews();

        TextView[] colOneTextView = new TextView[list.size()];
        TextView[] colTwoTextView = new TextView[list.size()];
        TextView[] colThreeTextView = new TextView[list.size()];
        TextView[] colFourTextView = new TextView[list.size()];


        for (int index = 0; index < list.size(); index++) {

            View v = getLayoutInflater().inflate(R.layout.land_adapter, null);
            colOneTextView[index] = v.findViewById(R.id.col_one);
            colTwoTextView[index] = v.findViewById(R.id.col_two);
            colThreeTextView[index] = v.findViewById(R.id.col_three);
            colFourTextView[index] = v.findViewById(R.id.col_four);

            colOneTextView[index].setText("" + (index + 1));

            if (!TextUtils.isEmpty(list.get(index).getSURVEYNO())) {
                colTwoTextView[index].setText(list.get(index).getSURVEYNO());
            }
            if (!TextUtils.isEmpty(list.get(index).getCROPAREA())) {
                colThreeTextView[index].setText(list.get(index).getCROPAREA());
            }
            if (!TextUtils.isEmpty(list.get(index).getCROPNAME())) {
                colFourTextView[index].setText(list.get(index).getCROPNAME());
            }

            //add table row
            llLandTable.addView(v);
        }
    }


    /**
     * Rebuilds the family table and, in the same pass, resets allAadhaars to the members' UIDs.
     * Three members give "u1,u2,u3", and an empty list gives "".
     */
    private void createFamilyTable(List<Member> list) {
        allAadhaars = "";
        llFamilyTable.removeAllViews();

        TextView[] colOneTextView = new TextView[list.size()];
        TextView[] colTwoTextView = new TextView[list.size()];
        TextView[] colThreeTextView = new TextView[list.size()];
        TextView[] colFourTextView = new TextView[list.size()];
        TextView[] colFiveTextView = new TextView[list.size()];

        for (int index = 0; index < list.size(); index++) {
            View v = getLayoutInflater().inflate(R.layout.family_adaptor, null);
            colOneTextView[index] = v.findViewById(R.id.col_one);
            colTwoTextView[index] = v.findViewById(R.id.col_two);
            colThreeTextView[index] = v.findViewById(R.id.col_three);
            colFourTextView[index] = v.findViewById(R.id.col_four);
            colFiveTextView[index] = v.findViewById(R.id.col_five);

            colOneTextView[index].setText("" + (index + 1));

            if (!TextUtils.isEmpty(list.get(index).getCITIZEN_NAME())) {
                colTwoTextView[index].setText(list.get(index).getCITIZEN_NAME());
            }
            if (!TextUtils.isEmpty(list.get(index).getGENDER())) {
                colThreeTextView[index].setText(list.get(index).getGENDER());
            }
            if (!TextUtils.isEmpty(list.get(index).getDOB_DT())) {
                colFourTextView[index].setText(list.get(index).getDOB_DT());
            }
            if (!TextUtils.isEmpty(list.get(index).getRELATIONSHIP_HOH())) {
                colFiveTextView[index].setText(list.get(index).getRELATIONSHIP_HOH());
            }

            //add table row
            llFamilyTable.addView(v);
            if (index == 0) {
                allAadhaars = list.get(index).getUID_NUM();
            } else {
                allAadhaars = allAadhaars + "," + list.get(index).getUID_NUM();
            }

        }
    }
}
