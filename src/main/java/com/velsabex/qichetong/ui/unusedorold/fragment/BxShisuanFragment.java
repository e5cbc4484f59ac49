/*
 * Shows a car-insurance quote form with an image banner above it, and submits the form through
 * BxShisuanPresenter. The presenter answers through the BxShisuanView callbacks below, which close
 * the loading dialog, parse the JSON reply, and act only when its "status" is 200. loadViewLayout
 * reads the preset company from the arguments and opens two DBManager caches. bindViews decides
 * from that company whether the current-company row may open a picker. lazyLoad fills the banner
 * from the network or from the cached rows. onResume loads the logged-in member's plates. Clicks
 * fetch company lists, choose plates, and validate and submit the form.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.insured.BxChaoshiBean;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.ToubaoResultActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.BxShisuanPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BxShisuanView;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险首页界面展示---试算
 */

public class BxShisuanFragment extends BaseMvpFragment<BxShisuanPresenter> implements BxShisuanView {
    /**
     * The view fields below are bound by ButterKnife.bind in onCreateView and released by unbinder
     * in onDestroyView.
     */
    @BindView(R.id.drive_city)
    EditText driveCity;
    @BindView(R.id.bx_shisuan_carnum)
    EditText bxShisuanCarnum;
    @BindView(R.id.bxss_carnum_linear)
    LinearLayout bxssCarnumLinear;
    @BindView(R.id.sy_toubao_gongsi)
    TextView syToubaoGongsi;
    @BindView(R.id.now_toubao_gongsi)
    TextView nowToubaoGongsi;
    @BindView(R.id.bxss_phone)
    EditText bxssPhone;
    @BindView(R.id.get_price_shisuan)
    LinearLayout getPriceShisuan;
    @BindView(R.id.commen_banner)
    ConvenientBanner commenBanner;
    @BindView(R.id.getprice_btn)
    LinearLayout getpriceBtn;
    @BindView(R.id.bxss_tbgs_linear)
    LinearLayout bxssTbgsLinear;
    @BindView(R.id.bxcs_phone_shisuan)
    LinearLayout bxcsPhoneShisuan;

    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";
    /**
     * Name of the company to be insured. It comes from the arguments or from a pick made while
     * whichBut is 1, and is sent as-is in sendShisuan.
     */
    private String company;
    /**
     * Key of the company to be insured. Together with company it decides type in bindViews, and it
     * is sent in sendShisuan.
     */
    private String company_erpkey;
    /**
     * Holds the loading dialog of the latest request. Each request replaces it, and the matching
     * callback closes whichever dialog is stored here.
     */
    private Dialog loadDialogUtils;
    private BxChaoshiBean bxChaoshiBean;
    /**
     * mData and mData1 are parallel lists. mData1 holds the names shown in the picker and mData
     * the bean at the same index, so a picked position can be read from both.
     */
    private List<BxChaoshiBean> mData = new ArrayList<>();
    private List<String> mData1 = new ArrayList<>();
    /**
     * Set only when a company is picked while whichBut is 0. It is sent as the previous year's
     * company key.
     */
    private String last_company_erpkey;
    /**
     * Set to 0 or 1 before getBxChaoshi so the shared getBxchaoshi callback knows whether a pick
     * fills the previous-year field or the current-company field.
     */
    private int whichBut;
    //车牌号码列表
    private List<String> carlist = new ArrayList<>();
    //车牌详细信息
    private ApprCarBean apprCarBean;
    //车牌详细列表
    private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
    //数据库
    private DBManager dbManager;
    /**
     * Kept index-aligned with imgUrls, because the banner click listener looks up the bean by page
     * position.
     */
    private List<UpkeepBannerBean> newsBannerBeanList;
    //banner
    private UpkeepBannerBean newsBannerBean;
    //banner的imgUrls
    private List<String> imgUrls;
    //数据库
    private DBManager dbbannerManager;
    /**
     * Is 1 when the arguments supply both a company key and name, and 2 otherwise. Only type 2
     * lets the current-company row open the picker.
     */
    private int type = 0;
    Unbinder unbinder;

    /**
     * Also called again by lazyLoad, onResume and onViewClicked whenever the presenter's mvpView
     * is null, which replaces the presenter before a request.
     */
    @Override
    protected BxShisuanPresenter createPresenter() {
        return new BxShisuanPresenter(this);
    }

