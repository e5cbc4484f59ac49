/*
 * Lets the user pick one shop from a list fetched by ChooseStorePresenter and returns it to the
 * calling activity as a result. processLogic attaches the adapter to the empty shopsList, shows a
 * loading dialog and requests the shops; getMenDian or getMenDianError closes the dialog, and
 * getMenDian refills shopsList from the JSON reply. Tapping a row records selectPosition and marks
 * only that shop as selected. The confirm button then returns its erpkey and name with result code
 * 1001, while back and cancel simply finish.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.ui.adapter.ChooseStoreAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.ChooseStorePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.ChooseStoreView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseStoreActivity extends BaseMvpActivity<ChooseStorePresenter> implements ChooseStoreView {

    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.choose_store_pullListView)
    ListView choose_store_pullListView;
    @BindView(R.id.choose_store_cancle)
    Button choose_store_cancle;
    @BindView(R.id.choose_store_sure)
    Button choose_store_sure;

    private ChooseStoreAdapter adapter;

    private Dialog loadDialogUtils;

    private List<Shops> shopsList= new ArrayList<>();
    /**
     * -1 means nothing has been picked yet; confirm refuses to return a result until a row is
     * tapped.
     */
    private  int  selectPosition = -1;
    /**
     * Holds the shop most recently parsed in getMenDian.
     */
    public  Shops shops = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected ChooseStorePresenter createPresenter() {
        return new ChooseStorePresenter(this);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choose_store);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        common_title.setText("选择门店");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter shares shopsList, so it shows no rows until getMenDian fills the list.
        adapter = new ChooseStoreAdapter(this,shopsList,null);
        choose_store_pullListView.setAdapter(adapter);
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        mvpPresenter.getshopsInfo(this);

    }

    @Override
    protected void setListener() {
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        choose_store_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Example: after tapping row 2, selectPosition is 2 and the result carries the
               // erpkey and name of shopsList.get(2).
               if (selectPosition != -1){

                   // return the chosen shop to the caller
                   Intent intent = new Intent();
                   intent.putExtra("erpkey",shopsList.get(selectPosition).getErpkey());
                   intent.putExtra("name",shopsList.get(selectPosition).getName());
                   // Only this path calls setResult; cancel and back finish without it, so the
                   // caller receives Android's default canceled result.
                   setResult(1001,intent);
                   finish();
               }else {
                   ToastUtils.showToast("请选择门店！");
               }
            }
        });

        choose_store_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        choose_store_pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is recorded both in the adapter and on the Shops objects; the loop
                // clears every other shop's flag so exactly one stays selected.
                adapter.select(position);
                selectPosition = position;
                for (int i = 0;i<shopsList.size();i++){
                    if (i == position){
                        shopsList.get(i).setSelected(true);
                    }else{
                        shopsList.get(i).setSelected(false);
                    }
                }
                adapter.updateListView(shopsList);
            }
        });

    }


    @Override
    public void getMenDian(String result) {
        Log.d("ChooseStoreActivity","----门店--"+result);
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only status 200 replaces the list; any other status leaves the previous shops in
            // place.
            if (jsonObject.getInt("status") == 200) {
                // Clearing first stops a repeated reply from appending the same shops twice.
                shopsList.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);

                     // Every listed key is required; a missing one throws, is caught below, and
                     // leaves shopsList partly filled without refreshing the adapter.
                     shops = new Shops();
                    shops.setErpkey(js.getString("erpkey"));
                    shops.setName(js.getString("name"));
                    shops.setDeleted(js.getString("deleted"));
                    shops.setLat(js.getString("lat"));
                    shops.setLng(js.getString("lng"));
                    shops.setImg(js.getString("img"));
                    shops.setAddress(js.getString("address"));
                    shops.setShop_desc(js.getString("shop_desc"));

                    shopsList.add(shops);
                }
                adapter.updateListView(shopsList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    @Override
    public void getMenDianError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // On a network failure only a toast is shown, and the list keeps whatever it held before.
        ToastUtils.showToast("网络连接失败");

    }
}
