package com.braberio.buysome;

import com.douxiangdian.ppa.R;

/**
 * Attribute sets read with obtainStyledAttributes by the app's custom views.
 */
public final class AppStyleables {

    private AppStyleables() {
    }

    /**
     * Attributes of TitleView and the search title views (declare-styleable title_view): index 0
     * background colour, 1 search hint, 2 title.
     */
    public static final class TitleStyleable {
        public static final int[] title_view = R.styleable.title_view;

        private TitleStyleable() {
        }
    }
}
