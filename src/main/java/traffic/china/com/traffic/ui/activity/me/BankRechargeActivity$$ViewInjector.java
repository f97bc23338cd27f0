/*
 * Binds the recharge screen's pager and tab strip by resource id onto BankRechargeActivity's
 * fields, and nulls both on reset.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mitano.traffic.library.widgets.XViewPager;

import traffic.china.com.traffic.R;

public class BankRechargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BankRechargeActivity target, Object source) {
    View view;
    // Uses the same ids as the withdrawal screen; findRequiredView fails, naming the field, if
    // either view is missing.
    view = finder.findRequiredView(source, R.id.fragment_images_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) view;
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
  }

  public static void reset(BankRechargeActivity target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
