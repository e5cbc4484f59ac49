package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.model.homepage.main.RedPacketCouponBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.PromoteGiftBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpCarBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpHistoryBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpMesBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarDelayBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.model.homepage.trafficviolations.QueryResultBean;
import com.velsabex.qichetong.model.mine.mineappointment.MineAppointmentBean;
import com.velsabex.qichetong.model.mine.rights.StoreValueBean;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that map server JSON into view beans. Missing keys never throw here: optString
 * gives an empty string, optInt gives 0, optBoolean gives false, and optDouble gives NaN unless a
 * default is passed. Every list method expects a non-null array, because length() is called before
 * any JSONException handling applies.
 */
public class MyJsonUtils {


    public static UpKeepHistoryBean getUpKeepHistory(JSONObject jsonObject){
        UpKeepHistoryBean upKeepHistoryBean = new UpKeepHistoryBean();
        upKeepHistoryBean.setShopName(jsonObject.optString("orderShop"));
        upKeepHistoryBean.setStatementsTime(jsonObject.optString("orderStart"));
        upKeepHistoryBean.setTotalMoney(jsonObject.optString("totalMoney"));
        upKeepHistoryBean.setOrderNumber(jsonObject.optString("orderNum"));
        upKeepHistoryBean.setEmployeeMobile(jsonObject.optString("employeeMobile"));
        upKeepHistoryBean.setEmployeeName(jsonObject.optString("employeeName"));
        upKeepHistoryBean.setOrderType(jsonObject.optString("orderType"));
        return upKeepHistoryBean;
    }


