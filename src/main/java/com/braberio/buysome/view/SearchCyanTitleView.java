/*
 * A title bar that combines a back button, a search field, a search button and an optional type
 * filter with a dropdown popup. The constructor inflates the layout and wires the click, clear and
 * search-key listeners. It then applies the background colour and hint from XML attributes and
 * tints the status bar when hosted by an Activity. The search button, the field's search action
 * and, optionally, the clear button all send the current text to one OnSearchListener.
 * initTypePopup shows the filter, and choosing a type changes the label and hint. The arrow turns
 * to 180° while the popup is open and back to 0° on any dismissal.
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
import com.braberio.buysome.databinding.LayoutCyanSearchTitleBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.view.dialog.TypeSelectPopup;

import java.util.List;

public class SearchCyanTitleView extends LinearLayout implements View.OnClickListener {
    private Context context;

    LayoutCyanSearchTitleBinding binding;
    TypeSelectPopup typePopup;

    /**
     * Stays null until initTypePopup runs with a non-empty list.
     */
    public TypeEntity getNowTypeEntity() {
        return selectedType;
    }

    private TypeEntity selectedType;
    public LayoutCyanSearchTitleBinding getBinding() {
        return binding;
    }

    /**
     * The click and search listeners were wired to the views inflated in initViews, not to a
     * binding passed in here.
     */
    public void setBinding(LayoutCyanSearchTitleBinding binding) {
        this.binding = binding;
    }

    /**
     * When true, tapping clear also reports the remaining text to the search listener.
     */
    private boolean needsClearSearch= true;

    public void setNeedsClearSearch(boolean needsClearSearch) {
        this.needsClearSearch = needsClearSearch;
    }

    public SearchCyanTitleView(Context context) {
        this(context, null);
    }

    public SearchCyanTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchCyanTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before the attribute block, which writes to the inflated binding.
        initViews(context);


        TypedArray mTypeArray = getContext().obtainStyledAttributes(attrs, AppStyleables.TitleStyleable.title_view);
        // Index 0 of the styleable is the background colour (white by default) and index 1 is the
        // search hint; an empty hint leaves the layout's own hint.
        int bgColor = mTypeArray.getColor(0, Utils.getColor(R.color.white));
        binding.getRoot().setBackgroundColor(bgColor);
        String searchHint=mTypeArray.getString(1);
        if(!TextUtils.isEmpty(searchHint))
            binding.searchEditText.setHint(searchHint);
        mTypeArray.recycle();

        if(context instanceof Activity)
            StatusBarUtil.setColor((Activity)context,bgColor,0);
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * searchText must be non-null, because its length places the cursor at the end. With
     * searchOnClick, performClick fires onClick for the search button, so the listener gets the
     * text as if tapped.
     */
    public void fillSearch(String searchText, boolean searchOnClick) {
        binding.searchEditText.setText(searchText);
        binding.searchEditText.setSelection(searchText.length());
        if (searchOnClick)
            binding.searchText.performClick();

    }
    OnSearchListener searchListener;

    /**
     * The popup is created only once, so later calls just show the filter views again and ignore
     * the new list. With an empty list, no type is selected and the label and hint stay unchanged.
     */
    public void initTypePopup(Activity activity, List<TypeEntity> typeEntityList) {
        binding.filterArrowImage.setVisibility(View.VISIBLE);
        binding.filterText.setVisibility(View.VISIBLE);
        if (typePopup == null) {
            typePopup = new TypeSelectPopup(activity, typeEntityList);
            // Fires on every dismissal, whether after a selection or a tap outside, so the arrow
            // always turns back.
            typePopup.setOnDismissListener(this::resetArrow);
                binding.filterText.setOnClickListener(this::showTypePopup);

            if (typeEntityList.size() > 0) {
                selectedType = typeEntityList.get(0);
                // The hint names the selected type, and onTypeSelected updates it the same way.
                binding.searchEditText.setHint("请输入" + selectedType.getName() + "搜索");
                binding.filterText.setText(selectedType.getName());
            }
            typePopup.setOnItemClickListener(this::onTypeSelected);

        }
    }

    private void resetArrow() {
        binding.filterArrowImage.animate()
                .rotation(0);
    }

    private void showTypePopup(View view) {
        typePopup.showAsDropDown(view);
        binding.filterArrowImage.animate()
                .rotation(180);
    }

    /**
     * The position argument is not used, and obj must be a TypeEntity from the list. dismiss then
     * triggers resetArrow through the dismiss listener.
     */
    private void onTypeSelected(View view, int type, Object obj) {
        selectedType = (TypeEntity) obj;
        binding.filterText.setText(selectedType.getName());
        binding.searchEditText.setHint("请输入" + selectedType.getName() + "搜索");
        typePopup.dismiss();
    }

    public void setSearchEnterBackground(int resId) {
        this.binding.searchEditText.setBackgroundResource(resId);
    }

    /**
     * Replaces the View behaviour without calling super, so only the search field loses focus; the
     * null checks cover a binding not yet inflated.
     */
    @Override
    public void clearFocus() {
        if (binding != null && binding.searchEditText != null)
            binding.searchEditText.clearFocus();
    }

    public String getSearchContent() {
        return binding.searchEditText.getText().toString();
    }

    private void initViews(Context context) {
        this.context = context;
        binding = LayoutCyanSearchTitleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.backImage.setOnClickListener(this);
        binding.searchText.setOnClickListener(this);
        binding.searchEditText.setOnClearClickListener(this::onClearClicked);
        binding.searchEditText.setOnSearchClickListener(this::onSearchClicked);


    }

    /**
     * The search is reported with the content the field passes after clearing. The keyboard is
     * shown either way so typing can resume.
     */
    private void onClearClicked(String content) {
        if (needsClearSearch)
            if (searchListener != null)
                searchListener.onSearch(content);
        Utils.showKeyboard(binding.searchEditText);
    }

    private void onSearchClicked(String content) {
        if (searchListener != null)
            searchListener.onSearch(content);
        // The delay lets the listener react before the keyboard is hidden.
        Utils.hideKeyboardDelayed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                // Back does nothing when the context is not an Activity.
                if (context instanceof Activity)
                    ((Activity)context).onBackPressed();
                break;
            }
            case R.id.tv_search: {
                if (searchListener != null) {
                    searchListener.onSearch(getSearchContent());
                }
                Utils.hideKeyboardDelayed();

                break;
            }
            default:
        }
    }

    public interface OnSearchListener {
        void onSearch(String content);
    }
}
