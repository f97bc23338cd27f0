/*
 * Binds the withdrawal screen's pager and tab strip by resource id onto the activity's fields, and
 * clears both fields again on reset.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mitano.traffic.library.widgets.XViewPager;

import traffic.china.com.traffic.R;

public class BankExtractionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankExtractionActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so both fields are
    // non-null after inject returns.
    view = finder.findRequiredView(source, R.id.fragment_images_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) view;
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
  }

  public static void reset(BankExtractionActivity target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
