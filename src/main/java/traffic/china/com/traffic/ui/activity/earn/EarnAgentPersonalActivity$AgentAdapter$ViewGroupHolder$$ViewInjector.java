/*
 * Binds the month label and the monthly total text view of one group header into a
 * ViewGroupHolder, and reset nulls both. ViewGroupHolder's constructor reaches this class through
 * ButterKnife.inject.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class EarnAgentPersonalActivity$AgentAdapter$ViewGroupHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EarnAgentPersonalActivity.AgentAdapter.ViewGroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView) view;
    view = finder.findRequiredView(source, R.id.this_month_num, "field 'thisMonthNum'");
    target.thisMonthNum = (TextView) view;
  }

  public static void reset(EarnAgentPersonalActivity.AgentAdapter.ViewGroupHolder target) {
    target.month = null;
    target.thisMonthNum = null;
  }
}
