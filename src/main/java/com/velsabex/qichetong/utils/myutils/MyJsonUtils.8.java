package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.discover.DiscoverBean;
import com.velsabex.qichetong.model.discover.TopicBean;
import com.velsabex.qichetong.model.discover.TopicTypeBean;
import com.velsabex.qichetong.model.homepage.customercare.ActiveBean;
import com.velsabex.qichetong.model.homepage.customercare.ActiveTypeBean;
import com.velsabex.qichetong.model.homepage.insurance.BXInsuranceCompanyBean;
import com.velsabex.qichetong.model.homepage.insurance.BiHuCarModleBean;
import com.velsabex.qichetong.model.homepage.insurance.BizOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.CarInsuranceInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.CompanyOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceTrialHistoryBean;
import com.velsabex.qichetong.model.homepage.newcarsell.CarSellIntentionOrderBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn JSON objects and arrays into bean objects for several feature areas.
 */
public class MyJsonUtils {

    /**
     * The adviser's erpkey is read from "employeeErpkey" and the image from "headImg". Missing
     * fields come back as "".
     */
    public static NewCarAdviserBean getNewCarAdviser(JSONObject object) {
        NewCarAdviserBean emp = new NewCarAdviserBean();
        emp.setErpkey(object.optString("employeeErpkey"));
        emp.setName(object.optString("name"));
        emp.setImg(object.optString("headImg"));
        emp.setMobile(object.optString("mobile"));
        emp.setShopErpkey(object.optString("shopErpkey"));
        return emp;
    }

