/*
 * Stand-in for CustomVersionDialogListener (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Makes the dialog that offers the update. Its view with the id versionchecklib_version_dialog_commit
 * starts the download; cancelling the dialog counts as declining the update.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
