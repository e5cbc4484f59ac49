package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyCheJianBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyCheJianAdapter;
import com.velsabex.qichetong.ui.community.view.QueRenKaiGuiPop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appointment details screen. Handles the server responses for appointment details,
 * key handling, door opening, the video list and H5 pages.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView, View.OnClickListener {

    private List<MyCheJianBean> mCheJianList = new ArrayList<>();
    private WebView mWebEvaluate;
    private SpringView mSv;
    private String mTer,mNumber,mAddress;
    /**
     * mScanType picks the cabinet flow in onGetGuiHaoSuccess (1, 3 or any other value); mWebType
     * picks how onGetAppointmentH5Success shows its page (1 or 2).
     */
    private int mScanType,mWebType;
    private boolean mZhanKai = true,mNewPanDian = true;
    /**
     * A scan is accepted only when its ter equals the matching Ark value; the matching Box value
     * then replaces the scanned box number.
     */
    private String mCTakeArk,mCTakeBox,mCReturnArk,mCReturnBox;
    private MyCheJianAdapter mMyCheJianAdapter;
    private MyGridView mGvCheJian;
    private TextView mTvCheJian;
    private LinearLayout mLlKeyContent;
    private ImageView mIvKeyTitle;

    @Override
    public void getAppointmentDetailError() {
        // Puts back the true value that each success handler clears just before re-fetching the
        // details.
        mZhanKai=true;
        // Stops the SpringView refresh and load so its indicator does not stay active after a
        // failed fetch.
        mSv.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void deleteMaintenanceSuccess(String object) {
        // The dialog is closed before parsing, so a JSONException, which is only logged, cannot
        // leave it on screen.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(object);
            // This response and the video response carry their message under "msg"; the key,
            // check-up, car and cabinet responses read "mes".
            if (jsonObject.optInt("status")!=200) {
                MyToast.showToastSHORT(jsonObject.optString("msg"));
            }else {
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                // Every successful change sets result 130 with appointmentMaintenance set to 成功.
                // The caller receives it whenever this screen finishes, even if the user stays on
                // it longer.
                setResult(130,in);
                // mZhanKai goes false before each re-fetch; getAppointmentDetailError sets it back
                // to true.
                mZhanKai = false;
                getAppointmentDetail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMaintenanceError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitGiveKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                setResult(130,in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitGiveKeyError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitCheckUpSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance","成功");
                setResult(130,in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitCheckUpError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void submitFinishedCarSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                // Only the finished-car path stores the return-car flag.
                SharedPreferencesUtil.saveReturnCarType(true);
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitFinishedCarError() {
        //请求失败
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void getVideoToAppSuccess(String object) {
        LoadDialogUtils.closeDialog();
        // The list is cleared before the status check, so a non-200 reply or a parse error leaves
        // no earlier videos in it.
        mCheJianList.clear();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("msg"));
                mGvCheJian.setVisibility(View.GONE);
                mTvCheJian.setVisibility(View.VISIBLE);
            }else {
                JSONArray jArr = js.getJSONArray("list");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject obj = jArr.getJSONObject(i);
                    MyCheJianBean p = new MyCheJianBean();
                    p.setName(obj.optString("cDesc"));
                    p.setcChannelNo(obj.optString("cChannelNo"));
                    p.setcDeviceSerial(obj.optString("cDeviceSerial"));
                    // token comes from the top-level response, not the item, so every item gets
                    // the same one.
                    p.setToken(js.optString("token"));
                    mCheJianList.add(p);
                }
                mMyCheJianAdapter.notifyDataSetChanged();
                // An empty list shows mTvCheJian in place of the grid, the same as a non-200
                // reply.
                if (mCheJianList.size()>0){
                    mGvCheJian.setVisibility(View.VISIBLE);
                    mTvCheJian.setVisibility(View.GONE);
                }else {
                    mGvCheJian.setVisibility(View.GONE);
                    mTvCheJian.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoToAppError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void takeKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                viewIsVisible(mLlKeyContent, mIvKeyTitle);
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeKeyError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void takeCommunityKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeCommunityKeyError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetGuiHaoSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT(js.optString("mes"));
            } else {
                // optString returns an empty string for a missing key, so mTer is never null and
                // the equals calls below cannot throw.
                mTer = js.optString("ter");
                mNumber = js.optString("number");
                mAddress = js.optString("address");
                // Types 1 and 3 accept only the cabinet already recorded for this appointment. On
                // a match, mNumber is set to the recorded box and the popup shows that box.
                if (mScanType ==1) {
                    if (mTer.equals(mCReturnArk)) {
                        mNumber = mCReturnBox;
                        new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mCReturnBox, mAddress, "未取钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                            @Override
                            public void onQueDing() {
                                submitOpenDoor("2");
                            }
                        });
                    } else {
                        MyToast.showToastSHORT("柜号不一样,请重新扫码");
                    }
                }else if (mScanType ==3) {
                    if (mTer.equals(mCTakeArk)) {
                        mNumber = mCTakeBox;
                        new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mCTakeBox, mAddress, "未取钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                            @Override
                            public void onQueDing() {
                                // mNewPanDian is set just before opening, and only in the type-3
                                // flow.
                                mNewPanDian = true;
                                submitOpenDoor("2");
                            }
                        });
                    } else {
                        MyToast.showToastSHORT("柜号不一样,请重新扫码");
                    }
                }else {
                    // Any other scan type shows the scanned box with 未存钥匙 and opens with "1"
                    // instead of "2".
                    new QueRenKaiGuiPop(MyAppointmentDetailsActivity.this, mTer, mNumber, mAddress, "未存钥匙", new QueRenKaiGuiPop.OnQueRenKaiGuiPopListener() {
                        @Override
                        public void onQueDing() {
                            submitOpenDoor("1");
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGuiHaoError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onSubmitOpenDoorSuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT(js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                // After the door opens, type 1 continues with takeCommunityKey and type 3 with
                // submitDeleteTakeKey. Other types end here, with no detail refresh and no result
                // set.
                if (mScanType ==1) {
                    takeCommunityKey();
                }else if (mScanType ==3){
                    submitDeleteTakeKey();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitOpenDoorError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onSubmitDeleteTakeKeySuccess(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            if (js.optInt("status")!=200) {
                MyToast.showToastSHORT( js.optString("mes"));
            } else {
                MyToast.showToastSHORT(js.optString("mes"));
                mZhanKai = false;
                getAppointmentDetail();
                Intent in = new Intent();
                in.putExtra("appointmentMaintenance", "成功");
                setResult(130, in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitDeleteTakeKeyError(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetAppointmentH5Success(String object) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject js = new JSONObject(object);
            // url is read before the status check but used only on status 200.
            String url = js.optString("url");
            if (js.optInt("status")!=200) {
                ToastUtils.showToast(js.optString("mes"));
            }else{
                // mWebType values other than 1 and 2 do nothing.
                switch (mWebType){
                    case 1:
                        Intent intent = new Intent();
                        intent.putExtra("appointmentMaintenance","成功");
                        setResult(130,intent);
                        Intent meIntent = new Intent(this,WebContentActivity.class);
                        meIntent.putExtra("title","服务评价");
                        meIntent.putExtra("url",url);
                        meIntent.putExtra("titleGone",true);
                        // Request code 131 marks the result coming back from the evaluation page.
                        startActivityForResult(meIntent,131);
                        break;
                    case 2:
                        // The analytics hook receives the URL before the WebView loads it.
                        JSHookAop.loadUrl(mWebEvaluate, url);
                        mWebEvaluate.loadUrl(url);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable h) {
        LoadDialogUtils.closeDialog();
    }

    @PermissionYes(1005)
    private void getSucceed(List<String> grantedPermissions){

    }
    @PermissionYes(1005)
    private void getReadPhoneStateSucceed(List<String> grantedPermissions){
    }
}
