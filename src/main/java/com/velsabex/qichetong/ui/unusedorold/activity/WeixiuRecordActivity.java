/*
 * Lists repair records passed in by the caller, using a ListView fed by MineWeixiuAdapter under a
 * titled header. The base MVP activity's hooks split the setup: loadViewLayout inflates the
 * layout, reads the list from the intent and binds the views; bindViews sets the title;
 * processLogic attaches the adapter. createPresenter supplies the WeixiuRecordPresenter that the
 * base class owns.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.MineWeixiuBean;
import com.velsabex.qichetong.ui.adapter.MineWeixiuAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.WeixiuRecordPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WeixiuRecordView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;
import java.util.List;

public class WeixiuRecordActivity extends BaseMvpActivity<WeixiuRecordPresenter> implements WeixiuRecordView {

    private MineWeixiuBean mineWeixiuBean;
    private MineWeixiuAdapter mineWeixiuAdapter;

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.my_yuyue_listView)
    ListView myYuyueListView;
    @BindView(R.id.my_yuyue_springview)
    SpringView myYuyueSpringview;

    private DBManager dbManager;

    private List<MineWeixiuBean> mData = new ArrayList<>();


    @Override
    protected WeixiuRecordPresenter createPresenter() {
        return new WeixiuRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        dbManager = new DBManager(this, "velsabex.db", 19, MineWeixiuBean.class);

        setContentView(R.layout.mine_yuyue_layout);
        mData = new ArrayList<>();
        // Needs a serializable List<MineWeixiuBean> under the key lstBean in the launching intent;
        // its size is read on the next line, so a missing extra makes that call fail.
        mData = (List<MineWeixiuBean>) getIntent().getSerializableExtra("lstBean");
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww"+mData.size());
        // Binding after setContentView is needed because the fields are filled from the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // commonTitle is non-null only after ButterKnife.bind in loadViewLayout, so this hook must
        // run after that one.
        commonTitle.setText("维修记录");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
            // The adapter gets the same list object as mData, so changes to mData show only after
            // the adapter is told to refresh.
            mineWeixiuAdapter = new MineWeixiuAdapter(this, mData);
            myYuyueListView.setAdapter(mineWeixiuAdapter);
    }

    @Override
    protected void setListener() {

    }



    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes the base class's status bar helper to the shared utility for configuration after
        // the base setup.
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
}
