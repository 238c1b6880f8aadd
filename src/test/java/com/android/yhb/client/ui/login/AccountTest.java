/*
 * Covers the account flows: password and SMS-code login, registration, resetting and setting a
 * password, WeChat login with phone binding, log-out and an expired session. Tests fill in the
 * login screens, then check field errors, toasts, BaseUtils.isLogin and the users the test backend
 * stores. The main field holds the home screen. openLogin starts it only when it is still null, so
 * a test that calls openLogin twice reuses it, while openMine always starts a fresh one. SMS codes
 * are read back from the backend after the countdown appears. Screens that finish are taken
 * through pause, stop and destroy by destroyed(), so later checks see them torn down.
 */
package com.android.yhb.client.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.mine.MoreActivity;
import com.android.yhb.client.ui.mine.UserInfoActivity;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.wxapi.WXEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this starts null in every test until openLogin
     * or openMine sets it.
     */
    private MainActivity main;

    @Test
    public void passwordLogin() {
        LoginActivity login = openLogin();
        // The phone number has ten digits. Only the phone error is checked here.
        signIn(login, "1380000000", "");
        assertEquals("请输入正确的手机号", error(login, R.id.etPhone));
        signIn(login, DEMO, "12345678");
        // "12345678" has a valid length but is all digits, which the password rule forbids.
        assertEquals("8-20位数字字母符号的组合,不能纯数字", error(login, R.id.etPassword));
        signIn(login, DEMO, "abc12346");
        // A well-formed but wrong password passes the form checks, so the refusal comes back from
        // the server as a toast.
        toast("密码错误");

        signIn(login, DEMO, "abc12345");
        waitUntil("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseUtils.isLogin());
        // After login finishes, the "我的" tab of the same home screen shows the user's name.
        click(main, "我的");
        waitUntil("the profile", () -> screen(main).contains("小集"));
    }

    @Test
    public void smsCodeLoginWithItsCountdown() {
        click(openLogin(), "验证码登录");
        CodeLoginActivity login = next(CodeLoginActivity.class);
        String sent = smsCode(login, DEMO);
        assertEquals("发送成功,请注意查收", ShadowToast.getTextOfLatestToast());
        TextView button = login.findViewById(R.id.btnGetCode);
        // The countdown starts at 60. After 59 idle seconds it reads 1 and the button is still
        // disabled, and one second more restores the label and enables the button. So the text
        // changes once a second and the button stays off for the whole count.
        assertEquals("60秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("1秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        // Three digits fail the local four-digit check, which shows as a field error and not a
        // toast.
        type(login, R.id.etCode, "123");
        click(login, "登录");
        assertEquals("请输入4位验证码", error(login, R.id.etCode));
        // This makes a four-digit code that is sure to differ from the one sent: "0001" when the
        // real code is "0000", otherwise "0000".
        type(login, R.id.etCode, sent.equals("0000") ? "0001" : "0000");
        click(login, "登录");
        toast("验证码错误");
        type(login, R.id.etCode, sent);
        click(login, "登录");
        waitUntil("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseUtils.isLogin());
    }

    @Test
    public void aCountdownNoLongerReachesTheScreenLeftWhileItRuns() {
        click(openLogin(), "验证码登录");
        CodeLoginActivity code = next(CodeLoginActivity.class);
        // Each of the three screens starts its own countdown and is then left and destroyed while
        // the count runs.
        smsCode(code, DEMO);
        click(code, "密码登录");
        destroyed(code);
        LoginActivity login = next(LoginActivity.class);
        click(login, "注册新账号");
        RegisterActivity register = next(RegisterActivity.class);
        // A number other than DEMO is used because DEMO is already registered, as the registration
        // test's toast shows.
        smsCode(register, "13612345678");
        click(register, "取消");
        destroyed(register);
        click(login, "忘记密码");
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        smsCode(reset, DEMO);
        click(reset, "取消");
        destroyed(reset);
        // One second after all three are destroyed, each button still reads 60. The countdowns no
        // longer change the views of screens that are gone.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Activity left : new Activity[]{code, register, reset}) {
            assertEquals("60秒后重新获取", ((TextView) left.findViewById(R.id.btnGetCode)).getText().toString());
        }
    }

    @Test
    public void wechatLoginBindsANewIdentityToAPhoneThenLogsStraightIn() {
        LoginActivity login = openLogin();
        // The tap starts an activity in the WeChat package, which wechatAnswers picks up as the
        // next started activity.
        clickOn(login.findViewById(R.id.ivWechat));
        // The code "newbie" belongs to no account yet, so the app asks for a phone to bind.
        wechatAnswers("newbie");
        RegisterActivity bind = next(RegisterActivity.class);
        assertTrue(screen(bind).contains("绑定手机号"));
        smsCode(bind, "13612345678");
        type(bind, R.id.etPassword, "newbie123");
        type(bind, R.id.etConfirm, "newbie123");
        bind.findViewById(R.id.checkbox).performClick();
        click(bind, "绑定");
        waitUntil("binding", () -> bind.isFinishing() && login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The backend stores the identity from the code "newbie" as unionid "wx_newbie" on the
        // bound phone's user.
        assertEquals("wx_newbie", backend.user("13612345678").unionid);
        destroyed(login);

        // Deleting the saved token logs the app out without the log-out dialog.
        Hawk.delete("sp_token");
        click(main, "首页");
        LoginActivity second = openLogin();
        click(second, "验证码登录");
        // Switching to code login leaves the login screen finished, and this tears it down.
        destroyed(second);
        CodeLoginActivity again = next(CodeLoginActivity.class);
        clickOn(again.findViewById(R.id.ivWechat));
        // The same code now matches a bound user, so login finishes directly.
        wechatAnswers("newbie");
        waitUntil("login", again::isFinishing);
        assertTrue(BaseUtils.isLogin());
        // No other screen was started, so no bind step came this time.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerChecksItsFormThenRegistersAndLogsIn() {
        LoginActivity login = openLogin();
        click(login, "注册新账号");
        RegisterActivity register = next(RegisterActivity.class);
        TextView button = text(register, "注册");
        // The register button stays disabled until the agreement checkbox is ticked.
        assertFalse(button.isEnabled());
        register.findViewById(R.id.checkbox).performClick();
        assertTrue(button.isEnabled());

        // The number has eleven digits and is still refused, so the phone check covers more than
        // length.
        type(register, R.id.etPhone, "12612345678");
        clickOn(button);
        assertEquals("请输入正确的手机号", error(register, R.id.etPhone));
        type(register, R.id.etPhone, DEMO);
        type(register, R.id.etPassword, "newbie");
        clickOn(button);
        assertEquals("8-20位数字字母符号的组合,不能纯数字", error(register, R.id.etPassword));
        type(register, R.id.etPassword, "newbie123");
        type(register, R.id.etConfirm, "newbie124");
        clickOn(button);
        assertEquals("两次输入的密码不一致", error(register, R.id.etConfirm));
        type(register, R.id.etConfirm, "newbie123");
        clickOn(button);
        // All other fields are valid, and the empty code field fails its check.
        assertEquals("请输入正确的验证码", error(register, R.id.etCode));
        type(register, R.id.etCode, "1234");
        clickOn(button);
        // With every local check passing, DEMO reaches the server, which answers that the number
        // is already registered.
        toast("该手机号已注册");

        // smsCode replaces the phone with a new one and types its real code, leaving the password
        // fields as they were.
        smsCode(register, "13612345678");
        clickOn(button);
        waitUntil("register and login", () -> register.isFinishing() && login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the password as typed for the new phone.
        assertEquals("newbie123", backend.user("13612345678").password);
        assertTrue(BaseUtils.isLogin());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        click(login, "忘记密码");
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        assertTrue(screen(reset).contains("重置密码"));
        // submitPassword returns only after the reset screen finishes, so the success toast is
        // already shown.
        submitPassword(reset, DEMO, "newpass99");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        signIn(login, DEMO, "abc12345");
        // After the reset the old password is refused and only the new one logs in.
        toast("密码错误");
        signIn(login, DEMO, "newpass99");
        waitUntil("login", login::isFinishing);
        assertTrue(BaseUtils.isLogin());
    }

    @Test
    public void setPasswordFromMoreThenItLogsIn() {
        login("18800000004");
        // Runs after login(), so the fresh home screen starts already logged in and the profile
        // shows "阿杰".
        openMine("阿杰");
        click(main, "更多");
        MoreActivity more = next(MoreActivity.class);
        click(more, "设置密码");
        ResetPasswordActivity set = next(ResetPasswordActivity.class);
        assertTrue(screen(set).contains("设置密码"));
        submitPassword(set, "18800000004", "ajie2024");
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // Once a password exists, the More screen offers "修改密码" in place of "设置密码".
        assertTrue(screen(more).contains("修改密码"));

        Hawk.delete("sp_token");
        click(main, "首页");
        LoginActivity login = openLogin();
        signIn(login, "18800000004", "ajie2024");
        waitUntil("login", login::isFinishing);
    }

    @Test
    public void logOutThenEveryOtherTabAsksForLogin() {
        login(DEMO);
        openMine("小集");
        clickOn(main.findViewById(R.id.ivAvatar));
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, "退出登录");
        // The log-out tap opens a confirmation dialog, and the user is logged out only after its
        // positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        clickOn(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(info.isFinishing());
        assertFalse(BaseUtils.isLogin());
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // Logging out brings the home pager back to its first page.
        assertEquals(0, pager.getCurrentItem());
        // Each tab that needs an account opens the login screen, and the pager stays on the first
        // page, so the tab itself never shows.
        for (String tab : new String[]{"券包", "关注", "我的"}) {
            click(main, tab);
            next(LoginActivity.class);
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void anExpiredSessionOpensLoginAndANetworkFailureIsToldOnTheScreen() throws Exception {
        login(DEMO);
        openMine("小集");
        // The backend is reset while the app still holds its token. Opening the user info screen
        // then leads straight to login, and the app counts itself logged out.
        backend.reset();
        clickOn(main.findViewById(R.id.ivAvatar));
        next(UserInfoActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertFalse(BaseUtils.isLogin());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());

        // With the backend down, the login attempt ends in a network error toast, and the login
        // screen stays open.
        backend.down(true);
        signIn(login, DEMO, "abc12345");
        toast("网络错误,请检查网络设置");
        assertFalse(login.isFinishing());
    }

    private LoginActivity openLogin() {
        // Starts home and taps "同意" only on the first call, so later calls in the same test reuse
        // the screen.
        if (main == null) {
            main = startApp();
            click(main, "同意");
        }
        click(main, "我的");
        return next(LoginActivity.class);
    }

    private void openMine(String name) {
        // Always starts a new home screen and replaces main, so the screen is built with any login
        // made beforehand.
        main = startApp();
        click(main, "同意");
        click(main, "我的");
        waitUntil("the profile", () -> screen(main).contains(name));
    }

    private void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        click(login, "登录");
    }

    /** Asks the server for a code to that phone and types the code it sent. */
    private String smsCode(Activity screen, String phone) {
        type(screen, R.id.etPhone, phone);
        click(screen, "获取验证码");
        // The countdown text is awaited first, so the backend has issued the code before it is
        // read.
        waitUntil("the code", () -> screen(screen).contains("60秒后重新获取"));
        type(screen, R.id.etCode, backend.lastCode(phone));
        return backend.lastCode(phone);
    }

    private void submitPassword(ResetPasswordActivity screen, String phone, String password) {
        smsCode(screen, phone);
        type(screen, R.id.etPassword, password);
        type(screen, R.id.etConfirm, password);
        click(screen, "提交");
        // Waits until the screen finishes, which is how success shows here, before callers check
        // the toast.
        waitUntil("the answer", screen::isFinishing);
    }

    private void toast(String text) {
        // Polls until the latest toast has exactly this text, because the answer comes back
        // asynchronously.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the SDK's login request the way the WeChat app does: a SendAuth.Resp sent to the app's WXEntryActivity. */
    private void wechatAnswers(String code) {
        // This is the intent the app sent to WeChat; reading it takes it off the queue of started
        // activities.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        // The requested scopes must match this list exactly and in this order.
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // State and transaction are copied from the request, so the app's handler sees its own
        // request answered.
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key marks the bundle as a message sent by WeChat.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is the app's own package, which it put in the request extra.
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message looks as if it comes from
        // WeChat, and send returns true once it is delivered.
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // The message starts WXEntryActivity, and creating it here lets it handle the response.
        next(WXEntryActivity.class);
    }

    /** The system destroys a screen once it has finished. */
    private static void destroyed(Activity activity) {
        // The calls follow the lifecycle order: pause, then stop, then destroy.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when the field has no error, so a check against an expected text fails with
        // a message instead of a NullPointerException.
        return error == null ? null : error.toString();
    }
}
