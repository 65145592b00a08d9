/*
 * Stand-in for CustomDownloadingDialogListener (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/** Makes the dialog shown while the update downloads, and updates it with the progress. */
public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    /** @param progress percent downloaded, 0 to 100 */
    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
