package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.model.homepage.health.CarExamineBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineProjectBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineResultBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemItemBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPolicyBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentTimeBean;
import com.velsabex.qichetong.model.homepage.upkeepbyself.UpKeepPackegeBean;
import com.velsabex.qichetong.model.homepage.washcarbeauty.WashCarSlotTimeBean;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepHistoryBean;
import com.velsabex.qichetong.model.mine.userinfo.BankBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：Json数据转换JavaBean
 */
public class MyJsonUtils {

    // 新闻评论解析处理
    public static  Moment getNewsMoment(JSONObject momentJsonObject) {
        Moment mo=new Moment();
        try {
            mo.setId2(momentJsonObject.optString("id2"));
            mo.setCreatetime(momentJsonObject.optString("createtime"));
            mo.setContent(momentJsonObject.optString("content"));
            mo.setHead(momentJsonObject.optString("head"));
            mo.setUser_name(momentJsonObject.optString("user_name"));
            mo.setUser_logicid(momentJsonObject.optString("user_logicid"));
            // A missing or non-numeric count becomes 0.
            mo.setPraiseNum(momentJsonObject.optInt("laudNum"));
            // Only an int value of 1 marks the comment as praised; a missing or other value gives
            // false.
            mo.setPraise(momentJsonObject.optInt("commentIsLaud") == 1);
            // An empty "replylist" string is skipped. A non-array value makes getJSONArray throw,
            // and the fields set above are kept while the reply list stays unset.
            if (momentJsonObject.has("replylist") && momentJsonObject.optString("replylist").length() > 0 ) {
                mo.setReplylist(getNewsReplyList(momentJsonObject.getJSONArray("replylist")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mo;
    }

    // 朋友圈回复评论解析处理
    public static  ArrayList<Reply> getNewsReplyList(JSONArray replyjsonArray) {
        // The list is never null. Parsing stops at the first element that is not a JSON object,
        // and the elements parsed before it are kept. A null array throws NullPointerException,
        // which this catch does not handle. The other list parsers in this class follow the same
        // rule.
        ArrayList<Reply> replyList=new ArrayList<Reply>();
        try {
            for (int i = 0; i < replyjsonArray.length(); i++) {
                replyList.add(getNewsReply(replyjsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return replyList;
    }

    // 朋友圈评论解析处理
    public static  Reply getNewsReply(JSONObject jsonreply) {
        Reply re=new Reply();
        re.setContent(jsonreply.optString("content"));
        re.setUser_name(jsonreply.optString("user_name"));
        re.setCreatetime(jsonreply.optString("createtime"));
        re.setHead(jsonreply.optString("head"));
        return re;
    }

    // 预约管家 时间段解析
    public static  List<AppointmentTimeBean> getAppointmentTimeList(JSONArray timeListJsonArray) {
        /**
         * 数据格式
         * [{
         *            "90625c68b08e464da612aae954551c6a": "09:00-09:30"
         *    },
         *    {
         *          "03fadaa521554a80be19e21e5b6a45bc": "09:30-10:00"
         *    },
         *    {
         *          "c77b070c9a53491bac1d59399f0ec4e6": "10:00-10:30"
         *    }]
         */
        List<AppointmentTimeBean> timeList=new ArrayList<AppointmentTimeBean>();
        try {
            for (int i = 0; i < timeListJsonArray.length(); i++) {
                timeList.add(getAppointmentTime(timeListJsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeList;
    }

    // 预约管家 时间段解析
    public static  AppointmentTimeBean getAppointmentTime(JSONObject time) {
        AppointmentTimeBean at=new AppointmentTimeBean();
        // Each object is expected to carry one key, the slot id, mapped to the slot text. With
        // several keys, the last one iterated wins, and JSONObject key order is not fixed. An
        // empty object yields a bean with nothing set.
        Iterator it=time.keys();
        while(it.hasNext()){//遍历JSONObject
            String key = it.next().toString();
            at.setTimeSlot(time.optString(key));
            // Each slot must hold a "-", as in "09:00-09:30", which gives min "09:00" and max
            // "09:30". With no "-", indexOf is -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException, which the catch in getAppointmentTimeList does not
            // cover. A missing value gives "" and throws the same way.
            at.setMinTime(at.getTimeSlot().substring(0,at.getTimeSlot().indexOf("-")));
            at.setMaxTime(at.getTimeSlot().substring(at.getTimeSlot().indexOf("-")+1));
            at.setLogicid(key);
        }
        return at;
    }

    // 预约管家 保养顾问解析
    public static  List<AppointmentAdviserBean> getAppointmentAdviserList(List<AppointmentTimeBean> timeList,JSONArray adviserListJsonArray) {
        List<AppointmentAdviserBean> adviserList=new ArrayList<AppointmentAdviserBean>();
        try {
            for (int i = 0; i < adviserListJsonArray.length(); i++) {
                adviserList.add(getAppointmentAdviser(timeList,adviserListJsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adviserList;
    }

    // 预约管家 保养顾问解析
    public static  AppointmentAdviserBean getAppointmentAdviser(List<AppointmentTimeBean> timeList,JSONObject adviser) {
        AppointmentAdviserBean ad=new AppointmentAdviserBean();
        ad.setEmployeeName(adviser.optString("employee_name"));
        ad.setEmployeeErpkey(adviser.optString("employee_erpkey"));

        // optJSONObject returns null when "slot" is missing or is not an object, and slot.keys()
        // below then throws NullPointerException.
        JSONObject slot=adviser.optJSONObject("slot");
        Map<String,Integer> slotMap=new HashMap<String, Integer>();
        Iterator it=slot.keys();
        while(it.hasNext()){//遍历JSONObject
            String key = it.next().toString();
            slotMap.put(key,slot.optInt(key));
        }

        /**
         * key为时间段
         * value为是否预约
         * 封装
         * 0：未预约 1：已预约
         */
        List<String> list=new ArrayList<String>();

        // The result runs parallel to timeList, so entry i describes timeList.get(i). Matching is
        // on the slot text, not on logicid. Example: timeList "09:00-09:30","09:30-10:00" with
        // slot {"09:30-10:00":1} gives ["0","1"].
        for (int i=0;i<timeList.size();i++){
            // A slot counts as booked ("1") whenever its text appears as a key in slot, whatever
            // value that key holds.
            if (slotMap.containsKey(timeList.get(i).getTimeSlot())){
                list.add("1");
            }else {
                list.add("0");
            }
        }
        ad.setSlotList(list);
        return ad;
    }

    // 洗车美容 预约时段 解析
    public static  List<WashCarSlotTimeBean> getWashCarSlotTimeList(JSONArray timeListJsonArray) {
        List<WashCarSlotTimeBean> timeList=new ArrayList<WashCarSlotTimeBean>();
        try {
            for (int i = 0; i < timeListJsonArray.length(); i++) {
                timeList.add(getWashCarSlotTime(timeListJsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timeList;
    }

    // 洗车美容 预约时段 解析
    public static  WashCarSlotTimeBean getWashCarSlotTime(JSONObject time) {
        WashCarSlotTimeBean wast=new WashCarSlotTimeBean();
        wast.setTimeSlot(time.optString("timeslot"));//时间段
        // The empty check only guards a missing timeslot, which leaves min and max unset. A
        // non-empty value without "-" still throws on substring.
        if (!MyStringUtil.isEmpty(wast.getTimeSlot())){
            wast.setMinTime(wast.getTimeSlot().substring(0,wast.getTimeSlot().indexOf("-")));
            wast.setMaxTime(wast.getTimeSlot().substring(wast.getTimeSlot().indexOf("-")+1));
        }
        // The status is kept as the raw string, and a missing value gives "".
        wast.setStatus(time.optString("hasOrder"));//状态 1：已预约 0：无时间段
        wast.setLogicid(time.optString("id"));//id
        // A missing or non-numeric count becomes 0.
        wast.setSlotNum(time.optInt("count"));//可预约洗车位数
        return wast;
    }

    // 车辆健康解析
    public static  CarExamineBean getCarExamine(JSONObject carExamineJson) {
        CarExamineBean carBean = new CarExamineBean();
        try {
            carBean.setBrand(carExamineJson.optString("brand"));
            carBean.setNumber(carExamineJson.optString("number"));
            carBean.setSeries(carExamineJson.optString("series"));
            carBean.setCarmodel(carExamineJson.optString("carmodel"));
            carBean.setNumberDate(carExamineJson.optString("numberDate"));
            carBean.setMileage(carExamineJson.optString("mileage"));
            // When the key exists but is not an array, getJSONArray throws. The catch keeps the
            // car fields already set and leaves the project list unset.
            if (carExamineJson.has("thealthProjectList")) {
                carBean.setCarExamineProjectBeanList(getCarExamineProjectList(carExamineJson.getJSONArray("thealthProjectList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carBean;
    }

    // 车辆健康解析
    public static  List<CarExamineProjectBean> getCarExamineProjectList(JSONArray carExamineProjectArray) {
        List<CarExamineProjectBean> carList = new ArrayList<CarExamineProjectBean>();
        try {
            for (int i = 0; i < carExamineProjectArray.length(); i++) {
                carList.add(getCarExamineProject(carExamineProjectArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carList;
    }

    // 车辆健康解析
    public static  CarExamineProjectBean getCarExamineProject(JSONObject carExamineProject) {
        CarExamineProjectBean carBean = new CarExamineProjectBean();
        carBean.setProjectErpkey(carExamineProject.optString("projectErpkey"));
        carBean.setProjectValue(carExamineProject.optInt("projectValue"));
        carBean.setRecommendGoods(carExamineProject.optString("recommendGoods"));
        carBean.setSalePrice(carExamineProject.optString("salePrice"));
        carBean.setProjectFormula(carExamineProject.optString("projectFormula"));
        carBean.setStandardMonth(carExamineProject.optString("standardMonth"));
        carBean.setHealthId(carExamineProject.optString("healthId"));
        carBean.setStandardPrice(carExamineProject.optString("standardPrice"));
        carBean.setStandardScore(carExamineProject.optString("standardScore"));
        carBean.setStandardMileage(carExamineProject.optString("standardMileage"));
        carBean.setProjectName(carExamineProject.optString("projectName"));
        carBean.setProjectId(carExamineProject.optString("projectId"));
        // Projects start unchecked whatever the server sends.
        carBean.setChecked(false);//默认没选择
        return carBean;
    }

    // 车辆健康结果解析
    public static CarExamineResultBean getCarExamineResult(JSONObject resultJson) {
        CarExamineResultBean resultBean = new CarExamineResultBean();
        resultBean.setBrand(resultJson.optString("brand"));
        resultBean.setCarmodel(resultJson.optString("carmodel"));
        resultBean.setCarStatus(resultJson.optString("carStatus"));
        resultBean.setMemberCouponPrice(resultJson.optString("memberCouponPrice"));
        resultBean.setNowMileage(resultJson.optString("nowMileage"));
        resultBean.setRegeditDate(resultJson.optString("regeditDate"));
        // Missing or non-numeric prices fall back to 0.0, and the optInt fields below fall back to
        // 0.
        resultBean.setSalePrice(resultJson.optDouble("salePrice", 0.0));
        resultBean.setStandardPrice(resultJson.optDouble("standardPrice", 0.0));
        resultBean.setNumber(resultJson.optString("number"));
        resultBean.setResultRanking(resultJson.optInt("resultRanking"));
        resultBean.setSeries(resultJson.optString("series"));
        resultBean.setResultScore(resultJson.optInt("resultScore"));
        resultBean.setNowMonth(resultJson.optInt("nowMonth"));
        resultBean.setMaxScore(resultJson.optString("maxScore"));
        resultBean.setCarErpkey(resultJson.optString("carErpkey"));

        if (resultJson.has("goodsInfoList")) {
            try {
                // This throws when "goodsInfoList" is not an array. The goods list is then left
                // unset, and the rest of the result is still returned.
                resultBean.setGoodsBeanList(getGoodsList(resultJson.getJSONArray("goodsInfoList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resultBean;
    }

    // 报价数据解析
    public static BaojiaBean getBaojiaBean(JSONObject resultJson) {
        BaojiaBean baojiaBean = new BaojiaBean();
        baojiaBean.setMoldName(resultJson.optString("MoldName"));
        baojiaBean.setLicenseNo(resultJson.optString("LicenseNo"));
        baojiaBean.setForceStartDate(resultJson.optString("ForceStartDate"));
        baojiaBean.setBusinessStartDate(resultJson.optString("BusinessStartDate"));
        baojiaBean.setShisuanshijian(resultJson.optString("Shisuanshijian"));
        try {
            // "Item" is required. When it is missing or not an array, getJSONArray throws, and the
            // bean is returned with only the header fields.
            baojiaBean.setItem(getBaojiaItemBeanList(resultJson.getJSONArray("Item")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return baojiaBean;
    }
    public static List<BaojiaItemBean> getBaojiaItemBeanList(JSONArray jsonArray) {
        List<BaojiaItemBean> baojiaItemBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object entry stops the loop here, and the quote items before it are kept.
                baojiaItemBeanList.add(getBaojiaItem(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baojiaItemBeanList;
    }
    public static BaojiaItemBean getBaojiaItem(JSONObject resultJson) {
        BaojiaItemBean baojiaItemBean = new BaojiaItemBean();
        // optDouble without a fallback gives NaN for a missing or non-numeric value. That differs
        // from getCarExamineResult, which falls back to 0.0. The same holds for ForceTotal and
        // TaxTotal.
        baojiaItemBean.setBizTotal(resultJson.optDouble("BizTotal"));
        baojiaItemBean.setBusinessStatus(resultJson.optInt("BusinessStatus"));
        baojiaItemBean.setStatusMessage(resultJson.optString("StatusMessage"));
        baojiaItemBean.setQuoteStatus(resultJson.optInt("QuoteStatus"));
        baojiaItemBean.setQuoteResult(resultJson.optString("QuoteResult"));
        baojiaItemBean.setForceStartDate(resultJson.optString("ForceStartDate"));
        baojiaItemBean.setBusinessStartDate(resultJson.optString("BusinessStartDate"));
        baojiaItemBean.setShisuanshijian(resultJson.optString("Shisuanshijian"));
        baojiaItemBean.setSource(resultJson.optInt("Source"));
        baojiaItemBean.setSourceName(resultJson.optString("SourceName"));
        baojiaItemBean.setForceTotal(resultJson.optDouble("ForceTotal"));
        baojiaItemBean.setTaxTotal(resultJson.optDouble("TaxTotal"));
        // optJSONObject returns null for an absent or non-object coverage entry. getBaojiaItemItem
        // then calls optDouble on null, so every one of these keys must be present as an object.
        baojiaItemBean.setCheSun(getBaojiaItemItem(resultJson.optJSONObject("CheSun")));
        baojiaItemBean.setSanZhe(getBaojiaItemItem(resultJson.optJSONObject("SanZhe")));
        baojiaItemBean.setDaoQiang(getBaojiaItemItem(resultJson.optJSONObject("DaoQiang")));
        baojiaItemBean.setSiJi(getBaojiaItemItem(resultJson.optJSONObject("SiJi")));
        baojiaItemBean.setChengKe(getBaojiaItemItem(resultJson.optJSONObject("ChengKe")));
        baojiaItemBean.setBoLi(getBaojiaItemItem(resultJson.optJSONObject("BoLi")));
        baojiaItemBean.setHuaHen(getBaojiaItemItem(resultJson.optJSONObject("HuaHen")));
        baojiaItemBean.setSheShui(getBaojiaItemItem(resultJson.optJSONObject("SheShui")));
        baojiaItemBean.setZiRan(getBaojiaItemItem(resultJson.optJSONObject("ZiRan")));
        baojiaItemBean.setBuJiMianCheSun(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianCheSun")));
        baojiaItemBean.setBuJiMianSanZhe(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianSanZhe")));
        baojiaItemBean.setBuJiMianDaoQiang(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianDaoQiang")));
        baojiaItemBean.setBuJiMianChengKe(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianChengKe")));
        baojiaItemBean.setBuJiMianSiJi(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianSiJi")));
        baojiaItemBean.setBuJiMianHuaHen(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianHuaHen")));
        baojiaItemBean.setBuJiMianSheShui(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianSheShui")));
        baojiaItemBean.setBuJiMianZiRan(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianZiRan")));
        baojiaItemBean.setBuJiMianJingShenSunShi(getBaojiaItemItem(resultJson.optJSONObject("BuJiMianJingShenSunShi")));
        baojiaItemBean.setHcSheBeiSunshi(getBaojiaItemItem(resultJson.optJSONObject("HcSheBeiSunshi")));
        baojiaItemBean.setHcHuoWuZeRen(getBaojiaItemItem(resultJson.optJSONObject("HcHuoWuZeRen")));
        baojiaItemBean.setHcJingShenSunShi(getBaojiaItemItem(resultJson.optJSONObject("HcJingShenSunShi")));
        baojiaItemBean.setHcSanFangTeYue(getBaojiaItemItem(resultJson.optJSONObject("HcSanFangTeYue")));
        baojiaItemBean.setHcXiuLiChang(getBaojiaItemItem(resultJson.optJSONObject("HcXiuLiChang")));
        return baojiaItemBean;
    }
    public static BaojiaItemItemBean getBaojiaItemItem(JSONObject resultJson) {
        BaojiaItemItemBean baojiaItemItemBean = new BaojiaItemItemBean();
        // BaoFei and BaoE become NaN when absent.
        baojiaItemItemBean.setBaoFei(resultJson.optDouble("BaoFei"));
        baojiaItemItemBean.setBaoE(resultJson.optDouble("BaoE"));
        return baojiaItemItemBean;
    }

    // BiHu 城市代码、名称解析
    public static Map<String, BiHuCityBean> getBiHuCityMap(JSONArray jsonArray) {
        Map<String, BiHuCityBean> cityMap = new HashMap<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // The map is keyed by city name, so a later entry with the same name replaces an
                // earlier one, and entries without "name" all share the key "". The first element
                // that is not an object ends the loop, and the cities read so far are returned.
                cityMap.put(getBiHuCity(jsonArray.getJSONObject(i)).getCityName(),getBiHuCity(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityMap;
    }
    // BiHu 城市代码、名称解析
    public static List<BiHuCityBean> getBiHuCityList(JSONArray jsonArray) {
        List<BiHuCityBean> cityList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
            	// The try sits inside the loop here, so a bad element is skipped and the remaining
            	// cities are still read. getBiHuCityMap stops at the first bad one instead.
            	cityList.add(getBiHuCity(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cityList;
    }
    // BiHu 城市代码、名称解析
    public static BiHuCityBean getBiHuCity(JSONObject jobj) {
        BiHuCityBean bchbean = new BiHuCityBean();
        bchbean.setCityCode(jobj.optString("biHuCode"));
        bchbean.setCityName(jobj.optString("name"));
        return bchbean;
    }

    /**
     * 得到新车特惠列表
     * @param goodsArray 特惠商品列表
     * @return 特惠商品列表
     */
    public static List<NewCarGoodsBean> getNewCarSpecialList(JSONArray goodsArray) {
        List<NewCarGoodsBean> ngbList = new ArrayList<>();
        try {
            for (int i = 0; i < goodsArray.length(); i++) {
                ngbList.add(getNewCarSpecial(goodsArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ngbList;
    }

    /**
     * 得到新车特惠对象
     * @param goodsJson 特惠商品信息
     * @return 特惠商品
     */
    public static NewCarGoodsBean getNewCarSpecial(JSONObject goodsJson) {
        NewCarGoodsBean carGoodsBean = new NewCarGoodsBean();
        // The special-offer feed uses different keys from getNewCarGoods ("cNewCarId" for the id,
        // "carDescription" for the text), though both fill NewCarGoodsBean.
        carGoodsBean.setcId(goodsJson.optString("cNewCarId"));
        carGoodsBean.setBrandName(goodsJson.optString("brandName"));
        carGoodsBean.setcDesc(goodsJson.optString("carDescription"));
        carGoodsBean.setSeriesName(goodsJson.optString("seriesName"));
        carGoodsBean.setModelName(goodsJson.optString("modelName"));
        carGoodsBean.setcImg(goodsJson.optString("cImg"));
        carGoodsBean.setcPrice(goodsJson.optString("cPrice"));
        carGoodsBean.setDiscount(goodsJson.optString("discount"));
        return carGoodsBean;
    }

    /**
     * 得到新车商品列表
     * @param jsonArray 商品列表
     * @return 商品列表
     */
    public static List<NewCarGoodsBean> getNewCarGoodsList(JSONArray jsonArray) {
        List<NewCarGoodsBean> goodsList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                goodsList.add(getNewCarGoods(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsList;
    }

    /**
     * 得到新车商品
     * @param carJson 商品信息
     * @return 商品信息
     */
    public static NewCarGoodsBean getNewCarGoods(JSONObject carJson) {
        NewCarGoodsBean goodsBean = new NewCarGoodsBean();
        goodsBean.setBrandName(carJson.optString("brandName"));
        goodsBean.setBrandErpkey(carJson.optString("cBrandErpkey"));
        goodsBean.setCarClassName(carJson.optString("className"));
        goodsBean.setCarClassErpKey(carJson.optString("cModelErpkey"));
        goodsBean.setcDesc(carJson.optString("cDesc"));
        goodsBean.setcId(carJson.optString("cId"));
        goodsBean.setcImg(carJson.optString("cImg"));
        goodsBean.setcPrice(carJson.optString("cPrice"));
        goodsBean.setcSalePrice(carJson.optString("cSalePrice"));
        goodsBean.setcMoney(carJson.optString("cMoney"));
        goodsBean.setModelName(carJson.optString("modelName"));
        goodsBean.setSeriesName(carJson.optString("seriesName"));
        goodsBean.setSeriesErpkey(carJson.optString("cSeriesErpkey"));
        goodsBean.setcInfo(carJson.optString("cInfo"));
        goodsBean.setcSaleTypeName(carJson.optString("cSaleTypeName"));
        goodsBean.setcSaleType(carJson.optString("cSaleType"));
        goodsBean.setVideoUrl(carJson.optString("cVideo"));
        goodsBean.setVideoPicUrl(carJson.optString("cVideoImg"));
        // Test drive is on only when isTestdrive reads as "1"; a numeric 1 also reads as "1"
        // through optString.
        goodsBean.setTestdrive("1".equals(carJson.optString("isTestdrive")));
        goodsBean.setcExteriorsUrl(carJson.optString("cExteriorsUrl"));
        goodsBean.setcInteriorUrl(carJson.optString("cInteriorUrl"));

        //新车商品政策
        if (carJson.has("tNewCarFinancialPlan")) {
            try {
                // getJSONObject throws when the plan is not an object. The catch then leaves the
                // goods without a policy, but the fields above are kept.
                JSONObject policyJson = carJson.getJSONObject("tNewCarFinancialPlan");
                NewCarPolicyBean policyBean = new NewCarPolicyBean();
                policyBean.setPolicyName(policyJson.optString("tag"));
                policyBean.setPolicyDesc(policyJson.optString("tDescription"));
                // The policy list always holds exactly one entry, built from "title" with an empty
                // second text.
                OnlyHaveTextBean textBean = new OnlyHaveTextBean(policyJson.optString("title"), "");
                List<OnlyHaveTextBean> textList = new ArrayList<>();
                textList.add(textBean);
                policyBean.setPolicyList(textList);
                goodsBean.setNewCarPolicyBean(policyBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return goodsBean;
    }

    /**
     * 得到自助养车套餐列表
     * @param jsonArray 商品列表
     * @return 套餐列表
     */
    public static List<UpKeepPackegeBean> getUpKeepPackageBeanList(JSONArray jsonArray) {
        List<UpKeepPackegeBean> packageList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                packageList.add(getUpKeepPackageBean(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageList;
    }

    /**
     * 得到套餐详情
     * @param packageJson 套餐信息
     * @return 套餐信息
     */
    public static UpKeepPackegeBean getUpKeepPackageBean(JSONObject packageJson) {
        UpKeepPackegeBean packegeBean = new UpKeepPackegeBean();
        // The whole package object is passed on, so the goods fields are read from the same level
        // as "period".
        packegeBean.setGoodsBean(getGoodsBean(packageJson));
        packegeBean.setPeriod(packageJson.optString("period"));

        // Packages start unselected.
        packegeBean.setSelect(false);
        return packegeBean;
    }

    /**
     * 得到银行列表
     * @param jsonArray 银行列表
     * @return 银行列表
     */
    public static List<BankBean> getBankList(JSONArray jsonArray) {
        List<BankBean> bankList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                bankList.add(getBank(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bankList;
    }

    /**
     * 得到银行信息
     * @param bankJson 银行信息
     * @return 银行信息
     */
    public static BankBean getBank(JSONObject bankJson) {
        BankBean bankBean = new BankBean();
        // The bank number is read from the "inx" key.
        bankBean.setNo(bankJson.optString("inx"));
        bankBean.setBankName(bankJson.optString("bank"));
        bankBean.setIsDebit(bankJson.optString("isDebit"));
        bankBean.setIsCrebit(bankJson.optString("isCrebit"));
        return bankBean;
    }

    /**
     * 得到历史记录列表
     * @param jsonArray 历史记录列表
     * @return 历史记录列表
     */
    public static List<UpKeepHistoryBean> getUpKeepHistoryList(JSONArray jsonArray) {
        List<UpKeepHistoryBean> historyBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object entry stops the loop, and the records parsed before it are
                // returned.
                historyBeanList.add(getUpKeepHistory(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return historyBeanList;
    }
}
