/*
 * Backs a paged list screen: onCreateView inflates layoutRes, looks up the recycler, refresh and
 * container views, then calls the subclass's init. onViewCreated then applies the chosen
 * refresh/load-more mode and layout manager, attaches getAdapter(), and either restores saved
 * items or starts page one. The subclass's loadData fetches a page, and the result comes back
 * through updateData or insertData, which stop the spinners, track mHasMoreData and keep mDataList
 * in step with the adapter. mCurrentPage is the shared page counter: loadFirstPageData resets it
 * to 1 and onLoadingMore increments it before calling loadData, while onSaveInstanceState and
 * onCreate carry list, page, position and more-data flag across recreation.
 */
package com.android.yhb.client.ui.base.recycler;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.BaseFragment;
import com.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.cloud.mvpkit.util.CommonUtils;
import com.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.cloud.mvpkit.widget.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public abstract class RecyclerFragment<T, P extends Presenter> extends BaseFragment<P>
        implements EndlessRecyclerView.OnLoadingMoreListener, OnReloadListener {
    /**
     * Added only in the single-column linear layout, and only if set before onViewCreated runs.
     */
    private DividerItemDecoration divider = null;

    public void setDivider(DividerItemDecoration divider) {
        this.divider = divider;
    }

    /**
     * Layout inflated in onCreateView; the recyclerView, swipeLayout and emptyContainer ids found
     * there are used later without null checks.
     */
    protected int layoutRes;

    // 999 selects the default recycler layout
    protected RecyclerFragment(int layoutRes) {
        if (layoutRes == 999) {
            this.layoutRes = R.layout.fragment_recycler;
        } else {
            this.layoutRes = layoutRes;
        }
    }

    /**
     * Values for setLayoutType; they only matter when the column count is 2 or more, and any value
     * other than TYPE_LAYOUT_GRID then gives a staggered grid.
     */
    public static final int TYPE_LAYOUT_LINEAR = 10;
    public static final int TYPE_LAYOUT_GRID = 20;
    public static final int TYPE_LAYOUT_STAGGERED = 30;
    /**
     * Modes for setType, read once in onViewCreated: TYPE_REFRESH allows pull-to-refresh only,
     * TYPE_LOADMORE load-more only, TYPE_BOTH both, TYPE_NONE neither; any other value leaves
     * isEndLess and the refresh layout as they are.
     */
    public static final int TYPE_BOTH = 100;
    public static final int TYPE_REFRESH = 200;
    public static final int TYPE_LOADMORE = 300;
    public static final int TYPE_NONE = 400;

    public EndlessRecyclerView mRecyclerView;
    SpinKitView mLoading;
    public SwipeRefreshLayout mRefreshLayout;
    public RelativeLayout relativeLayout;
    public FrameLayout headerContainer;
    public FrameLayout headerInsideContainer;

    public FrameLayout emptyContainer;
    public FrameLayout bottomContainer;
    public TextView textView;
    /**
     * Page the next loadData should fetch, starting at 1; updateData treats page 1 as a
     * replacement of the whole list.
     */
    public int mCurrentPage = 1;
    /**
     * Set from hasNextPage, forced false by an empty first page, and passed to the recycler on
     * each finishLoadingMore.
     */
    public boolean mHasMoreData;
    /**
     * First visible position from saved state, scrolled to only when the saved list is reused.
     */
    int mCurrentListPosition;
    public boolean isNeedItemDecoration = true;

    public void setNeedItemDecoration(boolean needItemDecoration) {
        isNeedItemDecoration = needItemDecoration;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int i = 0;
    /**
     * Threshold for hasNextPage: a page with at least this many items means another may follow.
     */
    private int pageSize = 10;

    public void setType(int type) {
        this.type = type;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Read in onViewCreated, so setType, setColumn and setLayoutType take effect only when called
     * before that, for example from init.
     */
    private int type = TYPE_NONE;

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    private int layoutType = TYPE_LAYOUT_LINEAR;
    /**
     * if load more . false=end less,true=real load more
     */
    public boolean isEndLess;

    public boolean isEndLess() {
        return isEndLess;
    }

    public void setEndLess(boolean endLess) {
        isEndLess = endLess;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState wrote under the same keys; a missing page defaults to
        // 1 and a null unwrapped list keeps the empty list.
        if (savedInstanceState != null) {
            mCurrentListPosition = savedInstanceState.getInt(
                    "ARG_CURRENT_LIST_INDEX");
            mCurrentPage =
                    savedInstanceState.getInt("ARG_CURRENT_PAGE", 1);
            Parcelable parcel = savedInstanceState.getParcelable("ARG_DATA_LIST");
            mHasMoreData = savedInstanceState.getBoolean("ARG_HASMORE");
            ArrayList<T> tempList = Parcels.unwrap(parcel);
            if (tempList != null)
                mDataList = tempList;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates layoutRes here without calling super, so onCreateContentView returning null
        // does not affect this view.
        View rootView = inflater.inflate(layoutRes, container, false);
        ButterKnife.bind(this, rootView);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mLoading = rootView.findViewById(R.id.spin_kit);
        mRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        relativeLayout = rootView.findViewById(R.id.relativeLayout);
        headerContainer = rootView.findViewById(R.id.header_container);
        headerInsideContainer = rootView.findViewById(R.id.header_inside_container);
        emptyContainer=rootView.findViewById(R.id.emptyContainer);
        bottomContainer=rootView.findViewById(R.id.bottomContainer);
        // Runs after every view field is assigned and before onViewCreated, so init can use the
        // views and call setType, setColumn, setLayoutType or setDivider.
        init();
        return rootView;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public abstract void init();

    public EndlessRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void initData() {

    }

    public abstract BaseAdapter getAdapter();

    ArrayList<T> mDataList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int accentColor = ContextCompat.getColor(getContext(),
                R.color.colorPrimary);

        // Gives the recycler the restored flag so load-more starts in the right state after
        // recreation.
        mRecyclerView.setmHasMoreData(mHasMoreData);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        mRefreshLayout.setColorSchemeColors(accentColor);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1, passing false as showProgress.
                loadFirstPageData(false);
            }
        });
        // The isEndLess chosen here is what hasNextPage checks, so TYPE_REFRESH and TYPE_NONE
        // never report a next page.
        switch (type) {
            case TYPE_REFRESH:
                isEndLess = false;
                break;
            case TYPE_LOADMORE:
                isEndLess = true;
                mRefreshLayout.setEnabled(false);
                break;
            case TYPE_BOTH:
                isEndLess = true;

                break;
            case TYPE_NONE:
                isEndLess = false;
                mRefreshLayout.setEnabled(false);
                // Unlike TYPE_LOADMORE, also removes the listener set just above.
                mRefreshLayout.setOnRefreshListener(null);
                break;
        }

        RecyclerView.LayoutManager layoutManager = null;
        EndlessRecyclerView recyclerView = getRecyclerView();
        BaseAdapter adapter = getAdapter();
        int columnCount = getColumnCount();
        // Example: a column count of 1 (the default) gives a vertical LinearLayoutManager with the
        // optional divider; 3 with TYPE_LAYOUT_GRID gives a 3-span grid with 3dp gaps and a span
        // lookup built from the adapter.
        if (columnCount < 2) {

            layoutManager = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            if (divider != null) {
                recyclerView.addItemDecoration(divider);
            }
        } else {

            if (layoutType == TYPE_LAYOUT_GRID) {
                if (isNeedItemDecoration) {
                    recyclerView.addItemDecoration(new GridItemDecoration(CommonUtils.dp2px(3), columnCount));
                }
                layoutManager =
                        new GridLayoutManager(getActivity(), columnCount, GridLayoutManager.VERTICAL, false);
                GridSpanSizeLookup gridSpanSizeLookup = new GridSpanSizeLookup(adapter, columnCount);
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(gridSpanSizeLookup);
            } else {
                layoutManager = new StaggeredGridLayoutManager(columnCount, GridLayoutManager.VERTICAL);
            }

        }


        getRecyclerView().setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadingMoreListener(this);

        // Saved items are reused only on recreation with a non-empty saved list; otherwise the
        // first page is requested with progress shown.
        if (savedInstanceState != null && !mDataList.isEmpty()) {

            adapter.setData(mDataList);

            // layoutManager is non-null here because each branch above assigns it.
            layoutManager.scrollToPosition(mCurrentListPosition);
        } else {
            loadFirstPageData(true);
        }
    }

    protected int getColumnCount() {
        return column;
    }

    public abstract void loadData();

    private int column = 1;

    /**
     * The spinners started here are stopped in updateData, insertData or onRequestError; resetting
     * mCurrentPage before loadData makes the response count as page 1.
     */
    public void loadFirstPageData(boolean showProgress) {

        mRefreshLayout.setRefreshing(true);
        mRecyclerView.setLoading(true, showProgress);
        mCurrentPage = 1;
        loadData();
    }

    private int emptylayoutRes= R.layout.blank;
    /**
     * A null or empty result stops the spinners. Later pages leave mHasMoreData unchanged; page 1
     * ends the loading with no further page, empties the held list, shows emptylayoutRes and hands
     * the adapter that same null or empty list.
     */
    public void updateData(List<T> loadList) {
        if (loadList == null || loadList.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            getAdapter().setLoading(false);
            if (mCurrentPage == 1) {
                emptyContainer.removeAllViews();
                LayoutInflater.from(getContext()).inflate(emptylayoutRes, emptyContainer);
                mHasMoreData = false;
                mRecyclerView.finishLoadingMore(mHasMoreData);
                mDataList.clear();
               getAdapter().setData(loadList);
            }
            return;
        }
        // Removes any empty view left by an earlier empty first page.
        emptyContainer.removeAllViews();
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.setLoading(false, mCurrentPage == 1);

        // Drops from mDataList the leading items of loadList it already holds, stopping at the
        // first new one; held [a,b,c] and loaded [b,c,d] leave [a], and a later-page append gives
        // [a,b,c,d].
        for (T temp : loadList) {
            if (!mDataList.contains(temp))
                break;
            mDataList.remove(temp);
        }

        BaseAdapter adapter = getAdapter();
        adapter.setLoading(false);
        // Computed before finishLoadingMore, which receives it.
        mHasMoreData = hasNextPage(loadList);
        mRecyclerView.finishLoadingMore(mHasMoreData);
        // Page 1 replaces both adapter data and mDataList and returns to the top; later pages
        // append to both.
        if (mCurrentPage == 1) {
            mDataList.clear();
            adapter.setData(loadList);
            mRecyclerView.scrollToPosition(0);
        } else
            adapter.addData(loadList);
        mDataList.addAll(loadList);
    }

    public void setEmptylayoutRes(int emptylayoutRes) {
        this.emptylayoutRes = emptylayoutRes;
    }

    public void needLogin(){
        Log.d("RecyclerFragment1","needLogin");
    }

    /**
     * Works like updateData but takes the page as an argument, appends through adapter.insertItem,
     * needs a non-null list, and leaves mHasMoreData and the empty view unchanged.
     */
    public void insertData(List<T> loadList, int page) {
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.setLoading(false, page == 1);

        for (T temp : loadList) {
            if (!mDataList.contains(temp))
                break;
            mDataList.remove(temp);
        }

        BaseAdapter adapter = getAdapter();
        adapter.setLoading(false);
        if (page == 1) {
            mDataList.clear();
            adapter.setData(loadList);
            mRecyclerView.scrollToPosition(0);
        } else
            adapter.insertItem(loadList);
        mDataList.addAll(loadList);

    }

    /**
     * Needs a non-null list; with pageSize 10 and isEndLess true, 10 items give true and 7 give
     * false, and with isEndLess false the result is always false.
     */
    public boolean hasNextPage(List<T> loadList) {
        Log.d("RecyclerFragment", "isEndLess:" + isEndLess);
        if (isEndLess && loadList.size() >= pageSize) {
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ARG_CURRENT_LIST_INDEX", mRecyclerView.findFirstVisibleItemPosition());
        outState.putInt("ARG_CURRENT_PAGE", mCurrentPage);
        // T must be a type Parceler can wrap for the list to be saved.
        outState.putParcelable("ARG_DATA_LIST", Parcels.wrap(mDataList));
        outState.putBoolean("ARG_HASMORE", mHasMoreData);
    }

    @Override
    public void onLoadingMore() {
        Log.d("RecyclerFragment", "onLoadingMore");
        getAdapter().setLoading(true);
        mCurrentPage++;
        loadData();

    }

    @Override
    public void isFirstItemFullVisible(boolean firstVisible) {
        Log.d("RecyclerFragment","firstVisible:"+firstVisible);
    }

    @Override
    public void onReload() {
        // Skips the reload once the fragment has no activity.
        if (getActivity() != null) {
            loadFirstPageData(true);

        }
    }

    @Override
    public void onRequestError(Throwable error) {
        // Stops the pull-to-refresh spinner that loadFirstPageData started, then defers to the
        // base handling.
        mRefreshLayout.setRefreshing(false);
        super.onRequestError(error);
    }
}
