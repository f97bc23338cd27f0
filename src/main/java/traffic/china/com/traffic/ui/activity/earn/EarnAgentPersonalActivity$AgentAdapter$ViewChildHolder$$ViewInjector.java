/*
 * Binds the date, type and flow text views of one reward-detail child row into a ViewChildHolder,
 * and reset nulls all three. The holder's constructor reaches this class through
 * ButterKnife.inject, with the inflated row as source.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class EarnAgentPersonalActivity$AgentAdapter$ViewChildHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EarnAgentPersonalActivity.AgentAdapter.ViewChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_data, "field 'rewardData'");
    target.rewardData = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_type, "field 'rewardType'");
    target.rewardType = (TextView) view;
    view = finder.findRequiredView(source, R.id.reward_flow, "field 'rewardFlow'");
    target.rewardFlow = (TextView) view;
  }

  /**
   * Releases the holder's three view references without changing the row views.
   */
  public static void reset(EarnAgentPersonalActivity.AgentAdapter.ViewChildHolder target) {
    target.rewardData = null;
    target.rewardType = null;
    target.rewardFlow = null;
  }
}
