/*
 * Builds a new-car search screen with twelve tag rows, one per filter. The options for every row
 * come from a single server response, and the user's selections become extras for
 * FindCarBrandActivity. lazyLoad opens a loading dialog and asks the presenter for the filter
 * data; the presenter answers through getFlowInfo or getFlowError, and both close the dialog.
 * getFlowInfo parses the JSON into parallel label lists, lookup maps and bean lists, then feeds
 * the labels to the adapters. Each row's select listener turns a selected index back into a query
 * value held in a string field, and onViewClicked sends all fifteen fields on.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.flowtag.FlowTagLayout;
import com.velsabex.qichetong.flowtag.OnTagSelectListener;
import com.velsabex.qichetong.flowtag.TagAdapter;
import com.velsabex.qichetong.model.DisplacementMap;
import com.velsabex.qichetong.model.NewCarBrandBean;
import com.velsabex.qichetong.model.PriceMap;
import com.velsabex.qichetong.model.SeatMap;
import com.velsabex.qichetong.ui.adapter.PinpaiTagAdapter;
import com.velsabex.qichetong.ui.unusedorold.activity.FindCarBrandActivity;
import com.velsabex.qichetong.ui.unusedorold.data.JsonManager;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewcarZhaochePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarZhaocheView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找新车
 */
public class NewcarZhaocheFragment extends BaseMvpFragment<NewcarZhaochePresenter> implements NewcarZhaocheView {

    /**
     * Each FlowTagLayout below is bound by ButterKnife in onCreateView and shows one filter group.
     * Which adapter and which data source belong to each row is fixed in processLogic and
     * getFlowInfo.
     */
    @BindView(R.id.pinpai_flowtag)
    FlowTagLayout pinpaiFlowtag;
    @BindView(R.id.chexing_flowtag)
    FlowTagLayout chexingFlowtag;
    @BindView(R.id.jiegou_flowtag)
    FlowTagLayout jiegouFlowtag;
    @BindView(R.id.jiage_flowtag)
    FlowTagLayout jiageFlowtag;
    @BindView(R.id.jibie_flowtag)
    FlowTagLayout jibieFlowtag;
    @BindView(R.id.pailiang_flowtag)
    FlowTagLayout pailiangFlowtag;
    @BindView(R.id.biansuxiang_flowtag)
    FlowTagLayout biansuxiangFlowtag;
    @BindView(R.id.shengchan_flowtag)
    FlowTagLayout shengchanFlowtag;
    @BindView(R.id.zuowei_flowtag)
    FlowTagLayout zuoweiFlowtag;
    @BindView(R.id.qudong_flowtag)
    FlowTagLayout qudongFlowtag;
    @BindView(R.id.nengyuan_flowtag)
    FlowTagLayout nengyuanFlowtag;
    @BindView(R.id.xiqi_flowtag)
    FlowTagLayout xiqiFlowtag;

    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound views; it stays null until the view is created.
     */
    Unbinder unbinder;

