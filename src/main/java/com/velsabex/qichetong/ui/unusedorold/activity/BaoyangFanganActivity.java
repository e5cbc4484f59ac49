/*
 * Shows a vehicle's maintenance plan and works out its price. Car details from the launching
 * Intent fill the header, the presenter fetches the maintenance items, and getByItemsSuccess
 * parses the JSON reply into item beans (each with its products) plus a list of combination rules.
 * Each selection change runs getSelectPosition, whether it comes from a row tap, from the
 * adapter's callback or from the end of parsing. getSelectPosition rebuilds the items JSON, picks
 * the first combination whose rule the selected grades satisfy, pushes that discount into the
 * adapter and sums the row prices. The bottom bar forwards the car details, items JSON, totals and
 * matched combination key to SendBaoyangInfoActivity.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.BaoyangInfoBean;
import com.velsabex.qichetong.model.BaoyangProductInfo;
import com.velsabex.qichetong.model.Combinations;
import com.velsabex.qichetong.ui.adapter.BaoyangListAdapter;
import com.velsabex.qichetong.ui.unusedorold.data.JsonManager;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.ByFanganPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.ByFanganView;
import com.velsabex.qichetong.ui.view.BaoyangListview;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements the adapter's SubClickListener, so OntopicClickListener runs the same
 * recalculation as a row tap.
 */
