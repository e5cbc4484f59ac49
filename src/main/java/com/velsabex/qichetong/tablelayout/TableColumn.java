/*
 * Builds one vertical table column: a title row followed by check box rows, all styled from the
 * TableLayout the callback returns. Every row gets the same width, the widest measured text plus
 * padding on both sides, and the same row height. onMeasure reports that width and the row height
 * times the child count. onClick maps a vertical position to the first check box row reaching it
 * and sets that box's checked state from ischeck.
 */
package com.velsabex.qichetong.tablelayout;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class TableColumn extends LinearLayout{
	private Context con;
	private String[] content;
	private Callback callback;
	private String title;
	private float maxTextViewWidth;

	public TableColumn(Context con,String[] content,String title, Callback callback) {
		super(con);
		this.con = con;
		this.content = content;
		this.callback=callback;
		this.title = title;
		// Runs after every field is assigned, since building the rows reads callback, content and
		// title.
		init();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Example: a widest text of 120 px and padding 10 give width 140; row height 48 with 4
		// children gives height 192.
		int width = (int) (maxTextViewWidth
				+ callback.getTableLayout().getTableColumnPadding() * 2);
		int height = callback.getTableLayout().getTableRowHeight()
				* getChildCount();
		setMeasuredDimension(width, height);
	}

	private void init(){
		Log.i("TableColumn", "init");
		System.out.println("###########################"+title);
		setOrientation(LinearLayout.VERTICAL);
		initContent();
	}

	private void initContent() {
		int padding = callback.getTableLayout().getTableColumnPadding();
		maxTextViewWidth = 0;
		ArrayList<CheckBox> cartList = new ArrayList<CheckBox>();
		TextView title_TextView = new TextView(getContext());
		title_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, callback.getTableLayout().getTableTextSize());
		title_TextView.setTextColor(callback.getTableLayout().getTableTextColor());
		maxTextViewWidth = Math.max(
				maxTextViewWidth,
				Util.measureTextViewWidth(title_TextView, title));
		title_TextView.setGravity(getTextGravity(callback.getTableLayout()
				.getTableTextGravity()));
		title_TextView.setPadding(padding, 0, padding, 0);
		title_TextView.setText(title);

		for (String text : content) {
			CheckBox checkBox = new CheckBox(getContext());
			checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, callback.getTableLayout().getTableTextSize());
			checkBox.setTextColor(callback.getTableLayout().getTableTextColor());
			maxTextViewWidth = Math.max(maxTextViewWidth,
					Util.measureTextViewWidth(checkBox, text));
			checkBox.setGravity(getTextGravity(callback.getTableLayout()
					.getTableTextGravity()));
			checkBox.setPadding(padding, 0, padding, 0);
			checkBox.setText(text);
			cartList.add(checkBox);
		}

		// One params object gives every row the widest measured width, so the column lines up; it
		// can only be sized after all texts are measured.
		LayoutParams params = new LayoutParams((int) (maxTextViewWidth + 2 * padding),
				callback.getTableLayout().getTableRowHeight());

		// the first row holds the title instead of the first check box
		for (int count = 0; count < cartList.size(); count++) {
			if (count == 0) {
				addView(title_TextView, params);
			} else {
				addView(cartList.get(count), params);
			}
		}
	}


	public interface Callback{
		public TableLayout getTableLayout();
	}
	/**
	 * Starts true; it turns false once a click matches no check box row, and later matches then
	 * set rows unchecked.
	 */
	boolean ischeck=true;
	public void onClick(float y) {
		System.out.println("########################################2");
		int count = getChildCount();
		TextView text = (TextView) getChildAt(0);
		for(int i=0;i<count;i++){
			if((i != 0)){
				CheckBox checkBox = (CheckBox) getChildAt(i);
				// getBottom is in this column's coordinates, so y must be too; the scan stops at
				// the first row whose bottom reaches y.
				if( checkBox.getBottom()>=y){
					checkBox.setChecked(ischeck);
					Toast.makeText(con, i+text.getText().toString(),
						   Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
		ischeck=false;
	}



	/**
	 * Maps the table's gravity setting: 1 is vertical centering, 2 is right aligned and vertically
	 * centered, and anything else is fully centered.
	 */
	private int getTextGravity(int type) {
		switch (type) {
		case 1:
			return Gravity.CENTER_VERTICAL;
		case 2:
			return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		default:
			return Gravity.CENTER;
		}
	}
}
