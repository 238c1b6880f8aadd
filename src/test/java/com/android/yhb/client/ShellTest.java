/*
 * Drives the main shell end to end: the update popup, tabs that need a login, the double back
 * press to leave, and in-app links. offerUpdate sets the version the backend announces before
 * launching. Each test waits on screen text or on started activities before acting on them.
 */
package com.android.yhb.client;

import android.app.DownloadManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.ui.base.ContainerActivity;
import com.android.yhb.client.ui.login.LoginActivity;
import com.android.yhb.client.ui.store.ExchangeActivity;
import com.android.yhb.client.ui.store.StoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends AppTest {

    private MainActivity offerUpdate(int update) {
        backend.version().version_code = 2;
        backend.version().version_name = "1.1";
        backend.version().description = "修复定位问题";
        // As the tests below show, 2 offers an optional update, and 1 offers a forced update whose
        // cancel closes the app.
        backend.version().update = update;
        MainActivity main = startApp();
        // The popup shows title, version name and description as consecutive lines, so all three
        // fields must reach the screen.
        waitUntil("the update popup", () -> screen(main).contains("发现新版本\n1.1\n修复定位问题\n"));
        return main;
    }

    @Test
    public void updateConfirmedDownloadsTheApkAndClosesThePopup() {
        MainActivity main = offerUpdate(2);
        click(main, "同意");
        click(main, "立即更新");
        DownloadManager downloads = (DownloadManager) app.getSystemService(DownloadManager.class);
        waitUntil("the download", () -> shadowOf(downloads).getRequestCount() == 1);
        // Exactly one request is expected, and its uri must be the backend base url plus the apk
        // path.
        assertEquals(backend.url() + "apk/app-release.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertFalse(screen(main).contains("发现新版本"));
    }

    @Test
    public void updateCancelledClosesThePopupOrTheAppWhenForced() {
        MainActivity main = offerUpdate(2);
        click(main, "以后再说");
        click(main, "同意");
        assertFalse(screen(main).contains("发现新版本"));
        assertFalse(main.isFinishing());

        MainActivity forced = offerUpdate(1);
        click(forced, "以后再说");
        assertTrue(forced.isFinishing());
    }

    @Test
    public void tabsNeedALoginAndTwoBackPressesLeave() {
        MainActivity main = startApp();
        click(main, "同意");
        ViewPager pages = main.findViewById(R.id.mainViewPager);
        click(main, "券包");
        // Without a token, the tab opens the login screen and the pager stays on the first page.
        next(LoginActivity.class);
        assertEquals(0, pages.getCurrentItem());

        // Storing a token is enough for the same tab tap to open the page this time.
        login(DEMO);
        click(main, "券包");
        assertTrue(screen(main).contains("我的券"));
        click(main, "关注");
        assertTrue(screen(main).contains("我的收藏"));
        click(main, "我的");
        assertTrue(screen(main).contains("浏览记录"));

        // The first back press only shows the toast; the second finishes the activity.
        back(main);
        assertEquals("再按一次退出卖集", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    private void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(100);
    }

    @Test
    public void schemeLinksOpenTheShopTheCouponTheWebPageAndTheVoucherTab() {
        login(DEMO);
        MainActivity main = startApp();
        click(main, "同意");
        // The existence of ivPic4 marks the home content as loaded.
        waitUntil("the banner", () -> main.findViewById(R.id.ivPic4) != null);
        // The banner's first child is its ViewPager, and tapping the pager's first page opens the
        // linked shop.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        clickOn(banner.getChildAt(0));
        StoreActivity shop = next(StoreActivity.class);
        waitUntil("the shop", () -> screen(shop).contains("湖滨老灶火锅(湖滨店)"));

        clickOn(main.findViewById(R.id.ivNotice));
        ContainerActivity messages = next(ContainerActivity.class);
        waitUntil("the messages", () -> screen(messages).contains("好券推荐"));
        click(messages, "好券推荐");
        ExchangeActivity coupon = next(ExchangeActivity.class);
        waitUntil("the coupon", () -> screen(coupon).contains("武林小馆\n满200减50\n"));
        clickOn(main.findViewById(R.id.ivPic4));
        ContainerActivity page = next(ContainerActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(backend.url() + "page/newcomer.html", shadowOf(web).getLastLoadedUrl());
        // Passing a maiji link to the web client must bring the main screen to its second tab,
        // index 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "maiji://bagscheme");
        settle(300);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());

    }
}
