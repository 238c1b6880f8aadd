/*
 * Shows one shop reward task and lets the user claim it. initData reads the reward id from the
 * intent and asks GetTaskPresenter for the details, and setData fills the title and two text
 * blocks. The get button sends addReward with the same id, after which addRewardOK opens the
 * user's task list and closes this screen. Text blocks use '#' as a separator to switch between a
 * dark and a red color.
 */
package com.android.yhb.client.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.android.yhb.client.model.RewardInfo;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.List;

@RequiresPresenter(GetTaskPresenter.class)
public class GetTaskActivity extends BaseActivity<GetTaskPresenter> {
    View baseStatus;
    TextView tvPresentContent;
    TextView tvRewardContent;
    TextView tvTaskTitle;
    private int rewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_task);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Relies on baseStatus already being bound. The view is hidden, and the bar styling is
        // handed to UltimateBar instead.
        baseStatus.setVisibility(View.GONE);
        UltimateBar
                .Companion.with(this)
                .applyNavigation(true)
                .statusDark(false)
                .create()
                .immersionBar();
    }

    @Override
    public void initData() {
        super.initData();
        // A missing "extra_data" extra yields id 0, which is still sent to the server as is.
        rewardId = getIntent().getIntExtra("extra_data", 0);
        getPresenter().getShopRewardInfo(rewardId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnGet:
                getPresenter().addReward(rewardId);
                break;
        }
    }

    /**
     * Joins all list items into one string with no separator, then colors it exactly like the
     * String overload below. An empty list gives an empty Spanny.
     */
    private Spanny getActivityContent(List<String> mList) {
        if (mList.size() == 0) {
            return new Spanny();
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                builder.append(mList.get(i));
            }
            String str = builder.toString();
            String[] titles = str.split("#");
            Spanny spanny = new Spanny();
            for (int i = 0; i < titles.length; i++) {
                if (i % 2 == 0) {
                    spanny.append(titles[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F1D1D)));
                } else {
                    spanny.append(titles[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
                }
            }
            return spanny;
        }
    }

    public void setData(RewardInfo info) {
        tvTaskTitle.setText(info.getTitle());
        // The format resource supplies the surrounding text, so '#' markers from either the
        // resource or the server content decide which parts turn red.
        tvPresentContent.setText(getActivityContent(String.format(getString(R.string.str_task_present), info.getPresent_content())));
        tvRewardContent.setText(getActivityContent(String.format(getString(R.string.str_task_reward), info.getReward_content())));
    }

    public void addRewardOK() {
        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
        ActivityUtil.gotoMyTaskActivity(this);
        finish();
    }

    /**
     * Pieces between '#' alternate colors starting with dark: "a#b#c" splits into a, b and c,
     * giving a dark, b red, c dark. A leading '#' makes the first piece empty, so the first
     * visible text is red. String.split drops trailing empty pieces, and the '#' characters
     * themselves are never shown.
     */
    private Spanny getActivityContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        } else {
            String[] titles = content.split("#");
            Spanny spanny = new Spanny();
            for (int i = 0; i < titles.length; i++) {
                if (i % 2 == 0) {
                    spanny.append(titles[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F1D1D)));
                } else {
                    spanny.append(titles[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
                }
            }
            return spanny;
        }
    }
}
