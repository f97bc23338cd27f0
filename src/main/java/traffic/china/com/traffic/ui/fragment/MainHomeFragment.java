/*
 * Drives the home screen: a rotating image banner, a pull-to-refresh layout, and a set of buttons
 * and images that each open another screen or start a share. A presenter supplies banner data and
 * playback control through the MainHomeView callbacks. Views are bound in onCreateView and
 * released in onDestroyView, while the presenter is created only in onFirstUserVisible; visibility
 * changes and refreshes then go through it. Every button, and banner pages 0 and 2, checks
 * getUserId first and routes to login when it is empty. The second promotion image fetches an
 * invite link by HTTP POST, parses it with Gson and prepares a share dialog whose items publish
 * through ShareSDK, with results shown as toasts via a Handler.
 */
package traffic.china.com.traffic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.utils.CommonUtils;
import com.mitano.traffic.library.widgets.XSwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.bean.MainImageListEntity;
import traffic.china.com.traffic.bean.ShareInviteEntity;
import traffic.china.com.traffic.presenter.MainHomePresenter;
import traffic.china.com.traffic.presenter.impl.MainHomePresenterImpl;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.home.ActivesActivity;
import traffic.china.com.traffic.ui.activity.home.AreaSpecialPriceActivity;
import traffic.china.com.traffic.ui.activity.home.CircleActivity;
import traffic.china.com.traffic.ui.activity.home.NoviceExclusiveActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeCardActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeOnlineActivity;
import traffic.china.com.traffic.ui.activity.home.SendRedbagActivity;
import traffic.china.com.traffic.ui.activity.me.ContactUsActivity;
import traffic.china.com.traffic.ui.activity.me.GetRedActivity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.view.MainHomeView;

public class MainHomeFragment extends BaseFragment implements MainHomeView,View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener, PlatformActionListener {
    /**
     * Created once and kept across view recreation, so every rebuilt banner reuses the same holder
     * factory.
     */
    CBViewHolderCreator<ImageHolderView> pagesCreator = null;
    private MainHomePresenter mMainHomePresenter = null;

