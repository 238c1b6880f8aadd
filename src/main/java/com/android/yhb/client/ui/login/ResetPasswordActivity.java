/*
 * Runs one form for both resetting and setting a password, chosen by the integer "extra_data"
 * intent extra. Editor actions and a text watcher flag bad input as the user moves between fields,
 * and onViewClicked repeats the checks before handing trimmed values to ResetPasswordPresenter.
 * The presenter reports back through getCodeOK, getCodeError and resetOK. A DownTimer drives the
 * code button's countdown through onTick and onFinish; the button stays disabled from the click
 * until onFinish or getCodeError enables it again.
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
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.downtime.DownTimer;
import com.cloud.mvpkit.util.downtime.DownTimerListener;
import com.cloud.mvpkit.widget.StateButton;

@RequiresPresenter(ResetPasswordPresenter.class)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements DownTimerListener {
    EditText etPhone;
    EditText etCode;
    EditText etPassword;
    EditText etConfirm;

    /**
     * Default label of the code button, filled in by the view binder from a string resource.
     */
    String getCode;

    StateButton btnRegister;
    StateButton btnGetCode;

    TextView tvTitle;

    private DownTimer downTimer;
    private int type;//type 1 为重置密码, 其他为设置密码

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void initContentView()
    {
        super.initContentView();
        downTimer = new DownTimer();
        downTimer.setListener(this);
        // Returning true on a failed check consumes the Next action, so focus stays on the phone
        // field; a valid number or any other action returns false and the default behavior runs.
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
            {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    if (!checkPhone())
                    {
                        etPhone.setError("请输入正确的手机号");
                        return true;
                    }
                }
                return false;
            }
        });
        etCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Warns only past four characters; a shorter code raises no error here, and the
                // submit check rejects only an empty code.
                if(charSequence.length()>4)
                {
                    etCode.setError("请输入4位验证码");
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
            {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    // Counts the trimmed text, so " abc123 " has length 6 and passes; this check
                    // runs only on Next, while submit applies BaseUtils.checkPassword to the
                    // untrimmed text.
                    if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 20)
                    {
                        etPassword.setError("请输入6-20位的密码");
                        return true;
                    }
                }
                return false;
            }
        });
        etConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
            {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    // Compares trimmed texts, so trailing spaces in only one field do not count as
                    // a mismatch.
                    if (!etConfirm.getText().toString().trim().equals(etPassword.getText().toString().trim()))
                    {
                        etConfirm.setError("两次输入的密码不一致");
                        return true;
                    }
                }
                return false;
            }
        });
        // type is filled by initData; the title is right only if initData has already run,
        // otherwise type is still 0 and the set-password title shows.
        tvTitle.setText(type == 1 ? "重置密码" : "设置密码");

    }

    @Override
    public void initData()
    {
        super.initData();
        type = getIntent().getIntExtra("extra_data", 0);
    }

    public void getCodeError()
    {
        Toast.makeText(this, "验证码获取失败", Toast.LENGTH_SHORT).show();
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    public void getCodeOK()
    {
        // Sixty-second countdown; the button was disabled when the request was sent and stays so
        // until onFinish.
        downTimer.startDown(60000);
        Toast.makeText(this, "发送成功,请注意查收", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division floors the remaining time, so 59500 ms shows as 59 seconds.
        btnGetCode.setText(String.format(getString(R.string.str_getcode_again), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish()
    {
        btnGetCode.setText(getCode);
        btnGetCode.setEnabled(true);
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btnCancle:
                finish();
                break;
            case R.id.btnGetCode:
                //获取验证码
                if (!checkPhone())
                {
                    etPhone.setError("请输入正确的手机号");
                    return;
                }
                getPresenter().getSmsCode(etPhone.getText().toString().trim());
                // Disabling before the response arrives blocks a second request; getCodeError or
                // the countdown's onFinish enables it again.
                btnGetCode.setEnabled(false);
                btnGetCode.setText("发送中");
                break;
            case R.id.btnRegister:
                // Checks run in the order phone, password, confirmation, code, and the first
                // failure sets its error and returns, so at most one field shows an error per
                // click.
                if (!checkPhone())
                {
                    etPhone.setError("请输入正确的手机号");
                    return;
                }
                if (!BaseUtils.checkPassword(etPassword.getText().toString()))
                {
                    etPassword.setError("8-20位数字字母符号的组合,不能纯数字");
                    return;
                }
                if (!etConfirm.getText().toString().trim().equals(etPassword.getText().toString().trim()))
                {
                    etConfirm.setError("两次输入的密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim()))
                {
                    etCode.setError("请输入正确的验证码");
                    return;
                }
                // Only the reset call sends the confirmation; setPassword relies on the local
                // equality check above.
                if (type == 1)
                {
                    getPresenter().reset(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                            etPassword.getText().toString().trim(), etConfirm.getText().toString().trim());
                }
                else
                {
                    getPresenter().setPassword(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                            etPassword.getText().toString().trim());
                }
                break;
        }
    }

    private Boolean checkPhone()
    {
        String phone = etPhone.getText().toString().trim();

        // matches needs the whole trimmed string to fit: a 1, then one of 3, 4, 5, 7, 8 or 9, then
        // nine digits, eleven in all, so 13812345678 passes and 12812345678 fails.
        return phone.matches("[1][347589]\\d{9}");
    }

    public void resetOK()
    {
        Toast.makeText(this, type == 1 ? "密码重置成功" : "密码设置成功", Toast.LENGTH_SHORT).show();
        if (type != 1)
        {
            // Only the set-password path announces SET_PASSWORD_OK on the RxBus, with a null
            // payload, before the screen closes.
            RxBus.getInstance().send(Events.SET_PASSWORD_OK, null);
        }
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Ticks of a countdown still running no longer reach this closed screen.
        downTimer.setListener(null);
    }
}
