/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served by any
 * registry: a dialog of up to three linked wheels (platform NumberPickers) over the given option
 * lists, each shown by its toString(); submit hands the chosen indexes to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener listener;
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /**
         * The flag is ignored: this stub always links the wheels, so the second and third lists
         * follow the choices above them, while the library stops that linking when the flag is
         * false.
         */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selected[0] = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        /**
         * The flags are ignored here, and wrapping is left to NumberPicker's own default; the
         * library sets wrapping for each wheel from them.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, where it sets the text size of the wheel
         * items.
         */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final int[] selected;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        selected = builder.selected.clone();
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            pickers[i] = new NumberPicker(builder.context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[wheel] = newVal;
                    for (int next = wheel + 1; next < 3; next++) {
                        selected[next] = 0;
                    }
                    refresh();
                }
            });
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        wheels.addView(pickers[0]);
        if (options2 != null) {
            wheels.addView(pickers[1]);
        }
        if (options3 != null) {
            wheels.addView(pickers[2]);
        }
        refresh();
    }

    private void refresh() {
        fill(pickers[0], options1, 0);
        if (options2 != null && selected[0] < options2.size()) {
            fill(pickers[1], options2.get(selected[0]), 1);
            if (options3 != null && selected[0] < options3.size() && selected[1] < options3.get(selected[0]).size()) {
                fill(pickers[2], options3.get(selected[0]).get(selected[1]), 2);
            }
        }
    }

    private void fill(NumberPicker picker, List<T> items, int wheel) {
        if (items == null || items.isEmpty()) {
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        selected[wheel] = Math.max(0, Math.min(selected[wheel], labels.length - 1));
        picker.setValue(selected[wheel]);
    }

    @Override
    void onSubmit(View submitView) {
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], submitView);
        }
    }
}
