/*
 * Shows whether a payment succeeded, based on an error code in the launching extras.
 * getBundleExtras fills errCode before initViewsAndEvents reads it. A zero code together with a
 * stored pay type of "0" or "1" starts a background thread, which waits 1.5 seconds, opens
 * RedbagPayComplete and closes this screen. The back icon goes to MainActivity instead of the
 * previous screen.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.me.RedbagPayComplete;
import traffic.china.com.traffic.ui.base.BaseActivity;

public class RechargeCompleteActivity extends BaseActivity implements View.OnClickListener {

    public static final String TEXT = "text";
    public static final String MOBILE = "mobile";
    public static final String MONEY = "money";
    public static final String ERRORCODE = "errCode";
    String text = null;
    String mobile = null;
    String money = null;
    @InjectView(R.id.common_actionbar_back)
    ImageView actionBarBack;
    @InjectView(R.id.payTid)
    TextView payTid;
    /**
     * Bundle.getInt yields 0 when the errCode extra is absent, so a missing code is displayed as
     * success.
     */
    private int errCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.recharge_activity_complete;
    }

    @Override
    protected void initViewsAndEvents() {

        actionBarBack.setVisibility(View.VISIBLE);
        setBarTitle(getString(R.string.recharge_pay_order));
        if (this.errCode == 0) {
            payTid.setText("支付成功！");
        }
        if (this.errCode != 0) {
            payTid.setText("支付失败！");
        }


        // type is whatever an earlier step stored in the "pay" preferences; when nothing was
        // stored it is null, which skips the redirect.
        sp = getSharedPreferences("pay", MODE_PRIVATE);
        String type = sp.getString("type", null);
        if (this.errCode == 0 && ("0".equals(type) || "1".equals(type))) {
            //支付成功时延迟1.5秒后进入红包页面
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Skips the redirect if the user left during the wait, for example through the
                    // back icon, so the next screen is not opened on top of MainActivity.
                    if (isFinishing()) {
                        return;
                    }
                    readyGo(RedbagPayComplete.class);
                    finish();
                }
            }.start();
        }

    }

    /**
     * This View listener is empty; the injector routes taps on the back icon to the no-argument
     * onClick below.
     */
    @Override
    public void onClick(View v) {

    }

    private SharedPreferences sp;

    @Override
    protected void getBundleExtras(Bundle extras) {
        text = extras.getString(TEXT);
        mobile = extras.getString(MOBILE);
        money = extras.getString(MONEY);
        this.errCode = extras.getInt(ERRORCODE);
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
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.common_actionbar_back)
    public void onClick() {
        readyGo(MainActivity.class);
        finish();
    }
}
