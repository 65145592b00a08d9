/*
 * Stand-in for TagFlowLayout (com.zhy.view.flowlayout, the FlowLayout library): a small
 * replacement written from this app's calls, not the library's code. Shows the adapter's tags in
 * wrapping rows, each in a checkable TagView; a tap checks or unchecks the tag (at most
 * maxSelectCount checked, a negative count meaning no limit; with 1 the new tag replaces the old),
 * tells the adapter, then the tag click listener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        buildTags();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** The most tags a tap may leave checked; negative for no limit. */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            if (tagParams != null) {
                // The tag's own size and margins go to its frame; the tag fills the frame.
                tagView.setLayoutParams(generateLayoutParams(tagParams));
            } else {
                MarginLayoutParams params = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                params.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(params);
            }
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                setTagChecked(i, true);
            }
            final int position = i;
            tagView.setOnClickListener(v -> onTagTapped((TagView) v, position));
        }
    }

    private void onTagTapped(TagView tagView, int position) {
        if (tagView.isChecked()) {
            setTagChecked(position, false);
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            setTagChecked(selectedPositions.iterator().next(), false);
            setTagChecked(position, true);
        } else if (maxSelectCount < 0 || selectedPositions.size() < maxSelectCount) {
            setTagChecked(position, true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void setTagChecked(int position, boolean checked) {
        TagView tagView = (TagView) getChildAt(position);
        tagView.setChecked(checked);
        if (checked) {
            selectedPositions.add(position);
            tagAdapter.onSelected(position, tagView.getTagView());
        } else {
            selectedPositions.remove(position);
            tagAdapter.unSelected(position, tagView.getTagView());
        }
    }
}
