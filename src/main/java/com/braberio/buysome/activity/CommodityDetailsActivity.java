/*
 * Shows one commodity's detail page. The launching intent carries a list item, whose preliminary
 * detail is rendered at once while the presenter fetches the full detail. Results come back
 * through the view callbacks (showDetail, showCollectState, showShareInfo, showThirdPartUrl,
 * showOffShelfDialog, showUpgradeInfo, showLoadError). The presenter field is set only through
 * setPresenter; initView constructs CommodityDetailPresenter2 with this view, and initListener
 * calls presenter methods, so the field must be set by then. Scrolling drives the title bar's
 * alpha and the checked tab, and tapping a tab scrolls the content. Buy and share taps record
 * jumpType so onNewIntent can repeat the same request.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.draggable.library.extension.ImageViewerHelper;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.user.CollectFootprintActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.contract.CommodityDetailContract;
import com.braberio.buysome.databinding.ActivityCommodityDetailsBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.CommodityDetailResEntity;
import com.braberio.buysome.entity.result.CommodityShareResEntity;
import com.braberio.buysome.entity.result.CommodityThirdPartUrlResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;
import com.braberio.buysome.presenter.CommodityDetailPresenter2;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

/**
 * Acts both as the click listener for every button on the page and as the contract's view, so
 * presenter results land directly on these methods.
 */
