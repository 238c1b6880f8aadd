// Stand-in for the Umeng analytics service (a remote service): records the calls in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** Every call, in order, e.g. "onResume MainActivity" or "onEventObject bag {type=click}". */
    public static final List<String> calls = new ArrayList<>();

    public static void onResume(Context context) {
        calls.add("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        calls.add("onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        calls.add("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        calls.add("onPageEnd " + page);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        calls.add("onEventObject " + eventId + " " + map);
    }
}
