/*
 * Shows the user's followed categories as tabs over a ViewPager, one Channel per tab. initData
 * asks ActivityPresenter for the categories, and the presenter hands them to setTabData, which
 * turns them into channels, stores them with DBHelper and refreshes the pager adapter and tabs. A
 * REFRESH_CHANNEL bus event reloads the channels from DBHelper and sends them back through the
 * presenter, and the tvChannel button opens the channel screen. Two listeners keep the selected
 * tab and the current page in step.
 */
package com.android.yhb.client.ui.collection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.FollowCategoryBean;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.DBHelper;
import com.android.yhb.client.utils.MyOpenPagerAdapter;
import com.cheng.channel.Channel;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(ActivityPresenter.class)
public class ActivityFragment extends BaseFragment<ActivityPresenter> {

    /**
     * Assigned by ActivityFragment$$ViewBinder; initContentView uses them.
     */
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Passed to the adapter when it is created, then cleared and refilled by setTabData.
     */
    private List<Channel> myChannelList = new ArrayList<>();
    private MyOpenPagerAdapter mAdapter;


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity, container, false);
    }

    @Override
    protected void initContentView() {
        // mAdapter must exist before setTabData or the REFRESH_CHANNEL handler runs, since both
        // call it without a null check.
        mAdapter = new MyOpenPagerAdapter(getChildFragmentManager(), myChannelList);
        viewPager.setAdapter(mAdapter);
        // Keeps up to 1000 pages on each side of the current one alive instead of letting the
        // pager destroy them.
        viewPager.setOffscreenPageLimit(1000);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        getPresenter().getMyCategory();
    }

    /**
     * Wired to tvChannel by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChannel:
                ActivityUtil.gotoChannelActivity(getActivity());
                break;
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // On REFRESH_CHANNEL, reloads the channels from DBHelper, redraws the tabs, then sends the new
        // set of category ids to the server.
        RxBus.withFragment(this)
                .setEvent(Events.REFRESH_CHANNEL)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> t) throws Exception {
                        mAdapter.setNewData(DBHelper.getChannel());
                        Log.d("ActivityFragment", "refrsh");
                        tabLayout.notifyDataSetChanged();
                        getPresenter().addFollowCategory(mAdapter.getmDatas());
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("ActivityFragment", throwable.toString());
                        for (int i = 0; i < throwable.getStackTrace().length; i++) {
                            Log.d("ActivityFragment", "throwable.getStackTrace():" + throwable.getStackTrace()[i]);

                        }
                    }
                })
                .create();
    }

    /**
     * Each category becomes a Channel with its name, -1 and its category_id parsed by
     * Integer.valueOf, which throws NumberFormatException for a non-numeric id; the stored list is
     * what REFRESH_CHANNEL later reloads.
     */
    public void setTabData(List<FollowCategoryBean> data) {
        myChannelList.clear();
        for (int i = 0; i < data.size(); i++) {
            Channel c = new Channel(data.get(i).getName(), -1, Integer.valueOf(data.get(i).getCategory_id()));
            myChannelList.add(c);
        }
        DBHelper.saveChannel(myChannelList);
        mAdapter.setNewData(myChannelList);
        tabLayout.notifyDataSetChanged();
    }
}
