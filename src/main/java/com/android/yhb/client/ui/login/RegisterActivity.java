/*
 * Runs the phone registration screen, which becomes a phone-binding screen when a token string
 * arrives in the intent extra "extra_data". Input is checked as the user moves between fields and
 * again on submit, and valid input goes to RegisterPresenter. The presenter calls back getCodeOK,
 * getCodeError or registerOK. A DownTimer drives the resend countdown on btnGetCode: a click
 * disables the button, a successful send starts a 60 second countdown, and onFinish or
 * getCodeError restore the label and enable the button again.
 */
package com.android.yhb.client.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.downtime.DownTimer;
import com.cloud.mvpkit.util.downtime.DownTimerListener;
import com.cloud.mvpkit.widget.StateButton;
import com.cloud.mvpkit.widget.materialdesign.views.CheckBox;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements DownTimerListener {
    // Views are bound by RegisterActivity$$ViewBinder.
    EditText etPhone;
    EditText etCode;
    EditText etPassword;
    EditText etConfirm;
    CheckBox checkBox;
    StateButton btnRegister;
    StateButton btnGetCode;
    TextView tvReigisterTitle;

    private DownTimer downTimer;
    private String wechatToken;
    private boolean isRegister;

    String getCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        // Any non-empty token switches the screen to phone binding. If initData has not yet stored
        // one, wechatToken is null and the register texts are shown.
        isRegister = TextUtils.isEmpty(wechatToken);

        tvReigisterTitle.setText(isRegister ? "注册" : "绑定手机号");
        btnRegister.setText(!isRegister ? "绑定" : "注册");

        // Unticking disables the register button and ticking enables it; nothing here sets its
        // state before the first change.
        checkBox.setOncheckListener(new CheckBox.OnCheckListener() {
            @Override
            public void onCheck(CheckBox view, boolean isCheck) {
                btnRegister.setEnabled(isCheck);
            }
        });

        downTimer = new DownTimer();
        downTimer.setListener(this);

        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // Only the Next action is inspected. Returning true on a bad number consumes the
                // action, so focus stays in the phone field instead of moving on.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (!checkPhone()) {
                        etPhone.setError("请输入正确的手机号");
                        handle = true;
                    }
                }
                return handle;

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Flags input longer than four characters while typing. Shorter codes pass here
                // and are only checked for emptiness on submit.
                if (s.length() > 4) {
                    etCode.setError("请输入4位验证码");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Length is measured after trimming, so 6 to 20 characters pass; for example
                    // "abc123" passes while "abc12" is rejected.
                    if (etPassword.getText().toString().trim().length() < 6 ||
                            etPassword.getText().toString().trim().length() > 20) {
                        etPassword.setError("请输入6-20位的密码");
                        handle = true;
                    }
                }
                return handle;
            }
        });
        etConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Both values are trimmed before comparing, so trailing spaces alone do not
                    // count as a mismatch.
                    if (!etConfirm.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
                        etConfirm.setError("两次输入的密码不一致");
                        handle = true;
                    }
                }
                return handle;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves wechatToken null, which both initContentView and the presenter
        // treat as a plain registration.
        wechatToken = getIntent().getStringExtra("extra_data");
    }

    /**
     * Shared click target for the four bound views, told apart by id. Submit checks run in a fixed
     * order and return at the first failure, so each click sets at most one new field error.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                if (!checkPhone()) {
                    etPhone.setError("请输入正确的手机号");
                    return;
                }
                if (!BaseUtils.checkPassword(etPassword.getText().toString())) {
                    etPassword.setError("8-20位数字字母符号的组合,不能纯数字");
                    return;
                }
                if (!etConfirm.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
                    etConfirm.setError("两次输入的密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    etCode.setError("请输入正确的验证码");
                    return;
                }
                // The token is passed along unchanged; the presenter turns an empty one into null.
                getPresenter().register(etPhone.getText().toString().trim(),
                        etCode.getText().toString().trim(), etPassword.getText().toString().trim(), wechatToken);
                break;
            case R.id.btnGetCode:
                if (!checkPhone()) {
                    etPhone.setError("请输入正确的手机号");
                    return;
                }
                getPresenter().getSmsCode(etPhone.getText().toString().trim());
                // The button stays disabled until getCodeOK's countdown finishes or getCodeError
                // re-enables it, which blocks a second request while one is in flight.
                btnGetCode.setEnabled(false);
                btnGetCode.setText("发送中");
                break;
            case R.id.btnCancle:
                finish();
                break;
            case R.id.tvUserService:
                ActivityUtil.gotoWebActivity(this, "http://share.app.example/protocol?tag=user_service");
                break;
        }
    }

    private Boolean checkPhone() {
        String phoneNo = etPhone.getText().toString().trim();
        // matches needs the whole trimmed text to fit: 11 digits, a leading 1, then one of 3, 4,
        // 5, 7, 8 or 9. For example, 13812345678 passes and 12812345678 fails on its second digit.
        return phoneNo.matches("[1][347589]\\d{9}");
    }

    @Override
    public void onTick(long miliSeconds) {
        // Integer division turns the remaining milliseconds into whole seconds, so 59999 shows as
        // 59.
        btnGetCode.setText(String.format(getString(R.string.str_getcode_again), miliSeconds / 1000));
    }

    @Override
    public void onFinish() {
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    /**
     * Called by the presenter after a failed code request. It undoes the sending state set on
     * click without starting a countdown.
     */
    public void getCodeError() {
        Toast.makeText(this, "验证码获取失败", Toast.LENGTH_SHORT).show();
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    public void getCodeOK() {
        // Sixty seconds of countdown; onTick updates the label and onFinish re-enables the button.
        downTimer.startDown(60000L);
        Toast.makeText(this, "发送成功,请注意查收", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called only after the presenter has stored the token from the follow-up login.
     */
    public void registerOK() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // Sends LOGIN_OK with no payload before closing.
        RxBus.getInstance().send(Events.LOGIN_OK, null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks of a countdown still running no longer reach this closed screen.
        downTimer.setListener(null);
    }
}
