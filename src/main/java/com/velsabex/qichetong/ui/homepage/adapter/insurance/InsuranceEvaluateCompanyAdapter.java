/*
 * Lists insurance companies for rating, each row showing a logo, the name, a star rating with its
 * numeric score, a remark and a rate button in a RelativeLayout. convert sizes the views through
 * ViewSizeUtil and places them relative to each other, loads the logo with ImageLoaderUtils, and
 * wires the button to open SendInsuranceEvaluateActivity for that company. The relative rules
 * reference the ids pic, name, rating_bar and score, so those ids must stay in the row layout.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.CompanyEvaluateBean;
import com.velsabex.qichetong.ui.homepage.activity.insurance.SendInsuranceEvaluateActivity;
import com.velsabex.qichetong.ui.view.zqrview.FloatRatingBar;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuranceEvaluateCompanyAdapter extends BaseQuickAdapter<CompanyEvaluateBean> {
    public InsuranceEvaluateCompanyAdapter(List<CompanyEvaluateBean> list) {
        super(R.layout.item_insurance_evaluate_company, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyEvaluateBean bean) {
        //更改根布局
        RelativeLayout rootLayout = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,28}, new int[]{30,30,30,30});

        //保险公司左边的图片
        ImageView imageView = helper.getView(R.id.pic);
        ViewSizeUtil.configViewInRelativeLayout(imageView, 140, 140, new int[]{0,0,30,0}, null, new int[]{RelativeLayout.CENTER_VERTICAL});
        // The image loads from the bean's picture value into a 140 by 140 view that is centred
        // vertically.
        ImageLoaderUtils.displayImage(bean.getPicture(), imageView);

        //保险公司名字
        TextView name = helper.getView(R.id.name);
        // The name is aligned to the top of the picture and placed to its right; the two rule
        // arrays pair by index, so each rule takes the id at the same position.
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0,9,0,10}, 30, R.color.color_000000, new int[]{RelativeLayout.ALIGN_TOP, RelativeLayout.RIGHT_OF}, new int[]{R.id.pic, R.id.pic});
        name.setText("" + bean.getName());

        //评星
        FloatRatingBar floatRatingBar = helper.getView(R.id.rating_bar);
        // Totalpoints feeds both the stars and the number beside them, and its text must parse as
        // a float or Float.valueOf throws.
        floatRatingBar.setRate(Float.valueOf(bean.getTotalpoints() + ""));

        //评分数字
        TextView totalPoints = helper.getView(R.id.score);
        // The score sits right of the star bar and below the name, so moving either of those moves
        // it.
        ViewSizeUtil.configViewInRelativeLayout(totalPoints, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10,0,0,0}, null, 22, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.rating_bar, R.id.name});
        totalPoints.setText(bean.getTotalpoints() + "");

        //描述
        TextView desc = helper.getView(R.id.desc);
        // The remark sits right of the picture and below the score, forming a third line; a null
        // remark shows as "null".
        ViewSizeUtil.configViewInRelativeLayout(desc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,16,0,0}, null, 18, R.color.color_000000, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.pic, R.id.score});
        desc.setText(bean.getRemark() + "");

        //评价按钮
        TextView evaluateBtn = helper.getView(R.id.evaluate_btn);
        ViewSizeUtil.configViewInRelativeLayout(evaluateBtn, 70, 70, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound bean is sent under the key companyEvaluateBean, which
                // SendInsuranceEvaluateActivity must read with the same key. Starting from the
                // adapter's mContext works only while that context can start activities.
                Intent intent = new Intent(mContext, SendInsuranceEvaluateActivity.class);
                intent.putExtra("companyEvaluateBean", bean);
                mContext.startActivity(intent);

                // The click is passed to the Sensors Data auto-track helper after the activity
                // starts, so the tap is still recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
