/*
 * Retrofit service interface for the client API, in which each method is a POST to a path resolved
 * against the base URL given to the Retrofit builder in ServiceUtil. Each call returns an RxJava
 * Observable of the HttpResult wrapper, and no request is sent until something subscribes. Request
 * bodies, mostly Params, are serialized by the converter that Retrofit is built with. Calls that
 * need a logged-in user take the token as a separate argument, sent as the "token" header.
 * uploadFile sends a multipart part instead of a JSON body. Paths starting with "/", such as
 * getAllCategory and readAllUserMessage, resolve from the host root rather than below the base
 * URL's path.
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * API 文件管理类
 *
 */
public interface ServiceManger {
    /**
     * Base URL with no path, so relative paths such as client/sendCode resolve directly under the
     * host. ServiceUtil builds its Retrofit only once, so whichever endpoint reaches getProxy
     * first is the one every later call uses.
     */
    String ENDPOINT = "https://client-api-v1.shop.example";
    /**
     * Alternative base URL with an explicit trailing slash. As an interface constant it is
     * implicitly public static final, and it only takes effect when passed into
     * ServiceUtil.getProxy before any other endpoint.
     */
    String TEST_ENDPOINT = "http://client.test-api.example/";
    /**
     * 获取短信验证码
     */
    @POST("client/sendCode")
    Observable<HttpResult> getSmsCode(@Body Params data);

    /**
     * 验证码登录
     */
    @POST("client/codeLogin")
    Observable<HttpResult<TokenBean>> codeLogin(@Body Params data);

    /**
     * 微信登录
     */
    @POST("client/wechatLogin")
    Observable<HttpResult<TokenBean>> wechatLogin(@Body Params data);

    /**
     * 注册用户
     */
    @POST("client/register")
    Observable<HttpResult<TokenBean>> register(@Body Params data);
    /**
     * 重置密码
     */
    @POST("client/resetPassword")
    Observable<HttpResult> resetPassword(@Body Params data);
    /**
     * 密码登录
     */
    @POST("client/login")
    Observable<HttpResult<TokenBean>> login(@Body Params data);

    /**
     * 设置密码
     */
    @POST("client/setPasswd")
    Observable<HttpResult> setPassword(@Body Params data, @Header("token") String token);

    /**
     * 获取热门城市
     */
    @POST("client/getHotCity")
    Observable<HttpResult<List<String>>> getHotCity();

    /**
     * 获取城市列表
     */
    @POST("client/cityList")
    Observable<HttpResult<List<String>>> getCityList(@Body Params data);

    /**
     * 获取所有城市(字母排序)
     */
    @POST("client/getSortCity")
    Observable<HttpResult<List<CityBean>>> getSortCity();

    /**
     * 获取省份列表
     */
    @POST("client/provinceList")
    Observable<HttpResult<List<String>>> getProvinceList();



    /**
     * 获取搜索数据
     */
    @POST("client/getSearchInfo")
    Observable<HttpResult<List<String>>> getSearchInfo();

    /**
     * 获取推荐数据
     */
    @POST("client/getRecommend")
    Observable<HttpResult<List<String>>> getRecommend();


    /**
     * 获取首页分类
     */
    @POST("client/getIndexCategory")
    Observable<HttpResult<List<CategoryBean>>> getIndexCategory();

    /**
     * 获取首页推荐
     */
    @POST("client/getIndexRecommend")
    Observable<HttpResult<List<String>>> getIndexRecommend();



    /**
     * 搜索
     */
    @POST("client/getSearchShop")
    Observable<HttpResult<List<ShopBean>>> getSearchShop(@Body Params data);


    /**
     * 获取活动奖励
     */
    @POST("client/getActivityReward")
    Observable<HttpResult<ActivityRewardBean>> getActivityReward(@Body Params data);

    /**
     * 领取奖励
     */
    @POST("client/addReward")
    Observable<HttpResult> addReward(@Body Params data,@Header("token") String token);

    /**
     * 分享奖励
     */
    @POST("client/shareReward")
    Observable<HttpResult> shareReward(@Body Params data,@Header("token") String token);

    /**
     * 获取奖励
     */
    @POST("client/getReward")
    Observable<HttpResult<ActivityRewardBean>> getReward(@Body Params data,@Header("token") String token);

    /**
     * 关注
     */
    @POST("client/addFollow")
    Observable<HttpResult> addFollow(@Body Params data, @Header("token") String token);

    /**
     * 取消关注
     */
    @POST("client/delFollow")
    Observable<HttpResult> delFollow(@Body Params data, @Header("token") String token);

    /**
     * 获取推荐商家
     */
    @POST ("client/getRecommendShop")
    Observable<HttpResult<List<ShopBean>>> getRecommendShop(@Body Params data);


    /**
     * 获取品牌商家
     */
    @POST ("client/getBrandShop")
    Observable<HttpResult<List<ShopBean>>> getBrandShop(@Body Params data);

    /**
     * 获取分类商家
     */
    @POST ("client/getCategoryShop")
    Observable<HttpResult<List<ShopBean>>> getCategoryShop(@Body Params data);


    /**
     * 获取所有分类
     */
    @POST ("/client/getAllCategory")
    Observable<HttpResult<List<AllCategoryBean>>> getAllCategory();

