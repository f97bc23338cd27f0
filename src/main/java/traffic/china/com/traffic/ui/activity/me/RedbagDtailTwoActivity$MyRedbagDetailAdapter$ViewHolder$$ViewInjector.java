/*
 * Binds one recipient row of the red-packet detail list: the four views found by id in the row
 * view passed as source are cast and stored in the holder, and reset nulls them again.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedbagDtailTwoActivity$MyRedbagDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RedbagDtailTwoActivity.MyRedbagDetailAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all four ids, and a view of another
    // type fails at its cast.
    view = finder.findRequiredView(source, R.id.get_redbag_account, "field 'getRedbagAccount'");
    target.getRedbagAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.luckly_king_iv, "field 'lucklyKingIv'");
    target.lucklyKingIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.get_date, "field 'getDate'");
    target.getDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.flow_size_tv, "field 'flowSizeTv'");
    target.flowSizeTv = (TextView) view;
  }

  public static void reset(RedbagDtailTwoActivity.MyRedbagDetailAdapter.ViewHolder target) {
    target.getRedbagAccount = null;
    target.lucklyKingIv = null;
    target.getDate = null;
    target.flowSizeTv = null;
  }
}
