/*
 * Shows a list of contracts loaded through the presenter and lets the user open each one in a
 * popup and submit the ones still open for signing. bindViews builds the list and empty view
 * around contractBeanList, the same list instance the adapter reads. processLogic starts a usage
 * record and requests the contracts. onCampactSuccess refills that list from the JSON reply and
 * refreshes the adapter. A row click checks storage permissions before opening
 * MyContractPopupWindow, and a submit there calls sendFreeIndex, whose reply arrives in
 * onFreeIndexSuccess or onFreeIndexError. onStop ends the usage record once an id has come back.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.keepcar.ContractBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.KeepCarCareFreeContractPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ContractListBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.keepcar.KeepCarCareFreeContractView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeepCarCareFreeContractActivity extends BaseMvpActivity<KeepCarCareFreeContractPresenter> implements KeepCarCareFreeContractView {
    private List<ContractBean> contractBeanList;

    private ContractListBaseQuickAdapter contractListAdapter;

    private HavePicTextView emptyView;

    private RecyclerView contractView;

    @Override
    protected KeepCarCareFreeContractPresenter createPresenter() {
        return new KeepCarCareFreeContractPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_keep_car_care_free_contract);
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        // getStringExtra returns null when the starting intent carries no "title" extra, so the
        // title bar then gets null.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        // The list must exist before setContractListView runs, because the adapter is built around
        // this exact instance and later refills only mutate it.
        contractBeanList = new ArrayList<>();
        contractView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        ViewInitUtil.initEmptyView(emptyView, "暂无合同");

        setContractListView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The tag is the class's simple name, and the callback keeps an id only when the returned
        // tag matches it, so a reply for some other tag leaves usedLogId unset.
        usedLogTag = this.getClass().getSimpleName();
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String id, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = id;
                }
            }
        });

        mvpPresenter.getCpmpact(this);
        // Either onCampactSuccess or onCampactError closes this loading dialog.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getResources().getString(R.string.loadding));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A usage record is stopped only if startRecord returned an id; otherwise there is nothing
        // to close.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }



    private void setContractListView() {
        // Passing contractBeanList here means notifyDataSetChanged alone is enough after
        // onCampactSuccess clears and refills it.
        contractListAdapter = new ContractListBaseQuickAdapter(this, contractBeanList);
        contractView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contractView.setAdapter(contractListAdapter);
        contractListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Both storage permissions must be held; holding only one of them falls through to
                // the permission prompt.
                if (AndPermission.hasPermission(KeepCarCareFreeContractActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String content = contractBeanList.get(position).getContent();
                    String pdfUrl = contractBeanList.get(position).getPdfUrl();
                    // Only an agree value of exactly "0" gives the 签署 button; any other value,
                    // null included, gives 取消, since "0".equals(null) is false.
                    String buttonText = "0".equals(contractBeanList.get(position).getAgree()) ? "签署" : "取消";
                    MyContractPopupWindow.OnButClickListen onButClickListen = new MyContractPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick(PopupWindow popupWindow) {
                            // agree is read again when the button is tapped, so for a non-"0"
                            // contract the tap only dismisses the popup and sends nothing.
                            if ("0".equals(contractBeanList.get(position).getAgree())) {
                                // The submitting dialog replaces the reference to the earlier
                                // loading dialog; onFreeIndexSuccess or onFreeIndexError closes
                                // it.
                                loadingDialog = LoadDialogUtils.createLoadingDialog(KeepCarCareFreeContractActivity.this, getResources().getString(R.string.submiting));
                                mvpPresenter.sendFreeIndex(KeepCarCareFreeContractActivity.this, contractBeanList.get(position).getErpkey());
                            }
                            popupWindow.dismiss();
                        }
                    };
                    new MyContractPopupWindow(KeepCarCareFreeContractActivity.this, "合同", content, pdfUrl, buttonText, onButClickListen);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(KeepCarCareFreeContractActivity.this);
                    builder.setTitle("是否开始申请读写权限");
                    builder.setMessage("权限用于查看下载合同相关功能");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> permList = new ArrayList<>();
                            permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // With two entries the one-slot array is too small, so toArray
                            // allocates and returns a new String[2].
                            String[] permArray = permList.toArray(new String[1]);
                            // Request code 1003 is the same code that getSucceed and getDefeated
                            // are tagged with.
                            ActivityCompat.requestPermissions(KeepCarCareFreeContractActivity.this, permArray, 1003);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    // Choosing 关闭 still opens the contract popup without the permissions,
                    // repeating the steps of the granted branch.
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String content = contractBeanList.get(position).getContent();
                            String pdfUrl = contractBeanList.get(position).getPdfUrl();
                            String buttonText = "0".equals(contractBeanList.get(position).getAgree()) ? "签署" : "取消";
                            MyContractPopupWindow.OnButClickListen onButClickListen = new MyContractPopupWindow.OnButClickListen() {
                                @Override
                                public void onSubmitClick(PopupWindow popupWindow) {
                                    if ("0".equals(contractBeanList.get(position).getAgree())) {
                                        loadingDialog = LoadDialogUtils.createLoadingDialog(KeepCarCareFreeContractActivity.this, getResources().getString(R.string.submiting));
                                        mvpPresenter.sendFreeIndex(KeepCarCareFreeContractActivity.this, contractBeanList.get(position).getErpkey());
                                    }
                                    popupWindow.dismiss();
                                }
                            };
                            new MyContractPopupWindow(KeepCarCareFreeContractActivity.this, "合同", content, pdfUrl, buttonText, onButClickListen);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Nothing runs on grant; the next row click passes the permission check and opens the popup
     * directly.
     */
    @PermissionYes(1003)
    private void getSucceed(List<String> permissions) {
    }

    @PermissionNo(1003)
    private void getDefeated(List<String> permissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // The settings dialog reuses code 1003, and it is shown only when a permission was
            // denied with "don't ask again", not after a plain refusal.
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }


    @Override
    public void onCampactSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Clearing first keeps a repeated load from appending duplicates to the rows already
        // shown.
        contractBeanList.clear();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only status 200 changes the screen; any other status leaves just the closed loading
            // dialog.
            if (jsonObject.optInt("status") == 200) {
                // optString yields an empty string when isVerfiy is absent, so that is what gets
                // saved.
                SharedPreferencesUtil.saveVerfiy(KeepCarCareFreeContractActivity.this, jsonObject.optString("isVerfiy"));

                // A reply without contractPdfList shows the empty view and does not touch the
                // adapter.
                if (jsonObject.has("contractPdfList")) {
                    JSONArray infoJSONArray = jsonObject.optJSONArray("contractPdfList");

                    // If contractPdfList holds something other than an array, optJSONArray returns
                    // null and length() throws, which the catch below swallows.
                    for (int i = 0; i < infoJSONArray.length(); i++) {
                        JSONObject infoJSONObject = infoJSONArray.getJSONObject(i);
                        ContractBean contractBean = new ContractBean();

                        // Each field is copied only when its key is present, so a missing key
                        // leaves that ContractBean property at its default.
                        if (infoJSONObject.has("erpkey")) {
                            contractBean.setErpkey(infoJSONObject.optString("erpkey"));
                        }
                        if (infoJSONObject.has("agree")) {
                            contractBean.setAgree(infoJSONObject.optString("agree"));
                        }
                        if (infoJSONObject.has("contractNumber")) {
                            contractBean.setContractNumber(infoJSONObject.optString("contractNumber"));
                        }
                        if (infoJSONObject.has("contractPath")) {
                            // contractPath goes through MyStringUtil.checkUrl before it is stored
                            // as the PDF address the popup receives.
                            contractBean.setPdfUrl(MyStringUtil.checkUrl(infoJSONObject.optString("contractPath")));
                        }
                        if (infoJSONObject.has("versionName")) {
                            contractBean.setContractName(infoJSONObject.optString("versionName"));
                        }

                        contractBeanList.add(contractBean);
                    }

                    // For example, an array of three entries yields three beans, so the empty view
                    // is hidden; an empty array yields none and shows it.
                    if (contractBeanList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    contractListAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCampactError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onFreeIndexSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // On status 200 a non-cancelable SuperDialog is built with the server's mes text; its
            // button callback only records the click for analytics.
            if (jsonObject.optInt("status") == 200) {
                new SuperDialog.Builder(this)
                        .setRadius(10)
                        .setMessage(jsonObject.optString("mes"))
                        .setCancelable(false)
                        .setPositiveButton("签署", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).build();

            } else {
                // Any other status shows mes as a toast, which is an empty string if the reply
                // lacks that key.
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFreeIndexError() {
        // A failed submit only closes the submitting dialog and shows no message.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
