/*
 * Wires LoginActivity's views by finding etAadhar_login and btLogin under the given root view. It
 * routes btLogin clicks to target.OnClick through a DebouncingOnClickListener, which filters rapid
 * repeat clicks. unbind clears the fields and the listener so the activity is no longer
 * referenced.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target field is cleared.
   */
  private View view2131296311;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the given field text if the id is missing or not an EditText.
    target.etAadhar_login = Utils.findRequiredViewAsType(source, R.id.etAadhar_login, "field 'etAadhar_login'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'OnClick'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    view2131296311 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAadhar_login = null;
    target.btLogin = null;

    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
