/*
 * Lets the user recharge a regional special-price data package for an entered mobile number. The
 * presenter loads the offer, and showData copies it into the text views and keeps the first item's
 * id. Tapping recharge validates the number, asks the presenter to show loading, and posts user
 * id, number and offer id over HTTP; backData parses the reply and, on success, saves the order in
 * the "pay" preferences and opens PayActivity for a result. A RESULT_OK back from payment closes
 * this screen.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import traffic.china.com.traffic.bean.ResponseRechargeBackEntivity;
import traffic.china.com.traffic.bean.ResponseSpecialPriceEntity;
import traffic.china.com.traffic.presenter.AreaSpecialPricePresenter;
import traffic.china.com.traffic.presenter.impl.AreaSpecialPricePresenterImpl;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.AreaSpecialPriceView;

/**
 * 区域特价Activity
 */
public class AreaSpecialPriceActivity extends BaseActivity implements AreaSpecialPriceView {


    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.recharge_btn)
    Button rechargeBtn;
    @InjectView(R.id.flow_num_tv)
    TextView flowNumTv;
    @InjectView(R.id.original_price)
    TextView originalPrice;
    @InjectView(R.id.flow_price)
    TextView flowPrice;
    AreaSpecialPricePresenter presenter = null;
    /**
     * Offer id from the first item showData received; it stays null until then, and recharge only
     * adds body parameters once it is set.
     */
    String id = null;
    /**
     * Private "pay" preferences opened in initViewsAndEvents and written by backData when an order
     * succeeds.
     */
    private SharedPreferences sp;
    private ResponseRechargeBackEntivity entity = null;
    private String order_no;
    private String pay_price;
    private String detail;
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the offer each time the screen resumes, in addition to the call in
        // initViewsAndEvents.
        presenter.initialized();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.area_special_price_activity;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        sp = getSharedPreferences("pay", Context.MODE_PRIVATE);
        presenter = new AreaSpecialPricePresenterImpl(mContext, this);
        presenter.initialized();
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.favorable_activity));

        phoneEt.addTextChangedListener(new EditChangedListener());
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }


    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    public String getMoblie() {
        String phoneNum = phoneEt.getText().toString();
        // Returns null instead of the text when the field is empty or not a valid mobile number;
        // recharge relies on that null to leave the request body empty.
        if (CommonUtils.isEmpty(phoneNum) || !CommonUtils.isMobile(phoneNum))
            phoneNum = null;
        return phoneNum;
    }

    @Override
    public boolean checkInput() {
        boolean status = false;
        // Checks run in order, empty first and then format; only the first failing check sets an
        // error on the field, and true means the number passed both.
        if (CommonUtils.isEmpty(phoneEt.getText().toString()))
            phoneEt.setError("请输入充值手机号");
        else if (!CommonUtils.isMobile(phoneEt.getText().toString()))
            phoneEt.setError("输入号码有误");
        else
            status = true;
        return status;
    }

    @Override
    public void showData(ResponseSpecialPriceEntity data) {
        // Only the first list item is used, and a null or empty list leaves the texts and id
        // unchanged; a size of 500 shows as "500M".
        if (data.getData() != null && !data.getData().isEmpty()) {
            flowNumTv.setText(data.getData().get(0).getSize() + "M");
            flowPrice.setText(data.getData().get(0).getY_prices() + "");
            originalPrice.setText(data.getData().get(0).getP_prices() + "");
            id = data.getData().get(0).getFid();
        }
    }

    @Override
    public String getUserId_2() {
        // Null when the application holds no user entity.
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    /**
     * 点击充值按钮触发的方法
     */
    @OnClick(R.id.recharge_btn)
    public void onClick() {
        // Invalid input only marks the field with an error: no loading view and no request.
        if (checkInput()) {
            presenter.loading();
            recharge();
        }
    }

    private void recharge() {
        String phoneNum = getMoblie();
        String userId = getUserId_2();
        RequestParams params = new RequestParams();
        // All three values must be present for any body parameter to be added; if one is null the
        // POST is still sent, with an empty body.
        if (phoneNum != null && userId != null && id != null) {
            params.addBodyParameter("userid", userId);
            params.addBodyParameter("mobile", phoneNum);
            params.addBodyParameter("id", id);
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.traffic.example/app/task/prefectures", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only a successful reply is parsed; a failure just shows a toast. The raw body is
                // logged after backData has run.
                backData(responseInfo.result);
                Log.i("1111", responseInfo.result.toString());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }

    private void backData(String data) {

        Gson gson = new Gson();
        // Status 0 shows a failure toast, -1 says the number is outside the offer's region, -2 and
        // any other value do nothing, and 1 continues to payment. A malformed body makes fromJson
        // throw.
        entity = gson.fromJson(data, ResponseRechargeBackEntivity.class);
        if (entity.getStatus() == 0) {
            showToast("充值失败");
        } else if (entity.getStatus() == -1) {
            showToast("号码不属于活动归属地");
        } else if (entity.getStatus() == -2) {


        } else if (entity.getStatus() == 1) {

            order_no = entity.getData().getOrder_no();
            pay_price = entity.getData().getPay_price();
            name = entity.getData().getName();
            detail = entity.getData().getDetail();
            SharedPreferences.Editor editor = sp.edit();
            // Records the pending order as type "4" with its order number and user id; commit
            // writes synchronously before the pay screen opens.
            editor.putString("type", "4");
            editor.putString("order", order_no);
            editor.putString("uid", getUserId_2());
            editor.commit();
            navigateToPay(order_no, pay_price, detail, name);


        }
    }


    /**
     * 跳转到支付界面
     *
     * @param order_no
     * @param pay_price
     * @param detail
     * @param name
     */
    public void navigateToPay(String order_no, String pay_price, String detail, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", order_no);
        bundle.putString("payMoney", pay_price);
        bundle.putString("detail", detail);
        bundle.putString("trafficNum", name);
        // Request code 0 is what onActivityResult matches to close this screen after payment.
        readyGoForResult(PayActivity.class, 0, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 0 finishes; a cancelled or failed payment returns to this
        // screen.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();//PayActivity 已打开 RechargeCompleteActivity
        }

    }

    //添加文本监听事件，控制号码11位
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the text passes 11 characters the last character is removed, wherever the new
            // one was typed, so 12 digits become their first 11. setText fires this watcher again,
            // which then does nothing because the length is at most 11, and the cursor moves to
            // the end.
            String content = phoneEt.getText().toString();
            if (content.length() > 11) {
                s.delete(content.length() - 1, content.length());
                phoneEt.setText(s);
                phoneEt.setSelection(s.length());
            }
        }
    }

}
