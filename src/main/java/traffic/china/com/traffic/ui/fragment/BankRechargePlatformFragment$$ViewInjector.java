/*
 * Binds the five recharge-payment widgets of a BankRechargePlatformFragment and later clears them.
 * inject looks up each id in source through the ButterKnife Finder and casts the view to its
 * field's type. reset nulls the same fields so the fragment stops holding the views once its
 * layout is gone.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankRechargePlatformFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankRechargePlatformFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so every field is
    // non-null once inject returns.
    view = finder.findRequiredView(source, R.id.bank_recharge_payment_get_num, "field 'bankRechargePaymentGetNum'");
    target.bankRechargePaymentGetNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_payment_btn, "field 'bankRechargePaymentBtn'");
    target.bankRechargePaymentBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.pay_platform_wechat, "field 'payPlatformWechat'");
    target.payPlatformWechat = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.pay_platform_alipay, "field 'payPlatformAlipay'");
    target.payPlatformAlipay = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.bank_recharge_payment_fee, "field 'bankRechargePaymentFee'");
    target.bankRechargePaymentFee = (TextView) view;
  }

  public static void reset(BankRechargePlatformFragment target) {
    target.bankRechargePaymentGetNum = null;
    target.bankRechargePaymentBtn = null;
    target.payPlatformWechat = null;
    target.payPlatformAlipay = null;
    target.bankRechargePaymentFee = null;
  }
}
