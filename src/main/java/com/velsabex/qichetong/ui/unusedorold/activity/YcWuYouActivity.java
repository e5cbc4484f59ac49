/*
 * Loads a product list through the presenter and sends a tapped product to an approval,
 * upgrade-choice or purchase screen. processLogic reads the member key from the "userinfo"
 * preferences, attaches the adapter, creates a loading dialog and asks the presenter for the list.
 * The presenter answers through getYcInfo or getError, which close that dialog and then fill mData
 * or show a toast. The item listener reads the member key again on each tap and uses the tapped
 * bean's type and grade to pick the next activity. ycWuYouBean is shared: parsing overwrites it,
 * and each tap sets it again before the upgrade dialog's callbacks read it.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.RecommendFragmentActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.YcWuYouAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.YcWuYouBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.YcWuYouPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.YcWuyouView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YcWuYouActivity extends BaseMvpActivity<YcWuYouPresenter> implements YcWuyouView {
    @BindView(R.id.bywy_bar_fix)
    View myuyueBarFix;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.bywy_listView)
    ListView myYuyueListView;
    /**
     * Created in loadViewLayout over the first mData list, so it shows new content only when
     * getYcInfo passes a list to updateListView.
     */
    private YcWuYouAdapter ycWuYouAdapter;
    /**
     * processLogic swaps in a fresh list, so this field and the adapter's initial list are
     * different objects from then on.
     */
    private List<YcWuYouBean> mData = new ArrayList<>();
    private Dialog loadDialogUtils;
    /**
     * The upgrade dialog's callbacks read this after the click handler has returned, so it must
     * still hold the tapped item when a choice is made.
     */
    private YcWuYouBean ycWuYouBean;
    /**
     * Label order must match the position checks in the dialog callback: 0, 1, 2, 3.
     */
    private List<String> list;
    @BindView(R.id.common_back)
    LinearLayout commonBack;

    @Override
    protected YcWuYouPresenter createPresenter() {
        return new YcWuYouPresenter(this);
    }

    /**
     * Member key sent with the list request; it stays empty when the preference is absent.
     */
    private String menberkey = "";
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.bayyangwuyou_layout);
        // The adapter exists before binding but is attached to the list view only in processLogic.
        ycWuYouAdapter = new YcWuYouAdapter(this,mData);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("养车无忧产品列表");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // Both branches end in an empty key when nothing usable is stored, and the request below
        // is sent either way.
        if (SPUtil.contains(this, "userinfo", "member_erpkey")) {
            menberkey = SPUtil.get(YcWuYouActivity.this, "userinfo", "member_erpkey", "").toString();
        } else {
            menberkey = "";
        }
        myYuyueListView.setAdapter(ycWuYouAdapter);
        // Kept in a field so getYcInfo and getError can close it when the response arrives.
        loadDialogUtils=LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // When the presenter has lost its view reference, a new presenter bound to this activity
        // replaces it so the result callbacks reach this screen.
        if (mvpPresenter.mvpView==null){
            mvpPresenter=createPresenter();
        }
        mvpPresenter.getYcwyList(this,menberkey);
    }

    @Override
    protected void setListener() {
        myYuyueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps are ignored while the adapter holds no items.
                if (adapterView.getAdapter().getCount()!=0){

                    ycWuYouBean = (YcWuYouBean) adapterView.getAdapter().getItem(position);
                    String menb;
                    // The key is read again here instead of reusing menberkey, so a key saved
                    // after the list loaded is seen on the next tap.
                    if (SPUtil.contains(YcWuYouActivity.this, "userinfo", "member_erpkey")) {
                        menb = SPUtil
                                .get(YcWuYouActivity.this, "userinfo", "member_erpkey", "").toString();
                    } else {
                        menb = "";
                    }
                    // Without a member key only a prompt appears; its positive button opens
                    // ApproveFragmentActivity and its negative button has no listener.
                    if (menb.equals("")){
                        new SuperDialog.Builder(YcWuYouActivity.this)
                                .setRadius(10)
                                .setMessage("认证之后才可购买", getResources().getColor(R.color.black))
                                .setPositiveButton("立即认证", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(YcWuYouActivity.this, ApproveFragmentActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .build();

                    }else {
                        // Type "7" items take the upgrade path and every other type goes straight
                        // to BuyProductActivity. Within type "7", grade "1" opens
                        // ApproveFragmentActivity directly and any other grade shows the
                        // four-choice dialog.
                        if (ycWuYouBean.getType().equals("7")){
                            if (ycWuYouBean.getGrage().equals("1")){
                                Intent intent = new Intent(YcWuYouActivity.this, ApproveFragmentActivity.class);
                                startActivity(intent);
                            }else {
                                list = new ArrayList<>();
                                list.add("储值获取");
                                list.add("一人多卡");
                                list.add("消费积分");
                                list.add("推荐获取");
                                // Touching outside does not dismiss this dialog.
                                new SuperDialog.Builder(YcWuYouActivity.this)
                                        .setTitle("选择升级方式", 0xFF007AFF, 45)
                                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                        .setCanceledOnTouchOutside(false)
                                        .setItems(list, getResources().getColor(R.color.black), 40, 100,
                                                new SuperDialog.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(int position) {
                                                        // Positions 0 and 2 both open CardGetActivity with
                                                        // the same product extras and differ only in
                                                        // isStore, "1" for position 0 and "0" for position
                                                        // 2. Position 1 opens ApproveFragmentActivity and
                                                        // position 3 opens RecommendFragmentActivity.
                                                        if (position==0){
                                                            Intent intent = new Intent(YcWuYouActivity.this, CardGetActivity.class);
                                                            intent.putExtra("erpkey",ycWuYouBean.getErpkey());
                                                            intent.putExtra("explanation",ycWuYouBean.getExplanation());
                                                            intent.putExtra("name",ycWuYouBean.getName());
                                                            intent.putExtra("price",ycWuYouBean.getPrice());
                                                            intent.putExtra("buytips",ycWuYouBean.getBuytips());
                                                            intent.putExtra("code",ycWuYouBean.getCode());
                                                            intent.putExtra("pay_type", ycWuYouBean.getType());
                                                            // The extra "type" is fixed at "1" and "score" is
                                                            // empty; the bean's own type travels as "pay_type".
                                                            intent.putExtra("type","1");
                                                            intent.putExtra("score","");
                                                            intent.putExtra("isStore","1");
                                                            intent.putExtra("grade",ycWuYouBean.getGrage());
                                                            startActivity(intent);
                                                        }
                                                        if (position==1){
                                                            Intent intent = new Intent(YcWuYouActivity.this, ApproveFragmentActivity.class);
                                                            startActivity(intent);

                                                        }
                                                        if (position==2){
                                                            Intent intent = new Intent(YcWuYouActivity.this, CardGetActivity.class);
                                                            intent.putExtra("erpkey",ycWuYouBean.getErpkey());
                                                            intent.putExtra("explanation",ycWuYouBean.getExplanation());
                                                            intent.putExtra("name",ycWuYouBean.getName());
                                                            intent.putExtra("price",ycWuYouBean.getPrice());
                                                            intent.putExtra("buytips",ycWuYouBean.getBuytips());
                                                            intent.putExtra("code",ycWuYouBean.getCode());
                                                            intent.putExtra("pay_type", ycWuYouBean.getType());
                                                            intent.putExtra("type","1");
                                                            intent.putExtra("score","");
                                                            intent.putExtra("grade",ycWuYouBean.getGrage());
                                                            intent.putExtra("isStore","0");
                                                            startActivity(intent);
                                                        }
                                                        if (position==3){
                                                            Intent intent = new Intent(YcWuYouActivity.this, RecommendFragmentActivity.class);
                                                            startActivity(intent);
                                                        }

                                                    }
                                                })
                                        .build();
                            }
                        }else {
                            // BuyProductActivity receives the same product extras as
                            // CardGetActivity except grade and isStore.
                            Intent intent = new Intent(YcWuYouActivity.this, BuyProductActivity.class);
                            intent.putExtra("erpkey",ycWuYouBean.getErpkey());
                            intent.putExtra("explanation",ycWuYouBean.getExplanation());
                            intent.putExtra("name",ycWuYouBean.getName());
                            intent.putExtra("price",ycWuYouBean.getPrice());
                            intent.putExtra("buytips",ycWuYouBean.getBuytips());
                            intent.putExtra("code",ycWuYouBean.getCode());
                            intent.putExtra("type","1");
                            intent.putExtra("pay_type", ycWuYouBean.getType());
                            intent.putExtra("score","");
                            startActivity(intent);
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

    /**
     * The back button in the shared title bar only closes this screen.
     */
    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        // After the base setup, bywy_bar_fix serves as the status bar spacer and is coloured with
        // colorPrimary.
        super.initImmersionBar();
        // 设置共同沉浸式样式
        mImmersionBar.statusBarView(R.id.bywy_bar_fix).statusBarColor(R.color.colorPrimary).init();

    }

    @Override
    public void getYcInfo(String response) {
        // The dialog is closed only while still showing, so a dialog that is already dismissed is
        // left alone.
        if (loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("#############################"+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            // Only status 200 leads to parsing "products"; any other status shows the response's
            // "mes" text as a toast.
            if (jsonObject.getInt("status")==200){
                JSONArray jsonArray = jsonObject.getJSONArray("products");
                // Each product is appended to mData without clearing it first, so a second
                // response adds to the entries already there. The JSON "grade" value goes into
                // setGrage, which the click handler reads back through getGrage.
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1=jsonArray.getJSONObject(i);
                    ycWuYouBean=new YcWuYouBean();
                    // Every field is read with getString, so one missing key throws JSONException
                    // and ends the loop before updateListView runs. Beans added before that point
                    // stay in mData but are not passed to the adapter.
                    ycWuYouBean.setErpkey(jsonObject1.getString("erpkey"));
                    ycWuYouBean.setCode(jsonObject1.getString("code"));
                    ycWuYouBean.setName(jsonObject1.getString("name"));
                    ycWuYouBean.setType(jsonObject1.getString("type"));
                    ycWuYouBean.setGrage(jsonObject1.getString("grade"));
                    ycWuYouBean.setStored_value(jsonObject1.getString("stored_value"));
                    ycWuYouBean.setCost(jsonObject1.getString("cost"));
                    ycWuYouBean.setFollowers(jsonObject1.getString("followers"));
                    ycWuYouBean.setLimit(jsonObject1.getString("limit"));
                    ycWuYouBean.setGetway(jsonObject1.getString("getway"));
                    ycWuYouBean.setPrice(jsonObject1.getString("price"));
                    ycWuYouBean.setStarttime(jsonObject1.getString("starttime"));
                    ycWuYouBean.setEndtime(jsonObject1.getString("endtime"));
                    ycWuYouBean.setExplanation(jsonObject1.getString("explanation"));
                    ycWuYouBean.setBuytips(jsonObject1.getString("buytips"));
                    ycWuYouBean.setCreatetime(jsonObject1.getString("createtime"));
                    ycWuYouBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    mData.add(ycWuYouBean);
                }
                ycWuYouAdapter.updateListView(mData);
            }else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            // A malformed body only prints the stack trace; the loading dialog has already been
            // closed and the list keeps its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public void getError() {
        // Closes the loading dialog the same way getYcInfo does, then shows a generic
        // network-failure toast.
        if (loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }
}
