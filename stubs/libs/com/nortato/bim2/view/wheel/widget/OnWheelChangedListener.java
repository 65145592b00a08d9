/*
 * Stand-in for OnWheelChangedListener of the wheel picker library this app used
 * (com.nortato.bim2.view.wheel): a small replacement written from this app's calls, not the
 * library's code.
 */
package com.nortato.bim2.view.wheel.widget;

public interface OnWheelChangedListener {
    /** The wheel's current item went from {@code oldValue} to {@code newValue} (item indexes). */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
