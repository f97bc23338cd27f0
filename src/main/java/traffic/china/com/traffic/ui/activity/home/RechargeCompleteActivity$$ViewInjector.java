/*
 * Binds the result text and the action-bar back icon into RechargeCompleteActivity, and routes
 * taps on that icon to its no-argument onClick.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import traffic.china.com.traffic.R;

public class RechargeCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RechargeCompleteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payTid, "field 'payTid'");
    target.payTid = (TextView) view;
    view = finder.findRequiredView(source, R.id.common_actionbar_back, "field 'actionBarBack' and method 'onClick'");
    target.actionBarBack = (ImageView) view;
    // The debouncing listener drops a tap that follows an accepted one too closely, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(RechargeCompleteActivity target) {
    target.payTid = null;
    target.actionBarBack = null;
  }
}
