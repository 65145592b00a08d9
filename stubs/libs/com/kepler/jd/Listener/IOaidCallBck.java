/*
 * Stand-in for Kepler JD (Listener.IOaidCallBck): a small replacement written from the app's calls.
 */
package com.kepler.jd.Listener;

public interface IOaidCallBck {

    String getOaid();
}
