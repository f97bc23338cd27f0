/*
 * Looks up the home screen's two buttons and four balance views by resource id and assigns them to
 * the activity's fields; reset nulls all six.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.RiseNumberTextView;

import traffic.china.com.traffic.R;

public class BankHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankHomeActivity target, Object source) {
    View view;
    // The buttons are stored as plain View, since they only need click listeners, so no cast is
    // applied.
    view = finder.findRequiredView(source, R.id.bank_btn_recharge, "field 'bankBtnRecharge'");
    target.bankBtnRecharge = view;
    view = finder.findRequiredView(source, R.id.bank_btn_extraction, "field 'bankBtnExtraction'");
    target.bankBtnExtraction = view;
    view = finder.findRequiredView(source, R.id.myself_bank_now_traffic, "field 'myselfBankNowTraffic'");
    // Casts to RiseNumberTextView, which BankHomeActivity animates; a different widget type under
    // this id throws ClassCastException here.
    target.myselfBankNowTraffic = (RiseNumberTextView) view;
    view = finder.findRequiredView(source, R.id.myself_bank_now_rate, "field 'myselfBankNowRate'");
    target.myselfBankNowRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.myself_bank_yesterday_get, "field 'myselfBankYesterdayGet'");
    target.myselfBankYesterdayGet = (TextView) view;
    view = finder.findRequiredView(source, R.id.myself_bank_all_get, "field 'myselfBankAllGet'");
    target.myselfBankAllGet = (TextView) view;
  }

  /**
   * Nulls every field that inject set.
   */
  public static void reset(BankHomeActivity target) {
    target.bankBtnRecharge = null;
    target.bankBtnExtraction = null;
    target.myselfBankNowTraffic = null;
    target.myselfBankNowRate = null;
    target.myselfBankYesterdayGet = null;
    target.myselfBankAllGet = null;
  }
}
