/*
 * Real-name verification screen with two tabs, face recognition and bank card recognition, each
 * backed by a fragment in content_layout. bindViews styles the two tab headers, adds the fragments
 * once under tags "0" and "1", then selects the face tab. A tab click calls selectView, which
 * greys both headers, highlights the chosen one and hides every fragment before showing the
 * matching one. Activity results are passed on to every fragment the manager holds.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.fragment.userinfo.FaceApproveFragment;
import com.velsabex.qichetong.ui.mine.fragment.userinfo.InfoApproveFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameApproveActivity extends BaseActivity implements View.OnClickListener, ScreenAutoTracker {

    private LinearLayout btnLayout;
    private HavePicTextView mHptvFaceApprove;
    private HavePicTextView mHptvInfoApprove;

    /**
     * Index 0 is the face fragment and index 1 the info fragment; the indexes match both the
     * fragment tags and the selectView arguments.
     */
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    /**
     * Reassigned for each transaction; it only ever holds the most recent one.
     */
    private FragmentTransaction ft;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_real_name_approve);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        mHptvFaceApprove.setOnClickListener(this);
        mHptvInfoApprove.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // Without a non-empty "title" extra the default title "实名认证" is used.
        if (MyStringUtil.isEmpty(getIntent().getStringExtra("title"))) {
            title = "实名认证";
        } else {
            title = getIntent().getStringExtra("title");
        }

        commonTitle.setText(title);
        btnLayout = get(R.id.btn_layout);

        mHptvFaceApprove = get(R.id.htpv_face_approve);
        mHptvInfoApprove = get(R.id.htpv_info_approve);
        // This order is required: initFragment fills fm and fragments, and selectView(0) uses them
        // through showFragment.
        setView();
        initFragment();
        selectView(0);

    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(
                btnLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 28},
                null
        );

        ViewSizeUtil.configViewInLinearLayout(
                mHptvFaceApprove,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                null,
                null
        );
        // The image under the text serves as the selection marker; selectView shows it only on the
        // active tab.
        mHptvFaceApprove.setMarginSize(2);
        mHptvFaceApprove.setView(
                HavePicTextView.PicType.Bottom,
                50,
                4,
                32,
                R.color.color_FD744C
        );
        mHptvFaceApprove.setImageResource(R.color.color_FD744C);
        mHptvFaceApprove.setText("人脸识别");
        TextUtils.textBold(mHptvFaceApprove.getTextView());

        ViewSizeUtil.configViewInLinearLayout(
                mHptvInfoApprove,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1,
                null,
                null
        );
        mHptvInfoApprove.setMarginSize(2);
        mHptvInfoApprove.setView(
                HavePicTextView.PicType.Bottom,
                50,
                4,
                32,
                R.color.color_ff999999
        );
        mHptvInfoApprove.setImageResource(R.color.color_FD744C);
        mHptvInfoApprove.setText("银行卡识别");
        TextUtils.textBold(mHptvInfoApprove.getTextView());
        // The info tab starts unmarked, matching the face tab being selected first.
        mHptvInfoApprove.getImageView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.htpv_face_approve:
                selectView(0);
                break;
            case R.id.htpv_info_approve:
                selectView(1);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 处理fragment
     */
    private void initFragment() {

        // Both fragments share this one container and are switched by hiding and showing, not by
        // replacing.
        int[] fragmentIds = new int[]{R.id.content_layout};

        fm = getSupportFragmentManager();//初始化fragmentManager
        ft = fm.beginTransaction();
        fragments = new ArrayList<>();
        // After the activity is recreated the manager still holds the fragments under tags "0" and
        // "1", so those instances are reused instead of new ones being built.
        Fragment faceFragment = fm.findFragmentByTag("0");
        Fragment infoFragment = fm.findFragmentByTag("1");
        fragments.add(faceFragment != null ? faceFragment : new FaceApproveFragment());
        fragments.add(infoFragment != null ? infoFragment : new InfoApproveFragment());
        for (int i = 0; i < fragments.size(); i++) {
            // Only fragments the manager lacks are added, so a recreated activity does not stack
            // duplicates in the container.
            if (fm.findFragmentByTag("" + i) == null) {
                ft.add(fragmentIds[0], fragments.get(i), "" + i);
            }
        }
        ft.commit();
    }

    /**
     * Position must be 0 or 1; any other value makes fragments.get throw
     * IndexOutOfBoundsException.
     */
    public void showFragment(int position) {
        // Hiding and showing run as two separate transactions committed in order, so the chosen
        // fragment ends visible and the other hidden.
        hideFragments();
        Fragment f = fragments.get(position);
        ft = fm.beginTransaction();
        ft.show(f);
        // commitAllowingStateLoss lets the switch run after state is saved, at the cost that the
        // change may not survive a restore.
        ft.commitAllowingStateLoss();//提交
    }

    /**
     * 隐藏所有fragment
     */
    public void hideFragments() {
        ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null)
                ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();//提交
    }

    /**
     * Resets both headers to grey with hidden markers so that exactly one is highlighted after
     * selectView.
     */
    private void clearView() {
        mHptvFaceApprove.getImageView().setVisibility(View.INVISIBLE);
        mHptvFaceApprove.getTextView().setTextColor(getResources().getColor(R.color.color_ff999999));

        mHptvInfoApprove.getImageView().setVisibility(View.INVISIBLE);
        mHptvInfoApprove.getTextView().setTextColor(getResources().getColor(R.color.color_ff999999));
    }

    /**
     * An index other than 0 or 1 leaves both headers cleared and the fragments as they were.
     */
    private void selectView(int index) {
        clearView();
        switch (index) {
            case 0:
                mHptvFaceApprove.getImageView().setVisibility(View.VISIBLE);
                mHptvFaceApprove.getTextView().setTextColor(getResources().getColor(R.color.color_FD744C));
                showFragment(0);
                break;
            case 1:
                mHptvInfoApprove.getImageView().setVisibility(View.VISIBLE);
                mHptvInfoApprove.getTextView().setTextColor(getResources().getColor(R.color.color_FD744C));
                showFragment(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().getFragments();
        // 将结果转发给所有子fragment
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "实名认证");
        properties.put("$module_biz", "我的");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return "RealNameApproveActivity";
    }
}
