/*
 * Navigation bar layout holding a title view and a back arrow. Both fields are filled by its
 * generated view binder, so setTitleText only works after binding. The one- and two-argument
 * constructors both chain down to the three-argument one.
 */
package com.android.yhb.client.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class  TopNavBar  extends LinearLayout{


    protected TextView tvTitle;

    protected ImageView ivNavBack;


    private Context context;

    public TopNavBar(Context context) {
        this(context,null);
        this.context=context;
    }

    public TopNavBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context=context;
    }

    public TopNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }


    public void setTitleText(String title){
        tvTitle.setText(title);
    }

}
