/*
 * Fetches a coupon's use info by id. It passes the result to CouponInfoActivity.setData, or the
 * error to onRequestError, through deliverFirst.
 */
package com.android.yhb.client.ui.voucher;

import com.android.yhb.client.model.CouponUseInfo;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

public class CouponInfoPresenter extends RxPresenter<CouponInfoActivity> {
    private static final int REQUEST_DATA = 5;

    private Params params;


    public void getUseInfo(int coupon_id) {
        Params params = new Params();
        params.setCoupon_id(coupon_id);
        // HttpResultFunc maps the response to CouponUseInfo, and add registers the request with
        // the presenter.
        add(new ServiceAPI().getUseInfo(params)
                .map(new HttpResultFunc<CouponUseInfo>()).compose(deliverFirst())
                .subscribe(split((activity, info) ->{
                            activity.setData(info);},
                        (activity, throwable) -> activity.onRequestError(throwable))));
    }



}
