/*
 * Wraps each endpoint of ServiceManger in an Observable that subscribes on the RxJava io scheduler
 * and emits on the Android main thread, so callers can subscribe from UI code and update views in
 * their callbacks. Request data is filled in from values stored with Hawk. The login token is read
 * once in the constructor and passed to the authenticated endpoints, and the device token is added
 * to the login requests. The stored current location supplies latitude, longitude and sometimes
 * city for shop queries. Results stay wrapped in HttpResult, which HttpResultFunc can unwrap into
 * their data or an ApiException.
 */
package com.android.yhb.client.service;

import com.android.yhb.client.model.ActivityRewardBean;
import com.android.yhb.client.model.AddFollowCategoryParam;
import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.model.BannerBean;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CityBean;
import com.android.yhb.client.model.CommentBean;
import com.android.yhb.client.model.CouponBean;
import com.android.yhb.client.model.CouponInfo;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.model.CouponUseInfo;
import com.android.yhb.client.model.CurrentLocation;
import com.android.yhb.client.model.CustomerServiceInfo;
import com.android.yhb.client.model.FollowCategoryBean;
import com.android.yhb.client.model.HttpResult;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.model.Params;
import com.android.yhb.client.model.RewardInfo;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.model.TokenBean;
import com.android.yhb.client.model.UnreadMessageBean;
import com.android.yhb.client.model.UpdateBean;
import com.android.yhb.client.model.UploadResult;
import com.android.yhb.client.model.UrlBean;
import com.android.yhb.client.model.UserBean;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ServiceAPI {

    /**
     * Proxy for the ServiceManger interface, built once in the constructor by ServiceUtil; every
     * method below delegates to it.
     */
    private ServiceManger service;
    /**
     * Read only in the constructor, so a token stored after this instance was built reaches
     * requests only through a new ServiceAPI.
     */
    private String token;

    public ServiceAPI() {
        // Every call made through this instance goes to this base URL: system property yhb.endpoint,
        // else the default below.
        service = ServiceUtil.getInstance().getProxy(ServiceManger.class, System.getProperty("yhb.endpoint", "https://client-api-v1.example"));
        // Falls back to an empty string when nothing is stored under sp_token, so the
        // authenticated calls then pass an empty token rather than null.
        token = Hawk.get("sp_token", "");
    }

    /**
     * Builds a fresh Params that carries only the mobile number; the raw HttpResult has no typed
     * data, so only its code and message matter.
     */
    public Observable<HttpResult> getSmsCode(String mobile) {
        Params params = new Params();
        params.setMobile(mobile);
        // Every method ends with this pair: the request runs on the io scheduler, and results and
        // errors arrive on the Android main thread.
        return service.getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes the caller's Params in place, setting the device token from Hawk key
     * sp_device_token, or the literal "invalid" when none is stored, before sending.
     */
    public Observable<HttpResult<TokenBean>> codeLogin(Params params) {
        params.setDevice_token(Hawk.get("sp_device_token", "invalid"));
        return service.codeLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the three login calls, sends the Params unchanged, with no device token added.
     */
    public Observable<HttpResult<TokenBean>> register(Params params) {
        return service.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token, while getAgreement below sends the stored one.
     */
    public Observable<HttpResult<UrlBean>> getFAQ() {
        return service.getFAQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same device-token step as codeLogin; because the Params object is changed in place, reusing
     * it later still carries the device token.
     */
    public Observable<HttpResult<TokenBean>> login(Params params) {
        params.setDevice_token(Hawk.get("sp_device_token", "invalid"));
        return service.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same device-token step as codeLogin, applied before the WeChat login request.
     */
    public Observable<HttpResult<TokenBean>> wechatLogin(Params params) {
        params.setDevice_token(Hawk.get("sp_device_token", "invalid"));
        return service.wechatLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Authenticated with the token captured at construction.
     */
    public Observable<HttpResult<UrlBean>> getAgreement() {
        return service.getAgreement(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<List<String>>> getSearchInfo() {
        return service.getSearchInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<List<String>>> getRecommend() {
        return service.getRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the stored token as a separate argument next to the caller's Params; the Params are
     * sent as given.
     */
    public Observable<HttpResult<CouponBean>> getCoupon(Params params) {
        return service.getCoupon(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; paging or filter values, if any, come only from the caller's Params.
     */
    public Observable<HttpResult<MessageBean>> getUserMessage(Params params) {
        return service.getUserMessage(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input and sends no token.
     */
    public Observable<HttpResult<BannerBean>> getBanner() {
        return service.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Relies entirely on the token captured at construction to say which user is meant; no user id
     * is passed.
     */
    public Observable<HttpResult<UserBean>> getUserInfo() {
        return service.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<List<CategoryBean>>> getIndexCategory() {
        return service.getIndexCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overwrites lat, lng and city in the caller's Params with the location stored under
     * sp_current_location, or with a new CurrentLocation when none is stored. String.valueOf turns
     * each coordinate into text, so a latitude of 31.2 is sent as "31.2".
     */
    public Observable<HttpResult<List<ShopBean>>> getRecommendShop(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        params.setCity(currentLocation.getCity());
        // Fixes the page size at 10, replacing any value the caller set; the other shop-list calls
        // leave page size to the caller.
        params.setPage_size(10);
        return service.getRecommendShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets coordinates but not city, and adds the token, unlike getRecommendShop.
     */
    public Observable<HttpResult<ShopDetail>> getShopDetail(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        return service.getShopDetail(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same location step as getShopDetail: coordinates only, no city, with the token attached.
     */
    public Observable<HttpResult<CouponBean>> getShopCoupon(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        return service.getShopCoupon(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plain call: no input and no token.
     */
    public Observable<HttpResult<List<CityBean>>> getSortCity() {
        return service.getSortCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<List<String>>> getHotCity() {
        return service.getHotCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; the caller's Params identify what to follow.
     */
    public Observable<HttpResult> addFollow(Params params) {
        return service.addFollow(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mirror of addFollow, with the same Params and token handling.
     */
    public Observable<HttpResult> delFollow(Params params) {
        return service.delFollow(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds its own Params holding only the stored coordinates, so no caller input reaches this
     * request.
     */
    public Observable<HttpResult<List<ShopBean>>> getFollow() {
        Params params = new Params();
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        return service.getFollow(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds stored coordinates to the caller's Params and sends the token, but no city.
     */
    public Observable<HttpResult<List<ShopBean>>> getShopViewLog(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        return service.getShopViewLog(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Token-authenticated; the result carries a CouponInfo rather than an empty body.
     */
    public Observable<HttpResult<CouponInfo>> addCoupon(Params params) {
        return service.addCoupon(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills lat, lng and city like getRecommendShop but leaves the page size as the caller set it
     * and sends no token.
     */
    public Observable<HttpResult<List<ShopBean>>> getCategoryShop(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        params.setCity(currentLocation.getCity());
        return service.getCategoryShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same location handling as getCategoryShop: coordinates and city from storage, no token.
     */
    public Observable<HttpResult<List<ShopBean>>> getSearchShop(Params params) {
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        params.setCity(currentLocation.getCity());
        return service.getSearchShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated lookup; the Params are sent unchanged.
     */
    public Observable<HttpResult<CouponInfo>> getCouponInfo(Params params) {
        return service.getCouponInfo(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plain call: no input and no token.
     */
    public Observable<HttpResult<List<AllCategoryBean>>> getAllCategory() {
        return service.getAllCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token, unlike getCouponInfo above.
     */
    public Observable<HttpResult<CouponUseInfo>> getUseInfo(Params params) {
        return service.getUseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token, so it can be used without a login, whereas setPassword below needs the
     * stored token.
     */
    public Observable<HttpResult> resetPassword(Params params) {
        return service.resetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; the Params are sent unchanged.
     */
    public Observable<HttpResult> setPassword(Params params) {
        return service.setPassword(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the UserBean itself as the request body together with the token.
     */
    public Observable<HttpResult> updateUser(UserBean userBean) {
        return service.updateUser(userBean, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plain call: no input and no token.
     */
    public Observable<HttpResult<List<String>>> getProvinceList() {
        return service.getProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the caller's Params as given with no token; they select which cities are listed.
     */
    public Observable<HttpResult<List<String>>> getCityList(Params params) {
        return service.getCityList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; the raw HttpResult means only its code and message come back.
     */
    public Observable<HttpResult> submitComment(Params params) {
        return service.submitComment(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a ShopDetail rather than a comment type; the token is attached.
     */
    public Observable<HttpResult<ShopDetail>> getCommentInfo(Params params) {
        return service.getCommentInfo(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token, unlike getComment below, which passes the stored one.
     */
    public Observable<HttpResult<CommentBean>> getShopComment(Params params) {
        return service.getShopComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token, while getReward returns the same ActivityRewardBean type with the token
     * attached.
     */
    public Observable<HttpResult<ActivityRewardBean>> getActivityReward(Params params) {
        return service.getActivityReward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated counterpart of getActivityReward.
     */
    public Observable<HttpResult<ActivityRewardBean>> getReward(Params params) {
        return service.getReward(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; only the code and message of the reply are typed.
     */
    public Observable<HttpResult> addReward(Params params) {
        return service.addReward(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated, while getShopRewardInfo returns the same RewardInfo type without a
     * token.
     */
    public Observable<HttpResult<RewardInfo>> getRewardInfo(Params params) {
        return service.getRewardInfo(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token; the Params are sent unchanged.
     */
    public Observable<HttpResult<RewardInfo>> getShopRewardInfo(Params params) {
        return service.getShopRewardInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the token, with no Params.
     */
    public Observable<HttpResult<List<FollowCategoryBean>>> getFollowCategory() {
        return service.getFollowCategory(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the dedicated AddFollowCategoryParam body rather than Params, together with the token.
     */
    public Observable<HttpResult> addFollowCategory(AddFollowCategoryParam param) {
        return service.addFollowCategory(param, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no token; the Params are sent unchanged.
     */
    public Observable<HttpResult<UpdateBean>> getVersionInfo(Params params) {
        return service.getVersionInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; only the code and message of the reply are typed.
     */
    public Observable<HttpResult> shareReward(Params params) {
        return service.shareReward(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; the Params are sent unchanged.
     */
    public Observable<HttpResult> suggestion(Params params) {
        return service.suggestion(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Token-authenticated; the Params are sent unchanged.
     */
    public Observable<HttpResult<CommentBean>> getComment(Params params) {
        return service.getComment(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the token and returns a CustomerServiceInfo.
     */
    public Observable<HttpResult<CustomerServiceInfo>> getSuggestionInfo() {
        return service.getSuggestionInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plain call: no input and no token.
     */
    public Observable<HttpResult<List<CouponTypeInfo>>> getCouponType() {
        return service.getCouponType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Plain call: no input and no token.
     */
    public Observable<HttpResult<List<String>>> getIndexRecommend() {
        return service.getIndexRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds its own Params from the stored coordinates and city only, so no paging or caller
     * input is sent.
     */
    public Observable<HttpResult<List<ShopBean>>> getBrandShop() {
        Params params = new Params();
        CurrentLocation currentLocation = Hawk.get("sp_current_location", new CurrentLocation());
        params.setLat(String.valueOf(currentLocation.getLatitude()));
        params.setLng(String.valueOf(currentLocation.getLongitude()));
        params.setCity(currentLocation.getCity());
        return service.getBrandShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the token; the result is an UnreadMessageBean.
     */
    public Observable<HttpResult<UnreadMessageBean>> getMessageStatus() {
        return service.getMessageStatus(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the token, with no message ids, and receives a raw HttpResult.
     */
    public Observable<HttpResult> readAllUserMessage() {
        return service.readAllUserMessage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the file at filePath as a multipart part under the form field "image", named fileName
     * plus ".jpg" whatever the real file type is, so "avatar" becomes "avatar.jpg".
     */
    public Observable<HttpResult<UploadResult>> uploadFile(String filePath, String fileName) {
        File file = new File(filePath);
        // OkHttp reads the file's contents only when the request body is written, not at this
        // line.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", fileName + ".jpg", requestFile);
        return service.uploadFile(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
