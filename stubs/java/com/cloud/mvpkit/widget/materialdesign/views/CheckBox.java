// Stand-in for the maker's private mvpkit library: check box that reports each toggle to an OnCheckListener.
package com.cloud.mvpkit.widget.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBox extends AppCompatCheckBox {

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOncheckListener(final OnCheckListener listener) {
        setOnCheckedChangeListener((button, isChecked) -> listener.onCheck(this, isChecked));
    }

    public interface OnCheckListener {
        void onCheck(CheckBox view, boolean isCheck);
    }
}
