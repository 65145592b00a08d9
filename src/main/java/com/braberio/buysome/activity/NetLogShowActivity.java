/*
 * Shows the in-memory network request log as an expandable list and lets the user copy or share
 * entries. The adapter reads NetLogManager's log list, and clearLogs clears the list returned by
 * the same getter before redrawing. Each entry keeps its own expanded flag. Tapping a row's
 * method, URL, request, response or header text flips that flag through toggleDetail and rebinds
 * only that row. Long presses on detail fields copy one value to the clipboard, while the copy and
 * share buttons use the entry's full log text.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.WeChatManager;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityNetLogShowBinding;
import com.braberio.network.NetLogManager;
import com.braberio.network.entity.NetLogEntity;

/**
 * 网络日志
 */
public class NetLogShowActivity extends BaseActivity {

  /**
   * Created in initData; clearLogs and toggleDetail notify it after changing the log list or a
   * single entry.
   */
  private SimpleCommonRecyclerAdapter<NetLogEntity> logAdapter;

  @Override
  protected ViewBinding inflateBinding() {
    return createBinding();
  }

  /**
   * No extras are needed; the screen reads everything from NetLogManager.
   */
  public static Intent createIntent(Activity activity) {
    Intent intent = new Intent(activity, NetLogShowActivity.class);
    return intent;
  }

