/*
 * Search title bar that inflates a binding with a back icon, a search field and a search button,
 * colors itself and the status bar from XML attributes, and reports search text to one
 * OnSearchListener. Text reaches the listener by three paths: the search button, the field's
 * search action and the field's clear action. The first two also hide the keyboard with a delay,
 * and the clear path reports only while needsClearSearch is true. The back icon calls
 * onBackPressed on the hosting Activity, and does nothing when the context is not an Activity.
 */
package com.braberio.buysome.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.AppStyleables;
import com.braberio.buysome.databinding.LayoutSearchTitleBinding;

public class SearchWhiteTitleView extends LinearLayout implements View.OnClickListener {

    /**
     * Lets a screen stop the clear action from calling onSearch; the button and the search action
     * are unaffected.
     */
    public void setNeedsClearSearch(boolean needsClearSearch) {
        this.needsClearSearch = needsClearSearch;
    }

    /**
     * Defaults to true, so clearing the field reports its text unless a caller turns this off.
     */
    private boolean needsClearSearch = true;

    LayoutSearchTitleBinding binding;
    OnSearchListener searchListener;
    private Context context;

    public SearchWhiteTitleView(Context context) {
        this(context, null);
    }

    public SearchWhiteTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWhiteTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        // initView must run first, because the attribute values below are applied to the binding
        // it creates.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.TitleStyleable.title_view);
        // Index 0 is read as a color, white by default; the same value paints the bar background
        // and the status bar.
        int backBtnColor = typedArray.getColor(0, Utils.getColor(R.color.white));
        binding.getRoot().setBackgroundColor(backBtnColor);
        // Index 1 supplies a hint; a null or empty value leaves the layout's own hint in place.
        String placeHolder = typedArray.getString(1);
        if (!TextUtils.isEmpty(placeHolder)) {
            binding.searchEditText.setHint(placeHolder);
        }
        // Recycled straight after reading, so the TypedArray must not be touched after this line.
        typedArray.recycle();
        if(context instanceof Activity) {
            StatusBarUtil.setColor((Activity)context, backBtnColor, 0);
        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setSearchEnterBackground(int id) {
        binding.searchEditText.setBackgroundResource(id);
    }

    @Override
    public void clearFocus() {
       // Only the search field loses focus; the null checks cover a call made while binding is
       // unset.
       if (binding != null && binding.searchEditText != null){
           binding.searchEditText.clearFocus();
       }
    }

    private void initView(Context context) {
        this.context = context;
        binding = LayoutSearchTitleBinding.inflate(LayoutInflater.from(context), this, true);

        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        // The clear action goes through notifyClearSearch and so depends on needsClearSearch; the
        // search action goes through notifySearch, which also hides the keyboard.
        binding.searchEditText.setOnClearClickListener(this::notifyClearSearch);
        binding.searchEditText.setOnSearchClickListener(this::notifySearch);
    }

    /**
     * text is whatever the field passes to its clear callback; nothing happens with
     * needsClearSearch false or no listener set.
     */
    private void notifyClearSearch(String text) {
        if (needsClearSearch && searchListener != null) {
            searchListener.onSearch(text);
        }
    }

    private void notifySearch(String text) {
        if (searchListener != null) {
            searchListener.onSearch(text);
        }
        // Runs even with no listener, so every search action hides the keyboard.
        Utils.hideKeyboardDelayed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; initView registers only the back icon and the search button with
        // this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                break;
            case R.id.tv_search:
                if (searchListener != null) {
                    // Reads the field's text at click time rather than a cached value.
                    searchListener.onSearch(getSearchContent());
                }
                Utils.hideKeyboardDelayed();
                break;
        }
    }

    /**
     * Returns the field's current text, an empty string when nothing is typed.
     */
    public String getSearchContent() {
        return binding.searchEditText.getText().toString();
    }

    public LayoutSearchTitleBinding getBinding() {
        return binding;
    }

    public void setBinding(LayoutSearchTitleBinding binding) {
        this.binding = binding;
    }

    public interface OnSearchListener {
        void onSearch(String search);
    }
}
