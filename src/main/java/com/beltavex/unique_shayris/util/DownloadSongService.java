/*
 * Started with the intent built by getDownloadService, whose url and dir extras decide the source
 * and the public folder. The service queues one request and stops at once, leaving the transfer to
 * DownloadManager.
 */
package com.beltavex.unique_shayris.util;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

/**
 * Hands a URL to the system DownloadManager, which saves it in a public folder under the URL's
 * last path segment and broadcasts ACTION_DOWNLOAD_COMPLETE when done.
 */
public class DownloadSongService extends Service {

    public static Intent getDownloadService(Context context, String url, String dir) {
        return new Intent(context, DownloadSongService.class).putExtra("url", url).putExtra("dir", dir);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Uri uri = Uri.parse(intent.getStringExtra("url"));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File directory = Environment.getExternalStoragePublicDirectory(intent.getStringExtra("dir"));
        // For example, a URL ending in /a/song.mp3 with dir Music saves to Music/song.mp3 in
        // public storage.
        request.setDestinationUri(Uri.fromFile(new File(directory, uri.getLastPathSegment())));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // stopSelf(startId) stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from restarting it with a null intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
