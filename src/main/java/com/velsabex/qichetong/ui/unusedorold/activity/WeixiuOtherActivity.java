/*
 * Shows a repair screen whose body is a MaintainFragment placed into a frame container under a
 * shared header with a back button. onCreate registers the activity with the application object,
 * inflates the layout, binds views, sets the title and commits the fragment transaction. The back
 * button only finishes the activity.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.unusedorold.fragment.MaintainFragment;

public class WeixiuOtherActivity extends AppCompatActivity {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    //开始碎片
    private MaintainFragment maintainFragment;
    @BindView(R.id.weixiu_other_container)
    FrameLayout weixiuOtherContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the activity is added to the application's list even
        // before the framework setup finishes.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixiu_other_activity);
        // Must follow setContentView, because the bound views are looked up in the layout that has
        // just been inflated; earlier, the required lookups would throw.
        ButterKnife.bind(this);
        commonTitle.setText("维修");

        FragmentManager fm = getSupportFragmentManager();
        // The transaction creates a new MaintainFragment and uses replace on the container, so any
        // fragment already there, including one restored after recreation, is swapped out; nothing
        // is shown until the commit is run.
        FragmentTransaction transaction = fm.beginTransaction();
        //1创建fragment
        maintainFragment = new MaintainFragment();

        //2.添加碎片
        transaction.replace(R.id.weixiu_other_container, maintainFragment);

        //要调这个方法不然不知道
        transaction.commit();

    }

    /**
     * Wired by the generated binding, which calls this no-argument form and so passes no view.
     */
    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

}
