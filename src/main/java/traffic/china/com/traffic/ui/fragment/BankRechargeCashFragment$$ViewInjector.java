/*
 * Binds the recharge page's amount label, amount input and recharge button to the fragment's
 * fields, and nulls them on reset. Each lookup fails with the quoted field name if the id is
 * absent, and each cast requires the layout to use the matching widget class.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankRechargeCashFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.BankRechargeCashFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_recharge_money_num, "field 'bankRechargeMoneyNum'");
    target.bankRechargeMoneyNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_money_get_num, "field 'bankRechargeMoneyGetNum'");
    target.bankRechargeMoneyGetNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_money_btn, "field 'bankRechargeMoneyBtn'");
    target.bankRechargeMoneyBtn = (Button) view;
  }

  /**
   * Leaves the fragment with no view references once its view is gone.
   */
  public static void reset(traffic.china.com.traffic.ui.fragment.BankRechargeCashFragment target) {
    target.bankRechargeMoneyNum = null;
    target.bankRechargeMoneyGetNum = null;
    target.bankRechargeMoneyBtn = null;
  }
}
