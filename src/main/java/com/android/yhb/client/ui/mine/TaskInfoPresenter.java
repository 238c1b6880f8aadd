/*
 * Runs the two server calls for the reward task screen. Each builds Params holding the user reward
 * id and registers the subscription with add. Each then uses deliverFirst with split, so the
 * attached TaskInfoActivity gets either the result or the error, the latter going to
 * onRequestError.
 */
package com.android.yhb.client.ui.mine;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.RewardInfo;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class TaskInfoPresenter extends RxPresenter<TaskInfoActivity> {
    /**
     * Loads the reward details; the response is mapped through HttpResultFunc to a RewardInfo
     * before it reaches setData.
     */
    void getRewardInfo(int rewardId) {
        Params params = new Params();
        params.setUser_reward_id(rewardId);
        add(new ServiceAPI().getRewardInfo(params)
                .map(new HttpResultFunc<RewardInfo>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<TaskInfoActivity, RewardInfo>() {
                    @Override
                    public void accept(TaskInfoActivity taskInfoActivity, RewardInfo rewardInfo) throws Exception {
                        taskInfoActivity.setData(rewardInfo);
                    }
                }, new BiConsumer<TaskInfoActivity, Throwable>() {
                    @Override
                    public void accept(TaskInfoActivity taskInfoActivity, Throwable throwable) throws Exception {
                        taskInfoActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Records a share on the server. The returned HttpResult is not inspected, so any successful
     * response makes the activity build the link and show the share dialog.
     */
    void shareReward(int rewardId) {
        Params params = new Params();
        params.setUser_reward_id(rewardId);
        add(new ServiceAPI().shareReward(params)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<TaskInfoActivity, HttpResult>() {
                    @Override
                    public void accept(TaskInfoActivity taskInfoActivity, HttpResult httpResult) throws Exception {
                        taskInfoActivity.actShare();
                    }
                }, new BiConsumer<TaskInfoActivity, Throwable>() {
                    @Override
                    public void accept(TaskInfoActivity taskInfoActivity, Throwable throwable) throws Exception {
                        taskInfoActivity.onRequestError(throwable);
                    }
                })));
    }
}
