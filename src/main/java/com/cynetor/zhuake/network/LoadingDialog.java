/*
 * Keeps at most one ProgressDialog in a static field. showDialog first closes any earlier one, and
 * closeDialog dismisses it if showing and always forgets it.
 */
package com.cynetor.zhuake.network;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared "loading" dialog.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void showDialog(Context context) {
        closeDialog();
        dialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
