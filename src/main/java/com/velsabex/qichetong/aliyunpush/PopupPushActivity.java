/*
 * Activity that the push SDK opens when a system notification is tapped. onSysNoticeOpened routes
 * on the "ui" extra for "15", "11", "1", "carbind" and "edrive", and passes any other value to
 * JumpToActivityUtil. It then finishes itself. Any exception during routing sends the user to
 * MainActivity instead.
 */
package com.velsabex.qichetong.aliyunpush;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarActivity;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.mine.activity.complaint.TraceActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponTypeListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

	static final String TAG = "PopupPushActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * A missing "ui" makes the switch on a null String throw NullPointerException. The catch turns
	 * that into a jump to MainActivity.
	 */
	@Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
		LogUtil.i("devtag=====推送辅助弹窗PopupPushActivity", "OnMiPushSysNoticeOpened, title: " + title + ", content: " +
				summary + ", extMap: " + extraMap);
		try {
			switch (extraMap.get("ui")){
				case "15":
					Intent traceIntent = new Intent(this, TraceActivity.class);
					traceIntent.putExtra("erpkey", extraMap.get("erpkey"));
					traceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(traceIntent);
					break;
				case "11":
					LogUtil.i("devtag",extraMap.toString());
					break;
				case "1":
					Intent intent = new Intent(this, CouponTypeListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case "carbind":
					Intent intent2 = new Intent(this, MemberCarListActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent2);
					break;
				case "edrive":
					String id = extraMap.get("id");
					String appointmenttype = extraMap.get("appointmenttype");
					// Both values come as strings and are needed to build the order screen. If
					// either is empty, MainActivity opens and the return skips the shared finish()
					// below.
					if(MyStringUtil.isEmpty(id) || MyStringUtil.isEmpty(appointmenttype)){
						MyToolsUtil.goToActivity(this, MainActivity.class);
						finish();
						return;
					}else {
						Intent intent3 = new Intent(this, TakeSendCarActivity.class);
						Bundle bundle = new Bundle();
						// parseInt throws NumberFormatException for text such as "12a". That lands
						// in the catch and opens MainActivity.
						bundle.putInt("id", Integer.parseInt(id));
						bundle.putInt("type", Integer.parseInt(appointmenttype));
						bundle.putString("orderId", extraMap.get("orderId"));
						bundle.putString("orderStatus","进行中");
						bundle.putString("carNumber",extraMap.get("number"));
						intent3.putExtras(bundle);
						intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent3);
					}
					break;
				default:
					LogUtil.i("devtag=====推送测试", extraMap.containsKey("params") +"");
					new JumpToActivityUtil(this, extraMap.get("title"), extraMap.get("ui"), extraMap.get("params"));
					break;
			}
			// Closes the popup once the target screen has been started, so it does not stay in the
			// back stack.
			finish();
		}catch (Exception e){
			e.printStackTrace();
			MyToolsUtil.goToActivity(this, MainActivity.class);
			finish();
		}

	}

}
