/*
 * Binds NoviceExclusiveActivity's view fields. Each id is looked up in source through the finder,
 * cast to the field's declared type and stored on target. The activity_description view gets a
 * debouncing click listener that calls target.onClick(). reset sets the same fields back to null
 * so the activity no longer holds view references, but the click listener stays attached to its
 * view.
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
import butterknife.internal.DebouncingOnClickListener;

import traffic.china.com.traffic.R;

public class NoviceExclusiveActivity$$ViewInjector {
  /**
   * target is final because the anonymous listener below captures it. The activity's onCreate
   * passes itself, so source is the activity whose layout is searched.
   */
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.home.NoviceExclusiveActivity target, Object source) {
    View view;
    // findRequiredView throws an exception whose message includes the quoted description when the
    // id is absent, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.recharge_online_phonenumber, "field 'rechargePhone'");
    // The cast is only checked at run time: if the layout declares a different widget type for
    // this id, injection stops with a ClassCastException.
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
    view = finder.findRequiredView(source, R.id.line_frist, "field 'lineFrist'");
    target.lineFrist = (TextView) view;
    view = finder.findRequiredView(source, R.id.flow_redbag_ll, "field 'flowRedbagLl'");
    // flowRedbagLl is cast to RelativeLayout despite its Ll suffix; the cast follows the field
    // type, not the name.
    target.flowRedbagLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_locality_flow_first, "field 'textLocalityFlowFirst'");
    target.textLocalityFlowFirst = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_second, "field 'lineSecond'");
    target.lineSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.local_redbag_ll, "field 'localRedbagLl'");
    target.localRedbagLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_locality_flow_second, "field 'textLocalityFlowSecond'");
    target.textLocalityFlowSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_third, "field 'lineThird'");
    target.lineThird = (TextView) view;
    view = finder.findRequiredView(source, R.id.nation_redbag_ll, "field 'nationRedbagLl'");
    target.nationRedbagLl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_nationwide_flow, "field 'textNationwideFlow'");
    target.textNationwideFlow = (TextView) view;
    // This view is not stored in any field; it is only looked up so a listener can be attached,
    // which is why the description says method rather than field.
    view = finder.findRequiredView(source, R.id.activity_description, "method 'onClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap opens one description dialog rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This calls the no-argument onClick overload, not onClick(View) from
          // View.OnClickListener, which handles the buy buttons.
          target.onClick();
        }
      });
  }

  /**
   * Clears exactly the fields set in inject, in the same order; the listener on
   * activity_description is left in place.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.home.NoviceExclusiveActivity target) {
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
    target.lineFrist = null;
    target.flowRedbagLl = null;
    target.textLocalityFlowFirst = null;
    target.lineSecond = null;
    target.localRedbagLl = null;
    target.textLocalityFlowSecond = null;
    target.lineThird = null;
    target.nationRedbagLl = null;
    target.textNationwideFlow = null;
  }
}
