/*
 * Starts and tracks a payment for the pay screen, choosing WeChat or Alipay from the view's pay
 * type. WeChat pay goes straight to the model with the view's detail, order number and amount.
 * Alipay takes two steps: createOrder runs first, and only when orderSuccess comes back does
 * aliPay run with the view's order number, subject, detail and amount. The model reports to this
 * presenter as its MultiPayedListener, and payment outcomes reach the view together with their
 * event tag.
 */
package traffic.china.com.traffic.presenter.impl;

import android.app.Activity;
import android.content.Context;

import traffic.china.com.traffic.listeners.MultiPayedListener;
import traffic.china.com.traffic.model.PayModel;
import traffic.china.com.traffic.model.impl.PayModelImpl;
import traffic.china.com.traffic.presenter.PayPresenter;
import traffic.china.com.traffic.view.PayView;

/**
 * 支付Presenter实现类
 */
public class PayPresenterImpl implements PayPresenter,
		MultiPayedListener<String> {

	Context context = null;

	PayView payView = null;

	PayModel payModel = null;

	public PayPresenterImpl(Context context, PayView payView) {
		// Only the view is checked. The context is cast to Activity when the model is built, so a
		// context that is not an Activity throws ClassCastException there.
		if (null == payView) {
			throw new IllegalArgumentException(
					"Constructor's parameters must not be Null");
		} else {
			this.context = context;
			this.payView = payView;
			this.payModel = new PayModelImpl((Activity) this.context, this);
		}
	}

	public void initialized() {
		payView.starTimer();
	}

	public void doPay() {
		// A pay type matching neither tag does nothing.
		switch (payView.getPayType()) {
		case PayModelImpl.PAY_TAG_WX: // 微信支付
			// Only the WeChat branch shows loading before calling the model.
			payView.showLoadingTime(null);
			payModel.wxPay(payView.getDetail(), payView.getorderNum(),
					payView.getPayMoney(),"https://api.example/app/WxPay/pay");
			break;

		case PayModelImpl.PAY_TAG_ALIPAY: // 支付宝支付
			payModel.createOrder(PayModelImpl.PAY_TAG_ALIPAY, payView.getPayMoney());
			break;
		}
	}

	public void hide() {
		payView.hideLoading();

	}

	@Override
	public void orderSuccess(int event_tag, String data) {
		payView.hideLoading();
		// The order number sent to Alipay is read from the view again, not taken from the data
		// returned by order creation.
		payModel.aliPay(payView.getorderNum(),payView.getSubject(), payView.getDetail(),payView.getPayMoney(),"https://api.example/app/alipay/pay");
	}

	@Override
	public void orderFail(int event_tag, String data) {
		payView.hideLoading();
		payView.showError("订单创建失败");

	}

	@Override
	public void paySuccess(int event_tag, String data) {
		payView.paySuccess(event_tag);
	}

	@Override
	public void payFail(int event_tag, String msg) {
		// Failure and exception both show the same fixed failure text, and the model's message is
		// dropped.
		payView.payFailed(event_tag, "支付失败");
	}

	@Override
	public void payException(int event_tag, String msg) {
		payView.payFailed(event_tag, "支付失败");
	}
}
