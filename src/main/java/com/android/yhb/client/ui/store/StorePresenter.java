/*
 * Backs the store screen. Each method builds a fresh Params with the shop id, issues one
 * ServiceAPI request, and hands the outcome to the attached StoreActivity. split routes the
 * outcome to a success callback or to onRequestError. add registers each request with the
 * presenter.
 */
package com.android.yhb.client.ui.store;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.service.HttpResultFunc;
import com.android.yhb.client.service.ServiceAPI;
import com.cloud.mvpkit.nucleus5.presenter.RxPresenter;

public class StorePresenter extends RxPresenter<StoreActivity> {
    private static final int REQUEST_DATA = 5;

    private Params params;


    public void getShopDetail(int shop_id,int table_code){
        Params params = new Params();
        params.setShop_id(shop_id);
        // -1 means no table code, so the field stays unset. Any other value is sent as its decimal
        // string, e.g. 12 becomes "12".
        if(table_code!=-1){
            params.setTable_code(String.valueOf(table_code));
        }

        // HttpResultFunc unwraps the response into a ShopDetail before deliverFirst hands one
        // outcome to the view.
        add(new ServiceAPI().getShopDetail(params)
                .map(new HttpResultFunc<ShopDetail>()).compose(deliverFirst())
                .subscribe(split((store, shopDetail) ->{
                            store.setShopDetail(shopDetail);},
                        (store, throwable) -> store.onRequestError(throwable))));
    }

    public void addFollow(int shop_id){
        Params params = new Params();
        params.setShop_id(shop_id);
        add(new ServiceAPI().addFollow(params)
                .compose(deliverFirst())
                .subscribe(split((store, result) -> store.addFllowOK(),
                        (store, throwable) -> store.onRequestError(throwable))));
    }
    public void delFollow(int shop_id){
        Params params = new Params();
        params.setShop_id(shop_id);
        // The success path calls addFllowOK, the same view callback that addFollow uses.
        add(new ServiceAPI().delFollow(params)
                .compose(deliverFirst())
                .subscribe(split((store, result) -> store.addFllowOK(),
                        (store, throwable) -> store.onRequestError(throwable))));
    }


}
