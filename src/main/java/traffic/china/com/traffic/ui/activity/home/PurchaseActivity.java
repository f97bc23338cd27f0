/*
 * Shows one discounted data package passed in by the launching intent, collects a phone number and
 * hands the purchase to a presenter. getBundleExtras reads the package before initViewsAndEvents
 * fills the views from it, and a missing package disables the pay button. Tapping pay delegates to
 * the presenter's goPay. checkInput, getMobile and navigateToPay are the PurchaseView methods the
 * presenter can call back. When the pay screen returns RESULT_OK, this screen closes.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.mitano.traffic.library.base.BaseAppCompatActivity;
import com.mitano.traffic.library.eventbus.EventCenter;
import com.mitano.traffic.library.netstatus.NetUtils;
import com.mitano.traffic.library.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.presenter.PurchasePresenter;
import traffic.china.com.traffic.presenter.impl.PurchasePresenterImpl;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.base.BaseActivity;
import traffic.china.com.traffic.view.PurchaseView;

public class PurchaseActivity extends BaseActivity implements PurchaseView,View.OnClickListener {
    /**
     * Key under which the caller stores the serialized ActivityEntity; getBundleExtras reads it
     * back with getSerializable.
     */
    public static final String PURCHASE_PACKAGE_KEY = "purchasePackage";

    @InjectView(R.id.purchase_image)
    ImageView purchaseImage;
    @InjectView(R.id.purchase_name)
    TextView purchaseName;
    @InjectView(R.id.purchase_price)
    TextView purchasePrice;
    @InjectView(R.id.purchase_discount_price)
    TextView purchaseDiscountPrice;
    @InjectView(R.id.purchase_mobile)
    EditText purchaseMobile;
    @InjectView(R.id.purchase_orange)
    TextView purchaseOrange;
    @InjectView(R.id.purchase_total_fee)
    TextView purchaseTotalFee;
    @InjectView(R.id.purchase_topay)
    Button purchaseTopay;

    /**
     * Null until getBundleExtras runs, and it stays null if the extra was absent; both
     * initViewsAndEvents and navigateToPay read it.
     */
    private ActivityEntity active = null;
    private PurchasePresenter presenter = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        active = (ActivityEntity) extras.getSerializable(PURCHASE_PACKAGE_KEY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_activity_purchase;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setBarBackVisibility(true);
        setBarTitle(getString(R.string.discount_grab));
        // The activity is passed twice: once as the context and once as the PurchaseView the
        // presenter reports to.
        presenter = new PurchasePresenterImpl(this,this);

        purchaseTopay.setOnClickListener(this);
        purchaseMobile.addTextChangedListener(new EditChangedListener());

        // With no package there is nothing to price, so an error is shown and the pay button is
        // disabled, which stops a click from reaching goPay.
        if (active == null) {
            showError("系统异常");
            purchaseTopay.setEnabled(false);
        } else {
            ImageLoader.getInstance().displayImage(active.getImagepath(), purchaseImage);
            // A range code of "0" picks the nationwide label; any other value picks the
            // in-province label.
            String range = active.getRange().equals("0") ? "全国" : "省内";
            // Operator code "0" picks the first label, "1" the second, and every other value the
            // third.
            String operator = active.getOperatortype().equals("0") ? "移动" : active.getOperatortype().equals("1") ? "联通" : "电信";
            purchaseName.setText(String.format(mContext.getString(R.string.package_name), range, operator, active.getPackagesize()));
            purchasePrice.setText(String.format(mContext.getString(R.string.old_price), active.getPackageprice()));
            // setFlags replaces all paint flags with strike-through, which clears anti-aliasing,
            // so the next line turns anti-aliasing back on.
            purchasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            purchasePrice.getPaint().setAntiAlias(true);
            purchaseDiscountPrice.setText(String.format(mContext.getString(R.string.now_price), active.getDiscountprice()));

            // The total is the discounted price of the single package, with no quantity applied.
            purchaseTotalFee.setText(active.getDiscountprice());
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
        switch (v.getId()){
            case R.id.purchase_topay:
                presenter.goPay();
                break;
        }
    }

    @Override
    public String getMobile() {
        return purchaseMobile.getText().toString();
    }

    /**
     * Checks run in order and stop at the first failure, so at most one error shows: first empty
     * input, then mobile format. The result is true only when both pass.
     */
    @Override
    public boolean checkInput() {
        boolean result = false;
        if (CommonUtils.isEmpty(purchaseMobile.getText().toString())) {
            purchaseMobile.setError("输入为空");
        } else if (!CommonUtils.isMobile(purchaseMobile.getText().toString())) {
            purchaseMobile.setError("号码有误");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void navigateToPay() {
        Bundle extras = new Bundle();
        extras.putString("trafficNum",active.getPackagesize());
        extras.putString("payMoney", active.getDiscountprice());
        // Request code 0 is what onActivityResult matches to recognise the pay screen's reply.
        readyGoForResult(PayActivity.class,0,extras);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay screen closes this one; a cancel or any other code
        // leaves the form open for another try.
        if(requestCode==0&&resultCode==RESULT_OK){
            finish();//PayActivity 已打开 RechargeCompleteActivity
        }
    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String moblie = s.toString();
            // Below 11 characters nothing happens. At exactly 11 characters an invalid number gets
            // an error, and above 11 the last character is removed.
            if (moblie.length() >= 11) {
                if (moblie.length() == 11 && !CommonUtils.isMobile(moblie)) {
                    purchaseMobile.setError("输入号码有误");
                } else if (moblie.length() > 11) {
                    // Editing s here, and the setText after it, re-run this watcher. A paste of 13
                    // characters is therefore trimmed one trailing character per pass until 11
                    // remain, and those 11 are then validated. The cursor is moved to the end
                    // because setText resets it.
                    s.delete(moblie.length() - 1, moblie.length());
                    purchaseMobile.setText(s);
                    purchaseMobile.setSelection(s.length());
                }
            }
        }
    }

}
