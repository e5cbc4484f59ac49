/*
 * Lists the member's store stored-value e-cards and decides what a tap does with each one. A card
 * with no bound car number offers binding through StoredSelectCarListActivity, started with
 * request code 119. Any other card opens StoredValueCardInfoActivity with its rule, number,
 * contract path and validity range. Cards load once in processLogic and again only when the select
 * screen returns result 120. The "title" extra sets both the header text and the empty-view text.
 */
package com.velsabex.qichetong.ui.mine.activity.storedvalue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueCardBean;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredValueCardPresenter;
import com.velsabex.qichetong.ui.mine.activity.rights.StoredValueActivity;
import com.velsabex.qichetong.ui.mine.adapter.storedvalue.StoredValueCardAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description: 门店储值电子卡列表
 */
public class StoredValueCardActivity extends BaseMvpActivity<StoredValueCardPresenter> implements StoredValueCardView {
    private List<StoredValueCardBean> mStoredValueCardList = new ArrayList<>();
    private StoredValueCardAdapter adapter;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;

    @Override
    protected StoredValueCardPresenter createPresenter() {
        return new StoredValueCardPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_service_package);
    }

    @Override
    protected void bindViews() {
        // If the extra is missing, title is null and the header shows "null", because the string
        // concatenation below turns a null into that text.
        title = getIntent().getStringExtra("title");
        initTitleBarLeft();
        commonTitle.setText("" + title);

        // The right header view is set up as plain text with its image hidden, and it opens the
        // store stored-value screen with type 4.
        ViewSizeUtil.configViewInLinearLayout(mHptvRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28,0,28,0}, null);
        mHptvRight.setMarginSize(0);
        mHptvRight.setView(HavePicTextView.PicType.Left, 40, 40, 30, R.color.color_ff333333);
        mHptvRight.getImageView().setVisibility(View.GONE);
        mHptvRight.setText("门店储值");
        mHptvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoredValueCardActivity.this, StoredValueActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("title", "门店储值");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView = (RecyclerView) get(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StoredValueCardAdapter(mStoredValueCardList);
        recyclerView.setAdapter(adapter);

        emptyView = (HavePicTextView) get(R.id.empty_view);
        // The empty text reuses the page title, so a title of "X" gives "暂无X相关信息~".
        ViewInitUtil.initCardPackageEmptyView(emptyView, "暂无" + title + "相关信息~");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getStoredValueCardInfo();
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty car number marks a card that is not yet bound to a car.
                if(MyStringUtil.isEmpty(mStoredValueCardList.get(position).getNumber())){
                    new UserTitleContentPop(StoredValueCardActivity.this, "提示", "电子卡未绑定车辆, 请认证车辆后再使用", "返回", "去绑定", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                        @Override
                        public void onRightBtClick() {
                            Intent intent = new Intent(StoredValueCardActivity.this, StoredSelectCarListActivity.class);
                            // No "activityType" extra is passed, so the select screen defaults to
                            // 0 and binds an e-card rather than a coupon.
                            intent.putExtra("cardNo", mStoredValueCardList.get(position).getCardNo());
                            // Request code 119 is paired with the result code 120 check in
                            // onActivityResult.
                            startActivityForResult(intent, 119);
                        }

                        @Override
                        public void onLeftBtClick() {

                        }
                    });
                }else {
                    Intent intent = new Intent(StoredValueCardActivity.this, StoredValueCardInfoActivity.class);
                    intent.putExtra("title", "支付凭证");
                    intent.putExtra("desc", mStoredValueCardList.get(position).getCardRule());
                    intent.putExtra("cardNo", mStoredValueCardList.get(position).getCardNo());
                    intent.putExtra("pdfUrl", mStoredValueCardList.get(position).getContractPath());
                    // Joins the start and end of the validity range: start "A" with end "B" gives
                    // "A至B", and an empty end gives just "A".
                    intent.putExtra("validStart", mStoredValueCardList.get(position).getValidStart() + (MyStringUtil.isEmpty(mStoredValueCardList.get(position).getValidEnd()) ? "" : "至" + mStoredValueCardList.get(position).getValidEnd()));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getStoredValueCardInfo() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getStoredValueCardInfo(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind, which returns 120, reloads the list; backing out of the select
        // screen returns a different code and triggers no request.
        if (requestCode == 119 && resultCode == 120) {
            getStoredValueCardInfo();
        }
    }

    @Override
    public void onGetStoredValueCardInfoSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mStoredValueCardList.clear();
        // The presenter is expected to deliver a JSONArray here, because any other type makes this
        // cast throw.
        JSONArray jsonArray = (JSONArray) result;
        mStoredValueCardList.addAll(MyJsonUtils.getStoredValueCardList(jsonArray));
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the parsed list has no cards.
        if (mStoredValueCardList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetStoredValueCardInfoError(Throwable throwable) {
        // On failure the dialog is closed and the previous list and empty-view state stay as they
        // were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
