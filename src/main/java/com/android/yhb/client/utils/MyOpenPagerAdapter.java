/*
 * A Channel's object must be a Number, and its int value is the category id. getItem passes that
 * id to the fragment, getItemId returns it as the fragment key, and getItemPosition matches it
 * against the list after a change.
 */
package com.android.yhb.client.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.yhb.client.ui.list.ActivityListFragment;
import com.cheng.channel.Channel;

import java.util.List;

/**
 * One page of shops per followed category, titled with its name. Pages are kept by category id,
 * so they follow the categories when the list is reordered or changed.
 */
public class MyOpenPagerAdapter extends FragmentPagerAdapter {
    private final List<Channel> mDatas;

    public MyOpenPagerAdapter(FragmentManager fm, List<Channel> datas) {
        super(fm);
        mDatas = datas;
    }

    public void setNewData(List<Channel> datas) {
        // When the caller passes this same list, clearing it would also empty the source, so only
        // the refresh runs.
        if (datas != mDatas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<Channel> getmDatas() {
        return mDatas;
    }

    private static int categoryId(Channel channel) {
        return ((Number) channel.getObj()).intValue();
    }

    @Override
    public Fragment getItem(int position) {
        return ActivityListFragment.newIns(categoryId(mDatas.get(position)));
    }

    @Override
    public long getItemId(int position) {
        return categoryId(mDatas.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Reads the id back from the fragment's "extra_data" argument. A page whose category is no
        // longer listed gets POSITION_NONE and is dropped.
        int id = ((Fragment) object).getArguments().getInt("extra_data");
        for (int i = 0; i < mDatas.size(); i++) {
            if (categoryId(mDatas.get(i)) == id) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position).getChannelName();
    }
}
