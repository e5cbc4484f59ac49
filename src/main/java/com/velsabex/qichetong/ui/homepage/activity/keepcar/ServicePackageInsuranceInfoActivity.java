/*
 * Shows an insurance benefit breakdown and its usage rules from intent extras. bindViews reads
 * infoData, infoContent and date, binds the views and then calls setView, which fills infoLayout
 * with a header row and one row per JSON object in infoData, and styles the date and rules views.
 * Rows are built in code by two helpers, each making a horizontal LinearLayout with two text
 * cells.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险信息
 */
public class ServicePackageInsuranceInfoActivity extends BaseActivity {

    /**
     * Receives the header row and the per-entry rows built in setView.
     */
    private LinearLayout infoLayout;
    private TextView infoDate;
    private TextView infoContentTitle;
    private TextView infoContentView;

    private String infoData;
    private String infoContent;
    private String date;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package_insurance_info);
    }

    @Override
    protected void bindViews() {
        initTitleBar();

        // Missing extras leave these fields null.
        infoData = getIntent().getStringExtra("infoData");
        infoContent = getIntent().getStringExtra("infoContent");
        date = getIntent().getStringExtra("date");

        commonTitle.setText("权益说明");

        infoLayout = (LinearLayout) get(R.id.info_layout);
        infoDate = (TextView) get(R.id.info_date);
        infoContentTitle = (TextView) get(R.id.info_content_title);
        infoContentView = (TextView) get(R.id.info_content_view);

        // Called last because setView uses the views bound just above.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    private void setView() {
        // The header row is added before parsing, so a malformed infoData still shows the header
        // with no rows; each object supplies couponName and money through optString, which yields
        // an empty string when a key is missing.
        if (!MyStringUtil.isEmpty(infoData)) {
            try {
                infoLayout.addView(getTitleItemView("保项", "保额"));
                JSONArray jsonArray = new JSONArray(infoData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    infoLayout.addView(getContentItemView(jsonObject.optString("couponName"), jsonObject.optString("money")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        ViewSizeUtil.configViewInLinearLayout(infoDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{58, 10, 0, 10}, null, 24, R.color.color_ff333333);
        // String concatenation renders a missing date as the text null.
        infoDate.setText("" + date);

        ViewSizeUtil.configViewInLinearLayout(infoContentTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{28, 20, 0, 20}, 30, R.color.color_ff151515);
        infoContentTitle.setText("使用细则");
        TextUtils.textBold(infoContentTitle);
        infoContentTitle.setBackgroundResource(R.color.color_fff7f7f7);

        ViewSizeUtil.configViewInLinearLayout(infoContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 10, 28, 0}, null, 26, R.color.color_ff333333);
        infoContentView.setText("" + infoContent);
        infoContentView.setSingleLine(false);

        // The rules title and text are shown or hidden together, depending only on whether
        // infoContent is empty.
        if (MyStringUtil.isEmpty(infoContent)) {
            infoContentTitle.setVisibility(View.GONE);
            infoContentView.setVisibility(View.GONE);
        } else {
            infoContentTitle.setVisibility(View.VISIBLE);
            infoContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题Item布局
     */
    private LinearLayout getTitleItemView(String left, String right) {
        // Header row: gradient background and two cells set up by the same title call with 1.0F,
        // so both columns are styled alike.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{30, 0, 0, 0});
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView leftTv = new TextView(this);
        ViewInitUtil.initServicePackageInfoTitleView(leftTv, left, 1.0F);
        leftTv.setGravity(Gravity.LEFT);
        linearLayout.addView(leftTv);

        TextView rightTv = new TextView(this);
        ViewInitUtil.initServicePackageInfoTitleView(rightTv, right, 1.0F);
        rightTv.setGravity(Gravity.LEFT);
        linearLayout.addView(rightTv);

        return linearLayout;
    }

    /**
     * 内容Item布局
     */
    private LinearLayout getContentItemView(String left, String right) {
        // Content row: same layout settings as the header row, but a different background and the
        // content-cell call for its two columns.
        LinearLayout linearLayout = new LinearLayout(this);
        ViewSizeUtil.configViewInLinearLayout(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, new int[]{30, 0, 0, 0});
        linearLayout.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView leftTv = new TextView(this);
        ViewInitUtil.initServicePackageInfoContentView(leftTv, left, 1.0F);
        leftTv.setGravity(Gravity.LEFT);
        linearLayout.addView(leftTv);

        TextView rightTv = new TextView(this);
        ViewInitUtil.initServicePackageInfoContentView(rightTv, right, 1.0F);
        rightTv.setGravity(Gravity.LEFT);
        linearLayout.addView(rightTv);

        return linearLayout;
    }
}
