/*
 * Launches the app's screens through explicit Intents, with one static helper per destination, and
 * turns scheme strings into those launches. Each helper builds a fresh Intent, targets one
 * activity class, attaches any arguments as extras and calls startActivity on the given Context at
 * once, returning nothing. Many screens share ContainerActivity and are told apart only by the
 * integer under extra_container_type. Most arguments travel under extra_data, with extra_data_1
 * and extra_type carrying second and third values. pushScheme tests keywords in a fixed order,
 * cuts a value after '=' or between '=' and '&', and hands it to one of these helpers.
 */
package com.android.yhb.client.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.yhb.client.MainActivity;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.model.CouponTypeInfo;
import com.android.yhb.client.model.MessageBean;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.base.MapActivity;
import com.android.yhb.client.ui.base.QRScanActivity;
import com.android.yhb.client.ui.base.UAWebViewActivity;
import com.android.yhb.client.ui.collection.dragsort.DragSortActivity;
import com.android.yhb.client.ui.login.CodeLoginActivity;
import com.android.yhb.client.ui.login.LoginActivity;
import com.android.yhb.client.ui.login.RegisterActivity;
import com.android.yhb.client.ui.login.ResetPasswordActivity;
import com.android.yhb.client.ui.mainpage.AllCategoryActivity;
import com.android.yhb.client.ui.mainpage.location.CurrentLocationActivity;
import com.android.yhb.client.ui.mainpage.location.LocationActivity;
import com.android.yhb.client.ui.mainpage.location.PoiSearchActivity;
import com.android.yhb.client.ui.mine.AboutActivity;
import com.android.yhb.client.ui.mine.FeedBackActivity;
import com.android.yhb.client.ui.mine.FeedBackMessageActivity;
import com.android.yhb.client.ui.mine.GetTaskActivity;
import com.android.yhb.client.ui.mine.MoreActivity;
import com.android.yhb.client.ui.mine.RulesActivity;
import com.android.yhb.client.ui.mine.TaskInfoActivity;
import com.android.yhb.client.ui.mine.UserInfoActivity;
import com.android.yhb.client.ui.search.SearchActivity;
import com.android.yhb.client.ui.store.ExchangeActivity;
import com.android.yhb.client.ui.store.StoreActivity;
import com.android.yhb.client.ui.voucher.CouponInfoActivity;

/**
 * Holds no state, and every method is static and returns as soon as startActivity is called. No
 * Intent here sets FLAG_ACTIVITY_NEW_TASK, so callers need a Context that can start activities
 * without it, such as an Activity.
 */
public class ActivityUtil {

    /**
     * The int goes under extra_data, but other helpers put a String, a bean or an int under that
     * same key, so each receiving screen must read it with the matching getter, here getIntExtra.
     */
    public static void gotoMoreActivity(Context context, int type){
        Intent intent = new Intent();
        intent.setClass(context, MoreActivity.class);
        intent.putExtra("extra_data", type);
        context.startActivity(intent);
    }

