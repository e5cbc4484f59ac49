/*
 * Binds each ActiveTypeBean to one section of the activity list: a bold centred header, a nested
 * vertical RecyclerView of its activities and a more button. Each nested row is drawn by
 * ActiveContentListAdapter. A tap on a row reads the same bean's activity list at the tapped index
 * and opens ActiveWebViewActivity. For type "3" it goes through gotoActiveActivity, which builds a
 * URL with the user's stored details and may show a bind-vehicle dialog instead; every other type
 * opens the item's own URL directly.
 */
package com.velsabex.qichetong.ui.homepage.adapter.customercare;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.customercare.ActiveBean;
import com.velsabex.qichetong.model.homepage.customercare.ActiveTypeBean;
import com.velsabex.qichetong.ui.publicmodule.activity.ActiveWebViewActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * @Decribe: 描述:  活动列表 item
 */
public class ActiveListAdapter extends BaseQuickAdapter<ActiveTypeBean> {

    public ActiveListAdapter(List<ActiveTypeBean> data) {
        super(R.layout.item_customer_care_active_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActiveTypeBean bean) {
        //根布局
        LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
        int[] rootMarginLeftRight = {0, 0, 0, 20};
        ViewSizeUtil.configViewInLinearLayout(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, rootMarginLeftRight, null);

        //活动表头
        TextView typeView = (TextView) helper.getView(R.id.active_title);
        int[] headPadding = {0, 32, 0, 26};
        ViewSizeUtil.configViewInLinearLayout(typeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, headPadding, null, 34, R.color.color_ffd30f27);
        typeView.setGravity(Gravity.CENTER);
        typeView.setText("" + bean.getTitle());
        TextUtils.textBold(typeView);

        //活动列表
        RecyclerView listView = (RecyclerView) helper.getView(R.id.active_content_list);
        // A fresh layout manager and nested adapter are created on every bind, so a recycled
        // section never shows another section's activities.
        listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        listView.setNestedScrollingEnabled(false);
        ActiveContentListAdapter allAdapter = new ActiveContentListAdapter(bean.getActiveList());
        listView.setAdapter(allAdapter);
        allAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // i is the tapped position in the nested list, and it indexes the same
                // bean.getActiveList() that the nested adapter was built from.
                String type = bean.getActiveList().get(i).getType();
                switch (type) {
                    case "3":
                        gotoActiveActivity(bean.getActiveList().get(i));
                        break;
                    default:
                        // Every type other than "3" opens the page at the item's own activeUrl and
                        // passes its name, description, type and share data as extras.
                        Intent intent = new Intent(mContext, ActiveWebViewActivity.class);
                        intent.putExtra("title", bean.getActiveList().get(i).getActiveName());
                        intent.putExtra("webUrl", bean.getActiveList().get(i).getActiveUrl());
                        intent.putExtra("content", bean.getActiveList().get(i).getActiveDesc());
                        intent.putExtra("type", bean.getActiveList().get(i).getType());
                        intent.putExtra("shareImg", bean.getActiveList().get(i).getShareImg());
                        intent.putExtra("linkUrl", bean.getActiveList().get(i).getLinkUrl());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

        //查看更多按钮
        TextView btnView = (TextView) helper.getView(R.id.more_btn);
        int[] margin = {0, 24, 0, 28};
        ViewSizeUtil.configViewInLinearLayout(btnView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, margin, null, 26, R.color.color_ff999999);
        btnView.setGravity(Gravity.CENTER);
    }

    /**
     * @Description: 描述:  从原生活动跳转到对应的活动页
     */
    private void gotoActiveActivity(ActiveBean activeBean) {
        // params must be present; a missing key comes back from optString as an empty string,
        // which Uri.encode leaves empty.
        JSONObject params = activeBean.getParams();
        String activeUrl = activeBean.getActiveUrl();
        String activeName = params.optString("activeName");
        String activeKey = params.optString("activeKey");
        String isLimit = params.optString("isLimit");
        String leftCnt = params.optString("leftCnt");
        String isAuth = params.optString("isAuth");
        String backgroundImg = params.optString("backgroundImg");
        String rewardImg = params.optString("rewardImg");
        //拼接活动参数
        String linkUrl = activeUrl +
                "?userCode=" + Uri.encode(SharedPreferencesUtil.getUserCode(mContext)) +
                "&userToken=" + Uri.encode(SharedPreferencesUtil.getUserToken()) +
                "&name=" + Uri.encode(SharedPreferencesUtil.getTrueName(mContext)) +
                "&phone=" + Uri.encode(SharedPreferencesUtil.getUserPhone(mContext)) +
                "&active=" + Uri.encode(activeKey) +
                "&isLimit=" + "1".equals(isLimit) +
                "&leftCnt=" + Uri.encode(leftCnt) +
                "&activeName=" + Uri.encode(activeName) +
                "&isAuth=" + "1".equals(isAuth) +
                "&backgroundImg=" + Uri.encode(backgroundImg) +
                "&rewardImg=" + Uri.encode(rewardImg);

        //需要验证的活动先检查是否绑定车辆
        if ("1".equals(isAuth) && params.optInt("isBind") == 0) {
            // optInt yields 0 when isBind is missing, so an auth-required activity without that
            // key is treated as unbound: the dialog is shown and no page opens.
            ViewUtils.isShowBandDialog(mContext, 0);
            return;
        }

        Intent intent = new Intent(mContext, ActiveWebViewActivity.class);
        intent.putExtra("title", activeBean.getActiveName());
        // linkUrl appends query parameters to activeUrl: user code, token, name and phone from
        // SharedPreferencesUtil, plus the other params values, each passed through Uri.encode.
        // isLimit and isAuth instead become true or false by comparison with "1", so isAuth "1"
        // gives isAuth=true, and "0" or a missing key gives isAuth=false.
        intent.putExtra("webUrl", linkUrl);
        mContext.startActivity(intent);
    }
}
