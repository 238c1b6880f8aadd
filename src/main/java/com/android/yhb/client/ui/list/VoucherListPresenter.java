/*
 * Runs the coupon requests behind VoucherListFragment and delivers their results to it. Each list
 * method replaces the shared params field, then starts a restartable that onCreate registered
 * under an id. That factory reads params when it runs, so params must be set before start is
 * called. Types 6 and 7 share REQUEST_COUPON_TYPE and differ only in the parameters they send.
 * addCoupon is a one-off call outside the restartables and reports back through addCouponOK or
 * onRequestError.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;

import com.android.yhb.client.model.CouponBean;
import com.android.yhb.client.model.CouponInfo;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.Factory;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class VoucherListPresenter extends RxPresenter<VoucherListFragment> {

    public static final int REQUEST_DATA = 25;
    public static final int REQUEST_SHOP_COUPON_DATA = 26;
    public static final int REQUEST_COUPON_TYPE = 27;
    /**
     * Holds the request for the next restartable started. Each list call replaces it with a new
     * Params, so values from an earlier request never carry over.
     */
    private Params params;

    /**
     * The type is sent as status, and the page size of 10 matches setPageSize(10) in the
     * fragment's default branch.
     */
    public void getCoupon(int type, int pageCurrent) {
        params = new Params();
        params.setStatus(type);
        params.setPage_size(10);
        params.setPage(pageCurrent);
        start(REQUEST_DATA);
    }

    /**
     * Sets only the shop id, so no page or page size is sent.
     */
    void getShopCoupons(int shopId) {
        params = new Params();
        params.setShop_id(shopId);
        start(REQUEST_SHOP_COUPON_DATA);
    }

    /**
     * sortType is 0 or 1, as chosen by the fragment's header toggles.
     */
    void getCouponType_6(int sortType) {//type 6的时候
        params = new Params();
        params.setTemplate_tag("zhongji");
        params.setSort_type(sortType);
        start(REQUEST_COUPON_TYPE);
    }

    void getCouponType_7(int tag) {//type 7的时候
        params = new Params();
        params.setTag(tag);
        start(REQUEST_COUPON_TYPE);
    }

    /**
     * Uses a local Params, so the field and any list request it describes stay untouched.
     * deliverFirst passes the first result to the fragment when it is attached. The user coupon id
     * goes to addCouponOK, and a failure goes to onRequestError.
     */
    void addCoupon(int couponId) {
        Params params = new Params();
        params.setShop_coupon_id(couponId);
        add(new ServiceAPI().addCoupon(params)
                .map(new HttpResultFunc<>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<VoucherListFragment, CouponInfo>() {
                    @Override
                    public void accept(VoucherListFragment fragment, CouponInfo detailsBean) throws Exception {
                        fragment.addCouponOK(detailsBean.getUser_coupon_id());
                    }
                }, new BiConsumer<VoucherListFragment, Throwable>() {
                    @Override
                    public void accept(VoucherListFragment fragment, Throwable throwable) throws Exception {
                        fragment.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each restartable builds its observable from params when started and maps the response
        // through HttpResultFunc. On success it passes bean.getList() to setData; on failure it
        // passes the throwable to onRequestError.
        restartableFirst(REQUEST_DATA, new Factory<Observable<CouponBean>>() {
            @Override
            public Observable<CouponBean> create() {
                return new ServiceAPI().getCoupon(params)
                        .map(new HttpResultFunc<CouponBean>());
            }
        }, new BiConsumer<VoucherListFragment, CouponBean>() {
            @Override
            public void accept(VoucherListFragment fragment, CouponBean bean) {
                fragment.setData(bean.getList());
            }
        }, new BiConsumer<VoucherListFragment, Throwable>() {
            @Override
            public void accept(VoucherListFragment fragment, Throwable throwable) {
                fragment.onRequestError(throwable);
            }
        });

        restartableFirst(REQUEST_SHOP_COUPON_DATA, new Factory<Observable<CouponBean>>() {
            @Override
            public Observable<CouponBean> create() {
                return new ServiceAPI().getShopCoupon(params)
                        .map(new HttpResultFunc<CouponBean>());
            }
        }, new BiConsumer<VoucherListFragment, CouponBean>() {
            @Override
            public void accept(VoucherListFragment fragment, CouponBean bean) {
                fragment.setData(bean.getList());
            }
        }, new BiConsumer<VoucherListFragment, Throwable>() {
            @Override
            public void accept(VoucherListFragment fragment, Throwable throwable) {
                fragment.onRequestError(throwable);
            }
        });

        // Used by types 6 and 7. It calls the same getShopCoupon endpoint as the shop list, but
        // with a template tag and sort type, or a tag, in place of a shop id.
        restartableFirst(REQUEST_COUPON_TYPE, new Factory<Observable<CouponBean>>() {
            @Override
            public Observable<CouponBean> create() {
                return new ServiceAPI().getShopCoupon(params)
                        .map(new HttpResultFunc<CouponBean>());
            }
        }, new BiConsumer<VoucherListFragment, CouponBean>() {
            @Override
            public void accept(VoucherListFragment fragment, CouponBean bean) {
                fragment.setData(bean.getList());
            }
        }, new BiConsumer<VoucherListFragment, Throwable>() {
            @Override
            public void accept(VoucherListFragment fragment, Throwable throwable) {
                fragment.onRequestError(throwable);
            }
        });


    }


}
