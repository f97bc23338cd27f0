/*
 * Shows the user's personal-agent status and a month-grouped history of reward entries.
 * initViewsAndEvents sets up the bar and sends one POST through initData. On success,
 * processedData parses the JSON into rewardDetail, takes its notes and collects the distinct
 * months into monthType, and show then picks one of two panels. The cached UserEntity decides
 * which panel appears, and the qualified panel's figures come from the response. AgentAdapter
 * reads notes and monthType from the activity, so both must be filled before it is attached.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import com.mitano.traffic.library.widgets.CustomExpandableListView;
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
import traffic.china.com.traffic.bean.ResponseRechargeDetailEntity;
import traffic.china.com.traffic.bean.RewardDetailEntivity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 *
 * 个人代理
 */
public class EarnAgentPersonalActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.invite_code)
    TextView invite_code;
    @InjectView(R.id.bottom_right_btn)
    Button bottomRightBtn;
    @InjectView(R.id.agent_personal_invitation_number)
    TextView agentPersonalInvitationNumber;
    @InjectView(R.id.invite_num)
    TextView inviteNum;
    @InjectView(R.id.earn_flow_num)
    TextView earnFlowNum;
    @InjectView(R.id.no_personal_agent)
    LinearLayout noPersonalAgent;
    @InjectView(R.id.is_personal_agent)
    LinearLayout isPersonalAgent;
    @InjectView(R.id.invite_rewards_flow)
    TextView inviteRewardsFlow;
    @InjectView(R.id.commission_reward_flow)
    TextView commissionRewardFlow;
    @InjectView(R.id.invite_num_2)
    TextView invite_num_2;
    @InjectView(R.id.alrealy_earn)
    TextView alrealy_earn;
    @InjectView(R.id.rewards_detail)
    CustomExpandableListView rewardsDetail;

    /**
     * The parsed response. It stays null until the first successful reply and is read by show only
     * in the qualified branch.
     */
    private RewardDetailEntivity rewardDetail = null;
    /**
     * Starts as an empty list in initViewsAndEvents and is then replaced by the response's own
     * notes list. The adapter iterates it on every count, lookup and header.
     */
    List<RewardDetailEntivity.Notes> notes = null;
    /**
     * Scratch value, written and read only inside processedData's loop.
     */
    String month = null;
    private AgentAdapter adapter;
    private ResponseRechargeDetailEntity datas;
    /**
     * Raw list of distinct month values in first-seen order. A group position is an index into it.
     */
    private ArrayList monthType;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.earn_activity_personal_agent;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Both lists must exist before initData runs, because processedData adds to monthType
        // rather than replacing it.
        notes = new ArrayList<>();
        monthType = new ArrayList();
        setBarTitle(getString(R.string.agent_personal));
        setBarBackVisibility(true);
        initData();
        bottomRightBtn.setOnClickListener(this);

    }

    /**
     * Returns null when the application holds no UserEntity, instead of throwing.
     */
    public String getUsesId() {
         return getBaseApplication().getUserEntity()==null?null:getBaseApplication().getUserEntity().getUserid();
    }
    private void initData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        Log.i("userid",String.valueOf(getUsesId()));
        // The userid parameter is added only when an id exists; otherwise the POST goes out with
        // no body parameters.
        if (!CommonUtils.isEmpty(getUsesId())) {
            params.addBodyParameter("userid", getUsesId());
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/app/agent/agent", params, new RequestCallBack<String>() {
            private ProgressDialog pd;

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("result", responseInfo.result.toString());
                // Parsing must come before show, because show reads rewardDetail and notes.
                processedData(responseInfo.result);
                show();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading(null);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure both panels keep their layout defaults; only the toast and the
                // loading indicator change.
                showToast("获取数据失败");
                hideLoading();
            }
        });
    }

    /**
     * Chooses a panel from the user's figures. For example, person 10 and counts 3 give need 7, so
     * the not-yet panel shows "7人", "3人" and the commission in M. With person 10 and counts 10,
     * need is 0 and the qualified panel is filled from rewardDetail.
     */
    private void show(){
        UserEntity user = getBaseApplication().getUserEntity();
        if (getBaseApplication().getUserEntity() != null&&!CommonUtils.isEmpty(String.valueOf(getBaseApplication().getUserEntity().getCounts()))) {
            // Both values go through String.valueOf and Integer.parseInt, so each must read as a
            // decimal integer or a NumberFormatException is thrown.
            int need = Integer.parseInt(String.valueOf(getBaseApplication().getUserEntity().getPerson())) - Integer.parseInt(String.valueOf(getBaseApplication().getUserEntity().getCounts()));
            if (need > 0) {
                isPersonalAgent.setVisibility(View.GONE);
                noPersonalAgent.setVisibility(View.VISIBLE);
                agentPersonalInvitationNumber.setText(String.valueOf(need) + "人");
                inviteNum.setText(String.valueOf(user.getCounts()) + "人");
                earnFlowNum.setText(String.valueOf(user.getCommission()) + "M");
            } else {
                isPersonalAgent.setVisibility(View.VISIBLE);
                noPersonalAgent.setVisibility(View.GONE);
                invite_num_2.setText(String.valueOf(rewardDetail.data.count)+"人");
                alrealy_earn.setText(String.valueOf(rewardDetail.data.zong)+"M");
                inviteRewardsFlow.setText(rewardDetail.data.commission+"M");
                commissionRewardFlow.setText(String.valueOf(rewardDetail.data.y_commission)+"M");
                // A new adapter is built on each call, but it is attached only when notes is
                // non-null.
                adapter = new AgentAdapter(mContext);
                if (notes != null) {
                    rewardsDetail.setAdapter(adapter);
                }
            }
            // The invite code is written in both branches. Appending an empty string turns
            // whatever getCode returns into text.
            invite_code.setText(user.getCode() + "");
        }
    }

    /**
     * Example: notes with months "3", "3", "4" leave monthType as ["3", "4"]. The inner loop
     * repeats the same contains check notes.size() times; only its first pass can add, so each
     * month enters at most once.
     */
    private void processedData(String result) {
        Gson gson = new Gson();
        rewardDetail = gson.fromJson(result, RewardDetailEntivity.class);
        notes = rewardDetail.data.notes;
        Log.i("notes", notes.toString());

        for (RewardDetailEntivity.Notes note : notes) {
            month = note.month;
            for (int i = 0; i < notes.size(); i++) {
                if (!monthType.contains(month)) {
                    monthType.add(month);
                }
            }
       }
        Log.i("monthType",monthType.toString());
    }
    /**
     * Groups are the months in monthType, and children are the notes with that month, in notes
     * order. Counting, lookup and header totals each scan the whole notes list, so every call
     * costs one pass over it.
     */
    public class AgentAdapter extends BaseExpandableListAdapter{
        private Context mContext;

        public AgentAdapter(Context context) {
            mContext = context;
        }
        @Override
        public int getGroupCount() {
            return monthType.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Example: notes with months [3, 4, 3] and monthType [3, 4] give 2 children for group
            // 0 and 1 for group 1.
            int count=0;
          for (RewardDetailEntivity.Notes n:notes){
              // monthType is a raw list, so its element is turned into a String before comparing
              // it with the note's month.
              if (n.month.equals(String.valueOf(monthType.get(groupPosition)))){
                  count++;
              }
          }
            return count;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return monthType.get(groupPosition);
        }

        /**
         * Each matching note uses up one position until childPosition reaches zero. Example: notes
         * A(3), B(4), C(3), group month 3, child 1: A matches and childPosition drops to 0, B is
         * skipped, and C is returned. A position past the last match returns null.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            Log.i("getChild","");
            // walk the notes of this month until the requested child is reached
            for(RewardDetailEntivity.Notes n:notes){
                if (!n.month.equals(String.valueOf(monthType.get(groupPosition)))){
                   continue;
                }
                if (childPosition==0){
                    Log.i("pp",n.toString());
                    return n;
                }else {
                    Log.i("ppp",n.toString());
                }
               childPosition=childPosition-1;
            }
            return null;
        }

        /**
         * Ids are just the positions, within a group for children.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
        /**
         * Accumulator shared by all getGroupView calls. It is reset to 0 after each header, so
         * each header starts from zero.
         */
        int tolalFlow=0;
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Sums addflow over the notes of this month. For example, "100" and "50" in month 3
            // give the labels "3月份" and "150M". Each addflow must be integer text, or parseInt
            // throws.
            for(RewardDetailEntivity.Notes note:notes){
                if (note.month.equals(monthType.get(groupPosition))){
                    tolalFlow+=Integer.parseInt(note.addflow);
                }
            }
            ViewGroupHolder viewGroupHolder = null;
            // Recycled header views keep their holder in the tag, so inflation and binding happen
            // only once per view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rewards_detail_month, null);
                viewGroupHolder = new ViewGroupHolder(convertView);
                convertView.setTag(viewGroupHolder);
            } else {
                viewGroupHolder = (ViewGroupHolder) convertView.getTag();
            }
            viewGroupHolder.month.setText(getGroup(groupPosition).toString() + "月份");
            viewGroupHolder.thisMonthNum.setText(tolalFlow+"M");
            tolalFlow=0;
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewChildHolder viewChildHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_detail_content, null);
                viewChildHolder = new ViewChildHolder(convertView);
                convertView.setTag(viewChildHolder);
            } else {
                viewChildHolder = (ViewChildHolder) convertView.getTag();
            }
            // The date label shows the first ten characters of create_time, so create_time must be
            // at least that long or substring throws.
            RewardDetailEntivity.Notes children = (RewardDetailEntivity.Notes) getChild(groupPosition, childPosition);
            String createTime=children.create_time;
            if (children != null) {
                viewChildHolder.rewardData.setText(createTime.substring(0,10));
                viewChildHolder.rewardType.setText(children.reason);
                viewChildHolder.rewardFlow.setText(children.addflow + "M");
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        class ViewChildHolder {
            @InjectView(R.id.reward_data)
            TextView rewardData;
            @InjectView(R.id.reward_type)
            TextView rewardType;
            @InjectView(R.id.reward_flow)
            TextView rewardFlow;

            ViewChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        class ViewGroupHolder {
            @InjectView(R.id.month)
            TextView month;
            @InjectView(R.id.this_month_num)
            TextView thisMonthNum;

            ViewGroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    @Override
    public void onClick(View v) {

        final String phone = getBaseApplication().getUserEntity().getPhone();
        new AlertDialogWrapper.Builder(EarnAgentPersonalActivity.this).setTitle("联系客服").setMessage("确定拨打 "+phone+" ?").setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent callNumber = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(callNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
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
}
