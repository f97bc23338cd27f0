/*
 * Handles online data-package recharge. It loads the packages available for a mobile number, lets
 * the view pick one by size, and submits an order for the chosen package. dataList caches the
 * packages from loading, and fid holds the id of the package matched by the last size change.
 * onUploadInfo sends that fid, so a size must be picked after loading for the order to name a
 * package. The model reports both requests to this presenter, told apart by event tag, and a
 * successful order opens the pay screen with size, price and order number.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.mitano.traffic.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.ResponsePackageEntity;
import traffic.china.com.traffic.bean.ResponseRechargeBackEntivity;
import traffic.china.com.traffic.listeners.BaseMultiLoadedListener;
import traffic.china.com.traffic.model.RechargeOnlineModel;
import traffic.china.com.traffic.model.impl.RechargeOnlineModelImpl;
import traffic.china.com.traffic.presenter.RechargeOnlinePresenter;
import traffic.china.com.traffic.view.RechargeOnlineView;

public class RechargeOnlinePresenterImpl implements RechargeOnlinePresenter,
		BaseMultiLoadedListener<Object> {

	private Context mContext = null;

	RechargeOnlineView onlineView = null;
	RechargeOnlineModel onlineModel = null;
	public ResponseRechargeBackEntivity orderResponse;

	List<PackageEntity> dataList = null;
	/**
	 * Null until onSizeCheckedChanged matches a package; it keeps its old value when a later size
	 * matches nothing.
	 */
	public String fid;

	public RechargeOnlinePresenterImpl(Context context,
			RechargeOnlineView onlineView) {
		mContext = context;
		this.onlineView = onlineView;
		onlineModel = new RechargeOnlineModelImpl(mContext, this);
		dataList = new ArrayList<PackageEntity>();
	}
	
	@Override
	public void loadPhoneRange(String moblie) {
		// Clearing before the request keeps packages from the previous number out of the size
		// lookup.
		dataList.clear();
		onlineModel.loadPackegInfo(onlineView.getTAG(), moblie);
	}

	@Override
	public void onSizeCheckedChanged() {
		onlineView.hideView();
		String size = onlineView.getPackageSize();
		// Every package whose size string equals the chosen size is visited. With several matches,
		// each pushes its prices to the view in turn and fid ends as the id of the last match.
		for (int i = 0; i < dataList.size(); i++) {
			if (String.valueOf(dataList.get(i).getSize()).equals(size)) {
				// Types "2", "1" and "0" select the red-packet, nationwide or local price display;
				// any other type shows none of these but still sets fid and the original price.
				if (dataList.get(i).getType().equals("2")) {
					onlineView.showFlowRedbagMoney(dataList.get(i)
							.getP_prices());
				}
				if (dataList.get(i).getType().equals("1")) {
					onlineView.showNationwideFlowMoney(dataList.get(i)
							.getP_prices());
				}
				if (dataList.get(i).getType().equals("0")) {
					onlineView.showLocalityFlowMoney(dataList.get(i)
							.getP_prices());
				}
				fid = dataList.get(i).getId();
				onlineView.showOriginalPrice(dataList.get(i).getY_prices());
			}
		}
	}

	@Override
	public void onUploadInfo() {
		if (onlineView.checkInput()) {
			onlineView.showLoading(null);
			onlineModel.uploadPackegInfo(onlineView.getTAG(),
					onlineView.getUserId_2(), onlineView.getMoblie(), fid);
		}
	}

	@Override
	public void onSuccess(int event_tag, Object datas) {
		switch (event_tag) {
		case RechargeOnlineModelImpl.GET_LOAD:
			ResponsePackageEntity packageEntity = (ResponsePackageEntity)datas;
			// Data is appended even when isSuccess is false, so a failed reply that carries data
			// both fills the list and shows an error.
			if(packageEntity.getData() != null){

				dataList.addAll(packageEntity.getData());
				onlineView.initData(packageEntity.getData());
			  }
			if(!packageEntity.isSuccess()){
			    onlineView.showError(CommonUtils.decodeUnicodeStr(packageEntity.getInfo()));
		        }
			break;
		// Tag 1 holds the order result; only status 1 moves on to payment, and other statuses
		// show the server's info.
		case RechargeOnlineModelImpl.GET_UPLOAD:
			orderResponse = (ResponseRechargeBackEntivity)datas;
			if(orderResponse.getStatus() == 1) {
				onlineView.backSuccess(orderResponse.getData());
				// The size passed to the pay screen is read from the view now, not taken from the
				// order reply.
				onlineView.navigateToPay(onlineView.getPackageSize(),orderResponse.getData().getPrice(),orderResponse.getData().getOrder_no());
				onlineView.hideLoading();
				Log.i("test", "131241");
			} else {
				onlineView.hideLoading();
				onlineView.showError(CommonUtils.decodeUnicodeStr(orderResponse.getInfo()));
			}
			break;
		}

	}

	@Override
	public void onError(String msg) {
	    // Both error callbacks hide loading and show fixed texts; msg is not shown.
	    onlineView.hideLoading();
		onlineView.showError("错误");
	}

	@Override
	public void onException(String msg) {
	    onlineView.hideLoading();
		onlineView.showError("网络异常");
	}

	@Override
	public void hideload() {
		onlineView.hideLoading();
		
	}
}
