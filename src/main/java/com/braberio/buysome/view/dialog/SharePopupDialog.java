/*
 * A bottom sheet as wide as the screen that offers two share targets in a two-column grid and
 * passes the chosen content to WeChatManager. The show methods decide what is shared:
 * showWithBitmap stores a bitmap, while the two link variants clear it and store the title,
 * description and URL, and showWithLinkAndThumb also stores a thumbnail. On a tap, a stored bitmap
 * is shared as an image; otherwise the link is shared as a web page. The bitmap reference is
 * dropped after a share, on the cancel view, and when the window detaches.
 */
package com.braberio.buysome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.WeChatManager;

import java.util.ArrayList;
import java.util.List;

public class SharePopupDialog extends Dialog implements View.OnClickListener  {
    public RecyclerView recyclerView;
    /**
     * Holds drawable ids. Labels depend on position: position 0 reads 微信好友 and every other
     * position reads 朋友圈, so reordering this list also requires changing the label in convert.
     */
    private List<Integer> shareIcons = new ArrayList<>();
    private SimpleCommonRecyclerAdapter<Integer> adapter;

    //分享链接
    private String description = "";
    private String linkUrl = "";
    private String title = "";

    /**
     * Each show method writes this field, but the tap handler chooses between image and link from
     * pendingBitmap.
     */
    private int shareMode = 0; //0图片分享  1链接分享
    public SharePopupDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_popup, null);
        recyclerView = inflate.findViewById(R.id.rv_share);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        shareIcons.add(R.drawable.ic_share_wx);
        shareIcons.add(R.drawable.ic_share_friend);


        adapter = new SimpleCommonRecyclerAdapter<Integer>(context, shareIcons, R.layout.item_share) {
            @Override
            public void convert(ViewHolder holder, Integer o, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.ivShareIc);
                icon.setImageResource(o);
                holder.setText(R.id.tvTitle, position == 0 ? "微信好友" : "朋友圈");
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleCommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The branch compares the item's drawable id, not its position. ic_share_wx passes
                // target 0 and ic_share_friend passes target 1.
                int icon = (int) item;
                if (icon == R.drawable.ic_share_wx) {
                    if (pendingBitmap == null) {
                        // thumbnail is whatever showWithLinkAndThumb stored last, because
                        // showWithLink leaves the field unchanged.
                        WeChatManager.getInstance().shareWebpage(linkUrl, title, description, 0, thumbnail);
                    } else {
                        // A copy made with Bitmap.createBitmap is handed over, and the field
                        // itself is cleared right after the dismiss.
                        WeChatManager.getInstance().shareImage(Bitmap.createBitmap(pendingBitmap), 0);
                    }
                } else if (icon == R.drawable.ic_share_friend) {
                    if (pendingBitmap == null) {
                        WeChatManager.getInstance().shareWebpage(linkUrl, title, description, 1, thumbnail);
                    } else {
                        WeChatManager.getInstance().shareImage(Bitmap.createBitmap(pendingBitmap), 1);
                    }
                }
                dismiss();
                pendingBitmap = null;
            }
        });

        setContentView(inflate);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from MyApplication's screen width and the height wraps the content.
        // Together with Gravity.BOTTOM, the sheet sits on the bottom edge.
        lp.width = MyApplication.getApp().getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public SimpleCommonRecyclerAdapter<Integer> getAdapter() {
        return adapter;
    }

    /**
     * A non-null pendingBitmap selects image sharing. thumbnail is used only by web-page sharing.
     */
    Bitmap pendingBitmap;
    Bitmap thumbnail;

    public void showWithBitmap(Bitmap bitmap) {
        this.pendingBitmap = bitmap;
        this.shareMode = 0;
        super.show();
    }

    public void showWithLink(String title, String description, String link) {
        // Clearing the bitmap here makes a tap share the link, even if an earlier showWithBitmap
        // left a bitmap behind.
        pendingBitmap = null;

        this.linkUrl = link;
        this.description = description;
        this.title = title;

        this.shareMode = 1;

        super.show();
    }

    public void showWithLinkAndThumb(String title, String description, String link, Bitmap thumb) {
        pendingBitmap = null;

        this.linkUrl = link;
        this.description = description;
        this.title = title;

        this.shareMode = 1;
        thumbnail = thumb;

        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bitmap on any detach, including a back-key cancel, which bypasses both the
        // item handler and the cancel view.
        pendingBitmap = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            pendingBitmap = null;
        }
    }
}
