package com.mitano.traffic.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 懒加载的 Fragment: onFirstUserVisible runs once, the first time the page is shown to the user
 * (a ViewPager tells through setUserVisibleHint); then onUserVisible and onUserInvisible follow the
 * page and the activity's resume and pause.
 */
public abstract class BaseLazyFragment extends Fragment {

	/**
	 * Each fragment's own tag; requests are tagged with it and cancelled by it.
	 */
	protected String TAG_LOG = null;

	protected Context mContext = null;

	private boolean isFirstResume = true;
	private boolean isFirstVisible = true;
	private boolean isFirstInvisible = true;
	private boolean isPrepared;
	private boolean isActivityCreated;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mContext is null until the fragment is attached.
		mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG_LOG = getClass().getSimpleName();
		if (isBindEventBusHere()) {
			// The unregister is in onDestroy, not onDestroyView, so events still arrive after the
			// injected views are reset.
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(getContentViewLayoutID(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		// Runs each time the view is made, after the injection.
		initViewsAndEvents();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// a view made again for the same fragment does not count again
		if (!isActivityCreated) {
			isActivityCreated = true;
			initPrepare();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isFirstResume) {
			// The first resume belongs to the first showing, which onFirstUserVisible covers, so
			// it does not also report onUserVisible.
			isFirstResume = false;
			return;
		}
		// Only the page the user sees reports; other pages in the ViewPager stay quiet through the
		// activity's resume and pause.
		if (getUserVisibleHint()) {
			onUserVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onUserInvisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isFirstVisible) {
				isFirstVisible = false;
				initPrepare();
			} else {
				onUserVisible();
			}
		} else {
			if (isFirstInvisible) {
				// The first false hint comes before the page was ever shown, so it reports
				// nothing.
				isFirstInvisible = false;
			} else {
				onUserInvisible();
			}
		}
	}

	/**
	 * onFirstUserVisible waits for both the first showing and the activity being created, in
	 * whichever order they come.
	 */
	private synchronized void initPrepare() {
		// For example, the hint comes first and sets isPrepared; onActivityCreated then runs
		// onFirstUserVisible. The reverse order gives the same result.
		if (isPrepared) {
			onFirstUserVisible();
		} else {
			isPrepared = true;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The injected views are cleared with the view; the fragment itself lives on.
		ButterKnife.reset(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
	 * when fragment is visible for the first time, here we can do some initialized work or refresh
	 * data only once
	 */
	protected abstract void onFirstUserVisible();

	/**
	 * this method like the fragment's lifecycle method onResume()
	 */
	protected abstract void onUserVisible();

	/**
	 * this method like the fragment's lifecycle method onPause()
	 */
	protected abstract void onUserInvisible();

	/**
	 * get loading target view
	 */
	protected abstract View getLoadingTargetView();

	/**
	 * init all views and add events
	 */
	protected abstract void initViewsAndEvents();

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
	 * is bind eventBus
	 */
	protected abstract boolean isBindEventBusHere();

	protected void readyGo(Class<?> clazz) {
		Intent intent = new Intent(getActivity(), clazz);
		startActivity(intent);
	}

	/**
	 * null, "" and "null" show nothing.
	 */
	protected void showToast(String msg) {
		if (!CommonUtils.isEmpty(msg)) {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
