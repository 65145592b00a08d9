/*
 * Stand-in for Kepler JD (sdk.bean.KeplerAttachParameter): a small replacement written from the
 * app's calls.
 */
package com.kepler.jd.sdk.bean;

/** Extra tracking parameters given with a link; the app passes an empty one. */
public class KeplerAttachParameter {
}
