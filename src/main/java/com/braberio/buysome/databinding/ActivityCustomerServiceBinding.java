/*
 * Gives typed access to seven child views of one layout whose root is a ConstraintLayout. inflate
 * inflates the layout detached, attaches it only when asked, and passes the root to bind. bind
 * finds each child by id in order and stops with a NullPointerException naming the first absent
 * id. Otherwise it builds a binding whose fields are set once.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at vBg satisfies the lookup; the same holds for
   * separator at the id view.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final TextView copyWeChat;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView titleHint1;

  @NonNull
  public final TextView wx;

  @NonNull
  public final View separator;

  /**
   * Parameter order differs from field declaration order: background comes after wx here. bind
   * passes its locals in this parameter order.
   */
  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wxIcon, @NonNull TitleView titleView, @NonNull TextView copyWeChat,
      @NonNull TextView titleHint1, @NonNull TextView wx, @NonNull View background,
      @NonNull View separator) {
    this.rootView = rootView;
    this.wxIcon = wxIcon;
    this.titleView = titleView;
    this.copyWeChat = copyWeChat;
    this.titleHint1 = titleHint1;
    this.wx = wx;
    this.background = background;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    String missingId;
    // A break from any failed lookup skips the return and reaches the throw.
    missingId: {
      id = R.id.ivWx;
      missingId = "ivWx";
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        // Example: ivWx is missing. missingId is "ivWx", and the message reads "Missing required
        // view with ID: ivWx".
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCopyWeChat;
      missingId = "tvCopyWeChat";
      TextView copyWeChat = rootView.findViewById(id);
      if (copyWeChat == null) {
        break missingId;
      }

      id = R.id.tvTitleHint1;
      missingId = "tvTitleHint1";
      TextView titleHint1 = rootView.findViewById(id);
      if (titleHint1 == null) {
        break missingId;
      }

      id = R.id.tvWx;
      missingId = "tvWx";
      TextView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.vBg;
      missingId = "vBg";
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.view;
      missingId = "view";
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all seven children are
      // found.
      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, wxIcon, titleView,
          copyWeChat, titleHint1, wx, background, separator);
    }
    // Reports only the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
