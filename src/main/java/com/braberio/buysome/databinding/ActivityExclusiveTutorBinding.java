/*
 * Gives typed access to six child views of one layout whose root is a FrameLayout. Both inflate
 * overloads inflate the layout detached and end in bind. bind looks up each child by id in order
 * and builds the binding only if all six are present. Otherwise it throws and names the first
 * absent id.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivityExclusiveTutorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Button, so the view at btCopyWx must be a Button for the lookup in bind to succeed.
   */
  @NonNull
  public final Button copyWxButton;

  @NonNull
  public final ImageView comeBack;

  @NonNull
  public final RecyclerView list;

  /**
   * Found through the id textView3, so a missing-view error for this field names textView3, not
   * tipText.
   */
  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechat;

  private ActivityExclusiveTutorBinding(@NonNull FrameLayout rootView, @NonNull Button copyWxButton,
      @NonNull ImageView comeBack, @NonNull RecyclerView list, @NonNull TextView tipText,
      @NonNull TextView title, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.copyWxButton = copyWxButton;
    this.comeBack = comeBack;
    this.list = list;
    this.tipText = tipText;
    this.title = title;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; a non-null parent only supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_exclusive_tutor, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveTutorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    String missingId;
    // Every break jumps to the throw; the return at the end runs only when all six views are
    // found.
    missingId: {
      id = R.id.btCopyWx;
      missingId = "btCopyWx";
      Button copyWxButton = rootView.findViewById(id);
      if (copyWxButton == null) {
        break missingId;
      }

      id = R.id.ivComeBack;
      missingId = "ivComeBack";
      ImageView comeBack = rootView.findViewById(id);
      if (comeBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      missingId = "rvList";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingId = "textView3";
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        // Example: btCopyWx, ivComeBack and rvList are found but textView3 is not. missingId is
        // "textView3" and the error names it.
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      missingId = "tvWechat";
      TextView wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child lookup has passed.
      return new ActivityExclusiveTutorBinding((FrameLayout) rootView, copyWxButton, comeBack, list,
          tipText, title, wechat);
    }
    // Only the first absent view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