    @BindView(R.id.new_chazhao)
    TextView newChazhao;
    /**
     * Scratch beans used while parsing. Each loop iteration assigns a fresh instance before adding
     * it to its list, so after parsing these fields only hold the last entry of their section.
     */
    private NewCarBrandBean newCarBrandBean;
    private PriceMap priceMap;
    private DisplacementMap displacementMap;
    private SeatMap seatMap;
    /**
     * Loading dialog created in lazyLoad and closed by whichever presenter callback arrives.
     */
    private Dialog loadDialogUtils;
    /**
     * Eleven plain adapters, created in loadViewLayout and attached in processLogic. tagAdapter
     * feeds the type row and jiegoutagAdapter the structure row. tagAdapter1 to tagAdapter9 feed
     * the price, grade, displacement, transmission, made, seat, drive, energy and intake rows, in
     * that order.
     */
    private TagAdapter<String>
            jiegoutagAdapter,tagAdapter,tagAdapter1,tagAdapter2,tagAdapter3,tagAdapter4,tagAdapter5,tagAdapter6,
            tagAdapter7,tagAdapter8,tagAdapter9;
    /**
     * Brand adapter, built only in getFlowInfo because it needs the array of logo strings when it
     * is constructed.
     */
    private PinpaiTagAdapter<String> pinpaiTagAdapter;
    /**
     * Label lists, one per row. Position i in a list is the tag at position i in its row, and the
     * select listeners rely on this to map a tapped index back to data. getFlowInfo replaces every
     * one of these lists on each response.
     */
    private List<String> jiegoudata = new ArrayList<>();
    private List<String> data = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();
    private List<String> data5 = new ArrayList<>();
    private List<String> data6 = new ArrayList<>();
    private List<String> data7 = new ArrayList<>();
    private List<String> data8 = new ArrayList<>();
    private List<String> data9 = new ArrayList<>();
    private List<String> pinpai = new ArrayList<>();
    /**
     * Lookup maps from a displayed label to the value sent as a filter, for the rows whose options
     * arrive as JSON objects. datamap serves the type row, jiegoudatamap the structure row, and
     * each numbered map goes with the list of the same number. getFlowInfo replaces these maps
     * with the results of JsonManager.toMap.
     */
    private Map<String , Object> jiegoudatamap = new HashMap<>();
    private Map<String , Object> datamap = new HashMap<>();
    private Map<String , Object> data1map = new HashMap<>();
    private Map<String , Object> data2map = new HashMap<>();
    private Map<String , Object> data3map = new HashMap<>();
    private Map<String , Object> data4map = new HashMap<>();
    private Map<String , Object> data5map = new HashMap<>();
    private Map<String , Object> data6map = new HashMap<>();
    private Map<String , Object> data7map = new HashMap<>();
    private Map<String , Object> data8map = new HashMap<>();
    private Map<String , Object> data9map = new HashMap<>();
    /**
     * Bean lists that run parallel to pinpai, data1, data3 and data6. The brand, price,
     * displacement and seat listeners read the erpkey or the min/max bounds from the bean at the
     * selected index.
     */
    private List<NewCarBrandBean> newCarBrandBeanList = new ArrayList<>();
    private List<PriceMap> priceMapList = new ArrayList<>();
    private List<DisplacementMap> displacementMapList = new ArrayList<>();
    private List<SeatMap> seatMapList = new ArrayList<>();
    /**
     * Logo strings in brand order, handed to PinpaiTagAdapter so that entry i pairs with brand
     * label i.
     */
    private String[] imgstr;


 /**
  * Current filter values, one for each Intent extra. Each starts empty and goes back to empty when
  * its row's selection is cleared, so filters the user left unselected are sent as empty strings.
  */
 private String brand_erpkey ="";
 private String price_min = "";
 private String  price_max = "";
 private String type = "";
 private String grade = "";
 private String structure = "";
 private String displacement_min = "";
 private String displacement_max = "";
 private String transmission = "";
 private String made = "";
 private String seat_min = "";
 private String seat_max = "";
 private String drive = "";
 private String energy = "";
 private String intake = "";

    public NewcarZhaocheFragment() {
        // Required empty public constructor
    }

    /**
     * lazyLoad calls this again to replace a presenter whose mvpView is null. The new presenter
     * gets this fragment as the view that receives getFlowInfo or getFlowError.
     */
    @Override
    protected NewcarZhaochePresenter createPresenter() {
        return new NewcarZhaochePresenter(this);
    }

