/*
 * A full-width bottom dialog with year, month and day wheels that returns the chosen date as a
 * string such as "2020-03-07". setupWheels, or setDefaultToToday, must run first, because it
 * inflates the layout and creates the wheels and adapters that every other method uses. The year
 * and month wheels call onChanged, which recomputes the month range for the selected year and then
 * the day range for the selected month. setStartDate and setLimitToToday narrow those ranges.
 * Wheel positions are item indexes, turned back into dates by adding minYear, the first month of
 * the month wheel, or dayOffset.
 */
package com.braberio.buysome.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.douxiangdian.ppa.R;
import com.nortato.bim2.view.wheel.adapters.NumericWheelAdapter;
import com.nortato.bim2.view.wheel.widget.OnWheelChangedListener;
import com.nortato.bim2.view.wheel.widget.WheelView;
import com.braberio.basislibrary.utils.DateUtils;
import com.braberio.buysome.MyApplication;

public class WheelDatePickerDialog extends Dialog implements OnWheelChangedListener {

    /**
     * 年wheel组件
     */
    private WheelView yearWheel;

    /**
     * 月wheel组件
     */
    private WheelView monthWheel;

    /**
     * 日wheel组件
     */
    private WheelView dayWheel;

    /**
     * 年份Adapter
     */
    NumericWheelAdapter yearAdapter;
    /**
     * 月份Adapter
     */
    NumericWheelAdapter monthAdapter;
    /**
     * 日Adapter
     */
    NumericWheelAdapter dayAdapter;

    /**
     * These values are read once, when the dialog is constructed. They give the initial selection
     * and the day range used before any wheel change.
     */
    int todayYear = DateUtils.getCurrentYear();
    int todayMonth = DateUtils.getCurrentMonth();
    int todayDay = DateUtils.getCurrentDay();
    /**
     * 最大年
     */
    private int selectedYear = 2021;
    /**
     * 最小年
     */
    private int minYear = 1950;

    private int defaultMonth = 1;

    /**
     * 月份的开始偏移
     */
    private int monthOffset = 1;
    /**
     * 月天的开始偏移
     */
    private int dayOffset = 1;

    /**
     * 是否显示月份
     */
    private boolean showMonth = true;
    /**
     * 是否显示日
     */
    private boolean showDay = true;

    /**
     * 取消
     */
    private TextView cancelView;

    private TextView okView;
    private TextView titleView;

    /**
     * 是否限制最大日期为今天
     */
    private boolean limitToToday = false;

    /**
     * 结果
     */
    StringBuilder resultBuilder = new StringBuilder();

