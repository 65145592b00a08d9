/*
 * Shows a placeholder for empty or failed content: a message with an optional icon, a retry
 * message and a retry button. initView inflates the layout into this view, hides everything and
 * saves the layout's default message. The retry methods make the view visible and show the button
 * when given a listener. Every setVisibility call first resets the message views to the plain
 * empty state, so the retry methods set visibility before they switch views.
 */
package com.braberio.buysome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.Utils;

public class EmptyView extends LinearLayout {
    Context context;
    LinearLayout rootLayout;
    TextView emptyMessageView, againLoadMessageView;
    Button againButton;

    private AnewLoadListener anewLoadListener;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Message restored when a retry method gets a null listener; it starts as the layout's text
     * and follows each setText call.
     */
    String emptyText = "";

    private void initView(Context context) {
        //加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root and attaching returns the root itself, so rootLayout is
        // this view and not a child.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.layout_enmpty, this);
        //内容控件
        emptyMessageView = findViewById(R.id.tv_empty_message);
        againLoadMessageView = findViewById(R.id.tv_again_load_message);
        againButton = findViewById(R.id.bt_again);
        // A click runs the stored listener, if any, then hides the button, so it can't be pressed
        // again until a retry method shows it.
        againButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anewLoadListener != null) {
                    anewLoadListener.clickAnewLoad();
                }
                againButton.setVisibility(GONE);
            }
        });
        againButton.setVisibility(GONE);
        // Must run after the findViewById lookups, because the overridden setVisibility calls
        // showTextView, which uses both message views.
        setVisibility(GONE);
        emptyText = emptyMessageView.getText().toString();
    }

    public void setbackground(int color) {
        rootLayout.setBackgroundColor(Utils.getColor(color));
    }

    public enum EmptyDataState {
        Empty,
        Lose,
        Hide
    }

    public void showTextWithIcon(String text,  int draw) {
        setText(text);
        setIconDrawable(draw, true);
    }

    public void setIconDrawable(int drawable, boolean show) {
        // The drawable goes in the top slot, above the text; show false clears the icon whatever
        // id is passed.
        Drawable rightDrawable = show ? getResources().getDrawable(drawable) : null;
        emptyMessageView.setCompoundDrawablesWithIntrinsicBounds(null, rightDrawable, null, null);
    }

    public void setText(String text) {
        emptyMessageView.setText(text);
        emptyText = emptyMessageView.getText().toString();
    }

    public void setTextColor(int color) {
        emptyMessageView.setTextColor(color);
    }

    public void showTextView() {
        againLoadMessageView.setVisibility(GONE);
        emptyMessageView.setVisibility(VISIBLE);
    }

    public interface AnewLoadListener {
        void clickAnewLoad();
    }

    @Override
    public void setVisibility(int visibility) {
        // Each visibility change also resets to the plain message and hides the retry message.
        super.setVisibility(visibility);
        showTextView();
    }

    //设置重新加载事件
    public void setAnewLoad(AnewLoadListener anewLoadListener) {
        setVisibility(VISIBLE);

        // A null listener hides the button and restores the saved text, but any listener stored
        // earlier stays in place.
        if (anewLoadListener != null) {
            this.anewLoadListener = anewLoadListener;
            againButton.setVisibility(VISIBLE);
            againLoadMessageView.setVisibility(VISIBLE);
            emptyMessageView.setVisibility(GONE);

            againButton.setText("点击重试");
        } else {
            againButton.setVisibility(GONE);
            emptyMessageView.setText(emptyText);
        }
    }

    /**
     * Unlike setAnewLoad, keeps the plain empty message shown under the button and takes the
     * button label from the caller.
     */
    public void setAnewLoadWithButtonText(AnewLoadListener anewLoadListener, String buttonText) {
        setVisibility(VISIBLE);

        if (anewLoadListener != null) {
            this.anewLoadListener = anewLoadListener;
            againButton.setVisibility(VISIBLE);

            againButton.setText(buttonText);
        } else {
            againButton.setVisibility(GONE);
            emptyMessageView.setText(emptyText);
        }
    }

}
