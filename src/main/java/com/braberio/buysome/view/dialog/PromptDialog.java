/*
 * A two-button prompt configured by chaining setters that each return this. Both buttons call an
 * optional PromptListener and then cancel the dialog. Outside touches never close it, and the back
 * key closes it unless setCancelableOption(false) is called.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.databinding.LayoutPromptDialogBinding;

public class PromptDialog extends Dialog {
    LayoutPromptDialogBinding binding;

    public PromptDialog setCancelableOption(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public PromptDialog setContentText(String text) {
        // Despite the method name, this sets the label of the btOk button. The message body is set
        // through setTitleAndContent.
        binding.btOk.setText(text);
        return this;
    }

    public interface PromptListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }

    private PromptListener listener;

    public PromptDialog setSecondaryText(String text) {
        binding.btCancel.setText(text);
        return this;
    }

    /**
     * Once the secondary button is gone, onSecondaryClick can no longer be triggered from the
     * layout.
     */
    public PromptDialog hideSecondaryButton() {
        binding.btCancel.setVisibility(View.GONE);
        return this;
    }

    public PromptDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);

        binding = LayoutPromptDialogBinding.inflate(activity.getLayoutInflater());

        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so setListener can be called after
                // construction and still takes effect.
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                cancel();
            }
        });

        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                cancel();
            }
        });

        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }

    public PromptDialog setListener(PromptListener listener) {
        this.listener = listener;
        return this;
    }

    public PromptDialog setTitleAndContent(String title, String message) {
        binding.tvMessage.setText(message);
        binding.tvTitle.setText(title);
        return this;
    }
}
