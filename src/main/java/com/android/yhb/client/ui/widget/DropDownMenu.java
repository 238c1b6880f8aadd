/*
 * Vertical layout that setDropDownMenu builds from three stacked parts: a clickable blank strip
 * topMaskHeight dp high, a row of equal-width tabs, and a frame holding the content, a grey mask
 * and every popup view. Only setCurrentTab and closeMenu change which popup and whether the mask
 * show, and both keep mCurrentTab in step. Both need setDropDownMenu to have run first, because
 * mPopupViews and mMask are set there. A mask click never closes the menu by itself; it is only
 * reported.
 */
package com.android.yhb.client.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.cloud.mvpkit.util.CommonUtils;

import java.util.List;

/**
 * A row of tabs below a blank top area; a tab opens its popup list over the content and a
 * dimming mask. Tapping the mask or the blank top area reports a mask click.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout mTabs;
    private final FrameLayout mContainer;
    private View mMask;
    private List<View> mPopupViews;
    /**
     * Index of the open popup, or -1 while the menu is closed.
     */
    private int mCurrentTab = -1;
    private maskClickListener mMaskClickListener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(Color.WHITE);
        mContainer = new FrameLayout(context);
    }

    /**
     * Can be called again, because every child, tab and frame view is removed and rebuilt. One tab
     * is made per popup view, so popupViews, not tabTexts, sets the tab count.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, int topMaskHeight) {
        mPopupViews = popupViews;
        removeAllViews();
        View top = new View(getContext());
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMaskClick();
            }
        });
        addView(top, LayoutParams.MATCH_PARENT, CommonUtils.dp2px(topMaskHeight));
        mTabs.removeAllViews();
        for (int i = 0; i < popupViews.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // Missing labels become empty strings; for example, three popups with two texts give a
            // blank third tab.
            tab.setText(i < tabTexts.size() ? tabTexts.get(i) : "");
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes it, so each tab toggles its own popup.
                    if (mCurrentTab == index) {
                        closeMenu();
                    } else {
                        setCurrentTab(index);
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally among the tabs, each 44 dp high.
            mTabs.addView(tab, new LayoutParams(0, CommonUtils.dp2px(44), 1));
        }
        addView(mTabs, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mContainer.removeAllViews();
        mContainer.addView(contentView);
        mMask = new View(getContext());
        mMask.setBackgroundColor(0x88888888);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMaskClick();
            }
        });
        // The order of adding sets the drawing order in the frame: content at the bottom, then the
        // mask, then the popups above it.
        mContainer.addView(mMask);
        for (View popup : popupViews) {
            popup.setBackgroundColor(Color.WHITE);
            mContainer.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Starts closed, with every popup and the mask hidden.
        closeMenu();
    }

    public void setMaskClickListener(maskClickListener listener) {
        mMaskClickListener = listener;
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mPopupViews.size(); i++) {
            mPopupViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        mMask.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        mCurrentTab = -1;
        for (View popup : mPopupViews) {
            popup.setVisibility(GONE);
        }
        mMask.setVisibility(GONE);
    }

    /**
     * itemIndex -1 means nothing is chosen on that tab: it shows in the plain style.
     */
    public void setTabText(int tabIndex, String text, int itemIndex) {
        // tabIndex must be a valid tab position; otherwise getChildAt returns null.
        TextView tab = (TextView) mTabs.getChildAt(tabIndex);
        tab.setText(text);
        tab.setTextColor(ContextCompat.getColor(getContext(), itemIndex == -1 ? R.color.color_333333 : R.color.colorPrimary));
    }

    private void onMaskClick() {
        if (mMaskClickListener != null) {
            mMaskClickListener.onMaskClick();
        }
    }

    public interface maskClickListener {
        void onMaskClick();
    }
}
