/*
 * Drives the app's account screens end to end under Robolectric. Each test builds real activities,
 * types into their fields, taps their buttons, and waits on the main looper for the toasts, field
 * errors and started intents that StubServer's answers produce. Every test starts from
 * AppRun.startServer, which resets the server data and the default EventBus. Every controller that
 * is built goes into one list so that tearDown can close it. The helpers at the end read the
 * shared state the assertions check: saved preferences, the application's user entity and the
 * captcha singleton.
 */
package traffic.china.com.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import traffic.china.com.traffic.ui.activity.GuideActivity;
import traffic.china.com.traffic.ui.activity.LoginActivity;
import traffic.china.com.traffic.ui.activity.MainActivity;
import traffic.china.com.traffic.ui.activity.RegisterActivity;
import traffic.china.com.traffic.ui.activity.ResetPasswordActivity;
import traffic.china.com.traffic.ui.activity.SplashActivity;
import traffic.china.com.traffic.ui.activity.me.SettingActivity;
import traffic.china.com.traffic.ui.activity.me.VersionProtocolActivity;
import traffic.china.com.traffic.utils.Code;
import traffic.china.com.traffic.utils.SharedPreUtil;

/**
 * The account jobs (JOBS.md J-1, J-6 to J-14): splash auto-login, login, register, reset password
 * and the settings screen, driven through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * An account StubServer accepts with DEMO_PWD after a reset; splashLogsInTheSavedUser reads
     * its server id as "1".
     */
    private static final String DEMO = "13800138000";
    private static final String DEMO_PWD = "123456";

    /**
     * Every controller made by screen(), in build order; tearDown walks this list so no screen
     * outlives its test.
     */
    private final List<ActivityController<? extends Activity>> built = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so data that one test changes (a registration, a new version, an
        // issued SMS code) does not reach the next.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Each screen leaves the EventBus and cancels its requests, as it would when closed.
        for (ActivityController<? extends Activity> c : built) {
            // The steps follow the lifecycle order the controller expects: pause, then stop, then
            // destroy.
            c.pause().stop().destroy();
        }
    }

    // ---- J-1 splash ----

    @Test
    public void splashWithoutSavedUserGoesOnToTheGuide() {
        // With no saved credentials, the splash moves on to the guide, sets no user on the
        // application and shows no toast.
        Activity splash = build(SplashActivity.class, null);
        assertEquals(GuideActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertNull(app().getUserEntity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashLogsInTheSavedUser() {
        // The saved id, password and first_in "1" together send the splash through a login to
        // MainActivity. The user entity then carries the server's record for DEMO.
        save("user_id", DEMO);
        save("user_pwd", DEMO_PWD);
        save("first_in", "1");
        Activity splash = build(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertEquals(DEMO, app().getUserEntity().getMobile());
        assertEquals("1", app().getUserEntity().getUserid());
    }

    @Test
    public void splashWithWrongSavedPasswordShowsTheFailureAndGoesOnLoggedOut() {
        // A refused auto-login does not keep the user on the splash: it still opens MainActivity,
        // only with a toast and no user entity.
        save("user_id", DEMO);
        save("user_pwd", "wrong1");
        save("first_in", "1");
        Activity splash = build(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertEquals("自动登录失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(app().getUserEntity());
    }

    // ---- J-6, J-12 login from the settings row ----

    @Test
    public void loginFromTheSettingsRowShowsTheNumber() {
        // The test starts logged out, so the settings row acts as the login entry and the logout
        // button is hidden.
        Activity settings = build(SettingActivity.class, null);
        TextView row = settings.findViewById(R.id.myself_setting_btn_login);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_btn_logout).getVisibility());
        row.performClick();
        // The row opens LoginActivity for a result with request code 0. Building the login from
        // that same intent links the two screens as the system would.
        ShadowActivity.IntentForResult forLogin = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(0, forLogin.requestCode);

        Activity login = build(LoginActivity.class, forLogin.intent);
        logIn(login, DEMO, DEMO_PWD);
        AppRun.waitForToast("登录成功");
        // A successful login closes its screen, saves both the number and the password, and also
        // stores a take_rate preference.
        assertTrue(login.isFinishing());
        assertEquals(DEMO, prefs("user_id"));
        assertEquals(DEMO_PWD, prefs("user_pwd"));
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("take_rate", Context.MODE_PRIVATE)
                .getString("take_rate", null));

        // The result comes back as RESULT_CANCELED, yet the row shows the number and logout
        // appears. So settings refreshes from the logged-in user whatever the result code.
        shadowOf(settings).receiveResult(forLogin.intent, Activity.RESULT_CANCELED, null);
        assertEquals(DEMO, row.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_btn_logout).getVisibility());
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsTheServerRefusal() {
        Activity login = build(LoginActivity.class, null);
        EditText user = login.findViewById(R.id.login_username);
        EditText pwd = login.findViewById(R.id.login_password);
        // An empty field is flagged on the field itself and stops the login, which is why neither
        // check is followed by a toast.
        logIn(login, "", DEMO_PWD);
        assertEquals("输入为空", String.valueOf(user.getError()));
        logIn(login, DEMO, "");
        assertEquals("输入为空", String.valueOf(pwd.getError()));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A wrong password gets the server's refusal, which keeps the screen open and leaves no
        // user and no saved password.
        logIn(login, DEMO, "654321");
        AppRun.waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(app().getUserEntity());
        assertNull(prefs("user_pwd"));
    }

    // ---- J-7, J-8 the login screen's links ----

    @Test
    public void loginLinksOpenRegisterAndForgotPassword() {
        Activity login = build(LoginActivity.class, null);
        // Forgot-password is tapped first because it keeps the login screen open, while the
        // register link finishes that screen.
        login.findViewById(R.id.login_forgetPassword).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), AppRun.nextStarted(login).getComponent().getClassName());
        assertFalse(login.isFinishing());
        login.findViewById(R.id.login_register).performClick();
        assertEquals(RegisterActivity.class.getName(), AppRun.nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // ---- J-9 register ----

    @Test
    public void registerNewNumberWithInvitationCode() {
        // Uses a fresh number, a matching password pair, the captcha the screen currently holds
        // and a known invitation code. Success finishes the screen and saves the new credentials,
        // as a login does.
        Activity register = build(RegisterActivity.class, null);
        fillRegister(register, "13912345678", "abc123", "abc123", captcha());
        setText(register, R.id.register_invitation_code, "TJ0001");
        register.findViewById(R.id.register_btn).performClick();
        AppRun.waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals("13912345678", prefs("user_id"));
        assertEquals("abc123", prefs("user_pwd"));
    }

    @Test
    public void registerChecksPhoneCaptchaAndPasswordsInOrder() {
        // Each step fixes one earlier fault, so every click fails on the next check in turn:
        // phone, then captcha, then the password pair.
        Activity register = build(RegisterActivity.class, null);
        EditText phone = register.findViewById(R.id.register_username);
        EditText confirm = register.findViewById(R.id.register_password_confirm);

        // Seven digits fail the phone check before the captcha or passwords are looked at; the
        // error goes on the field and no toast appears.
        fillRegister(register, "1234567", "abc123", "abc123", captcha());
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("输入号码有误", String.valueOf(phone.getError()));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The phone field keeps 11 characters.
        phone.setText("139123456789");
        assertEquals("13912345678", phone.getText().toString());

        // Once the phone is valid, an empty captcha fails with a toast rather than a field error.
        fillRegister(register, "13912345678", "abc123", "abc123", "");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A tap on the picture gives a new captcha; the old one no longer passes.
        String old = captcha();
        // Taps until the code actually changes, since a redrawn captcha may repeat the old one.
        do {
            register.findViewById(R.id.iv_showCode).performClick();
        } while (captcha().equals(old));
        fillRegister(register, "13912345678", "abc123", "abc123", old);
        // The expected toast has the same text as the last one, so without this reset the
        // assertion would pass even if no new toast appeared.
        ShadowToast.reset();
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With a valid captcha, the password pair is checked: a differing confirmation and then an
        // empty one each put their own error on the confirm field.
        fillRegister(register, "13912345678", "abc123", "abc124", captcha());
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("两次输入不一致", String.valueOf(confirm.getError()));
        fillRegister(register, "13912345678", "abc123", "", captcha());
        register.findViewById(R.id.register_btn).performClick();
        assertEquals("不能为空", String.valueOf(confirm.getError()));
        // Idling the main looper first lets any toast already posted show up before the check that
        // none did; the screen also stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerRefusalsComeFromTheServer() {
        Activity register = build(RegisterActivity.class, null);
        // The invitation code goes to the server, which refuses an unknown one.
        fillRegister(register, "13912345678", "abc123", "abc123", captcha());
        setText(register, R.id.register_invitation_code, "TJ9999");
        register.findViewById(R.id.register_btn).performClick();
        // The refusal arrives as a toast, the screen stays open and no number is saved.
        AppRun.waitForToast("邀请码不存在");
        assertFalse(register.isFinishing());
        assertNull(prefs("user_id"));
    }

    @Test
    public void registerLoginAndResetSendThePasswordOverTlsOnly() {
        // With http.proxyPort pointed at a closed port, both flows pass only if their requests go
        // over https. They run inside one test, so StubServer is not reset between them; this does
        // no harm because they use different numbers.
        AppRun.overTlsOnly(() -> {
            registerNewNumberWithInvitationCode();
            resetPasswordWithTheIssuedSmsCode();
        });
    }

    // ---- J-10, J-11 reset password ----

    @Test
    public void resetPasswordWithTheIssuedSmsCode() {
        // Logging in first lets the test show that a reset also logs out. Afterwards the user
        // entity and the saved password are gone, while the saved number stays.
        logInAs(DEMO, DEMO_PWD);
        Activity reset = build(ResetPasswordActivity.class, null);
        Button send = reset.findViewById(R.id.reset_becode_send);
        setText(reset, R.id.register_username, DEMO);
        send.performClick();
        // It counts down from 90 s, a step a second.
        AppRun.waitFor(() -> send.getText().toString().matches("8\\d S"));
        // The button stays disabled while the countdown runs.
        assertFalse(send.isEnabled());
        // The SMS code exists on StubServer only after the send request has been handled, so the
        // test polls peekSmsCode instead of reading it at once.
        AppRun.waitFor(() -> StubServer.peekSmsCode(DEMO) != null);

        setText(reset, R.id.input_becode, StubServer.peekSmsCode(DEMO));
        setText(reset, R.id.new_password, "abc123");
        setText(reset, R.id.new_password_confirm, "abc123");
        // Submitting the issued code with a matching new password pair succeeds; the screen then
        // opens LoginActivity and finishes.
        reset.findViewById(R.id.submit_btn).performClick();
        AppRun.waitForToast("重置成功");
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(reset).getComponent().getClassName());
        assertTrue(reset.isFinishing());
        assertNull(app().getUserEntity());
        assertNull(prefs("user_pwd"));
        assertEquals(DEMO, prefs("user_id"));
    }

    @Test
    public void resetPasswordFieldChecksAndTheServerCodes() {
        Activity reset = build(ResetPasswordActivity.class, null);
        EditText phone = reset.findViewById(R.id.register_username);
        EditText confirm = reset.findViewById(R.id.new_password_confirm);
        Button send = reset.findViewById(R.id.reset_becode_send);

        // Send with an empty phone stops at the field error and leaves the button enabled, so no
        // countdown starts.
        send.performClick();
        assertEquals("不能为空", String.valueOf(phone.getError()));
        assertTrue(send.isEnabled());
        // The phone is checked as it is typed: 12345678901 gets the error as soon as it is set,
        // with no click, and a twelfth digit is cut off.
        phone.setText("12345678901");
        assertEquals("输入号码有误", String.valueOf(phone.getError()));
        phone.setText("138001380001");
        assertEquals(DEMO, phone.getText().toString());

        // Submit's local checks put a mismatch on the confirm field and an empty code on the code
        // field.
        fillReset(reset, DEMO, "abc123", "abc124", "000000");
        reset.findViewById(R.id.submit_btn).performClick();
        assertEquals("两次输入不一致", String.valueOf(confirm.getError()));
        fillReset(reset, DEMO, "abc123", "abc123", "");
        reset.findViewById(R.id.submit_btn).performClick();
        assertEquals("不能为空", String.valueOf(((EditText) reset.findViewById(R.id.input_becode)).getError()));

        // 0: a code the server did not issue for the number.
        String code = StubServer.issueSmsCode(DEMO);
        // issueSmsCode returns the code the server now expects for DEMO. The wrong code is
        // whichever of 000000 and 111111 differs from it; for example, an issued 000000 gives
        // 111111.
        fillReset(reset, DEMO, "abc123", "abc123", code.equals("000000") ? "111111" : "000000");
        reset.findViewById(R.id.submit_btn).performClick();
        AppRun.waitForToast("验证码错误");
        // -1: the password length is only the server's check.
        fillReset(reset, DEMO, "abc", "abc", code);
        reset.findViewById(R.id.submit_btn).performClick();
        AppRun.waitForToast("密码长度6-15位");
        // -2: a number with an issued code but no account.
        String other = "13700000000";
        // The other number's code also comes from issueSmsCode, so the missing account is the only
        // thing left for the server to refuse.
        fillReset(reset, other, "abc123", "abc123", StubServer.issueSmsCode(other));
        reset.findViewById(R.id.submit_btn).performClick();
        AppRun.waitForToast("密码修改错误");
        // None of the three refusals closes the screen or opens another one.
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    // ---- J-13, J-14 settings ----

    @Test
    public void settingsLogoutResetAndVersionRows() {
        // The test logs in first, so the row shows DEMO and the logout button is available.
        logInAs(DEMO, DEMO_PWD);
        Activity settings = build(SettingActivity.class, null);
        assertEquals(DEMO, ((TextView) settings.findViewById(R.id.myself_setting_btn_login)).getText().toString());

        settings.findViewById(R.id.reset_password).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), AppRun.nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.setting_btn_checkVersion).performClick();
        // follow checks that the started intent names VersionProtocolActivity and then builds it,
        // so its action bar title can be read.
        Activity protocol = follow(settings, VersionProtocolActivity.class).get();
        assertEquals("版本协议", ((TextView) protocol.findViewById(R.id.common_actionbar_title)).getText().toString());

        // Logout opens LoginActivity, finishes settings, and clears the user and the saved
        // password but keeps the saved number, as a password reset does.
        settings.findViewById(R.id.setting_btn_logout).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(app().getUserEntity());
        assertNull(prefs("user_pwd"));
        assertEquals(DEMO, prefs("user_id"));
    }

    @Test
    public void updateCheckTellsWhetherANewerVersionExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the installed versionCode at 1, which both cases below are compared against.
        assertEquals(1, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        Activity settings = build(SettingActivity.class, null);

        // StubServer's version after a reset is not newer than the app's, so the check ends in an
        // up-to-date toast and no dialog.
        settings.findViewById(R.id.setting_btn_update).performClick();
        AppRun.waitForToast("当前已是最新版本");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server version to 2, above the installed 1, turns the same tap into a dialog
        // whose message starts with the new-version text.
        StubServer.setVersion(2);
        settings.findViewById(R.id.setting_btn_update).performClick();
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).startsWith("发现新版本"));
    }

    // ---- helpers ----

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // Builds, records and sets up the screen, and returns the activity itself.
        return screen(type, intent).get();
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        // The controller is recorded before setup, so tearDown closes it along with the rest.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        built.add(c);
        return c.setup();
    }

    /** Follows the screen an activity starts, as the system would open it. */
    private <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Fails at once, before anything is built, when the started intent names another screen.
        Intent next = AppRun.nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return screen(type, next);
    }

    private static TrafficApplication app() {
        // Casts Robolectric's application to TrafficApplication, whose user entity is null while
        // nobody is logged in, as the logged-out assertions expect.
        return (TrafficApplication) RuntimeEnvironment.getApplication();
    }

    private static void save(String key, String value) {
        // Writes through SharedPreUtil, the store the splash reads its saved login from.
        SharedPreUtil.getInstance().setMapByKey(RuntimeEnvironment.getApplication(), key, value);
    }

    private static String prefs(String key) {
        // Returns null for a key that was never saved or was cleared, which the logged-out
        // assertions rely on.
        return SharedPreUtil.getInstance().getMapStringByKey(RuntimeEnvironment.getApplication(), key);
    }

    private static String captcha() {
        // The Code singleton holds the captcha the register screen currently checks against; a tap
        // on its picture replaces it.
        return Code.getInstance().getCode();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills both fields and taps login without waiting; callers wait for the toast or state they
     * expect.
     */
    private static void logIn(Activity login, String mobile, String pwd) {
        setText(login, R.id.login_username, mobile);
        setText(login, R.id.login_password, pwd);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Logs in through the login screen, as the app does before a screen that needs a user. */
    private void logInAs(String mobile, String pwd) {
        // The login screen is built through build, so tearDown closes it too. The toast reset
        // keeps its success toast from satisfying later toast checks.
        logIn(build(LoginActivity.class, null), mobile, pwd);
        AppRun.waitFor(() -> app().getUserEntity() != null);
        ShadowToast.reset();
    }

    /**
     * Sets all four fields on every call, so each check starts from known values rather than
     * whatever the previous step left.
     */
    private static void fillRegister(Activity register, String mobile, String pwd, String confirm, String captcha) {
        setText(register, R.id.register_username, mobile);
        setText(register, R.id.register_password, pwd);
        setText(register, R.id.register_password_confirm, confirm);
        setText(register, R.id.register_becode, captcha);
    }

    /**
     * Does the same for the reset screen; writing the phone field runs its as-you-type number
     * check again.
     */
    private static void fillReset(Activity reset, String mobile, String pwd, String confirm, String code) {
        setText(reset, R.id.register_username, mobile);
        setText(reset, R.id.new_password, pwd);
        setText(reset, R.id.new_password_confirm, confirm);
        setText(reset, R.id.input_becode, code);
    }
}
