/*
 * Binds the order layout under a LinearLayout root: four CheckedTextViews, a ConstraintLayout and
 * a ViewPager2. inflate creates the tree unattached and calls bind. bind finds the six views in
 * order and constructs the holder only after all of them exist.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView allTab;

  @NonNull
  public final CheckedTextView closeAnAccountTab;

  @NonNull
  public final CheckedTextView failTab;

  /**
   * This field is declared before paymentTab but passed after it in the constructor; field order
   * and parameter order are not the same in this class.
   */
  @NonNull
  public final ConstraintLayout optionTitleLayout;

  @NonNull
  public final CheckedTextView paymentTab;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * allTab, closeAnAccountTab, failTab and paymentTab are all CheckedTextView, so reordering them
   * in the call from bind compiles and binds a tab to the wrong field. Their lookups use cvAll,
   * cvCloseAnAccount, cvFail and cvPayment.
   */
  private FragmentMyOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView allTab,
      @NonNull CheckedTextView closeAnAccountTab, @NonNull CheckedTextView failTab,
      @NonNull CheckedTextView paymentTab, @NonNull ConstraintLayout optionTitleLayout,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.closeAnAccountTab = closeAnAccountTab;
    this.failTab = failTab;
    this.optionTitleLayout = optionTitleLayout;
    this.paymentTab = paymentTab;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate returns the layout root itself. addView then attaches it when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.cvAll;
      missingId = "cvAll";
      CheckedTextView allTab = rootView.findViewById(id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.cvCloseAnAccount;
      missingId = "cvCloseAnAccount";
      CheckedTextView closeAnAccountTab = rootView.findViewById(id);
      if (closeAnAccountTab == null) {
        break missingId;
      }

      id = R.id.cvFail;
      missingId = "cvFail";
      CheckedTextView failTab = rootView.findViewById(id);
      if (failTab == null) {
        break missingId;
      }

      id = R.id.cvPayment;
      missingId = "cvPayment";
      CheckedTextView paymentTab = rootView.findViewById(id);
      if (paymentTab == null) {
        break missingId;
      }

      id = R.id.ll_option_title;
      // The label "llOptionTitle" is what appears in the exception, not the field name
      // optionTitleLayout.
      missingId = "llOptionTitle";
      ConstraintLayout optionTitleLayout = rootView.findViewById(id);
      if (optionTitleLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Here the label is the field name contentPager, not the ID name vp_content.
      missingId = "contentPager";
      ViewPager2 contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast with ClassCastException
      // after all the lookups pass.
      return new FragmentMyOrderBinding((LinearLayout) rootView, allTab, closeAnAccountTab, failTab,
          paymentTab, optionTitleLayout, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
