/*
 * Sets up the bank recharge screen by handing the model's pager fragments to the view when
 * initialized() runs. No network callback is involved, so the model is built without a listener.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;

import traffic.china.com.traffic.model.BankRechargeModel;
import traffic.china.com.traffic.model.impl.BankRechargeModelImpl;
import traffic.china.com.traffic.presenter.Presenter;
import traffic.china.com.traffic.view.BankRechargeView;

public class BankRechargePresenterImpl implements Presenter {
    private Context mContext = null;
    private BankRechargeView mBankRechargeView = null;
    private BankRechargeModel mBankRechargeModel = null;

    public BankRechargePresenterImpl(Context context, BankRechargeView view) {
        // Only the view must be non-null; the context may be null.
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        mBankRechargeView = view;
        mBankRechargeModel = new BankRechargeModelImpl();
    }

    @Override
    public void initialized() {
        mBankRechargeView.initializePagerViews(mBankRechargeModel.getPagerFragments());
    }
}
