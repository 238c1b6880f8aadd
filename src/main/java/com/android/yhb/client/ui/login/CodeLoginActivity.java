/*
 * Lets a user sign in with a phone number and a 4-digit SMS code, or through WeChat authorization,
 * and links to password login and registration. Clicks arrive in onViewClicked, which checks the
 * input and calls CodeLoginPresenter. The presenter answers through getCodeOk, getCodeError,
 * loginOK or binMobile. The get-code button is disabled when a code is requested and stays
 * disabled until the DownTimer countdown started by getCodeOk ends or the request fails. A WeChat
 * code published as a WECHAT_LOGIN event starts the server login, and a LOGIN_OK event closes the
 * screen.
 */
package com.android.yhb.client.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.downtime.DownTimer;
import com.cloud.mvpkit.util.downtime.DownTimerListener;
import com.cloud.mvpkit.widget.StateButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

/**
 * 登录界面
 */
@RequiresPresenter(CodeLoginPresenter.class)
public class CodeLoginActivity extends BaseActivity<CodeLoginPresenter> implements DownTimerListener {
    /**
     * These view fields and getCode are package-visible so the view binder can fill them. They are
     * null before binding and after unbind.
     */
    StateButton btnLogin;
    StateButton btnGetCode;
    EditText etPhone;
    EditText etCode;

    /**
     * Created in initContentView. getCodeOk and onDestroy both use it, so that setup must have run
     * first.
     */
    private DownTimer downTimer;
    String getCode;

    /**
     * Created in initContentView. The ivWechat click sends its authorization request through it.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableUltimateBar = true;
        setContentView(R.layout.activity_code_login);
    }

    @Override
    public void initContentView() {
        // The code below uses etPhone and etCode, so the view binder must have filled them before
        // this runs.
        super.initContentView();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        downTimer = new DownTimer();
        downTimer.setListener(this);
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's Next action with an invalid number, returning true consumes
                // the action, so focus stays on the phone field. Every other case returns false
                // and default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!checkPhone()){
                        etPhone.setError("请输入正确的手机号");
                        return true;
                    }
                }
                return false;
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns only once more than 4 characters are typed. For example, 5 characters show
                // the error. A shorter code is left to the check in onViewClicked.
                if (s.length() > 4){
                    etCode.setError("请输入4位验证码");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // WECHAT_LOGIN carries the WeChat authorization code as a String, which is sent to the server
        // login.
        RxBus.withActivity(this).setEvent(Events.WECHAT_LOGIN).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                String code = (String) events.getContent();
                getPresenter().wechatLogin(code);
            }
        }).create();
        // loginOK broadcasts LOGIN_OK, so every open login screen closes when any one of them
        // succeeds.
        RxBus.withActivity(this).setEvent(Events.LOGIN_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                finish();
            }
        }).create();
    }

    public void onViewClicked(View view) {
        // Every bound view sends its click here, so the case is picked by the clicked view's id.
        switch (view.getId()) {
            case R.id.btnLogin:
                // The phone is checked before the code. The first failure puts an error on its
                // field and stops without sending a request.
                if (!checkPhone()){
                    etPhone.setError("请输入正确的手机号");
                    break;
                }
                // The trimmed code must be exactly 4 characters: "1234" passes, while "123" or
                // "12345" fail.
                if (etCode.getText().toString().trim().length() != 4 ){
                    etCode.setError("请输入4位验证码");
                    break;
                }
                getPresenter().codeLogin(etPhone.getText().toString().trim(),etCode.getText().toString().trim());
                break;
            case R.id.btnGetCode:
                if (!checkPhone()) {
                    etPhone.setError("请输入正确的手机号");
                    break;
                }
                getPresenter().getSmsCode(etPhone.getText().toString().trim());
                // Stays disabled until the presenter calls getCodeOk, whose countdown re-enables
                // it in onFinish, or getCodeError, which restores it at once. Meanwhile no second
                // request can start from this button.
                btnGetCode.setEnabled(false);
                btnGetCode.setText("发送中");
                break;
            case R.id.tvPasswordLogin:
                // Opens the password login screen and closes this one, so the two screens replace
                // each other instead of stacking.
                ActivityUtil.gotoLoginActivity(this);
                finish();
                break;
            case R.id.ivWechat:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                req.state = "none" ;
                // This only starts WeChat authorization. The server login follows when the
                // WECHAT_LOGIN subscription in initEvent receives the code.
                api.sendReq(req);
                break;
            case R.id.btnRegister:
                // An empty string goes where binMobile passes the value from a WeChat login.
                ActivityUtil.gotoRegisterActivity(this,"");
                break;
        }
    }

    /**
     * 倒计时
     */
    @Override
    public void onTick(long millisUntilFinished)
    {
        // Whole seconds come from integer division. For example, 59999 ms shows 59 and 1000 ms
        // shows 1.
        btnGetCode.setText(String.format(getString(R.string.str_getcode_again), ((millisUntilFinished) / 1000)));
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish()
    {
        // Puts back the label the view binder read from resources and makes the button usable
        // again.
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    // 手机号验证
    private Boolean checkPhone() {
        // The whole trimmed text must be 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine
        // more. "13812345678" passes, while "12812345678" and any 10-digit input fail.
        return etPhone.getText().toString().trim().matches("[1][347589]\\d{9}");
    }

    /**
     * 获取验证码成功
     */
    public void getCodeOk(){
        // Counts down 60 * 1000 = 60000 ms, ticking into onTick and ending in onFinish.
        downTimer.startDown(60 * 1000);
        Toast.makeText(this, "发送成功,请注意查收", Toast.LENGTH_SHORT).show();
    }

    public void loginOK(){
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // Notifies every screen subscribed to LOGIN_OK before closing this one.
        RxBus.getInstance().send(Events.LOGIN_OK, null);
        finish();
    }

    /**
     * 获取验证码失败
     */
    public void getCodeError(){
        Toast.makeText(this, "验证码获取失败", Toast.LENGTH_SHORT).show();
        // Undoes the disabled state set when the code was requested, without waiting for a
        // countdown.
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    public void binMobile(String token){
        // Opens registration with the value the presenter passes. After a WeChat login with no
        // mobile number, that value comes from getWx_unionid.
        ActivityUtil.gotoRegisterActivity(this, token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks of a countdown still running no longer reach this closed screen.
        downTimer.setListener(null);
    }
}
