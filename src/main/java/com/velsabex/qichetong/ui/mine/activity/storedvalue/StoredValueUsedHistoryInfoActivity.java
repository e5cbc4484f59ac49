/*
 * Shows the detail of one usage record received as the Serializable extra "infoBean". setView
 * styles the date header and clears the content layout. processLogic then adds one label–value row
 * each for shop, order number, business type and consumption type, followed by one quantity row.
 * The label and formatting of that row depend on the card type, the card money type and the
 * business type. Without a bean no rows are added and the date stays unset.
 */
package com.velsabex.qichetong.ui.mine.activity.storedvalue;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueHistoryBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class StoredValueUsedHistoryInfoActivity extends BaseActivity implements View.OnClickListener {


    private StoredValueHistoryBean bean;
    private TextView commonTitle;
    private LinearLayout backBtn;
    private TextView usedDate;
    private LinearLayout contentLayout;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_stored_value_used_history_info);
    }

    @Override
    protected void bindViews() {
        // This is null when the extra is missing; processLogic then adds nothing.
        bean = (StoredValueHistoryBean) getIntent().getSerializableExtra("infoBean");
        commonTitle = get(R.id.common_title);
        commonTitle.setText("使用详情");
        backBtn = get(R.id.common_back);
        usedDate = get(R.id.used_date);
        contentLayout = get(R.id.content_layout);

        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (bean != null) {
            contentLayout.addView(addItemView("门店", bean.getShopName()));
            contentLayout.addView(addItemView("单号", bean.getServiceOrderId()));
            contentLayout.addView(addItemView("业务类型", bean.getBussinessTypeName()));
            contentLayout.addView(addItemView("消费类型", bean.getServiceType()));
            // When the card money type is "4" and the business type is "1", the preformatted
            // display string is shown as is; otherwise the quantity is built from useMoney.
            if ("4".equals(bean.getCardMoneyType()) && "1".equals(bean.getBussinessType())) {
                // Switching on a null card type throws NullPointerException. "2" and "3" get the
                // label 次数 (count), "4" gets 积分 (points), and any other value gets 金额 (amount).
                switch (bean.getCardType()) {
                    case "2":
                    case "3":
                        contentLayout.addView(addItemView("次数", bean.getCardMoneyDisplay()));
                        break;
                    case "4":
                        contentLayout.addView(addItemView("积分", bean.getCardMoneyDisplay()));
                        break;
                    default:
                        contentLayout.addView(addItemView("金额", bean.getCardMoneyDisplay()));
                        break;
                }
            } else {
                switch (bean.getCardType()) {
                    case "2":
                    case "3":
                        // Double.parseDouble throws for a null or non-numeric useMoney. Only the
                        // count row gets the 次 suffix; points have no suffix, and the amount keeps
                        // the raw string plus 元, so useMoney "50" shows "50元".
                        contentLayout.addView(addItemView("次数", MyStringUtil.getPoint(Double.parseDouble(bean.getUseMoney()), "0") + "次"));
                        break;
                    case "4":
                        contentLayout.addView(addItemView("积分", MyStringUtil.getPoint(Double.parseDouble(bean.getUseMoney()), "0")));
                        break;
                    default:
                        contentLayout.addView(addItemView("金额", bean.getUseMoney() + "元"));
                        break;
                }
            }
            usedDate.setText("" + bean.getUseDate());
        }
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;

            default:
                break;
        }
        // Runs after the switch, so every click is reported to analytics tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(usedDate, LinearLayout.LayoutParams.MATCH_PARENT, 76, null, new int[]{46, 0, 0, 10}, 30, R.color.color_ff151515);
        usedDate.setBackgroundResource(R.color.color_fff7f7f7);
        TextUtils.textBold(usedDate);

        // Removes whatever the layout file placed in the content layout, so the only rows are
        // those processLogic adds.
        contentLayout.removeAllViews();
    }

    /**
     * Builds one horizontal row: a bold, right-aligned label of fixed width 180 with a right
     * margin of 64, then the value text sized to its content.
     */
    private LinearLayout addItemView(String itemName, String itemInfo) {
        LinearLayout itemLayout = new LinearLayout(this);
        ViewSizeUtil.configViewInLinearLayout(itemLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(this);
        ViewSizeUtil.configViewInLinearLayout(title, 180, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 64, 0}, null, 26, R.color.color_ff060606);
        title.setText("" + itemName);
        title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        TextUtils.textBold(title);
        itemLayout.addView(title);

        TextView info = new TextView(this);
        ViewSizeUtil.configViewInLinearLayout(info, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 64, 0}, null, 26, R.color.bg_color_000000);
        info.setText("" + itemInfo);
        itemLayout.addView(info);
        return itemLayout;
    }

}
