/*
 * Builds a month calendar of sign-in status out of nested LinearLayouts created in code. The month
 * comes from the calendar field. setSignInMap replaces that field and the day-to-status map, marks
 * earlier unrecorded days as missed, and rebuilds the view. initView clears the children and adds
 * a Sunday-first row of weekday labels plus a grid of day cells. Each cell shows the day number, a
 * highlight for today and a status label from the map. Building the grid moves the calendar to the
 * first of its month, so any step that reads its day must run before that.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.Calendar;
import java.util.Map;

public class CalendarView extends LinearLayout {

	private Context context;

	// 日历
	private Calendar calendar;
	/**
	 * Keys are day-of-month numbers as strings without leading zeros, such as "5". The value "0"
	 * marks a missed day and "1" a signed day. The map stays null until setSignInMap is called.
	 */
	private Map<String, String> signInMap;
	//签到第几天
	private int signNumDay;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		/** 上下文 */
		this.context = context;
		// 初始化日历
		calendar = Calendar.getInstance();
		initView();
	}

	/**
	 * map must be non-null, because getAwardDay reads and writes it, and it is changed in place,
	 * so the caller's map gains the "0" entries. date is parsed as yyyy-MM-dd; an empty date means
	 * now.
	 */
	public void setSignInMap(Map<String, String> map, String date, int signNum) {
		this.signInMap = map;
		if (MyStringUtil.isEmpty(date))
			calendar = Calendar.getInstance();
		else
			calendar = MyDateUtil.getCalendarDate(date, "yyyy-MM-dd");
		signNumDay = 7 - signNum;
		// This must run before initView. getMonthFirstDayWeek, reached from initView, sets the
		// calendar to day 1, and after that no day would count as earlier than the current one.
		getAwardDay();
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		// Clearing first lets each call rebuild the calendar instead of appending a second copy
		// below the first.
		removeAllViews();
		addView(getWeekLayout());
		addView(getDateLayout());
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	/**
	 * Builds a centred year-month title from the calendar. initView does not add it, so a caller
	 * has to place it.
	 */
	public TextView getDate() {
		TextView textView = new TextView(context);
		ViewSizeUtil.configViewInLinearLayout(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, null, new int[] { 0, 22, 0, 22 }, 32, R.color.bg_color_000000);
		textView.setText(MyDateUtil.calendarToString(calendar, "yyyy-MM") + "");
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	public LinearLayout getWeekLayout() {
		LinearLayout linearLayout = new LinearLayout(context);
		ViewSizeUtil.configViewInLinearLayout(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		String day = "";
		for (int i = 0; i < 7; i++) {
			switch (i) {
			case 0:
				day = "日";
				break;
			case 1:
				day = "一";
				break;
			case 2:
				day = "二";
				break;
			case 3:
				day = "三";
				break;
			case 4:
				day = "四";
				break;
			case 5:
				day = "五";
				break;
			case 6:
				day = "六";
				break;
			}
			linearLayout.addView(getWeekView(day));
		}
		return linearLayout;
	}

	public LinearLayout getDateLayout() {
		LinearLayout linearLayout = new LinearLayout(context);
		ViewSizeUtil.configViewInLinearLayout(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[] { 0, 0, 0, 30 }, null);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		/** 获取月的第一天是星期几 **/
		int week = getMonthFirstDayWeek();

		/** 月首偏移加上月份的总天数 */
		int maxDay = week + getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

		// 行
		int line = (maxDay + 6) / 7;

		for (int l = 0; l < line; l++) {
			LinearLayout weekLayout = new LinearLayout(context);
			weekLayout.setOrientation(LinearLayout.HORIZONTAL);
			for (int lw = 0; lw < 7; lw++) {
				int positon = l * 7 + lw;
				if (positon < week || positon >= maxDay) {
					weekLayout.addView(getDayView(""));
				} else {
					weekLayout.addView(getDayView((positon - week + 1) + ""));
				}
			}
			linearLayout.addView(weekLayout);
		}

		return linearLayout;
	}

	private TextView getWeekView(String date) {
		TextView datetv = new TextView(context);
		ViewSizeUtil.configViewInLinearLayout(datetv, 58, 58, new int[] { 16, 30, 16, 26 }, null, 34, R.color.color_8492A6);

		datetv.setGravity(Gravity.CENTER);
		datetv.setText(date);
		return datetv;
	}

	/**
	 * 日期格子：上方数字，下方签到状态文字
	 */
	private LinearLayout getDayView(String date) {
		LinearLayout linearLayout = new LinearLayout(context);
		ViewSizeUtil.configViewInLinearLayout(linearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, new int[] { 16, 8, 16, 8 }, null);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		TextView signView = new TextView(context);
		/* 签到状态文本 **/
		ViewSizeUtil.configViewInLinearLayout(signView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 22, R.color.color_475669);

		// Blank padding cells get an empty string, so they carry no status text.
		if (!MyStringUtil.isEmpty(date)) {
			// 默认未签到
			signView.setText("未签");
		}
		LinearLayout signLayout = new LinearLayout(context);
		ViewSizeUtil.configViewInLinearLayout(signLayout, 58, 58);
		signLayout.setGravity(Gravity.CENTER);
		TextView datetv = new TextView(context);
		ViewSizeUtil.configViewInLinearLayout(datetv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 34, R.color.color_475669);
		datetv.setText(date);
		// Highlights the cell for today's day of month when the displayed month is the current one.
		Calendar today = Calendar.getInstance();
		// The map status below is applied after this, so a today cell that is signed or missed
		// loses the highlight background and takes that status's colours.
		if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
				&& String.valueOf(today.get(Calendar.DAY_OF_MONTH)).equals(date)) {
			signLayout.setBackground(context.getResources().getDrawable(R.drawable.tab_fbb057_oval));
			datetv.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
		}

		if (signInMap != null && signInMap.containsKey(date)) {
			switch (signInMap.get(date)) {
			case "0":
				// 漏签
				signLayout.setBackgroundResource(R.color.color_transparent);
				datetv.setTextColor(context.getResources().getColor(R.color.color_1a000000));
				signView.setText("漏签");
				signView.setTextColor(context.getResources().getColor(R.color.color_1a000000));
				break;
			case "1":
				// 已签到
				signLayout.setBackgroundResource(R.color.color_transparent);
				datetv.setTextColor(context.getResources().getColor(R.color.color_FBB057));
				signView.setText("已签");
				signView.setTextColor(context.getResources().getColor(R.color.color_FBB057));
				break;
			}
		}

		signLayout.addView(datetv);
		linearLayout.addView(signLayout);
		linearLayout.addView(signView);
		return linearLayout;
	}

	/**
	 * 获取Calendar月份的第一天是星期几
	 * 
	 * @return
	 */
	private int getMonthFirstDayWeek() {
		// This mutates the shared calendar field, which is why getAwardDay has to read DATE before
		// initView runs.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Subtracting 1 gives a 0-6 column index
		// that matches the Sunday-first header.
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/**
	 * 获取月的天数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public int getDays(int year, int month) {
		// month is 1-based, and any value outside 1-12 returns 0. For February, a year divisible
		// by 400 gets 29 days, one divisible by 100 but not 400 gets 28, and other multiples of 4
		// get 29.
		int days = 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:// 2月份判断是不是闰年否则为28天
			if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
				days = 29;
			} else {
				days = 28;
			}
			break;
		}
		return days;
	}

	/**
	 * 把当天之前没有签到记录的日期标记为漏签
	 */
	private void getAwardDay() {
		// Only days strictly before the calendar's day of month are marked. Days that already have
		// a status, and today or later days, are left unchanged.
		for (int i = 1; i <= getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1); i++) {
			if (!signInMap.containsKey(i + "")) {
				if (i < calendar.get(Calendar.DATE)) {
					// 0漏签
					signInMap.put(i + "", "0");
				}
			}
		}
	}
}
