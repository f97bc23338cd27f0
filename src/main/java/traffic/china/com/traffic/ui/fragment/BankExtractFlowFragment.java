/*
 * Runs the screen where a user types a phone number, picks a data-package size from a grid and
 * asks the server to extract that much flow for the number. Typing eleven valid digits starts two
 * things at once: an HTTP lookup of the number's province and carrier, shown in the operator row,
 * and the presenter's package load. initData, the view method for package results, fills the grid
 * with the distinct sizes; until then the grid shows six fixed labels. A grid tap stores the
 * chosen size, and either extract button then posts the user id, number and size and maps the
 * reply status onto a label or a toast. Fields are bound between onCreateView and onDestroyView,
 * and the asynchronous callbacks check getView() before they touch them.
 */
package traffic.china.com.traffic.ui.fragment;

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

import com.mitano.traffic.library.eventbus.EventCenter;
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
import traffic.china.com.traffic.bean.BaseEntity;
import traffic.china.com.traffic.bean.PackageEntity;
import traffic.china.com.traffic.bean.ResponsePhoneOperatorEntivity;
import traffic.china.com.traffic.presenter.ExtractFlowPresenter;
import traffic.china.com.traffic.presenter.impl.ExtractFlowPresenterImpl;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.ExtractFlowView;

