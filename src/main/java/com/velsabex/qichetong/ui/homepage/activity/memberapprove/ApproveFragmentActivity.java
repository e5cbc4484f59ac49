/*
 * Hosts one MemberApproveFragment under a header whose title comes from the "title" intent extra,
 * with a share button that opens RecommendFragmentActivity. onCreate registers the activity with
 * ExitActivityApplication, binds the views and then looks the fragment up by tag, so a fragment
 * restored after recreation is reused rather than added a second time. Activity results go on to
 * that tagged fragment, and request code 1001 ties the two permission callbacks to the same
 * AndPermission request.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.homepage.fragment.memberapprove.MemberApproveFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import java.util.List;

public class ApproveFragmentActivity extends AppCompatActivity {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    private FragmentManager fm;
    private MemberApproveFragment memberApproveFragment;
    @BindView(R.id.weixiu_other_container)
    FrameLayout weixiuOtherContainer;
    private String title;
    private String fragmentTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixiu_other_activity);
        // Binding has to come after setContentView, because the lookups search the layout it
        // inflated; called earlier, commonTitle and sharetxt would still be null when set just
        // below.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // A missing or empty extra falls back to the fixed default title.
        if (MyStringUtil.isEmpty(title)) {
            title = "车主认证";
        }
        commonTitle.setText(title);
        sharetxt.setText("分享");

        fm = getSupportFragmentManager();
        fragmentTag = "memberApproveFragment";
        // A fragment that the FragmentManager restores keeps its tag, so it is found here and the
        // transaction below is skipped.
        memberApproveFragment = (MemberApproveFragment) fm.findFragmentByTag(fragmentTag);
        if (memberApproveFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            memberApproveFragment = new MemberApproveFragment();
            // replace rather than add removes whatever already sits in the container before
            // inserting the fragment under fragmentTag.
            transaction.replace(R.id.weixiu_other_container,
                    memberApproveFragment, fragmentTag);
            transaction.commit();
        }
    }

    @OnClick({R.id.common_back, R.id.sharetxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.sharetxt:
                MyToolsUtil.goToActivity(ApproveFragmentActivity.this,
                        RecommendFragmentActivity.class);
                break;
        }
    }

    /**
     * AndPermission calls this when request 1001 is granted, and nothing further is done.
     */
    @PermissionYes(1001)
    private void getSucceed(List<String> grantedPermissions) {
    }

    @PermissionNo(1001)
    private void getDefeated(List<String> deniedPermissions) {

        // Only when the user has refused permanently does it open the dialog that leads to the app
        // settings, again with 1001 as the request code.
        if (AndPermission.hasAlwaysDeniedPermission(ApproveFragmentActivity.this, deniedPermissions)) {

            AndPermission.defaultSettingDialog(ApproveFragmentActivity.this, 1001).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes on to the fragment under the same tag set in onCreate, so the fragment
        // can handle requests it made through this activity.
        Fragment f = fm.findFragmentByTag(fragmentTag);
        f.onActivityResult(requestCode, resultCode, data);
    }
}
