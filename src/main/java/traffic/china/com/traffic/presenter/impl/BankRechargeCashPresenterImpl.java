/*
 * Submits a cash recharge to the bank. onRechargeCash validates the view's input, shows loading
 * and asks the model to recharge the entered amount for the user id. The model reports to this
 * presenter, which hides loading in every callback. It then either passes the parsed amount to the
 * view or shows the error text.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankRechargeCashModel;
import traffic.china.com.traffic.model.impl.BankRechargeCashModelImpl;
import traffic.china.com.traffic.presenter.BankRechargeCashPresenter;
import traffic.china.com.traffic.view.BankRechargeCashView;

public class BankRechargeCashPresenterImpl implements BankRechargeCashPresenter, BaseSingleLoadedListener<BaseEntity> {
    private Context mContext = null;
    private BankRechargeCashView mBankRechargeCashView = null;
    private BankRechargeCashModel mBankRechargeCashModel = null;

    public BankRechargeCashPresenterImpl(Context context, BankRechargeCashView view) {
        mContext = context;
        mBankRechargeCashView = view;
        // Passing this presenter as the listener routes the recharge result to the callbacks
        // below.
        mBankRechargeCashModel = new BankRechargeCashModelImpl(this);
    }

    @Override
    public void onRechargeCash() {
        // Invalid input stops the call before any loading indicator or request.
        if (mBankRechargeCashView.checkInput()) {
            mBankRechargeCashView.showLoading(null);
            mBankRechargeCashModel.onBankRechargeCash(mBankRechargeCashView.getTAG(), mBankRechargeCashView.getUserId(),
                    mBankRechargeCashView.getMoneyNum());
        }
    }

    @Override
    public void onSuccess(BaseEntity data) {
        mBankRechargeCashView.hideLoading();
        if (data.isSuccess()) {
            // The amount is read again from the view, not from the response, so it must still
            // parse as a float; "50" yields 50.0f, and non-numeric text would throw
            // NumberFormatException.
            mBankRechargeCashView.onRechargeSucc(Float.parseFloat(mBankRechargeCashView.getMoneyNum()));
        } else {
            mBankRechargeCashView.showError(data.getInfo());
        }
    }

    @Override
    public void onError(String msg) {
        mBankRechargeCashView.hideLoading();
        mBankRechargeCashView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mBankRechargeCashView.hideLoading();
        mBankRechargeCashView.showError(msg);
    }
}
