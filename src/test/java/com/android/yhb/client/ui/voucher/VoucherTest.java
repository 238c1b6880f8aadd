/*
 * Robolectric UI tests of the voucher wallet tab, the use-code screen, review writing and the
 * themed coupon list from the home page. Tests log in, reach a screen through the vouchers or
 * themed helpers, then compare list rows flattened by rows, first and describe into "content
 * button" lines. Disabled buttons are marked " (off)". The tests also check state in the test
 * backend, and they reuse StoreTest's MAY, assertShows and collapse along with CouponTest's row
 * lookup.
 */
package com.android.yhb.client.ui.voucher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.store.ExchangeActivity;
import com.android.yhb.client.ui.store.StoreActivity;
import com.cloud.mvpkit.widget.ratingbar.RatingBarView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.android.yhb.client.ui.store.CouponTest.row;
import static com.android.yhb.client.ui.store.StoreTest.MAY;
import static com.android.yhb.client.ui.store.StoreTest.assertShows;
import static com.android.yhb.client.ui.store.StoreTest.collapse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoucherTest extends AppTest {

    @Test
    public void myVouchersListTheCouponsOfEachStateWithTheirButtons() {
        login(DEMO);
        MainActivity main = vouchers();
        // Each tab's rows come back in list order as text. Here 未使用 holds three vouchers, one of
        // which is not yet active and has its button disabled.
        assertEquals("自助餐88折 未生效 (off)\n满200减50 使用\n满100减20 使用\n", rows(main, "未使用"));
        assertEquals("甜品第二份半价 评价\n5元代金券 评价\n", rows(main, "待评价"));
        assertEquals("足疗85折 已评价 (off)\n烤串9折 已评价 (off)\n", rows(main, "已完成"));
        assertEquals("满60减8 已过期 (off)\n川菜9折 已过期 (off)\n", rows(main, "已过期"));
        click(main, "未使用");
        frame(main);
        click(main, "满100减20");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ExchangeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("extra_data", 0));
        assertEquals(81, detail.getIntExtra("extra_type", 0));
        assertEquals(101, detail.getIntExtra("extra_data_1", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usingAVoucherShowsItsUseCodeAsQrAndInGroupsOfFour() throws Exception {
        login(DEMO);
        MainActivity main = vouchers();
        clickOn(row(main, "满100减20").findViewById(R.id.tvAddCoupon));
        CouponInfoActivity use = next(CouponInfoActivity.class);
        // The use code 482913605718 is shown split into groups of four: 4829 1360 5718.
        waitUntil("the use code", () -> screen(use).contains("4829 1360 5718"));
        assertShows(use, "优惠券", "湖滨老灶火锅(湖滨店)");
        Bitmap qr = ((BitmapDrawable) ((ImageView) use.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        // The ARGB pixels are copied into an array so that ZXing can binarise and decode them as a
        // QR code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The QR content carries the code ungrouped inside a scheme URL, and the backend must
        // accept that code.
        assertEquals("maiji://qrcodescheme?code=482913605718", text);
        assertEquals(true, backend.redeem("482913605718"));
    }

    @Test
    public void writingAReviewMovesTheVoucherToDoneAndShowsTheReviewAtTheShopAndInMine() {
        login(DEMO);
        MainActivity main = vouchers();
        click(main, "待评价");
        frame(main);
        clickOn(row(main, "5元代金券").findViewById(R.id.tvAddCoupon));
        ContainerActivity write = next(ContainerActivity.class);
        waitUntil("the coupon's shop", () -> screen(write).contains("蜀香园川菜馆"));
        assertShows(write, "写点评", "5元代金券");
        click(write, "提交评价");
        // An empty comment is rejected with a toast, and the screen stays open.
        assertEquals("不能提交空白评论", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.etComment)).setText("水煮鱼很嫩,麻辣够味。");
        RatingBarView service = write.findViewById(R.id.ratingBarService);
        // The service rating is tapped one pixel inside the fourth star's left edge, with a DOWN
        // and an UP event at the same point.
        float x = service.getChildAt(3).getLeft() + 1;
        service.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        service.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        click(write, "提交评价");
        waitUntil("the review", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(write.isFinishing());
        // The reviewed voucher must leave 待评价 and appear last under 已完成, with its button disabled.
        waitUntil("the voucher leaving 待评价", () -> rows(main, "待评价").equals("甜品第二份半价 评价\n"));
        assertEquals("足疗85折 已评价 (off)\n烤串9折 已评价 (off)\n5元代金券 已评价 (off)\n", rows(main, "已完成"));

        StoreActivity store = start(StoreActivity.class, new Intent(app, StoreActivity.class).putExtra("extra_data", 3));
        collapse(store);
        click(store, "点评");
        frame(store);
        waitUntil("the review at the shop", () -> screen(store).contains("水煮鱼很嫩,麻辣够味。"));
        click(main, "我的");
        click(main, "我的评价");
        ContainerActivity mine = next(ContainerActivity.class);
        waitUntil("the review in mine", () -> screen(mine).contains("水煮鱼很嫩,麻辣够味。"));
    }

    @Test
    public void themedCouponListSortsByDistanceOrCountAndClaims() {
        login(MAY);
        ContainerActivity list = themed(startApp());
        assertShows(list, "限时抢购", "距离最近", "领取最多");
        // The list opens sorted by distance. Switching to most claimed must put another coupon
        // first.
        assertEquals("满200减50 领券", first(list));
        click(list, "领取最多");
        waitUntil("the most claimed first", () -> first(list).equals("电影票立减10元 领券"));

        clickOn(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvAddCoupon));
        waitUntil("the claim", () -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));
        next(CouponInfoActivity.class).finish();
        // After a claim, the same row shows 已领取 and its button is disabled.
        waitUntil("the claimed row", () -> first(list).equals("电影票立减10元 已领取 (off)"));
        assertEquals(13, backend.coupons(MAY).get(0).coupon_id);
    }

    @Test
    public void aUsedUpLastVoucherStaysOutOfTheListWhenTheScreenIsRebuilt() throws Exception {
        login(MAY);
        MainActivity main = startApp();
        ContainerActivity list = themed(main);
        clickOn(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvAddCoupon));
        next(CouponInfoActivity.class).finish();
        list.finish();
        click(main, "券包");
        waitUntil("the voucher", () -> screen(main).contains("满200减50"));
        // The backend redeems the claimed coupon by its code, as a shop scan would, so the app is
        // not involved.
        assertTrue(backend.redeem(backend.coupons(MAY).get(0).code));
        // The wallet's pager is found in the same parent as the "我的券" title.
        ViewPager pager = ((View) text(main, "我的券").getParent()).findViewById(R.id.viewPager);
        onRefresh(pager.getChildAt(0).findViewById(R.id.swipeLayout));
        waitUntil("the empty list", () -> !screen(main).contains("满200减50"));
        // Absence is checked after a fixed settle rather than with waitUntil, because a wait for
        // missing text would pass at once, before the rebuilt screen had loaded.
        MainActivity again = recreate(main);
        settle(1000);
        assertFalse(screen(again).contains("满200减50"));
    }

    /** Opens the home page's first tile, the themed coupon list, once its coupons show. */
    private ContainerActivity themed(MainActivity main) {
        click(main, "同意");
        // The first home tile, ivPic1, opens the themed list, and the method returns once a known
        // coupon shows.
        clickOn(main.findViewById(R.id.ivPic1));
        ContainerActivity list = next(ContainerActivity.class);
        waitUntil("the themed coupons", () -> screen(list).contains("满200减50"));
        return list;
    }

    private MainActivity vouchers() {
        MainActivity main = startApp();
        click(main, "同意");
        click(main, "券包");
        // The agreement is accepted before the wallet tab is opened, and the method waits for a
        // known voucher.
        waitUntil("the vouchers", () -> screen(main).contains("自助餐88折"));
        return main;
    }

    /** Each row of the tab's list, scrolled into view in turn: content, button and whether it is off. */
    private String rows(MainActivity main, String tab) {
        click(main, tab);
        frame(main);
        // The page on screen is the child whose left edge equals the pager's scroll offset. If no
        // child matches, list stays null and the loop below throws.
        ViewPager pager = ((View) text(main, "我的券").getParent()).findViewById(R.id.viewPager);
        RecyclerView list = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
        }
        StringBuilder rows = new StringBuilder();
        // Each position is scrolled into view and given time to bind.
        // findViewHolderForAdapterPosition returns null for rows without a bound holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(50);
            rows.append(describe(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows.toString();
    }

    private static String first(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This returns an empty string before any rows exist, so waitUntil conditions can poll
        // without throwing. trim drops the newline that describe adds.
        return list.getChildCount() == 0 ? "" : describe(list.getChildAt(0)).trim();
    }

    private static String describe(View row) {
        TextView button = row.findViewById(R.id.tvAddCoupon);
        // An enabled row reads "满200减50 领券\n". A disabled one reads "电影票立减10元 已领取 (off)\n".
        return ((TextView) row.findViewById(R.id.tvContent)).getText() + " " + button.getText()
                + (button.isEnabled() ? "" : " (off)") + "\n";
    }
}
