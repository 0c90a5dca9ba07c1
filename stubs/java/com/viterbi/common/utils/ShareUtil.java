/* Stand-in for the maker's base library (served by no registry): shares a file through the app's FileProvider. */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtil {
    public static void shareFile(Context context, String authority, String path) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
