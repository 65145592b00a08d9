/*
 * A message dialog built from a view binding, with a title, a body and one button. Callers chain
 * the setters to fill the texts, and pressing the button cancels the dialog.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.databinding.LayoutExplanationDialogBinding;

public class ExplanationDialog extends Dialog {
    LayoutExplanationDialogBinding binding;

    public LayoutExplanationDialogBinding getBinding() {
        return binding;
    }


    /**
     * This sets only the button's label. The message body is set through setTitleAndBody.
     */
    public ExplanationDialog setContent(String content) {
        binding.okButton.setText(content);
        return this;
    }

    public ExplanationDialog setTitleBodyAndContent(String title, String body, String content) {
        setTitleAndBody(title, body);
        binding.okButton.setText(content);
        return this;
    }


    public ExplanationDialog setTitleAndBody(String title, String body) {
        if (TextUtils.isEmpty(title)) {
            // An empty or null title hides the title view. A later non-empty title sets the text
            // but leaves the visibility as it is.
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(title);
        }
        binding.messageText.setText(body);
        return this;
    }

    /**
     * 自定义的Dialog
     */
    public ExplanationDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        binding = LayoutExplanationDialogBinding.inflate(activity.getLayoutInflater());
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Touches outside the window do not close it, so the button is the on-screen way out.
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }
}
