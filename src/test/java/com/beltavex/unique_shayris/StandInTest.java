package com.beltavex.unique_shayris;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import shayariapi.ApiStandIn;

/**
 * Runs each test against the API stand-in, started with src/test/resources/data.json, with the
 * public folders in external storage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected ApiStandIn api;
    private HttpServer reply;

    @Before
    public void startStandIn() throws IOException {
        api = new ApiStandIn(new File("src/test/resources/data.json"), new File("stubs/server/data"));
    }

    /**
     * As on a device, the public folders lie in external storage. FileProvider keeps the roots that
     * it read first, so they are read again for this test's storage.
     */
    @Before
    public void publicFoldersInExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopStandIn() {
        api.stop();
        if (reply != null) {
            reply.stop(0);
        }
    }

    /** Stops the stand-in and answers every request with the code and body instead. */
    protected void answer(int code, String body) throws IOException {
        stopStandIn();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        reply = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        reply.createContext("/", exchange -> {
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        reply.start();
    }

    /** Runs the main looper, while the network threads answer, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Starts the activity that the intent names, as Android would. */
    public static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** A finger's tap in the middle of the view, delivered to its parent. */
    protected static void tap(View parent, View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
