/*
 * Shows one custom-styled Toast centred on screen, built from a single inflated layout that is
 * reused for every message. show posts its work to the application's Handler, and the singleton is
 * created and used only inside that Runnable. Each new message cancels the Toast still showing, so
 * messages replace each other instead of queuing.
 */
package com.braberio.basislibrary.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braberio.basislibrary.R;
import com.braberio.basislibrary.basis.BasisApplicationApp;

public class ToastUtils {

    private Toast toast;//记录Toast
    private View view;//T_toast布局
    private TextView textView;//T_toast的文本

    private static ToastUtils instance;

    private ToastUtils() {
        if(view==null){
            view = View.inflate(BasisApplicationApp.getInstance(), R.layout.view_toast_layout, null);
            textView = view.findViewById(R.id.toast);
        }
    }

    /**
     * 创建Toast
     *
     * @return
     */
    private Toast createToast() {
        Toast toast = new Toast(BasisApplicationApp.getInstance());
        //设置Toast显示在屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置Toast上方提示样式
        if (view != null) toast.setView(view);
        return toast;
    }

    /**
     * 显示Toast（异步调用）
     *
     * @param text
     */
    public static void show(final String text) {
        // Null or empty text returns without posting anything.
        if (text == null || "".equals(text)) return;
        BasisApplicationApp.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (instance == null) {
                        instance = new ToastUtils();
                    }
                    if (instance.toast != null) {
                            instance.toast.cancel();
                            instance.toast = null;
                    }
                    instance.toast = instance.createToast();
                    // The text goes into the shared TextView that the new Toast shows, so only the
                    // latest message is visible.
                    instance.textView.setText(text);
                    instance.toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 显示Toast（异步调用）
     *
     * @param resId
     */
    public static void show(final int resId) {
        // getText throws for an unknown resId on the calling thread, before anything is posted.
        ToastUtils.show(BasisApplicationApp.getInstance().getText(resId).toString());
    }
}
