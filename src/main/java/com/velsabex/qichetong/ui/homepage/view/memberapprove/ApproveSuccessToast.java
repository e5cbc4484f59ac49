/*
 * Builds and immediately shows a centred custom toast with a message and an image; all the work
 * happens in the constructor, so creating an instance is the whole call.
 */
package com.velsabex.qichetong.ui.homepage.view.memberapprove;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;

public class ApproveSuccessToast {
    private Toast toastStart = null;
    private TextView mTextView;
    private ImageView mImageView;
    private CharSequence message;
    private int srcIds;
    private int duration;

    /**
     * srcIds is a drawable resource id set on the image, and duration goes straight to
     * Toast.setDuration, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public ApproveSuccessToast(CharSequence message, int srcIds, int duration) {
        this.message = message;
        this.srcIds = srcIds;
        this.duration = duration;
        initView();

    }

    public ApproveSuccessToast(CharSequence message, int srcIds) {
        this(message, srcIds, Toast.LENGTH_SHORT);
    }

    private void initView() {
        // Both the inflater and the Toast use the application instance, so this can be called
        // without an activity context.
        LayoutInflater inflater = LayoutInflater.from(BaseApplication.getInstance());
        View toastRoot = inflater.inflate(R.layout.toast_approve_success, null);
        mTextView = (TextView) toastRoot.findViewById(R.id.toast_message);
        mImageView = (ImageView) toastRoot.findViewById(R.id.toast_imageView);
        mTextView.setText(message);
        mImageView.setImageResource(srcIds);
        toastStart = new Toast(BaseApplication.getInstance());
        toastStart.setGravity(Gravity.CENTER, 0, 0);
        toastStart.setDuration(duration);
        toastStart.setView(toastRoot);
        toastStart.show();
    }
}
