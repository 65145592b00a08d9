/*
 * Binds the order list screen, rooted in a ConstraintLayout, to nine child views: a back button,
 * filter row, TagFlowLayout, SlidingTabLayout2, ViewPager2 and others. inflate creates the tree
 * from activity_my_order and passes it to bind. bind checks each id in turn and builds the binding
 * only when all are present. A missing view stops the process with a NullPointerException that
 * names the field, and the root must be a ConstraintLayout for the final cast to succeed.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMyOrderBinding implements ViewBinding {
    /**
     * Root as a ConstraintLayout; getRoot returns this exact object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivComeBack;

    @NonNull
    public final LinearLayout llFilter;

    /**
     * Typed as the flowlayout library's TagFlowLayout, so tf_type must be declared with that class
     * in the layout.
     */
    @NonNull
    public final TagFlowLayout tfType;

    /**
     * Here tlOptionTitle is bound from the camel-case id tlOptionTitle, while the earnings binding
     * uses tl_option_title; each layout must use the id its binding looks up.
     */
    @NonNull
    public final SlidingTabLayout2 tlOptionTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMask;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Private, so an instance only exists after bind has found every one of the nine views.
     */
    private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
            @NonNull ImageView ivComeBack, @NonNull LinearLayout llFilter, @NonNull TagFlowLayout tfType,
            @NonNull SlidingTabLayout2 tlOptionTitle, @NonNull TextView tvTitle, @NonNull View vMask,
            @NonNull View view, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.ivComeBack = ivComeBack;
        this.llFilter = llFilter;
        this.tfType = tfType;
        this.tlOptionTitle = tlOptionTitle;
        this.tvTitle = tvTitle;
        this.vMask = vMask;
        this.view = view;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only contributes layout params; attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attaching is requested, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // The label turns every null lookup into a jump to the throw. missingId is set before each
        // lookup, so it always names the view that failed, and checks run in field order, so
        // flTitle is reported before vpContent if both are missing.
        missingId: {
            missingId = "flTitle";
            FrameLayout flTitle = rootView.findViewById(R.id.flTitle);
            if (flTitle == null) {
                break missingId;
            }

            missingId = "ivComeBack";
            ImageView ivComeBack = rootView.findViewById(R.id.ivComeBack);
            if (ivComeBack == null) {
                break missingId;
            }

            missingId = "llFilter";
            LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
            if (llFilter == null) {
                break missingId;
            }

            missingId = "tfType";
            TagFlowLayout tfType = rootView.findViewById(R.id.tf_type);
            if (tfType == null) {
                break missingId;
            }

            missingId = "tlOptionTitle";
            SlidingTabLayout2 tlOptionTitle = rootView.findViewById(R.id.tlOptionTitle);
            if (tlOptionTitle == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "vMask";
            View vMask = rootView.findViewById(R.id.v_mask);
            if (vMask == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            missingId = "vpContent";
            ViewPager2 vpContent = rootView.findViewById(R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all nine views exist under rootView; the cast requires a
            // ConstraintLayout root.
            return new ActivityMyOrderBinding((ConstraintLayout) rootView, flTitle, ivComeBack, llFilter, tfType,
                    tlOptionTitle, tvTitle, vMask, view, vpContent);
        }
        // Reached only by break, with the field name in the message, e.g. "Missing required view
        // with ID: vMask".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
