/*
 * Wires SelectionActivity's four views under the given root. btProfile and etVillage each get a
 * DebouncingOnClickListener that calls target.OnClick, where the activity tells them apart by view
 * id. etDistrict and etMandal are looked up only, with no listener. unbind nulls all four fields
 * and then removes both listeners, throwing if called twice.
 */
package com.fenvelor.kisanapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelor.kisanapp.R;

public class SelectionActivity_ViewBinding implements Unbinder {
  private SelectionActivity target;

  /**
   * Clicked view for btProfile, kept so unbind can detach its listener.
   */
  private View view2131296312;

  /**
   * Clicked view for etVillage, kept for the same reason.
   */
  private View view2131296417;

  @UiThread
  public SelectionActivity_ViewBinding(SelectionActivity target) {
    // The decor view serves as root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btProfile, "field 'btProfile' and method 'OnClick'");
    target.btProfile = Utils.castView(view, R.id.btProfile, "field 'btProfile'", Button.class);
    view2131296312 = view;
    // Both listeners call the same OnClick, so that method must switch on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain lookups, since these two fields take no clicks in SelectionActivity.
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    target.etMandal = Utils.findRequiredViewAsType(source, R.id.etMandal, "field 'etMandal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etVillage, "field 'etVillage' and method 'OnClick'");
    // etVillage is cast to EditText but also receives a click listener, because taps on it open
    // the village picker.
    target.etVillage = Utils.castView(view, R.id.etVillage, "field 'etVillage'", EditText.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btProfile = null;
    target.etDistrict = null;
    target.etMandal = null;
    target.etVillage = null;

    // Both listeners are removed so neither view can reach the activity after unbinding.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
