/*
 * Handles push SDK callbacks by reading the "ui" key from each payload and acting on its value.
 * When a notification arrives, a matching value sends a local broadcast so open screens can react.
 * The "carbind" case also saves member_erpkey into the "userinfo" preferences. When a notification
 * is opened, the same key picks a screen to start, with extras copied from the payload, and
 * unknown values go to JumpToActivityUtil. A data message sets a "needRefreshErp" flag in the same
 * preferences and broadcasts a refresh. The remaining callbacks only log.
 */
package com.velsabex.qichetong.aliyunpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.tencent.qcloud.im.main.ImMainActivity;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.community.activity.MyAppointmentDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.drivecar.DriveCarDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarActivity;
import com.velsabex.qichetong.ui.marketing.activity.BargainDetailActivity;
import com.velsabex.qichetong.ui.marketing.activity.CollageDetailsActivity;
import com.velsabex.qichetong.ui.marketing.activity.PoliteInvitationActivity;
import com.velsabex.qichetong.ui.mine.activity.complaint.TraceActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponTypeListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收处理：通知到达时发送本地广播，点击通知时跳转到对应页面。
 */
public class MyMessageReceiver extends MessageReceiver {
	// 消息接收部分的LOG_TAG
	public static final String REC_TAG = "receiver";

