// Stand-in for VerticalTabLayout (not served): a scrolling column of tabs; a tapped tab is selected and reported.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends NestedScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext(), null);
            tab.setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position, true));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            setTabSelected(0, false);
        }
    }

    /**
     * Selects the tab and scrolls it into the middle; listeners are called only when notify is true.
     */
    public void setTabSelected(int position, boolean notify) {
        TabView tab = (TabView) tabStrip.getChildAt(position);
        if (position == selected) {
            if (notify) {
                for (OnTabSelectedListener listener : listeners) {
                    listener.onTabReselected(tab, position);
                }
            }
            return;
        }
        if (selected >= 0) {
            tabStrip.getChildAt(selected).setSelected(false);
        }
        // Only the tab's selected state changes; no indicator is drawn beside it, unlike the
        // library's layout, which paints one for the selected tab.
        tab.setSelected(true);
        selected = position;
        scrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        if (notify) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
