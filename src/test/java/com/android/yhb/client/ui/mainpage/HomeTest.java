/*
 * Exercises the home page: locating and listing the nearest shops with paging, pull to refresh,
 * banner and tiles, the category grid and the all-categories screen, the sort and filter dialogs,
 * the rolling search texts, the unread-message dot, and a second home page hosted on its own.
 * Helpers reach into the fragments. page() takes the main screen's first fragment, and shops()
 * takes that fragment's first child and waits for an exact item count, so page sizes show as 10,
 * 20 and 25. pick() climbs from a dialog row's text up to its ListView and fires an item click.
 * Results arrive asynchronously, so checks poll with waitUntil.
 */
package com.android.yhb.client.ui.mainpage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.ui.list.ShopListFragment;
import com.android.yhb.client.ui.mainpage.location.CurrentLocationActivity;
import com.android.yhb.client.ui.search.SearchActivity;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private MainActivity home() {
        MainActivity main = startApp();
        click(main, "同意");
        return main;
    }

    private static MainPageFragment page(MainActivity main) {
        // The home page must be the first fragment the activity's manager holds.
        return (MainPageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private ShopListFragment shops(MainActivity main, int count) {
        ShopListFragment list = (ShopListFragment) page(main).getChildFragmentManager().getFragments().get(0);
        // Waits for an exact count rather than a minimum, so a page that brings more or fewer rows
        // also fails.
        waitUntil(count + " shops", () -> list.getAdapter().getAllItems().size() == count);
        return list;
    }

    /** Scrolls the home page up so the shop list fills the screen. */
    private void scrollUp(MainActivity main) {
        ((AppBarLayout) main.findViewById(R.id.app_bar)).setExpanded(false, false);
        settle(100);
    }

    @Test
    public void locatesThenListsNearestShopsAndLoadsTheNextPageAtTheEnd() {
        MainActivity main = home();
        ShopListFragment list = shops(main, 10);
        // The screen text begins with the located place's name.
        assertTrue(screen(main).startsWith("武林门码头\n"));
        List<ShopBean> rows = list.getAdapter().getAllItems();
        for (int i = 1; i < rows.size(); i++) {
            // Distances must never drop down the list; equal neighbours are allowed.
            assertTrue(meters(rows.get(i - 1)) <= meters(rows.get(i)));
        }
        scrollUp(main);
        String shown = screen(main);
        assertTrue(shown, shown.contains("蜀香园川菜馆\n4.3分\n川菜\n323m\n卖集专享\n"));

        // Scrolling to the last row of the first page (index 9) loads the second page. Index 19
        // then loads a third page that brings only 5 rows, for 25 in all.
        list.mRecyclerView.scrollToPosition(9);
        shops(main, 20);
        list.mRecyclerView.scrollToPosition(19);
        shops(main, 25);
    }

    private static double meters(ShopBean shop) {
        String d = shop.getDistance();
        // "1.2km" becomes 1200 and "323m" becomes 323. "km" is tested first because it also ends
        // in "m".
        return d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) * 1000 : Double.parseDouble(d.replace("m", ""));
    }

    @Test
    public void withoutALocationSaysLocatingFailed() {
        // With no last known GPS location, the home page cannot get a fix.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MainActivity main = home();
        waitUntil("the failure", () -> "定位失败,请刷新页面重试".equals(ShadowToast.getTextOfLatestToast()));
        text(main, "定位失败");
    }

    @Test
    public void pullToRefreshReloadsThePageAndShowsTheTilesOnce() throws Exception {
        MainActivity main = home();
        ShopListFragment list = shops(main, 10);
        list.mRecyclerView.scrollToPosition(9);
        shops(main, 20);
        // A refresh after two pages drops the list back to the first 10 rows.
        onRefresh(main.findViewById(R.id.swipeLayout));
        shops(main, 10);
        ViewGroup tiles = main.findViewById(R.id.container);
        // After a refresh the tile container still has one child and the banner three pages, so
        // reloading does not add a second set.
        assertEquals(1, tiles.getChildCount());
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void bannerAndTilesShowTheServersEntriesAndOpenTheirLinks() {
        MainActivity main = home();
        // The tiles are built after the server answers, so the fourth tile's view is awaited.
        waitUntil("the tiles", () -> main.findViewById(R.id.ivPic4) != null);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The banner's first page shows the first image URL from the backend.
        assertEquals(backend.url() + "img/banner_1.png", shownUrl(banner.getChildAt(0)));
        assertEquals(backend.url() + "img/tile_brand.png", shownUrl(main.findViewById(R.id.ivPic2)));
        clickOn(main.findViewById(R.id.ivPic1));
        assertEquals("限时抢购", ((TextView) next(ContainerActivity.class).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void categoryOpensItsShopsWhichTheSortDialogReordersAndFilters() {
        tapCategory("小吃快餐");
        ContainerActivity category = next(ContainerActivity.class);
        RecyclerFragment<ShopBean, ?> list = (RecyclerFragment<ShopBean, ?>) category.getSupportFragmentManager().getFragments().get(0);
        // names() prints the list, so order and contents are compared together.
        waitUntil("the shops", () -> names(list).equals("[浙大路面馆, 御街小吃铺, 知味小笼(河坊街店)]"));
        click(category, "综合排序");
        pick("单量最高");
        // Choosing "单量最高" reorders the same three shops, and the button takes the chosen label.
        waitUntil("by orders", () -> names(list).equals("[知味小笼(河坊街店), 浙大路面馆, 御街小吃铺]"));
        text(category, "单量最高");
        click(category, "活动类型");
        pick("全民优享");
        // The activity filter applies on top of the order, leaving one shop.
        waitUntil("one type", () -> names(list).equals("[知味小笼(河坊街店)]"));
        text(category, "全民优享");
    }

    @Test
    public void allCategoriesTabsAndSectionsFollowEachOtherAndOpenASubCategory() {
        tapCategory("全部");
        AllCategoryActivity all = next(AllCategoryActivity.class);
        View tabs = all.findViewById(R.id.verticalTabLayout);
        waitUntil("the sections", () -> screen(all).contains("美食\n休闲娱乐\n丽人\n生活服务\n火锅\n"));
        clickOn(find(tabs, "休闲娱乐"));
        // Tapping a tab scrolls its section into view, so 火锅 from the first section is no longer
        // shown.
        assertTrue(screen(all).contains("KTV") && !screen(all).contains("火锅"));
        ((RecyclerView) all.findViewById(R.id.recyclerView)).scrollBy(0, -2000);
        settle(100);
        // The selected state is on the text's parent, the tab view.
        assertTrue(((View) find(tabs, "美食").getParent()).isSelected());
        assertFalse(((View) find(tabs, "休闲娱乐").getParent()).isSelected());
        clickOn(find(tabs, "丽人"));
        click(all, "美甲");
        ContainerActivity category = next(ContainerActivity.class);
        waitUntil("its shops", () -> screen(category).contains("美甲\n综合排序\n距离\n活动类型\n指尖美甲工作室\n"));
    }

    /** Taps that entry of the home page's category grid. */
    private void tapCategory(String name) {
        View grid = home().findViewById(R.id.viewPager);
        // The grid is filled after the server answers, so the entry is awaited before the tap.
        waitUntil("the categories", () -> find(grid, name) != null);
        clickOn(find(grid, name));
    }

    private static String names(RecyclerFragment<ShopBean, ?> list) {
        List<String> names = new ArrayList<>();
        // The adapter's wildcard type gives plain Objects, so each is cast to ShopBean.
        for (Object shop : list.getAdapter().getAllItems()) {
            names.add(((ShopBean) shop).getShop_name());
        }
        return names.toString();
    }

    /** Taps a row of the open sort dialog. */
    private void pick(String row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = find(dialog.getWindow().getDecorView(), row);
        // Climbs from the text to the row whose parent is the ListView, because performItemClick
        // needs the row view and its position.
        while (!(item.getParent() instanceof ListView)) {
            item = (View) item.getParent();
        }
        ListView rows = (ListView) item.getParent();
        rows.performItemClick(item, rows.getPositionForView(item), 0);
        // Gives the dialog and the request it starts 300 ms to run.
        settle(300);
    }

    @Test
    public void searchTextsRollInTheBarWhichOpensSearch() {
        MainActivity main = home();
        waitUntil("the texts", () -> screen(main).contains("搜索附近的火锅"));
        // Three more seconds roll the bar on to the text tapped next.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(main, "想吃日料?搜一搜");
        next(SearchActivity.class);
    }

    @Test
    public void unreadDotShowsUntilTheMessagesAreRead() {
        // The user is logged in before home starts, so the unread messages are fetched.
        login(DEMO);
        MainActivity main = home();
        View dot = main.findViewById(R.id.ivMessageDot);
        waitUntil("the dot", () -> dot.getVisibility() == View.VISIBLE);
        clickOn(main.findViewById(R.id.ivNotice));
        // Closing the messages screen and switching tabs away and back makes home check again, and
        // the dot is hidden once the messages are read.
        next(ContainerActivity.class).finish();
        click(main, "我的");
        click(main, "首页");
        waitUntil("no dot", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void homeKeepsItsFixWhenAnotherScreenAsksForOneMeanwhile() throws Exception {
        // Home starts with no fix. A location is then supplied, and the refresh and the location
        // screen both ask for one.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MainActivity main = home();
        waitUntil("the failure", () -> screen(main).contains("定位失败"));
        setLocation(30.2741, 120.1551);
        onRefresh(main.findViewById(R.id.swipeLayout));
        main.findViewById(R.id.tvLocation).performClick();
        next(CurrentLocationActivity.class);
        // Home still reaches its own place name while the other screen's request runs.
        waitUntil("the home fix", () -> screen(main).startsWith("武林门码头\n"));
    }

    @Test
    public void sortChoicesBecomeTheListRequestsSortDistanceAndActivityType() {
        MainActivity main = home();
        ShopListFragment list = shops(main, 10);
        click(main, "综合排序");
        pick("好评优先");
        // Only the first two names are checked, since more rows follow.
        waitUntil("by score", () -> names(list).startsWith("[樱花寿司屋(嘉里中心店), 悦容SPA会所, "));
        text(main, "好评优先");
        click(main, "距离");
        pick("1km以内");
        // The distance filter leaves 6 rows.
        waitUntil("within 1km", () -> list.getAdapter().getAllItems().size() == 6);
        text(main, "1km以内");
        click(main, "活动类型");
        pick("卖集专享");
        waitUntil("one type", () -> names(list).equals("[海港自助餐厅, 星光KTV(延安路店), 蜀香园川菜馆]"));
        click(main, "1km以内");
        // "重置" in the distance dialog clears that filter, and the button goes back to "距离".
        clickOn(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重置"));
        waitUntil("any distance", () -> names(list).startsWith("[湖滨老灶火锅(湖滨店), 迷城密室逃脱, 川味坊火锅(黄龙店), "));
        text(main, "距离");
    }

    /** Shows the second home page, which no screen hosts today, in an empty container screen. */
    private ContainerActivity page2() {
        ContainerActivity host = start(ContainerActivity.class, new Intent(app, ContainerActivity.class));
        // commitNow adds the fragment at once, so its views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, new MainPage2Fragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Waits for more than 8 rows and the fourth tile, so the list is tall enough to scroll.
        waitUntil("the shops", () -> list.getAdapter().getItemCount() > 8 && host.findViewById(R.id.ivPic4) != null);
        return host;
    }

    @Test
    public void page2KeepsItsHeaderAndMaskInPlaceWhileTheListScrollsOrJumps() {
        ContainerActivity host = page2();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        View[] bars = {host.findViewById(R.id.statusBar), host.findViewById(R.id.header), host.findViewById(R.id.headerMask)};
        list.scrollBy(0, 200);
        settle(100);
        // After scrolling down 200 pixels, each bar is moved down by the same 200 to stay in
        // place. Scrolling back 150 leaves 50.
        pinned(bars, 200);
        list.scrollBy(0, -150);
        settle(100);
        pinned(bars, 50);
        list.scrollToPosition(6);
        settle(100);
        // A jump to row 6 scrolls farther than 200. All three bars must then share whatever offset
        // the first one has.
        assertTrue(bars[0].getTranslationY() > 200);
        pinned(bars, bars[0].getTranslationY());
    }

    /** The status bar, header and its mask are held still on screen, y below their place in the list. */
    private static void pinned(View[] bars, float y) {
        for (View bar : bars) {
            // A 0.5 pixel margin allows for rounding in the translation.
            assertEquals(y, bar.getTranslationY(), 0.5f);
        }
    }

    @Test
    public void page2HeaderColourBlendsFromTheShownBannerToTheNext() {
        ContainerActivity host = page2();
        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        // Jumping to the second page without animation, then dragging left by a tenth of the
        // width, starts a move toward the next page.
        banner.setCurrentItem(1, false);
        banner.beginFakeDrag();
        banner.fakeDragBy(-banner.getWidth() / 10f);
        settle(100);
        // The gradient's first colour must have blue above 0xC0 and green below 0xA0.
        int top = ((GradientDrawable) host.findViewById(R.id.bgGradient).getBackground()).getColors()[0];
        assertTrue("not near the second banner's blue: " + Integer.toHexString(top), Color.blue(top) > 0xC0 && Color.green(top) < 0xA0);
    }
}