    /**
     * 获取实例
     */
    public static BxShisuanFragment newInstance(String code) {
        // Wraps code in a Bundle under the key "data" and attaches it as the new fragment's
        // arguments.
        BxShisuanFragment bxShisuanFragment = new BxShisuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        bxShisuanFragment.setArguments(bundle);
        return bxShisuanFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.bx_shisuan_layout, null);
        // These two values are read from the arguments. If either is missing or empty, bindViews
        // leaves the current-company field blank and sets type 2.
        company_erpkey = getArguments().getString("company_erpkey");
        company = getArguments().getString("company");
        // Fresco is initialised here, before any banner page is created in lazyLoad or
        // onGetBannerSuccess.
        Fresco.initialize(getActivity());
        // Two managers open the same database file with the same version, one bound to ApprCarBean
        // for the member's cars and one to UpkeepBannerBean for cached banners.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, ApprCarBean.class);
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        //设置指示器的位置（左、中、右）
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Example: company_erpkey "K1" with company "X" shows X and sets type 1. An empty value in
        // either shows "" and sets type 2, so the form's current-company check fails until a
        // company is picked.
        if (!TextUtils.isEmpty(company_erpkey) && !TextUtils.isEmpty(company)) {
            nowToubaoGongsi.setText(company);
            type = 1;
        } else {
            nowToubaoGongsi.setText("");
            type = 2;
        }
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Online, this asks the presenter for banners of type "6", and the reply arrives in
     * onGetBannerSuccess or onGetBannerErroe. Offline, it builds the pages from cached rows of the
     * same type.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww保养");
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // A presenter whose view reference was cleared is replaced before use, so the request
            // can still call back into this fragment.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getUpkeepBannerList(getActivity(), "6");
        } else {
            //无网络时读取本地缓存的轮播
            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            // Reads the cached banner rows whose type is "6", with null for the two paging
            // arguments.
            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"6"}, null, null);
            for (int i = 0; i < blist.size(); i++) {
                // Rows whose deleted flag is "1" are skipped. A bean and its image URL are added
                // together, so page i and bean i stay aligned for the click listener.
                if (!blist.get(i).getDeleted().equals("1")) {
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }

            }
            commenBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);
            // Loops and shows the indicator only when more than one image was found.
            isCanLoop(imgUrls.size());
        }
    }

    /**
     * A "logicid" entry in the "userinfo" preferences means a user is logged in. That decides
     * whether the plate and phone come from stored data or from typing.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("oooooooooooooooooooooooooooooooooooooooooooo");
        if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            // When logged in, plates are chosen through the row's picker instead of by tapping the
            // field, and the phone is filled from preferences and locked.
            bxssCarnumLinear.setClickable(true);
            bxShisuanCarnum.setClickable(false);
            bxssPhone.setFocusable(false);
            bxssPhone.setText(SPUtil.get(getActivity(), "userinfo", "phone", "").toString());
            // With a stored member key, the plate field is locked and the member's cars are
            // requested. carlist and apprCarBeanList are reset first so repeated resumes do not
            // repeat plates.
            String mename = SPUtil.get(getActivity(), "userinfo", "member_erpkey", "").toString();
            if (!TextUtils.isEmpty(mename)) {
                bxShisuanCarnum.setFocusable(false);
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                carlist = new ArrayList<>();
                apprCarBeanList = new ArrayList<>();
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.GetBrandInfoList(getActivity(), mename);
            } else {
                // Without a member key there are no cars to list, so the plate is typed by hand.
                bxShisuanCarnum.setFocusable(true);
            }

        } else {
            // When logged out, both fields are cleared and made editable, and the plate row's
            // picker is switched off.
            bxssPhone.setText("");
            bxShisuanCarnum.setText("");
            bxssCarnumLinear.setClickable(false);
            bxShisuanCarnum.setFocusable(true);
            bxShisuanCarnum.setClickable(true);
            bxssPhone.setFocusable(true);
        }
    }

    @Override
    protected void setListener() {
        // The clicked page position indexes newsBannerBeanList, which lazyLoad or
        // onGetBannerSuccess filled in step with imgUrls. The extra keys "vedio" and "vedioimg"
        // are the names passed to CommonWebActivity.
        commenBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println("---------------------------------" + newsBannerBeanList.get(position).getVideo());
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("content", newsBannerBeanList.get(position).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(position).getTitle());
                intent.putExtra("url", newsBannerBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that super.onCreateView returned, which loadViewLayout
        // inflated.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while paused. isCanLoop restarts it only when pages are set again.
        commenBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bxss_before_tbgs_linear, R.id.bxss_tbgs_linear, R.id.bxss_carnum_linear, R.id.get_price_shisuan, R.id.bxcs_phone_shisuan})
    public void onViewClicked(View view) {
        // A click is handled only when ViewInitUtil.isFastClick returns true. Otherwise it is
        // ignored.
        if (ViewInitUtil.isFastClick()) {
            switch (view.getId()) {
                // The previous-year company row always fetches the company list. The lists are
                // rebuilt and whichBut is set to 0 before the request.
                case R.id.bxss_before_tbgs_linear:
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                    // The name and bean lists are rebuilt for each request, so the dialog shows
                    // only names from the latest response and a picked index maps to its bean.
                    mData1 = new ArrayList<>();
                    mData = new ArrayList<>();

                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    whichBut = 0;
                    mvpPresenter.getBxChaoshi(getActivity());
                    break;
                // whichBut becomes 1 either way, but the list is fetched only for type 2. With
                // type 1 the company passed in the arguments stays fixed.
                case R.id.bxss_tbgs_linear:
                    whichBut = 1;
                    if (type == 2) {
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                        mData1 = new ArrayList<>();
                        mData = new ArrayList<>();

                        if (mvpPresenter.mvpView == null) {
                            mvpPresenter = createPresenter();
                        }
                        mvpPresenter.getBxChaoshi(getActivity());
                    }
                    break;
                // Checks run in this order: city, plate present, plate format via
                // CommonUtil.isCarnumberNO, previous company, current company, phone. The first
                // failure shows a toast and returns with no request. Example: city filled and
                // plate empty gives the empty-plate toast.
                case R.id.get_price_shisuan:
                    if (TextUtils.isEmpty(driveCity.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "行驶城市不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(bxShisuanCarnum.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "车牌号码不能为空");
                        return;
                    }
                    if (!CommonUtil.isCarnumberNO(bxShisuanCarnum.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "车牌号格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(syToubaoGongsi.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "上年投保公司不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(nowToubaoGongsi.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "拟投保公司不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(bxssPhone.getText().toString())) {
                        MyToast.showToastSHORT(getActivity(), "电话号码不能为空");
                        return;
                    }
                    // A logged-in user submits right away. Otherwise LoginActivity opens with the
                    // typed phone number, and the quote is not sent.
                    if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                        // Sends the login and member ids from CommonUtil, the plate and phone, the
                        // previous and current company keys, the current company name, the
                        // previous company's shown name and the city. The reply arrives in
                        // sendShisuan or shisuanError.
                        mvpPresenter.sendShisuan(getActivity(),
                                CommonUtil.CheckLogin(getActivity()),
                                CommonUtil.CheckMember(getActivity()),
                                bxShisuanCarnum.getText().toString(),
                                bxssPhone.getText().toString(),
                                last_company_erpkey,
                                company_erpkey,
                                company,
                                syToubaoGongsi.getText().toString(),
                                driveCity.getText().toString());
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("phone", bxssPhone.getText().toString());
                        startActivity(intent);
                    }
                    break;
                // Hands the call action to ViewUtils.showCall96767.
                case R.id.bxcs_phone_shisuan:
                    ViewUtils.showCall96767(getActivity());
                    break;
                // carlist is filled by onGetBrandInfo. Before that reply arrives, or when the
                // member has no cars, a toast is shown instead of the picker.
                case R.id.bxss_carnum_linear:
                    if (carlist.size() > 0) {
                        new SuperDialog.Builder(getActivity())
                                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                .setCanceledOnTouchOutside(false)
                                .setItems(carlist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The picked position indexes carlist, the same list the
                                        // dialog displays.
                                        bxShisuanCarnum.setText(carlist.get(position));
                                    }
                                })
                                .build();
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.emptey_car_number));
                    }
                    break;
            }
        }
    }

    /**
     * Each list entry is appended to mData1 and mData at the same index, then the picker opens. A
     * non-200 status shows nothing. A JSONException part way leaves the earlier entries appended
     * and opens no picker.
     */
    @Override
    public void getBxchaoshi(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    bxChaoshiBean = new BxChaoshiBean();
                    bxChaoshiBean.setErpkey(jsonObject1.getString("erpkey"));
                    bxChaoshiBean.setName(jsonObject1.getString("name"));
                    mData1.add(jsonObject1.getString("name"));
                    bxChaoshiBean.setRecommend(jsonObject1.getString("recommend"));
                    bxChaoshiBean.setAdditional(jsonObject1.getString("additional"));
                    bxChaoshiBean.setCreatetime(jsonObject1.getString("createtime"));
                    mData.add(bxChaoshiBean);
                }
                new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(mData1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // whichBut routes the pick. With 0 it fills the previous-year key
                                // and text. With 1 it sets the current company key, name and text
                                // that sendShisuan later uses.
                                if (whichBut == 0) {
                                    last_company_erpkey = mData.get(position).getErpkey();
                                    syToubaoGongsi.setText(mData.get(position).getName());
                                } else if (whichBut == 1) {
                                    company_erpkey = mData.get(position).getErpkey();
                                    company = mData.get(position).getName();
                                    nowToubaoGongsi.setText(mData.get(position).getName());
                                }

                            }
                        })
                        .build();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog and leaves every field as it was.
     */
    @Override
    public void getError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Each car in "cars" is upserted into the car cache by plate number and appended to
     * apprCarBeanList in reply order. carlist is then rebuilt from that list and the plate field
     * is adjusted.
     */
    @Override
    public void onGetBrandInfo(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##################################" + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    apprCarBean = new ApprCarBean();
                    apprCarBean.setVin(jsonObject1.getString("vin"));
                    apprCarBean.setNumber(jsonObject1.getString("number"));
                    apprCarBean.setBrand(jsonObject1.getString("brand"));
                    apprCarBean.setModel(jsonObject1.getString("model"));
                    apprCarBean.setCarmodel(jsonObject1.getString("carmodel"));
                    apprCarBean.setNumberdate(jsonObject1.getString("number_date"));
                    apprCarBean.setMileage(jsonObject1.getString("mileage"));
                    // Looks up an existing cached row by plate number to choose between update and
                    // insert.
                    List<ApprCarBean> ls = dbManager.findByArgs(ApprCarBean.class, "number=?", new String[]{jsonObject1.getString("number")});
                    if (ls != null && ls.size() != 0) {
                        apprCarBeanList.add(apprCarBean);
                        // An existing row is updated in its number, brand, model, numberdate and
                        // mileage columns.
                        ContentValues values = new ContentValues();
                        values.put("number", jsonObject1.getString("number"));
                        values.put("brand", jsonObject1.getString("brand"));
                        values.put("model", jsonObject1.getString("model"));
                        values.put("numberdate", jsonObject1.getString("number_date"));
                        values.put("mileage", jsonObject1.getString("mileage"));
                        dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsonObject1.getString("number")});
                    } else {
                        dbManager.insert(apprCarBean);
                        apprCarBeanList.add(apprCarBean);
                    }
                }
                // onResume reset both lists before the request, so carlist holds only this reply's
                // plates.
                for (int i = 0; i < apprCarBeanList.size(); i++) {
                    carlist.add(apprCarBeanList.get(i).getNumber());
                }

                // A plate in the field that the list holds stays. Other text, or an empty field,
                // gets the first plate, unless the list is empty.
                if (!bxShisuanCarnum.getText().toString().equals("")) {
                    // Example: field "B2" with carlist ["A1","B2"]. At y=0 there is no match and
                    // it is not the last index. At y=1 it matches and the loop breaks. Field "C3"
                    // reaches y=1 as the last index and is set to "A1".
                    for (int y = 0; y < carlist.size(); y++) {
                        if (bxShisuanCarnum.getText().toString().equals(carlist.get(y))) {
                            bxShisuanCarnum.setText(carlist.get(y));
                            break;
                        } else if (y == carlist.size() - 1) {
                            bxShisuanCarnum.setText(carlist.get(0));
                        }
                    }
                } else if (!carlist.isEmpty()) {
                    bxShisuanCarnum.setText(carlist.get(0));
                }
            } else {
                // A non-200 status shows the server's "mes" text and leaves the lists empty.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog and shows a network-failure toast. carlist stays empty, so the plate
     * picker shows its empty toast.
     */
    @Override
    public void onGetBrandInfoError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    /**
     * On status 200, the reply's "type" decides the outcome. Type 0 or any value other than 1
     * shows "mes" and finishes the host activity. Type 1 opens ToubaoResultActivity with the quote
     * details and leaves the host open.
     */
    @Override
    public void sendShisuan(String response) {
        System.out.println("##########################################" + response);
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                {
                    if (jsonObject.getInt("type") == 0) {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                        getActivity().finish();
                    } else if (jsonObject.getInt("type") == 1) {
                        // Each field of "detail" is copied as a string extra under the same key
                        // name, except "enddate", which keeps its own name.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("detail");
                        Intent intent = new Intent(getActivity(), ToubaoResultActivity.class);
                        intent.putExtra("number", jsonObject1.getString("number"));
                        intent.putExtra("company", jsonObject1.getString("company"));
                        intent.putExtra("last_company", jsonObject1.getString("last_company"));
                        intent.putExtra("enddate", jsonObject1.getString("enddate"));
                        intent.putExtra("model", jsonObject1.getString("model"));
                        intent.putExtra("losses", jsonObject1.getString("losses"));
                        intent.putExtra("steal", jsonObject1.getString("steal"));
                        intent.putExtra("three", jsonObject1.getString("three"));
                        intent.putExtra("excess", jsonObject1.getString("excess"));
                        intent.putExtra("total", jsonObject1.getString("total"));
                        intent.putExtra("payable", jsonObject1.getString("payable"));
                        startActivity(intent);
                    } else {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                        getActivity().finish();
                    }
                }
            } else {
                // A non-200 status shows the server message and keeps the form open so it can be
                // sent again.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shisuanError() {

        // Closes the submit dialog and shows a submit-failure toast. The form keeps its values.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "提交试算网络连接失败");
    }

    /**
     * Pages are built into local lists and swapped into the fields only after the whole loop
     * succeeds. A JSONException midway keeps the previous banner, although cache changes already
     * made for earlier items remain.
     */
    @Override
    public void onGetBannerSuccess(String response) {
        System.out.println("##############################" + response);
        List<UpkeepBannerBean> beanList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    newsBannerBean = new UpkeepBannerBean();
                    newsBannerBean.setLogicid(jsonObject1.getString("logicid"));
                    newsBannerBean.setTitle(jsonObject1.getString("title"));
                    newsBannerBean.setContent(jsonObject1.getString("content"));
                    newsBannerBean.setUrl(jsonObject1.getString("url"));
                    newsBannerBean.setVideoimg(jsonObject1.getString("videoimg"));
                    newsBannerBean.setVideo(jsonObject1.getString("video"));
                    newsBannerBean.setImg(jsonObject1.getString("img"));
                    newsBannerBean.setPosition(jsonObject1.getString("position"));
                    newsBannerBean.setCreatetime(jsonObject1.getString("createtime"));
                    newsBannerBean.setDeleted(jsonObject1.getString("deleted"));
                    newsBannerBean.setType(jsonObject1.getString("type"));
                    // An item flagged deleted as 1 is removed from the cache and left out of the
                    // pages. Other items are updated or inserted by logicid and shown.
                    if (jsonObject1.getInt("deleted") == 1) {
                        dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                    } else {
                        List<UpkeepBannerBean> list = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        if (list != null && list.size() != 0) {
                            // beanList and urls are always appended together. This
                            // keeps a banner page index pointing at the matching bean in the click
                            // listener.
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));
                            // An existing row is overwritten, matched by logicid, with the values
                            // from this reply.
                            ContentValues values = new ContentValues();
                            values.put("logicid", jsonObject1.getString("logicid"));
                            values.put("title", jsonObject1.getString("title"));
                            values.put("content", jsonObject1.getString("content"));
                            values.put("url", jsonObject1.getString("url"));
                            values.put("videoimg", jsonObject1.getString("videoimg"));
                            values.put("video", jsonObject1.getString("video"));
                            values.put("img", jsonObject1.getString("img"));
                            values.put("position", jsonObject1.getString("position"));
                            values.put("createtime", jsonObject1.getString("createtime"));
                            values.put("deleted", jsonObject1.getString("deleted"));
                            dbbannerManager.updateById(UpkeepBannerBean.class, values, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        } else {
                            // A logicid not yet cached is inserted as a new row and shown like an
                            // updated one.
                            dbbannerManager.insert(newsBannerBean);
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));
                        }
                    }
                }
                // Both fields are replaced together, so the click listener never sees a bean list
                // of a different length from the pages.
                newsBannerBeanList = beanList;
                imgUrls = urls;
                commenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imgUrls);
                isCanLoop(imgUrls.size());
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe() {
        // Only a toast. The banner keeps whatever pages it had before.
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    /**
     * 是否可以循环播放
     */
    private void isCanLoop(int size) {
        // Example: 3 images loop every 4000 ms with the indicator shown. 0 or 1 image stops
        // turning and hides the indicator.
        if (size > 1) {
            commenBanner.setCanLoop(true);
            commenBanner.startTurning(4000);
            commenBanner.setPointViewVisible(true);
        } else {
            commenBanner.setCanLoop(false);
            commenBanner.stopTurning();
            commenBanner.setPointViewVisible(false);
        }
    }
}
