/*
 * Binds the personal-agent screen's views to the fields of EarnAgentPersonalActivity and clears
 * them again. inject looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's widget type and stores it. reset sets the same twelve fields back to null. The text
 * passed with each lookup names the field, so a failed lookup can report which binding was
 * missing.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.CustomExpandableListView;

import traffic.china.com.traffic.R;

public class EarnAgentPersonalActivity$$ViewInjector {
  /**
   * source is the object the finder searches, such as the activity or an inflated view.
   * findRequiredView is the required variant, so a missing id fails during inject instead of
   * leaving a null field for later code.
   */
  public static void inject(ButterKnife.Finder finder, final EarnAgentPersonalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_code, "field 'invite_code'");
    target.invite_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_right_btn, "field 'bottomRightBtn'");
    target.bottomRightBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.agent_personal_invitation_number, "field 'agentPersonalInvitationNumber'");
    target.agentPersonalInvitationNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_num, "field 'inviteNum'");
    target.inviteNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.earn_flow_num, "field 'earnFlowNum'");
    target.earnFlowNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_personal_agent, "field 'noPersonalAgent'");
    target.noPersonalAgent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.is_personal_agent, "field 'isPersonalAgent'");
    target.isPersonalAgent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invite_rewards_flow, "field 'inviteRewardsFlow'");
    target.inviteRewardsFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.commission_reward_flow, "field 'commissionRewardFlow'");
    target.commissionRewardFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_num_2, "field 'invite_num_2'");
    target.invite_num_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.alrealy_earn, "field 'alrealy_earn'");
    target.alrealy_earn = (TextView) view;
    // The cast means the layout's rewards_detail view must be a CustomExpandableListView or a
    // subclass of it, or a ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.rewards_detail, "field 'rewardsDetail'");
    target.rewardsDetail = (CustomExpandableListView) view;
  }

  /**
   * Only the field references are dropped; the views themselves are left as they are.
   */
  public static void reset(EarnAgentPersonalActivity target) {
    target.invite_code = null;
    target.bottomRightBtn = null;
    target.agentPersonalInvitationNumber = null;
    target.inviteNum = null;
    target.earnFlowNum = null;
    target.noPersonalAgent = null;
    target.isPersonalAgent = null;
    target.inviteRewardsFlow = null;
    target.commissionRewardFlow = null;
    target.invite_num_2 = null;
    target.alrealy_earn = null;
    target.rewardsDetail = null;
  }
}
