/*
 * Withdraws cash to an account. confirmExtraction validates input, shows loading and sends the
 * user id, the account from getZhifubaoAccount and the amount to the model, which calls back into
 * this presenter. The response status decides how the view reacts. Network errors and exceptions
 * are shown as a plain failure, without their message.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.ResponseExtractionCashEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.ExtractCashModel;
import traffic.china.com.traffic.model.impl.ExtractCashModelImpl;
import traffic.china.com.traffic.presenter.ExtractCashPresenter;
import traffic.china.com.traffic.view.base.ExtractCashView;

public class ExtractCashPresenterImpl implements ExtractCashPresenter,
		BaseSingleLoadedListener<ResponseExtractionCashEntity> {
	private Context mContext = null;
	private ExtractCashView extractCashView = null;
	private ExtractCashModel extractCashModel = null;

	public ExtractCashPresenterImpl(Context context, ExtractCashView view) {
		// Only the view is required; a null context passes.
		if (view == null) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		}
		mContext = context;
		extractCashView = view;
		extractCashModel = new ExtractCashModelImpl(this);
	}

	@Override
	public void onExtractAll() {
		
	}

	@Override
	public void confirmExtraction() {
		if (extractCashView.checkInput()) {
			extractCashView.showLoading(null);
			extractCashModel.onExtractionCash(extractCashView.getTAG(),
					extractCashView.getUserId(),
					extractCashView.getZhifubaoAccount(),
					extractCashView.getExtractionNum());
		}
	}

	@Override
	public void onSuccess(ResponseExtractionCashEntity data) {
		extractCashView.hideLoading();
		// Status 1 reports success, 0 reports failure and -1 shows a tip; any other status only
		// hides the loading indicator.
		if (data.getStatus() == 1) {
			extractCashView.onExtractCashSucc();
		}
		if (data.getStatus() == 0) {
			extractCashView.onFailed();
		}
		if (data.getStatus() == -1) {
			extractCashView.showTip();
		}
	}

	@Override
	public void onError(String msg) {
		// The message text is dropped, and the view just shows its failure state.
		extractCashView.hideLoading();

		extractCashView.onFailed();
	}

	@Override
	public void onException(String msg) {
		extractCashView.hideLoading();
		extractCashView.onFailed();
	}
}
