/*
 * Lazily builds one shared Retrofit client, with a 50-second OkHttp connect timeout, RxJava2 call
 * adapters and a custom Gson converter. It hands out java.lang.reflect.Proxy wrappers around the
 * Retrofit-generated service, so every service call first goes through ProxyHandler. ServiceUtil
 * itself is reached through the getInstance singleton.
 */
package com.android.yhb.client.service;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceUtil {
    private final static Object mRetrofitLock = new Object();
    private static Retrofit sRetrofit;
    private static ServiceUtil instance;

    /**
     * The endpoint is read only by the call that creates sRetrofit; later calls return that cached
     * instance whatever endpoint they pass, because the null check skips the builder.
     */
    private static Retrofit getRetrofit(String endpoint) {
        if (sRetrofit == null) {
            synchronized (mRetrofitLock) {
                if (sRetrofit == null) {
                    OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
                    okHttp.connectTimeout(50, TimeUnit.SECONDS);
                    sRetrofit = new Retrofit.Builder()
                            .client(okHttp.build())
                            .baseUrl(endpoint)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MyGsonConverterFactory.create())
                            .build();
                }
            }
        }
        return sRetrofit;
    }

    public <T> T getProxy(Class<T> clz, String endpoint) {
        Object serviceManger = getRetrofit(endpoint).create(clz);
        // The dynamic proxy implements only clz and holds the real Retrofit service, so each
        // interface method call is routed to ProxyHandler with that service available to it.
        Object proxyService = Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, new ProxyHandler(serviceManger));
        return (T) proxyService;
    }

    public static ServiceUtil getInstance() {
        if (instance == null) {
            synchronized (ServiceUtil.class) {
                if (instance == null) {
                    instance = new ServiceUtil();
                }
            }
        }
        return instance;
    }


}
