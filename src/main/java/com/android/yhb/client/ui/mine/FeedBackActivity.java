/*
 * Feedback entry screen with a nav bar, a fixed title and two buttons handled in onViewClicked.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;

public class FeedBackActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("意见反馈");

    }


    /**
     * Both bound buttons arrive here; only btn_2 has a case, which opens the feedback message
     * screen through ActivityUtil.
     */
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_2:
                ActivityUtil.gotoFeedBackMessageActivity(this);
                break;
        }
    }
}
