/*
 * Shows the first-run guide as a ViewPager of pages with a row of dot indicators kept in step with
 * the current page. The presenter supplies the pages through initPageViews, which rebuilds one dot
 * per page and fills the adapter. The adapter reports each page it creates through
 * onViewLazyInitialize, and the last page gets a swipe-left handler that asks the presenter to
 * finish the guide. Finishing stores the "first_in" flag as "false" and replaces this screen with
 * MainActivity.
 */
package traffic.china.com.traffic.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.DensityUtils;

import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.listeners.SwipeLeftListener;
import traffic.china.com.traffic.presenter.GuidePresenter;
import traffic.china.com.traffic.presenter.impl.GuidePresenterImpl;
import traffic.china.com.traffic.ui.adapter.ViewPagerAdapter;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.GuideView;

public class GuideActivity extends BaseActivity implements GuideView, ViewPager.OnPageChangeListener,
		ViewPagerAdapter.ViewLazyInitializeListener{

	@InjectView(R.id.viewpager)
	ViewPager viewPager;
	@InjectView(R.id.dots)
	RadioGroup dots;

	ViewPagerAdapter adapter = null;
	GuidePresenter presenter = null;

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_guide;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		// The adapter and its lazy-init listener are set up before the presenter starts, because
		// initPageViews and onViewLazyInitialize both use adapter.
		adapter = new ViewPagerAdapter(this);
		adapter.setOnViewLazyInitializeListener(this);
		presenter = new GuidePresenterImpl(this, this);
		presenter.initialized();
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
	}

	@Override
	protected void onNetworkDisConnected() {
	}

	@Override
	public void initPageViews(List<View> pages) {
		// Old dots are removed first, so a repeated call leaves exactly one dot per page.
		dots.removeAllViews();
		for (int i = 0; i < pages.size(); i ++){
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(lp);
			imageView.setImageResource(R.drawable.selector_dot);
			// The 5dp padding is converted to pixels for the device's screen density.
			int pad = DensityUtils.dip2px(this, 5.0F);
			imageView.setPadding(pad, 0, pad, 0);
			dots.addView(imageView);
		}
		// Expects at least one page, since the first dot is looked up and changed without a null
		// check.
		dots.getChildAt(0).setSelected(true);
		// The adapter's own list is cleared and refilled in place, and notifyDataSetChanged makes
		// the pager redraw.
		adapter.getDataViews().clear();
		adapter.getDataViews().addAll(pages);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void navigateToHomePage() {
		SharedPreUtil.getInstance().setMapByKey(this, "first_in", "false");
		readyGoThenKill(MainActivity.class);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only the two neighbours are cleared, wrapping at both ends; with 3 pages and position 0,
		// (3+0-1)%3=2 and (3+0+1)%3=1 are cleared, then dot 0 is selected. Adding getCount keeps
		// the left index non-negative. This needs the dot count to match the adapter count.
		dots.getChildAt((adapter.getCount() + position - 1) % adapter.getCount()).setSelected(false);
		dots.getChildAt((adapter.getCount() + position + 1) % adapter.getCount()).setSelected(false);
		dots.getChildAt(position).setSelected(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onViewLazyInitialize(View view, int position) {
		// a left swipe on the last page finishes the guide
		if (position == adapter.getCount() - 1){
			view.setOnTouchListener(new SwipeLeftListener(new SwipeLeftListener.OnSwipeLeftListener() {
				@Override
				public void onSwipeLeft() {
					// The current-item check is needed because the pager can create the last page
					// while an earlier page is still on screen, and the guide must only complete
					// from the last page.
					if (viewPager.getCurrentItem() == adapter.getCount() - 1)
						presenter.onGuideComplete();
				}
			}));
		}
	}
}
