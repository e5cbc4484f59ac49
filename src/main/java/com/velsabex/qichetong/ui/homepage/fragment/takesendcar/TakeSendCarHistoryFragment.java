/*
 * Shows the logged-in member's car pick-up and drop-off order history as a list, with a text view
 * that replaces the list when it has no entries. processLogic calls upDataUi, which opens a
 * loading dialog and asks the presenter for the history; the presenter reports back through
 * onGetHistorySuccess or onGetHistoryError, and both close that dialog. On success the JSON reply
 * is parsed into beans in historyBeanList, the one list the adapter renders and the item click
 * handler indexes by position. Tapping an order opens TakeSendCarActivity for it, unless the order
 * is cancelled or location permission is still missing.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.takesendcar.TakeSendCarHistoryBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarHistoryPresenter;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.takesendcar.TakeSendCarHistoryQuickAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeSendCarHistoryFragment extends BaseMvpFragment<TakeSendCarHistoryPresenter> implements TakeSendCarHistoryView {

    /**
     * Hidden when a successful reply has no orders; emptyView is then shown in its place.
     */
    private RecyclerView historyRecyclerView;
    private TextView emptyView;
    /**
     * Backs the adapter and is indexed directly by the click handler, so positions in the list and
     * on screen match; it is cleared and refilled in place rather than replaced.
     */
    private List<TakeSendCarHistoryBean> historyBeanList = new ArrayList<>();
    private TakeSendCarHistoryQuickAdapter adapter;
    /**
     * Loading dialog from upDataUi, kept so the response callbacks can close it and so a second
     * request does not open a second dialog while one is still showing.
     */
    private Dialog loadDialogUtils;
    private LinearLayout mLlBg;  //白底背景

    @Override
    protected TakeSendCarHistoryPresenter createPresenter() {
        return new TakeSendCarHistoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //获取布局
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root view's layout params from the XML are not applied
        // here.
        return inflater.inflate(R.layout.take_send_car_history_fragment, null);
    }

    //初始化控件
    @Override
    protected void bindViews(View view) {
        mLlBg = get(R.id.ll_take_send_car_history_bg);
        emptyView = get(R.id.empty_view_tv);
        historyRecyclerView = get(R.id.take_send_car_history_recyclerview);
        // The adapter gets the same list instance that onGetHistorySuccess refills, so it must be
        // built after historyBeanList is initialised, which the field initialiser guarantees.
        adapter = new TakeSendCarHistoryQuickAdapter(historyBeanList);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(adapter);
        emptyView.setText(BaseApplication.getInstance().getResources().getString(R.string.take_send_car_empty_view_text));

        setView();
    }

    private void setView() {
        //白底背景
        ViewSizeUtil.configViewInLinearLayout(mLlBg,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{20,0,20,20},null);
    }

    //处理逻辑业务
    @Override
    protected void processLogic() {
        upDataUi();
    }

    //接口回调或者点击事件等
    @Override
    protected void setListener() {
        // Each tap looks up the bean at the tapped position in historyBeanList.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // An order whose status is exactly "取消" only shows a toast and never opens the
                // detail screen.
                if("取消".equals(historyBeanList.get(i).getOrderStauts())) {
                    ToastUtils.showToast(getResources().getString(R.string.order_is_cancle));
                }else {
                    // When permission is missing, checkPermission shows its dialog and returns
                    // false, so this tap opens nothing and the user has to tap again after
                    // granting.
                    if (checkPermission(getActivity())) {
                        Intent intent = new Intent(getActivity(), TakeSendCarActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("id", historyBeanList.get(i).getId());
                        // An appointment type containing "取车" sends type 0, any other type sends
                        // 1; for example a type string with no "取车" in it, or an empty one, gives
                        // 1.
                        mBundle.putInt("type", historyBeanList.get(i).getAppointmentType().indexOf("取车") < 0 ? 1 : 0);
                        mBundle.putString("orderStatus", historyBeanList.get(i).getOrderStauts());
                        // orderId is always passed as an empty string from this screen; the order
                        // is identified by the int id.
                        mBundle.putString("orderId", "");
                        mBundle.putString("carNumber", historyBeanList.get(i).getNumber());
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /*检测运行时权限*/
    public static boolean checkPermission(final Activity activity) {
        /*Android 6.0  需要动态获取权限*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only fine location is checked, so this list holds at most one entry.
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // A non-empty list means a permission is missing: the user is first shown an
            // explanation dialog that cannot be dismissed by tapping outside or pressing back, and
            // must choose one of its two buttons.
            if (permissions.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle("准备开始申请定位权限");
                builder.setMessage("权限的使用是用于地图相关功能");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Converts the missing permissions to an array and requests them with
                        // request code 1004 after the user confirms.
                        String[] permissionsStrings = permissions.toArray(new String[1]);
                        ActivityCompat.requestPermissions(activity, permissionsStrings, 1004);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

                // Rejecting only closes the dialog; no permission request is made.
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                // Returns false right after showing the dialog, before the user answers, so
                // callers never proceed in the same call.
                return false;
            }
        }
        // Reached on devices below Android 6.0, where no runtime request is needed, or when the
        // permission is already granted.
        return true;
    }

    public void upDataUi() {
        // Recreates the presenter when its view reference is null, so the request below can still
        // report back to this fragment.
        if(mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // CheckMember's result is used as the member identifier; when it is empty nothing is
        // requested and no dialog appears.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
            // A new loading dialog is created only when none exists or the previous one is no
            // longer showing, so repeated calls while loading reuse the visible one.
            if(loadDialogUtils != null) {
                if (!loadDialogUtils.isShowing()) {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(),"正在获取中...");
                }
            } else {
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(),"正在获取中...");
            }
            mvpPresenter.getHistoryList(getActivity(), CommonUtil.CheckMember(getActivity()));
        }
    }

    @Override
    public void onGetHistorySuccess(String data) {
        // Closes the loading dialog before parsing, so it goes away even if the reply is
        // malformed.
        if(loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // The old entries are dropped and the adapter refreshed first, so a reply that is not
        // status "200" or has no "list" leaves the list empty without touching the visibility of
        // the list and empty views.
        if(historyBeanList != null) {
            historyBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        LogUtil.i("zqr", "取送车记录" + data.toString());
        try {
            JSONObject result = new JSONObject(data);
            // org.json's getString also converts a numeric status to text, so both 200 and "200"
            // pass this check.
            if (result.has("status") && "200".equals(result.getString("status"))) {
                if (result.has("list")) {
                    JSONArray jsonArray = result.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TakeSendCarHistoryBean bean = new TakeSendCarHistoryBean();
                        // optString and optInt fill absent fields with an empty string or 0
                        // instead of throwing, so one incomplete entry does not stop the loop.
                        bean.setAppointmentTime(jsonObject.optString
                                ("appointment_time"));
                        bean.setStartAddress(jsonObject.optString("startaddress"));
                        bean.setAppointmentType(jsonObject.optString
                                ("appointment_type"));
                        bean.setEndAddress(jsonObject.optString("endaddress"));
                        bean.setId(jsonObject.optInt("id"));
                        bean.setNumber(jsonObject.optString("number"));
                        bean.setOrderStauts(jsonObject.optString("order_stauts"));
                        historyBeanList.add(bean);
                    }
                    // historyBeanList is the same list the adapter already holds; this call makes
                    // the adapter redraw it.
                    adapter.setNewData(historyBeanList);
                    // A "list" array with zero entries swaps the list for the empty text view.
                    if (historyBeanList.size() > 0) {
                        historyRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        historyRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (JSONException e) {
            // On a JSON error the exception is only printed; entries parsed before the failure
            // stay in historyBeanList, and the dialog has already been closed.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHistoryError(Throwable e) {
        // Only the loading dialog is closed; the list and the empty view keep whatever state they
        // had.
        if(loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }
}
