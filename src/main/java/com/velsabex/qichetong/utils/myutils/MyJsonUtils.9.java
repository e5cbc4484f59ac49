package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.homepage.insurance.BiHuCarModleBean;
import com.velsabex.qichetong.model.homepage.insurance.CompanyEvaluateBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.homepage.mall.MemberVersionBean;
import com.velsabex.qichetong.model.homepage.mall.address.ShippingAddressBean;
import com.velsabex.qichetong.model.mine.order.AfterSalesPackageBean;
import com.velsabex.qichetong.model.mine.order.ExpressBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceBrandBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceProjectBean;
import com.velsabex.qichetong.model.publicmodule.car.BrandChooseBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopTagBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonUtils {

    /**
     * Every field, including price and seat count, is kept as a string; missing keys become "".
     */
    public static BiHuCarModleBean getBiHuCarModle(JSONObject jsonObject) {
        BiHuCarModleBean biHuCarModleBean = new BiHuCarModleBean();
        biHuCarModleBean.setPurchasePrice(jsonObject.optString("PurchasePrice"));
        biHuCarModleBean.setVehicleSeat(jsonObject.optString("VehicleSeat"));
        biHuCarModleBean.setVehicleAlias(jsonObject.optString("VehicleAlias"));
        biHuCarModleBean.setVehicleNo(jsonObject.optString("VehicleNo"));
        biHuCarModleBean.setVehicleName(jsonObject.optString("VehicleName"));
        biHuCarModleBean.setVehicleYear(jsonObject.optString("VehicleYear"));
        biHuCarModleBean.setVehicleExhaust(jsonObject.optString("VehicleExhaust"));
        return biHuCarModleBean;
    }

    /**
     * Errors are caught per element, so a non-object element is skipped and the rest are still
     * read. An empty array gives an empty list.
     */
    public static List<CompanyEvaluateBean> getCompanyEvaluateList(JSONArray jsonArray) {
        List<CompanyEvaluateBean> list = new ArrayList<>();
        for (int n = 0; n < jsonArray.length(); n++) {
            try {
                list.add(getCompanyEvaluate(jsonArray.getJSONObject(n)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    public static CompanyEvaluateBean getCompanyEvaluate(JSONObject jsonObject) {
        CompanyEvaluateBean companyEvaluateBean = new CompanyEvaluateBean();
        // A missing or non-numeric id becomes 0.
        companyEvaluateBean.setId(jsonObject.optInt("id"));
        companyEvaluateBean.setName(jsonObject.optString("name"));
        companyEvaluateBean.setPicture(jsonObject.optString("picture"));
        companyEvaluateBean.setRemark(jsonObject.optString("remark"));
        companyEvaluateBean.setTotalpoints(jsonObject.optString("totalpoints"));
        companyEvaluateBean.setInscompanyid(jsonObject.optString("inscompanyid"));
        return companyEvaluateBean;
    }


    public static List<ShippingAddressBean> getShippingAddressList(JSONArray jsonArray) {
        List<ShippingAddressBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getShippingAddress(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ShippingAddressBean getShippingAddress(JSONObject jsonObject) {
        ShippingAddressBean shippingAddressBean = new ShippingAddressBean();
        shippingAddressBean.setAddress(jsonObject.optString("address"));
        shippingAddressBean.setId(jsonObject.optString("id"));
        shippingAddressBean.setMobile(jsonObject.optString("mobile"));
        shippingAddressBean.setName(jsonObject.optString("name"));
        // The bean's key comes from the JSON field addressKey, not key.
        shippingAddressBean.setKey(jsonObject.optString("addressKey"));
        return shippingAddressBean;
    }

    public static List<ExpressBean> getExpressBeanList(JSONArray jsonArray) {
        List<ExpressBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getExpressBean(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static ExpressBean getExpressBean(JSONObject jsonObject) {
        ExpressBean shippingAddressBean = new ExpressBean();
        shippingAddressBean.setStatus(jsonObject.optString("status"));
        shippingAddressBean.setTime(jsonObject.optString("time"));
        return shippingAddressBean;
    }


    public static List<MemberVersionBean> getMemberVersionList(JSONArray jsonArray) {
        List<MemberVersionBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getMemberVersion(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static MemberVersionBean getMemberVersion(JSONObject jsonObject) {
        MemberVersionBean memberVersionBean = new MemberVersionBean();
        memberVersionBean.setVersionName(jsonObject.optString("versionName"));
        memberVersionBean.setVersionNumber(jsonObject.optString("versionNumber"));
        return memberVersionBean;
    }


    /**
     * Groups flat goods rows into projects keyed by projectId. The result follows HashMap
     * iteration order, not input order, so callers must not rely on the projects coming back in
     * server order.
     */
    public static List<MaintenanceProjectBean> getMaintenanceProjectList(JSONArray jsonArray) {
        List<MaintenanceProjectBean> list = new ArrayList<>();
        Map<String, MaintenanceProjectBean> map = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MaintenanceGoodsBean goodsBean = getMaintenanceGoods(jsonObject);
                String projectId = jsonObject.optString("projectId");
                // A row without projectId reads as "" and is grouped with every other such row
                // under one project.
                if (map.containsKey(projectId)) {
                    map.get(projectId).getGoodsList().add(goodsBean);
                } else {
                    MaintenanceProjectBean projectBean = new MaintenanceProjectBean();
                    projectBean.setProjectId(projectId);
                    // The project name comes from the first row of each projectId; names on later
                    // rows of the same project are ignored.
                    projectBean.setProjectName(jsonObject.optString("projectName"));
                    List<MaintenanceGoodsBean> version = new ArrayList<>();
                    version.add(goodsBean);
                    projectBean.setGoodsList(version);
                    map.put(projectBean.getProjectId(), projectBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The list is built only after all rows are grouped, so each project's goods list is
        // complete before it is returned.
        for (String key : map.keySet()) {
            list.add(map.get(key));
        }
        return list;
    }

    public static MaintenanceGoodsBean getMaintenanceGoods(JSONObject jsonObject) {
        MaintenanceGoodsBean memberVersionBean = new MaintenanceGoodsBean();
        // A missing cPrice becomes 0, but costPrice below has no default and becomes NaN, so any
        // arithmetic on it needs a NaN check.
        memberVersionBean.setcPrice(jsonObject.optDouble("cPrice",0));
        memberVersionBean.setGoodsImg(jsonObject.optString("goodsImg"));
        memberVersionBean.setcRule(jsonObject.optString("cRule"));
        memberVersionBean.setGoodsId(jsonObject.optString("goodsId"));
        memberVersionBean.setIsAdvise(jsonObject.optInt("isAdvise"));
        memberVersionBean.setGoodsName(jsonObject.optString("goodsName"));
        memberVersionBean.setGoodsInfo(jsonObject.optString("goodsInfo"));
        memberVersionBean.setGoodsDesc(jsonObject.optString("goodsDesc"));
        memberVersionBean.setGoodsParams(jsonObject.optString("goodsParams"));
        memberVersionBean.setServiceSupportTypeName(jsonObject.optString("serviceSupportTypeName"));
        memberVersionBean.setWorkHours(jsonObject.optString("workHours"));
        memberVersionBean.setCostPrice(jsonObject.optDouble("costPrice"));
        memberVersionBean.setWorkHouseCost(jsonObject.optString("workHouseCost"));
        memberVersionBean.setcItemId(jsonObject.optString("cItemId"));
        memberVersionBean.setStdTotalPrice(jsonObject.optString("stdTotalPrice"));
        memberVersionBean.setDiscountAmount(jsonObject.optString("discountAmount"));

        // The spec list and the brand list are read only when tGoodsSpecList is present. Without
        // it, bandList is ignored even if sent, and if tGoodsSpecList is not an array, the brand
        // list is skipped too.
        if (jsonObject.has("tGoodsSpecList")) {
            try {
                memberVersionBean.setGoodsSpecList(getGoodsSpecList(jsonObject.getJSONArray("tGoodsSpecList")));
                if (jsonObject.has("bandList")) {
                    memberVersionBean.setBrandList(getAppointmentBrand(jsonObject.getJSONArray("bandList")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return memberVersionBean;
    }


    public static List<BrandChooseBean> getBrandChooseList(JSONArray jsonArray) {
        List<NewBrandBean> newBrandList = getBrandList(jsonArray);
        // The sorted map gives sections in ascending head-char order, for example "A" before "B"
        // before "Z". Every brand must have a non-null head char, since the comparator calls
        // compareTo on the key and a null key throws.
        Map<String, List<NewBrandBean>> map = new TreeMap(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);
            }
        });
        // Within a section, brands keep the order getBrandList returned them in.
        for (int i = 0; i < newBrandList.size(); i++) {
            if (map.containsKey(newBrandList.get(i).getHeadChar())) {
                map.get(newBrandList.get(i).getHeadChar()).add(newBrandList.get(i));
            } else {
                List<NewBrandBean> newBrandBeans = new ArrayList<>();
                newBrandBeans.add(newBrandList.get(i));
                map.put(newBrandList.get(i).getHeadChar(), newBrandBeans);
            }
        }
        List<BrandChooseBean> list = new ArrayList<>();
        for (Map.Entry entry : map.entrySet()) {
            BrandChooseBean brandChooseBean = new BrandChooseBean();
            brandChooseBean.setHeadChar((String) entry.getKey());
            brandChooseBean.setBrandList((List<NewBrandBean>) entry.getValue());
            list.add(brandChooseBean);
        }
        return list;
    }


    /**
     * The caller names both JSON keys, so one parser serves any key/value shape. Missing keys read
     * as "".
     */
    public static List<InsuredXiaLaBean> getXiaLaStringTextList(JSONArray jsonArray, String valueText, String keyText) {
        List<InsuredXiaLaBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getXiaLaStringText(jsonArray.getJSONObject(i), valueText, keyText));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static InsuredXiaLaBean getXiaLaStringText(JSONObject jsonObject, String valueText, String keyText) {
        InsuredXiaLaBean definitionBean = new InsuredXiaLaBean();
        definitionBean.setKey(jsonObject.optString(keyText));
        definitionBean.setValue(jsonObject.optString(valueText));
        return definitionBean;
    }

    /**
     * Parameter names do not match the keys they fill: from goes to orderId, address to
     * accountType, id to type, name to money, phone to coins and priceType to title. Callers must
     * pass arguments by position. A null argument leaves its key out, because org.json put removes
     * a key given a null value.
     */
    public static String getVipLiChengBiShouRu(Context context, String from, String address, String id, String name, String phone, String priceType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id is read from shared preferences on each call, not passed in.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(context));
            jsonObject.put("orderId", from);
            jsonObject.put("accountType", address);
            jsonObject.put("type", id);
            jsonObject.put("money", name);
            jsonObject.put("coins", phone);
            jsonObject.put("title", priceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Unlike getMaintenanceProjectList, each element is already one project with its own careList,
     * so input order is kept. A project without careList throws and is dropped whole; the next
     * project is still read.
     */
    public static List<MaintenanceProjectBean> getMaintenanceProjectListNew(JSONArray jsonArray) {
        List<MaintenanceProjectBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MaintenanceProjectBean maintenanceProjectBean = new MaintenanceProjectBean();
                maintenanceProjectBean.setProjectId(jsonObject.optString("projectId"));
                maintenanceProjectBean.setProjectName(jsonObject.optString("projectName"));
                List<MaintenanceGoodsBean> goodsBeanList = new ArrayList<>();
                JSONArray jsonArray1 = jsonObject.getJSONArray("careList");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    goodsBeanList.add(getMaintenanceGoods(jsonArray1.getJSONObject(j)));
                }
                maintenanceProjectBean.setGoodsList(goodsBeanList);
                list.add(maintenanceProjectBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Each element gets the caller's type. A non-object element is skipped and the rest are still
     * read.
     */
    public static List<AppointmentServiceBean> getAppointmentServiceList(JSONArray jsonArray,int type) {
        List<AppointmentServiceBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getAppointmentServiceObject(jsonArray.getJSONObject(i),type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static AppointmentServiceBean getAppointmentServiceObject(JSONObject jsonObject,int type) {
        AppointmentServiceBean appointmentServiceBean = new AppointmentServiceBean();
        appointmentServiceBean.setTitle(jsonObject.optString("goodsName"));
        // The selected count always starts at 1, whatever quantity says.
        appointmentServiceBean.setNum(1);
        appointmentServiceBean.setId(jsonObject.optString("detailId"));
        appointmentServiceBean.setSpecId(jsonObject.optString("specId"));
        appointmentServiceBean.setGoodsImg(jsonObject.optString("goodsImg"));
        // quantity is read twice. Here it is an int that caps the count and is 0 when missing or
        // not numeric; below it is kept as the raw string.
        appointmentServiceBean.setMaxNum(jsonObject.optInt("quantity"));
        // Arrival is true only when meterialState is exactly the string "3"; a missing state reads
        // as "" and gives false.
        appointmentServiceBean.setArrival("3".equals(jsonObject.optString("meterialState")));
        appointmentServiceBean.setMeterialState(jsonObject.optString("meterialState"));
        appointmentServiceBean.setQuantity(jsonObject.optString("quantity"));
        appointmentServiceBean.setBrandNames(jsonObject.optString("brandNames"));
        appointmentServiceBean.setGoodsId(jsonObject.optString("goodsId"));
        appointmentServiceBean.setCouponCode(jsonObject.optString("couponCode"));
        appointmentServiceBean.setStartTime(jsonObject.optString("startTime"));
        appointmentServiceBean.setEndTime(jsonObject.optString("endTime"));
        appointmentServiceBean.setWorkHours(jsonObject.optString("workHours"));
        appointmentServiceBean.setType(type);
        appointmentServiceBean.setSmfw(jsonObject.optString("smfw"));
        appointmentServiceBean.setGoodsInfo(jsonObject.optString("goodsInfo"));
        appointmentServiceBean.setWorkHoursName(jsonObject.optString("workHoursName"));
        return appointmentServiceBean;
    }


    public static List<ShopTagBean> getShopTagList(JSONArray jsonArray) {
        List<ShopTagBean> list = new ArrayList<>();
        // The try wraps the whole loop, so the first element that is not an object stops parsing.
        // The tags read before it are still returned.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                list.add(getShopTagBean(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ShopTagBean getShopTagBean(JSONObject jsonObject) {
        ShopTagBean shopTagBean = new ShopTagBean();
        shopTagBean.setDictValue(jsonObject.optString("dictValue"));
        shopTagBean.setId(jsonObject.optString("id"));
        shopTagBean.setType(jsonObject.optString("type"));
        return shopTagBean;
    }

    /**
     * Flattens the careList of every entry into one goods list. An entry without careList throws
     * and ends the loop, so only the goods read before it are returned.
     */
    public static List<MaintenanceGoodsBean> getAppointmentRecommendServiceList(JSONArray jsonArray) {
        List<MaintenanceGoodsBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                List<MaintenanceGoodsBean> goodsBeanList = new ArrayList<>();
                JSONArray jsonArray1 = jsonObject.getJSONArray("careList");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    goodsBeanList.add(getAppointmentRecommendServiceGoods(jsonArray1.getJSONObject(j)));
                }
                list.addAll(goodsBeanList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same fields as getMaintenanceGoods, plus the refund rule and work-hours name. tGoodsSpecList
     * is never read.
     */
    public static MaintenanceGoodsBean getAppointmentRecommendServiceGoods(JSONObject jsonObject) {
        MaintenanceGoodsBean memberVersionBean = new MaintenanceGoodsBean();
        memberVersionBean.setcPrice(jsonObject.optDouble("cPrice",0));
        memberVersionBean.setGoodsImg(jsonObject.optString("goodsImg"));
        memberVersionBean.setcRule(jsonObject.optString("cRule"));
        memberVersionBean.setGoodsId(jsonObject.optString("goodsId"));
        memberVersionBean.setIsAdvise(jsonObject.optInt("isAdvise"));
        memberVersionBean.setGoodsName(jsonObject.optString("goodsName"));
        memberVersionBean.setGoodsInfo(jsonObject.optString("goodsInfo"));
        memberVersionBean.setGoodsDesc(jsonObject.optString("goodsDesc"));
        memberVersionBean.setGoodsParams(jsonObject.optString("goodsParams"));
        memberVersionBean.setServiceSupportTypeName(jsonObject.optString("serviceSupportTypeName"));
        memberVersionBean.setWorkHours(jsonObject.optString("workHours"));
        memberVersionBean.setCostPrice(jsonObject.optDouble("costPrice"));
        memberVersionBean.setWorkHouseCost(jsonObject.optString("workHouseCost"));
        memberVersionBean.setcItemId(jsonObject.optString("cItemId"));
        memberVersionBean.setStdTotalPrice(jsonObject.optString("stdTotalPrice"));
        memberVersionBean.setDiscountAmount(jsonObject.optString("discountAmount"));
        memberVersionBean.setRefundRuleId(jsonObject.optString("refundRuleId"));
        memberVersionBean.setRefundRuleName(jsonObject.optString("refundRuleName"));
        memberVersionBean.setWorkHoursName(jsonObject.optString("workHoursName"));
        // bandList is read here whether or not tGoodsSpecList is present, unlike
        // getMaintenanceGoods.
        try {
            if (jsonObject.has("bandList")) {
                memberVersionBean.setBrandList(getAppointmentBrand(jsonObject.getJSONArray("bandList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return memberVersionBean;
    }

    /**
     * One bad element ends the loop; the brands already read are kept. costPrice and cost become
     * NaN when missing.
     */
    public static List<MaintenanceBrandBean> getAppointmentBrand(JSONArray jsonArray) {
        List<MaintenanceBrandBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MaintenanceBrandBean maintenanceBrandBean = new MaintenanceBrandBean();
                maintenanceBrandBean.setUnit(jsonObject.optString("unit"));
                maintenanceBrandBean.setcProductUuId(jsonObject.optString("cProductUuId"));
                maintenanceBrandBean.setUnitName(jsonObject.optString("unitName"));
                maintenanceBrandBean.setcCategoryid(jsonObject.optString("cCategoryid"));
                maintenanceBrandBean.setQty(jsonObject.optString("qty"));
                maintenanceBrandBean.setcCategoryName(jsonObject.optString("cCategoryName"));
                maintenanceBrandBean.setCostPrice(jsonObject.optDouble("costPrice"));
                maintenanceBrandBean.setcProductBrandName(jsonObject.optString("cProductBrandName"));
                maintenanceBrandBean.setcProductNo(jsonObject.optString("cProductNo"));
                maintenanceBrandBean.setType(jsonObject.optString("type"));
                maintenanceBrandBean.setcBrandid(jsonObject.optString("cBrandid"));
                maintenanceBrandBean.setCost(jsonObject.optDouble("cost"));
                list.add(maintenanceBrandBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<AppointmentServiceBean> getAppointmentServiceList(JSONArray jsonArray) {
        List<AppointmentServiceBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getAppointmentServiceObject(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The overload without a type reads cType from the JSON instead of setting a type.
     */
    public static AppointmentServiceBean getAppointmentServiceObject(JSONObject jsonObject) {
        AppointmentServiceBean appointmentServiceBean = new AppointmentServiceBean();
        appointmentServiceBean.setTitle(jsonObject.optString("goodsName"));
        appointmentServiceBean.setNum(1);
        appointmentServiceBean.setId(jsonObject.optString("detailId"));
        appointmentServiceBean.setSpecId(jsonObject.optString("specId"));
        appointmentServiceBean.setGoodsImg(jsonObject.optString("goodsImg"));
        appointmentServiceBean.setMaxNum(jsonObject.optInt("quantity"));
        appointmentServiceBean.setArrival("3".equals(jsonObject.optString("meterialState")));
        appointmentServiceBean.setMeterialState(jsonObject.optString("meterialState"));
        appointmentServiceBean.setQuantity(jsonObject.optString("quantity"));
        appointmentServiceBean.setBrandNames(jsonObject.optString("brandNames"));
        appointmentServiceBean.setGoodsId(jsonObject.optString("goodsId"));
        appointmentServiceBean.setCouponCode(jsonObject.optString("couponCode"));
        appointmentServiceBean.setStartTime(jsonObject.optString("startTime"));
        appointmentServiceBean.setEndTime(jsonObject.optString("endTime"));
        appointmentServiceBean.setWorkHours(jsonObject.optString("workHours"));
        appointmentServiceBean.setSmfw(jsonObject.optString("smfw"));
        appointmentServiceBean.setGoodsInfo(jsonObject.optString("goodsInfo"));
        appointmentServiceBean.setcType(jsonObject.optString("cType"));
        appointmentServiceBean.setWorkHoursName(jsonObject.optString("workHoursName"));
        return appointmentServiceBean;
    }

    /**
     * The try sits outside the loop, so parsing stops at the first element that is not an object
     * and returns the beans read so far.
     */
    public static List<AfterSalesPackageBean.AfterSalesPackageInfoBean> getApplyAfterSalesList(JSONArray jsonArray, int type) {
        List<AfterSalesPackageBean.AfterSalesPackageInfoBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                list.add(getApplyAfterSalesBean(jsonObject,type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static AfterSalesPackageBean.AfterSalesPackageInfoBean getApplyAfterSalesBean(JSONObject jsonObject,int type) {
        AfterSalesPackageBean.AfterSalesPackageInfoBean bean = new AfterSalesPackageBean.AfterSalesPackageInfoBean();
        bean.setTakeMoney(jsonObject.optString("takeMoney"));
        bean.setItemId(jsonObject.optString("itemId"));
        bean.setCouponName(jsonObject.optString("couponName"));
        bean.setOrderId(jsonObject.optString("orderId"));
        // type 2 reports counts instead of amounts
        bean.setUnusedMoney(jsonObject.optString(type==2?"unusedNum":"unusedMoney"));
        bean.setCardType(jsonObject.optString("cardType"));
        bean.setTotalMoney(jsonObject.optString("totalMoney"));
        bean.setCardMoneyType(jsonObject.optBoolean("cardMoneyType"));
        bean.setRule(jsonObject.optString("rule"));
        // Uses the same type switch as the unused field, so the used and unused values are always
        // both counts or both amounts.
        bean.setUsedMoney(jsonObject.optString(type==2?"usedNum":"usedMoney"));
        return bean;
    }
}
