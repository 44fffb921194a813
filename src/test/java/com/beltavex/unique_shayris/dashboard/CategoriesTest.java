/*
 * Checks the category grid on Dashboard and the CategoryDetails list against the API data,
 * including the no-data, failed-request and offline paths. Every list check waits with waitFor,
 * because rows appear only after a network thread answers and the main looper runs.
 */
package com.beltavex.unique_shayris.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoriesTest extends StandInTest {

    /**
     * Builds CategoryDetails with the same title and id extras that a tap on the grid sends.
     */
    private static CategoryDetails details(String title, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetails.class).putExtra("title", title).putExtra("id", id);
        return Robolectric.buildActivity(CategoryDetails.class, intent).setup().get();
    }

    private static String rowText(RecyclerView list, int position, int textId) {
        // Only rows that are laid out have a view holder; for any other position this throws
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void homeListsCategoriesInTwoColumnsAndTapOpensTheirShayaris() throws Exception {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        RecyclerView list = dashboard.findViewById(R.id.recycleViewCat);
        // Two rows, Love and Empty, as in the test data.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Love", rowText(list, 0, R.id.txtCatName));
        assertEquals("Empty", rowText(list, 1, R.id.txtCatName));

        // A real down and up over the first cell, so the click goes through the list's touch
        // listener instead of a performClick.
        tap(list, list.getChildAt(0));
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CategoryDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("Love", opened.getStringExtra("title"));
        // The id travels as a string, "1" for Love.
        assertEquals("1", opened.getStringExtra("id"));
    }

    @Test
    public void detailsShowTheTitleAndShayarisAndBackOpensDashboard() throws Exception {
        CategoryDetails activity = details("Love", "1");
        RecyclerView list = activity.findViewById(R.id.recycleViewDetails);
        waitFor(() -> list.getChildCount() == 2);
        // The title extra becomes the action bar title, and the navigation icon shows that back
        // was enabled.
        assertEquals("Love", activity.getSupportActionBar().getTitle());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertEquals("Pehli shayari", rowText(list, 0, R.id.txtTitle));
        assertEquals("Doosri shayari", rowText(list, 1, R.id.txtTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.txtNodata).getVisibility());

        activity.onBackPressed();
        // Back from details starts Dashboard instead of only finishing.
        assertEquals(Dashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryWithNoShayarisShowsNoData() throws Exception {
        CategoryDetails activity = details("Empty", "2");
        // Category 2 has no shayaris, so the no-data text shows and the list stays empty.
        waitFor(() -> activity.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleViewDetails)).getChildCount());
    }

    @Test
    public void statusOneWithoutDataShowsNoDataAndHidesTheLoader() throws Exception {
        // This must come before setupActivity, because requests start while the activity is
        // created.
        answer(200, "{\"status\":\"1\"}");
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        waitFor(() -> dashboard.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
        // The loader dialog is dismissed even when status is 1 but data is missing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CategoryDetails activity = details("Love", "1");
        waitFor(() -> activity.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestShowsNoData() throws Exception {
        api.stop();
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        waitFor(() -> dashboard.findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE);
        // No adapter is ever set when the request fails.
        assertNull(((RecyclerView) dashboard.findViewById(R.id.recycleViewCat)).getAdapter());
    }

    @Test
    public void offlineShowsTheMessageAndSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isOnline report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // No request was sent, so no loader dialog was ever created and the no-data text stays
        // hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, dashboard.findViewById(R.id.txtNodata).getVisibility());
    }
}
