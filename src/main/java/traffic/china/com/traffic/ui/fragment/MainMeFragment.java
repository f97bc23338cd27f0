/*
 * Shows the signed-in user's account summary, routes the page's buttons to other screens, and runs
 * the invite-sharing flow. A MainMePresenterImpl, created in initViewsAndEvents with this fragment
 * as its view, is asked to load data in onResume; clicks go either straight to a screen or through
 * the presenter. Sharing posts the user id to the share_invite endpoint, parses the reply into a
 * ShareInviteEntity and keeps its url. It then builds a ShareDialog whose items pick a ShareSDK
 * platform or the SMS app. ShareSDK results come back through this fragment's
 * PlatformActionListener methods and become toasts via a Handler, while ShareSDK itself is started
 * in onCreate and stopped in onDestroy.
 */
package traffic.china.com.traffic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.NumberFormat;
import java.util.HashMap;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.bean.ShareInviteEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.presenter.MainMePresenter;
import traffic.china.com.traffic.presenter.impl.MainMePresenterImpl;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.me.AccountDetailsActivity;
import traffic.china.com.traffic.ui.activity.me.BankExtractionActivity;
import traffic.china.com.traffic.ui.activity.me.BankHomeActivity;
import traffic.china.com.traffic.ui.activity.me.ContactUsActivity;
import traffic.china.com.traffic.ui.activity.me.RechargeHistoryActivity;
import traffic.china.com.traffic.ui.activity.me.RedPacketActivity;
import traffic.china.com.traffic.ui.activity.me.SettingActivity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.MainMeView;

/**
 * Acts as the presenter's view, the listener for every clickable row, and the ShareSDK callback
 * target for each platform share it starts.
 */
public class MainMeFragment extends BaseFragment implements MainMeView, View.OnClickListener , PlatformActionListener {

    /**
     * The host activity, captured in onCreate; used for ShareSDK start and stop, the presenter,
     * the share dialog and the handler's toasts.
     */
    public Context mContext;
    MainMePresenter presenter = null;

    @InjectView(R.id.common_actionbar_title)
    TextView actionBarTitle;

    @InjectView(R.id.common_actionbar_setting)
    TextView actionSetting;

    @InjectView(R.id.main_myslef_btn_contactus)
    RelativeLayout main_myslef_btn_contactus;

    @InjectView(R.id.main_myself_btn_redbag)
    RelativeLayout main_myself_btn_redbag;

    @InjectView(R.id.extract_asset)
    RelativeLayout extract_asset;

    @InjectView(R.id.account_detail_btn)
    RelativeLayout account_detail_btn;

    @InjectView(R.id.main_myself_btn_bank)
    RelativeLayout main_myself_btn_bank;

    @InjectView(R.id.main_myself_btn_history)
    RelativeLayout main_myself_btn_history;


    @InjectView(R.id.agent_mark_img)
    ImageView agent_mark_img;

    @InjectView(R.id.phone_num)
    TextView phone_num;

    @InjectView(R.id.main_myself_text_traffic)
    TextView main_myself_text_traffic;

    @InjectView(R.id.rate)
    TextView rate;

    @InjectView(R.id.flow_rate)
    TextView flow_rate;

    @InjectView(R.id.total_get)
    TextView total_get;

    @InjectView(R.id.invite_num)
    TextView invite_num;

    @InjectView(R.id.invite_get)
    TextView invite_get;

    @InjectView(R.id.your_invitation_code)
    TextView your_invitation_code;

    @InjectView(R.id.invitation_code_number)
    TextView invitation_code_number;

    @InjectView(R.id.share_earn)
    ImageButton shareEarn;

    @InjectView(R.id.flow_rate_text)
    TextView flowRateText;

    @InjectView(R.id.service_phone)
    TextView servicePhone;

    /**
     * Rebuilt on each call to share(); the item listener dismisses it after any choice.
     */
    ShareDialog shareDialog;
    /**
     * The last parsed share_invite reply, or null after a JsonSyntaxException or an empty body.
     */
    ShareInviteEntity entity = null;


