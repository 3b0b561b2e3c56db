/*
 * Wires OtpVerificationActivity's views by finding etLoginOtp and btVerifyOtp under the given
 * root. It sends btVerifyOtp clicks to target.OnClick through a DebouncingOnClickListener that
 * filters rapid repeat clicks. unbind nulls both fields and removes the listener, and a second
 * unbind throws.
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

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  private OtpVerificationActivity target;

  /**
   * Holds the clicked view so its listener can be removed during unbind.
   */
  private View view2131296313;

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // The decor view is used as root so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginOtp = Utils.findRequiredViewAsType(source, R.id.etLoginOtp, "field 'etLoginOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btVerifyOtp, "field 'btVerifyOtp' and method 'OnClick'");
    // The view is looked up once, then cast and stored, so the field and the listener share one
    // instance.
    target.btVerifyOtp = Utils.castView(view, R.id.btVerifyOtp, "field 'btVerifyOtp'", Button.class);
    view2131296313 = view;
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
    OtpVerificationActivity target = this.target;
    // The null check makes repeat unbinds fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginOtp = null;
    target.btVerifyOtp = null;

    // Removing the listener stops clicks reaching the activity after unbinding.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