	/**
	 * The extra map is wrapped in a JSONObject so values can be read with optString, getInt and
	 * similar. When "ui" is missing, optString returns "", which matches no branch, so nothing is
	 * broadcast.
	 */
	@Override
	public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
		LogUtil.i("devtag", "################################"+PushServiceFactory.getCloudPushService().getDeviceId());
		LogUtil.i("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: "
				+ extraMap);
		JSONObject jsonObject = new JSONObject(extraMap);
		if ("carbind".equals(jsonObject.optString("ui"))){
			try {
				// org.json getInt also accepts numeric strings. A status of "200" goes on, and
				// "100" skips the whole update. A non-numeric or absent status either skips this
				// block or throws a JSONException, which is caught below, so nothing is saved or
				// sent.
				if (jsonObject.has("status") && jsonObject.getInt("status") != 100){
					ApprCarBean apprCarBean = new ApprCarBean();
					if (jsonObject.has("carinfo")){
						// The carinfo value is itself a JSON string inside the map value, so it is
						// parsed a second time. Only the keys present in it are copied into the
						// bean; absent keys leave the matching setters uncalled.
						JSONObject jsonObject1 = new JSONObject(jsonObject.getString("carinfo"));
						if (jsonObject1.has("number")){
							apprCarBean.setNumber(jsonObject1.getString("number"));
						}
						if (jsonObject1.has("vin")){
							apprCarBean.setVin(jsonObject1.getString("vin"));
						}
						if (jsonObject1.has("brand")){
							apprCarBean.setBrand(jsonObject1.getString("brand"));
						}
						if (jsonObject1.has("model")){
							apprCarBean.setModel(jsonObject1.getString("model"));
						}
						if (jsonObject1.has("dealer")){
							apprCarBean.setDealer(jsonObject1.getString("dealer"));
						}
						if (jsonObject1.has("checked")){
							apprCarBean.setChecked(jsonObject1.getString("checked"));
						}
						if (jsonObject1.has("carmodel")){
							apprCarBean.setCarmodel(jsonObject1.getString("carmodel"));
						}
						if (jsonObject1.has("series")){
							apprCarBean.setSeries(jsonObject1.getString("series"));
						}
						if (jsonObject1.has("brand_erpkey")){
							apprCarBean.setBrand_erpkey(jsonObject1.getString("brand_erpkey"));
						}
						if (jsonObject1.has("series_erpkey")){
							apprCarBean.setSeries_erpkey(jsonObject1.getString("series_erpkey"));
						}
						if (jsonObject1.has("model_erpkey")){
							apprCarBean.setModel_erpkey(jsonObject1.getString("model_erpkey"));
						}
						// member_erpkey is read from the outer payload, not from carinfo. commit()
						// writes synchronously, so a listener that reads "userinfo" when the
						// broadcast below arrives already sees the new value.
						if (jsonObject.has("member_erpkey")){
							SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
							SharedPreferences.Editor edit = sp.edit();
							edit.putString("member_erpkey",jsonObject.getString("member_erpkey"));
							edit.commit();
						}
                        // This is sent whenever carinfo is present, even if the payload had no
                        // member_erpkey to save.
                        Intent intent = new Intent("member_erpkey_changed");
						LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("edrive".equals(jsonObject.optString("ui"))) {
			// The action comes from a string resource, so receivers must register the same
			// resource string. orderId is "" when the payload lacks it.
			Intent intent = new Intent(context.getResources().getString(R.string.edriver_status_changed));
			intent.putExtra("orderId",jsonObject.optString("orderId"));
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} else if ("designatedDrvingCar".equals(jsonObject.optString("ui"))){
			Intent intent = new Intent(context.getResources().getString(R.string.driver_car_status));
			// optInt gives 0 when status is missing or not numeric.
			intent.putExtra("status",jsonObject.optInt("status"));
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} else if ("communityBasedOrg".equals(jsonObject.optString("ui"))){
			Intent intent = new Intent();
			intent.setAction("my_appointment_details_refresh");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	/**
	 * 推送消息的回调方法。
	 */
	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		Log.e("MyMessageReceiver",
				"onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
						+ cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
		//收到推送消息，标记需要刷新ERP
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// The flag is committed before the broadcast, so it stays set in preferences even if no
		// receiver is registered when the message arrives.
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("needRefreshErp", true);
		editor.commit();
		Intent intent = new Intent("com.velsabex.qichetong.refresherp");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Branches are tested in order and the first match wins. Every branch that starts a screen
	 * adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an Activity.
	 */
	@Override
	public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
		Log.e("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: "
				+ summary + ", extraMap:" + extraMap);
		try {
			JSONObject jsObj = new JSONObject(extraMap);
			
			Log.i("onNotificationOpened", "===="+jsObj.optString("ui"));
			// getString throws when "ui" is absent. Such a payload ends in the catch below and
			// opens nothing; it does not reach the fallback.
			if (jsObj.getString("ui").equals("15")) {
				Intent intent = new Intent(context, TraceActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// If erpkey is missing, getString throws and no screen opens.
				intent.putExtra("erpkey",jsObj.getString("erpkey"));
				context.startActivity(intent);
			} else if ("11".equals(jsObj.optString("ui"))) {
				// A ui value of "11" is only logged.
				LogUtil.i("devtag", jsObj.toString());
			} else if ("1".equals(jsObj.optString("ui"))) {
				Intent intent = new Intent(context, CouponTypeListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("carbind".equals(jsObj.optString("ui"))) {
				Intent intent = new Intent(context, MemberCarListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("edrive".equals(jsObj.optString("ui"))){
				Intent intent = new Intent(context, TakeSendCarActivity.class);
				Bundle bundle = new Bundle();
				// optInt gives 0 for a missing id or appointmenttype, and optString gives "" for
				// orderId or number. orderStatus is always the fixed label 进行中.
				bundle.putInt("id", jsObj.optInt("id"));
				bundle.putInt("type", jsObj.optInt("appointmenttype"));
				bundle.putString("orderId", jsObj.optString("orderId"));
				bundle.putString("orderStatus","进行中");
				bundle.putString("carNumber",jsObj.optString("number"));
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("designatedDrvingCar".equals(jsObj.optString("ui"))){
				// A status of 5 opens nothing.
				if (jsObj.optInt("status") == 5){
					return;
				}
				Intent intent = new Intent(context, DriveCarDetailActivity.class);
				// The key read here is "erpKey" with a capital K, unlike the "erpkey" of the "15"
				// branch. A missing key passes "".
				intent.putExtra("erpkey", jsObj.optString("erpKey"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("fissionLieBian".equals(jsObj.optString("ui"))){
				Intent intent = new Intent(context, PoliteInvitationActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("fissionTuanGou".equals(jsObj.optString("ui"))){
				//裂变-拼团
				Intent intent = new Intent(context, CollageDetailsActivity.class);
				// The group-buy screen gets type 1, a fixed title and the goodsOrderId value as
				// orderId.
				intent.putExtra("type", 1);
				intent.putExtra("orderId", jsObj.optString("goodsOrderId"));
				intent.putExtra("title", "好友参团");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("fissionKanJia".equals(jsObj.optString("ui"))){
				//裂变-砍价
				Intent intent = new Intent(context, BargainDetailActivity.class);
				// promoteId is passed as a String under "id".
				intent.putExtra("id", jsObj.optString("promoteId"));
				intent.putExtra("type", 1);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("communityBasedOrg".equals(jsObj.optString("ui"))){
				Intent intent = new Intent(context, MyAppointmentDetailsActivity.class);
				// getString throws if cId or orderId is missing, so the catch runs and no screen
				// opens.
				intent.putExtra("cid", jsObj.getString("cId"));
				intent.putExtra("cOrderId", jsObj.getString("orderId"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("IM_PUSH".equals(jsObj.optString("ui"))){
				// "IM_PUSH" and "other_imPush" open the same screen with no extras.
				Intent intent = new Intent(context, ImMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if ("other_imPush".equals(jsObj.optString("ui"))){
				Intent intent = new Intent(context, ImMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				// Every other ui value, including "", ends here with title, ui and params ("" when
				// absent). The instance is not kept, so the constructor call is the whole action.
				new JumpToActivityUtil(context,jsObj.optString("title"),jsObj.optString("ui"),jsObj.optString("params"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only logs; no broadcast and no screen.
	 */
	@Override
	protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
		Log.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: "
				+ summary + ", extraMap:" + extraMap);
	}

	/**
	 * Only logs the in-app notification details.
	 */
	@Override
	protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
		Log.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: "
				+ summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:"
				+ openActivity + ", openUrl:" + openUrl);
	}
	
	/**
	 * Only logs; messageId is not used.
	 */
	@Override
	protected void onNotificationRemoved(Context context, String messageId) {
		Log.e("MyMessageReceiver", "onNotificationRemoved");
	}

}
