/*
 * Stand-in for AutoSizeConfig (me.jessyan.autosize, the AndroidAutoSize library): a plain
 * stand-in for this app's one call, not a working replacement. The app uses no screen adaptation
 * from it; the object only keeps the flag the app gives it, and nothing reads that flag.
 */
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** Whether the system font scale is left out of text sizes. */
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }
}