    /**
     * Stores the string under the "data" argument key. Fragment arguments are kept by the
     * framework when it re-creates the fragment through the empty constructor.
     */
    public static NewcarZhaocheFragment newInstance(String stt) {
        NewcarZhaocheFragment fragment = new NewcarZhaocheFragment();
        Bundle args = new Bundle();
        args.putString("data", stt);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout without a parent, so the root's layout params are not resolved against
     * the container. It also creates the eleven plain adapters here, so they exist when
     * processLogic attaches them and when getFlowInfo fills them.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.newcar_zhaoche_layout, null, false);
        jiegoutagAdapter  = new TagAdapter<>(getActivity());
        tagAdapter  = new TagAdapter<>(getActivity());
        tagAdapter1  = new TagAdapter<>(getActivity());
        tagAdapter2  = new TagAdapter<>(getActivity());
        tagAdapter3  = new TagAdapter<>(getActivity());
        tagAdapter4  = new TagAdapter<>(getActivity());
        tagAdapter5  = new TagAdapter<>(getActivity());
        tagAdapter6  = new TagAdapter<>(getActivity());
        tagAdapter7  = new TagAdapter<>(getActivity());
        tagAdapter8  = new TagAdapter<>(getActivity());
        tagAdapter9  = new TagAdapter<>(getActivity());


        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Starts the single request for all filter options. The dialog is created first so that either
     * response callback has something to close.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadDialogUtils= LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        // A presenter whose mvpView is null could not report back, so a fresh one bound to this
        // fragment is made before the request goes out.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getFlowInfo(getActivity());
    }

    /**
     * Sets each row to tag-checked mode 1, attaches its adapter and installs a listener that turns
     * the selected positions into filter fields. The brand row only gets its listener here; its
     * mode and adapter are set in getFlowInfo once the logos are known.
     */
    @Override
    protected void processLogic() {
        pinpaiFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Every listener follows this shape. For each selected position it appends the
                // label to a log string and overwrites the field, so when several positions are
                // selected the last one wins. A null or empty selection clears the field back to
                // empty.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // newCarBrandBeanList is filled in the same loop as the brand labels, so
                        // position i gives the erpkey of the brand shown at i. For example,
                        // tapping the third brand reads the erpkey of brandList[2].
                        brand_erpkey= newCarBrandBeanList.get(i).getErpkey();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    brand_erpkey="";
                }
                System.out.println("###########################" + brand_erpkey);

            }
        });


        chexingFlowtag.setTagCheckedMode(1);
        chexingFlowtag.setAdapter(tagAdapter);
        chexingFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // The lookup goes from index to label to value. data holds the keys of
                        // datamap in the order they were iterated, so data.get(i) is the tapped
                        // label, and its map value, converted to a string, is what gets sent as
                        // type.
                        type = datamap.get(data.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    type="";
                }


            }
        });


        jiegouFlowtag.setTagCheckedMode(1);
        jiegouFlowtag.setAdapter(jiegoutagAdapter);
        jiegouFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // Same label-to-value lookup as the type row, here through jiegoudata and
                        // jiegoudatamap.
                        structure= jiegoudatamap.get(jiegoudata.get(i)).toString();


                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    structure = "";
                }


            }
        });



        jiageFlowtag.setTagCheckedMode(1);
        jiageFlowtag.setAdapter(tagAdapter1);
        jiageFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // Each price option carries both bounds in one bean, so a single selection
                        // sets both fields. Picking the second price tag copies price_min and
                        // price_max from entry 1 of the priceMap array.
                        price_min=priceMapList.get(i).getPrice_min();
                        price_max=priceMapList.get(i).getPrice_max();

                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    price_min = "";
                    price_max = "";
                }


            }
        });




        jibieFlowtag.setTagCheckedMode(1);
        jibieFlowtag.setAdapter(tagAdapter2);
        jibieFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // Grade uses data2 and data2map, which are filled from gradeMap in the
                        // response.
                        grade= data2map.get(data2.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    grade="";
                }


            }
        });




        pailiangFlowtag.setTagCheckedMode(1);
        pailiangFlowtag.setAdapter(tagAdapter3);
        pailiangFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // Like price, displacement takes both bounds from the bean at the selected
                        // index in displacementMapList.
                        displacement_min=displacementMapList.get(i).getDisplacement_min();
                        displacement_max=displacementMapList.get(i).getDisplacement_max();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    displacement_min="";
                    displacement_max="";
                }


            }
        });




        biansuxiangFlowtag.setTagCheckedMode(1);
        biansuxiangFlowtag.setAdapter(tagAdapter4);
        biansuxiangFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // The transmission, made, drive, energy and intake rows all use the
                        // label-to-value lookup through their numbered list and map.
                        transmission= data4map.get(data4.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    transmission="";
                }


            }
        });

        shengchanFlowtag.setTagCheckedMode(1);
        shengchanFlowtag.setAdapter(tagAdapter5);
        shengchanFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        made= data5map.get(data5.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    made="";
                }


            }
        });


        zuoweiFlowtag.setTagCheckedMode(1);
        zuoweiFlowtag.setAdapter(tagAdapter6);
        zuoweiFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        // Seat bounds come from seatMapList at the selected index, in the same way
                        // as price and displacement.
                        seat_min=seatMapList.get(i).getSeat_min();
                        seat_max=seatMapList.get(i).getSeat_max();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    seat_min="";
                    seat_max="";
                }


            }
        });



        qudongFlowtag.setTagCheckedMode(1);
        qudongFlowtag.setAdapter(tagAdapter7);
        qudongFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        drive= data7map.get(data7.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    drive="";
                }


            }
        });
        nengyuanFlowtag.setTagCheckedMode(1);
        nengyuanFlowtag.setAdapter(tagAdapter8);
        nengyuanFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        energy= data8map.get(data8.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    energy="";
                }


            }
        });

        xiqiFlowtag.setTagCheckedMode(1);
        xiqiFlowtag.setAdapter(tagAdapter9);
        xiqiFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        intake= data9map.get(data9.get(i)).toString();
                    }
                    System.out.println("###########################" + sb.toString());
                } else {
                    intake="";
                }


            }
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * Binds the ButterKnife fields to the view produced by the base class; the row fields stay
     * null until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * unbind clears the bound view fields, so none of the rows can be touched after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Sends every filter field as a string extra under its own name. The receiving activity always
     * gets all fifteen keys, with empty strings for filters left unselected.
     */
    @OnClick(R.id.new_chazhao)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), FindCarBrandActivity.class);
        intent.putExtra("brand_erpkey",brand_erpkey);
        intent.putExtra("price_min",price_min);
        intent.putExtra("price_max",price_max);
        intent.putExtra("type",type);
        intent.putExtra("grade",grade);
        intent.putExtra("structure",structure);
        intent.putExtra("displacement_min",displacement_min);
        intent.putExtra("displacement_max",displacement_max);
        intent.putExtra("transmission",transmission);
        intent.putExtra("made",made);
        intent.putExtra("seat_min",seat_min);
        intent.putExtra("seat_max",seat_max);
        intent.putExtra("drive",drive);
        intent.putExtra("energy",energy);
        intent.putExtra("intake",intake);
        startActivity(intent);
    }



    /**
     * Presenter callback with the raw response text. It resets the label and bean lists and closes
     * the loading dialog. Only when status is 200 does it fill the brand, price, displacement and
     * seat rows from JSON arrays, and the other eight rows from JSON objects converted by
     * JsonManager.
     */
    @Override
    public void getFlowInfo(String response) {
        // Because the listeners read these fields at tap time, fresh lists make them index into
        // the new data instead of a previous response.
        jiegoudata = new ArrayList<>();
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        data4 = new ArrayList<>();
        data5 = new ArrayList<>();
        data6 = new ArrayList<>();
        data7 = new ArrayList<>();
        data8 = new ArrayList<>();
        data9 = new ArrayList<>();
        pinpai = new ArrayList<>();
        System.out.println("##################################"+response);
        newCarBrandBeanList = new ArrayList<>();
        priceMapList = new ArrayList<>();
        displacementMapList = new ArrayList<>();
        seatMapList = new ArrayList<>();
        // Guarded so the dialog is closed only when one exists and is still visible.
        if (loadDialogUtils!=null&&loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // With any other status no adapter receives new labels, and the lists just emptied
            // stay empty.
            if (jsonObject.getInt("status")== 200) {
                JSONArray jsonArray =jsonObject.getJSONArray("brandList");
                // imgstr, pinpai and newCarBrandBeanList are filled together so that index i means
                // the same brand in all three.
                imgstr = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length() ; i++) {
                    JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                    newCarBrandBean = new NewCarBrandBean();
                    newCarBrandBean.setErpkey(jsonObject1.getString("erpkey"));
                    newCarBrandBean.setBrand(jsonObject1.getString("brand"));
                    pinpai.add(jsonObject1.getString("brand"));
                    newCarBrandBean.setLogo(jsonObject1.getString("logo"));
                    imgstr[i]=jsonObject1.getString("logo");
                    newCarBrandBeanList.add(newCarBrandBean);
                }
                // The brand adapter is rebuilt on every response because the logos are passed at
                // construction. It is then set as the row's adapter and given the labels.
                pinpaiTagAdapter  = new PinpaiTagAdapter<>(getActivity(),imgstr);
                pinpaiFlowtag.setTagCheckedMode(1);
                pinpaiFlowtag.setAdapter(pinpaiTagAdapter);
                pinpaiTagAdapter.onlyAddAll(pinpai);

                // Price names become the visible labels, while min and max stay in the bean for
                // the listener to read.
                JSONArray jsonArray1 =jsonObject.getJSONArray("priceMap");
                for (int i = 0; i < jsonArray1.length() ; i++) {
                    JSONObject json1 =jsonArray1.getJSONObject(i);
                    priceMap = new PriceMap();
                    priceMap.setPrice_name(json1.getString("price_name"));
                    priceMap.setPrice_min(json1.getString("price_min"));
                    data1.add(json1.getString("price_name"));
                    priceMap.setPrice_max(json1.getString("price_max"));
                    priceMapList.add(priceMap);
                }
                tagAdapter1.onlyAddAll(data1);


                JSONArray jsonArray2 =jsonObject.getJSONArray("displacementMap");
                for (int i = 0; i < jsonArray2.length() ; i++) {
                    JSONObject json2 =jsonArray2.getJSONObject(i);
                    displacementMap = new DisplacementMap();
                    displacementMap.setDisplacement_name(json2.getString("displacement_name"));
                    displacementMap.setDisplacement_min(json2.getString("displacement_min"));
                    data3.add(json2.getString("displacement_name"));
                    displacementMap.setDisplacement_max(json2.getString("displacement_max"));
                    displacementMapList.add(displacementMap);
                }
                tagAdapter3.onlyAddAll(data3);

                JSONArray jsonArray3 =jsonObject.getJSONArray("seatMap");
                for (int i = 0; i < jsonArray3.length() ; i++) {
                    JSONObject json3 =jsonArray3.getJSONObject(i);
                    seatMap = new SeatMap();
                    seatMap.setSeat_name(json3.getString("seat_name"));
                    seatMap.setSeat_min(json3.getString("seat_min"));
                    data6.add(json3.getString("seat_name"));
                    seatMap.setSeat_max(json3.getString("seat_max"));
                    seatMapList.add(seatMap);
                }
                tagAdapter6.onlyAddAll(data6);

                // typeMap is read as a string and converted by toMap into label-to-value pairs;
                // the keys, in the map's iteration order, become the tag labels. Because data and
                // datamap come from the same pass, each label position lines up with a map key.
                datamap= JsonManager.getInstance().toMap(jsonObject.getString("typeMap"));
                Iterator iterator = datamap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    data.add((String) entry.getKey());
                }
                tagAdapter.onlyAddAll(data);

                data2map= JsonManager.getInstance().toMap(jsonObject.getString("gradeMap"));
                Iterator iterator2 = data2map.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator2.next();
                    data2.add((String) entry.getKey());
                }
                tagAdapter2.onlyAddAll(data2);

                jiegoudatamap= JsonManager.getInstance().toMap(jsonObject.getString("structureMap"));
                Iterator jiegou = jiegoudatamap.entrySet().iterator();
                while (jiegou.hasNext()) {
                    Map.Entry entry = (Map.Entry) jiegou.next();
                    jiegoudata.add((String) entry.getKey());
                }
                jiegoutagAdapter.onlyAddAll(jiegoudata);

                // Transmission, made, drive, energy and intake repeat the map-to-labels pattern,
                // each with its own JSON key, map, list and adapter.
                data4map= JsonManager.getInstance().toMap(jsonObject.getString("transmissionMap"));
                Iterator iterator4 = data4map.entrySet().iterator();
                while (iterator4.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator4.next();
                    data4.add((String) entry.getKey());
                }
                tagAdapter4.onlyAddAll(data4);

                data5map= JsonManager.getInstance().toMap(jsonObject.getString("madeMap"));
                Iterator iterator5 = data5map.entrySet().iterator();
                while (iterator5.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator5.next();
                    data5.add((String) entry.getKey());
                }
                tagAdapter5.onlyAddAll(data5);
                data7map= JsonManager.getInstance().toMap(jsonObject.getString("driveMap"));
                Iterator iterator7 = data7map.entrySet().iterator();
                while (iterator7.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator7.next();
                    data7.add((String) entry.getKey());
                }
                tagAdapter7.onlyAddAll(data7);
                data8map= JsonManager.getInstance().toMap(jsonObject.getString("energyMap"));
                Iterator iterator8 = data8map.entrySet().iterator();
                while (iterator8.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator8.next();
                    data8.add((String) entry.getKey());
                }
                tagAdapter8.onlyAddAll(data8);

                // intakeMap is the last section read, so a missing key in any earlier section
                // throws before this point is reached.
                data9map= JsonManager.getInstance().toMap(jsonObject.getString("intakeMap"));
                Iterator iterator9 = data9map.entrySet().iterator();
                while (iterator9.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator9.next();
                    data9.add((String) entry.getKey());
                }
                tagAdapter9.onlyAddAll(data9);
            }

        } catch (JSONException e) {
            // getInt, getString and getJSONArray throw JSONException for missing or mistyped keys.
            // Rows parsed before the failure keep their new labels, later rows get none, and only
            // a stack trace is printed.
            e.printStackTrace();
        }
    }
    /**
     * Failure callback from the presenter. It closes the loading dialog if it is still showing and
     * shows a network error toast; the rows and filter fields are left as they were.
     */
    @Override
    public void getFlowError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("找车网络连接失败");
    }
}
