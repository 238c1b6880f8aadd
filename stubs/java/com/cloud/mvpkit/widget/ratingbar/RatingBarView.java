// Stand-in for the maker's private mvpkit library: row of five stars showing a rating; a tap on a star sets it.
package com.cloud.mvpkit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBarView extends LinearLayout {
    private float rating;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // tappable unless the layout sets android:clickable="false" (display-only bars)
        setClickable(attrs == null
                || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setAdjustViewBounds(true);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setStarRating(0);
    }

    public void setStarRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < 5; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i + 0.5f <= rating
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public float getStarRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClickable() && event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < 5; i++) {
                if (event.getX() < getChildAt(i).getRight() || i == 4) {
                    setStarRating(i + 1);
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
