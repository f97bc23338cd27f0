/*
 * Withdrawal history screen: it first shows the empty-state layout, requests the user's withdrawal
 * log from the server, and on reply swaps in the list and a total. initViewsAndEvents starts the
 * request through inData. The response callback hands the JSON to processedData, which parses it
 * into ResponseExtractDetailEntity and picks the empty or data layout from its status. It then
 * fills the list through ExtractAdapter and formats the total in M or G.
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
import traffic.china.com.traffic.bean.ResponseExtractDetailEntity;
import traffic.china.com.traffic.ui.adapter.ExtractAdapter;
import traffic.china.com.traffic.ui.base.BaseFragment;

/**
 * 提现明细
 */
public class ExtractDetailFragment extends BaseFragment {
    @InjectView(R.id.extract_list)
    ListView extractList;
    @InjectView(R.id.extract_null_rl)
    RelativeLayout extractNullRl;
    @InjectView(R.id.extract_date_ll)
    LinearLayout extractDateLl;
    @InjectView(R.id.total_extract_num)
    TextView totalExtractNum;

    private ResponseExtractDetailEntity datas = null;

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
      // The empty state stays on screen until a reply arrives, and stays there if the request
      // fails.
      extractNullRl.setVisibility(View.VISIBLE);
      extractDateLl.setVisibility(View.GONE);
      inData();
  }


    public String getUsesId() {
        // Returns null instead of failing when the application holds no user entity.
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    private void inData() {
        HttpUtils httpUits = new HttpUtils();
        RequestParams params = new RequestParams();
        // Without a user id, the request goes out with no userid field.
        if (!CommonUtils.isEmpty(getUsesId())) {
            String userid = getBaseApplication().getUserEntity().getUserid();
            params.addBodyParameter("userid", userid);
        }
        httpUits.send(HttpRequest.HttpMethod.POST, "https://api.example/app/cash/takeCashLog", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String htmlResult = stringResponseInfo.result;
                        // The raw reply is logged after it has been parsed and shown.
                        processedData(stringResponseInfo.result);
                        Log.e("testextract", htmlResult.toString());
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showToast("网络异常");
                    }
                });
    }

    /**
     * 解析json
     */
    private void processedData(String result) {
        // Without this check, the injected views, which onDestroyView clears, would be null below.
        if (getView() == null) { // the screen was left before the answer came
            return;
        }
        Gson gson = new Gson();
        datas = gson.fromJson(result, ResponseExtractDetailEntity.class);
        // Status 0 means there is nothing to show; any other status shows the data layout.
        if (datas.status == 0) {
            extractNullRl.setVisibility(View.VISIBLE);
            extractDateLl.setVisibility(View.GONE);
        } else {
            extractNullRl.setVisibility(View.GONE);
            extractDateLl.setVisibility(View.VISIBLE);
        }
        // The list and total are filled only when data is present, so the status alone decides
        // which layout is visible.
        if (datas.data != null) {
            ExtractAdapter adapter = new ExtractAdapter(mContext, datas);
            extractList.setAdapter(adapter);
            // count is text; it is parsed as a float and truncated, so "1500.7" becomes 1500.
            int totalCount = (int) Float.parseFloat(datas.count);
            // total is in MB; show as GB from 1024
            if(totalCount >= 1024){
                // Whole gigabytes print without decimals, so 2048 shows as "2G". Other values keep
                // two places: 2560 shows as "2.50G" and 1500 as "1.46G".
                if(totalCount % 1024 == 0){
                    totalExtractNum.setText(totalCount/1024 + "G");
                }else{
                    DecimalFormat df = new DecimalFormat("##0.00");
                    totalExtractNum.setText(df.format(totalCount/1024.0) + "G");
                }
            }else{
                // Below 1024 the MB figure prints as it is, so 512 shows as "512M".
                totalExtractNum.setText(totalCount+"M");
            }
        }
    }


  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_extract_detail;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = super.onCreateView(inflater, container, savedInstanceState);
    // Injection happens on the view the base class inflated, and the reset in onDestroyView clears
    // the fields again.
    ButterKnife.inject(this, inflate);
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(this);
  }
}
