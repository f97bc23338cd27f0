/*
 * Binds the view fields of a MainMeFragment to views looked up by id in a root, and clears them
 * again. ButterKnife.inject(this, rootView) in the fragment's onCreateView reaches inject here,
 * and ButterKnife.reset(this) in onDestroyView reaches reset. So the fields hold views only
 * between those two calls. Each field set in inject is nulled in reset, so a field added to one
 * method needs the matching line in the other.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

// Generated code from Butter Knife. Do not modify!
public class MainMeFragment$$ViewInjector {
  /**
   * Looks up each view in source through finder, in declaration order, then casts it to the
   * field's type. A view whose class does not match its field throws ClassCastException at the
   * cast, and the fields assigned before that point stay set.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.MainMeFragment target, Object source) {
    // One scratch variable serves every lookup; each result is stored in its field before the next
    // lookup overwrites it.
    View view;
    // The third argument names the field for the error Butter Knife raises when the id has no view
    // in source. A layout missing any of these ids therefore fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.common_actionbar_title, "field 'actionBarTitle'");
    target.actionBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.common_actionbar_setting, "field 'actionSetting'");
    target.actionSetting = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_myslef_btn_contactus, "field 'main_myslef_btn_contactus'");
    target.main_myslef_btn_contactus = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_myself_btn_redbag, "field 'main_myself_btn_redbag'");
    target.main_myself_btn_redbag = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.extract_asset, "field 'extract_asset'");
    target.extract_asset = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.account_detail_btn, "field 'account_detail_btn'");
    target.account_detail_btn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_myself_btn_bank, "field 'main_myself_btn_bank'");
    target.main_myself_btn_bank = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_myself_btn_history, "field 'main_myself_btn_history'");
    target.main_myself_btn_history = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.agent_mark_img, "field 'agent_mark_img'");
    target.agent_mark_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
    target.phone_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_myself_text_traffic, "field 'main_myself_text_traffic'");
    target.main_myself_text_traffic = (TextView) view;
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.flow_rate, "field 'flow_rate'");
    target.flow_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_get, "field 'total_get'");
    target.total_get = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_num, "field 'invite_num'");
    target.invite_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite_get, "field 'invite_get'");
    target.invite_get = (TextView) view;
    view = finder.findRequiredView(source, R.id.your_invitation_code, "field 'your_invitation_code'");
    target.your_invitation_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.invitation_code_number, "field 'invitation_code_number'");
    target.invitation_code_number = (TextView) view;
    // The description uses the field name, shareEarn, not the id name, since the field is what
    // would be left unbound.
    view = finder.findRequiredView(source, R.id.share_earn, "field 'shareEarn'");
    target.shareEarn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.flow_rate_text, "field 'flowRateText'");
    target.flowRateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone'");
    target.servicePhone = (TextView) view;
  }

  /**
   * Drops every view reference taken by inject, one line per field, so the fragment no longer
   * holds views after its view is destroyed. Reading any of these fields afterwards yields null.
   */
  public static void reset(traffic.china.com.traffic.ui.fragment.MainMeFragment target) {
    target.actionBarTitle = null;
    target.actionSetting = null;
    target.main_myslef_btn_contactus = null;
    target.main_myself_btn_redbag = null;
    target.extract_asset = null;
    target.account_detail_btn = null;
    target.main_myself_btn_bank = null;
    target.main_myself_btn_history = null;
    target.agent_mark_img = null;
    target.phone_num = null;
    target.main_myself_text_traffic = null;
    target.rate = null;
    target.flow_rate = null;
    target.total_get = null;
    target.invite_num = null;
    target.invite_get = null;
    target.your_invitation_code = null;
    target.invitation_code_number = null;
    target.shareEarn = null;
    target.flowRateText = null;
    target.servicePhone = null;
  }
}
