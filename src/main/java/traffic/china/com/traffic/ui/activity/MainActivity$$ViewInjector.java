/*
 * Binds MainActivity's two @InjectView fields. inject finds each view by id in source through
 * ButterKnife's Finder and casts it, failing with the quoted field name when the id is missing;
 * reset sets both fields back to null.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.XViewPager;

import traffic.china.com.traffic.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) view;
    view = finder.findRequiredView(source, R.id.main_tab_group, "field 'mTabGroup'");
    target.mTabGroup = (RadioGroup) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.MainActivity target) {
    target.mViewPager = null;
    target.mTabGroup = null;
  }
}