    /**
     * Latest banner list from refreshNews; null until the first load. initViewsAndEvents hands it
     * to the banner when the view is rebuilt.
     */
    private List<MainImageListEntity> data = null;
    /**
     * Last parsed invite response; set to null when the body is not valid JSON.
     */
    ShareInviteEntity entity =null;
    @InjectView(R.id.common_actionbar_title)
    TextView actionBarTitle;
    @InjectView(R.id.activity_main_swipe_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Must run before any other presenter use: onUserVisible, onUserInvisible, onRefresh and
     * refreshNews all dereference mMainHomePresenter without a null check.
     */
    @Override
    protected void onFirstUserVisible() {
        //首次初始化
        mMainHomePresenter = new MainHomePresenterImpl(mContext, this);
        mMainHomePresenter.initialized();
        //加载图片
        mMainHomePresenter.loadImageList();
        //加载活动
        mMainHomePresenter.loadActivityTop(2);
    }

    @Override
    protected void onUserVisible() {

        // Re-enables banner playback each time the fragment becomes visible again, pairing with
        // the disable in onUserInvisible.
        mMainHomePresenter.setPlayEnable(true);
    }

    @Override
    protected void onUserInvisible() {

        mMainHomePresenter.setPlayEnable(false);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        actionBarTitle.setText(getString(R.string.home_page));

        // All seven buttons and images share this fragment as their listener; onClick tells them
        // apart by view id.
        recharge_online.setOnClickListener(this);
        recharge_card.setOnClickListener(this);

        sendRedBtn.setOnClickListener(this);
        getRedbagBtn.setOnClickListener(this);
        huodong1.setOnClickListener(this);
        huodong2.setOnClickListener(this);
        huodong3.setOnClickListener(this);
        // The guard keeps a single factory when the view is rebuilt, since this field outlives
        // onDestroyView.
        if (pagesCreator == null) {
            pagesCreator = new CBViewHolderCreator<ImageHolderView>() {
                @Override
                public ImageHolderView createHolder() {
                    return new ImageHolderView();
                }
            };
        }
        // data is null on the first build and holds the last loaded list on later builds, so a
        // rebuilt view shows the pages it had before.
        convenientBanner.setPages(pagesCreator, data);
        // The first drawable marks unselected pages and the second marks the current page.
        convenientBanner.setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focused});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pulling down calls onRefresh, which reloads the banner images through the presenter.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.main_home_page;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    //轮番图
    class ImageHolderView implements CBPageAdapter.Holder<MainImageListEntity> {
        /**
         * One ImageView per holder: createView makes it, and UpdateUI reuses it for whichever page
         * the banner binds to this holder.
         */
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, final int position, MainImageListEntity data) {
            // A page with an empty path gets no image load and no click listener from this call.
            if(!CommonUtils.isEmpty(data.getPath())){
                ImageLoader.getInstance().displayImage(data.getPath(),imageView);
                // Each listener carries the page position, which ClickListener maps to a screen.
                imageView.setOnClickListener(new ClickListener(position));
            }
        }
    }

    /**
     * Maps banner page positions to screens: positions 0 and 2 require a logged-in user and
     * position 1 does not. Any other position does nothing; with four pages, for example, tapping
     * the fourth (position 3) matches none of the checks.
     */
    private final class ClickListener implements View.OnClickListener{
        private int mPosition;
        public ClickListener() {
        }
        public ClickListener(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public void onClick(View v) {
            // Only ImageView clicks are handled, and UpdateUI attaches this listener solely to the
            // holder's ImageView.
            if(v instanceof ImageView){

                if(mPosition==0){
                    if(!CommonUtils.isEmpty(getUserId())){
                        readyGo(NoviceExclusiveActivity.class);
                    }else{
                        navigateToLogin();
                    }
                }
                if(mPosition==1){
                    readyGo(ContactUsActivity.class);
                }
                if(mPosition==2){
                    if(!CommonUtils.isEmpty(getUserId())){
                        readyGo(CircleActivity.class);
                    }else{
                        navigateToLogin();
                    }

                }
            }
        }
    }

    @Override
    public void refreshNews(List<MainImageListEntity> list) {
        // Kept so a rebuilt view can pass the same list to setPages in initViewsAndEvents.
        data =list;
        Log.i("img", "" + data);
        // setPages replaces the page list and notifyDataSetChanged redraws it; playback is then
        // re-enabled through the presenter.
        convenientBanner.setPages(pagesCreator,list);
        convenientBanner.notifyDataSetChanged();
        mMainHomePresenter.setPlayEnable(true);
    }


    @Override
    public void startPlay() {
        // Pages advance every 3000 milliseconds until stopTurning is called.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void stopPlay() {
        convenientBanner.stopTurning();
    }

    @Override
    public void refreshActivityTop(List<ActivityEntity> list) {

    }

    @Override
    public void onClick(View v) {
        // Each case checks getUserId first; an empty id goes to navigateToLogin instead of the
        // target screen.
        switch(v.getId()){
            case R.id.recharge_btn_online:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(RechargeOnlineActivity.class);
                }else{
                    navigateToLogin();
                }
                break;
            case R.id.recharge_btn_card:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(RechargeCardActivity.class);
                }else{
                    navigateToLogin();
                }
                break;
            case R.id.send_red_btn:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(SendRedbagActivity.class);
                }else{
                    navigateToLogin();
                }
                break;
            case R.id.get_redbag_btn:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(GetRedActivity.class);
                }else{
                    navigateToLogin();
                }
                break;
            case R.id.huodong1:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(AreaSpecialPriceActivity.class);
                }else{
                    navigateToLogin();
                }
                break;

            case R.id.huodong2:
                if(!CommonUtils.isEmpty(getUserId())){
                    // huodong2 is the only button here that does not open a screen directly;
                    // instead it starts the invite-link request.
                    goShare();
                }else{
                    navigateToLogin();
                }
                break;
            case R.id.huodong3:
                if(!CommonUtils.isEmpty(getUserId())){
                    readyGo(ActivesActivity.class);
                }else{
                    navigateToLogin();
                }
                break;
        }
    }

    @Override
    public void navigateToLogin() {
        readyGo(LoginActivity.class);
    }


    @InjectView(R.id.send_red_btn)
    ImageButton sendRedBtn;

    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.recharge_btn_online)
    ImageButton recharge_online;

    @InjectView(R.id.recharge_btn_card)
    ImageButton recharge_card;

    @InjectView(R.id.common_actionbar_back)
    ImageView commonActionbarBack;

    @InjectView(R.id.get_redbag_btn)
    ImageButton getRedbagBtn;

    @InjectView(R.id.huodong1)
    ImageView huodong1;
    @InjectView(R.id.huodong2)
    ImageView huodong2;
    @InjectView(R.id.huodong3)
    ImageView huodong3;
    @Override
    public String getUserId() {
        // Yields null when the application holds no user entity, which the login checks treat as
        // logged out.
        return getBaseApplication().getUserEntity()==null?null:getBaseApplication().getUserEntity().getUserid();
    }


    @Override
    public void onRefresh() {
        // Reloads only the banner images, not the activity list requested in onFirstUserVisible.
        mMainHomePresenter.loadImageList();
    }

    @Override
    public void onRefreshComplete() {
        // The spinner is cleared only while the fragment is visible; a completion that arrives
        // while it is hidden leaves the spinner as it is.
        if(isVisible()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends the user id as a POST body field. On success the response string goes to processData;
     * on failure only a toast is shown.
     */
    private void goShare() {
        String userid = getUserId();
        if(userid!=null){
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid",userid);
            HttpUtils utils =new HttpUtils();
            utils.send(HttpRequest.HttpMethod.POST,"https://share.flowapp.example/app/index/share_invite",params,new RequestCallBack<String>(){
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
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
     * Invite link from the latest successful response. It keeps its earlier value when a later
     * response fails or lacks status 1, and the share items read it at tap time.
     */
    public String url ;
    /**
     * Parses the body into ShareInviteEntity, and only status 1 with a non-null url goes on to
     * share(). For example, a body that parses with status 0 leaves url unchanged and prepares no
     * dialog.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        try {
            entity = gson.fromJson(result, ShareInviteEntity.class);
        } catch (JsonSyntaxException e) {
            entity = null; // not JSON, such as an error page: handled as an empty answer
        }
        if (entity != null && entity.getStatus() == 1) {
            url = entity.getUrl();
            if(url!=null){
                share();
            }
        }
        Log.e("url", "" + url);
    }

    /**
     * Builds a new ShareDialog on each call and wires its item clicks. Each tap reads the url
     * field at that moment, so a later processData changes what an open dialog shares.
     */
    private void share( ){
        shareDialog = new ShareDialog(mContext);
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are HashMaps whose ItemText label picks the target; an item matching none
                // of the labels still closes the dialog.
                HashMap<String,Object> map = (HashMap<String,Object>) adapterView.getItemAtPosition(i);
                if (map.get("ItemText").equals("新浪微博")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // For this target the link is appended to the text itself rather than set as a
                    // separate url.
                    sp.setText("免费领取5M流量！我已经领啦，你也快来" + url);
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(MainHomeFragment.this);
                    sinaWeibo.share(sp); //执行图文分享
                } else if (map.get("ItemText").equals("微信好友")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // SHARE_WEBPAGE makes the post a link card that opens url.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(MainHomeFragment.this);
                    wechat.share(sp);
                } else if (map.get("ItemText").equals("朋友圈")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(MainHomeFragment.this);
                    wechatMoments.share(sp);
                } else if (map.get("ItemText").equals("QQ")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("快来免费领取流量啦！流量钱庄，优惠、安全、便捷的流量充值平台。");
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    // QQ takes the link through setTitleUrl, unlike the other platforms here.
                    sp.setTitleUrl(url);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(MainHomeFragment.this);
                    qq.share(sp);
                } else if (map.get("ItemText").equals("QQ空间")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("免费领取流量啦！");
                    sp.setText("免费领取5M流量！我已经领啦，你也快来");
                    sp.setImageUrl("http://share.flowapp.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                    qzone.setPlatformActionListener(MainHomeFragment.this);
                    qzone.share(sp);
                } else if (map.get("ItemText").equals("短信")) {
                    String smsBody = "免费领取5M流量！我已经领啦，你也快来" + url;
                    // smsto: with no number leaves the recipient empty, and the message text
                    // travels in the sms_body extra.
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    sendIntent.putExtra("sms_body", smsBody);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    startActivityForResult(sendIntent, 1002);
                }
                // Runs after every branch, so any tap closes the dialog.
                shareDialog.dismiss();
            }
        });
    }
    /**
     * Replaced by every share() call.
     */
    ShareDialog shareDialog;

    /**
     * Built without a Looper argument, so it posts to the thread that created the fragment, and
     * the platform callbacks show their toasts there. onComplete sends codes 1 to 5, and onError
     * sends 7 with the error message in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(mContext, "新浪微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(mContext, "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(mContext, "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(mContext, "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(mContext, "QQ空间成功", Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(mContext, "短信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 7:
                    Toast.makeText(mContext, "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform name picks the success code; a platform not listed here sends nothing.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(4);
        } else if (platform.getName().equals(QZone.NAME)) {
            handler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        // The throwable's message rides in obj so the toast can append it. When the message is
        // null, string concatenation prints null.
        Message msg = new Message();
        msg.what = 7;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the annotated fields are set
        // only after super.onCreateView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this,rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; any view access after this point hits
        // null.
        ButterKnife.reset(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ShareSDK when the fragment is destroyed, after the base cleanup.
        ShareSDK.stopSDK(mContext);
    }
}
