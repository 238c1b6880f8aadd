/*
 * Lists shops either for a category or for a search keyword, chosen by "extra_type": 1 means
 * category, any other value means search. A header row offers three filters: sort order, distance
 * and activity type. Each filter's current choice sits at a fixed index of sortParams. Picking an
 * option in the sort dialog calls back onMenuSelect, which updates the header label and reloads.
 * loadData passes sortParams to the presenter, and the results come back through setData.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.ui.adapter.ShopAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.dialog.SortDialogFragment;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.DBHelper;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(CategoryListPresenter.class)
public class CategoryListFragment extends RecyclerFragment<ShopBean, CategoryListPresenter> implements SortDialogFragment.SortDialogFragmentListener {
    private ShopAdapter mAdapter;
    private TextView tvMultiple;
    private TextView tvType;
    private TextView tvDistance;
    private View headView;
    /**
     * Labels picked by a SortParam's item index: multiples for slot 0, distances for slot 1, types
     * for slot 2. headers holds the default texts shown when a slot has no choice.
     */
    private String[] multiples={"综合排序","好评优先","距离最近","单量最高"};
    private String[] distances={"500m以内","1km以内","3km以内"};
    private String[] types={"全民优享","卖集专享"};
    private String[] headers={"综合排序","距离","活动类型"};
    /**
     * Holds three entries after initContentView, indexed by filter slot: 0 sort, 1 distance, 2
     * activity type. An item index of -1 means nothing is chosen.
     */
    private ArrayList<SortParam> sortParams=new ArrayList<>();
    //1分类 2搜索
    private int type;
    /**
     * Passed to the sort dialog together with the slot to open; initContentView sets it to 54 for
     * category lists and 80 for search.
     */
    int taskMaskHeight=0;


    public CategoryListFragment(){
        super(999);
    }

    @Override
    public void loadData() {
        // type and sortParams are filled only in initContentView, so this must run after it.
        // "extra_data" is read as an int or as a string to match the newIns overload that goes
        // with the type.
        if(type==1){
            getPresenter().getCategoryShop((getArguments().getInt("extra_data")),sortParams);
        }else{
            getPresenter().search( getArguments().getString("extra_data"),sortParams);
        }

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
    }

    @Override
    protected void initContentView() {
        // The row is read from the adapter's current items at the moment of the tap.
        mAdapter.setOnItemClickListener(new ShopAdapter.itemClickListener() {
            @Override public void onItemClick(View view, int position) {
                DBHelper.saveShopHistory(mAdapter.getAllItems().get(position));
                ActivityUtil.gotoStoreActivity(getActivity(),mAdapter.getAllItems().get(position).getShop_id());
            }
        });

        // Inflating with headerContainer as the root attaches the header row to that container
        // from the base class.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_category, headerContainer);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvMultiple = headView.findViewById(R.id.tvMultiple);
        tvDistance = headView.findViewById(R.id.tvDistance);
        tvType = headView.findViewById(R.id.tvType);

        tvMultiple.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mDialogFactory.showSortDialog(CategoryListFragment.this,sortParams,taskMaskHeight,0);

            }
        });

        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mDialogFactory.showSortDialog(CategoryListFragment.this,sortParams,taskMaskHeight,1);

            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mDialogFactory.showSortDialog(CategoryListFragment.this,sortParams,taskMaskHeight,2);
            }
        });

        tvMultiple.setSelected(true);
        // Defaults: sort starts on its first option, while distance and activity type start unset
        // (-1), so they show their header labels.
        sortParams.add(new SortParam(0,0));
        sortParams.add(new SortParam(1,-1));
        sortParams.add(new SortParam(2,-1));
        // With no arguments, type stays 0 and the fragment behaves as a search list.
        if(getArguments()!=null)
        type=getArguments().getInt("extra_type",1);
        if(type==1){
            taskMaskHeight=54;
        }else{
            taskMaskHeight=80;
        }
    }

    public void setData(List<ShopBean> data) {
        updateData(data);
        // Only search results post SEARCH_OK. Category results do not.
        if(type!=1){
            RxBus.getInstance().send(Events.SEARCH_OK,null);
        }



    }

    /**
     * Use with type 1. loadData reads this id back with getInt, and a Bundle returns 0 for a key
     * stored as a string.
     */
    public static CategoryListFragment newIns(int type,int categoryId){
        CategoryListFragment fragment=new CategoryListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("extra_data",categoryId);
        bundle.putInt("extra_type",type);
        fragment.setArguments(bundle);
        return  fragment;
    }

    /**
     * Use with any type other than 1, so that loadData reads the keyword back with getString.
     */
    public static CategoryListFragment newIns(int type,String keyword){
        CategoryListFragment fragment=new CategoryListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("extra_type",type);
        bundle.putString("extra_data",keyword);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void onMenuSelect(SortParam param) {
        // param.getType() must be 0, 1 or 2; the dialog's param replaces the whole entry at that
        // slot.
        sortParams.set(param.getType(),param);
        switch (param.getType()){
            case 0:
                // There is no -1 check here, so the sort slot must always carry an index within
                // multiples, from 0 to 3.
                tvMultiple.setText(multiples[param.getItemIndex()]);
                tvMultiple.setEnabled(true);
                sortParams.get(0).setItemIndex(param.getItemIndex());
                break;
            case 1:
                // Example: choosing index 2 shows distances[2] and marks the label selected;
                // choosing -1 puts back headers[1] and clears the selection.
                tvDistance.setSelected(param.getItemIndex()!=-1);
                tvDistance.setText(param.getItemIndex()!=-1?distances[param.getItemIndex()]:headers[1]);
                sortParams.get(1).setItemIndex(param.getItemIndex());
                break;
            case 2:
                tvType.setText(param.getItemIndex()!=-1?types[param.getItemIndex()]:headers[2]);
                tvType.setSelected(param.getItemIndex()!=-1);
                sortParams.get(2).setItemIndex(param.getItemIndex());
                break;
        }
        // Every selection sends a new request carrying all three current filters.
        loadData();
    }




}
