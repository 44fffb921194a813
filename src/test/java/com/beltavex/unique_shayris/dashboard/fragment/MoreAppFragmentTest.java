/*
 * Checks the Dashboard's more-apps list: the first row's name and loaded icon, the row's install
 * link, and that the fragment's loader hides after a 500 answer. The install tap first yields a
 * market-scheme Uri. Once the package manager knows only a browser handles the web store page and
 * Robolectric checks that started activities resolve, the same tap must open that web page for the
 * same id instead.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;
import com.beltavex.unique_shayris.dashboard.Dashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoreAppFragmentTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheAppsAndInstallOpensTheirStorePage() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.btnMore).performClick();
        // A one-element array lets the lambda store the row it finds, since a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = dashboard.findViewById(R.id.recyclerMore);
            row[0] = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
            // The wait also requires the icon to be drawn, so the row is fully bound before its
            // name is read.
            return row[0] != null && ((ImageView) row[0].findViewById(R.id.ivProfilePic)).getDrawable() != null;
        });
        assertEquals("Hindi Quotes", ((TextView) row[0].findViewById(R.id.tvProfileName)).getText().toString());

        row[0].findViewById(R.id.txtInstall).performClick();
        // Robolectric leaves activity checks off by default, so the market intent is recorded even
        // though nothing could handle it.
        assertEquals(Uri.parse("market://details?id=com.example.quotes"), shadowOf(dashboard).getNextStartedActivity().getData());

        // With no store app, only a browser handles the web page of the same id.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quotes");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checks on, startActivity throws ActivityNotFoundException for an intent nothing
        // resolves; the market intent now has no handler, and the assertion below expects the web
        // Uri.
        shadowOf(app).checkActivities(true);
        row[0].findViewById(R.id.txtInstall).performClick();
        assertEquals(web, shadowOf(dashboard).getNextStartedActivity().getData());
    }

    @Test
    public void errorCodeHidesTheLoader() throws Exception {
        // The inherited answer call with 500 comes before the dashboard is built. The wait below
        // passes only once the fragment's mDialog stops showing.
        answer(500, "{}");
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.btnMore).performClick();
        waitFor(() -> {
            Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown instanceof MoreAppFragment && !((MoreAppFragment) shown).mDialog.isShowing();
        });
    }
}
