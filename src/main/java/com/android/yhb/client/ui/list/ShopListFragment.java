/*
 * Lists shops from one of four sources, chosen by the integer type argument: 65 brand shops, 66
 * home recommendations with sort choices, 61 viewing history by page, and any other value the
 * followed shops of a logged-in user. init reads the type, sets the list mode and padding, and
 * registers a FOLLOW_OK reload. loadData then sends the matching presenter request, and the
 * presenter returns results through setData. For type 66, sort changes arrive as REFRESH_SHOP_LIST
 * events that replace sortParams and request page 1. Tapping a shop records it in history and
 * opens its store.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.view.View;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.ShopBean;
import com.android.yhb.client.model.SortParam;
import com.android.yhb.client.ui.adapter.ShopAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.BaseUtils;
import com.android.yhb.client.utils.DBHelper;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@RequiresPresenter(ShopListPresenter.class)
public class ShopListFragment extends RecyclerFragment<ShopBean, ShopListPresenter> {
    private ShopAdapter       mAdapter;
    /**
     * Source selector read from arguments; 0, the value without arguments, falls into the
     * followed-shops branch.
     */
    private int               type       = 0;
    /**
     * Order matters: the presenter reads entries 0, 1 and 2 as sort type, distance and activity
     * type, so the list must hold at least three entries.
     */
    private ArrayList<SortParam> sortParams  = new ArrayList<>();

    public ShopListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        switch (type) {
        // Brand shops are requested without a page, so every call loads the same list.
        case 65:
            getPresenter().getBrandShop();
            break;
        case 66:
            // the first page is requested by the sort event
            if (mCurrentPage == 1) {
                return;
            }
            getPresenter().getRecommendShop(sortParams,mCurrentPage);
            break;
        // History uses mCurrentPage, so refresh and load-more fetch different pages.
        case 61:
            getPresenter().getHistory(mCurrentPage);
            break;
        // Followed shops need a login; without one nothing is requested and the list stays as it
        // is.
        default:
            if (!BaseUtils.isLogin()) {
                return;
            }
            getPresenter().getFollow();
            break;

        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // REFRESH_SHOP_LIST carries new sort choices for the home list (type 66). It resets to page 1 and
        // requests directly, which is why loadData skips page 1 for type 66.
        RxBus.withFragment(this).setEvent(Events.REFRESH_SHOP_LIST)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        if (type != 66) {
                            return;
                        }
                        mCurrentPage = 1;
                        sortParams.clear();
                        // Unchecked cast: the event content must be a collection of SortParam with
                        // at least three entries, or the cast or the presenter's get calls throw.
                        sortParams.addAll((Collection<? extends SortParam>) events.getContent());
                        getPresenter().getRecommendShop(sortParams,mCurrentPage);
                    }
                })
                .create();
    }

    @Override
    public void init() {
        // Defaults used until the first REFRESH_SHOP_LIST event replaces them.
        sortParams.add(new SortParam(0,0));
        sortParams.add(new SortParam(1,-1));
        sortParams.add(new SortParam(2,-1));
        if (getArguments() != null) {
            type = getArguments().getInt("extra_data");
        }
        // 10dp padding on the left, top and right and none at the bottom; type 66 resets it to
        // zero below.
        int padding = CommonUtils.dp2px(10);
        relativeLayout.setPadding(padding,padding,padding,0);
        switch (type) {
        case 61:
            setType(TYPE_BOTH);
            break;
        case 65:
            setType(TYPE_REFRESH);
            break;
        case 66:
            setType(TYPE_LOADMORE);
            relativeLayout.setPadding(0, 0, 0, 0);
            break;
        default:
            // In the default branch the followed shops are requested here at once when logged in,
            // in addition to any later loadData call.
            if (!BaseUtils.isLogin()) {
                break;
            }
            getPresenter().getFollow();
            break;
        }
        // Empty-state layout shown when a source returns nothing.
        setEmptylayoutRes(R.layout.layout_empty);


        mAdapter = new ShopAdapter(getActivity());


        // FOLLOW_OK reloads the current source at the current page.
        RxBus.withFragment(this).setEvent(Events.FOLLOW_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                loadData();
            }
        }).create();
    }

    @Override
    protected void initContentView() {
        mAdapter.setOnItemClickListener(new ShopAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped shop is saved to history before its store opens, identified by
                // getShop_id.
                DBHelper.saveShopHistory(mAdapter.getAllItems().get(position));
                ActivityUtil.gotoStoreActivity(getActivity(),
                    mAdapter.getAllItems().get(position).getShop_id());
            }
        });
    }

    public void setData(List<ShopBean> list) {
        updateData(list);
    }

    /**
     * Stores the source type under "extra_data", where init reads it.
     */
    public static ShopListFragment newIns(int type) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
