/*
 * Shows one invitation reward task. The reward id comes from the launching intent, the presenter
 * loads its details, and setData fills the progress bar, texts and share button. Pressing share
 * asks the presenter to register the share with the server. On success the presenter calls
 * actShare, which builds the web link and opens a dialog whose WeChat or Moments choice calls back
 * into onShareWechat or onShareCircle. rewardId, rewardInfo and web are filled in that order and
 * read by the later steps.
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
import com.android.yhb.client.ui.base.dialog.ShareDialogFragment;
import com.android.yhb.client.ui.widget.MySeekBar;
import com.binaryfork.spanny.Spanny;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.StateButton;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@RequiresPresenter(TaskInfoPresenter.class)
public class TaskInfoActivity extends BaseActivity<TaskInfoPresenter> implements ShareDialogFragment.ShareDialogFragmentListener {
    View baseStatus;
    MySeekBar seekBar;
    TextView tvTaskTitle;
    TextView tvProgress;
    StateButton btnShare;
    TextView tvPresentContent;
    TextView tvRewardContent;
    TextView tvHint;

    /**
     * Read from the intent in initData, 0 when absent, and sent with both presenter calls.
     */
    private int rewardId;
    /**
     * Null until setData runs; actShare reads it, so the share link can only be built after the
     * details have loaded.
     */
    private RewardInfo rewardInfo;
    /**
     * Built by actShare and read by the two share callbacks, which run after the dialog shown at
     * the end of actShare.
     */
    private UMWeb web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableUltimateBar = false;
        setContentView(R.layout.activity_task_info);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        // onCreate sets enableUltimateBar to false. This method instead hides the layout's status
        // placeholder and applies the immersive bar itself, including the navigation bar.
        baseStatus.setVisibility(View.GONE);
        UltimateBar.Companion.with(this)
                .applyNavigation(true)
                .statusDark(false)
                .create()
                .immersionBar();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShare:
                // The share dialog is not shown here. It appears only after the presenter's
                // shareReward call succeeds and calls actShare.
                getPresenter().shareReward(rewardId);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        rewardId = getIntent().getIntExtra("extra_data", 0);
        getPresenter().getRewardInfo(rewardId);
    }

    public void setData(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
        seekBar.setMax(rewardInfo.getTotal_num());
        seekBar.setProgress(rewardInfo.getComplete_num());

        tvTaskTitle.setText(rewardInfo.getTitle());

        tvPresentContent.setText(getActivityContent(String.format(getString(R.string.str_task_present), rewardInfo.getPresent_content())));
        tvRewardContent.setText(getActivityContent(String.format(getString(R.string.str_task_reward), rewardInfo.getReward_content())));

        // Builds the progress line from black and red parts. For example, total 10 and complete 3
        // put the count 3 and the remainder 7 in red between the black text.
        Spanny spanny = new Spanny();
        spanny.append("累计邀请", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)));
        spanny.append(String.valueOf(rewardInfo.getComplete_num()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
        spanny.append("人，还剩", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)));
        spanny.append(String.valueOf(rewardInfo.getTotal_num() - rewardInfo.getComplete_num()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
        spanny.append("人", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)));

        tvProgress.setText(spanny);

        // Status 1 allows inviting, 2 shows the finished label and the hint, and 3 shows the
        // expired label. Any other value leaves the button as it was.
        switch (rewardInfo.getStatus()) {
            case 1:
                btnShare.setEnabled(true);
                btnShare.setText("立即邀请");
                break;
            case 2:
                btnShare.setEnabled(false);
                btnShare.setText("已完成");
                tvHint.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnShare.setEnabled(false);
                btnShare.setText("已过期");
                break;
        }
    }


    // Segments split by '#' alternate between normal and highlighted colour
    private Spanny getActivityContent(String content) {
        // Null or empty content yields an empty Spanny.
        if (TextUtils.isEmpty(content)) {
            return new Spanny();
        }

        // Even indexes get the normal colour and odd ones the red, so for "Get #5# coupons" the 5
        // is red. split drops trailing empty pieces, so a trailing '#' adds nothing.
        String arr[] = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < arr.length; i++) {
            if (i % 2 == 0) {
                spanny.append(arr[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F1D1D)));
            } else {
                spanny.append(arr[i], new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FE2C2C)));
            }
        }
        return spanny;
    }

    @Override
    public void onShareWechat() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onShareCircle() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Reports the share outcome with a long toast; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Toast.makeText(TaskInfoActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Toast.makeText(TaskInfoActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(TaskInfoActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Removes every '#' marker so the share description is plain text; for example "a#b#c" becomes
     * "abc". Null or empty content gives an empty string.
     */
    private String getShareContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String arr[] = content.split("#");
        Spanny spanny = new Spanny();
        for (int i = 0; i < arr.length; i++) {
            spanny.append(arr[i]);
        }
        return spanny.toString();
    }

    public void actShare() {
        // The link is the share_reward string filled with the shop coupon id and then the reward
        // id, both as strings.
        web = new UMWeb(String.format(getString(R.string.share_reward), String.valueOf(rewardInfo.getShop_coupon_id()), String.valueOf(rewardId)));
        web.setTitle(rewardInfo.getShop_name() + "优惠券");
        UMImage thumb = new UMImage(this, rewardInfo.getShop_logo());
        web.setThumb(thumb);
        web.setDescription(getShareContent(rewardInfo.getShop_content()));

        // The dialog reports the chosen target through the ShareDialogFragmentListener methods
        // above.
        mDialogFactory.showShareDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the share SDK's release for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
