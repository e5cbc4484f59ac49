/*
 * Shows a card upgrade screen in one of two modes chosen by the "isStore" extra: "1" shows a
 * single buy button, any other value shows a product list. loadViewLayout reads the member key
 * from SPUtil and the card details from the intent; bindViews relies on isStore set there to pick
 * the title and visible widgets. processLogic shows a loading dialog and asks the presenter for
 * card info, which answers through getCardInfo or getcardError, both closing the dialog. Tapping a
 * listed product opens ByProductYuyueActivity with its erpkey, while the button opens
 * BuyProductActivity with the received card details.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.BYwyBean;
import com.velsabex.qichetong.ui.adapter.CardAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.CardGetPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.CardGetView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardGetActivity extends BaseMvpActivity<CardGetPresenter> implements CardGetView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.card_introduce)
    TextView cardIntroduce;
    @BindView(R.id.card_list)
    ListView cardList;
    @BindView(R.id.card_btn)
    TextView cardBtn;
    private Dialog loadDialogUtils;
    /**
     * Mode flag copied from the intent; "1" selects stored-value mode, anything else the points
     * mode with a product list.
     */
    private String  isStore =  "";


    /**
     * Backing list shared with cardAdapter; getCardInfo appends each parsed product to it.
     */
    private List<BYwyBean> mData = new ArrayList<>();
    private CardAdapter cardAdapter;
    /**
     * Reused both as the object being filled while parsing in getCardInfo and as the item last
     * tapped in the list.
     */
    private BYwyBean bYwyBean;
    private String menberkey = "";
    private String erpkey,explanation,name,price,buytips,code,pay_type,type,score,grade;

    @Override
    protected CardGetPresenter createPresenter() {
        return new CardGetPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.card_get_ohther_layout);
        ButterKnife.bind(this);
        // The default "" plus toString means a member with no stored erpkey sends an empty key to
        // the presenter.
        menberkey = SPUtil.get(this,"userinfo","member_erpkey","").toString();

        // These extras describe the card being upgraded and are handed unchanged to
        // BuyProductActivity when card_btn is clicked.
        erpkey = getIntent().getStringExtra("erpkey");
        explanation = getIntent().getStringExtra("explanation");
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        buytips = getIntent().getStringExtra("buytips");
        code = getIntent().getStringExtra("code");
        pay_type = getIntent().getStringExtra("pay_type");


        type = getIntent().getStringExtra("type");
        score = getIntent().getStringExtra("score");
        isStore = getIntent().getStringExtra("isStore");
        grade =  getIntent().getStringExtra("grade");

    }

    @Override
    protected void bindViews() {
        // "1" means a stored-value upgrade; otherwise a points upgrade with a product list
        if (isStore.equals("1")){
            commonTitle.setText("储值升级");
            cardList.setVisibility(View.GONE);
            cardBtn.setVisibility(View.VISIBLE);
        }else{
            commonTitle.setText("积分升级");
            cardList.setVisibility(View.VISIBLE);
            cardBtn.setVisibility(View.GONE);
            // The adapter is only created in points mode; getCardInfo only touches it in the
            // matching branch.
            cardAdapter = new CardAdapter(this,mData);
            cardList.setAdapter(cardAdapter);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // If the presenter has no view attached, a new one bound to this activity is made before
        // the request, so the reply can reach getCardInfo or getcardError.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCardInfo(this,menberkey,isStore,grade,price);
    }

    @Override
    protected void setListener() {
        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips item lookup when the adapter holds no rows.
                if (parent.getAdapter().getCount() != 0) {
                    bYwyBean = (BYwyBean) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(CardGetActivity.this, ByProductYuyueActivity.class);
                    intent.putExtra("product_erpkey", bYwyBean.getErpkey());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.common_back, R.id.card_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.card_btn:
                Intent intent = new Intent(CardGetActivity.this, BuyProductActivity.class);
                intent.putExtra("erpkey", erpkey);
                intent.putExtra("explanation", explanation);
                intent.putExtra("name", name);
                intent.putExtra("price", price);
                intent.putExtra("buytips", buytips);
                intent.putExtra("code", code);
                intent.putExtra("pay_type", pay_type);
                // The buy button always sends type "1" and an empty score, not the type and score
                // received in the intent.
                intent.putExtra("type", "1");
                intent.putExtra("score", "");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getCardInfo(String result) {
        // Closes the loading dialog only if it was created and is still showing.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("###############################"+result);
        try {
            // A missing key or malformed reply throws JSONException, which is caught below and
            // only printed. In list mode, a failure partway through the array leaves the earlier
            // products in mData without the adapter being refreshed.
            JSONObject cardjsobj = new JSONObject(result);



                if (isStore.equals("1")){
                    cardIntroduce.setText(cardjsobj.getString("mes"));

                }else{
                    cardIntroduce.setText(cardjsobj.getString("mes"));

                    JSONArray productsArray =  cardjsobj.getJSONArray("products");
                    // Each product object becomes one BYwyBean; every listed key is required,
                    // since JSONObject.getString throws when one is absent.
                    for (int j = 0 ;j<productsArray.length();j++){
                        JSONObject product = productsArray.getJSONObject(j);
                        bYwyBean = new BYwyBean();
                        bYwyBean.setErpkey(product.getString("erpkey"));
                        bYwyBean.setCode(product.getString("code"));
                        bYwyBean.setName(product.getString("name"));
                        bYwyBean.setLimit(product.getString("limit"));
                        bYwyBean.setGetway(product.getString("getway"));
                        bYwyBean.setPrice(product.getString("price"));
                        bYwyBean.setStarttime(product.getString("starttime"));
                        bYwyBean.setEndtime(product.getString("endtime"));
                        bYwyBean.setExplanation(product.getString("explanation"));
                        bYwyBean.setBuytips(product.getString("buytips"));
                        bYwyBean.setIshot(product.getString("ishot"));
                        bYwyBean.setCreatetime(product.getString("createtime"));
                        bYwyBean.setUpdatetime(product.getString("updatetime"));
                        bYwyBean.setType(product.getString("type"));

                    mData.add(bYwyBean);
                }
                // Refreshes the list once, after all products from this reply have been appended.
                cardAdapter.updateListView(mData);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getcardError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // On a network failure only a toast is shown; the intro text and list keep their previous
        // content.
        ToastUtils.showToast("获取储值消费网络连接失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar through the view card_fix, and keyboardEnable(true) makes
        // ImmersionBar adjust the layout when the soft keyboard opens.
        mImmersionBar.statusBarView(R.id.card_fix).statusBarColor(R.color.colorPrimary) .keyboardEnable(true)
                .init();
    }
}
