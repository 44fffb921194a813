/*
 * Drives the launcher activity through Robolectric and checks both ways out of the intro pages:
 * Finish after the last page, and Skip. It also covers a later launch, where the saved login flag
 * sends the user straight on. Each exit must save isLogin as "1" in MyPrefs, queue Dashboard as
 * the next activity and finish the intro.
 */
package com.beltavex.unique_shayris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.beltavex.unique_shayris.dashboard.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity, as the home screen would. */
    private Activity launch() throws Exception {
        // Reads the launcher from the manifest, so the test follows whatever activity it names
        // instead of a fixed class.
        return StandInTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void assertLoggedInAndDashboardStarted(Activity activity) {
        // The default "0" makes a missing flag fail the check.
        assertEquals("1", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("isLogin", "0"));
        assertEquals(Dashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsTheFourPagesAndFinishOpensDashboard() throws Exception {
        Activity activity = launch();
        assertNotNull(MyApp.appContext);
        assertEquals("Welcome To Unique Shayris ", ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
        Button next = activity.findViewById(android.R.id.button1);
        // Three clicks, one per page from two to four, land on the last page without leaving it.
        for (int page = 2; page <= 4; page++) {
            next.performClick();
        }
        assertEquals("Edit Sayari", ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
        assertEquals("Finish", next.getText().toString());
        // Nothing may start before Finish is pressed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        next.performClick();
        assertLoggedInAndDashboardStarted(activity);
    }

    @Test
    public void skipOpensDashboard() throws Exception {
        Activity activity = launch();
        activity.findViewById(android.R.id.button2).performClick();
        assertLoggedInAndDashboardStarted(activity);
    }

    @Test
    public void laterLaunchGoesStraightToDashboard() throws Exception {
        // commit writes synchronously, so the flag is set before the launcher reads it.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("isLogin", "1").commit();
        Activity activity = launch();
        assertEquals("", ((TextView) activity.findViewById(android.R.id.title)).getText().toString());
        assertLoggedInAndDashboardStarted(activity);
    }
}
