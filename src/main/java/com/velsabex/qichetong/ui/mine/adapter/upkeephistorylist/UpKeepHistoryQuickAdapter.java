/*
 * Binds one appointment record to each list row, filling the card with the car number, a status
 * badge and six labelled detail rows. convert sizes every view through ViewSizeUtil before setting
 * its text, so the sizing is reapplied on each bind of a recycled row. All detail rows go through
 * setViewSize, which pairs a bold title view with a multi-line value view. The service row's value
 * is built by joining the titles of the record's picture list, and the detail values other than
 * the service row pass through MyStringUtil.isEmptyNull first.
 */
package com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyAppointmentBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UpKeepHistoryQuickAdapter extends BaseQuickAdapter<MyAppointmentBean> {

    public UpKeepHistoryQuickAdapter(List<MyAppointmentBean> data){
        super(R.layout.item_upkeep_mainenance,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointmentBean item) {

        //根布局
        LinearLayout rootViewLl = helper.getView(R.id.ll_item_my_maintenance_bg);
        // The second of the four spacing values depends on getLayoutPosition: 30 for position 0
        // and 0 for every later row, so only the first card differs from the rest.
        ViewSizeUtil.configViewInLinearLayout(rootViewLl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,helper.getLayoutPosition() == 0 ? 30 : 0,30,30},new int[]{0,0,0,0});

        //车牌号
        TextView carNumberTv = helper.getView(R.id.tv_item_my_maintenance_car_num);
        // A width of 0 with weight 1.0F lets the car number take whatever width the status badge
        // beside it leaves in the row.
        ViewSizeUtil.configViewInLinearLayout(carNumberTv, 0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{40,0,0,0},null,36, R.color.color_444444);
        carNumberTv.setText(item.getcNumber());
        TextUtils.textBold(carNumberTv);

        //预约订单状态描述
        TextView orderStatusTv = helper.getView(R.id.tv_item_my_maintenance_status);
        ViewSizeUtil.configViewInLinearLayout(orderStatusTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{50,14,40,14},36, R.color.color_FFFFFF);
        // Every row gets the same orange badge drawable, whatever status text is shown on it.
        orderStatusTv.setBackgroundResource(R.drawable.icon_appointment_status_orange);
        orderStatusTv.setText(item.getcOrderWorkStatusDisp());

        //底部布局
        LinearLayout bottomLl = helper.getView(R.id.ll_item_my_maintenance_bottom);
        ViewSizeUtil.configViewInLinearLayout(bottomLl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{40,40,40,0});

        //服务项目
        TextView projectNameTitleTv = helper.getView(R.id.tv_item_my_maintenance_service_name_title);
        TextView projectNameTv = helper.getView(R.id.tv_item_my_maintenance_service_name);
        // Starting from the empty string means a null or empty picture list shows a blank value
        // instead of the text "null".
        String projectName = "";
        if(item.getMyAppointmentPicList() != null && item.getMyAppointmentPicList().size() > 0){
            // Each later title is appended, so titles keep list order. For example, A, B, C
            // gives "A, B, C".
            for (int i = 0; i < item.getMyAppointmentPicList().size(); i++) {
                // The first title is taken without a separator, so the joined string never starts
                // with a comma.
                if(i == 0){
                    projectName = item.getMyAppointmentPicList().get(i).getTitle();
                }else{
                    projectName = projectName + ", " + item.getMyAppointmentPicList().get(i).getTitle();
                }
            }
        }
        // Each title string is padded with full-width spaces to five characters, matching the
        // five-character "检车人电话" label, so all the values start in the same column.
        setViewSize(projectNameTitleTv,projectNameTv,"服务项目　",projectName);
        projectNameTv.setSingleLine(false);

        //客户姓名
        TextView costomerNameTitleTv = helper.getView(R.id.tv_item_my_maintenance_customer_name_title);
        TextView costomerNameTv = helper.getView(R.id.tv_item_my_maintenance_costomer_name);
        // Unlike the joined service titles, each remaining value is passed through
        // MyStringUtil.isEmptyNull before it is shown.
        setViewSize(costomerNameTitleTv,costomerNameTv,"客户姓名　",MyStringUtil.isEmptyNull(item.getcAppointmentName()));

        //客户电话
        TextView costomerPhoneTitleTv = helper.getView(R.id.tv_item_my_maintenance_customer_phone_title);
        TextView costomerPhoneTv = helper.getView(R.id.tv_item_my_maintenance_customer_phone);
        setViewSize(costomerPhoneTitleTv,costomerPhoneTv,"联系电话　",MyStringUtil.isEmptyNull(item.getcAppointmentMobile()));

        //检车人
        TextView jiancheNameTitleTv = helper.getView(R.id.tv_item_my_maintenance_jianche_name_title);
        TextView jianchenNameTv = helper.getView(R.id.tv_item_my_maintenance_jianche_name);
        setViewSize(jiancheNameTitleTv,jianchenNameTv,"检车人　　",MyStringUtil.isEmptyNull(item.getcInspectorName()));

        //检车人电话
        TextView jiancheNumberTitleTv = helper.getView(R.id.tv_item_my_maintenance_jianche_phone_title);
        TextView jiancheNumberTv = helper.getView(R.id.tv_item_my_maintenance_jianche_phone);
        setViewSize(jiancheNumberTitleTv,jiancheNumberTv,"检车人电话",MyStringUtil.isEmptyNull(item.getcInspectorPhone()));

        //创建时间
        TextView createTimeTitleTv = helper.getView(R.id.tv_item_my_maintenance_date_title);
        TextView createTimeTv = helper.getView(R.id.tv_item_my_maintenance_date);
        setViewSize(createTimeTitleTv,createTimeTv,"创建时间　",MyStringUtil.isEmptyNull(item.getcCreatetimeStr()));

        //底部按钮
        TextView bottomBtTv = helper.getView(R.id.tv_item_my_maintenance_bt);
        // Only the button's size, text style and centring are set here; this file sets no click
        // listener on it.
        ViewSizeUtil.configViewInLinearLayout(bottomBtTv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,0,30},null,30, R.color.color_FD6750);
        bottomBtTv.setGravity(Gravity.CENTER);
    }

    /**
     * 配置设置信息
     *
     * @param titleTv   标题TextView
     * @param contTv    内容TextView
     * @param titleStr  标题文字
     * @param contStr   内容文字
     */
    private void setViewSize(TextView titleTv, TextView contTv, String titleStr, String contStr){

        // Title and value share text size 28 and the same colour; the title's third spacing value
        // of 64 is what separates it from its value.
        ViewSizeUtil.configViewInLinearLayout(titleTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,64,20},null,28,R.color.color_444444);
        titleTv.setText(titleStr);
        TextUtils.textBold(titleTv);
        ViewSizeUtil.configViewInLinearLayout(contTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,20},null,28,R.color.color_444444);
        contTv.setText(contStr);
        // Multi-line is set so a long value, such as many joined service titles, wraps instead of
        // being cut to one line.
        contTv.setSingleLine(false);
    }

}
