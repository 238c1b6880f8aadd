// Stand-in for the maker's private mvpkit library: button drawn red when enabled and grey when disabled.
package com.cloud.mvpkit.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.cloud.mvpkit.util.CommonUtils;

public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFCCCCCC));
        background.addState(new int[0], shape(0xFFF5443C));
        ViewCompat.setBackgroundTintList(this, null);
        setBackground(background);
    }

    private static GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(CommonUtils.dp2px(4));
        return shape;
    }
}
