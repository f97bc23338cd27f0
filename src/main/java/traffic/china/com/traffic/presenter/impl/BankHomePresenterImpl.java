/*
 * Loads the bank home screen for the signed-in user and routes its two buttons to recharge and
 * withdrawal navigation. initialized() calls the model only when the view reports a non-empty user
 * id. The model then answers through this presenter's listener methods, which pass the response
 * body to the view or show an error. No loading indicator is shown or hidden here.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import com.mitano.traffic.library.utils.CommonUtils;

import traffic.china.com.traffic.bean.ResponseBankEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankHomeModel;
import traffic.china.com.traffic.model.impl.BankHomeModelImpl;
import traffic.china.com.traffic.presenter.BankHomePresenter;
import traffic.china.com.traffic.view.BankHomeView;

public class BankHomePresenterImpl implements BankHomePresenter, BaseSingleLoadedListener<ResponseBankEntity> {
    Context context = null;
    BankHomeView bankHomeView = null;
    BankHomeModel bankHomeModel = null;

    public BankHomePresenterImpl(Context context, BankHomeView bankHomeView) {
        this.context = context;
        this.bankHomeView = bankHomeView;
        bankHomeModel = new BankHomeModelImpl(this);
    }

    @Override
    public void initialized() {
        // An empty user id skips the request and shows a fixed error message instead.
        if (CommonUtils.isEmpty(bankHomeView.getUserId_2())) {
            bankHomeView.showError("未登录");
        } else {
            bankHomeModel.loadData(bankHomeView.getTAG(), bankHomeView.getUserId_2());
        }
    }

    @Override
    public void bankRechargeOnClick() {
        bankHomeView.navigateToBankRecharge();
    }

    @Override
    public void extractionOnClick() {
        bankHomeView.navigateToExtraction();
    }

    @Override
    public void onSuccess(ResponseBankEntity data) {
        // A failed response shows its info text; a successful one passes its body to initData.
        if (data.isSuccess()) {
            bankHomeView.initData(data.getBody());
        } else {
            bankHomeView.showError(data.getInfo());
        }
    }

    @Override
    public void onError(String msg) {
        bankHomeView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        bankHomeView.showError(msg);
    }
}
