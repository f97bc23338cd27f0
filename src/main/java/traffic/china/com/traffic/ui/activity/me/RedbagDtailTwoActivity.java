/*
 * Shows who received one red packet. initViewsAndEvents calls init, which calls inData; inData
 * posts the order number from the launch extras to the red-detail endpoint. processData then
 * parses the JSON reply into datas and puts its count in the header. Only after datas is set is a
 * list adapter attached, and it reads datas directly on every call to show each entry's mobile,
 * time and flow. Any row whose flow equals the largest in the list shows the lucky-king image.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ResponseRedbagTwoEntity;
import traffic.china.com.traffic.ui.base.BaseActivity;

public class RedbagDtailTwoActivity extends BaseActivity {

    @InjectView(R.id.redbag_num)
    TextView redbagNum;
    @InjectView(R.id.redbao_listview)
    ListView redbaoListview;
    private MyRedbagDetailAdapter adapter;
    /**
     * Empty until getBundleExtras copies the launch extra; it is the only value posted to the
     * server.
     */
    private String order_no = "";
    public static final String ORDER_NO_KEY = "order_no";
    /**
     * Parsed reply; stays null until a body parses, and the adapter reads it directly, so it must
     * be set before the adapter exists.
     */
    private ResponseRedbagTwoEntity datas = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the order number under ORDER_NO_KEY, which the launching intent must carry.
        order_no = extras.getString(ORDER_NO_KEY);
        Log.i("order_no", order_no);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.redbag_detail_2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_redbag_detail));
        init();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    private void init() {

        inData();
    }

    /**
     * Posts the order number as the body field order; the callback fills the header and attaches a
     * new adapter only when the reply parses.
     */
    private void inData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("order", order_no);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/sendPacket/red_detail",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.i("resr", "" + result.toString());
                        processData(responseInfo.result);
                        if (datas != null) {
                            // Built only once datas is non-null, since getCount and getView
                            // dereference it without checks.
                            adapter = new MyRedbagDetailAdapter();
                            redbaoListview.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Only transport failures reach here; a reply that is not valid JSON ends
                        // in onSuccess with datas null.
                        showToast("提交失败");
                    }
                });
    }

    /**
     * Gson returns null for an empty body, and a body that is not JSON leaves datas null too.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        try {
            datas = gson.fromJson(result, ResponseRedbagTwoEntity.class);
        } catch (JsonSyntaxException e) {
            datas = null;
        }
        if (datas != null) {
            redbagNum.setText(datas.count);
        }
    }

    /**
     * Holds no list of its own: every call reads datas.data of the enclosing activity, so
     * replacing datas changes what it shows.
     */
    public class MyRedbagDetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries the holder set in its tag on first inflation, so each row
            // view looks up its children once.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_redbag_detail_2, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The entry with the largest flow gets the lucky-king mark
            List list = new ArrayList();
            // The maximum is recomputed on every getView call; with flows 10, 30 and 30 the max is
            // 30 and both 30 rows show the mark, since ties are not broken.
            for (ResponseRedbagTwoEntity.RedbagTwoEntity c : datas.data) {
                list.add(Double.valueOf(c.c_flow));
            }
            // Collections.max throws on an empty list, but getView only runs for positions below
            // getCount, so data has at least one entry here.
            double max=(Double)Collections.max(list);
            if (datas.data.get(position).c_flow==max){
                viewHolder.lucklyKingIv.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the image's space and clears a mark left on a recycled row.
                viewHolder.lucklyKingIv.setVisibility(View.INVISIBLE);
            }
            viewHolder.getRedbagAccount.setText(datas.data.get(position).mobile);
            viewHolder.getDate.setText(datas.data.get(position).create_time);
            // Appending an empty string hands setText text rather than a number.
            viewHolder.flowSizeTv.setText(datas.data.get(position).c_flow + "");

            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.get_redbag_account)
            TextView getRedbagAccount;
            @InjectView(R.id.luckly_king_iv)
            ImageView lucklyKingIv;
            @InjectView(R.id.get_date)
            TextView getDate;
            @InjectView(R.id.flow_size_tv)
            TextView flowSizeTv;

            /**
             * Binds the four row views through the holder's injector, with the row view as source.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds redbagNum and redbaoListview; the request callback writes to both, so they must be
        // bound before the reply is handled.
        ButterKnife.inject(this);
    }


}
