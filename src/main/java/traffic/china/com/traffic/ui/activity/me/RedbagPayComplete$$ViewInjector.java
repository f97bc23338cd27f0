/*
 * Binds the single button of the red packet pay-complete screen into RedbagPayComplete and clears
 * it again in reset. The lookup is required, so the layout has to contain redbag_pay_complete_btn.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedbagPayComplete$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.RedbagPayComplete target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redbag_pay_complete_btn, "field 'redbagPayCompleteBtn'");
    target.redbagPayCompleteBtn = (Button) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.me.RedbagPayComplete target) {
    target.redbagPayCompleteBtn = null;
  }
}
