/*
 * Wires six views of the recharge-card form into RechargeCardActivity fields: three inputs, the
 * submit button, the password tip and the operator label. reset clears them again.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RechargeCardActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails at injection instead of
   * leaving a null field. Each view is cast to its field's type.
   */
  public static void inject(ButterKnife.Finder finder, final RechargeCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_card_phonenumber, "field 'etMobile'");
    target.etMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_card_cardnumber, "field 'etCardNumber'");
    target.etCardNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_card_cardpassword, "field 'etCardPwd'");
    target.etCardPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_card_btn, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    view = finder.findRequiredView(source, R.id.psd_no_true, "field 'psdNoTrue'");
    target.psdNoTrue = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_phone_operator, "field 'recharge_phone_operator'");
    target.recharge_phone_operator = (TextView) view;
  }

  /**
   * Clears the same six fields that inject set.
   */
  public static void reset(RechargeCardActivity target) {
    target.etMobile = null;
    target.etCardNumber = null;
    target.etCardPwd = null;
    target.btnSubmit = null;
    target.psdNoTrue = null;
    target.recharge_phone_operator = null;
  }
}
