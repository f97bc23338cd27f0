/*
 * Binds the amount label, amount input and recharge button of a BankRechargeTrafficFragment by id
 * through the ButterKnife Finder, casting each to its field's type. reset nulls the same three
 * fields so the fragment no longer references them after its views go away.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankRechargeTrafficFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankRechargeTrafficFragment target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.bank_recharge_traffic_num, "field 'bankRechargeTrafficNum'");
    target.bankRechargeTrafficNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_traffic_get_num, "field 'bankRechargeTrafficGetNum'");
    target.bankRechargeTrafficGetNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_traffic_btn, "field 'bankRechargeTrafficBtn'");
    target.bankRechargeTrafficBtn = (Button) view;
  }

  public static void reset(BankRechargeTrafficFragment target) {
    target.bankRechargeTrafficNum = null;
    target.bankRechargeTrafficGetNum = null;
    target.bankRechargeTrafficBtn = null;
  }
}
