/*
 * Shows a member's current level, the perks it carries, the perks of the next level and the tasks
 * still needed to reach it, with pull-to-refresh to reload everything. A caller builds the launch
 * intent with newIntent, and initData reads the entity back from it. initData then creates the
 * three list adapters before bindInformation first fills them. On refresh, loadUpgradeInfo fetches
 * a fresh entity and runs it through the same bindInformation. The level field and inviteCode are
 * shared state: bindInformation writes them, and the click handlers read them later.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.activity.user.ExclusiveTutorActivity;
import com.braberio.buysome.activity.user.InviteFriendActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityUserUpgradeBinding;
import com.braberio.buysome.entity.RightsEntity;
import com.braberio.buysome.entity.UpgradeTaskEntity;
import com.braberio.buysome.entity.result.UserUpgradeInformationEntity;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UserUpgradeActivity extends BaseActivity {

    /**
     * The "data" key must match the one initData reads with getSerializableExtra; without the
     * entity the screen shows an error toast and closes.
     */
    public static Intent newIntent(Activity activity, UserUpgradeInformationEntity information) {
        Intent intent = new Intent(activity, UserUpgradeActivity.class);
        intent.putExtra("data", information);
        return intent;
    }

    /**
     * Stays 4 until bindInformation parses the server's level. With 4, getRights, getTasks and
     * getHigherRights all return empty lists and getLevelTitle returns "".
     */
    int level = 4;

    private SimpleCommonRecyclerAdapter<UpgradeTaskEntity> taskAdapter;
    private SimpleCommonRecyclerAdapter<RightsEntity> rightsAdapter;
    private SimpleCommonRecyclerAdapter<RightsEntity> bonusRightsAdapter;

    @Override
    protected ViewBinding inflateBinding() {
        return createBinding();
    }

    protected ActivityUserUpgradeBinding createBinding() {
        return ActivityUserUpgradeBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the flag and the window setup happen before super.onCreate, so BaseActivity's
        // onCreate sees fitSystemWindows already false.
        this.fitSystemWindows = false;
        if (Build.VERSION.SDK_INT >= 23) {
            View window = getWindow().getDecorView();
            // Lets content draw under the status bar and asks for dark status-bar icons; initData
            // later turns light-status-bar appearance off again.
            window.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        ((ActivityUserUpgradeBinding) viewBinding).titleContainer.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Both rights adapters must exist before bindInformation runs, because it calls setItems
        // on them and on taskAdapter.
        rightsAdapter = createRightsAdapter();
        ((ActivityUserUpgradeBinding) viewBinding).afterUpgradeRightsList.setAdapter(rightsAdapter);
        // The "higher" rights go into nowRightsList, while getRights feeds afterUpgradeRightsList.
        bonusRightsAdapter = createRightsAdapter();
        ((ActivityUserUpgradeBinding) viewBinding).nowRightsList.setAdapter(bonusRightsAdapter);

        // Task rows depend on type. Type 0 shows the "去购买" button and hides the progress bar.
        // Types 1 and 2 show a progress bar and the invite button. Type 3 and above keep the
        // progress bar but hide the button.
        taskAdapter = new SimpleCommonRecyclerAdapter<UpgradeTaskEntity>(this, new ArrayList<>(), R.layout.item_upgrade_task) {
            @Override
            public void convert(ViewHolder holder, UpgradeTaskEntity task, int position) {
                holder
                        .setText(R.id.tvTaskName, task.getTitle())
                        .setText(R.id.tvTaskProgress, task.getProgressText())
                        .setText(R.id.tvExecution, task.getType() == 0 ? "去购买" : "去邀请")
                        .setImageResource(R.id.ivTaskImg, task.getResourceId())
                        .setProgress(R.id.pbTaskProgress, (int) task.getProgress(), task.getTotalProgress())
                        .setVisible(R.id.pbTaskProgress, task.getType() != 0)
                        .setVisible(R.id.tvExecution, task.getType() < 2)
                        .setOnClickListener(R.id.tvExecution, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // inviteCode is read when the row is tapped, not when it is bound,
                                // so it uses the code from the latest bindInformation.
                                if (task.getType() == 0) {
                                    startActivity(HotListActivity.createIntent(UserUpgradeActivity.this, 0));
                                } else {
                                    startActivity(InviteFriendActivity.newIntent(UserUpgradeActivity.this, inviteCode));
                                }
                            }
                        });
            }
        };
        ((ActivityUserUpgradeBinding) viewBinding).taskList.setAdapter(taskAdapter);
        ((ActivityUserUpgradeBinding) viewBinding).refreshLayout.setEnableLoadMore(false);
        ((ActivityUserUpgradeBinding) viewBinding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only re-fetches; load-more was disabled just above, so this is the
                // list's only reload path.
                loadUpgradeInfo();
            }
        });
        UserUpgradeInformationEntity information = (UserUpgradeInformationEntity) getIntent().getSerializableExtra("data");
        if (information == null) {
            ToastUtils.show(R.string.app_error_prompt);
            // The early return skips bindInformation and the status-bar call below, since the
            // screen is closing.
            onBackPressed();
            return;
        }
        bindInformation(information);

        // The lookup is wrapped in try/catch, so any exception it throws, including a null insets
        // controller, is only printed. The status-bar setup above then stays as it was.
        try {
            ViewCompat.getWindowInsetsController(((ActivityUserUpgradeBinding) viewBinding).getRoot())
                    .setAppearanceLightStatusBars(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void loadUpgradeInfo() {
        ApiRequests.getUserUpgradeInfo(new RequestCallback<UserUpgradeInformationEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<UserUpgradeInformationEntity> body, UserUpgradeInformationEntity information) {
                // The binding call goes before finishRefresh, so the refreshed data is already
                // shown when the indicator stops.
                super.onSuccess(body, information);
                bindInformation(information);
                ((ActivityUserUpgradeBinding) viewBinding).refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<UserUpgradeInformationEntity> result) {
                // onResponse also stops the refresh indicator and hides loading, so the spinner is
                // cleared in both callbacks and not just on success.
                super.onResponse(call, result);
                ((ActivityUserUpgradeBinding) viewBinding).refreshLayout.finishRefresh();
                hideLoading();
            }
        }, getLifecycleOwner());
    }

    /**
     * Called once from initData with the intent's entity and again after each successful refresh,
     * so every view and listener here is reset on each call. Integer.parseInt throws
     * NumberFormatException if getLevel() is not a plain integer string. For example, at level 3
     * getRights and getTasks are empty, so the task and after-upgrade sections are hidden and the
     * now-rights list gets 14 rows. Level 2 also shows both hint texts. A nickname longer than 8
     * characters is cut to its first 8 plus "...".
     */
    public void bindInformation(UserUpgradeInformationEntity information) {
        level = Integer.parseInt(information.getLevel());
        rightsAdapter.setItems(getRights(level));
        bonusRightsAdapter.setItems(getHigherRights(level));
        taskAdapter.setItems(getTasks(level, information.getTaskInfo()));
        ((ActivityUserUpgradeBinding) viewBinding).levelIcon.setImageResource(BuysomeUtils.getLevelLabelRes(level));
        ((ActivityUserUpgradeBinding) viewBinding).taskContainer.setVisibility(taskAdapter.getItems().size() == 0 ? View.GONE : View.VISIBLE);
        ((ActivityUserUpgradeBinding) viewBinding).afterUpgradeRightsContainer.setVisibility(rightsAdapter.getItems().size() == 0 ? View.GONE : View.VISIBLE);

        ((ActivityUserUpgradeBinding) viewBinding).hintText1.setVisibility(level == 2 ? View.VISIBLE : View.GONE);
        ((ActivityUserUpgradeBinding) viewBinding).hintText2.setVisibility(level == 2 ? View.VISIBLE : View.GONE);
        ((ActivityUserUpgradeBinding) viewBinding).monthEstimateValue.setText(Utils.formatAmount(information.getMonthProfit()));
        ((ActivityUserUpgradeBinding) viewBinding).accumulativeEstimateValue.setText(Utils.formatAmount(information.getTotalProfit()));
        ((ActivityUserUpgradeBinding) viewBinding).afterUpgradeTitle.setText(getString(R.string.upgrade_title, getLevelTitle(level)));
        ((ActivityUserUpgradeBinding) viewBinding).upgradeHint.setText(getString(R.string.upgrade_task_hint, getLevelTitle(level)));
        ((ActivityUserUpgradeBinding) viewBinding).nameText.setText(information.getWxNickName().length() > 8 ? information.getWxNickName().substring(0, 8) + "..." : information.getWxNickName());

        // If the avatar fails to load, the circular failure mipmap is shown instead.
        ImageLoader.loadCircle(((ActivityUserUpgradeBinding) viewBinding).headImage, information.getWxHeadPortrait(), R.mipmap.ic_circle_failure);
        // Stored in a field because the task rows and inviteFriendsText read it when tapped, not
        // when bound.
        this.inviteCode = information.getInviteCode();

        ((ActivityUserUpgradeBinding) viewBinding).inviteFriendsText.setOnClickListener((view) -> {
            onInviteClick(view);
        });
        ((ActivityUserUpgradeBinding) viewBinding).contactTeacherText.setOnClickListener((view) -> {
            // The lambda captures this call's information object, so after a refresh the tutor
            // screen gets the newest parent WeChat number.
            onTutorClick(information, view);
        });
    }

    /**
     * Null until bindInformation first runs.
     */
    public String inviteCode;

    private void onInviteClick(View view) {
        startActivity(InviteFriendActivity.newIntent(this, inviteCode));
    }

    private void onTutorClick(UserUpgradeInformationEntity information, View view) {
        startActivity(ExclusiveTutorActivity.createIntent(this, information.getParentWxNumber()));
    }

    /**
     * Two separate instances are built so each rights list owns its own item list. A row with an
     * empty title is the "更多权益更新中" placeholder: it hides the gHideData views and shows tvMore
     * instead.
     */
    private SimpleCommonRecyclerAdapter<RightsEntity> createRightsAdapter() {
        return new SimpleCommonRecyclerAdapter<RightsEntity>(this, new ArrayList<>(), R.layout.item_upgrade_rights) {
            @Override
            public void convert(ViewHolder holder, RightsEntity rights, int position) {
                holder
                        .setText(R.id.tvTitle, rights.getTitle())
                        .setText(R.id.tvDescription, rights.getDescription())
                        .setImageResource(R.id.ivImg, rights.getResourceId())
                        .setVisible(R.id.gHideData, !TextUtils.isEmpty(rights.getTitle()))
                        .setVisible(R.id.tvMore, TextUtils.isEmpty(rights.getTitle()));
            }
        };
    }

    /**
     * Only levels 1 and 2 have after-upgrade rights. Any other index, including 3 and the default
     * 4, gives an empty list, and bindInformation then hides afterUpgradeRightsContainer.
     */
    public List<RightsEntity> getRights(int index) {
        List<RightsEntity> list = new ArrayList<>();
        switch (index) {
            case 1: {
                list.add(new RightsEntity("自购奖励提升", "订单收益提升25%"));
                list.add(new RightsEntity("团队津贴", "享受团队津贴最高23%"));
                list.add(new RightsEntity("1v1客服", "1v1专属客服服务"));
                list.add(new RightsEntity("商学院", "大咖经验专业指导"));
                break;
            }
            case 2: {
                list.add(new RightsEntity("自购奖励提升", "订单收益提升30%"));
                list.add(new RightsEntity("团队津贴", "享受团队津贴最高35%"));
                list.add(new RightsEntity("年度旅游", "享受公司年度旅游"));
                list.add(new RightsEntity("公司表彰", "享受公司年会表彰"));
                list.add(new RightsEntity("公司社保", "享受公司社保待遇"));
                list.add(new RightsEntity("权益分红", "享受公司权益分红"));
                break;
            }
        }
        return list;
    }


    /**
     * Builds progress tasks from levelInfo. The completed count and the target condition are
     * passed in, and the target is also spliced into the title text. Level 1 gives two fan tasks
     * with leading number 1, which the row binding treats as an invite task with a bar. Level 2
     * gives two director tasks with 2 and one commission task with 3; the last shows no button.
     * Any other level gives an empty list and the task section is hidden.
     */
    public List<UpgradeTaskEntity> getTasks(int index, UserUpgradeInformationEntity.LevelInfo levelInfo) {
        List<UpgradeTaskEntity> tasks = new ArrayList<>();
        switch (index) {
            case 1: {
                tasks.add(new UpgradeTaskEntity(
                        1,
                        levelInfo.getCompleteCountDirectFans(),
                        levelInfo.getDirectSvipCondition(),
                        "邀请已激活直属粉丝" + levelInfo.getDirectSvipCondition() + "人",
                        R.drawable.ic_task_fans));
                tasks.add(new UpgradeTaskEntity(
                        1,
                        levelInfo.getCompleteCountIndirectFans(),
                        levelInfo.getTotalSvipCondition(),
                        "邀请已激活间接粉丝 " + levelInfo.getTotalSvipCondition() + "人",
                        R.drawable.ic_task_fans));
                break;
            }
            case 2: {
                tasks.add(new UpgradeTaskEntity(
                        2,
                        levelInfo.getCompleteCountDirectPartner(),
                        levelInfo.getDirectPartnerCondition(),
                        "直属总监人数 " + levelInfo.getDirectPartnerCondition() + "人",
                        R.drawable.ic_task_elite));

                tasks.add(new UpgradeTaskEntity(
                        2,
                        levelInfo.getCompleteCountTotalPartner(),
                        levelInfo.getTotalPartnerCondition(),
                        "直属+间接总监人数 " + levelInfo.getTotalPartnerCondition() + "人",
                        R.drawable.ic_task_elite));
                // The commission target uses getTotalCommissionConditionInt for both the bar
                // maximum and the title, so the title shows an integer amount.
                tasks.add(new UpgradeTaskEntity(
                        3,
                        levelInfo.getCompleteTotalCommission(),
                        levelInfo.getTotalCommissionConditionInt(),
                        "总监等级的粉丝累计收益 " + levelInfo.getTotalCommissionConditionInt() + "元",
                        R.drawable.ic_task_revenue));
                break;
            }
        }
        return tasks;
    }


    /**
     * Perks are cumulative, so each level repeats the lower level's perks with larger percentages.
     * Level 1 has 8 entries, level 2 has 10 and level 3 has 14. Levels 2 and 3 end with the
     * empty-title placeholder row, and any other level gives an empty list.
     */
    public List<RightsEntity> getHigherRights(int index) {
        List<RightsEntity> list = new ArrayList<>();
        switch (index) {
            case 1: {
                list.add(new RightsEntity("免费领券", "免费领大额优惠券"));
                list.add(new RightsEntity("购物奖励", "下单返佣金"));
                list.add(new RightsEntity("推荐好友", "好友下单也返佣金"));
                list.add(new RightsEntity("商学院", "享受商学院所有课程"));
                list.add(new RightsEntity("自购奖励提升", "订单收益提升10%"));
                list.add(new RightsEntity("团队津贴", "享受团队津贴最高8%"));
                list.add(new RightsEntity("官方素材", "加入官方群获取\n一手资源"));
                list.add(new RightsEntity("平台补贴", "自购还享平台额外补贴"));
                break;
            }
            case 2: {
                list.add(new RightsEntity("免费领券", "免费领大额优惠券"));
                list.add(new RightsEntity("购物奖励", "下单返佣金"));
                list.add(new RightsEntity("推荐好友", "好友下单也返佣金"));
                list.add(new RightsEntity("商学院", "大咖经验专业指导"));
                list.add(new RightsEntity("自购奖励提升", "订单收益提升25%"));
                list.add(new RightsEntity("团队津贴", "享受团队津贴最高23%"));
                list.add(new RightsEntity("官方素材", "加入官方群获取\n一手资源"));
                list.add(new RightsEntity("平台补贴", "自购还享平台额外补贴"));
                list.add(new RightsEntity("1v1客服", "1v1专属客服服务"));
                list.add(new RightsEntity("", "更多权益更新中"));
                break;
            }
            case 3: {
                list.add(new RightsEntity("免费领券", "免费领大额优惠券"));
                list.add(new RightsEntity("购物奖励", "下单返佣金"));
                list.add(new RightsEntity("推荐好友", "好友下单也返佣金"));
                list.add(new RightsEntity("商学院", "大咖经验专业指导"));
                list.add(new RightsEntity("自购奖励提升", "订单收益提升30%"));
                list.add(new RightsEntity("团队津贴", "享受团队津贴最高35%"));
                list.add(new RightsEntity("官方素材", "加入官方群获取\n一手资源"));
                list.add(new RightsEntity("平台补贴", "自购还享平台额外补贴"));
                list.add(new RightsEntity("1v1客服", "1v1专属客服服务"));
                list.add(new RightsEntity("年度旅游", "享受公司年度旅游"));
                list.add(new RightsEntity("公司表彰", "享受公司年会表彰"));
                list.add(new RightsEntity("公司社保", "享受公司社保待遇"));
                list.add(new RightsEntity("权益分红", "享受公司权益分红"));
                list.add(new RightsEntity("", "更多权益更新中"));
                break;
            }
        }
        return list;
    }

    /**
     * Used to fill the upgrade_title and upgrade_task_hint format strings. Levels outside 1–3
     * insert an empty title.
     */
    public String getLevelTitle(int level) {
        switch (level) {
            case 1:
                return "经理";
            case 2:
                return "总监";
            case 3:
                return "总裁";
            default:
                return "";
        }
    }
}
