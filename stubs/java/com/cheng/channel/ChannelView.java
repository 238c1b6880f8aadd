// Stand-in for ChannelView (not served): my channels above the other groups; a tap moves a channel, a drag reorders mine.
package com.cheng.channel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cheng.channel.adapter.BaseStyleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mine is always groups[0], the first entry of the adapter's map, and holders ties each channel to
 * its one view. Taps and drags move that view between the grids and restyle it. The adapter's
 * setFixedStyle is never called here, so no channel is held fixed as the library can hold them.
 */
public class ChannelView extends ScrollView {
    private static final int COLUMNS = 4;
    private final LinearLayout content;
    private final List<List<Channel>> groups = new ArrayList<>();
    private final List<GridLayout> grids = new ArrayList<>();
    private final Map<Channel, ViewHolder> holders = new HashMap<>();
    private final Rect rect = new Rect();
    private BaseStyleAdapter<ViewHolder> styleAdapter;
    private OnChannelListener listener;
    private int insertRecommendPosition;
    private boolean editing;
    private TextView editToggle;
    private Channel dragged;

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Index in its group at which a channel taken out of mine is put back.
     */
    public void setInsertRecommendPosition(int position) {
        insertRecommendPosition = position;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        this.listener = listener;
    }

    public List<Channel> getMyChannel() {
        return groups.isEmpty() ? Collections.<Channel>emptyList() : groups.get(0);
    }

    @SuppressWarnings("unchecked")
    public void setStyleAdapter(BaseStyleAdapter<? extends ViewHolder> adapter) {
        styleAdapter = (BaseStyleAdapter<ViewHolder>) adapter;
        content.removeAllViews();
        groups.clear();
        grids.clear();
        holders.clear();
        editing = false;
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (Map.Entry<String, List<Channel>> entry : styleAdapter.getChannelData().entrySet()) {
            TextView title = label(entry.getKey());
            if (groups.isEmpty()) {
                LinearLayout row = new LinearLayout(getContext());
                row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                editToggle = label("编辑");
                editToggle.setOnClickListener(v -> setEditing(!editing));
                row.addView(editToggle);
                content.addView(row);
            } else {
                content.addView(title);
            }
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            grid.setPadding(margin, 0, margin, 0);
            content.addView(grid);
            List<Channel> channels = new ArrayList<>(entry.getValue());
            groups.add(channels);
            grids.add(grid);
            for (Channel channel : channels) {
                ViewHolder holder = styleAdapter.createStyleView(grid, channel.getChannelName());
                holders.put(channel, holder);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.setMargins(margin, margin, margin, margin);
                holder.itemView.setOnClickListener(v -> onTap(channel));
                holder.itemView.setOnLongClickListener(v -> startDrag(channel));
                grid.addView(holder.itemView, params);
                style(channel);
            }
        }
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding / 2);
        label.setTextSize(15);
        label.setTextColor(0xFF333333);
        label.setText(text);
        return label;
    }

    private void style(Channel channel) {
        ViewHolder holder = holders.get(channel);
        if (channel == dragged) {
            styleAdapter.setFocusedStyle(holder);
        } else if (editing && groups.get(0).contains(channel)) {
            styleAdapter.setEditStyle(holder);
        } else {
            styleAdapter.setNormalStyle(holder);
        }
    }

    private void setEditing(boolean editing) {
        if (this.editing != editing) {
            this.editing = editing;
            editToggle.setText(editing ? "完成" : "编辑");
            if (listener != null) {
                if (editing) {
                    listener.channelEditStart();
                } else {
                    listener.channelEditFinish(groups.get(0));
                }
            }
        }
        for (Channel channel : groups.get(0)) {
            style(channel);
        }
    }

    private void onTap(Channel channel) {
        List<Channel> mine = groups.get(0);
        int position = mine.indexOf(channel);
        if (position < 0) {
            for (int group = 1; group < groups.size(); group++) {
                if (groups.get(group).contains(channel)) {
                    move(channel, group, 0, mine.size());
                    return;
                }
            }
        }
        if (listener != null) {
            if (editing) {
                listener.channelEditStateItemClick(position, channel);
            } else {
                listener.channelItemClick(position, channel);
            }
        }
        // Unlike the library, which moves one of my channels out only while editing, this stub
        // moves a tapped channel of mine to another group in either mode.
        if (groups.size() > 1) {
            int group = channel.channelBelong > 0 && channel.channelBelong < groups.size() ? channel.channelBelong : 1;
            move(channel, 0, group, Math.min(insertRecommendPosition, groups.get(group).size()));
        }
    }

    private void move(Channel channel, int from, int to, int index) {
        groups.get(from).remove(channel);
        groups.get(to).add(index, channel);
        View view = holders.get(channel).itemView;
        grids.get(from).removeView(view);
        grids.get(to).addView(view, index);
        style(channel);
    }

    private boolean startDrag(Channel channel) {
        if (!groups.get(0).contains(channel)) {
            return false;
        }
        dragged = channel;
        setEditing(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragged != null || super.onInterceptTouchEvent(event);
    }

    /**
     * While a channel is dragged, a move over my grid puts it at the cell under the finger (cells found from the
     * grid's size, 4 columns); lifting the finger ends the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragged == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            GridLayout grid = grids.get(0);
            rect.set(0, 0, grid.getWidth(), grid.getHeight());
            offsetDescendantRectToMyCoords(grid, rect);
            int x = (int) event.getX() + getScrollX() - rect.left;
            int y = (int) event.getY() + getScrollY() - rect.top;
            int count = grid.getChildCount();
            if (x >= 0 && y >= 0 && x < rect.width() && y < rect.height()) {
                int rows = (count + COLUMNS - 1) / COLUMNS;
                int to = Math.min(count - 1, y * rows / rect.height() * COLUMNS + x * COLUMNS / rect.width());
                List<Channel> mine = groups.get(0);
                int from = mine.indexOf(dragged);
                if (to != from) {
                    mine.add(to, mine.remove(from));
                    View view = holders.get(dragged).itemView;
                    grid.removeView(view);
                    grid.addView(view, to);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Channel channel = dragged;
            dragged = null;
            style(channel);
        }
        return true;
    }

    public interface OnChannelListener {
        void channelItemClick(int position, Channel channel);

        void channelEditStateItemClick(int position, Channel channel);

        void channelEditStart();

        void channelEditFinish(List<Channel> channelList);
    }
}
