/*
 * Feeds a sticky-header city picker in which each CityBean is one section: its header shows the
 * bean's prefix and its items are the cities in its list. Section 0 is always drawn as the
 * current-location row, section 1 as the hot-city tag cloud, and every later section as plain city
 * rows, so the data must arrive in that order. setData and setCurrentLocation fill cityBeans,
 * while setHotData fills the separate hots list. Every tap goes out through one
 * onItemClickListener with a section, a position and a TYPE_ code naming the kind of row that was
 * hit.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yhb.client.R;
import com.android.yhb.client.model.CityBean;
import com.android.yhb.client.ui.widget.TagFlowLayout.FlowLayout;
import com.android.yhb.client.ui.widget.TagFlowLayout.TagAdapter;
import com.android.yhb.client.ui.widget.TagFlowLayout.TagFlowLayout;
import com.cloud.mvpkit.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class LocationAdapter extends SectioningAdapter {

    private Context mContext;
    private onItemClickListener mItemClickListener;
    /**
     * Pixel width given to each hot-city tag, computed once in the constructor so that three tags
     * fit on a row.
     */
    private int tagWidth = 0;
    /**
     * One entry per section; indices 0 and 1 are reserved for the locate and hot sections by
     * getSectionItemUserType.
     */
    private List<CityBean> cityBeans = new ArrayList<>();

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public onItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * type is TYPE_LOCATE, TYPE_RELOCATE, TYPE_HOT or TYPE_CITY. City rows report their own
         * section and item index, both locate-row buttons report 0 and 0, and hot tags report 0
         * plus the tag's index in hots.
         */
        void onItemClickListener(View itemView, int section, int position, int type);
    }

    /**
     * Tag texts for the hot section. They are kept apart from cityBeans, which only decides how
     * many hot rows exist.
     */
    private List<String> hots = new ArrayList<>();
    public static final int TYPE_LOCATE = 1;
    public static final int TYPE_HOT = 2;
    public static final int TYPE_CITY = 3;

    /**
     * Not a view type: it is only passed to the listener when the relocate button in the locate
     * row is tapped.
     */
    public static final int TYPE_RELOCATE = 4;

    public LocationAdapter(Context mContext) {
        this.mContext = mContext;
        int margin = CommonUtils.dp2px(80);
        // Screen width minus 80dp of margins, split three ways. With a 1080px screen where
        // dp2px(80) returns 240, each tag is (1080 - 240) / 3 = 280px.
        tagWidth = (CommonUtils.getScreenWidth() - margin) / 3;

    }

    /**
     * Replaces the tag list and redraws only section 1; the number of hot rows still comes from
     * cityBeans.get(1).
     */
    public void setHotData(List<String> hots) {
        this.hots = hots;
        notifySectionDataSetChanged(1);
    }

    /**
     * Appends rather than replaces, so a second call adds its sections after those already held;
     * every section is then redrawn.
     */
    public void setData(List<CityBean> cityBeans) {
        this.cityBeans.addAll(cityBeans);
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Overwrites section 0 with a one-city section under a fixed title and redraws only that
     * section. cityBeans must already hold at least one section, or set(0) throws
     * IndexOutOfBoundsException.
     */
    public void setCurrentLocation(String city) {
        List<CityBean.ListBean> cityList = new ArrayList<>();
        cityList.add(new CityBean.ListBean(city));
        this.cityBeans.set(0, new CityBean("当前城市", cityList));
        notifySectionDataSetChanged(0);
    }

    @Override
    public int getNumberOfSections() {
        return cityBeans.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each section's item count is the size of its bean's list, including the locate and hot
        // sections.
        return cityBeans.get(sectionIndex).getList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }


    @Override
    public int getItemViewUserType(int viewType) {
        return super.getItemViewUserType(viewType);
    }

    @Override
    public int getItemViewType(int itemUserType) {
        return super.getItemViewType(itemUserType);
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        //0 表示定位城市、1 表示热门城市、>=2 表示城市数据
        Log.d("LocationAdapter", "sectionIndex:" + sectionIndex);
        // The type depends only on the section index, never on the item, so the locate and hot
        // sections must stay at positions 0 and 1.
        if (sectionIndex == 0) {
            return TYPE_LOCATE;
        } else if (sectionIndex == 1) {
            return TYPE_HOT;
        } else {
            return TYPE_CITY;
        }
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        SectioningAdapter.ItemViewHolder holder;
        switch (itemUserType) {
            case TYPE_LOCATE:
                View locate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_locate, parent, false);
                holder = new LocateItemViewHolder(locate);
                break;
            case TYPE_HOT:
                View hot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_hot, parent, false);
                holder = new HotItemViewHolder(hot);
                break;
            // TYPE_CITY, and any value not matched above, gets a plain city row.
            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                holder = new ItemViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_header, parent, false);
        return new HeaderViewHolder(headerView);
    }


    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemUserType) {
        switch (itemUserType) {
            case TYPE_LOCATE:
                LocateItemViewHolder mlocateViewHolder = (LocateItemViewHolder) viewHolder;
                // Reads the first city of section 0 directly; this is the entry that
                // setCurrentLocation writes.
                mlocateViewHolder.tvLocation.setText(cityBeans.get(0).getList().get(0).getName());
                mlocateViewHolder.tvLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClickListener(v, 0, 0, TYPE_LOCATE);
                        }
                    }
                });
                mlocateViewHolder.tvReLocate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClickListener(v, 0, 0, TYPE_RELOCATE);
                        }
                    }
                });
                break;
            case TYPE_HOT:
                final HotItemViewHolder hholer = (HotItemViewHolder) viewHolder;
                // Every item in section 1 gets a new TagAdapter over the whole hots list. Each
                // tag's width is fixed to tagWidth, so tags line up three to a row.
                hholer.fllHot.setAdapter(new TagAdapter<String>(hots) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_search,
                                hholer.fllHot, false);
                        tv.setText(s);
                        tv.setWidth(tagWidth);
                        return tv;
                    }
                });
                // Hot-tag taps report section 0 and the tag's index within hots, not the item
                // index inside section 1.
                hholer.fllHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClickListener(view, 0, position, TYPE_HOT);
                        }
                        return false;
                    }
                });
                break;
            default:
                // sectionIndex and itemIndex are final, so the click listener reports the position
                // this row was bound for.
                CityBean cityBean = cityBeans.get(sectionIndex);
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                holder.tvCity.setText(cityBean.getList().get(itemIndex).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClickListener(view, sectionIndex, itemIndex, TYPE_CITY);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        CityBean cityBean = cityBeans.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        // Every section has a header (see doesSectionHaveHeader), and its text is the bean's
        // prefix.
        holder.tvTitle.setText(cityBean.getPrefix());
    }


    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }


    public class HotItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TagFlowLayout fllHot;

        HotItemViewHolder(View itemView) {
            super(itemView);
            fllHot = itemView.findViewById(R.id.fllHot);
        }
    }


    public class LocateItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView tvLocation, tvReLocate;

        LocateItemViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvReLocate = itemView.findViewById(R.id.tvReLocate);
        }
    }


    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView tvCity;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tvCity);
        }
    }


}
