// Stand-in for XPopup (not served): a titled list at the bottom of the screen; a tap reports the item and closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BasePopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private int itemLayoutId;
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    public BottomListPopupView bindItemLayout(int layoutId) {
        itemLayoutId = layoutId;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    protected LayoutParams getBoxParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        Resources res = context.getResources();
        int textColor = popupInfo.isDarkTheme ? Color.WHITE : 0xFF333333;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(popupInfo.isDarkTheme ? 0xFF333333 : Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTextColor(textColor);
            titleView.setGravity(Gravity.CENTER);
            int pad = Math.round(15 * res.getDisplayMetrics().density);
            titleView.setPadding(0, pad, 0, pad);
            list.addView(titleView);
        }
        int layout = itemLayoutId != 0 ? itemLayoutId
                : res.getIdentifier("_xpopup_adapter_text_match", "layout", context.getPackageName());
        int textId = res.getIdentifier("tv_text", "id", context.getPackageName());
        for (int i = 0; i < data.length; i++) {
            View item = LayoutInflater.from(context).inflate(layout, list, false);
            TextView text = item.findViewById(textId);
            text.setText(data[i]);
            text.setTextColor(i == checkedPosition ? 0xFF1E88E5 : textColor);
            if (iconIds != null) text.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            final int position = i;
            // This stub always closes after a pick, while XPopup closes only when its autoDismiss
            // option is on, which it is by default.
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        box.addView(list);
    }
}
