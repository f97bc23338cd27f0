/*
 * Shows the flow red packets the current user has sent and lets each one be shared again.
 * initViewsAndEvents calls initData, which posts the user id and hands the JSON reply to
 * processData; that method either shows the empty panel or fills the totals and attaches
 * RedbagDetailAdapter, which reads the shared data list. Tapping a row's resend button stores that
 * row's order_no and type in fields, then loadShareLink fetches a link, processShareLink keeps it
 * in url and share builds the platform picker. Platform results come back through the
 * PlatformActionListener methods, which post message codes to handler.
 */
package traffic.china.com.traffic.ui.activity.me;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ResponseRedbagDetailEntity;
import traffic.china.com.traffic.bean.ShareInviteEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.ui.base.BaseActivity;

/**
 * 我的发出的红包页面
 */
public class RedDetailActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, AdapterView.OnItemClickListener {

    /**
     * These fields are filled by RedDetailActivity$$ViewInjector during ButterKnife.inject, so
     * they must stay non-private for that injector to assign them.
     */
    @InjectView(R.id.redbao_null_img)
    ImageView redbaoNullImg;
    @InjectView(R.id.redbag_null_rl)
    RelativeLayout redbagNullRl;
    @InjectView(R.id.yuan_money_img)
    ImageView yuanMoneyImg;
    @InjectView(R.id.redbao_num)
    TextView redbaoNum;
    @InjectView(R.id.send_flow_num)
    TextView sendFlowNum;
    @InjectView(R.id.flow_redbao_lv)
    ListView flowRedbaoLv;
    @InjectView(R.id.send_red_img)
    ImageView sendRedImg;
    @InjectView(R.id.redbag_exist_scl)
    LinearLayout redbagExistScl;
    /**
     * Created only when a reply has a nonzero status; until then the list has no adapter.
     */
    private RedbagDetailAdapter adapter;
    /**
     * Rows for the adapter: reset to an empty list in initData and replaced by the parsed reply's
     * list in processData, so getCount reflects the last response.
     */
    private List<ResponseRedbagDetailEntity.RedbagDetailEntity> data;
    /**
     * Last parsed detail reply; stays null until a request succeeds.
     */
    private ResponseRedbagDetailEntity datas = null;
    private UserEntity user;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_redbao_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        //设置是否显示返回键
        setBarBackVisibility(true);
        //设置标题名称
        setBarTitle(getString(R.string.myself_redbag_detail));

