/*
 * Shows the splash screen while SplashPresenterImpl starts up. It gives the presenter the stored
 * first-run flag, user id and password, and places to keep the auto-login user and the settings.
 * When the presenter reports its network work done, netWorkComplete makes sure at least SLEEP_TIME
 * has passed since start-up before posting EVENT_CODE. onEventComming then lets the presenter pick
 * the next screen, whether home or guide.
 */
package traffic.china.com.traffic.ui.activity;

import android.os.Bundle;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.SettingEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.presenter.SplashPresenter;
import traffic.china.com.traffic.presenter.impl.SplashPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.SplashView;

public class SplashActivity extends BaseActivity implements
		SplashView {

	SplashPresenter presenter = null;

	/**
	 * Start-up time in milliseconds, set in initViewsAndEvents before the presenter starts, so the
	 * minimum display time is counted from there.
	 */
	private long CLICK_TIME = 0;
	private static final int EVENT_CODE = 1000;

	public static final int SLEEP_TIME = 1500;

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_splash;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
		if (eventCenter.getEventCode() == EVENT_CODE)
			presenter.readyGo();
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void initViewsAndEvents() {
		presenter = new SplashPresenterImpl(this, this);
		CLICK_TIME = System.currentTimeMillis();

		presenter.initialized();
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	/**
	 * True when nothing is stored under first_in.
	 */
	@Override
	public boolean isFirstIn() {
		return CommonUtils.isEmpty(SharedPreUtil.getInstance().getMapStringByKey(
				SplashActivity.this, "first_in"));
	}

	@Override
	public String getSavedUser() {
		return SharedPreUtil.getInstance().getMapStringByKey(SplashActivity.this,
				"user_id");
	}

	@Override
	public String getSavedPwd() {
		return SharedPreUtil.getInstance().getMapStringByKey(SplashActivity.this,
				"user_pwd");
	}

	@Override
	public void autoLoginSucc(UserEntity userEntity) {
		getBaseApplication().setUserEntity(userEntity);
	}

	@Override
	public void saveSettingInfo(SettingEntity setting) {
		getBaseApplication().setSetting(setting);
	}

	@Override
	public void netWorkComplete() {
		// Example: if the work finishes after 400 ms, a background thread sleeps the remaining
		// 1100 ms and then posts; if it finishes after 2000 ms, the event is posted at once.
		// Math.max keeps the sleep from going negative if the time runs out between the check and
		// the sleep, since Thread.sleep rejects negative values.
		if ((System.currentTimeMillis() - CLICK_TIME) < SLEEP_TIME) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(Math.max(0, CLICK_TIME + SLEEP_TIME
								- System.currentTimeMillis()));
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					EventBus.getDefault().post(new EventCenter(EVENT_CODE));
				}
			}).start();
		} else {
			EventBus.getDefault().post(new EventCenter(EVENT_CODE));
		}
	}

	@Override
	public void navigateToHomePage() {
		readyGoThenKill(MainActivity.class);
	}

	@Override
	public void navigateToGuidePage() {
		readyGoThenKill(GuideActivity.class);
	}

	/**
	 * Left empty so that back does nothing while the splash is showing.
	 */
	@Override
	public void onBackPressed() {

	}
}