    /**
     * Invite link from the last reply with status 1 and a non-null url. The share items read it
     * only when tapped, so it keeps its old value when a later reply does not qualify.
     */
    public String url;

    /**
     * The BaseFragment visibility hooks are left empty; data reloads happen in onResume instead.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because a fragment is attached before onCreate. The same
        // context is later passed to ShareSDK.stopSDK in onDestroy.
        mContext = getActivity();
        ShareSDK.initSDK(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("1111", "打开这个页面onResume");
        // A signed-in user gets a fresh load each time the page resumes, so figures changed on
        // other screens can show on return.
        if (!CommonUtils.isEmpty(getUserId())) {
            presenter.initialized();
            presenter.loadMeEntity();
        }
        // The opposite case resets the figures to zero placeholders so an earlier user's numbers
        // do not stay on screen. The agent mark image and service phone keep their last values.
        if (CommonUtils.isEmpty(getUserId())) {
            phone_num.setText("");
            main_myself_text_traffic.setText("0.00");
            flow_rate.setText("0.00M");
            rate.setText("");
            total_get.setText("0.00M");
            invite_num.setText("0人");
            invite_get.setText("0.00M");
            invitation_code_number.setText("");
        }
    }

    /**
     * Sets the action bar text, registers this fragment as the click listener for all eight ids
     * handled in onClick, then creates the presenter.
     */
    @Override
    protected void initViewsAndEvents() {
        actionBarTitle.setText(getString(R.string.my_page));
        actionSetting.setText(getString(R.string.action_settings));
        actionSetting.setVisibility(View.VISIBLE);
        actionSetting.setOnClickListener(this);

        main_myslef_btn_contactus.setOnClickListener(this);
        main_myself_btn_redbag.setOnClickListener(this);
        extract_asset.setOnClickListener(this);
        account_detail_btn.setOnClickListener(this);
        main_myself_btn_bank.setOnClickListener(this);
        main_myself_btn_history.setOnClickListener(this);
        shareEarn.setOnClickListener(this);
        // The presenter must exist before the initialized() call just below, before onResume
        // loads the user's data, and before any click reaches onClick.
        presenter = new MainMePresenterImpl(mContext, this);
        // Only a null id is checked here, while onResume uses CommonUtils.isEmpty. For a signed-in
        // user, initialized() is also called again from onResume.
        if(getUserId()!=null){
            presenter.initialized();
        }
    }

