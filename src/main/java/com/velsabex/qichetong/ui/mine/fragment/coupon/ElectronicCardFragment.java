/*
 * Lists the user's stored-value electronic cards and routes each tap by whether the card has a
 * bound car number. processLogic issues the request through the presenter, and
 * onGetStoredValueCardInfoSuccess refills the list the adapter holds and toggles the empty view. A
 * card without a number opens a prompt that leads to car selection; returning from that flow with
 * result 120 reloads the cards. A card with a number opens its info screen with rule, contract and
 * validity data.
 */
package com.velsabex.qichetong.ui.mine.fragment.coupon;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueCardBean;
import com.velsabex.qichetong.presenter.mine.storedvalue.StoredValueCardPresenter;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredSelectCarListActivity;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredValueCardInfoActivity;
import com.velsabex.qichetong.ui.mine.adapter.storedvalue.StoredValueCardAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ElectronicCardFragment extends BaseMvpFragment<StoredValueCardPresenter> implements StoredValueCardView {

    private RecyclerView recyclerView;
    private HavePicTextView mHptvEmpty;
    private StoredValueCardAdapter mStoredValueCardAdapter;
    /**
     * The adapter holds this instance, so the success callback clears and refills it in place
     * instead of replacing it.
     */
    private List<StoredValueCardBean> mStoredValueCardList = new ArrayList<>();

    @Override
    protected StoredValueCardPresenter createPresenter() {
        return new StoredValueCardPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_electronic_card, null);
    }

    @Override
    protected void bindViews(View contentView) {
        recyclerView = (RecyclerView) get(R.id.recycler_view);

        mHptvEmpty = (HavePicTextView) get(R.id.empty_view);
        ViewInitUtil.initCardPackageEmptyView(mHptvEmpty, "暂无电子卡相关信息~");
    }

    @Override
    protected void processLogic() {
        getStoredValueCardInfo();
    }

    @Override
    protected void setViews() {
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // mStoredValueCardAdapter is created here, so setListener has to run after setViews.
        mStoredValueCardAdapter = new StoredValueCardAdapter(mStoredValueCardList);
        recyclerView.setAdapter(mStoredValueCardAdapter);
    }

    @Override
    protected void setListener() {
        mStoredValueCardAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty number means no car is bound, so the card cannot be used yet and the
                // binding prompt is shown instead of the info screen.
                if (MyStringUtil.isEmpty(mStoredValueCardList.get(position).getNumber())) {
                    new UserTitleContentPop(getContext(), "提示", "电子卡未绑定车辆, 请认证车辆后再使用", "返回", "去绑定", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                        @Override
                        public void onLeftBtClick() {

                        }

                        @Override
                        public void onRightBtClick() {
                            Intent selectCarIntent = new Intent(getContext(), StoredSelectCarListActivity.class);
                            // The card number identifies which card the selected car is bound to;
                            // request 119 is checked against result 120 in onActivityResult.
                            selectCarIntent.putExtra("cardNo", mStoredValueCardList.get(position).getCardNo());
                            startActivityForResult(selectCarIntent, 119);
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), StoredValueCardInfoActivity.class);
                    intent.putExtra("title", "支付凭证");
                    intent.putExtra("desc", mStoredValueCardList.get(position).getCardRule());
                    intent.putExtra("cardNo", mStoredValueCardList.get(position).getCardNo());
                    intent.putExtra("pdfUrl", mStoredValueCardList.get(position).getContractPath());
                    // The validity text joins start and end with "至", giving "A至B" for start A and
                    // end B; an empty end leaves just "A".
                    intent.putExtra("validStart", mStoredValueCardList.get(position).getValidStart() + (MyStringUtil.isEmpty(mStoredValueCardList.get(position).getValidEnd()) ? "" : ("至" + mStoredValueCardList.get(position).getValidEnd())));
                    startActivity(intent);
                }
            }
        });
    }

    private void getStoredValueCardInfo() {
        // Rebuilds the presenter when it is missing or its view has been detached, so the
        // callbacks reach this fragment.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog is kept in loadingDialog so both result callbacks can close this exact
        // instance.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.getStoredValueCardInfo(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 电子卡车辆绑定
        if (requestCode == 119 && resultCode == 120) {
            getStoredValueCardInfo();
        }
    }

    @Override
    public void onGetStoredValueCardInfoSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mStoredValueCardList.clear();
        // The presenter is expected to deliver a JSONArray here; the cast fails for any other
        // type.
        JSONArray jsonArray = (JSONArray) result;
        mStoredValueCardList.addAll(MyJsonUtils.getStoredValueCardList(jsonArray));
        // A full redraw is needed because the list was replaced in place rather than edited item
        // by item.
        mStoredValueCardAdapter.notifyDataSetChanged();
        if (mStoredValueCardList.size() > 0) {
            mHptvEmpty.setVisibility(View.GONE);
        } else {
            mHptvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetStoredValueCardInfoError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
