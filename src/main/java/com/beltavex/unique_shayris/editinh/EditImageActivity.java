/*
 * Mirrors text typed into an EditText onto a TextView laid over the picture in frameEdit. On the
 * share button it draws the whole frame into a bitmap, writes it as a PNG and hands it to a send
 * chooser through a FileProvider content URI. A failed write stops the flow with a toast before
 * any URI is built.
 */
package com.beltavex.unique_shayris.editinh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.util.DirectoryHelper;
import com.beltavex.unique_shayris.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user types text over an image; Share saves the image with the text as a PNG in the public
 * "SayariApp" folder and offers it to other apps.
 */
public class EditImageActivity extends AppCompatActivity {
    FrameLayout frameEdit;
    TextView txtEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        frameEdit = findViewById(R.id.frameEdit);
        txtEdit = findViewById(R.id.txtEdit);
        EditText edtText = findViewById(R.id.edtText);
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole current text, so the overlay always matches it instead of
                // applying each change piece by piece.
                txtEdit.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btnShareImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    public void shareImage() {
        // Same size as the frame as laid out on screen; before layout the width or height is zero
        // and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(frameEdit.getWidth(), frameEdit.getHeight(), Bitmap.Config.ARGB_8888);
        frameEdit.draw(new Canvas(bitmap));
        // FileOutputStream cannot create missing folders, so the folder is made first.
        DirectoryHelper.createDirectory(this);
        // The millisecond timestamp gives each share a new file name instead of overwriting the
        // last one.
        File file = new File(Environment.getExternalStoragePublicDirectory("SayariApp"), "Shayari_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showMessage(this, "Image not saved");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The authority must match the provider declared for this package, and the file must lie
        // under that provider's declared paths, or getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        startActivity(Intent.createChooser(shareIntent, "send"));
    }
}
