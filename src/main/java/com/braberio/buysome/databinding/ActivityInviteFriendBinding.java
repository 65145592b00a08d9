/*
 * Binds the activity_invite_friend layout, whose root is a ConstraintLayout, to twelve typed view
 * fields. The inflate overloads inflate the layout and pass its root to bind, which can also be
 * used on an already inflated tree. bind finds each view by ID in a fixed order and throws on the
 * first one that is absent. The binding is immutable once built, and getRoot returns the root with
 * its ConstraintLayout type.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.ShareContentInviteFriendsView;
import com.braberio.buysome.view.TitleView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityInviteFriendBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ConstraintLayout, so getRoot and
   * the cast in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BannerViewPager from the bannerview library, so the view with ID bvBanner must be of
   * that class or a subclass.
   */
  @NonNull
  public final BannerViewPager bvBanner;

  @NonNull
  public final LinearLayout llExplanation;

  /**
   * Typed as the custom ShareContentInviteFriendsView, so bind requires that exact class or a
   * subclass under ID shareView.
   */
  @NonNull
  public final ShareContentInviteFriendsView shareView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyShare;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMyInvitationCode;

  /**
   * Declared as ImageView even though the name begins with tv, so callers must use image view
   * methods on it, not text view methods.
   */
  @NonNull
  public final ImageView tvQrCode;

  @NonNull
  public final TextView tvSharePoster;

  @NonNull
  public final TextView tvTitleHint1;

  /**
   * Private; only bind constructs it, and only after all twelve views were found.
   */
  private ActivityInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvBanner, @NonNull LinearLayout llExplanation,
      @NonNull ShareContentInviteFriendsView shareView, @NonNull ScrollView svContent,
      @NonNull TitleView titleView, @NonNull TextView tvCopy, @NonNull TextView tvCopyShare,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvMyInvitationCode,
      @NonNull ImageView tvQrCode, @NonNull TextView tvSharePoster,
      @NonNull TextView tvTitleHint1) {
    this.rootView = rootView;
    this.bvBanner = bvBanner;
    this.llExplanation = llExplanation;
    this.shareView = shareView;
    this.svContent = svContent;
    this.titleView = titleView;
    this.tvCopy = tvCopy;
    this.tvCopyShare = tvCopyShare;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMyInvitationCode = tvMyInvitationCode;
    this.tvQrCode = tvQrCode;
    this.tvSharePoster = tvSharePoster;
    this.tvTitleHint1 = tvTitleHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own ConstraintLayout root instead of
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by name.
    String missingId;
    // Each failed lookup breaks to the throw below with its field name. For example, a layout
    // lacking tvCopyShare yields "Missing required view with ID: tvCopyShare". The first absent
    // view in this order is the one reported.
    missingId: {
      missingId = "bvBanner";
      BannerViewPager bvBanner = rootView.findViewById(R.id.bvBanner);
      if (bvBanner == null) {
        break missingId;
      }

      missingId = "llExplanation";
      LinearLayout llExplanation = rootView.findViewById(R.id.llExplanation);
      if (llExplanation == null) {
        break missingId;
      }

      missingId = "shareView";
      ShareContentInviteFriendsView shareView = rootView.findViewById(R.id.shareView);
      if (shareView == null) {
        break missingId;
      }

      missingId = "svContent";
      ScrollView svContent = rootView.findViewById(R.id.svContent);
      if (svContent == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvCopy";
      TextView tvCopy = rootView.findViewById(R.id.tvCopy);
      if (tvCopy == null) {
        break missingId;
      }

      missingId = "tvCopyShare";
      TextView tvCopyShare = rootView.findViewById(R.id.tvCopyShare);
      if (tvCopyShare == null) {
        break missingId;
      }

      missingId = "tvInvitationCode";
      TextView tvInvitationCode = rootView.findViewById(R.id.tvInvitationCode);
      if (tvInvitationCode == null) {
        break missingId;
      }

      missingId = "tvMyInvitationCode";
      TextView tvMyInvitationCode = rootView.findViewById(R.id.tvMyInvitationCode);
      if (tvMyInvitationCode == null) {
        break missingId;
      }

      missingId = "tvQrCode";
      // The assignment casts the generic result to ImageView, so a TextView with this ID throws
      // ClassCastException here instead of being reported as missing.
      ImageView tvQrCode = rootView.findViewById(R.id.tvQrCode);
      if (tvQrCode == null) {
        break missingId;
      }

      missingId = "tvSharePoster";
      TextView tvSharePoster = rootView.findViewById(R.id.tvSharePoster);
      if (tvSharePoster == null) {
        break missingId;
      }

      missingId = "tvTitleHint1";
      TextView tvTitleHint1 = rootView.findViewById(R.id.tvTitleHint1);
      if (tvTitleHint1 == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInviteFriendBinding((ConstraintLayout) rootView, bvBanner, llExplanation,
          shareView, svContent, titleView, tvCopy, tvCopyShare, tvInvitationCode,
          tvMyInvitationCode, tvQrCode, tvSharePoster, tvTitleHint1);
    }
    // Only a break reaches this line, so missingId is always assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
