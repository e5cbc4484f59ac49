/*
 * Shows one category of a member's rights, grouped by licence plate, in views built at run time.
 * The category index comes from the "type" extra and picks the default title from the title array;
 * a "title" extra overrides that title. processLogic asks the presenter for the records using the
 * member key. getCJBBF then groups the returned rows by plate into an insertion-ordered map, and
 * drawView turns that map into one block per plate. Except for type 1, the visit is also logged
 * through UsedRecordHandler: the record is started in processLogic and stopped in onStop once an
 * id has come back.
 */
package com.velsabex.qichetong.ui.mine.activity.rights;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.rights.CJBBFPresenter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.rights.CJBBFView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJBBFActivity extends BaseMvpActivity<CJBBFPresenter> implements CJBBFView {
    private LinearLayout commonBack;
    private TextView commonTitle;
    private LinearLayout bootLayout;
    private String memberkey;
    private String[] typeKey={"baoXiuInfo","fuWuTiaoKuanInfo","insuranceInfo","pointInfo","chuZhiInfo"};
    /**
     * Indexed by type, so type must lie between 0 and 4.
     */
    private String[] title={"保修","服务权益","保险","积分","储值"};
    private TextView emptyView;

    private int type;
    private Dialog loadDialogUtils;
    private String titleString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.wodequanyi_layout);
    }

    @Override
    protected void bindViews() {
        commonBack = (LinearLayout) get(R.id.common_back);
        commonTitle = (TextView) get(R.id.common_title);
        bootLayout = (LinearLayout) get(R.id.wodequanyi_bootview);
        emptyView= (TextView) get(R.id.empty_view_tv);
        // Defaults to 0 when the extra is missing. The value is used directly as an index into
        // title below.
        type = getIntent().getIntExtra("type",0);
        titleString=super.getIntent().getStringExtra("title");
        commonTitle.setText(!MyStringUtil.isEmpty(titleString)?titleString:title[type]);
        memberkey = CommonUtil.CheckMember(this);
        // The message names the category; for example, type 2 yields the text for 保险.
        ViewInitUtil.initEmptyView(this, "很抱歉，还没有您的" + title[type] + "信息。", emptyView);
        System.out.println("zqr+++++++++"+memberkey.toString());

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,"正在获取中...");
        // A presenter without an attached view is replaced by a new one before the request is
        // made.
        if(mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCJBBFList(this, memberkey,type);
        if (type!=1) {
            // The tag includes the type, for example CJBBFActivity2 for type 2, so each category
            // is logged under its own tag.
            usedLogTag = getClass().getSimpleName()+type;
            new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
                @Override
                public void onRecordSuccess(String usedLogId, String usedLogTag) {
                    // The returned id is kept only when the reply's tag matches the tag this
                    // screen set.
                    if (CJBBFActivity.this.usedLogTag.equals(usedLogTag)) CJBBFActivity.this.usedLogId = usedLogId;
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the record only once an id has been stored; for type 1 no record is started in
        // processLogic.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    protected CJBBFPresenter createPresenter() {
        return new CJBBFPresenter(this);
    }

    @Override
    public void getCJBBF(String result) {
        // Closed only if it is still showing, since both callbacks share this dialog.
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any other status does nothing beyond closing the dialog; the existing views are left
            // as they are.
            if (jsonObject.optInt("status") == 200) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // LinkedHashMap keeps plates in the order they first appear in the data array,
                    // and that is the order in which drawView adds the blocks.
                    Map<String,ArrayList<String>> hashMap = new LinkedHashMap<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Rows without a plate are dropped.
                        if(object.isNull("车牌号")){
                            continue;
                        }
                        // A plate's list is stored only if that plate's first row has content. For
                        // example, rows (A, x), (A, y), (B, null) give {A: [x, y]}, and B never
                        // appears. If B's null row came first, a later B row with content would
                        // start B's list instead.
                        if(!hashMap.containsKey(object.getString("车牌号"))){
                            ArrayList<String> list = new ArrayList<>();
                            list.add(object.getString("内容"));
                            if(!object.isNull("内容")){
                                hashMap.put(object.getString("车牌号"),list);
                            }
                        }else if(!object.isNull("内容")) {
                            hashMap.get(object.getString("车牌号")).add(object.getString("内容"));
                        }
                    }
                    drawView(hashMap);
                    // The empty view shows when no plate had any content to list.
                    if(hashMap.isEmpty()){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCJBBFError() {
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // A failed request only closes the dialog and shows a short network-failure toast.
        MyToast.showToastSHORT(CJBBFActivity.this,"网络连接失败");
    }


    /**
     * 动态绘制布局
     * @param hashMap
     */
    public void drawView(Map<String,ArrayList<String>> hashMap) {
        System.out.println("============="+hashMap.toString());
        LinearLayout llyout_root = null;
        // One LayoutParams object, full width and wrapping height, is shared by every plate block.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Blocks are appended to bootLayout without removing earlier children, so each call adds
        // one more block per plate.
        for (Map.Entry<String, ArrayList<String>> entry : hashMap.entrySet()) {

            llyout_root = new LinearLayout(this);
            llyout_root.setOrientation(LinearLayout.VERTICAL);
            // Left and top padding use dp_22, right padding uses dp_10, and bottom padding is
            // none; each dimension is cast to whole pixels by truncation.
            llyout_root.setPadding((int)getResources().getDimension(R.dimen.dp_22),
                    (int)getResources().getDimension(R.dimen.dp_22),
                    (int)getResources().getDimension(R.dimen.dp_10),0);
            llyout_root.setLayoutParams(layout);
            //添加车牌号
            String carNumber = entry.getKey();
            llyout_root.addView(addCarNumberView(carNumber));

            // Each content string becomes its own line under the plate header, in the order the
            // rows arrived.
            for (int i = 0; i < entry.getValue().size(); i++) {
                String item = entry.getValue().get(i);
            //添加各项
                llyout_root.addView(addItemView(item));

            }
            //将各个控件显示出来
            bootLayout.addView(llyout_root);
        }
    }
    //车牌号控件
    private TextView addCarNumberView(String carNumber) {
        TextView tv = new TextView(this);
        tv.setText(carNumber);
        tv.setTextSize(20);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The plate header uses larger text than the items (20 against 18), and its dp_10 bottom
        // padding separates it from its items.
        tv.setPadding(0,0,0,(int) getResources().getDimension(R.dimen.dp_10));
        return tv;
    }
    //权限项视图
    private TextView addItemView(String careServiceStr) {
        TextView tv = new TextView(this);
        tv.setTextSize(18);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setText(careServiceStr);
        // Items are indented by dp_14 relative to the plate header.
        tv.setPadding((int)getResources().getDimension(R.dimen.dp_14),0,0,0);
        return tv;
    }

}
