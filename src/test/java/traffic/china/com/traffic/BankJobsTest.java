/*
 * Drives the app's flow-bank screens through Robolectric against the local server that
 * AppRun.startServer brings up before each test. Each scenario reaches the bank home the way a
 * user does, through the main screen's me tab. It clicks the recharge or extraction buttons, then
 * checks or opens the intents those clicks start with AppRun.nextStarted and AppRun.open. Balances
 * are read only through balance(), which first advances the main looper so the animated value has
 * settled. The recharge screen hosts one fragment per recharge kind, each located with
 * AppRun.fragment.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.SplashActivity;
import traffic.china.com.traffic.ui.activity.me.BankExtractionActivity;
import traffic.china.com.traffic.ui.activity.me.BankHomeActivity;
import traffic.china.com.traffic.ui.activity.me.BankRechargeActivity;
import traffic.china.com.traffic.ui.fragment.BankRechargeCashFragment;
import traffic.china.com.traffic.ui.fragment.BankRechargePlatformFragment;
import traffic.china.com.traffic.ui.fragment.BankRechargeTrafficFragment;
import traffic.china.com.traffic.ui.fragment.MainMeFragment;

/**
 * The flow bank: its home with the balance and gains, and the recharges that raise the balance,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @Test
    public void bankRechargePaysOverTlsOnly() {
        // Runs the whole home-and-traffic-recharge scenario again through AppRun.overTlsOnly, so
        // every one of its assertions must also hold in that mode.
        AppRun.overTlsOnly(this::bankHomeShowsGainsAndTrafficRechargeRaisesTheBalance);
    }

    @Test
    public void bankHomeShowsGainsAndTrafficRechargeRaisesTheBalance() {
        AppRun.logIn("13800138000", "123456");
        Activity bank = openBank();
        // The percent sign on the rate label is taken as the sign that the bank data has arrived
        // before any of the other labels are read.
        AppRun.waitFor(() -> text(bank, R.id.myself_bank_now_rate).contains("%"));
        assertEquals("年化收益率：5%", text(bank, R.id.myself_bank_now_rate));
        assertEquals("0.02M", text(bank, R.id.myself_bank_yesterday_get));
        assertEquals("0M", text(bank, R.id.myself_bank_all_get));
        assertEquals("120.00M", balance(bank));

        bank.findViewById(R.id.bank_btn_recharge).performClick();
        Intent next = AppRun.nextStarted(bank);
        assertEquals(BankRechargeActivity.class.getName(), next.getComponent().getClassName());
        Activity recharge = AppRun.open(next);
        View traffic = AppRun.fragment(recharge, BankRechargeTrafficFragment.class);
        ((EditText) traffic.findViewById(R.id.bank_recharge_traffic_get_num)).setText("30");
        // With 30 entered, confirming should lift the 120.00M balance to 150.00M, and the recharge
        // screen finishes itself on success.
        traffic.findViewById(R.id.bank_recharge_traffic_btn).performClick();
        AppRun.waitForToast("充值成功");
        assertEquals(true, recharge.isFinishing());
        // The bank home was not reopened, so this shows that it refreshed its own balance once the
        // recharge screen closed.
        assertEquals("150.00M", balance(bank));

        bank.findViewById(R.id.bank_btn_extraction).performClick();
        next = AppRun.nextStarted(bank);
        assertEquals(BankExtractionActivity.class.getName(), next.getComponent().getClassName());
        // The extraction screen gets the current balance, 150, as a float extra under
        // BankExtractionActivity.AVAILABLE; the 0 default makes this fail if the extra is missing.
        assertEquals(150f, next.getFloatExtra(BankExtractionActivity.AVAILABLE, 0), 0);

        // the server kept it too
        Activity again = openBank();
        AppRun.waitFor(() -> text(again, R.id.myself_bank_now_rate).contains("%"));
        assertEquals("150.00M", balance(again));
    }

    @Test
    public void settingFromTheStartRatesCashRechargeAndThePlatformFee() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the splash screen makes the app fetch its settings, and the test waits until
        // TrafficApplication holds them before the cash recharge and platform fee are checked.
        AppRun.nextStarted(splash);
        TrafficApplication app = (TrafficApplication) RuntimeEnvironment.getApplication();
        AppRun.waitFor(() -> app.getSetting() != null);

        AppRun.logIn("13800138000", "123456");
        Activity bank = openBank();
        AppRun.waitFor(() -> text(bank, R.id.myself_bank_now_rate).contains("%"));
        bank.findViewById(R.id.bank_btn_recharge).performClick();
        Activity recharge = AppRun.open(AppRun.nextStarted(bank));
        View cash = AppRun.fragment(recharge, BankRechargeCashFragment.class);
        ((EditText) cash.findViewById(R.id.bank_recharge_money_get_num)).setText("10");
        // With 10 entered in the cash fragment, the balance goes from 120.00M to 320.00M, a rise
        // of 200M.
        cash.findViewById(R.id.bank_recharge_money_btn).performClick();
        AppRun.waitForToast("充值成功");
        assertEquals("320.00M", balance(bank));

        View platform = AppRun.fragment(recharge, BankRechargePlatformFragment.class);
        ((EditText) platform.findViewById(R.id.bank_recharge_payment_get_num)).setText("100");
        // Typing 100 into the platform fragment updates its fee label at once, with no button
        // click, and the label reads 5.0.
        assertEquals("需支付：5.0元", text(platform, R.id.bank_recharge_payment_fee));
    }

    @Test
    public void bankNeedsALoginAndRechargesNeedAnAmount() {
        // Signed out, the bank home still starts and opens, and it shows the not-logged-in toast.
        openBank();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());

        AppRun.logIn("13800138000", "123456");
        // Built directly rather than from the bank home, since the empty-amount checks need no
        // balance.
        Activity recharge = Robolectric.buildActivity(BankRechargeActivity.class).setup().get();
        View traffic = AppRun.fragment(recharge, BankRechargeTrafficFragment.class);
        // A click with the amount left empty puts the same error text on each fragment's input
        // field.
        traffic.findViewById(R.id.bank_recharge_traffic_btn).performClick();
        assertEquals("输入为空",
                String.valueOf(((EditText) traffic.findViewById(R.id.bank_recharge_traffic_get_num)).getError()));
        View cash = AppRun.fragment(recharge, BankRechargeCashFragment.class);
        cash.findViewById(R.id.bank_recharge_money_btn).performClick();
        assertEquals("输入为空",
                String.valueOf(((EditText) cash.findViewById(R.id.bank_recharge_money_get_num)).getError()));
    }

    // ---- helpers ----

    /** Opens the bank home as a user does: 我的 → 流量银行. */
    private static Activity openBank() {
        // A fresh MainActivity is built on every call, so a later call reads the server's stored
        // state rather than anything an earlier screen held.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_me).performClick();
        AppRun.fragment(main, MainMeFragment.class).findViewById(R.id.main_myself_btn_bank).performClick();
        Intent next = AppRun.nextStarted(main);
        assertEquals(BankHomeActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(next);
    }

    /** The balance once its rising animation has run. */
    private static String balance(Activity bank) {
        // Advances the main looper 1100 ms of virtual time so the balance's rising animation ends
        // before the text is read; reading sooner could catch a value partway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return text(bank, R.id.myself_bank_now_traffic);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity form, for views under a fragment's root view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
