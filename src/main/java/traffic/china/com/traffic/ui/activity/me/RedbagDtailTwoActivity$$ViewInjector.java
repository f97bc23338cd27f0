/*
 * Copies two views found by resource id in the given source into the red-packet detail activity's
 * redbagNum and redbaoListview fields, casting each to its field type; reset sets both fields back
 * to null.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class RedbagDtailTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RedbagDtailTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.redbag_num, "field 'redbagNum'");
    target.redbagNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.redbao_listview, "field 'redbaoListview'");
    target.redbaoListview = (ListView) view;
  }

  public static void reset(RedbagDtailTwoActivity target) {
    target.redbagNum = null;
    target.redbaoListview = null;
  }
}
