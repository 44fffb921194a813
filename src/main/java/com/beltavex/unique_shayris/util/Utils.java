/*
 * Static helpers with no shared state except one OkHttpClient used by every image load. Image
 * loading is the only asynchronous part: setImages1 fetches on its own thread and hands the
 * decoded bitmap back to the main looper, so callers return at once and the view updates later or
 * never.
 */
package com.beltavex.unique_shayris.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.beltavex.unique_shayris.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers shared by the screens: toolbar, network state, toasts, sharing, row animation, image
 * loading and grid layout.
 */
public class Utils {
    /**
     * One client for all loads, so connections and threads are pooled instead of created for each
     * image.
     */
    private static final OkHttpClient imageClient = new OkHttpClient();

    /**
     * The layout's toolbar becomes the support action bar; with back, its up arrow acts as the
     * back button.
     */
    public static void setupToolbar(final Activity activity, String title, boolean back) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The cast throws ClassCastException for an activity that is not an AppCompatActivity, and
        // the layout must contain R.id.toolbar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setTitle(title);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(back);
        // Set even without back; the arrow is then hidden. When it is shown, the activity's own
        // onBackPressed decides where back goes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, the same as a network that is
        // present but not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoInternetMessage(Context context) {
        showMessage(context, "No Internet Connection");
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the share chooser for the text; from the application context it needs a new task.
     */
    public static void share(Context context, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(sendIntent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(chooser);
    }

    public static void setAnimation1(Context context, View view, int position) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_scale));
    }

    /**
     * Fetches the image off the main thread and sets it on the view from the main thread.
     */
    public static void setImages1(Context context, final String url, final ImageView imageView) {
        // Built on the calling thread but bound to the main looper, so the post below runs on the
        // UI thread whichever thread calls.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = imageClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx reply, or bytes that do not decode, give null and leave the view's
                    // current image as it is; the try closes the response either way.
                    final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bitmap != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * span is the column count; for example, 2 gives the two-column category grid that
     * CategoriesTest checks.
     */
    public static void layoutManagerGridView(Context context, RecyclerView recyclerView, int span) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, span));
    }
}
