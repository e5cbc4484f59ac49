/*
 * Runs a car-verification submission form built on the MVP presenter, with a banner carousel on
 * top. Banner data comes from the presenter when the network is up and is mirrored into a local
 * database that is read back when offline. The phone and name fields are filled from stored user
 * info, and the member's default car, if one is returned, locks the form. Otherwise the user picks
 * brand, car class, series and model through cascaded dialogs, where each pick's erpkey drives the
 * next request and clears those below it, and enters the plate through a custom keyboard that
 * edits a carNumber buffer. Submitting calls CheckInfo first; check() then validates the plate and
 * either sends SendApprInfo or opens login, while a loading dialog stays open across these calls.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.homepage.memberapprove.ApprBannerBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.NewCarModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewSeriesBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.ApprPresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.ProvinceAndNumberWordKeyBoardView;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.A2bigA;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.memberapprove.ApprView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFragment extends BaseMvpFragment<ApprPresenter> implements ApprView {
    @BindView(R.id.appr_name)
    EditText apprName;
    @BindView(R.id.appr_number)
    TextView apprNumber;
    @BindView(R.id.appr_mobile)
    EditText apprMobile;
    @BindView(R.id.appr_vin)
    EditText apprVin;
    @BindView(R.id.appr_model)
    TextView apprModel;
    @BindView(R.id.appr_brand)
    TextView apprBrand;
    /**
     * Submit button. Its visibility also acts as the form's lock flag: when it is GONE (a default
     * car is shown), the picker clicks return early.
     */
    @BindView(R.id.appr_btn)
    LinearLayout aKeyExhaled;
    Unbinder unbinder;
    /**
     * Reset button, shown in place of the submit button while a default car fills the form;
     * tapping it unlocks the form again.
     */
    @BindView(R.id.appr_btn2)
    LinearLayout getaKeyExhaled2;
    @BindView(R.id.appr_banner)
    ConvenientBanner apprBanner;
    @BindView(R.id.app_txt)
    TextView appTxt;
    @BindView(R.id.appr_scroll_view)
    ScrollView apprScrollView;
    @BindView(R.id.line_1)
    TextView line1;
    @BindView(R.id.line_2)
    TextView line2;
    @BindView(R.id.line_3)
    TextView line3;
    @BindView(R.id.line_4)
    TextView line4;
    @BindView(R.id.line_5)
    TextView line5;
    @BindView(R.id.line_6)
    TextView line6;
    @BindView(R.id.appr_car_model)
    TextView apprCarModel;
    @BindView(R.id.appr_series)
    TextView apprSeries;
    @BindView(R.id.appr_brand_layout)
    LinearLayout apprBrandLayout;
    @BindView(R.id.brand_sanjiao)
    ImageView brandSanJiao;
    @BindView(R.id.appr_car_model_layout)
    LinearLayout apprCarModelLayout;
    @BindView(R.id.car_model_sanjiao)
    ImageView carModerSanJiao;
    @BindView(R.id.appr_series_layout)
    LinearLayout apprSeriesLayout;
    @BindView(R.id.series_sanjiao)
    ImageView seriesSanJiao;
    @BindView(R.id.appr_model_layout)
    LinearLayout apprModerLayout;
    @BindView(R.id.model_sanjiao)
    ImageView moderSanJiao;

    /**
     * Kept index-aligned with imgUrls. The banner pages are built from imgUrls, and the click
     * handler looks up the same position in this list, so both must always be replaced together.
     */
    private List<ApprBannerBean> apprBannerBeanList;
    private List<String> imgUrls;
    private DBManager dbManager;
    private DBManager dbbannerManager;
    /**
     * Filled only through setrefUserid and passed unchanged to SendApprInfo; it stays an empty
     * string if nobody sets it.
     */
    private String referrer_logicid = "";
    private String user_logicid ="";
    private ApprBannerBean apprBannerBean;
    private String userphone;
    private UserInfoChangeReceiver receiver;
    private List<NewBrandBean> brandBeanList;
    /**
     * The selected brand key, sent to getCarModelInfo. It is cleared or replaced whenever an
     * upstream choice changes, along with the keys below it, so a stale lower-level key never goes
     * out with a new upper-level choice.
     */
    private String brandErpkey;
    private List<NewCarModelBean> carModelBeanList;
    private String carModelErpkey;
    private List<NewSeriesBean> seriesBeanList;
    private String seriesErpkey;
    private List<NewModelBean> modelBeanList;
    private String modelErpkey;
    private MemberCarBean memberCarBean;
    /**
     * Shared by all four picker dialogs. Each success callback clears and refills it with the
     * names of the freshly parsed list, in the same order as that list, so a dialog position maps
     * straight onto its bean list.
     */
    private List<String> menuList;
    private ProvinceAndNumberWordKeyBoardView keyBoardView;
    /**
     * Filled by onGetProvinceSuccess and handed to each new plate keyboard; it stays empty until
     * that request succeeds.
     */
    private List<CarNumberProvinceBean> carNumberProvinceBeanList;
    /**
     * Buffer the plate keyboard edits. apprNumber is always set from it rather than read back, so
     * clearing this without clearing the text makes the next key press overwrite the shown plate.
     */
    private String carNumber = "";

    @Override
    protected ApprPresenter createPresenter() {
        return new ApprPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // When the fragment is nested and has no activity of its own, the parent fragment's
        // activity is used; the same fallback recurs throughout.
        View view = inflater.inflate(R.layout.appr_layout, null);
        Activity activity = getActivity();
        if (null == activity) {
            activity = getParentFragment().getActivity();
        }
        // Both managers open the same database name and version but are bound to different bean
        // classes. Only the banner manager is read or written in this class.
        dbManager = new DBManager(activity, "velsabex.db", 19, ApprCarBean.class);
        dbbannerManager = new DBManager(activity, "velsabex.db", 19, ApprBannerBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // A transformation method changes only how the VIN is displayed, not the text itself,
        // which is why every use of apprVin's text calls toUpperCase again.
        apprVin.setTransformationMethod(new A2bigA());
        // The lists start empty so that the clear() calls in the success callbacks and the
        // keyboard constructor never see null.
        brandBeanList = new ArrayList<>();
        carModelBeanList = new ArrayList<>();
        seriesBeanList = new ArrayList<>();
        modelBeanList = new ArrayList<>();
        menuList = new ArrayList<>();
        carNumberProvinceBeanList = new ArrayList<>();
        ViewInitUtil.getFocus(apprBanner);
    }

    /**
     * Stores the referrer id that the later SendApprInfo call sends; it must be called before
     * submitting to have any effect.
     */
    public void setrefUserid(String refUserid) {
        referrer_logicid = refUserid;

    }

    @Override
    protected void processLogic() {
        // Two indicator drawables, one for the unselected page and one for the selected page.
        apprBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        apprBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // usedLogTag and usedLogId are inherited fields. The record id is kept only when the
        // callback's tag matches this class's tag, so onStop stops only a record this fragment
        // started.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler recordHandler = new UsedRecordHandler(getActivity(), usedLogTag);
        recordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String recordId, String moduleTag) {
                if (usedLogTag.equals(moduleTag)) {
                    usedLogId = recordId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // With no record id (the start callback never arrived), nothing is stopped.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            UsedRecordHandler recordHandler = new UsedRecordHandler(getActivity(), usedLogTag);
            recordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        //banner点击事件
        apprBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Activity activity = getActivity();
                if (null == activity) {
                    activity = getParentFragment().getActivity();
                }
                //广告页跳转
                Intent intent = new Intent(activity, CommonWebActivity.class);
                intent.putExtra("content", apprBannerBeanList.get(position).getContent());
                intent.putExtra("vedio", apprBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", apprBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", apprBannerBeanList.get(position).getTitle());
                intent.putExtra("url", apprBannerBeanList.get(position).getUrl());
                intent.putExtra("logicid", apprBannerBeanList.get(position).getLogicid());
                startActivity(intent);
            }
        });
        //车牌号输入变化时切换键盘
        apprNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches keyboard page: 1 while the plate text is empty, 2 once it holds any
                // character. Nothing happens until the plate field has been tapped once and a
                // keyboard exists.
                if (keyBoardView != null) {
                    if (apprNumber.length() > 0) {
                        keyBoardView.showWhich(2);
                    } else {
                        keyBoardView.showWhich(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * When online, it asks the presenter for banners, and the result arrives in onGetbanner. When
     * offline, it builds the carousel from cached rows. AppUpdataUi then resets the form either
     * way, and when online it sends the banner request again.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Activity activity = getActivity();
        if (null == activity) {
            activity = getParentFragment().getActivity();
        }
        if (CommonUtil.isNetworkAvailable(activity)) {
            // A presenter whose view reference is null is replaced before use; this guard precedes
            // every presenter call in the class.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getApprBanner(activity, "0");
        } else {
            //网络异常，加载缓存
            apprBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            List<ApprBannerBean> blist = dbbannerManager.findAll(ApprBannerBean.class);
            for (int i = 0; i < blist.size(); i++) {
                // Cached rows whose deleted field is "1" are left out of both lists, so banner
                // positions and image URLs stay aligned.
                if (!blist.get(i).getDeleted().equals("1")) {
                    apprBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }
            apprBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
            isCanLoop(imgUrls.size());
        }
        AppUpdataUi();
    }

    /**
     * With a default car, it copies the car's fields into the form, swaps the submit button for
     * the reset button and locks the form through hideLine. Without one, it restores the editable
     * form.
     */
    private void setFirstCar() {
        if (memberCarBean != null) {
            apprNumber.setText(memberCarBean.getNumber());
            apprBrand.setText(memberCarBean.getBrand());
            apprModel.setText(memberCarBean.getModel());
            apprCarModel.setText(memberCarBean.getCarModle());
            apprSeries.setText(memberCarBean.getSeries());
            aKeyExhaled.setVisibility(View.GONE);
            getaKeyExhaled2.setVisibility(View.VISIBLE);
            hideLine();
        } else {
            aKeyExhaled.setVisibility(View.VISIBLE);
            getaKeyExhaled2.setVisibility(View.GONE);
            showLine();
        }

    }

    /**
     * Resets the form and reloads everything. It returns early when no activity can be resolved,
     * because every later step needs one. It then clears all car fields and the plate buffer,
     * requests banners, the default car and provinces when online, or loads cached banners when
     * offline, and finally refills phone and name from stored user info. Both broadcast actions
     * trigger it, as does lazyLoad.
     */
    public void AppUpdataUi() {
        final Activity activity = getActivity() == null ? getParentFragment() == null ? null : getParentFragment().getActivity() : getActivity();
        if (null == activity) return;

        apprNumber.setText("");
        apprBrand.setText("");
        apprCarModel.setText("");
        apprSeries.setText("");
        apprModel.setText("");
        apprVin.setText("");
        carNumber = "";
        System.out.println("empty number---------------------------------");
        // The default car request goes out only on this online path. If it returns a car,
        // onDefaultCarSuccess locks the form again right after this method cleared it.
        if (CommonUtil.isNetworkAvailable(activity)) {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getApprBanner(activity, "0");
            getDefaultCar();
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getProvinceInfo(getActivity());


        } else {
            //网络异常，加载缓存
            apprBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            List<ApprBannerBean> blist = dbbannerManager.findAll(ApprBannerBean.class);
            for (int i = 0; i < blist.size(); i++) {
                if (!blist.get(i).getDeleted().equals("1")) {
                    apprBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }
            apprBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
            isCanLoop(imgUrls.size());
        }
        // The presence of a stored logicid is treated as logged in: the phone comes from storage
        // and cannot be edited.
        if (SPUtil.contains(activity, "userinfo", "logicid")) {
            userphone = SPUtil.get(activity, "userinfo", "phone", "").toString();
            apprMobile.setText(userphone);
            apprMobile.setEnabled(false);
        } else {
            apprMobile.setText("");
            apprMobile.setEnabled(true);
        }
        // With a stored member_erpkey, the name is locked. It is taken from appName when isVerfiy
        // is "1", and otherwise from the stored truename.
        if (SPUtil.contains(activity, "userinfo", "member_erpkey")) {
            if ("1".equals(SharedPreferencesUtil.getData(activity, "isVerfiy", ""))) {
                apprName.setText(SharedPreferencesUtil.getData(activity, "appName", "").toString());
            } else {
                apprName.setText(SPUtil.get(activity, "userinfo", "truename", "").toString());
            }

            //                判断是否已经认证，如果已经认证，姓名不可修改
            apprName.setEnabled(false);
        } else {
            apprName.setText("");
            apprName.setEnabled(true);
        }
    }

    /**
     * Asks for the default car only when CheckMember returns a non-empty value. The answer goes to
     * onDefaultCarSuccess, or to onDefaultCarError, which does nothing.
     */
    private void getDefaultCar() {
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getDefaultCarInfo(getActivity(), MyJsonUtils.getDefaultCar(getActivity()));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView so that rootView exists. The receiver
        // registered here is unregistered in onDestroyView, which keeps the pair balanced per
        // view.
        unbinder = ButterKnife.bind(this, rootView);
        registerDynamicReceiver();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so a late broadcast cannot call AppUpdataUi on views that
        // are already unbound.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        unbinder.unbind();
    }


    /**
     * On status 200, it shows the intro text and walks the banner list. Items flagged deleted=1
     * are removed from the cache and not shown. Other items are inserted into the cache if absent,
     * or updated by logicid if present, and in both cases they are appended to the new lists. For
     * example, three items with the second flagged deleted give two pages, and looping starts. Any
     * other status shows the server's mes. A JSONException keeps the previous pages.
     */
    @Override
    public void onGetbanner(String result) {
        System.out.println("##############################" + result);
        // Local lists are built first and swapped in only after the loop, so a parse failure
        // partway through never leaves the click list and the page images out of step.
        List<ApprBannerBean> newBeanList = new ArrayList<>();
        List<String> newImgUrls = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            if (object.getInt("status") == 200) {
                String apprintroduce = object.getString("memberintroduce");
                appTxt.setText(apprintroduce);
                JSONArray array = object.getJSONArray("bannerlist");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    apprBannerBean = new ApprBannerBean();
                    apprBannerBean.setLogicid(object1.getString("logicid"));
                    apprBannerBean.setTitle(object1.getString("title"));
                    apprBannerBean.setContent(object1.getString("content"));
                    apprBannerBean.setUrl(object1.getString("url"));
                    apprBannerBean.setVideoimg(object1.getString("videoimg"));
                    apprBannerBean.setVideo(object1.getString("video"));
                    apprBannerBean.setImg(object1.getString("img"));
                    apprBannerBean.setPosition(object1.getString("position"));
                    apprBannerBean.setCreatetime(object1.getString("createtime"));
                    apprBannerBean.setDeleted(object1.getString("deleted"));
//                判断本地数据库是否有该条广告，没有，插入，有，更新
                    if (object1.getInt("deleted") == 1) {
                        dbbannerManager.deleteById(ApprBannerBean.class, "logicid=?", new String[]{object1.getString("logicid")});
                    } else {
                        List<ApprBannerBean> list = dbbannerManager.findByArgs(ApprBannerBean.class, "logicid=?", new String[]{object1.getString("logicid")});
                        if (list == null || list.size() == 0) {
                            dbbannerManager.insert(apprBannerBean);
                            newBeanList.add(apprBannerBean);
                            newImgUrls.add(object1.getString("img"));
                        } else {
                            newBeanList.add(apprBannerBean);
                            newImgUrls.add(object1.getString("img"));
                            ContentValues values = new ContentValues();
                            values.put("logicid", object1.getString("logicid"));
                            values.put("title", object1.getString("title"));
                            values.put("content", object1.getString("content"));
                            values.put("url", object1.getString("url"));
                            values.put("videoimg", object1.getString("videoimg"));
                            values.put("video", object1.getString("video"));
                            values.put("img", object1.getString("img"));
                            values.put("position", object1.getString("position"));
                            values.put("createtime", object1.getString("createtime"));
                            values.put("deleted", object1.getString("deleted"));
                            dbbannerManager.updateById(ApprBannerBean.class, values, "logicid=?", new String[]{object1.getString("logicid")});

                        }
                    }


                }
                apprBannerBeanList = newBeanList;
                imgUrls = newImgUrls;
                apprBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, imgUrls);
                isCanLoop(imgUrls.size());
            } else {
                MyToast.showToastSHORT(getActivity(), object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetbannerError() {
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
    }


    @Override
    public void onGetcode(String code) {
    }

    @Override
    public void onCodeError() {
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
    }

    /**
     * The loading dialog opened by the submit button. Every end of the submit chain closes it,
     * except the branch in check() that sends SendApprInfo; there it stays open until
     * onSendapprinfo or onSendapprinfoError closes it.
     */
    private Dialog loadDialogUtils;

    /**
     * Final step of submission. It always closes the loading dialog and shows the server's mes.
     * Statuses 200, 201 and 202 store the typed name as truename. The code then finishes the host
     * activity if it is ApproveFragmentActivity; otherwise it reloads the default car, which may
     * lock the form. optInt returns 0 for a missing status, so that case does nothing beyond the
     * toast.
     */
    @Override
    public void onSendapprinfo(String result) {
        System.out.println("###################################" + result);
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            Activity activity = getActivity();
            if (null == activity) {
                activity = getParentFragment().getActivity();
            }
            JSONObject object = new JSONObject(result);
            ToastUtils.showToast(object.getString("mes"));

            switch (object.optInt("status")) {
                case 200:
                case 201:
                case 202: {
                    SharedPreferencesUtil.saveData(getActivity(), "truename", apprName.getText().toString());
                    //证实提交后，是否结束界面
                    if (activity instanceof ApproveFragmentActivity) {
                        LogUtil.i("zqr", "是ApproveFragmentActivity");
                        activity.finish();
                    } else {
                        getDefaultCar();
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendapprinfoError() {
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Result of CheckInfo. On status 200, the trimmed, uppercased plate must pass isCarnumberNO,
     * or the dialog closes and submission stops. If a logicid is stored, the form goes to
     * SendApprInfo with the stored logicid. Otherwise the dialog closes and LoginActivity opens
     * with the typed phone. Any other status or a parse error closes the dialog.
     */
    @Override
    public void check(String result) {
        System.out.println("ccccccccccccccccccccccccccccccccccc" + result);
        try {
            Activity activity = getActivity();
            if (null == activity) {
                activity = getParentFragment().getActivity();
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 200) {
                String plateNumber = apprNumber.getText().toString().trim().toUpperCase();
                if (!CommonUtil.isCarnumberNO(plateNumber)) {
                    MyToast.showToastSHORT(getActivity(), "车牌号格式不正确");
                    if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    return;
                }
                if (SPUtil.contains(activity, "userinfo", "logicid")) {

                        //直接认证
                        user_logicid = (String) SPUtil.get(activity, "userinfo", "logicid", "");
                        // Of the four erpkeys, only modelErpkey and seriesErpkey are sent; the
                        // brand is sent as its display text.
                        mvpPresenter.SendApprInfo(activity, apprName.getText().toString(),
                                apprNumber.getText().toString().toUpperCase(),
                                apprVin.getText().toString().toUpperCase(), apprModel.getText().toString(), referrer_logicid, CommonUtil.getLoginMobile(getActivity()), "", user_logicid, apprBrand.getText().toString(), modelErpkey, seriesErpkey);

                } else {
                    if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("phone", apprMobile.getText().toString());
                    startActivity(intent);
                }

            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }

    }

    @Override
    public void checkError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    /**
     * Reads the defaultCar object from the result. If the key is missing, a JSONException is
     * thrown before setFirstCar runs, so the form keeps its current state.
     */
    @Override
    public void onDefaultCarSuccess(String result) {
        try {
            memberCarBean = MyJsonUtils.getMemberCar(new JSONObject(result).getJSONObject("defaultCar"));
            setFirstCar();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    /**
     * The presenter passes a JSONArray as Object, and the cast fails with a ClassCastException on
     * anything else. Picking a brand sets brandErpkey and clears class, series and model text and
     * keys, because they belonged to the previous brand.
     */
    @Override
    public void onGetBrandSuccess(Object o) {
        brandBeanList.clear();
        menuList.clear();
        JSONArray array = (JSONArray) o;
        brandBeanList = MyJsonUtils.getBrandList(array);
        for (int i = 0; i < brandBeanList.size(); i++) {
            menuList.add(brandBeanList.get(i).getBrandName());
        }
        MyToolsUtil.showSuperDialog(getActivity(), menuList, new SuperDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                apprBrand.setText(brandBeanList.get(position).getBrandName());
                brandErpkey = brandBeanList.get(position).getBrandErpkey();
                apprCarModel.setText("");
                carModelErpkey = "";
                apprSeries.setText("");
                seriesErpkey = "";
                apprModel.setText("");
                modelErpkey = "";
            }
        });

    }

    @Override
    public void onGetBrandError(Throwable e) {

    }

    /**
     * Second level of the cascade, requested with brandErpkey. Picking a class clears series and
     * model, but keeps the brand.
     */
    @Override
    public void onGetCarModelSuccess(Object o) {
        carModelBeanList.clear();
        menuList.clear();
        JSONArray array = (JSONArray) o;
        carModelBeanList = MyJsonUtils.getCarModelList(array);
        for (int i = 0; i < carModelBeanList.size(); i++) {
            menuList.add(carModelBeanList.get(i).getCarModleName());
        }
        MyToolsUtil.showSuperDialog(getActivity(), menuList, new SuperDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                apprCarModel.setText(carModelBeanList.get(position).getCarModleName());
                carModelErpkey = carModelBeanList.get(position).getCarModleErpkey();
                apprSeries.setText("");
                seriesErpkey = "";
                apprModel.setText("");
                modelErpkey = "";
            }
        });
    }

    @Override
    public void onGetCarModelError(Throwable e) {

    }

    /**
     * Third level, requested with carModelErpkey. Picking a series clears only the model.
     */
    @Override
    public void onGetSeriesSuccess(Object o) {
        seriesBeanList.clear();
        menuList.clear();
        JSONArray array = (JSONArray) o;
        seriesBeanList = MyJsonUtils.getSeriesList(array);
        for (int i = 0; i < seriesBeanList.size(); i++) {
            menuList.add(seriesBeanList.get(i).getSeriesName());
        }
        MyToolsUtil.showSuperDialog(getActivity(), menuList, new SuperDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                apprSeries.setText(seriesBeanList.get(position).getSeriesName());
                seriesErpkey = seriesBeanList.get(position).getSeriesErpkey();
                apprModel.setText("");
                modelErpkey = "";
            }
        });
    }

    @Override
    public void onGetSeriesError(Throwable e) {

    }

    /**
     * Last level, requested with seriesErpkey. Picking a model clears nothing, since no choice
     * depends on it.
     */
    @Override
    public void onGetModelSuccess(Object o) {
        modelBeanList.clear();
        menuList.clear();
        JSONArray array = (JSONArray) o;
        modelBeanList = MyJsonUtils.getModelList(array);
        for (int i = 0; i < modelBeanList.size(); i++) {
            menuList.add(modelBeanList.get(i).getModelName());
        }
        MyToolsUtil.showSuperDialog(getActivity(), menuList, new SuperDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                apprModel.setText(modelBeanList.get(position).getModelName());
                modelErpkey = modelBeanList.get(position).getModelErpkey();

            }
        });
    }

    @Override
    public void onGetModelError(Throwable e) {

    }

    /**
     * Replaces the province list. A keyboard that already exists keeps the list it was built with,
     * so only a later plate tap uses the new one.
     */
    @Override
    public void onGetProvinceSuccess(Object o) {
        carNumberProvinceBeanList.clear();
        JSONArray array = (JSONArray) o;
        carNumberProvinceBeanList = MyJsonUtils.getCarNumberProvinceList(array);
    }

    @Override
    public void onGetProvinceError(Throwable e) {

    }

    /**
     * Every click hides the name cursor first, and only a tap on the name field shows it again.
     */
    @OnClick({R.id.appr_btn, R.id.appr_btn2, R.id.appr_brand_layout, R.id.appr_car_model_layout,
            R.id.appr_series_layout, R.id.appr_model_layout,R.id.appr_number,R.id.appr_name})
    public void onViewClicked(View view) {
        Activity activity = getActivity();
        if (null == activity) {
            activity = getParentFragment().getActivity();
        }
        apprName.setCursorVisible(false);
        switch (view.getId()) {
            case R.id.appr_btn:
                // Checks run in form order: name, plate, brand, class, series, model. The first
                // empty field shows a toast and stops, so no dialog or request is made.
                if (MyStringUtil.isEmpty(apprName.getText().toString())) {
                    MyToast.showToastSHORT(getActivity(), "请输入姓名");
                    return;
                }
                if (MyStringUtil.isEmpty(apprNumber.getText().toString())) {
                    MyToast.showToastSHORT(getActivity(), "请输入车牌号");
                    return;
                }
                if (MyStringUtil.isEmpty(apprBrand.getText().toString())) {
                    MyToast.showToastSHORT(getActivity(), "请选择您座驾的品牌");
                    return;
                }
                if (MyStringUtil.isEmpty(apprCarModel.getText().toString())) {
                    ToastUtils.showToast("请选择您座驾的车类");
                    return;
                }
                if (MyStringUtil.isEmpty(apprSeries.getText().toString())) {
                    ToastUtils.showToast("请选择您座驾的车系");
                    return;
                }
                if (MyStringUtil.isEmpty(apprModel.getText().toString())) {
                    MyToast.showToastSHORT(getActivity(), "请选择您座驾的型号");
                    return;
                }
                // The dialog is opened before the request so that check() and checkError() always
                // find it to close.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(activity, "正在提交中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Sends phone, VIN and plate, trimmed and uppercased; the answer arrives in
                // check() or checkError().
                mvpPresenter.CheckInfo(activity, apprMobile.getText().toString().trim(), apprVin.getText().toString().trim().toUpperCase(), apprNumber.getText().toString().trim().toUpperCase());
                break;
            case R.id.appr_btn2:
                // Clears the car fields and the plate buffer, then unlocks the form. The VIN, name
                // and phone are left as they are.
                carNumber = "";
                apprNumber.setText("");
                apprBrand.setText("");
                apprModel.setText("");
                apprCarModel.setText("");
                apprSeries.setText("");
                aKeyExhaled.setVisibility(View.VISIBLE);
                getaKeyExhaled2.setVisibility(View.GONE);
                showLine();
                System.out.println("empty btn2 ---------------------------------");
                break;
            case R.id.appr_brand_layout:
                // The layout is disabled for 500 ms to absorb quick repeated taps. The re-enable
                // is scheduled before the lock check, so the layout is never left disabled when
                // the form is locked.
                apprBrandLayout.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apprBrandLayout.setEnabled(true);
                    }
                }, 500);
                if (aKeyExhaled.getVisibility() == View.GONE) {
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getBrandInfo(getActivity());
                break;
            case R.id.appr_car_model_layout:
                apprCarModelLayout.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apprCarModelLayout.setEnabled(true);
                    }
                }, 500);
                if (aKeyExhaled.getVisibility() == View.GONE) {
                    return;
                }
                // Checks the brand text, not brandErpkey, so the request uses whatever key the
                // last brand pick stored.
                if (MyStringUtil.isEmpty(apprBrand.getText().toString())) {
                    ToastUtils.showToast("请先选择车辆品牌");
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getCarModelInfo(getActivity(), brandErpkey);
                break;
            case R.id.appr_series_layout:
                apprSeriesLayout.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apprSeriesLayout.setEnabled(true);
                    }
                }, 500);
                if (aKeyExhaled.getVisibility() == View.GONE) {
                    return;
                }
                // Needs a chosen class, because its key is the parameter of the series request.
                if (MyStringUtil.isEmpty(apprCarModel.getText().toString())) {
                    ToastUtils.showToast("请先选择车辆车类");
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getSeriesInfo(getActivity(), carModelErpkey);
                break;
            case R.id.appr_model_layout:
                apprModerLayout.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apprModerLayout.setEnabled(true);
                    }
                }, 500);
                if (aKeyExhaled.getVisibility() == View.GONE) {
                    return;
                }
                // Needs a chosen series, because seriesErpkey is the parameter of the model
                // request.
                if (MyStringUtil.isEmpty(apprSeries.getText().toString())) {
                    ToastUtils.showToast("请先选择车辆车系");
                    return;
                }
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getModelInfo(getActivity(), seriesErpkey);
                break;
            case R.id.appr_number: {
                apprNumber.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apprNumber.setEnabled(true);
                    }
                }, 500);
                // Each tap builds a new keyboard around the current province list. A province
                // click replaces the whole buffer with that province name. A key press appends
                // only while the buffer is under 7 characters: with 7 characters, further keys are
                // ignored.
                keyBoardView = new ProvinceAndNumberWordKeyBoardView(getActivity(), carNumberProvinceBeanList, new ProvinceAndNumberWordKeyBoardView.OnClickListener() {
                    @Override
                    public void onProvinceClick(int position) {
                        carNumber = carNumberProvinceBeanList.get(position).getName();
                        apprNumber.setText(carNumber);
                    }

                    @Override
                    public void onKeyBoardClick(String word) {
                        if (carNumber.length() < 7) {
                            carNumber = carNumber + word;
                            apprNumber.setText(carNumber);
                        }
                    }

                    @Override
                    public void onDelClick() {
                        // Deleting from an empty buffer leaves it empty, and the text is still
                        // rewritten from the buffer.
                        if (carNumber.length() > 0) {
                            carNumber = carNumber.substring(0, carNumber.length() - 1);
                        }
                        apprNumber.setText(carNumber);
                    }

                    @Override
                    public void onDoneClick() {
                        apprNumber.setText(carNumber);
                    }
                });
                //根据车牌号长度判断显示车牌键盘
                if (carNumber.length() > 0) keyBoardView.showWhich(2);
                else keyBoardView.showWhich(1);
                // Scrolls to the bottom, presumably so the form stays visible above the keyboard.
                apprScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
                break;
            case R.id.appr_name:
                apprName.setCursorVisible(true);
                break;
        }

    }

    /**
     * Unlocks the form: separators and dropdown arrows are shown and the plate becomes tappable.
     * The name stays locked when CheckMember returns a non-empty value, matching the lock set by
     * AppUpdataUi and onResume.
     */
    private void showLine() {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);
        line5.setVisibility(View.VISIBLE);
        line6.setVisibility(View.VISIBLE);
        brandSanJiao.setVisibility(View.VISIBLE);
        carModerSanJiao.setVisibility(View.VISIBLE);
        seriesSanJiao.setVisibility(View.VISIBLE);
        moderSanJiao.setVisibility(View.VISIBLE);
        apprNumber.setEnabled(true);
        if (MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
            apprName.setEnabled(true);
        } else {
            apprName.setEnabled(false);
        }
    }

    /**
     * Locks the form for a shown default car. Plate and name are disabled, and the pickers are
     * blocked separately because aKeyExhaled is GONE.
     */
    private void hideLine() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        line6.setVisibility(View.GONE);
        brandSanJiao.setVisibility(View.GONE);
        carModerSanJiao.setVisibility(View.GONE);
        seriesSanJiao.setVisibility(View.GONE);
        moderSanJiao.setVisibility(View.GONE);
        apprNumber.setEnabled(false);
        apprName.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (null == activity) {
            activity = getParentFragment().getActivity();
        }
        // imgUrls is null until the first banner load, so the loop state is restored only once
        // pages exist.
        if (imgUrls != null) {
            isCanLoop(imgUrls.size());
        }
        // The same phone and name rules as in AppUpdataUi; change both places together.
        if (SPUtil.contains(activity, "userinfo", "logicid")) {
            userphone = SPUtil.get(activity, "userinfo", "phone", "").toString();
            apprMobile.setText(userphone);
            apprMobile.setEnabled(false);
        } else {
            apprMobile.setText("");
            apprMobile.setEnabled(true);
        }
        if (SPUtil.contains(activity, "userinfo", "member_erpkey")) {
            if ("1".equals(SharedPreferencesUtil.getData(activity, "isVerfiy", ""))) {
                apprName.setText(SharedPreferencesUtil.getData(activity, "appName", "").toString());
            } else {
                apprName.setText(SPUtil.get(activity, "userinfo", "truename", "").toString());
            }
            //                判断是否已经认证，如果已经认证，姓名不可修改
            apprName.setEnabled(false);
        } else {
            apprName.setText("");
            apprName.setEnabled(true);
        }
        // Asks for the default car on every resume, so a car added elsewhere locks the form when
        // the user returns.
        getDefaultCar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the buffer is reset, not the plate text, so after a pause the next keyboard press
        // replaces whatever plate was shown.
        carNumber = "";
        if (keyBoardView != null) {
            keyBoardView.closeView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Auto-turning every 4000 ms, looping and page dots are on only when there are at least two
     * pages. With zero or one page, all three are off.
     */
    private void isCanLoop(int num) {
        if (num > 1) {
            apprBanner.setCanLoop(true);
            apprBanner.startTurning(4000);
            apprBanner.setPointViewVisible(true);
        } else {
            apprBanner.setCanLoop(false);
            apprBanner.stopTurning();
            apprBanner.setPointViewVisible(false);
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
     * receiver.
     */
    private void registerDynamicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velsabex.qichetong.idchanged");
        filter.addAction("member_erpkey_changed");
        receiver = new UserInfoChangeReceiver();
        LogUtil.i("zqr", filter.getAction(0) +  filter.getAction(1));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(receiver, filter);
    }

    /**
     * An inner class, so it can call AppUpdataUi on this fragment. Both actions, a login change
     * and a verification change, lead to the same full reset and reload of the form.
     */
    public class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().
                    equals("com.velsabex.qichetong.idchanged")) {
                LogUtil.i("zqr", "========onReceive: 登录状态改变");
                AppUpdataUi();
            } else if (intent.getAction().
                    equals("member_erpkey_changed")) {
                LogUtil.i("zqr", "========onReceive: 认证状态改变");
                AppUpdataUi();
            }
        }
    }
}
