/*
 * Exercises the Dashboard's photo list under Robolectric: each test opens the photo fragment,
 * takes its first row and taps one control. Robolectric only records service starts, so download()
 * takes the recorded DownloadSongService intent and runs the service by hand. It then reads the
 * DownloadManager request the service queued, and downloadCompletes simulates the end of that
 * download by broadcasting ACTION_DOWNLOAD_COMPLETE with its id. Shares are checked through the
 * chooser the dashboard starts, whose stream must be a content Uri naming the file under the
 * public SayariApp folder.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;
import com.beltavex.unique_shayris.dashboard.Dashboard;
import com.beltavex.unique_shayris.dashboard.fragment.PhotoFragment;
import com.beltavex.unique_shayris.util.DownloadSongService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class PhotoAdatperTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every download in these tests must target this path and every share must name it.
     * existingImageIsSharedAtOnce creates it first so that no download is needed.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory("SayariApp"), "rose.png");
    private Dashboard dashboard;
    private View row;

    @Before
    public void showPhotos() throws Exception {
        dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.btnPhoto).performClick();
        // The row is looked up inside the poll because the fragment's view, its list and the
        // list's first child appear at different times, and any of them may still be null.
        waitFor(() -> {
            View shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView();
            RecyclerView list = shown == null ? null : shown.findViewById(R.id.recycleViewCat);
            row = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
            return row != null;
        });
    }

    /** Runs the service that the tap started, as Android would, and returns its download request. */
    private DownloadManager.Request download() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadSongService.class.getName(), started.getComponent().getClassName());
        // Mirrors what the system does with a started service: create runs before startCommand,
        // which gets flags 0 and start id 1.
        Robolectric.buildService(DownloadSongService.class, started).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must have been queued, so getRequest(0) is the one made by this tap.
        assertEquals(1, shadowOf(manager).getRequestCount());
        return shadowOf(manager).getRequest(0);
    }

    /** Broadcasts, as DownloadManager does, that the download with this id is complete. */
    private void downloadCompletes(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper delivers the broadcast to the registered receivers before the
        // caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the chooser's inner intent: it must have an image type and a content-scheme stream
     * whose last segment is rose.png, so the file is handed over through a provider and not as a
     * file Uri.
     */
    private Uri assertImageChooser(Intent chooser) {
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(saved.getName(), stream.getLastPathSegment());
        return stream;
    }

    @Test
    public void listShowsTheStandInsImages() throws Exception {
        ImageView image = row.findViewById(R.id.imagePhoto);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void downloadSavesIntoSayariAppAndScansWithoutSharing() {
        row.findViewById(R.id.btnDownload).performClick();
        DownloadManager.Request request = download();
        // The request must fetch rose.png from the image host and write it straight to the shared
        // path in SayariApp.
        assertEquals(Uri.parse("http://images.example/upload/rose.png"), shadowOf(request).getUri());
        assertEquals(saved.getPath(), shadowOf(request).getDestination().getPath());

        // Another download's completion is not this one's.
        downloadCompletes(shadowOf(request).getId() + 1);
        // With the id off by one, the downloading toast is still the latest, so the receiver must
        // compare ids before it finishes.
        assertEquals("Image downloading..", ShadowToast.getTextOfLatestToast());
        downloadCompletes(shadowOf(request).getId());
        assertEquals("Download finish..", ShadowToast.getTextOfLatestToast());
        // After the matching id, the latest dialog is dismissed and a media scan is broadcast for
        // the saved file's file Uri.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && Uri.fromFile(saved).equals(i.getData())));
        // A plain download must start no activity, unlike the share and com.whatsapp buttons.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void whatsAppSharesTheImageOnceDownloaded() {
        row.findViewById(R.id.btnWhatup).performClick();
        DownloadManager.Request request = download();
        // Nothing may be shared before the download completes.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // The row is bound again while the download runs.
        RecyclerView list = (RecyclerView) row.getParent();
        // Rebinding the row and letting a second of main-looper time pass mid-download must still
        // end in exactly one chooser. The null asserted after the chooser checks this.
        list.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        downloadCompletes(shadowOf(request).getId());
        assertImageChooser(shadowOf(dashboard).getNextStartedActivity());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void existingImageIsSharedAtOnce() throws Exception {
        // Creating the file first means the share tap finds it already present. The assertion also
        // fails if the SayariApp folder does not exist or if the file was already there.
        assertTrue(saved.getParentFile().isDirectory() && saved.createNewFile());
        row.findViewById(R.id.btnShare).performClick();
        assertEquals("Image Already Exists", ShadowToast.getTextOfLatestToast());
        Uri stream = assertImageChooser(shadowOf(dashboard).getNextStartedActivity());
        // Opening and closing the stream shows the content Uri resolves to a readable file.
        app.getContentResolver().openInputStream(stream).close();
        // An existing file must start no download service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void statusOneWithoutDataOrAnErrorCodeShowsNoData() throws Exception {
        // Each pass calls the inherited answer with the code and a body holding only status "1",
        // then reopens the photo fragment and waits for its no-data text. Both 200 and 500 must
        // leave the latest dialog hidden.
        for (int code : new int[]{200, 500}) {
            answer(code, "{\"status\":\"1\"}");
            dashboard.findViewById(R.id.btnPhoto).performClick();
            waitFor(() -> {
                Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
                // The instanceof check also rules out a null fragment, so getView is only called
                // on a PhotoFragment.
                return shown instanceof PhotoFragment && shown.getView().findViewById(R.id.txtNodata).getVisibility() == View.VISIBLE;
            });
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void zoomShowsTheImageAndItsLinkDownloads() throws Exception {
        // The zoom dialog must show the loaded image. Its download link must queue the same
        // request as the row's download button, and its close image must dismiss the dialog.
        row.findViewById(R.id.btnZoom).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        ImageView image = zoom.findViewById(R.id.imageZoom);
        waitFor(() -> image.getDrawable() != null);
        zoom.findViewById(R.id.txtDownload).performClick();
        assertEquals(Uri.parse("http://images.example/upload/rose.png"), shadowOf(download()).getUri());
        zoom.findViewById(R.id.imageClose).performClick();
        assertFalse(zoom.isShowing());
    }
}