    /**
     * Stores the entity on the application before filling the views. It then combines the entity
     * with the stored UserEntity for the mobile number, invitation code and hotline.
     */
    @Override
    public void showUserInfo(MeEntiy meEntiy) {
        UserEntity user = getBaseApplication().getUserEntity();
        getBaseApplication().setMeEntiy(meEntiy);
        // Enough invited people marks the user as an agent
        if (meEntiy.getCount() >= meEntiy.getPerson()) {
            // Reached when count >= person; with count 10 and person 10 the user already gets the
            // agent mark, while count 9 falls to the personal mark.
            agent_mark_img.setBackgroundResource(R.drawable.agent_img);
            phone_num.setText(user.getMobile()+"(代理)");
        } else {
            agent_mark_img.setBackgroundResource(R.drawable.f);
            phone_num.setText(user.getMobile()+"(个人)");
        }

        // The percent format multiplies by 100, and one minimum fraction digit also raises the
        // maximum to one. A flow_rate of "0.05" therefore prints as 5.0% in a locale such as
        // en-US.
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(1);

        main_myself_text_traffic.setText("" + meEntiy.getFlowbank());
        // The commission rate here, and the total gain below, are each inserted into the
        // myself_flowbank format string.
        flow_rate.setText(String.format(getString(R.string.myself_flowbank), "" + meEntiy.getCommission_rate()));
        // getFlow_rate() is text parsed with Double.parseDouble. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, so the fields
        // set after this line stay unchanged.
        rate.setText("年利率"+nt.format(Double.parseDouble(meEntiy.getFlow_rate())));
        total_get.setText(String.format(getString(R.string.myself_flowbank), meEntiy.getZong()));
        invite_num.setText(meEntiy.getCount() + "人");
        invite_get.setText(meEntiy.getCommission());
        invitation_code_number.setText(user.getCode());
        servicePhone.setText("招商热线：" + user.getPhone());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.main_myself_page;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Only share and account details check login here; the bank row leaves it to the bank home,
     * and the other actions leave it to the presenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The settings, withdrawal, history, red packet and contact clicks are delegated to
            // the presenter; the navigateTo methods below are the view calls available to it.
            case R.id.common_actionbar_setting:
                presenter.settingOnClick();
                break;
            // A signed-in tap fetches the invite link first; the dialog is built only after the
            // reply reaches processData.
            case R.id.share_earn:
                if (CommonUtils.isEmpty(getUserId())) {
                    this.navigateToLogin();
                }else{
                    loadData();
                }
                break;
            case R.id.extract_asset:
                presenter.extractassetOnClick();
                break;
            case R.id.account_detail_btn:
                if (CommonUtils.isEmpty(getUserId())) {
                    this.navigateToLogin();
                }else{
                    readyGo(AccountDetailsActivity.class);
                }
                break;
            // Uses the fragment's own navigation directly, with no presenter step.
            case R.id.main_myself_btn_bank:
                navigateToBank();
                break;
            case R.id.main_myself_btn_history:
                presenter.historyOnClick();
                break;
            case R.id.main_myself_btn_redbag:
                presenter.redbagOnClick();
                break;
            case R.id.main_myslef_btn_contactus:
                presenter.contactusOnClick();
                break;
        }
    }

    /**
     * Does nothing when no user id is stored. Otherwise it posts userid on a new HttpUtils for
     * each call; the reply goes to processData, and a network failure only shows a toast.
     */
    private void loadData() {
        String userid = getUserId();
        if (userid != null) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid", userid);
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app.example/app/index/share_invite",
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            Log.i("resr", "" + result.toString());
                            processData(responseInfo.result);
                        }
                        @Override
                        public void onFailure(HttpException e, String s) {
                            showToast("网络异常");
                        }
                    });
        }
    }

    /**
     * A share starts only when status is 1 and a URL is present. Any other status, an empty body
     * and invalid JSON are silently ignored.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        try {
            // The field is overwritten on every reply, and a JsonSyntaxException resets it to null
            // so an earlier reply's entity is not reused.
            entity = gson.fromJson(result, ShareInviteEntity.class);
        } catch (JsonSyntaxException e) {
            entity = null;
        }
        if (entity != null && entity.getStatus() == 1) {
            url = entity.getUrl();
            if(url!=null){
                share();
            }
        }
    }

    /**
     * Builds a new ShareDialog and attaches the item listener that turns a picked label into a
     * share.
     */
    private void share(){
        shareDialog = new ShareDialog(mContext);
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog's adapter items are expected to be HashMaps whose "ItemText" entry
                // holds the label. Because the cast is unchecked, another item type fails with
                // ClassCastException here.
                @SuppressWarnings("unchecked")
                HashMap<String, Object> item = (HashMap<String, Object>) parent
                        .getItemAtPosition(position);
                // Labels are matched by exact string equality, in this order. A label matching
                // none of the branches shares nothing but still closes the dialog.
                if (item.get("ItemText").equals("新浪微博")) {
                    // This branch sets no separate link, so url is appended to the text itself.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText("免费领取5M流量！我已经领啦，你也快来"+url);
                    sp.setImageUrl("http://app.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    Platform sinaWeibo = ShareSDK.getPlatform (SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(MainMeFragment.this);
                    sinaWeibo.share(sp);
                } else if (item.get("ItemText").equals("微信好友")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // SHARE_WEBPAGE together with setUrl sends a link card built from the title,
                    // text, image and url.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://app.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform wechat = ShareSDK.getPlatform (Wechat.NAME);
                    wechat.setPlatformActionListener(MainMeFragment.this);
                    wechat.share(sp);
                } else if (item.get("ItemText").equals("朋友圈")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://app.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform wechatMoments = ShareSDK.getPlatform (WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(MainMeFragment.this);
                    wechatMoments.share(sp);
                } else if (item.get("ItemText").equals("QQ")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("快来免费领取流量啦！流量钱庄，优惠、安全、便捷的流量充值平台。");
                    sp.setImageUrl("http://app.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    // QQ takes the link through setTitleUrl, attached to the title, rather than
                    // through setUrl.
                    sp.setTitleUrl(url);
                    Platform qq = ShareSDK.getPlatform (QQ.NAME);
                    qq.setPlatformActionListener(MainMeFragment.this);
                    qq.share(sp);
                }
                else if (item.get("ItemText").equals("QQ空间")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://app.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform qzone = ShareSDK.getPlatform (QZone.NAME);
                    qzone.setPlatformActionListener(MainMeFragment.this);
                    qzone.share(sp);
                } else if (item.get("ItemText").equals("短信")) {
                    // SMS bypasses ShareSDK: the message app opens with the text and url prefilled
                    // under the sms_body extra, so no PlatformActionListener callback follows.
                    String smsBody = "免费领取5M流量！我已经领啦，你也快来"+url;
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    sendIntent.putExtra("sms_body", smsBody);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    // Any result returns to this fragment's onActivityResult with request code
                    // 1002.
                    startActivityForResult(sendIntent, 1002);
                }
                // Runs after every branch, matched or not.
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment, so toasts requested from
     * ShareSDK callbacks are shown on that thread. Codes 1 to 5 mean success for one platform
     * each, and 7 means failure with the error text in obj.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Toast.makeText(mContext,"新浪微博分享成功",Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(mContext,"微信分享成功",Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(mContext,"朋友圈分享成功",Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(mContext,"QQ分享成功",Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(mContext,"QQ空间成功",Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(mContext,"短信分享成功",Toast.LENGTH_LONG).show();
                    break;
                case 7:
                    // msg.obj is concatenated as it is, so a null error message shows as the text
                    // null.
                    Toast.makeText(mContext,"分享失败啊"+msg.obj,Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Maps the platform name to codes 1 to 5 in the same order as the dialog branches. A platform
     * with any other name sends no message.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        if(platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        } else if(platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if(platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        } else if(platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(4);
        }else if(platform.getName().equals(QZone.NAME)) {
            handler.sendEmptyMessage(5);
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // A fresh Message carries only the error text as obj; the handler, not this callback,
        // shows the toast.
        throwable.printStackTrace();
        Message msg =new Message();
        msg.what=7;
        msg.obj=throwable.getMessage();
        handler.sendMessage(msg);
    }

    /**
     * A cancelled share gets no feedback.
     */
    @Override
    public void onCancel(Platform platform, int action) {

    }

    @Override
    public String getUserId() {
            // Null when no UserEntity is stored; otherwise whatever userid that entity holds,
            // which need not be non-empty.
            return getBaseApplication().getUserEntity() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public void showError() {
        // Passes a fixed message to BaseFragment's showError(String).
        showError("获取数据错误");
    }

    /**
     * Each navigateTo method opens one activity through BaseFragment.readyGo and passes no extras.
     */
    @Override
    public void navigateToSetting() {
        readyGo(SettingActivity.class);
    }

    @Override
    public void navigateToBank() {
        readyGo(BankHomeActivity.class);
    }

    @Override
    public void navigateToRedbag() {
        readyGo(RedPacketActivity.class);
    }

    @Override
    public void navigateToHistory() {
        readyGo(RechargeHistoryActivity.class);
    }

    @Override
    public void navigateToContactus() {
        readyGo(ContactUsActivity.class);
    }

    @Override
    public void navigateToLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void navigateToextractasset() {
        readyGo(BankExtractionActivity.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root returned by super, so the injected fields are valid only
        // from here until onDestroyView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field after super.onDestroyView, so the fragment holds no views
        // while it has none. A later onCreateView binds them again.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initSDK in onCreate and uses the same context.
        ShareSDK.stopSDK(mContext);
    }
}
