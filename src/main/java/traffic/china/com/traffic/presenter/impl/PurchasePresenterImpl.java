/*
 * Gates the purchase screen's pay action on input validation: goPay opens the pay screen only when
 * the view's checkInput passes. The single-load listener callbacks have empty bodies, so replies
 * delivered here change nothing.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.presenter.PurchasePresenter;
import traffic.china.com.traffic.view.PurchaseView;

public class PurchasePresenterImpl implements PurchasePresenter, BaseSingleLoadedListener{
	
	Context context = null;
	PurchaseView purchaseView = null;
	
	public PurchasePresenterImpl(Context context, PurchaseView purchaseView) {
		this.context = context;
		this.purchaseView = purchaseView;
	}
	
	@Override
	public void goPay() {
		if(purchaseView.checkInput()){
			purchaseView.navigateToPay();
		}
	}

	/**
	 * The listener is used as a raw type, so data arrives as Object.
	 */
	@Override
	public void onSuccess(Object data) {
		
		
	}
	@Override
	public void onError(String msg) {
		
	}

	@Override
	public void onException(String msg) {
		
	}

}
