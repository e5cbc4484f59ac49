/*
 * Shows a full-screen popup holding an appointment table, with a fixed left column of advisers and
 * a right part whose header has one column per time slot. Construction does all the work in one
 * pass: it inflates the layout, then creates and shows an inner PopupWindow, then sizes the views,
 * builds the slot headers and fills the lists. Both adapters read the same adviserBeanList, which
 * starts with up to 20 advisers from the bean. Each load-more from the lazy scroll view goes
 * through a background thread to the handler, which appends the next page and notifies both
 * adapters. Taps on the form root and on right-list cells go to the OnViewClick callback together
 * with the popup.
 */
package com.velsabex.qichetong.ui.homepage.view.upkeepappointment;

import android.app.Service;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.UpKeepFormBean;
import com.velsabex.qichetong.ui.homepage.adapter.upkeepappointment.AppointmentFormALeftAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.upkeepappointment.AppointmentFormARightAdapter;
import com.velsabex.qichetong.ui.view.zqrview.LazyScrollView;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约表单视图
 * */

public class AppointmentFormView extends PopupWindow {
    /**
     * Sizes handed to ScreenSizeUtil.configView; contentHeight works out to 70 - 19 = 51.
     */
    public static int headWidth = 99;    //标题宽度
    public static int headHeight = 70;    //标题高度
    public static int contentWidth = 126;    //内容项宽度
    public static int contentHeight = headHeight - 19;    //内容项高度

    private LinearLayout formRootView;  //整个表单布局
    private LinearLayout rootLayout;  //根布局
    
    /**
     * The window that is actually shown; it is passed to every OnViewClick callback and set to
     * null after a back-key dismissal.
     */
    private PopupWindow popupWindow;

    private Context context;

    private UpKeepFormBean upKeepFormBean;

    private LinearLayout formTitleLayout;
    private ImageView formIV;
    private TextView formName;
    private LinearLayout formTitle;   //固定列标题
    private TextView titleName;
    private TextView titleTime;
    private LinearLayout rightTitleLayout;    //其余列标题
    private LazyScrollView myScrollView;
    private MyHorizontalScrollView title_horsv;
    private RecyclerView leftListview;  //左侧列表
    private MyHorizontalScrollView content_horsv;
    private RecyclerView rightListview; //右侧列表

    /**
     * Number of pages already in adviserBeanList; it starts at 1 because initData loads the first
     * page, so the handler's first append begins at index 20.
     */
    private int page = 1;
    private int pageSize = 20;  //每页加载的个数
    
    /**
     * Total advisers in the bean, fixed at construction; it caps every range the loaders compute.
     */
    private int count=0; //总数据

    /**
     * Rows shown so far, always a prefix of the bean's adviser list.
     */
    private List<AppointmentAdviserBean> adviserBeanList;

    private AppointmentFormALeftAdapter leftAdapter;
    private AppointmentFormARightAdapter rightAdapter;

    private OnViewClick viewOnClick;