    public WheelDatePickerDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }


    /**
     * 使用默认范围（1960年至今年）配置选择器
     */
    public WheelDatePickerDialog setDefaultToToday() {
        // The resulting range runs from 1960 to the current year, with months 1 to 12.
        return setupWheels(DateUtils.getCurrentYear(),
                1960, 12, 1);
    }

    /**
     * 是否在仅仅显示到今天
     */
    public WheelDatePickerDialog setLimitToToday(boolean limitToToday) {
        this.limitToToday = limitToToday;
        if (limitToToday) {
            // This recomputes the month and day ranges immediately, so it needs setupWheels to
            // have run. It also moves the month wheel back to its first item.
            onChanged(yearWheel, 0, 0);
        }
        return this;
    }

    /**
     * 配置选择器的组件
     *
     * @param selectedYear 最大年
     */
    public WheelDatePickerDialog setupWheels(int selectedYear, int minYear, int maxMonth, int minMonth) {
        this.selectedYear = selectedYear;
        this.minYear = minYear;

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_date_whell_choose, null);
        okView = mView.findViewById(R.id.tv_ok);
        cancelView = mView.findViewById(R.id.tv_cancel);
        titleView = mView.findViewById(R.id.tv_title);

        //点击监听
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The content is forced to full screen width so it fills the window's MATCH_PARENT width.
        mView.setMinimumWidth(MyApplication.getInstance().getScreenWidth());

        // 年
        yearWheel = mView.findViewById(R.id.id_year);
        // 月
        monthWheel = mView.findViewById(R.id.id_month);
        // 日
        dayWheel = mView.findViewById(R.id.id_day);

        // Year item i stands for year minYear + i. For example, with minYear 1960, year 2000 is
        // item 40.
        yearAdapter = new NumericWheelAdapter(getContext(), minYear, selectedYear);
        yearAdapter.setLabel("年");
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCyclic(false);
        yearWheel.addChangingListener(this);
        yearWheel.setWheelForeground(R.drawable.shape_gray_border_top_bottom);

        // 月
        monthAdapter = new NumericWheelAdapter(getContext(), minMonth, maxMonth, "%02d");
        monthAdapter.setLabel("月");
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(false);
        monthWheel.setWheelForeground(R.drawable.shape_gray_border_top_bottom);
        monthWheel.addChangingListener(this);

        // 日
        dayAdapter = new NumericWheelAdapter(getContext(), 1,
                DateUtils.getDaysInMonth(todayYear, todayMonth),
                "%02d");
        // The day range starts at 1 and uses the length of today's month, ignoring dayOffset until
        // onChanged calls updateDayWheel. setupWheels itself never calls onChanged, so the month
        // wheel keeps minMonth..maxMonth as passed in.
        dayAdapter.setLabel("日");
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(false);
        // Only the year and month wheels register this dialog as their changing listener, since
        // nothing else depends on the day.
        dayWheel.setWheelForeground(R.drawable.shape_gray_border_top_bottom);

        // 设置可见条目数量
        yearWheel.setVisibleItems(5);
        monthWheel.setVisibleItems(5);
        dayWheel.setVisibleItems(5);

        // The initial selection is today, expressed as item indexes. Month item todayMonth - 1
        // names today's month only when the month wheel starts at 1.
        yearWheel.setCurrentItem(todayYear - minYear);
        monthWheel.setCurrentItem(todayMonth - 1);
        dayWheel.setCurrentItem(todayDay - 1);

        // The content view is set before the window is read. Gravity and width are applied here
        // rather than in show().
        setContentView(mView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        return this;
    }


    /**
     * 设置时间范围
     *
     * @param minYear 最开始的年
     */
    public WheelDatePickerDialog setStartDate(int minYear, int monthOffset, int dayOffset) {
        this.minYear = minYear;
        this.monthOffset = monthOffset;
        this.dayOffset = dayOffset;
        // The year range is rebuilt with the new start, and selectedYear stays as its end.
        yearAdapter.setRange(minYear, selectedYear);
        yearWheel.invalidateWheel(true);

        // This runs the same recomputation as a year change, so the month wheel resets to its
        // first item and the day range follows.
        onChanged(yearWheel, 0, 0);
        return this;
    }


    /**
     * 更新日期wheel
     */
    private void updateDayWheel(int month, int year) {

        int maxDay;
        // With the limit on and the current year and month selected, the last day is today.
        // Otherwise it is the month's full length.
        if (limitToToday
                && year == DateUtils.getCurrentYear()
                && month == DateUtils.getCurrentMonth()) {
            maxDay = DateUtils.getCurrentDay();
        } else {
            maxDay = DateUtils.getDaysInMonth(year, month);
        }

        // The day wheel's item 0 is day dayOffset. For example, dayOffset 10 in a 30-day month
        // gives days 10 to 30.
        dayAdapter.setRange(dayOffset, maxDay);
        dayWheel.invalidateWheel(true);
    }


    /**
     * 设置是否显示日
     */
    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
        if (!showDay) {
            // This only hides the wheel. A false value also stops onChanged from updating the days
            // and drops the day from getDate. Passing true does not change the wheel's visibility.
            dayWheel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == yearWheel) {
            // 月份的范围
            int minMonth = (yearWheel.getCurrentItem() == 0) ? monthOffset : 1;
            // With the limit on, the current year's month wheel ends at the current month.
            int maxMonth = (limitToToday && yearWheel.getCurrentItem() + minYear == DateUtils.getCurrentYear()) ?
                    DateUtils.getCurrentMonth() : 12;
            monthAdapter.setRange(minMonth, maxMonth);

            // Every year change resets the month selection to the first item.
            monthWheel.setCurrentItem(0);
            monthWheel.invalidateWheel(true);
        }
        // 日期选择
        if (showDay) {
            // The month number is the month item plus the wheel's first month. For example, in the
            // first year with monthOffset 6, item 2 is month 8. This runs for month changes as
            // well as year changes.
            updateDayWheel(monthWheel.getCurrentItem() + (yearWheel.getCurrentItem() == 0 ? monthOffset : 1), yearWheel.getCurrentItem() + minYear);
        }
    }

    /**
     * 设置时间
     */
    public void setDate(String dateYM) {
        // An empty string selects today's items, the same way setupWheels does.
        if ("".equals(dateYM)) {
            yearWheel.setCurrentItem(todayYear - minYear);
            monthWheel.setCurrentItem(todayMonth - 1);
            dayWheel.setCurrentItem(todayDay - 1);
            return;
        }
        // Parts are year, then optional month and day, each turned into an item index. For
        // example, "2020-03" selects item 2020 - minYear and, outside the first year, month item 2.
        int[] dateInts = DateUtils.parseDateParts(dateYM);
        yearWheel.setCurrentItem(dateInts[0] - minYear);
        if (dateInts.length >= 2) {
            monthWheel.setCurrentItem(dateInts[1] - (yearWheel.getCurrentItem() == 0 ? monthOffset : 1));
        }
        if (dateInts.length >= 3) {
            // The day item is the day number minus dayOffset.
            dayWheel.setCurrentItem(dateInts[2] - dayOffset);
        }
    }

    public interface OnConfirmListener {
        void onClick(String date);
    }

    public WheelDatePickerDialog setOnConfirmListener(final OnConfirmListener listener) {
        // This replaces the OK button's handler, so okView must already exist from setupWheels.
        // The listener receives getDate() before the dialog is dismissed.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(getDate());
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * 返回日期
     */
    public String getDate() {
        // One builder is reused and cleared on every call, and toString hands back a separate
        // string each time.
        resultBuilder.delete(0, resultBuilder.length());
        resultBuilder.append(
                yearWheel.getCurrentItem() + minYear);
        if (showMonth) {
            resultBuilder
                    .append("-")
                    .append(String.format("%02d", monthWheel.getCurrentItem() + (yearWheel.getCurrentItem() == 0 ? monthOffset : 1)));
        }
        // For example, minYear 1960 with year item 60, month item 2 outside the first year, and
        // day item 4 with dayOffset 1 gives "2020-03-05".
        if (showDay) {
            resultBuilder
                    .append("-")
                    .append(String.format("%02d", dayWheel.getCurrentItem() + dayOffset));
        }
        return resultBuilder.toString();
    }

    /**
     * 在既定的时间弹出组件
     */
    public void showWithDate(String dateString) {
        // The selection is applied before the dialog is shown, so the wheels open on the given
        // date.
        setDate(dateString);
        super.show();
    }
}
