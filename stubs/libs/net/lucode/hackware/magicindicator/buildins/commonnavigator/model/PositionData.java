/*
 * Stand-in for PositionData (net.lucode.hackware.magicindicator, the MagicIndicator library): a small
 * replacement written from this app's calls, not the library's code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator: its bounds and the bounds of its content (its text). */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
