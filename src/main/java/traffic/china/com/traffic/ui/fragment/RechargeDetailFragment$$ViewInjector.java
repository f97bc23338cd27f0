/*
 * Connects RechargeDetailFragment's four view fields to views in a given layout source, and later
 * clears them. inject asks the finder for each required id in turn and casts the result to the
 * field's type. reset sets the same four fields back to null. The fragment reaches both through
 * ButterKnife, from onCreateView and onDestroyView.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RechargeDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RechargeDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_list, "field 'rechargeList'");
    target.rechargeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.recharge_null_rl, "field 'rechargeNullRl'");
    target.rechargeNullRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recharge_detail_ll, "field 'rechargeDetailLl'");
    target.rechargeDetailLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.total_charage_num, "field 'totalCharageNum'");
    target.totalCharageNum = (TextView) view;
  }

  public static void reset(RechargeDetailFragment target) {
    target.rechargeList = null;
    target.rechargeNullRl = null;
    target.rechargeDetailLl = null;
    target.totalCharageNum = null;
  }
}
