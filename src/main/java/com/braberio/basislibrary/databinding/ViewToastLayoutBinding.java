package com.braberio.basislibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.R;

/**
 * 吐司提示布局
 */
public final class ViewToastLayoutBinding implements ViewBinding {
    private LinearLayout rootLayout;

    private ViewToastLayoutBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ViewToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root of the layout must be a LinearLayout, or the cast throws.
     */
    @NonNull
    public static ViewToastLayoutBinding bind(@NonNull View rootView) {
        return new ViewToastLayoutBinding((LinearLayout) rootView);
    }
}
