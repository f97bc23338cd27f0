/*
 * Exercises the four entries of the app's earn tab through Robolectric: invite friend, rate us,
 * personal agent and company agent. setUp starts the local server and keeps a MainActivity on the
 * earn tab in the field main. enter() taps an entry while signed out, signs in on the login screen
 * this opens, and taps again to reach the entry's own screen. invite() seeds invited friends by
 * calling the register URL on the server directly with the demo user's code, so the counts and
 * flow the screens show follow from how many were registered. StubServer.addNote adds dated reward
 * records for the agent's monthly list.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.earn.ContactWeActivity;
import traffic.china.com.traffic.ui.activity.earn.EarnAgentPersonalActivity;
import traffic.china.com.traffic.ui.activity.earn.EarnImmediateGradeActivity;
import traffic.china.com.traffic.ui.activity.earn.InviteFriendActivity;
import traffic.china.com.traffic.ui.adapter.ShareDialog;
import traffic.china.com.traffic.utils.UriHelper;

/** The earn tab's four entries (J-45..J-48), each behind the login, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarnJobsTest {

    /**
     * The demo user's mobile; the tests expect the server to know it with password 123456 and
     * invite code TJ0001.
     */
    private static final String DEMO = "13800138000";

    /**
     * Built anew for each test in setUp, and shared by enter() and by the tests that tap an entry
     * again after signing in.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppRun.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every entry tested here is a button on the earn tab, so the tab is selected before any
        // test clicks one.
        main.findViewById(R.id.main_tab_earn).performClick();
    }

    /** Registers friends with the demo user's invite code, as the register screen sends it. */
    private static void invite(int friends) {
        // Mobiles run 13900000001, 13900000002 and so on: %04d pads i to four digits after the
        // seven-digit prefix, and Locale.ROOT keeps the digits ASCII.
        for (int i = 1; i <= friends; i++) {
            String mobile = String.format(Locale.ROOT, "1390000%04d", i);
            // Each call registers through the URL the register screen builds, and the answer must
            // carry status 1, so a duplicate or refused mobile fails the test here.
            String answer = AppRun.serverCall(UriHelper.getInstance().getRegister(mobile, "123456", "TJ0001"));
            assertTrue(answer.contains("\"status\":1"));
        }
    }

    /** Taps the entry signed out (the login opens), signs in as the mobile, taps it again: the entry's screen. */
    private Activity enter(int button, String mobile) {
        main.findViewById(button).performClick();
        Intent login = AppRun.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity screen = AppRun.open(login);
        ((EditText) screen.findViewById(R.id.login_username)).setText(mobile);
        ((EditText) screen.findViewById(R.id.login_password)).setText("123456");
        screen.findViewById(R.id.login_btn).performClick();
        // The login screen finishes on a successful sign-in; waiting for that ensures the session
        // is set before the entry is tapped again.
        AppRun.waitFor(screen::isFinishing);
        main.findViewById(button).performClick();
        // Signed in, the second tap starts the entry's own screen instead of the login.
        return AppRun.open(AppRun.nextStarted(main));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteFriendShowsCodeFriendsAndEarnedFlowAndSharesTheLink() {
        invite(2);
        Activity screen = enter(R.id.earn_share_btn, DEMO);
        assertTrue(screen instanceof InviteFriendActivity);
        AppRun.waitFor(() -> text(screen, R.id.invite_friend_code).length() > 0);
        assertEquals("TJ0001", text(screen, R.id.invite_friend_code));
        // Two friends registered with code TJ0001 show as 2 friends and 10.00M earned, 5M per
        // friend.
        assertEquals("2人", text(screen, R.id.invite_friend_num));
        assertEquals("10.00M", text(screen, R.id.invite_friend_flow));

        screen.findViewById(R.id.invite_friend_share).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gridView)).performItemClick(null, 5, 5);
        Intent sms = AppRun.nextStarted(screen);
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("invite?code=TJ0001"));
    }

    @Test
    public void rateUsTakesStarsOrACommentAndIsGrantedOnce() {
        Activity screen = enter(R.id.earn_workpoints_btn, DEMO);
        assertTrue(screen instanceof EarnImmediateGradeActivity);
        View granted = screen.findViewById(R.id.show_text);
        // With neither stars nor a comment set, the tap only shows the prompt toast.
        screen.findViewById(R.id.me_get_flow).performClick();
        assertEquals("请输入评分或分数", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.input_opinion_edt)).setText("好用");
        screen.findViewById(R.id.me_get_flow).performClick();
        // A comment alone is enough, and the granted label turning visible marks the reward.
        AppRun.waitFor(() -> granted.getVisibility() == View.VISIBLE);

        // Reopened from the tab while still signed in, so no login screen comes between.
        main.findViewById(R.id.earn_workpoints_btn).performClick();
        Activity again = AppRun.open(AppRun.nextStarted(main));
        ((RatingBar) again.findViewById(R.id.ratingbar)).setRating(4f);
        again.findViewById(R.id.me_get_flow).performClick();
        // A second rating by the same user, now with 4 stars, is refused with a toast, and the
        // granted label stays hidden on the new screen.
        AppRun.waitForToast("您已经评价过了");
        assertEquals(View.GONE, again.findViewById(R.id.show_text).getVisibility());
    }

    @Test
    public void personalAgentShowsInvitesStillNeededAndDialsTheHotline() {
        invite(9);
        Activity screen = enter(R.id.earn_agent_personal, DEMO);
        assertTrue(screen instanceof EarnAgentPersonalActivity);
        AppRun.waitFor(() -> screen.findViewById(R.id.no_personal_agent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.is_personal_agent).getVisibility());
        // With 9 friends the user is not yet an agent: the screen shows 1 more invite needed, 9
        // invited and 45M earned, 5M each.
        assertEquals("1人", text(screen, R.id.agent_personal_invitation_number));
        assertEquals("9人", text(screen, R.id.invite_num));
        assertEquals("45M", text(screen, R.id.earn_flow_num));
        assertEquals("TJ0001", text(screen, R.id.invite_code));

        screen.findViewById(R.id.bottom_right_btn).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("联系客服", dialog.getTitleView().getText().toString());
        assertEquals("确定拨打 4000000000 ?", dialog.getContentView().getText().toString());
        // Confirming the dialog starts an ACTION_CALL intent for the same number; it is read from
        // the shadow activity rather than through AppRun.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void agentRewardsComeOverTlsOnly() {
        // Runs the whole agent-rewards scenario again through AppRun.overTlsOnly, so its totals
        // and month groups must hold in that mode as well.
        AppRun.overTlsOnly(this::agentSeesTotalsAndRewardsGroupedByMonthWithEachMonthsSum);
    }

    @Test
    public void agentSeesTotalsAndRewardsGroupedByMonthWithEachMonthsSum() {
        // Ten invites make the demo user an agent, and each one is a 5M reward in the current
        // month.
        invite(10);
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -1);
        // Day 3 of the previous month puts both notes in the earlier month and gives the date that
        // the child row must show.
        earlier.set(Calendar.DAY_OF_MONTH, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(earlier.getTime());
        StubServer.addNote(DEMO, 20, "邀请奖励", date + " 10:00:00");
        StubServer.addNote(DEMO, 8, "评价奖励", date + " 11:00:00");
        // Calendar months count from 0, so 1 is added to match the month label on the screen.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        Activity screen = enter(R.id.earn_agent_personal, DEMO);
        AppRun.waitFor(() -> screen.findViewById(R.id.is_personal_agent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.no_personal_agent).getVisibility());
        assertEquals("10人", text(screen, R.id.invite_num_2));
        // The totals trace as follows: 50M from ten invites plus the 20M and 8M notes gives 78M
        // earned; invite rewards of 70.0M are the 50M plus the 20M invite-type note; commission
        // stays at 50M.
        assertEquals("78M", text(screen, R.id.alrealy_earn));
        assertEquals("70.0M", text(screen, R.id.invite_rewards_flow));
        assertEquals("50M", text(screen, R.id.commission_reward_flow));
        assertEquals("TJ0001", text(screen, R.id.invite_code));

        ExpandableListView list = screen.findViewById(R.id.rewards_detail);
        ExpandableListAdapter months = list.getExpandableListAdapter();
        // Rewards are grouped by month with the newest first: group 0 is this month, with ten 5M
        // rows summing to 50M, and group 1 is the earlier month, with the two notes summing to
        // 28M.
        assertEquals(2, months.getGroupCount());
        View now = months.getGroupView(0, false, null, list);
        assertEquals(month + "月份", text(now, R.id.month));
        assertEquals("50M", text(now, R.id.this_month_num));
        assertEquals(10, months.getChildrenCount(0));
        View before = months.getGroupView(1, false, null, list);
        assertEquals((earlier.get(Calendar.MONTH) + 1) + "月份", text(before, R.id.month));
        assertEquals("28M", text(before, R.id.this_month_num));
        assertEquals(2, months.getChildrenCount(1));
        // Child 1 of the earlier month is the 11:00 note, the 8M reward of the second type.
        View row = months.getChildView(1, 1, true, null, list);
        assertEquals(date, text(row, R.id.reward_data));
        assertEquals("评价奖励", text(row, R.id.reward_type));
        assertEquals("8M", text(row, R.id.reward_flow));
    }

    @Test
    public void companyAgentSendsTheFormAndShowsTheHotline() {
        Activity screen = enter(R.id.earn_agent_company, DEMO);
        assertTrue(screen instanceof ContactWeActivity);
        // Waits until the screen's layout with the hotline label is in place before reading it.
        AppRun.waitFor(() -> screen.findViewById(R.id.company_tel) != null);
        assertEquals("官方热线：4000000000", text(screen, R.id.company_tel));

        // The first submit, with every field empty, shows all four required-field hints.
        screen.findViewById(R.id.join_business_agent).performClick();
        for (int hint : new int[]{R.id.qingtianxie1, R.id.qingtianxie2, R.id.qingtianxie3, R.id.qingtianxie4}) {
            assertEquals(View.VISIBLE, screen.findViewById(hint).getVisibility());
        }
        ((EditText) screen.findViewById(R.id.contact_phone)).setText("13900000001");
        // Only the phone is filled here, still short of the four fields.
        screen.findViewById(R.id.join_business_agent).performClick();
        ((EditText) screen.findViewById(R.id.company_name)).setText("流量科技有限公司");
        ((EditText) screen.findViewById(R.id.business_licenseNo)).setText("110000000000001");
        ((EditText) screen.findViewById(R.id.contact_person)).setText("张三");
        // With all four fields filled, the form is sent and the success toast follows.
        screen.findViewById(R.id.join_business_agent).performClick();
        AppRun.waitForToast("提交成功");
        // the sign-in's toast and this one: the forms without all four fields were not sent
        assertEquals(2, ShadowToast.shownToastCount());
        // Asks the server directly how many cooperation requests it holds; exactly one shows the
        // incomplete submits were not sent.
        assertTrue(AppRun.serverCall("http://api.example/app/agent/cooperateInfo").contains("\"cooperations\":1"));
    }
}
