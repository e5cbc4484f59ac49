/*
 * Shows the items offered for the logged-in user's selected car and opens a detail page for a
 * tapped item. On resume, a logged-in user triggers a request for their cars. getNumberList parses
 * them into two parallel lists, shows the first car and requests that car model's items, which
 * onGetKeepCarMallSuccess parses into careFreeList, the list the adapter also holds. Tapping the
 * car header opens a plate-number picker, and a pick repeats the item request for that car. The
 * adapter reports item taps through handler, which joins the car at carPosition with the tapped
 * item in an Intent.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.CareFreeList;
import com.velsabex.qichetong.ui.adapter.KeepCarMallAdapter;
import com.velsabex.qichetong.ui.unusedorold.activity.KCMallDetailActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.KeepCarMallPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.KeepCarMallView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeepCarMallFragment extends BaseMvpFragment<KeepCarMallPresenter> implements KeepCarMallView {

    @BindView(R.id.car_logo)
    ImageView car_logo;

    @BindView(R.id.balance_relativeLayout)
    RelativeLayout balance_relativeLayout;

    @BindView(R.id.car_balance_list)
    ListView car_balance_list;

    @BindView(R.id.empty_page)
    LinearLayout empty_page;

    @BindView(R.id.balance_number)
    TextView balance_number;

    @BindView(R.id.car_infomation)
    TextView car_infomation;

    /**
     * Plate numbers shown in the car picker; entry i is the same car as list entry i, so a picker
     * position indexes list directly.
     */
    private ArrayList<String> carlist = new ArrayList<>();
    /**
     * One map per car, with the number, car_logo, brand, series, carclass, carmodel, model_erpkey
     * and car_erpkey keys read from the cars response.
     */
    private ArrayList<Map<String, String>> list = new ArrayList<>();
    /**
     * Index into list of the car whose items are shown; handler reads it to attach car details to
     * the detail Intent.
     */
    private int carPosition = 0;

    /**
     * Passed to the adapter in processLogic and then cleared and refilled in place, so every
     * updateListView call refers to this same list.
     */
    List<CareFreeList> careFreeList = new ArrayList<>();

    public KeepCarMallAdapter adapter;

    /**
     * Latest loading dialog; each request start replaces it, and every success and error callback
     * closes it if it is showing.
     */
    private Dialog loadDialogUtils;

    public static KeepCarMallFragment newInstance(String code) {
        KeepCarMallFragment fragment = new KeepCarMallFragment();
        Bundle args = new Bundle();
        args.putString("data", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs with the item list for one car model. The dialog is closed before parsing, so it closes
     * even when parsing fails. Status 200 fills careFreeList from carefreeList; any other status
     * shows the server's mes text. A missing key in any item throws JSONException, which is only
     * printed, and the items parsed up to that point stay in the list.
     */
    @Override
    public void onGetKeepCarMallSuccess(String data) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.d("KeepCarMallFragment", "----商城信息-" + data);
        try {
            careFreeList.clear();
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("carefreeList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CareFreeList careFree = new CareFreeList();
                    careFree.setGoods_id(jsonObject1.getString("goods_id"));
                    careFree.setGoods_name(jsonObject1.getString("goods_name"));
                    careFree.setGoods_desc(jsonObject1.getString("goods_desc"));
                    careFree.setGoods_img(jsonObject1.getString("goods_img"));
                    careFree.setGoods_info(jsonObject1.getString("goods_info"));
                    careFree.setSpec_id(jsonObject1.getString("spec_id"));
                    careFree.setSpec_name(jsonObject1.getString("spec_name"));
                    careFree.setSpec_info(jsonObject1.getString("spec_info"));
                    careFree.setPrice(jsonObject1.getString("price"));

                    careFreeList.add(careFree);
                }

                adapter.updateListView(careFreeList);
                // With no items, empty_page is shown and set as the list's empty view; otherwise
                // the adapter is set again and the empty page hidden.
                if (careFreeList.isEmpty()) {
                    empty_page.setVisibility(View.VISIBLE);
                    car_balance_list.setEmptyView(empty_page);
                } else {
                    car_balance_list.setAdapter(adapter);
                    empty_page.setVisibility(View.GONE);
                    adapter.updateListView(careFreeList);
                }

            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败!");
    }

    /**
     * Runs with the user's cars. Items of the previously shown car are cleared from the adapter
     * before parsing, so a failed or empty response leaves the item list blank. With at least one
     * car, the first becomes current: carPosition returns to 0, and the header shows its number,
     * its four model fields joined by four spaces and its logo. A new item request then starts
     * with its model_erpkey. With no cars, nothing further changes.
     */
    @Override
    public void getNumberList(String data) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.d("KeepCarMallFragment", "----名下车辆-" + data);
        try {
            carlist.clear();
            list.clear();
            careFreeList.clear();
            adapter.updateListView(careFreeList);
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    Map<String, String> map = new HashMap<>();
                    carlist.add(jsonObject1.getString("number"));
                    map.put("number", jsonObject1.getString("number"));
                    map.put("car_logo", jsonObject1.getString("logo"));
                    map.put("brand", jsonObject1.getString("brand"));
                    map.put("series", jsonObject1.getString("series"));
                    map.put("carclass", jsonObject1.getString("carclass"));
                    map.put("carmodel", jsonObject1.getString("carmodel"));
                    map.put("model_erpkey", jsonObject1.getString("model_erpkey"));
                    map.put("car_erpkey", jsonObject1.getString("car_erpkey"));

                    list.add(map);
                }
                if (!list.isEmpty()) {
                    carPosition = 0;
                    car_infomation.setVisibility(View.VISIBLE);
                    car_logo.setVisibility(View.VISIBLE);
                    balance_number.setText(list.get(0).get("number"));
                    car_infomation.setText(list.get(0).get("brand") + "    " + list.get(0).get("series") + "    " + list.get(0).get("carclass") + "    " + list.get(0).get("carmodel"));
                    // The logo path from the response is appended to a fixed image base address
                    // and loaded into car_logo by Picasso.
                    Picasso.with(getActivity()).load("http://images.example/" + list.get(0).get("car_logo")).into(car_logo);
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                    mvpPresenter.getKeepCarMallList(getActivity(), list.get(0).get("model_erpkey"));
                }
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getNError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败!");
    }


    @Override
    protected KeepCarMallPresenter createPresenter() {
        return new KeepCarMallPresenter(this);
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.keep_car_mall_layout, null);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * 业务逻辑
     */
    @Override
    protected void processLogic() {
        // The adapter receives handler, through which item taps reach this fragment. A loading
        // dialog opens only when the stored userinfo has a logicid. The presenter is rebuilt when
        // its view reference is null.
        adapter = new KeepCarMallAdapter(getActivity(), careFreeList, handler);
        car_balance_list.setAdapter(adapter);
        if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        }
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
    }

    @Override
    protected void setListener() {
        // When logged out, a tap only shows a login prompt; with no cars loaded it does nothing.
        // Otherwise it shows a picker of plate numbers. Choosing position p makes car p current in
        // the header and requests its items with the model_erpkey of list entry p.
        balance_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtil.contains(getActivity(), "userinfo", "logicid")) {
                    ToastUtils.showToast("请先登录！");
                } else {
                    if (carlist.size() > 0) {
                        new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0).setCanceledOnTouchOutside(false)
                                .setItems(carlist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        carPosition = position;
                                        car_infomation.setVisibility(View.VISIBLE);
                                        balance_number.setText(list.get(position).get("number"));
                                        car_infomation.setText(list.get(position).get("brand") + "    " + list.get(position).get("series") + "    " + list.get(position).get("carclass") + "    " + list.get(position).get("carmodel"));
                                        Picasso.with(getActivity()).load("http://images.example/" + list.get(position).get("car_logo")).into(car_logo);
                                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                                        mvpPresenter.getKeepCarMallList(getActivity(), list.get(position).get("model_erpkey"));
                                    }
                                })
                                .build();

                    }

                }

            }
        });
    }

    /**
     * Every resume refreshes the page. When logged in, it requests the car list again with the
     * value from CommonUtil.CheckMember, which restarts the chain at getNumberList. When logged
     * out, it clears the items and plate numbers, shows placeholder header text and hides the car
     * info, logo and empty page; list itself is not cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            careFreeList.clear();
            carlist.clear();
            adapter.updateListView(careFreeList);
            balance_number.setText("请选择车辆");
            car_infomation.setVisibility(View.GONE);
            empty_page.setVisibility(View.GONE);
            car_logo.setVisibility(View.GONE);
        } else {
            mvpPresenter.getNumberList(getActivity(), CommonUtil.CheckMember(getActivity()));
        }
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment. A message with what 1 carries the tapped item's position in arg1. The Intent takes
     * car fields from list at carPosition and item fields from careFreeList at that position, so
     * both lists must hold those indices when the message arrives. Other what values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int position = msg.arg1;
                    Intent intent = new Intent(getActivity(), KCMallDetailActivity.class);
                    intent.putExtra("number", list.get(carPosition).get("number"));
                    intent.putExtra("logo", list.get(carPosition).get("car_logo"));
                    intent.putExtra("brand", list.get(carPosition).get("brand"));
                    intent.putExtra("series", list.get(carPosition).get("series"));
                    intent.putExtra("carclass", list.get(carPosition).get("carclass"));
                    intent.putExtra("carmodel", list.get(carPosition).get("carmodel"));
                    intent.putExtra("car_erpkey", list.get(carPosition).get("car_erpkey"));

                    // KCMallDetailActivity receives the item's description, name, image, goods and
                    // spec ids, spec name and price; spec_info and goods_info are not passed.
                    intent.putExtra("goods_desc", careFreeList.get(position).getGoods_desc());
                    intent.putExtra("goods_name", careFreeList.get(position).getGoods_name());
                    intent.putExtra("goods_img", careFreeList.get(position).getGoods_img());
                    intent.putExtra("goods_id", careFreeList.get(position).getGoods_id());
                    intent.putExtra("spec_id", careFreeList.get(position).getSpec_id());
                    intent.putExtra("spec_name", careFreeList.get(position).getSpec_name());
                    intent.putExtra("price", careFreeList.get(position).getPrice());

                    startActivity(intent);
                    break;
            }
        }
    };

}
