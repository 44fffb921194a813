/*
 * Checks the image editor end to end: text typed into edtText is mirrored into txtEdit. The share
 * button then writes a PNG under the public SayariApp folder and offers it through a chooser as a
 * content Uri. The saved bitmap must have the width of the frameEdit view, not that of the logo
 * drawable, so the rendered frame is saved rather than the raw resource.
 */
package com.beltavex.unique_shayris.editinh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

public class EditImageActivityTest extends StandInTest {

    @Test
    public void typedTextShowsOverTheImageAndShareSendsItAsPng() throws Exception {
        EditImageActivity activity = Robolectric.setupActivity(EditImageActivity.class);
        // Idling the main looper runs work posted during setup before any text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edtText)).setText("Meri shayari");
        assertEquals("Meri shayari", ((TextView) activity.findViewById(R.id.txtEdit)).getText().toString());

        activity.findViewById(R.id.btnShareImage).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file named by the Uri's last segment must already exist in SayariApp when the
        // chooser is started.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory("SayariApp"), uri.getLastPathSegment()).isFile());
        byte[] png;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            png = in.readAllBytes();
        }
        // Compares the first four bytes with the start of the PNG file signature, so the format is
        // checked from the content and not from a name.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(activity.findViewById(R.id.frameEdit).getWidth(), saved.getWidth());
        assertNotEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo).getWidth(), saved.getWidth());
    }
}
