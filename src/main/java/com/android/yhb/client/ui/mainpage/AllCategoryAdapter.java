/*
 * Feeds the sticky-header list with one section per category: a header showing the category name
 * and exactly one item holding a nested three-column grid of its subcategories. Each item bind
 * builds a fresh AllCategoryItemAdapter for that section. It forwards the grid's clicks, together
 * with the section index, to the listener the activity registered. beans is the only data store:
 * setData appends to it and tells the library that every section changed.
 */
package com.android.yhb.client.ui.mainpage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.ui.adapter.AllCategoryItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class AllCategoryAdapter extends SectioningAdapter {

    private Context mContext;
    private Activity activity;
    /**
     * Exposed through getBeans so click handlers resolve section and position against the same
     * list the adapter draws from.
     */
    private List<AllCategoryBean> beans = new ArrayList<>();
    private List<String> hots = new ArrayList<>();
    private onItemClickListener mItemClickListener;

    public List<AllCategoryBean> getBeans() {
        return beans;
    }

    /**
     * Both fields hold the same Activity: activity goes to the nested adapters, and mContext goes
     * to their grid layout managers.
     */
    public AllCategoryAdapter(Activity context) {
        mContext = context;
        activity = context;
    }

    public onItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends without clearing: calling it twice with 3 categories each yields 6 sections.
     */
    public void setData(List<AllCategoryBean> bean) {
        beans.addAll(bean);
        notifyAllSectionsDataSetChanged();
    }


    @Override
    public int getNumberOfSections() {
        return beans.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Always one item, because a category's whole subcategory list is drawn as a single grid.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return 1;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_content, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, int itemIndex, int itemType) {
        AllCategoryBean bean = beans.get(sectionIndex);

        AllCategoryItemAdapter allCategoryItemAdapter = new AllCategoryItemAdapter(activity);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setMotionEventSplittingEnabled(false);
        holder.recyclerView.setNestedScrollingEnabled(false);
        if (holder.recyclerView.getLayoutManager() == null) {
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(allCategoryItemAdapter);
        // The data is set after the adapter is attached.
        allCategoryItemAdapter.setData(bean.getT_category());
        allCategoryItemAdapter.setOnItemClickListener(new AllCategoryItemAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The final sectionIndex is captured per bind. If no listener was registered,
                // clicks are ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(view, sectionIndex, position);
                }
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        AllCategoryBean bean = beans.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.tvTitle.setText(bean.getName());
    }


    /**
     * sectionIndex identifies the category, and position is the index within that category's
     * t_category list.
     */
    public interface onItemClickListener {
        void onItemClickListener(View view, int sectionIndex, int position);
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        RecyclerView recyclerView;

        ItemViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
