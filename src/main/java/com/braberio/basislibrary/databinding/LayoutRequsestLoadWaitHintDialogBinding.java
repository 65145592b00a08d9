/*
 * View binding for the load-wait hint dialog layout; getRoot hands back the stored root
 * LinearLayout through getRootLayout.
 */
package com.braberio.basislibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 加载框
 */
public final class LayoutRequsestLoadWaitHintDialogBinding implements ViewBinding {
    private LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }
}
