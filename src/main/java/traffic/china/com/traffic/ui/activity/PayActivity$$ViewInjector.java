/*
 * Binds the five payment views of PayActivity to its fields and clears them again. inject looks up
 * each id through the Finder in the given source and casts the view to the field's type. reset
 * sets the same five fields back to null. ButterKnife.inject(this) in PayActivity.onCreate is what
 * reaches inject.
 */
package traffic.china.com.traffic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class PayActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout lacking any of these ids makes the Finder fail, and the
     * quoted field name goes into its message.
     */
    public static void inject(ButterKnife.Finder finder, final traffic.china.com.traffic.ui.activity.PayActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pay_platform_wechat, "field 'payPlatformWechat'");
        target.payPlatformWechat = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.pay_platform_alipay, "field 'payPlatformAlipay'");
        target.payPlatformAlipay = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.pay_confirm, "field 'payConfirm'");
        target.payConfirm = (Button) view;
        view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
        target.orderNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_amount, "field 'orderAmount'");
        target.orderAmount = (TextView) view;
    }

    public static void reset(traffic.china.com.traffic.ui.activity.PayActivity target) {
        target.payPlatformWechat = null;
        target.payPlatformAlipay = null;
        target.payConfirm = null;
        target.orderNumber = null;
        target.orderAmount = null;
    }
}
