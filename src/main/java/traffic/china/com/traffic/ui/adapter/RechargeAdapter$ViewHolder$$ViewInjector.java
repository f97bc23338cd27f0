/*
 * Binds the five TextView fields of RechargeAdapter.ViewHolder to the views under their ids in a
 * row, and can clear them again. Each lookup goes through findRequiredView, which fails with the
 * quoted field name when an id is absent, and the cast fails on a view of another type. reset
 * nulls every field.
 */
package traffic.china.com.traffic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RechargeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RechargeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_data, "field 'rechargeData'");
    target.rechargeData = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_time, "field 'rechargeTime'");
    target.rechargeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_phone, "field 'rechargePhone'");
    target.rechargePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_flow, "field 'rechargeFlow'");
    target.rechargeFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.recharge_status, "field 'rechargeStatus'");
    target.rechargeStatus = (TextView) view;
  }

  public static void reset(RechargeAdapter.ViewHolder target) {
    target.rechargeData = null;
    target.rechargeTime = null;
    target.rechargePhone = null;
    target.rechargeFlow = null;
    target.rechargeStatus = null;
  }
}
