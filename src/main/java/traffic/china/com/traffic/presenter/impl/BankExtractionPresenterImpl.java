/*
 * Handles withdrawal from the bank screen. initialized() fills the view's pager with fragments
 * supplied by the model. extraction() validates input, shows loading and asks the model to
 * withdraw the entered amount for the user. The model calls back into this presenter: success
 * hands the amount back to the view as a float, and each failure path hides loading and shows a
 * message.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.listeners.BaseSingleLoadedListener;
import traffic.china.com.traffic.model.BankExtractionModel;
import traffic.china.com.traffic.model.impl.BankExtractionModelImpl;
import traffic.china.com.traffic.presenter.BankExtractionPresenter;
import traffic.china.com.traffic.view.BankExtractionView;

public class BankExtractionPresenterImpl implements BankExtractionPresenter,BaseSingleLoadedListener<BaseEntity>{
    private Context mContext = null;
    private BankExtractionView mBankExtractionView = null;
    private BankExtractionModel mBankExtractionModel = null;

    public BankExtractionPresenterImpl(Context context, BankExtractionView view) {
        // Only the view is checked; a null context is accepted.
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        mBankExtractionView = view;
        mBankExtractionModel = new BankExtractionModelImpl(this);
    }

    @Override
    public void extraction() {
        // When the view's own input check fails, nothing is sent and no loading is shown.
        if (mBankExtractionView.checkInput()){
            mBankExtractionView.showLoading(null);
            mBankExtractionModel.onBankExtraction(mBankExtractionView.getTAG(),
                    mBankExtractionView.getUserId_2(), mBankExtractionView.getExtractionNum());
        }
    }

    @Override
    public void onSuccess(BaseEntity data) {
        mBankExtractionView.hideLoading();
        if (data.isSuccess()) {
            // The amount is re-read from the view and parsed here rather than taken from the
            // response, so the field must still hold a number Float.parseFloat accepts. For
            // example "12.5" becomes 12.5f, while "abc" would throw NumberFormatException.
            mBankExtractionView.onExtractionSucc(Float.parseFloat(mBankExtractionView.getExtractionNum()));
        } else {
            mBankExtractionView.showError(data.getInfo());
        }
    }

    @Override
    public void onError(String msg) {
        mBankExtractionView.hideLoading();
        mBankExtractionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mBankExtractionView.hideLoading();
        mBankExtractionView.showError(msg);
    }

    @Override
    public void initialized() {
        mBankExtractionView.initializePagerViews(mBankExtractionModel.getPagerFragments());
    }
}
