/*
 * Runs the online mobile-data recharge screen: the user types a phone number, picks a data-package
 * size from a grid and taps a buy button. When the number reaches eleven valid characters, the
 * text watcher asks the presenter to look up that number and also posts it to a lookup service
 * that returns province and carrier for the label. The view methods, such as initData, the show
 * methods, backSuccess and navigateToPay, are the callbacks this activity gives the presenter it
 * builds with itself. initData fills datalists and the de-duplicated sizes list that
 * GridViewAdapter draws, and onItemClick stores the picked size for getPackageSize. After
 * backSuccess saves the order in the "pay" preferences, navigateToPay opens PayActivity, and an OK
 * result from it closes this screen.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RechargeBackEntivity;
import traffic.china.com.traffic.bean.ResponsePhoneOperatorEntivity;
import traffic.china.com.traffic.presenter.RechargeOnlinePresenter;
import traffic.china.com.traffic.presenter.impl.RechargeOnlinePresenterImpl;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.RechargeOnlineView;

public class RechargeOnlineActivity extends BaseActivity implements RechargeOnlineView,View.OnClickListener,
                                                                    AdapterView.OnItemClickListener{

    /**
     * Created in initViewsAndEvents. Every click, text and item handler below calls it, so those
     * handlers depend on that method having run first.
     */
    RechargeOnlinePresenter presenter = null;
    @InjectView(R.id.recharge_online_phonenumber)
    EditText rechargePhone;
    @InjectView(R.id.recharge_online_type)
    TextView rechargeType;
    @InjectView(R.id.checked_flow_size)
    TextView checkedFlowSize;
    @InjectView(R.id.flow_redbag)
    TextView flow_redbag;
    @InjectView(R.id.yuanjia_first)
    TextView yuanjiaFirst;
    @InjectView(R.id.buy_first)
    Button buyFirst;
    @InjectView(R.id.locality_flow)
    TextView localityFlow;
    @InjectView(R.id.yuanjia_second)
    TextView yuanjiaSecond;
    @InjectView(R.id.buy_second)
    Button buySecond;
    @InjectView(R.id.nationwide_flow)
    TextView nationwideFlow;
    @InjectView(R.id.yuanjia_third)
    TextView yuanjiaThird;
    @InjectView(R.id.buy_third)
    Button buyThird;
    @InjectView(R.id.flow_price_ll)
    LinearLayout flow_price_ll;
    @InjectView(R.id.flow_redbag_rl)
    RelativeLayout flowRedbagRl;
    @InjectView(R.id.locality_flow_rl)
    RelativeLayout localityFlowRl;
    @InjectView(R.id.nationwide_flow_rl)
    RelativeLayout nationwideFlowRl;
    @InjectView(R.id.checked_flow_size_ll)
    LinearLayout checked_flow_size_ll;
    @InjectView(R.id.grid_view)
    GridView gridView;


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recharge_activity_online;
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


    /**
     * Private "pay" preferences, opened in initViewsAndEvents. backSuccess writes the pending
     * order here.
     */
    private SharedPreferences sp;


    @Override
    protected void initViewsAndEvents() {
        presenter = new RechargeOnlinePresenterImpl(this,this);
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.recharge_online));
        rechargePhone.addTextChangedListener(new EditChangedListener());
        buyFirst.setOnClickListener(this);
        buySecond.setOnClickListener(this);
        buyThird.setOnClickListener(this);
        sp = getSharedPreferences("pay", MODE_PRIVATE);
        // A new adapter starts with datalists null, so the grid first shows the eleven fixed
        // entries of lius.
        adapter = new GridViewAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Set by backSuccess. detail is passed to PayActivity by navigateToPay, so it is still null if
     * navigateToPay runs before any backSuccess.
     */
    public String orderNum;
    public String price;
    public String detail;
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * Returns null for an empty number and for a malformed one alike. checkInput is the method
     * that tells the two cases apart for the user.
     */
    @Override
    public String getMoblie() {
        String moblie = rechargePhone.getText().toString();
        if (CommonUtils.isEmpty(moblie) || !CommonUtils.isMobile(moblie)){
            return null;
        }
        return moblie;
    }

    @Override
    public String getPackageSize() {
        return size;
    }

    @Override
    public String getFlowRedbagMoney() {
        return flow_redbag.getText().toString();
    }

    @Override
    public String getLocalityFlowMoney() {
        return localityFlow.getText().toString();
    }

    @Override
    public String getNationwideFlowMoney() {
        return nationwideFlow.getText().toString();
    }

    @Override
    public String getFlowBagId(PackageEntity packageEntity) {
        return packageEntity.getId();
    }

    /**
     * The amount is shown by plain double-to-string concatenation, so 5 appears as "5.0". The
     * money getters above read this same text back.
     */
    @Override
    public void showFlowRedbagMoney(double money) {
        flowRedbagRl.setVisibility(View.VISIBLE);
        flow_redbag.setText(money+"");
    }

    @Override
    public void showLocalityFlowMoney(double money) {
        localityFlowRl.setVisibility(View.VISIBLE);
        localityFlow.setText(money+"");
    }

    @Override
    public void showNationwideFlowMoney(double money) {
        nationwideFlowRl.setVisibility(View.VISIBLE);
        nationwideFlow.setText(money+"");
    }

    /**
     * The same original price goes to all three offers.
     */
    @Override
    public void showOriginalPrice(String money) {
        yuanjiaFirst.setText(money);
        yuanjiaThird.setText(money);
        yuanjiaSecond.setText(money);
    }

    /**
     * Null when the application holds no user entity. backSuccess stores this value under "uid".
     */
    @Override
    public String getUserId_2() {
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    /**
     * Only one error is set, and an empty field takes priority over a malformed one. flag becomes
     * true only when the number passes both checks.
     */
    @Override
    public boolean checkInput() {
        boolean flag = false;
        if (CommonUtils.isEmpty(rechargePhone.getText().toString())){
            rechargePhone.setError("请输入充值手机号");
        }else if (!CommonUtils.isMobile(rechargePhone.getText().toString())){
            rechargePhone.setError("输入号码有误");
        }else flag = true;

        return flag;
    }

    @Override
    public void showOperatorType(String operator) {
        rechargeType.setVisibility(View.VISIBLE);
        rechargeType.setText(operator);
    }

    /**
     * Hides the three offer rows. Each show method above makes its row visible again.
     */
    @Override
    public void hideView() {
        flowRedbagRl.setVisibility(View.GONE);
        localityFlowRl.setVisibility(View.GONE);
        nationwideFlowRl.setVisibility(View.GONE);
    }

    /**
     * Keeps order number, price and detail on the activity, then stores type "3", the order number
     * and the user id in the "pay" preferences. commit writes synchronously before the order
     * number is returned.
     */
    @Override
    public String backSuccess(RechargeBackEntivity rechargeBackEntivity) {
        orderNum = rechargeBackEntivity.getOrder_no();
        price = rechargeBackEntivity.getPrice();
        detail = rechargeBackEntivity.getDetail();
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("type", "3");
        edit.putString("order",orderNum);
        edit.putString("uid", getUserId_2());
        edit.commit();
        return rechargeBackEntivity.getOrder_no();
    }

    private GridViewAdapter adapter;
    /**
     * While datalists is null, no number has been looked up and the adapter uses the fixed lius
     * list. sizes holds the distinct sizes of datalists in first-seen order.
     */
    private List<PackageEntity> datalists = null;
    private ArrayList<String> sizes = null;
    String[] lius = { "10M", "30M", "70M", "150M", "500M","1G", "2G", "3G", "4G", "6G","11G"} ;

    /**
     * The passed list replaces datalists directly, so the ArrayList created just before is
     * discarded. Duplicate sizes collapse: "10", "30", "10" give ["10", "30"], and the grid is
     * refreshed to that count.
     */
    @Override
    public void initData(List<PackageEntity> packages) {
        datalists = new ArrayList<>();
        sizes = new ArrayList<>();
        datalists = packages;
        for (int i = 0; i < datalists.size(); i ++){
            String size = datalists.get(i).getSize();
            if (!sizes.contains(size)) {
                sizes.add(size);
            }
        }
        adapter.notifyDataSetChanged();
        Log.e("sizes", sizes.toString());
    }

    /**
     * The picked size returned by getPackageSize. It stays null until an item is clicked.
     */
    private String size = null;

    /**
     * With package sizes present, position indexes sizes, the presenter is told of the change and
     * the chosen size is shown. Without them, the size comes from lius and the presenter is not
     * called. In both cases the clicked cell becomes the highlighted one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (sizes != null){
            size = sizes.get(position);
            Log.e("size", size.toString());
            presenter.onSizeCheckedChanged();
            checked_flow_size_ll.setVisibility(View.VISIBLE);
            checkedFlowSize.setText(CommonUtils.convertTraffic(String.valueOf(size)) + "流量包");
        }else size = lius[position];

        adapter.setSeclection(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Request code 0 is the value onActivityResult checks before closing this screen.
     */
    @Override
    public void navigateToPay(String trafficNum, String money,String orderNum) {
        Bundle bundle = new Bundle();
        bundle.putString("trafficNum", trafficNum);
        bundle.putString("payMoney", money);
        bundle.putString("orderNum", orderNum);
        bundle.putString("detail", detail);
        readyGoForResult(PayActivity.class, 0,bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK){
            finish();//PayActivity 已打开 RechargeCompleteActivity
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from this activity's layout.
        ButterKnife.inject(this);
    }

    /**
     * All three buy buttons start the same presenter upload, and which offer was tapped is not
     * passed on.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buy_first:
                presenter.onUploadInfo();
                break;
            case R.id.buy_second:
                presenter.onUploadInfo();
                break;
            case R.id.buy_third:
                presenter.onUploadInfo();
                break;
        }
    }

    class EditChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        /**
         * Three length cases apply. Under eleven characters, the package data and selection are
         * cleared so the grid falls back to lius, and the offer rows and the chosen-size row are
         * hidden. Over eleven, one character is trimmed. At exactly eleven, a valid number starts
         * both lookups.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String moblie = rechargePhone.getText().toString();
            if (moblie.length() < 11){
                datalists = null;
                sizes = null;
                hideView();
                adapter.setSeclection(-1);
                adapter.notifyDataSetChanged();
                rechargeType.setText("归属地");
                if (checked_flow_size_ll.getVisibility() == View.VISIBLE){
                    checked_flow_size_ll.setVisibility(View.INVISIBLE);
                }
            }else if (moblie.length() > 11){
                // Removing the last character changes the text again, so this watcher runs anew
                // with eleven characters. For example, a twelfth typed digit is dropped and the
                // eleven-character branch then runs.
                s.delete(moblie.length() - 1, moblie.length());
                rechargePhone.setText(s);
                rechargePhone.setSelection(s.length());
            }else if (!CommonUtils.isEmpty(moblie) && CommonUtils.isMobile(moblie)){
                // The label stays hidden until the lookup in getPhoneOperator succeeds and shows
                // it again.
                rechargeType.setVisibility(View.INVISIBLE);
                presenter.loadPhoneRange(moblie);
                getPhoneOperator(moblie);
                rechargePhone.clearFocus();
            }else {
                rechargePhone.setError("输入号码有误");
            }
        }
    }

    /**
     * Posts the number as the "mobile" body field. On success the JSON reply goes to processData;
     * on failure only a toast is shown and the label stays hidden.
     */
    private void getPhoneOperator(String moblie) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", moblie);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.recharge-service.example/app/rechargeCard/belong", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("resr", "" + result.toString());
                rechargeType.setVisibility(View.VISIBLE);
                processData(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络异常");
            }
        });
    }
    /**
     * Last lookup reply parsed by processData.
     */
    private ResponsePhoneOperatorEntivity datas = null;
    private void processData(String result) {
        Gson gson = new Gson();
        datas = gson.fromJson(result, ResponsePhoneOperatorEntivity.class);
        // A reply without data leaves the label text unchanged. Math.max keeps substring in range
        // for short names, so a one-character carrier is used whole.
        if (datas.getData() != null){
            String str = datas.getData().getCarrier();
            // province followed by the last two characters of the carrier name
            rechargeType.setText(datas.getData().getProvince() + str.substring(Math.max(0, str.length() - 2), str.length()));
        }
    }

    /**
     * Draws either the fixed lius entries (while datalists is null) or the distinct package sizes,
     * and highlights the cell at clickTemp.
     */
    public class GridViewAdapter extends BaseAdapter{

        /**
         * Position of the highlighted cell. The value -1, set when the number drops below eleven
         * characters, matches no cell.
         */
        private int clickTemp = -1;

        public void setSeclection(int position){
            clickTemp = position;
        }

        /**
         * True if any package of this size has is_advise equal to "1". It iterates datalists, so
         * getView calls it only when that list is non-null.
         */
        private boolean isAdvised(String size){
            for (PackageEntity entity : datalists){
                if (entity.getSize().equals(size) && entity.getIs_advise().equals("1")){
                    return true;
                }
            }
            return false;
        }


        @Override
        public int getCount() {
            // A null datalists gives the eleven lius entries, an empty package list gives zero
            // cells, and otherwise there is one cell per distinct size.
            return datalists == null ? lius.length : (datalists.size() >= 1 ? sizes.size() : 0);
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
            ViewHolder viewHolder = null;
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item_layout,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else viewHolder = (ViewHolder) convertView.getTag();
            // A recycled cell may still show the badge from an earlier position, so the badge is
            // hidden first and shown again only for advised sizes.
            viewHolder.recommendImg.setVisibility(View.GONE);

            if (datalists == null) {
                viewHolder.bagSize.setText(lius[position] + "");
                if (clickTemp == position) {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }
            }else if (datalists.size() >= 1){
                if (isAdvised(sizes.get(position))){
                    viewHolder.recommendImg.setVisibility(View.VISIBLE);
                }
                if (clickTemp == position){
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                }else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }

                String value = sizes.get(position);
                // Sizes must be numeric strings, or parseInt throws. Values above 1000 show in
                // whole gigabytes by integer division: "2048" shows "2G" and "1500" shows "1G",
                // while "1000" stays "1000M".
                if(Integer.parseInt(value) > 1000){
                    int gigabytes = Integer.parseInt(value) / 1024;
                    viewHolder.bagSize.setText(gigabytes+"G");
                }else {
                    viewHolder.bagSize.setText(value+"M");
                }
            }
            return convertView;
        }

        class ViewHolder{
            @InjectView(R.id.recommend_img)
            ImageView recommendImg;
            @InjectView(R.id.bag_size)
            TextView bagSize;

            /**
             * Binds recommendImg and bagSize from the inflated cell view, so getView can store
             * this holder as the view's tag and reuse it.
             */
            ViewHolder(View view){
                ButterKnife.inject(this,view);
            }
        }
    }
}
