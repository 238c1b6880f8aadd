/*
 * Makes the two network calls for ExchangeActivity and hands the results back to it. getCouponInfo
 * loads a coupon by shop coupon id and coupon id and delivers it to setCouponInfo. addCoupon
 * claims a shop coupon and delivers the new user coupon id to addCouponOK. Each request is
 * registered with add and composed with deliverFirst, and split passes the activity along with the
 * result or the error.
 */
package com.android.yhb.client.ui.store;

import com.android.yhb.client.model.CouponInfo;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.ApiException;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

public class ExchangePresenter extends RxPresenter<ExchangeActivity> {
    private Params params;

    public void getCouponInfo(int shopCouponId, int couponId) {
        Params params = new Params();
        params.setShop_coupon_id(shopCouponId);
        params.setId(couponId);
        add(new ServiceAPI().getCouponInfo(params)
                .map(new HttpResultFunc<CouponInfo>())
                .compose(this.deliverFirst())
                .subscribe(split((activity, couponInfo) -> activity.setCouponInfo(couponInfo), (activity, throwable) -> {
                    // Only ApiException code 1001 both reports the error and closes the screen;
                    // errors that are not ApiException are reported while the screen stays open.
                    if (throwable instanceof ApiException) {
                        if (((ApiException) throwable).getErrCode() == 1001) {
                            activity.onRequestError(throwable);
                            activity.finish();
                        }
                    } else
                        activity.onRequestError(throwable);
                })));
    }

    public void addCoupon(int shopCouponId) {
        Params params = new Params();
        params.setShop_coupon_id(shopCouponId);
        add(new ServiceAPI().addCoupon(params)
                .map(new HttpResultFunc<CouponInfo>())
                .compose(this.deliverFirst())
                .subscribe(split((activity, couponInfo) -> activity.addCouponOK(couponInfo.getUser_coupon_id()), (activity, throwable) -> {
                    if (throwable instanceof ApiException) {
                        int errorCode = ((ApiException) throwable).getErrCode();
                        // Code 0 opens the coupon info screen through gotoInfo instead of showing
                        // an error; every other failure is reported.
                        if (errorCode == 0)
                            activity.gotoInfo();
                        else
                            activity.onRequestError(throwable);
                    } else
                        activity.onRequestError(throwable);
                })));
    }
}
