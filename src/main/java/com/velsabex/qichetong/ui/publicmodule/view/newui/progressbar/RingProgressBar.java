/*
 * Draws a countdown ring: a background circle, a progress arc, an optional filled disc, and a
 * centred label. A Builder must be set before the view is measured or drawn, since measure and
 * onDraw read it. start() runs a Handler tick loop: every intervalTime seconds it animates the arc
 * forward by one step, reports the elapsed count, and advances it. When the count reaches time,
 * the loop calls onFinish and stops. Detaching cancels a pending tick and records whether to
 * resume, and the next attach restarts the loop. The arc angle lives in the Builder and is
 * rewritten by the animator.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class RingProgressBar extends View {
    /**
     * Holds the configuration and also the live arc angle, so two bars given the same Builder
     * would share their progress.
     */
    private Builder builder;
    /**
     * Elapsed seconds. It starts at 0 and grows by intervalTime on each tick.
     */
    private int count;
    private int width;
    private int height;
    private Paint paint;
    /**
     * Set by start() and cleared on detach. Being non-null there is what marks the loop as having
     * run.
     */
    private Handler handler;
    /**
     * Set on detach when ticks remained, and consumed by the next attach to restart the loop.
     */
    private boolean resumeOnAttach;

    public RingProgressBar(Context context) {
        super(context);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            start();
        }
    }

    /**
     * Example: time 10, detached at count 4. The pending tick is dropped and resumeOnAttach
     * becomes true, so on reattach start() posts the next tick after one interval.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            resumeOnAttach = count < builder.time;
        }
    }

    /**
     * Read on every draw, so size changes take effect without extra bookkeeping.
     */
    private void resetParams() {
        this.width = getWidth();
        this.height = getHeight();
    }

    private void initPaint() {
        paint = new Paint();
        paint.reset();
        paint.setAntiAlias(true);
    }

    private void setValue() {
        // Each tick animates from the current angle by 360/time*intervalTime degrees. With time 10
        // and interval 1, that is 36 degrees per tick, so ten ticks make a full circle.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(builder.progressValue,builder.progressValue + ((float) 360 / builder.time * builder.intervalTime));
        valueAnimator.setDuration(builder.duration);
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Cubic ease-out: an input of 0.5 gives 1-0.125 = 0.875, so most of the step
                // happens early.
                return 1f - (1f - input) * (1f - input) * (1f - input);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                builder.progressValue = (float) valueAnimator1.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        resetParams();
        initPaint();
        // Stroke is a fraction of the radius. For 400x400 with scale 0.1: 400/2 = 200, times 0.1
        // gives 20 px. The min and halving are integer math, done before the float multiply.
        float progressRingBgStrokeWidth = Math.min(width, height) / 2 * builder.progressRingBgScale;
        paint.setStrokeWidth(progressRingBgStrokeWidth);
        int[] colors = builder.progressRingColors;
        int[] bgColors = builder.progressRingBgColors;
        String showTxt;
        // Example with time 10 and count 3: TIME_TYPE_DESC shows "3s" and TIME_TYPE_ASC shows
        // "7s". With an angle of 90, PROGRESS_TYPE_DESC shows "25%" and PROGRESS_TYPE_ASC shows
        // "75%".
        switch (builder.showType){
            case TIME_TYPE_DESC:
                showTxt = count+"s";
                break;
            case TIME_TYPE_ASC:
                showTxt = (builder.time-(count))+"s";
                break;
            case PROGRESS_TYPE_DESC:
                showTxt = (int) (builder.progressValue / 360 * 100) +"%";
                break;
            case PROGRESS_TYPE_ASC:
                showTxt = (int) ((1 - builder.progressValue / 360) * 100) +"%";
                break;
            default:
                showTxt = "";
        }

        // With one background colour, a gradient from that colour to itself paints it solid. With
        // several, a top-to-bottom gradient uses positions; null positions spread the colours
        // evenly, and a non-null array must match the colour count.
        Shader shader = bgColors.length > 1 ? new LinearGradient(width / 2, 0,
                width / 2, height, bgColors, builder.positions,
                Shader.TileMode.CLAMP) : new LinearGradient(width / 2, 0, width / 2,
                height, bgColors[0], bgColors[0], Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // Insets by half the stroke so the stroke stays inside the view, and by half the size
        // difference to keep a centred square. For 500x400 with stroke 20, the rect is
        // (60,10)-(440,390).
        RectF rectF = new RectF(progressRingBgStrokeWidth / 2 + (width > height ? Math.abs(width - height) / 2 : 0),
                progressRingBgStrokeWidth / 2 + (height > width ? Math.abs(height - width) / 2 : 0),
                width - progressRingBgStrokeWidth / 2 - (width > height ? Math.abs(width - height) / 2 : 0),
                height - progressRingBgStrokeWidth / 2 - (height > width ? Math.abs(height - width) / 2 : 0));
        canvas.drawArc(rectF, 0, 360,false,paint);
        initPaint();
        // Rotating -90 moves the arc's 0-degree start, and the sweep gradient's seam, from the
        // right side to the top. The rotation is undone below before the text is drawn, so the
        // label stays upright.
        canvas.rotate(-90, width / 2, height / 2);
        float progressRingStrokeWidth = Math.min(width, height) / 2 * builder.progressRingScale;
        paint.setStrokeWidth(progressRingStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        SweepGradient sweepGradient;
        // Several colours sweep around the ring; a single colour is used as a solid paint.
        if (colors.length > 1) {
            sweepGradient = new SweepGradient(width / 2, height / 2, colors, null);
            paint.setShader(sweepGradient);
        } else {
            paint.setColor(colors[0]);
        }
        canvas.drawArc(rectF, 0, builder.progressValue,false,paint);
        // A zero colour means no disc. The radius is textSize*2 in unscaled units.
        if(builder.textBgColor !=0){
            initPaint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(builder.textBgColor);
            canvas.drawCircle(width/2,height/2,builder.textSize*2,paint);
        }
        canvas.rotate(90, width / 2, height / 2);
        initPaint();
        // The label colour follows the ring colours at the current fraction of a full turn.
        paint.setColor(getCurrentColor(builder.progressValue / 360, builder.progressRingColors));
        paint.setTextSize(ViewSizeUtil.uiWidthCalculate(builder.textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is offset so the glyph box is centred vertically. With ascent -30 and
        // descent 8, the total is 38 and the offset is 19-8 = 11 below the centre.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        float offY = fontTotalHeight / 2 - fontMetrics.descent;
        float newY = height/2 + offY;
        canvas.drawText(showTxt,width/2,newY,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measure(widthMeasureSpec);
        int measureHeight = measure(heightMeasureSpec);
        this.setMeasuredDimension(measureWidth,measureHeight);
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps defaultMinWidth at it, and UNSPECIFIED uses
     * defaultMinWidth. With a default of 400 and AT_MOST 300, the result is 300.
     */
    private int measure(int measureSpec) {
        int result = builder.defaultMinWidth;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if(mode == MeasureSpec.EXACTLY){
            result = size;
        }else if(mode == MeasureSpec.AT_MOST){
            result = Math.min(result,size);
        }
        return result;
    }

    /**
     * 开始动画
     */
    public void start(){
        //计时结束，回调完成方法
        if(count >= builder.time){
            if(builder.listener!=null){
                builder.listener.onFinish();
            }
            return;
        }
        // A Handler created without arguments binds to the calling thread's looper. Each tick
        // animates first, reports count before advancing it, then calls start() again. With time 3
        // and interval 1, onLoading gets 0, 1 and 2, and onFinish runs right after the third tick
        // with no further delay.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setValue();
                if(builder.listener!=null){
                    builder.listener.onLoading(count);
                }
                count += builder.intervalTime;
                start();
            }
        },builder.intervalTime*1000);
    }

    /**
     * 获取当前百分比应该显示的颜色
     */
    private int getCurrentColor(float rate, int[] colors) {
        // Clamps rate to at most 1 and splits each colour into RGB, dropping alpha. Each channel
        // is interpolated linearly within the segment containing rate. Example: red and blue at
        // rate 0.25 give R = 255-255*0.25 = 191 and B = 0+255*0.25 = 63, an opaque rgb(191,0,63).
        // A single colour is returned as is.
        if (rate > 1)
            rate = 1;
        float[][] mRBG = new float[colors.length][3];
        float[] mCurrentRGB = new float[3];
        for (int i = 0; i < colors.length; i++) {
            mRBG[i][0] = (colors[i] & 0xff0000) >> 16;
            mRBG[i][1] = (colors[i] & 0x00ff00) >> 8;
            mRBG[i][2] = colors[i] & 0x0000ff;
        }
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < mRBG.length; i++) {
                if (mRBG.length == 1) {
                    mCurrentRGB = mRBG[0];
                } else if (rate == i / (float) (mRBG.length - 1)) {
                    mCurrentRGB = mRBG[i];
                } else if (rate > i / (float) (mRBG.length - 1)
                        && rate < (i + 1) / (float) (mRBG.length - 1)) {

                    mCurrentRGB[j] = mRBG[i][j]
                            - (mRBG[i][j] - mRBG[i + 1][j])
                            * (rate - i / (float) (mRBG.length - 1))
                            * (mRBG.length - 1);
                }
            }
        }
        return Color.rgb((int) mCurrentRGB[0], (int) mCurrentRGB[1],
                (int) mCurrentRGB[2]);
    }

    /**
     * 构造类
     */
    public static class Builder{
        /**
         * 最小宽高（像素）
         */
        private int defaultMinWidth = 400;
        /**
         * 进度圈颜色
         */
        private int[] progressRingColors = new int[]{BaseApplication.getInstance().getResources().getColor(R.color.default_theme_color)};
        /**
         * 进度圈背景颜色
         */
        private int[] progressRingBgColors = new int[]{BaseApplication.getInstance().getResources().getColor(R.color.color_FFFFFF)};
        /**
         * 颜色位置
         */
        private float[] positions = null;
        /**
         * 时长
         */
        private int time = 10;
        /**
         * 进度
         */
        private float progressValue = 0;
        /**
         * 进度圈背景缩放比例
         */
        private float progressRingBgScale = .1f;
        /**
         * 进度圈缩放比例
         */
        private float progressRingScale = .1f;
        /**
         * 展示数据类型
         */
        private ShowType showType = ShowType.TIME_TYPE_DESC;
        /**
         * 间隔时间（秒）
         */
        private int intervalTime = 1;
        /**
         * 持续时间（毫秒）
         */
        private long duration = 300;
        /**
         * 监听器
         */
        private OnViewListener listener;
        /**
         * 字体大小
         */
        private int textSize = 30;

        /**
         * Zero by default, which skips the filled disc behind the label.
         */
        private int textBgColor;

        public Builder setListener(OnViewListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setDefaultMinWidth(int defaultMinWidth){
            this.defaultMinWidth = defaultMinWidth;
            return this;
        }

        /**
         * At least one colour is required because onDraw reads index 0. More than one switches the
         * arc to a sweep gradient.
         */
        public Builder setProgressRingColors(int... progressRingColors){
            this.progressRingColors = progressRingColors;
            return this;
        }

        public Builder setProgressRingBgColors(int... progressRingBgColors) {
            this.progressRingBgColors = progressRingBgColors;
            return this;
        }

        /**
         * Only used when several background colours are set. Its length must match theirs.
         */
        public Builder setPositions(float... positions) {
            this.positions = positions;
            return this;
        }

        /**
         * Total seconds. Once count reaches it, start() calls onFinish without posting any more
         * ticks.
         */
        public Builder setTime(int time) {
            this.time = time;
            return this;
        }

        /**
         * Arc angle in degrees, where 360 is a full ring. The step animation rewrites it while
         * running.
         */
        public Builder setProgressValue(float progressValue) {
            this.progressValue = progressValue;
            return this;
        }

        public Builder setProgressRingBgScale(float progressRingBgScale) {
            this.progressRingBgScale = progressRingBgScale;
            return this;
        }

        public Builder setProgressRingScale(float progressRingScale) {
            this.progressRingScale = progressRingScale;
            return this;
        }

        public Builder setShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder setTextSize(int textSize){
            this.textSize = textSize;
            return this;
        }

        public Builder setTextBgColor(int textBgColor) {
            this.textBgColor = textBgColor;
            return this;
        }

        /**
         * Seconds between ticks, used both as the posted delay (times 1000 ms) and as the count
         * increment.
         */
        public Builder setIntervalTime(int intervalTime) {
            this.intervalTime = intervalTime;
            return this;
        }

        /**
         * Milliseconds each step animation takes to move the arc.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }

    public enum ShowType{
        TIME_TYPE_DESC,TIME_TYPE_ASC,PROGRESS_TYPE_DESC,PROGRESS_TYPE_ASC
    }

    /**
     * onLoading receives the count as it was before that tick advanced it.
     */
    public interface OnViewListener{
        /**
         * 加载中
         */
        void onLoading(int time);

        /**
         * 结束
         */
        void onFinish();
    }
}
