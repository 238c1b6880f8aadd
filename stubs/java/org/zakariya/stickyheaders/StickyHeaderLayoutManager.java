// Stand-in for stickyheaders 0.7.8 (not served): vertical list that pins the top section's header and reports header moves.
package org.zakariya.stickyheaders;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Only scrollToPosition is handled among scroll requests: smoothScrollToPosition keeps the
 * LayoutManager default, which does nothing, and the first row and its offset are not saved with
 * instance state, whereas the library's manager supports both.
 */
public class StickyHeaderLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView recyclerView;
    private HeaderPositionChangedCallback callback;
    private SparseArray<HeaderPosition> headerPositions = new SparseArray<>();
    // Rows are shown from firstPosition on, that row's top being firstTop (<= 0) below the top edge.
    private int firstPosition;
    private int firstTop;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private View stickyHeader;
    private HeaderPosition stickyPosition;

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
    }

    private SectioningAdapter adapter() {
        return (SectioningAdapter) recyclerView.getAdapter();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (pendingPosition != RecyclerView.NO_POSITION) {
            firstPosition = pendingPosition;
            firstTop = 0;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        layout(recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int moved = offset(-dy, recycler);
        moved += layout(recycler, state);
        return -moved;
    }

    // Moves the rows down by delta (up when negative), stopping with the first row at the top; returns the move made.
    private int offset(int delta, RecyclerView.Recycler recycler) {
        int top = firstTop + delta;
        while (top > 0 && firstPosition > 0) {
            firstPosition--;
            top -= height(firstPosition, recycler);
        }
        if (top > 0) {
            delta -= top;
            top = 0;
        }
        int height;
        while (firstPosition < getItemCount() - 1 && top + (height = height(firstPosition, recycler)) <= 0) {
            top += height;
            firstPosition++;
        }
        firstTop = top;
        return delta;
    }

    private int height(int position, RecyclerView.Recycler recycler) {
        View view = findViewByPosition(position);
        if (view != null) {
            return rowHeight(view);
        }
        view = recycler.getViewForPosition(position);
        measureChildWithMargins(view, 0, 0);
        int height = rowHeight(view);
        recycler.recycleView(view);
        return height;
    }

    private int rowHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    // Lays the rows out, pulling them down if the last row ends above the bottom edge; returns that pull.
    private int layout(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int gap = getHeight() - getPaddingBottom() - fill(recycler, state);
        int moved = 0;
        if (gap > 0) {
            moved = offset(gap, recycler);
            if (moved != 0) {
                fill(recycler, state);
            }
        }
        updateHeaderPositions();
        return moved;
    }

    // Returns the bottom of the last adapter row when it was laid out, else Integer.MAX_VALUE.
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        stickyHeader = null;
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int end = Integer.MAX_VALUE;
        if (count > 0 && bottom > top) {
            SectioningAdapter adapter = adapter();
            firstPosition = Math.min(firstPosition, count - 1);
            int header = adapter.getAdapterPositionForSectionHeader(adapter.sectionOf(firstPosition));
            int nextHeaderTop = Integer.MAX_VALUE;
            int y = top + firstTop;
            int position = firstPosition;
            for (; position < count && y < bottom; position++) {
                View view = recycler.getViewForPosition(position);
                if (position == header) {
                    stickyHeader = view;
                } else {
                    addView(view);
                }
                measureChildWithMargins(view, 0, 0);
                int height = rowHeight(view);
                layoutDecoratedWithMargins(view, left, y, right, y + height);
                if (position != header && nextHeaderTop == Integer.MAX_VALUE && adapter.isHeader(position)) {
                    nextHeaderTop = y;
                }
                y += height;
            }
            if (position == count) {
                end = y;
            }
            if (header != RecyclerView.NO_POSITION) {
                if (stickyHeader == null) {
                    stickyHeader = recycler.getViewForPosition(header);
                    measureChildWithMargins(stickyHeader, 0, 0);
                }
                // Added last so it is drawn over the rows it covers.
                addView(stickyHeader);
                int height = rowHeight(stickyHeader);
                int headerTop = Math.min(top, nextHeaderTop - height);
                stickyPosition = headerTop < top ? HeaderPosition.TRAILING : HeaderPosition.STICKY;
                layoutDecoratedWithMargins(stickyHeader, left, headerTop, right, headerTop + height);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return end;
    }

    private void updateHeaderPositions() {
        SparseArray<HeaderPosition> positions = new SparseArray<>();
        SparseArray<View> views = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int position = getPosition(view);
            if (adapter().isHeader(position)) {
                int section = adapter().sectionOf(position);
                positions.put(section, view == stickyHeader ? stickyPosition : HeaderPosition.NATURAL);
                views.put(section, view);
            }
        }
        SparseArray<HeaderPosition> old = headerPositions;
        headerPositions = positions;
        if (callback == null) {
            return;
        }
        for (int i = 0; i < old.size(); i++) {
            if (positions.indexOfKey(old.keyAt(i)) < 0) {
                callback.onHeaderPositionChanged(old.keyAt(i), null, old.valueAt(i), HeaderPosition.NONE);
            }
        }
        for (int i = 0; i < positions.size(); i++) {
            HeaderPosition was = old.get(positions.keyAt(i), HeaderPosition.NONE);
            if (was != positions.valueAt(i)) {
                callback.onHeaderPositionChanged(positions.keyAt(i), views.valueAt(i), was, positions.valueAt(i));
            }
        }
    }

    public SectioningAdapter.HeaderViewHolder getFirstVisibleHeaderViewHolder(boolean fullyVisibleOnly) {
        return visibleHeader(fullyVisibleOnly, true);
    }

    public SectioningAdapter.HeaderViewHolder getLastVisibleHeaderViewHolder(boolean fullyVisibleOnly) {
        return visibleHeader(fullyVisibleOnly, false);
    }

    private SectioningAdapter.HeaderViewHolder visibleHeader(boolean fullyVisibleOnly, boolean first) {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int viewTop = getDecoratedTop(view);
            int viewBottom = getDecoratedBottom(view);
            boolean visible = fullyVisibleOnly ? viewTop >= top && viewBottom <= bottom : viewTop < bottom && viewBottom > top;
            if (visible && adapter().isHeader(getPosition(view))
                    && (found == null || (viewTop < getDecoratedTop(found)) == first)) {
                found = view;
            }
        }
        return found == null ? null : (SectioningAdapter.HeaderViewHolder) recyclerView.getChildViewHolder(found);
    }

    public enum HeaderPosition {
        NONE, NATURAL, STICKY, TRAILING
    }

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }
}
