/*
 * Builds the profile tab: a header with the user's avatar, name, invite code, level badge and
 * income figures, plus a four-column grid of eight shortcut entries. initView wires click handlers
 * and the menu, sets up pull-to-refresh and starts loadUserInfo. A successful response goes
 * through bindUserInfo, which fills the header and stores the user in userInfo. Both click
 * handlers drop rapid repeat taps, and they consult userInfo before opening screens that need its
 * data. Pulling down calls loadUserInfo again, and each callback ends the refresh animation.
 */
package com.braberio.buysome.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.BasisFragment;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.UserUpgradeActivity;
import com.braberio.buysome.activity.user.CollectFootprintActivity;
import com.braberio.buysome.activity.user.CustomerServiceActivity;
import com.braberio.buysome.activity.user.EnterWechatActivity;
import com.braberio.buysome.activity.user.ExclusiveTutorActivity;
import com.braberio.buysome.activity.user.InviteFriendActivity;
import com.braberio.buysome.activity.user.MyEarningsActivity;
import com.braberio.buysome.activity.user.MyOrderActivity;
import com.braberio.buysome.activity.user.MyTeamActivity;
import com.braberio.buysome.activity.user.OrderFormRetrieveActivity;
import com.braberio.buysome.activity.user.PersonalInformationActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.databinding.FragmentMyBinding;
import com.braberio.buysome.entity.TypeEntity;
import com.braberio.buysome.entity.result.UserInformationResEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyFragment extends BasisFragment implements View.OnClickListener, SimpleCommonRecyclerAdapter.OnItemClickListener {
    private int selectedIndex = 0;
    private long lastClickTime = 0;
    /**
     * Null until the first successful user-info load; onClick ignores every tap while it is null,
     * and onItemClick blocks only the entries that read from it.
     */
    private UserInformationResEntity userInfo;
    private List<TypeEntity> menuItems = new ArrayList<>();
    /**
     * Menu type ids stored in each TypeEntity and matched in onItemClick; they are final ints with
     * constant initializers, which lets the switch use them as case labels.
     */
    private final int typeCollect = 0;
    private final int typeFootprint = 1;
    private final int typeTutor = 2;
    private final int typeProblem = 3;
    private final int typeService = 4;
    private final int typeOrder = 5;
    private final int typeWechat = 6;
    private final int typeSetting = 7;

    @Override
    protected ViewBinding createBinding() {
        return getBinding();
    }

    protected FragmentMyBinding getBinding() {
        return FragmentMyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((ConstraintLayout.LayoutParams) ((FragmentMyBinding) binding).ivHead.getLayoutParams()).topMargin = Utils.dp2px(30.0F) + Utils.getStatusBarHeight(getActivity());
        Utils.setBold(((FragmentMyBinding) binding).tvUserName);
        ((FragmentMyBinding) binding).tvInvitationCode.setOnClickListener(this);
        ((FragmentMyBinding) binding).tvSurplusMoney.setOnClickListener(this);
        ((FragmentMyBinding) binding).tvMyIncome.setOnClickListener(this);
        ((FragmentMyBinding) binding).tvMyOrderForm.setOnClickListener(this);
        ((FragmentMyBinding) binding).tvMyFan.setOnClickListener(this);
        ((FragmentMyBinding) binding).tvMyShare.setOnClickListener(this);
        ((FragmentMyBinding) binding).ivHead.setOnClickListener(this);
        ((FragmentMyBinding) binding).clEarnings.setOnClickListener(this);
        // The included block is looked up by id on the root view; tapping it fetches upgrade info
        // before opening the upgrade screen.
        view.findViewById(R.id.include).setOnClickListener(this);

        // Insertion order sets grid position: eight entries in four columns give two rows, with
        // the collect entry first.
        menuItems.add(new TypeEntity("我的收藏", typeCollect, R.drawable.ic_my_collect));
        menuItems.add(new TypeEntity("我的足迹", typeFootprint, R.drawable.ic_my_footprint));
        menuItems.add(new TypeEntity("专属导师", typeTutor, R.drawable.ic_my_tutor));
        menuItems.add(new TypeEntity("常见问题", typeProblem, R.drawable.ic_my_problem));
        menuItems.add(new TypeEntity("联系客服", typeService, R.drawable.ic_customer_service));
        menuItems.add(new TypeEntity("订单找回", typeOrder, R.drawable.ic_transform_link));
        menuItems.add(new TypeEntity("设置微信号", typeWechat, R.drawable.ic_set_wx));
        menuItems.add(new TypeEntity("设置", typeSetting, R.drawable.ic_setting));
        ((FragmentMyBinding) binding).rvMyItem.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        SimpleCommonRecyclerAdapter<TypeEntity> adapter = new SimpleCommonRecyclerAdapter<TypeEntity>(getActivity(), menuItems, R.layout.item_my_link) {
            @Override
            public void convert(ViewHolder holder, TypeEntity itemEntity, int position) {
                holder.setImageResource(R.id.ivImage, itemEntity.getResourceId()).setText(R.id.tvText, itemEntity.getName());
            }
        };
        ((FragmentMyBinding) binding).rvMyItem.setAdapter(adapter);
        // The fragment handles grid taps itself through its onItemClick implementation.
        adapter.setOnItemClickListener(this);
        setupRefreshLayout();
        loadUserInfo();
    }

    /**
     * Pull-to-refresh just reloads user info; the refresh indicator is stopped in the callbacks of
     * loadUserInfo.
     */
    private void onRefreshRequested(RefreshLayout refresh) {
        loadUserInfo();
    }

    /**
     * Enables only the pull-down header: load-more is turned off, and overscroll drags bounce back
     * through an OvershootInterpolator.
     */
    private void setupRefreshLayout() {
        ((FragmentMyBinding) binding).refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefreshRequested);
        ((FragmentMyBinding) binding).refreshLayout.setEnableLoadMore(false);
        ((FragmentMyBinding) binding).refreshLayout.setEnableOverScrollDrag(true);
        ((FragmentMyBinding) binding).refreshLayout.setEnableOverScrollBounce(true);
        ((FragmentMyBinding) binding).refreshLayout.setReboundInterpolator(new OvershootInterpolator());
        ((FragmentMyBinding) binding).refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader footer, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });
    }

    /**
     * Maps the user level to the header background colour; levels 3 and 4 share a colour, and any
     * level outside 1 to 4, such as 0 or 5, gets the level 1 colour.
     */
    public int getLevelColor(int level) {
        switch (level) {
            case 1:
                return Color.parseColor("#C5CDC3");
            case 2:
                return Color.parseColor("#CFAB17");
            case 3:
                return Color.parseColor("#F0BF08");
            case 4:
                return Color.parseColor("#F0BF08");
        }
        return Color.parseColor("#C5CDC3");
    }

    /**
     * Only levels 3 and 4 have their own helmet icon; every other level gets the level 0 helmet.
     */
    public int getLevelIcon(int level) {
        switch (level) {
            case 3:
                return R.mipmap.ic_level1_helmet;
            case 4:
                return R.mipmap.ic_level2_helmet;
        }
        return R.mipmap.ic_level0_helmet;
    }

    /**
     * Keeping the entity in userInfo is what unlocks the click handlers that read its fields.
     */
    public void bindUserInfo(UserInformationResEntity userInfo) {
        this.userInfo = userInfo;
        FragmentMyBinding myBinding = (FragmentMyBinding) binding;
        ImageLoader.loadCircle(myBinding.ivHead, userInfo.getWxHeadPortrait(), R.mipmap.ic_circle_failure);
        // Names longer than 8 characters are cut to 8 plus "..."; a 10-character name shows its
        // first 8, and an 8-character name is shown whole.
        myBinding.tvUserName.setText(userInfo.getWxNickName().length()>8?userInfo.getWxNickName().substring(0,8)+"...":userInfo.getWxNickName());
        myBinding.tvInvitationCode.setText("邀请码 : " + userInfo.getInviteCode());
        myBinding.tvTodayEstimateValue.setText(Utils.formatAmount(userInfo.getTodayEstimateIncome()));
        myBinding.tvMonthEstimateValue.setText(Utils.formatAmount(userInfo.getCurrentMonthEstimateIncome()));
        myBinding.tvAccumulativeEstimateValue.setText(Utils.formatAmount(userInfo.getTotalPredictProfit()));
        myBinding.tvSurplusMoney.setText(Utils.formatAmount(userInfo.getCanWithdrawMoney()));
        myBinding.ivLevel1.setImageResource(BuysomeUtils.getLevelLabelRes(userInfo.getUserLevel()));
        // INVISIBLE rather than GONE hides the badge for level 1 while keeping its space in the
        // layout.
        myBinding.ivLevel1.setVisibility(userInfo.getUserLevel() == 1 ? View.INVISIBLE : View.VISIBLE);
        myBinding.ivLevel1.setImageResource(getLevelIcon(userInfo.getUserLevel()));
        ((GradientDrawable) myBinding.vHeadBg.getBackground()).setColor(getLevelColor(userInfo.getUserLevel()));
    }

    /**
     * Serves both the first load from initView and every pull-to-refresh.
     */
    public void loadUserInfo() {
        ApiRequests.getUserInformation(new RequestCallback<UserInformationResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<UserInformationResEntity> requestEntity, UserInformationResEntity result) {
                bindUserInfo(result);
                ((FragmentMyBinding) binding).refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<UserInformationResEntity> response) {
                // Returns early when the binding or its refresh layout is null, so the callback
                // touches no views in that case.
                if (binding == null || ((FragmentMyBinding) binding).refreshLayout == null) {
                    return;
                }
                ((FragmentMyBinding) binding).refreshLayout.finishRefresh();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps that isFastClick flags before any other check runs.
        if (BuysomeUtils.isFastClick()) return;
        if (userInfo == null) return;
        switch (v.getId()) {
            // The income label, withdrawable amount and earnings card all open the same earnings
            // screen.
            case R.id.tv_my_income:
            case R.id.tvSurplusMoney:
            case R.id.cl_earnings:
                getActivity().startActivity(MyEarningsActivity.newIntent(getActivity()));
                break;
            case R.id.include:
                // Opens the upgrade screen only after the upgrade info arrives, passing that
                // result into its intent.
                ApiRequests.getUserUpgradeInfo(new RequestCallback<UserUpgradeInformationEntity>() {
                    @Override
                    public void onSuccess(BaseRequestEntity<UserUpgradeInformationEntity> requestEntity, UserUpgradeInformationEntity result) {
                        super.onSuccess(requestEntity, result);
                        startActivity(UserUpgradeActivity.newIntent(getActivity(), result));
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, BaseRequestEntity<UserUpgradeInformationEntity> response) {
                        super.onResponse(call, response);
                    }
                }, getLifecycleOwner());
                break;
            case R.id.tvInvitationCode:
                // Copies the invite code to the clipboard under the label shown in the call.
                BuysomeUtils.copyToClipboard(getActivity(), userInfo.getInviteCode(), "邀请码");
                break;
            case R.id.tv_my_fan:
                // The team screen gets the user's count from getUserNum.
                getActivity().startActivity(MyTeamActivity.newIntent(getActivity(), userInfo.getUserNum()));
                break;
            case R.id.tv_my_order_form:
                getActivity().startActivity(MyOrderActivity.newIntent(getActivity()));
                break;
            case R.id.tv_my_share:
                getActivity().startActivity(InviteFriendActivity.newIntent(getActivity(), userInfo.getInviteCode()));
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, Object data) {
        if (BuysomeUtils.isFastClick()) return;
        TypeEntity item = (TypeEntity) data;
        // Only tutor, WeChat and settings read from userInfo, so they alone are blocked before it
        // loads; the other five entries work at once.
        if (userInfo == null && (item.getType() == typeTutor || item.getType() == typeWechat || item.getType() == typeSetting)) return;
        switch (item.getType()) {
            case typeCollect:
                // Collect and footprint open the same screen, told apart by its int argument: 2
                // for collect and 1 for footprint.
                getActivity().startActivity(CollectFootprintActivity.newIntent(getActivity(), 2));
                break;
            case typeFootprint:
                getActivity().startActivity(CollectFootprintActivity.newIntent(getActivity(), 1));
                break;
            case typeTutor:
                getActivity().startActivity(ExclusiveTutorActivity.createIntent(getActivity(), userInfo.getParentWxNumber()));
                break;
            case typeProblem:
                getActivity().startActivity(ShowH5Activity.createIntent(getActivity(), "https://help.example/faq", "常见问题"));
                break;
            case typeService:
                getActivity().startActivity(CustomerServiceActivity.createIntent(getActivity()));
                break;
            case typeOrder:
                getActivity().startActivity(OrderFormRetrieveActivity.newIntent(getActivity()));
                break;
            case typeWechat:
                getActivity().startActivity(EnterWechatActivity.createIntent(getActivity(), userInfo.getWxNumber()));
                break;
            case typeSetting:
                // Passes the avatar view to the transition helper together with an intent that
                // carries the portrait and the WeChat number.
                Utils.startActivityWithTransition(getActivity(), ((FragmentMyBinding) binding).ivHead,
                        PersonalInformationActivity.createIntent(getActivity(), userInfo.getWxHeadPortrait(), userInfo.getWxNumber()));
                break;
        }
    }
}
