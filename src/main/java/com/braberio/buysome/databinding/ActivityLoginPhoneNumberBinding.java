/*
 * Inflates the phone-number login layout and binds its nine child views to typed final fields.
 * Callers either inflate, which creates the view tree and then calls bind, or call bind directly
 * on a tree they already have. bind looks each id up in turn and returns a new instance only when
 * none is null. A missing view aborts with a NullPointerException naming its field, and a root
 * that is not a LinearLayout fails the cast.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;

public final class ActivityLoginPhoneNumberBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final ImageView ivIc;

    @NonNull
    public final TitleView titleView;

    /**
     * Declared as Button despite its tv prefix, so the tv_get_verification_code view must be a
     * Button or bind throws a ClassCastException.
     */
    @NonNull
    public final Button tvGetVerificationCode;

    /**
     * Bound from the camel-case id tvLogIn rather than an underscore form, so renaming the id in
     * the layout breaks this lookup.
     */
    @NonNull
    public final TextView tvLogIn;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUserAgreement;

    private ActivityLoginPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
            @NonNull EditText etPhoneNumber, @NonNull EditText etVerificationCode, @NonNull ImageView ivIc,
            @NonNull TitleView titleView, @NonNull Button tvGetVerificationCode, @NonNull TextView tvLogIn,
            @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.etPhoneNumber = etPhoneNumber;
        this.etVerificationCode = etVerificationCode;
        this.ivIc = ivIc;
        this.titleView = titleView;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvLogIn = tvLogIn;
        this.tvPrivacy = tvPrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached tree with no parent, e.g. when the result goes straight to
        // setContentView through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: the inflater only uses parent for layout params, and
        // the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_login_phone_number, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPhoneNumberBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is overwritten before every lookup, so when a break leaves the block it names
        // the field whose view was null. Lookups run in field order, so the earliest absent view
        // wins.
        missingId: {
            missingId = "cbAgree";
            CheckBox cbAgree = rootView.findViewById(R.id.cb_agree);
            if (cbAgree == null) {
                break missingId;
            }

            missingId = "etPhoneNumber";
            EditText etPhoneNumber = rootView.findViewById(R.id.et_phone_number);
            if (etPhoneNumber == null) {
                break missingId;
            }

            missingId = "etVerificationCode";
            EditText etVerificationCode = rootView.findViewById(R.id.et_verification_code);
            if (etVerificationCode == null) {
                break missingId;
            }

            missingId = "ivIc";
            ImageView ivIc = rootView.findViewById(R.id.iv_ic);
            if (ivIc == null) {
                break missingId;
            }

            missingId = "titleView";
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            missingId = "tvGetVerificationCode";
            Button tvGetVerificationCode = rootView.findViewById(R.id.tv_get_verification_code);
            if (tvGetVerificationCode == null) {
                break missingId;
            }

            missingId = "tvLogIn";
            TextView tvLogIn = rootView.findViewById(R.id.tvLogIn);
            if (tvLogIn == null) {
                break missingId;
            }

            missingId = "tvPrivacy";
            TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
            if (tvPrivacy == null) {
                break missingId;
            }

            missingId = "tvUserAgreement";
            TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // Reached only after all nine views were found. The cast assumes the bound root is a
            // LinearLayout.
            return new ActivityLoginPhoneNumberBinding((LinearLayout) rootView, cbAgree, etPhoneNumber,
                    etVerificationCode, ivIc, titleView, tvGetVerificationCode, tvLogIn, tvPrivacy, tvUserAgreement);
        }
        // Example message: "Missing required view with ID: ivIc" when iv_ic is not in the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
