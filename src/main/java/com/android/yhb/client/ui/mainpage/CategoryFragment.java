/*
 * Shows a five-column grid of subcategories from a list passed in when the fragment is created.
 * newIns stores the list in the arguments under "extra_data", and initData reads it back into the
 * adapter. That relies on categoryAdapter having been created in initContentView. Tapping the item
 * named "全部" opens AllCategoryActivity and records an analytics event; any other item opens the
 * category screen for that item.
 */
package com.android.yhb.client.ui.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CategoryBean;
import com.android.yhb.client.ui.adapter.CategoryAdapter;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryFragment extends BaseFragment{
    RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;
    private ArrayList<CategoryBean.SCategoryBean> beans;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    protected void initContentView() {
        // Five columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
         categoryAdapter = new CategoryAdapter(getActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new CategoryAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an item whose name exactly equals "全部" takes this branch; every other name
                // opens that item's category page.
                if(categoryAdapter.getAllItems().get(position).getName().equals("全部")){
                    ActivityUtil.gotoAllCategoryActivity(getActivity());
                    // The event "allclass" is sent with a single attribute, type=click.
                    Map<String, Object> map = new HashMap<>();
                     map.put("type","click");
                    MobclickAgent.onEventObject(getActivity(), "allclass", map);
                }else {
                    ActivityUtil.gotoCategoryActivity(getActivity(), categoryAdapter.getAllItems().get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without arguments the adapter gets no data; fragments built through newIns always have
        // them.
        if (getArguments() != null) {
            // The arguments hold the list as a Serializable, so it is cast back to the ArrayList
            // type newIns stored.
            beans = (ArrayList<CategoryBean.SCategoryBean>) getArguments().getSerializable("extra_data");
            categoryAdapter.setData(beans);
        }
    }

    /**
     * Takes an ArrayList because it must be stored as a Serializable; its elements must be
     * serializable too if the arguments are ever saved.
     */
    public static CategoryFragment newIns(ArrayList<CategoryBean.SCategoryBean> data) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }


}
