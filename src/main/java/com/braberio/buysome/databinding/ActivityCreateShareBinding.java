/*
 * Gives typed access to eighteen child views of one layout whose root is a LinearLayout. inflate
 * always inflates the layout detached, attaches it only on request, and then calls bind. bind
 * looks up each child by id in a fixed order, including AndroidX CardView and RecyclerView widgets
 * and two custom views. It builds the binding only when all are found, and otherwise throws and
 * names the first absent id. Fields are set once in the private constructor and never reassigned.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.ShareContentView;
import com.braberio.buysome.view.TitleView;

public final class ActivityCreateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView from AndroidX. The view at cvQrCodePoster must be a CardView or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView qrCodePosterCard;

  @NonNull
  public final ImageView qrCodePoster;

  @NonNull
  public final ImageView selectShare;

  /**
   * The RecyclerView is only found here; setting its adapter and layout manager is left to the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView poster;

  @NonNull
  public final ShareContentView share;

  @NonNull
  public final TitleView titleView;

  /**
   * Declared as CheckBox, so the view at tvChooseAll must be a CheckBox. A plain TextView there
   * would fail with ClassCastException in bind.
   */
  @NonNull
  public final CheckBox chooseAll;

  /**
   * Both copy options are RadioButton, so the views at tvCopyText and tvCopyText2 must be
   * RadioButtons.
   */
  @NonNull
  public final RadioButton copyText;

  @NonNull
  public final RadioButton copyText2;

  @NonNull
  public final TextView savePhone;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareFellow;

  @NonNull
  public final TextView shareIncome;

  @NonNull
  public final TextView shareMore;

  @NonNull
  public final TextView shareWeChat;

  @NonNull
  public final TextView titleHint1;

  @NonNull
  public final TextView titleHint2;

  @NonNull
  public final TextView titleHint3;

  /**
   * Parameter order matches field declaration order, and bind passes its locals in that same
   * sequence. All three places change together when a view is added.
   */
  private ActivityCreateShareBinding(@NonNull LinearLayout rootView,
      @NonNull CardView qrCodePosterCard, @NonNull ImageView qrCodePoster,
      @NonNull ImageView selectShare, @NonNull RecyclerView poster, @NonNull ShareContentView share,
      @NonNull TitleView titleView, @NonNull CheckBox chooseAll, @NonNull RadioButton copyText,
      @NonNull RadioButton copyText2, @NonNull TextView savePhone, @NonNull TextView shareContent,
      @NonNull TextView shareFellow, @NonNull TextView shareIncome, @NonNull TextView shareMore,
      @NonNull TextView shareWeChat, @NonNull TextView titleHint1, @NonNull TextView titleHint2,
      @NonNull TextView titleHint3) {
    this.rootView = rootView;
    this.qrCodePosterCard = qrCodePosterCard;
    this.qrCodePoster = qrCodePoster;
    this.selectShare = selectShare;
    this.poster = poster;
    this.share = share;
    this.titleView = titleView;
    this.chooseAll = chooseAll;
    this.copyText = copyText;
    this.copyText2 = copyText2;
    this.savePhone = savePhone;
    this.shareContent = shareContent;
    this.shareFellow = shareFellow;
    this.shareIncome = shareIncome;
    this.shareMore = shareMore;
    this.shareWeChat = shareWeChat;
    this.titleHint1 = titleHint1;
    this.titleHint2 = titleHint2;
    this.titleHint3 = titleHint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityCreateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_create_share, parent, false);
    // Attaching happens here, before binding, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy holds these ids, since findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static ActivityCreateShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its name.
    int id;
    String missingId;
    // Every break leaves this block and reaches the throw; the return at its end runs only if no
    // break happened.
    missingId: {
      id = R.id.cvQrCodePoster;
      missingId = "cvQrCodePoster";
      CardView qrCodePosterCard = rootView.findViewById(id);
      if (qrCodePosterCard == null) {
        // Example: cvQrCodePoster is missing. The first lookup returns null while missingId is
        // "cvQrCodePoster", so the message names that id and no later lookup runs.
        break missingId;
      }

      id = R.id.ivQrCodePoster;
      missingId = "ivQrCodePoster";
      ImageView qrCodePoster = rootView.findViewById(id);
      if (qrCodePoster == null) {
        break missingId;
      }

      id = R.id.ivSelectShare;
      missingId = "ivSelectShare";
      ImageView selectShare = rootView.findViewById(id);
      if (selectShare == null) {
        break missingId;
      }

      id = R.id.rvPoster;
      missingId = "rvPoster";
      RecyclerView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.svShare;
      missingId = "svShare";
      // The view at svShare must be a ShareContentView for this typed assignment to succeed.
      ShareContentView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvChooseAll;
      missingId = "tvChooseAll";
      CheckBox chooseAll = rootView.findViewById(id);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      missingId = "tvCopyText";
      RadioButton copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvCopyText2;
      missingId = "tvCopyText2";
      RadioButton copyText2 = rootView.findViewById(id);
      if (copyText2 == null) {
        break missingId;
      }

      id = R.id.tvSavePhone;
      missingId = "tvSavePhone";
      TextView savePhone = rootView.findViewById(id);
      if (savePhone == null) {
        break missingId;
      }

      id = R.id.tvShareContent;
      missingId = "tvShareContent";
      TextView shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tvShareFellow;
      missingId = "tvShareFellow";
      TextView shareFellow = rootView.findViewById(id);
      if (shareFellow == null) {
        break missingId;
      }

      id = R.id.tvShareIncome;
      missingId = "tvShareIncome";
      TextView shareIncome = rootView.findViewById(id);
      if (shareIncome == null) {
        break missingId;
      }

      id = R.id.tvShareMore;
      missingId = "tvShareMore";
      TextView shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.tvShareWeChat;
      missingId = "tvShareWeChat";
      TextView shareWeChat = rootView.findViewById(id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.tvTitleHint1;
      missingId = "tvTitleHint1";
      TextView titleHint1 = rootView.findViewById(id);
      if (titleHint1 == null) {
        break missingId;
      }

      id = R.id.tvTitleHint2;
      missingId = "tvTitleHint2";
      TextView titleHint2 = rootView.findViewById(id);
      if (titleHint2 == null) {
        break missingId;
      }

      id = R.id.tvTitleHint3;
      missingId = "tvTitleHint3";
      TextView titleHint3 = rootView.findViewById(id);
      if (titleHint3 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return views; the root is then cast to
      // LinearLayout.
      return new ActivityCreateShareBinding((LinearLayout) rootView, qrCodePosterCard, qrCodePoster,
          selectShare, poster, share, titleView, chooseAll, copyText, copyText2, savePhone,
          shareContent, shareFellow, shareIncome, shareMore, shareWeChat, titleHint1, titleHint2,
          titleHint3);
    }
    // Only the first absent view in lookup order is named, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
