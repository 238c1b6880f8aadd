/*
 * Robolectric tests that drive the location flow from the home screen's location label. They cover
 * the fix screen, the city picker with its letter side bar, and the place search, plus status rows
 * that show a failure and must not be selectable. Each test waits on the screen text, read as
 * newline-separated lines, rather than sleeping.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {

    /**
     * Starts the app, taps the consent button and waits until the home screen's first line is the
     * given label, so the label has loaded before the caller taps it.
     */
    private MainActivity home(String label) {
        MainActivity main = startApp();
        click(main, "同意");
        waitUntil(label, () -> screen(main).startsWith(label + "\n"));
        return main;
    }

    @Test
    public void aCityFromThePickerThenAPlaceThereBecomesTheHomeLocation() {
        MainActivity main = home("武林门码头");
        click(main, "武林门码头");
        CurrentLocationActivity current = next(CurrentLocationActivity.class);
        waitUntil("the fix", () -> screen(current).startsWith("定位\n杭州市\n当前定位\n武林门码头\n"));
        // Moves the emulated fix, so the relocate tap below gives a different place from the first
        // fix.
        setLocation(30.2316, 120.1488);
        click(current, "重新定位");
        waitUntil("the new fix", () -> screen(current).contains("雷峰塔"));

        click(current, "杭州市");
        LocationActivity cities = next(LocationActivity.class);
        waitUntil("the cities", () -> screen(cities).contains("杭州市\n重新定位\n热门城市\n北京市\n上海市\n"));
        View letters = cities.findViewById(R.id.side_bar);
        // Touches the side bar at 19.5/27 of its height, the middle of the twentieth of 27 equal
        // bands; a 540 px bar gives y = 390. The assertion below expects this touch to scroll the
        // list to the S group.
        float y = letters.getHeight() * 19.5f / 27;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        settle(100);
        String shown = screen(cities);
        assertTrue(shown, shown.startsWith("选择城市\n取消\n上海市\n绍兴市\n苏州市\n深圳市\n") && shown.endsWith("\nS\n"));
        click(cities, "上海市");
        waitUntil("the city", () -> screen(current).startsWith("定位\n上海市\n"));

        clickOn(current.findViewById(R.id.etSearchLocation));
        PoiSearchActivity places = next(PoiSearchActivity.class);
        ((EditText) places.findViewById(R.id.etSearchLocation)).setText("广场");
        waitUntil("the places", () -> screen(places).contains("人民广场\n黄浦区人民大道120号\n16"));
        // The results must come from the newly chosen city, not from the city of the first fix.
        assertFalse(screen(places).contains("武林广场"));
        click(places, "人民广场");
        waitUntil("home there", () -> screen(main).startsWith("人民广场\n"));
        waitUntil("the shops there", () -> find(main.getWindow().getDecorView(), "外滩江景西餐厅") != null);
        assertTrue(current.isFinishing());
    }

    @Test
    public void statusTextsCannotBePicked() {
        // Clears the last known GPS location, so the home label starts with the failure text the
        // test waits for.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MainActivity main = home("定位失败");
        click(main, "定位失败");
        CurrentLocationActivity current = next(CurrentLocationActivity.class);
        click(current, "定位失败,请重试");
        assertFalse(current.isFinishing());

        clickOn(current.findViewById(R.id.tvCity));
        LocationActivity cities = next(LocationActivity.class);
        click(cities, "定位失败,请重试");
        assertFalse(cities.isFinishing());
        assertTrue(screen(main).startsWith("定位失败\n"));
    }
}
