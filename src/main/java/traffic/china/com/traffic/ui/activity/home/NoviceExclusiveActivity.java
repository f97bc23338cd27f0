/*
 * Runs the new-user flow package purchase screen. Entering a valid 11-digit number starts the
 * presenter's range lookup and also posts the number to a lookup service whose province and
 * carrier fill the label. The RechargeOnlineView callbacks, such as initData, update the screen.
 * Whether datalists and sizes are null decides what the grid shows: the fixed lius sizes before
 * any load, the loaded distinct sizes after. A buy tap by a user whose is_new is 1 calls
 * presenter.onUploadInfo. backSuccess then saves the order to the "pay" preferences, navigateToPay
 * opens PayActivity, and a RESULT_OK return closes this screen.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.RechargeBackEntivity;
import traffic.china.com.traffic.bean.ResponsePhoneOperatorEntivity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.presenter.RechargeOnlinePresenter;
import traffic.china.com.traffic.presenter.impl.RechargeOnlinePresenterImpl;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.RechargeOnlineView;

/**
 * 新人专享界面
 */
public class NoviceExclusiveActivity extends BaseActivity implements RechargeOnlineView, View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.recharge_online_phonenumber)
    EditText rechargePhone;
    @InjectView(R.id.recharge_online_type)
    TextView rechargeType;//所属是运营商，归属地，如北京移动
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
    @InjectView(R.id.line_frist)
    TextView lineFrist;
    @InjectView(R.id.flow_redbag_ll)
    RelativeLayout flowRedbagLl;
    @InjectView(R.id.text_locality_flow_first)
    TextView textLocalityFlowFirst;
    @InjectView(R.id.line_second)
    TextView lineSecond;
    @InjectView(R.id.local_redbag_ll)
    RelativeLayout localRedbagLl;
    @InjectView(R.id.text_locality_flow_second)
    TextView textLocalityFlowSecond;
    @InjectView(R.id.line_third)
    TextView lineThird;
    @InjectView(R.id.nation_redbag_ll)
    RelativeLayout nationRedbagLl;
    @InjectView(R.id.text_nationwide_flow)
    TextView textNationwideFlow;
    /**
     * Created in initViewsAndEvents with this activity as both context and view; it must exist
     * before any text change or click reaches the handlers below.
     */
    RechargeOnlinePresenter presenter = null;
    /**
     * Null until initData runs, and null again after the number drops below 11 digits. Null
     * selects the fixed-list mode of both the grid and onItemClick.
     */
    private List<PackageEntity> datalists = null;
    /**
     * Distinct package sizes taken from datalists in first-seen order. Grid position i shows
     * sizes.get(i), so this list and the adapter must stay in step.
     */
    private ArrayList<String> sizes = null;
    /**
     * Fallback grid labels shown while no packages are loaded; a grid position indexes this array
     * directly in getCount, getView and onItemClick.
     */
    String[] lius = {"10M", "30M", "70M", "150M", "500M", "1G", "2G", "3G", "4G", "6G", "11G"};
    /**
     * The chosen size, taken from sizes or lius depending on the mode and returned by
     * getPackageSize. It is not cleared when the number is shortened.
     */
    private String size = null;
    private ResponsePhoneOperatorEntivity datas = null;
    private GridViewAdapter adapter;
    private SharedPreferences sp;
    /**
     * Set by backSuccess from the order response; navigateToPay also forwards detail to
     * PayActivity.
     */
    public String orderNum;
    public String price;
    public String detail;
    private AlertDialog dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.novice_exclusive_activity;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new RechargeOnlinePresenterImpl(this, this);
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.NoviceExclusive));
        rechargePhone.addTextChangedListener(new EditChangedListener());
        buyFirst.setOnClickListener(this);
        buySecond.setOnClickListener(this);
        buyThird.setOnClickListener(this);
        sp = getSharedPreferences("pay", MODE_PRIVATE);
        // The adapter starts with datalists null, so the grid first shows the lius sizes with
        // nothing highlighted (clickTemp is -1).
        adapter = new GridViewAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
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

    @Override
    public void onClick(View v) {
        // The user entity is read once before the switch, so all three buy buttons apply the same
        // new-user check.
        UserEntity user = getBaseApplication().getUserEntity();
        switch (v.getId()) {
            case R.id.buy_first:
                // All three buttons run the same branch: only is_new == 1 reaches
                // presenter.onUploadInfo, and any other value just shows a toast. The button's id
                // does not pick a package here.
                if (user.getIs_new() == 1) {
                    presenter.onUploadInfo();

                } else {
                    showToast("对不起，您不是新用户");
                }
                break;
            case R.id.buy_second:
                if (user.getIs_new() == 1) {
                    presenter.onUploadInfo();

                } else {
                    showToast("对不起，您不是新用户");
                }
                break;
            case R.id.buy_third:
                if (user.getIs_new() == 1) {
                    presenter.onUploadInfo();

                } else {
                    showToast("对不起，您不是新用户");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound by the injector through a debouncing listener; shows the activity description in a
     * centred dialog.
     */
    @OnClick(R.id.activity_description)
    public void onClick() {
        dialog = new AlertDialog.Builder(this).create();
        // The window content is replaced after show(), because AlertDialog installs its own layout
        // when first shown and would otherwise overwrite item_activity_description.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.item_activity_description);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public String getMoblie() {
        // Returns the number only when it is non-empty and passes CommonUtils.isMobile. An empty
        // field and a badly formed number both return null, so callers cannot tell the two apart.
        String moblie = rechargePhone.getText().toString();
        if (CommonUtils.isEmpty(moblie)) {
            return null;
        }

        if (CommonUtils.isMobile(moblie)) {
            return moblie;
        }
        return null;
    }

    @Override
    public String getPackageSize() {
        return size;
    }

    @Override
    public String getFlowRedbagMoney() {
        // Reads back text written by showFlowRedbagMoney, so the value is a double's string form,
        // e.g. an amount of 5 reads as "5.0".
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

    @Override
    public void showFlowRedbagMoney(double money) {
        // Showing an amount also reveals its row, which hideView hides again when the number is
        // shortened.
        flowRedbagRl.setVisibility(View.VISIBLE);
        flow_redbag.setText(money + "");
    }

    @Override
    public void showLocalityFlowMoney(double money) {
        localityFlowRl.setVisibility(View.VISIBLE);
        localityFlow.setText(money + "");
    }

    @Override
    public void showNationwideFlowMoney(double money) {
        nationwideFlowRl.setVisibility(View.VISIBLE);
        nationwideFlow.setText(money + "");
    }

    @Override
    public void showOriginalPrice(String money) {
        // The same original price is written to all three offer rows.
        yuanjiaFirst.setText(money);
        yuanjiaThird.setText(money);
        yuanjiaSecond.setText(money);
    }

    @Override
    public String getUserId_2() {
        // Null when the application holds no user entity; backSuccess saves this value under
        // "uid".
        return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public boolean checkInput() {
        // Checks run in order, emptiness first and then format, so an empty field gets only the
        // first message. On any error the EditText's error marker is set and false is returned.
        boolean flag = false;
        if (CommonUtils.isEmpty(rechargePhone.getText().toString())) {
            rechargePhone.setError("请输入充值手机号");
        } else if (!CommonUtils.isMobile(rechargePhone.getText().toString())) {
            rechargePhone.setError("输入号码有误");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void showOperatorType(String operator) {
        rechargeType.setVisibility(View.VISIBLE);
        rechargeType.setText(operator);
    }

    @Override
    public void hideView() {
        // Hides only the three price rows; the text watcher calls this and resets the label and
        // grid itself.
        flowRedbagRl.setVisibility(View.GONE);
        localityFlowRl.setVisibility(View.GONE);
        nationwideFlowRl.setVisibility(View.GONE);
    }

    @Override
    public String backSuccess(RechargeBackEntivity rechargeBackEntivity) {
        orderNum = rechargeBackEntivity.getOrder_no();
        price = rechargeBackEntivity.getPrice();
        detail = rechargeBackEntivity.getDetail();
        SharedPreferences.Editor edit = sp.edit();
        // The fixed type "3", the order number and the user id are saved together. commit writes
        // synchronously, so the data is stored before the order number is returned.
        edit.putString("type", "3");
        edit.putString("order", orderNum);
        edit.putString("uid", getUserId_2());
        edit.commit();
        return rechargeBackEntivity.getOrder_no();

    }

    @Override
    public void initData(List<PackageEntity> packages) {
        // The fresh list is replaced at once by packages, so datalists refers to the caller's own
        // list rather than a copy.
        datalists = new ArrayList<>();
        sizes = new ArrayList<>();
        datalists = packages;
        // Duplicates are dropped while first-seen order is kept: sizes "10", "30", "10" give
        // ["10", "30"], so the grid shows two cells.
        for (int i = 0; i < datalists.size(); i++) {
            String size = datalists.get(i).getSize();
            if (!sizes.contains(size)) {
                sizes.add(size);
            }
        }
        // The refresh switches getCount from lius.length to sizes.size(), or to 0 when packages is
        // empty.
        adapter.notifyDataSetChanged();
        Log.e("sizes", sizes.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A non-null sizes means packages are loaded. The fixed-list branch only records the size;
        // it does not notify the presenter or show the chosen-size row.
        if (sizes != null) {
            // size is assigned before onSizeCheckedChanged, so getPackageSize already returns the
            // new choice if the presenter asks for it during that call.
            size = sizes.get(position);
            Log.e("size", size.toString());
            presenter.onSizeCheckedChanged();
            checked_flow_size_ll.setVisibility(View.VISIBLE);
            checkedFlowSize.setText(CommonUtils.convertTraffic(String.valueOf(size)) + "流量包");
        } else {
            size = lius[position];
        }
        // The selection is stored by position, so it stays correct only while sizes keeps its
        // order; shortening the number resets it to -1.
        adapter.setSeclection(position);
        adapter.notifyDataSetChanged();
    }


    /**
     * Request code 0 is the one onActivityResult checks. This activity stays open until
     * PayActivity returns.
     */
    @Override
    public void navigateToPay(String trafficNum, String money, String orderNum) {
        // detail comes from the last backSuccess, not from the arguments, so it is null if no
        // order response has arrived yet.
        Bundle bundle = new Bundle();
        bundle.putString("trafficNum", trafficNum);
        bundle.putString("payMoney", money);
        bundle.putString("orderNum", orderNum);
        bundle.putString("detail", detail);
        readyGoForResult(PayActivity.class, 0, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves this screen open, e.g. a cancelled payment
        // returns here.
        if (requestCode==0){
            if (resultCode == RESULT_OK) {
                finish();//PayActivity 已打开 RechargeCompleteActivity
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @InjectView field and the activity_description click through this activity's
        // injector class.
        ButterKnife.inject(this);
    }

    /**
     * Drives the screen from the number's length after each edit: under 11 clears the loaded
     * state, over 11 trims, and exactly 11 validates and starts both lookups.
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

            String moblie = rechargePhone.getText().toString();
            // Shorter than 11: drop the loaded packages so the grid returns to the lius list with
            // no selection, hide the prices and reset the label to its placeholder text.
            if (moblie.length() < 11) {
                datalists = null;
                sizes = null;
                hideView();
                adapter.setSeclection(-1);
                adapter.notifyDataSetChanged();
                rechargeType.setText("归属地");
                // INVISIBLE rather than GONE keeps the row's space in the layout.
                if (checked_flow_size_ll.getVisibility() == View.VISIBLE) {
                    checked_flow_size_ll.setVisibility(View.INVISIBLE);
                }
            } else if (moblie.length() > 11) {
                // Removes one character from the end, e.g. a 12-digit paste keeps its first 11;
                // the cursor is then moved to the end of the text.
                s.delete(moblie.length() - 1, moblie.length());
                rechargePhone.setText(s);
                rechargePhone.setSelection(s.length());
            } else {
                if (!CommonUtils.isEmpty(moblie) && CommonUtils.isMobile(moblie)) {
                    // The label is hidden while the lookup runs; getPhoneOperator's success
                    // handler shows it again.
                    rechargeType.setVisibility(View.INVISIBLE);
                    // Two lookups start here: the presenter's range lookup and the operator
                    // request below, which reports back through its own callback.
                    presenter.loadPhoneRange(moblie);
                    getPhoneOperator(moblie);
                    rechargePhone.clearFocus();

                } else
                    rechargePhone.setError("输入号码有误");
            }
        }
    }

    /**
     * Posts the number as the body field "mobile" using a new HttpUtils on each call. On success
     * the label is made visible before processData fills it. On failure a toast is shown and the
     * label stays hidden.
     */
    private void getPhoneOperator(String moblie) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", moblie);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/rechargeCard/belong", params, new RequestCallBack<String>() {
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
     * Parses the JSON into ResponsePhoneOperatorEntivity. When data is present the label becomes
     * the province plus the carrier's last two characters; Math.max keeps a carrier shorter than
     * two characters whole. Without data the label keeps its previous text.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        datas = gson.fromJson(result, ResponsePhoneOperatorEntivity.class);
        if (datas.getData() != null) {
            String str = datas.getData().getCarrier();
            rechargeType.setText(datas.getData().getProvince() + str.substring(Math.max(0, str.length() - 2), str.length()));
        }
    }

    /**
     * Renders the size grid in two modes chosen by datalists. Null shows the lius labels; non-null
     * shows sizes with a recommend badge and G/M formatting. clickTemp marks the highlighted cell.
     */
    public class GridViewAdapter extends BaseAdapter {
        class ViewHolder {
            @InjectView(R.id.recommend_img)
            ImageView recommendImg;
            @InjectView(R.id.bag_size)
            TextView bagSize;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        private int clickTemp = -1;

        //标识选择的Item

        public void setSeclection(int position) {
            // -1 highlights nothing, since no position equals it.
            clickTemp = position;
        }

        /**
         * A size is recommended when a package of that size has is_advise "1".
         */
        private boolean isAdvised(String size) {
            // Scans every package, so a size counts as advised if any package of that size is. It
            // is only called in loaded mode, where datalists is non-null.
            for (PackageEntity entity : datalists) {
                if (entity.getSize().equals(size) && entity.getIs_advise().equals("1")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            // These cases match getView: the fixed list, the loaded sizes, or an empty grid when
            // no packages were delivered.
            if (datalists == null) {
                return lius.length;
            } else if (datalists.size() >= 1) {
                return sizes.size();

            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed; onItemClick reads sizes or lius by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated and its holder stored as the view's tag; a reused cell gets
            // its holder back from the tag, so every visual property must be set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // a reused cell loses the badge of the size it showed before
            viewHolder.recommendImg.setVisibility(View.GONE);
            if (datalists == null) {
                viewHolder.bagSize.setText("" + lius[position]);
                // Background and text colour are set in both branches because a recycled cell
                // keeps whatever its previous position left.
                if (clickTemp == position) {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }
            } else if (datalists.size() >= 1) {
                if (isAdvised(sizes.get(position))) {
                    viewHolder.recommendImg.setVisibility(View.VISIBLE);
                }
                if (clickTemp == position) {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }
                String value = sizes.get(position);
                // Sizes are megabyte strings. Values above 1000 show as whole gigabytes by integer
                // division: "2048" gives 2, shown as "2G", and "1536" gives "1G". "1000" itself
                // stays "1000M".
                if (Integer.parseInt(value) > 1000) {
                    int gigabytes = Integer.parseInt(value) / 1024;
                    viewHolder.bagSize.setText(gigabytes + "G");
                } else {
                    viewHolder.bagSize.setText(value + "M");

                }
            }
            return convertView;
        }
    }
}
