/*
 * Drives the first row of the CategoryDetails list under Robolectric and checks each of its
 * buttons. Copy puts the text and a promotion line on the clipboard and shows a toast, share and
 * the com.whatsapp button each start a chooser around a text intent, and edit starts
 * EditImageActivity. Every test relies on showFirstShayari having opened category "1" and waited
 * for its rows.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;
import com.beltavex.unique_shayris.dashboard.CategoryDetails;
import com.beltavex.unique_shayris.editinh.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CategoryDetailsAdapterTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private View row;

    @Before
    public void showFirstShayari() throws Exception {
        // The assertions below expect the first row of the category with id "1" to read "Pehli
        // shayari".
        Intent intent = new Intent(app, CategoryDetails.class).putExtra("title", "Love").putExtra("id", "1");
        RecyclerView list = Robolectric.buildActivity(CategoryDetails.class, intent).setup().get().findViewById(R.id.recycleViewDetails);
        // Rows appear only after setup, so the test polls until both rows are laid out. Without
        // this wait, findViewHolderForAdapterPosition(0) returns null and reading itemView throws.
        waitFor(() -> list.getChildCount() == 2);
        row = list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Takes the next activity start recorded by the application's shadow, requires it to be a
     * chooser, and unwraps the intent it offers. Each call consumes one recorded start, so calls
     * must follow their clicks in the same order.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void copyPutsTheShayariWithThePromotionOnTheClipboard() {
        row.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text has two spaces and a blank line between the shayari and the promotion.
        // The com.whatsapp text below uses four newlines and other wording, and both are compared
        // character for character.
        assertEquals("Pehli shayari  \n\nCheck out Unique Shayris App at: https://play.google.com/store/apps/details?id=com.beltavex.unique_shayris",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndWhatsAppOfferTheShayari() {
        row.findViewById(R.id.btnShare).performClick();
        Intent shared = chosen();
        assertEquals("text/plain", shared.getType());
        assertEquals("Pehli shayari", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The share chooser was already consumed by the first chosen() call, so this call reads
        // the start caused by this click.
        row.findViewById(R.id.btnWhatup).performClick();
        Intent whatsApp = chosen();
        // The inner intent is pinned to the com.whatsapp package, unlike the plain share, and its
        // text carries an appended promotion.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("Pehli shayari\n\n\n\nFor More Status download my  Unique Shayris App at: https://play.google.com/store/apps/details?id=com.beltavex.unique_shayris",
                whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editOpensTheImageEditor() {
        row.findViewById(R.id.btnEdit).performClick();
        assertEquals(EditImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
