/*
 * Lets the user edit one text value (nickname, personal profile or name) and hands the result back
 * to the screen that started it. The Intent extra "type" ("1", "3" or "4") sets the title, hint
 * and empty-input message, and "info" prefills the field. The right "完成" button returns the
 * non-empty text as the "info" extra with result code 8. The title-bar back view and the hardware
 * back key both open a confirmation prompt before the activity finishes.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EdittextOwnActivity extends BaseActivity implements View.OnClickListener, ScreenAutoTracker {

    private EditText infoET;
    private String type = "";
    private String info = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_info_edit);
        // Both extras are read here and used later by bindViews and onClick, so "type" must be
        // supplied: a switch on a null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        info = getIntent().getStringExtra("info");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        rightBtn.setText("完成");
        infoET = get(R.id.info_et);
        leftView.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        ViewSizeUtil.configViewInLinearLayout(infoET,
                ViewGroup.LayoutParams.MATCH_PARENT,
                390,
                null,
                new int[]{28, 28, 28, 28},
                30,
                R.color.bg_color_000000);
        infoET.setGravity(Gravity.TOP | Gravity.LEFT);
        infoET.setSingleLine(false);
        // A type other than "1", "3" or "4" leaves the title and hint unset and applies no length
        // limit.
        switch (type) {
            case "1":
                commonTitle.setText("编辑昵称");
                infoET.setHint("请输入您的昵称");
                // Only the nickname gets a 10-character cap; the other types accept any length.
                setMaxLength(infoET, 10);
                break;
            case "3":
                commonTitle.setText("编辑个人简介");
                infoET.setHint("请输入您的个人简介");
                break;
            case "4":
                commonTitle.setText("编辑姓名");
                infoET.setHint("请输入您的姓名");
                break;
        }
        infoET.setText("" + info);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * This replaces every existing input filter with a single LengthFilter, so
     * call it before adding any other filter.
     */
    private void setMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length)
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                // A type without a matching branch shows no toast, but empty input still blocks
                // the result.
                if (MyStringUtil.isEmpty(infoET.getText().toString())) {
                    if (type.equals("1")) {
                        ToastUtils.showToast("昵称不能为空");
                    } else if (type.equals("3")) {
                        ToastUtils.showToast("个人简介不能为空");
                    } else if (type.equals("4")) {
                        ToastUtils.showToast("姓名不能为空");
                    }
                    // The click is tracked here because the early return skips the tracking call
                    // at the end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("info", infoET.getText().toString());
                // The text is sent back under the same "info" key used to prefill the field, so it
                // can be passed straight into another edit.
                setResult(8, intent);
                finish();
                break;
            case R.id.common_back:
                showView();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key (returning true) routes it through the same exit prompt as the
        // title-bar back view, so the activity does not close without asking.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showView() {
        new PromptView(
                EdittextOwnActivity.this,
                "是否退出当前编辑？",
                "是",
                "否",
                new PromptView.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Choosing "是" closes the screen without setting a result.
                        finish();
                    }

                    @Override
                    public void onRightClick() {

                    }
                }
        );
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics properties attached to this screen's tracked events.
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "个人信息");
        properties.put("$module_biz", "我的");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return "EdittextOwnActivity";
    }
}
