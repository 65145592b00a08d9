/*
 * Gives typed access to three child views, an EditText, a TitleView and a TextView, under a
 * LinearLayout root. inflate inflates the layout detached, optionally attaches it, and calls bind.
 * bind finds the views in order and throws with the first absent id.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityEnterWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view at etEnterWX must be an EditText or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText wechatInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView submit;

  private ActivityEnterWechatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText wechatInput, @NonNull TitleView titleView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.wechatInput = wechatInput;
    this.titleView = titleView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root, and the attach step below is done
    // separately.
    View root = inflater.inflate(R.layout.activity_enter_wechat, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterWechatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    String missingId;
    // Labeled block: the return at its end runs only if no break occurs; otherwise control reaches
    // the throw.
    missingId: {
      id = R.id.etEnterWX;
      missingId = "etEnterWX";
      EditText wechatInput = rootView.findViewById(id);
      if (wechatInput == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      missingId = "tvSubmit";
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        // Example: etEnterWX and title_view are found but tvSubmit is absent. missingId is
        // "tvSubmit" and that name ends the message.
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass.
      return new ActivityEnterWechatBinding((LinearLayout) rootView, wechatInput, titleView,
          submit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
