/* Stand-in for the maker's base library (served by no registry): asks for permissions, telling first what they are for. */
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class PermissionUtil {

    public interface PermissionCallback {
        void onResult(boolean success);
    }

    /**
     * Granted permissions answer at once. Otherwise a dialog (title, tip, and with showPrompt each
     * permission's prompt) is shown when showTip is set; its OK asks the system, its cancel refuses.
     */
    public static void requestPermissions(ComponentActivity activity, boolean showTip, boolean showPrompt, String title, String tip,
                                          boolean cancelable, Map<String, String> prompts, PermissionCallback callback, String... permissions) {
        StringBuilder message = new StringBuilder(tip);
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (showPrompt && prompts.containsKey(permission)) {
                    message.append("\n\n").append(prompts.get(permission).trim());
                }
            }
        }
        if (granted) {
            callback.onResult(true);
        } else if (!showTip) {
            ask(activity, callback, permissions);
        } else {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                    .setPositiveButton("确定", (d, w) -> ask(activity, callback, permissions))
                    .setNegativeButton("取消", (d, w) -> callback.onResult(false))
                    .show();
        }
    }

    @SuppressWarnings("unchecked")
    private static void ask(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher[0].unregister();
            callback.onResult(!result.containsValue(false));
        });
        launcher[0].launch(permissions);
    }
}
