/*
 * Screen for recharging traffic: it collects an amount, hands the button tap to a
 * BankRechargeTrafficPresenterImpl and reacts to success. The presenter is built in onCreate with
 * this fragment as its BankRechargeTrafficView. The methods below supply the input check, the user
 * id, the amount and the success handling, and onRechargeSucc announces the added amount on the
 * EventBus before closing the host activity.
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
import traffic.china.com.traffic.presenter.BankRechargeTrafficPresenter;
import traffic.china.com.traffic.presenter.impl.BankRechargeTrafficPresenterImpl;
import traffic.china.com.traffic.ui.activity.me.BankHomeActivity;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.BankRechargeTrafficView;

public class BankRechargeTrafficFragment extends BaseFragment implements BankRechargeTrafficView,View.OnClickListener {

  @InjectView(R.id.bank_recharge_traffic_num)
  TextView bankRechargeTrafficNum;
  @InjectView(R.id.bank_recharge_traffic_get_num)
  EditText bankRechargeTrafficGetNum;
  @InjectView(R.id.bank_recharge_traffic_btn)
  Button bankRechargeTrafficBtn;

  private BankRechargeTrafficPresenter presenter = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment instance; onClick forwards the recharge button tap to it.
    presenter = new BankRechargeTrafficPresenterImpl(mContext,this);
  }

  @Override protected void onFirstUserVisible() {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void initViewsAndEvents() {
    bankRechargeTrafficBtn.setOnClickListener(this);
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.myself_bank_recharge_pager_1;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.bank_recharge_traffic_btn:
        presenter.onRechargeTraffic();
        break;
    }
  }

  @Override
  public boolean checkInput() {
    // Only empty text is rejected, with an "input is empty" hint on the field. Any other text,
    // numeric or not, passes.
    boolean flag = true;
    if(CommonUtils.isEmpty(bankRechargeTrafficGetNum.getText().toString())){
      bankRechargeTrafficGetNum.setError("输入为空");
      flag = false;
    }

    return flag;
  }

  @Override
  public String getUserId() {
    // Reads the id of the user held by the application object, so getUserEntity must be non-null
    // when this is called.
    return getBaseApplication().getUserEntity().getUserid();
  }

  @Override
  public String getTrafficNum() {
    return bankRechargeTrafficGetNum.getText().toString();
  }

  @Override
  public void onRechargeSucc(float trafficNum) {
    showToast("充值成功");
    // Posts the added amount, boxed as a Float, under BankHomeActivity.EVENT_CODE_ADD on the
    // default EventBus. Only then does it finish the host activity, so the amount is handed off
    // before this screen closes.
    EventCenter<Float> center = new EventCenter<>(BankHomeActivity.EVENT_CODE_ADD,Float.valueOf(trafficNum));
    EventBus.getDefault().post(center);
    getActivity().finish();
  }


}
