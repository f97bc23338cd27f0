/*
 * Shows a user's recharge details. When its views are set up, it posts the user id to the
 * recharge-detail endpoint, parses the JSON reply with Gson, and fills a list and a total label.
 * onCreateView binds the annotated views through ButterKnife and onDestroyView clears them, so the
 * reply handler checks that the view still exists before touching them. The reply's status picks
 * between an empty-state panel and the detail panel.
 */
package traffic.china.com.traffic.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import traffic.china.com.traffic.bean.ResponseRechargeDetailEntity;
import traffic.china.com.traffic.ui.adapter.RechargeAdapter;
import traffic.china.com.traffic.ui.base.BaseFragment;

/**
 * RechargeDetailFragment：充值明细
 */

public class RechargeDetailFragment extends BaseFragment {
    @InjectView(R.id.recharge_list)
    ListView rechargeList;
    @InjectView(R.id.recharge_null_rl)
    RelativeLayout rechargeNullRl;
    @InjectView(R.id.recharge_detail_ll)
    LinearLayout rechargeDetailLl;


    /**
     * Rebuilt from the whole parsed response on each reply that carries data.
     */
    RechargeAdapter adapter;
    private ResponseRechargeDetailEntity datas;
    @InjectView(R.id.total_charage_num)
    TextView totalCharageNum;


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
        inData();
    }
    /**
     * Returns the logged-in user's id, or null when the application holds no user entity; inData
     * calls it twice.
     */
    public String getUsesId() {
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication()
                .getUserEntity().getUserid();
    }

    private void inData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Without a user id the "uid" parameter is left out, but the request is still sent.
        if(!CommonUtils.isEmpty(getUsesId())){
            String userid = getUsesId();
            params.addBodyParameter("uid", userid);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://api.traffic.example/app/rechargeCard/get_detail", params, new RequestCallBack<String>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading is shown when the request starts and hidden on both the success
                        // and the failure path.
                        showLoading(null);
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        processedData(responseInfo.result);
                        hideLoading();
                        Log.i("testrecharge",result.toString());
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showToast("网络异常");
                        hideLoading();
                    }
                });
    }

    private void processedData(String data) {
        if (getView() == null) { // the screen was left before the answer came
            return;
        }
        Gson gson = new Gson();
        datas = gson.fromJson(data,ResponseRechargeDetailEntity.class);
        // A status of 0 shows the empty-state panel and hides the details; any other status shows
        // the details and hides the panel.
        if (datas.status == 0) {
            rechargeNullRl.setVisibility(View.VISIBLE);
            rechargeDetailLl.setVisibility(View.GONE);

        } else {
            rechargeNullRl.setVisibility(View.GONE);
            rechargeDetailLl.setVisibility(View.VISIBLE);
        }
        // Only a reply with data rebuilds the adapter and the total; without data, the list and
        // the label keep what they showed before.
        if (datas.data != null) {
            adapter = new RechargeAdapter(mContext,datas);
            Log.e("detailData", datas.toString());
            rechargeList.setAdapter(adapter);
            // count is parsed as a float and truncated to whole M. For example, "512.9" gives 512
            // and "512M". "2048" is an exact multiple of 1024 and gives "2G". "1536" gives
            // 1536/1024.0 = 1.5, shown as "1.50G".
            int totalCount = (int)Float.parseFloat(datas.count);
            if (totalCount>=1024){
                if (totalCount%1024==0){
                    totalCharageNum.setText(totalCount/1024 + "G");
                }else {
                    // The pattern keeps exactly two decimals, with at least one digit before the
                    // point.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    totalCharageNum.setText(df.format(totalCount/1024.0) + "G");
                }
            }else {
                totalCharageNum.setText(totalCount + "M");
            }

        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The fragment does not subscribe to the event bus, so onEventComming stays empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recharge_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root returned by the base class before that root is handed back.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; a late network reply then stops at the
        // getView() check.
        ButterKnife.reset(this);
    }
}
