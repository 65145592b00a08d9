/*
 * Binds the update dialog layout, exposing its progress area, scrollable content, title and
 * version texts, and its retry, cancel and commit controls as public final fields. Either inflate
 * overload creates the layout and passes the root to bind; the one-argument form uses no parent
 * and no attachment. bind resolves the thirteen child views in field order and constructs the
 * binding only when all of them are found; otherwise it throws, naming the first missing one.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

/**
 * Every child field is non-null once built, because the only constructor is private and is reached
 * only from bind after all lookups succeed.
 */
public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffProgress;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView versionchecklibFailedDialogRetry;

  @NonNull
  public final ImageView versionchecklibVersionDialogCancel;

  @NonNull
  public final TextView versionchecklibVersionDialogCommit;

  private LayoutUpdateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ffProgress, @NonNull ImageView ivHead,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbProgress,
      @NonNull ScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvMessage,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvVersionNumber,
      @NonNull TextView versionchecklibFailedDialogRetry,
      @NonNull ImageView versionchecklibVersionDialogCancel,
      @NonNull TextView versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.ffProgress = ffProgress;
    this.ivHead = ivHead;
    this.linearLayout = linearLayout;
    this.pbProgress = pbProgress;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvVersionNumber = tvVersionNumber;
    this.versionchecklibFailedDialogRetry = versionchecklibFailedDialogRetry;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout parameters
    // from a parent and is never added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the value passed to bind equal
    // to the layout's own root; with attach true the inflater would return the parent instead, and
    // the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup sets missingId first, so a break from any null check carries that view's name
    // to the throw below.
    missing: {
      missingId = "ffProgress";
      FrameLayout ffProgress = rootView.findViewById(R.id.ff_progress);
      if (ffProgress == null) {
        break missing;
      }

      missingId = "ivHead";
      // findViewById searches the whole subtree under rootView, so a child nested at any depth is
      // found, but an ID reused inside the layout resolves to the first match.
      ImageView ivHead = rootView.findViewById(R.id.ivHead);
      if (ivHead == null) {
        break missing;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missing;
      }

      missingId = "pbProgress";
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missing;
      }

      missingId = "svContent";
      ScrollView svContent = rootView.findViewById(R.id.sv_content);
      if (svContent == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missing;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missing;
      }

      missingId = "tvVersionNumber";
      TextView tvVersionNumber = rootView.findViewById(R.id.tvVersionNumber);
      if (tvVersionNumber == null) {
        break missing;
      }

      missingId = "versionchecklibFailedDialogRetry";
      TextView versionchecklibFailedDialogRetry =
          rootView.findViewById(R.id.versionchecklib_failed_dialog_retry);
      if (versionchecklibFailedDialogRetry == null) {
        break missing;
      }

      missingId = "versionchecklibVersionDialogCancel";
      ImageView versionchecklibVersionDialogCancel =
          rootView.findViewById(R.id.versionchecklib_version_dialog_cancel);
      if (versionchecklibVersionDialogCancel == null) {
        break missing;
      }

      missingId = "versionchecklibVersionDialogCommit";
      TextView versionchecklibVersionDialogCommit =
          rootView.findViewById(R.id.versionchecklib_version_dialog_commit);
      if (versionchecklibVersionDialogCommit == null) {
        break missing;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutUpdateDialogBinding((FrameLayout) rootView, ffProgress, ivHead, linearLayout,
          pbProgress, svContent, tvContent, tvMessage, tvProgress, tvTitle, tvVersionNumber,
          versionchecklibFailedDialogRetry, versionchecklibVersionDialogCancel,
          versionchecklibVersionDialogCommit);
    }
    // Reached only through a break, because the block otherwise ends in a return, so missingId
    // always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
