/*
 * Shows each CollageBean as a row with a round photo, a bold user name, the count still needed and
 * a live countdown of the remaining time. Each bind first cancels the timer tied to the row's
 * end-time view through its tag. If time is left, it then starts a new CountDownTimer and records
 * it both in that tag and in mCountDownTimers. The listener added when the adapter attaches to its
 * RecyclerView rebinds every row when the list is attached to a window, and cancels and forgets
 * every recorded timer when it is detached. Together, the tag, the list and that listener decide
 * which timers keep writing to views.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.CollageBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CollageListAdapter extends BaseQuickAdapter<CollageBean> {

    /**
     * Holds only the timer from the most recent bind that had time left; earlier timers keep
     * running until their row view is bound again or the list leaves the window.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Every timer started and not yet cancelled, so that all of them stop with the list.
     */
    private List<CountDownTimer> mCountDownTimers = new ArrayList<>();
    public CollageListAdapter(List<CollageBean> data) {
        super(R.layout.item_collage_list, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list leaves the window when its screen is destroyed; the countdowns stop then. A
        // list attached again rebinds its rows, which starts their countdowns anew.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (CountDownTimer timer : mCountDownTimers) {
                    timer.cancel();
                }
                mCountDownTimers.clear();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageBean item) {
        CircleImageView ivCollageHead = helper.getView(R.id.iv_item_collage);
        ViewSizeUtil.configViewInLinearLayout(ivCollageHead, 88, 88, new int[]{25, 34, 20, 34}, null);
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(item.getPhotoImage()),ivCollageHead);
        TextView mTVName = helper.getView(R.id.tv_item_collage_name);
        ViewSizeUtil.configViewInLinearLayout(mTVName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 10, 0}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(mTVName);
        mTVName.setText(item.getUserName());
        mTVName.setSingleLine(false);

        TextView tv22 = helper.getView(R.id.tv_item_collage_content);
        ViewSizeUtil.configViewInLinearLayout(tv22, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 25, 10}, null, 22, R.color.color_ff484848);
        // With a count of 2 the text reads 还差2人拼成; the text can wrap because single-line mode is
        // turned off right after.
        tv22.setText("还差"+item.getCountNum()+"人拼成");
        tv22.setSingleLine(false);

        TextView tvEndTime = helper.getView(R.id.tv_item_collage_end_time);
        ViewSizeUtil.configViewInLinearLayout(tvEndTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 25, 0}, null, 22, R.color.color_ff484848);
        // A recycled row still holds its previous item's timer in the tag. Cancelling that timer
        // and removing it from the list first keeps two timers from writing into one TextView. The
        // removal uses the tag before the tag is cleared, so it finds the same object.
        if (tvEndTime.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) tvEndTime.getTag()).cancel();
            mCountDownTimers.remove(tvEndTime.getTag());
            tvEndTime.setTag(null);
        }
        // If the remaining time is zero or less, no timer starts and the zero text shows at once.
        // The tag stays null, so the next bind of this view has nothing to cancel.
        if (item.getRemainrTime()>0){
            // The remaining time is counted in seconds here: it is multiplied by 1000 for the
            // total and the timer ticks every 1000 ms. For example, 90 gives 90000 ms, and each
            // tick passes the whole seconds still left, such as 89, to MyDateUtil.timeConversion.
            // Its callbacks run on the thread that created the timer, which is the binding thread.
            mCountDownTimer = new CountDownTimer(item.getRemainrTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String surplusTimeStr = MyDateUtil.timeConversion((int) (millisUntilFinished / 1000));
                    tvEndTime.setText("剩余"+surplusTimeStr);
                }
                @Override
                public void onFinish() {
                    // The finished text matches the one used when no time was left, so both paths
                    // end on the same display.
                    tvEndTime.setText("剩余00:00:00");
                }
            };
            mCountDownTimer.start();
            mCountDownTimers.add(mCountDownTimer);
            // The tag links this view to its running timer, which is how the next bind of the same
            // view finds the timer and cancels it.
            tvEndTime.setTag(mCountDownTimer);
        }else {
            tvEndTime.setText("剩余00:00:00");
        }

        TextView tvBt = helper.getView(R.id.tv_item_collage_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 25, 0}, new int[]{26,10,26,10}, 28, R.color.color_FFFFFF);
    }
}
