/*
 * Shows a two-level place picker: with no name argument it lists provinces, and with a province
 * name it lists that province's cities. loadData asks the presenter for one of the two lists, and
 * the presenter hands the result back through setData. Picking a province opens another instance
 * of this screen in city mode. Picking a city sends the province and city on the bus and closes
 * both screens, the city screen directly and the province screen through its USER_INFO_CITY
 * subscription.
 */
package com.android.yhb.client.ui.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.UserBean;
import com.android.yhb.client.ui.adapter.CityAdapter;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.android.yhb.client.ui.base.recycler.RecyclerFragment;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

@RequiresPresenter(ProvinceListPresenter.class)
public class ProvinceListFragment extends RecyclerFragment<String, ProvinceListPresenter> {

    private CityAdapter mAdapter;
    /**
     * Empty means province mode. It stays "" when the fragment has no arguments, which is the case
     * for newIns().
     */
    private String      name = "";

    public ProvinceListFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // TextUtils.isEmpty treats null like "", so a missing "extra_data" key also falls back to
        // the province list.
        if (TextUtils.isEmpty(name)) {
            getPresenter().getProvinceList();
        } else {
            getPresenter().getCityList(name);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        // Returns null until init has created the adapter.
        return mAdapter;
    }

    @Override
    public void init() {
        setType(TYPE_NONE);
        mAdapter = new CityAdapter(getActivity());
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is absent, which loadData and the click
            // handler still treat as province mode.
            name = getArguments().getString("extra_data");
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // USER_INFO_CITY is sent by the city list after a pick, so the province screen underneath also
        // finishes once a city is chosen.
        RxBus.withFragment(this).setEvent(Events.USER_INFO_CITY)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        getActivity().finish();
                    }
                })
                .create();
    }

    @Override
    protected void initContentView() {
        mAdapter.setOnItemClickListener(new CityAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A province pick opens the city screen. A city pick sends province and city
                // together on USER_INFO_CITY and closes this screen.
                if (TextUtils.isEmpty(name)) {
                    ActivityUtil.gotoCityActivity(getActivity(), mAdapter.getAllItems().get(position));
                } else {
                    UserBean bean = new UserBean();
                    bean.setProvince(name);
                    bean.setCity(mAdapter.getAllItems().get(position));
                    RxBus.getInstance().send(Events.USER_INFO_CITY, bean);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds a fragment with no arguments, so it runs in province mode.
     */
    public static ProvinceListFragment newIns() {
        ProvinceListFragment fragment = new ProvinceListFragment();
        return fragment;
    }

    /**
     * Builds a fragment in city mode for the given province name, passed under "extra_data" where
     * init reads it back.
     */
    public static ProvinceListFragment newIns(String name) {
        ProvinceListFragment fragment = new ProvinceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", name);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Called by the presenter's success callbacks for both the province and the city request.
     */
    public void setData(List<String> list) {
        updateData(list);
    }
}