  protected ActivityNetLogShowBinding createBinding() {
    return ActivityNetLogShowBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
    super.initData();

    // The adapter gets the list at this point; later edits to that list show only after the
    // adapter is notified.
    logAdapter = new SimpleCommonRecyclerAdapter<NetLogEntity>(activity,
        NetLogManager.getInstance().getLogList(),
        R.layout.item_log_detail) {
      @Override
      public void convert(ViewHolder holder, NetLogEntity entity, int position) {
        // The header line shows time, method and interface path in grey and red. Only a status
        // code of exactly 200 counts as success, so a 201 or 304 is labelled as failure.
        holder.setText(R.id.tv_method, Html.fromHtml(String.format(
            "<font color='#a3a3a3'>%s %s请求 </font>"
                + "<font color='#FF6363'> %s </font> %s",
            entity.time, entity.method, entity.interfaceUrl,
            entity.code == 200 ? "成功" : "失败")));
        // The same 200 test picks the view's text colour: green for success, orange for anything
        // else.
        holder.setTextColorRes(R.id.tv_method, entity.code == 200 ? R.color.green : R.color.orange_ff6000);
        holder.setText(R.id.tv_url, Html.fromHtml(String.format("请求地址: %s",
            entity.url)));
        holder.setText(R.id.tv_parameter, entity.request);
        holder.setText(R.id.tv_result, entity.response);
        holder.setText(R.id.tv_head, String.format("请求头部: %s", entity.headers));
        holder.setText(R.id.tvLogId, Html.fromHtml(String.format("X-Track-Id: %s", entity.returnLogId)));
        // All eight detail views follow the entity's showDetail flag, so a collapsed row shows
        // only the header line; a new detail view must be added to this group to collapse with the
        // rest.
        holder.setVisible(R.id.ll_operating, entity.isShowDetail());
        holder.setVisible(R.id.tv_parameter, entity.isShowDetail());
        holder.setVisible(R.id.tv_parameter_hint, entity.isShowDetail());
        holder.setVisible(R.id.tv_result_hint, entity.isShowDetail());
        holder.setVisible(R.id.tv_result, entity.isShowDetail());
        holder.setVisible(R.id.tv_head, entity.isShowDetail());
        holder.setVisible(R.id.tv_url, entity.isShowDetail());
        holder.setVisible(R.id.tvLogId, entity.isShowDetail());
        // View elevation exists only from API 21, so older devices get no raised card. On newer
        // ones an expanded row is lifted by 4dp and a collapsed row sits flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          holder.getView(R.id.ll_content)
              .setElevation(entity.isShowDetail() ? Utils.dp2px(4f) : 0f);
        }
        // Each long-click handler returns copyToClipboard's result, which is always true. That
        // consumes the press, so the click listener on the same view does not also toggle the row.
        holder.setOnLongClickListener(R.id.tv_url, ignored -> copyUrl(entity, ignored));
        holder.setOnLongClickListener(R.id.tv_parameter,
            ignored -> copyRequest(entity, ignored));
        holder.setOnLongClickListener(R.id.tv_result,
            ignored -> copyResponse(entity, ignored));
        holder.setOnLongClickListener(R.id.tv_head, ignored -> copyHeaders(entity, ignored));
        holder.setOnLongClickListener(R.id.tvLogId, ignored -> copyTrackId(entity, ignored));
        // The position is captured at bind time, and toggleDetail uses it to refresh just this
        // row.
        holder.setOnClickListener(R.id.tv_url, ignored -> toggleUrl(entity, position, ignored));
        holder.setOnClickListener(R.id.tv_parameter,
            ignored -> toggleRequest(entity, position, ignored));
        holder.setOnClickListener(R.id.tv_result,
            ignored -> toggleResponse(entity, position, ignored));
        holder.setOnClickListener(R.id.tv_method,
            ignored -> toggleMethod(entity, position, ignored));
        holder.setOnClickListener(R.id.tv_head, ignored -> toggleHeaders(entity, position, ignored));
        // Copy and share both use getShowLog, the entry's combined text, not the individual
        // fields.
        holder.setOnClickListener(R.id.tv_copy, ignored -> copyAll(entity, ignored));
        holder.setOnClickListener(R.id.tv_share_to_we_chat, ignored -> shareLog(entity, ignored));
      }

      private boolean copyUrl(NetLogEntity entity, View ignored) {
        return copyToClipboard(entity.url, "地址");
      }

      private boolean copyRequest(NetLogEntity entity, View ignored) {
        return copyToClipboard(entity.request, "请求参数");
      }

      private boolean copyResponse(NetLogEntity entity, View ignored) {
        return copyToClipboard(entity.response, "返回结果");
      }

      private boolean copyHeaders(NetLogEntity entity, View ignored) {
        return copyToClipboard(entity.headers, "请求头部");
      }

      // The track id is copied with its "X-Track-Id: " prefix, matching what the row shows.
      private boolean copyTrackId(NetLogEntity entity, View ignored) {
        return copyToClipboard(String.format("X-Track-Id: %s", entity.returnLogId), "返回日志id");
      }

      private void toggleUrl(NetLogEntity entity, int position, View ignored) {
        toggleDetail(entity, position);
      }

      private void toggleRequest(NetLogEntity entity, int position, View ignored) {
        toggleDetail(entity, position);
      }

      private void toggleResponse(NetLogEntity entity, int position, View ignored) {
        toggleDetail(entity, position);
      }

      private void toggleMethod(NetLogEntity entity, int position, View ignored) {
        toggleDetail(entity, position);
      }

      private void toggleHeaders(NetLogEntity entity, int position, View ignored) {
        toggleDetail(entity, position);
      }

      private void copyAll(NetLogEntity entity, View ignored) {
        copyToClipboard(entity.getShowLog(), "全部信息");
      }

      private void shareLog(NetLogEntity entity, View ignored) {
        WeChatManager.getInstance().shareText(entity.getShowLog());
      }
    };
    ((ActivityNetLogShowBinding) viewBinding).addressList.setAdapter(logAdapter);
    ((ActivityNetLogShowBinding) viewBinding).removeText.setOnClickListener(this::clearLogs);
    ((ActivityNetLogShowBinding) viewBinding).getRoot().setOnClickListener(this::onBackClick);
  }

  /**
   * Empties the manager's log list itself, not just the view. The whole list is then redrawn
   * because every position is gone.
   */
  private void clearLogs(View ignoredView) {
    NetLogManager.getInstance().getLogList().clear();
    logAdapter.notifyDataSetChanged();
  }

  private void onBackClick(View ignored) {
    onBackPressed();
  }

  /**
   * The flag is stored on the entity, so the expanded state survives scrolling and rebinding.
   * notifyItemChanged makes convert run again and apply the new visibility and elevation.
   */
  private void toggleDetail(NetLogEntity entity, int position) {
    entity.setShowDetail(!entity.isShowDetail());
    logAdapter.notifyItemChanged(position);
  }

  /**
   * Returns true even when no clipboard service is available; then nothing is copied and no toast
   * shows. The clip label is fixed, and the title only names the field in the toast.
   */
  private boolean copyToClipboard(String url, String title) {
    ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    if (manager != null) {
      ClipData clipData = ClipData.newPlainText("text", url);
      manager.setPrimaryClip(clipData);
      ToastUtils.show("复制" + title + "成功");
    }
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_net_log_show;
  }
}
