package com.velsabex.qichetong.utils.myutils;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.memberapprove.ScanDrivingCardResultBean;
import com.velsabex.qichetong.model.homepage.news.NewsActionBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultItemBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultListItemBean;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryBean;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryInfoBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOverdueBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.model.mine.coupon.CouponTypeBean;
import com.velsabex.qichetong.model.mine.userinfo.ThirdAccountNumberBean;
import com.velsabex.qichetong.model.publicmodule.ShareBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are static helpers that turn org.json objects into model beans. Missing fields take the
 * opt defaults: "" for strings, 0 for ints, false for booleans, and NaN for doubles unless a
 * fallback is given. A JSONException is printed and not thrown, so callers always receive a bean
 * or a list, which may be partly filled.
 */
public class MyJsonUtils {

    /**
     * 逾期费用清单
     *
     * @param object
     */
    public static ScooterCarOverdueBean getScooterCarOverdue(JSONObject object) {
        // optDouble is used without a fallback, so any missing or non-numeric amount becomes NaN
        // rather than 0. getReportHistory passes 0 instead.
        ScooterCarOverdueBean scooterCarOverdueBean = new ScooterCarOverdueBean();
        scooterCarOverdueBean.setCreatetime(object.optString("createtime"));
        scooterCarOverdueBean.setRentalPrice(object.optDouble("rentalPrice"));
        scooterCarOverdueBean.setRentalCost(object.optDouble("rentalCost"));
        scooterCarOverdueBean.setPremiumPrice(object.optDouble("premiumPrice"));
        scooterCarOverdueBean.setPremiumCost(object.optDouble("premiumCost"));
        scooterCarOverdueBean.setBasicServiceCost(object.optDouble("basicServiceCost"));
        scooterCarOverdueBean.setBasicServicePrice(object.optDouble("basicServicePrice"));
        scooterCarOverdueBean.setOverdueDays(object.optDouble("overdueDays"));
        scooterCarOverdueBean.setCost(object.optDouble("cost"));
        scooterCarOverdueBean.setEndtime(object.optString("endtime"));
        return scooterCarOverdueBean;
    }