public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener, CommodityDetailContract.CommodityDetailView {

    /**
     * Null until setPresenter runs; onNewIntent checks for null, but the click handlers and
     * callbacks call it directly.
     */
    CommodityDetailContract.CommodityDetailPresenter presenter;
    /**
     * Stays 0 until initListener sets it from the screen width; it is both the banner's pixel
     * height and the scroll distance that fades in the title bar.
     */
    private float bannerHeight = 0f;
    /**
     * The serializable "data" extra put by createIntent; reused by the retry in showLoadError and
     * checked by onNewIntent.
     */
    CommodityListItemEntity commodityItem;
    /**
     * Both drawables get their bounds in initView because setCompoundDrawables draws with the
     * drawable's existing bounds, and empty bounds would show nothing.
     */
    private Drawable collectDrawable;
    private Drawable collectedDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected ViewBinding requireViewBinding() {
        // getBinding inflates a fresh binding on each call, so it should be asked for once.
        return getBinding();
    }

    /**
     * The entity goes under the "data" key, which is the key initListener reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Activity activity, CommodityListItemEntity entity) {
        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtra("data", entity);
        return intent;
    }

    protected ActivityCommodityDetailsBinding getBinding() {
        return ActivityCommodityDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is made transparent with fitSystemWindows off, so the content draws under the
        // status bar. Both are set before super.onCreate runs, and this is why initView pads the
        // title and icons by the status bar height.
        fitSystemWindows = false;
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The instance is not kept here; the only reference the activity holds comes from
        // setPresenter.
        new CommodityDetailPresenter2(this);

        ConstraintLayout root = ((ActivityCommodityDetailsBinding) viewBinding).getRoot();
        BuysomeUtils.applyBottomInsetPadding(root);
        ((ActivityCommodityDetailsBinding) viewBinding).couponContainer.setOnClickListener(this);
        // With the content under the status bar, the title row and the floating icons are pushed
        // down by this height; a 24dp status bar gives the return icon a top padding of 24dp +
        // 7dp.
        int statusBarHeight = Utils.getStatusBarHeight(this);
        ((ActivityCommodityDetailsBinding) viewBinding).llTitle.setPadding(0, statusBarHeight, 0, 0);
        ((ActivityCommodityDetailsBinding) viewBinding).ivReturnTransparent.setPadding(Utils.dp2px(12f), statusBarHeight + Utils.dp2px(7f), Utils.dp2px(7f), Utils.dp2px(12f));
        ((ActivityCommodityDetailsBinding) viewBinding).ivFavoritesTransparent.setPadding(Utils.dp2px(7f), statusBarHeight + Utils.dp2px(7f), Utils.dp2px(12f), Utils.dp2px(7f));
        ((ActivityCommodityDetailsBinding) viewBinding).tvCollection.setOnClickListener(this);
        // Bounds are set to each drawable's minimum size so setCompoundDrawables in showDetail and
        // showCollectState can use them as they are.
        collectDrawable = getResources().getDrawable(R.drawable.ic_collection);
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
        collectedDrawable = getResources().getDrawable(R.mipmap.ic_collection_select);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(), collectedDrawable.getMinimumHeight());

        ((ActivityCommodityDetailsBinding) viewBinding).tvShareIncome.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).tvHome.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).tvBuyIncome.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).tvBuyIncome.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).upgradeEntrance.getRoot().setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).tvCopyPassword.setOnClickListener(this);
        // Bold styling is applied once here for the coupon texts; the income and title texts are
        // made bold in showDetail instead.
        Utils.setBold(((ActivityCommodityDetailsBinding) viewBinding).tvCouponValue);
        Utils.setBold(((ActivityCommodityDetailsBinding) viewBinding).tvCouponTime);
        ((ActivityCommodityDetailsBinding) viewBinding).llTitle.getBackground().mutate();
        ((ActivityCommodityDetailsBinding) viewBinding).svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        ((ActivityCommodityDetailsBinding) viewBinding).rgTitle.setOnCheckedChangeListener(this::onTabChecked);
    }

    /**
     * Fades in the title bar while scrolling and checks the tab of the section in view.
     *
     * @param scrollX    current horizontal scroll position
     * @param scrollY    current vertical scroll position
     * @param oldScrollX previous horizontal scroll position
     * @param oldScrollY previous vertical scroll position
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ((ActivityCommodityDetailsBinding) viewBinding).llTitle.setAlpha(scrollY / (bannerHeight - ((ActivityCommodityDetailsBinding) viewBinding).llTitle.getHeight()));

        // The title alpha set above reaches 1 after scrolling bannerHeight minus the title height.
        // For example, with a 1080px-wide screen and a 200px title, bannerHeight is 982.8 and
        // alpha is about 0.5 at scrollY 391. The shop section's top then picks the tab.
        int shopInfo = ((ActivityCommodityDetailsBinding) viewBinding).shopInfo.getTop();
        // Example: with shopInfo at 1200px, scrollY 1300 checks the detail tab and scrollY 800
        // checks the commodity tab.
        if (scrollY >= shopInfo) {
            ((ActivityCommodityDetailsBinding) viewBinding).rbDetail.setChecked(true);
        } else {
            ((ActivityCommodityDetailsBinding) viewBinding).rbCommodity.setChecked(true);
        }
    }

    /**
     * Scrolls to the section of the tab the user tapped.
     *
     * @param group     the tab RadioGroup
     * @param checkedId id of the checked RadioButton
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        // onScrollChanged checks tabs programmatically. Without this guard, each such check would
        // call scrollTo or fullScroll and jerk the content while the user scrolls.
        if (((ActivityCommodityDetailsBinding) viewBinding).rbCommodity.isPressed() || ((ActivityCommodityDetailsBinding) viewBinding).rbDetail.isPressed()) {
            // only react to taps, not to checks made while scrolling
            if (checkedId == R.id.rb_detail) {
                ((ActivityCommodityDetailsBinding) viewBinding).svContent.scrollTo(0, ((ActivityCommodityDetailsBinding) viewBinding).shopInfo.getTop());
            } else {
                ((ActivityCommodityDetailsBinding) viewBinding).svContent.fullScroll(View.FOCUS_UP);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Items whose channel is not "4" never repeat an action on a new intent; a missing item
        // falls through to the checks below.
        if (commodityItem != null && !commodityItem.getGoodsChannel().equals("4")) {
            return;
        }
        if (presenter != null && intent != null) {
            // The repeat needs the "jumpDetail" extra set to true. A jumpType of 0, meaning
            // neither buy nor share was tapped, does nothing.
            if (intent.getBooleanExtra("jumpDetail", false)) {
                if (jumpType == 1) {
                    presenter.requestThirdPartyUrl();
                } else if (jumpType == 2) {
                    presenter.shareCommodity();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A missing extra shows a toast and leaves before the banner or presenter is touched, so
        // nothing below runs with a null item.
        commodityItem = (CommodityListItemEntity) getIntent().getSerializableExtra("data");
        if (commodityItem == null) {
            ToastUtils.show(R.string.app_error_prompt);
            onBackPressed();
            return;
        }
        // The banner is 91% of the screen width; a 1080px screen gives 982.8, which
        // updateBannerHeight truncates to 982.
        bannerHeight = (float) (MyApplication.getInstance().getScreenWidth() * 0.91);
        ((ActivityCommodityDetailsBinding) viewBinding).banner.post(this::updateBannerHeight);

        ((ActivityCommodityDetailsBinding) viewBinding).banner
                .setInterval(3000)
                .setCanLoop(false)
                .setAutoPlay(true)
                .setIndicatorVisibility(8)
                .setScrollDuration(1000).setIndicatorSlideMode(3)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    // Updates the page counter from the 0-based position; position 0 of a 5-image
                    // gallery reads "1 / 5".
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        ((ActivityCommodityDetailsBinding) viewBinding).tvBannerPosition.setText((position + 1) + " / " + ((ActivityCommodityDetailsBinding) viewBinding).banner.getData().size());
                    }
                })
                .setAdapter(new BaseBannerAdapter<String>() {
                    @Override
                    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
                        ImageView imageView = holder.findViewById(R.id.banner_image);
                        // Each banner page is one gallery URL loaded into the item layout's image.
                        ImageLoader.load(imageView, data);
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_commodity_banner;
                    }
                }).setOnPageClickListener(this::onBannerClick).create();
        // Cancelling the loading dialog leaves the page rather than leaving it without content.
        getLoadingHelper().setCancelListener(new LoadingDialog.CancelListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        presenter.requestDetail(commodityItem);
        // The preliminary detail from the list item is shown at once; requestDetail is issued just
        // before it.
        showDetail(commodityItem.getPreliminaryDetail());
    }

    /**
     * Applies the computed banner height to the banner's layout params.
     */
    private void updateBannerHeight() {
        // Runs from banner.post, so the banner already has layout params when the height is
        // overwritten.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ActivityCommodityDetailsBinding) viewBinding).banner.getLayoutParams();
        layoutParams.height = (int) bannerHeight;
        ((ActivityCommodityDetailsBinding) viewBinding).banner.setLayoutParams(layoutParams);
    }

    /**
     * 点击banner
     *
     * @param view     点击的view
     * @param position 位置索引
     */
    private void onBannerClick(View view, int position) {
        // Rapid repeat taps are ignored before the image viewer opens.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        // The URL is taken from the banner's current data at the tapped position, and the tapped
        // view is passed along with it to the viewer.
        ImageViewerHelper.INSTANCE.showSimpleImage(this, (String) ((ActivityCommodityDetailsBinding) viewBinding).banner.getData().get(position), "", view, false);
    }

    /**
     * Appends one image view per URL to llContent without removing earlier children. Width is 60%
     * of the screen, capped at 720px: 1080px gives 648, 1440px gives 864 and is capped to 720.
     * Corners are 8dp.
     */
    public void showDetailPics(List<String> list) {
        int corner = Utils.dp2px(8f);
        int imageWidth = (int) (MyApplication.getInstance().getScreenWidth() * 0.6);
        if (imageWidth > 720) {
            imageWidth = 720;
        }
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // True only for the first URL when llContent is still empty. When a single image is
            // added to an empty container, this branch wins, so that image gets top corners only.
            if (((ActivityCommodityDetailsBinding) viewBinding).llContent.getChildCount() + i == 0) {//top corner
                ImageLoader.loadRoundedWithTransform(imageView, url, imageWidth, corner, corner, 0, 0);
            } else if (i == list.size() - 1) {//bottom corner
                // The last URL of this call gets bottom corners; images in between load with a
                // placeholder and no rounding.
                ImageLoader.loadRoundedWithTransform(imageView, url, imageWidth, 0, 0, corner, corner);
            } else ImageLoader.loadWithPlaceholder(imageView, url, imageWidth);
            ((ActivityCommodityDetailsBinding) viewBinding).llContent.addView(imageView);
        }
    }

    /**
     * Called first with the list item's preliminary detail and again with each presenter result.
     * It hides the retry view, fills every field, and registers the favorites and return icon
     * listeners, so those icons respond only after the first call.
     */
    @Override
    public void showDetail(CommodityDetailResEntity entity) {
        ((ActivityCommodityDetailsBinding) viewBinding).emptyView.setVisibility(View.GONE);
        // Channel "3" hides the monthly sales with INVISIBLE, which keeps its space. When that
        // channel has no coupon, the price hint uses the other label.
        boolean isShowTags = entity.getGoodsChannel().equals("3");
        boolean isHitShop = isShowTags && !entity.isHasCoupon();
        ((ActivityCommodityDetailsBinding) viewBinding).tvSales.setVisibility(isShowTags ? View.INVISIBLE : View.VISIBLE);
        ((ActivityCommodityDetailsBinding) viewBinding).tvPriceHint1.setText(isHitShop ? "\u7279\u5356\u4ef7" : "\u5238\u540e");
        ((ActivityCommodityDetailsBinding) viewBinding).upgradeEntrance.tvUpgradeRedHint.setText(TextUtils.isEmpty(entity.getMaxSaveMoney()) ? "" : "\u00a5" + entity.getMaxSaveMoney());
        ((ActivityCommodityDetailsBinding) viewBinding).upgradeEntrance.tvUpgradeGoldHint.setText("\u89e3\u9501\u6700\u9ad8\u6743\u76ca,\u4e0b\u5355\u6700\u9ad8\u8fd4");

        ((ActivityCommodityDetailsBinding) viewBinding).banner.refreshData(entity.getGoodsGalleryUrls());
        // Each call appends the detail pictures to llContent.
        showDetailPics(entity.getGoodsDetailPics());
        ((ActivityCommodityDetailsBinding) viewBinding).couponContainer.setVisibility(entity.isHasCoupon() ? View.VISIBLE : View.GONE);

        ((ActivityCommodityDetailsBinding) viewBinding).tvPrice.setText(entity.getGoodsPrice());

        ((ActivityCommodityDetailsBinding) viewBinding).tvCopyPassword.setVisibility(entity.getGoodsChannel().equals("4") ? View.VISIBLE : View.GONE);

        // Bold is applied on every showDetail call, including the repeat after the full detail
        // arrives.
        Utils.setBold(((ActivityCommodityDetailsBinding) viewBinding).tvShareIncome);
        Utils.setBold(((ActivityCommodityDetailsBinding) viewBinding).tvBuyIncome);

        ((ActivityCommodityDetailsBinding) viewBinding).tvPriceOriginal.setText("\u00a5" + entity.getOriginalPrice());
        ((ActivityCommodityDetailsBinding) viewBinding).tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((ActivityCommodityDetailsBinding) viewBinding).tvPriceOriginal.getPaint().setAntiAlias(true);

        ((ActivityCommodityDetailsBinding) viewBinding).tvLabel.setText(entity.getGoodsChannelLabel());

        ((ActivityCommodityDetailsBinding) viewBinding).tvSales.setText("\u6708\u9500: " + entity.getSalesTip());

        ((ActivityCommodityDetailsBinding) viewBinding).tvIncome.setText("\u5e73\u53f0\u8865\u8d34\uffe5" + entity.getPlatformAllowanceMoney());

        ((ActivityCommodityDetailsBinding) viewBinding).tvBuyReturn.setText("\u8d2d\u4e70\u8fd4\uffe5" + entity.getPurchaseCashBackMoney());

        ((ActivityCommodityDetailsBinding) viewBinding).tvTitle.setText(entity.getGoodsName());
        // The title is made bold after its text is set.
        Utils.setBold(((ActivityCommodityDetailsBinding) viewBinding).tvTitle);

        ((ActivityCommodityDetailsBinding) viewBinding).tvShopName.setText(entity.getMallName());

        ((ActivityCommodityDetailsBinding) viewBinding).ivStoreHead.setImageResource(BuysomeUtils.getShopIconRes(entity.getGoodsChannelLabel()));

        ((ActivityCommodityDetailsBinding) viewBinding).tvCouponValue.setText(entity.getCouponStr());

        ((ActivityCommodityDetailsBinding) viewBinding).tvCouponTime.setText(entity.getCouponStartTime() + " - " + entity.getCouponEndTime());

        ((ActivityCommodityDetailsBinding) viewBinding).tvCollection.setCompoundDrawables(null, entity.isCollect() ?
                collectedDrawable :
                collectDrawable, null, null);

        ((ActivityCommodityDetailsBinding) viewBinding).tvShareIncome.setText("\u5206\u4eab\u8d5a\u00a5" + entity.getShareEarnMoney());
        ((ActivityCommodityDetailsBinding) viewBinding).tvBuyIncome.setText("\u8d2d\u4e70\u7701\u00a5" + entity.getSelfPurchaseSaveMoney());

        ((ActivityCommodityDetailsBinding) viewBinding).ivFavoritesTransparent.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).ivFavoritesBlack.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).ivReturnBlack.setOnClickListener(this);
        ((ActivityCommodityDetailsBinding) viewBinding).ivReturnTransparent.setOnClickListener(this);
    }


    // action repeated from onNewIntent: 1 = buy, 2 = share
    int jumpType = 0;

    /**
     * Shows the outcome of toggling the collection state and updates its icon.
     */
    @Override
    public void showCollectState(boolean isCollected) {
        // The toast text depends on the new state, and the icon uses the same pair of drawables as
        // showDetail.
        ToastUtils.show(isCollected ? "\u6536\u85cf\u6210\u529f" : "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
        ((ActivityCommodityDetailsBinding) viewBinding).tvCollection.setCompoundDrawables(null, isCollected ?
                collectedDrawable :
                collectDrawable, null, null);
    }

    @Override
    public void showShareInfo(CommodityShareResEntity entity) {
        // The loading indicator is hidden before leaving. The detail the presenter holds is
        // attached to the share entity, so the share screen gets both.
        hideLoading();
        entity.setGoodsDetailResp(presenter.getDetail());
        startActivity(CreateShareActivity.createIntent(this, entity));
    }

    @Override
    public void showThirdPartUrl(CommodityThirdPartUrlResEntity entity) {
        // JumpUtils opens the commodity's third-party URL from the entity returned by
        // requestThirdPartyUrl.
        JumpUtils.openCommodity(this, entity);
    }

    @Override
    public void showOffShelfDialog() {
        // The dialog has only a primary button and can be cancelled.
        PromptDialog dialog = new PromptDialog(this)
                .setTitleAndContent("\u5f88\u62b1\u6b49", "\u8be5\u5546\u54c1\u5df2\u7ecf\u4e0b\u67b6\u4e86\u54e6")
                .hideSecondaryButton()
                .setContentText("\u6211\u77e5\u9053\u4e86")
                .setCancelableOption(true)
                .setListener(new PromptDialog.PromptListener() {
                    @Override
                    public void onPrimaryClick() {
                        onBackPressed();
                    }

                    @Override
                    public void onSecondaryClick() {

                    }
                });
        // The dismiss listener is attached after show. Tapping the primary button and dismissing
        // the dialog both call onBackPressed, so the off-shelf commodity page closes either way.
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onBackPressed();
            }
        });
    }

    /**
     * The upgrade info returned by requestUpgradeInfo is passed straight to UserUpgradeActivity.
     */
    @Override
    public void showUpgradeInfo(UserUpgradeInformationEntity entity) {
        startActivity(UserUpgradeActivity.newIntent(this, entity));
    }

    @Override
    public void showLoadError() {
        // The request is ended before the toast and the retry view are shown. Retry asks for the
        // same commodityItem again, and a later showDetail hides the empty view.
        onRequestEnd();
        ToastUtils.show("\u7f51\u7edc\u5d29\u6e83\u5566\uff0c\u8bd5\u8bd5\u5237\u65b0\u9875\u9762\uff5e");

        ((ActivityCommodityDetailsBinding) viewBinding).emptyView.setVisibility(View.VISIBLE);
        ((ActivityCommodityDetailsBinding) viewBinding).emptyView.setAnewLoad(new EmptyView.AnewLoadListener() {
            @Override
            public void clickAnewLoad() {
                presenter.requestDetail(commodityItem);
            }
        });
    }

    @Override
    public void onStart() {
        // The banner only loops while the activity is started; onStop halts it.
        super.onStart();
        ((ActivityCommodityDetailsBinding) viewBinding).banner.startLoop();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityCommodityDetailsBinding) viewBinding).banner.stopLoop();
    }

    @Override
    protected void onDestroy() {
        // Both the binding and the banner are checked before stopping the loop.
        if (viewBinding != null) {
            if (((ActivityCommodityDetailsBinding) viewBinding).banner != null) {
                ((ActivityCommodityDetailsBinding) viewBinding).banner.stopLoop();
            }
        }
        // The application-wide login-complete listener is cleared before super.onDestroy.
        MyApplication.getInstance().setLoginCompleteListener(null);
        super.onDestroy();
    }

    /**
     * The only place presenter is assigned.
     */
    public void setPresenter(CommodityDetailContract.CommodityDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Every click is debounced here, before the switch.
        if (BuysomeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The coupon and the buy button share one path. jumpType 1 is recorded so onNewIntent
            // can request the third-party URL again.
            case R.id.clCoupon:
            case R.id.tv_buy_income:
                jumpType = 1;
                presenter.requestThirdPartyUrl();
                break;
            // The result arrives in showUpgradeInfo.
            case R.id.include:
                presenter.requestUpgradeInfo();
                break;
            case R.id.iv_favorites_black:
            case R.id.iv_favorites_transparent:
                // An empty stored ACCESS_TOKEN sends the user to log in instead of opening
                // CollectFootprintActivity with 2.
                if (TextUtils.isEmpty(PrefsUtils.getInstance().getString("ACCESS_TOKEN", ""))) {
                    startActivity(LogInActivity.createIntent(this));
                } else
                    startActivity(CollectFootprintActivity.newIntent(this, 2));
                break;
            case R.id.iv_return_black:
            case R.id.iv_return_transparent:
                onBackPressed();
                break;
            // The presenter toggles the state and reports it through showCollectState.
            case R.id.tv_collection:
                presenter.toggleCollect();
                break;
            case R.id.tv_home:
                // Opens MainActivity with a transition started from the tapped view.
                Utils.startActivityWithTransition(this, view, MainActivity.createIntent(this));
                break;
            case R.id.tv_share_income:
                // jumpType 2 lets onNewIntent repeat the share request; the result arrives in
                // showShareInfo.
                jumpType = 2;
                presenter.shareCommodity();
                break;
        }
    }
}
