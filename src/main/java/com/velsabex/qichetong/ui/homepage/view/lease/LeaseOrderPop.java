/*
 * Shows a dialog where the user types a sales order number and hands the trimmed text to a
 * listener supplied by the caller. The constructor with arguments stores the listener. onCreate
 * applies a dialog theme, and onCreateView inflates the layout and wires every click through
 * initView. The confirm button is the only path that calls the listener, while tapping the outer
 * area or the cancel button just dismisses. The remaining lifecycle overrides call super first and
 * then report the same event to FragmentTrackHelper.
 */
package com.velsabex.qichetong.ui.homepage.view.lease;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/***** 
 * 功能： 输入销售订单号的弹窗 
 *
 ******/
public class LeaseOrderPop extends DialogFragment{

    private Context mContext;
    private OnLeaseOrderPopListener mOnLeaseOrderPopListener;
    
    /**
     * Android recreates fragments through this no-argument constructor. After such a recreation
     * the listener is null, so a valid confirm only dismisses the dialog.
     */
    public LeaseOrderPop(){
    }

    public LeaseOrderPop(Context context, OnLeaseOrderPopListener onLeaseOrderPopListener){
        this.mContext = context;
        this.mOnLeaseOrderPopListener = onLeaseOrderPopListener;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in onCreateView.
        setStyle( DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with no parent because the dialog window hosts it. The returned
        // root is what the fragment shows.
        View mView = inflater.inflate(R.layout.popup_lease_order, null);
        initView(mView);
        
        // The dialog window's background is swapped for a colour resource, and the null check
        // skips this when the dialog has no window.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        }
        
        return mView;
    }

    private void initView(View mView) {
        LinearLayout ll_pop_lease_order_click = mView.findViewById(R.id.ll_pop_lease_order_click);
        // Outer container: a tap that lands here rather than on the content panel closes the
        // dialog without calling the listener.
        ll_pop_lease_order_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout ll_pop_lease_order_bg = mView.findViewById(R.id.ll_pop_lease_order_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_lease_order_bg,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {92, 80, 92, 80}, new int[] {52, 52, 52, 52});
        ViewInitUtil.getFocus(ll_pop_lease_order_bg);
        // 拦截内容区域的点击，避免关闭弹窗
        ll_pop_lease_order_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_pop_lease_order_title = mView.findViewById(R.id.tv_pop_lease_order_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_lease_order_title,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {0, 0, 0, 28}, null, 28, R.color.color_ff333333);
        TextUtils.textBold(tv_pop_lease_order_title);

        // Declared final so the confirm click handler below can read the typed text when it fires.
        final EditText et_pop_lease_order = mView.findViewById(R.id.et_pop_lease_order);
        ViewSizeUtil.configViewInLinearLayout(et_pop_lease_order,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {0, 0, 0, 56}, new int[] {10, 8, 10, 8}, 24, R.color.color_ff484848);

        TextView tv_pop_lease_order_delete = mView.findViewById(R.id.tv_pop_lease_order_delete);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_lease_order_delete,
                120, 42, new int[] {0, 0, 40, 0}, null, 16, R.color.color_ff484848);
        tv_pop_lease_order_delete.setGravity(Gravity.CENTER);
        // Cancel button: closes the dialog without reporting anything to the listener.
        tv_pop_lease_order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_pop_lease_order_confirm = mView.findViewById(R.id.tv_pop_lease_order_confirm);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_lease_order_confirm,
                120, 42, new int[] {0, 0, 0, 0}, null, 16, R.color.color_FFFFFF);
        tv_pop_lease_order_confirm.setGravity(Gravity.CENTER);
        tv_pop_lease_order_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the empty check, so whitespace-only input such as "   "
                // counts as empty. In that case the toast is shown and the dialog stays open for
                // another try.
                if (MyStringUtil.isEmpty(et_pop_lease_order.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入销售订单号");
                } else {
                    // The listener receives the trimmed text, so "  SO-001 " arrives as "SO-001".
                    // It is called before dismiss, so it runs while the dialog is still attached.
                    if (mOnLeaseOrderPopListener != null) {
                        mOnLeaseOrderPopListener.onClick(et_pop_lease_order.getText().toString().trim());
                    }
                    dismiss();
                }
                // Tracking runs on both branches, whether or not the input was accepted.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each of these lifecycle overrides lets the base class run first and then forwards the same
     * event to FragmentTrackHelper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    //确认销售订单号的回调接口
    public interface OnLeaseOrderPopListener{
        /**
         * Called once per accepted confirm, with the trimmed, non-empty order number.
         */
        public void onClick(String content);
    }

}
