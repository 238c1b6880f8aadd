/*
 * Shows a two-page pager with a sliding tab strip for the logged-in user's collections, with the
 * shop list first and the activity list second. initContentView builds the adapter, links tab
 * clicks and page swipes both ways, then sets isInit; while logged out it does nothing. Bus
 * subscriptions made in initEvent build the pager on LOGIN_OK if it is not built yet, and clear
 * isInit on LOG_OUT. The two view fields are assigned by the generated binder.
 */
package com.android.yhb.client.ui.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.ui.base.BaseFragment;
import com.android.yhb.client.ui.list.ShopListFragment;
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment {


    /**
     * Package-private, not private, so the generated binder in the same package can assign it.
     */
    SlidingTabLayout tabLayout;
     ViewPager viewPager;
    private TabAdapter mAdapter;
    private final String[] TITLES = {"店铺", "活动"};

    /**
     * True once the adapter and listeners are in place; keeps a later LOGIN_OK from building them
     * a second time.
     */
    private boolean isInit = false;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }

    @Override
    protected void initContentView() {
        // Logged out, the layout stays empty: no adapter, no tab links, and isInit stays false.
        if (!BaseUtils.isLogin()) return;
        mAdapter=new TabAdapter(getChildFragmentManager(),getActivity());
        viewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps the page not on screen alive instead of
        // destroying its fragment.
        viewPager.setOffscreenPageLimit(2);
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
        // Mirror of the tab listener: a swipe moves the tab highlight, just as a tab click moves
        // the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        isInit = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Build the tabs once the user has logged in
        RxBus.withFragment(this).setEvent(Events.LOGIN_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                if (!isInit)
                    initContentView();
            }
        }).create();

        // Clearing the flag lets the next LOGIN_OK rebuild the tabs.
        RxBus.withFragment(this).setEvent(Events.LOG_OUT).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                isInit=false;
            }
        }).create();

    }

    /**
     * Creates its two child fragments once and hands out the same instances from getItem; the
     * count comes from TITLES, so the list and TITLES must stay the same length and order.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"店铺", "活动"};
        private ArrayList<BaseFragment> fragments;
        private Context context;

        public TabAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            fragments = new ArrayList<BaseFragment>();
            fragments.add(new ShopListFragment());
            fragments.add(new ActivityFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
