/*
 * A popup, 120dp wide, that lists TypeEntity names in a vertical RecyclerView, with a divider
 * under every row except the last. Item clicks go to whatever listener was set on the adapter
 * through setOnItemClickListener. The popup is focusable and closes on outside touches. A
 * background drawable is set because PopupWindow needs one on older Android versions for outside
 * touches to dismiss it.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.databinding.LayoutBubbleSelectionPopupWindowBinding;
import com.braberio.buysome.entity.TypeEntity;

import java.util.List;

/**
 * 气泡弹出选择框
 */
public class TypeSelectPopup extends PopupWindow {

    LayoutBubbleSelectionPopupWindowBinding binding;
    private SimpleCommonRecyclerAdapter<TypeEntity> adapter;

    /**
     * 选择item事件
     */
    public void setOnItemClickListener(SimpleCommonRecyclerAdapter.OnItemClickListener itemListener) {
        adapter.setOnItemClickListener(itemListener);
    }

    public TypeSelectPopup(Activity activity, final List<TypeEntity> types) {
        super(activity);
        // The field must be assigned before the adapter and the layout manager are built, because
        // both read it.
        this.activity = activity;

        binding = LayoutBubbleSelectionPopupWindowBinding.inflate(activity.getLayoutInflater());

        adapter = new SimpleCommonRecyclerAdapter<TypeEntity>(this.activity, types, R.layout.item_bubble_selection) {
            @Override
            public void convert(ViewHolder holder, TypeEntity entity, int position) {
                // The divider check compares against the size of the types list at bind time. The
                // adapter wraps that same list, so only the last row hides its divider.
                holder.setText(R.id.tvName, entity.getName())
                        .setVisible(R.id.vSplitLine, position != types.size() - 1);
            }
        };

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.recyclerView.setAdapter(adapter);

        setWidth(Utils.dp2px(120.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(binding.getRoot());

        // Being focusable lets the popup take key events such as back, ahead of the activity.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    Activity activity;
}
