package com.braberio.basislibrary.basis;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. onCreate runs the hooks in this order: initLayout (which sets the
 * content view, by default from getLayoutId), initData, initView, initListener.
 */
public abstract class BasisActivity extends AppCompatActivity {

    /**
     * How the screen is shown over the one below it.
     */
    public enum TransitionMode {
        /**
         * The window is see-through, so the screen below stays visible around the content, and
         * the screen opens and closes without an animation.
         */
        TRANSPARENT
    }

    /**
     * Set before super.onCreate. When true, the content root keeps clear of the system bars;
     * false leaves the root as its layout has it, so it can draw under the status bar.
     */
    protected boolean fitSystemWindows = true;

    /**
     * Set before super.onCreate; null keeps the theme's window and animations.
     */
    protected TransitionMode transitionMode;

    protected BasisActivity activity = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (transitionMode == TransitionMode.TRANSPARENT) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.onCreate(savedInstanceState);
        if (transitionMode == TransitionMode.TRANSPARENT) {
            if (Build.VERSION.SDK_INT >= 30) {
                setTranslucent(true);
            }
            overridePendingTransition(0, 0);
        }
        initLayout();
        ViewGroup content = findViewById(android.R.id.content);
        if (fitSystemWindows && content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
        }
        initData();
        initView();
        initListener();
    }

    /**
     * Layout set by the default initLayout; 0 sets none.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initLayout() {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /** BaseActivity.kt reads it as basisActivity. */
    public BasisActivity getBasisActivity() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
        if (transitionMode == TransitionMode.TRANSPARENT) {
            overridePendingTransition(0, 0);
        }
    }
}
