/*
 * Lists maintenance products for the member key stored in the "userinfo" preferences. processLogic
 * asks the presenter for the list, and the presenter answers through getByEy with a JSON string or
 * through getByEyError. Both callbacks close the loading dialog first. getByEy parses each product
 * into mData, sets a display flag per row, and hands the list to the adapter. A tap on a row
 * routes on the product's getway value to approval, purchase or booking screens.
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

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.BYwyBean;
import com.velsabex.qichetong.ui.adapter.ByWuyouAdapter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.BYwyPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BYwyView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BYwuyouActivity extends BaseMvpActivity<BYwyPresenter> implements BYwyView {
    @BindView(R.id.bywy_bar_fix)
    View myuyueBarFix;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.bywy_listView)
    ListView myYuyueListView;
    private ByWuyouAdapter byWuyouAdapter;
    private Dialog loadDialogUtils;
    /**
     * The member key sent with the list request. It stays empty when the preference has no
     * member_erpkey entry.
     */
    private String menberkey = "";
    private BYwyBean bYwyBean;
    private List<BYwyBean> mData = new ArrayList<>();


    private boolean ifshow = false;


    @Override
    protected BYwyPresenter createPresenter() {
        return new BYwyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.bayyangwuyou_layout);
        // The adapter starts over the initial mData list.
        byWuyouAdapter = new ByWuyouAdapter(BYwuyouActivity.this, mData);
        ButterKnife.bind(BYwuyouActivity.this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("保养产品列表");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // mData is replaced here, so the entries parsed later go into a different list from the
        // one given to the adapter in loadViewLayout. They reach the adapter only through
        // updateListView in getByEy.
        mData = new ArrayList<>();
        if (SPUtil.contains(BYwuyouActivity.this, "userinfo", "member_erpkey")) {
            menberkey = SPUtil.get(BYwuyouActivity.this, "userinfo", "member_erpkey", "").toString();
        } else {
            menberkey = "";
        }
        myYuyueListView.setAdapter(byWuyouAdapter);
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(BYwuyouActivity.this, "正在获取中...");
        // Recreates the presenter when it holds no view, so the response callbacks reach this
        // activity.
        if (mvpPresenter.mvpView == null) {
            BYwuyouActivity.this.mvpPresenter = createPresenter();
        }
        mvpPresenter.getBywyList(BYwuyouActivity.this, menberkey);
    }

    @Override
    protected void setListener() {
        // 产品点击事件
        myYuyueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps when the adapter reports no rows.
                if (parent.getAdapter().getCount() != 0) {
                    bYwyBean = (BYwyBean) parent.getAdapter().getItem(position);
                    // A getway of "1" opens the approval screen whether or not a member key is
                    // stored.
                    if (bYwyBean.getGetway().equals("1")) {// 认证进入页
                        Intent intent = new Intent(BYwuyouActivity.this, ApproveFragmentActivity.class);
                        startActivity(intent);
                    } else {
                        String menb;
                        // The key is read again at tap time instead of reusing menberkey, so it
                        // reflects the preference as it is now.
                        if (SPUtil.contains(BYwuyouActivity.this, "userinfo", "member_erpkey")) {
                            menb = SPUtil.get(BYwuyouActivity.this, "userinfo", "member_erpkey", "").toString();
                        } else {
                            menb = "";
                        }

                        // With no stored key, a rounded dialog is built whose positive button
                        // leads to the approval screen and whose negative button does nothing.
                        if (menb.equals("")) {
                            new SuperDialog.Builder(BYwuyouActivity.this).setRadius(10)
                                    .setMessage("认证之后才可购买", getResources().getColor(R.color.black))
                                    .setPositiveButton("立即认证", new SuperDialog.OnClickPositiveListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(BYwuyouActivity.this, ApproveFragmentActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                    ).setNegativeButton("取消", null).build();
                        } else {
                            // A getway of "2" opens the purchase screen with the product's
                            // details, type "1" and an empty score. Any other getway opens the
                            // booking screen with only the product key.
                            if (bYwyBean.getGetway().equals("2")) {
                                Intent intent = new Intent(BYwuyouActivity.this, BuyProductActivity.class);
                                intent.putExtra("erpkey", bYwyBean.getErpkey());
                                intent.putExtra("explanation", bYwyBean.getExplanation());
                                intent.putExtra("name", bYwyBean.getName());
                                intent.putExtra("price", bYwyBean.getPrice());
                                intent.putExtra("buytips", bYwyBean.getBuytips());
                                intent.putExtra("code", bYwyBean.getCode());
                                intent.putExtra("type", "1");
                                intent.putExtra("pay_type", bYwyBean.getType());
                                intent.putExtra("score", "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(BYwuyouActivity.this, ByProductYuyueActivity.class);
                                intent.putExtra("product_erpkey", bYwyBean.getErpkey());
                                startActivity(intent);
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets the immersion bar size the placeholder view to the status bar and tint it with the
        // primary colour.
        mImmersionBar.statusBarView(R.id.bywy_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void getByEy(String response) {
        // The loading dialog is closed before parsing, so it goes away even if the JSON turns out
        // to be malformed.
        if (loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        System.out.println("#############################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 is treated as success; any other status shows the server's "mes"
            // text as a toast.
            if (jsonObject.getInt("status") == 200) {

                JSONArray jsonArray = jsonObject.getJSONArray("products");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    bYwyBean = new BYwyBean();
                    // In this first pass, only row 0 can become "1", and only when its ishot is 1;
                    // every other row starts at "0".
                    if (i == 0) {
                        if (jsonObject1.getInt("ishot") == 1) {
                            bYwyBean.setIfshow("1");
                        } else {
                            bYwyBean.setIfshow("0");
                        }
                    } else {
                        bYwyBean.setIfshow("0");
                    }
                    bYwyBean.setErpkey(jsonObject1.getString("erpkey"));
                    bYwyBean.setCode(jsonObject1.getString("code"));
                    bYwyBean.setName(jsonObject1.getString("name"));
                    bYwyBean.setLimit(jsonObject1.getString("limit"));
                    bYwyBean.setGetway(jsonObject1.getString("getway"));
                    bYwyBean.setPrice(jsonObject1.getString("price"));
                    bYwyBean.setStarttime(jsonObject1.getString("starttime"));
                    bYwyBean.setEndtime(jsonObject1.getString("endtime"));
                    bYwyBean.setExplanation(jsonObject1.getString("explanation"));
                    bYwyBean.setBuytips(jsonObject1.getString("buytips"));
                    bYwyBean.setIshot(jsonObject1.getString("ishot"));
                    bYwyBean.setCreatetime(jsonObject1.getString("createtime"));
                    bYwyBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    bYwyBean.setType(jsonObject1.getString("type"));
                    // desc2 uses optString, so a missing desc2 yields an empty string. Every other
                    // field uses getString, which throws when its key is missing.
                    bYwyBean.setDesc2(jsonObject1.optString("desc2"));
                    mData.add(bYwyBean);
                }

                // Second pass: a row whose ishot is "0" right after a row whose ishot is "1" gets
                // flag "2". For example, ishot values 1,1,0,0 end with flags 1,0,2,0. The pass
                // covers all of mData, including rows added by earlier responses.
                for (int x = 0; x < mData.size(); x++) {
                    if (x == 0) {
                        continue;
                    } else {
                        if (mData.get(x).getIshot().equals("0") && mData.get(x - 1).getIshot().equals("1")) {
                            mData.get(x).setIfshow("2");
                        }
                    }

                }
                byWuyouAdapter.updateListView(mData);
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getByEyError() {
        // On network failure the dialog is closed and a connection-failed toast is shown, with no
        // retry.
        if (loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        ToastUtils.showToast("网络连接失败");
    }
}
