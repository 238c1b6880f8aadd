/*
 * Shows the about screen with a fixed title and a version line built from
 * CommonUtils.getVersionName, with the base activity's nav bar and ultimate bar flags switched on.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity;
import com.cloud.mvpkit.util.CommonUtils;

public class AboutActivity extends BaseActivity {


    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("关于卖集");
        // tvVersion is non-null only after the generated binder has run; the label and the version
        // name are joined by a space.
        tvVersion.setText("版本 " + CommonUtils.getVersionName());
    }
}
