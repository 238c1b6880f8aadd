/*
 * Shows the rules centre screen, with its title set in code rather than from resources. Each of
 * its three rows opens a page in the app's web screen.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;

public class RulesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_rules);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        setTitleText("规则中心");
    }

    /**
     * Called through the bound click listeners. Each case passes a fixed address whose tag selects
     * the evaluation rule, privacy policy or user service text, and other ids do nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEvaluationRule:
                ActivityUtil.gotoWebActivity(this, "https://share.example/protocol?tag=evaluation_rule");
                break;
            case R.id.tvPrivatePolicy:
                ActivityUtil.gotoWebActivity(this, "https://share.example/protocol?tag=private_policy");
                break;
            case R.id.tvUserService:
                ActivityUtil.gotoWebActivity(this, "https://share.example/protocol?tag=user_service");
                break;
        }
    }
}
