/*
 * Binds the views of the online recharge screen to the eighteen widget fields of
 * RechargeOnlineActivity, and clears them again. inject looks up each id in the source through the
 * finder, casts the view to the field's widget type and assigns it. reset sets the same eighteen
 * fields back to null. inject has to run before the activity's code reads these fields. After
 * reset they are null again, so nothing may use them until the next inject.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RechargeOnlineActivity$$ViewInjector {
  /**
   * Every lookup is required: when an id is missing from the source, findRequiredView fails and
   * names the field from its description string. Binding then stops at that id, and the fields
   * bound before it keep their views.
   */
  public static void inject(ButterKnife.Finder finder, final RechargeOnlineActivity target, Object source) {
    View view;
    // The cast on the next line throws ClassCastException if the layout gives this id a widget of
    // another type. The same holds for every lookup and cast pair below.
    view = finder.findRequiredView(source, R.id.recharge_online_phonenumber, "field 'rechargePhone'");
    target.rechargePhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.recharge_online_type, "field 'rechargeType'");
    target.rechargeType = (TextView) view;
    view = finder.findRequiredView(source, R.id.checked_flow_size, "field 'checkedFlowSize'");
    target.checkedFlowSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.flow_redbag, "field 'flow_redbag'");
    target.flow_redbag = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuanjia_first, "field 'yuanjiaFirst'");
    target.yuanjiaFirst = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy_first, "field 'buyFirst'");
    target.buyFirst = (Button) view;
    view = finder.findRequiredView(source, R.id.locality_flow, "field 'localityFlow'");
    target.localityFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuanjia_second, "field 'yuanjiaSecond'");
    target.yuanjiaSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy_second, "field 'buySecond'");
    target.buySecond = (Button) view;
    view = finder.findRequiredView(source, R.id.nationwide_flow, "field 'nationwideFlow'");
    target.nationwideFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuanjia_third, "field 'yuanjiaThird'");
    target.yuanjiaThird = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy_third, "field 'buyThird'");
    target.buyThird = (Button) view;
    view = finder.findRequiredView(source, R.id.flow_price_ll, "field 'flow_price_ll'");
    target.flow_price_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.flow_redbag_rl, "field 'flowRedbagRl'");
    target.flowRedbagRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.locality_flow_rl, "field 'localityFlowRl'");
    target.localityFlowRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.nationwide_flow_rl, "field 'nationwideFlowRl'");
    target.nationwideFlowRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.checked_flow_size_ll, "field 'checked_flow_size_ll'");
    target.checked_flow_size_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = (GridView) view;
  }

  /**
   * Drops every reference that inject sets, in the same order, so the activity no longer holds any
   * of these views. It does not check whether inject ran first.
   */
  public static void reset(RechargeOnlineActivity target) {
    target.rechargePhone = null;
    target.rechargeType = null;
    target.checkedFlowSize = null;
    target.flow_redbag = null;
    target.yuanjiaFirst = null;
    target.buyFirst = null;
    target.localityFlow = null;
    target.yuanjiaSecond = null;
    target.buySecond = null;
    target.nationwideFlow = null;
    target.yuanjiaThird = null;
    target.buyThird = null;
    target.flow_price_ll = null;
    target.flowRedbagRl = null;
    target.localityFlowRl = null;
    target.nationwideFlowRl = null;
    target.checked_flow_size_ll = null;
    target.gridView = null;
  }
}
