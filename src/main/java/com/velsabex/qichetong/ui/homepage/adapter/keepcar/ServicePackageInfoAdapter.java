/*
 * Shows the groups of a service package as a list of collapsible sections, one per
 * ServicePackageInfoBean. Item types 1–7 map to four layouts: coupon-style groups (1, 2, 3, 5),
 * integrated service (4), care-free insurance (6) and keep-car card (7). Each bind builds a
 * gradient title bar whose arrow and nested child list follow the bean's isOpen flag, creates a
 * fresh ServicePackageInfoItemAdapter for that group's children and fills in the header columns
 * for its type. Title taps go to onOpenPicClick and child taps go to onItemClick with both
 * positions, through the listener set by setListener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.keepcar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Describle:服务包详情列表适配器
 */
public class ServicePackageInfoAdapter extends BaseMultiItemQuickAdapter<ServicePackageInfoBean> {


    /**
     * Positions passed back are adapter positions: groupPosition is the outer row and
     * childPosition is the row within that group's nested list.
     */
    public interface OnItemClickListener {

        /**
         * 条目点击回调
         *
         * @param groupPosition
         * @param childPosition
         */
        void onItemClick(int groupPosition, int childPosition);

        /**
         * 条目展开点击回调
         *
         * @param groupPosition
         */
        void onOpenPicClick(int groupPosition);
    }

    /**
     * Each type number registered here must match the value getItemType returns from the bean, or
     * the row has no layout; types 1, 2, 3 and 5 deliberately share the coupon layout.
     */
    public ServicePackageInfoAdapter(List<ServicePackageInfoBean> data) {
        super(data);
        //添加不同的条目类型, 根据类型的不同来区分不同的布局
        addItemType(1, R.layout.item_service_package_info_coupon);
        addItemType(2, R.layout.item_service_package_info_coupon);
        addItemType(3, R.layout.item_service_package_info_coupon);
        //综合服务
        addItemType(4, R.layout.item_service_package_info_integrated_service);
        addItemType(5, R.layout.item_service_package_info_coupon);
        //无忧车保
        addItemType(6, R.layout.item_service_package_info_care_free);
        //保车卡
        addItemType(7, R.layout.item_service_package_info_keep_card);
    }

    /**
     * Instance field that is reassigned at the start of every convert call, so it only refers to
     * the row currently being bound.
     */
    private HavePicTextView name;

