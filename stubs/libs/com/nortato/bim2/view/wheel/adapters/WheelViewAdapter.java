/*
 * Stand-in for the wheel adapter type of the wheel picker library this app used
 * (com.nortato.bim2.view.wheel): a small replacement written from this app's calls, not the
 * library's code. What WheelView asks of its adapter: the number of items and each item's text.
 */
package com.nortato.bim2.view.wheel.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
