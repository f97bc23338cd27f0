/*
 * Binds the withdrawal list, its empty-state layout, the data layout and the total label of an
 * ExtractDetailFragment through the ButterKnife Finder, casting each view to its field's type.
 * reset nulls all four, and ExtractDetailFragment.onDestroyView reaches it through
 * ButterKnife.reset.
 */
package traffic.china.com.traffic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class ExtractDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExtractDetailFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.extract_list, "field 'extractList'");
    target.extractList = (ListView) view;
    view = finder.findRequiredView(source, R.id.extract_null_rl, "field 'extractNullRl'");
    target.extractNullRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.extract_date_ll, "field 'extractDateLl'");
    target.extractDateLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.total_extract_num, "field 'totalExtractNum'");
    target.totalExtractNum = (TextView) view;
  }

  public static void reset(ExtractDetailFragment target) {
    target.extractList = null;
    target.extractNullRl = null;
    target.extractDateLl = null;
    target.totalExtractNum = null;
  }
}
