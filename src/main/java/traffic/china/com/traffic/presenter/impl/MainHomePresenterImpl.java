/*
 * Drives the home screen. It shows cached news at once, then asks the recharge model for fresh
 * banner images and activity rankings and relays the replies to the view. The constructor passes
 * this presenter as the model's listener, so every network reply arrives in onSuccess, onError or
 * onException. Each of these first ends the view's refresh state. Only replies tagged GET_LUNBO
 * change the view's content.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.ResponseMainImageListEntity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.MainRechargeModel;
import traffic.china.com.traffic.model.impl.MainRechargeModelImpl;
import traffic.china.com.traffic.presenter.MainHomePresenter;
import traffic.china.com.traffic.view.MainHomeView;

/**
 * 首页Presenter实现类
 */
public class MainHomePresenterImpl implements MainHomePresenter, BaseMultiLoadedListener<Object> {

	private Context mContext = null;
	private MainHomeView mMainHomeView = null;
	private MainRechargeModel mMainRechargeModel = null;
	
	public MainHomePresenterImpl(Context context, MainHomeView mainHomeView) {
		this.mContext = context;
		this.mMainHomeView = mainHomeView;
		// Registering this presenter as the listener routes all of the model's replies back to the
		// callbacks below.
		this.mMainRechargeModel = new MainRechargeModelImpl(this.mContext, this);
	}
	
	public void initialized() {
		// getLocalNews returns its list directly, so the view has content before any network reply
		// arrives.
		mMainHomeView.refreshNews(mMainRechargeModel.getLocalNews());
	}

	public void loadImageList() {
		mMainRechargeModel.getNetNews(mMainHomeView.getTAG());
	}
	
	public void loadActivityTop(int num) {
		mMainRechargeModel.getActivityTop(mMainHomeView.getTAG(), num);
	}

	@Override
	public void setPlayEnable(boolean play) {
		if (play) {
			mMainHomeView.startPlay();
		} else {
			mMainHomeView.stopPlay();
		}
	}
	
	@Override
	public void onSuccess(int event_tag, Object data) {
		// Ending the refresh before the tag check stops the refresh indicator even for tags that
		// have no case.
		mMainHomeView.onRefreshComplete();
		switch (event_tag) {
		case MainRechargeModelImpl.GET_LUNBO:
			ResponseMainImageListEntity mImageListEntity = (ResponseMainImageListEntity) data;
			// The news are replaced only when the reply reports success and carries a non-null
			// list; otherwise the earlier content stays.
			if (mImageListEntity.isSuccess()) {
				if (mImageListEntity.getData() != null) {
					mMainHomeView.refreshNews(mImageListEntity.getData());
				}
			}
			break;
		}
	}

	@Override
	public void onError(String msg) {
		mMainHomeView.onRefreshComplete();
		mMainHomeView.showError(msg);
	}

	@Override
	public void onException(String msg) {
		mMainHomeView.onRefreshComplete();
		// The exception message is dropped in favour of a fixed network-error text.
		mMainHomeView.showError("网络异常");
	}
	
}
