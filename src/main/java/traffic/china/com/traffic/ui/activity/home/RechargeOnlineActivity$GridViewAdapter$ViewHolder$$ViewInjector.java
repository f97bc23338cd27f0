/*
 * Binds the two views of one grid cell, recommendImg and bagSize, into a ViewHolder of the
 * recharge screen's grid adapter, looking each up as a required view and casting it. reset sets
 * both fields to null again.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RechargeOnlineActivity$GridViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RechargeOnlineActivity.GridViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_img, "field 'recommendImg'");
    target.recommendImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bag_size, "field 'bagSize'");
    target.bagSize = (TextView) view;
  }

  public static void reset(RechargeOnlineActivity.GridViewAdapter.ViewHolder target) {
    target.recommendImg = null;
    target.bagSize = null;
  }
}
