/*
 * Cash withdrawal screen: the user types an amount and enters zhifubaoNum twice, and can fill in
 * the full withdrawable sum fetched from the server. ButterKnife binds the views in onCreateView
 * and clears them in onDestroyView, and initViewsAndEvents wires a text watcher and two click
 * listeners. Every edit of the amount reruns the watcher, which uses take_rate from the
 * application's MeEntiy to show the amount in M or G. Confirmation is handed to
 * ExtractCashPresenter, the input is exposed through the ExtractCashView getters, and
 * onExtractCashSucc, onFailed and showTip show the outcomes.
 */
package traffic.china.com.traffic.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.bean.ResponseFullExtractEntity;
import traffic.china.com.traffic.presenter.ExtractCashPresenter;
import traffic.china.com.traffic.presenter.impl.ExtractCashPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.base.ExtractCashView;

/**
 * 银行提现
 */
public class BankExtractCashFragment extends BaseFragment implements ExtractCashView, View.OnClickListener {
    /**
     * The fields are package-private so that the generated injector can assign them. They are null
     * before onCreateView and after onDestroyView.
     */
    @InjectView(R.id.extract_number)
    EditText extractNumber;
    @InjectView(R.id.full_extract)
    TextView fullExtract;
    @InjectView(R.id.zhifubao_num)
    EditText zhifubaoNum;
    @InjectView(R.id.second_zhifubao_num)
    EditText secondZhifubaoNum;
    @InjectView(R.id.confirm_extract)
    Button confirmExtract;
    @InjectView(R.id.extract_success)
    TextView extractSuccess;
    @InjectView(R.id.unit_conversion)
    TextView unitConversion;
    @InjectView(R.id.error_hint)
    TextView errorHint;
    /**
     * Created in initViewsAndEvents and used when confirm is clicked.
     */
    ExtractCashPresenter presenter = null;
    /**
     * Holds the last parsed server answer for the full withdrawable amount.
     */
    private ResponseFullExtractEntity responseFullExtractEntity;
    /** An amount as the decimal field takes it: digits with at most one point, not the point alone. */
    private static final String AMOUNT = "\\d+\\.?\\d*|\\.\\d+";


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
        // Supplies no view as the base class's loading target.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Uses the injected views, so ButterKnife.inject in onCreateView must already have run.
        presenter = new ExtractCashPresenterImpl(mContext, this);
        extractNumber.addTextChangedListener(new EditChangedListener());

