/*
 * Builds and immediately shows picker dialogs from the pickerview library (date and date-time
 * wheels, a three-level options wheel) plus a custom string picker. Each static method creates a
 * new picker, gives it the same colours, text sizes and Chinese cancel/confirm labels, and calls
 * show. Results reach the caller only through the listener passed in, since nothing is returned or
 * kept. Date bounds arrive as strings, are parsed with the MyDateUtil.YMD pattern and become the
 * Calendar range the wheels may scroll through.
 */
package com.velsabex.qichetong.utils.myutils.timeselect;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectUtils {
    /**
     * 日期选择框:年月日
     */
    public static void showDayView(Context context,String title,String startDate,String endDate,TimePickerView.OnTimeSelectListener onTimeSelectListener){
        // Fresh Calendar instances are needed because setRangDate takes Calendars while the bounds
        // arrive as strings, which are expected in the MyDateUtil.YMD pattern.
        Calendar startDateC= Calendar.getInstance();
        Calendar endDateC=Calendar.getInstance();
        startDateC.setTime(MyDateUtil.getDate(startDate,MyDateUtil.YMD));
        endDateC.setTime(MyDateUtil.getDate(endDate,MyDateUtil.YMD));
        // The initial wheel position is the current moment from Calendar.getInstance(), not
        // startDate, so the picker opens on now whatever range the caller passes.
        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, onTimeSelectListener)
                // 2.选择器类型
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                // 3.可选日期范围
                .setRangDate(startDateC,endDateC)
                // 4.标题背景色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fff7f7f7))
                // 5.顶部标题栏显示内容
                .setTitleText(title)
                // 6.顶部标题栏字体颜色
                .setTitleColor(context.getResources().getColor(R.color.color_ff333333))
                // 7.顶部标题栏字体大小
                .setTitleSize(13)
                // 8.取消按钮的显示内容
                .setCancelText("取消")
                // 9.取消按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_ff999999))
                // 10.确定按钮的显示内容
                .setSubmitText("确定")
                // 11.确定按钮的字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.color_fff24724))
                // 13.设置年月日文字的大小【包括一些已经设置好了的固定文字的大小】
                .setSubCalSize(15)
                // 14.设置阴影色块（滚轮选择）的内容部分大小
                .setContentSize(19)
                // 15.分割线的颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))
                // 16.分割线之间的间隔【越大越粗】
                .setLineSpacingMultiplier(2.0f)
                // 17.点击外部可取消
                .setOutSideCancelable(true)
                // 18.是否循环滚动
                .isCyclic(false)
                // 19.滚轮选择器中字体的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_ff333333))
                .setDate(Calendar.getInstance())
                .build();
        // The chosen date reaches the caller only through onTimeSelectListener once the user
        // confirms, and tapping outside dismisses the dialog because setOutSideCancelable is true.
        pvCustomLunar.show();
    }
    /**
     * 生日选择框:年月日
     */
    public static void showBirthDayView(Context context,TimePickerView.OnTimeSelectListener onTimeSelectListener){
        // The range is fixed: from 1900-01-01, parsed with the same YMD pattern, up to the moment
        // this method runs.
        Calendar startDateC= Calendar.getInstance();
        Calendar endDateC=Calendar.getInstance();
        startDateC.setTime(MyDateUtil.getDate("1900-01-01",MyDateUtil.YMD));
        endDateC.setTime(new Date());
        // setDate(endDateC) reuses the upper bound as the starting position, so the wheels open on
        // today, the newest date allowed.
        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, onTimeSelectListener)
                // 2.选择器类型
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                // 3.可选日期范围
                .setRangDate(startDateC,endDateC)
                // 4.标题背景色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fff7f7f7))
                // 5.顶部标题栏显示内容
                .setTitleText("选择出生日期")
                // 6.顶部标题栏字体颜色
                .setTitleColor(context.getResources().getColor(R.color.color_ff333333))
                // 7.顶部标题栏字体大小
                .setTitleSize(13)
                // 8.取消按钮的显示内容
                .setCancelText("取消")
                // 9.取消按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_ff999999))
                // 10.确定按钮的显示内容
                .setSubmitText("确定")
                // 11.确定按钮的字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.color_fff24724))
                // 13.设置年月日文字的大小【包括一些已经设置好了的固定文字的大小】
                .setSubCalSize(15)
                // 14.设置阴影色块（滚轮选择）的内容部分大小
                .setContentSize(19)
                // 15.分割线的颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))
                // 16.分割线之间的间隔【越大越粗】
                .setLineSpacingMultiplier(2.0f)
                // 17.点击外部可取消
                .setOutSideCancelable(true)
                // 18.是否循环滚动
                .isCyclic(false)
                // 19.滚轮选择器中字体的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_ff333333))
                .setDate(endDateC)
                .build();
        pvCustomLunar.show();
    }
    /**
     * 字符选择框
     */
    public static void showStringView(Context context, List<OnlyHaveTextBean> dataTrans,String title, SelectedPickerView.OnClickListener onClickListener){
        // Texts are copied in list order, so showTexts[i] is always dataTrans.get(i).getText() and
        // a position in the array maps back to the same bean; an empty list gives an empty array.
        String[] showTexts=new String[dataTrans.size()];
        for (int i=0; i<showTexts.length; i ++){
            showTexts[i]=dataTrans.get(i).getText();
        }
        // The instance is neither kept nor followed by a show() call, so anything that appears on
        // screen depends on SelectedPickerView's constructor.
        new SelectedPickerView(context, showTexts, title, onClickListener);
    }

    /**
     * 日期小时分钟选择框:月日时分设置
     */
    public static void showDayHourMinView(Context context,String title,String startDate,String endDate,TimePickerView.OnTimeSelectListener onTimeSelectListener){
        // The bounds are parsed with the YMD pattern, the same as in showDayView, but the wheels
        // below show month, day, hour and minute, so the year within the range is never shown to
        // the user.
        Calendar startDateC= Calendar.getInstance();
        Calendar endDateC=Calendar.getInstance();
        startDateC.setTime(MyDateUtil.getDate(startDate,MyDateUtil.YMD));
        endDateC.setTime(MyDateUtil.getDate(endDate,MyDateUtil.YMD));
        // The wheels start at the current moment, as in the first showDayView.
        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, onTimeSelectListener)
                // 2.选择器类型
                .setType(TimePickerView.Type.MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                // 3.可选日期范围
                .setRangDate(startDateC,endDateC)
                // 4.标题背景色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fff7f7f7))
                // 5.顶部标题栏显示内容
                .setTitleText(title)
                // 6.顶部标题栏字体颜色
                .setTitleColor(context.getResources().getColor(R.color.color_ff333333))
                // 7.顶部标题栏字体大小
                .setTitleSize(13)
                // 8.取消按钮的显示内容
                .setCancelText("取消")
                // 9.取消按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_ff999999))
                // 10.确定按钮的显示内容
                .setSubmitText("确定")
                // 11.确定按钮的字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.color_fff24724))
                // 13.设置年月日文字的大小【包括一些已经设置好了的固定文字的大小】
                .setSubCalSize(15)
                // 14.设置阴影色块（滚轮选择）的内容部分大小
                .setContentSize(19)
                // 15.分割线的颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))
                // 16.分割线之间的间隔【越大越粗】
                .setLineSpacingMultiplier(2.0f)
                // 17.点击外部可取消
                .setOutSideCancelable(true)
                // 18.是否循环滚动
                .isCyclic(false)
                // 19.滚轮选择器中字体的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_ff333333))
                .setDate(Calendar.getInstance())
                .build();
        // The listener receives a single Date that carries the chosen month, day, hour and minute.
        pvCustomLunar.show();
    }
    /**
     * 日期选择框:年月日
     */
    public static void showDayView(Context context,String title,String startDate,String endDate,String selectedDate,TimePickerView.OnTimeSelectListener onTimeSelectListener){
        // Unlike the first showDayView, this overload takes a preselected date and uses title size
        // 15 instead of 13.
        Calendar startDateC= Calendar.getInstance();
        Calendar endDateC=Calendar.getInstance();
        // The default start position is the current system time string, parsed with the same YMD
        // pattern as the other dates.
        Calendar selectedDateS=MyDateUtil.getCalendarDate(DateUtils.getSysTimeStr(),MyDateUtil.YMD);
        // Only a selectedDate that MyStringUtil.isEmpty rejects falls back to today; any other
        // value replaces the default and must also follow the YMD pattern.
        if (!MyStringUtil.isEmpty(selectedDate)){
            selectedDateS=MyDateUtil.getCalendarDate(selectedDate,MyDateUtil.YMD);
        }
        // The bounds here go through DateUtils.getDate instead of MyDateUtil.getDate, though with
        // the same MyDateUtil.YMD pattern.
        startDateC.setTime(DateUtils.getDate(startDate,MyDateUtil.YMD));
        endDateC.setTime(DateUtils.getDate(endDate,MyDateUtil.YMD));
        // setDate(selectedDateS) makes the wheels open on the preselected or default date rather
        // than on startDate.
        TimePickerView pvCustomLunar = new TimePickerView.Builder(context, onTimeSelectListener)
                // 2.选择器类型
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                // 3.可选日期范围
                .setRangDate(startDateC,endDateC)
                // 4.标题背景色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fff7f7f7))
                // 5.顶部标题栏显示内容
                .setTitleText(title)
                // 6.顶部标题栏字体颜色
                .setTitleColor(context.getResources().getColor(R.color.color_ff333333))
                // 7.顶部标题栏字体大小
                .setTitleSize(15)
                // 8.取消按钮的显示内容
                .setCancelText("取消")
                // 9.取消按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_ff999999))
                // 10.确定按钮的显示内容
                .setSubmitText("确定")
                // 11.确定按钮的字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.color_fff24724))
                // 13.设置年月日文字的大小【包括一些已经设置好了的固定文字的大小】
                .setSubCalSize(15)
                // 14.设置阴影色块（滚轮选择）的内容部分大小
                .setContentSize(19)
                // 15.分割线的颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))
                // 16.分割线之间的间隔【越大越粗】
                .setLineSpacingMultiplier(2.0f)
                // 17.点击外部可取消
                .setOutSideCancelable(true)
                // 18.是否循环滚动
                .isCyclic(false)
                // 19.滚轮选择器中字体的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_ff333333))
                .setDate(selectedDateS)
                .build();
        pvCustomLunar.show();
    }
    /**
     * 省市区选择框
     */
    public static void showTimeView(Context context,String title,List<String> options1Items,List<List<String>> options2Items,List<List<List<String>>> options3Items,int provincePosition,int cityPosition,int districtPosition, OptionsPickerView.OnOptionsSelectListener onTimeSelectListener){
        // Unlike the methods above, this one shows an OptionsPickerView, a picker of linked lists:
        // options2Items.get(i) is the second-level list for options1Items.get(i), and
        // options3Items.get(i).get(j) is the third-level list for that pair. The listener receives
        // the three chosen indexes.
        OptionsPickerView pvCustomLunar = new OptionsPickerView.Builder(context, onTimeSelectListener)
                // 1.使用是否居中的属性
                .isCenterLabel(false)
                // 2.标题背景色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fff7f7f7))
                // 3.顶部标题栏显示内容
                .setTitleText(title)
                // 4.顶部标题栏字体颜色
                .setTitleColor(context.getResources().getColor(R.color.color_ff333333))
                // 5.顶部标题栏字体大小
                .setTitleSize(13)
                // 6.取消按钮的显示内容
                .setCancelText("取消")
                // 7.取消按钮字体颜色
                .setCancelColor(context.getResources().getColor(R.color.color_ff999999))
                // 8.确定按钮的显示内容
                .setSubmitText("确定")
                // 9.确定按钮的字体颜色
                .setSubmitColor(context.getResources().getColor(R.color.color_fff24724))
                // 10.设置年月日文字的大小【包括一些已经设置好了的固定文字的大小】
                .setSubCalSize(15)
                // 11.设置阴影色块（滚轮选择）的内容部分大小
                .setContentTextSize(19)
                // 12.分割线的颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))
                // 13.分割线之间的间隔【越大越粗】
                .setLineSpacingMultiplier(2.0f)
                // 14.点击外部可取消
                .setOutSideCancelable(true)
                // 15.滚轮选择器中字体的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_ff333333))
                .setSelectOptions(provincePosition, cityPosition, districtPosition)
                .build();
        // The data lists are attached after build() and before show(), so the wheels already hold
        // their entries when the dialog appears.
        pvCustomLunar.setPicker(options1Items, options2Items, options3Items);
        pvCustomLunar.show();
    }
}
