/*
 * Looks up the twelve views MainActivity uses, which are five text and search fields, a ListView,
 * a RadioGroup and five RadioButtons. Each is found by id under the given root, and the lookup
 * fails if it is missing or of the wrong type. No click listeners are attached, so unbind only
 * checks that it was not already run and then nulls every field.
 */
package com.fenvelor.kisanapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelor.kisanapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or not of the stated class, and the quoted text
    // names the field in that error.
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_mandal = Utils.findRequiredViewAsType(source, R.id.tv_mandal, "field 'tv_mandal'", TextView.class);
    target.tv_village = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tv_village'", TextView.class);
    // Bound as a ListView, so the layout view with this id must be a ListView.
    target.ll_kisanDetails = Utils.findRequiredViewAsType(source, R.id.ll_kisanDetails, "field 'll_kisanDetails'", ListView.class);
    // The group and its five buttons are bound separately, and nothing here links the buttons to
    // the group.
    target.radioGroup_selection = Utils.findRequiredViewAsType(source, R.id.radioGroup_selection, "field 'radioGroup_selection'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'radioButton5'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws if bindings were already cleared; nulling target first makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tv_district = null;
    target.et_search = null;
    target.tv_total = null;
    target.tv_mandal = null;
    target.tv_village = null;
    target.ll_kisanDetails = null;
    target.radioGroup_selection = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
  }
}
