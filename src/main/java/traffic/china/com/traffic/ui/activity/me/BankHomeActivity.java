/*
 * Shows the user's traffic bank: the current balance, rate, yesterday's gain and total gain. Its
 * two buttons hand clicks to the presenter, which leads to the recharge or withdrawal screen. The
 * balance lives in nowTraffic, which initData sets from the presenter's BankEntity. Add and
 * subtract events then adjust it, and each change re-animates the balance view.
 * navigateToExtraction passes that running balance to BankExtractionActivity, which posts
 * EVENT_CODE_SUB back here after a successful withdrawal.
 */
package traffic.china.com.traffic.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import com.mitano.traffic.library.widgets.RiseNumberTextView;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.BankEntity;
import traffic.china.com.traffic.presenter.BankHomePresenter;
import traffic.china.com.traffic.presenter.impl.BankHomePresenterImpl;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.BankHomeView;

public class BankHomeActivity extends BaseActivity implements BankHomeView,View.OnClickListener {
    /**
     * Event codes for balance changes; the event data must be a Float holding the amount to add or
     * subtract.
     */
    public static final int EVENT_CODE_ADD = 1003;
    public static final int EVENT_CODE_SUB = 1004;
    @InjectView(R.id.bank_btn_recharge)
    View bankBtnRecharge;
    @InjectView(R.id.bank_btn_extraction)
    View bankBtnExtraction;
    @InjectView(R.id.myself_bank_now_traffic)
    RiseNumberTextView myselfBankNowTraffic;
    @InjectView(R.id.myself_bank_now_rate)
    TextView myselfBankNowRate;
    @InjectView(R.id.myself_bank_yesterday_get)
    TextView myselfBankYesterdayGet;
    @InjectView(R.id.myself_bank_all_get)
    TextView myselfBankAllGet;
    BankHomePresenter presenter = null;
    /**
     * Running balance that the animated view mirrors; it is 0 until initData parses the package
     * size.
     */
    private float nowTraffic = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.myself_activity_bank;
    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.myself_bank));
        presenter = new BankHomePresenterImpl(this, this);
        // Listeners are attached only after the presenter exists, so onClick can always call it.
        presenter.initialized();
        bankBtnRecharge.setOnClickListener(this);
        bankBtnExtraction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.bank_btn_recharge:
                presenter.bankRechargeOnClick();
                break;
            case R.id.bank_btn_extraction:
                presenter.extractionOnClick();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EVENT_CODE_ADD) {
            // The Object data is unboxed to float, so data other than a Float throws
            // ClassCastException. For example, a balance of 200 plus an add event of 50 animates
            // to 250.
            nowTraffic += (float) eventCenter.getData();
            myselfBankNowTraffic.withNumber(nowTraffic);
            myselfBankNowTraffic.start();
        } else if (eventCenter.getEventCode() == EVENT_CODE_SUB) {
            // For example, a balance of 250 minus a withdrawal of 120 animates to 130.
            nowTraffic -= (float) eventCenter.getData();
            myselfBankNowTraffic.withNumber(nowTraffic);
            myselfBankNowTraffic.start();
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
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    public String getUserId_2() {
        // Returns null when the application holds no user entity.
        if (getBaseApplication().getUserEntity() == null) return null;
        return getBaseApplication().getUserEntity().getUserid();
    }

    @Override
    public void initData(BankEntity bankEntity) {
        // Each view updates only when its value is non-empty, so a missing value keeps the
        // layout's text; bankEntity itself must be non-null.
        if (!CommonUtils.isEmpty(bankEntity.getFlowbankrate()))
            myselfBankNowRate.setText(String.format(getString(R.string.myself_bank_rate), bankEntity.getFlowbankrate(), "%"));
        if (!CommonUtils.isEmpty(bankEntity.getAddflow()))
            myselfBankYesterdayGet.setText(CommonUtils.convertTraffic(bankEntity.getAddflow()));
        if (!CommonUtils.isEmpty(bankEntity.getAllAddFlow()))
            myselfBankAllGet.setText(CommonUtils.convertTraffic(bankEntity.getAllAddFlow()));
        if (!CommonUtils.isEmpty(bankEntity.getPackagesize())) {
            // Replaces the running balance instead of adding to it; a non-numeric string throws
            // NumberFormatException.
            nowTraffic = Float.parseFloat(bankEntity.getPackagesize());
            myselfBankNowTraffic.withNumber(nowTraffic);
            myselfBankNowTraffic.setTextFormat(getString(R.string.myself_flowbank));
            myselfBankNowTraffic.start();
        }
    }

    @Override
    public void navigateToBankRecharge() {
        readyGo(BankRechargeActivity.class);
    }

    @Override
    public void navigateToExtraction() {
        Bundle extras = new Bundle();
        // Passes the balance with every event adjustment so far; the extraction screen reads it
        // under AVAILABLE.
        extras.putFloat(BankExtractionActivity.AVAILABLE, nowTraffic);
        readyGo(BankExtractionActivity.class, extras);
    }
}
