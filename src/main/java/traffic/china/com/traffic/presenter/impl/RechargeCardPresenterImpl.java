/*
 * Runs a recharge-card top-up. Once the view's input check passes, it requires a logged-in user
 * id, then sends the mobile number, card number and card password to the model. The model calls
 * back into this presenter, which hides loading and maps the reply's status onto the view: 1
 * completes the recharge, 207 and onError show a tip, and -1 shows an error.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.RechargeCardModel;
import traffic.china.com.traffic.model.impl.RechargeCardModelImpl;
import traffic.china.com.traffic.presenter.RechargeCardPresenter;
import traffic.china.com.traffic.view.RechargeCardView;

public class RechargeCardPresenterImpl implements RechargeCardPresenter,
		BaseSingleLoadedListener<BaseEntity> {
	
	RechargeCardView rechargeCardView = null;
	RechargeCardModel rechargeCardModel = null;

	Context context;

	public RechargeCardPresenterImpl(Context context,
			RechargeCardView rechargeCardView) {
		this.context = context;
		this.rechargeCardView = rechargeCardView;
		this.rechargeCardModel = new RechargeCardModelImpl(this);
	}

	@Override
	public void onRecharge() {
		if (rechargeCardView.checkInput()) {
			String usesId = rechargeCardView.getUsesId();
			// A missing id shows a login prompt and opens login; no request is sent, so no
			// callback follows.
			if (CommonUtils.isEmpty(usesId)) {
				this.rechargeCardView.showError("请先登录");
				rechargeCardView.navigateToLogin();
			} else {
				String number = rechargeCardView.getMobile();
				String cardnum = rechargeCardView.getCardNo();
				String auth_code = rechargeCardView.getCardPwd();
				// Loading is shown only when a request is actually made; every callback hides it
				// again.
				rechargeCardView.showLoading(null);
				rechargeCardModel.loadCardRecharge(rechargeCardView.getTAG(),
						usesId, number, cardnum, auth_code);
			}
		}
	}

	@Override
	public void onSuccess(BaseEntity data) {
		rechargeCardView.hideLoading();
		if (data.getStatus() == 1) {// 请求成功
			rechargeCardView.onRechargeComplete();
		} else {
			// Statuses other than 1, 207 and -1 only hide loading; for example, status 0 leaves
			// the screen without any message.
			if (data.getStatus() == 207) {
				rechargeCardView.showTip();
			}
			if (data.getStatus() == -1) {// 充值失败
				rechargeCardView.showError();
			}
		}
	}

	@Override
	public void onError(String msg) {
		rechargeCardView.hideLoading();
		rechargeCardView.showTip();
	}

	@Override
	public void onException(String msg) {
		rechargeCardView.hideLoading();
		rechargeCardView.showError(msg);
	}

}
