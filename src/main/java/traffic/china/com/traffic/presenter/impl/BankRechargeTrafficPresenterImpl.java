/*
 * Submits a recharge of traffic into the bank. onRechargeTraffic checks the view's input, shows
 * loading and sends the user id and entered traffic amount to the model. The model answers through
 * this presenter, which always hides loading. It then either reports success with the amount
 * parsed as a float or shows the error message.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankRechargeTrafficModel;
import traffic.china.com.traffic.model.impl.BankRechargeTrafficModelImpl;
import traffic.china.com.traffic.presenter.BankRechargeTrafficPresenter;
import traffic.china.com.traffic.view.BankRechargeTrafficView;

public class BankRechargeTrafficPresenterImpl implements BankRechargeTrafficPresenter, BaseSingleLoadedListener<BaseEntity> {
    private Context mContext = null;
    private BankRechargeTrafficView mBankRechargeTrafficView = null;
    private BankRechargeTrafficModel mBankRechargeTrafficModel = null;

    public BankRechargeTrafficPresenterImpl(Context context, BankRechargeTrafficView view) {
        mContext = context;
        mBankRechargeTrafficView = view;
        mBankRechargeTrafficModel = new BankRechargeTrafficModelImpl(this);
    }

    @Override
    public void onRechargeTraffic() {
        // If the input check fails, no request is made and no loading is shown.
        if (mBankRechargeTrafficView.checkInput()){
            mBankRechargeTrafficView.showLoading(null);
            mBankRechargeTrafficModel.onBankRechargeTraffic(mBankRechargeTrafficView.getTAG(),
                    mBankRechargeTrafficView.getUserId(), mBankRechargeTrafficView.getTrafficNum());
        }
    }

    @Override
    public void onSuccess(BaseEntity data) {
        mBankRechargeTrafficView.hideLoading();
        if (data.isSuccess()) {
            // The success value comes from re-reading the view's traffic field, so the field must
            // still parse as a float. For example "100" gives 100.0f, while text such as "abc"
            // would throw NumberFormatException.
            mBankRechargeTrafficView.onRechargeSucc(Float.parseFloat(mBankRechargeTrafficView.getTrafficNum()));
        } else {
            mBankRechargeTrafficView.showError(data.getInfo());
        }
    }

    @Override
    public void onError(String msg) {
        mBankRechargeTrafficView.hideLoading();
        mBankRechargeTrafficView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mBankRechargeTrafficView.hideLoading();
        mBankRechargeTrafficView.showError(msg);
    }
}
