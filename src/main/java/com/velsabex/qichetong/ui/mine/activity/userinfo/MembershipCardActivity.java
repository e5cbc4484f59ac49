/*
 * Shows a membership card screen, building the card in code rather than in XML. The screen title
 * comes from the "title" intent extra. The card shows the stored member ID and the logged-in phone
 * number. BaseActivity's hooks must run in order: loadViewLayout inflates the layout and binds
 * commonTitle and rootView, and only then can bindViews fill the title and call initView to attach
 * the card under rootView. The back button closes the activity.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class MembershipCardActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView    commonTitle; //标题
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private LinearLayout contentLayout;
    private LinearLayout titleLayout;
    private LinearLayout cardLayout;
    private TextView     titleView;
    private TextView     cardNumberView;
    private TextView   phoneView;
    private String title;
    private ImageView  topView, bgView, leftRoundView, rightRoundView;

    @Override
    protected void loadViewLayout() {
        // The layout must be set before ButterKnife.bind, because binding looks up common_title
        // and root_view in the inflated layout; without it both fields stay null and bindViews
        // fails.
        setContentView(R.layout.activity_membership_card);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // getStringExtra returns null when the caller passed no "title" extra, and TextView shows
        // null as empty text.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }


    /**
     * 返回键
     *  @param view
     */
    @OnClick(R.id.common_back)
    public void onClick(View view) {
        // Only common_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_color_FFFFFF));

        // The content column wraps its children and is centred horizontally in rootView through
        // the CENTER_HORIZONTAL rule, offset by the {0, 50, 0, 0} spacing array.
        contentLayout = new LinearLayout(this);
        ViewSizeUtil.configViewInRelativeLayout(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, new int[]{0, 50, 0, 0}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        cardLayout = new LinearLayout(this);
        // The card is a fixed 604 by 400 box in ViewSizeUtil's units, with two four-value spacing
        // arrays and the member card drawable as its background.
        ViewSizeUtil.configViewInLinearLayout(cardLayout, 604, 400,
                new int[]{0, 24, 0, 0},
                new int[]{44, 72, 0, 0});
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        cardLayout.setBackgroundResource(R.drawable.member_card_bg);

        cardNumberView = new TextView(this);
        ViewSizeUtil.configViewInLinearLayout(cardNumberView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, 30, R.color.text_color_ffffff);
        // The member ID is read from SharedPreferencesUtil once, when the view is built; it is not
        // refreshed while the activity stays open.
        cardNumberView.setText("会员ID："+SharedPreferencesUtil.getMemberID(this));
        cardLayout.addView(cardNumberView);

        phoneView = new TextView(this);
        ViewSizeUtil.configViewInLinearLayout(phoneView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, new int[]{0, 24, 0, 0}, null, 30, R.color.text_color_ffffff);
        phoneView.setText("手机号："+ CommonUtil.getLoginMobile(this));

        // Children stack vertically in the order they are added, so the member ID always sits
        // above the phone number.
        cardLayout.addView(phoneView);

        contentLayout.addView(cardLayout);

        // The content column is attached to rootView last, once the card and both text lines are
        // already inside it.
        rootView.addView(contentLayout);
    }
}
