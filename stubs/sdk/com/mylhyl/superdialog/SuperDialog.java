/*
 * Stand-in for the SuperDialog library (com.mylhyl.superdialog), not served by any registry: a
 * rounded dialog with an optional title, message, list of items and negative/positive buttons;
 * build() shows it. A tapped item or button closes it and tells its listener.
 */
package com.mylhyl.superdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

public class SuperDialog {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        private final Context context;
        private int radius;
        private String title;
        private int titleColor = Color.BLACK;
        private int titleSize = 40;
        private String message;
        private int messageColor = Color.BLACK;
        private List<?> items;
        private int itemColor = Color.BLACK;
        private int itemTextSize = 40;
        private int itemHeight = 100;
        private OnItemClickListener itemListener;
        private String positiveText;
        private int positiveColor = 0xff007aff;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private int negativeColor = 0xff007aff;
        private OnClickNegativeListener negativeListener;
        private int gravity = Gravity.CENTER;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;

        public Builder(FragmentActivity activity) {
            this.context = activity;
        }

        public Builder(Fragment fragment) {
            this.context = fragment.getActivity();
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTitle(String title, int color, int textSize) {
            this.title = title;
            this.titleColor = color;
            this.titleSize = textSize;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message, int color) {
            this.message = message;
            this.messageColor = color;
            return this;
        }

        public Builder setItems(Object items, OnItemClickListener listener) {
            this.items = items instanceof Object[] ? Arrays.asList((Object[]) items) : (List<?>) items;
            this.itemListener = listener;
            return this;
        }

        public Builder setItems(Object items, int color, int textSize, int itemHeight, OnItemClickListener listener) {
            this.itemColor = color;
            this.itemTextSize = textSize;
            this.itemHeight = itemHeight;
            return setItems(items, listener);
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, int color, OnClickPositiveListener listener) {
            this.positiveColor = color;
            return setPositiveButton(text, listener);
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            this.negativeColor = color;
            return setNegativeButton(text, listener);
        }

        /**
         * Only the gravity is kept in this stub; x and y are ignored, unlike the SuperDialog
         * library, which offsets the dialog by them.
         */
        public Builder setShowAtLocation(int gravity, int x, int y) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SuperDialog build() {
            return new SuperDialog(this);
        }
    }

    private final Dialog dialog;

    private SuperDialog(final Builder b) {
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(b.cancelable);
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(b.radius);
        root.setBackground(background);
        if (b.title != null) {
            root.addView(text(b.context, b.title, b.titleColor, b.titleSize), rowParams(b.itemHeight));
        }
        if (b.message != null) {
            root.addView(text(b.context, b.message, b.messageColor, b.itemTextSize), rowParams(ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (b.items != null) {
            for (int i = 0; i < b.items.size(); i++) {
                final int position = i;
                TextView item = text(b.context, String.valueOf(b.items.get(i)), b.itemColor, b.itemTextSize);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (b.itemListener != null) {
                            b.itemListener.onItemClick(position);
                        }
                    }
                });
                root.addView(item, rowParams(b.itemHeight));
            }
        }
        LinearLayout buttons = new LinearLayout(b.context);
        if (b.negativeText != null) {
            TextView negative = text(b.context, b.negativeText, b.negativeColor, b.itemTextSize);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (b.negativeListener != null) {
                        b.negativeListener.onClick(v);
                    }
                }
            });
            buttons.addView(negative, new LinearLayout.LayoutParams(0, b.itemHeight, 1));
        }
        if (b.positiveText != null) {
            TextView positive = text(b.context, b.positiveText, b.positiveColor, b.itemTextSize);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (b.positiveListener != null) {
                        b.positiveListener.onClick(v);
                    }
                }
            });
            buttons.addView(positive, new LinearLayout.LayoutParams(0, b.itemHeight, 1));
        }
        if (buttons.getChildCount() > 0) {
            root.addView(buttons, rowParams(ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(b.gravity);
        }
        dialog.show();
    }

    private static TextView text(Context context, String value, int color, int textSizePx) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    private static LinearLayout.LayoutParams rowParams(int height) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
