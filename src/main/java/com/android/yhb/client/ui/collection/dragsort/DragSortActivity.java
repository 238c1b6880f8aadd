/*
 * Lets the user pick and order cuisine categories shown in a ChannelView. initData asks the
 * presenter for every category, and the result arrives in setData. setData builds an
 * insertion-ordered map whose first group holds the saved channels that still exist and whose
 * later groups hold each parent category's remaining entries, then attaches MyAdapter to serve
 * that map. Leaving through the nav back button or the back key goes through savaChannel, which
 * persists the selection and posts REFRESH_CHANNEL, or keeps the screen open with a toast if
 * nothing is selected.
 */
package com.android.yhb.client.ui.collection.dragsort;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.model.AllCategoryBean;
import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.utils.DBHelper;
import com.cheng.channel.Channel;
import com.cheng.channel.ChannelView;
import com.cheng.channel.ViewHolder;
import com.cheng.channel.adapter.BaseStyleAdapter;
import com.cheng.channel.adapter.ChannelListenerAdapter;
import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@RequiresPresenter(DragSortPresenter.class)
public class DragSortActivity extends BaseActivity<DragSortPresenter> {

    ChannelView channelView;
    /**
     * LinkedHashMap keeps put order, which becomes the group order: the selected group first, then
     * the parent categories in server order. MyAdapter hands out this same map.
     */
    private LinkedHashMap<String, List<Channel>> data = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        enableUltimateBar = true;
        setContentView(R.layout.activity_drag_sort);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        setTitleText("选择菜系");
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the category request; the list comes back in setData.
        getPresenter().getAllCategory();
    }

    /**
     * Saved channels are matched to categories by name only, and each match is rebuilt with the
     * server's current id and its parent's 1-based index j + 1. For example, a saved name found as
     * the third child of the second category becomes Channel(name, 2, thatId). The result follows
     * the saved order, and a name listed under two parents is added twice.
     */
    public void setData(List<AllCategoryBean> allCategoryBeans) {
        List<Channel> channels = DBHelper.getChannel();
        // Saved channels that still exist in the category list
        List<Channel> finalChannels = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            for (int j = 0; j < allCategoryBeans.size(); j++) {
                for (int k = 0; k < allCategoryBeans.get(j).getT_category().size(); k++) {
                    if (channels.get(i).getChannelName().equals(allCategoryBeans.get(j).getT_category().get(k).getName())) {
                        finalChannels.add(new Channel(allCategoryBeans.get(j).getT_category().get(k).getName(),
                                j + 1,Integer.valueOf( allCategoryBeans.get(j).getT_category().get(k).getId())));
                    }
                }
            }
        }
        data.put("我的菜系", finalChannels);
        // Names of the kept channels, used below to leave them out of the other groups.
        List<String> stringList = new ArrayList<>();
        for (Channel c : finalChannels) {
            stringList.add(c.getChannelName());
        }
        // The remaining channels, grouped by their parent category
        for (int i = 0; i < allCategoryBeans.size(); i++) {
            List<Channel> channels1 = new ArrayList<>();
            for (int j = 0; j < allCategoryBeans.get(i).getT_category().size(); j++) {
                if (!stringList.contains(allCategoryBeans.get(i).getT_category().get(j).getName())) {
                    channels1.add(new Channel(allCategoryBeans.get(i).getT_category().get(j).getName(), i + 1
                            ,Integer.valueOf( allCategoryBeans.get(i).getT_category().get(j).getId())));
                }
            }
            // Every parent gets a group, even an empty one; a parent whose name equals an earlier
            // key replaces that group.
            data.put(allCategoryBeans.get(i).getName(), channels1);
        }


        channelView.setInsertRecommendPosition(1);
        // Set after the map is filled, since the adapter reads data directly.
        channelView.setStyleAdapter(new MyAdapter());
        channelView.setOnChannelListener(new ChannelListenerAdapter() {
            @Override
            public void channelEditFinish(List<Channel> channelList) {
            }

            @Override
            public void channelEditStart() {
            }

            @Override
            public void channelEditStateItemClick(int position, Channel channel) {
            }

            @Override
            public void channelItemClick(int position, Channel channel) {
            }
        });
        // Back from the nav bar also saves, and stays on the screen while the selection is empty.
        ivNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savaChannel();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            savaChannel();
        }
        // Only back is consumed, and only while no channel is selected, so the activity stays open
        // next to the toast. Other keys, such as volume, keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && channelView.getMyChannel().size()==0;
    }

    /**
     * Refuses to save or close with an empty selection. Otherwise it persists the selection, sends
     * REFRESH_CHANNEL, and finishes.
     */
    private void savaChannel() {
        if (channelView.getMyChannel().size()==0){
            Toast.makeText(this, "请至少选择一个菜系关注", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saving before the event means any REFRESH_CHANNEL handler that reloads from DBHelper
        // sees the new selection.
        DBHelper.saveChannel(channelView.getMyChannel());
        RxBus.getInstance().send(Events.REFRESH_CHANNEL,null);
        finish();
    }


    /**
     * Styles each channel view by state: normal and edit differ in whether the delete icon is
     * visible, and fixed items get blue text and their own background.
     */
    class MyAdapter extends BaseStyleAdapter<MyAdapter.MyViewHolder> {

        @Override
        public LinkedHashMap<String, List<Channel>> getChannelData() {
            return DragSortActivity.this.data;
        }

        @Override
        public void setNormalStyle(MyViewHolder holder) {
            holder.tv.setBackgroundResource(R.drawable.bg_channel_custom_normal);
            holder.iv.setVisibility(View.INVISIBLE);
        }

        @Override
        public void setFixedStyle(MyViewHolder holder) {
            holder.tv.setTextColor(Color.parseColor("#1E87FF"));
            holder.tv.setBackgroundResource(R.drawable.bg_channel_custom_fixed);
        }

        @Override
        public MyViewHolder createStyleView(ViewGroup parent, String title) {
            // Inflated with a null parent, so the layout root's params are not applied; parent
            // only supplies the context.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_channel, null);
            MyViewHolder holder = new MyViewHolder(view);
            holder.tv.setText(title);
            return holder;
        }

        @Override
        public void setEditStyle(MyViewHolder holder) {
            holder.tv.setBackgroundResource(R.drawable.bg_channel_custom_edit);
            holder.iv.setVisibility(View.VISIBLE);
        }

        @Override
        public void setFocusedStyle(MyViewHolder holder) {
            holder.tv.setBackgroundResource(R.drawable.bg_channel_custom_focused);
        }

        /**
         * Looks up the title and delete icon once per created view.
         */
        class MyViewHolder extends ViewHolder {

            TextView tv;
            ImageView iv;

            public MyViewHolder(View contentView) {
                super(contentView);
                tv = contentView.findViewById(R.id.tv_channel);
                iv = contentView.findViewById(R.id.iv_delete);
            }
        }

    }
}
