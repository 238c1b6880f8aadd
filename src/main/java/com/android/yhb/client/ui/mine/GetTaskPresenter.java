/*
 * Fetches a shop reward's details and claims it for GetTaskActivity, with both requests keyed by
 * the same shop_reward_id. Each request runs through deliverFirst, so only its first result or
 * error is handed to the activity once a view is attached. split routes success to setData or
 * addRewardOK, and any error to onRequestError. Subscriptions are registered with add so they end
 * with the presenter.
 */
package com.android.yhb.client.ui.mine;

import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.RewardInfo;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.functions.BiConsumer;

public class GetTaskPresenter extends RxPresenter<GetTaskActivity> {

    void getShopRewardInfo(int shopRewardId) {
        Params params = new Params();
        params.setShop_reward_id(shopRewardId);
        // HttpResultFunc converts the response into the RewardInfo that setData expects.
        add(new ServiceAPI()
                .getShopRewardInfo(params)
                .map(new HttpResultFunc<RewardInfo>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<GetTaskActivity, RewardInfo>() {
                    @Override
                    public void accept(GetTaskActivity activity, RewardInfo rewardInfo) throws Exception {
                        activity.setData(rewardInfo);
                    }
                }, new BiConsumer<GetTaskActivity, Throwable>() {
                    @Override
                    public void accept(GetTaskActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }

    void addReward(int id) {
        Params params = new Params();
        params.setShop_reward_id(id);
        // Unlike the fetch, the raw HttpResult is not mapped, and addRewardOK runs whenever a
        // result is emitted, without inspecting it.
        add(new ServiceAPI()
                .addReward(params)
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<GetTaskActivity, HttpResult>() {
                    @Override
                    public void accept(GetTaskActivity activity, HttpResult result) throws Exception {
                        activity.addRewardOK();
                    }
                }, new BiConsumer<GetTaskActivity, Throwable>() {
                    @Override
                    public void accept(GetTaskActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }
}
