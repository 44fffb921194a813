/*
 * Runs the app end to end for a person to watch. The intro's skip button is pressed, and the
 * Dashboard that the intro queued is started by hand. Once its category grid has rows, the visible
 * texts of both screens are printed.
 */
package com.beltavex.unique_shayris;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import shayariapi.ApiStandIn;

/**
 * The start command (see README): the API stand-in with the sample data, then the app launched
 * through the manifest's launcher activity in Robolectric, printing the texts of each screen shown.
 * Surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Serves stubs/server/data/sample.json instead of the test data, and is stopped in finally
        // even when a step throws.
        ApiStandIn api = new ApiStandIn(new File("stubs/server/data/sample.json"), new File("stubs/server/data"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Activity intro = StandInTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            print(intro);
            intro.findViewById(android.R.id.button2).performClick();
            Activity dashboard = StandInTest.start(Shadows.shadowOf(intro).getNextStartedActivity());
            // Categories arrive from a network thread, so the grid stays empty until waitFor has
            // run the main looper long enough.
            StandInTest.waitFor(() -> ((ViewGroup) dashboard.findViewById(R.id.recycleViewCat)).getChildCount() > 0);
            print(dashboard);
        } finally {
            api.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Depth-first: only shown TextViews that have text are printed, and buttons count too,
        // since they are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
