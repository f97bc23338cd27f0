/*
 * Binds LoginActivity's five views (register link, username and password fields, forgot-password
 * link, login button) to its fields by resource id and nulls them again in reset.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.LoginActivity target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id fails at once with the field name in the
    // error.
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister'");
    target.loginRegister = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.login_username, "field 'loginUsername'");
    target.loginUsername = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_forgetPassword, "field 'loginForgetPassword'");
    target.loginForgetPassword = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (android.widget.Button) view;
  }

  /**
   * Clears every bound field so the views are not kept after the activity is released.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.LoginActivity target) {
    target.loginRegister = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginForgetPassword = null;
    target.loginBtn = null;
  }
}
