/*
 * Binds the six view fields of ResetPasswordActivity to views found by id in the given source, and
 * unbinds them again. inject looks up each id with findRequiredView and casts the view to EditText
 * or Button. The description string names the field, so a missing view can be reported by name.
 * reset nulls the same six fields.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class ResetPasswordActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must hold all six ids before the activity can use
   * these fields.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.ResetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_username, "field 'registerUsername'");
    target.registerUsername = (EditText) view;
    view = finder.findRequiredView(source, R.id.input_becode, "field 'input_becode'");
    target.input_becode = (EditText) view;
    view = finder.findRequiredView(source, R.id.reset_becode_send, "field 'reset_becode_send'");
    target.reset_becode_send = (Button) view;
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_password_confirm, "field 'newPasswordConfirm'");
    target.newPasswordConfirm = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) view;
  }

  /**
   * Clears exactly the fields that inject set, so the activity keeps no view references once it is
   * unbound.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.ResetPasswordActivity target) {
    target.registerUsername = null;
    target.input_becode = null;
    target.reset_becode_send = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
    target.submitBtn = null;
  }
}
