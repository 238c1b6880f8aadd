/*
 * Shows the "more" settings screen with rows for password, about and rules. The password row
 * depends on an int passed in the launching intent. While the screen is open, a SET_PASSWORD_OK
 * bus event switches the row to change-password mode.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperTextView;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;

import io.reactivex.functions.Consumer;

public class MoreActivity extends BaseActivity {
    SuperTextView tvChangePassword;
    /**
     * Password mode from the intent: -1 hides the row, and 1 means a password exists. Any other
     * value, including 0 when the extra is absent, means no password is set yet.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_more);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        setTitleText(getString(R.string.str_more));

        type = getIntent().getIntExtra("extra_data", 0);
        // Example: type 1 labels the row as change password, and type 0 labels it as set password.
        if (type == -1) {
            tvChangePassword.setVisibility(View.GONE);
        } else {
            tvChangePassword.setLeftString(type == 1 ? "修改密码" : "设置密码");
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // SET_PASSWORD_OK: a password has been set
        RxBus.withActivity(this)
                .setEvent(Events.SET_PASSWORD_OK)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        // Updating type as well as the label keeps the value later passed to the
                        // reset screen in step with what the row shows.
                        type = 1;
                        tvChangePassword.setLeftString("修改密码");
                    }
                }).create();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChangePassword:
                // The current type is forwarded, so the reset screen gets 1 once SET_PASSWORD_OK has
                // arrived here.
                ActivityUtil.gotoResetPasswordActivity(this, type);
                break;
            case R.id.tvAbout:
                ActivityUtil.gotoAboutActivity(this);
                break;
            case R.id.tvRules:
                ActivityUtil.gotoRulesActivity(this);
                break;
        }
    }
}
