/*
 * Generated ButterKnife binder for MainHomeFragment. inject looks up twelve views by resource id
 * in source through the finder and casts each one into its typed field. reset sets the same twelve
 * fields back to null. ButterKnife.inject and ButterKnife.reset in the fragment reach these two
 * methods, so both lists must stay in step with the fragment's @InjectView fields.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;

import traffic.china.com.traffic.R;

public class MainHomeFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the description string names the
   * field in that failure. Each cast throws ClassCastException if the layout holds a different
   * widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.MainHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_actionbar_title, "field 'actionBarTitle'");
    target.actionBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_main_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_btn_online, "field 'recharge_online'");
    target.recharge_online = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.recharge_btn_card, "field 'recharge_card'");
    target.recharge_card = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.common_actionbar_back, "field 'commonActionbarBack'");
    target.commonActionbarBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.send_red_btn, "field 'sendRedBtn'");
    target.sendRedBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.get_redbag_btn, "field 'getRedbagBtn'");
    target.getRedbagBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.huodong1, "field 'huodong1'");
    target.huodong1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.huodong2, "field 'huodong2'");
    target.huodong2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.huodong3, "field 'huodong3'");
    target.huodong3 = (ImageView) view;
  }

  /**
   * Called on view teardown so the fragment keeps no references to destroyed views. Any field
   * access after this and before the next inject sees null.
   */
  public static void reset(traffic.china.com.traffic.ui.fragment.MainHomeFragment target) {
    target.actionBarTitle = null;
    target.mSwipeRefreshLayout = null;
    target.convenientBanner = null;
    target.title = null;
    target.recharge_online = null;
    target.recharge_card = null;
    target.commonActionbarBack = null;
    target.sendRedBtn = null;
    target.getRedbagBtn = null;
    target.huodong1 = null;
    target.huodong2 = null;
    target.huodong3 = null;
  }
}
