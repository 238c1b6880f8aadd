/*
 * Robolectric UI tests of the shop detail screen and of the map screen it opens. Each test opens a
 * shop in one of two ways: by tapping the shop's name in the home list, or by starting
 * StoreActivity with the shop id in "extra_data". It then waits for the detail text and drives
 * taps. It checks screen text, toasts, intents the app started and the records the test backend
 * keeps for the user. The static helpers at the end walk the view tree depth-first, and
 * VoucherTest imports MAY, assertShows and collapse from this class.
 */
package com.android.yhb.client.ui.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopDetail;
import com.android.yhb.client.ui.base.MapActivity;
import com.android.yhb.client.ui.login.LoginActivity;
import com.android.yhb.client.ui.voucher.CouponInfoActivity;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTest {
    /**
     * Login phone number of the user whose history and claimed coupons the tests read back from
     * the backend.
     */
    public static final String MAY = "13900000001";

    @Test
    public void shopDetailFromTheHomeListShowsTheShopItsCouponsAndReviewsAndEntersTheHistory() {
        login(MAY);
        StoreActivity store = fromHome(startApp(), "武林小馆");
        assertShows(store, "武林小馆", "营业时间：11:00-21:30", "座位：96个", "包间：6间", "拱墅区武林广场2号", "477m", "关注");
        // A delta of 0 makes this an exact float match, so a rating of 4.4 or 4.6 fails.
        assertEquals(4.5f, ((RatingBarView) store.findViewById(R.id.ratingBar)).getStarRating(), 0);
        assertEquals(2, ((RecyclerView) store.findViewById(R.id.rvPics)).getAdapter().getItemCount());
        collapse(store);
        assertShows(store, "满200减50", "领券");
        click(store, "点评");
        frame(store);
        waitUntil("the reviews", () -> screen(store).contains("东坡肉软糯,醋鱼酸甜适口,地道杭帮味。"));
        // Opening shop 2 once must leave exactly one history entry, the id 2, because a singleton
        // list only equals a list holding that one element.
        assertEquals(Collections.singletonList(2), backend.user(MAY).views);
    }

    @Test
    public void followingAndUnfollowingAShopChangesCollectionsList() {
        login(DEMO);
        MainActivity main = startApp();
        StoreActivity store = fromHome(main, "武林小馆");
        click(store, "关注");
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(store, "已关注");
        assertTrue(backend.user(DEMO).follows.contains(2));
        // Closing the detail returns to the home screen, whose follow tab must now list the shop.
        store.finish();
        click(main, "关注");
        waitUntil("the followed shop", () -> screen(main).contains("武林小馆"));

        click(main, "武林小馆");
        StoreActivity again = next(StoreActivity.class);
        waitUntil("the follow state", () -> screen(again).contains("已关注"));
        click(again, "已关注");
        waitUntil("the unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertShows(again, "关注");
        again.finish();
        // The home list must drop the shop once the detail closes after the unfollow, and the
        // backend's follow set must lose id 2 too.
        waitUntil("the shop leaving the list", () -> !screen(main).contains("武林小馆"));
        assertFalse(backend.user(DEMO).follows.contains(2));
    }

    @Test
    public void loggedOutFollowShareAndClaimOpenTheLogin() {
        // No login happens here, so each of the three taps should redirect to the login screen.
        StoreActivity store = shop(2);
        for (String tap : new String[]{"关注", "分享", "领券"}) {
            click(store, tap);
            // getNextStartedActivity removes the intent it returns from Robolectric's queue, so
            // each round sees only the intent its own tap started. The tap text is the assertion
            // message, which shows which tap failed.
            assertEquals(tap, LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            collapse(store);
        }
    }

    @Test
    public void callingTheShopDialsItsNumber() {
        StoreActivity store = shop(2);
        clickOn(store.findViewById(R.id.ivPhone));
        assertShows(store, "联系商家");
        click(store, "呼叫 0571-87001002");
        Intent call = shadowOf(app).getNextStartedActivity();
        // ACTION_CALL places the call directly, unlike ACTION_DIAL, which only opens the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-87001002", call.getDataString());
    }

    @Test
    public void mapCentresOnTheShopAndNavigationSaysWhenNoMapAppIsInstalled() {
        StoreActivity store = shop(2);
        clickOn(store.findViewById(R.id.ivLoaction));
        MapActivity map = next(MapActivity.class);
        assertShows(map, "商家位置", "武林小馆", "拱墅区武林广场2号");
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Both the camera centre and the first marker must sit exactly on the shop's coordinates,
        // 30.2748 and 120.16.
        assertAt(aMap.getCameraPosition().target);
        assertAt(aMap.getMapScreenMarkers().get(0).getPosition());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no installed activity resolves. This stands in for a phone without either map app, which
        // the app reports in a toast.
        shadowOf(app).checkActivities(true);
        click(map, "导航");
        assertShows(map, "选择地图", "高德地图", "百度地图");
        click(map, "高德地图");
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        click(map, "导航");
        click(map, "百度地图");
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationHandsAnAddressWithAHashWholeToEitherMapApp() {
        // Gson parses leniently, so the unquoted keys and single-quoted values are accepted. The
        // '#' in the address is the case under test.
        ShopDetail shop = new Gson().fromJson("{shop_name:'文三小馆',address:'西湖区文三路90号1#楼',lat:'30.2748',lng:'120.16'}", ShopDetail.class);
        MapActivity map = start(MapActivity.class, new Intent(app, MapActivity.class).putExtra("extra_data", shop));
        click(map, "导航");
        click(map, "高德地图");
        // getQueryParameter decodes the value. If the app left '#' unencoded, everything after it
        // would become the URI fragment and poiname would read 西湖区文三路90号1.
        assertEquals("西湖区文三路90号1#楼", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("poiname"));
        click(map, "导航");
        click(map, "百度地图");
        Intent baidu = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // Baidu's destination is built as "latlng:" + lat + "," + lng + "|name:" + address, and
        // the address must keep its '#'.
        assertEquals("latlng:30.2748,120.16|name:西湖区文三路90号1#楼", baidu.getData().getQueryParameter("destination"));
    }

    @Test
    public void sharingAShopHandsItsLinkTitleAndLogoToWechatAndMoments() {
        login(DEMO);
        StoreActivity store = shop(2);
        // The same flow runs once for the WeChat button and once for the Moments button of the
        // share dialog.
        for (int button : new int[]{R.id.tvShareWechat, R.id.tvShareCircle}) {
            click(store, "分享");
            Dialog share = ShadowDialog.getLatestDialog();
            clickOn(share.findViewById(button));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertFalse(share.isShowing());
            // The app starts a chooser, and Intent.createChooser puts the real SEND intent in
            // EXTRA_INTENT.
            Intent chooser = shadowOf(app).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("武林小馆", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/shop?shop_id=2"));
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/img/shop_2.png"));
        }
    }

    @Test
    public void tappingAPhotoOpensTheViewerOnThatPhoto() {
        StoreActivity store = shop(1);
        RecyclerView pics = store.findViewById(R.id.rvPics);
        // Child 1 is the second photo, so the viewer must open on index 1 of the shop's three
        // photos.
        clickOn(pics.getChildAt(1).findViewById(R.id.ivPic));
        ViewPager pager = find(find(store.getWindow().getDecorView(), ImageViewerPopupView.class), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "w240dp")
    public void closingTheViewerOnAnotherPhotoBringsThatPhotoOfTheScrolledStripIntoView() {
        StoreActivity store = shop(1);
        RecyclerView pics = store.findViewById(R.id.rvPics);
        pics.scrollToPosition(2);
        frame(store);
        clickOn(pics.getLayoutManager().findViewByPosition(2));
        ImageViewerPopupView viewer = find(store.getWindow().getDecorView(), ImageViewerPopupView.class);
        // The viewer is switched back to the second photo before closing. The strip must then
        // bring that photo fully into view, with its left edge at 0 or beyond.
        find(viewer, ViewPager.class).setCurrentItem(1);
        viewer.dismiss();
        frame(store);
        assertTrue(pics.getLayoutManager().findViewByPosition(1).getLeft() >= 0);
    }

    @Test
    public void claimingAShopCouponOpensItsCodeAndPutsItUnderUnused() {
        login(MAY);
        MainActivity main = startApp();
        StoreActivity store = fromHome(main, "武林小馆");
        collapse(store);
        click(store, "领券");
        waitUntil("the claim", () -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
        CouponInfoActivity code = next(CouponInfoActivity.class);
        waitUntil("the use code", () -> screen(code).contains("武林小馆"));
        code.finish();
        waitUntil("the claimed row", () -> screen(store).contains("已领取"));
        // The coupon claimed from shop 2 must be the first entry in the user's backend coupon
        // list, with coupon id 3.
        assertEquals(3, backend.coupons(MAY).get(0).coupon_id);
        store.finish();
        click(main, "券包");
        waitUntil("the voucher under 未使用", () -> screen(main).contains("满200减50"));
    }

    @Test
    public void shopReviewsArePagedWithTextStarsReplyTimeAndReviewer() {
        StoreActivity store = shop(1);
        collapse(store);
        click(store, "点评");
        frame(store);
        waitUntil("the first page", () -> screen(store).contains("味道好,服务一般。"));
        assertShows(store, "老饕", "2025-02-27 18:20", "锅底8.8折");
        // The reviews list lives in the second page view of the detail's ViewPager.
        RecyclerView list = reviews(store);
        assertEquals(4f, ((RatingBarView) list.getChildAt(1).findViewById(R.id.ratingBar)).getStarRating(), 0);
        list.scrollToPosition(2);
        settle(300);
        assertShows(store, "商家回复：谢谢亲的认可~");
        // The first page of reviews holds 10 rows. Scrolling to row 9, the last one, loads the
        // next page, which adds one review and brings the total to 11.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        settle(300);
        assertShows(store, "吃货阿May", "2025-01-05 19:30");
    }

    @Test
    public void shopCouponButtonsFollowTheirState() {
        login(DEMO);
        StoreActivity first = shop(1);
        collapse(first);
        assertButton(first, "已领取", false);
        assertButton(first, "已抢光", false);
        StoreActivity third = shop(3);
        collapse(third);
        assertButton(third, "已使用", false);
        assertButton(third, "已过期", false);
        StoreActivity fourth = shop(7);
        collapse(fourth);
        assertButton(fourth, "领券", true);
    }

    // ---- helpers

    private StoreActivity fromHome(MainActivity main, String name) {
        // The agreement dialog has to be accepted first, and the header is collapsed so the home
        // list can show the shop. The method returns only after the detail has loaded.
        click(main, "同意");
        collapse(main);
        waitUntil(name + " in the home list", () -> screen(main).contains(name));
        click(main, name);
        return loaded(next(StoreActivity.class));
    }

    private StoreActivity shop(int id) {
        // The shop id is passed as an int extra, and the method waits for the detail to load
        // before returning.
        return loaded(start(StoreActivity.class, new Intent(app, StoreActivity.class).putExtra("extra_data", id)));
    }

    private StoreActivity loaded(StoreActivity store) {
        // The opening-hours label is what the tests treat as the sign that the detail has filled
        // in.
        waitUntil("the shop detail", () -> screen(store).contains("营业时间"));
        return store;
    }

    /** Scrolls the page's header out of the way, as a swipe up does. */
    public static void collapse(Activity activity) {
        // setExpanded(false, false) collapses without animation. Idling the main looper then runs
        // the posted layout, so later checks see the collapsed page. If the window has no
        // AppBarLayout, find returns null and this line throws.
        find(activity.getWindow().getDecorView(), AppBarLayout.class).setExpanded(false, false);
        ShadowLooper.idleMainLooper();
    }

    private static void assertAt(LatLng position) {
        assertEquals(30.2748, position.latitude, 0);
        assertEquals(120.16, position.longitude, 0);
    }

    private void assertButton(Activity activity, String label, boolean enabled) {
        waitUntil(label, () -> screen(activity).contains(label));
        // The wait runs first, so the button text exists before its enabled state is read. The
        // label serves as the message.
        assertEquals(label, enabled, text(activity, label).isEnabled());
    }

    private static RecyclerView reviews(StoreActivity store) {
        ViewPager pager = store.findViewById(R.id.viewPager);
        return pager.getChildAt(1).findViewById(R.id.recyclerView);
    }

    public static void assertShows(Activity activity, String... texts) {
        // The screen text is read once, so the failure message shows what was on screen when the
        // check ran.
        String shown = screen(activity);
        for (String text : texts) {
            assertTrue(text + " missing from:\n" + shown, shown.contains(text));
        }
    }

    /** The TextView of that text that is on screen. */
    public static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static TextView shown(View view, String text) {
        // A match needs the view's text to be exactly this text, not merely contain it, and some
        // part of the view must be visible on screen. The search is depth-first in child order,
        // the first match wins, and it returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is returned if it has the type. Otherwise its children are searched
        // depth-first, so the outermost, first-placed match wins, and the result is null if there
        // is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
