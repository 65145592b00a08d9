/*
 * Binds the views of R.layout.layout_good_article_share_dialog to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up eleven child views by ID and passes them,
 * with the root, to the private constructor. A binding can only be created through bind, so every
 * public field is non-null once a binding exists. If a lookup fails, construction stops and a
 * NullPointerException naming that view is thrown.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class LayoutGoodArticleShareDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSaveComplete;

  @NonNull
  public final ImageView ivShareComplete;

  @NonNull
  public final ProgressBar pbSaveLoad;

  @NonNull
  public final ProgressBar pbShareLoad;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSaveHint;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSplitLine;

  @NonNull
  public final View vSplitLine1;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field ever
   * holds null.
   */
  private LayoutGoodArticleShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSaveComplete, @NonNull ImageView ivShareComplete,
      @NonNull ProgressBar pbSaveLoad, @NonNull ProgressBar pbShareLoad,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSaveHint,
      @NonNull TextView tvShareHint, @NonNull TextView tvTitle, @NonNull View vSplitLine,
      @NonNull View vSplitLine1) {
    this.rootView = rootView;
    this.ivSaveComplete = ivSaveComplete;
    this.ivShareComplete = ivShareComplete;
    this.pbSaveLoad = pbSaveLoad;
    this.pbShareLoad = pbShareLoad;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSaveHint = tvSaveHint;
    this.tvShareHint = tvShareHint;
    this.tvTitle = tvTitle;
    this.vSplitLine = vSplitLine;
    this.vSplitLine1 = vSplitLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodArticleShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater cannot turn the layout_ attributes on the
    // layout's root element into layout params. The caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodArticleShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the addView below is the only place the root joins
    // the parent. A non-null parent is still passed so that the root gets layout params generated
    // by that parent.
    View root = inflater.inflate(R.layout.layout_good_article_share_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodArticleShareDialogBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the error names the first missing one.
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw below. The block
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      missingId = "ivSaveComplete";
      ImageView ivSaveComplete = rootView.findViewById(R.id.ivSaveComplete);
      if (ivSaveComplete == null) {
        break missingId;
      }

      missingId = "ivShareComplete";
      ImageView ivShareComplete = rootView.findViewById(R.id.ivShareComplete);
      if (ivShareComplete == null) {
        break missingId;
      }

      missingId = "pbSaveLoad";
      ProgressBar pbSaveLoad = rootView.findViewById(R.id.pbSaveLoad);
      if (pbSaveLoad == null) {
        break missingId;
      }

      missingId = "pbShareLoad";
      ProgressBar pbShareLoad = rootView.findViewById(R.id.pbShareLoad);
      if (pbShareLoad == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvSaveHint";
      TextView tvSaveHint = rootView.findViewById(R.id.tvSaveHint);
      if (tvSaveHint == null) {
        break missingId;
      }

      missingId = "tvShareHint";
      TextView tvShareHint = rootView.findViewById(R.id.tvShareHint);
      if (tvShareHint == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vSplitLine";
      View vSplitLine = rootView.findViewById(R.id.vSplitLine);
      if (vSplitLine == null) {
        break missingId;
      }

      missingId = "vSplitLine1";
      View vSplitLine1 = rootView.findViewById(R.id.vSplitLine1);
      if (vSplitLine1 == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutGoodArticleShareDialogBinding((ConstraintLayout) rootView, ivSaveComplete,
          ivShareComplete, pbSaveLoad, pbShareLoad, tvCancel, tvConfirm, tvSaveHint, tvShareHint,
          tvTitle, vSplitLine, vSplitLine1);
    }
    // For example, with tvConfirm and tvTitle both absent, the block exits at tvConfirm. The
    // message then ends in "tvConfirm", and tvTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
