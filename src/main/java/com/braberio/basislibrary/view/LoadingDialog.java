/*
 * A modal loading dialog with one image and one hint text, driven through setStatus: 2 shows the
 * loading image and text and opens the dialog, while 3 and 4 show a success or failure result and
 * schedule the dialog to close after delayMillis. A result locks the dialog against cancelling.
 * The delayed task then unlocks it, may go back in the hosting Activity on success, fires the
 * complete listener once and cancels the dialog. The back key reports to CancelListener, which is
 * cleared on each dismiss.
 */
package com.braberio.basislibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberio.basislibrary.R;

public class LoadingDialog extends Dialog {

    /**
     * 1 is the start value; setStatus uses 2 for loading, 3 for success and 4 for failure.
     */
    private int status = 1;
    private String successText = "成功";
    private String failureText = "失败";
    private CancelListener cancelListener;
    private String loadingText = "请求中";
    public boolean backOnFinish = false;
    private CompleteListener completeListener;
    /**
     * How long a result stays visible, in milliseconds, before dismissTask runs.
     */
    private long delayMillis = 2000;

    /**
     * Copy of the flag last given to setCancelable, read by the back-key listener.
     */
    private boolean cancelable = true;

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setBackOnFinish(boolean backOnFinish) {
        this.backOnFinish = backOnFinish;
    }

    public void setFailureText(String failureText) {
        this.failureText = failureText;
    }

    private LayoutInflater inflater;


    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public LoadingDialog(Context context) {
        this(context, R.style.circle_loading_progress_dialog);//默认
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);


        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_requsest_load_wait_hint_dialog, null);
        hintView = contentView.findViewById(R.id.tv_hint);
        circleView = contentView.findViewById(R.id.iv_circle);
        // Touches outside never close the dialog; back closes it only while it is cancelable.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnimation);//动画
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Once per press, on the key up that cancels the dialog, and only while it can be
                // cancelled.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && cancelable) {
                    if (cancelListener != null) cancelListener.onCancel();
                }
                // Returning false leaves the key to the dialog's own handling, which cancels it
                // when it is cancelable, so onCancel runs just before that.
                return false;
            }
        });

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A listener serves one showing only and must be set again before the dialog is
                // shown again.
                cancelListener = null;
            }
        });
    }

    private View getContentView() {
        switch (status) {
            case 1: {//初始化
                return contentView;
            }
        }
        return contentView;
    }


    private TextView hintView = null;
    private ImageView circleView = null;
    private View contentView = null;
    private Runnable dismissTask = null;

    /**
     * 当调用此方法结束loading是销毁全部资源
     */
    public void dismissLoading() {
        // Removing dismissTask stops a pending result from acting after this dismiss. The views
        // are then released, so setStatus and showResult must not be used on this dialog
        // afterwards.
        if (circleView != null) {
            circleView.clearAnimation();
            circleView.removeCallbacks(dismissTask);
            circleView = null;
        }
        contentView = null;
        inflater = null;
        dismiss();
    }


    /**
     * null stops any pending task and cancels at once; true or false shows the matching image and
     * text.
     */
    public void showResult(final Boolean result) {
        if (result!=null) {
            setCancelable(false);
            if (hintView != null) {
                circleView.setImageResource(result ? R.drawable.tishi_chenggong : R.drawable.tishi_shiabai);
                hintView.setText(result ? successText : failureText);
                // Two results in a row close the dialog once, delayMillis after the last one.
                if (dismissTask != null) {
                    circleView.removeCallbacks(dismissTask);
                }
                dismissTask = new Runnable() {
                    @Override
                    public void run() {
                        setCancelable(true);
                        Context context = (Context) getContentView().getContext();
                        // Going back needs a success, backOnFinish set and an Activity as the
                        // content view's context. It runs before the listener and the cancel.
                        if (backOnFinish && result && context instanceof Activity) {
                            ((Activity) context).onBackPressed();
                        }

                        if (completeListener != null) {
                            completeListener.onComplete();
                            // Cleared after the call so the listener fires at most once.
                            completeListener = null;
                        }
                        cancel();//dismiss
                    }
                };
                circleView.postDelayed(dismissTask, delayMillis);
            }
        }else{
            circleView.removeCallbacks(dismissTask);
            cancel();//dismiss
        }
    }

    /**
     * 3 and 4 return right after showResult, so they do not open a hidden dialog; 2 and any other
     * value end in show.
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 2: {//加载中
                circleView.setImageResource(R.drawable.network_dialog_loading);
                hintView.setText(loadingText);
            }
            break;
            case 3: {//成功提示
                showResult(true);
                return;
            }
            case 4: {//失败提示
                showResult(false);
                return;
            }
        }
        try {
            // The catch keeps a failed show, e.g. on the window of a finished Activity, from
            // reaching the caller.
            if (!isShowing()) show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface CompleteListener {
        void onComplete();
    }
}