public class BaoyangFanganActivity extends BaseMvpActivity<ByFanganPresenter> implements ByFanganView,BaoyangListAdapter.SubClickListener  {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.p_name)
    TextView pName;
    @BindView(R.id.cx_name)
    TextView cxName;
    @BindView(R.id.gl_number)
    TextView glNumber;
    @BindView(R.id.baoyang_car_info)
    LinearLayout baoyangCarInfo;
    @BindView(R.id.by_listview)
    BaoyangListview byListview;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.p_old_price)
    TextView pOldPrice;
    @BindView(R.id.p_sheng_price)
    TextView pShengPrice;
    @BindView(R.id.next_to_details)
    LinearLayout nextToDetails;
    @BindView(R.id.baoyang_botton)
    LinearLayout baoyangBotton;

    private String pname;
    private String cname;//车型名称
    private String spdate;//上牌日期
    private String dqnumber;//当前公里数
    private String swdate;//首保日期
    private String vin;
    private String carnum;
    private String last_mileage;
    /**
     * Erpkey of the combination matched by the last getSelectPosition run, or empty when none
     * matched; forwarded to the next screen.
     */
    private String product_erpkey = "";
    /**
     * Item beans backing the list; the adapter is built on this list, and row taps change its
     * beans in place before calling updateListView.
     */
    private List<BaoyangInfoBean> baoyangInfoBeanList = new ArrayList<>();
    private BaoyangInfoBean baoyangInfoBean;
    private List<BaoyangProductInfo> baoyangProductInfoList;
    private BaoyangProductInfo baoyangProductInfo;
    /**
     * Parsed combination rules; getSelectPosition reads entry y here together with entry y of
     * combList, so both lists must be appended in the same order.
     */
    private List<Combinations> combinationsList = new ArrayList<>();
    private Combinations combinations;
    private BaoyangListAdapter baoyangListAdapter;
    /**
     * Concatenated grade strings of every selected item, rebuilt by getSelectPosition and passed
     * to CommonUtil.Pross.
     */
    private String gradeStr = "";
    /**
     * Per-combination string returned by CommonUtil.returnResultMultiple for the rule; each of its
     * characters is looked up in that combination's rule.
     */
    private List<String> combList = new ArrayList<>();
    /**
     * Match state of getSelectPosition. ifc is 1 while the combination being checked has passed
     * every letter so far. matchedIndex is the index of the matched combination, or -1 for none. Both are
     * reset on every recalculation.
     */
    private int ifc = 0;
    private int matchedIndex = -1;

    /**
     * Filled with the top-level keys of a successful response.
     */
    private List<String> pkeylist;

    private int helth = 5;
    private int gethealth = 10;

    /**
     * Selected item erpkey to selected product erpkey, or to an empty string when the item has no
     * products; rebuilt on each recalculation and serialized into items.
     */
    private Map<String, Object> map;
    /**
     * JSON form of map from the last recalculation; sent as the items extra, empty until the first
     * recalculation.
     */
    private String items = "";

    /**
     * Created in loadViewLayout; each presenter callback closes it only if it is still showing.
     */
    private Dialog loadDialogUtils;

    @Override
    protected ByFanganPresenter createPresenter() {
        return new ByFanganPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.baoyang_fangan_activity);
        ButterKnife.bind(this);
        vin = getIntent().getStringExtra("vin");
        carnum = getIntent().getStringExtra("carnum");
        pname = getIntent().getStringExtra("pname");
        cname = getIntent().getStringExtra("cname");
        spdate = getIntent().getStringExtra("spdate");
        swdate = getIntent().getStringExtra("swdate");
        dqnumber = getIntent().getStringExtra("dqnumber");
        last_mileage = getIntent().getStringExtra("last_mileage");

        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");

    }

    @Override
    protected void bindViews() {
        pName.setText(pname);
        cxName.setText(cname);
        glNumber.setText(dqnumber + " 公里");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("保养方案");
        // Recreates the presenter when it has no view attached, so the request below has a view to
        // report back to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        System.out.println("######################################"+pname+cname+spdate+dqnumber+swdate+last_mileage+vin);

        // Starts the item request; the reply arrives in getByItemsSuccess or getByItemsError.
        mvpPresenter.getItems(this, pname, cname, spdate, dqnumber,swdate,last_mileage, vin);

        // The adapter is given baoyangInfoBeanList itself, which is still empty here and filled
        // when the reply is parsed.
        baoyangListAdapter = new BaoyangListAdapter(this, baoyangInfoBeanList);
        baoyangListAdapter.setsubClickListener(this);
        byListview.setAdapter(baoyangListAdapter);
    }


    @Override
    protected void setListener() {

        //listview点击事件
        byListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getAdapter().getCount() != 0) {
                   CheckBox checkBox = (CheckBox) view.findViewById(R.id.by_checkbox);
                    BaoyangListAdapter.ViewHolder viewHolder = (BaoyangListAdapter.ViewHolder) view.getTag();
                    viewHolder.by_checkbox.toggle();

                    // The bean keeps the new state so the redraw shows it and getSelectPosition
                    // counts it.
                    baoyangInfoBeanList.get(position).setIsselect(viewHolder.by_checkbox.isChecked());
                    if (checkBox.isChecked()) {
                        //点击后checkbox选中
                        //默认选中第一个服务

                        for (int i = 0; i < baoyangInfoBeanList.get(position).getBaoyangProductInfoList().size(); i++) {
                            if (i == 0) {
                                baoyangInfoBeanList.get(position).getBaoyangProductInfoList().get(i).setPisselect(true);
                            } else {
                                baoyangInfoBeanList.get(position).getBaoyangProductInfoList().get(i).setPisselect(false);
                            }

                        }
                        //找到与选中项关联的partner项，将其选中并默认选中其第一个服务
                        for (int x = 0; x < baoyangInfoBeanList.size(); x++) {
                            if (baoyangInfoBeanList.get(x).getErpkey().equals(baoyangInfoBeanList.get(position).getPartner())) {
                                baoyangInfoBeanList.get(x).setIsselect(true);
                                if (baoyangInfoBeanList.get(x).getBaoyangProductInfoList().size() > 0) {
                                    baoyangInfoBeanList.get(x).getBaoyangProductInfoList().get(0).setPisselect(true);
                                }
                            }
                        }

                    } else {
                        //全部服务不选中
                        for (int i = 0; i < baoyangInfoBeanList.get(position).getBaoyangProductInfoList().size(); i++) {
                            baoyangInfoBeanList.get(position).getBaoyangProductInfoList().get(i).setPisselect(false);
                        }
                        //找到与选中项关联的partner项，将其取消选中
                        for (int x = 0; x < baoyangInfoBeanList.size(); x++) {
                            if (baoyangInfoBeanList.get(x).getErpkey().equals(baoyangInfoBeanList.get(position).getPartner())) {
                                baoyangInfoBeanList.get(x).setIsselect(false);
                            }
                        }
                    }
                    // Refresh first: getSelectPosition reads the selection from the adapter's data
                    // and its rebuilt row views.
                    baoyangListAdapter.updateListView(baoyangInfoBeanList);
                    //获取checkbox位置并判断是否组合，进行价格变动
                    getSelectPosition();
                }

            }
        });

    }


    //获取当前选中的position
    private void getSelectPosition() {
        // Every accumulator is reset so no value carries over from the previous selection.
        map = new HashMap<>();
        allprice = 0;
        zheprice = 0;
        gradeStr = "";
        ifc = 0;
        matchedIndex = -1;
        List<String> lsstr = new ArrayList<>();
        List<BaoyangInfoBean> lsby = baoyangListAdapter.getData();
        for (int i = 0; i < lsby.size(); i++) {

            boolean b = lsby.get(i).isselect();
            if (b == true) {
                // Indices are kept as strings and parsed back with Integer.valueOf below.
                lsstr.add(i +"");
            }

        }
        System.out.println("############111111111111111111##############" + lsstr.size());
        //根据当前选中的条目循环获取grade
        for (int j = 0; j < lsstr.size(); j++) {
            //拼接选中条目的grade
            gradeStr += lsby.get(Integer.valueOf(lsstr.get(j))).getGrade();

            //判断是否有二级product，有存入键值对，无则值为空
            String strb = "";
            // Only items flagged with hasProduct 1 look at their products; any other value stores
            // an empty product key.
            if (lsby.get(Integer.valueOf(lsstr.get(j))).getHasProduct() == 1) {
                List<BaoyangProductInfo> blist = lsby.get(Integer.valueOf(lsstr.get(j))).getBaoyangProductInfoList();
                System.out.println("############222222222222222##############" + blist.size());
                for (int p = 0; p < blist.size(); p++) {
                    // When several products are flagged, the last flagged one wins because strb is
                    // overwritten.
                    if (blist.get(p).isPisselect() == true) {
                        strb = blist.get(p).getErpkey();
                        System.out.println("###########33333333333333333###############" + strb);
                    }
                }
                System.out.println("################444444444444444444444##########" + lsby.get(Integer.valueOf(lsstr.get(j))).getName());
                // Keyed by item erpkey, so two selected items sharing an erpkey leave a single
                // entry.
                map.put(lsby.get(Integer.valueOf(lsstr.get(j))).getErpkey(), strb);
            } else {
                System.out.println("################55555555555555555555##########" + lsby.get(Integer.valueOf(lsstr.get(j))).getName());
                map.put(lsby.get(Integer.valueOf(lsstr.get(j))).getErpkey(), "");
            }
        }
        items = JsonManager.getInstance().toString(map);
        System.out.println("jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj" + items);
        // Letters of gradeStr mapped to integers by CommonUtil.Pross; the loop below compares
        // these values with the digits in each rule.
        TreeMap<Character, Integer> tm = CommonUtil.Pross(gradeStr);
        System.out.println("##################################y" + combList.size());
        System.out.println("##################################gradeStr" + gradeStr);
        // Tries combinations in list order and keeps the first full match, because ifc is checked
        // at the top of the next pass. For each character of combList entry y, the character just
        // before its first occurrence in the rule is the requirement: '*' imposes none, and a
        // digit requires tm to map that letter to at least that value. Example: rule "2A*B" with
        // characters A and B needs tm['A'] >= 2 and nothing for B; tm {A=3} matches, while {A=1}
        // or {B=5} does not.
        for (int y = 0; y < combList.size(); y++) {
            System.out.println("##################################y" + y);
            char[] strchar = combList.get(y).toCharArray();
            if (ifc != 0) {
                System.out.println("############################yy" + matchedIndex);
                break;
            }
            System.out.println("##################################" + combList.get(y));

            for (int ii = 0; ii < strchar.length; ii++) {
                int index = combinationsList.get(y).getRule().indexOf(strchar[ii]);
                System.out.println("###################################" + index);
                String s = combinationsList.get(y).getRule().substring(index - 1, index);
                System.out.println("###################################" + s);
                // '*' leaves ifc and matchedIndex unchanged, so a combination whose characters are
                // all '*' never sets ifc and cannot match.
                if (s.equals("*")) {

                } else {
                    if (tm.containsKey(strchar[ii])) {
                        // Only the single character before the letter is parsed, so each
                        // requirement is one digit.
                        if (tm.get(strchar[ii]) >= Integer.valueOf(s)) {
                            ifc = 1;
                            matchedIndex = y;
                        } else {
                            ifc = 0;
                            matchedIndex = -1;
                            break;
                        }
                    } else {
                        ifc = 0;
                        matchedIndex = -1;
                        break;
                    }
                }

            }

        }
        // No match gives a factor of 1.0; otherwise the combination's discount string is parsed as
        // a double. Either way the adapter gets it before any price is read.
        if (matchedIndex == -1) {
            baoyangListAdapter.updataDescount(1.0);
        } else {
            baoyangListAdapter.updataDescount(Double.valueOf(combinationsList.get(matchedIndex).getDiscount()));
        }
        System.out.println("############################yy" + matchedIndex);
        product_erpkey = matchedIndex == -1 ? "" : combinationsList.get(matchedIndex).getErpkey();
        for (int l = 0; l < lsstr.size(); l++) {
            // Each selected row is rebuilt through the adapter with no recycled view, so its price
            // texts come from what the adapter renders after the discount update above; those
            // texts must parse as doubles.
            View itemView = byListview.getAdapter().getView(Integer.valueOf(lsstr.get(l)), null, null);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.by_checkbox);
            TextView old_price = (TextView) itemView.findViewById(R.id.old_price);
            TextView new_price = (TextView) itemView.findViewById(R.id.new_price);
            // allprice sums old prices and zheprice sums new prices of the checked rows.
            if (checkBox.isChecked()) {
                allprice += Double.valueOf(old_price.getText().toString());
                zheprice += Double.valueOf(new_price.getText().toString());
            }
        }
        payPrice.setText("¥" + CommonUtil.doubleToString(zheprice));
        pOldPrice.setText("¥" + CommonUtil.doubleToString(allprice));
        // Saving is the old total minus the paid total; for example, 300 and 240 give 省¥ followed
        // by 60 as formatted by doubleToString.
        pShengPrice.setText("省¥" + CommonUtil.doubleToString(allprice-zheprice));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Totals from the last recalculation, shown in the bottom bar and forwarded as strings.
     */
    private double allprice = 0;
    private double zheprice = 0;

    @OnClick({R.id.common_back, R.id.baoyang_botton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.baoyang_botton:

                Intent intent = new Intent(BaoyangFanganActivity.this, SendBaoyangInfoActivity.class);
                //将车辆信息、保养项目和价格传入下一个页面
                intent.putExtra("vin", vin);
                intent.putExtra("carnum", carnum);
                intent.putExtra("pname", pname);
                intent.putExtra("last_mileage", last_mileage);
                intent.putExtra("cname", cname);
                intent.putExtra("spdate", spdate);
                intent.putExtra("swdate", swdate);
                intent.putExtra("dqnumber", dqnumber);
                intent.putExtra("items", items);
                intent.putExtra("allprice", String.valueOf(allprice));
                intent.putExtra("zheprice", String.valueOf(zheprice));
                intent.putExtra("product_erpkey",product_erpkey);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void getByItemsSuccess(String response) {
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        //解析保养项目、商品和组合规则
        System.out.println("jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj" + response);
        pkeylist = new ArrayList<>();
        combinationsList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("status")==200){
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                JSONObject jsonObject1 = jsonObject.getJSONObject("products");
                JSONArray jsonA1 = jsonObject.getJSONArray("combinations");
                // Collects the top-level keys of the whole response object, not of items.
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    pkeylist.add(key);
                }

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json = jsonArray.getJSONObject(i);

                    baoyangProductInfoList = new ArrayList<>();

                    baoyangInfoBean = new BaoyangInfoBean();

                    baoyangInfoBean.setErpkey(json.getString("erpkey"));

                    baoyangInfoBean.setName(json.getString("name"));

                    baoyangInfoBean.setGrade(json.getString("grade"));

                    baoyangInfoBean.setGradename(json.getString("gradename"));

                    baoyangInfoBean.setHasProduct(json.getInt("hasProduct"));

                    baoyangInfoBean.setPrice(json.getString("price"));
                    baoyangInfoBean.setPartner(json.getString("partner"));
                    baoyangInfoBean.setHealth(json.getString("health"));

                    // required is checked before optional; both start selected and differ only in
                    // their tag, and items with neither start unselected.
                    if (json.getInt("required") == 1) {
                        baoyangInfoBean.setIsselect(true);
                        baoyangInfoBean.setBiaoqian("必选");
                    } else if (json.getInt("optional") == 1) {
                        baoyangInfoBean.setIsselect(true);
                        baoyangInfoBean.setBiaoqian("可选");
                    } else {
                        baoyangInfoBean.setIsselect(false);
                        baoyangInfoBean.setBiaoqian("");
                    }

                    // Products come from the products object under the item's own erpkey, with the
                    // first one preselected; items with hasProduct 0 keep an empty product list.
                    if (json.getInt("hasProduct") > 0) {
                        JSONArray jsonArray1 = jsonObject1.getJSONArray(json.getString("erpkey"));

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject json1 = jsonArray1.getJSONObject(j);

                            baoyangProductInfo = new BaoyangProductInfo();

                            baoyangProductInfo.setErpkey(json1.getString("erpkey"));

                            baoyangProductInfo.setName(json1.getString("name"));
                            baoyangProductInfo.setPhealth(json1.getString("health"));
                            if (j == 0) {
                                baoyangProductInfo.setPisselect(true);
                            } else {
                                baoyangProductInfo.setPisselect(false);
                            }
                            baoyangProductInfo.setPrice(json1.getString("price"));

                            baoyangProductInfo.setPricejson(json1.getString("pricejson"));

                            baoyangProductInfoList.add(baoyangProductInfo);
                        }
                    }
                    baoyangInfoBean.setBaoyangProductInfoList(baoyangProductInfoList);

                    baoyangInfoBeanList.add(baoyangInfoBean);

                }
                // The list is redrawn before the combinations are parsed, and getSelectPosition
                // then prices the initial preselection.
                baoyangListAdapter.updateListView(baoyangInfoBeanList);

                for (int x = 0; x < jsonA1.length(); x++) {

                    JSONObject js1 = jsonA1.getJSONObject(x);

                    combinations = new Combinations();
                    combinations.setErpkey(js1.getString("erpkey"));

                    combinations.setName(js1.getString("name"));

                    combinations.setRule(js1.getString("rule"));
                    // Appended in the same pass as combinations, so index y refers to the same
                    // rule in both lists.
                    combList.add(CommonUtil.returnResultMultiple(js1.getString("rule")));
                    combinations.setDiscount(js1.getString("discount"));

                    combinationsList.add(combinations);
                }
                //获取checkbox位置并判断是否组合，进行价格变动
                getSelectPosition();
            }else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getByItemsError() {
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void OntopicClickListener() {
        getSelectPosition();
    }
}
