/*
 * Shows a countdown as hours, minutes and seconds in three boxes separated by colon labels. The
 * constructors build nothing. init builds the row, replaces any earlier MyTimer and wires its
 * listener to the three boxes. start and stop then drive that timer, so init has to be called
 * before either of them.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.time.MyTimer;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class KillTimerView extends LinearLayout {
    private TextView hTextView;
    private TextView mTextView;
    private TextView sTextView;
    private Context context;
    /**
     * The text color and box background are applied only when init builds the boxes, so their
     * setters take effect at the next init call.
     */
    private int textColor = R.color.color_ff333333;
    private int backgroundResource = R.color.text_color_ffffff;
    private MyTimer myTimer;

    public KillTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    public KillTimerView(Context context) {
        this(context, null);
    }

    public KillTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

   /**
    * The old timer is cleared before being replaced. Its listener writes to this view's fields,
    * which now point at the new boxes, so leaving it running would have two timers updating the
    * same row.
    */
   public void init(int lastTime){
       setView();
       if (myTimer!=null) {
           myTimer.clearTimer();
       }
       myTimer = new MyTimer(lastTime);
       //设置监听
       myTimer.setOnTimerListener(new MyTimer.OnTimerListener() {
           @Override
           public void onStartListener(int lastTime) {
               // Splits the remaining seconds, e.g. 3725 gives h = 1, leave1 = 125, m = 2, s = 5.
               // Hours are not wrapped at 24, so 90000 gives h = 25.
               int h = lastTime/3600;
               int leave1 = lastTime%3600;
               int m = leave1/60;
               int s = leave1%60;
               hTextView.setText(""+ MyToolsUtil.thanTen(h));
               mTextView.setText(""+MyToolsUtil.thanTen(m));
               sTextView.setText(""+MyToolsUtil.thanTen(s));
           }

           @Override
           public void onStopListener() {

           }
       });

   }
    /**
     * Passes lastTime to the timer created in init; the listener then updates the boxes as the
     * timer reports.
     */
    public void start(int lastTime){
      myTimer.startTimer(lastTime);

   }

   public void stop(){
        myTimer.clearTimer();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    /**
     * Overrides the View method to store the resource for the digit boxes; this layout's own
     * background is not changed.
     */
    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    /**
     * Builds the row left to right as hours, colon, minutes, colon, seconds, each box starting at
     * "00" until the timer reports.
     */
    private void setView() {
        removeAllViews();
        hTextView = showView(hTextView, "00");
        addView(hTextView);
        addView(divideView(":"));
        mTextView = showView(mTextView, "00");
        addView(mTextView);
        addView(divideView(":"));
        sTextView = showView(sTextView, "00");
        addView(sTextView);
    }

    /**
     * The incoming TextView is never used: a new one is always created and returned, and the
     * caller stores it back into its field.
     */
    private TextView showView(TextView textView, String text) {
        textView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, new int[]{2, 4, 2, 4}, 20, textColor);
        textView.setBackgroundResource(backgroundResource);
        textView.setText(text);
        return textView;
    }

    /**
     * Separators use the fixed 888888 color and no box background, so they do not follow
     * setTextColor or setBackgroundResource.
     */
    private TextView divideView(String text) {
        TextView textView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, new int[]{2, 4, 2, 4}, 20, R.color.text_color_888888);
        textView.setText(text);
        return textView;
    }


}
