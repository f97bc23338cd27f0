/*
 * Binds the phone field, recharge button and three price text views to the activity by resource
 * id, wires the button's click to the activity's onClick, and nulls all five fields on reset.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import traffic.china.com.traffic.R;

public class AreaSpecialPriceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaSpecialPriceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onClick'");
    target.rechargeBtn = (Button) view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onClick; the clicked view
    // argument is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.flow_num_tv, "field 'flowNumTv'");
    target.flowNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
    target.originalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.flow_price, "field 'flowPrice'");
    target.flowPrice = (TextView) view;
  }

  /**
   * Only the field references are cleared here; the click listener stays on the button.
   */
  public static void reset(AreaSpecialPriceActivity target) {
    target.phoneEt = null;
    target.rechargeBtn = null;
    target.flowNumTv = null;
    target.originalPrice = null;
    target.flowPrice = null;
  }
}
