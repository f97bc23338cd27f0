/*
 * Payment page where the user types an amount, picks exactly one of two payment platforms and sees
 * the fee update while typing. initViewsAndEvents wires the button, both checkboxes and a
 * TextWatcher. onCheckedChanged keeps the two checkboxes mutually exclusive, and
 * EditChangedListener turns the typed amount into a fee using a rate from the application
 * settings. checkInput, getRechargeNum and getPlatForm report the entry through
 * BankRechargePlatformView.
 */
package traffic.china.com.traffic.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;

import java.text.DecimalFormat;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.BankRechargePlatformView;

public class BankRechargePlatformFragment extends BaseFragment implements BankRechargePlatformView,
    View.OnClickListener,CompoundButton.OnCheckedChangeListener {


  @InjectView(R.id.bank_recharge_payment_get_num)
  EditText bankRechargePaymentGetNum;
  @InjectView(R.id.bank_recharge_payment_btn)
  Button bankRechargePaymentBtn;
  @InjectView(R.id.pay_platform_wechat)
  CheckBox payPlatformWechat;
  @InjectView(R.id.pay_platform_alipay)
  CheckBox payPlatformAlipay;
  @InjectView(R.id.bank_recharge_payment_fee)
  TextView bankRechargePaymentFee;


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
    bankRechargePaymentBtn.setOnClickListener(this);
    payPlatformWechat.setOnCheckedChangeListener(this);
    payPlatformAlipay.setOnCheckedChangeListener(this);

    // This runs after the checkbox listeners are set, so onCheckedChanged fires and unchecks
    // WeChat, which makes Alipay the starting choice.
    payPlatformAlipay.setChecked(true);
    bankRechargePaymentGetNum.addTextChangedListener(new EditChangedListener());
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.myself_bank_recharge_pager_3;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.bank_recharge_payment_btn:
        break;
    }
  }

  @Override
  public boolean checkInput() {
    // Returns true only for non-empty text that Float.parseFloat accepts, such as "12.5".
    // Otherwise it puts an "input is empty" or "input error" hint on the field and returns false.
    boolean flag = false;
    if(CommonUtils.isEmpty(bankRechargePaymentGetNum.getText().toString())){
      bankRechargePaymentGetNum.setError("输入为空");
    }else{
      try {
        Float.parseFloat(bankRechargePaymentGetNum.getText().toString());
        flag = true;
      }catch (Exception e){
        bankRechargePaymentGetNum.setError("输入错误");
      }
    }

    return flag;
  }

  @Override
  public String getRechargeNum() {
    return bankRechargePaymentGetNum.getText().toString();
  }

  @Override
  public int getPlatForm() {
    // 0 stands for WeChat and 1 for Alipay. Because one box is always kept checked, 1 means Alipay
    // is the checked box.
    return payPlatformWechat.isChecked()? 0:1;
  }

  @Override
  public void navigateToWeiChatPay() {
    float trafficNum = Float.parseFloat(bankRechargePaymentGetNum.getText().toString());
    float rate = Float.parseFloat(getBaseApplication().getSetting().getFlowbankrate());
    float fee = trafficNum * rate;
  }

  @Override
  public void navigateToAliPay() {
    float trafficNum = Float.parseFloat(bankRechargePaymentGetNum.getText().toString());
    float rate = Float.parseFloat(getBaseApplication().getSetting().getFlowbankrate());
    float fee = trafficNum * rate;
  }


  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking one box unchecks the other, and that uncheck re-enters this method with isChecked
    // false. Example: Alipay is on and the user taps WeChat. WeChat checks and Alipay is cleared,
    // and the re-entrant call sees WeChat checked and does nothing.
    if(isChecked){
      if(buttonView.getId()!=payPlatformWechat.getId()){
        payPlatformWechat.setChecked(false);
      }
      if(buttonView.getId()!=payPlatformAlipay.getId()){
        payPlatformAlipay.setChecked(false);
      }
    }else{
      // keep one payment platform always selected
      if(!(payPlatformWechat.isChecked() || payPlatformAlipay.isChecked())){
        // This is reached when the user taps the box that is already on. Turning it back on
        // re-enters with isChecked true and changes nothing, because the other box is already off.
        buttonView.setChecked(true);
      }
    }
  }

  class EditChangedListener implements TextWatcher{

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      float amount = 0;
      // Empty or unparsable text counts as 0, so the fee shows "0.0" instead of failing.
      if(s.length()>0){
        try {
          amount = Float.parseFloat(s.toString());
        }catch (NumberFormatException e){
          amount = 0;
        }
      }
      float rate = Float.parseFloat(getBaseApplication().getSetting().getMoneyflowchange());
      DecimalFormat df = new DecimalFormat("##0.0");
      // The fee is the amount divided by the moneyflowchange setting, kept to one decimal place.
      // For example, 100 with a rate of 20 gives "5.0", which goes into the bank_total_fee string.
      bankRechargePaymentFee.setText(getString(R.string.bank_total_fee,df.format(amount/rate)));
    }
  }
}
