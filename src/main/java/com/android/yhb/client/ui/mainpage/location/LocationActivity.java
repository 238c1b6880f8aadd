/*
 * Shows a sectioned city list with an A–Z side bar and sends the chosen city over RxBus as
 * SELECT_CITY. At startup it asks the presenter for sorted and hot cities, which come back through
 * setData and setHotData, and it starts locating. LOCATION_RESULT events update the first section
 * with the located city or a failure text. Clicks are dispatched by the adapter's flag, and the
 * located entry can be picked only once it holds a real city.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CityBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.gjiazhe.wavesidebar.WaveSideBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * City picker. A chosen city is sent as SELECT_CITY and the screen closes. Relocating keeps the
 * screen open.
 */
@RequiresPresenter(LocationPresenter.class)
public class LocationActivity extends BaseActivity<LocationPresenter> {

    RecyclerView recyclerView;
    WaveSideBar sideBar;

    private LocationAdapter locationAdapter;
    /**
     * A one-entry list showing the locating text. The same list object backs both initial sections
     * until real data replaces it.
     */
    private List<CityBean.ListBean> placeHolder = new ArrayList<>();
    /**
     * The hot-city names the adapter shows. TYPE_HOT clicks index into this list, so it must stay
     * in step with the adapter's data.
     */
    private List<String> hots = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableUltimateBar = true;
        setContentView(R.layout.activity_location);

    }

    @Override
    public void initContentView() {
        super.initContentView();

        locationAdapter = new LocationAdapter(this);
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());

        placeHolder.add(new CityBean.ListBean("定位中..."));
        // Sections 0 and 1 are reserved for the current and hot cities, so TYPE_LOCATE reads
        // section 0, and the letter sections follow from index 2.
        locationAdapter.getCityBeans().add(0, new CityBean("当前城市", placeHolder));
        locationAdapter.getCityBeans().add(1, new CityBean("热门城市", placeHolder));

        recyclerView.setAdapter(locationAdapter);

        // The side bar labels must equal the section prefixes for a jump to find a match.
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"
                , "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "#" has no section of its own and scrolls to the top, where the current-city
                // section sits.
                if (index.equals("#")) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                    return;
                }

                // Looks for the first section whose prefix equals the tapped letter. For example,
                // if "B" is the prefix of section 3, the list scrolls to the adapter position of
                // section 3's header. A letter with no section leaves the scroll unchanged.
                for (int i = 0, size = locationAdapter.getCityBeans().size(); i < size; i++) {
                    String prefix = locationAdapter.getCityBeans().get(i).getPrefix();
                    if (prefix.equals(index)) {
                        recyclerView.getLayoutManager().
                                scrollToPosition(locationAdapter.getAdapterPositionForSectionHeader(i));
                        return;
                    }
                }
            }
        });

        locationAdapter.setmItemClickListener(new LocationAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View v, int section, int position, int flag) {
                /*1代表当前城市 2代表热门城市 3代表其他城市 4代表重新定位*/
                switch (flag) {
                    case LocationAdapter.TYPE_LOCATE:
                        // Reads the first entry of section 0, which setCurrentLocation fills with
                        // either a city or a status text.
                        String city = locationAdapter.getCityBeans().get(0).getList().get(0).getName();
                        // only a located city can be picked, not a status text
                        if (city.equals("定位中...") || city.equals("定位失败,请重试")) {
                            break;
                        }
                        RxBus.getInstance().send(Events.SELECT_CITY, city);
                        finish();
                        break;
                    case LocationAdapter.TYPE_HOT:
                        // position indexes hots directly, so this relies on the hot-city section
                        // listing names in the same order as hots.
                        RxBus.getInstance().send(Events.SELECT_CITY, hots.get(position));
                        finish();
                        break;
                    case LocationAdapter.TYPE_CITY:
                        // section and position come straight from the adapter, so they index its
                        // city beans without any offset.
                        RxBus.getInstance().send(Events.SELECT_CITY, locationAdapter.getCityBeans().get(section)
                                .getList().get(position).getName());
                        finish();
                        break;
                    case LocationAdapter.TYPE_RELOCATE:
                        // Sends START_LOCATION with 102 and shows the locating text again. The screen
                        // stays open.
                        RxBus.getInstance().send(Events.START_LOCATION, 102);
                        locationAdapter.setCurrentLocation("定位中...");
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The two presenter requests and the location start are independent of each other, and
        // results may arrive in any order.
        getPresenter().getSortCity();
        getPresenter().getHotCity();
        // START_LOCATION is sent with 102, the same payload the relocate click uses.
        RxBus.getInstance().send(Events.START_LOCATION, 102);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        RxBus.withActivity(this)
                .setEvent(Events.LOCATION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        AMapLocation l = event.getContent();
                        if (l != null) {
                            if (l.getErrorCode() == 0) {
                                // Uses the located city rather than the place name, because this
                                // screen picks cities.
                                locationAdapter.setCurrentLocation(l.getCity());
                            } else {
                                locationAdapter.setCurrentLocation("定位失败,请重试");
                            }
                        } else {
                            locationAdapter.setCurrentLocation("定位失败,请重试");
                        }
                    }
                }).create();
    }

    public void setData(List<CityBean> list) {
        locationAdapter.setData(list);
    }

    public void setHotData(List<String> data) {
        // hots is reassigned here as well as passed to the adapter, so that TYPE_HOT clicks index
        // the same list the adapter shows.
        hots = data;
        locationAdapter.setHotData(data);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancle:
                finish();
                break;
        }
    }
}
