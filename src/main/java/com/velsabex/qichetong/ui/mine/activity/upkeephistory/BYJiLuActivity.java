/*
 * Shows a car's maintenance record as a grid of service items against half-year columns. On start
 * the presenter fetches the member's default car. onDefaultCarSuccess fills the car header through
 * setCarInfo, which requests the records by plate number. getByJl then groups the returned JSON
 * array by item and year key, and drawView rebuilds the title row and the grid. Tapping the header
 * opens the car list for a result, and the chosen car goes through setCarInfo again. Every
 * callback closes the loading dialog from processLogic if it is still showing.
 */
package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.upkeephistory.BYjlPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.upkeephistory.BYjlView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BYJiLuActivity extends BaseMvpActivity<BYjlPresenter> implements BYjlView {
    private boolean ifshow=false;
    @BindView(R.id.baoyangjilu_bootview)
    LinearLayout bootView;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.more_car)
    ImageView moreCar;
    @BindView(R.id.baoyangjilu_titleview)
    LinearLayout titleView;
    @BindView(R.id.baoyangjilu_monishuju)
    TextView moNiShuJu;
    /**
     * Created in processLogic; getByJl and getByJlError call isShowing on it without a null check,
     * so those callbacks depend on processLogic having run first.
     */
    private Dialog loadDialogUtils;
    private ArrayList<String> carlist=new ArrayList<>();

    private String number;

    @Override
    protected BYjlPresenter createPresenter() {
        return new BYjlPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.baoyangjilu_layout);
        // Fills the @BindView fields; ViewInitUtil on the next line reads them, so binding has to
        // come first.
        ButterKnife.bind(this);
        ViewInitUtil.setCarInfoView(this, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_black);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("保养记录");
        carRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the car list with request code 1 and the isResule flag; onActivityResult
                // accepts only a result that carries this same code.
                Intent carIntent=new Intent(BYJiLuActivity.this, MemberCarListActivity.class);
                carIntent.putExtra("isResule",true);
                startActivityForResult(carIntent,1);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // The reply arrives in onDefaultCarSuccess or onDefaultCarError, and both close the dialog
        // created just above.
        mvpPresenter.getDefaultCarInfo(this, MyJsonUtils.getDefaultCar(this));
    }

    @Override
    protected void setListener() {

    }

    /**
     * A null bean does nothing, so the previous car and grid stay on screen.
     */
    private void setCarInfo(MemberCarBean carBean) {
        if (carBean != null) {
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
            // When the presenter has lost its view reference, a fresh one is built with
            // createPresenter so the records reply can still reach this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Queries with the plate text that was just set on carNumber, so the request uses the
            // plate shown in the header.
            mvpPresenter.getByjlList(this, carNumber.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as a picked car; any other result, including a cancel, leaves
        // the screen unchanged.
        if (requestCode == 1 && resultCode == 1) {
            MemberCarBean memberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo(memberCarBean);
        }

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
        ViewInitUtil.initImmersionBar(mImmersionBar);

    }

    @Override
    public void getByJl(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("#############################"+response);
//定义一个json的map用来存数据，list用来存其保养项目名
        try {
            // The LinkedHashMap keeps items in first-seen order, and nameList mirrors that order
            // so drawView can index rows by k and look up each item's entry.
            Map<String, JSONObject> map=new LinkedHashMap<>();
            List<String> yearList=new ArrayList<>();
            List<String> nameList=new ArrayList<>();
            JSONArray jsonArray=new JSONArray(response);
            for (int i = 0; i <jsonArray.length() ; i++) {
                JSONObject object=jsonArray.getJSONObject(i);
                // getString throws when any of the three keys is missing, which sends the whole
                // response to the catch block and clears the grid.
                String serviceitems=object.getString("serviceitems");
                String status=object.getString("status");
                String timess=object.getString("timess");
                // Each item maps to one JSONObject of timess to status, and a repeated timess for
                // the same item overwrites the earlier status. Example: rows (oil, 3-上, 1) and
                // (oil, 3-下, 2) give oil -> {3-上:1, 3-下:2}.
                if (!map.containsKey(serviceitems)){
                    map.put(serviceitems,new JSONObject().put(timess, status));
                    nameList.add(serviceitems);
                }else {
                    map.get(serviceitems).put(timess, status);
                }
                // Counts how many collected year keys equal the text before the first hyphen of
                // timess. A zero count means the key is new, so it is appended, and yearList holds
                // each prefix once in first-seen order.
                int year=0;
                for (int j = 0; j <yearList.size() ; j++) {
                    if (yearList.get(j).equals(timess.substring(0,timess.indexOf("-")))){
                        year++;
                    }
                }
                if (year==0){
                    yearList.add(timess.substring(0,timess.indexOf("-")));
                }

            }
            System.out.println("@@@@@@@@@@@@@@@@@@@@@@"+map.size()+map.toString());
            System.out.println("$$$$$$$$$$$$$$$$$$$$$$"+yearList.size()+yearList.toString());
            System.out.println("^^^^^^^^^^^^^^^^^^^^^"+nameList.size()+nameList.toString());
            // getLocalTime supplies the current year, which drawView uses to turn year keys into
            // printed years.
            drawView(map,nameList,yearList,getLocalTime());
        } catch (JSONException e) {
            //删除视图
            bootView.removeAllViews();
            // Together with the bootView call above, this leaves no header or rows from an earlier
            // car after a parse failure.
            titleView.removeAllViews();
            moNiShuJu.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void getByJlError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        //删除视图并弹出提示
        bootView.removeAllViews();
        titleView.removeAllViews();
        moNiShuJu.setVisibility(View.GONE);
        MyToast.showToastSHORT(BYJiLuActivity.this,"网络连接失败");
    }
    /**
     *@description 绘制保养视图
     *@param dataMap 数据包
     *@param nameList 要显示的项目名称集合
     *@param yearList 数据年份
     */
    public void drawView(Map dataMap, List nameList, List yearList,int year) {
        // Both containers are emptied first, so redrawing for another car replaces the old content
        // instead of appending to it.
        bootView.removeAllViews();
        titleView.removeAllViews();
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        // j = -1 builds the item-name header with weight 3. Each later j builds a year column of
        // weight 2, split into two half-year labels, which matches the two weight-1 cells per year
        // in every grid row. With two year keys the header weights are 3+2+2.
        for (int j = -1; j < yearList.size(); j++) {
            LinearLayout titleLinear=new LinearLayout(this);
            titleLinear.setOrientation(LinearLayout.VERTICAL);
            //绘制年限和上下半年的标题
            if (j > -1) {
                //设置属性
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                titleLinear.setLayoutParams(linearParams);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                //添加年份
                TextView textView=new TextView(this);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(getResources().getColor(R.color.black));
//         年份需要根据传过来的当前年份推断得到
                switch (yearList.get(j).toString()){
                    case "1":
                        textView.setText(String.valueOf(year-2));
                        break;
                    case "2":
                        textView.setText(String.valueOf(year-1));
                        break;
                    case "3":
                        textView.setText(String.valueOf(year));
                        break;
                }
                textView.setGravity(Gravity.CENTER);
                //添加上下半年
                LinearLayout top_bottom_Linear=new LinearLayout(this);
                top_bottom_Linear.setLayoutParams(layoutParams);
                TextView top= new TextView(this);
                top.setGravity(Gravity.CENTER);
                top.setText("上半年");
                // The half-year labels reuse the weight-2 width params; inside top_bottom_Linear
                // both get equal weight, so each takes half of the column.
                top.setLayoutParams(linearParams);
                top.setTextColor(getResources().getColor(R.color.black));
                top.setTextSize(12);
                top_bottom_Linear.addView(top);
                TextView bottom=new TextView(this);
                bottom.setGravity(Gravity.CENTER);
                bottom.setText("下半年");
                bottom.setLayoutParams(linearParams);
                bottom.setTextColor(getResources().getColor(R.color.black));
                bottom.setTextSize(12);
                top_bottom_Linear.addView(bottom);

                //将标题添加入线性布局中
                titleLinear.addView(textView);
                titleLinear.addView(top_bottom_Linear);
            }else {
                //设置属性
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
                titleLinear.setLayoutParams(linearParams);
                //保养项目标题
                TextView zhibiao = new TextView(this);
                zhibiao.setLayoutParams(params);
                zhibiao.setGravity(Gravity.CENTER);
                zhibiao.setText("保养项目");
                zhibiao.setTextSize(18.0f);
                zhibiao.setTextColor(getResources().getColor(R.color.black));
                titleLinear.addView(zhibiao);

            }

//            将标题添加入视图
            titleView.addView(titleLinear);




        }

        //绘制判断状态及结色
        for (int k = 0; k < dataMap.size(); k++) {
            //创建视图
            LinearLayout itemLinear = new LinearLayout(this);
            // One horizontal row is built per map entry. k indexes nameList, whose order matches
            // the map's, to fetch that item's timess-to-status object.
            itemLinear.setOrientation(LinearLayout.HORIZONTAL);
            itemLinear.setPadding(0,(int)getResources().getDimension(R.dimen.dp_4),0,0);
            itemLinear.setGravity(Gravity.CENTER);
//            添加数据视图,根据对应的数据绘制
            try {
                //根据status的值设置背景，1或2
                JSONObject itemObj=new JSONObject(dataMap.get(nameList.get(k)).toString());
                System.out.println("+++++++++++++++"+itemObj.length()+itemObj.toString());
                // i = -1 is the item-name cell. Each i from 0 maps to year key i/2: even i reads
                // the key plus -上 and odd i reads the key plus -下. For yearList [2, 3], i = 3
                // reads key 3-下.
                for (int i = -1; i <yearList.size()*2 ; i++) {
                    //item视图
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setGravity(Gravity.CENTER);
                    TextView myView = new TextView(this);
                    //绘制保养项目
                    if (i<0){
                        LinearLayout.LayoutParams itemparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3);
                        linearLayout.setLayoutParams(itemparams);
                        myView.setText(nameList.get(k).toString());
                        myView.setLayoutParams(params);
                        myView.setGravity(Gravity.CENTER);
                    }else {
                        LinearLayout.LayoutParams itemparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        linearLayout.setLayoutParams(itemparams);
                        // Status cells are fixed 30x30 pixel squares centred in their weight-1
                        // slot.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(30, 30);
                        myView.setLayoutParams(params2);
                        if (i%2==0){
                            // isNull is true for a missing key, which leaves the cell without a
                            // background. Status 1 and 2 pick different drawables, and any other
                            // value is left blank.
                            if (!itemObj.isNull(yearList.get(i/2).toString()+"-上")){
                                if (itemObj.get(yearList.get(i/2).toString()+"-上").equals("1")){
                                    myView.setBackgroundResource(R.drawable.bg_empty_yejianheise2_selected);
                                }else if (itemObj.get(yearList.get(i/2).toString()+"-上").equals("2")){
                                    myView.setBackgroundResource(R.drawable.bg_yejianheise2_selected);
                                }
                            }
                        }else {
                            if (!itemObj.isNull(yearList.get(i/2).toString()+"-下")){
                                if (itemObj.get(yearList.get(i/2).toString()+"-下").equals("1")){
                                    myView.setBackgroundResource(R.drawable.bg_empty_yejianheise2_selected);
                                }else if (itemObj.get(yearList.get(i/2).toString()+"-下").equals("2")){
                                    myView.setBackgroundResource(R.drawable.bg_yejianheise2_selected);
                                }
                            }
                        }
                    }


                    //将状态添加入线性布局中
                    linearLayout.addView(myView);
                    itemLinear.addView(linearLayout);
                    // Shown once any cell is drawn; with no items the loop never runs and the
                    // visibility from before stays as it was.
                    moNiShuJu.setVisibility(View.VISIBLE);

                }
            } catch (JSONException e) {
                // A row whose data fails to parse keeps the cells added before the failure and is
                // still attached below.
                e.printStackTrace();
            }


            //将状态添加入视图
            bootView.addView(itemLinear);


        }

    }
    /**
     * Returns the current year, parsed from the first four characters of the yyyy-MM-dd string, or
     * 0 when the utility returns an empty string. With 0, drawView prints the key labels as -2, -1
     * and 0.
     */
    public int  getLocalTime(){
        String time= MyDateUtil.getLocalTime("yyyy-MM-dd");
        int year=0;
        if (!"".equals(time)){
            year=Integer.parseInt(time.substring(0,4));
        }

        return year;
    }

    @Override
    public void onDefaultCarSuccess(String response) {
        // Unlike the records callbacks, this one checks for a null dialog before closing it.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Without a defaultCar entry the car header is hidden and no records request is made,
            // so the grid stays empty.
            if (jsonObject.has("defaultCar")) {
                MemberCarBean memberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                setCarInfo(memberCarBean);
                carRootView.setVisibility(View.VISIBLE);
            } else {
                carRootView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the header keeps its current visibility.
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {
        // Only the dialog is closed; no message is shown and the car header keeps its state.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }
}
