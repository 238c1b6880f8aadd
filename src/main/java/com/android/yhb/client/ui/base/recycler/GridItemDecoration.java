/*
 * Gives each RecyclerView item a bottom gap of space and uneven side gaps, depending on whether
 * the item sits in the last of num columns; top is 0 for every item.
 */
package com.android.yhb.client.ui.base.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int num;

    public GridItemDecoration(int space,int num) {
        this.space = space;
        this.num = num;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;

        // Example, space 20 and num 3: positions 0 and 1 get left 20, right 10; position 2 gets
        // left 10, right 20. num must not be 0, or % throws ArithmeticException.
        if((parent.getChildLayoutPosition(view)+1)%num!=0){
            outRect.right = space/2;
            outRect.left = space;
        }else {
            outRect.left = space/2;
            outRect.right = space;
        }

        int n = parent.getChildLayoutPosition(view);
        if (n < num) {
            outRect.top = 0;
        }else {
            outRect.top = 0;
        }
    }
}
