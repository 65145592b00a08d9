package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

/**
 * View binding for the <code>activity_net_log_show</code> layout.
 */
public final class ActivityNetLogShowBinding implements ViewBinding {
  /**
   * Same object whether the binding was inflated alone or attached to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>llSwitchAddress</code> view.
   */
  @NonNull
  public final LinearLayout switchAddressLayout;

  /**
   * The <code>rv_list</code> view.
   */
  @NonNull
  public final RecyclerView addressList;

  /**
   * The <code>tv_remove</code> view.
   */
  @NonNull
  public final TextView removeText;

  /**
   * Private: instances come only from bind(), after every view has been found non-null.
   */
  private ActivityNetLogShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchAddressLayout, @NonNull RecyclerView addressList,
      @NonNull TextView removeText) {
    this.rootView = rootView;
    this.switchAddressLayout = switchAddressLayout;
    this.addressList = addressList;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates <code>R.layout.activity_net_log_show</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityNetLogShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_net_log_show</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityNetLogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own LinearLayout, then adds it to
    // parent by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_net_log_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views below the given root {@link View}.
   *
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityNetLogShowBinding bind(@NonNull View root) {
    String missingId;
    // Views are looked up in field order. The first one missing ends the block and becomes the
    // exception message.
    missingId: {
      LinearLayout switchAddressLayout = root.findViewById(R.id.llSwitchAddress);
      if (switchAddressLayout == null) {
        missingId = "llSwitchAddress";
        break missingId;
      }

      RecyclerView addressList = root.findViewById(R.id.rv_list);
      if (addressList == null) {
        // The message holds the camel-case name; the layout id is rv_list.
        missingId = "rvList";
        break missingId;
      }

      TextView removeText = root.findViewById(R.id.tv_remove);
      if (removeText == null) {
        missingId = "tvRemove";
        break missingId;
      }

      // A top view of another type throws ClassCastException here.
      return new ActivityNetLogShowBinding((LinearLayout) root, switchAddressLayout, addressList,
          removeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
