/*
 * Binds the three views of the recharge history screen to fields of RechargeHistoryActivity.
 * inject looks up each id in source through the finder and casts the view to the field's type, and
 * reset sets those fields back to null. Every lookup is required, so a layout without any one of
 * these ids makes inject fail, naming the quoted field.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;

import traffic.china.com.traffic.R;

public class RechargeHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.RechargeHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_history_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recharge_history_list, "field 'historyList'");
    target.historyList = (ListView) view;
    view = finder.findRequiredView(source, R.id.recharge_history_empty, "field 'historyEmpty'");
    target.historyEmpty = (TextView) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.me.RechargeHistoryActivity target) {
    target.mSwipeRefreshLayout = null;
    target.historyList = null;
    target.historyEmpty = null;
  }
}
