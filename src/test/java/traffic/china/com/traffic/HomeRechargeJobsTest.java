/*
 * Drives the home tab's recharge screens under Robolectric against StubServer and checks what each
 * screen shows and sends. Most tests log in through AppRun, build a screen, type into its fields
 * and then block in AppRun.waitFor until the asynchronous lookups have redrawn the views. Only
 * then do they read labels, grid cells and the Intent that opens PayActivity. setUp starts the
 * server before every test, and tests that need other server data change it first with sellOnly,
 * endSpecials or payOrder. typeNumber is the wait the size-grid tests rest on. payResultCloses
 * checks that the ordering screen finishes once PayActivity returns RESULT_OK.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.PayActivity;
import traffic.china.com.traffic.ui.activity.home.AreaSpecialPriceActivity;
import traffic.china.com.traffic.ui.activity.home.NoviceExclusiveActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeCardActivity;
import traffic.china.com.traffic.ui.activity.home.RechargeOnlineActivity;

/**
 * The home tab's recharge jobs (J-19 to J-25): online recharge, novice exclusive, card recharge and
 * area special price, driven from the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRechargeJobsTest {

    /**
     * Runs before every test, ahead of any screen being built, because the screens start server
     * lookups as soon as they are set up.
     */
    @Before
    public void setUp() {
        AppRun.startServer();
    }

    // ---- the jobs ----

    @Test
    public void onlineRechargeShowsOperatorSizesPricesAndOpensPay() {
        // The login comes before the screen is built, so the screen starts out as a logged-in
        // user's.
        AppRun.logIn("13800138000", "123456");
        RechargeOnlineActivity screen = Robolectric.buildActivity(RechargeOnlineActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_view);
        // typeNumber returns only after the operator lookup has replaced the default 11-cell grid
        // and laid out every cell, so the child-based reads below see the final grid.
        typeNumber(screen, "13800138000");
        assertEquals("北京移动", text(screen, R.id.recharge_online_type));
        assertEquals(List.of("10M", "30M", "100M", "200M", "500M", "1G", "2G"), cellLabels(grid));
        // Only the third cell, 100M, carries the recommend badge.
        assertEquals(List.of(false, false, true, false, false, false, false), badges(grid));

        // Picking child 2 selects the 100M package and fills the price rows below from its data.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals("100M流量包", text(screen, R.id.checked_flow_size));
        assertEquals("20.7", text(screen, R.id.flow_redbag));
        assertEquals("21.85", text(screen, R.id.nationwide_flow));
        assertEquals("18.4", text(screen, R.id.locality_flow));
        assertEquals("23", text(screen, R.id.yuanjia_first));

        // buy_second sends the 20.7 price row; the Intent carries it with two decimals as "20.70",
        // with the size as a bare number "100".
        screen.findViewById(R.id.buy_second).performClick();
        Intent pay = AppRun.nextStarted(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20.70", pay.getStringExtra("payMoney"));
        assertEquals("100", pay.getStringExtra("trafficNum"));
        assertEquals("100M全国流量", pay.getStringExtra("detail"));
        // Online orders are numbered with an R prefix, and the same number is kept in the private
        // "pay" preferences under "order".
        assertTrue(pay.getStringExtra("orderNum").startsWith("R"));
        assertEquals(pay.getStringExtra("orderNum"),
                screen.getSharedPreferences("pay", Context.MODE_PRIVATE).getString("order", null));
        payResultCloses(screen, pay);
    }

    @Test
    public void noviceExclusiveSellsToANewUserOnly() {
        AppRun.logIn("13800138000", "123456");
        NoviceExclusiveActivity screen = Robolectric.buildActivity(NoviceExclusiveActivity.class).setup().get();
        // tap, not performClick, so the click lands a frame after setup; the dismiss below keeps
        // this dialog from being taken as the latest one later.
        tap(screen.findViewById(R.id.activity_description));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("活动说明"));
        ShadowDialog.getLatestDialog().dismiss();
        GridView grid = screen.findViewById(R.id.grid_view);
        // A number starting 133 switches the grid to the carrier's eight sizes, starting at 5M.
        typeNumber(screen, "13300000000");
        assertEquals("北京电信", text(screen, R.id.recharge_online_type));
        assertEquals(List.of("5M", "10M", "30M", "50M", "100M", "200M", "500M", "1G"), cellLabels(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        screen.findViewById(R.id.buy_first).performClick();
        Intent pay = AppRun.nextStarted(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5", pay.getStringExtra("trafficNum"));
        payResultCloses(screen, pay);

        // once an order is paid the user is no longer new
        assertTrue(StubServer.payOrder(pay.getStringExtra("orderNum")));
        AppRun.logIn("13800138000", "123456");
        NoviceExclusiveActivity again = Robolectric.buildActivity(NoviceExclusiveActivity.class).setup().get();
        again.findViewById(R.id.buy_first).performClick();
        AppRun.waitForToast("对不起，您不是新用户");
    }

    @Test
    public void cardRechargeChecksTheCardAtTheStandIn() {
        AppRun.logIn("13800138000", "123456");
        RechargeCardActivity screen = Robolectric.buildActivity(RechargeCardActivity.class).setup().get();
        setText(screen, R.id.recharge_card_phonenumber, "13800138000");
        // Waits for the operator label, which proves the number lookup has answered, before the
        // card fields are filled.
        AppRun.waitFor(() -> "北京移动".equals(text(screen, R.id.recharge_phone_operator)));
        setText(screen, R.id.recharge_card_cardnumber, "8800000001");
        setText(screen, R.id.recharge_card_cardpassword, "123456");
        screen.findViewById(R.id.recharge_card_btn).performClick();
        // StubServer accepts card 8800000001 with password 123456, so the submit ends in the
        // success toast.
        AppRun.waitForToast("充值成功");
    }

    @Test
    public void areaSpecialPriceSellsTheOfferInItsArea() {
        AppRun.logIn("13800138000", "123456");
        AreaSpecialPriceActivity screen = Robolectric.buildActivity(AreaSpecialPriceActivity.class).setup().get();
        // The offer loads asynchronously; 500M appearing means the price fields below are filled
        // too: 20 against an original 50.
        AppRun.waitFor(() -> "500M".equals(text(screen, R.id.flow_num_tv)));
        assertEquals("20", text(screen, R.id.flow_price));
        assertEquals("50", text(screen, R.id.original_price));

        // An empty number sets an error on the field rather than starting a request.
        tap(screen.findViewById(R.id.recharge_btn));
        assertEquals("请输入充值手机号", ((EditText) screen.findViewById(R.id.phone_et)).getError().toString());
        // 13810000000 is refused by the server as outside the offer's area, while 13800138000
        // below is accepted.
        setText(screen, R.id.phone_et, "13810000000");
        tap(screen.findViewById(R.id.recharge_btn));
        AppRun.waitForToast("号码不属于活动归属地");

        setText(screen, R.id.phone_et, "13800138000");
        tap(screen.findViewById(R.id.recharge_btn));
        Intent pay = AppRun.nextStarted(screen);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20.00", pay.getStringExtra("payMoney"));
        // Unlike online orders, the area offer sends the size with its unit ("500M"), the price as
        // "20.00" and an order number prefixed A.
        assertEquals("500M", pay.getStringExtra("trafficNum"));
        assertTrue(pay.getStringExtra("orderNum").startsWith("A"));
        payResultCloses(screen, pay);
    }

    @Test
    public void areaSpecialPriceWithNoOfferRunningShowsNone() {
        // No login here: with the specials ended, the screen has nothing to load.
        StubServer.endSpecials();
        AreaSpecialPriceActivity screen = Robolectric.buildActivity(AreaSpecialPriceActivity.class).setup().get();
        // the local stand-in answers well within two seconds
        long end = System.currentTimeMillis() + 2000;
        // The condition turns true only by time, so this waitFor acts as a two-second pause that
        // lets any answer arrive before the empty label is checked.
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("", text(screen, R.id.flow_num_tv));
    }

    // ---- the rules they rest on ----

    @Test
    public void sizeGridShowsOnePackageAndOnlyTheRowsItsTypesHave() {
        // sellOnly narrows the catalogue so the grid holds a single 100M cell.
        StubServer.sellOnly("1", "1", 100);
        AppRun.logIn("13800138000", "123456");
        // Both screens share the same grid and price rows, so one body checks each of them.
        for (Class<? extends Activity> type : List.of(RechargeOnlineActivity.class, NoviceExclusiveActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            GridView grid = screen.findViewById(R.id.grid_view);
            typeNumber(screen, "13800138000");
            assertEquals(List.of("100M"), cellLabels(grid));
            assertEquals(List.of(true), badges(grid));
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // With one package only the nationwide row stays visible, showing 21.85 against the
            // original 23 in yuanjia_third; the red-packet and local rows are GONE.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.nationwide_flow_rl).getVisibility());
            assertEquals("21.85", text(screen, R.id.nationwide_flow));
            assertEquals("23", text(screen, R.id.yuanjia_third));
            assertEquals(View.GONE, screen.findViewById(R.id.flow_redbag_rl).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.locality_flow_rl).getVisibility());
        }
    }

    @Test
    public void onlineRechargeNumberRules() {
        AppRun.logIn("13800138000", "123456");
        RechargeOnlineActivity screen = Robolectric.buildActivity(RechargeOnlineActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_view);
        EditText phone = screen.findViewById(R.id.recharge_online_phonenumber);

        // An empty number is caught on buy with an error on the field.
        screen.findViewById(R.id.buy_first).performClick();
        assertEquals("请输入充值手机号", phone.getError().toString());

        // A prefix of 12 is flagged as soon as the text changes, and buy then starts no activity.
        phone.setText("12345678901");
        assertEquals("输入号码有误", phone.getError().toString());
        screen.findViewById(R.id.buy_first).performClick();
        assertEquals("输入号码有误", phone.getError().toString());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // fewer than 11 digits bring back the default grid and label
        typeNumber(screen, "13800138000");
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // Dropping to 10 digits resets the screen: the label goes back to the placeholder and the
        // grid back to the default 11 unbadged cells.
        phone.setText("1380013800");
        // Waits on the child count because the default cells are laid out asynchronously.
        AppRun.waitFor(() -> grid.getChildCount() == 11);
        assertEquals("归属地", text(screen, R.id.recharge_online_type));
        assertEquals(List.of("10M", "30M", "70M", "150M", "500M", "1G", "2G", "3G", "4G", "6G", "11G"), cellLabels(grid));
        assertFalse(badges(grid).contains(true));
        // The earlier pick of 100M no longer holds, so the red-packet price row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.flow_redbag_rl).getVisibility());

        // a 12th digit is cut (a number that starts no lookup, so no answer outlives the test)
        phone.setText("123456789012");
        // A 12-digit paste is cut back to 11 digits, and the result still carries the prefix
        // error.
        assertEquals("12345678901", phone.getText().toString());
        assertEquals("输入号码有误", phone.getError().toString());
    }

    @Test
    public void onlineRechargeOrderRefusedByTheServerShowsWhyAndEndsLoading() {
        AppRun.logIn("13800138000", "123456");
        RechargeOnlineActivity screen = Robolectric.buildActivity(RechargeOnlineActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_view);
        typeNumber(screen, "13800138000");
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // another carrier's number pasted over the first: the chosen package does not fit it
        setText(screen, R.id.recharge_online_phonenumber, "13300000000");
        // Waits for both the new label and the eight-cell grid, so the buy below goes out with the
        // new number.
        AppRun.waitFor(() -> "北京电信".equals(text(screen, R.id.recharge_online_type)) && grid.getAdapter().getCount() == 8);
        screen.findViewById(R.id.buy_second).performClick();
        AppRun.waitForToast("该流量包不适用于此号码");
        // The refusal must also end the loading state, and no pay screen may open.
        assertFalse(screen.isLoading());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cardRechargeShowsEachAnswerAndChecksItsFields() {
        RechargeCardActivity screen = Robolectric.buildActivity(RechargeCardActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.recharge_card_phonenumber);
        EditText card = screen.findViewById(R.id.recharge_card_cardnumber);
        EditText pwd = screen.findViewById(R.id.recharge_card_cardpassword);
        View submit = screen.findViewById(R.id.recharge_card_btn);
        // The checks run in field order, and each submit reports only the first failing field:
        // phone empty, phone invalid, card empty, password empty.
        submit.performClick();
        assertEquals("请输入手机号", phone.getError().toString());
        phone.setText("12345678901");
        submit.performClick();
        assertEquals("输入号码有误", phone.getError().toString());
        phone.setText("13800138000");
        submit.performClick();
        assertEquals("请输入卡号", card.getError().toString());
        card.setText("8800000002");
        submit.performClick();
        assertEquals("请输入密码", pwd.getError().toString());

        // logged out: the form is sent nowhere, login opens
        pwd.setText("123456");
        // With every field valid but no login, the screen shows a toast and opens LoginActivity
        // instead of sending the form.
        submit.performClick();
        AppRun.waitForToast("请先登录");
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());

        // The login happens after the screen is built, and the next submit uses the fields as they
        // already stand.
        AppRun.logIn("13800138000", "123456");
        submit.performClick();
        // Card 8800000002 is refused for a number of another carrier, and that answer leaves
        // psd_no_true hidden.
        AppRun.waitForToast("流量卡仅适用于相对应的运营商号码");
        assertEquals(View.GONE, screen.findViewById(R.id.psd_no_true).getVisibility());
        card.setText("8800000004");
        submit.performClick();
        // Card 8800000004 with the same password gets an answer that shows psd_no_true instead.
        AppRun.waitFor(() -> screen.findViewById(R.id.psd_no_true).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cardRechargeNumberRules() {
        RechargeCardActivity screen = Robolectric.buildActivity(RechargeCardActivity.class).setup().get();
        // the card field is looked up once, and then keeps its focus for the rest of the number
        EditText card = screen.findViewById(R.id.recharge_card_cardnumber);
        // The card number is typed in two runs, with focus requested again between them; the field
        // must still hold focus at the end.
        card.requestFocus();
        card.append("88000");
        card.requestFocus();
        for (char digit : "00001".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertTrue(card.hasFocus());

        // a number the server finds no carrier for leaves the label as it was
        setText(screen, R.id.recharge_card_phonenumber, "14000000000");
        AppRun.waitFor(() -> screen.findViewById(R.id.recharge_phone_operator).getVisibility() == View.VISIBLE);
        assertEquals("归属地", text(screen, R.id.recharge_phone_operator));
    }

    // ---- helpers ----

    /** The pay screen opens the completion screen itself; its result only closes the ordering screen. */
    private static void payResultCloses(Activity screen, Intent pay) {
        // The screen must still be open before the result arrives, so the finish below comes only
        // from the result.
        assertFalse(screen.isFinishing());
        // Feeds RESULT_OK back for the pay Intent, as PayActivity would on return.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        // Starting nothing shows that the completion screen is left to the pay screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A tap a frame after the last one (ButterKnife's click listeners take one tap a frame). */
    private static void tap(View view) {
        // Running the main looper's queued work first lets the previous tap's frame pass, so this
        // click is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void setText(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeNumber(Activity screen, String mobile) {
        setText(screen, R.id.recharge_online_phonenumber, mobile);
        GridView grid = screen.findViewById(R.id.grid_view);
        // The conditions mean: the grid is no longer the 11-cell default, every adapter item is
        // laid out as a child, and the label is visible and past its placeholder.
        AppRun.waitFor(() -> grid.getAdapter().getCount() != 11 && grid.getChildCount() == grid.getAdapter().getCount()
                && !"归属地".equals(text(screen, R.id.recharge_online_type))
                && screen.findViewById(R.id.recharge_online_type).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads the laid-out children rather than the adapter, so it is accurate only after
     * typeNumber's child-count wait.
     */
    private static List<String> cellLabels(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.bag_size)).getText().toString());
        }
        return labels;
    }

    /**
     * One flag per laid-out cell: true where the recommend image is visible.
     */
    private static List<Boolean> badges(GridView grid) {
        List<Boolean> badges = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            badges.add(grid.getChildAt(i).findViewById(R.id.recommend_img).getVisibility() == View.VISIBLE);
        }
        return badges;
    }
}