    /**
     * Builds one bean per array element, in array order. The try wraps the whole loop, so the
     * first element that is not an object stops parsing. The elements already added are still
     * returned, so the caller can get a shorter list without any error.
     */
    public static List<MineAppointmentBean> getMineAppointmentList(JSONArray jsonArray){
        List<MineAppointmentBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getMineAppointment(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static MineAppointmentBean getMineAppointment(JSONObject jsonObject){
        MineAppointmentBean mineAppointmentBean = new MineAppointmentBean();
        mineAppointmentBean.setType(jsonObject.optString("type"));
        mineAppointmentBean.setNumber(jsonObject.optString("number"));
        mineAppointmentBean.setAppointmentDate(jsonObject.optString("appointmentDate"));
        mineAppointmentBean.setTimeSlot(jsonObject.optString("timeslot"));
        mineAppointmentBean.setShopName(jsonObject.optString("shopName"));
        mineAppointmentBean.setShopAddress(jsonObject.optString("shopAddress"));
        mineAppointmentBean.setEmployeeName(jsonObject.optString("employeeName"));
        return mineAppointmentBean;
    }

    /**
     * Same pattern as getMineAppointmentList: one bad element ends the loop, and the list parsed
     * so far is returned.
     */
    public static List<RedPacketCouponBean> getRedPacketCouponList(JSONArray jsonArray){
        List<RedPacketCouponBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getRedPacketCoupon(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static RedPacketCouponBean getRedPacketCoupon(JSONObject jsonObject){
        RedPacketCouponBean couponBean = new RedPacketCouponBean();
        couponBean.setMoney(jsonObject.optString("money"));
        couponBean.setName(jsonObject.optString("activeName"));
        couponBean.setDesc(jsonObject.optString("activeDesc"));
        couponBean.setNum(jsonObject.optString("couponMonth"));
        couponBean.setCouponMoneyType(jsonObject.optString("couponMoneyType"));
        return couponBean;
    }

    /**
     * Returns one mutable map per company, in array order. A non-object element stops the loop
     * early.
     */
    public static List<Map<String,String>> getBiHuInsuranceCompanyBeanMap(JSONArray jsonArray){
        List<Map<String,String>> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getBiHuInsuranceCompany(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * The map keys differ from the JSON keys: "id" takes the value of "erpkey".
     */
    public static Map<String,String> getBiHuInsuranceCompany(JSONObject jsonObject){
        Map<String,String> map = new HashMap<>();
        map.put("name",jsonObject.optString("name"));
        map.put("id",jsonObject.optString("erpkey"));
        // Every entry starts as "0", so no company begins in the clicked state.
        map.put("isClick","0");
        return map;
    }

    /**
     * One promotion per element. The first non-object element ends the list early.
     */
    public static List<GoodsPromoteBean> getGoodsPromoteList(JSONArray jsonArray){
        List<GoodsPromoteBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getGoodsPromote(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static GoodsPromoteBean getGoodsPromote(JSONObject jsonObject){
        GoodsPromoteBean bean = new GoodsPromoteBean();
        bean.setPromoteId(jsonObject.optString("promoteId"));
        bean.setSlogan(jsonObject.optString("slogan"));
        bean.setActivityTag(jsonObject.optString("activityTag"));
        bean.setPromoteJoinTypeName(jsonObject.optString("promoteJoinTypeName"));
        bean.setPromoteName(jsonObject.optString("promoteName"));
        bean.setPromoteTypeName(jsonObject.optString("promoteTypeName"));
        bean.setPromoteType(jsonObject.optString("promoteType"));
        // Absent boolean keys read as false, so a promotion without "hasGift" never parses its
        // gift list below.
        bean.setHasGift(jsonObject.optBoolean("hasGift"));
        bean.setSelect(jsonObject.optBoolean("isSelect"));
        bean.setActivityPrice(jsonObject.optString("discountPrice"));
        // The server sends these two flags as integers. Only exactly 1 counts as true, so 0, 2, or
        // a missing key all give false.
        bean.setLimited(jsonObject.optInt("isLimited")==1);
        bean.setRestricted(jsonObject.optInt("isRestricted")==1);
        bean.setRestrictedCnt(jsonObject.optInt("restrictedCnt"));
        bean.setRestrictedContent(jsonObject.optString("restrictedContent"));
        bean.setSale(jsonObject.optInt("sale"));
        bean.setDiscount(jsonObject.optInt("discount"));
        bean.setBargainPrice(jsonObject.optString("bargainPrice"));
        bean.setSumPrice(jsonObject.optString("sumPrice"));
        bean.setGroupNumber(jsonObject.optString("groupNumber"));
        // giftList is read only when hasGift is true. Otherwise the gift list stays at the bean's
        // own default, even if the key is present.
        if (bean.isHasGift()){
            try {
                // getJSONArray throws if "giftList" is missing or not an array. That is caught, so
                // the promotion is still returned, just without a gift list.
                bean.setPromoteGiftBeanList(getPromoteGiftList(jsonObject.getJSONArray("giftList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    public static List<PromoteGiftBean> getPromoteGiftList(JSONArray jsonArray){
        List<PromoteGiftBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getPromoteGift(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static PromoteGiftBean getPromoteGift(JSONObject jsonObject){
        PromoteGiftBean promoteGiftBean = new PromoteGiftBean();
        promoteGiftBean.setGoodsId(jsonObject.optString("goodsId"));
        promoteGiftBean.setGoodsName(jsonObject.optString("goodsName"));
        promoteGiftBean.setPromoteId(jsonObject.optString("promoteId"));
        promoteGiftBean.setQuantity(jsonObject.optString("quantity"));
        promoteGiftBean.setSpecId(jsonObject.optString("specId"));
        promoteGiftBean.setSpecName(jsonObject.optString("specName"));
        return promoteGiftBean;
    }


    /**
     * One car per element. A non-object element stops the loop and returns the cars parsed so far.
     */
    public static List<FastHelpCarBean> getFastHealpCarList(JSONArray jsonArray){
        List<FastHelpCarBean> lists = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                lists.add(getFastHelpCar(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }


    public static FastHelpCarBean getFastHelpCar(JSONObject jsonObject){
        FastHelpCarBean carBean = new FastHelpCarBean();
        carBean.setCarCode(jsonObject.optString("carCode"));
        // These coordinates use optDouble without a default, so a missing key yields NaN, not 0.
        carBean.setCLng(jsonObject.optDouble("cLng"));
        carBean.setCLat(jsonObject.optDouble("cLat"));
        carBean.setCarStatus(jsonObject.optInt("carStatus"));
        carBean.setCPlant(jsonObject.optString("cPlant"));
        carBean.setCTel(jsonObject.optString("cTel"));
        carBean.setCType(jsonObject.optInt("cType"));
        carBean.setCDriver(jsonObject.optString("cDriver"));
        carBean.setCVin(jsonObject.optString("cVin"));
        carBean.setuLat(jsonObject.optDouble("uLat"));
        carBean.setuLng(jsonObject.optDouble("uLng"));
        carBean.setName(jsonObject.optString("name"));
        carBean.setDirection(jsonObject.optString("direction"));
        carBean.setOrderStatus(jsonObject.optInt("orderStatus"));
        carBean.setOrderTime(jsonObject.optString("orderTime"));
        return carBean;
    }

    /**
     * Reads every element with getString. A failure on any element ends the loop early, and the
     * strings read so far are returned.
     */
    public static List<String> getFastHelpMesStringList(JSONArray jsonArray){
        List<String> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static List<FastHelpMesBean> getFastHelpMesList(JSONArray jsonArray){
        List<FastHelpMesBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getFastHelpMes(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static FastHelpMesBean getFastHelpMes(JSONObject jsonObject){
        FastHelpMesBean bean = new FastHelpMesBean();
        bean.setUserInfo(jsonObject.optString("userInfo"));
        bean.setOrderTime(jsonObject.optString("orderTime"));
        return bean;
    }

    public static List<FastHelpHistoryBean> getFastHelpHistoryList(JSONArray jsonArray){
        List<FastHelpHistoryBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getFastHelpHistory(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static FastHelpHistoryBean getFastHelpHistory(JSONObject jsonObject){
        FastHelpHistoryBean bean = new FastHelpHistoryBean();
        bean.setAddress(jsonObject.optString("address"));
        bean.setTruename(jsonObject.optString("truename"));
        bean.setCreatetime(jsonObject.optString("createtime"));
        bean.setRescueCarCode(jsonObject.optString("rescueCarCode"));
        bean.setRescueCarMobile(jsonObject.optString("rescueCarMobile"));
        bean.setRescueCarNumber(jsonObject.optString("rescueCarNumber"));
        bean.setUserNumber(jsonObject.optString("userNumber"));
        bean.setStatus(jsonObject.optString("status"));
        return bean;
    }

    public static List<QueryResultBean> getQueryResultList(JSONArray jsonArray){
        List<QueryResultBean> lists = new ArrayList<>();
        try {
            for (int i=0;i<jsonArray.length();i++){
                lists.add(getQueryResult(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static QueryResultBean getQueryResult(JSONObject jsonObject){
        QueryResultBean bean = new QueryResultBean();
        bean.setCAct(jsonObject.optString("cAct"));
        bean.setCArea(jsonObject.optString("cArea"));
        bean.setCFen(jsonObject.optInt("cFen"));
        bean.setCDate(jsonObject.optString("cDate"));
        bean.setCHandled(jsonObject.optString("cHandled"));
        bean.setcHandledName(jsonObject.optString("cHandledName"));
        // The fine amount defaults to 0 when absent. The points field above is an int, so it also
        // reads as 0 when missing.
        bean.setCMoney(jsonObject.optDouble("cMoney",0));
        return bean;
    }

    /**
     * Unlike the methods above, the try sits inside the loop. A non-object element is skipped and
     * parsing continues with the next one.
     */
    public static List<StoreValueBean> getStoreValueList(JSONArray jsonArray){
        List<StoreValueBean> lists = new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            try {
                lists.add(getStoreValue(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return lists;
    }


    public static StoreValueBean getStoreValue(JSONObject jsonObject){
        StoreValueBean valueBean = new StoreValueBean();
        valueBean.setCarNumber(jsonObject.optString("carNum"));
        valueBean.setCardNum(jsonObject.optString("cardNum"));
        valueBean.setAvailableAmount(jsonObject.optString("availableAmount"));
        valueBean.setTerm(jsonObject.optString("term"));
        valueBean.setCardType(jsonObject.optString("cardType"));
        return valueBean;
    }



    /**
     * Marks the entry at array position index as selected. An index outside 0..length-1 leaves
     * nothing selected. Bad elements are skipped, so after a skip, list positions no longer match
     * array positions. The selection still follows the array position.
     */
    public static ArrayList<ScooterCarTypeBean> getScooterCarTypeList(JSONArray array,int index){
        ArrayList<ScooterCarTypeBean> list = new ArrayList<>();
        for (int i=0;i<array.length();i++){
            try {
                ScooterCarTypeBean scooterCarTypeBean = getScooterCarType(array.getJSONObject(i));
                if (i==index){
                    scooterCarTypeBean.setSelected(true);
                }
                list.add(scooterCarTypeBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ScooterCarTypeBean getScooterCarType(JSONObject jsonObject){
        ScooterCarTypeBean carTypeBean = new ScooterCarTypeBean();
        carTypeBean.setDictKey(jsonObject.optString("dictKey"));
        carTypeBean.setDictValue(jsonObject.optString("dictValue"));
        return carTypeBean;
    }

    public static ArrayList<ScooterCarBean> getScooterCarList(JSONArray array){
        ArrayList<ScooterCarBean> list = new ArrayList<>();
        for (int i=0;i<array.length();i++){
            try {
                list.add(getScooterCar(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Price and overduePrice default to 0. servicePrice, preparationPrice and "premium" have no
     * default, so they become NaN when their keys are absent.
     */
    public static ScooterCarBean getScooterCar(JSONObject jsonObject){
        ScooterCarBean carBean = new ScooterCarBean();
        carBean.setBrand(jsonObject.optString("brandName"));
        carBean.setSeries(jsonObject.optString("seriesName"));
        carBean.setCarImg(jsonObject.optString("carImg"));
        carBean.setCarDescription(jsonObject.optString("carDescription"));
        carBean.setPrice(jsonObject.optDouble("price",0));
        carBean.setCarErpkey(jsonObject.optString("carErpkey"));
        carBean.setNumber(jsonObject.optString("number"));
        carBean.setServicePrice(jsonObject.optDouble("servicePrice"));
        carBean.setShopName(jsonObject.optString("shopName"));
        carBean.setShopErpkey(jsonObject.optString("shopErpkey"));
        carBean.setPreparationPrice(jsonObject.optDouble("preparationPrice"));
        carBean.setCarType(jsonObject.optString("cartypeName"));
        carBean.setCartypeName(jsonObject.optString("cartype"));
        carBean.setInsurancePrice(jsonObject.optDouble("premium"));
        carBean.setDistance(jsonObject.optString("distance"));
        carBean.setOverduePrice(jsonObject.optDouble("overduePrice",0));
        // has() decides whether the list is set at all. If the key is absent, the service list
        // keeps the bean's own default.
        if (jsonObject.has("enjoyServiceList")) {
            carBean.setEnjoyServiceList(getScooterCarServiceList(jsonObject.optJSONArray("enjoyServiceList")));
        }
        return carBean;
    }

    /**
     * Skips elements that are not objects and keeps parsing the rest.
     */
    public static List<ScooterCarOrderBean> getScooterCarOrderBeanList(JSONArray array){
        List<ScooterCarOrderBean> list = new ArrayList<>();
        for (int i=0;i<array.length();i++){
            try {
                list.add(getScooterCarOrder(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Fills the bean in three passes: top-level keys first, then rentalcarOrder.shop, then
     * rentalcarOrder.rentalcarOrderInfo. A later pass overwrites the same field. For example,
     * statusName ends up taken from rentalcarOrderInfo when that block exists. Keep this order if
     * fields are added.
     */
    public static ScooterCarOrderBean getScooterCarOrder(JSONObject jsonObject){
        ScooterCarOrderBean carOrderBean = new ScooterCarOrderBean();
        carOrderBean.setErpKey(jsonObject.optString("erpkey"));
        carOrderBean.setStartTime(jsonObject.optString("starttime"));
        carOrderBean.setEndTime(jsonObject.optString("endtime"));
        carOrderBean.setDays(jsonObject.optDouble("days",0));
        carOrderBean.setBrand(jsonObject.optString("brand"));
        carOrderBean.setSeries(jsonObject.optString("series"));
        carOrderBean.setStatusName(jsonObject.optString("statusName"));
        carOrderBean.setShopName(jsonObject.optString("shopName"));
        carOrderBean.setReturnShopName(jsonObject.optString("returnShopName"));
        carOrderBean.setCreateTime(jsonObject.optString("createtime"));
        carOrderBean.setCarImg(jsonObject.optString("carImg"));
        carOrderBean.setCarDescription(jsonObject.optString("carDescription"));
        carOrderBean.setRentalCost(jsonObject.optDouble("rentalCost",0));
        carOrderBean.setPremiumCost(jsonObject.optDouble("premiumCost",0));
        carOrderBean.setPreparationCost(jsonObject.optDouble("preparationCost",0));
        carOrderBean.setBasicServiceCost(jsonObject.optDouble("basicServiceCost",0));
        carOrderBean.setDiscount(jsonObject.optDouble("discount",0));
        carOrderBean.setCouponCost(jsonObject.optDouble("couponCost",0));
        carOrderBean.setCardCost(jsonObject.optDouble("cardCost",0));
        carOrderBean.setCost(jsonObject.optString("cost"));
        carOrderBean.setStatus(jsonObject.optString("status"));
        carOrderBean.setPdfUrl(jsonObject.optString("contract"));
        carOrderBean.setReturnCarStatus(jsonObject.optString("rentalcarOrderReturnStatus"));
        carOrderBean.setReturnCarTitle(jsonObject.optString("title"));
        carOrderBean.setSelectCarErpKey(jsonObject.optString("selectCarErpkey"));
        if(jsonObject.has("rentalcarOrder")){
            JSONObject object = jsonObject.optJSONObject("rentalcarOrder");
            // The shop block overrides the top-level shop names and status, and adds the addresses
            // and the return shop key.
            if (object.has("shop")){
                JSONObject shopJsonObject = object.optJSONObject("shop");
                carOrderBean.setReturnShopName(shopJsonObject.optString("returnShopName"));
                carOrderBean.setReturnShopAddress(shopJsonObject.optString("returnShopAddress"));
                carOrderBean.setShopAddress(shopJsonObject.optString("shopAddress"));
                carOrderBean.setShopName(shopJsonObject.optString("shopName"));
                carOrderBean.setStatusName(shopJsonObject.optString("statusName"));
                carOrderBean.setReturnShopErpKey(shopJsonObject.optString("returnShopErpkey"));
            }

            // The nested rentalcar is parsed with the same rules as a list entry from
            // getScooterCarList.
            if (object.has("rentalcar")){
                carOrderBean.setScooterCarBean(getScooterCar(object.optJSONObject("rentalcar")));
            }

            // The order-info values replace the top-level ones read earlier. The numeric costs
            // here default to 0, while the price fields are kept as strings.
            if (object.has("rentalcarOrderInfo")){
                JSONObject infoJSONObject = object.optJSONObject("rentalcarOrderInfo");
                carOrderBean.setErpKey(infoJSONObject.optString("erpkey"));
                carOrderBean.setStartTime(infoJSONObject.optString("starttime"));
                carOrderBean.setEndTime(infoJSONObject.optString("endtime"));
                carOrderBean.setDays(infoJSONObject.optDouble("days",0));
                carOrderBean.setCreateTime(infoJSONObject.optString("createtime"));
                carOrderBean.setRentalPrice(infoJSONObject.optString("rentalPrice"));
                carOrderBean.setRentalCost(infoJSONObject.optDouble("rentalCost",0));
                carOrderBean.setPremiumPrice(infoJSONObject.optString("premiumPrice"));
                carOrderBean.setPremiumCost(infoJSONObject.optDouble("premiumCost",0));
                carOrderBean.setPreparationCost(infoJSONObject.optDouble("preparationCost",0));
                carOrderBean.setBasicServicePrice(infoJSONObject.optString("basicServicePrice"));
                carOrderBean.setBasicServiceCost(infoJSONObject.optDouble("basicServiceCost",0));
                carOrderBean.setDiscount(infoJSONObject.optDouble("discount",0));
                carOrderBean.setCouponCost(infoJSONObject.optDouble("couponCost",0));
                carOrderBean.setCardCost(infoJSONObject.optDouble("cardCost",0));
                carOrderBean.setCost(infoJSONObject.optString("cost"));
                carOrderBean.setStatus(infoJSONObject.optString("status"));
                carOrderBean.setStatusName(infoJSONObject.optString("statusName"));
                carOrderBean.setAdvanceCost(infoJSONObject.optString("advanceCost"));
                carOrderBean.setAdvancePrice(infoJSONObject.optString("advancePrice"));
                carOrderBean.setDayCount(infoJSONObject.optDouble("dayCount",0));
                carOrderBean.setOverdueCost(infoJSONObject.optDouble("overdueCost",0));
                carOrderBean.setOverduePrice(infoJSONObject.optString("overduePrice"));
                carOrderBean.setRefundCost(infoJSONObject.optDouble("refundCost",0));
                carOrderBean.setRefundPrice(infoJSONObject.optDouble("refundPrice",0));
                carOrderBean.setRefundDays(infoJSONObject.optDouble("refundDays",0));
                carOrderBean.setSelectCarErpKey(infoJSONObject.optString("selectCarErpkey"));
                // The service list is set only when this key exists. An order without it keeps
                // whatever list the bean already had.
                if (infoJSONObject.has("enjoyServiceList")){
                    carOrderBean.setEnjoyServiceList(getScooterCarServiceList(infoJSONObject.optJSONArray("enjoyServiceList")));
                }

                // has() is also true for an explicit JSON null. The extra optJSONObject check
                // keeps a null delay or overdue block from reaching the parser.
                if (infoJSONObject.has("rentalcarDelayOrder")&&infoJSONObject.optJSONObject("rentalcarDelayOrder")!=null){
                    carOrderBean.setScooterCarDelayBean(getScooterCarDelay(infoJSONObject.optJSONObject("rentalcarDelayOrder")));
                }

                if (infoJSONObject.has("rentalcarOverdueOrder")&&infoJSONObject.optJSONObject("rentalcarOverdueOrder")!=null){
                    carOrderBean.setScooterCarOverdueBean(getScooterCarOverdue(infoJSONObject.optJSONObject("rentalcarOverdueOrder")));
                }
            }
        }


        return carOrderBean;
    }


    /**
     * Only the three discount fields default to 0. The other amounts and delayDays use optDouble
     * with no default, so they become NaN when their keys are absent.
     */
    public static ScooterCarDelayBean getScooterCarDelay(JSONObject jsonObject){
        ScooterCarDelayBean carDelayBean = new ScooterCarDelayBean();
        carDelayBean.setRentalPrice(jsonObject.optDouble("rentalPrice"));
        carDelayBean.setRentalCost(jsonObject.optDouble("rentalCost"));
        carDelayBean.setPremiumPrice(jsonObject.optDouble("premiumPrice"));
        carDelayBean.setPremiumCost(jsonObject.optDouble("premiumCost"));
        carDelayBean.setBasicServiceCost(jsonObject.optDouble("basicServiceCost"));
        carDelayBean.setBasicServicePrice(jsonObject.optDouble("basicServicePrice"));
        carDelayBean.setDelayDays(jsonObject.optDouble("delayDays"));
        carDelayBean.setCost(jsonObject.optDouble("cost"));
        carDelayBean.setDiscount(jsonObject.optDouble("discount",0));
        carDelayBean.setCouponCost(jsonObject.optDouble("couponCost",0));
        carDelayBean.setCardCost(jsonObject.optDouble("cardCost",0));
        carDelayBean.setEndtime(jsonObject.optString("endtime"));
        if (jsonObject.has("enjoyServiceList")){
            carDelayBean.setEnjoyServiceList(getScooterCarServiceList(jsonObject.optJSONArray("enjoyServiceList")));
        }

        return carDelayBean;
    }

}
