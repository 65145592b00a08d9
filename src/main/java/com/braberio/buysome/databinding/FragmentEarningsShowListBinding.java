/*
 * Binds the fragment_earnings_show_list layout: a content list, its empty view, four numbered
 * title texts and six total texts named in prompt and value pairs. inflate builds the root and
 * passes it to bind. bind checks twelve ids in a fixed order and returns an instance only when all
 * are found; otherwise it throws with the first missing name. All fields are final and non-null,
 * set once by the private constructor.
 */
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
import com.braberio.buysome.view.EmptyView;

public final class FragmentEarningsShowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final EmptyView emptyView;

  /**
   * title1Text to title4Text match tv_title1 to tv_title4 by number; they are four separate fields
   * with nothing linking them but their names.
   */
  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView title4Text;

  @NonNull
  public final TextView totalEarningsPromptText;

  @NonNull
  public final TextView totalEarningsText;

  @NonNull
  public final TextView totalResultPromptText;

  @NonNull
  public final TextView totalResultText;

  @NonNull
  public final TextView totalSizePromptText;

  @NonNull
  public final TextView totalSizeText;

  /**
   * Each total is passed as prompt then value, while bind finds the value first. The ten TextView
   * arguments share one type, so a misordered call still compiles and wires, for instance,
   * totalEarningsText to the prompt's view.
   */
  private FragmentEarningsShowListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull EmptyView emptyView, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView title3Text, @NonNull TextView title4Text,
      @NonNull TextView totalEarningsPromptText, @NonNull TextView totalEarningsText,
      @NonNull TextView totalResultPromptText, @NonNull TextView totalResultText,
      @NonNull TextView totalSizePromptText, @NonNull TextView totalSizeText) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.emptyView = emptyView;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.title4Text = title4Text;
    this.totalEarningsPromptText = totalEarningsPromptText;
    this.totalEarningsText = totalEarningsText;
    this.totalResultPromptText = totalResultPromptText;
    this.totalResultText = totalResultText;
    this.totalSizePromptText = totalSizePromptText;
    this.totalSizeText = totalSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the returned view the layout root rather than the
   * parent, which is what bind expects. With attachToParent true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentEarningsShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_earnings_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the recorded names, so tvTotalEarnings comes before
   * tvTotalEarningsPrompt. If both are missing, the message names tvTotalEarnings.
   */
  @NonNull
  public static FragmentEarningsShowListBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so the first missing view is the one reported.
    String missingId;
    missingId: {
      // The recorded name matches the resource id empty, not the field name emptyView.
      missingId = "empty";
      EmptyView emptyView = rootView.findViewById(R.id.empty);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerView contentList = rootView.findViewById(R.id.rv_content);
      if (contentList == null) {
        break missingId;
      }

      missingId = "tvTitle1";
      TextView title1Text = rootView.findViewById(R.id.tv_title1);
      if (title1Text == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView title2Text = rootView.findViewById(R.id.tv_title2);
      if (title2Text == null) {
        break missingId;
      }

      missingId = "tvTitle3";
      TextView title3Text = rootView.findViewById(R.id.tv_title3);
      if (title3Text == null) {
        break missingId;
      }

      missingId = "tvTitle4";
      TextView title4Text = rootView.findViewById(R.id.tv_title4);
      if (title4Text == null) {
        break missingId;
      }

      missingId = "tvTotalEarnings";
      TextView totalEarningsText = rootView.findViewById(R.id.tv_total_earnings);
      if (totalEarningsText == null) {
        break missingId;
      }

      missingId = "tvTotalEarningsPrompt";
      TextView totalEarningsPromptText = rootView.findViewById(R.id.tv_total_earnings_prompt);
      if (totalEarningsPromptText == null) {
        break missingId;
      }

      missingId = "tvTotalResult";
      TextView totalResultText = rootView.findViewById(R.id.tv_total_result);
      if (totalResultText == null) {
        break missingId;
      }

      missingId = "tvTotalResultPrompt";
      TextView totalResultPromptText = rootView.findViewById(R.id.tv_total_result_prompt);
      if (totalResultPromptText == null) {
        break missingId;
      }

      missingId = "tvTotalSize";
      TextView totalSizeText = rootView.findViewById(R.id.tv_total_size);
      if (totalSizeText == null) {
        break missingId;
      }

      missingId = "tvTotalSizePrompt";
      TextView totalSizePromptText = rootView.findViewById(R.id.tv_total_size_prompt);
      if (totalSizePromptText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all twelve lookups succeed, so a differently
      // typed root fails with ClassCastException rather than the missing-view error.
      return new FragmentEarningsShowListBinding((LinearLayout) rootView, contentList, emptyView,
          title1Text, title2Text, title3Text, title4Text, totalEarningsPromptText,
          totalEarningsText, totalResultPromptText, totalResultText, totalSizePromptText,
          totalSizeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
