/*
 * Confirms a newly created rental car order and lets the user go on to its details or to payment.
 * The title, order id and optional message arrive as Intent extras in bindViews. processLogic then
 * asks the presenter for the order's status by that id, and a pull-down refresh repeats the same
 * request. onUpDateOrderSuccess stores the parsed order in bean and shows the pay button only for
 * status "1"; onClick reads bean to build the payment Intent. Both buttons finish this screen
 * after starting the next one.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.presenter.homepage.servicescooter.CreateOrderSuccessPresenter;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.servicescooter.CreateOrderSuccessView;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderSuccessActivity extends BaseMvpActivity<CreateOrderSuccessPresenter> implements CreateOrderSuccessView, View.OnClickListener {


    private SpringView springView;
    private HavePicTextView promptView;
    private TextView promptContent;
    private TextView showOrderInfo;
    private TextView payBtn;

    /**
     * Order key taken from the Intent. It is sent as erpkey in every status request and passed on
     * to the details screen.
     */
    private String orderId;
    private String title;
    private String content;
    /**
     * The last order parsed from a status reply; it stays null until the first successful reply.
     */
    private ScooterCarOrderBean bean;

    @Override
    protected CreateOrderSuccessPresenter createPresenter() {
        return new CreateOrderSuccessPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scooter_car_create_order_success);
    }

    @Override
    protected void bindViews() {
        springView = get(R.id.spring_view);
        promptView = get(R.id.prompt_view);
        promptContent = get(R.id.prompt_content);
        showOrderInfo = get(R.id.show_order_info);
        payBtn = get(R.id.pay_btn);
        initTitleBar();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        orderId = getIntent().getStringExtra("orderId");
        content = getIntent().getStringExtra("content");
        setView();
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getOrderInfo();
    }

    private void getOrderInfo() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            createPresenter();
        }
        JSONObject json = new JSONObject();
        try {
            // The status request carries only the order key, under the field name erpkey.
            json.put("erpkey",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.upDateOrderStatus(this,json.toString());
    }

    @Override
    protected void setListener() {
        showOrderInfo.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getOrderInfo();
            }

            // This screen has no load-more request, so the handler is empty.
            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_order_info:
                Intent intent = new Intent(this, ScooterCarOrderInfoActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                // Finishing after starting the next screen removes this confirmation from the back
                // stack, so Back from the details screen does not return here.
                finish();
                break;
            case R.id.pay_btn:
                Intent intentPay = new Intent(this, OrderPayActivity.class);
                // Payment details come from bean, the last loaded order, not from the Intent. The
                // creation time is formatted as, for example, "2024-01-05 09:30", and
                // orderFromType "3" and the fixed subject and body strings are passed on
                // unchanged.
                intentPay.putExtra("orderId",bean.getErpKey());
                intentPay.putExtra("orderFromType","3");
                intentPay.putExtra("orderDate",MyDateUtil.dateToString(bean.getCreateTime(),"yyyy-MM-dd HH:mm"));
                intentPay.putExtra("orderPrice",bean.getCost());
                intentPay.putExtra("subject","服务代步车");
                intentPay.putExtra("body","服务代步车费用");
                startActivity(intentPay);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onUpDateOrderSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        try {
            bean = MyJsonUtils.getScooterCarOrder(json.getJSONObject("rentalcarOrderStatus"));
            // Status "1" is the only value that reveals the pay button. Any other status,
            // including one returned by a later refresh, hides it.
            switch (bean.getStatus()) {
                case "1":
                    payBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    payBtn.setVisibility(View.GONE);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Stops the pull-down animation whether parsing succeeded or not.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onUpDateOrderError(Throwable data) {
        // On failure only the refresh animation stops; bean and the pay button keep their state.
        springView.onFinishFreshAndLoad();
    }

    /**
     * Lays out the four views inside the relative layout in code. The icon-and-text prompt goes at
     * the top, the message below it, the details button below the message and the pay button at
     * the bottom, each with its text size and color set through the screen-size helper.
     */
    private void setView() {
        ScreenSizeUtil.configViewAuto(promptView,this,new int[]{0,46,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.CENTER_HORIZONTAL});
        promptView.setMarginSize(32);
        promptView.setView(HavePicTextView.PicType.Top,200,200,32,R.color.text_color_4D4D4D);
        ScreenSizeUtil.textBold(promptView.getTextView());
        promptView.setImageResource(R.drawable.order_icon);
        // The headline joins a fixed congratulation prefix to the title extra, which is also the
        // text in the title bar.
        promptView.setText("恭喜您"+title);

        ScreenSizeUtil.configViewAuto(promptContent,this,new int[]{0,34,0,40},null,new int[]{RelativeLayout.BELOW,RelativeLayout.CENTER_HORIZONTAL},
                new int[]{R.id.prompt_view,RelativeLayout.TRUE},30,R.color.text_color_4D4D4D);
        // Multi-line mode lets the newline characters in the default message break it across
        // lines.
        promptContent.setSingleLine(false);
        // When there is no content extra, a built-in pickup instruction is shown instead. One span
        // of it is recoloured to the theme color at the positions given by the two int arrays.
        if (MyStringUtil.isEmpty(content)) {
            promptContent.setText(MyStringUtil.changeColorInDifferentPos("请您尽快前往取车门店验证身份\n请携带驾驶证、行车证、身份证、押金\n等有效证件",R.color.default_theme_color,new int[]{18},new int[]{32}));
        } else {
            promptContent.setText(content);
        }

        ScreenSizeUtil.configViewAuto(showOrderInfo,this,null,new int[]{155,15,155,15},new int[]{RelativeLayout.BELOW,RelativeLayout.CENTER_HORIZONTAL},
                new int[]{R.id.prompt_content,RelativeLayout.TRUE},32,R.color.default_secondary_button_color);
        showOrderInfo.setText("订单详情");
        showOrderInfo.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_default_secondary_button_round));

        ScreenSizeUtil.configView(payBtn,this,null,new int[]{0,30,0,30},new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM},32,R.color.text_color_ffffff);
        payBtn.setText("立即支付");
        payBtn.setBackgroundColor(getResources().getColor(R.color.default_button_color));
    }
}