    @Override
    protected void convert(BaseViewHolder holder, ServicePackageInfoBean item) {

        RelativeLayout view = holder.getView(R.id.root_view);
        // Only top, left and right margins are set (28 each), so consecutive groups are separated
        // by the next group's top margin.
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 28, 28, 0}, null);

        LinearLayout titleLayout = holder.getView(R.id.title_layout);
        ViewSizeUtil.configViewInRelativeLayout(titleLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{18, 0, 14, 0},
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        titleLayout.setBackgroundResource(R.drawable.bg_gradient_ff6589b4_to_ff192c44_0_round);

        name = holder.getView(R.id.name);
        name.setMarginSize(14);
        name.setView(HavePicTextView.PicType.Left, 14, 14, 24, R.color.text_color_ffffff);
        name.setText(item.getTitle() + "");
        name.setGravity(Gravity.LEFT | Gravity.CENTER);
        // The arrow points up when the group is open and down when it is closed, mirroring the
        // child list visibility set below.
        name.setImageResource(item.isOpen() ? R.drawable.white_san_jiao_up_icon : R.drawable.white_san_jiao_down_icon);

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        //创建适配器
        final ServicePackageInfoItemAdapter itemAdapter = new ServicePackageInfoItemAdapter(item.getServicePackageInfoItemBeanList());
        //给RecyclerView填充适配器
        recyclerView.setAdapter(itemAdapter);
        // Disabling nested scrolling keeps the inner list from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // GONE rather than INVISIBLE, so a collapsed group takes no height; changing isOpen has an
        // effect only after this row is bound again.
        recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open callback fires only when ViewInitUtil.isFastClick() returns true and a
                // listener is set; tracking runs either way.
                if (ViewInitUtil.isFastClick() && listener != null) {
                    listener.onOpenPicClick(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each case gives the title a different layout weight and fills the header labels that its
        // layout holds: four for coupon types, two for integrated service, five year columns for
        // care-free and two for keep card.
        switch (item.getItemType()) {

            case 1:
            case 2:
            case 3:
            case 5:
                //优惠券
            {
                //标题
                ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.7f, null, new int[]{0, 20, 0, 20});
                //发放
                TextView num = holder.getView(R.id.num);
                ViewInitUtil.initServicePackageInfoTitleView(num, "发放", 1);
                //已用
                TextView used_num = holder.getView(R.id.used_num);
                ViewInitUtil.initServicePackageInfoTitleView(used_num, "已用", 1);
                //失效
                TextView expire_view = holder.getView(R.id.expire_view);
                ViewInitUtil.initServicePackageInfoTitleView(expire_view, "失效", 1);
                //剩余
                TextView un_used_num = holder.getView(R.id.un_used_num);
                ViewInitUtil.initServicePackageInfoTitleView(un_used_num, "剩余", 1);
            }
            break;

            //综合服务
            case 4:
            {
                //标题
                ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        2.5f, null, new int[]{0, 20, 0, 20});
                //服务次数
                TextView service_num = holder.getView(R.id.service_num);
                ViewInitUtil.initServicePackageInfoTitleView(service_num, "服务次数", 1);
                //使用频次
                TextView used_frequency = holder.getView(R.id.used_frequency);
                ViewInitUtil.initServicePackageInfoTitleView(used_frequency, "使用频次", 1);
            }
            break;

            //无忧车保
            case 6:
            {
                ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.5f, null, new int[]{0, 20, 0, 20});
                // The year headers are filled only when the group has at least one child, because
                // they read the first child's insurance card limits; with an empty list they keep
                // whatever the layout inflates.
                if (item.getServicePackageInfoItemBeanList().size() > 0) {
                    //第一年
                    TextView first_year = holder.getView(R.id.first_year);
                    ViewInitUtil.initServicePackageInfoTitleView(first_year, "第一年", 1);
                    // Each year column gets its limit from the first child's card only, so all the
                    // children in this group share one set of headers.
                    ViewInitUtil.isShowCarFreeTitle(first_year, item.getServicePackageInfoItemBeanList()
                            .get(0).getInsuranceCardBean().getFirstYearLimit());
                    TextView second_year = holder.getView(R.id.second_year);
                    ViewInitUtil.initServicePackageInfoTitleView(second_year, "第二年", 1);
                    ViewInitUtil.isShowCarFreeTitle(second_year, item.getServicePackageInfoItemBeanList()
                            .get(0).getInsuranceCardBean().getSecondYearLimit());
                    TextView third_year = holder.getView(R.id.third_year);
                    ViewInitUtil.initServicePackageInfoTitleView(third_year, "第三年", 1);
                    ViewInitUtil.isShowCarFreeTitle(third_year, item.getServicePackageInfoItemBeanList()
                            .get(0).getInsuranceCardBean().getThirdYearLimit());
                    TextView fourth_year = holder.getView(R.id.fourth_year);
                    ViewInitUtil.initServicePackageInfoTitleView(fourth_year, "第四年", 1);
                    ViewInitUtil.isShowCarFreeTitle(fourth_year, item.getServicePackageInfoItemBeanList()
                            .get(0).getInsuranceCardBean().getFourthYearLimit());
                    TextView fifth_year = holder.getView(R.id.fifth_year);
                    ViewInitUtil.initServicePackageInfoTitleView(fifth_year, "第五年", 1);
                    ViewInitUtil.isShowCarFreeTitle(fifth_year, item.getServicePackageInfoItemBeanList()
                            .get(0).getInsuranceCardBean().getFifthYearLimit());
                }
            }
            break;
            //保车卡
            case 7: {
                ViewSizeUtil.configViewInLinearLayout(name, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.2f, null, new int[]{0, 20, 0, 20});
                TextView tvUnusedNum = holder.getView(R.id.tv_unused_num);
                // The keep-car card shows remaining and used counts instead of the coupon columns.
                ViewInitUtil.initServicePackageInfoTitleView(tvUnusedNum, "剩余次数", 1);
                TextView tvUsedNum = holder.getView(R.id.tv_used_num);
                ViewInitUtil.initServicePackageInfoTitleView(tvUsedNum, "已使用次数", 1);
            }
        }

        ImageView right_btn = holder.getView(R.id.right_btn);
        ViewSizeUtil.configViewInLinearLayout(right_btn, 26, 26,
                new int[]{20, 0, 0, 0}, null);
        right_btn.setImageResource(R.drawable.white_double_right_icon);
        // The button keeps its 26×26 size and margin but is never shown; INVISIBLE still reserves
        // its space, so the title widths stay the same.
        right_btn.setVisibility(View.INVISIBLE);
        //无忧车保没有条目点击事件
        if (item.getItemType() != 6) {
            itemAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    if (listener != null) {
                        // The group position is read at click time from the outer holder, and the
                        // child position comes from the nested adapter's callback.
                        listener.onItemClick(holder.getLayoutPosition(), position);
                    }

                }
            });
        }

    }

    /**
     * This stays null until setListener is called; both callbacks are guarded, so clicks before
     * then do nothing beyond tracking.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {

        this.listener = listener;

    }
}