    /**
     * 筛选类型
     *
     * @param object
     * @return
     */
    public static Map<String, List<ScooterCarTypeBean>> getTypeScreen(JSONObject object) {
        Map<String, List<ScooterCarTypeBean>> map = new HashMap<>();
        List<ScooterCarTypeBean> brandList = new ArrayList<>();
        List<ScooterCarTypeBean> priceList = new ArrayList<>();
        List<ScooterCarTypeBean> shopList = new ArrayList<>();
        try {
            // Each block runs only when its key is present, so an absent key leaves that list
            // empty rather than missing from the map.
            if (object.has("brandList")) {
                JSONArray jsonArray = object.optJSONArray("brandList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    brandList.add(getBrandType(jsonArray.getJSONObject(i)));
                }
            }
            if (object.has("shopList")) {
                JSONArray jsonArray = object.optJSONArray("shopList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    shopList.add(getShopType(jsonArray.getJSONObject(i)));
                }
            }
            if (object.has("priceTypeList")) {
                JSONArray jsonArray = object.optJSONArray("priceTypeList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    priceList.add(getPriceType(jsonArray.getJSONObject(i)));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block always stores all three lists, so callers find the keys brandList,
            // priceList and shopList even when parsing stops early. A list then holds only the
            // items read before the failure. The JSON key priceTypeList is stored under priceList.
            map.put("brandList", brandList);
            map.put("priceList", priceList);
            map.put("shopList", shopList);
        }
        return map;
    }

    public static ScooterCarTypeBean getPriceType(JSONObject object) {
        ScooterCarTypeBean scooterCarTypeBean = new ScooterCarTypeBean();
        scooterCarTypeBean.setDictValue(object.optString("dictValue"));
        scooterCarTypeBean.setDictKey(object.optString("dictKey"));
        return scooterCarTypeBean;
    }

    public static ScooterCarTypeBean getBrandType(JSONObject object) {
        ScooterCarTypeBean scooterCarTypeBean = new ScooterCarTypeBean();
        // Brand and shop entries come under different server keys but fill the same dictValue and
        // dictKey fields as price entries. This gives all three filter lists one bean shape.
        scooterCarTypeBean.setDictValue(object.optString("brandName"));
        scooterCarTypeBean.setDictKey(object.optString("erpkey"));
        return scooterCarTypeBean;
    }

    public static ScooterCarTypeBean getShopType(JSONObject object) {
        ScooterCarTypeBean scooterCarTypeBean = new ScooterCarTypeBean();
        scooterCarTypeBean.setDictValue(object.optString("shopName"));
        scooterCarTypeBean.setDictKey(object.optString("erpkey"));
        return scooterCarTypeBean;
    }

    /**
     * 服务
     *
     * @param jsonArray
     */
    public static List<ScooterCarServiceBean> getScooterCarServiceList(JSONArray jsonArray) {
        List<ScooterCarServiceBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // The catch is per element, so a non-object entry is skipped and later entries are
            // still parsed.
            try {
                list.add(getScooterCarService(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ScooterCarServiceBean getScooterCarService(JSONObject object) {
        ScooterCarServiceBean scooterCarServiceBean = new ScooterCarServiceBean();
        scooterCarServiceBean.setErpKey(object.optString("erpkey"));
        scooterCarServiceBean.setName(object.optString("title"));
        scooterCarServiceBean.setTitle(object.optString("title"));
        scooterCarServiceBean.setContent(object.optString("content"));
        // optInt yields 0 for a missing or non-numeric type, and optDouble yields NaN for a
        // missing price.
        scooterCarServiceBean.setType(object.optInt("type"));
        scooterCarServiceBean.setPrice(object.optDouble("price"));
        scooterCarServiceBean.setId(object.optString("id"));
        return scooterCarServiceBean;
    }

    /**
     * 处理分享
     *
     * @param object
     * @return
     */
    public static ShareBean getShare(JSONObject object) {
        ShareBean bean = new ShareBean();
        bean.setTitle(object.optString("title"));
        bean.setContent(object.optString("content"));
        bean.setUrl(object.optString("url"));
        bean.setShareImg(object.optString("img"));
        return bean;
    }


    /**
     * 活动Bean
     */
    public static List<NewsActionBean> getNewsActionList(JSONArray jsonArray, int type) {
        List<NewsActionBean> list = new ArrayList<>();
        try {
            // The try wraps the whole loop, so the first element that is not an object ends
            // parsing. The returned list then holds only the earlier items. Most list methods in
            // this class catch per element and skip only the bad entry.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getNewAction(jsonArray.getJSONObject(i), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static NewsActionBean getNewAction(JSONObject object, int type) {
        NewsActionBean newsActionBean = new NewsActionBean();
        newsActionBean.setContent(object.optString("content"));
        newsActionBean.setTypeName(object.optString("typeName"));
        // type comes from the caller, not from the JSON, so every item built by one
        // getNewsActionList call shares it.
        newsActionBean.setType(type);
        return newsActionBean;
    }

    /**
     * 故障报修 获取历史纪录
     *
     * @param jsonArray
     * @return
     */
    public static List<ReportHistoryBean> getReportHistoryList(JSONArray jsonArray) {
        List<ReportHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getReportHistory(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ReportHistoryBean getReportHistory(JSONObject object) {
        ReportHistoryBean bean = new ReportHistoryBean();
        bean.setDate(object.optString("date"));
        bean.setAddress(object.optString("address"));
        bean.setCarNumber(object.optString("number"));
        bean.setStatusName(object.optString("statusName"));
        bean.setStatus(object.optString("status"));
        // The fallback of 0 keeps a missing money value from becoming NaN.
        bean.setMoney(object.optDouble("money", 0));
        bean.setErpKey(object.optString("cBh"));
        return bean;
    }

    /**
     * 故障报修 历史详情界面
     *
     * @param jsonArray
     * @return
     */
    public static List<ReportHistoryInfoBean> getReportHistoryInfoList(JSONArray jsonArray) {
        List<ReportHistoryInfoBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getReportHistoryInfo(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ReportHistoryInfoBean getReportHistoryInfo(JSONObject object) {
        ReportHistoryInfoBean bean = new ReportHistoryInfoBean();
        bean.setDate(object.optString("date"));
        bean.setImageList(object.optString("pic"));
        bean.setStatusName(object.optString("statusName"));
        bean.setStatus(object.optString("status"));
        bean.setName(object.optString("username"));
        bean.setVideoPicUrl(object.optString("videoImg"));
        bean.setVideoUrl(object.optString("video"));
        return bean;
    }

    public static List<CouponTypeBean> getCouponTypeList(JSONArray jsonArray) {
        List<CouponTypeBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getCouponType(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static CouponTypeBean getCouponType(JSONObject object) {
        CouponTypeBean bean = new CouponTypeBean();
        bean.setTypeName(object.optString("typeName"));
        bean.setCouponType(object.optString("couponType"));
        // count is kept as a string, so a missing count becomes "" rather than 0.
        bean.setNum(object.optString("count"));
        return bean;
    }

    /**
     * 商品列表
     *
     * @param array
     * @param type
     * @return
     */
    public static List<GoodsBean> getGoodsList(JSONArray array, int type) {
        List<GoodsBean> list = new ArrayList<>();
        try {
            // As in getNewsActionList, one non-object element ends the loop and the remaining
            // elements are dropped.
            for (int i = 0; i < array.length(); i++) {
                list.add(getGoodsBean(array.getJSONObject(i), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static GoodsBean getGoodsBean(JSONObject object, int type) {
        GoodsBean goodsBean = new GoodsBean();
        // itemType comes from the caller and is the same for every item built by one getGoodsList
        // call.
        goodsBean.setItemType(type);
        goodsBean.setSales(object.optString("saleNum"));
        goodsBean.setGoodsName(object.optString("goodsName"));
        goodsBean.setGoodsImageUrl(MyStringUtil.checkUrl(object.optString("goodsImg")));
        goodsBean.setGoodsId(object.optString("goodsId"));
        goodsBean.setGoodsDes(object.optString("goodsDesc"));
        goodsBean.setGoodsPrice(object.optString("price"));
        goodsBean.setGoodsProject(object.optString("goodsProject"));
        goodsBean.setGoodsSpecName(object.optString("specName"));
        goodsBean.setGoodsInfo(object.optString("goodsInfo"));
        goodsBean.setGoodsLongImg(object.optString("goodsLongImg"));
        goodsBean.setPromoteTypeName(object.optString("promoteTypeName"));
        goodsBean.setPromoteType(object.optString("promoteType"));
        goodsBean.setActivityTag(object.optString("activityTag"));
        goodsBean.setActivityPrice(object.optString("discountPrice"));
        goodsBean.setSlogan(object.optString("slogan"));
        // optBoolean yields false when the key is missing or is not a boolean, and in that case
        // promoteRuleList is never read.
        goodsBean.setHasPromotion(object.optBoolean("hasPromotion"));//是否有活动
        goodsBean.setType(object.optString("type"));
        goodsBean.setGoodsType(object.optString("goodsType"));
        goodsBean.setGoodsTypeName(object.optString("orderGoodsTypeName"));
        // optString returns "" for a missing key, so hiddenShop is true only when shopErpkey holds
        // a non-empty value.
        goodsBean.setHiddenShop(!MyStringUtil.isEmpty(object.optString("shopErpkey")));
        goodsBean.setIsContract(object.optString("isContract"));
        // The server's grantType 1 is stored as 2. Every other value, including a missing key read
        // by optInt as 0, is stored as 1.
        goodsBean.setGrantType(object.optInt("grantType") == 1 ? 2 : 1);
        goodsBean.setServiceType(object.optString("serviceType"));
        goodsBean.setDistribute(object.optString("distribute"));
        goodsBean.setWorkHours(object.optString("workHours"));
        goodsBean.setRefundRuleId(object.optString("refundRuleId"));
        goodsBean.setRefundRuleName(object.optString("refundRuleName"));
        try {
            // This reads back the flag set from hasPromotion above, so that setter must stay
            // before this block. If the flag is true but promoteRuleList is missing or not an
            // array, getJSONArray throws. Because both steps share this try, the goodsList step
            // below is then skipped as well.
            if (goodsBean.isHasPromotion()) {//有活动
                JSONArray promoteRuleList = object.getJSONArray("promoteRuleList");
                goodsBean.setGoodsPromoteBeanList(getGoodsPromoteList(promoteRuleList));
            }
            if (object.has("goodsList")) {
                JSONArray goodsListArray = object.getJSONArray("goodsList");
                goodsBean.setGroupGoodsDescList(getGroupGoodsDescList(goodsListArray));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsBean;
    }


    /**
     * 第三方账号列表
     *
     * @param array
     * @return
     */
    public static List<ThirdAccountNumberBean> getThirdAccountNumberList(JSONArray array) {
        List<ThirdAccountNumberBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getThirdAccountNumber(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ThirdAccountNumberBean getThirdAccountNumber(JSONObject object) {
        ThirdAccountNumberBean bean = new ThirdAccountNumberBean();
        bean.setChannelName(object.optString("channelName"));
        bean.setChannelType(object.optString("channelType"));
        bean.setIsBind(object.optString("isBind"));
        return bean;
    }


    /**
     * 组合商品描述列表
     *
     * @param array
     * @return
     */
    public static List<String> getGroupGoodsDescList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getGroupGoodsDesc(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 规格名称 + "*" + 数量
     *
     * @param object
     * @return
     */
    public static String getGroupGoodsDesc(JSONObject object) {
        String desc = "";
        if (!MyStringUtil.isEmpty(object.optString("specName"))) {
            desc = "" + object.optString("specName");
        }
        // Examples: specName "A" with quantity "2" gives "A*2". An empty specName with quantity
        // "2" gives "*2". Specname "A" with an empty quantity gives "A", and both empty give "".
        return !MyStringUtil.isEmpty(object.optString("quantity")) ? desc + "*" + object.optString("quantity") : desc;
    }


    /**
     * 车辆召回信息
     *
     * @param array
     * @return
     */
    public static List<RecallResultBean> getRecallResultBeanList(JSONArray array) {
        List<RecallResultBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getRecallResultBean(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static RecallResultBean getRecallResultBean(JSONObject object) {
        RecallResultBean bean = new RecallResultBean();
        bean.setBrand(object.optString("brand"));//品牌
        bean.setDetailParam1(object.optString("detail_param1"));//详情参数1
        bean.setDetailParam2(object.optString("detail_param2"));//详情参数2
        bean.setProducer(object.optString("producer"));//生产厂家
        bean.setReleaseTime(object.optString("release_time"));//发布时间

        return bean;
    }


    /**
     * 召回TaB
     *
     * @param array
     * @return
     */
    public static List<RecallResultItemBean> getRecallResultItemList(JSONArray array) {
        List<RecallResultItemBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getRecallResultItem(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static RecallResultItemBean getRecallResultItem(JSONObject object) {
        RecallResultItemBean bean = new RecallResultItemBean();
        List<RecallResultListItemBean> itemBeanList = new ArrayList<>();
        // Rows appear in the order of these checks, and only for keys the object contains. Each
        // label is fixed here; only the value comes from the response.
        if (object.has("producer_name")) {
            itemBeanList.add(new RecallResultListItemBean("制造商", object.optString("producer_name")));
        }
        if (object.has("recall_time")) {
            itemBeanList.add(new RecallResultListItemBean("召回时间", object.optString("recall_time")));
        }
        if (object.has("recall_mode_count")) {
            itemBeanList.add(new RecallResultListItemBean("涉及数量", object.optString("recall_mode_count")));
        }
        if (object.has("car_model_serial")) {
            itemBeanList.add(new RecallResultListItemBean("车型系列", object.optString("car_model_serial")));
        }
        if (object.has("car_model_name")) {
            // From this row on, rows pass 1 as the third constructor argument. The four rows above
            // use the two-argument form.
            itemBeanList.add(new RecallResultListItemBean("车型名称", object.optString("car_model_name"), 1));
        }
        if (object.has("vin_range")) {
            itemBeanList.add(new RecallResultListItemBean("VIN范围", object.optString("vin_range"), 1));
        }
        if (object.has("defect_description")) {
            itemBeanList.add(new RecallResultListItemBean("缺陷情况", object.optString("defect_description"), 1));
        }
        if (object.has("possible_consequences")) {
            itemBeanList.add(new RecallResultListItemBean("可能后果", object.optString("possible_consequences"), 1));
        }
        if (object.has("repair_measures")) {
            itemBeanList.add(new RecallResultListItemBean("维修措施", object.optString("repair_measures"), 1));
        }
        if (object.has("improvement_measures")) {
            itemBeanList.add(new RecallResultListItemBean("改进措施", object.optString("improvement_measures"), 1));
        }
        if (object.has("owner_notification")) {
            itemBeanList.add(new RecallResultListItemBean("车主通知", object.optString("owner_notification"), 1));
        }
        if (object.has("other_info")) {
            itemBeanList.add(new RecallResultListItemBean("其他信息", object.optString("other_info"), 1));
        }

        bean.setItemList(itemBeanList);
        return bean;
    }

    /**
     * 行驶证识别返回的结果
     *
     * @param array
     * @param visibility
     * @return
     */
    public static List<ScanDrivingCardResultBean> getScanDrivingCardResultList(JSONArray array, boolean visibility) {
        List<ScanDrivingCardResultBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getScanDrivingCardResult(array.getJSONObject(i), visibility));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ScanDrivingCardResultBean getScanDrivingCardResult(JSONObject object, boolean visibility) {
        ScanDrivingCardResultBean bean = new ScanDrivingCardResultBean();
        bean.setBrandName(object.optString("brandName"));//品牌名
        bean.setVehicleName(object.optString("vehicleName"));//车型名称
        bean.setVehicleId(object.optString("vehicleId"));//车型编号
        // visibility comes from the caller, so one getScanDrivingCardResultList call gives every
        // result the same value.
        bean.setVisibility(visibility);
        return bean;
    }

    /**
     * 服务套餐列表
     *
     * @param jsonArray
     * @return
     */
    public static List<ServicePackageBean> getServicePackageList(JSONArray jsonArray, int type) {
        List<ServicePackageBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getServicePackage(jsonArray.getJSONObject(i), type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    public static ServicePackageBean getServicePackage(JSONObject object, int type) {
        ServicePackageBean bean = new ServicePackageBean();
        // itemType comes from the caller and is shared by every package in one
        // getServicePackageList call.
        bean.setItemType(type);
        bean.setHeadStr(object.optString("headStr"));
        bean.setBrandName(object.optString("brandName"));
        bean.setModelName(object.optString("modelName"));
        bean.setLimitMileage(object.optString("limitMileage"));
        bean.setOrderId(object.optString("orderId"));
        bean.setPkgType(object.optString("pkgType"));
        bean.setValidTime(object.optString("validTime"));//有效期
        bean.setTag(object.optString("tag"));
        bean.setPlateNum(object.optString("number"));
        bean.setVin(object.optString("plateNum"));
        bean.setPkgYear(object.optString("pkgYear"));//年限
        bean.setSecondHeadStr(object.optString("secondHeadStr"));
        bean.setVersionNumber(object.optString("versionNumber"));
        bean.setVersionName(object.optString("versionName"));//方案名称
        bean.setValidTimeStr(object.optString("validTimeStr"));
        bean.setGoodsName(object.optString("goodsName"));
        // Sections are appended in a fixed order: care, gift, cardNew, integreated, serviceCard. A
        // section is added only when its key is present. All sections share one try, so a key that
        // is present with a non-array value stops the remaining sections. Sections already
        // appended stay in infoData.
        JSONArray jsonArray = new JSONArray();
        try {
            if (object.has("care")) {
                JSONObject o = new JSONObject();
                // This is the default section type for care. The careType cases below overwrite it
                // with 7, since put replaces the earlier value.
                o.put("type", 1);
                String mc;
                // For care, "1" means 次 and "2" means 元, and both set type 7. For example,
                // careType "2" gives the title 修养服务(元) with type 7. Any other value, including a
                // missing key, gives 修养服务(次) with type 1.
                switch (object.optString("careType")) {
                    case "1":
                        mc = "次";
                        o.put("type", 7);
                        break;
                    case "2":
                        mc = "元";
                        o.put("type", 7);
                        break;
                    default:
                        mc = "次";
                        break;
                }
                o.put("title", "修养服务(" + mc + ")");
                o.put("list", object.getJSONArray("care"));
                jsonArray.put(o);
            }
            if (object.has("gift")) {
                JSONObject o = new JSONObject();
                String mc;
                // Unlike careType, here "1" selects 元, and every other value, including a missing
                // key, selects 次. The section type stays 2 whatever giftType holds.
                switch (object.optString("giftType")) {
                    case "1":
                        mc = "元";
                        break;
                    default:
                        mc = "次";
                        break;
                }
                o.put("title", "出行服务(" + mc + ")");
                o.put("infoHeadStr", object.optString("giftHeadStr"));
                o.put("type", 2);
                o.put("list", object.getJSONArray("gift"));
                jsonArray.put(o);
            }
            if (object.has("cardNew")) {
                JSONObject o = new JSONObject();
                String mc;
                // This follows the same unit rule as giftType: "1" gives 元, anything else gives 次.
                // The section type is always 3.
                switch (object.optString("cardNewType")) {
                    case "1":
                        mc = "元";
                        break;
                    default:
                        mc = "次";
                        break;
                }
                o.put("title", "赠送服务(" + mc + ")");
                o.put("type", 3);
                o.put("infoHeadStr", object.optString("cardNewHeadStr"));
                o.put("list", object.getJSONArray("cardNew"));
                jsonArray.put(o);
            }
            // The key is spelled integreated and has to match the field name in the response
            // exactly.
            if (object.has("integreated")) {
                JSONObject o = new JSONObject();
                o.put("title", "综合服务");
                o.put("type", 4);
                o.put("list", object.getJSONArray("integreated"));
                jsonArray.put(o);
            }
            if (object.has("serviceCard")) {
                JSONObject o = new JSONObject();
                o.put("title", "置换补贴");
                o.put("type", 5);
                o.put("list", object.getJSONArray("serviceCard"));
                jsonArray.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bean.setInfoData(jsonArray);
        return bean;
    }
}
