package com.android.yhb.client;

import android.app.Application;

import com.android.yhb.client.utils.DBHelper;
import com.orhanobut.hawk.Hawk;

/**
 * Sets up the app's key-value store and local database before any screen opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        DBHelper.init(this);
    }
}
