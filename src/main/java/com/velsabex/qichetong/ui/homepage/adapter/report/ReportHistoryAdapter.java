/*
 * Binds each report history record to a card row in a BaseQuickAdapter list. ViewSizeUtil sizes
 * and places every child view, which is then filled from the record. The date, address and car
 * number stack down the left, the status sits top right with a color from getStatusNameColor, and
 * the reward sits bottom right. A row hides its car number or reward when the record has none, so
 * each bind sets visibility both ways to undo what a recycled row showed before.
 */
package com.velsabex.qichetong.ui.homepage.adapter.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ReportHistoryAdapter extends BaseQuickAdapter<ReportHistoryBean> {

    public ReportHistoryAdapter(List<ReportHistoryBean> datas){
        super(R.layout.item_report_history,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportHistoryBean item) {
        RelativeLayout rootView=helper.getView(R.id.root_view);
        // The second entry of the first array is 25 only for the row at layout position 0, and 0
        // for every other row, so only the first card gets the larger value.
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15,helper.getLayoutPosition()==0?25:0,15,25},
                new int[]{40,50,30,55});
        ViewInitUtil.setViewDefaultShadowDrawable(rootView);

        TextView date= helper.getView(R.id.date);
        ViewSizeUtil.configViewInRelativeLayout(date,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_313131,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_LEFT});
        // Appending an empty string turns the value into text; a null date would show as the
        // literal text null rather than blank.
        date.setText(item.getDate()+"");

        HavePicTextView address=helper.getView(R.id.address);
        ViewSizeUtil.configViewInRelativeLayout(address,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,55,0,25},null,
                new int[]{RelativeLayout.BELOW,RelativeLayout.ALIGN_PARENT_LEFT},
                new int[]{R.id.date,RelativeLayout.TRUE});
        address.setView(HavePicTextView.PicType.Left,16,16,26,R.color.color_373643);
        address.setText(item.getAddress()+"");
        address.setImageResource(R.drawable.color_fcaf00_point_bg);

        HavePicTextView carNumber=helper.getView(R.id.car_number);
        ViewSizeUtil.configViewInRelativeLayout(carNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_373643,
                new int[]{RelativeLayout.BELOW,RelativeLayout.ALIGN_PARENT_LEFT},
                new int[]{R.id.address,RelativeLayout.TRUE});
        // Both branches set visibility because rows are reused; without VISIBLE here, a row last
        // bound to a record with an empty car number would stay hidden for later records that have
        // one.
        if(MyStringUtil.isEmpty(item.getCarNumber())){
            carNumber.setVisibility(View.GONE);
        }else{
            carNumber.setView(HavePicTextView.PicType.Left,16,16,26,R.color.color_373643);
            carNumber.setText(item.getCarNumber()+"");
            carNumber.setImageResource(R.drawable.color_5699fd_point_bg);
            carNumber.setVisibility(View.VISIBLE);
        }

        TextView status=helper.getView(R.id.status_name);
        ViewSizeUtil.configViewInRelativeLayout(status,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,28, getStatusNameColor(item.getStatus()),
                new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_RIGHT});
        status.setText(item.getStatusName()+"");

        TextView money=helper.getView(R.id.money);
        ViewSizeUtil.configViewInRelativeLayout(money,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_e12836,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT});
        // The label is always filled, but zero or a negative amount hides it. For example, money 0
        // gives GONE, while 5 shows the amount between the prefix and the unit.
        money.setText("奖励："+item.getMoney()+"元");
        money.setVisibility(item.getMoney()>0?View.VISIBLE:View.GONE);
    }


    /**
     * Maps status code "4" or "5" to color_e12836 and any other code to color_a7a7a7. A null
     * status makes the String switch throw NullPointerException.
     */
    private  int getStatusNameColor(String status){
        switch (status){
            case "4":
            case "5":
                return R.color.color_e12836;
            default:
                return R.color.color_a7a7a7;
        }
    }
}
