/*
 * Binds AccountDetailsActivity's pager and SmartTabLayout from the fragment_images ids. Each view
 * is found through ButterKnife's Finder on source, failing with the quoted field name if it is
 * missing; reset nulls both fields again.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mitano.traffic.library.widgets.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import traffic.china.com.traffic.R;

public class AccountDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, traffic.china.com.traffic.ui.activity.me.AccountDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_images_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) view;
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
  }

  public static void reset(traffic.china.com.traffic.ui.activity.me.AccountDetailsActivity target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
