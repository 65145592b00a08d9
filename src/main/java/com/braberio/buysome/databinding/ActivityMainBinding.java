/*
 * Binds the main screen's layout: a FrameLayout content area and five radio buttons with their
 * RadioGroup. inflate creates the tree from activity_main and passes it to bind. bind looks up the
 * seven views in a fixed order and builds the binding through the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first such field, and no
 * instance is created.
 */
package com.braberio.buysome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.douxiangdian.ppa.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RadioButton radioAcademy;

    @NonNull
    public final RadioButton radioClassify;

    @NonNull
    public final RadioButton radioGoodArticle;

    @NonNull
    public final RadioButton radioHome;

    @NonNull
    public final RadioButton radioMy;

    /**
     * The group that holds the tab radio buttons in the layout. It is bound as its own field, so
     * callers can listen to the group rather than to each button.
     */
    @NonNull
    public final RadioGroup tabGroup;

    /**
     * Private constructor. Instances exist only through bind, after every reference has passed its
     * null check.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
            @NonNull RadioButton radioAcademy, @NonNull RadioButton radioClassify,
            @NonNull RadioButton radioGoodArticle, @NonNull RadioButton radioHome, @NonNull RadioButton radioMy,
            @NonNull RadioGroup tabGroup) {
        this.rootView = rootView;
        this.content = content;
        this.radioAcademy = radioAcademy;
        this.radioClassify = radioClassify;
        this.radioGoodArticle = radioGoodArticle;
        this.radioHome = radioHome;
        this.radioMy = radioMy;
        this.tabGroup = tabGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater; it is done by the addView call below when
        // requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // The label lets any failed lookup jump straight to the throw, with missingId already
        // naming that lookup. For example, if radio_home is missing, the loop over earlier ids has
        // set missingId to "radioHome" before the break.
        missingId: {
            missingId = "content";
            FrameLayout content = rootView.findViewById(com.yalantis.ucrop.R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "radioAcademy";
            RadioButton radioAcademy = rootView.findViewById(R.id.radio_academy);
            if (radioAcademy == null) {
                break missingId;
            }

            missingId = "radioClassify";
            RadioButton radioClassify = rootView.findViewById(R.id.radio_classify);
            if (radioClassify == null) {
                break missingId;
            }

            missingId = "radioGoodArticle";
            RadioButton radioGoodArticle = rootView.findViewById(R.id.radio_good_article);
            if (radioGoodArticle == null) {
                break missingId;
            }

            missingId = "radioHome";
            RadioButton radioHome = rootView.findViewById(R.id.radio_home);
            if (radioHome == null) {
                break missingId;
            }

            missingId = "radioMy";
            RadioButton radioMy = rootView.findViewById(R.id.radio_my);
            if (radioMy == null) {
                break missingId;
            }

            missingId = "tabGroup";
            RadioGroup tabGroup = rootView.findViewById(R.id.tab_group);
            if (tabGroup == null) {
                break missingId;
            }

            // Runs only when all seven views were found under rootView.
            return new ActivityMainBinding((LinearLayout) rootView, content, radioAcademy, radioClassify,
                    radioGoodArticle, radioHome, radioMy, tabGroup);
        }
        // Only reachable via break. The message holds the field name, e.g. "Missing required view
        // with ID: tabGroup".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
