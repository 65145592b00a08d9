/*
 * Stand-in for ForceUpdateListener (com.allenliu.versionchecklib.v2, the CheckVersionLib library): a small
 * replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2.callback;

/** Called when the user declines (cancels) an update that is required. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