        fullExtract.setOnClickListener(this);
        confirmExtract.setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mysellf_extract_of_cash;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.full_extract: // 全部提现
                // Fetches only when a user id is known; the id sent is read again from the user
                // entity.
                if (!CommonUtils.isEmpty(getUserId())) {
                    getAbleExtract(getBaseApplication().getUserEntity().getUserid());
                }
                break;
            case R.id.confirm_extract:
                if (checkInput()) { // 输入合法
                    // checkInput ensures the amount is a number, so it parses here. Amounts below
                    // 30 yuan are refused on the client.
                    if ( Float.parseFloat(extractNumber.getText().toString())<30) {
                        showToast("单次提取不得少于30元");
                    } else {
                        // For example, "29.5" is refused with a toast, while "30" is passed on to
                        // the presenter.
                        presenter.confirmExtraction();
                    }
                }
                break;
        }
    }

    /**
     * 获取可提取金额
     *
     * @param userId 用户ID
     */
    private void getAbleExtract(String userId) {
        // Posts the user id as a form field. On success the raw body goes to process, and on
        // failure only a toast is shown.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/cash/get_info", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("resr111", "" + result);
                process(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }

    private void process(String result) {
        Log.i("resr222", "" + result);
        Gson gson = new Gson();
        // Assumes a JSON body whose data holds takemoney. An answer without data (a user the
        // server does not know), or one after the view is gone, shows nothing.
        responseFullExtractEntity = gson.fromJson(result, ResponseFullExtractEntity.class);
        if (responseFullExtractEntity.getData() == null || getView() == null) {
            return;
        }
        // Setting the text fires EditChangedListener, so the conversion line also updates for the
        // fetched amount.
        extractNumber.setText(responseFullExtractEntity.getData().getTakemoney() + "");
        Log.i("resr33", "" + responseFullExtractEntity.toString());
    }

    /**
     * 检查输入
     */
    @Override
    public boolean checkInput() {
        // Checks stop at the first failure and mark only that field with an error. The order is:
        // amount present, amount well-formed, first zhifubaoNum entry present, second entry
        // present, both entries equal.
        boolean isInputed = false;
        if (CommonUtils.isEmpty(extractNumber.getText().toString())) {
            extractNumber.setError("请输入手机号");
        } else if (!extractNumber.getText().toString().matches(AMOUNT)) {
            extractNumber.setError("输入金额有误");
        } else if (CommonUtils.isEmpty(zhifubaoNum.getText().toString())) {
            zhifubaoNum.setError("请输入卡号");
        } else if (CommonUtils.isEmpty(secondZhifubaoNum.getText().toString())) {
            secondZhifubaoNum.setError("请输入密码");
        } else if (!zhifubaoNum.getText().toString().equals(secondZhifubaoNum.getText().toString())) {
            secondZhifubaoNum.setError("两次输入不一致");
        } else {
            isInputed = true;
        }
        return isInputed;
    }

    @Override
    public String getUserId() {
        // Returns null when no user entity is stored, and onClick relies on that to skip the
        // fetch.
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public String getExtractionNum() {
        Log.i("TEDT", "" + extractNumber.getText().toString());
        // Returns the raw text, which is not validated here.
        return extractNumber.getText().toString();
    }

    @Override
    public String getZhifubaoAccount() {
        return zhifubaoNum.getText().toString();
    }

    @Override
    public void onExtractCashSucc() {
        showToast("提取成功，请注意查收");
    }

    @Override
    public void onFailed() {
        showToast("提取失败");
    }

    @Override
    public void showTip() {
        // Shows the error hint in place of the conversion line. The next edit of the amount hides
        // the hint again when take_rate is set.
        errorHint.setVisibility(View.VISIBLE);
        unitConversion.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields against the root view through
        // BankExtractCashFragment$$ViewInjector.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null once the view is gone, which is why process checks getView
        // before using them.
        ButterKnife.reset(this);
    }
    /**
     * Recomputes the conversion line after every change to the amount field, including text set by
     * process.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // take_rate is read again on each edit, so a changed rate applies from the next
            // keystroke.
            MeEntiy meEntiy = getBaseApplication().getMeEntiy();
            Log.e("take_rate",""+meEntiy.getTake_rate());
            String extractNum = extractNumber.getText().toString();
            // With no take_rate set, the hint and conversion views are left as they were. Text
            // that is not yet an amount, such as a lone point, hides them as an empty field does.
            if(!CommonUtils.isEmpty(meEntiy.getTake_rate())){
                float take_rate = Float.parseFloat(meEntiy.getTake_rate());
                if (!extractNum.matches(AMOUNT)) {
                    errorHint.setVisibility(View.INVISIBLE);
                    unitConversion.setVisibility(View.INVISIBLE);
                }
                // A valid amount with no user entity leaves both views as they were.
                if(extractNum.matches(AMOUNT)&&getBaseApplication().getUserEntity()!=null){
                errorHint.setVisibility(View.INVISIBLE);
                unitConversion.setVisibility(View.VISIBLE);
                    // A zero take_rate gives Infinity.
                    float vale=Float.parseFloat(extractNumber.getText().toString())/take_rate;
                    // Examples with a rate of 0.5: "600" gives 1200, which is over 1024 and not a
                    // multiple, so the line reads "600元=1.17G". "1024" gives 2048, an exact
                    // multiple, so it reads "1024元=2.0G". "10" gives 20, so it reads "10元=20.00M".
                    // A value of exactly 1024 takes the M branch.
                    if (vale>1024){

                        if(vale%1024==0){
                            unitConversion.setText(extractNumber.getText().toString()+"元="+(vale/1024)+"G");
                        }else{
                            DecimalFormat df = new DecimalFormat("##0.00");
                            unitConversion.setText(extractNumber.getText().toString()+"元="+df.format((vale/1024.0))+"G");

                        }
                    }else {
                        DecimalFormat df = new DecimalFormat("##0.00");
                        unitConversion.setText(extractNumber.getText().toString()+"元="+df.format(vale)+"M");

                    }

                }

            }
        }
    }
}
