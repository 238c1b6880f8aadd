/*
 * Checks the followed-shops tab "关注": its shop list survives a home refresh and opens a shop, it
 * is rebuilt without a crash after a log-out, each followed category gets a tab, and the category
 * editor saves its choice and order to the server and back into the tabs. Tabs are found by
 * walking the view tree for a SlidingTabLayout. Only views that are shown and at least partly on
 * screen are searched, so a tab with the same title in a hidden or off-screen strip is skipped.
 * The editor's drag is made from raw touch events aimed at another item's position.
 */
package com.android.yhb.client.ui.collection;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.ui.store.StoreActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.collection.dragsort.DragSortActivity;
import com.cheng.channel.ChannelView;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionTest extends AppTest {

    /** Taps a shown tab of a strip, then lets a second pass and draws a frame, so the pager's scroll to its page ends. */
    private void tab(Activity activity, String title) {
        clickOn(tabIn(activity.getWindow().getDecorView(), title));
        // Runs the main looper's tasks for up to one second before the draw, so the tab click's
        // posted work has run first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }

    private static View tabIn(View view, String title) {
        // isShown fails when the view or an ancestor is not visible. getGlobalVisibleRect fails
        // when no part of the view is on screen, for example a pager page scrolled aside.
        // Returning null here skips the whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof SlidingTabLayout) {
            // The strip's first child holds one child per tab, and each child is read as a
            // TextView.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // contentEquals compares against the CharSequence, so a styled, non-String title
                // still matches.
                if (title.contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                    return tabs.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, and the first match in child order wins.
                View found = tabIn(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void followedShopsStayWhenHomeRefreshesAndOpenTheShop() {
        MainActivity main = startAt(DEMO, "关注");
        see(main, "樱花寿司屋(嘉里中心店)");
        // Waiting a second after the list appears gives the home refresh time to run, so the
        // checks below see the list as it stands afterwards.
        settle(1000);
        String shown = screen(main);
        // Passing the screen text as the message prints it when the check fails.
        assertTrue(shown, shown.contains("湖滨老灶火锅(湖滨店)") && shown.contains("樱花寿司屋(嘉里中心店)"));
        assertFalse(shown, shown.contains("武林小馆"));
        click(main, "樱花寿司屋(嘉里中心店)");
        StoreActivity store = next(StoreActivity.class);
        waitUntil("the shop", () -> screen(store).contains("拱墅区延安路353号嘉里中心B1"));
    }

    @Test
    public void followedShopsAreRebuiltAfterALogOutWithoutACrash() {
        MainActivity main = startAt(DEMO, "关注");
        see(main, "樱花寿司屋(嘉里中心店)");
        Hawk.put("sp_token", null); // logs out as 退出登录 does
        // The event is sent only after the token is gone, as a real log-out leaves it.
        RxBus.getInstance().send(Events.LOG_OUT, null);
        see(recreate(main), "首页");
    }

    @Test
    public void followedCategoriesEachGetATabOfTheirShops() {
        MainActivity main = startAt(DEMO, "关注");
        tab(main, "活动");
        see(main, "川味坊火锅(黄龙店)");
        String shown = screen(main);
        // Screen text lists views in order, one per line, so this pins the tab titles to exactly
        // this order.
        assertTrue(shown, shown.contains("火锅\n日料\n甜品饮品\n") && shown.contains("湖滨老灶火锅(湖滨店)"));
        tab(main, "日料");
        see(main, "樱花寿司屋(嘉里中心店)");
        assertFalse(screen(main).contains("川味坊火锅(黄龙店)"));
    }

    @Test
    public void categoriesAreChosenAndReorderedThenSavedAndShownAsTabs() {
        MainActivity main = startAt(DEMO, "关注");
        tab(main, "活动");
        see(main, "川味坊火锅(黄龙店)");
        click(main, "管理");
        DragSortActivity sort = next(DragSortActivity.class);
        see(sort, "我的菜系");
        // The editor opens with the three followed categories under "我的菜系", followed by "美食".
        assertTrue(screen(sort), screen(sort).startsWith("选择菜系\n我的菜系\n编辑\n火锅\n日料\n甜品饮品\n美食\n"));
        // In edit mode each tap drops a category, so after three taps none is left.
        click(sort, "火锅");
        click(sort, "日料");
        click(sort, "甜品饮品");
        // Both the down and the up events are sent, as a real back press delivers them. The editor
        // refuses to close with nothing chosen and shows a toast.
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("请至少选择一个菜系关注", ShadowToast.getTextOfLatestToast());
        assertFalse(sort.isFinishing());

        // Chosen in this order, 川菜 comes before 烧烤 until the drag swaps them.
        click(sort, "川菜");
        click(sort, "烧烤");
        // The long press goes to 烧烤's item view, the parent of its text, which starts the drag.
        View bbq = (View) text(sort, "烧烤").getParent(), sichuan = text(sort, "川菜");
        assertTrue(bbq.performLongClick());
        ChannelView channels = sort.findViewById(R.id.channelView);
        int[] from = new int[2], to = new int[2];
        channels.getLocationOnScreen(from);
        sichuan.getLocationOnScreen(to);
        // Touch coordinates are relative to the channel view. 川菜's screen position minus the
        // channel view's gives its offset, and 5 more pixels put the point inside its item. Moving
        // there and lifting drops 烧烤 into 川菜's place, giving 烧烤 then 川菜.
        touch(channels, MotionEvent.ACTION_MOVE, to[0] - from[0] + 5, to[1] - from[1] + 5);
        touch(channels, MotionEvent.ACTION_UP, to[0] - from[0] + 5, to[1] - from[1] + 5);
        assertTrue(screen(sort), screen(sort).startsWith("选择菜系\n我的菜系\n完成\n烧烤\n川菜\n美食\n"));
        clickOn(sort.findViewById(R.id.ivNavBack));
        assertTrue(sort.isFinishing());

        // The server's saved list must equal these ids in this order, which shows that the order
        // from the drag was sent and not only shown.
        waitUntil("the server's categories", () -> backend.user(DEMO).follow_categories.equals(Arrays.asList(16, 12)));
        see(main, "老杭州烧烤");
        // The rebuilt tab strip follows the new order, and the list shows a 烧烤 shop.
        assertTrue(screen(main), screen(main).contains("烧烤\n川菜\n管理\n"));
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and event time are both now, and meta state is 0, enough for the view to
        // treat the event as part of the drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
