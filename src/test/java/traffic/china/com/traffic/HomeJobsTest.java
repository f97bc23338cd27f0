/*
 * Drives the app's home tab through Robolectric against the local server: the banner carousel, the
 * entry buttons, the invite share dialog, the lottery wheel and the path from actives to purchase.
 * Screens are reached by clicking as a user would, and the activities each click starts are
 * checked or opened through AppRun.nextStarted and AppRun.open. Signed-out clicks are expected to
 * start the login screen, and the same clicks after AppRun.logIn to start their own screens.
 * Private state with no public getter, the wheel's angle and the refresh layout's listener, is
 * read by reflection. Timers are advanced with the main looper's idleFor.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.activity.home.ActivesActivity;
import traffic.china.com.traffic.ui.activity.home.AreaSpecialPriceActivity;
import traffic.china.com.traffic.ui.activity.home.CircleActivity;
import traffic.china.com.traffic.ui.activity.home.NoviceExclusiveActivity;
import traffic.china.com.traffic.ui.activity.home.PurchaseActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeCardActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeOnlineActivity;
import traffic.china.com.traffic.ui.activity.home.SendRedbagActivity;
import traffic.china.com.traffic.ui.activity.me.ContactUsActivity;
import traffic.china.com.traffic.ui.activity.me.GetRedActivity;
import traffic.china.com.traffic.ui.fragment.MainHomeFragment;
import traffic.china.com.traffic.utils.Circleview;

/**
 * The home tab's jobs (J-15 to J-18, J-26, J-49): banners, entry buttons, invite share, lottery,
 * actives and purchase, driven from the screens against the server stand-in. The recharge screens
 * are in HomeRechargeJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    // ---- the jobs ----

    @Test
    public void bannersAreCachedThenRefreshedTurnAndOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the shared preferences with one cached banner under splash_banner, so the first
        // load has something to show when the server cannot be reached.
        app.getSharedPreferences("traffic_shared", Context.MODE_PRIVATE).edit()
                .putString("splash_banner", "[{\"path\":\"http://backend.example/Uploads/banner/old.png\"}]").commit();
        // the first load finds no server: the cached banner stays
        String port = System.getProperty("https.proxyPort");
        // Pointing the HTTPS proxy at port 9 makes the first banner request fail with the
        // network-error toast; the old value is kept in port and put back before the refresh.
        System.setProperty("https.proxyPort", "9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = AppRun.fragment(main, MainHomeFragment.class);
        ViewPager pager = (ViewPager) ((ConvenientBanner) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        AppRun.waitForToast("网络异常");
        // The failed load leaves the single cached banner as the pager's only page.
        assertEquals(1, pager.getAdapter().getCount());

        // pulled to refresh, it shows the stand-in's banners and keeps them
        System.setProperty("https.proxyPort", port);
        SwipeRefreshLayout swipe = home.findViewById(R.id.activity_main_swipe_layout);
        // Setting refreshing first mirrors a user's pull, so the wait for it to go false below
        // means the app finished the refresh and cleared the spinner.
        swipe.setRefreshing(true);
        // The layout offers no public getter for its listener, so refreshListener reads it by
        // reflection and calls it as a pull would.
        refreshListener(swipe).onRefresh();
        AppRun.waitFor(() -> !swipe.isRefreshing());
        // The server returns three banners, and the fresh list is written back to the cache, which
        // now names lottery.png.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(app.getSharedPreferences("traffic_shared", Context.MODE_PRIVATE).getString("splash_banner", "")
                .contains("lottery.png"));

        // it turns every 3 s while the tab shows, and stops while another tab shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The carousel turns every 3 s, so 3000 ms moves it from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).check(R.id.main_tab_earn);
        // While the earn tab shows, 6000 ms pass with no turn; back on home, another 3000 ms
        // reaches page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, pager.getCurrentItem());
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).check(R.id.main_tab_home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, pager.getCurrentItem());

        // logged out, 联系我们 asks the server for the hotline
        page(pager, 1).performClick();
        Intent contact = AppRun.nextStarted(main);
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        View phone = AppRun.open(contact).findViewById(R.id.contact_us_phone);
        AppRun.waitFor(() -> ((TextView) phone).getText().toString().equals("官方热线：4000000000"));
        page(pager, 0).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        page(pager, 2).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());

        AppRun.logIn("13800138000", "123456");
        // Signed in, pages 0 and 2 start their own screens instead of the login.
        page(pager, 0).performClick();
        assertEquals(NoviceExclusiveActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        page(pager, 2).performClick();
        assertEquals(CircleActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreensOrLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = AppRun.fragment(main, MainHomeFragment.class);
        // All seven buttons start the login screen while signed out.
        int[] buttons = {R.id.recharge_btn_online, R.id.recharge_btn_card, R.id.send_red_btn, R.id.get_redbag_btn,
                R.id.huodong1, R.id.huodong2, R.id.huodong3};
        for (int id : buttons) {
            home.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        }
        AppRun.logIn("13800138000", "123456");
        Class<?>[] screens = {RechargeOnlineActivity.class, RechargeCardActivity.class, SendRedbagActivity.class,
                GetRedActivity.class, AreaSpecialPriceActivity.class, null, ActivesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            home.findViewById(buttons[i]).performClick();
            Intent next = AppRun.nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void inviteShareOpensTheDialogAndSharesThroughTheStandInOrSms() {
        AppRun.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.fragment(main, MainHomeFragment.class).findViewById(R.id.huodong2).performClick();
        // The share dialog shows after the click's work completes, so the test waits until it
        // exists and is showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView platforms = dialog.findViewById(R.id.share_gridView);
        // Six platforms are offered, and positions 0 and 5 are tried below.
        assertEquals(6, platforms.getAdapter().getCount());

        // Position 0 goes through a share service the test host does not provide, so the dialog
        // closes and a failure toast appears.
        platforms.performItemClick(null, 0, 0);
        AppRun.waitForToast("分享失败啊：本机没有接入分享服务，未分享");
        assertFalse(dialog.isShowing());

        AppRun.fragment(main, MainHomeFragment.class).findViewById(R.id.huodong2).performClick();
        // Clicking again builds a new dialog instance, so the test waits for a reference different
        // from the first one.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        GridView again = ShadowDialog.getLatestDialog().findViewById(R.id.share_gridView);
        // Position 5 is SMS: an ACTION_VIEW intent whose body carries the invite link for the demo
        // user's code.
        again.performItemClick(null, 5, 5);
        Intent sms = AppRun.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("免费领取5M流量！我已经领啦，你也快来http://share.flowapp.example/app/index/invite?code=TJ0001",
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void lotteryWheelSpinsStopsAndShowsItsResult() throws Exception {
        AppRun.logIn("13800138000", "123456");
        CircleActivity screen = Robolectric.buildActivity(CircleActivity.class).setup().get();
        Circleview wheel = (Circleview) ((ViewGroup) screen.findViewById(R.id.Lottery)).getChildAt(0);
        // angle is private in Circleview, so it is read by reflection.
        Field angle = Circleview.class.getDeclaredField("angle");
        angle.setAccessible(true);
        // Recorded so the result dialog can be told apart from any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.begin_btn).performClick();
        // the host runs the wheel's animation to its end at once: it has turned several times and
        // stopped on a "谢谢参与" sector (the even ones)
        AppRun.waitFor(() -> {
            try {
                return angle.getFloat(wheel) > 360;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(wheel.isStopRoter());
        // Maps the final angle to one of eight 45-degree sectors. For example, an angle of 1170
        // leaves 90 after % 360, and (360 - 90) / 45 is 6, so sector 6, which is even. An angle of
        // 0 gives 8, which % 8 folds to 0.
        int sector = Math.round((360 - angle.getFloat(wheel) % 360) / 45) % 8;
        assertEquals(0, sector % 2);
        // Five seconds of looper time let the delayed result dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本次未中奖，再接再厉！"));
    }

    @Test
    public void lotteryWheelStopsOnThePrizeTheServerGivesAndLeavesNoThreadBehind() throws Exception {
        // the stand-in gives 10M on every tenth draw: nine other users draw first
        for (int i = 1; i <= 9; i++) {
            // Each call registers a fresh user and draws for it straight on the server, so the
            // demo user's draw is the tenth.
            AppRun.serverCall("http://api.traffic.example/app/task/LuckDraw?userid=" + StubServer.addUser("1390000000" + i, "123456"));
        }
        AppRun.logIn("13800138000", "123456");
        CircleActivity screen = Robolectric.buildActivity(CircleActivity.class).setup().get();
        screen.findViewById(R.id.begin_btn).performClick();
        AppRun.waitFor(() -> wheelAngle(screen) > 360);
        // The tenth draw's 10M prize lands on sector 7, computed as in the previous test.
        assertEquals(7, Math.round((360 - wheelAngle(screen) % 360) / 45) % 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抽中10M流量"));
        // No live thread may still be running code of CircleActivity or its inner classes, whose
        // names all start with its name.
        assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(trace -> Arrays.stream(trace)
                .anyMatch(frame -> frame.getClassName().startsWith(CircleActivity.class.getName()))));
    }

    @Test
    public void lotterySpinsLoggedOutAndLeavingBeforeItStopsShowsNoDialog() throws Exception {
        // Not signed in, the wheel still spins.
        ActivityController<CircleActivity> lottery = Robolectric.buildActivity(CircleActivity.class).setup();
        Dialog before = ShadowDialog.getLatestDialog();
        lottery.get().findViewById(R.id.begin_btn).performClick();
        AppRun.waitFor(() -> wheelAngle(lottery.get()) > 360);
        // The activity is torn down while the wheel is still turning.
        lottery.pause().stop().destroy();
        // The real-time sleep gives any background thread of the wheel time to finish, and looper
        // time then runs any work it posted; the latest dialog must be unchanged, so none was
        // shown after leaving.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void activesListOpensPurchaseWhichOpensPay() {
        AppRun.logIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.fragment(main, MainHomeFragment.class).findViewById(R.id.huodong3).performClick();
        Activity actives = AppRun.open(AppRun.nextStarted(main));
        GridView grid = actives.findViewById(R.id.discount_gridView);
        // The list loads from the server, and both the adapter's four items and a laid-out child
        // are needed before the first child is read and clicked.
        AppRun.waitFor(() -> grid.getAdapter().getCount() == 4 && grid.getChildCount() > 0);
        assertTrue(AppRun.texts(grid.getChildAt(0)).contains("全国移动1024流量包"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = AppRun.nextStarted(actives);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());

        Activity purchase = AppRun.open(next);
        assertEquals("全国移动1024流量包", text(purchase, R.id.purchase_name));
        // The 1024 package costs 43, which is passed on to the pay screen below.
        assertEquals("43", text(purchase, R.id.purchase_total_fee));
        EditText mobile = purchase.findViewById(R.id.purchase_mobile);
        purchase.findViewById(R.id.purchase_topay).performClick();
        // An empty input is refused first, then an eleven-digit number that the screen rejects.
        assertEquals("输入为空", mobile.getError().toString());
        mobile.setText("12345678901");
        purchase.findViewById(R.id.purchase_topay).performClick();
        assertEquals("号码有误", mobile.getError().toString());
        mobile.setText("13800138000");
        purchase.findViewById(R.id.purchase_topay).performClick();
        Intent pay = AppRun.nextStarted(purchase);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("43", pay.getStringExtra("payMoney"));
        assertEquals("1024", pay.getStringExtra("trafficNum"));
        // the pay screen opens the completion screen itself; its result only closes this one
        shadowOf(purchase).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(purchase.isFinishing());
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    // ---- helpers ----

    private static float wheelAngle(CircleActivity screen) {
        try {
            // Reads the wheel's private angle afresh on each call, and wraps a reflective failure
            // in an AssertionError so lambdas that throw no checked exceptions can use it.
            Field angle = Circleview.class.getDeclaredField("angle");
            angle.setAccessible(true);
            return angle.getFloat(((ViewGroup) screen.findViewById(R.id.Lottery)).getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // mListener is the field in which SwipeRefreshLayout keeps the listener that a pull would
        // call.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }

    /** The banner's page at this position, as the banner builds it. */
    private static View page(ViewPager pager, int position) {
        // Instantiates the page into a throwaway FrameLayout, so the click reaches a view built
        // the same way as a shown page without touching the pager's own children.
        return (View) pager.getAdapter().instantiateItem(new FrameLayout(pager.getContext()), position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
