/*
 * Shows a full-screen tutor page with a four-column grid of eight fixed topic tiles and a WeChat
 * id passed in by the caller, plus a button that opens WeChat and copies the id. onCreate prepares
 * a transparent status bar with content drawn beneath it before the base setup runs. initListener
 * then reads the "wechat" extra, pads the root below the status bar, builds the tile list and its
 * adapter, and wires the back and copy buttons.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityExclusiveTutorBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属导师
 */

public class ExclusiveTutorActivity extends BaseActivity {
    /**
     * Filled in initListener with eight entries, each holding a label, a number from 1 to 8 and an
     * icon resource that the adapter binds.
     */
    private List<TypeEntity> tutorTypes = new ArrayList<>();
    /**
     * Read from the "wechat" extra in initListener; if the extra is missing it stays null, and the
     * label then reads "微信号:null" through string concatenation.
     */
    private String wechat;

    @Override
    protected ViewBinding requireViewBinding() {
        return createBinding();
    }

    public static Intent createIntent(Activity activity, String wechat) {
        Intent intent = new Intent(activity, ExclusiveTutorActivity.class);
        intent.putExtra("wechat", wechat);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window settings are applied before super.onCreate, so they are already in place
        // while the base class creates the view.
        fitSystemWindows = false;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; it gives the status bar dark icons
        // for a light background. LAYOUT_FULLSCREEN lets the content draw under the bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
    }

    protected ActivityExclusiveTutorBinding createBinding() {
        return ActivityExclusiveTutorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The root gets top padding equal to the status-bar height, because the full-screen
        // layout reaches the top edge.
        wechat = getIntent().getStringExtra("wechat");

        ((ActivityExclusiveTutorBinding) viewBinding).getRoot().setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        // List order is grid order: with four columns, entries 1–4 fill the first row and entries
        // 5–8 the second.
        tutorTypes.add(new TypeEntity("邀请粉丝技巧", 1, R.drawable.ic_exclusive_tutor_icon1));
        tutorTypes.add(new TypeEntity("如何运营粉丝", 2, R.drawable.ic_exclusive_tutor_icon2));
        tutorTypes.add(new TypeEntity("如何出单", 3, R.drawable.ic_exclusive_tutor_icon3));
        tutorTypes.add(new TypeEntity("朋友圈人设打造", 4, R.drawable.ic_exclusive_tutor_icon4));
        tutorTypes.add(new TypeEntity("社群裂变方法", 5, R.drawable.ic_exclusive_tutor_icon5));
        tutorTypes.add(new TypeEntity("提升粉丝凝聚力", 6, R.drawable.ic_exclusive_tutor_icon6));
        tutorTypes.add(new TypeEntity("经验分享", 7, R.drawable.ic_exclusive_tutor_icon7));
        tutorTypes.add(new TypeEntity("问题解答", 8, R.drawable.ic_exclusive_tutor_icon8));

        ((ActivityExclusiveTutorBinding) viewBinding).comeBack.setOnClickListener(this::onBackClick);

        SimpleCommonRecyclerAdapter<TypeEntity> simpleCommonRecyclerAdapter = new SimpleCommonRecyclerAdapter<TypeEntity>(this, tutorTypes, R.layout.item_my_link) {
            @Override
            public void convert(ViewHolder holder, TypeEntity typeEntity, int p) {
                // Each cell binds its icon and label, and the label colour and size are set again
                // on every bind.
                holder.setImageResource(R.id.ivImage, typeEntity.getResourceId()).setText(R.id.tvText, typeEntity.getName());
                holder.setTextColor(R.id.tvText, R.color.text_333333).setTextSize(R.id.tvText, 10);
            }
        };
        ((ActivityExclusiveTutorBinding) viewBinding).list.setLayoutManager(new GridLayoutManager(this, 4));
        ((ActivityExclusiveTutorBinding) viewBinding).list.setAdapter(simpleCommonRecyclerAdapter);

        ((ActivityExclusiveTutorBinding) viewBinding).wechat.setText("微信号:" + wechat);
        ((ActivityExclusiveTutorBinding) viewBinding).copyWxButton.setOnClickListener(this::onCopyWeChatClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Copies the id that came in through the intent extra, not one entered on this screen.
     */
    private void onCopyWeChatClick(View view) {
        JumpUtils.openWeChat(this);
        BuysomeUtils.copyToClipboard(this, wechat, "微信号");
    }
}
