// Stand-in for the maker's private mvpkit library: downloads an update APK through Android's DownloadManager.
package com.cloud.mvpkit.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadUtil {

    // true when the download was enqueued
    public static boolean downApk(Activity activity, String url) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "update.apk";
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name);
            manager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            // not an http(s) url, or no external storage
            return false;
        }
    }
}
