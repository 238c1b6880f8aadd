/*
 * Persists search history, viewed-shop history and channel order through one IDataStorage and
 * reads each back as a sorted list. init must run before any other method, since every call goes
 * through the static storage it sets. Save methods stamp the current time onto the object before
 * storing it. Read methods load every object of a class with a comparator generated from that
 * class. Channels are stored as wrappers holding their list position and are unwrapped on read.
 */
package com.android.yhb.client.utils;

import android.content.Context;

import com.android.yhb.client.model.ChannelBean;
import com.android.yhb.client.model.SearchHistory;
import com.android.yhb.client.model.ShopBean;
import com.cheng.channel.Channel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import xiaofei.library.comparatorgenerator.ComparatorGenerator;
import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

public class DBHelper {
    /**
     * Null until init runs; any other method called before that throws NullPointerException.
     */
    private static IDataStorage dataStorage;

    public static void init(Context context) {
        dataStorage = DataStorageFactory.getInstance(context, 0);
    }

    public static void saveHistory(SearchHistory history){
        // The caller's object is modified: its search time becomes the current epoch milliseconds
        // before it is stored.
        history.setSearchTime(System.currentTimeMillis());
        dataStorage.storeOrUpdate(history);
    }

    public static void saveShopHistory(ShopBean shop){
        shop.setGlanceTime(System.currentTimeMillis());
        dataStorage.storeOrUpdate(shop);
    }

    public static ArrayList<String> getHistory(){
        Comparator comparator = new ComparatorGenerator<>(SearchHistory.class).generate();
        ArrayList<SearchHistory> searchHistories;
        ArrayList<String> result = new ArrayList<>();
        searchHistories = (ArrayList<SearchHistory>) dataStorage.loadAll(SearchHistory.class, comparator);
        for (int i = 0; i < searchHistories.size(); i++){
            result.add(searchHistories.get(i).getItem());
        }
        return result;
    }

    public static ArrayList<ShopBean> getShopHistory(){
        Comparator comparator = new ComparatorGenerator<>(ShopBean.class).generate();
        ArrayList<ShopBean> result = new ArrayList<>();
        result.addAll(dataStorage.loadAll(ShopBean.class, comparator));
        return result;
    }


    public static void cleanHistory() {
        dataStorage.deleteAll(SearchHistory.class);
    }

    public static void cleanShopHistory() {
        dataStorage.deleteAll(ShopBean.class);
    }

    public static void saveChannel(List<Channel> channels) {
        // Clearing first makes the store hold exactly the given list, so dropped channels do not
        // remain; an empty list leaves none stored.
        dataStorage.deleteAll(ChannelBean.class);
        for (int i = 0; i < channels.size(); i++) {
            // Each channel keeps its index i and its obj as text; a null obj is stored as the
            // string "null".
            ChannelBean channelBean = new ChannelBean(channels.get(i), String.valueOf(channels.get(i).getObj()), i);
            dataStorage.storeOrUpdate(channelBean);
        }
    }

    public static ArrayList<Channel> getChannel() {
        Comparator comparator = new ComparatorGenerator<>(ChannelBean.class).generate();
        ArrayList<Channel> channels = new ArrayList<>();
        ArrayList<ChannelBean> channelBeans = (ArrayList<ChannelBean>) dataStorage.loadAll(ChannelBean.class, comparator);
        for (int i = 0; i < channelBeans.size(); i++){
            // stored numbers come back as Double; restore them to int
            if (channelBeans.get(i).getChannel().getObj() instanceof Double){
                // intValue truncates, so 3.0 gives 3; the Channel inside the loaded bean is
                // changed in place and then returned.
                channelBeans.get(i).getChannel().setObj(((Double) channelBeans.get(i).getChannel().getObj()).intValue());
            }

            channels.add(channelBeans.get(i).getChannel());
        }
        return channels;
    }

}
