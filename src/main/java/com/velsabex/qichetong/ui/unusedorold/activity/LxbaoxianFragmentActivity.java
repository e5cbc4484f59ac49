/*
 * Hosts a LeXiangBXFragment in the container of the weixiu_other layout under a fixed title, and
 * closes when the back control is tapped. onCreate first registers the activity with
 * ExitActivityApplication, then sets the layout, binds the views and commits the fragment.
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
import com.velsabex.qichetong.ui.unusedorold.fragment.LeXiangBXFragment;

public class LxbaoxianFragmentActivity extends AppCompatActivity{
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.weixiu_other_container)
    FrameLayout weixiuOtherContainer;

    private LeXiangBXFragment leXiangBXFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the activity is on the application's list
        // before any other setup runs.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixiu_other_activity);
        // Views must be bound before commonTitle is set on the next line, or that call would hit a
        // null field.
        ButterKnife.bind(this);
        commonTitle.setText("乐享保险");
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction transaction=fm.beginTransaction();
        leXiangBXFragment=new LeXiangBXFragment();
        // replace first removes any fragment already in the container. If the activity is
        // recreated, onCreate runs again and a new instance replaces the restored one.
        transaction.replace(R.id.weixiu_other_container,leXiangBXFragment);
        transaction.commit();
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
