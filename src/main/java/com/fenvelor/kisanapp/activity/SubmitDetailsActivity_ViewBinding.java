/*
 * Connects SubmitDetailsActivity's view fields to views in its layout and later releases them. A
 * constructor looks up each view by id under a root view and writes it straight into the
 * activity's field. It fails at once if an id is absent or the view has the wrong class. unbind
 * clears the same fields and drops the activity reference. The order is construct, then unbind
 * exactly once, both on the UI thread; a second unbind throws.
 */
package com.fenvelor.kisanapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelor.kisanapp.R;

public class SubmitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SubmitDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content is
   * reachable. The layout must already be set, or the required lookups throw.
   */
  @UiThread
  public SubmitDetailsActivity_ViewBinding(SubmitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in a fixed order, so if one lookup throws, the fields before it stay set and
   * the later ones stay unset. Each field is written directly, which means none of them can be
   * private in SubmitDetailsActivity.
   */
  @UiThread
  public SubmitDetailsActivity_ViewBinding(SubmitDetailsActivity target, View source) {
    this.target = target;

    // The third argument only feeds the error message. findRequiredViewAsType throws
    // IllegalStateException naming that field when the id is missing under source or the view is
    // not of the given class.
    target.llaadhar_getDetails = Utils.findRequiredViewAsType(source, R.id.llaadhar_getDetails, "field 'llaadhar_getDetails'", LinearLayout.class);
    target.etAadhar_details = Utils.findRequiredViewAsType(source, R.id.etAadhar_details, "field 'etAadhar_details'", EditText.class);
    target.etAadhar = Utils.findRequiredViewAsType(source, R.id.etAadhar, "field 'etAadhar'", EditText.class);
    target.ll_family_adhar = Utils.findRequiredViewAsType(source, R.id.ll_family_adhar, "field 'll_family_adhar'", LinearLayout.class);
    target.etfamily_aadhar = Utils.findRequiredViewAsType(source, R.id.etfamily_aadhar, "field 'etfamily_aadhar'", EditText.class);
    target.btn_getdetails = Utils.findRequiredViewAsType(source, R.id.btn_getdetails, "field 'btn_getdetails'", Button.class);
    target.llUpdateFamily = Utils.findRequiredViewAsType(source, R.id.llUpdateFamily, "field 'llUpdateFamily'", LinearLayout.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.llKisanDetails = Utils.findRequiredViewAsType(source, R.id.llKisanDetails, "field 'llKisanDetails'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.etMobileno = Utils.findRequiredViewAsType(source, R.id.etMobileno, "field 'etMobileno'", EditText.class);
    // The land and family groups each bind the same five kinds of view: a LinearLayout container,
    // an empty-state TextView, a header, a table layout and an ImageView reload control.
    target.llLandDetails = Utils.findRequiredViewAsType(source, R.id.llLandDetails, "field 'llLandDetails'", LinearLayout.class);
    target.tv_nodata_land = Utils.findRequiredViewAsType(source, R.id.tv_nodata_land, "field 'tv_nodata_land'", TextView.class);
    target.llLandHeader = Utils.findRequiredViewAsType(source, R.id.llLandHeader, "field 'llLandHeader'", LinearLayout.class);
    target.llLandTable = Utils.findRequiredViewAsType(source, R.id.llLandTable, "field 'llLandTable'", LinearLayout.class);
    target.landReload = Utils.findRequiredViewAsType(source, R.id.landReload, "field 'landReload'", ImageView.class);
    target.llFamilyDetails = Utils.findRequiredViewAsType(source, R.id.llFamilyDetails, "field 'llFamilyDetails'", LinearLayout.class);
    target.tv_nodata_family = Utils.findRequiredViewAsType(source, R.id.tv_nodata_family, "field 'tv_nodata_family'", TextView.class);
    target.llFamilyHeader = Utils.findRequiredViewAsType(source, R.id.llFamilyHeader, "field 'llFamilyHeader'", LinearLayout.class);
    target.llFamilyTable = Utils.findRequiredViewAsType(source, R.id.llFamilyTable, "field 'llFamilyTable'", LinearLayout.class);
    target.familyReload = Utils.findRequiredViewAsType(source, R.id.familyReload, "field 'familyReload'", ImageView.class);
    target.llDynamicEntry = Utils.findRequiredViewAsType(source, R.id.llDynamicEntry, "field 'llDynamicEntry'", LinearLayout.class);
    target.llDynamicET = Utils.findRequiredViewAsType(source, R.id.llDynamicET, "field 'llDynamicET'", LinearLayout.class);
    // Field and id differ here: the field is btnAddition but the lookup uses R.id.btnAdd, and the
    // message string follows the field. Renaming either side means editing this line to match.
    target.btnAddition = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAddition'", Button.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", Button.class);
    target.llBankDetails = Utils.findRequiredViewAsType(source, R.id.llBankDetails, "field 'llBankDetails'", LinearLayout.class);
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.llHolder, "field 'llHolder'", LinearLayout.class);
    // The group and its three buttons are bound separately, so checked state can be read from
    // rgAccountHolder or from each RadioButton.
    target.rgAccountHolder = Utils.findRequiredViewAsType(source, R.id.rgAccountHolder, "field 'rgAccountHolder'", RadioGroup.class);
    target.rbAccountSelf = Utils.findRequiredViewAsType(source, R.id.rbAccountSelf, "field 'rbAccountSelf'", RadioButton.class);
    target.rbAccountParent = Utils.findRequiredViewAsType(source, R.id.rbAccountParent, "field 'rbAccountParent'", RadioButton.class);
    target.rbAccountGuardian = Utils.findRequiredViewAsType(source, R.id.rbAccountGuardian, "field 'rbAccountGuardian'", RadioButton.class);
    target.etIFSC = Utils.findRequiredViewAsType(source, R.id.etIFSC, "field 'etIFSC'", EditText.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etRe_Account = Utils.findRequiredViewAsType(source, R.id.etRe_Account, "field 'etRe_Account'", EditText.class);
    target.llOldBank = Utils.findRequiredViewAsType(source, R.id.llOldBank, "field 'llOldBank'", LinearLayout.class);
    target.tvOldIFSC = Utils.findRequiredViewAsType(source, R.id.tvOldIFSC, "field 'tvOldIFSC'", TextView.class);
    target.tvOldAccount = Utils.findRequiredViewAsType(source, R.id.tvOldAccount, "field 'tvOldAccount'", TextView.class);
    // Field tvInsertedData is bound to id tvInsertedDate, so a search for one name will not find
    // the other.
    target.tvInsertedData = Utils.findRequiredViewAsType(source, R.id.tvInsertedDate, "field 'tvInsertedData'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.ivCapture, "field 'ivCapture'", ImageView.class);
    target.capturedImagesll = Utils.findRequiredViewAsType(source, R.id.capturedImagesll, "field 'capturedImagesll'", LinearLayout.class);
    target.cb_confirmation = Utils.findRequiredViewAsType(source, R.id.cb_confirmation, "field 'cb_confirmation'", CheckBox.class);
    // No listener is attached to any view here, btnSubmit included. This class only assigns and
    // clears fields.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the view fields are cleared.
    SubmitDetailsActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference means this Unbinder no longer keeps the activity reachable
    // if it outlives it.
    this.target = null;

    // Nulls each of the 50 fields the constructor set, with the same names in the same order, so
    // the activity holds no views after unbind. Code that touches them afterwards sees null, and a
    // binding added above needs a matching line here.
    target.llaadhar_getDetails = null;
    target.etAadhar_details = null;
    target.etAadhar = null;
    target.ll_family_adhar = null;
    target.etfamily_aadhar = null;
    target.btn_getdetails = null;
    target.llUpdateFamily = null;
    target.btnUpdate = null;
    target.llKisanDetails = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvDOB = null;
    target.tvGender = null;
    target.llMobile = null;
    target.etMobileno = null;
    target.llLandDetails = null;
    target.tv_nodata_land = null;
    target.llLandHeader = null;
    target.llLandTable = null;
    target.landReload = null;
    target.llFamilyDetails = null;
    target.tv_nodata_family = null;
    target.llFamilyHeader = null;
    target.llFamilyTable = null;
    target.familyReload = null;
    target.llDynamicEntry = null;
    target.llDynamicET = null;
    target.btnAddition = null;
    target.btnRemove = null;
    target.llBankDetails = null;
    target.llHolder = null;
    target.rgAccountHolder = null;
    target.rbAccountSelf = null;
    target.rbAccountParent = null;
    target.rbAccountGuardian = null;
    target.etIFSC = null;
    target.bankname = null;
    target.branch = null;
    target.etAccount = null;
    target.etRe_Account = null;
    target.llOldBank = null;
    target.tvOldIFSC = null;
    target.tvOldAccount = null;
    target.tvInsertedData = null;
    target.tvRemarks = null;
    target.ivCapture = null;
    target.capturedImagesll = null;
    target.cb_confirmation = null;
    target.btnSubmit = null;
  }
}
