/*
 * Runs a timed animation on an ArcProgress. Clicking its text starts a worker thread that sends
 * values 0 to 100, one every 100 ms, to a Handler. The Handler moves the arc and writes either the
 * percentage or, at 100, a fixed label into the text. Three checks stop a running thread from
 * updating a view that has been destroyed or rebuilt: the volatile viewDestroyed flag, the
 * activity check in the loop and the identity check in handleMessage.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.czp.library.ArcProgress;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.presenter.UpkeepTijianPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.UpkeepTijianView;

public class UpkeepTijianFragment extends BaseMvpFragment<UpkeepTijianPresenter> implements UpkeepTijianView {


    @BindView(R.id.upkeep_Progress)
    ArcProgress upkeepProgress;
    @BindView(R.id.upkeep_Progress_text)
    TextView upkeepProgressText;
    Unbinder unbinder;
    /**
     * Written on the main thread in onCreateView and onDestroyView and read by ProgressThread.
     * volatile makes the worker see the change without other locking.
     */
    private volatile boolean viewDestroyed;

    @Override
    protected UpkeepTijianPresenter createPresenter() {
        return new UpkeepTijianPresenter(this);
    }

    public static UpkeepTijianFragment newInstance(String code) {
        UpkeepTijianFragment fragment = new UpkeepTijianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.upkeep_tijian_layout, null);

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {


        // Starting label. handleMessage later replaces it with the percentage as the thread runs.
        upkeepProgressText.setText("开始\n体检");
        upkeepProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
            @Override
            public void draw(Canvas canvas, RectF rectF, float x, float y, float strokeWidth, int progress) {
                // A new Paint is built on each draw call, with size 50 and the black colour
                // resource.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                //文字大小
                paint.setTextSize(50);
                //文字颜色
                paint.setColor(getResources().getColor(R.color.black));
                String text = "";
                float textWidth = paint.measureText(text);
                // Subtracting half the measured width centres the text horizontally on x.
                float textX = x - textWidth / 2;
                // ascent is negative and descent positive, so subtracting their half-sum moves the
                // baseline to put the glyphs' middle at y. For example, ascent -40 and descent 10
                // give y + 15.
                float textY = y - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, textX, textY, paint);
            }
        });

    }

    @Override
    protected void setListener() {

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Reset here because the same instance can get a new view after an earlier onDestroyView
        // set the flag.
        viewDestroyed = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set first so the loop stops. Queued messages are then dropped before unbind
        // nulls the fields handleMessage writes to.
        viewDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    // 定义Handler对象
    Handler handler = new Handler() {
        // 当有消息发送出来的时候就执行Handler的这个方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 处理UI
            ArcProgress progressBar = (ArcProgress) msg.obj;
            // Drops messages aimed at a bar other than the currently bound one. After unbind
            // upkeepProgress is null, and after a view rebuild it is a new object, so both cases
            // are skipped.
            if (progressBar != upkeepProgress) {
                return;
            }
            progressBar.setProgress(msg.what);
            // Only the final value 100 gets the fixed label; 0 to 99 show as, for example, "42%".
            if (msg.what==100){
                upkeepProgressText.setText("重新\n体检");
            } else {
                upkeepProgressText.setText(msg.what + "%");
            }
        }
    };


    @OnClick(R.id.upkeep_Progress_text)
    public void onViewClicked() {

        // Reached through the click listener that the binding class sets on upkeep_Progress_text.
        addProrgress(upkeepProgress);

    }
    public void addProrgress(ArcProgress progressBar) {
        // 开启一个子线程，进行UI的更新
        Thread thread = new Thread(new ProgressThread(progressBar));
        thread.start();
    }

    /**
     * Counts i from 0 to 100 and hands each value to handler with the target bar attached, so
     * handleMessage can check which bar it was meant for.
     */
    class ProgressThread implements Runnable {

        // 0-100%
        int i = 0;
        private ArcProgress progressBar;

        public ProgressThread(ArcProgress progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void run() {
            // Stops after sending 100, or earlier once the view is destroyed or the activity is
            // gone or finishing.
            while (i <= 100 && !viewDestroyed) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    break;
                }
                // A new Message per step, because a sent Message belongs to the queue until
                // handled.
                Message msg = new Message();
                // 赋值
                msg.what = i;
                msg.obj = progressBar;
                // 睡眠0.1s
                SystemClock.sleep(100);
                // 发送到主线程
                handler.sendMessage(msg);
                i++;
            }
        }
    }

    @Override
    public void onGetBrandInfo(String str) {

    }

    @Override
    public void onGetBrandInfoError() {

    }

    @Override
    public void onGetBInfo(String str) {

    }

    @Override
    public void onGetBInfoError() {

    }

    @Override
    public void check(String str) {

    }

    @Override
    public void checkError() {

    }
}