public class BankExtractFlowFragment extends BaseFragment implements ExtractFlowView, View.OnClickListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.extract_phonenumber)
    EditText extractPhonenumber;
    @InjectView(R.id.show_operator_ll)
    LinearLayout show_operator_ll;
    @InjectView(R.id.extract_operator_type)
    TextView extract_operator_type;
    @InjectView(R.id.locality_flow)
    TextView localityFlow;
    @InjectView(R.id.nationwide_flow)
    TextView nationwideFlow;
    @InjectView(R.id.resume_load)
    TextView resumeLoad;
    @InjectView(R.id.extract_success)
    TextView extractSuccess;
    @InjectView(R.id.extract_locality_flow)
    Button extractLocalityFlow;
    @InjectView(R.id.extract_nationwide_flow)
    Button extractNationwideFlow;
    @InjectView(R.id.locality_flow_rl)
    RelativeLayout localityFlowRl;
    @InjectView(R.id.nationwide_flow_rl)
    RelativeLayout nationwideFlowRl;
    @InjectView(R.id.grid_view)
    GridView gridView;
    @InjectView(R.id.checked_flow_size)
    TextView checkedFlowSize;
    @InjectView(R.id.checked_flow_size_ll)
    LinearLayout checkedFlowSizeLl;

    private GridViewAdapter adapter;
    /**
     * Last reply of the extract request, parsed by processedData.
     */
    private BaseEntity datas;
    ExtractFlowPresenter presenter = null;
    /**
     * Packages delivered to initData; null means there is no package data yet, which switches the
     * grid to the fixed labels in lius.
     */
    private List<PackageEntity> datalists = null;
    /**
     * Distinct package sizes taken from datalists in first-seen order; grid positions index into
     * it whenever datalists is set.
     */
    private ArrayList sizes = null;
    private ResponsePhoneOperatorEntivity entity = null;
    /**
     * Six labels shown while no package data is loaded; a tap in that state stores the label
     * itself as the size.
     */
    String[] lius = {"150M", "500M", "1G", "2G", "3G", "6G"};


    private int clickTemp = -1;// 标识选择的Item
    /**
     * Size chosen by the last grid tap and sent as the flow parameter; it is null until a tap, and
     * it is cleared when the number becomes shorter than 11 characters.
     */
    private String size = null;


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
        // Every call here dereferences a bound field, so the views must already have been injected
        // when this runs.
        presenter = new ExtractFlowPresenterImpl(mContext, this);
        extractLocalityFlow.setOnClickListener(this);
        extractNationwideFlow.setOnClickListener(this);
        extractPhonenumber.addTextChangedListener(new EditChangedListener());
        adapter = new GridViewAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Posts the number to the carrier lookup service. On success the reply is parsed by
     * processData; a failure only shows a toast.
     */
    private void getPhoneOperator(String moblie) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", moblie);//获取查询归属地的手机号码
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://traffic-api.example/app/rechargeCard/belong", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("resr", "" + result.toString());
                processData(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("提交失败");
            }
        });
    }

    @Override
    public void initData(List<PackageEntity> packages) {
        // Keeps the delivered packages and collects each size once, in first-seen order. For
        // example, sizes 500, 1024, 500 give the list [500, 1024]. The grid is redrawn afterwards.
        datalists = new ArrayList<>();
        sizes = new ArrayList();
        datalists = packages;
        for (int i = 0; i < datalists.size(); i++) {
            String size = datalists.get(i).getSize();
            if (!sizes.contains(size)) {
                sizes.add(size);
            }
        }
        adapter.notifyDataSetChanged();

        Log.e("sizes", sizes.toString());
    }

    private void processData(String result) {
        Gson gson = new Gson();
        entity = gson.fromJson(result, ResponsePhoneOperatorEntivity.class);
        // an answer without data (an unknown number), or one after the view is gone, shows nothing
        if (entity.getData() == null || getView() == null) {
            return;
        }
        // For province P and a carrier name ending in the two characters XY, the label becomes P
        // followed by XY. Math.max keeps a carrier name shorter than two characters whole instead
        // of failing.
        String carrier = entity.getData().getCarrier();
        show_operator_ll.setVisibility(View.VISIBLE);
        // 省份 + 运营商名称的最后两个字
        extract_operator_type.setText(entity.getData().getProvince() + carrier.substring(Math.max(0, carrier.length() - 2), carrier.length()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With package data, the tapped position indexes the distinct sizes, the presenter is told
        // the choice changed, and the label row shows the size through CommonUtils.convertTraffic.
        // Without package data, the fixed label at that position becomes the size. In both cases
        // the tapped cell is marked and the grid is redrawn so the highlight moves.
        if (sizes != null) {
            size = (String) sizes.get(position);
            Log.e("size", size.toString());
            presenter.onSizeCheckedChanged();
            checkedFlowSizeLl.setVisibility(View.VISIBLE);
            checkedFlowSize.setText(CommonUtils.convertTraffic(String.valueOf(size)) + "流量包");
        } else {
            size = lius[position];
        }
        adapter.setSeclection(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myself_extract_assets;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean checkInput() {
        boolean ok = true;

        if (CommonUtils.isEmpty(extractPhonenumber.getText().toString())) {
            ok = false;
            extractPhonenumber.setError("请输入充值手机号");
        }

        return ok;
    }

    @Override
    public String getMoblie() {
        String moblie = extractPhonenumber.getText().toString();
        if (CommonUtils.isEmpty(moblie) || !CommonUtils.isMobile(moblie)) {
            moblie = null;
        }
        return moblie;
    }

    @Override
    public String getExtractPackageSize() {
        return size;
    }

    @Override
    public void showTip() {
        resumeLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        extractSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOperatorType(String operatorType) {

    }

    @Override
    public void showLocalityFlowMoney(double money) {
        localityFlowRl.setVisibility(View.VISIBLE);
        localityFlow.setText(money + "元");
    }

    @Override
    public void showNationwideFlowMoney(double money) {
        nationwideFlowRl.setVisibility(View.VISIBLE);
        nationwideFlow.setText(money + "元");
    }

    @Override
    public void hideView() {
        localityFlowRl.setVisibility(View.GONE);
        nationwideFlowRl.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the fields are injected into that root before it
        // is returned. onDestroyView resets them after super has run, so replies that arrive later
        // must check getView() first.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        //充值号码为空时提示错误
        if (CommonUtils.isEmpty(extractPhonenumber.getText().toString())) {
            extractPhonenumber.setError("请输入充值手机号");
        } else {
            switch (v.getId()) {
                case R.id.extract_locality_flow:
                    Log.i("pasize", String.valueOf(getExtractPackageSize()));
                    onExtactFlow();
                    break;
                case R.id.extract_nationwide_flow:
                    onExtactFlow();
                    break;
            }
        }

    }


    /**
     * Sends nothing unless the logged-in user id is non-empty, the number passed getMoblie and a
     * size was tapped; if any of these is missing, nothing is sent and no message is shown. The
     * reply goes to processedData, and a network failure goes to a toast.
     */
    private void onExtactFlow() {
        String packageSize = getExtractPackageSize();
        String moblie = getMoblie();
        RequestParams params = new RequestParams();
        if (!getBaseApplication().getUserEntity().getUserid().isEmpty() && moblie != null && (!moblie.isEmpty()) && packageSize != null && (! packageSize.isEmpty())) {
            params.addBodyParameter("userid", getBaseApplication().getUserEntity().getUserid());
            params.addBodyParameter("mobile", moblie);
            params.addBodyParameter("flow", packageSize);
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://traffic-api.example/app/cash/getFlow", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("result", responseInfo.result.toString());
                    processedData(responseInfo.result);
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    showToast("网络异常");
                }
            });
        }

    }

    private void processedData(String result) {
        if (getView() == null) { // the screen was left before the answer came
            return;
        }
        Gson gson = new Gson();
        datas = gson.fromJson(result, BaseEntity.class);
        // Status 1 shows the success label, -1 shows the tip label and 0 shows a failure toast;
        // any other status changes nothing.
        if (datas.getStatus() == 1) {
            extractSuccess.setVisibility(View.VISIBLE);
        }
        if (datas.getStatus() == -1) {
            resumeLoad.setVisibility(View.VISIBLE);
        }
        if (datas.getStatus() == 0) {
            showToast("提取失败");
        }
    }

    /**
     * Uses the number's length as the state switch: shorter than 11 characters resets the screen,
     * longer is trimmed, and exactly 11 valid characters starts the lookups.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            String moblie = extractPhonenumber.getText().toString();

            //  增加删除时的判断
            if (moblie.length() < 11) {
                // Dropping the package data puts the grid back to the fixed labels. Clearing the
                // size and the selection means a later extract sends nothing until there is a new
                // tap.
                datalists = null;
                sizes = null;
                size = null;
                hideView();
                adapter.setSeclection(-1);
                adapter.notifyDataSetChanged();
                resumeLoad.setVisibility(View.GONE);
                extract_operator_type.setText("归属地");
                if (checkedFlowSizeLl.getVisibility() == View.VISIBLE) {
                    checkedFlowSizeLl.setVisibility(View.INVISIBLE);
                }
            } else if (moblie.length() > 11) {
                // Removing the last character edits the Editable from inside this callback, which
                // runs the watcher again, so longer input is cut back until 11 characters remain.
                s.delete(moblie.length() - 1, moblie.length());
                extractPhonenumber.setText(s);
                extractPhonenumber.setSelection(s.length());
            } else if (!CommonUtils.isEmpty(moblie) && CommonUtils.isMobile(moblie)) {
                // The operator row stays hidden until processData gets an answer with data. The
                // lookup and the presenter's package load run independently, so either may finish
                // first.
                show_operator_ll.setVisibility(View.INVISIBLE);
                getPhoneOperator(moblie);
                presenter.loadPackageInfo(moblie);
                extractPhonenumber.clearFocus();
            } else {
                // An 11-character text that fails isMobile only gets an error mark, and no lookup
                // is started.
                extractPhonenumber.setError("输入号码有误");
            }
        }
    }

    /**
     * Has two modes, chosen by datalists. When it is null, the grid shows the six fixed labels;
     * when it is non-empty, the distinct sizes; when it is empty, no cells. clickTemp in the
     * fragment marks the selected position, and -1 means none.
     */
    public class GridViewAdapter extends BaseAdapter {
        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public int getCount() {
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (datalists == null) {
                viewHolder.bagSize.setText("" + lius[position]);
                if (clickTemp == position) {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }
            } else if (datalists.size() >= 1) {
                if (clickTemp == position) {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg_blue);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.blue_bg));
                } else {
                    convertView.setBackgroundResource(R.drawable.selector_edit_bg);
                    viewHolder.bagSize.setTextColor(getResources().getColor(R.color.secondary_text_color));
                }
                String value = (String) sizes.get(position);
                // Values above 1000 are shown in whole gigabytes, using integer division by 1024:
                // 2048 gives 2G and 1536 gives 1G. Values of 1000 and below stay in megabytes, so
                // 500 gives 500M. Each value must parse as an int.
                if (Integer.parseInt(value) > 1000) {
                    int gigabytes = Integer.parseInt(value) / 1024;
                    viewHolder.bagSize.setText(gigabytes + "G");
                } else {
                    viewHolder.bagSize.setText(value + "M");
                }
            }

            return convertView;
        }

        /**
         * Holds the cell's image and size label, bound once when the cell is first inflated.
         */
        class ViewHolder {
            @InjectView(R.id.recommend_img)
            ImageView recommendImg;
            @InjectView(R.id.bag_size)
            TextView bagSize;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }
}
