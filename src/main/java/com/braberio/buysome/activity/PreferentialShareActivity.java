/*
 * Shows a share-to-earn page for one activity and produces its copy text and jump link. The caller
 * passes the page data and a share URL; initData validates the data, renders it through
 * bindPageInfo and prefetches the copy link. Copy and jump links are fetched lazily from the
 * server and cached in fields. When a tap finds its link missing, fetchShareLink loads it and then
 * replays that same tap through onClick. Pull-to-refresh clears both cached links, reloads the
 * page data with the stored share URL, rebinds, and prefetches the copy link again.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityPreferentialShareBinding;
import com.braberio.buysome.entity.result.ActivityLinkResEntity;
import com.braberio.buysome.entity.result.PreferentialShareLinkEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 分享赚页面
 */
public class PreferentialShareActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Result of a type 1 request, used by the copy-text and copy-password buttons. It stays null
   * until loaded and is reset to null on refresh.
   */
  private PreferentialShareLinkEntity copyLink;
  /**
   * Result of a type 2 request, used only by the jump view. It stays null until the view is first
   * tapped and is reset on refresh.
   */
  private PreferentialShareLinkEntity jumpLink;
  /**
   * Kept from the intent so a refresh can request the page data again.
   */
  private String shareUrl;
  private ActivityLinkResEntity linkResult;
  private ActivityLinkResEntity.PageInfo pageInfo;

  @Override
  protected ViewBinding inflateBinding() {
    return createBinding();
  }

  protected ActivityPreferentialShareBinding createBinding() {
    return ActivityPreferentialShareBinding.inflate(getLayoutInflater());
  }

  /**
   * The page data goes in under "data" as a Serializable and the share URL under "url"; initData
   * reads both keys back.
   */
  public static Intent createIntent(Activity activity, ActivityLinkResEntity linkResEntity, String shareUrl) {
    Intent intent = new Intent(activity, PreferentialShareActivity.class);
    intent.putExtra("data", linkResEntity);
    intent.putExtra("url", shareUrl);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
    super.initData();

    linkResult = (ActivityLinkResEntity) getIntent().getSerializableExtra("data");
    shareUrl = getIntent().getStringExtra("url");
    // Without page info nothing below can render, and fetchShareLink needs its activity id. So the
    // screen shows an error toast and closes, and the return stops initData from using a null
    // pageInfo.
    if (linkResult == null || linkResult.getPageInfo() == null) {
      ToastUtils.show(R.string.app_error_prompt);
      onBackPressed();
      return;
    }
    pageInfo = linkResult.getPageInfo();

    titleView.setTitle(pageInfo.getTitle());

    bindPageInfo(linkResult);
    ((ActivityPreferentialShareBinding) viewBinding).copyText.setOnClickListener(this);
    ((ActivityPreferentialShareBinding) viewBinding).copyPasswordText.setOnClickListener(this);
    ((ActivityPreferentialShareBinding) viewBinding).jumpView.setOnClickListener(this);
    ((ActivityPreferentialShareBinding) viewBinding).refreshLayout.setEnableLoadMore(false);
    // Prefetches the copy link. The null view makes the replayed onClick return at once, so this
    // only fills copyLink and the password text.
    fetchShareLink(1, null);
    ((ActivityPreferentialShareBinding) viewBinding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing both links means the next tap fetches fresh ones, so links from before the
        // refresh are never reused.
        jumpLink = null;
        copyLink = null;
        ApiRequests.getActivityLink(shareUrl, new RequestCallback<ActivityLinkResEntity>() {
          @Override
          public void onSuccess(BaseRequestEntity<ActivityLinkResEntity> requestEntity, ActivityLinkResEntity data) {
            super.onSuccess(requestEntity, data);
            // Empty page data leaves the old content on screen and only ends the refresh
            // animation.
            if (data == null || data.getPageInfo() == null) {
              ((ActivityPreferentialShareBinding) viewBinding).refreshLayout.finishRefresh();
              return;
            }
            bindPageInfo(data);
            fetchShareLink(1, null);
            ((ActivityPreferentialShareBinding) viewBinding).refreshLayout.finishRefresh();
          }

          @Override
          public void onResponse(Call<ResponseBody> call, BaseRequestEntity<ActivityLinkResEntity> result) {
            super.onResponse(call, result);
            ((ActivityPreferentialShareBinding) viewBinding).refreshLayout.finishRefresh();
          }
        }, getLifecycleOwner());
      }
    });
  }

  /**
   * Replaces the stored page data and redraws the page from it. It runs on start and after each
   * successful refresh, so each view set here is overwritten with the new data every time.
   */
  public void bindPageInfo(ActivityLinkResEntity linkResult) {
    this.linkResult = linkResult;
    this.pageInfo = linkResult.getPageInfo();
    // The banner bitmap loads asynchronously and is set only in onSuccess, so a failed load keeps
    // whatever image was already shown.
    ImageLoader.loadBitmap(this, pageInfo.getBannerUrl(), new ImageLoader.BitmapCallback() {
      @Override
      public void onSuccess(Bitmap result) {
        super.onSuccess(result);
        ((ActivityPreferentialShareBinding) viewBinding).headImage.setImageBitmap(result);
      }
    });
    ActivityPreferentialShareBinding binding = (ActivityPreferentialShareBinding) viewBinding;
    // The decorative images beside both title rows load only when the page has labels, and each
    // URL is made absolute first.
    if (!pageInfo.isNoHaveLabel()) {
      Glide.with(this).load(ImageLoader.toAbsoluteUrl(pageInfo.getLeftDecoratingImgUrl())).into(binding.leftTitleImage1);
      Glide.with(this).load(ImageLoader.toAbsoluteUrl(pageInfo.getRightDecoratingImgUrl())).into(binding.rightTitleImage1);
      Glide.with(this).load(ImageLoader.toAbsoluteUrl(pageInfo.getLeftDecoratingImgUrl())).into(binding.leftTitleImage2);
      Glide.with(this).load(ImageLoader.toAbsoluteUrl(pageInfo.getRightDecoratingImgUrl())).into(binding.rightTitleImage2);
    }
    binding.shareTitleText.setTextColor(BuysomeUtils.parseHexColor(pageInfo.getShareEarnTitleColor()));
    binding.ruleTitleText.setTextColor(BuysomeUtils.parseHexColor(pageInfo.getRuleTitleColor()));
    binding.copyHintText.setText(pageInfo.getShareEarnPrompt());
    binding.ruleText.setText(pageInfo.getRuleContent());
    // Channel 4 shares a command word, so the button offers to copy only the command. Every other
    // channel offers to copy only the link.
    binding.copyPasswordText.setText(linkResult.getGoodsChannel() == 4 ? "仅复制口令" : "仅复制链接");
    // The rule section is hidden when the rule content is null or empty.
    binding.ruleLayout.setVisibility(TextUtils.isEmpty(pageInfo.getRuleContent()) ? View.GONE : View.VISIBLE);
    binding.bgScrollView.setBackgroundColor(BuysomeUtils.parseHexColor(pageInfo.getPageBgColor()));
    // The gradient step assumes the button's background is a StateListDrawable whose current state
    // is a GradientDrawable. Any other drawable throws a ClassCastException, which is caught and
    // printed so the rest of the page still shows.
    try {
      int[] colors = pageInfo.getButtonGradualChange();
      // Missing colours leave the button's default background. Returning here skips nothing,
      // because this is the method's last step.
      if (colors == null) return;
      StateListDrawable stateListDrawable = (StateListDrawable) binding.copyPasswordText.getBackground();
      GradientDrawable backgroundDrawable = (GradientDrawable) stateListDrawable.getCurrent();
      backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
      backgroundDrawable.setColors(colors);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Type 1 asks for the copy link and type 2 for the jump link. The view is the tap to replay once
   * the link arrives, or null for a silent prefetch. Example: tapping the jump view with no
   * jumpLink calls fetchShareLink(2, v); onSuccess stores jumpLink and calls onClick(v), which now
   * finds the link and opens the page.
   */
  public void fetchShareLink(int type, View view) {
    showLoading();
    ApiRequests.genPreferentialShareLink(pageInfo.getAppActivityId(), type, new RequestCallback<PreferentialShareLinkEntity>() {
      @Override
      public void onSuccess(BaseRequestEntity<PreferentialShareLinkEntity> requestEntity, PreferentialShareLinkEntity data) {
        super.onSuccess(requestEntity, data);
        // Any type other than 1 is stored as the jump link.
        if (type == 1) {
          copyLink = data;
          ((ActivityPreferentialShareBinding) viewBinding).sharePasswordText
              .setText(linkResult.getPageInfo().getShareEarnContent() + copyLink.getCommandWord());
        } else {
          jumpLink = data;
        }
        hideLoading();
        // Replays the original tap now that the cached link is set; a null view makes onClick do
        // nothing.
        onClick(view);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, BaseRequestEntity<PreferentialShareLinkEntity> result) {
        super.onResponse(call, result);
        hideLoading();
      }
    }, this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_preferential_share;
  }

  @Override
  public void onClick(View v) {
    // Null comes from prefetches replayed by fetchShareLink and is ignored.
    if (v == null) return;
    switch (v.getId()) {
      case R.id.tvCopyText:
        if (copyLink == null) {
          fetchShareLink(1, v);
          return;
        }
        // Copies the page's share content followed by the command word, the same text shown in
        // sharePasswordText.
        BuysomeUtils.copyToClipboard(this, linkResult.getPageInfo().getShareEarnContent() + copyLink.getCommandWord(), "文案");
        break;
      case R.id.tvCopyPassword:
        if (copyLink == null) {
          fetchShareLink(1, v);
          return;
        }
        // Copies the command word alone, passing an empty title to BuysomeUtils.copyToClipboard.
        BuysomeUtils.copyToClipboard(this, copyLink.getCommandWord(), "");
        break;
      case R.id.vJump:
        if (jumpLink == null) {
          fetchShareLink(2, v);
          return;
        }
        // Opens the jump link by goods channel. Channel 0 uses the in-app web page, 1 and 3 the
        // schema URL, and 2 and 4 their JumpUtils helpers. Any other channel opens the mobile URL
        // in a system view.
        switch (linkResult.getGoodsChannel()) {
          case 0:
            startActivity(ShowH5Activity.createIntent(activity, jumpLink.getMobileUrl(), ""));
            break;
          case 1:
          case 3:
            // If opening the schema URL throws, the mobile URL opens in the in-app web page
            // instead.
            try {
              JumpUtils.openSystemView(jumpLink.getSchemaUrl(), this);
            } catch (Exception e) {
              startActivity(
                  ShowH5Activity.createIntent(
                      this,
                      jumpLink.getMobileUrl(),
                      ""));
            }
            break;
          case 2:
            JumpUtils.openJdPage(activity, jumpLink.getMobileUrl());
            break;
          case 4:
            JumpUtils.openTaobaoPage(activity, jumpLink.getMobileUrl());
            break;
          default:
            JumpUtils.openSystemView(jumpLink.getMobileUrl(), activity);
            break;
        }
        break;
    }
  }
}
