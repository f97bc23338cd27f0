/*
 * Shows an order for payment, lets the user pick WeChat or Alipay, and hands the payment to a
 * PayPresenterImpl. The order number, amount, subject and detail arrive as intent extras, and the
 * presenter reads them back through the PayView getters. The presenter drives the rest: doPay on
 * the confirm button, starTimer to begin a fifteen-minute countdown that posts an event every
 * second, and paySuccess or payFailed to end the flow. The change listener on the two check boxes
 * keeps at most one checked and re-checks a box the user tries to clear.
 */
package traffic.china.com.traffic.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.presenter.PayPresenter;
import traffic.china.com.traffic.presenter.impl.PayPresenterImpl;
import traffic.china.com.traffic.ui.activity.home.RechargeCompleteActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.PayView;

/**
 * Pay
 */
public class PayActivity extends BaseActivity implements PayView, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Code of the event that EffectiveTask posts on the default EventBus once per tick.
     */
    private final int EVENT_CODE = 1007;

    @InjectView(R.id.pay_platform_wechat)
    CheckBox payPlatformWechat;

    @InjectView(R.id.pay_platform_alipay)
    CheckBox payPlatformAlipay;

    @InjectView(R.id.pay_confirm)
    Button payConfirm;

    @InjectView(R
            .id.order_number)
    TextView orderNumber;

    @InjectView(R.id.order_amount)
    TextView orderAmount;

    /**
     * Filled from the intent extras in getBundleExtras; each stays null when its key is missing.
     */
    private String orderNum = null;

    private String trafficNum = null;
    //支付金额
    private String payMoney = null;
    //流量包等
    private String detail = null;

    /**
     * Pay type codes shared with the presenter. getPayType only ever returns PAY_TYPE_WX or
     * PAY_TYPE_ALIPAY, and payFailed compares its argument against PAY_TYPE_ALIPAY.
     */
    public static final int PAY_TYPE_BALANCE = 0;

    public static final int PAY_TYPE_WX = 1;

    public static final int PAY_TYPE_ALIPAY = 2;

    /**
     * Remaining validity in seconds: 60 * 15 = 900, that is fifteen minutes. starTimer resets it
     * and EffectiveTask counts it down.
     */
    private int effectiveTime = 60 * 15;

    private DecimalFormat df = new DecimalFormat("##0.0");


    public static final String TRAFFIC_KEY = "trafficNum";

    public static final String PAY_MONEY_KEY = "payMoney";

    public static final String ORDERNUM_KEY = "orderNum";

    public static final String DETAIL_KEY = "detail";

    public static final String CODE = "code";

    /**
     * Executor running the countdown. It is replaced on each starTimer call and shut down in
     * onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService = null;

    private PayPresenter payPresenter = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected void getBundleExtras(Bundle extras) {
        trafficNum = extras.getString(TRAFFIC_KEY);
        payMoney = extras.getString(PAY_MONEY_KEY);
        orderNum = extras.getString(ORDERNUM_KEY);
        detail = extras.getString(DETAIL_KEY);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Concatenating with an empty string shows the text null, rather than throwing, when an
        // extra was absent.
        orderAmount.setText("" + payMoney);
        orderNumber.setText("" + orderNum);

        setBarBackVisibility(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setBarTitle(getString(R.string.recharge_pay_order));

        payConfirm.setOnClickListener(this);
        payPlatformWechat.setOnCheckedChangeListener(this);
        payPlatformAlipay.setOnCheckedChangeListener(this);

        // Runs after the listeners are set, so onCheckedChanged also unchecks the WeChat box,
        // leaving Alipay as the default.
        payPlatformAlipay.setChecked(true);

        payPresenter = new PayPresenterImpl(this, this);

        payPresenter.initialized();

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Restarts the countdown. effectiveTime goes back to 900 and any earlier executor is shut
     * down, so only one task ticks. With an initial delay of 0 the first tick runs at once, so the
     * value drops to 899 almost immediately and then by one each second.
     */
    @Override
    public void starTimer() {
        effectiveTime = 60 * 15;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new EffectiveTask(), 0, 1, TimeUnit.SECONDS);
    }

    private class EffectiveTask implements Runnable {

        @Override
        public void run() {
            // Runs on the executor's own thread, not the UI thread; it touches no views and only
            // posts an event for subscribers on the bus.
            effectiveTime--;
            EventBus.getDefault().post(new EventCenter<String>(EVENT_CODE));
        }
    }

    @Override
    public int getPayType() {

        return payPlatformWechat.isChecked() ? PAY_TYPE_WX : PAY_TYPE_ALIPAY;
    }

    @Override
    public String getSubject() {
        Log.e("trafficNum",trafficNum);
        return trafficNum;
    }

    @Override
    public String getorderNum() {

        Log.e("orderNum",orderNum);
        return orderNum;
    }
    @Override
    public String getDetail() {
        Log.e("detail",detail);
        return detail;
    }

    @Override
    public String getPayMoney() {
        Log.e("payMoney", payMoney);

        return payMoney;
    }

    @Override
    public void paySuccess(int payType) {
        // The OK result is set before the activity finishes, so a caller that started it for a
        // result sees success.
        setResult(Activity.RESULT_OK);

        readyGoThenKill(RechargeCompleteActivity.class);
        finish();
    }

    @Override
    public void payFailed(int payType,String msg) {

        // Only an Alipay failure gets a response here; other pay types are ignored. The dialog is
        // built inside runOnUiThread, so it works whichever thread reports the failure.
        if(payType==PAY_TYPE_ALIPAY){
            setBarBackVisibility(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new MaterialDialog.Builder(mContext).title("支付宝支付失败").content("主动取消支付").positiveText(R.string.ok).
                            show();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pay_confirm:
                payPresenter.doPay();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Behaves like a radio group. Checking WeChat unchecks Alipay, and that clear re-enters
        // this method with checked false. The method then finds WeChat still checked and stops.
        // Clearing the only checked box leaves both unchecked, so the same box is checked again.
        if (checked) {
            if (payPlatformWechat.getId() != compoundButton.getId())
                payPlatformWechat.setChecked(false);
            if (payPlatformAlipay.getId() != compoundButton.getId())
                payPlatformAlipay.setChecked(false);
        } else {
            if (!payPlatformWechat.isChecked()
                    && !payPlatformAlipay.isChecked()) {
                compoundButton.setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog appears only when isLoading() returns false. While loading, back does
        // nothing, since the default back handling is never called.
        if (!isLoading()) {
            new AlertDialogWrapper.Builder(this).setTitle("退出").setMessage("订单未支付，确定要取消支付吗？").setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the task does not keep posting events after the activity is gone.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

}
