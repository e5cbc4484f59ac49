/*
 * Lists the signed-in user's fuel cards and lets them add a card, edit one, or confirm one to hand
 * back to the screen that opened this one. Loading sends the user's logic id as JSON through the
 * presenter, and its success callback rebuilds the card list from the returned JSONArray and
 * passes it to the adapter. Adding and editing both open AddOilCardActivity with request code 100,
 * and a reply with result code 101 and the text "成功" triggers a reload. Confirming a card asks for
 * it to become the default, then returns its fields with result code 103 and finishes straight
 * away.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.wuganoil.MyOilCardListBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.MyOilCardPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.wuganoil.MyOilCardRvAdapter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.MyOilCardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    我的油卡
 */
public class MyOilCardActivity extends BaseMvpActivity<MyOilCardPresenter> implements MyOilCardView {

    public RecyclerView mRv;
    private MyOilCardRvAdapter mMyOilCardRvAdapter;

    /**
     * Replaced by a new list on every successful load, so it always holds the most recently parsed
     * cards, and click positions index into it.
     */
    private List<MyOilCardListBean> mCardList;

    @Override
    protected MyOilCardPresenter createPresenter() {
        return new MyOilCardPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_oil_card);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("我的油卡");
        // The right title-bar button is the add-card entry point whose click is wired in
        // setListener.
        rightBtn.setBackgroundResource(R.drawable.add_oil_black);
        ViewSizeUtil.configViewInRelativeLayout(rightBtn, 38, 38, new int[]{0,0,30,0}, null, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT}, null);


        mRv = (RecyclerView)get(R.id.rv_my_oil_card);

        mCardList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setItemAnimator(new DefaultItemAnimator());
        // The listener reads the mCardList field when a click happens, not the list passed here,
        // so after a reload positions resolve against the rebuilt list.
        mMyOilCardRvAdapter = new MyOilCardRvAdapter(mCardList,
                new MyOilCardRvAdapter.OnMyOilCardListener() {
            @Override
            public void onCardClick(int position) {
                showDialogs(position);
            }

            @Override
            public void onEditClick(int position) {

                Intent intent = new Intent(MyOilCardActivity.this,
                        AddOilCardActivity.class);
                // 2: 编辑油卡
                intent.putExtra("activityType", 2);

                // The card travels as a Serializable extra under "cardBean", together with
                // activityType 2, so the edit screen gets every parsed field.
                intent.putExtra("cardBean", (Serializable) mCardList.get(position));

                // onActivityResult reacts only to request code 100, so add and edit both use it to
                // get the reload.
                startActivityForResult(intent,
                        100);

            }
        });
        mRv.setAdapter(mMyOilCardRvAdapter);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The list is fetched once at start-up, and after that only when the add/edit screen
        // reports success.
        getOilCardData();

    }

    @Override
    protected void setListener() {

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MyOilCardActivity.this,
                        AddOilCardActivity.class);
                // 1: 添加油卡
                intent.putExtra("activityType", 1);

                startActivityForResult(intent,
                        100);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /*
        弹出选择加油卡
     */
    private void showDialogs(final int position){
        AlertDialog.Builder al = new AlertDialog.Builder(this);
        al.setTitle("是否选中此油卡");
        al.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The default-card request is only sent here, and finish() follows at once. Its
                // callbacks further down are empty, so its outcome never reaches the user.
                changeDefaultOilCard(position);

                Intent intent = new Intent();
                intent.putExtra("OilCardName", mCardList.get(position).getTitle());
                intent.putExtra("OilCardNumber", mCardList.get(position).getNumber());
                intent.putExtra("OilCardId", mCardList.get(position).getId());

                // Together with the title, number and id above, the card type lets the caller use
                // the chosen card without fetching it again.
                intent.putExtra("OilCardType", mCardList.get(position).getCardType());

                // Result code 103 hands the chosen card's name, number, id and type back to
                // whoever started this screen.
                setResult(103, intent);

                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        al.setNegativeButton("关闭",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        al.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100){
            // A reload happens only when the result code is 101 and addOilCardResult equals "成功".
            // Any other reply leaves the shown list as it is.
            if (resultCode == 101){

                if (data.getStringExtra("addOilCardResult").equals("成功")){
                    getOilCardData();

                }

            }
        }

    }

    /*
        获取加油卡列表
     */
    private void getOilCardData(){

        String userLogicId = SharedPreferencesUtil.getUserLogicId(this);

        try {

            // If the presenter has lost its view reference, a new one bound to this activity is
            // created before the request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            JSONObject jsonObject = new JSONObject();
            // The request body has a single key, userLogicid, holding the id stored in shared
            // preferences.
            jsonObject.put("userLogicid", userLogicId);

            mvpPresenter.getOilCardList(this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /*
        改变默认油卡
     */
    private void changeDefaultOilCard(int position){

        String cardId = mCardList.get(position).getId();
        String userLogicId = SharedPreferencesUtil.getUserLogicId(this);

        try {

            // This uses the same presenter rebinding as getOilCardData, so the default-card
            // request also has a live view to call back.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            JSONObject jsonObject = new JSONObject();
            // Prefixing "" stores a null id as the text "null". Passing null itself to
            // JSONObject.put would drop the key from the body.
            jsonObject.put("cardId", ""+cardId);
            jsonObject.put("userLogicid", userLogicId);

            mvpPresenter.changeDefaultOilCard(this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onGetOilCardListSuccess(Object o) {

        // A fresh list on each success keeps repeated loads from appending duplicate cards.
        mCardList = new ArrayList<>();

        JSONArray jsonArray = (JSONArray)o;

        try {

            // Missing fields fall back to "" for optString and 0 for optInt, so a card without
            // cardType still shows, with type 0. If an element is not an object, the catch skips
            // setNewData and the adapter keeps its previous data.
            for (int i = 0; i < jsonArray.length(); i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                MyOilCardListBean bean = new MyOilCardListBean();
                // The display title comes from the server's remark field, and the id from cardId.
                // These values feed the result sent back with code 103.
                bean.setTitle(jsonObject.optString("remark"));
                bean.setNumber(jsonObject.optString("cardNo"));
                bean.setDate(jsonObject.optString("handleTime"));
                bean.setCardType(jsonObject.optInt("cardType"));
                bean.setSelectStatus(jsonObject.optInt("selectStatus"));

                bean.setId(jsonObject.optString("cardId"));
                bean.setName(jsonObject.optString("customerName"));
                bean.setIdCard(jsonObject.optString("idCard"));
                bean.setMobile(jsonObject.optString("mobile"));
                bean.setMillage(jsonObject.optString("mileage"));

                mCardList.add(bean);

            }

            mMyOilCardRvAdapter.setNewData(mCardList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOilCardListError(Throwable e) {
        // Only a failed list fetch is shown to the user, as a short toast.
        MyToast.showToastSHORT(this, "获取油卡列表连接失败");
    }

    /**
     * Left empty, because the screen has already finished by the time this could run.
     */
    @Override
    public void onChangeDefaultOilCardSuccess(Object o) {

    }

    @Override
    public void onChangeDefaultOilCardError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
