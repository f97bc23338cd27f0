/*
 * Tests the Me tab of MainActivity and the screens it opens under Robolectric against StubServer:
 * settings, extraction as flow or cash, account details and recharge history. Users get in through
 * AppRun.logIn, or through openExtraction, which taps extraction while logged out, completes
 * LoginActivity and resumes MainActivity as a returning user would. Server data is prepared with
 * StubServer calls and with AppRun.serverCall, which hits the server's own URLs directly; both
 * happen before the screens that list that data are built. The screens load asynchronously, so
 * checks wait on AppRun.waitFor, on toasts or on ShadowLog tags. The helpers read views by id and
 * render list and grid rows through their adapters.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.me.AccountDetailsActivity;
import traffic.china.com.traffic.ui.activity.me.BankExtractionActivity;
import traffic.china.com.traffic.ui.activity.me.ContactUsActivity;
import traffic.china.com.traffic.ui.activity.me.RechargeHistoryActivity;
import traffic.china.com.traffic.ui.activity.me.RedPacketActivity;
import traffic.china.com.traffic.ui.activity.me.SettingActivity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.ui.fragment.BankExtractCashFragment;
import traffic.china.com.traffic.ui.fragment.BankExtractFlowFragment;
import traffic.china.com.traffic.ui.fragment.ExtractDetailFragment;
import traffic.china.com.traffic.ui.fragment.MainMeFragment;
import traffic.china.com.traffic.ui.fragment.RechargeDetailFragment;

/**
 * The Me tab and the screens it opens: the user's numbers, extraction as flow or cash, the
 * account details and the recharge history, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * The user that tests without addUser log in as; StubServer accepts it with password 123456
     * from the start.
     */
    private static final String MOBILE = "13800138000";

    /**
     * Runs before every test so the server is answering when MainActivity and the other screens
     * start their lookups.
     */
    @Before
    public void setUp() {
        AppRun.startServer();
    }

    // ---- jobs ----

    @Test
    public void meTabShowsTheUsersNumbersAndKeepsThemForTheNextStart() {
        // A second user is added so the numbers below belong to a fresh account: zero balances and
        // invitation code TJ0002.
        StubServer.addUser("13900139000", "123456");
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        // logged out, 首页's 在线充值 asks for a login first; then the user comes back to 我的
        run.get().findViewById(R.id.recharge_btn_online).performClick();
        // This logIn overload finishes the LoginActivity that the logged-out tap started.
        AppRun.logIn(AppRun.nextStarted(run.get()), "13900139000", "123456");
        // Pausing and resuming MainActivity is what makes the Me tab reload as the logged-in user.
        View me = meTab(run.pause().resume().get());
        AppRun.waitFor(() -> text(me, R.id.phone_num).length() > 0);
        assertEquals("13900139000(个人)", text(me, R.id.phone_num));
        assertEquals("0.00", text(me, R.id.main_myself_text_traffic));
        assertEquals("年利率5.0%", text(me, R.id.rate));
        assertEquals("0.00M", text(me, R.id.total_get));
        assertEquals("0人", text(me, R.id.invite_num));
        assertEquals("TJ0002", text(me, R.id.invitation_code_number));
        assertEquals("招商热线：4000000000", text(me, R.id.service_phone));

        // the server no longer knows the user: the next start still shows the kept numbers
        StubServer.reset();
        View again = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppRun.waitFor(() -> text(again, R.id.phone_num).length() > 0);
        assertEquals("13900139000(个人)", text(again, R.id.phone_num));
        assertEquals("年利率5.0%", text(again, R.id.rate));
    }

    @Test
    public void meTabEntriesOpenTheirScreens() {
        logIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main);
        // tap returns the class of the activity each entry starts; only share_earn below opens a
        // dialog instead.
        assertEquals(SettingActivity.class.getName(), tap(main, me, R.id.common_actionbar_setting));
        assertEquals(BankExtractionActivity.class.getName(), tap(main, me, R.id.extract_asset));
        assertEquals(AccountDetailsActivity.class.getName(), tap(main, me, R.id.account_detail_btn));
        assertEquals(RechargeHistoryActivity.class.getName(), tap(main, me, R.id.main_myself_btn_history));
        assertEquals(RedPacketActivity.class.getName(), tap(main, me, R.id.main_myself_btn_redbag));
        assertEquals(ContactUsActivity.class.getName(), tap(main, me, R.id.main_myslef_btn_contactus));

        me.findViewById(R.id.share_earn).performClick();
        // The share dialog may appear asynchronously, so the test waits for it before checking
        // that it is showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void extractFlowGoesOverTlsOnly() {
        // The whole flow test below is passed to AppRun.overTlsOnly as its body, so every server
        // call it makes must work under that helper too.
        AppRun.overTlsOnly(this::extractFlowToANumberFromTheBalance);
    }

    @Test
    public void extractFlowToANumberFromTheBalance() {
        // openExtraction logs in the way a logged-out user would, so the fragment's balance comes
        // from that login.
        View flow = AppRun.fragment(openExtraction(MOBILE), BankExtractFlowFragment.class);
        typePhone(flow, MOBILE);
        assertEquals("北京移动", text(flow, R.id.extract_operator_type));
        GridView grid = flow.findViewById(R.id.grid_view);
        assertEquals("[100M, 200M, 500M, 1G, 2G]", cells(grid));

        // Picking 100M fills both price rows with the 元 suffix, 18.4 local and 21.85 nationwide.
        pick(grid, 0);
        assertEquals("100M流量包", text(flow, R.id.checked_flow_size));
        assertEquals(View.VISIBLE, flow.findViewById(R.id.locality_flow_rl).getVisibility());
        assertEquals("18.4元", text(flow, R.id.locality_flow));
        assertEquals("21.85元", text(flow, R.id.nationwide_flow));
        // A local extraction of 100M within the balance shows extract_success.
        flow.findViewById(R.id.extract_locality_flow).performClick();
        AppRun.waitFor(() -> flow.findViewById(R.id.extract_success).getVisibility() == View.VISIBLE);

        // 20M left: 200M is more than the balance
        pick(grid, 1);
        flow.findViewById(R.id.extract_nationwide_flow).performClick();
        AppRun.waitFor(() -> flow.findViewById(R.id.resume_load).getVisibility() == View.VISIBLE);
    }

    @Test
    public void extractCashToAlipay() {
        // With a balance of 3000M, full_extract fills 90元, since 30元 equals 1000M (3000 × 30 /
        // 1000 = 90), and 3000M / 1024 gives the 2.93G label.
        StubServer.setBalance(MOBILE, 3000);
        Activity extraction = openExtraction(MOBILE);
        View cash = AppRun.fragment(extraction, BankExtractCashFragment.class);
        cash.findViewById(R.id.full_extract).performClick();
        AppRun.waitFor(() -> text(cash, R.id.extract_number).length() > 0);
        assertEquals("90", text(cash, R.id.extract_number));
        assertEquals("90元=2.93G", text(cash, R.id.unit_conversion));
        ((EditText) cash.findViewById(R.id.zhifubao_num)).setText("pay@example.com");
        ((EditText) cash.findViewById(R.id.second_zhifubao_num)).setText("pay@example.com");
        cash.findViewById(R.id.confirm_extract).performClick();
        // The account is typed twice and both copies match, so the request is sent and its success
        // toast shown.
        AppRun.waitForToast("提取成功，请注意查收");

        // nothing is left: the next 30 is more than the balance
        ((EditText) cash.findViewById(R.id.extract_number)).setText("30");
        cash.findViewById(R.id.confirm_extract).performClick();
        AppRun.waitFor(() -> cash.findViewById(R.id.error_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, cash.findViewById(R.id.unit_conversion).getVisibility());
    }

    @Test
    public void accountDetailsListTheUsersRechargesAndExtractions() throws Exception {
        logIn(MOBILE);
        // The card recharge and the flow extraction are made straight against the server so the
        // details screen has one row of each.
        AppRun.serverCall("http://api.traffic.example/app/rechargeCard/code?userid=1&Mobile=" + MOBILE
                + "&CardNo=8800000001&CardPassword=123456");
        AppRun.serverCall("http://traffic-api.example/app/cash/getFlow?userid=1&mobile=" + MOBILE + "&flow=100");
        Activity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        View recharge = AppRun.fragment(details, RechargeDetailFragment.class);
        View extract = AppRun.fragment(details, ExtractDetailFragment.class);
        // Both lists get adapters only once their answers arrive, so the reads below wait for
        // both.
        AppRun.waitFor(() -> ((ListView) recharge.findViewById(R.id.recharge_list)).getAdapter() != null
                && ((ListView) extract.findViewById(R.id.extract_list)).getAdapter() != null);

        assertEquals("100M", text(recharge, R.id.total_charage_num));
        View row = row(recharge, R.id.recharge_list, 0);
        assertEquals(MOBILE, text(row, R.id.recharge_phone));
        // Recharge rows show the size with one decimal ("100.0M"), while the total drops it
        // ("100M").
        assertEquals("100.0M", text(row, R.id.recharge_flow));
        assertEquals("成功", text(row, R.id.recharge_status));
        // The date is checked only for its yyyy-MM-dd shape, as it depends on when the test runs.
        assertTrue(text(row, R.id.recharge_data).matches("\\d{4}-\\d\\d-\\d\\d"));

        assertEquals("100M", text(extract, R.id.total_extract_num));
        View taken = row(extract, R.id.extract_list, 0);
        assertEquals("流量", text(taken, R.id.extract_type));
        assertEquals("100M", text(taken, R.id.extracting_amount));
        assertEquals(MOBILE, text(taken, R.id.extract_account));
        assertEquals("成功", text(taken, R.id.extract_state));
    }

    @Test
    public void rechargeHistoryListsTheLastTwoMonths() throws Exception {
        logIn(MOBILE);
        // Card 8800000004 with password 654321 makes a 500M recharge, which becomes the history's
        // one row.
        AppRun.serverCall("http://api.traffic.example/app/rechargeCard/code?userid=1&Mobile=" + MOBILE
                + "&CardNo=8800000004&CardPassword=654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        meTab(main).findViewById(R.id.main_myself_btn_history).performClick();
        // AppRun.open builds the activity from the started Intent, so the history is reached as
        // the Me tab opens it.
        Activity history = AppRun.open(AppRun.nextStarted(main));
        ListView list = history.findViewById(R.id.recharge_history_list);
        AppRun.waitFor(() -> list.getAdapter().getCount() == 1);
        // The row is rendered through the adapter, so no layout pass is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(MOBILE, text(row, R.id.recharge_phone));
        assertEquals("500.0M", text(row, R.id.recharge_flow));
        assertEquals("成功", text(row, R.id.recharge_status));
    }

    // ---- rules and branches ----

    @Test
    public void loggedOutMeTabShowsPlaceholdersAndSendsEntriesToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main);
        assertEquals("0.00", text(me, R.id.main_myself_text_traffic));
        assertEquals("0.00M", text(me, R.id.flow_rate));
        assertEquals("0人", text(me, R.id.invite_num));
        assertEquals("", text(me, R.id.invitation_code_number));
        // Logged out, only settings opens directly; every one of the six other entries starts
        // LoginActivity.
        assertEquals(SettingActivity.class.getName(), tap(main, me, R.id.common_actionbar_setting));
        for (int id : new int[]{R.id.share_earn, R.id.extract_asset, R.id.account_detail_btn,
                R.id.main_myself_btn_history, R.id.main_myself_btn_redbag, R.id.main_myslef_btn_contactus}) {
            assertEquals(LoginActivity.class.getName(), tap(main, me, id));
        }
    }

    @Test
    public void agentBadgeOnceEnoughFriendsAreInvited() {
        // Ten users register with invite code TJ0001, which this test expects to be MOBILE's own
        // code.
        for (int i = 0; i < 10; i++) {
            AppRun.serverCall("http://api.traffic.example/app/user/register?username=1390000000" + i
                    + "&password=123456&becode=TJ0001");
        }
        logIn(MOBILE);
        View me = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppRun.waitFor(() -> text(me, R.id.phone_num).length() > 0);
        // Ten invites turn the suffix from 个人 to 代理, and the reward shows 50.00M, 5M for each
        // invite.
        assertEquals(MOBILE + "(代理)", text(me, R.id.phone_num));
        assertEquals("10人", text(me, R.id.invite_num));
        assertEquals("50.00M", text(me, R.id.invite_get));
    }

    @Test
    public void extractFlowGridShowsASingleSize() {
        // sellOnly narrows the catalogue so the extraction grid holds only 100M.
        StubServer.sellOnly("3", "1", 100);
        View flow = AppRun.fragment(openExtraction(MOBILE), BankExtractFlowFragment.class);
        // Extracting before a number is typed sets the error on the phone field; String.valueOf
        // also copes with a null error.
        flow.findViewById(R.id.extract_locality_flow).performClick();
        assertEquals("请输入充值手机号",
                String.valueOf(((EditText) flow.findViewById(R.id.extract_phonenumber)).getError()));
        typePhone(flow, "18912345678");
        assertEquals("上海电信", text(flow, R.id.extract_operator_type));
        GridView grid = flow.findViewById(R.id.grid_view);
        assertEquals("[100M]", cells(grid));
        pick(grid, 0);
        // With one package the local row is GONE and only the nationwide price shows.
        assertEquals(View.GONE, flow.findViewById(R.id.locality_flow_rl).getVisibility());
        assertEquals("21.85元", text(flow, R.id.nationwide_flow));
    }

    @Test
    public void extractFlowForAnotherNumber() {
        Activity extraction = openExtraction(MOBILE);
        View flow = AppRun.fragment(extraction, BankExtractFlowFragment.class);
        typePhone(flow, MOBILE);
        pick(flow.findViewById(R.id.grid_view), 0);
        // the number is edited into one the lookup does not know, which it answers without data
        EditText phone = flow.findViewById(R.id.extract_phonenumber);
        // Setting 10 digits and then appending the 11th makes the full number arrive by typing,
        // which starts the lookup.
        phone.setText("1701234567");
        phone.append("8");
        // Waiting for the second entry under the tag resr lets the edited number's answer arrive
        // before the picked size is checked.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("resr").size() == 2);
        // AppRun.fragment returns only the view, so the fragment object is fetched from the
        // support FragmentManager to read its state.
        Fragment f = ((FragmentActivity) extraction).getSupportFragmentManager().getFragments().stream()
                .filter(BankExtractFlowFragment.class::isInstance).findFirst().get();
        assertNull(((BankExtractFlowFragment) f).getExtractPackageSize()); // nothing picked for it: none is sent
    }

    @Test
    public void cashLabelMinimumAndChecks() {
        View cash = AppRun.fragment(openExtraction(MOBILE), BankExtractCashFragment.class);
        EditText amount = cash.findViewById(R.id.extract_number);
        EditText account = cash.findViewById(R.id.zhifubao_num);
        EditText again = cash.findViewById(R.id.second_zhifubao_num);
        // The label follows 30元 = 1000M: 60元 is 2000M, over 1024, so it shows 2000 / 1024 = 1.95G;
        // 61.44元 is 2048M, exactly 2.0G.
        String[][] labels = {{"30", "30元=1000.00M"}, {"60", "60元=1.95G"}, {"61.44", "61.44元=2.0G"}};
        for (String[] l : labels) {
            amount.setText(l[0]);
            assertEquals(l[1], text(cash, R.id.unit_conversion));
        }

        amount.setText("");
        cash.findViewById(R.id.confirm_extract).performClick();
        // An empty amount is reported on the amount field first, before the accounts are compared.
        assertEquals("请输入手机号", String.valueOf(amount.getError()));
        amount.setText("30");
        account.setText("pay@example.com");
        again.setText("pay@example.org");
        cash.findViewById(R.id.confirm_extract).performClick();
        // When the amount is set, two different accounts put the error on the second account
        // field.
        assertEquals("两次输入不一致", String.valueOf(again.getError()));

        again.setText("pay@example.com");
        amount.setText("."); // a lone point is no amount yet: no label, and confirm asks again
        assertEquals(View.INVISIBLE, cash.findViewById(R.id.unit_conversion).getVisibility());
        cash.findViewById(R.id.confirm_extract).performClick();
        assertEquals("输入金额有误", String.valueOf(amount.getError()));
        // 29.99 parses but is under the 30元 minimum, so confirm only shows a toast.
        amount.setText("29.99");
        // The latest dialog is taken before confirm so a loading dialog opened by a sent request
        // would show as a different one.
        Dialog shown = ShadowDialog.getLatestDialog();
        cash.findViewById(R.id.confirm_extract).performClick();
        assertEquals("单次提取不得少于30元", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog()); // no loading: nothing was sent
    }

    @Test
    public void extractionsTheServerRefuses() {
        StubServer.addUser("13900139000", "123456");
        Activity extraction = openExtraction("13900139000");
        View flow = AppRun.fragment(extraction, BankExtractFlowFragment.class);
        View cash = AppRun.fragment(extraction, BankExtractCashFragment.class);
        // The server is reset after the extraction screen is open, so every request below is made
        // for a user the server no longer has.
        StubServer.reset();
        cash.findViewById(R.id.full_extract).performClick(); // the server no longer knows the user
        // The failed full_extract answer shows no toast to wait for, so the test waits on its log
        // tag resr222.
        AppRun.waitFor(() -> !ShadowLog.getLogsForTag("resr222").isEmpty());
        typePhone(flow, MOBILE);
        pick(flow.findViewById(R.id.grid_view), 0);
        flow.findViewById(R.id.extract_locality_flow).performClick();
        AppRun.waitForToast("提取失败");
        // Clearing the shown toasts keeps the next wait from matching the flow failure's toast.
        ShadowToast.reset();

        ((EditText) cash.findViewById(R.id.extract_number)).setText("30");
        ((EditText) cash.findViewById(R.id.zhifubao_num)).setText("pay@example.com");
        ((EditText) cash.findViewById(R.id.second_zhifubao_num)).setText("pay@example.com");
        cash.findViewById(R.id.confirm_extract).performClick();
        AppRun.waitForToast("提取失败");
    }

    @Test
    public void detailTotalsInMAndG() {
        // The card adds 2048M, shown as 2G, and the extractions total 100M plus 30元 = 1000M, i.e.
        // 1100M / 1024 = 1.07G.
        StubServer.setBalance(MOBILE, 2000);
        StubServer.addCard("8800000010", "123456", "1", 2048);
        logIn(MOBILE);
        AppRun.serverCall("http://api.traffic.example/app/rechargeCard/code?userid=1&Mobile=" + MOBILE
                + "&CardNo=8800000010&CardPassword=123456");
        AppRun.serverCall("http://traffic-api.example/app/cash/getFlow?userid=1&mobile=" + MOBILE + "&flow=100");
        // The account is sent URL-encoded (%40), and the row below shows it decoded.
        AppRun.serverCall("http://api.traffic.example/app/cash/getCash?userid=1&account=pay%40example.com&money=30");
        Activity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        View recharge = AppRun.fragment(details, RechargeDetailFragment.class);
        View extract = AppRun.fragment(details, ExtractDetailFragment.class);
        AppRun.waitFor(() -> ((ListView) recharge.findViewById(R.id.recharge_list)).getAdapter() != null
                && ((ListView) extract.findViewById(R.id.extract_list)).getAdapter() != null);
        assertEquals("2G", text(recharge, R.id.total_charage_num));
        assertEquals("1.07G", text(extract, R.id.total_extract_num));
        // The cash extraction is the second row, after the flow one.
        View cashRow = row(extract, R.id.extract_list, 1);
        assertEquals("现金", text(cashRow, R.id.extract_type));
        assertEquals("30元", text(cashRow, R.id.extracting_amount));
        assertEquals("pay@example.com", text(cashRow, R.id.extract_account));
    }

    @Test
    public void answersAfterTheScreensClosedAreDropped() {
        logIn(MOBILE);
        // The balance is passed as the AVAILABLE extra instead of going through the Me tab.
        ActivityController<BankExtractionActivity> extraction = Robolectric.buildActivity(BankExtractionActivity.class,
                new Intent().putExtra(BankExtractionActivity.AVAILABLE, 120f)).setup();
        View flow = AppRun.fragment(extraction.get(), BankExtractFlowFragment.class);
        typePhone(flow, MOBILE);
        pick(flow.findViewById(R.id.grid_view), 0);
        // Three requests are left pending: the extraction, a lookup for the edited number, and the
        // cash full_extract.
        flow.findViewById(R.id.extract_locality_flow).performClick();
        ((EditText) flow.findViewById(R.id.extract_phonenumber)).setText("13800138001");
        AppRun.fragment(extraction.get(), BankExtractCashFragment.class).findViewById(R.id.full_extract).performClick();
        // Destroying the activity before the answers arrive is the case under test.
        extraction.pause().stop().destroy(); // the extraction and the lookups are still on their way
        // each detail list is left as soon as it asks
        FragmentActivity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        for (Fragment f : new Fragment[]{new RechargeDetailFragment(), new ExtractDetailFragment()}) {
            // commitNow adds and then removes each fragment synchronously, so its request starts
            // and its view is gone before the answer comes.
            details.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            details.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        // Passes once every late answer has been logged under its tag, that is, has arrived after
        // its screen or fragment was gone.
        AppRun.waitFor(() -> ShadowLog.getLogsForTag("resr").size() == 2 && !ShadowLog.getLogsForTag("result").isEmpty()
                && !ShadowLog.getLogsForTag("resr222").isEmpty()
                && ShadowLog.getLogsForTag("testrecharge").size() == 2 && ShadowLog.getLogsForTag("testextract").size() == 2);
    }

    @Test
    public void noRechargesShowTheEmptyView() {
        StubServer.addUser("13900139000", "123456");
        logIn("13900139000");
        Activity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        View recharge = AppRun.fragment(details, RechargeDetailFragment.class);
        // A user with no recharges gets the empty view shown and the detail layout GONE.
        AppRun.waitFor(() -> recharge.findViewById(R.id.recharge_null_rl).getVisibility() == View.VISIBLE
                && recharge.findViewById(R.id.recharge_detail_ll).getVisibility() == View.GONE);
    }

    // ---- helpers ----

    private static void logIn(String mobile) {
        AppRun.logIn(mobile, "123456");
    }

    /**
     * Switches to the Me tab first, since the fragment's view is looked up after the tab click.
     */
    private static View meTab(MainActivity main) {
        main.findViewById(R.id.main_tab_me).performClick();
        return AppRun.fragment(main, MainMeFragment.class);
    }

    /** Logs in from 我的's 提取资产, as a logged-out user would, and opens it on coming back. */
    private static Activity openExtraction(String mobile) {
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(run.get());
        me.findViewById(R.id.extract_asset).performClick();
        AppRun.logIn(AppRun.nextStarted(run.get()), mobile, "123456");
        // The pause and resume reload the Me tab as the returning user; waiting for the phone
        // number confirms that before the second tap.
        run.pause().resume();
        AppRun.waitFor(() -> text(me, R.id.phone_num).length() > 0);
        me.findViewById(R.id.extract_asset).performClick();
        // The second tap, now logged in, starts the extraction screen, which AppRun.open builds
        // and returns.
        return AppRun.open(AppRun.nextStarted(run.get()));
    }

    /**
     * Expects every tapped id to start an activity, since nextStarted is read right after the
     * click.
     */
    private static String tap(Activity activity, View root, int id) {
        root.findViewById(id).performClick();
        Intent next = AppRun.nextStarted(activity);
        return next.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void typePhone(View flow, String mobile) {
        ((EditText) flow.findViewById(R.id.extract_phonenumber)).setText(mobile);
        // The wait ends once the grid no longer holds 150M and the operator row is visible, which
        // the test takes as the lookup having replaced the grid.
        AppRun.waitFor(() -> !cells(flow.findViewById(R.id.grid_view)).contains("150M")
                && flow.findViewById(R.id.show_operator_ll).getVisibility() == View.VISIBLE);
    }

    /**
     * Renders every adapter item with getView, so it works without a layout pass, unlike reading
     * the grid's children.
     */
    private static String cells(GridView grid) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            s.append(i == 0 ? "" : ", ").append(text(cell, R.id.bag_size));
        }
        return s.append("]").toString();
    }

    private static void pick(GridView grid, int position) {
        // The clicked view is a freshly rendered cell; idling the main looper then runs whatever
        // the click posted, so the price rows are filled when the caller reads them.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Renders the row at that position from the list's adapter, so rows can be read without a
     * layout pass.
     */
    private static View row(View root, int listId, int position) {
        ListView list = root.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }
}
