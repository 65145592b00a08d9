/*
 * Holds typed references to the views of the personal-information layout so that callers do not
 * repeat findViewById lookups. Each inflate overload loads R.layout.activity_personal_information
 * and passes the resulting root to bind. bind finds fifteen child views and hands them, with the
 * root, to the private constructor. Every field is final and set once, so one binding describes
 * one inflated view tree. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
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
import com.braberio.buysome.view.TitleView;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  /**
   * The top-level view that bind received. It stays private and is exposed only through getRoot,
   * while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final LinearLayout checkingUpdateLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView checkingUpdateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quitLoginText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView wechatText;

  /**
   * The constructor is private, so every instance comes from bind, and bind calls it only after
   * every lookup has returned a non-null view.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView headImage, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout birthdayLayout, @NonNull LinearLayout checkingUpdateLayout,
      @NonNull LinearLayout headLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout sexLayout, @NonNull LinearLayout wechatLayout,
      @NonNull TitleView titleView, @NonNull TextView birthdayText,
      @NonNull TextView checkingUpdateText, @NonNull TextView nameText,
      @NonNull TextView quitLoginText, @NonNull TextView sexText, @NonNull TextView wechatText) {
    this.rootLayout = rootLayout;
    this.headImage = headImage;
    this.aboutLayout = aboutLayout;
    this.birthdayLayout = birthdayLayout;
    this.checkingUpdateLayout = checkingUpdateLayout;
    this.headLayout = headLayout;
    this.nameLayout = nameLayout;
    this.sexLayout = sexLayout;
    this.wechatLayout = wechatLayout;
    this.titleView = titleView;
    this.birthdayText = birthdayText;
    this.checkingUpdateText = checkingUpdateText;
    this.nameText = nameText;
    this.quitLoginText = quitLoginText;
    this.sexText = sexText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root itself rather than any child, so this is the view a host must add or
    // display.
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is off. This lets the inflater build layout params for
    // the parent's type, and it keeps the returned View as the layout root, because inflating with
    // attach on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    // The parent must be non-null whenever attachToParent is true. Otherwise addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingName;
    // A failed lookup breaks out of this labelled block straight to the throw below. Reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. findViewById searches rootView and all of its descendants.
      id = R.id.iv_head;
      // missingName is set before each lookup, so at a break it still names the view that was just
      // searched for.
      missingName = "ivHead";
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.llAbout;
      missingName = "llAbout";
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      missingName = "llBirthday";
      LinearLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.llCheckingUpdate;
      missingName = "llCheckingUpdate";
      LinearLayout checkingUpdateLayout = rootView.findViewById(id);
      if (checkingUpdateLayout == null) {
        break missingId;
      }

      id = R.id.ll_head;
      missingName = "llHead";
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingName = "llName";
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      missingName = "llSex";
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.llWechat;
      missingName = "llWechat";
      LinearLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      missingName = "tvBirthday";
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tvCheckingUpdate;
      missingName = "tvCheckingUpdate";
      TextView checkingUpdateText = rootView.findViewById(id);
      if (checkingUpdateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvQuitLogin;
      missingName = "tvQuitLogin";
      TextView quitLoginText = rootView.findViewById(id);
      if (quitLoginText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      missingName = "tvSex";
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      missingName = "tvWechat";
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root has
      // another type. This check happens only after all fifteen child lookups have passed.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, headImage, aboutLayout,
          birthdayLayout, checkingUpdateLayout, headLayout, nameLayout, sexLayout, wechatLayout,
          titleView, birthdayText, checkingUpdateText, nameText, quitLoginText, sexText, wechatText);
    }
    // This line is reached only through a break. For example, if ll_birthday is absent, the
    // message ends in "llBirthday", which is the camelCase name and not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