        // The request is asynchronous, so the listeners below are attached first and the views are
        // filled later from the callback.
        initData();
        //发红包操作
        sendRedImg.setOnClickListener(this);
        flowRedbaoLv.setOnItemClickListener(this);
    }

    private void initData() {
        // Starts empty so the data field is never left from a previous load before the new reply
        // arrives.
        data = new ArrayList<>();
//        实例化当前用户信息类
        user = getBaseApplication().getUserEntity();
        // Without a logged-in user no request is sent and the screen keeps its layout defaults.
        if (user != null) {
//            获取用户的id号
            String uid = user.getUserid();
//            把参数提交到服务器
            RequestParams params = new RequestParams();
            params.addBodyParameter("uid", uid);
//          通过HttpUtils传参
            HttpUtils httpUtils = new HttpUtils();
            //通过post请求获取数据
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/app/sendPacket/get_detailed", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The loading view shown here is hidden in both onSuccess and onFailure, so it
                    // is cleared whichever way the request ends.
                    showLoading(null);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("resr", "" + responseInfo.result.toString());
                    // Parsing and view updates run before hideLoading, so the content is in place
                    // when the loading view goes away.
                    processData(responseInfo.result);
                    hideLoading();

                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    //获取数据失败
                    showToast("获取数据失败");
                    hideLoading();
                }
            });
        }
    }

    private void processData(String result) {
//        初始化gson
        Gson gson = new Gson();
        // Parses the whole reply into one entity; status, num, c_size and the row list data are
        // all read from it below.
        datas = gson.fromJson(result, ResponseRedbagDetailEntity.class);

        data = datas.data;
        // Status 0 means nothing has been sent: the list container is hidden, the empty panel
        // shown and both totals forced to zero, as "0个" and "0M".
        if (datas.getStatus() == 0) {
            //服务器返回状态，没有发出流红包
            redbagExistScl.setVisibility(View.GONE);
            redbagNullRl.setVisibility(View.VISIBLE);
            redbaoNum.setText("0个");
            sendFlowNum.setText("0M");
        }
        // Any other status shows the list; for example num 3 and c_size 150 display as "3个" and
        // "150M". A new adapter is made per reply and reads the data field assigned just above.
        if (datas.getStatus() != 0) {
            redbagExistScl.setVisibility(View.VISIBLE);
            redbagNullRl.setVisibility(View.GONE);

            redbaoNum.setText(datas.num + "个");
            sendFlowNum.setText(datas.c_size + "M");
            adapter = new RedbagDetailAdapter();
            flowRedbaoLv.setAdapter(adapter);
        }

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
    public void onClick(View v) {
        // Only the send button is registered with this listener; its case opens
        // RedPacketCreateActivity through the base class helper readyGoThenKill.
        switch (v.getId()) {
            case R.id.send_red_img:
//                发红包修改数据的界面跳转
                readyGoThenKill(RedPacketCreateActivity.class);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is initialised here and stopped in onDestroy, keeping the two calls paired over
        // the activity's lifetime.
        ShareSDK.initSDK(mContext);
        // Runs the generated injector so the @InjectView fields refer to this activity's views.
        ButterKnife.inject(this);
    }

    /**
     * Adapter over the outer data list; it keeps no list of its own, so it shows whatever list
     * data refers to.
     */
    public class RedbagDetailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count comes straight from data, which processData assigns before creating this
            // adapter.
            return data.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated and bound only when no recycled view is offered; otherwise the
            // holder stored in the view's tag is reused, avoiding repeated lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_redbao, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // create_time is split by position: characters 0 to 9 become the date and everything
            // from index 11 the time, which fits a value shaped like yyyy-MM-dd HH:mm:ss with a
            // separator at index 10.
            String createTime = data.get(position).create_time;

            viewHolder.dataTv.setText(createTime.substring(0, 10)+"");
            viewHolder.timeTv.setText(createTime.substring(11)+"");
            viewHolder.flowSizeTv.setText(data.get(position).size + "M");
            //重新发送的点击事件
            viewHolder.againSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is set on every bind, so a recycled row's button always uses
                    // the position it now shows. The row's order number and type go into activity
                    // fields because loadShareLink reads them from there rather than taking
                    // parameters.
                    order_no = data.get(position).order_no;
                    type = data.get(position).type;
                    Log.e("order_no", order_no);
                    Log.e("type",type);
                    loadShareLink();

                }
            });
            return convertView;
        }

        /**
         * Holds one row's views, filled by the generated injector and kept on the row view's tag.
         */
        class ViewHolder {
            @InjectView(R.id.data_tv)
            TextView dataTv;
            @InjectView(R.id.time_tv)
            TextView timeTv;
            @InjectView(R.id.again_send_btn)
            ImageView againSendBtn;
            @InjectView(R.id.flow_size_tv)
            TextView flowSizeTv;
            @InjectView(R.id.arr_iv)
            ImageView arrIv;


            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Shared by the row click, the resend click and loadShareLink; whichever click ran last
     * decides which order the next share request names.
     */
    private String order_no = null;
    /**
     * Row type sent with the share request; empty until a resend button is clicked.
     */
    private String type = "";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //将数据传到下一个页面
        order_no = data.get(position).order_no;
        // Passes the tapped row's order number under the key order_no to RedbagDtailTwoActivity,
        // started for a result with request code 0.
        Bundle bundle = new Bundle();
        bundle.putString("order_no", order_no);
        readyGoForResult(RedbagDtailTwoActivity.class, 0, bundle);
    }

    //    获取当前用户id
    public String getUserId_2() {
        // Returns null when there is no base application, in which case loadShareLink sends
        // nothing.
        return getBaseApplication() == null ? null : getBaseApplication().getUserEntity().getUserid();
    }

    private void loadShareLink() {
        String userid = getUserId_2();
        if (userid != null) {
//            把参数提交到服务器
            RequestParams params = new RequestParams();
            // The body carries the user id plus the order number and type stored by the resend
            // click.
            params.addBodyParameter("userid", userid);
            params.addBodyParameter("order", order_no);
            params.addBodyParameter("type", type);
//            通过httpUtils去传参
            HttpUtils httpUtils = new HttpUtils();
//            用post 方法获取数据
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://server.example/app/index/share", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    Log.i("resr", "" + result.toString());
                    // Only a successful HTTP reply reaches the parser; a failure shows a toast and
                    // no picker is built.
                    processShareLink(responseInfo.result);
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    //网络异常
                    showToast("网络异常");
                }
            });
        }
    }

    //解析数据
    ShareInviteEntity entity = null;

    private void processShareLink(String result) {
        Gson gson = new Gson();
        entity = gson.fromJson(result, ShareInviteEntity.class);
        // Only status 1 continues: the returned link is stored in url before share() runs, because
        // every platform branch reads url.
        if (entity.getStatus() == 1) {
            url = entity.getUrl();
            share();
        }

    }

    //分享弹出框
    ShareDialog shareDialog;

