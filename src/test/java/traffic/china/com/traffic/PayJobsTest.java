/*
 * Drives the payment screens under Robolectric: the pay screen, reached either from a real online
 * order or built with extras; the completion screen it forwards to; the red packet screens after
 * that; and the broadcast receivers. Each test calls AppRun.startServer first and clears PayTask's
 * paid flag afterwards, and Alipay outcomes are chosen per test through PayTask.setResultStatus
 * and setPaid. Much of the work finishes after a click returns, so results are awaited with
 * AppRun.waitFor rather than read at once. Dialogs are taken as the newest one ShadowDialog
 * recorded.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;

import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeCompleteActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeOnlineActivity;
import traffic.china.com.traffic.ui.activity.me.RedDetailActivity;
import traffic.china.com.traffic.ui.activity.me.RedbagPayComplete;
import traffic.china.com.traffic.ui.receive.MyReceiver;

/** Payment: the pay screen (J-27), the completion screen (J-28) and the two receivers (J-4, J-5). */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // The paid flag is set through a static call, so it outlives the test; cleared here, the
        // next pay-screen test starts from an unpaid Alipay and gets the failure it expects.
        PayTask.setPaid(false);
    }

    // ---- J-27 pay screen ----

    @Test
    public void anOnlineRechargeOrderIsPaidWithAlipayUnpaidThenPaid() {
        // orderOnline logs in and places a 100M order, so this pay screen gets its extras from the
        // ordering screen itself rather than from openPay.
        PayActivity pay = (PayActivity) AppRun.open(orderOnline());
        // The number shown must equal the one the app saved under key order in the pay
        // preferences.
        String order = app().getSharedPreferences("pay", 0).getString("order", null);
        assertEquals(order, text(pay, R.id.order_number));
        assertEquals("20.70", text(pay, R.id.order_amount));
        // Alipay is preselected when the screen opens, so the confirm clicks below go to PayTask.
        assertTrue(check(pay, R.id.pay_platform_alipay).isChecked());
        assertFalse(check(pay, R.id.pay_platform_wechat).isChecked());

        // unpaid, then "8000" (the result is still being confirmed): both are failures
        for (String answer : new String[]{"6001", "8000"}) {
            // The status is set before the click so the next Alipay call answers with it; neither
            // answer may lead on to the completion screen.
            PayTask.setResultStatus(answer);
            MaterialDialog failed = dialogAfterClick(pay.findViewById(R.id.pay_confirm));
            assertEquals("支付宝支付失败", failed.getTitleView().getText().toString());
            assertEquals("主动取消支付", failed.getContentView().getText().toString());
            // The handler is read before dismiss, while the dialog's window is still attached.
            Handler shownOn = failed.getWindow().getDecorView().getHandler();
            failed.dismiss();
            // shown from the main thread, leaving no thread of its own behind
            assertTrue(shownOn != null && shownOn.getLooper() == Looper.getMainLooper());
            // The screen stays open and starts nothing, so the next pass of the loop can click
            // confirm again.
            assertFalse(pay.isFinishing());
            assertNull(shadowOf(pay).getNextStartedActivity());
        }

        // With setPaid(true) the same click succeeds: the screen starts the completion screen and
        // then finishes, which may happen later, hence the wait.
        PayTask.setPaid(true);
        pay.findViewById(R.id.pay_confirm).performClick();
        Intent complete = AppRun.nextStarted(pay);
        assertEquals(RechargeCompleteActivity.class.getName(), complete.getComponent().getClassName());
        AppRun.waitFor(pay::isFinishing);
        // The started intent carries no error code, so the completion screen shows the success
        // text.
        assertEquals("支付成功！", text(AppRun.open(complete), R.id.payTid));
    }

    @Test
    public void exactlyOnePlatformIsChosenAndBackAsksBeforeGivingUpTheOrder() {
        // Built straight from extras, so no login or server order is involved.
        PayActivity pay = openPay("R20160002", "9.7", "70M", "移动70M流量包");
        CheckBox wechat = check(pay, R.id.pay_platform_wechat);
        CheckBox alipay = check(pay, R.id.pay_platform_alipay);
        wechat.performClick();
        assertTrue(wechat.isChecked());
        assertFalse(alipay.isChecked());
        // A second tap on the checked box leaves it checked: the boxes behave as a radio pair and
        // are never both off.
        wechat.performClick();
        assertTrue(wechat.isChecked());
        assertFalse(alipay.isChecked());

        MaterialDialog quit = dialogAfterClick(pay.findViewById(R.id.common_actionbar_back));
        assertEquals("退出", quit.getTitleView().getText().toString());
        assertEquals("订单未支付，确定要取消支付吗？", quit.getContentView().getText().toString());
        // Negative keeps both the order and the screen; the positive button below is what finishes
        // the screen.
        quit.getActionButton(DialogAction.NEGATIVE).performClick();
        AppRun.waitFor(() -> !quit.isShowing());
        assertFalse(pay.isFinishing());

        MaterialDialog again = dialogAfterClick(pay.findViewById(R.id.common_actionbar_back));
        again.getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.waitFor(pay::isFinishing);
    }

    @Test
    public void wechatCannotPayHereAndBackWaitsWhileItLoads() {
        PayActivity pay = openPay("R20160003", "4.85", "30M", "移动30M流量包");
        check(pay, R.id.pay_platform_wechat).performClick();
        pay.findViewById(R.id.pay_confirm).performClick();
        // Paying with WeChat puts the screen in its loading state behind a dialog.
        assertTrue(pay.isLoading());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Back while loading must neither replace the loading dialog with the quit question nor
        // finish the screen.
        pay.findViewById(R.id.common_actionbar_back).performClick();
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // the request went to the WeChat API, which finds no WeChat app to pay with
        AppRun.waitFor(() -> wechatLogged("sendReq"));
    }

    @Test
    public void closingThePayScreenEndsItsTimerThread() {
        // Threads alive before the screen is built are excluded, so only a pool thread that the
        // screen itself starts counts as its timer.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Predicate<Thread> timer = t -> !before.contains(t) && t.getName().startsWith("pool-");
        Intent intent = new Intent(app(), PayActivity.class).putExtra(PayActivity.ORDERNUM_KEY, "R20160004");
        // setup runs create, start and resume; the timer thread must already exist once it
        // returns.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(timer));
        pay.pause().stop().destroy();
        // Destroy has to end the pool thread; the wait fails if the thread keeps running.
        AppRun.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(timer));
    }

    // ---- J-28 completion screen ----

    @Test
    public void completionShowsTheResultItWasGivenAndItsBackArrowGoesHome() {
        // A null intent gives no error code, which the screen shows as success.
        Activity paid = build(RechargeCompleteActivity.class, null);
        assertEquals("支付成功！", text(paid, R.id.payTid));
        paid.findViewById(R.id.common_actionbar_back).performClick();
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(paid).getComponent().getClassName());
        assertTrue(paid.isFinishing());

        // An error code of -2 gives the failure text instead.
        Intent cancelled = new Intent().putExtra(RechargeCompleteActivity.ERRORCODE, -2);
        assertEquals("支付失败！", text(build(RechargeCompleteActivity.class, cancelled), R.id.payTid));
    }

    @Test
    public void completionAfterARedPacketGoesOnToTheRedPacketScreen() {
        // Type 0 in the pay preferences marks the payment as a red packet's, so a successful
        // completion forwards to RedbagPayComplete and finishes at once.
        app().getSharedPreferences("pay", 0).edit().putString("type", "0").commit();
        Activity complete = build(RechargeCompleteActivity.class, null);
        assertEquals(RedbagPayComplete.class.getName(), AppRun.nextStarted(complete).getComponent().getClassName());
        assertTrue(complete.isFinishing());
        Activity redbag = AppRun.open(new Intent(app(), RedbagPayComplete.class));
        redbag.findViewById(R.id.redbag_pay_complete_btn).performClick();
        assertEquals(RedDetailActivity.class.getName(), AppRun.nextStarted(redbag).getComponent().getClassName());
        assertTrue(redbag.isFinishing());
    }

    @Test
    public void aFailedRedPacketPaymentGoesNoFurther() throws Exception {
        app().getSharedPreferences("pay", 0).edit().putString("type", "0").commit();
        Activity failed = build(RechargeCompleteActivity.class, new Intent().putExtra(RechargeCompleteActivity.ERRORCODE, -2));
        // Two seconds give any forward to the red packet screen time to be started before checking
        // that none was.
        Thread.sleep(2000);
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    // ---- J-4, J-5 receivers ----

    @Test
    public void receiversOpenTheCompletionScreenAndRegisterWithWechat() {
        // An explicit broadcast to MyReceiver makes it start the completion screen from the
        // application context, which requires FLAG_ACTIVITY_NEW_TASK.
        app().sendBroadcast(new Intent(app(), MyReceiver.class));
        AppRun.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent complete = shadowOf(app()).getNextStartedActivity();
        assertEquals(RechargeCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertTrue((complete.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A receiver must be registered for the WeChat refresh action; on receipt it registers the
        // app with the WeChat SDK, which the SDK logs.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(app()).hasReceiverForIntent(refresh));
        // Logs are cleared so that an earlier register message cannot satisfy the wait.
        ShadowLog.clear();
        app().sendBroadcast(refresh);
        AppRun.waitFor(() -> wechatLogged("register app"));
    }

    // ---- helpers ----

    /** Logs in and orders 100M for the own number on the online recharge screen; returns the pay screen's intent. */
    private static Intent orderOnline() {
        AppRun.logIn("13800138000", "123456");
        Activity online = build(RechargeOnlineActivity.class, null);
        ((EditText) online.findViewById(R.id.recharge_online_phonenumber)).setText("13800138000");
        GridView sizes = online.findViewById(R.id.grid_view);
        // The package grid is filled from the server, so the test waits until the third cell reads
        // 100M.
        AppRun.waitFor(() -> sizes.getChildCount() > 2 && "100M".equals(
                ((TextView) sizes.getChildAt(2).findViewById(R.id.bag_size)).getText().toString()));
        // Position 2 is the 100M cell checked above.
        sizes.performItemClick(sizes.getChildAt(2), 2, 0);
        online.findViewById(R.id.buy_first).performClick();
        Intent pay = AppRun.nextStarted(online);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    /** Opens the pay screen with the extras the ordering screens pass. */
    private static PayActivity openPay(String orderNum, String money, String trafficNum, String detail) {
        Intent intent = new Intent()
                .putExtra(PayActivity.TRAFFIC_KEY, trafficNum)
                .putExtra(PayActivity.PAY_MONEY_KEY, money)
                .putExtra(PayActivity.ORDERNUM_KEY, orderNum)
                .putExtra(PayActivity.DETAIL_KEY, detail);
        return (PayActivity) build(PayActivity.class, intent);
    }

    private static Activity build(Class<? extends Activity> type, Intent intent) {
        // setClass makes the intent explicit for the given type whether or not one was passed, and
        // keeps any extras it already has.
        Intent named = (intent == null ? new Intent() : intent).setClass(app(), type);
        return Robolectric.buildActivity(type, named).setup().get();
    }

    /** Taps the view and waits for the dialog it shows (the pay screen shows some from other threads). */
    private static MaterialDialog dialogAfterClick(View view) {
        // The current newest dialog is remembered so that an older dialog cannot pass for the one
        // this click shows.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean wechatLogged(String text) {
        // Only messages whose tag starts with MicroMsg.SDK count; entries with a null message are
        // skipped.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.tag.startsWith("MicroMsg.SDK")
                && log.msg != null && log.msg.contains(text));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CheckBox check(Activity activity, int id) {
        // The generic findViewById takes CheckBox from the return type, so an id naming another
        // kind of view fails here with ClassCastException.
        return activity.findViewById(id);
    }
}
