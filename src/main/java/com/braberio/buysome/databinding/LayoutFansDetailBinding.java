/*
 * Binds the layout_fans_detail layout, whose root is a ConstraintLayout, to twenty-four required
 * child views: a content ConstraintLayout, four ImageViews, eighteen TextViews and one plain View.
 * Both inflate overloads build the tree unattached and pass its root to bind. bind looks up each
 * child in a fixed order and throws NullPointerException naming the first one absent. When all are
 * found, it hands them in a fixed positional order to the private constructor, which stores them
 * in final fields. getRoot returns the root from that constructor.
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

public final class LayoutFansDetailBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a ConstraintLayout, and bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found under the root by clContent; it is a different field from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closedImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView yellowBgImage;

  @NonNull
  public final TextView accumulativeEarningsText;

  @NonNull
  public final TextView copyInvitationCodeText;

  @NonNull
  public final TextView copyWxText;

  @NonNull
  public final TextView directFansText;

  @NonNull
  public final TextView invitationCodeText;

  @NonNull
  public final TextView invitationCodeHintText;

  @NonNull
  public final TextView modifyText;

  @NonNull
  public final TextView monthEarningsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView prompt1Text;

  @NonNull
  public final TextView prompt2Text;

  @NonNull
  public final TextView prompt3Text;

  @NonNull
  public final TextView prompt4Text;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView remarkHintText;

  /**
   * The field name does not match its lookup: bind reports it as tvTimeRecentOrder and finds it by
   * that ID.
   */
  @NonNull
  public final TextView recentOrderTimeText;

  @NonNull
  public final TextView weChatNumberText;

  @NonNull
  public final TextView weChatNumberHintText;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dottedLineView;

  /**
   * Takes the root plus all twenty-four children by position. Many parameters share the TextView
   * type, so swapping two arguments in bind would still compile but bind the wrong views to these
   * fields.
   */
  private LayoutFansDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closedImage,
      @NonNull ImageView headImage, @NonNull ImageView levelImage,
      @NonNull ImageView yellowBgImage, @NonNull TextView accumulativeEarningsText,
      @NonNull TextView copyInvitationCodeText, @NonNull TextView copyWxText,
      @NonNull TextView directFansText, @NonNull TextView invitationCodeText,
      @NonNull TextView invitationCodeHintText, @NonNull TextView modifyText,
      @NonNull TextView monthEarningsText, @NonNull TextView nameText,
      @NonNull TextView prompt1Text, @NonNull TextView prompt2Text, @NonNull TextView prompt3Text,
      @NonNull TextView prompt4Text, @NonNull TextView remarkText,
      @NonNull TextView remarkHintText, @NonNull TextView recentOrderTimeText,
      @NonNull TextView weChatNumberText, @NonNull TextView weChatNumberHintText,
      @NonNull View dottedLineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closedImage = closedImage;
    this.headImage = headImage;
    this.levelImage = levelImage;
    this.yellowBgImage = yellowBgImage;
    this.accumulativeEarningsText = accumulativeEarningsText;
    this.copyInvitationCodeText = copyInvitationCodeText;
    this.copyWxText = copyWxText;
    this.directFansText = directFansText;
    this.invitationCodeText = invitationCodeText;
    this.invitationCodeHintText = invitationCodeHintText;
    this.modifyText = modifyText;
    this.monthEarningsText = monthEarningsText;
    this.nameText = nameText;
    this.prompt1Text = prompt1Text;
    this.prompt2Text = prompt2Text;
    this.prompt3Text = prompt3Text;
    this.prompt4Text = prompt4Text;
    this.remarkText = remarkText;
    this.remarkHintText = remarkHintText;
    this.recentOrderTimeText = recentOrderTimeText;
    this.weChatNumberText = weChatNumberText;
    this.weChatNumberHintText = weChatNumberHintText;
    this.dottedLineView = dottedLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with a null parent and no attaching, so the root's layout_* attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching through inflate would return the
    // parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.layout_fans_detail, parent, false);
    if (attachToParent) {
      // Attached by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // Before each lookup, missingId is set to that view's name, so a break carries the first
    // failure to the throw. If both tvName and tvRemark are absent, the message names tvName
    // because it is checked first.
    missingId: {
      missingId = "clContent";
      ConstraintLayout contentLayout = rootView.findViewById(R.id.clContent);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "ivClosed";
      ImageView closedImage = rootView.findViewById(R.id.ivClosed);
      if (closedImage == null) {
        break missingId;
      }

      missingId = "ivHead";
      // Most IDs here are camel case, but iv_head and iv_yellow_bg use underscores while being
      // reported as ivHead and ivYellowBg.
      ImageView headImage = rootView.findViewById(R.id.iv_head);
      if (headImage == null) {
        break missingId;
      }

      missingId = "ivLevel";
      ImageView levelImage = rootView.findViewById(R.id.ivLevel);
      if (levelImage == null) {
        break missingId;
      }

      missingId = "ivYellowBg";
      ImageView yellowBgImage = rootView.findViewById(R.id.iv_yellow_bg);
      if (yellowBgImage == null) {
        break missingId;
      }

      missingId = "tvAccumulativeEarnings";
      TextView accumulativeEarningsText = rootView.findViewById(R.id.tvAccumulativeEarnings);
      if (accumulativeEarningsText == null) {
        break missingId;
      }

      missingId = "tvCopyInvitationCode";
      TextView copyInvitationCodeText = rootView.findViewById(R.id.tvCopyInvitationCode);
      if (copyInvitationCodeText == null) {
        break missingId;
      }

      missingId = "tvCopyWx";
      TextView copyWxText = rootView.findViewById(R.id.tvCopyWx);
      if (copyWxText == null) {
        break missingId;
      }

      missingId = "tvDirectFans";
      TextView directFansText = rootView.findViewById(R.id.tvDirectFans);
      if (directFansText == null) {
        break missingId;
      }

      missingId = "tvInvitationCode";
      TextView invitationCodeText = rootView.findViewById(R.id.tvInvitationCode);
      if (invitationCodeText == null) {
        break missingId;
      }

      missingId = "tvInvitationCodeHint";
      TextView invitationCodeHintText = rootView.findViewById(R.id.tvInvitationCodeHint);
      if (invitationCodeHintText == null) {
        break missingId;
      }

      missingId = "tvModify";
      TextView modifyText = rootView.findViewById(R.id.tvModify);
      if (modifyText == null) {
        break missingId;
      }

      missingId = "tvMonthEarnings";
      TextView monthEarningsText = rootView.findViewById(R.id.tvMonthEarnings);
      if (monthEarningsText == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView nameText = rootView.findViewById(R.id.tvName);
      if (nameText == null) {
        break missingId;
      }

      // The four prompt views are checked in numeric order, so with tvPrompt2 and tvPrompt4 both
      // missing, the error names tvPrompt2.
      missingId = "tvPrompt1";
      TextView prompt1Text = rootView.findViewById(R.id.tvPrompt1);
      if (prompt1Text == null) {
        break missingId;
      }

      missingId = "tvPrompt2";
      TextView prompt2Text = rootView.findViewById(R.id.tvPrompt2);
      if (prompt2Text == null) {
        break missingId;
      }

      missingId = "tvPrompt3";
      TextView prompt3Text = rootView.findViewById(R.id.tvPrompt3);
      if (prompt3Text == null) {
        break missingId;
      }

      missingId = "tvPrompt4";
      TextView prompt4Text = rootView.findViewById(R.id.tvPrompt4);
      if (prompt4Text == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView remarkText = rootView.findViewById(R.id.tvRemark);
      if (remarkText == null) {
        break missingId;
      }

      missingId = "tvRemarkHint";
      TextView remarkHintText = rootView.findViewById(R.id.tvRemarkHint);
      if (remarkHintText == null) {
        break missingId;
      }

      missingId = "tvTimeRecentOrder";
      TextView recentOrderTimeText = rootView.findViewById(R.id.tvTimeRecentOrder);
      if (recentOrderTimeText == null) {
        break missingId;
      }

      missingId = "tvWeChatNumber";
      TextView weChatNumberText = rootView.findViewById(R.id.tvWeChatNumber);
      if (weChatNumberText == null) {
        break missingId;
      }

      missingId = "tvWeChatNumberHint";
      TextView weChatNumberHintText = rootView.findViewById(R.id.tvWeChatNumberHint);
      if (weChatNumberHintText == null) {
        break missingId;
      }

      missingId = "vDottedLine";
      View dottedLineView = rootView.findViewById(R.id.vDottedLine);
      if (dottedLineView == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutFansDetailBinding((ConstraintLayout) rootView, contentLayout, closedImage,
          headImage, levelImage, yellowBgImage, accumulativeEarningsText, copyInvitationCodeText,
          copyWxText, directFansText, invitationCodeText, invitationCodeHintText, modifyText,
          monthEarningsText, nameText, prompt1Text, prompt2Text, prompt3Text, prompt4Text,
          remarkText, remarkHintText, recentOrderTimeText, weChatNumberText, weChatNumberHintText,
          dottedLineView);
    }
    // Reached only through a break, so a missing vDottedLine yields "Missing required view with
    // ID: vDottedLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
