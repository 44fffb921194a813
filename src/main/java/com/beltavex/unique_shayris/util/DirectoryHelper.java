package com.beltavex.unique_shayris.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The public "SayariApp" folder holds the downloaded and edited images.
 */
public class DirectoryHelper {

    public static void createDirectory(Context context) {
        File directory = Environment.getExternalStoragePublicDirectory("SayariApp");
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
