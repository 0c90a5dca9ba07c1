/* Stand-in for the maker's base library (served by no registry): saves a picture under the public Pictures folder. */
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class ImageSaveUtil {
    /** Returns the saved file's path, or null when it could not be saved. */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String name, boolean scan) {
        File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + folder + "/" + name);
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        if (scan) {
            FileUtils.notifySystemToScan(file);
        }
        return file.getAbsolutePath();
    }
}
