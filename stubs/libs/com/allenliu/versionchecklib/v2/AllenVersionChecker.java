/*
 * Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2, the CheckVersionLib library):
 * a small replacement written from this app's calls, not the library's code.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

/** Entry point: requestVersion() starts describing an update check. */
public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
