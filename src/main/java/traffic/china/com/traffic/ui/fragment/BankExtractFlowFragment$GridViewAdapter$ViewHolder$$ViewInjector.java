/*
 * Fills a grid cell holder's image field and size-label field from the cell's inflated view, and
 * clears them again on reset. The holder's constructor calls inject with the cell view, and both
 * ids must exist in the cell layout or the lookup fails.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class BankExtractFlowFragment$GridViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment.GridViewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_img, "field 'recommendImg'");
    target.recommendImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bag_size, "field 'bagSize'");
    target.bagSize = (TextView) view;
  }

  public static void reset(traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment.GridViewAdapter.ViewHolder target) {
    target.recommendImg = null;
    target.bagSize = null;
  }
}
