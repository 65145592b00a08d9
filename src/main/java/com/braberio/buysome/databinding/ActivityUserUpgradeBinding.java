/*
 * Holds typed references to the views of the activity_user_upgrade layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required id in a fixed order, then either returns an instance with
 * every field set or throws naming the first id it could not find. The private constructor is
 * called only from bind, every field is final, and getRoot returns the outer LinearLayout for the
 * caller to display.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserUpgradeBinding implements ViewBinding {
  /**
   * The outer view of the layout, exposed through getRoot; bind casts the view it was given to
   * LinearLayout, so this is always the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once constructed, because bind throws before reaching the
   * constructor if any lookup returns null, so callers need no null checks on them.
   */
  @NonNull
  public final LinearLayout afterUpgradeRightsContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contactTeacherText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView inviteFriendsText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView nowRightsList;

  @NonNull
  public final TextView nowRightsTitleHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout taskContainer;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView titleHint;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final RecyclerView afterUpgradeRightsList;

  @NonNull
  public final TextView accumulativeEstimateValue;

  @NonNull
  public final TextView afterUpgradeTitle;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthEstimateValue;

  @NonNull
  public final TextView upgradeHint;

  @NonNull
  public final TextView sectionLabel;

  /**
   * Only bind calls this. Arguments are positional and many share the TextView or RecyclerView
   * type, so swapping two of them in the call would still compile yet wire, say, nameText to the
   * upgrade hint. Keep the call's argument order matched to this parameter list, which differs
   * from the lookup order in bind.
   */
  private ActivityUserUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterUpgradeRightsContainer, @NonNull ImageView backButton,
      @NonNull TextView contactTeacherText, @NonNull ImageView headImage,
      @NonNull TextView inviteFriendsText, @NonNull ImageView levelIcon, @NonNull TextView nameText,
      @NonNull RecyclerView nowRightsList, @NonNull TextView nowRightsTitleHint,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout taskContainer,
      @NonNull RecyclerView taskList, @NonNull TextView titleHint,
      @NonNull FrameLayout titleContainer, @NonNull RecyclerView afterUpgradeRightsList,
      @NonNull TextView accumulativeEstimateValue, @NonNull TextView afterUpgradeTitle,
      @NonNull TextView hintText1, @NonNull TextView hintText2, @NonNull View divider,
      @NonNull TextView monthEstimateValue, @NonNull TextView upgradeHint,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.afterUpgradeRightsContainer = afterUpgradeRightsContainer;
    this.backButton = backButton;
    this.contactTeacherText = contactTeacherText;
    this.headImage = headImage;
    this.inviteFriendsText = inviteFriendsText;
    this.levelIcon = levelIcon;
    this.nameText = nameText;
    this.nowRightsList = nowRightsList;
    this.nowRightsTitleHint = nowRightsTitleHint;
    this.refreshLayout = refreshLayout;
    this.taskContainer = taskContainer;
    this.taskList = taskList;
    this.titleHint = titleHint;
    this.titleContainer = titleContainer;
    this.afterUpgradeRightsList = afterUpgradeRightsList;
    this.accumulativeEstimateValue = accumulativeEstimateValue;
    this.afterUpgradeTitle = afterUpgradeTitle;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.divider = divider;
    this.monthEstimateValue = monthEstimateValue;
    this.upgradeHint = upgradeHint;
    this.sectionLabel = sectionLabel;
  }

  /**
   * Returns the same LinearLayout that bind received; under the ViewBinding contract this is the
   * view to display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a parent.
   */
  @NonNull
  public static ActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the returned view is the
   * layout root that bind needs and the parent only supplies layout params. The root is then added
   * by hand when attachToParent is true, which therefore requires a non-null parent because
   * parent.addView is called directly. A layout missing any required id fails here rather than on
   * first use.
   */
  @NonNull
  public static ActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the recorded names. For example, if both tvName and v2
   * are absent, the search stops at tvName and the message ends with that name. A view whose type
   * differs from its local variable throws ClassCastException at that assignment instead of the
   * NullPointerException.
   */
  @NonNull
  public static ActivityUserUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    // The labeled block lets any failed lookup break straight past the return to the throw below,
    // with missingId still holding the name set just before that lookup.
    missingId: {
      missingId = "clTask";
      ConstraintLayout taskContainer = rootView.findViewById(R.id.clTask);
      if (taskContainer == null) {
        break missingId;
      }

      missingId = "flTitle";
      FrameLayout titleContainer = rootView.findViewById(R.id.flTitle);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "ivComeBack";
      ImageView backButton = rootView.findViewById(R.id.ivComeBack);
      if (backButton == null) {
        break missingId;
      }

      missingId = "ivHeadImg";
      ImageView headImage = rootView.findViewById(R.id.ivHeadImg);
      if (headImage == null) {
        break missingId;
      }

      missingId = "ivLevel";
      ImageView levelIcon = rootView.findViewById(R.id.ivLevel);
      if (levelIcon == null) {
        break missingId;
      }

      missingId = "llAfterUpgradeRights";
      LinearLayout afterUpgradeRightsContainer = rootView.findViewById(R.id.llAfterUpgradeRights);
      if (afterUpgradeRightsContainer == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvAfterUpgradeRights";
      RecyclerView afterUpgradeRightsList = rootView.findViewById(R.id.rvAfterUpgradeRights);
      if (afterUpgradeRightsList == null) {
        break missingId;
      }

      missingId = "rvNowRights";
      RecyclerView nowRightsList = rootView.findViewById(R.id.rvNowRights);
      if (nowRightsList == null) {
        break missingId;
      }

      missingId = "rvTask";
      RecyclerView taskList = rootView.findViewById(R.id.rvTask);
      if (taskList == null) {
        break missingId;
      }

      missingId = "textView5";
      TextView sectionLabel = rootView.findViewById(R.id.textView5);
      if (sectionLabel == null) {
        break missingId;
      }

      missingId = "tvAccumulativeEstimateValue";
      TextView accumulativeEstimateValue = rootView.findViewById(R.id.tvAccumulativeEstimateValue);
      if (accumulativeEstimateValue == null) {
        break missingId;
      }

      missingId = "tvAfterUpgradeTitle";
      TextView afterUpgradeTitle = rootView.findViewById(R.id.tvAfterUpgradeTitle);
      if (afterUpgradeTitle == null) {
        break missingId;
      }

      missingId = "tvContactTeacher";
      TextView contactTeacherText = rootView.findViewById(R.id.tvContactTeacher);
      if (contactTeacherText == null) {
        break missingId;
      }

      missingId = "tvHint1";
      TextView hintText1 = rootView.findViewById(R.id.tvHint1);
      if (hintText1 == null) {
        break missingId;
      }

      missingId = "tvHint2";
      TextView hintText2 = rootView.findViewById(R.id.tvHint2);
      if (hintText2 == null) {
        break missingId;
      }

      missingId = "tvInviteFriends";
      TextView inviteFriendsText = rootView.findViewById(R.id.tvInviteFriends);
      if (inviteFriendsText == null) {
        break missingId;
      }

      missingId = "tvMonthEstimateValue";
      TextView monthEstimateValue = rootView.findViewById(R.id.tvMonthEstimateValue);
      if (monthEstimateValue == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView nameText = rootView.findViewById(R.id.tvName);
      if (nameText == null) {
        break missingId;
      }

      missingId = "tvNowRightsTitleHint";
      TextView nowRightsTitleHint = rootView.findViewById(R.id.tvNowRightsTitleHint);
      if (nowRightsTitleHint == null) {
        break missingId;
      }

      missingId = "tvTitleHint";
      TextView titleHint = rootView.findViewById(R.id.tvTitleHint);
      if (titleHint == null) {
        break missingId;
      }

      missingId = "tvUpgradeHint";
      TextView upgradeHint = rootView.findViewById(R.id.tvUpgradeHint);
      if (upgradeHint == null) {
        break missingId;
      }

      missingId = "v2";
      View divider = rootView.findViewById(R.id.v2);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException even when all ids are present.
      return new ActivityUserUpgradeBinding((LinearLayout) rootView, afterUpgradeRightsContainer,
          backButton, contactTeacherText, headImage, inviteFriendsText, levelIcon, nameText,
          nowRightsList, nowRightsTitleHint, refreshLayout, taskContainer, taskList, titleHint,
          titleContainer, afterUpgradeRightsList, accumulativeEstimateValue, afterUpgradeTitle,
          hintText1, hintText2, divider, monthEstimateValue, upgradeHint, sectionLabel);
    }
    // Reached only through a break; the message carries the recorded name, for example Missing
    // required view with ID: clTask.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
