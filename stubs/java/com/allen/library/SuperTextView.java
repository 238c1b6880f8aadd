// Stand-in for SuperTextView (not served): a row with a left label and a right value (app:sLeftTextString/sRightTextString).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView left;
    private final TextView right;

    /**
     * Unlike the library, this row reads only the left and right text attributes, ignores all
     * others such as icons, colours and sizes, and uses fixed text colours.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        left.setTextColor(0xFF333333);
        left.setText(stringAttr(context, attrs, "sLeftTextString"));
        right = new TextView(context);
        right.setTextColor(0xFF999999);
        right.setGravity(Gravity.END);
        right.setText(stringAttr(context, attrs, "sRightTextString"));
        addView(left);
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    public SuperTextView setLeftString(CharSequence text) {
        left.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        right.setText(text);
        return this;
    }

    public String getRightString() {
        return right.getText().toString();
    }
}
