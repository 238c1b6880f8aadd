/*
 * Shows every category in two linked panes: a vertical tab strip of category names and a
 * sticky-header list where each section is a header plus one grid of subcategories. initData asks
 * the presenter to load categories, and the presenter calls setData back with the result. setData
 * fills both adapters from the same list, so tab position i and section i refer to the same
 * category. Choosing a tab scrolls the list to that section's header, and moving headers select
 * the tab of the first visible section. The isBottom flag is shared between the two listeners so a
 * tap on the last tab is not overridden while the final sections are at the top.
 */
package com.android.yhb.client.ui.mainpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

@RequiresPresenter(AllCategoryPresenter.class)
public class AllCategoryActivity extends BaseActivity<AllCategoryPresenter> {
    /**
     * The activity's own copy of the loaded categories, used for the tab count check in the
     * listeners.
     */
    private List<AllCategoryBean> beans = new ArrayList<>();
    VerticalTabLayout verticalTabLayout;
    RecyclerView recyclerView;
    private StickyHeaderLayoutManager stickyHeaderLayoutManager;
    private MyTabAdapter menuAdapter;
    private AllCategoryAdapter adapter;
    /**
     * True only right after the last tab was chosen; it blocks header-driven tab changes until the
     * list is scrolled back above the second-to-last section.
     */
    private boolean isBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_all_category);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("全部分类");
        stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        adapter = new AllCategoryAdapter(this);
        // Only the layout manager is attached here; the adapter is attached in setData once data
        // has arrived.
        recyclerView.setLayoutManager(stickyHeaderLayoutManager);
        verticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The tab position is used as the section index and converted to a flat adapter
                // position. With one header and one item per section and no footers, section 2's
                // header sits at position 4 (header0, item0, header1, item1, header2).
                recyclerView.getLayoutManager().scrollToPosition(adapter.getAdapterPositionForSectionHeader(position ));
                Log.d("AllCategoryActivity","onTabSelected");
                // With 5 categories, tapping position 4 sets the flag, and tapping positions 0 to
                // 3 clears it.
                isBottom = position==beans.size()-1;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        verticalTabLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("AllCategoryActivity","scrollY:"+scrollY);

            }
        });
        stickyHeaderLayoutManager.setHeaderPositionChangedCallback(new StickyHeaderLayoutManager.HeaderPositionChangedCallback() {
            @Override
            public void onHeaderPositionChanged(int sectionIndex, View header, StickyHeaderLayoutManager.HeaderPosition oldPosition, StickyHeaderLayoutManager.HeaderPosition newPosition) {
                // Keep the last tab selected while the list is scrolled to its end
                if(!isBottom||stickyHeaderLayoutManager.getFirstVisibleHeaderViewHolder(true).getSection()<beans.size()-2) {

                    isBottom = false;
                    verticalTabLayout.setTabSelected(stickyHeaderLayoutManager.getFirstVisibleHeaderViewHolder(true).getSection(), false);
                    Log.d("AllCategoryActivity", "stickyHeaderLayoutManager.getFirstVisibleFooterViewHolder(true).getAdapterPosition():" + stickyHeaderLayoutManager.getFirstVisibleHeaderViewHolder(true).getSection());
                    // The last visible header can be null, so it is checked before logging.
                    if (stickyHeaderLayoutManager.getLastVisibleHeaderViewHolder(true) != null) {
                        Log.d("AllCategoryActivity", "stickyHeaderLayoutManager.getAdapterPosition():" + stickyHeaderLayoutManager.getLastVisibleHeaderViewHolder(true).getSection());
                    }
                }
            }
        });

        adapter.setmItemClickListener(new AllCategoryAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int sectionIndex, int position) {
                // sectionIndex picks the category from the adapter's own list, and position
                // indexes that category's t_category list.
                ActivityUtil.gotoCategoryActivity(AllCategoryActivity.this,adapter.getBeans().get(sectionIndex).getT_category().get(position));
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().getAllCategory();
    }

    /**
     * Refills the activity's list, then rebuilds the tab adapter and passes the same data to the
     * list adapter. The list adapter is attached only here, after its data is set.
     */
    public void setData(List<AllCategoryBean> bean) {
        beans.clear();
        beans.addAll(bean);
        menuAdapter = new MyTabAdapter(beans);
        verticalTabLayout.setTabAdapter(menuAdapter);
        adapter.setData(bean);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Copies the list at construction, so later changes to beans do not change the tab count until
     * a new adapter is set.
     */
    private class MyTabAdapter implements TabAdapter {

        List<AllCategoryBean> list = new ArrayList<>();

        public MyTabAdapter(List<AllCategoryBean> list) {
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Each tab title is the category name at text size 13 with two fixed colours. Every
            // tab uses the same selector background and has no badge or icon.
            return new ITabView.TabTitle.Builder()
                    .setContent(list.get(position).getName())
                    .setTextSize(13)
                    .setTextColor(0xFFFF8B3D, 0xFF999999)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return R.drawable.menu_category_selector;
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }
    }
}
