/*
 * Hosts two child fragments in the hudong_content container and switches between them from a radio
 * group: index 0 is FabiaoFragment and index 1 is CheyouFragment. Each child is created and added
 * on its first selection, and afterwards it is only hidden or shown, so it keeps its state between
 * switches. When this fragment becomes visible, it starts a usage record and stores the id
 * returned by the callback. When it becomes invisible, it stops that record if an id has arrived.
 * The presenter callbacks are left empty.
 */
package com.velsabex.qichetong.ui.interactive.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.interactive.main.RepairPresenter;
import com.velsabex.qichetong.ui.fragment.CheyouFragment;
import com.velsabex.qichetong.ui.interactive.fragment.interactivelist.FabiaoFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.interactive.main.RepairView;

import java.util.List;

public class RepairFragment extends BaseMvpFragment<RepairPresenter> implements RepairView{

    private RadioButton fabiaoRadio;
    private RadioButton cheyouRadio;
    private RadioGroup hudongRadiogroup;
    private FrameLayout hudongContent;
    private LinearLayout repairToolbar;

    private FabiaoFragment fabiaoFragment;  //发表

    private CheyouFragment cheyouFragment; //车友

    //定义FragmentManager对象管理器
    private FragmentManager fragmentManager;

    //定义一个Fragment事务，负责对Fragment的执行操作，如添加、删除、替换、隐藏、显示
    private FragmentTransaction transaction;
    /**
     * Current tab: 0 or 1. Any other value would commit a transaction that only hides the
     * children.
     */
    private int index = 0;

    public RepairFragment() {

    }

    @Override
    protected RepairPresenter createPresenter(){
        return new RepairPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_repair, null);
        // The child fragment manager ties the nested fragments to this fragment's lifecycle; it
        // must be set before setTabSelection, which uses it right away.
        fragmentManager = getChildFragmentManager();

        setTabSelection(index);

        return rootView;
    }

    @Override
    protected void processLogic() {
        hudongRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取选中的radiobutton
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                // Tabs are matched by button text, not id: any checked button whose text differs
                // from fabiaoRadio's goes to tab 1.
                String checkText = rb.getText().toString();

                if (checkText.equals(fabiaoRadio.getText().toString())){  //点击发表tab
                    index = 0;
                    setTabSelection(index);
                }else{  //点击车友tab
                    index = 1;
                    setTabSelection(index);
                }
                // Passes the check change on to the Sensors Data auto-track helper so that the
                // selection is still reported to analytics.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    @Override
    protected void setListener() {

    }



    private void setTabSelection(int index) {  //显示选中的fragment
        this.index = index;
        // A new transaction is begun on each call because a committed transaction cannot be used
        // again.
        transaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                //将FabiaoFragment对象值添加到transaction
                if (fabiaoFragment == null) {
                    fabiaoFragment = new FabiaoFragment();
                    transaction.add(R.id.hudong_content, fabiaoFragment);
                } else {
                    transaction.show(fabiaoFragment);
                }
                break;
            case 1:
                if (cheyouFragment == null) {
                    cheyouFragment = new CheyouFragment();
                    transaction.add(R.id.hudong_content, cheyouFragment);
                } else {
                    transaction.show(cheyouFragment);
                }
                break;
        }
        //提交事务
        transaction.commit();

    }



    @Override
    protected void onInVisible() {

        super.onInVisible();
        // The record is stopped only once the startRecord callback has supplied an id; before
        // that, nothing is stopped.
        if(!MyStringUtil.isEmpty(usedLogId))
        {
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(getActivity(), usedLogTag);

            usedRecordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The tag is the class's simple name, and the callback keeps an id only for a matching
        // tag, so results for other tags are ignored.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(getActivity(), usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String tag) {
                if (usedLogTag.equals(tag)) {
                    RepairFragment.this.usedLogId = usedLogId;
                }
            }
        });
    }


    @Override
    protected void bindViews(View view) {
        fabiaoRadio = (RadioButton) get(R.id.fabiao_radio);
        cheyouRadio = (RadioButton) get(R.id.cheyou_radio);
        hudongRadiogroup = (RadioGroup) get(R.id.hudong_radiogroup);
        hudongContent = (FrameLayout) get(R.id.hudong_content);
        repairToolbar = (LinearLayout) get(R.id.repair_toolbar);
    }


    @Override
    public void onGetRepairSuccess(List<News> repairNewsList) {

    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction Fragment事务对象
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Both checks are needed because each child exists only after its tab has been selected
        // once.
        if (fabiaoFragment != null) {
            transaction.hide(fabiaoFragment);
        }
        if (cheyouFragment != null) {
            transaction.hide(cheyouFragment);
        }
    }
    @Override
    public void onError() {

    }
}
