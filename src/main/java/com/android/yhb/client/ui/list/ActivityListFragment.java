/*
 * Shows a refreshable list of shops for one category id, which newIns passes in through the
 * arguments under "extra_data". The presenter fetches the shops and returns them through setData,
 * which passes them to the base class's updateData. Tapping a row records the shop in history and
 * then opens that shop's store page.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.yhb.client.R;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.ui.adapter.ShopAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.DBHelper;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import java.util.List;

@RequiresPresenter(ActivityListPresenter.class)
public  class ActivityListFragment extends RecyclerFragment<ShopBean,ActivityListPresenter> {
    private ShopAdapter mAdapter;


    public ActivityListFragment(){
        super(999);
    }

    @Override
    public void loadData() {
        // Needs the arguments set by newIns; the int under "extra_data" goes to the presenter,
        // which stores it as the request's category id.
        getPresenter().getCategoryShop(getArguments().getInt("extra_data"));
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void init() {
        setType(TYPE_REFRESH);
        setEmptylayoutRes(R.layout.layout_empty);
        mAdapter = new ShopAdapter(getActivity());
        // Both actions read the same row from the adapter's current items, so the position must
        // still index that list when the tap is handled.
        mAdapter.setOnItemClickListener(new ShopAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // History is written before navigation, so the shop is recorded before the store
                // screen opens.
                DBHelper.saveShopHistory(mAdapter.getAllItems().get(position));
                ActivityUtil.gotoStoreActivity(getActivity(),mAdapter.getAllItems().get(position).getShop_id());
            }
        });
    }

    @Override
    protected void initContentView() {
        Log.d("ActivityListFragment","getArguments().getInt(Config.EXTRA_DATA):"+getArguments().getInt("extra_data"));
        // The first fetch starts here, once the content view is set up, not in init.
        loadData();
    }

    /**
     * This is the only way shown to supply the id; a fragment built with the bare constructor has
     * no arguments for loadData to read.
     */
    public static  ActivityListFragment newIns(int activityId){
        ActivityListFragment fragment=new ActivityListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("extra_data",activityId);
        fragment.setArguments(bundle);
        return  fragment;
    }



    public void setData(List<ShopBean> data) {
        updateData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ActivityListFragment","onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("ActivityListFragment","onStart");
    }
}
