/*
 * Replacement written for this project of the material calendar view library's CalendarView
 * (the library is not served here). The library's AsistenciaPlop and DataAsistencia stay in the
 * app's sources; this view reads the AsistenciaPlop map.
 */
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A month view: a header with the month and year between previous and next buttons, the week
 * day names from Monday, and six weeks of day cells. Each day that AsistenciaPlop holds an
 * attendance for is coloured by it: green for "Y" (attended), red for "N" (absent), amber for
 * any other value; a selected day without attendance is light blue. Dates can be shown up to
 * ten years before or after today.
 */
public class CalendarView extends LinearLayout {
    private static final int RANGE_YEARS = 10;
    private static final String[] WEEK_DAYS = {"L", "M", "X", "J", "V", "S", "D"};
    private static final int COLOR_TEXT = Color.parseColor("#212121");
    private static final int COLOR_ATTENDED = Color.parseColor("#2E7D32");
    private static final int COLOR_ABSENT = Color.parseColor("#C62828");
    private static final int COLOR_OTHER = Color.parseColor("#FFB300");
    private static final int COLOR_SELECTED = Color.parseColor("#90CAF9");

    private final Calendar minimumDate = Calendar.getInstance();
    private final Calendar maximumDate = Calendar.getInstance();
    private final Calendar currentMonth = Calendar.getInstance();
    private final List<Calendar> selectedDates = new ArrayList<Calendar>();
    private final TextView[] dayCells = new TextView[42];
    private TextView monthTitle;
    private Button previousButton;
    private Button nextButton;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        minimumDate.add(Calendar.YEAR, -RANGE_YEARS);
        maximumDate.add(Calendar.YEAR, RANGE_YEARS);
        toFirstOfMonth(currentMonth);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new Button(context);
        previousButton.setText("<");
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                moveMonth(-1);
            }
        });
        nextButton = new Button(context);
        nextButton.setText(">");
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                moveMonth(1);
            }
        });
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTextColor(COLOR_TEXT);
        monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(previousButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout names = newWeekRow(context);
        for (String name : WEEK_DAYS) {
            TextView cell = newCell(context);
            cell.setText(name);
            cell.setTypeface(Typeface.DEFAULT_BOLD);
            names.addView(cell, cellParams());
        }
        addView(names, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < 6; week++) {
            LinearLayout row = newWeekRow(context);
            for (int day = 0; day < 7; day++) {
                TextView cell = newCell(context);
                dayCells[week * 7 + day] = cell;
                row.addView(cell, cellParams());
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public void setSelectedDates(List<Calendar> dates) {
        selectedDates.clear();
        for (Calendar date : dates) {
            selectedDates.add((Calendar) date.clone());
        }
        refresh();
    }

    /**
     * Shows the month of the date given.
     */
    public void setDate(Calendar date) throws OutOfDateRangeException {
        // This stub fixes the range at ten years on either side of when the view was built, with
        // no way to change it; the library lets setMinimumDate and setMaximumDate set the bounds
        // that setDate checks.
        if (date.before(minimumDate) || date.after(maximumDate)) {
            throw new OutOfDateRangeException("The date is outside the range of the calendar");
        }
        currentMonth.setTimeInMillis(date.getTimeInMillis());
        toFirstOfMonth(currentMonth);
        refresh();
    }

    private void moveMonth(int months) {
        Calendar target = (Calendar) currentMonth.clone();
        target.add(Calendar.MONTH, months);
        if (!isMonthInRange(target)) {
            return;
        }
        currentMonth.setTimeInMillis(target.getTimeInMillis());
        refresh();
    }

    private boolean isMonthInRange(Calendar firstOfMonth) {
        return dayKey(firstOfMonth) / 100 >= dayKey(minimumDate) / 100
                && dayKey(firstOfMonth) / 100 <= dayKey(maximumDate) / 100;
    }

    private void refresh() {
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", new Locale("es", "ES"));
        String title = format.format(currentMonth.getTime());
        monthTitle.setText(title.substring(0, 1).toUpperCase(new Locale("es", "ES")) + title.substring(1));

        Calendar previous = (Calendar) currentMonth.clone();
        previous.add(Calendar.MONTH, -1);
        previousButton.setEnabled(isMonthInRange(previous));
        Calendar next = (Calendar) currentMonth.clone();
        next.add(Calendar.MONTH, 1);
        nextButton.setEnabled(isMonthInRange(next));

        Map<Integer, String> attendance = new HashMap<Integer, String>();
        if (AsistenciaPlop.hdpMap != null) {
            for (Map.Entry<Calendar, DataAsistencia> entry : AsistenciaPlop.hdpMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    attendance.put(dayKey(entry.getKey()), entry.getValue().getAsistencia());
                }
            }
        }
        Set<Integer> selected = new HashSet<Integer>();
        for (Calendar date : selectedDates) {
            selected.add(dayKey(date));
        }
        int today = dayKey(Calendar.getInstance());

        // Monday is the first column.
        int offset = (currentMonth.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) currentMonth.clone();
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            int dayOfMonth = i - offset + 1;
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(COLOR_TEXT);
            cell.setTypeface(Typeface.DEFAULT);
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cell.setText("");
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            int key = dayKey(day);
            cell.setText(String.valueOf(dayOfMonth));
            if (attendance.containsKey(key)) {
                String status = attendance.get(key);
                if ("Y".equals(status)) {
                    cell.setBackgroundColor(COLOR_ATTENDED);
                    cell.setTextColor(Color.WHITE);
                } else if ("N".equals(status)) {
                    cell.setBackgroundColor(COLOR_ABSENT);
                    cell.setTextColor(Color.WHITE);
                } else {
                    cell.setBackgroundColor(COLOR_OTHER);
                }
            } else if (selected.contains(key)) {
                cell.setBackgroundColor(COLOR_SELECTED);
            }
            if (key == today) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    private LinearLayout newWeekRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(COLOR_TEXT);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams(0, dp(40), 1);
        int margin = dp(1);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static void toFirstOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The day as yyyyMMdd, so days compare whatever their time of day.
     */
    private static int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
