package com.braberio.basislibrary.basis;

import androidx.lifecycle.LifecycleOwner;

/**
 * The view side of a contract. Presenters hand themselves over with bindModel, show and hide the
 * loading state with onRequestStart and onRequestEnd, and tie their requests to getLifecycleOwner.
 */
public interface BasisView<P> {

    void setPresenter(P presenter);

    /**
     * Called by a presenter on itself; the view keeps it through setPresenter.
     */
    default void bindModel(P presenter) {
        setPresenter(presenter);
    }

    LifecycleOwner getLifecycleOwner();

    /**
     * A request starts: show the loading state.
     */
    void onRequestStart();

    /**
     * The request ended: hide the loading state.
     */
    void onRequestEnd();
}
