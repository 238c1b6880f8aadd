/*
 * Vertical layout of a text view with a toggle label below it. setText takes a shared
 * SparseBooleanArray and the row position, and reads the row's collapsed state from that array.
 * apply() then sets the max lines and the toggle label. A tap flips the state and writes it back
 * to the same array. The toggle shows only when the text runs over three lines.
 */
package com.android.yhb.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;

/**
 * A text collapsed to a few lines with a toggle below it. The collapsed state of each list row is
 * kept in the SparseBooleanArray the adapter passes, so recycled rows show it right.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;

    private final TextView mTextView;
    private final TextView mToggle;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(mTextView);
        mToggle = new TextView(context);
        mToggle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mToggle.setOnClickListener(this);
        mToggle.setVisibility(GONE);
        addView(mToggle);
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // A position that has never been toggled defaults to collapsed.
        mCollapsed = collapsedStatus.get(position, true);
        mTextView.setText(text);
        // The line count is known only after layout, so the check runs in a posted Runnable, after
        // apply() has already set the max lines.
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                mToggle.setVisibility(mTextView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            }
        });
        apply();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // Writing back keyed by position lets a recycled view restore this row's state the next
        // time setText is called for it.
        mCollapsedStatus.put(mPosition, mCollapsed);
        apply();
    }

    private void apply() {
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(mCollapsed ? "全文" : "收起");
    }
}
