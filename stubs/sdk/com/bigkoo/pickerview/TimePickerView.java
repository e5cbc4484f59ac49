/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served by any
 * registry: a date (and, for the *_HOUR_MIN types, time) picker dialog built on the platform
 * DatePicker and TimePicker; submit hands the chosen date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN, MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;

        public Builder(android.content.Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            startDate = Calendar.getInstance();
            startDate.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            endDate.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Ignored here; in the library it sets the text size of the wheels.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        /**
         * Ignored in this stub, so the platform pickers keep their own behaviour; the library
         * makes its wheels wrap around.
         */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    private TimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        datePicker = new DatePicker(builder.context);
        wheels.addView(datePicker);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        // Every type but YEAR_MONTH_DAY gets hour and minute here, and every type keeps the
        // DatePicker's year, whereas the library's MONTH_DAY_HOUR_MIN shows no year wheel.
        if (builder.type != Type.YEAR_MONTH_DAY) {
            timePicker = new TimePicker(builder.context);
            timePicker.setIs24HourView(true);
            wheels.addView(timePicker);
        } else {
            timePicker = null;
        }
        Calendar date = builder.date;
        if (builder.startDate != null && builder.endDate != null
                && (date == null || date.before(builder.startDate) || date.after(builder.endDate))) {
            date = builder.startDate; // as the library: no default date, or one outside the range, opens on the start
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (timePicker != null) {
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
        }
    }

    @Override
    void onSubmit(View submitView) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            chosen.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), submitView);
        }
    }
}
