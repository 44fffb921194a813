/*
 * Clicks each tab button in turn and checks which fragment the container holds, ending back on
 * Home. Each check waits, because a fragment transaction is committed asynchronously and runs only
 * when the main looper does.
 */
package com.beltavex.unique_shayris.dashboard;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;
import com.beltavex.unique_shayris.dashboard.fragment.HomeFragment;
import com.beltavex.unique_shayris.dashboard.fragment.MoreAppFragment;
import com.beltavex.unique_shayris.dashboard.fragment.PhotoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardTest extends StandInTest {

    @Test
    public void showsHomeFirstAndEachTabItsFragment() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        waitFor(() -> shown(dashboard) instanceof HomeFragment);
        dashboard.findViewById(R.id.btnPhoto).performClick();
        waitFor(() -> shown(dashboard) instanceof PhotoFragment);
        dashboard.findViewById(R.id.btnMore).performClick();
        waitFor(() -> shown(dashboard) instanceof MoreAppFragment);
        dashboard.findViewById(R.id.btnHome).performClick();
        waitFor(() -> shown(dashboard) instanceof HomeFragment);
        // Being in the container is not enough; the final Home fragment must also be added and
        // shown.
        assertTrue(shown(dashboard).isVisible());
    }

    private static Fragment shown(Dashboard dashboard) {
        // Dashboard replaces into R.id.container, so the fragment found there is the current tab.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
