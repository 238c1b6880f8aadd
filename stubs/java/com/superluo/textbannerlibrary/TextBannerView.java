// Stand-in for TextBannerView (not served): one TextView that rolls to the next text every 3 s while started.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final TextView textView;
    private List<String> datas = new ArrayList<>();
    private int position;
    private boolean running;
    private ITextBannerItemClickListener listener;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                show((position + 1) % datas.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * Custom XML attributes such as interval, text size and colour are not read; this stub fixes
     * them at 3 s, 13 sp and grey.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(13);
        textView.setTextColor(0xFF999999);
        textView.setOnClickListener(v -> {
            if (listener != null && !datas.isEmpty()) {
                listener.onItemClick(datas.get(position), position);
            }
        });
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        show(0);
    }

    /**
     * The text is swapped in place with no roll animation, unlike the library, which animates each
     * change in a ViewFlipper.
     */
    private void show(int position) {
        this.position = position;
        textView.setText(datas.isEmpty() ? "" : datas.get(position));
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (!running) {
            running = true;
            postDelayed(roll, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        running = false;
        removeCallbacks(roll);
    }
}
