/*
 * Stand-in for NumericWheelAdapter of the wheel picker library this app used
 * (com.nortato.bim2.view.wheel): a small replacement written from this app's calls, not the
 * library's code. The numbers from minValue to maxValue, each formatted and followed by the label.
 */
package com.nortato.bim2.view.wheel.adapters;

import android.content.Context;

public class NumericWheelAdapter implements WheelViewAdapter {
    private int minValue;
    private int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /** {@code format} is a String.format pattern for one int, such as "%02d"; null for plain digits. */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /** Text shown after each number, such as a unit. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /** New bounds; the wheel shows them after invalidateWheel. */
    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = minValue + index;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }
}