    /**
     * Runs on the main thread when load-more fires. It appends a page and reads page before
     * incrementing it, so it covers the same rows it just added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This loads rows page*pageSize up to the next page end, capped at count.
            // With count 45 and page 1 it loads 20..39; with page 2 it loads 40..44.
            addAdviserList(page*pageSize,count-page*pageSize>pageSize?pageSize*(page+1):count);
            // The inserted count matches the range just appended: 20 for count 45 at page 1, then
            // 45 - 40 = 5 at page 2.
            leftAdapter.notifyItemRangeInserted(page*pageSize,count-page*pageSize>pageSize?pageSize:count-page*pageSize);
            rightAdapter.notifyItemRangeInserted(page*pageSize,count-page*pageSize>pageSize?pageSize:count-page*pageSize);
            page++;
            // Passes true once every adviser is in the list, and false while rows remain.
            if (adviserBeanList.size()==count){
                myScrollView.setDownLoading(true);
            }else {
                myScrollView.setDownLoading(false);
            }
        }
    };

    public AppointmentFormView(Context context, UpKeepFormBean bean,OnViewClick viewOnClick) {
        this.context = context;
        this.upKeepFormBean = bean;
        this.viewOnClick = viewOnClick;
        // count must be set before initView, because initData uses it to size the first page.
        count = bean.getAdviserList().size();
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.appointment_form_view_layout, null);

        formRootView = contentView.findViewById(R.id.form_root_layout);
        // A tap on the form root hands the inner popup to the caller's onDismiss instead of
        // closing it here.
        formRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClick.onDismiss(popupWindow);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootLayout = contentView.findViewById(R.id.root_layout);
        formTitleLayout = contentView.findViewById(R.id.form_title_layout);
        formIV = contentView.findViewById(R.id.form_icon);
        formName = contentView.findViewById(R.id.form_name);
        formTitle = contentView.findViewById(R.id.left_title_container);
        titleName = contentView.findViewById(R.id.title_name);
        titleTime = contentView.findViewById(R.id.title_time);
        rightTitleLayout = contentView.findViewById(R.id.right_title_container);
        myScrollView = contentView.findViewById(R.id.scroll_view);
        title_horsv = contentView.findViewById(R.id.title_horsv);
        leftListview = contentView.findViewById(R.id.left_container_listview);
        content_horsv = contentView.findViewById(R.id.content_horsv);
        rightListview = contentView.findViewById(R.id.right_container_listview);

        // The popup is shown at once, centred with a 1,1 offset, so creating this object puts the
        // form on screen before setView and initData size and fill it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_color_804D4D4D)));
        popupWindow.showAtLocation(contentView, Gravity.CENTER,1,1);

        // The back key closes the popup and clears the field, returning true so the event is
        // consumed; any other key falls through.
        formRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK ){
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });

        formRootView.setFocusable(true);
        // 需要获取焦点才能接收返回键事件
        formRootView.setFocusableInTouchMode(true);

        setView();
        initData();
    }

    private void setView(){
        // More than 12 advisers gives the root a fixed 604 by 763 size; otherwise the overload
        // taking false and a width of 604 is used.
        if (upKeepFormBean.getAdviserList().size()>12){
            ScreenSizeUtil.configView(rootLayout,context,604,763,null,null);
        }else {
            ScreenSizeUtil.configView(rootLayout,context,false,604,null,null);
        }
        ScreenSizeUtil.configView(formTitleLayout,context,604,80,null,null);
        ScreenSizeUtil.configView(formIV,context,84,84,null,null);
        ScreenSizeUtil.configView(formName,context,null,null,36,R.color.text_color_ffffff);
        ScreenSizeUtil.configView(formTitle,context,headWidth,headHeight,null,null);
        ScreenSizeUtil.configView(titleName,context,headWidth,headHeight/2,null,null,24,R.color.text_color_ffffff);
        titleName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.configView(titleTime,context,headWidth,headHeight/2,null,null,24,R.color.text_color_ffffff);
        titleTime.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
    }

    private void initData(){
        // Each horizontal scroller is given the other, so the link between header and content runs
        // both ways.
        title_horsv.setScrollView(content_horsv);
        content_horsv.setScrollView(title_horsv);

        // Each time slot adds one header column, contentWidth wide and headHeight tall. It holds
        // two half-height rows: the min time with 起 and the max time with 止.
        for (int i = 0;i<upKeepFormBean.getSlotTimeList().size();i++){
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_color_88caed_line_1a4d4d4d));
            ScreenSizeUtil.configView(linearLayout,context,contentWidth,headHeight,null,null);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            linearLayout.addView(setTimeView(upKeepFormBean.getSlotTimeList().get(i).getMinTime()+"起"));
            linearLayout.addView(setTimeView(upKeepFormBean.getSlotTimeList().get(i).getMaxTime()+"止"));

            rightTitleLayout.addView(linearLayout);
        }

        myScrollView.setTopRefresh(true);

        adviserBeanList = new ArrayList<>();
        // The first page is rows up to min(count, 20): count 45 loads 0..19, and count 8 loads
        // 0..7.
        addAdviserList(0,count>pageSize?pageSize:count);

        myScrollView.setDownLoading(false);
        myScrollView.setListener(new LazyScrollView.OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more only posts to the handler when there are more than 20 advisers; with
                // 20 or fewer, the first page already holds every row.
                if (upKeepFormBean.getAdviserList().size()>20)
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is appended on the main thread, in the handler, which
                        // also advances page.
                        handler.sendEmptyMessage(0);
                    }
                }).start();
            }

            @Override
            public void onScroll() {

            }

            @Override
            public void onUpdata() {
            }
        });

        // Both adapters get the same list object, so each append in the handler reaches both of
        // them and the left and right rows stay in step.
        leftAdapter = new AppointmentFormALeftAdapter(adviserBeanList);
        leftListview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        leftListview.setAdapter(leftAdapter);
        leftListview.setNestedScrollingEnabled(false);

        // Cell taps are forwarded with the popup and the two indexes the adapter reports.
        rightAdapter = new AppointmentFormARightAdapter(adviserBeanList, new AppointmentFormARightAdapter.OnchildClick() {
            @Override
            public void OnClick(int position, int positionChild) {
                viewOnClick.onClick(popupWindow,position,positionChild);
            }
        });
        rightListview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rightListview.setAdapter(rightAdapter);
        rightListview.setNestedScrollingEnabled(false);
    }

    /**
     * Copies bean rows from index from up to, but not including, to; to must not exceed count, and
     * from >= to adds nothing.
     */
    private void addAdviserList(int from ,int to){//添加接待员数据，分页加载时用
        for (int i = from;i<to;i++){
            adviserBeanList.add(upKeepFormBean.getAdviserList().get(i));
        }
    }

    /**
     * Builds one half-height header cell, contentWidth by 35, using the same text settings as the
     * title cells plus 0.1 letter spacing.
     */
    private TextView setTimeView(String str){
        TextView textView = new TextView(context);
        ScreenSizeUtil.configView(textView,context,contentWidth,headHeight/2,null,null,24,R.color.text_color_ffffff);
        ScreenSizeUtil.setViewLetterSpacing(textView,0.1f);
        textView.setText(str);

        return textView;
    }

    /**
     * Both callbacks get the popupWindow field, which is null if the back key has already closed
     * it.
     */
    public interface OnViewClick{
        void onDismiss(PopupWindow popupWindow);
        void onClick(PopupWindow popupWindow,int position,int positionChild);
    }
}
