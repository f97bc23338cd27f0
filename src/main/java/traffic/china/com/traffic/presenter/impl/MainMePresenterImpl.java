/*
 * Feeds the "me" screen with user info and gates its menu taps on login. initialized shows
 * whatever user entity the model already holds, and loadMeEntity asks the model for fresh info.
 * The model reports back through this presenter's callbacks because the constructor passes the
 * presenter as its listener. Both loading paths and four of the five navigation handlers act only
 * when the view's user id is non-empty; settings opens regardless.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import java.util.List;

import traffic.china.com.traffic.bean.ResponseMeEntiy;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.MainMeModel;
import traffic.china.com.traffic.model.impl.MainMeModelImpl;
import traffic.china.com.traffic.presenter.MainMePresenter;
import traffic.china.com.traffic.view.MainMeView;

public class MainMePresenterImpl implements MainMePresenter,
		BaseSingleLoadedListener<ResponseMeEntiy> {
	
	Context mContext = null;
	MainMeView mMainMeView = null;
	
	MainMeModel mainMeModel = null;
	
	List<ResponseMeEntiy> datas = null;

	public MainMePresenterImpl(Context context, MainMeView mainMeView) {
		mContext = context;
		mMainMeView = mainMeView;
		mainMeModel = new MainMeModelImpl(mContext, this);
	}

	public void initialized() {
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())) {
			// A logged-in user with no stored entity sees nothing here until the reply to
			// loadMeEntity arrives.
			if (mainMeModel.getMeEntiy() != null) {
				mMainMeView.showUserInfo(mainMeModel.getMeEntiy());
			}
		}
	}

	public void loadMeEntity() {
		// With an empty user id no request is sent, so none of the callbacks below run.
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())) {
			mainMeModel.loadUserInfo(mMainMeView.getTAG(),
					mMainMeView.getUserId());
		}
	}

	public void settingOnClick() {
		// Settings is the one entry reachable without a user id.
		mMainMeView.navigateToSetting();
	}

	public void redbagOnClick() {
		
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())){
			mMainMeView.navigateToRedbag();
		}else{
			
			mMainMeView.navigateToLogin();
		}
		
	}

	public void historyOnClick() {
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())){
			mMainMeView.navigateToHistory();
		}else{
			
			mMainMeView.navigateToLogin();
		}
	}

	public void contactusOnClick() {
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())){
			mMainMeView.navigateToContactus();
		}else{
			
			mMainMeView.navigateToLogin();
		}
		
	}
	
	public void extractassetOnClick() {
		if (!CommonUtils.isEmpty(mMainMeView.getUserId())){
			mMainMeView.navigateToextractasset();
		}else{
			mMainMeView.navigateToLogin();
		}
		
	}

	@Override
	public void onSuccess(ResponseMeEntiy data) {
		// Loading is hidden first on every outcome; a reply whose data is null leaves the shown
		// info unchanged.
		mMainMeView.hideLoading();
		if (data.getData() != null) {
			mMainMeView.showUserInfo(data.getData());
		}
	}

	@Override
	public void onError(String msg) {
		mMainMeView.hideLoading();
		// onError ignores msg and calls the view's no-argument showError, whereas onException
		// shows a fixed network-error text.
		mMainMeView.showError();
	}

	@Override
	public void onException(String msg) {
		mMainMeView.hideLoading();
		mMainMeView.showError("网络异常");
	}
	
}
