/*
 * Inflates the login verification-code screen's layout and resolves nine child views by id into
 * final fields, so callers reach them without their own lookups. Both inflate overloads end in
 * bind. bind checks each id in a fixed order and builds the instance through the private
 * constructor only when every view is found; otherwise it throws, naming the first missing field.
 * getRoot hands back the LinearLayout the views were bound from.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.TitleView;
import com.braberio.buysome.view.VerificationCodeEditText;

public final class ActivityLoginEnterVerificationCodeBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts it to LinearLayout, so a layout whose root is any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btResend;

    @NonNull
    public final CheckBox cbAgree;

    /**
     * Typed as the project's VerificationCodeEditText, so the et_verification_code view must be
     * that class; a plain EditText would fail with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final VerificationCodeEditText etVerificationCode;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Private, so every instance comes from bind, after all nine child references have been
     * checked to be non-null.
     */
    private ActivityLoginEnterVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btResend,
            @NonNull CheckBox cbAgree, @NonNull VerificationCodeEditText etVerificationCode,
            @NonNull TitleView titleView, @NonNull TextView tvLogin, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvPrivacy, @NonNull TextView tvPrompt, @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.btResend = btResend;
        this.cbAgree = cbAgree;
        this.etVerificationCode = etVerificationCode;
        this.titleView = titleView;
        this.tvLogin = tvLogin;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPrivacy = tvPrivacy;
        this.tvPrompt = tvPrompt;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always false here and is done below instead, so the root is added once.
        View root = inflater.inflate(R.layout.activity_login_enter_verification_code, parent, false);
        // A true flag with a null parent throws a NullPointerException here, so callers that
        // attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginEnterVerificationCodeBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves the name of the failed
        // view. Only the first missing view in this order is reported: if both cb_agree and
        // tv_login are absent, the message names cbAgree.
        missingId: {
            missingId = "btResend";
            Button btResend = rootView.findViewById(R.id.bt_resend);
            if (btResend == null) {
                break missingId;
            }

            missingId = "cbAgree";
            CheckBox cbAgree = rootView.findViewById(R.id.cb_agree);
            if (cbAgree == null) {
                break missingId;
            }

            missingId = "etVerificationCode";
            VerificationCodeEditText etVerificationCode = rootView.findViewById(R.id.et_verification_code);
            if (etVerificationCode == null) {
                break missingId;
            }

            missingId = "titleView";
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            missingId = "tvLogin";
            TextView tvLogin = rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvPhoneNumber";
            TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            missingId = "tvPrivacy";
            TextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
            if (tvPrivacy == null) {
                break missingId;
            }

            missingId = "tvPrompt";
            // This id is camel case, unlike its neighbours, so the layout must declare it exactly
            // as tvPrompt.
            TextView tvPrompt = rootView.findViewById(R.id.tvPrompt);
            if (tvPrompt == null) {
                break missingId;
            }

            missingId = "tvUserAgreement";
            TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
            if (tvUserAgreement == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityLoginEnterVerificationCodeBinding((LinearLayout) rootView, btResend, cbAgree,
                    etVerificationCode, titleView, tvLogin, tvPhoneNumber, tvPrivacy, tvPrompt, tvUserAgreement);
        }
        // Reached only through a break. The message holds the field name, not the resource id,
        // e.g. "Missing required view with ID: tvPrivacy" when tv_privacy is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
