/*
 * Walks the red packet flows under Robolectric against the stub server. The user picks packages
 * and counts on the create screen and sends them on to the pay screen; StubServer then pays the
 * order and records grabs, and the test reads the sent list and each packet's grabs. packages
 * loads and expands the create screen's package list and child finds a row by group and child.
 * Counts change only through tap, which sends real touches. assertTotals compares the screen's
 * totals with prices read off the rows, so no test hardcodes a price.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.activity.home.SendRedbagActivity;
import traffic.china.com.traffic.ui.activity.me.CompanySendRedFirstActivity;
import traffic.china.com.traffic.ui.activity.me.GetRedActivity;
import traffic.china.com.traffic.ui.activity.me.RedDetailActivity;
import traffic.china.com.traffic.ui.activity.me.RedPacketActivity;
import traffic.china.com.traffic.ui.activity.me.RedPacketCreateActivity;
import traffic.china.com.traffic.ui.activity.me.RedbagDtailTwoActivity;
import traffic.china.com.traffic.ui.activity.me.RedbagRuleActivity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;

/**
 * Red packet jobs (J-35 to J-39): the red packet screen and its pages, building and sending a
 * packet up to the pay screen, the sent packets and who grabbed them, and resending one.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    /** Me → 红包 → 个人发红包: two kinds of packet, sent, paid, then seen in the details and its detail. */
    @Test
    public void sendsAPacketOfTwoKindsAndSeesItAndItsGrabbers() {
        AppRun.logIn("13800138000", "123456");
        // Built without extras; the tab and the red packet button are clicked as a user would.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_me).performClick();
        main.findViewById(R.id.main_myself_btn_redbag).performClick();
        // The started screen is opened while red stays alive, so red's other buttons can be
        // clicked later.
        Activity red = AppRun.open(AppRun.nextStarted(main));
        red.findViewById(R.id.myself_redbag_personal).performClick();
        Intent send = AppRun.nextStarted(red);
        // Personal sending passes package type 0; company sending passes 1, as checked in the next
        // test.
        assertEquals("0", send.getStringExtra(RedPacketCreateActivity.PACKAGE_TYPE));
        Activity create = AppRun.open(send);

        ExpandableListView list = packages(create);
        // Group 0 child 0 and group 1 child 0 are the first package of each of the first two
        // operators, read as 10M and 20M.
        View mobile10 = child(list, 0, 0);
        View unicom20 = child(list, 1, 0);
        assertEquals("10M流量包", text(mobile10, R.id.expand_child_traffic_name));
        assertEquals("20M流量包", text(unicom20, R.id.expand_child_traffic_name));
        // Two taps on the 10M plus and one on the 20M plus give 3 packets totalling 2×10+20 = 40M.
        tap(mobile10.findViewById(R.id.expand_child_btn));
        tap(mobile10.findViewById(R.id.expand_child_btn));
        tap(unicom20.findViewById(R.id.expand_child_btn));
        assertEquals("2", text(mobile10, R.id.flow_num_tv));
        assertEquals("1", text(unicom20, R.id.flow_num_tv));
        // The expected price is built from each row's displayed price, so it follows whatever
        // prices the server lists.
        double price = 2 * price(mobile10) + price(unicom20);
        assertTotals(create, "3个", "40.0M", price);

        create.findViewById(R.id.new_redbag_send_submit).performClick();
        Intent pay = AppRun.nextStarted(create);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the sum with two decimals in the ROOT locale, e.g. a sum of 12.5
        // arrives as 12.50.
        assertEquals(String.format(Locale.ROOT, "%.2f", price), pay.getStringExtra(PayActivity.PAY_MONEY_KEY));
        assertEquals("3个红包共40M", pay.getStringExtra(PayActivity.DETAIL_KEY));
        String order = pay.getStringExtra(PayActivity.ORDERNUM_KEY);

        // The order must be paid before the grabs; the three numbers grab in this order, which
        // fixes the row order checked below.
        assertTrue(StubServer.payOrder(order));
        StubServer.grabRedPacket(order, "13900000001");
        StubServer.grabRedPacket(order, "13900000002");
        StubServer.grabRedPacket(order, "13900000003");

        red.findViewById(R.id.redbag_detail).performClick();
        Activity details = AppRun.open(AppRun.nextStarted(red));
        ListView sent = details.findViewById(R.id.flow_redbao_lv);
        AppRun.waitFor(() -> sent.getChildCount() > 0);
        assertEquals("3个", text(details, R.id.redbao_num));
        assertEquals("40M", text(details, R.id.send_flow_num));
        // The three packets of one send make a single row, sized by their total.
        assertEquals(1, sent.getCount());
        View row = sent.getChildAt(0);
        assertEquals("40M", text(row, R.id.flow_size_tv));
        // Only the date's length is checked: 10 characters here against 19 for a grab's date
        // below.
        assertEquals(10, text(row, R.id.data_tv).length());

        sent.performItemClick(row, 0, 0);
        Intent open = AppRun.nextStarted(details);
        assertEquals(order, open.getStringExtra(RedbagDtailTwoActivity.ORDER_NO_KEY));
        Activity detail = AppRun.open(open);
        ListView grabs = detail.findViewById(R.id.redbao_listview);
        AppRun.waitFor(() -> grabs.getChildCount() == 3);
        assertEquals("3", text(detail, R.id.redbag_num));
        String[] mobiles = {"13900000001", "13900000002", "13900000003"};
        // Grabs are listed in the order made, the two 10M packets first and the 20M one last, so
        // only index 2 is the largest.
        String[] flows = {"10.0", "10.0", "20.0"};
        for (int i = 0; i < 3; i++) {
            View grab = grabs.getChildAt(i);
            assertEquals(mobiles[i], text(grab, R.id.get_redbag_account));
            assertEquals(flows[i], text(grab, R.id.flow_size_tv));
            assertEquals(19, text(grab, R.id.get_date).length());
            // Only the largest grab is the lucky king.
            assertEquals(i == 2, grab.findViewById(R.id.luckly_king_iv).getVisibility() == View.VISIBLE);
        }
    }

    /** 红包规则, 抢红包, 企业发红包 (then its next step); home 发红包's screen goes on to the send screen. */
    @Test
    public void theOtherRedPacketPagesOpenAndLeadOn() {
        AppRun.logIn("13800138000", "123456");
        // Built directly rather than through the main screen.
        Activity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        red.findViewById(R.id.redbag_rule_text).performClick();
        Intent rule = AppRun.nextStarted(red);
        assertEquals(RedbagRuleActivity.class.getName(), rule.getComponent().getClassName());
        red.findViewById(R.id.myself_get_redbag).performClick();
        Intent get = AppRun.nextStarted(red);
        assertEquals(GetRedActivity.class.getName(), get.getComponent().getClassName());

        red.findViewById(R.id.myself_redbag_company).performClick();
        Activity company = AppRun.open(AppRun.nextStarted(red));
        // Opened rather than only checked, so that its next button can be pressed.
        assertEquals(CompanySendRedFirstActivity.class, company.getClass());
        company.findViewById(R.id.company_send_red_next).performClick();
        Intent companySend = AppRun.nextStarted(company);
        assertEquals(RedPacketCreateActivity.class.getName(), companySend.getComponent().getClassName());
        assertEquals("1", companySend.getStringExtra(RedPacketCreateActivity.PACKAGE_TYPE));

        // SendRedbagActivity starts the create screen during setup without any click, and finishes
        // itself.
        Activity sendRedbag = Robolectric.buildActivity(SendRedbagActivity.class).setup().get();
        Intent homeSend = AppRun.nextStarted(sendRedbag);
        assertEquals(RedPacketCreateActivity.class.getName(), homeSend.getComponent().getClassName());
        assertEquals("0", homeSend.getStringExtra(RedPacketCreateActivity.PACKAGE_TYPE));
        assertTrue(sendRedbag.isFinishing());
    }

    /** The totals follow + and -, send with nothing added is refused, and the send carries the final counts. */
    @Test
    public void totalsFollowTheCountsAndTheSendCarriesThem() {
        AppRun.logIn("13800138000", "123456");
        Activity create = Robolectric.buildActivity(RedPacketCreateActivity.class,
                new Intent().putExtra(RedPacketCreateActivity.PACKAGE_TYPE, "0")).setup().get();
        View submit = create.findViewById(R.id.new_redbag_send_submit);
        // Sending with nothing added shows a toast; the toast count is kept so the second refusal
        // can be proven to be a new toast.
        submit.performClick();
        AppRun.waitForToast("请先添加红包");
        int toasts = ShadowToast.shownToastCount();

        ExpandableListView list = packages(create);
        // The second package of operators 0 and 1 and the first of operator 2; the totals below
        // make them 30M, 50M and 5M.
        View mobile30 = child(list, 0, 1);
        View unicom50 = child(list, 1, 1);
        View telecom5 = child(list, 2, 0);
        // Plus then minus brings the count back to zero, and the totals read 0 again.
        tap(mobile30.findViewById(R.id.expand_child_btn));
        tap(mobile30.findViewById(R.id.reduce_child_btn));
        assertTotals(create, "0个", "0.0M", 0);
        submit.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请先添加红包", ShadowToast.getTextOfLatestToast());

        tap(mobile30.findViewById(R.id.expand_child_btn));
        tap(mobile30.findViewById(R.id.expand_child_btn));
        tap(unicom50.findViewById(R.id.expand_child_btn));
        tap(telecom5.findViewById(R.id.expand_child_btn));
        // 2×30+50+5 = 115M over 4 packets.
        assertTotals(create, "4个", "115.0M", 2 * price(mobile30) + price(unicom50) + price(telecom5));
        // One minus each removes 5M and 30M, leaving 115−5−30 = 80M over 2 packets.
        tap(telecom5.findViewById(R.id.reduce_child_btn));
        tap(mobile30.findViewById(R.id.reduce_child_btn));
        assertTotals(create, "2个", "80.0M", price(mobile30) + price(unicom50));
        // - on a package with none added changes nothing, whether it never had any or is back to none.
        View telecom10 = child(list, 2, 1);
        // A package never added and one brought back to zero both ignore minus: their counts stay
        // 0 and the totals stay unchanged.
        tap(telecom10.findViewById(R.id.reduce_child_btn));
        tap(telecom5.findViewById(R.id.reduce_child_btn));
        assertEquals("0", text(telecom10, R.id.flow_num_tv));
        assertEquals("0", text(telecom5, R.id.flow_num_tv));
        assertTotals(create, "2个", "80.0M", price(mobile30) + price(unicom50));

        submit.performClick();
        Intent pay = AppRun.nextStarted(create);
        // The detail text drops the decimal: 80.0M on screen becomes 80M here.
        assertEquals("2个红包共80M", pay.getStringExtra(PayActivity.DETAIL_KEY));
        assertEquals(String.format(Locale.ROOT, "%.2f", price(mobile30) + price(unicom50)),
                pay.getStringExtra(PayActivity.PAY_MONEY_KEY));
    }

    /** With no packet sent the details show the empty view, whose 发红包 opens the send screen. */
    @Test
    public void detailsWithNothingSentShowTheEmptyView() {
        AppRun.logIn("13800138000", "123456");
        Activity details = Robolectric.buildActivity(RedDetailActivity.class).setup().get();
        // Waits for the server's empty answer to fill the count before reading the other views.
        AppRun.waitFor(() -> "0个".equals(text(details, R.id.redbao_num)));
        assertEquals("0M", text(details, R.id.send_flow_num));
        assertEquals(View.VISIBLE, details.findViewById(R.id.redbag_null_rl).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.redbag_exist_scl).getVisibility());
        // The empty view's button opens the create screen and closes the details.
        details.findViewById(R.id.send_red_img).performClick();
        assertEquals(RedPacketCreateActivity.class.getName(), AppRun.nextStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    /** A row's resend gets the packet's share url from the server and opens the share dialog. */
    @Test
    public void resendSharesThePacketsUrl() {
        AppRun.logIn("13800138000", "123456");
        Activity create = Robolectric.buildActivity(RedPacketCreateActivity.class,
                new Intent().putExtra(RedPacketCreateActivity.PACKAGE_TYPE, "0")).setup().get();
        tap(child(packages(create), 0, 0).findViewById(R.id.expand_child_btn));
        create.findViewById(R.id.new_redbag_send_submit).performClick();
        String order = AppRun.nextStarted(create).getStringExtra(PayActivity.ORDERNUM_KEY);
        // Paid so that the packet shows in the sent list.
        StubServer.payOrder(order);

        RedDetailActivity details = Robolectric.buildActivity(RedDetailActivity.class).setup().get();
        ListView sent = details.findViewById(R.id.flow_redbao_lv);
        AppRun.waitFor(() -> sent.getChildCount() > 0);
        sent.getChildAt(0).findViewById(R.id.again_send_btn).performClick();
        // no share dialog before the server's answer gives the link
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        GridView platforms = dialog.findViewById(R.id.share_gridView);
        // Item 5 of the share grid sends by SMS, starting an ACTION_VIEW whose text is in
        // sms_body.
        platforms.performItemClick(platforms.getChildAt(5), 5, 0);
        Intent sms = AppRun.nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("亲爱的我送了你一个大大的流量红包，快点打开看看吧! http://"));
        assertTrue(body, body.contains(order));
        // Choosing a platform closes the share dialog.
        assertFalse(dialog.isShowing());
    }

    /** Waits for the package list and opens each operator's group, as a user taps them. */
    private static ExpandableListView packages(Activity create) {
        ExpandableListView list = create.findViewById(R.id.new_redbag_send_expandList);
        // Group 0 having children means the server's package list has arrived.
        AppRun.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // Groups are opened from last to first, so expanding one never shifts the flat position of
        // the groups still to open.
        for (int group = 2; group >= 0; group--) {
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
            // Clicking a group row expands it as a user's tap would; the group index is passed as
            // the item id.
            list.performItemClick(list.getChildAt(flat), flat, group);
            AppRun.waitFor(() -> true);
        }
        return list;
    }

    private static View child(ExpandableListView list, int group, int child) {
        // The flat position counts from the top of the list, but getChildAt counts from the first
        // visible row, so the offset is subtracted; a row scrolled out of view gives null.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    /** A finger's tap: unlike performClick it does nothing on a view that is not clickable. */
    private static void tap(View view) {
        // Both events share one down time and the up comes 50 ms later, a short press that the
        // view takes as a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts the click on touch up, so the main looper is idled to run it before any count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static double price(View row) {
        // The price text ends in 元, which is stripped before parsing, e.g. 3.00元 gives 3.0.
        return Double.parseDouble(text(row, R.id.expand_child_traffic_num).replace("元", ""));
    }

    private static void assertTotals(Activity create, String count, String size, double price) {
        assertEquals(count, text(create, R.id.new_redbag_send_bagNum));
        assertEquals(size, text(create, R.id.new_redbag_send_trafficNum));
        // Compared within 0.001 because sums of doubles can differ in the last places.
        assertEquals(price, Double.parseDouble(text(create, R.id.new_redbag_send_allNum)), 0.001);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
