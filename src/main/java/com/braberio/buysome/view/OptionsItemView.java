package com.braberio.buysome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutOptionsItemBinding;

/**
 * Row showing one checkable option; text and checked state both go to binding.cvContent.
 */
public class OptionsItemView extends LinearLayout {
    LayoutOptionsItemBinding binding;

    private String type;

    public OptionsItemView(Context context) {
        this(context, null);
    }

    public OptionsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so cvContent exists before any setter can run.
        binding = LayoutOptionsItemBinding.inflate(LayoutInflater.from(context), this, true);
        Utils.setBold(binding.cvContent);
    }

    public void setChecked(boolean checked) {
        binding.cvContent.setChecked(checked);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        binding.cvContent.setText(text);
    }

}