//    分享链接
    public String url;

    private void share() {
        // A new dialog is built on each call; its item listener picks the platform from the
        // clicked entry's ItemText label.
        shareDialog = new ShareDialog(mContext);
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dialog items are maps, and the ItemText value is compared with fixed labels to
                // choose a branch.
                HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                // For Sina Weibo the link is appended to the text, since this branch sets no
                // separate URL or title link.
                if (item.get("ItemText").equals("新浪微博")) {
                    // parent.getItemAtPosition(position) 为点击的对象
                    //初始化
                    Platform.ShareParams sp = new Platform.ShareParams();
                    //设置内容
                    sp.setText("我在流量钱庄发红包啦，赶快来抢吧！" + url);
                    //设置图片
                    sp.setImageUrl("http://server.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
//                    让哪个平台分享
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    //回调
                    sinaWeibo.setPlatformActionListener(RedDetailActivity.this);
                    //执行分享操作
                    sinaWeibo.share(sp);

                } else if (item.get("ItemText").equals("微信好友")) {
                    Toast.makeText(mContext, "您点中了" + item.get("ItemText"), Toast.LENGTH_LONG).show();
                    // parent.getItemAtPosition(position) 为点击的对象
                    //初始化
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // Both WeChat branches share as a web page, so the link goes in setUrl with
                    // its own title and text.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    //标题
                    sp.setTitle("我在流量钱庄发红包啦，赶快来抢吧！");
                    //内容
                    sp.setText("恭喜发财，完事如意！ ");
                    //图片
                    sp.setImageUrl("http://server.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");

                    //URL
                    sp.setUrl(url);
                    //让谁分享
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME); // 微信好友
                    wechat.setPlatformActionListener(RedDetailActivity.this);
                    wechat.share(sp);
                } else if (item.get("ItemText").equals("朋友圈")) {
                    //初始化
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // 设置分享类型
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle("我在流量钱庄发红包啦，赶快来抢吧！");
                    sp.setText("恭喜发财，完事如意！");
                    sp.setImageUrl("http://server.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setUrl(url);
                    //让谁分享
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
                    wechatMoments.setPlatformActionListener(RedDetailActivity.this);
                    wechatMoments.share(sp);
                } else if (item.get("ItemText").equals("QQ")) {
                    //初始化
                    Platform.ShareParams sp = new Platform.ShareParams();
                    //设置标题
                    sp.setTitle("我在流量钱庄发红包啦，赶快来抢吧！");
                    //设置文本内容
                    sp.setText("恭喜发财，完事如意！");
                    sp.setImageUrl("http://server.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    //设置链接
                    sp.setTitleUrl(url);

                    // QQ and QZone carry the link through setTitleUrl instead of setUrl.
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(RedDetailActivity.this);
                    qq.share(sp);

                } else if (item.get("ItemText").equals("QQ空间")) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("我在流量钱庄发红包啦，赶快来抢吧！");
                    sp.setText("恭喜发财，完事如意！ ");
                    sp.setImageUrl("http://server.example/Uploads/Public/Uploads/2015-12-17/567276ac52493.jpg");
                    sp.setTitleUrl(url);

                    Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                    qzone.setPlatformActionListener(RedDetailActivity.this);
                    qzone.share(sp);
                } else if (item.get("ItemText").equals("短信")) {
                    // SMS goes through an Android intent with the link in the sms_body extra
                    // rather than through ShareSDK, so no PlatformActionListener callback follows
                    // it.
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    sendIntent.putExtra("sms_body", "亲爱的我送了你一个大大的流量红包，快点打开看看吧! " + url);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    startActivityForResult(sendIntent, 1002);
                }
                // The dialog is dismissed after any item click, including a label that matches no
                // branch.
                shareDialog.dismiss();
            }


        });
    }

    /**
     * Created with the activity on the main thread, so the no-argument Handler binds to the main
     * looper and its toasts are shown there whatever thread the share callbacks run on. Codes 1 to
     * 5 are per-platform success and code 7 carries the error text in obj.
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

    //分享各平台的接口
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
//        指向哪个平台
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // Maps the platform name to its success code for handler: 1 Weibo, 2 WeChat, 3
            // Moments, 4 QQ, 5 QZone; any other name posts nothing.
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
        // The error text travels in obj so handler can append it to the failure toast.
        Message msg = new Message();
        msg.what = 7;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);


    }

    /**
     * A cancelled share posts nothing, so the user sees no message.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SDK started in onCreate, after the base class teardown.
        ShareSDK.stopSDK(mContext);
    }
}
