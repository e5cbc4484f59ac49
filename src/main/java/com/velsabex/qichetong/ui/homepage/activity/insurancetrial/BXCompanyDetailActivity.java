/*
 * Displays a quote breakdown passed in by intent: a name, a total, and a BaojiaItemBean whose
 * per-item getBaoFei values fill the *_price views. Each BuJiMian item's getBaoE decides whether
 * the matching *_bujimian view is shown. loadViewLayout sets the layout, binds the views with
 * ButterKnife and reads the extras into fields, and bindViews later turns those fields into text.
 * setListener wires the back and call buttons, and onDestroy releases the bindings.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemBean;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

public class BXCompanyDetailActivity extends BaseActivity {

    /**
     * Returned by ButterKnife.bind and released in onDestroy; it stays null until loadViewLayout
     * runs.
     */
    Unbinder unbinder;
    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.bx_call_96767)
    LinearLayout bx_call_96767;
    @BindView(R.id.bx_company_name)
    TextView bx_company_name;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.SheShui_price)
    TextView SheShui_price;
    @BindView(R.id.HuaHen_price)
    TextView HuaHen_price;
    @BindView(R.id.SiJi_price)
    TextView SiJi_price;
    @BindView(R.id.ChengKe_price)
    TextView ChengKe_price;
    @BindView(R.id.CheSun_price)
    TextView CheSun_price;
    @BindView(R.id.DaoQiang_price)
    TextView DaoQiang_price;
    @BindView(R.id.SanZhe_price)
    TextView SanZhe_price;
    @BindView(R.id.ZiRan_price)
    TextView ZiRan_price;
    @BindView(R.id.boli_price)
    TextView boli_price;
    /**
     * name and total are shown exactly as received; baojiaItem is the bean read from the intent's
     * extras.
     */
    private String name;
    private String total;
    private BaojiaItemBean baojiaItem;
    @BindView(R.id.SheShui_bujimian)
    TextView SheShui_bujimian;
    @BindView(R.id.HuaHen_bujimian)
    TextView HuaHen_bujimian;
    @BindView(R.id.SiJi_bujimian)
    TextView SiJi_bujimian;
    @BindView(R.id.ChengKe_bujimian)
    TextView ChengKe_bujimian;
    @BindView(R.id.CheSun_bujimian)
    TextView CheSun_bujimian;
    @BindView(R.id.DaoQiang_bujimian)
    TextView DaoQiang_bujimian;
    @BindView(R.id.SanZhe_bujimian)
    TextView SanZhe_bujimian;
    @BindView(R.id.ZiRan_bujimian)
    TextView ZiRan_bujimian;
    @BindView(R.id.boli_bujimian)
    TextView boli_bujimian;

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.baoxian_detail_layout);

        // bind must come after setContentView, because it looks the @BindView ids up in the layout
        // just set, and a missing id throws here.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        // getStringExtra gives null for an absent key, and bindViews checks for that before
        // setting any text.
        name = intent.getStringExtra("name");
        total = intent.getStringExtra("total");

        Bundle extras = intent.getExtras();
        // The value under the key BaojiaItem is cast to BaojiaItemBean; a value of another type
        // throws ClassCastException, while an absent key gives null, which bindViews skips.
        baojiaItem = (BaojiaItemBean) extras.getSerializable("BaojiaItem");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the shared ViewInitUtil styling to mImmersionBar after the base class's own
        // setup.
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes this screen; no result is set for the caller.
                BXCompanyDetailActivity.this.finish();
            }
        });

        bx_call_96767.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.showCall96767(BXCompanyDetailActivity.this);
            }
        });
    }

    @Override
    protected void bindViews() {
        if (name != null) {
            bx_company_name.setText(name);
        }
        if (total != null) {
            total_price.setText(total);
        }
        // The title is a fixed string and is set whatever the intent carried.
        common_title.setText("试算明细");

        // Every part of the bean is optional: a null part leaves its view with the text from the
        // layout, so with no getSiJi() SiJi_price keeps its default.
        if (baojiaItem != null) {
            if (baojiaItem.getBoLi() != null) {
                // String.valueOf prints the getBaoFei value as Java renders it, with no rounding
                // or currency added.
                boli_price.setText(String.valueOf(baojiaItem.getBoLi().getBaoFei()));
            }

            if (baojiaItem.getSheShui() != null) {
                SheShui_price.setText(String.valueOf(baojiaItem.getSheShui().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianSheShui() != null) {
                // Only the visibility of the *_bujimian view changes; its text stays as laid out.
                setJiMian(baojiaItem.getBuJiMianSheShui().getBaoE(), SheShui_bujimian);
            }
            if (baojiaItem.getHuaHen() != null) {
                HuaHen_price.setText(String.valueOf(baojiaItem.getHuaHen().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianHuaHen() != null) {
                setJiMian(baojiaItem.getBuJiMianHuaHen().getBaoE(), HuaHen_bujimian);
            }
            if (baojiaItem.getSiJi() != null) {
                SiJi_price.setText(String.valueOf(baojiaItem.getSiJi().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianSiJi() != null) {
                setJiMian(baojiaItem.getBuJiMianSiJi().getBaoE(), SiJi_bujimian);
            }
            if (baojiaItem.getChengKe() != null) {
                ChengKe_price.setText(String.valueOf(baojiaItem.getChengKe().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianChengKe() != null) {
                setJiMian(baojiaItem.getBuJiMianChengKe().getBaoE(), ChengKe_bujimian);
            }
            if (baojiaItem.getCheSun() != null) {
                CheSun_price.setText(String.valueOf(baojiaItem.getCheSun().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianCheSun() != null) {
                setJiMian(baojiaItem.getBuJiMianCheSun().getBaoE(), CheSun_bujimian);
            }
            if (baojiaItem.getDaoQiang() != null) {
                DaoQiang_price.setText(String.valueOf(baojiaItem.getDaoQiang().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianDaoQiang() != null) {
                setJiMian(baojiaItem.getBuJiMianDaoQiang().getBaoE(), DaoQiang_bujimian);
            }
            if (baojiaItem.getSanZhe() != null) {
                SanZhe_price.setText(String.valueOf(baojiaItem.getSanZhe().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianSanZhe() != null) {
                setJiMian(baojiaItem.getBuJiMianSanZhe().getBaoE(), SanZhe_bujimian);
            }
            if (baojiaItem.getZiRan() != null) {
                ZiRan_price.setText(String.valueOf(baojiaItem.getZiRan().getBaoFei()));
            }
            if (baojiaItem.getBuJiMianZiRan() != null) {
                setJiMian(baojiaItem.getBuJiMianZiRan().getBaoE(), ZiRan_bujimian);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings so the view fields no longer point at the destroyed
        // layout.
        unbinder.unbind();
    }

    // 设置是否显示是否计免项
    public void setJiMian(double BaoE, TextView textView) {
        // Exact comparison: only a BaoE of 0.0 or -0.0 hides the view, so setJiMian(0, v) sets
        // GONE and removes its space, while setJiMian(350, v) or a NaN value sets VISIBLE.
        if (BaoE == 0.00) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