    /**
     * 获取所有banner
     */
    @POST ("client/getAllBanner")
    Observable<HttpResult<BannerBean>> getBanner();

    /**
     * 获取关注分类
     */
    @POST ("client/getFollowCategory")
    Observable<HttpResult<List<FollowCategoryBean>>> getFollowCategory(@Header("token") String token);

    /**
     * 获取关注商家
     */
    @POST ("client/getFollow")
    Observable<HttpResult<List<ShopBean>>> getFollow(@Body Params data,@Header("token") String token);

    /**
     * 添加关注分类
     */
    @POST ("client/addFollowCategory")
    Observable<HttpResult> addFollowCategory(@Body AddFollowCategoryParam data, @Header("token") String token);

    /**
     * 获取浏览记录
     */
    @POST ("client/getShopViewLog")
    Observable<HttpResult<List<ShopBean>>> getShopViewLog(@Body Params data,@Header("token") String token);

    /**
     * 提交意见反馈
     */
    @POST("client/suggestion")
    Observable<HttpResult> suggestion(@Body Params data,@Header("token") String token);

    /**
     * 获取客服信息
     */
    @POST("client/getSuggestionInfo")
    Observable<HttpResult<CustomerServiceInfo>> getSuggestionInfo(@Header("token") String token);

    /**
     * 获取消息状态
     */
    @POST("client/getMessageStatus")
    Observable<HttpResult<UnreadMessageBean>> getMessageStatus(@Header("token") String token);

    /**
     * 通知列表
     */
    @POST( "client/getUserMessage")
    Observable<HttpResult<MessageBean>> getUserMessage(@Body Params data,@Header("token") String token );

    /**
     * 全部通知标为已读
     */
    @POST("/client/readAllUserMessage")
    Observable<HttpResult> readAllUserMessage(@Header("token") String token );

    /**
     * 获取优惠券类型
     */
    @POST("client/getCouponType")
    Observable<HttpResult<List<CouponTypeInfo>>> getCouponType();

    /**
     * 获取优惠券详情
     */
    @POST("client/getCouponInfo")
    Observable<HttpResult<CouponInfo>> getCouponInfo(@Body Params data,@Header("token") String token);

    /**
     * 获取优惠券使用信息
     */
    @POST("client/getUseInfo")
    Observable<HttpResult<CouponUseInfo>> getUseInfo(@Body Params data);

    /**
     * 获取优惠券
     */
    @POST("client/getCoupon")
    Observable<HttpResult<CouponBean>> getCoupon(@Body Params data,@Header("token") String token);

    /**
     * 获取商家详情
     */
    @POST("client/getShopDetail")
    Observable<HttpResult<ShopDetail>> getShopDetail(@Body Params data,@Header("token") String token);

    /**
     * 获取商家优惠券
     */
    @POST("client/getShopCoupon")
    Observable<HttpResult<CouponBean>> getShopCoupon(@Body Params data,@Header("token") String token);

    /**
     * 添加优惠券
     */
    @POST("client/addCoupon")
    Observable<HttpResult<CouponInfo>> addCoupon(@Body Params data,@Header("token") String token);

    /**
     * 获取评论
     */
    @POST("client/getComment")
    Observable<HttpResult<CommentBean>> getComment(@Body Params data, @Header("token") String token);

    /**
     * 评论详情
     */
    @POST("client/getCommentInfo")
    Observable<HttpResult<ShopDetail>> getCommentInfo(@Body Params data,@Header("token") String token );

    /**
     * 提交评论
     */
    @POST("client/comment")
    Observable<HttpResult> submitComment(@Body Params data,@Header("token") String token);

    /**
     * 查询奖励信息
     */
    @POST("client/getRewardInfo")
    Observable<HttpResult<RewardInfo>> getRewardInfo(@Body Params data,@Header("token") String token);

    /**
     * 获取商家评论
     */
    @POST("client/getShopComment")
    Observable<HttpResult<CommentBean>> getShopComment(@Body Params data);

    /**
     * 获取商家奖励
     */
    @POST("client/getShopRewardInfo")
    Observable<HttpResult<RewardInfo>> getShopRewardInfo(@Body Params data);


    /**
     * 获取APP版本信息
     */
    @POST("client/versionInfo")
    Observable<HttpResult<UpdateBean>> getVersionInfo(@Body Params data);

    /**
     * 获取个人信息
     */
    @POST("client/getUserInfo")
    Observable<HttpResult<UserBean>> getUserInfo(@Header("token") String token);

    /**
     * 更新个人信息
     */
    @POST("client/updateUser")
    Observable<HttpResult> updateUser(@Body UserBean data,@Header("token") String token);

    /**
     * 上传图片
     */
    @Multipart
    @POST("client/uploadImage")
    Observable<HttpResult<UploadResult>> uploadFile(@Part MultipartBody.Part file, @Header("token") String token);

    /**
     * 获取用户协议
     */
    @POST("client/userAgreement")
    Observable<HttpResult<UrlBean>> getAgreement(@Header("token") String token);


    /**
     * 获取常见问题
     */
    @POST("client/userQuestions")
    Observable<HttpResult<UrlBean>> getFAQ();

}