    /**
     * Elements that are not objects are skipped and the loop goes on. An empty array gives an
     * empty list.
     */
    public static List<InvoiceReceiptBean> getInvoiceReceiptList(JSONArray array) {
        List<InvoiceReceiptBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getInvoiceReceipt(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static InvoiceReceiptBean getInvoiceReceipt(JSONObject object) {
        InvoiceReceiptBean invRe = new InvoiceReceiptBean();
        invRe.setDwMc(object.optString("dwMc"));
        invRe.setDwSh(object.optString("dwSh"));
        invRe.setDwDz(object.optString("dwDz"));
        invRe.setDwDh(object.optString("dwDh"));
        invRe.setDwKhyh(object.optString("dwKhyh"));
        invRe.setDwYhzh(object.optString("dwYhzh"));
        invRe.setId(object.optString("id"));
        return invRe;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<InvoiceBean> getInvoiceList(JSONArray array) {
        List<InvoiceBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getInvoice(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Missing string fields come back as "" and missing ints as 0.
     */
    public static InvoiceBean getInvoice(JSONObject object) {
        InvoiceBean inv = new InvoiceBean();
        inv.setShopName(object.optString("shopName"));
        inv.setMoney(object.optString("amount"));
        inv.setUsedTime(object.optString("usedTime"));
        inv.setOrderId(object.optString("orderId"));
        inv.setInvoiceDate(object.optString("invoiceDate"));
        inv.setInvoiceTypeName(object.optString("invoiceTypeName"));
        inv.setStatus(object.optInt("status"));
        inv.setPdfUrl(object.optString("downloadFile"));
        inv.setXsfBillno(object.optString("xsfBillno"));
        inv.setInvoiceIssueType(object.optInt("invoiceIssueType"));
        inv.setInvoiceContent(object.optString("invoiceContent"));
        // A missing or empty invoiceTitleType gives title type 0.
        if (MyStringUtil.isEmpty(object.optString("invoiceTitleType"))) {
            inv.setInvoiceTitleType(0);
        } else {
            inv.setInvoiceTitleType(object.optInt("invoiceTitleType"));
        }
        // Keeps the whole source object as JSON text alongside the parsed fields.
        inv.setSubmitInfo(object.toString());
        return inv;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<CarSellIntentionOrderBean> getCarSellIntentionOrderList(JSONArray array) {
        List<CarSellIntentionOrderBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getCarSellIntentionOrder(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static CarSellIntentionOrderBean getCarSellIntentionOrder(JSONObject object) {
        CarSellIntentionOrderBean carSell = new CarSellIntentionOrderBean();
        carSell.setOrderId(object.optString("orderId"));
        carSell.setAmount(object.optString("amount"));
        carSell.setBrandName(object.optString("brandName"));
        carSell.setShopDesc(object.optString("shopDesc"));
        carSell.setSeriesName(object.optString("seriesName"));
        carSell.setShopName(object.optString("shopName"));
        carSell.setShopAddress(object.optString("shopAddress"));
        carSell.setModelName(object.optString("modelName"));
        carSell.setShopErpkey(object.optString("shopErpkey"));
        carSell.setOrderTime(object.optString("orderTime"));
        carSell.setStatusName(object.optString("statusName"));
        carSell.setStatus(object.optString("status"));
        carSell.setcImg(object.optString("cImg"));
        carSell.setScanCode(object.optString("scanCode"));
        return carSell;
    }

    /**
     * Same as the two-argument form with an empty type tag.
     */
    public static List<SelectViewBean> getCarBrandList(JSONArray array) {
        return getCarBrandList(array, "");
    }

    /**
     * The try wraps the whole loop, so the first element that is not an object stops parsing and
     * the entries read so far are returned. Most other list methods here skip only the bad element
     * and go on.
     */
    public static List<SelectViewBean> getCarBrandList(JSONArray array, String param) {
        List<SelectViewBean> list = new ArrayList<>();
        try {
            for (int i =0; i< array.length(); i++) {
                list.add(getCarBrand(array.getJSONObject(i), param));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The brand's erpkey and name go into the shared select bean. Every item is tagged with param
     * and starts unchecked.
     */
    public static SelectViewBean getCarBrand(JSONObject object, String param) {
        SelectViewBean sel = new SelectViewBean();
        sel.setErpkey(object.optString("erpkey"));
        sel.setName(object.optString("brand"));
        sel.setType(param);
        sel.setCheck(false);
        return sel;
    }

    /**
     * Same as the two-argument form with an empty type tag.
     */
    public static List<SelectViewBean> getPriceRangeList(JSONArray array) {
        return getPriceRangeList(array,"");
    }


    /**
     * Like getCarBrandList, one element that is not an object ends the loop early and the partial
     * list is returned.
     */
    public static List<SelectViewBean> getPriceRangeList(JSONArray array, String param) {
        List<SelectViewBean> list = new ArrayList<>();
        try {
            for (int i =0; i< array.length(); i++) {
                list.add(getPriceRange(array.getJSONObject(i), param));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The price range code is stored in the erpkey slot and its display name in name, so price
     * items share SelectViewBean with brands.
     */
    public static SelectViewBean getPriceRange(JSONObject object, String param) {
        SelectViewBean sel = new SelectViewBean();
        sel.setErpkey(object.optString("priceRange"));
        sel.setName(object.optString("priceRangeName"));
        sel.setType(param);
        sel.setCheck(false);
        return sel;
    }

    /**
     * Same as the two-argument form with an empty type tag.
     */
    public static List<SelectViewBean> getCarTypeList(JSONArray array) {
        return getCarTypeList(array,"");
    }

    /**
     * Like getCarBrandList, one element that is not an object ends the loop early and the partial
     * list is returned.
     */
    public static List<SelectViewBean> getCarTypeList(JSONArray array, String param) {
        List<SelectViewBean> list = new ArrayList<>();
        try {
            for (int i =0; i< array.length(); i++) {
                list.add(getCarType(array.getJSONObject(i), param));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The model type code is stored in the erpkey slot. Every item starts unchecked with the given
     * type tag.
     */
    public static SelectViewBean getCarType(JSONObject object, String param) {
        SelectViewBean sel = new SelectViewBean();
        sel.setErpkey(object.optString("cModelType"));
        sel.setName(object.optString("modelTypeName"));
        sel.setType(param);
        sel.setCheck(false);
        return sel;
    }

    /**
     * Builds a one-field request body. The key "BRAND" gives {"dictType":"BRAND"}.
     */
    public static String getDictType(String key) {
        JSONObject object = new JSONObject();
        try {
            object.put("dictType",key);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * The coverage list always has these eleven entries in this order, whatever the object holds.
     * Its labels come from app string resources, so BaseApplication must already have an instance.
     */
    public static CarInsuranceInfoBean getCarInsuranceInfo(JSONObject object) {
        CarInsuranceInfoBean carInfo = new CarInsuranceInfoBean();
        carInfo.setLicenseNo(object.optString("LicenseNo"));
        carInfo.setModleName(object.optString("ModleName"));
        carInfo.setCarVin(object.optString("CarVin"));
        carInfo.setEngineNo(object.optString("EngineNo"));
        carInfo.setRegisterDate(object.optString("RegisterDate"));
        carInfo.setLicenseOwner(object.optString("LicenseOwner"));
        carInfo.setBusinessExpireDate(object.optString("BusinessExpireDate"));
        carInfo.setForceExpireDate(object.optString("ForceExpireDate"));
        carInfo.setSourceName(object.optString("SourceName"));
        carInfo.setBizNo(object.optString("BizNo"));
        carInfo.setForceNo(object.optString("ForceNo"));
        carInfo.setAutoMoldCode(object.optString("AutoMoldCode"));
        carInfo.setPurchasePrice(object.optString("PurchasePrice"));
        List<InsuranceInfoItemBean> list = new ArrayList<>();
        // optInt yields 0 for a missing key, so an absent coverage shows the status 0 label.
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.chesun),object.optInt("CheSun")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.sanzhe),object.optInt("SanZhe")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.daoqiang),object.optInt("DaoQiang")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.boli),object.optInt("BoLi")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.huahen),object.optInt("HuaHen")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.sheshui),object.optInt("SheShui")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.bujimianchesun),object.optInt("BuJiMianCheSun")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.bujimiansanzhe),object.optInt("BuJiMianSanZhe")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.bujimiandaoqiang),object.optInt("BuJiMianDaoQiang")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.bujimianhuahen),object.optInt("BuJiMianHuaHen")));
        list.add(getInsuranceInfo(BaseApplication.getInstance().getString(R.string.bujimiansheshui),object.optInt("BuJiMianSheShui")));

        carInfo.setInfoList(list);
        return carInfo;
    }

    public static InsuranceInfoItemBean getInsuranceInfo(String name, int status) {
        String s = "" +status;
        if (status == 0){
            s = "未投保";
        }
        if (status == 1){
            s = "投保";
        }
        if (status == 2){
            s = "进口";
        }
        InsuranceInfoItemBean info = new InsuranceInfoItemBean();
        info.setName(name);
        info.setMoney(s);
        return info;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<BXInsuranceCompanyBean> getBXInsuranceCompanyList(JSONArray array) {
        List<BXInsuranceCompanyBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getBXInsuranceCompany(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The company name is read from "value" and its key from "key".
     */
    public static BXInsuranceCompanyBean getBXInsuranceCompany(JSONObject object) {
        BXInsuranceCompanyBean company = new BXInsuranceCompanyBean();
        company.setCompanyName(object.optString("value"));
        company.setCompanyKey(object.optString("key"));
        return company;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<InsuranceTrialHistoryBean> getInsuranceTrialHistoryList(JSONArray array) {
        List<InsuranceTrialHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getInsuranceTrialHistory(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * If insurancequotationRowVoList is missing or not an array, the offer list is left unset and
     * the other fields are still returned.
     */
    public static InsuranceTrialHistoryBean getInsuranceTrialHistory(JSONObject object) {
        InsuranceTrialHistoryBean bean  = new InsuranceTrialHistoryBean();
        bean.setLicenseNo(object.optString("licenseNo"));
        bean.setMoldName(object.optString("moldName"));
        // The trial time is read from the "shisuanshijian" field.
        bean.setTrialTime(object.optString("shisuanshijian"));
        bean.setForceStartDate(object.optString("forceStartDate"));
        bean.setBusinessStartDate(object.optString("businessStartDate"));
        try {
            bean.setCompanyOfferInfoList(getCompanyOfferInfoList(object.getJSONArray("insurancequotationRowVoList")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<CompanyOfferInfoBean> getCompanyOfferInfoList(JSONArray array) {
        List<CompanyOfferInfoBean> list = new ArrayList<>();
        for (int i =0; i < array.length();i++){
            try {
                list.add(getCompanyOfferInfo(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Builds one company's quote. Missing totals default to 0. Each coverage line's flag is true
     * only when its non-deductible add-on premium is above 0, and its amount is the base premium
     * combined with that add-on through MyToolsUtil.ddadd.
     */
    public static CompanyOfferInfoBean getCompanyOfferInfo(JSONObject object) {
        CompanyOfferInfoBean offerBean = new CompanyOfferInfoBean();
        offerBean.setBizTotal(object.optDouble("bizTotal",0));
        offerBean.setForceTotal(object.optDouble("forceTotal",0));
        offerBean.setTaxTotal(object.optDouble("taxTotal",0));
        offerBean.setSourceName(object.optString("companyName"));
        offerBean.setQuoteStatus(object.optInt("quoteStatus"));
        offerBean.setStatusMessage(object.optString("quoteResult"));
        List<BizOfferInfoBean> list = new ArrayList<>();
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.chesun), object.optDouble("buJiMianCheSun",0)>0,""+MyToolsUtil.ddadd(object.optDouble("cheSun",0), object.optDouble("buJiMianCheSun",0))));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.sanzhe), object.optDouble("buJiMianSanZhe",0)>0,""+MyToolsUtil.ddadd(object.optDouble("sanZhe",0), object.optDouble("buJiMianSanZhe",0))));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.daoqiang), object.optDouble("buJiMianDaoQiang",0)>0,""+MyToolsUtil.ddadd(object.optDouble("daoQiang",0), object.optDouble("buJiMianDaoQiang",0))));
        // The glass line has no add-on, so its flag is always false and its amount is the raw
        // double as text, e.g. 120 gives "120.0".
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.boli), false,""+object.optDouble("boLi",0)));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.huahen), object.optDouble("buJiMianHuaHen",0)>0,""+MyToolsUtil.ddadd(object.optDouble("huaHen",0), object.optDouble("buJiMianHuaHen",0))));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.sheshui), object.optDouble("buJiMianSheShui",0)>0,""+MyToolsUtil.ddadd(object.optDouble("sheShui",0), object.optDouble("buJiMianSheShui",0))));
        offerBean.setBizOfferInfoList(list);
        return offerBean;
    }

    /**
     * Keeps only types whose parsed active list has at least one entry. Each object is parsed once
     * for this test and again to build the bean that is added.
     */
    public static List<ActiveTypeBean> getActiveTypeList(JSONArray array) {
        List<ActiveTypeBean> list = new ArrayList<>();
        for (int i =0;i< array.length();i++) {
            try {
                if (getActiveType(array.getJSONObject(i)).getActiveList().size() > 0){
                    list.add(getActiveType(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * If "list" is missing or not an array, the active list is left unset and only the title is
     * filled.
     */
    public static ActiveTypeBean getActiveType(JSONObject object) {
        ActiveTypeBean active = new ActiveTypeBean();
        active.setTitle(object.optString("title"));
        try {
            active.setActiveList(getActiveList(object.getJSONArray("list")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return active;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<ActiveBean> getActiveList(JSONArray array) {
        List<ActiveBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getActive(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ActiveBean getActive(JSONObject object) {
        ActiveBean active = new ActiveBean();
        active.setActiveName(object.optString("activeName"));
        active.setActiveDesc(object.optString("activeDesc"));
        active.setShowImg(object.optString("showImg"));
        active.setEndTime(object.optString("endTime"));
        active.setStartTime(object.optString("startTime"));
        active.setActiveUrl(object.optString("activeUrl"));
        active.setType(object.optString("type"));
        active.setGrantType(object.optInt("grantType"));
        active.setShareImg(object.optString("shareImg"));
        active.setLinkUrl(object.optString("linkUrl"));
        // Keeps the whole source object on the bean next to the parsed fields.
        active.setParams(object);
        return active;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<TopicTypeBean> getTopicTypeList(JSONArray array) {
        List<TopicTypeBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getTopicType(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * optJSONArray gives null when "list" is absent, and getTopicList reads the array's length
     * without a null check.
     */
    public static TopicTypeBean getTopicType(JSONObject object) {
        TopicTypeBean topicType = new TopicTypeBean();
        topicType.setTopicName(object.optString("title"));
        topicType.setTopicList(getTopicList(object.optJSONArray("list")));
        return topicType;
    }

    /**
     * The array must not be null. Elements that are not objects are skipped.
     */
    public static List<TopicBean> getTopicList(JSONArray array) {
        List<TopicBean> topicList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                topicList.add(getTopic(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return topicList;
    }

    public static TopicBean getTopic(JSONObject object) {
        TopicBean topic = new TopicBean();
        topic.setActivityClass(object.optString("activityClass"));
        topic.setImg(object.optString("img"));
        topic.setTitleName(object.optString("titleName"));
        topic.setTopicContent(object.optString("topicContent"));
        topic.setCarClass(object.optString("carClass"));
        topic.setCarKey(object.optString("carKey"));
        topic.setCommentsNumber(object.optString("commentsNumber"));
        // The participation count is read from the "status" field, not from a count field.
        topic.setParticipationNum(object.optString("status"));
        return topic;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<DiscoverBean> getDiscoverList(JSONArray array) {
        List<DiscoverBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(getDiscover(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static DiscoverBean getDiscover(JSONObject object) {
        DiscoverBean discover = new DiscoverBean();
        discover.setUserName(object.optString("userName"));
        discover.setUserHead(object.optString("userHead"));
        discover.setUserLogicid(object.optString("userLogicid"));
        discover.setBrandCarName(object.optString("brandCarName"));
        discover.setCreateTime(object.optString("createTime"));
        discover.setContent(object.optString("content"));
        discover.setCommentsNumber(object.optInt("commentsNumber"));
        discover.setLikesNumber(object.optInt("likesNumber"));
        discover.setpImg(object.optString("pImg"));
        discover.setvImg(object.optString("vImg"));
        discover.setVideo(object.optString("video"));
        discover.setContentKey(object.optString("contentKey"));
        discover.setType(object.optInt("type"));
        // Attention is true only when isfollow reads as exactly "1". optString also turns a
        // numeric 1 into "1", so both forms count.
        discover.setAttention("1".equals(object.optString("isfollow")));
        discover.setIsLaud(object.optInt("isLaud"));
        discover.setActivityClass(object.optString("activityClass"));

        return discover;
    }

    /**
     * Elements that are not objects are skipped and the rest are still parsed.
     */
    public static List<BiHuCarModleBean> getBiHuCarModleList(JSONArray array) {
        List<BiHuCarModleBean> list = new ArrayList<>();
        for (int i =0;i<array.length();i++){
            try {
                list.add(getBiHuCarModle(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
