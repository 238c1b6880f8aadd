/*
 * Reads a city name from the launching intent, shows it, and opens the keyboard on the search
 * field. Every text change starts an AMap Inputtips request limited to that city. onGetInputtips
 * keeps only tips that have both a POI id and a coordinate, turns them into CurrentLocation rows
 * and hands them to ItemAdapter. Meanwhile initData asks for a location fix over RxBus; a
 * successful LOCATION_RESULT gives the adapter a reference point, so each row can show its
 * straight-line distance.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.CurrentLocation;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.base.BaseAdapter;
import com.cloud.mvpkit.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Suggests places inside one city as the user types. A picked place is posted on RxBus SELECT_LOCATION
 * and the screen closes.
 */
public class PoiSearchActivity extends BaseActivity implements Inputtips.InputtipsListener, TextWatcher {

    @BindView(R.id.etSearchLocation)
    EditText etSearchLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCity)
    TextView tvCity;

    private ItemAdapter mAdapter;
    /**
     * City from the intent extra. It is shown in tvCity, limits every tips query, and is copied
     * into each result row.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableNavBar = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("定位");
        city = getIntent().getStringExtra("extra_data");
        tvCity.setText(city);

        etSearchLocation.setCursorVisible(true);
        etSearchLocation.setFocusable(true);
        etSearchLocation.setTextIsSelectable(true);
        // The text watcher is attached before any row exists; from then on every edit, including
        // clearing the field, sends a query.
        CommonUtils.showSoftInput(this, etSearchLocation);
        etSearchLocation.addTextChangedListener(this);

        mAdapter = new ItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Results already follow each keystroke, so the search key only hides the keyboard and
        // reports the action as handled.
        etSearchLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideIputKeyboard(PoiSearchActivity.this);
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new ItemAdapter.itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the CurrentLocation object at the tapped row's layout position, then
                // closes the screen.
                RxBus.getInstance().send(Events.SELECT_LOCATION, mAdapter.getAllItems().get(position));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The locate result comes back as LOCATION_RESULT, which is handled in initEvent.
        RxBus.getInstance().send(Events.START_LOCATION, 103);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        RxBus.withActivity(this)
                .setEvent(Events.LOCATION_RESULT)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> event) throws Exception {
                        AMapLocation aMapLocation = event.getContent();
                        // An error code of 0 is AMap's success value. A failed fix is ignored, so
                        // the distance column stays blank.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            mAdapter.setCurrentLocation(aMapLocation);
                        }

                    }
                })
                .create();
    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int i) {
        // Example: of five tips, two lacking a coordinate or POI id are dropped, and three rows
        // are shown. A null tipList leaves the current rows untouched, and the int result code is
        // not read.
        ArrayList<CurrentLocation> currentLocations = new ArrayList<>();
        if (tipList != null) {
            for (int j = 0; j < tipList.size(); j++) {
                if (!TextUtils.isEmpty(tipList.get(j).getPoiID()) && tipList.get(j).getPoint() != null) {
                    Log.d("PoiSearchActivity", tipList.get(j).getName());
                    CurrentLocation location = new CurrentLocation();
                    location.setName(tipList.get(j).getName());
                    // The shown address joins the tip's district and address with no separator.
                    location.setAddress(tipList.get(j).getDistrict()+tipList.get(j).getAddress());
                    location.setLatitude(tipList.get(j).getPoint().getLatitude());
                    location.setLongitude(tipList.get(j).getPoint().getLongitude());
                    location.setCity(city);
                    currentLocations.add(location);
                }
            }
            mAdapter.setData(currentLocations);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change builds a new query from the whole current text, scoped to city;
        // setCityLimit(true) keeps results inside that city.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(s.toString(), city);
        inputtipsQuery.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, inputtipsQuery);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 地址转换为坐标
     */
    private void getLatlng() {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (geocodeResult.getGeocodeAddressList().size() > 0) {
                    CurrentLocation currentLocatio = new CurrentLocation();
                    currentLocatio.setCity(city);
                    currentLocatio.setLatitude(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                    currentLocatio.setLongitude(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                }
                Log.d("MainPageFragment", "i:" + i);
                Log.d("MainPageFragment", "geocodeResult.getGeocodeAddressList().size():" + geocodeResult.getGeocodeAddressList().size());
                Log.d("MainPageFragment", "geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude():" + geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                Log.d("MainPageFragment", "geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude():" + geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());

            }
        });
        GeocodeQuery query = new GeocodeQuery("", city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }


    static class ItemAdapter extends BaseAdapter<CurrentLocation> {

        private itemClickListener mItemClickListener;
        /**
         * Last successful fix. It stays null until LOCATION_RESULT arrives, and while it is null
         * every distance shows as an empty string.
         */
        private AMapLocation location;

        public void setCurrentLocation(AMapLocation location) {
            this.location = location;
            // Redraws all rows, so distances appear on rows that were bound before the fix
            // arrived.
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(itemClickListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }

        public ItemAdapter(Activity context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            View componet = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_location, parent, false);
            // The listener is captured when each holder is created, so it must be set before rows
            // are created; holders made earlier keep the old listener.
            return new ViewHolder(componet, mItemClickListener);
        }

        @Override
        protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            CurrentLocation currentLocation = mDataList.get(position);
            viewHolder.tvName.setText(currentLocation.getName());
            viewHolder.tvAddress.setText(currentLocation.getAddress());
            viewHolder.tvDistance.setText(getDistance(currentLocation.getLatitude(),currentLocation.getLongitude()));
        }

        private String getDistance(double latitude, double longitude){
            if(location == null)
                return "";
            DecimalFormat df = new DecimalFormat("##0.0");
            LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng p2 = new LatLng(latitude, longitude);
            float distance = AMapUtils.calculateLineDistance(p1, p2);
            // Example: 1534.2 m is over 1000 and gives "1.5km", while 850 m gives "850.0m".
            // Exactly 1000 m still takes the metre branch and gives "1000.0m".
            return distance > 1000? df.format(distance / 1000)+"km" : df.format(distance)+"m";

        }

        @Override
        public long getContentItemId(int position) {
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private itemClickListener mListener;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvAddress)
            TextView tvAddress;
            @BindView(R.id.tvDistance)
            TextView tvDistance;

            public ViewHolder(View itemView, itemClickListener listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mListener = listener;
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getLayoutPosition gives the row's current position in the list, which the
                    // activity uses to index getAllItems().
                    mListener.onItemClick(v, getLayoutPosition());
                }
            }
        }

        /**
         * position is the tapped row's index in the adapter's current data.
         */
        public interface itemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
