/*
 * Stand-in for IMeasurablePagerTitleView (net.lucode.hackware.magicindicator, the MagicIndicator library): a small
 * replacement written from this app's calls, not the library's code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that tells where its content lies, in the coordinates of the title row. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
