/*
 * Runs the bank page where a user enters an amount and recharges it. The presenter is created in
 * onCreate with this fragment as its view, and the recharge button starts it. The view methods
 * here supply the input check, the user id and the typed amount. On success, onRechargeSucc shows
 * a toast and, when the app setting is present, converts the amount with the setting's
 * money-to-flow rate and posts the result on the default EventBus under the add code of
 * BankHomeActivity.
 */
package traffic.china.com.traffic.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.presenter.BankRechargeCashPresenter;
import traffic.china.com.traffic.presenter.impl.BankRechargeCashPresenterImpl;
import traffic.china.com.traffic.ui.activity.me.BankHomeActivity;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.BankRechargeCashView;

public class BankRechargeCashFragment extends BaseFragment implements BankRechargeCashView, View.OnClickListener {
    @InjectView(R.id.bank_recharge_money_num)
    TextView bankRechargeMoneyNum;
    @InjectView(R.id.bank_recharge_money_get_num)
    EditText bankRechargeMoneyGetNum;
    @InjectView(R.id.bank_recharge_money_btn)
    Button bankRechargeMoneyBtn;

    private BankRechargeCashPresenter presenter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BankRechargeCashPresenterImpl(mContext, this);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        bankRechargeMoneyBtn.setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_bank_recharge_pager_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean checkInput() {
        boolean ok = true;
        if (CommonUtils.isEmpty(bankRechargeMoneyGetNum.getText().toString())) {
            ok = false;
            bankRechargeMoneyGetNum.setError("输入为空");
            return ok;
        }
        return ok;
    }

    @Override
    public String getUserId() {
        return getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public String getMoneyNum() {
        return bankRechargeMoneyGetNum.getText().toString();
    }

    @Override
    public void onRechargeSucc(float money) {
        showToast("充值成功");

        if (getBaseApplication().getSetting() != null) {
            float rate = Float.parseFloat(getBaseApplication().getSetting().getMoneyflowchange());
            EventCenter<Float> eventCenter = new EventCenter<>(BankHomeActivity.EVENT_CODE_ADD, money * rate);
            EventBus.getDefault().post(eventCenter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the recharge button is registered with this listener, and no input check runs here
        // before control passes to the presenter.
        switch (v.getId()) {
            case R.id.bank_recharge_money_btn:
                presenter.onRechargeCash();
                break;
        }
    }

}
