/*
 * Binds each quote-history record to a card with a "licence (model)" heading, a nested vertical
 * list of company offers and a quote-time line. On every bind, the record's company offer list is
 * shown by a new InsuranceTrialCompanyOfferAdapter. Tapping an offer opens
 * TrialResultsCompanyInfoActivity and passes that offer as a Serializable extra named
 * "companyOfferInfoBean".
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceTrialHistoryBean;
import com.velsabex.qichetong.ui.homepage.activity.insurance.TrialResultsCompanyInfoActivity;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.Serializable;
import java.util.List;

public class InsuranceTrialHistoryAdapter extends BaseQuickAdapter<InsuranceTrialHistoryBean> {

    public InsuranceTrialHistoryAdapter(List<InsuranceTrialHistoryBean> data) {
        super(R.layout.item_insurance_trial_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuranceTrialHistoryBean bean) {
        LinearLayout rootView = holder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {28, 20, 28, 0}, new int[] {20, 26, 20, 26});

        TextView carInfo = holder.getView(R.id.car_info);
        ViewSizeUtil.configViewInLinearLayout(carInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[] {8, 0, 0, 23}, 32, R.color.color_000000);
        // String concatenation prints nulls literally, so licence "ABC123" with a null model shows
        // "ABC123 (null)".
        carInfo.setText(bean.getLicenseNo() + " (" + bean.getMoldName() + ")");

        RecyclerView recyclerView = holder.getView(R.id.company_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter per bind keeps a recycled row from showing the offers of the record
        // it held before.
        InsuranceTrialCompanyOfferAdapter adapter = new InsuranceTrialCompanyOfferAdapter(bean.getCompanyOfferInfoList());
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(mContext, TrialResultsCompanyInfoActivity.class);
                // Index i refers to the same list the inner adapter was built from; the offer
                // object must implement Serializable, or the cast throws ClassCastException.
                intent.putExtra("companyOfferInfoBean", (Serializable) bean.getCompanyOfferInfoList().get(i));
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, scroll gestures over the offers move the outer list instead
        // of being taken by the inner one.
        recyclerView.setNestedScrollingEnabled(false);

        TextView trialTime = holder.getView(R.id.trial_time);
        ViewSizeUtil.configViewInLinearLayout(trialTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[] {8, 28, 0, 0}, 24, R.color.color_d3d2d2);
        trialTime.setText("报价时间：" + bean.getTrialTime());
    }
}
