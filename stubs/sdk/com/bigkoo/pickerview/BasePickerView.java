/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served by any
 * registry: the dialog shared by the pickers, a bar with cancel, title and submit over the
 * wheels; submit hands the choice to the picker's listener, cancel or a tap outside only closes.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class BasePickerView {

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        final Context context;
        String titleText = "";
        String cancelText = "Cancel";
        String submitText = "OK";
        Integer titleColor;
        Integer titleBgColor;
        Integer cancelColor;
        Integer submitColor;
        boolean outSideCancelable = true;

        Builder(Context context) {
            this.context = context;
        }

        public B setTitleText(String text) {
            titleText = text;
            return (B) this;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setSubmitText(String text) {
            submitText = text;
            return (B) this;
        }

        public B setTitleColor(int color) {
            titleColor = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            titleBgColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return (B) this;
        }

        /**
         * Ignored in this stub, so the title keeps its default size; in the library it sets the
         * title's text size.
         */
        public B setTitleSize(int size) {
            return (B) this;
        }

        /**
         * Ignored here, unlike the library, where it sets the text size of the cancel and submit
         * buttons.
         */
        public B setSubCalSize(int size) {
            return (B) this;
        }

        /**
         * This setter and the next three are ignored in this stub; in the library they style the
         * wheels: the divider colour, the line spacing, the colour of the centre text, and whether
         * the label shows only on the centre item.
         */
        public B setDividerColor(int color) {
            return (B) this;
        }

        public B setLineSpacingMultiplier(float multiplier) {
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            return (B) this;
        }

        public B isCenterLabel(boolean centerLabel) {
            return (B) this;
        }
    }

    private final Dialog dialog;
    final LinearLayout wheels;

    BasePickerView(Builder<?> builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        if (builder.titleBgColor != null) {
            bar.setBackgroundColor(builder.titleBgColor);
        }
        TextView cancel = barText(bar, builder.cancelText, builder.cancelColor, 0);
        barText(bar, builder.titleText, builder.titleColor, 1);
        TextView submit = barText(bar, builder.submitText, builder.submitColor, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    private static TextView barText(LinearLayout bar, String text, Integer color, float weight) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        if (color != null) {
            view.setTextColor(color);
        }
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    abstract void onSubmit(View submitView);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
