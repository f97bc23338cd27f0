/*
 * Robolectric tests that build the app's activities and check four things: the guide's swipe on
 * its last page, the splash route to the tabbed main screen, that every declared activity gets
 * content, and how loading dialogs close. JUnit calls setUp before each test. swipeLeft sends
 * made-up touches straight to a page view. checkLoading runs the timed-dialog sequence against any
 * BaseView. openDialogWindows idles the main looper and then counts the dialogs still attached to
 * a window.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import traffic.china.com.traffic.bean.ActivityEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.ui.activity.GuideActivity;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.activity.SplashActivity;
import traffic.china.com.traffic.ui.activity.home.PurchaseActivity;
import traffic.china.com.traffic.ui.activity.me.RedPacketCreateActivity;
import traffic.china.com.traffic.ui.activity.me.RedbagDtailTwoActivity;
import traffic.china.com.traffic.ui.adapter.ViewPagerAdapter;
import traffic.china.com.traffic.ui.base.BaseFragment;
import traffic.china.com.traffic.utils.SharedPreUtil;
import traffic.china.com.traffic.view.base.BaseView;

/**
 * The start and the screens: the guide ends in Main, a later start goes to Main and its tabs (the
 * first goes to Guide: AccountJobsTest), and every screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test, so each test calls AppRun.startServer before it
        // builds any activity.
        AppRun.startServer();
    }

    private Intent startFromSplash() {
        // setup() takes the splash through create, start and resume before nextStarted reads the
        // Intent it launched.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return AppRun.nextStarted(splash);
    }

    @Test
    public void leftSwipeOnTheLastGuidePageOpensMainForGood() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        int last = pager.getAdapter().getCount() - 1;
        View lastPage = ((ViewPagerAdapter) pager.getAdapter()).getDataViews().get(last);
        // The pager is still on page 0 here, so this swipe on the last page's view must start
        // nothing.
        swipeLeft(lastPage);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Passing false skips the scroll animation, so the current item is the last page at once
        // and the next swipe counts.
        pager.setCurrentItem(last, false);
        swipeLeft(lastPage);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(guide).getComponent().getClassName());
        // The flag is stored as the string "false", the same value
        // laterStartGoesToMainWithItsThreeTabs writes to pick the later-start route.
        assertEquals("false", SharedPreUtil.getInstance().getMapStringByKey(guide, "first_in"));
    }

    private static void swipeLeft(View page) {
        // This is a 200-pixel drag to the left along y=100: down at x=400, move to x=200 and up
        // there, 10 ms apart. The events go to the page view itself, not through the pager.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 100, 0));
    }

    @Test
    public void laterStartGoesToMainWithItsThreeTabs() {
        // Writing the same key the guide writes, before the splash is built, makes this run a
        // later start instead of a first one.
        SharedPreUtil.getInstance().setMapByKey(RuntimeEnvironment.getApplication(), "first_in", "false");
        Activity main = AppRun.open(startFromSplash());
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        assertEquals(main.getString(R.string.home_page), ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.earn_page), ((RadioButton) tabs.getChildAt(1)).getText().toString());
        assertEquals(main.getString(R.string.my_page), ((RadioButton) tabs.getChildAt(2)).getText().toString());
        // Checking the third tab must move the pager to index 2; this ties the radio group to the
        // pager.
        tabs.check(R.id.main_tab_me);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void everyScreenOpensWithTheExtrasItsCallersPass() throws Exception {
        // The logged-in user is set on the application before any screen opens, so screens that
        // read it find an ID, two numbers and a code.
        UserEntity user = new UserEntity();
        user.setUserid("1");
        user.setMobile("13800138000");
        user.setPhone("4000000000");
        user.setCode("TJ0001");
        ((TrafficApplication) RuntimeEnvironment.getApplication()).setUserEntity(user);
        // GET_ACTIVITIES makes the package info list every activity declared in the manifest.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // This keeps an empty or cut-short list from letting the loop pass without opening
        // anything.
        assertTrue(activities.length > 30);
        for (ActivityInfo info : activities) {
            // Every screen gets the same Intent carrying the extras that any caller passes. The
            // purchase package is an ActivityEntity parsed by Gson from a small JSON object.
            Intent intent = new Intent().setClassName(info.packageName, info.name)
                    .putExtra(PayActivity.TRAFFIC_KEY, "100M")
                    .putExtra(PayActivity.PAY_MONEY_KEY, "9.0")
                    .putExtra(PayActivity.ORDERNUM_KEY, "R1")
                    .putExtra(PayActivity.DETAIL_KEY, "100M全国流量")
                    .putExtra(RedPacketCreateActivity.PACKAGE_TYPE, "0")
                    .putExtra(RedbagDtailTwoActivity.ORDER_NO_KEY, "H1")
                    .putExtra(PurchaseActivity.PURCHASE_PACKAGE_KEY, new Gson().fromJson(
                            "{\"range\":\"0\",\"operatortype\":\"0\",\"packagesize\":\"100\",\"packageprice\":\"10\",\"discountprice\":\"9\"}",
                            ActivityEntity.class));
            Activity screen = AppRun.open(intent);
            // The activity's class name is the failure message, so a failing run names the screen
            // whose content view stayed empty.
            assertTrue(info.name, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void aLoadingDialogGoesWhenHiddenReplacedOrItsScreenCloses() throws Exception {
        // The controller is kept, not only the activity, so the login screen can be taken through
        // pause, stop and destroy later.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        checkLoading(login.get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only BaseFragment instances are checked; each is passed as a BaseView, like
        // LoginActivity.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                checkLoading((BaseFragment) f);
            }
        }
        // A timed dialog is left showing, then its screen is destroyed, and no dialog window may
        // stay attached.
        login.get().showLoadingTime2(null);
        login.pause().stop().destroy();
        assertEquals(0, openDialogWindows());
        // The wait and idle let the dialog's timer come due after the screen is gone, inside this
        // test.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A timed dialog, then another before its time is up: the timer closes its own, hideLoading the other. */
    private static void checkLoading(BaseView view) throws InterruptedException {
        view.showLoadingTime2(null);
        view.showLoading(null);
        // Exactly one attached window means the second call replaced the timed dialog instead of
        // stacking another on it.
        assertEquals(1, openDialogWindows());
        // Both steps are needed: the sleep only passes wall-clock time, while queued main-looper
        // work runs only when idle() is called.
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();
        // The later dialog must still be showing, so the timer closed only its own dialog.
        assertTrue(view.isLoading());
        view.hideLoading();
        assertEquals(0, openDialogWindows());
    }

    private static long openDialogWindows() {
        // Idling first runs pending show and dismiss posts, so the count sees their effect.
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs still lists dialogs that were dismissed, so only those whose decor view
        // is still attached count as open.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.getWindow().getDecorView().isAttachedToWindow()).count();
    }
}
