package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ad SDK's toast helper: a real Toast, with the previous one cancelled.
 */
public final class ToastUtils {
    private static Toast current;

    public static void showSingleToast(Context context, String text) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }
}
