/*
 * Robolectric tests for the search screen opened from the home search box. A keyword lists its
 * shops, and the history keeps each keyword once, newest first, and ignores blank input. The
 * history is read from the text views of its layout.
 */
package com.android.yhb.client.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    private SearchActivity search() {
        MainActivity main = startApp();
        click(main, "同意");
        clickOn(main.findViewById(R.id.tvSearch));
        SearchActivity search = next(SearchActivity.class);
        waitUntil("the hot tags", () -> screen(search).contains("热门搜索\n火锅\n日料\n烧烤\n"));
        return search;
    }

    private static String history(SearchActivity search) {
        StringBuilder tags = new StringBuilder();
        collect(search.findViewById(R.id.fllHistory), tags);
        return tags.toString();
    }

    /**
     * Appends the text of every TextView under view, depth first, each followed by a space, so two
     * tags read as "火锅 日料 ".
     */
    private static void collect(View view, StringBuilder tags) {
        if (view instanceof TextView) {
            tags.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), tags);
        }
    }

    @Test
    public void aKeywordListsItsShopsUnderTheSortHeaderAndJoinsTheHistory() {
        SearchActivity search = search();
        ((EditText) search.findViewById(R.id.etInput)).setText("火锅");
        click(search, "搜索");
        waitUntil("the shops", () -> screen(search).contains("综合排序\n距离\n活动类型\n川味坊火锅(黄龙店)\n"));
        text(search, "湖滨老灶火锅(湖滨店)");
        assertEquals("火锅 ", history(search));
    }

    @Test
    public void historyIsNewestFirstOnceEachAndBlankInputIsNotSearched() {
        SearchActivity search = search();
        EditText input = search.findViewById(R.id.etInput);
        shadowOf(search).setCurrentFocus(input);
        input.setText("日料");
        // The keyboard's search action and the search button must both record a keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("火锅");
        click(search, "搜索");
        assertEquals("火锅 日料 ", history(search));
        // Tapping an existing tag moves it to the front instead of adding it again, and runs its
        // search.
        clickOn(find(search.findViewById(R.id.fllHistory), "日料"));
        assertEquals("日料 火锅 ", history(search));
        waitUntil("its shops", () -> screen(search).contains("樱花寿司屋(嘉里中心店)"));

        input.setText("   ");
        click(search, "搜索");
        // Blank text sent by the button and by the keyboard must leave the history unchanged.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("日料 火锅 ", history(search));
    }
}
