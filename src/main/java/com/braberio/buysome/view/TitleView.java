/*
 * Title bar that inflates a binding, shows a bold title and an optional right icon and right text,
 * and colors itself and the status bar from XML attributes. The right icon and right text start
 * GONE and appear only when setBackIcon or setRightText is called. The back icon calls
 * onBackPressed on the hosting Activity when the context is one.
 */
package com.braberio.buysome.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.AppStyleables;
import com.braberio.buysome.databinding.LayoutTitleBinding;

public class TitleView extends FrameLayout implements View.OnClickListener {

    LayoutTitleBinding binding;

    private Context context;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.TitleStyleable.title_view);
        // Index 2 gives the title text and index 0 the background color, white by default, from
        // the same styleable array SearchWhiteTitleView reads.
        String titleContent = typedArray.getString(2);
        int backBtnColor = typedArray.getColor(0, Utils.getColor(R.color.white));
        // Both values are read into locals before recycling, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
        binding.tvTitleContent.setText(titleContent);
        binding.getRoot().setBackgroundColor(backBtnColor);

        if(context instanceof Activity) {
            StatusBarUtil.setColor((Activity)context, backBtnColor, 0);
        }
    }

    public LayoutTitleBinding getBinding() {
        return binding;
    }

    /**
     * Fills and shows the right-hand icon ivRight, leaving ivBack untouched, and returns this so
     * calls can be chained.
     */
    public TitleView setBackIcon(int resId) {
        binding.ivRight.setVisibility(View.VISIBLE);
        binding.ivRight.setImageResource(resId);
        return this;
    }

    private void initView(Context context) {
        this.context = context;

        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true);

        binding.ivBack.setOnClickListener(this);

        // Both right-side items start hidden until setBackIcon or setRightText shows them.
        binding.ivRight.setVisibility(View.GONE);
        binding.tvRight.setVisibility(View.GONE);

        Utils.setBold(binding.tvTitleContent);
    }

    /**
     * Replaces the title taken from XML in the constructor; passing null leaves the title empty.
     */
    public void setTitle(String title) {
        binding.tvTitleContent.setText(title);
    }

    public void setRightText(String rightText) {
        binding.tvRight.setText(rightText);
        binding.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener, so other ids fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                break;
        }
    }
}
