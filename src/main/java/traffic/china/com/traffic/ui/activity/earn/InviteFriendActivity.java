/*
 * Shows a user's invite data and shares an invite link. The presenter loads the code, the count
 * and the earned flow, which come back through the three show methods. Pressing share posts the
 * user id to share_invite, keeps the returned url in a field and sets up a ShareDialog whose items
 * send the link through ShareSDK or by SMS. ShareSDK reports back through this activity's
 * PlatformActionListener methods, which toast the result on the UI thread.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ShareInviteEntity;
import traffic.china.com.traffic.presenter.InviteFriendPresenter;
import traffic.china.com.traffic.presenter.impl.InviteFriendPresenterImpl;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.InviteFriendView;

/**
 * 邀请好友：shows the invite code, the number of invited friends and the flow earned by inviting,
 * and shares the invite link as the home tab does.
 */
public class InviteFriendActivity extends BaseActivity implements InviteFriendView, View.OnClickListener,
        PlatformActionListener {

    /** The share dialog's labels and the ShareSDK platform each one shares to; 短信 goes by the messaging app. */
    private static final List<String> LABELS = Arrays.asList("新浪微博", "微信好友", "朋友圈", "QQ", "QQ空间");
    /**
     * Runs parallel to LABELS: the platform at index i is the one chosen by the label at index i,
     * so both lists must keep the same order and length.
     */
    private static final List<String> PLATFORMS = Arrays.asList(SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME,
            QQ.NAME, QZone.NAME);
    private static final String SHARE_TEXT = "免费领取5M流量！我已经领啦，你也快来";

    @InjectView(R.id.invite_friend_code)
    TextView inviteFriendCode;
    @InjectView(R.id.invite_friend_num)
    TextView inviteFriendNum;
    @InjectView(R.id.invite_friend_flow)
    TextView inviteFriendFlow;
    @InjectView(R.id.invite_friend_share)
    Button inviteFriendShare;

    /**
     * Created in initViewsAndEvents, where it receives this activity both as the context and as
     * the InviteFriendView it fills.
     */
    InviteFriendPresenter presenter = null;
    /**
     * Invite link from the last successful share_invite reply. It is null until then and is
     * overwritten on each press of share.
     */
    String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.screen_invite_friend_title));
        presenter = new InviteFriendPresenterImpl(this, this);
        presenter.loadData();
        inviteFriendShare.setOnClickListener(this);
    }

    /**
     * Asks share_invite for the user's invite link; the share dialog opens once a link comes back.
     */
    @Override
    public void onClick(View v) {
        // Every press sends a new request. getUserId_2 supplies the userid body parameter, which
        // is null when no UserEntity is held.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", getUserId_2());
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "https://share.flowapp.example/app/index/share_invite", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ShareInviteEntity entity = new Gson().fromJson(responseInfo.result, ShareInviteEntity.class);
                        // Only a status of 1 with a non-null url leads on to share(). Any other
                        // reply is dropped without a message; only network failures toast 网络异常.
                        if (entity.getStatus() == 1 && entity.getUrl() != null) {
                            url = entity.getUrl();
                            share();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Builds the share dialog and its item listener. The listener reads url when an item is
     * tapped, so it sends the link stored by the request that led here.
     */
    private void share() {
        final ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                @SuppressWarnings("unchecked")
                String label = (String) ((HashMap<String, Object>) parent.getItemAtPosition(position)).get("ItemText");
                if (LABELS.contains(label)) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("免费领取流量啦！");
                    // The Weibo text gets the link appended, as SHARE_TEXT followed by url. The
                    // other platforms get the bare text, with the link still set through setUrl
                    // and setTitleUrl below.
                    sp.setText(label.equals("新浪微博") ? SHARE_TEXT + url : SHARE_TEXT);
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    sp.setTitleUrl(url);
                    // Maps the label to its platform by index. For example, QQ is at index 3 in
                    // LABELS, so PLATFORMS.get(3) gives QQ.NAME.
                    Platform platform = ShareSDK.getPlatform(PLATFORMS.get(LABELS.indexOf(label)));
                    // Results of the share come back to this activity's onComplete, onError and
                    // onCancel.
                    platform.setPlatformActionListener(InviteFriendActivity.this);
                    platform.share(sp);
                } else if (label.equals("短信")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    sendIntent.putExtra("sms_body", SHARE_TEXT + url);
                    startActivity(sendIntent);
                }
                // Runs for every tap, including a label that matches neither branch.
                shareDialog.dismiss();
            }
        });
    }

    /** ShareSDK may call back off the main thread, so the toasts go through runOnUiThread. */
    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the five platforms in PLATFORMS are given this listener, so the platform
                // name's index picks the label. For example, WechatMoments.NAME at index 2 gives
                // 朋友圈分享成功.
                showToast(LABELS.get(PLATFORMS.indexOf(platform.getName())) + "分享成功");
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("分享失败啊" + throwable.getMessage());
            }
        });
    }

    /**
     * A cancelled share is ignored, with no toast.
     */
    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public String getUserId_2() {
        // Returns null when the application holds no UserEntity, instead of calling getUserid on
        // it.
        return getBaseApplication().getUserEntity() == null ? null
                : getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public void showInviteCode(String inviteCode) {
        // showInviteCode, showInviteNum and showEranFlow are the InviteFriendView callbacks; each
        // writes its string unchanged into one TextView.
        inviteFriendCode.setText(inviteCode);
    }

    @Override
    public void showInviteNum(String inviteNum) {
        inviteFriendNum.setText(inviteNum);
    }

    @Override
    public void showEranFlow(String eranFlow) {
        inviteFriendFlow.setText(eranFlow);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
