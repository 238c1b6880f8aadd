/*
 * Robolectric tests for the coupon detail screen. They cover sharing, the shop link and claiming;
 * the action button, whose label and state depend on type and user coupon; photos kept per screen;
 * taps before data arrives; and highlighted content text. A coupon is opened by starting the
 * screen with extras for the shop coupon id, the user coupon id and a type. Results are read from
 * the fake backend.
 */
package com.android.yhb.client.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.login.LoginActivity;
import com.android.yhb.client.ui.voucher.CouponInfoActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.android.yhb.client.ui.store.StoreTest.MAY;
import static com.android.yhb.client.ui.store.StoreTest.assertShows;
import static com.android.yhb.client.ui.store.StoreTest.collapse;
import static com.android.yhb.client.ui.store.StoreTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponTest extends AppTest {

    @Test
    public void couponDetailShowsTheCouponSharesItOpensItsShopAndClaimsIt() {
        login(MAY);
        StoreActivity store = start(StoreActivity.class, new Intent(app, StoreActivity.class).putExtra("extra_data", 2));
        collapse(store);
        waitUntil("the shop's coupon", () -> screen(store).contains("满200减50"));
        clickOn(shown(store, "满200减50"));
        ExchangeActivity coupon = next(ExchangeActivity.class);
        waitUntil("the coupon", () -> screen(coupon).contains("武林小馆"));
        for (String shown : new String[]{"优惠券详情", "满200减50", "领券后30日内有效", "需提前1小时预约", "包厢可用",
                "营业时间：11:00-21:30", "2024-01-01 至 2030-12-31", "适用于堂食", "立即领取"}) {
            text(coupon, shown);
        }
        assertEquals(2, ((RecyclerView) coupon.findViewById(R.id.rvPics)).getAdapter().getItemCount());

        clickOn(coupon.findViewById(R.id.ivShare));
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.tvShareWechat));
        // The chooser wraps the SEND intent, so the real intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("武林小馆优惠券", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("满200减50\nhttps://share.example/coupon?shop_coupon_id=3"));

        clickOn(coupon.findViewById(R.id.ivShop));
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("extra_data", 0));

        click(coupon, "立即领取");
        waitUntil("the claim", () -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim opens the user coupon created on the backend, and that coupon points at shop
        // coupon 3.
        assertEquals(backend.coupons(MAY).get(0).id, next(CouponInfoActivity.class).getIntent().getIntExtra("extra_data", 0));
        assertTrue(coupon.isFinishing());
        assertEquals(3, backend.coupons(MAY).get(0).coupon_id);
    }

    @Test
    public void couponButtonFollowsTypeAndState() {
        Object[][] cases = {
                // shop coupon, type, user coupon, label, enabled, screen it opens
                {1, 81, 101, "立即使用", true, CouponInfoActivity.class},
                {20, 81, 103, "未生效", false, null},
                {4, 82, 104, "立即评价", true, ContainerActivity.class},
                {7, 83, 106, "已完成", false, null},
                {18, 84, 109, "已过期", false, null},
                {8, 86, 0, "立即领取", true, null},
                {1, 86, 0, "立即使用", true, CouponInfoActivity.class},
                {2, 86, 0, "已抢光", false, null},
                {4, 86, 0, "已使用", false, null},
                {23, 86, 0, "已过期", false, null},
        };
        login(DEMO);
        for (Object[] c : cases) {
            ExchangeActivity coupon = coupon((int) c[0], (int) c[1], (int) c[2]);
            String label = (String) c[3];
            assertEquals(label, c[4], text(coupon, label).isEnabled());
            if (c[5] != null) {
                click(coupon, label);
                Intent opened = shadowOf(app).getNextStartedActivity();
                assertEquals(label, ((Class<?>) c[5]).getName(), opened.getComponent().getClassName());
                // The opened screen gets the user coupon id, or 101 when the row has none. So shop
                // coupon 1 of type 86 opens 101 through 立即使用, the same coupon as the first row.
                assertEquals(label, (int) c[2] == 0 ? 101 : (int) c[2], opened.getIntExtra("extra_data", 0));
            }
        }
        // Deleting the stored token means no signed-in user, so a claim must open the login
        // screen.
        Hawk.delete("sp_token");
        click(coupon(8, 86, 0), "立即领取");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondCouponScreenLeavesTheFirstItsOwnPhotos() {
        login(DEMO);
        ExchangeActivity first = coupon(1, 86, 0);
        coupon(3, 86, 0);
        // Opening a second coupon must leave the first screen with its own 3 photos.
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.rvPics)).getAdapter().getItemCount());
    }

    @Test
    public void tapsBeforeTheCouponHasArrivedOpenNothing() {
        login(DEMO);
        // With the backend down the coupon never loads, so the share, shop and claim taps must
        // start no activity.
        backend.down(true);
        ExchangeActivity coupon = start(ExchangeActivity.class, new Intent(app, ExchangeActivity.class)
                .putExtra("extra_data", 8).putExtra("extra_type", 86));
        for (int id : new int[]{R.id.ivShare, R.id.ivShop, R.id.tvAddCoupon}) {
            clickOn(coupon.findViewById(id));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void contentMarkupDropsTheHashesAndHighlightsWhatTheyMark() {
        login(DEMO);
        ContainerActivity write = start(ContainerActivity.class, new Intent(app, ContainerActivity.class)
                .putExtra("extra_container_type", 52).putExtra("extra_data", 105));
        waitUntil("the content", () -> screen(write).contains("甜品第二份半价"));
        Spanned content = (Spanned) ((TextView) write.findViewById(R.id.tvContent)).getText();
        // Unmarked text keeps the first colour, and the part marked by hashes gets the second.
        assertEquals(0xFF1F1D1D, colourAt(content, "甜品第二份"));
        assertEquals(0xFFFE2C2C, colourAt(content, "半价"));

        text(coupon(4, 82, 104), "5元代金券");
    }

    /**
     * Starts the screen with the three extras and waits until tvName has text, taken as the sign
     * the coupon has loaded.
     */
    private ExchangeActivity coupon(int shopCouponId, int type, int id) {
        ExchangeActivity coupon = start(ExchangeActivity.class, new Intent(app, ExchangeActivity.class)
                .putExtra("extra_data", shopCouponId).putExtra("extra_data_1", id).putExtra("extra_type", type));
        waitUntil("the coupon", () -> ((TextView) coupon.findViewById(R.id.tvName)).length() > 0);
        return coupon;
    }

    private static int colourAt(Spanned text, String part) {
        int at = text.toString().indexOf(part);
        // Returns the colour of the first foreground colour span over the part; with no such span,
        // the array access throws.
        return text.getSpans(at, at + part.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /** The voucher row that shows that content. */
    public static View row(Activity activity, String content) {
        View view = text(activity, content);
        // Climbs parents from the text until it reaches a view with id root. The text must sit
        // inside such a view, or the climb fails.
        while (view.getId() != R.id.root) {
            view = (View) view.getParent();
        }
        return view;
    }
}
