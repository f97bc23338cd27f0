/*
 * Fixes the order in which each subclass activity starts: the enter transition before
 * super.onCreate, then the intent extras, EventBus registration when asked, the layout with its
 * injected views, the connectivity receiver, and finally initViewsAndEvents. Connectivity
 * broadcasts pass through mNetChangeObserver to onNetworkConnected or onNetworkDisConnected.
 * onDestroy undoes the injection, the receiver and the EventBus registration, and finish plays the
 * exit transition. The readyGo helpers start other activities, optionally with extras or for a
 * result.
 */
package com.mitano.traffic.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetChangeObserver;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import traffic.china.com.traffic.R;

/**
 * Base of the app's activities: the transition, extras, EventBus, view injection and network
 * change hooks, in the order onCreate calls them.
 */
public abstract class BaseAppCompatActivity extends FragmentActivity {

	/**
	 * 页面切换动画
	 */
	public enum TransitionMode {
		/**
		 * The only mode, so both the enter and the exit animation are the right-side ones.
		 */
		RIGHT
	}

	/**
	 * Each activity's own tag; requests are tagged with it and cancelled by it.
	 */
	protected String TAG_LOG = null;

	protected Context mContext = null;

	private NetChangeObserver mNetChangeObserver = new NetChangeObserver() {
		@Override
		public void onNetConnected(NetUtils.NetType type) {
			onNetworkConnected(type);
		}

		@Override
		public void onNetDisConnect() {
			onNetworkDisConnected();
		}
	};

	/**
	 * On each connectivity broadcast it asks NetUtils for the current state instead of reading the
	 * intent, so a connected network reports its type and anything else reports a disconnect.
	 */
	private BroadcastReceiver mNetStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (NetUtils.isNetworkConnected(context)) {
				mNetChangeObserver.onNetConnected(NetUtils.getNetType(context));
			} else {
				mNetChangeObserver.onNetDisConnect();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (toggleOverridePendingTransition()) {
			if (getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
				// 0 as the exit animation leaves the activity being left without one.
				overridePendingTransition(R.anim.library_right_in, 0);
			}
		}
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			// Runs only when the intent has extras, and before the layout exists, so no views are
			// injected yet.
			getBundleExtras(extras);
		}

		if (isBindEventBusHere()) {
			// onDestroy checks isBindEventBusHere again before unregistering, so a subclass must
			// give the same answer both times to keep the two calls paired.
			EventBus.getDefault().register(this);
		}

		// Set only after getBundleExtras and EventBus registration, so mContext and TAG_LOG are
		// still null inside getBundleExtras.
		mContext = this;
		TAG_LOG = getClass().getSimpleName();

		// Goes through the override below, so views are injected before initViewsAndEvents.
		setContentView(getContentViewLayoutID());

		registerReceiver(mNetStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		initViewsAndEvents();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ButterKnife.inject(this);
	}

	@Override
	public void finish() {
		super.finish();
		if (toggleOverridePendingTransition()) {
			if (getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
				// Requested after super.finish; 0 as the enter animation leaves the activity
				// coming back without one.
				overridePendingTransition(0, R.anim.library_right_out);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
		// Paired with registerReceiver in onCreate; unregistering a receiver that is not
		// registered throws, so the two calls must stay together.
		unregisterReceiver(mNetStateReceiver);
		if (isBindEventBusHere()) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * EventBus delivers the events posted from any thread here, on the main thread.
	 */
	public void onEventMainThread(EventCenter eventCenter) {
		onEventComming(eventCenter);
	}

	/**
	 * get bundle data
	 */
	protected abstract void getBundleExtras(Bundle extras);

	/**
	 * bind layout resource file
	 *
	 * @return id of layout resource
	 */
	protected abstract int getContentViewLayoutID();

	/**
	 * when event comming
	 */
	protected abstract void onEventComming(EventCenter eventCenter);

	/**
	 * init all views and add events
	 */
	protected abstract void initViewsAndEvents();

	/**
	 * network connected
	 */
	protected abstract void onNetworkConnected(NetUtils.NetType type);

	/**
	 * network disconnected
	 */
	protected abstract void onNetworkDisConnected();

	/**
	 * is applyStatusBarTranslucency
	 */
	protected abstract boolean isApplyStatusBarTranslucency();

	/**
	 * is bind eventBus
	 */
	protected abstract boolean isBindEventBusHere();

	/**
	 * toggle overridePendingTransition
	 */
	protected abstract boolean toggleOverridePendingTransition();

	/**
	 * get the overridePendingTransition mode
	 */
	protected abstract TransitionMode getOverridePendingTransitionMode();

	protected void readyGo(Class<?> clazz) {
		readyGo(clazz, null);
	}

	protected void readyGo(Class<?> clazz, Bundle bundle) {
		// With a null bundle no extras are set, so a target extending this class skips
		// getBundleExtras.
		Intent intent = new Intent(this, clazz);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void readyGoThenKill(Class<?> clazz) {
		readyGo(clazz);
		finish();
	}

	protected void readyGoForResult(Class<?> clazz, int requestCode) {
		readyGoForResult(clazz, requestCode, null);
	}

	protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * null, "" and "null" show nothing.
	 */
	protected void showToast(String msg) {
		if (!CommonUtils.isEmpty(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 沉浸式状态栏: makes the status bar translucent and lays a view with the drawable under it;
	 * the content keeps clear of the bar.
	 */
	protected void setSystemBarTintDrawable(Drawable tintDrawable) {
		// Below KitKat nothing changes, as FLAG_TRANSLUCENT_STATUS needs API 19.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
			if (content.getChildCount() > 0) {
				content.getChildAt(0).setFitsSystemWindows(true);
			}
			// The bar height comes from the platform's status_bar_height dimension, looked up by
			// name; the tint view is that tall, full width, at the top of the decor view.
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			View tintView = new View(this);
			tintView.setBackgroundDrawable(tintDrawable);
			((ViewGroup) getWindow().getDecorView()).addView(tintView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(resourceId), Gravity.TOP));
		}
	}
}
