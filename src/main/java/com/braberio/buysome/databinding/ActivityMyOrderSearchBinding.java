/*
 * Binds the order search screen, whose root is a LinearLayout, to eight child views. These include
 * the project's SearchCyanTitleView, a TagFlowLayout, a material TabLayout and a ViewPager2.
 * inflate creates the tree from activity_my_order_search and calls bind. bind looks up each id in
 * field order and constructs the binding only if none is missing; otherwise it throws, naming the
 * first absent field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.douxiangdian.ppa.R;
import com.braberio.buysome.view.SearchCyanTitleView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMyOrderSearchBinding implements ViewBinding {
    /**
     * Root returned by getRoot, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowMore;

    @NonNull
    public final LinearLayout llSort;

    /**
     * Typed as the project's SearchCyanTitleView, so sv_search must be that class or bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final SearchCyanTitleView svSearch;

    @NonNull
    public final TagFlowLayout tfType;

    /**
     * Unlike the order and earnings bindings, this tlOptionTitle is a material TabLayout, so the
     * layout's tl_option_title must be one.
     */
    @NonNull
    public final TabLayout tlOptionTitle;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final View vMask;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Called only from bind, with all eight children already checked for null.
     */
    private ActivityMyOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowMore,
            @NonNull LinearLayout llSort, @NonNull SearchCyanTitleView svSearch, @NonNull TagFlowLayout tfType,
            @NonNull TabLayout tlOptionTitle, @NonNull TextView tvPrompt, @NonNull View vMask,
            @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.ivArrowMore = ivArrowMore;
        this.llSort = llSort;
        this.svSearch = svSearch;
        this.tfType = tfType;
        this.tlOptionTitle = tlOptionTitle;
        this.tvPrompt = tvPrompt;
        this.vMask = vMask;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation: parent is used only for layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_my_order_search, parent, false);
        if (attachToParent) {
            // A null parent here throws a NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderSearchBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is overwritten before each lookup, so a break reports the field that came back
        // null. The lookup order decides which of several missing views gets reported.
        missingId: {
            missingId = "ivArrowMore";
            ImageView ivArrowMore = rootView.findViewById(R.id.iv_arrow_more);
            if (ivArrowMore == null) {
                break missingId;
            }

            missingId = "llSort";
            // The id is camel case (llSort), unlike iv_arrow_more and sv_search around it.
            LinearLayout llSort = rootView.findViewById(R.id.llSort);
            if (llSort == null) {
                break missingId;
            }

            missingId = "svSearch";
            SearchCyanTitleView svSearch = rootView.findViewById(R.id.sv_search);
            if (svSearch == null) {
                break missingId;
            }

            missingId = "tfType";
            TagFlowLayout tfType = rootView.findViewById(R.id.tf_type);
            if (tfType == null) {
                break missingId;
            }

            missingId = "tlOptionTitle";
            TabLayout tlOptionTitle = rootView.findViewById(R.id.tl_option_title);
            if (tlOptionTitle == null) {
                break missingId;
            }

            missingId = "tvPrompt";
            // Here tvPrompt maps to tv_prompt, whereas the verification-code binding looks up the
            // camel-case id tvPrompt.
            TextView tvPrompt = rootView.findViewById(R.id.tv_prompt);
            if (tvPrompt == null) {
                break missingId;
            }

            missingId = "vMask";
            View vMask = rootView.findViewById(R.id.v_mask);
            if (vMask == null) {
                break missingId;
            }

            missingId = "vpContent";
            ViewPager2 vpContent = rootView.findViewById(R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all eight views were found.
            return new ActivityMyOrderSearchBinding((LinearLayout) rootView, ivArrowMore, llSort, svSearch, tfType,
                    tlOptionTitle, tvPrompt, vMask, vpContent);
        }
        // Only reachable through break. Example message: "Missing required view with ID: tfType"
        // when tf_type is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
