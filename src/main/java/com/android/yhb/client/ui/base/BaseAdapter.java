/*
 * Generic RecyclerView adapter that keeps its rows in mDataList and can add one extra footer row
 * holding a centered ProgressBar. While loading is on, position mDataList.size() is the footer.
 * getItemCount, getItemViewType, getItemId and onBindViewHolder all route that position away from
 * the subclass hooks, so the hooks only see content positions.
 */
package com.android.yhb.client.ui.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: subclasses bind the content rows; a loading footer (type 91) follows them
 * while setLoading(true) is in force.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOADING = 91;

    protected List<T> mDataList = new ArrayList<>();
    protected Activity mContext;
    private boolean mLoading;

    public BaseAdapter(Activity activity) {
        mContext = activity;
    }

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract long getContentItemId(int position);

    /**
     * Replaces the whole list; a null argument just clears it. A full refresh then redraws every
     * row.
     */
    public void setData(List<T> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows and announces only the new range. For example, with 10 rows, adding 5
     * notifies an insertion at 10 with count 5. Unlike setData, the argument must not be null.
     */
    public void addData(List<T> data) {
        int start = mDataList.size();
        mDataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Same as addData: the items go to the end, not to a chosen position.
     */
    public void insertItem(List<T> data) {
        addData(data);
    }

    /**
     * Returns the live backing list, not a copy. Changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<T> getAllItems() {
        return mDataList;
    }

    /**
     * Acts only on a change, so repeated calls with the same value cause no extra refresh.
     */
    public void setLoading(boolean loading) {
        if (mLoading != loading) {
            mLoading = loading;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows and loading on, position 5 is the footer; every other position reports type
        // 0.
        return mLoading && position == mDataList.size() ? TYPE_LOADING : 0;
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + (mLoading ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The footer gets NO_ID, while content ids come from the subclass; this matters once
        // stable ids are turned on.
        return position < mDataList.size() ? getContentItemId(position) : RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is fully built in onCreateViewHolder and needs no binding.
        if (getItemViewType(position) != TYPE_LOADING) {
            onBindContentViewHolder(holder, position);
        }
    }
}
