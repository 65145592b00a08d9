/*
 * Binds the earnings screen layout, whose root is a ConstraintLayout, to nineteen typed child-view
 * fields. These include text fields for balances and values, a SlidingTabLayout2 and a ViewPager2.
 * inflate creates the tree from activity_my_earnings and hands it to bind, which is also usable on
 * an existing tree. bind checks the ids one by one in field order and only then calls the private
 * constructor. The first id that cannot be found ends the lookup, and a NullPointerException names
 * its field. If the root is not a ConstraintLayout, the cast in bind throws a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.flyco.tablayout.SlidingTabLayout2;

public final class ActivityMyEarningsBinding implements ViewBinding {
    /**
     * Root of this binding, unlike the LinearLayout roots of the login and main bindings; getRoot
     * returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as LinearLayout even though the name starts with cl, so the cl_earnings view must
     * be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout clEarnings;

    /**
     * Unlike clEarnings, this one is a ConstraintLayout nested under the root.
     */
    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivComeBack;

    @NonNull
    public final ImageView ivDoubt;

    @NonNull
    public final LinearLayout llValue;

    /**
     * Typed as the FlycoTabLayout SlidingTabLayout2, so the layout must use that class for
     * tl_option_title.
     */
    @NonNull
    public final SlidingTabLayout2 tlOptionTitle;

    @NonNull
    public final TextView tvAccountSurplus;

    @NonNull
    public final TextView tvAccountSurplusPrompt;

    @NonNull
    public final TextView tvAccumulativeValue;

    @NonNull
    public final TextView tvExtract;

    @NonNull
    public final TextView tvFirstMonthValue;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMonthEstimateValue;

    @NonNull
    public final TextView tvOrderDetail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Typed as ViewPager2, so vp_content in the layout must be an androidx ViewPager2.
     */
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Takes the root plus all nineteen children in field order. bind passes them in that same
     * order, so adding a view means updating the field, this parameter list and the call in bind
     * together.
     */
    private ActivityMyEarningsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clEarnings,
            @NonNull ConstraintLayout clHead, @NonNull FrameLayout flTitle, @NonNull ImageView ivComeBack,
            @NonNull ImageView ivDoubt, @NonNull LinearLayout llValue, @NonNull SlidingTabLayout2 tlOptionTitle,
            @NonNull TextView tvAccountSurplus, @NonNull TextView tvAccountSurplusPrompt,
            @NonNull TextView tvAccumulativeValue, @NonNull TextView tvExtract, @NonNull TextView tvFirstMonthValue,
            @NonNull TextView tvHint, @NonNull TextView tvMonthEstimateValue, @NonNull TextView tvOrderDetail,
            @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.clEarnings = clEarnings;
        this.clHead = clHead;
        this.flTitle = flTitle;
        this.ivComeBack = ivComeBack;
        this.ivDoubt = ivDoubt;
        this.llValue = llValue;
        this.tlOptionTitle = tlOptionTitle;
        this.tvAccountSurplus = tvAccountSurplus;
        this.tvAccountSurplusPrompt = tvAccountSurplusPrompt;
        this.tvAccumulativeValue = tvAccumulativeValue;
        this.tvExtract = tvExtract;
        this.tvFirstMonthValue = tvFirstMonthValue;
        this.tvHint = tvHint;
        this.tvMonthEstimateValue = tvMonthEstimateValue;
        this.tvOrderDetail = tvOrderDetail;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, with parent used only for layout params; the attach step
        // follows separately.
        View root = inflater.inflate(R.layout.activity_my_earnings, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyEarningsBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each block sets missingId, looks the view up under rootView and breaks on null. Because
        // checks follow field order, when several views are absent the message names the earliest
        // one, e.g. clEarnings before vpContent.
        missingId: {
            missingId = "clEarnings";
            LinearLayout clEarnings = rootView.findViewById(R.id.cl_earnings);
            if (clEarnings == null) {
                break missingId;
            }

            missingId = "clHead";
            ConstraintLayout clHead = rootView.findViewById(R.id.cl_head);
            if (clHead == null) {
                break missingId;
            }

            missingId = "flTitle";
            // The ids here mix styles: flTitle, ivComeBack, ivDoubt, tvFirstMonthValue, tvHint and
            // tvTitle are camel case, while the rest use underscores, and the layout must match
            // each exactly.
            FrameLayout flTitle = rootView.findViewById(R.id.flTitle);
            if (flTitle == null) {
                break missingId;
            }

            missingId = "ivComeBack";
            ImageView ivComeBack = rootView.findViewById(R.id.ivComeBack);
            if (ivComeBack == null) {
                break missingId;
            }

            missingId = "ivDoubt";
            ImageView ivDoubt = rootView.findViewById(R.id.ivDoubt);
            if (ivDoubt == null) {
                break missingId;
            }

            missingId = "llValue";
            LinearLayout llValue = rootView.findViewById(R.id.ll_value);
            if (llValue == null) {
                break missingId;
            }

            missingId = "tlOptionTitle";
            SlidingTabLayout2 tlOptionTitle = rootView.findViewById(R.id.tl_option_title);
            if (tlOptionTitle == null) {
                break missingId;
            }

            missingId = "tvAccountSurplus";
            TextView tvAccountSurplus = rootView.findViewById(R.id.tv_account_surplus);
            if (tvAccountSurplus == null) {
                break missingId;
            }

            missingId = "tvAccountSurplusPrompt";
            TextView tvAccountSurplusPrompt = rootView.findViewById(R.id.tv_account_surplus_prompt);
            if (tvAccountSurplusPrompt == null) {
                break missingId;
            }

            missingId = "tvAccumulativeValue";
            TextView tvAccumulativeValue = rootView.findViewById(R.id.tv_accumulative_value);
            if (tvAccumulativeValue == null) {
                break missingId;
            }

            missingId = "tvExtract";
            TextView tvExtract = rootView.findViewById(R.id.tv_extract);
            if (tvExtract == null) {
                break missingId;
            }

            missingId = "tvFirstMonthValue";
            TextView tvFirstMonthValue = rootView.findViewById(R.id.tvFirstMonthValue);
            if (tvFirstMonthValue == null) {
                break missingId;
            }

            missingId = "tvHint";
            TextView tvHint = rootView.findViewById(R.id.tvHint);
            if (tvHint == null) {
                break missingId;
            }

            missingId = "tvMonthEstimateValue";
            TextView tvMonthEstimateValue = rootView.findViewById(R.id.tv_month_estimate_value);
            if (tvMonthEstimateValue == null) {
                break missingId;
            }

            missingId = "tvOrderDetail";
            TextView tvOrderDetail = rootView.findViewById(R.id.tv_order_detail);
            if (tvOrderDetail == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "v1";
            View v1 = rootView.findViewById(R.id.v1);
            if (v1 == null) {
                break missingId;
            }

            missingId = "v2";
            View v2 = rootView.findViewById(R.id.v2);
            if (v2 == null) {
                break missingId;
            }

            missingId = "vpContent";
            ViewPager2 vpContent = rootView.findViewById(R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded, so every @NonNull field receives a
            // real view.
            return new ActivityMyEarningsBinding((ConstraintLayout) rootView, clEarnings, clHead, flTitle, ivComeBack,
                    ivDoubt, llValue, tlOptionTitle, tvAccountSurplus, tvAccountSurplusPrompt, tvAccumulativeValue,
                    tvExtract, tvFirstMonthValue, tvHint, tvMonthEstimateValue, tvOrderDetail, tvTitle, v1, v2,
                    vpContent);
        }
        // Reached only through break. The text carries the field name, e.g. "Missing required view
        // with ID: tvExtract" for a missing tv_extract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
