/*
 * Hosts four voucher list pages under a sliding tab strip. initContentView installs the adapter
 * and keeps the strip and the pager in step in both directions. RxBus login events rerun it, so a
 * user who logs in after the fragment opens still gets the tabs.
 */
package com.android.yhb.client.ui.voucher;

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
import com.android.yhb.client.ui.list.VoucherListFragment;
import com.android.yhb.client.utils.BaseUtils;
import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.cloud.mvpkit.widget.tablayout.listener.OnTabSelectListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Tabbed voucher lists, built only for a logged-in user. isInit records whether the tabs are
 * built, so LOGIN_OK builds them at most once until LOG_OUT clears the flag.
 */
public class VoucherFragment extends BaseFragment {
    private boolean isInit =false;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher,container,false);
    }

    @Override
    protected void initContentView() {
        // When not logged in, the pager stays empty and isInit stays false, so the tabs are built
        // later when LOGIN_OK arrives.
        if(!BaseUtils.isLogin()){
            return;
        }
        
        // The child fragment manager scopes the list fragments to this fragment. setAdapter
        // replaces any adapter left over from before a logout.
        mAdapter = new TabAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one, which covers all four tabs, so
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        // Tapping a tab moves the pager, and reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Swipes update the tab strip. setOnPageChangeListener replaces rather than adds, so
        // rerunning after a new login leaves a single listener.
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

        // Set last, so the early return for a logged-out user leaves it false.
        isInit =true;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Rebuilds only when no tabs are built, e.g. at first login after opening logged out, or
        // at login after LOG_OUT.
        RxBus.withFragment(this).setEvent(Events.LOGIN_OK).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                if(!isInit){
                    initContentView();
                }
            }
        }).create();

        RxBus.withFragment(this).setEvent(Events.LOG_OUT).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // Only clears the flag. The current adapter stays in place until the next LOGIN_OK
                // builds a new one.
                isInit =false;
            }
        }).create();

    }

    /**
     * Empty: this fragment loads no data of its own.
     */
    @Override
    protected void initData() {
    }


    /**
     * Assigned by VoucherFragment$$ViewBinder from R.id.tab, and viewPager below from
     * R.id.viewPager.
     */
    SlidingTabLayout tabLayout;

    ViewPager viewPager;


    private TabAdapter mAdapter;


    /**
     * Fixed four-page adapter. Positions 0 to 3 map to list types 1 to 4 and to the titles at the
     * same index, e.g. position 2 shows the completed list, type 3.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {
        private Context context;
        private ArrayList<BaseFragment> fragments;
        private final String[] TITLES = { "未使用", "待评价", "已完成", "已过期" };

        public TabAdapter(FragmentManager fm, Context context) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the other
            // pages stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;

            // All four fragments are created up front, and getItem returns these same instances
            // instead of making new ones.
            fragments = new ArrayList<BaseFragment>();
            fragments.add(VoucherListFragment.newIns(1));
            fragments.add(VoucherListFragment.newIns(2));
            fragments.add(VoucherListFragment.newIns(3));
            fragments.add(VoucherListFragment.newIns(4));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so fragments and TITLES must stay the same length or
            // getItem goes out of range.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
