/*
 * Binds the fragment_commerce_academy layout: a content container, an empty view, a loading
 * container with its circle image and hint text, and a title. inflate builds the root and hands it
 * to bind. bind checks six ids in order and either returns an instance holding all of them or
 * throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.EmptyView;

public final class FragmentCommerceAcademyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView loadingCircle;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order puts hintText before titleText, the reverse of bind's lookup order. Both are
   * TextView, so a swapped call compiles and binds the wrong text.
   */
  private FragmentCommerceAcademyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull EmptyView emptyView,
      @NonNull ImageView loadingCircle, @NonNull LinearLayout loadingContainer,
      @NonNull TextView hintText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.loadingCircle = loadingCircle;
    this.loadingContainer = loadingContainer;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so a given parent supplies layout params only and the returned view is the
   * layout root. With attachToParent true the parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentCommerceAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commerce_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The resource ids here mix forms, for example iv_circle beside llLoading, while every recorded
   * name is camel case, so ivCircle in a message means iv_circle. Search the layout for either
   * spelling when a message appears.
   */
  @NonNull
  public static FragmentCommerceAcademyBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    missingId: {
      missingId = "evView";
      EmptyView emptyView = rootView.findViewById(R.id.evView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "flContent";
      FrameLayout contentContainer = rootView.findViewById(R.id.flContent);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "ivCircle";
      ImageView loadingCircle = rootView.findViewById(R.id.iv_circle);
      if (loadingCircle == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout loadingContainer = rootView.findViewById(R.id.llLoading);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleText = rootView.findViewById(R.id.titleView);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView hintText = rootView.findViewById(R.id.tv_hint);
      if (hintText == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the LinearLayout cast can still throw if the
      // layout's root is another type.
      return new FragmentCommerceAcademyBinding((LinearLayout) rootView, contentContainer,
          emptyView, loadingCircle, loadingContainer, hintText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
