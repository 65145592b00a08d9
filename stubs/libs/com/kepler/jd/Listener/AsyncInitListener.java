/*
 * Stand-in for Kepler JD (Listener.AsyncInitListener): a small replacement written from the app's
 * calls.
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
