/*
 * Binds InviteFriendActivity's four @InjectView fields: three TextViews for the code, count and
 * flow, plus the share Button. Each lookup goes through ButterKnife's Finder on source and fails
 * with the quoted field name if the id is absent, so the layout must hold all four.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class InviteFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.earn.InviteFriendActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_friend_code, "field 'inviteFriendCode'");
    target.inviteFriendCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_friend_num, "field 'inviteFriendNum'");
    target.inviteFriendNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_friend_flow, "field 'inviteFriendFlow'");
    target.inviteFriendFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_friend_share, "field 'inviteFriendShare'");
    target.inviteFriendShare = (Button) view;
  }

  /**
   * Nulls all four fields so the activity keeps no view references after unbinding.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.earn.InviteFriendActivity target) {
    target.inviteFriendCode = null;
    target.inviteFriendNum = null;
    target.inviteFriendFlow = null;
    target.inviteFriendShare = null;
  }
}