    public static void gotoAboutActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void gotoRulesActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, RulesActivity.class);
        context.startActivity(intent);
    }

    public static void gotoFeedBackActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * The ContainerActivity launches in this class each use a different value from 51 to 65 under
     * extra_container_type; reusing one would make two helpers indistinguishable to
     * ContainerActivity.
     */
    public static void gotoAgreementActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 54);
        context.startActivity(intent);
    }

    public static void gotoShopHistoryActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 61);
        context.startActivity(intent);
    }

    public static void gotoTaskActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 55);
        context.startActivity(intent);
    }

    public static void gotoMyTaskActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 60);
        context.startActivity(intent);
    }

    public static void gotoFAQActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 53);
        context.startActivity(intent);
    }

    public static void gotoMessageActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 51);
        context.startActivity(intent);
    }

    /**
     * The bean is passed as an extra, so MessageBean.ListBean, like ShopDetail,
     * CategoryBean.SCategoryBean and CouponTypeInfo elsewhere here, must be Parcelable or
     * Serializable for this putExtra overload to compile.
     */
    public static void gotoMessageDetailActivity(Context context, MessageBean.ListBean bean){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 62);
        intent.putExtra("extra_data", bean);
        context.startActivity(intent);
    }

    public static void gotoUserInfoActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The two overloads differ only in extra_data: this one sends no search text, while the other
     * passes its String as given, even when it is null.
     */
    public static void gotoSearchActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void gotoSearchActivity(Context context, String data){
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    public static void gotoStoreActivity(Context context, int id){
        Intent intent = new Intent();
        intent.setClass(context, StoreActivity.class);
        intent.putExtra("extra_data", id);
        context.startActivity(intent);
    }

    /**
     * Adds a second int under extra_data_1. pushScheme's desktapscheme branch uses this overload,
     * passing the number after '&' as id and the number before '&' as search_key.
     */
    public static void gotoStoreActivity(Context context, int id, int search_key){
        Intent intent = new Intent();
        intent.setClass(context, StoreActivity.class);
        intent.putExtra("extra_data", id);
        intent.putExtra("extra_data_1", search_key);
        context.startActivity(intent);
    }

    /**
     * The URL is passed unchanged with container type 56; pushScheme's webscheme branch supplies
     * everything after the first '='.
     */
    public static void gotoWebActivity(Context context, String url){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_data", url);
        intent.putExtra("extra_container_type", 56);
        context.startActivity(intent);
    }

    public static void gotoCategoryActivity(Context context, CategoryBean.SCategoryBean s){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_data", s);
        intent.putExtra("extra_container_type", 57);
        context.startActivity(intent);
    }

    public static void gotoLoginActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void gotoCodeLoginActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, CodeLoginActivity.class);
        context.startActivity(intent);
    }

    public static void gotoLocationActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, LocationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoRegisterActivity(Context context, String phone){
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        intent.putExtra("extra_data", phone);
        context.startActivity(intent);
    }

    public static void gotoTaskInfoActivity(Context context, int id){
        Intent intent = new Intent();
        intent.setClass(context, TaskInfoActivity.class);
        intent.putExtra("extra_data", id);
        context.startActivity(intent);
    }

    public static void gotoGetTaskActivity(Context context, int id){
        Intent intent = new Intent();
        intent.setClass(context, GetTaskActivity.class);
        intent.putExtra("extra_data", id);
        context.startActivity(intent);
    }

    public static void gotoMainActivity(Context context, String info){
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("extra_data", info);
        context.startActivity(intent);
    }

    public static void gotoAllCategoryActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, AllCategoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Setting extras before the target class has no effect on the result, because nothing is sent
     * until startActivity. record_id goes to extra_data_1 and type to extra_type.
     */
    public static void gotoExchangeActivity(Context context, int template_id, int type, int record_id){
        Intent intent = new Intent();
        intent.putExtra("extra_data", template_id);
        intent.putExtra("extra_data_1", record_id);
        intent.putExtra("extra_type", type);
        intent.setClass(context, ExchangeActivity.class);
        context.startActivity(intent);
    }

    public static void gotoCouponInfoActivity(Context context, int id){
        Intent intent = new Intent();
        intent.putExtra("extra_data", id);
        intent.setClass(context, CouponInfoActivity.class);
        context.startActivity(intent);
    }

    public static void gotoResetPasswordActivity(Context context, int id){
        Intent intent = new Intent();
        intent.setClass(context, ResetPasswordActivity.class);
        intent.putExtra("extra_data", id);
        context.startActivity(intent);
    }

    public static void gotoFeedBackMessageActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, FeedBackMessageActivity.class);
        context.startActivity(intent);
    }

    public static void gotoMapActivity(Context context, ShopDetail detail){
        Intent intent = new Intent();
        intent.setClass(context, MapActivity.class);
        intent.putExtra("extra_data", detail);
        context.startActivity(intent);
    }

    public static void gotoProvinceActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 58);
        context.startActivity(intent);
    }

    public static void gotoCityActivity(Context context, String data){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_data", data);
        intent.putExtra("extra_container_type", 59);
        context.startActivity(intent);
    }

    public static void gotoCommentActivity(Context context, int id){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_data", id);
        intent.putExtra("extra_container_type", 52);
        context.startActivity(intent);
    }

    public static void gotoMyCommentActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 63);
        context.startActivity(intent);
    }

    public static void gotoChannelActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, DragSortActivity.class);
        context.startActivity(intent);
    }

    public static void gotoPoiSearchActivity(Context context, String city){
        Intent intent = new Intent();
        intent.setClass(context, PoiSearchActivity.class);
        intent.putExtra("extra_data", city);
        context.startActivity(intent);
    }

    public static void gotoCurrentLocationActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, CurrentLocationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The CouponTypeInfo is sent with container type 64. pushScheme's flashsalescheme branch
     * builds one with type 6, a name and a template id.
     */
    public static void gotoCouponTypeActivity(Context context, CouponTypeInfo type){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 64);
        intent.putExtra("extra_data", type);
        context.startActivity(intent);
    }

    public static void gotoBrandActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ContainerActivity.class);
        intent.putExtra("extra_container_type", 65);
        context.startActivity(intent);
    }

    public static void gotoUaWebActivity(Context context, String url){
        Intent intent = new Intent();
        intent.setClass(context, UAWebViewActivity.class);
        intent.putExtra("extra_data", url);
        context.startActivity(intent);
    }

    public static void gotoQRScanActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, QRScanActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns at once for null or empty input. Branches test contains() in the order written and
     * the first hit wins, so a scheme holding two keywords goes to the earlier branch, and a
     * string with no keyword is only logged. Values are cut at the first '=' (and first '&'). A
     * matching scheme that lacks them makes substring throw StringIndexOutOfBoundsException, and a
     * non-numeric id makes Integer.parseInt throw NumberFormatException; neither is caught here.
     */
    public static void pushScheme(Context context, String scheme){
        if (TextUtils.isEmpty(scheme)) return;
        String item;
        String filed;
        String category_id;
        Log.d("ActivityUtil", "scheme:" + scheme);
        if (scheme.contains("webscheme")){
            // Example: "webscheme=page?x=1" gives item "webscheme" and filed "page?x=1". Only the
            // first '=' splits, so any later '=' stays inside the value.
            item = scheme.substring(0, scheme.indexOf("="));
            filed = scheme.substring(item.length()+1);
            gotoWebActivity(context, filed);
        }
        else if (scheme.contains("shoscheme")){
            item = scheme.substring(0, scheme.indexOf("="));
            filed = scheme.substring(item.length()+1);
            // Example: "shoscheme=42" gives filed "42", so store 42 opens with no search key.
            gotoStoreActivity(context, Integer.parseInt(filed));
        }
        else if (scheme.contains("couscheme")){
            item = scheme.substring(0, scheme.indexOf("="));
            filed = scheme.substring(item.length()+1);
            // The parsed number becomes template_id, with type fixed at 86 and record_id at 0.
            gotoExchangeActivity(context, Integer.parseInt(filed), 86, 0);
        }
        else if (scheme.contains("bagscheme")){
            // This only posts BAGSCHEME on RxBus with no payload and starts no screen.
            RxBus.getInstance().send(Events.BAGSCHEME, null);
        }
        else if (scheme.contains("offscheme")){
            // This branch, like the msgscheme, bighallscheme and brandlistscheme branches, reads
            // no value, so anything after the keyword is ignored.
            gotoMyTaskActivity(context);
        }
        else if (scheme.contains("msgscheme")){
            gotoMessageActivity(context);
        }
        else if (scheme.contains("desktapscheme")){
            // Example: "desktapscheme=3&id=17" gives item "3", taken between the first '=' and the
            // first '&', and filed "id=17", taken after the first '&'.
            item = scheme.substring(scheme.indexOf("=") + 1, scheme.indexOf("&"));
            filed = scheme.substring(scheme.substring(0, scheme.indexOf("&")).length()+1);

            // category_id is everything after the first '=' in filed, "17" in the example, so
            // store 17 opens with search_key 3. If the part after '&' has no '=', this substring
            // call throws.
            category_id = filed.substring(filed.substring(0, filed.indexOf("=")).length()+1);
            gotoStoreActivity(context, Integer.parseInt(category_id), Integer.parseInt(item));
        }
        else if (scheme.contains("bighallscheme")){
            gotoTaskActivity(context);
        }
        else if (scheme.contains("flashsalescheme")){
            // Parsed the same way as desktapscheme: "flashsalescheme=Deals&id=9" gives item
            // "Deals" and category_id "9".
            item = scheme.substring(scheme.indexOf("=") + 1, scheme.indexOf("&"));
            filed = scheme.substring(scheme.substring(0, scheme.indexOf("&")).length()+1);
            category_id = filed.substring(filed.substring(0, filed.indexOf("=")).length()+1);

            // The name is taken from the scheme as raw text with no URL decoding, and type is
            // fixed at 6 before the screen opens with container type 64.
            CouponTypeInfo type = new CouponTypeInfo();
            type.setTemplate_id(Integer.parseInt(category_id));
            type.setName(item);
            type.setType(6);
            gotoCouponTypeActivity(context, type);
        }
        else if (scheme.contains("brandlistscheme")){
            gotoBrandActivity(context);
        }
        else if (scheme.contains("mycommentscheme")){
            gotoMyCommentActivity(context);
        }
        else if (scheme.contains("commentscheme")){
            // Example: "commentscheme=5" opens the comment screen with id 5 under extra_data.
            item = scheme.substring(0, scheme.indexOf("="));
            filed = scheme.substring(item.length()+1);
            gotoCommentActivity(context, Integer.parseInt(filed));
        }
    }
}
