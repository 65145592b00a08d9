/*
 * A bottom sheet dialog that shows a list of strings in a bare ListView and reports the tapped
 * index to a listener. setItems replaces the backing list and refreshes the adapter. show() then
 * gives the window full screen width and a height capped at 45% of the screen, estimated from one
 * measured row. Tapping a row always closes the dialog first. A row whose text is exactly "取消"
 * only closes it, while any other row passes its position to the listener.
 */
package com.braberio.buysome.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.CommonAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialog extends Dialog {
    ListView listView;
    /**
     * 适配器
     */
    CommonAdapter<String> adapter;
    /**
     * This is reassigned on every row bind, so it only reflects whether the most recently bound
     * row was the cancel entry.
     */
    boolean cancelSelected = false;

    int popupWidth = 0;
    private int halfScreenWidth;

    /**
     * The adapter holds this same list, and setItems mutates it in place so the adapter's
     * reference stays valid.
     */
    List<String> items = new ArrayList<>();

    public ChooseListDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        listView = new ListView(context);
        listView.setDivider(new ColorDrawable(Utils.getColor(R.color.transparent)));
        listView.setDividerHeight(Utils.dp2px(5.0F));
        listView.setBackgroundColor(Utils.getColor(R.color.transparent));
        popupWidth = (int) (MyApplication.getInstance().getScreenWidth() * 0.3D);
        halfScreenWidth = MyApplication.getInstance().getScreenWidth() / 2;
        adapter = new CommonAdapter<String>(context, items, R.layout.item_choose_text) {
            @Override
            public void convert(int position, ViewHolder holder, View convertView, String item) {
                super.convert(position, holder, convertView, item);
                // The cancel row is drawn in the lighter grey colour, and every other row uses the
                // darker text colour.
                cancelSelected = "取消".equals(item);
                holder.setText(R.id.tv_name, item);
                holder.setTextColorRes(R.id.tv_name, cancelSelected ? R.color.text_999999 : R.color.text_333333);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cancel();
                if ("取消".equals(items.get(position))) {
                    return;
                }
                if (itemClickListener != null) {
                    // The position is the index into the last array given to setItems, counting
                    // any cancel entry placed before it.
                    itemClickListener.onItemSelected(position);
                }
            }
        });

        setContentView(listView);
    }

    private OnItemSelectListener itemClickListener;

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 重新设置列表显示
     */
    public void setItems(String... items) {
        // Duplicates are kept as separate rows, and calling this with no arguments leaves the list
        // empty.
        this.items.clear();
        for (String item : items) {
            this.items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = MyApplication.getInstance().getScreenWidth();
        // Row 0 is bound off-screen just to read one row's height, so setItems must have supplied
        // at least one item before show() is called.
        View view = adapter.getView(0, null, listView);
        // Zero specs mean UNSPECIFIED, so the row reports its natural height.
        view.measure(0, 0);
        // 根据item数，设置高度window
        if (view.getMeasuredHeight() * this.items.size() > MyApplication.getInstance().getScreenHeight() * 0.45D) {
            // 最大占屏幕高度的45%
            lp.height = (int) (MyApplication.getInstance().getScreenHeight() * 0.45D);
        } else {
            // Content is wrapped while rows × row height stays at or under 45% of screen height.
            // For example, with 60px rows on a 2000px screen, 15 rows (900px) wrap, while 16 rows
            // (960px) get a fixed 900px height.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
        // Attributes are applied before super.show() so the first layout already uses this size.
        super.show();
    }
}
