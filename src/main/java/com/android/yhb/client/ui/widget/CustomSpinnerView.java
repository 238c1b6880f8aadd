/*
 * XPopup attach popup that builds a white vertical list with one TextView per given string and
 * adds it to the popup's box container. The row at checkedPosition is drawn in the primary color
 * and the rest in the plain text color. Tapping a row passes its index to the listener and then
 * dismisses the popup.
 */
package com.android.yhb.client.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.cloud.mvpkit.util.CommonUtils;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * Drop-down list shown under its anchor; the checked item is highlighted and a tap reports the
 * item, then closes the list.
 */
public class CustomSpinnerView extends AttachPopupView {
    private final List<String> mItems;
    /**
     * A value outside 0 to size-1, such as -1, leaves every row in the plain color.
     */
    private final int mCheckedPosition;
    private final itemSelectListener mListener;

    public CustomSpinnerView(Context context, List<String> items, int checkedPosition, itemSelectListener listener) {
        super(context);
        mItems = items;
        mCheckedPosition = checkedPosition;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mItems.size(); i++) {
            // Copied to a final local so that each click handler keeps its own index.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mItems.get(i));
            item.setPadding(CommonUtils.dp2px(16), CommonUtils.dp2px(10), CommonUtils.dp2px(16), CommonUtils.dp2px(10));
            item.setTextColor(ContextCompat.getColor(getContext(), i == mCheckedPosition ? R.color.colorPrimary : R.color.color_333333));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss and must not be null.
                    mListener.onItemSelect(v, position);
                    dismiss();
                }
            });
            list.addView(item);
        }
        box.addView(list);
    }

    public interface itemSelectListener {
        void onItemSelect(View view, int position);
    }
}
