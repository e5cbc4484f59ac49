package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.keepcar.InsuranceCardBean;
import com.velsabex.qichetong.model.homepage.keepcar.IntegratedServiceBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponTypeBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoItemBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPromoteBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarSellSeriesBean;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoBean;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoItemBean;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueCardBean;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueHistoryBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn server JSON into beans. Missing keys never fail: optString gives an
 * empty string and optInt or optDouble give 0 or the stated default. Bad array elements are
 * skipped and the rest still parse.
 */
public class MyJsonUtils {

    /**
     * Builds the service package sections and keeps only those that have at least one item.
     */
    public static List<ServicePackageInfoBean> getServicePackageInfoList(JSONArray jsonArray) {
        List<ServicePackageInfoBean> list = new ArrayList<>();
        // The array must not be null; that would throw a NullPointerException, which is not
        // caught. An element that is not an object is skipped with a stack trace, so result
        // positions may not match array positions.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                ServicePackageInfoBean servicePackageInfo = getServicePackageInfo(jsonArray.getJSONObject(i), i);
                // Entries whose item list is null or empty are dropped, so the result can be
                // shorter than the array. The index i is still passed, so if entry 0 is dropped,
                // no returned entry starts open.
                if (servicePackageInfo.getServicePackageInfoItemBeanList() != null && servicePackageInfo.getServicePackageInfoItemBeanList().size() > 0) {
                    list.add(getServicePackageInfo(jsonArray.getJSONObject(i), i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ServicePackageInfoBean getServicePackageInfo(JSONObject jsonObject, int p) {
        ServicePackageInfoBean bean = new ServicePackageInfoBean();
        bean.setTitle(jsonObject.optString("title"));
        // optInt gives 0 when "type" is missing. No case in getServicePackageInfoItem matches 0,
        // so its items carry only the item type.
        bean.setItemType(jsonObject.optInt("type"));
        bean.setInfoHeadStr(jsonObject.optString("infoHeadStr"));
        // Only the entry at array position 0 starts expanded. Every other position starts
        // collapsed.
        bean.setOpen(p == 0 ? true : false);
        try {
            // If "list" is missing or not an array, the exception is caught and the item list is
            // never set. getServicePackageInfoList relies on that unset list to drop the entry.
            bean.setServicePackageInfoItemBeanList(getServicePackageInfoItemList(jsonObject.getJSONArray("list"), bean.getItemType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Every item in the array gets the section's type, which decides the sub-bean each one fills.
     */
    public static List<ServicePackageInfoItemBean> getServicePackageInfoItemList(JSONArray jsonArray, int type) {
        List<ServicePackageInfoItemBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getServicePackageInfoItem(jsonArray.getJSONObject(i), type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ServicePackageInfoItemBean getServicePackageInfoItem(JSONObject jsonObject, int type) {
        ServicePackageInfoItemBean bean = new ServicePackageInfoItemBean();
        bean.setItemType(type);
        // The parent's type decides which one sub-bean is filled; all other sub-beans stay unset.
        // Types 1 and 7 both fill the care coupon bean, and any type outside 1 to 7 fills nothing.
        switch (type) {
            case 1:
                bean.setCareCouponBean(getServicePackageCoupon(jsonObject));
                break;
            case 2:
                bean.setTravelCouponBean(getServicePackageCoupon(jsonObject));
                break;
            case 3:
                bean.setCareFreeServiceCouponBean(getServicePackageCoupon(jsonObject));
                break;
            case 4:
                bean.setIntegratedServiceBean(getIntegratedService(jsonObject));
                break;
            case 5:
                bean.setSubstitutionCouponBean(getServicePackageCoupon(jsonObject));
                break;
            case 6:
                bean.setInsuranceCardBean(getInsuranceCard(jsonObject));
                break;
            case 7:
                bean.setCareCouponBean(getServicePackageCoupon(jsonObject));
                break;
        }
        return bean;
    }

    /**
     * Reads one coupon counter block for types 1, 2, 3, 5 and 7. The counts are ints, while the
     * money amounts and expiredNum stay strings as sent.
     */
    public static ServicePackageCouponTypeBean getServicePackageCoupon(JSONObject jsonObject){
        ServicePackageCouponTypeBean bean = new ServicePackageCouponTypeBean();
        bean.setCouponName(jsonObject.optString("couponName"));
        bean.setItemId(jsonObject.optString("itemId"));
        bean.setOrderId(jsonObject.optString("orderId"));
        bean.setTotalNum(jsonObject.optInt("totalNum"));
        bean.setTotalMoney(jsonObject.optString("totalMoney"));
        bean.setUsedNum(jsonObject.optInt("usedNum"));
        bean.setUsedMoney(jsonObject.optString("usedMoney"));
        bean.setUnusedNum(jsonObject.optInt("unusedNum"));
        bean.setUnusedMoney(jsonObject.optString("unusedMoney"));
        bean.setServiceYear(jsonObject.optInt("serviceYear"));
        bean.setIsCard(jsonObject.optString("isCard"));
        bean.setExpiredMoney(jsonObject.optString("expiredMoney"));
        bean.setExpiredNum(jsonObject.optString("expiredNum"));
        bean.setRule(jsonObject.optString("rule"));
        bean.setCardMoneyDisPlay(jsonObject.optString("cardMoneyDisplay"));
        bean.setCardMoneyType(jsonObject.optString("cardMoneyType"));
        bean.setcItemNo(jsonObject.optString("cItemNo"));
        return bean;
    }

    public static InsuranceCardBean getInsuranceCard(JSONObject jsonObject){
        InsuranceCardBean bean = new InsuranceCardBean();
        bean.setCouponName(jsonObject.optString("couponName"));
        // The year limits are read from keys named "1" to "5", so the first year comes from "1"
        // and the fifth from "5".
        bean.setFirstYearLimit(jsonObject.optString("1"));
        bean.setSecondYearLimit(jsonObject.optString("2"));
        bean.setThirdYearLimit(jsonObject.optString("3"));
        bean.setFourthYearLimit(jsonObject.optString("4"));
        bean.setFifthYearLimit(jsonObject.optString("5"));
        return bean;
    }

    /**
     * Every field here is a string, totalNum included, unlike the int counts in the coupon block.
     */
    public static IntegratedServiceBean getIntegratedService(JSONObject jsonObject){
        IntegratedServiceBean bean = new IntegratedServiceBean();
        bean.setItemName(jsonObject.optString("itemName"));
        bean.setItemId(jsonObject.optString("itemId"));
        bean.setOrderId(jsonObject.optString("orderId"));
        bean.setTotalNum(jsonObject.optString("totalNum"));
        bean.setRemark(jsonObject.optString("remark"));
        bean.setFrequency(jsonObject.optString("frequency"));
        return bean;
    }

    public static List<ServicePackageCouponBean> getServicePackageCouponList(JSONArray jsonArray, int type){
        List<ServicePackageCouponBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Every coupon in the array gets the same type. Only a keepCardType of "0" or "1"
                // changes it, to 2.
                list.add(getServicePackageCoupon(jsonArray.getJSONObject(i), type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Unlike the one-argument overload, this builds a coupon list entry with its own item type.
     */
    public static ServicePackageCouponBean getServicePackageCoupon(JSONObject jsonObject, int type){
        ServicePackageCouponBean bean = new ServicePackageCouponBean();
        bean.setItemType(type);
        bean.setCouponName(jsonObject.optString("couponName"));
        // A missing or non-numeric "money" becomes 0 rather than failing the coupon.
        bean.setMoney(jsonObject.optDouble("money", 0));
        bean.setStarttime(jsonObject.optString("starttime"));
        bean.setEndtime(jsonObject.optString("endtime"));
        bean.setCouponDesc(jsonObject.optString("couponDesc"));
        bean.setCouponMoneyType(jsonObject.optString("couponMoneyType"));
        bean.setCouponType(jsonObject.optString("couponType"));
        bean.setCouponStatus(jsonObject.optString("couponStatus"));
        bean.setScanCode(jsonObject.optString("scanCode"));
        bean.setDisplay(jsonObject.optString("display"));
        bean.setKeepCardType(jsonObject.optString("keepCardType"));
        bean.setCardMoneyDisplay(jsonObject.optString("cardMoneyDisplay"));
        bean.setCardMoneyType(jsonObject.optString("cardMoneyType"));
        // keepCardType "0" or "1" overrides the item type with 2
        switch (bean.getKeepCardType()){
            case "0":
            case "1":
                bean.setItemType(2);
                break;
        }
        try {
            // The insurance list is kept as raw JSON text, not parsed. If "insuranceList" is
            // missing, the exception is caught here and the remaining fields below are still read.
            bean.setInsuranceListData(jsonObject.getJSONArray("insuranceList").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bean.setInsuranceContent(jsonObject.optString("content"));
        bean.setCardServiceType(jsonObject.optString("cardServiceType"));

        bean.setModuleTitle(jsonObject.optString("moduleTitle"));
        bean.setCardType(jsonObject.optString("cardType"));
        bean.setItemNo(jsonObject.optString("itemNo"));

        return bean;
    }

    public static List<NewCarSellSeriesBean> getNewCarSellSeriesList(JSONArray jsonArray) {
        List<NewCarSellSeriesBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getNewCarSellSeries(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static NewCarSellSeriesBean getNewCarSellSeries(JSONObject jsonObject) {
        NewCarSellSeriesBean bean = new NewCarSellSeriesBean();
        bean.setSeriesName(jsonObject.optString("seriesName"));
        try {
            // A missing "modelList" leaves the goods list unset rather than empty, and the series
            // name is still kept.
            bean.setCarGoodsBeanList(getNewCarGoodsList(jsonObject.getJSONArray("modelList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static List<IntegralInfoBean> getIntegralInfoList(JSONArray jsonArray) {
        List<IntegralInfoBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getIntegralInfo(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Reads one month of points: totals gained and used, plus that month's entries.
     */
    public static IntegralInfoBean getIntegralInfo(JSONObject jsonObject) {
        IntegralInfoBean bean = new IntegralInfoBean();
        bean.setAddCount(jsonObject.optInt("addCount"));
        bean.setMonthName(jsonObject.optString("monthName"));
        bean.setUseCount(jsonObject.optInt("useCount"));
        try {
            // A missing "userMonthIntegrationList" leaves the item list unset rather than empty.
            // The month counts above are still filled.
            bean.setIntegralInfoItemBeanList(getIntegralInfoItemList(jsonObject.getJSONArray("userMonthIntegrationList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static List<IntegralInfoItemBean> getIntegralInfoItemList(JSONArray jsonArray) {
        List<IntegralInfoItemBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getIntegralInfoItem(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static IntegralInfoItemBean getIntegralInfoItem(JSONObject jsonObject) {
        IntegralInfoItemBean bean = new IntegralInfoItemBean();
        bean.setScore(jsonObject.optInt("score"));
        bean.setTime(jsonObject.optString("time"));
        bean.setTitle(jsonObject.optString("title"));
        bean.setType(jsonObject.optInt("type"));
        return bean;
    }

    public static List<StoredValueCardBean> getStoredValueCardList(JSONArray jsonArray) {
        List<StoredValueCardBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getStoredValueCard(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Every field is copied as a string with no parsing, so dates and amounts keep the server's
     * format.
     */
    public static StoredValueCardBean getStoredValueCard(JSONObject jsonObject) {
        StoredValueCardBean bean = new StoredValueCardBean();
        bean.setBrandName(jsonObject.optString("brandName"));
        bean.setModelName(jsonObject.optString("modelName"));
        bean.setSeriesName(jsonObject.optString("seriesName"));
        bean.setCardName(jsonObject.optString("cardName"));
        bean.setCardTypeName(jsonObject.optString("cardTypeName"));
        bean.setTotalMoney(jsonObject.optString("totalMoney"));
        bean.setStoreMoney(jsonObject.optString("storeMoney"));
        bean.setGiveMoney(jsonObject.optString("giveMoney"));
        bean.setHeadStr(jsonObject.optString("headStr"));
        bean.setCardNo(jsonObject.optString("cardNo"));
        bean.setCardRule(jsonObject.optString("cardRule"));
        bean.setNumber(jsonObject.optString("number"));
        bean.setContractPath(jsonObject.optString("contractPath"));
        bean.setIsReal(jsonObject.optString("isReal"));
        bean.setValidStart(jsonObject.optString("validStart"));
        bean.setCreateTime(jsonObject.optString("createTime"));
        bean.setVin(jsonObject.optString("vin"));
        bean.setVersionNumber(jsonObject.optString("versionNumber"));
        bean.setCardType(jsonObject.optString("cardType"));
        bean.setCardMoneyType(jsonObject.optString("cardMoneyType"));
        bean.setCardMoneyDisplay(jsonObject.optString("cardMoneyDisplay"));
        bean.setValidEnd(jsonObject.optString("validEnd"));
        return bean;
    }

    public static List<StoredValueHistoryBean> getStoredValueHistoryList(JSONArray jsonArray) {
        List<StoredValueHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getStoredValueHistory(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static StoredValueHistoryBean getStoredValueHistory(JSONObject jsonObject) {
        StoredValueHistoryBean bean = new StoredValueHistoryBean();
        bean.setAccountId(jsonObject.optString("accountId"));
        bean.setBeforeUseMoney(jsonObject.optString("beforeUseMoney"));
        bean.setUseDate(jsonObject.optString("useDate"));
        bean.setUseMoney(jsonObject.optString("useMoney"));
        bean.setShopName(jsonObject.optString("shopName"));
        bean.setLeftMoney(jsonObject.optString("leftMoney"));
        bean.setServiceOrderId(jsonObject.optString("serviceOrderId"));
        bean.setServiceType(jsonObject.optString("serviceType"));
        bean.setBussinessTypeName(jsonObject.optString("bussinessTypeName"));
        bean.setCardType(jsonObject.optString("cardType"));
        bean.setCardMoneyDisplay(jsonObject.optString("cardMoneyDisplay"));
        bean.setCardMoneyType(jsonObject.optString("cardMoneyType"));
        bean.setBussinessType(jsonObject.optString("bussinessType"));

        return bean;
    }

    public static GoodsShareBean getGoodsShare(JSONObject jsonObject) {
        GoodsShareBean bean = new GoodsShareBean();
        bean.setTitle(jsonObject.optString("title"));
        bean.setContent(jsonObject.optString("content"));
        bean.setGoodsId(jsonObject.optString("goodsId"));
        bean.setIsBind(jsonObject.optInt("isBind"));
        bean.setRewardMoney(jsonObject.optString("rewardMoney"));
        bean.setShareContent(jsonObject.optString("shareContent"));
        bean.setShareImg(jsonObject.optString("shareImg"));
        bean.setShareUrl(jsonObject.optString("shareUrl"));
        bean.setShareTitle(jsonObject.optString("shareTitle"));
        return bean;
    }

    /**
     * 所有只包含两个参数的情况都接这里啦
     *
     * @param jsonArray
     * @return
     */
    public static List<OnlyHaveTextBean> getOnlyHaveTextList(JSONArray jsonArray, String valueTag, String tag) {
        List<OnlyHaveTextBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // The same two field names are used for every element. An element without them
                // gives a bean with empty key and text, not an error.
                list.add(getOnlyHaveText(jsonArray.getJSONObject(i), valueTag, tag));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static OnlyHaveTextBean getOnlyHaveText(JSONObject jsonObject, String valueTag, String tag) {
        OnlyHaveTextBean bean = new OnlyHaveTextBean();
        // The key comes from tag and the text from valueTag, the reverse of the parameter order.
        // With valueTag "name" and tag "id", {"id":"7","name":"A"} gives key "7" and text "A".
        bean.setKey(jsonObject.optString(tag));
        bean.setText(jsonObject.optString(valueTag));
        return bean;
    }

    /**
     * 获取支付渠道
     *
     * @param jsonArray
     * @return
     */
    public static List<PayChannelBean> getPayChannelList(JSONArray jsonArray) {
        List<PayChannelBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getPayChannel(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static PayChannelBean getPayChannel(JSONObject jsonObject) {
        PayChannelBean bean = new PayChannelBean();
        bean.setChannelId(jsonObject.optString("channelId"));
        bean.setName(jsonObject.optString("channelName"));
        // Only "WX_APP" and "CCB_H5" get an icon. Any other or missing channelId leaves the icon
        // unset, so callers must cope with a bean without one.
        switch (bean.getChannelId()) {
            case "WX_APP":
                bean.setIcon(R.drawable.wx_pay_icon);
                break;
            case "CCB_H5":
                bean.setIcon(R.drawable.union_pay_icon);
                break;
        }
        return bean;
    }

    /**
     * 获取卡包信息
     *
     * @param jsonArray
     * @return
     */
    public static List<CardInfoBean> getCardInoList(JSONArray jsonArray) {
        List<CardInfoBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getCardInfo(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 获取卡包信息
     *
     * @param jsonObject
     * @return
     */
    public static CardInfoBean getCardInfo(JSONObject jsonObject) {
        CardInfoBean bean = new CardInfoBean();
        // Missing or non-numeric amounts become 0 instead of failing the card.
        bean.setAvailableMoney(jsonObject.optDouble("availableMoney", 0.00));
        bean.setCardName(jsonObject.optString("cardName"));
        bean.setCardNo(jsonObject.optString("cardNo"));
        bean.setValidStart(jsonObject.optString("validStart"));
        bean.setValidEnd(jsonObject.optString("validEnd"));
        bean.setCardMoneyDisplay(jsonObject.optString("cardMoneyDisplay"));
        // cardMoneyType is read as an int here with a default of 1, while the other card beans
        // read it as a string. A non-numeric value also falls back to 1.
        bean.setCardMoneyType(jsonObject.optInt("cardMoneyType", 1));
        bean.setUseQuota(jsonObject.optDouble("useQuota", 0.00));
        return bean;
    }

    /**
     * 获取天气 + 洗车指数基本信息
     *
     * @param josn
     * @return
     */
    public static WeatherInfoBean getWeatherInfo(String josn) {
        WeatherInfoBean bean = new WeatherInfoBean();
        // An inner WashCarBean needs an outer instance, and a separate WeatherInfoBean is made for
        // that. The returned bean is not used for it.
        WeatherInfoBean.WashCarBean washCarBean = new WeatherInfoBean().new WashCarBean();
        try {
            // A null or empty string skips parsing, and the result still has an empty wash-car
            // bean.
            if (!MyStringUtil.isEmpty(josn)) {
                JSONObject jsonObject = new JSONObject(josn);
                bean.setWeather(jsonObject.optString("weather"));
                bean.setTemperature(jsonObject.optString("temperature"));
                bean.setWeatherPic(jsonObject.optString("weather_pic"));
                // The wash-car block is optional. Without "wash_car" its desc and title stay
                // unset.
                if (jsonObject.has("wash_car")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("wash_car");
                    washCarBean.setDesc(jsonObject1.optString("desc"));
                    washCarBean.setTitle(jsonObject1.optString("title"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bean.setWashCar(washCarBean);
        return bean;
    }

    public static List<BannerBean> getBannerList(JSONArray jsonArray) {
        List<BannerBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getBanner(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static BannerBean getBanner(JSONObject jsonObject) {
        BannerBean bean = new BannerBean();
        // The JSON key is all lower case "logicid" even though the setter is camel case.
        bean.setLogicId(jsonObject.optString("logicid"));
        bean.setTitle(jsonObject.optString("title"));
        bean.setContent(jsonObject.optString("content"));
        bean.setUrl(jsonObject.optString("url"));
        bean.setType(jsonObject.optString("type"));
        bean.setVideoimg(jsonObject.optString("videoimg"));
        bean.setVideo(jsonObject.optString("video"));
        bean.setImg(jsonObject.optString("img"));
        bean.setPosition(jsonObject.optString("position"));
        bean.setCreatetime(jsonObject.optString("createtime"));
        bean.setDeleted(jsonObject.optString("deleted"));
        bean.setScrollType(jsonObject.optString("scrollType"));
        bean.setParams(jsonObject.optString("params"));
        // When absent, isJump defaults to "1", materialType to 1 and jumpType to 0. All other
        // fields default to empty strings.
        bean.setIsJump(jsonObject.optString("isJump", "1"));
        bean.setHtmlUrl(jsonObject.optString("htmlUrl"));

        bean.setMaterialType(jsonObject.optInt("materialType", 1));
        bean.setJumpType(jsonObject.optInt("jumpType", 0));
        bean.setJumpTarget(jsonObject.optString("jumpTarget"));
        bean.setVideoUrl(jsonObject.optString("videoUrl"));
        bean.setImageUrl(jsonObject.optString("imageUrl"));
        bean.setJumpUrl(jsonObject.optString("jumpUrl"));

        return bean;
    }

    public static NewCarPromoteBean getNewCarPromote(JSONObject jsonObject) {
        NewCarPromoteBean bean = new NewCarPromoteBean();
        bean.setPromoteId(jsonObject.optString("promoteId"));
        bean.setSalePrice(jsonObject.optString("salePrice"));
        bean.setPromoteName(jsonObject.optString("promoteName"));
        bean.setPromoteTypeName(jsonObject.optString("promoteTypeName"));
        bean.setRemark(jsonObject.optString("remark"));
        return bean;
    }

    public static List<NewCarAdviserBean> getNewCarAdviserList(JSONArray jsonArray) {
        List<NewCarAdviserBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getNewCarAdviser(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
