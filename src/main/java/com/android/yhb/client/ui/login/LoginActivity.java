/*
 * Lets a user sign in with a phone number and password, or start WeChat authorization, and links
 * to code login, registration and password reset. onViewClicked checks the input and calls
 * LoginPresenter. The presenter answers through loginOK, binMobile or the inherited
 * onRequestError. WeChat login finishes through the WECHAT_LOGIN subscription in initEvent, and a
 * LOGIN_OK event from a login screen closes this one.
 */
package com.android.yhb.client.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.StateButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

/**
 * 登录界面
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> {
    /**
     * Package-visible so the view binder can fill them. They are null before binding and after
     * unbind.
     */
    StateButton btnLogin;
    EditText etPhone;
    EditText etPassword;

    private String oldCode;
    /**
     * Created in initContentView and used only by the ivWechat click.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initContentView() {
        // The listener below uses etPhone, so the view binder must have filled it before this
        // runs.
        super.initContentView();
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Next with an invalid number, returning true consumes the action and keeps
                // focus on the phone field. Otherwise false lets default handling continue.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!checkPhone()){
                        etPhone.setError("请输入正确的手机号");
                        return true;
                    }
                }
                return false;
            }
        });
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // WECHAT_LOGIN delivers the WeChat authorization code as a String for the server login.
        RxBus.withActivity(this).setEvent(Events.WECHAT_LOGIN).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                String code = (String) events.getContent();
                getPresenter().wechatLogin(code);
            }
        }).create();
        // LOGIN_OK follows any successful login, including one on the code login screen, and
        // closes this screen.
        RxBus.withActivity(this).setEvent(Events.LOGIN_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                finish();
            }
        }).create();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The phone is checked before the password. The first failure marks its field and
                // sends nothing.
                if (!checkPhone()) {

                    etPhone.setError("请输入正确的手机号");
                    break;
                }
                // BaseUtils.checkPassword decides validity, and the error text describes the
                // expected form.
                if (!BaseUtils.checkPassword(etPassword.getText().toString())){
                    etPassword.setError("8-20位数字字母符号的组合,不能纯数字");
                    break;
                }
                getPresenter().login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tvCodeLogin:
                // Opens code login and closes this screen, so the two login screens swap rather
                // than stack.
                ActivityUtil.gotoCodeLoginActivity(this);
                finish();
                break;
            case R.id.btnRegister:
                // An empty string goes where binMobile passes the token from a WeChat login.
                ActivityUtil.gotoRegisterActivity(this,"");
                break;
            case R.id.tvReset:
                ActivityUtil.gotoResetPasswordActivity(this,1);
                break;
            case R.id.ivWechat:
                // This only starts WeChat authorization. Login itself runs when a code arrives on
                // WECHAT_LOGIN.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                req.state = "none" ;
                api.sendReq(req);
                break;
        }
    }

    // 手机号验证
    private Boolean checkPhone() {
        // The whole trimmed text must be 11 digits starting with 1, then one of 3, 4, 5, 7, 8 or
        // 9. "13812345678" passes, while "12812345678" fails.
        return etPhone.getText().toString().trim().matches("[1][347589]\\d{9}");
    }

    public void loginOK(){
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // Broadcasts LOGIN_OK so other login screens close too.
        RxBus.getInstance().send(Events.LOGIN_OK, null);
        finish();
    }

    /**
     * Opens registration with the value from getWechat_token passed by LoginPresenter.
     */
    public void binMobile(String token){
        ActivityUtil.gotoRegisterActivity(this, token);
    }
}
