/*
 * Binds the child views of one layout to typed fields, so callers reach them without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind resolves twenty-one
 * child views by id in a fixed order. It builds the binding only when every view is found;
 * otherwise it throws and names the first absent id. The instance only holds references, which the
 * private constructor sets once.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.ShareAppletsPosterView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCouponElmBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts it to LinearLayout, so the layout's root must be a
   * LinearLayout or that cast fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and marked non-null, and bind checks each lookup before the
   * constructor runs, so none of them is ever null.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint5;

  @NonNull
  public final ImageView elmStep1;

  @NonNull
  public final ImageView elmStep2;

  @NonNull
  public final ImageView elmStep3;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ImageView redEnvelope1;

  @NonNull
  public final ImageView redEnvelope2;

  @NonNull
  public final ShareAppletsPosterView shareView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView shareApplets;

  @NonNull
  public final TextView snatchBigCoupon;

  @NonNull
  public final TextView snatchLuckyCoupon;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  /**
   * Parameter order differs from field declaration order: hint2, hint5 and prompt come after
   * titleView here. bind passes its locals in this parameter order, so adding a view means
   * changing the signature, the assignments and the call in bind together.
   */
  private ActivityCouponElmBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull ImageView bg1, @NonNull ImageView bg2,
      @NonNull ImageView elmStep1, @NonNull ImageView elmStep2, @NonNull ImageView elmStep3,
      @NonNull ImageView redEnvelope1, @NonNull ImageView redEnvelope2,
      @NonNull ShareAppletsPosterView shareView, @NonNull TitleView titleView,
      @NonNull TextView hint2, @NonNull TextView hint5, @NonNull TextView prompt,
      @NonNull TextView rule, @NonNull TextView shareApplets, @NonNull TextView snatchBigCoupon,
      @NonNull TextView snatchLuckyCoupon, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.hint2 = hint2;
    this.hint5 = hint5;
    this.elmStep1 = elmStep1;
    this.elmStep2 = elmStep2;
    this.elmStep3 = elmStep3;
    this.prompt = prompt;
    this.redEnvelope1 = redEnvelope1;
    this.redEnvelope2 = redEnvelope2;
    this.shareView = shareView;
    this.titleView = titleView;
    this.rule = rule;
    this.shareApplets = shareApplets;
    this.snatchBigCoupon = snatchBigCoupon;
    this.snatchLuckyCoupon = snatchLuckyCoupon;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCouponElmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponElmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind expects. A non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_coupon_elm, parent, false);
    // Attaching is done here as a separate step before binding, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the listed ids, whether it came from inflate or from
   * elsewhere, because findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ActivityCouponElmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    // Overwritten before each lookup, so after a break it still holds the name of the view that
    // was just sought.
    String missingId;
    // Labeled block: a run in which every view is found reaches the return at its end, and each
    // break jumps past that return to the throw.
    missingId: {
      id = R.id.iv_arrow1;
      missingId = "ivArrow1";
      // The target type comes from the variable. A view with this id but of another class fails
      // with ClassCastException at this assignment instead of reaching the null check.
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        // Example: iv_arrow1 and iv_arrow2 exist but iv_bg1 does not. The third lookup returns
        // null, missingId is "ivBg1", and the message reads "Missing required view with ID:
        // ivBg1".
        break missingId;
      }

      id = R.id.iv_arrow2;
      missingId = "ivArrow2";
      ImageView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      missingId = "ivBg1";
      ImageView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      missingId = "ivBg2";
      ImageView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.iv_elm_step1;
      missingId = "ivElmStep1";
      ImageView elmStep1 = rootView.findViewById(id);
      if (elmStep1 == null) {
        break missingId;
      }

      id = R.id.iv_elm_step2;
      missingId = "ivElmStep2";
      ImageView elmStep2 = rootView.findViewById(id);
      if (elmStep2 == null) {
        break missingId;
      }

      id = R.id.iv_elm_step3;
      missingId = "ivElmStep3";
      ImageView elmStep3 = rootView.findViewById(id);
      if (elmStep3 == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope1;
      missingId = "ivRedEnvelope1";
      ImageView redEnvelope1 = rootView.findViewById(id);
      if (redEnvelope1 == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope2;
      missingId = "ivRedEnvelope2";
      ImageView redEnvelope2 = rootView.findViewById(id);
      if (redEnvelope2 == null) {
        break missingId;
      }

      id = R.id.shareView;
      missingId = "shareView";
      // The same typed lookup applies to the custom view classes: the view at this id must be a
      // ShareAppletsPosterView, and the one at title_view must be a TitleView.
      ShareAppletsPosterView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      missingId = "tvHint2";
      // Reported names are the lookup names, such as tvHint2, not the field names, such as hint2.
      // Search the layout by these strings.
      TextView hint2 = rootView.findViewById(id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.tvHint5;
      missingId = "tvHint5";
      TextView hint5 = rootView.findViewById(id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      missingId = "tvPrompt";
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.tvRule;
      missingId = "tvRule";
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tvShareApplets;
      missingId = "tvShareApplets";
      TextView shareApplets = rootView.findViewById(id);
      if (shareApplets == null) {
        break missingId;
      }

      id = R.id.tvSnatchBigCoupon;
      missingId = "tvSnatchBigCoupon";
      TextView snatchBigCoupon = rootView.findViewById(id);
      if (snatchBigCoupon == null) {
        break missingId;
      }

      id = R.id.tvSnatchLuckyCoupon;
      missingId = "tvSnatchLuckyCoupon";
      TextView snatchLuckyCoupon = rootView.findViewById(id);
      if (snatchLuckyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      missingId = "tvStep1";
      TextView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      missingId = "tvStep2";
      TextView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      missingId = "tvStep3";
      TextView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root is cast only at this point, so
      // a root of the wrong type is caught after the children have been checked.
      return new ActivityCouponElmBinding((LinearLayout) rootView, arrow1, arrow2, bg1, bg2,
          elmStep1, elmStep2, elmStep3, redEnvelope1, redEnvelope2, shareView, titleView, hint2,
          hint5, prompt, rule, shareApplets, snatchBigCoupon, snatchLuckyCoupon, step1, step2,
          step3);
    }
    // Only one missing view is reported, the first in lookup order, even if later ones are also
    // absent. A NullPointerException carries the report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
