/*
 * Binds the order-retrieval form layout: an ID entry field, a clear icon, the title bar, two hint
 * labels and a submit label, all held as final typed fields. inflate builds the view tree and
 * hands it to bind; bind finds each child in turn, throws on the first missing one, and otherwise
 * calls the private constructor, so a binding never holds a null child. Callers then use getRoot
 * to place the tree on screen.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

/**
 * View binding for the <code>activity_order_form_retrieve</code> layout.
 */
public final class ActivityOrderFormRetrieveBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRootView and as a plain View through getRoot, both
   * returning this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The <code>etEnterId</code> view.
   */
  @NonNull
  public final EditText idInput;

  /**
   * The <code>ivClearEnter</code> view.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * The <code>title_view</code> view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The <code>tvHint1</code> view.
   */
  @NonNull
  public final TextView hint1Text;

  /**
   * The <code>tvHint4</code> view.
   */
  @NonNull
  public final TextView hint4Text;

  /**
   * The <code>tvSubmit</code> view.
   */
  @NonNull
  public final TextView submitText;

  /**
   * Parameters line up with the lookups in bind; hint1Text, hint4Text and submitText are all
   * TextView, so a reordered argument list would compile yet bind the wrong label.
   */
  private ActivityOrderFormRetrieveBinding(@NonNull LinearLayout rootView,
      @NonNull EditText idInput, @NonNull ImageView clearIcon, @NonNull TitleView titleView,
      @NonNull TextView hint1Text, @NonNull TextView hint4Text, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.idInput = idInput;
    this.clearIcon = clearIcon;
    this.titleView = titleView;
    this.hint1Text = hint1Text;
    this.hint4Text = hint4Text;
    this.submitText = submitText;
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
   * Inflates <code>R.layout.activity_order_form_retrieve</code> with the given
   * {@link LayoutInflater} without attaching it.
   */
  @NonNull
  public static ActivityOrderFormRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates <code>R.layout.activity_order_form_retrieve</code> with the given {@link
   * LayoutInflater}. The new view is added to the given {@link ViewGroup} if
   * <code>attachToParent</code> is <code>true</code>.
   */
  @NonNull
  public static ActivityOrderFormRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the add is done below when requested,
    // and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_form_retrieve, parent, false);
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
  public static ActivityOrderFormRetrieveBinding bind(@NonNull View root) {
    // Six lookups in fixed order; the first null stops the search and names that view. Most IDs
    // here are already camelCase and reported as spelled, so a missing ivClearEnter gives "Missing
    // required view with ID: ivClearEnter", while title_view is reported as "titleView".
    String missingId;
    missingId: {
      EditText idInput = root.findViewById(R.id.etEnterId);
      if (idInput == null) {
        missingId = "etEnterId";
        break missingId;
      }

      ImageView clearIcon = root.findViewById(R.id.ivClearEnter);
      if (clearIcon == null) {
        missingId = "ivClearEnter";
        break missingId;
      }

      TitleView titleView = root.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      TextView hint1Text = root.findViewById(R.id.tvHint1);
      if (hint1Text == null) {
        missingId = "tvHint1";
        break missingId;
      }

      TextView hint4Text = root.findViewById(R.id.tvHint4);
      if (hint4Text == null) {
        missingId = "tvHint4";
        break missingId;
      }

      TextView submitText = root.findViewById(R.id.tvSubmit);
      if (submitText == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // Runs only after all six views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityOrderFormRetrieveBinding((LinearLayout) root, idInput, clearIcon,
          titleView, hint1Text, hint4Text, submitText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
