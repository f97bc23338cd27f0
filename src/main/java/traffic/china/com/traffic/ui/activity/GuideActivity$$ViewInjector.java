/*
 * Binds GuideActivity's viewpager and dots views to its fields and clears them again.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.GuideActivity target, Object source) {
    View view;
    // The description string is used in ButterKnife's error when the view cannot be found.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.dots, "field 'dots'");
    target.dots = (android.widget.RadioGroup) view;
  }

  /**
   * Sets both bound fields back to null.
   */
  public static void reset(traffic.china.com.traffic.ui.activity.GuideActivity target) {
    target.viewPager = null;
    target.dots = null;
  }
}
