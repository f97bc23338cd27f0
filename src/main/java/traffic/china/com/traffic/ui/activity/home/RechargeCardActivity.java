/*
 * Lets a user top up a phone number with a prepaid card number and password, and submission is
 * delegated to a presenter through the RechargeCardView methods here. Two text watchers drive live
 * lookups. A valid 11-digit phone number triggers a POST to the operator lookup service, and
 * processData turns its JSON reply into the operator label. A card number of exactly 5 characters
 * triggers a second POST. getPhoneOperator later reads the label's text back, so the presenter
 * sees either the placeholder or the looked-up province and operator.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ResponsePhoneOperatorEntivity;
import traffic.china.com.traffic.presenter.RechargeCardPresenter;
import traffic.china.com.traffic.presenter.impl.RechargeCardPresenterImpl;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.RechargeCardView;

public class RechargeCardActivity extends BaseActivity implements RechargeCardView, View.OnClickListener {

    @InjectView(R.id.recharge_card_phonenumber)
    EditText etMobile;

    @InjectView(R.id.recharge_card_cardnumber)
    EditText etCardNumber;

    @InjectView(R.id.recharge_card_cardpassword)
    EditText etCardPwd;

    @InjectView(R.id.recharge_card_btn)
    Button btnSubmit;
    @InjectView(R.id.psd_no_true)
    TextView psdNoTrue;

    private Context context;
    RechargeCardPresenter presenter = null;
    @InjectView(R.id.recharge_phone_operator)
    TextView recharge_phone_operator;
    /**
     * Holds the last parsed lookup reply; each successful phone lookup overwrites it.
     */
    private ResponsePhoneOperatorEntivity datas = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recharge_activity_card;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.recharge_card));
        // The activity is both the context and the RechargeCardView that the presenter calls back
        // through.
        presenter = new RechargeCardPresenterImpl(this, this);
        // The phone watcher limits the length and runs the operator lookup; the card watcher only
        // fires the card lookup.
        etMobile.addTextChangedListener(new EditChangedListener());
        etCardNumber.addTextChangedListener(new EditcardChangedListener());
        btnSubmit.setOnClickListener(this);

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Fields are checked top to bottom, and the first failure sets its error and stops, so at most
     * one field shows an error. The phone must be non-empty and valid, while the card number and
     * password only need to be non-empty.
     */
    @Override
    public boolean checkInput() {
        boolean result = false;
        if (CommonUtils.isEmpty(etMobile.getText().toString())) {
            etMobile.setError("请输入手机号");
        } else if (!CommonUtils.isMobile(etMobile.getText().toString())) {
            etMobile.setError("输入号码有误");
        } else if (CommonUtils.isEmpty(etCardNumber.getText().toString())) {
            etCardNumber.setError("请输入卡号");
        } else if (CommonUtils.isEmpty(etCardPwd.getText().toString())) {
            etCardPwd.setError("请输入密码");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public String getUsesId() {
        // Returns null when the application holds no user entity, and otherwise that user's id.
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public String getMobile() {
        // Unlike checkInput, this sets no error; an empty or invalid number comes back as null.
        String mobile = etMobile.getText().toString();
        if (CommonUtils.isEmpty(mobile) || !CommonUtils.isMobile(mobile)) {
            mobile = null;
        }
        return mobile;
    }

    @Override
    public String getCardNo() {
        return etCardNumber.getText().toString();
    }

    @Override
    public String getCardPwd() {
        return etCardPwd.getText().toString();
    }

    @Override
    public String getPhoneOperator() {

        // Returns whatever the label shows: the placeholder set for short input, the province and
        // operator written by processData, or its text from before either of these.
        return recharge_phone_operator.getText().toString();
    }

    @Override
    public String getFlowCardOperator() {

        // Always returns null.
        return null;
    }

    @Override
    public void showTip() {
        // Reveals the password hint, which stays visible once shown because nothing here hides it
        // again.
        psdNoTrue.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        showToast("流量卡仅适用于相对应的运营商号码");
    }

    @Override
    public void onRechargeComplete() {
        showToast("充值成功");
    }

    @Override
    public void navigateToLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void showOperator(String operator) {
        recharge_phone_operator.setVisibility(View.VISIBLE);
        recharge_phone_operator.setText(operator);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_card_btn:
                presenter.onRecharge();
                break;
        }
    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String moblie = etMobile.getText().toString();
            // Fewer than 11 characters resets the label to its placeholder, so a stale operator is
            // not kept after digits are deleted.
            if (moblie.length() < 11) {
                recharge_phone_operator.setText("归属地");
            } else if (moblie.length() == 11 && !CommonUtils.isMobile(moblie)) {
                etMobile.setError("输入号码有误");
            } else if ((moblie.length() == 11) && CommonUtils.isMobile(moblie)) {
                // A valid 11-digit number starts the network lookup. This re-fires whenever the
                // text settles at 11 valid digits, including after the trim below: 12 characters
                // are cut to 11, the watcher re-enters and the lookup is sent.
                getPhoneOperator(moblie);
                recharge_phone_operator.clearFocus();
            } else if (moblie.length() > 11) {
                // Editing s and calling setText both re-enter this watcher, and each pass drops
                // one trailing character until 11 remain. The cursor is then put back at the end.
                s.delete(moblie.length() - 1, moblie.length());
                etMobile.setText(s);
                etMobile.setSelection(s.length());
            }

        }
    }


    class EditcardChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardNumber = etCardNumber.getText().toString();
            // Only a card number of exactly 5 characters sends the lookup; shorter, longer or
            // empty input does nothing. For example, typing the fifth character sends it, but
            // typing a sixth does not.
            if (CommonUtils.isEmpty(cardNumber) || cardNumber.length() != 5)
                return;
            getcardNumberOperator(cardNumber);
            etCardNumber.clearFocus();

        }
    }


    //获取手机号码的运营商
    private void getPhoneOperator(String moblie) {
        // Posts the number as the form field mobile. The reply arrives asynchronously and is
        // handled in the callback, not returned.
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", moblie);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.traffic.example/app/rechargeCard/belong", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("resr", result.toString() + "");
                // The label is made visible before parsing, so it shows even when the reply holds
                // no data.
                recharge_phone_operator.setVisibility(View.VISIBLE);
                processData(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only shows a toast, and the label keeps its current text.
                showToast("网络异常");
            }
        });
    }


    private void processData(String result) {

        Gson gson = new Gson();
        // Stores the parsed reply in datas. If getData() is null, the label is left unchanged.
        datas = gson.fromJson(result, ResponsePhoneOperatorEntivity.class);

        if (datas.getData() != null) {
            String carrier = datas.getData().getCarrier();
            // Shows the province followed by the carrier's last two characters. A four-character
            // carrier "abcd" gives "cd", and Math.max keeps the start at 0 for a carrier shorter
            // than two characters, so "a" stays "a".
            recharge_phone_operator.setText(datas.getData().getProvince() + carrier.substring(Math.max(0, carrier.length() - 2), carrier.length()));
        }


    }

    /**
     * Sends the 5-character card number as the form field cardNumber to a separate endpoint; a
     * failure shows the same network toast as the phone lookup.
     */
    private void getcardNumberOperator(String cardNumber) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("cardNumber", cardNumber);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.traffic.example/app/user/login", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }

}
