/*
 * Binds the settings screen's twelve views, from the login entry and logout button to the
 * location, news, version, password and update rows, by resource id from the given source into
 * SettingActivity's fields; reset nulls the same twelve fields.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;
import com.mitano.traffic.library.widgets.SwitchButton;

import traffic.china.com.traffic.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain each id, and each cast must match the
    // view's real class or inject fails with a ClassCastException.
    view = finder.findRequiredView(source, R.id.myself_setting_btn_login, "field 'btnLogin'");
    target.btnLogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_btn_logout, "field 'btnLogout'");
    target.btnLogout = (Button) view;
    view = finder.findRequiredView(source, R.id.myself_setting_logo, "field 'myselfSettingLogo'");
    // The logo is a CircleImageView from the hdodenhof library, so the layout must declare that
    // class for this id.
    target.myselfSettingLogo = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.myself_setting_r2, "field 'myselfSettingR2'");
    target.myselfSettingR2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.setting_btn_location_switch, "field 'settingBtnLocationSwitch'");
    target.settingBtnLocationSwitch = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.setting_btn_location, "field 'settingBtnLocation'");
    target.settingBtnLocation = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_btn_getNews_switch, "field 'settingBtnGetNewsSwitch'");
    target.settingBtnGetNewsSwitch = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.setting_btn_getNews, "field 'settingBtnGetNews'");
    target.settingBtnGetNews = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_btn_checkVersion, "field 'settingBtnCheckVersion'");
    target.settingBtnCheckVersion = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.reset_password, "field 'reset_password'");
    target.reset_password = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.myself_setting_L1, "field 'myselfSettingL1'");
    target.myselfSettingL1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.setting_btn_update, "field 'settingBtnUpdate'");
    target.settingBtnUpdate = (RelativeLayout) view;
  }

  /**
   * After reset the activity no longer holds its views, and any use of these fields sees null.
   */
  public static void reset(SettingActivity target) {
    target.btnLogin = null;
    target.btnLogout = null;
    target.myselfSettingLogo = null;
    target.myselfSettingR2 = null;
    target.settingBtnLocationSwitch = null;
    target.settingBtnLocation = null;
    target.settingBtnGetNewsSwitch = null;
    target.settingBtnGetNews = null;
    target.settingBtnCheckVersion = null;
    target.reset_password = null;
    target.myselfSettingL1 = null;
    target.settingBtnUpdate = null;
  }
}
