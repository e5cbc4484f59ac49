package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.homepage.mall.GoodsBannerBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn server JSON into beans and build JSON or query strings for requests. No
 * JSONException ever leaves these methods: it is printed, and a partial or empty result is
 * returned.
 */
public class MyJsonUtils {

    /**
     * @param dataType Object返回 数据类型 0 全部 1 data键值 2 data 单独数组值
     */
    public static Object getJsonData(String jsonStr, int dataType) {
        Object object = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("status")) {
                if (jsonObject.getInt("status") != 200) {
                    // A non-200 status still returns a value: the whole object for type 0, an
                    // empty JSONObject for 1, an empty JSONArray for 2, and null for any other
                    // type. The server's mes is toasted afterwards.
                    switch (dataType) {
                        case 0:
                            object = jsonObject;
                            break;
                        case 1:
                            object = new JSONObject();
                            break;
                        case 2:
                            object = new JSONArray();
                            break;
                    }
                    ToastUtils.showToast(jsonObject.optString("mes"));
                } else {
                    // A 200 reply without a data key returns null for every dataType, even 0.
                    if (jsonObject.has("data")) {
                        switch (dataType) {
                            case 0:
                                object = jsonObject;
                                break;
                            case 1:
                                object = jsonObject.getJSONObject("data");
                                break;
                            case 2:
                                object = jsonObject.getJSONArray("data");
                                break;
                        }
                    }
                }
            } else {
                // Without a status key the result is null; mes is toasted only if present.
                if (jsonObject.has("mes")) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            // Unparseable input, or a status or data of the wrong type, yields a plain Object
            // rather than null. Callers must check instanceof before casting to JSONObject or
            // JSONArray.
            object = new Object();
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception thrown in the try, unchecked ones
            // included, so this method never throws. Callers get null, a JSONObject, a JSONArray
            // or a bare Object.
            return object;
        }
    }

    /**
     * 返回 数据
     * returnType  0 原数据  1 data键值 2 data 单独数组值
     *
     * @param jsonStr
     * @param returnType
     * @param isShowMes
     * @return
     */
    public static Object getData(String jsonStr, int returnType, boolean isShowMes) {
        Object object = jsonStr;
        try {
            // Empty input returns null before any parsing.
            if (MyStringUtil.isEmpty(jsonStr)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (0 == returnType) {
                // Type 0 returns the raw string, but only after it parsed as JSON; invalid input
                // gives null.
                return object;
            }

            // A missing status reads as 0 and counts as failure: mes is toasted and null returned.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                return null;
            }

            // On success, mes is toasted only when isShowMes is set.
            if (isShowMes) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }

            // A missing or mistyped data key, or a returnType outside 0–2, returns null.
            if (1 == returnType) {
                return jsonObject.getJSONObject("data");
            } else if (2 == returnType) {
                return jsonObject.getJSONArray("data");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getLoginUserInfo(Map<String, String> resultMap) {
        JSONArray jsonArrayPrivilege = new JSONArray();
        JSONObject jsonObjectUserInfo = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so fields absent from resultMap
            // are left out of the JSON rather than written as null.
            jsonObjectUserInfo.put("country", resultMap.get("country"));
            jsonObjectUserInfo.put("unionid", resultMap.get("unionid"));
            jsonObjectUserInfo.put("province", resultMap.get("province"));
            jsonObjectUserInfo.put("city", resultMap.get("city"));
            jsonObjectUserInfo.put("openid", resultMap.get("openid"));
            // nickname comes from screen_name here, and headimgurl from profile_image_url below.
            jsonObjectUserInfo.put("nickname", resultMap.get("screen_name"));

            String sex = "0";
            // Only the exact value "男" maps to sex "1"; anything else, missing included, gives
            // "0".
            if ("男".equals(resultMap.get("gender"))) {
                sex = "1";
            }

            jsonObjectUserInfo.put("sex", sex);
            jsonObjectUserInfo.put("headimgurl", resultMap.get("profile_image_url"));
            jsonObjectUserInfo.put("language", resultMap.get("language"));
            // privilege is always an empty array.
            jsonObjectUserInfo.put("privilege", jsonArrayPrivilege);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Returning from finally always yields a string, partly filled if any put failed.
            return jsonObjectUserInfo.toString();
        }


    }

    public static String getCCBParams(JSONObject jsonObject) {
        StringBuffer sb = new StringBuffer();
        // Pairs come out in this fixed order, and every absent key becomes an empty value. INFO is
        // taken from the REGINFO key.
        sb.append("MERCHANTID=").append(jsonObject.optString("MERCHANTID"))
                .append("&POSID=").append(jsonObject.optString("POSID"))
                .append("&BRANCHID=").append(jsonObject.optString("BRANCHID"))
                .append("&ORDERID=").append(jsonObject.optString("ORDERID"))
                .append("&PAYMENT=").append(MyStringUtil.getTwoPoint(jsonObject.optDouble("PAYMENT")))
                .append("&CURCODE=").append(jsonObject.optString("CURCODE"))
                .append("&TXCODE=").append(jsonObject.optString("TXCODE"))
                .append("&REMARK1=").append(jsonObject.optString("REMARK1"))
                .append("&REMARK2=").append(jsonObject.optString("REMARK2"))
                .append("&TYPE=").append(jsonObject.optString("TYPE"))
                .append("&GATEWAY=").append(jsonObject.optString("GATEWAY"))
                .append("&CLIENTIP=").append(jsonObject.optString("CLIENTIP"))
                .append("&INFO=").append(jsonObject.optString("REGINFO"))
                .append("&PROINFO=").append(jsonObject.optString("PROINFO"))
                .append("&REFERER=").append(jsonObject.optString("REFERER"))
                .append("&THIRDAPPINFO=").append(jsonObject.optString("THIRDAPPINFO"))
                .append("&MAC=").append(jsonObject.optString("MAC"));

        return sb.toString();
    }

    public static String getShareTypeInfo(Context context, int type, String RelationKey) {

        //查询类型
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(context));
            jsonObject.put("type", type);
            jsonObject.put("relationKey", RelationKey);
            // The same object is serialized on success and on failure; a failed put leaves the
            // later keys out.
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String checkShareTypeInfo(Context context, String type) {

        //领取类型
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cphone",SharedPreferencesUtil.getUserPhone(context));
            jsonObject.put("cprojectCode","PROJECT_LEDAO");
            jsonObject.put("type", type);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String getJsonUserLogicId(Context context,String oid) {
        String string = "";

        JSONObject jsonObject = new JSONObject();
        try {
            // oid is used as the key name, not as a value. The result is "" if the put fails.
            jsonObject.put(oid, CommonUtil.CheckLogin(context));
            string = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return string;
    }

    public static String getContentParams(String relationKey, String contentKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", relationKey);
            jsonObject.put("contentType", contentKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getDefaultCar() {
        JSONObject object = new JSONObject();
        // With no member erpkey stored, or if a put fails, the result is an empty string rather
        // than "{}".
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) {
            try {
                object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
                object.put("user_logicid", SharedPreferencesUtil.getUserLogicId());
                return object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * 汽车商品详情对象转换
     *
     * @param jsonObject
     * @return
     */
    public static GoodsProjectBean getGoodsProjectBean(JSONObject jsonObject, int type, String carErpkey) {
        GoodsProjectBean goodsProjectBean = new GoodsProjectBean();
        try {
            // A JSONException inside the switch (goodsList not an array) jumps to the catch and
            // skips the name, serviceType and tag lines below. Types outside 1–4 set no itemType.
            switch (type) {
                case 1:
                    goodsProjectBean.setItemType(1);
                    if (jsonObject.has("goodsList")) {
                        goodsProjectBean.setGoodsList(getGoodsList(jsonObject.getJSONArray("goodsList")));
                    }
                    break;
                case 2:
                    goodsProjectBean.setItemType(2);
                    goodsProjectBean.setGoodsProjectId(jsonObject.optString("projectId"));
                    goodsProjectBean.setGoodsProjectUrl(jsonObject.optString("projectImg"));
                    break;
                case 3:
                    goodsProjectBean.setItemType(3);
                    goodsProjectBean.setGoodsProjectId(jsonObject.optString("projectId"));
                    goodsProjectBean.setGoodsProjectUrl(jsonObject.optString("projectImg"));
                    goodsProjectBean.setGoodsProjectDes(jsonObject.optString("projectDesc"));
                    break;
                case 4:
                    goodsProjectBean.setItemType(4);
                    goodsProjectBean.setGoodsProjectUrl(jsonObject.optString("projectImg"));
                    goodsProjectBean.setGoodsProjectId(jsonObject.optString("projectId"));
                    break;


            }
            goodsProjectBean.setGoodsProjectName(jsonObject.optString("projectName"));
            goodsProjectBean.setServiceType(jsonObject.optString("serviceType"));
            // The tag carries the carErpkey the caller passed in, so it is the same for every bean
            // in one list.
            goodsProjectBean.setTag(carErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsProjectBean;
    }

    public static List<GoodsProjectBean> getGoodsProjectList(JSONArray jsonArray, int type, String carErpkey) {
        List<GoodsProjectBean> list = new ArrayList<>();

        try {
            // An element that is not an object stops the loop, returning the beans built so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGoodsProjectBean(jsonArray.getJSONObject(i), type, carErpkey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 汽车商品 对象转换
     *
     * @param jsonObject
     * @return
     */

    public static GoodsBean getGoodsBean(JSONObject jsonObject) {
        return getGoodsBean(jsonObject, 0);
    }

    //商品List
    public static List<GoodsBean> getGoodsList(JSONArray jsonArray) {
        List<GoodsBean> list = new ArrayList<>();
        try {
            // One element that is not an object ends the loop; the list returned holds only the
            // items before it.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGoodsBean(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    //服务商品图片List
    public static List<GoodsBannerBean> getGoodsBannerList(JSONArray jsonArray) {
        List<GoodsBannerBean> list = new ArrayList<>();
        try {
            // A non-object element stops the loop early; earlier banners are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGoodsBanner(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static GoodsBannerBean getGoodsBanner(JSONObject jsonObject) {
        GoodsBannerBean bannerBean = new GoodsBannerBean();
        bannerBean.setUrl(jsonObject.optString("scrollImg"));
        return bannerBean;
    }

    // 规格List
    public static List<GoodsSpecBean> getGoodsSpecList(JSONArray jsonArray) {
        List<GoodsSpecBean> list = new ArrayList<>();
        try {
            // A non-object element stops the loop early; earlier specs are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGoodsSpec(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    //规格对象
    public static GoodsSpecBean getGoodsSpec(JSONObject jsonObject) {
        GoodsSpecBean goodsSpecBean = new GoodsSpecBean();
        goodsSpecBean.setSpecId(jsonObject.optString("specId"));
        goodsSpecBean.setSpecName(jsonObject.optString("specName"));
        // The spec price is read from discountPrice.
        goodsSpecBean.setSpecPrice(jsonObject.optString("discountPrice"));
        goodsSpecBean.setSpecInfo(jsonObject.optString("specInfo"));
        goodsSpecBean.setSpecPicUrl(MyStringUtil.checkUrl(jsonObject.optString("specImg")));
        // A missing minQty defaults to 1, not 0.
        goodsSpecBean.setMinQty(jsonObject.optInt("minQty", 1));
        goodsSpecBean.setWorkHours(jsonObject.optString("workHours"));
        return goodsSpecBean;
    }

    /**
     * 获取商店对象
     *
     * @param jsonObject
     * @return
     */
    public static ShopBean getShop(JSONObject jsonObject) {
        ShopBean shopBean = new ShopBean();
        shopBean.setShopErpkey(jsonObject.optString("erpkey"));
        shopBean.setShopName(jsonObject.optString("name"));
        shopBean.setShopAddress(jsonObject.optString("address"));
        shopBean.setShopIntroduce(jsonObject.optString("shopDesc"));
        shopBean.setShopPicUrl(MyStringUtil.checkUrl(jsonObject.optString("img")));
        shopBean.setShopLat(jsonObject.optString("lat"));
        shopBean.setShopLng(jsonObject.optString("lng"));
        // A missing distance reads as 0.0.
        shopBean.setDistance(jsonObject.optDouble("distance", 0.0));
        shopBean.setShopShowImg(jsonObject.optString("showImg"));
        shopBean.setCity(jsonObject.optString("city"));
        shopBean.setProvince(jsonObject.optString("province"));
        shopBean.setShopScore(jsonObject.optString("shopScore"));
        shopBean.setPositiveRate(jsonObject.optString("positiveRate"));
        shopBean.setBusinessHoursStart(jsonObject.optString("businessHoursStart"));
        shopBean.setBusinessHoursEnd(jsonObject.optString("businessHoursEnd"));
        shopBean.setShopTypeStr(jsonObject.optString("shopTypeStr"));
        try {
            //新车在售商品 取第一个
            if (jsonObject.has("tNewCarList")&&jsonObject.getJSONArray("tNewCarList").length()>0){
                List<NewCarGoodsBean> bannerBeanList = getNewCarGoodsList(jsonObject.getJSONArray("tNewCarList"));
                shopBean.setNewCarGoodsBean(bannerBeanList.get(0));
            }

            // A shopTagList that is present but not an array throws. The new-car item set above is
            // kept and the tag list is left unset.
            if (jsonObject.has("shopTagList") && !MyStringUtil.isEmpty(jsonObject.optString("shopTagList"))) {
                shopBean.setShopTagList(getShopTagList(jsonObject.getJSONArray("shopTagList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return shopBean;
    }

    /**
     * 获取商店List
     *
     * @param jsonArray
     * @return
     */
    public static List<ShopBean> getShopList(JSONArray jsonArray) {
        List<ShopBean> list = new ArrayList<>();
        try {
            // A non-object element stops the loop early; earlier shops are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getShop(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    public static MemberCarBean getMemberCar(JSONObject jsonObject) {
        MemberCarBean memberCarBean = new MemberCarBean();
        memberCarBean.setNumber(jsonObject.optString("number"));
        memberCarBean.setBrand(jsonObject.optString("brand"));
        memberCarBean.setBrandErpkey(jsonObject.optString("brandErpkey"));
        memberCarBean.setModel(jsonObject.optString("model"));
        memberCarBean.setSeriesErpkey(jsonObject.optString("seriesErpkey"));
        memberCarBean.setSeries(jsonObject.optString("series"));
        // An empty logo falls back to DefaultUrl.brandImageUrl; anything else goes through
        // checkUrl.
        memberCarBean.setBrandUrl(
                MyStringUtil.isEmpty(jsonObject.optString("logo")) ? DefaultUrl.brandImageUrl : MyStringUtil.checkUrl(jsonObject.optString("logo"))
        );
        memberCarBean.setModelErpkey(jsonObject.optString("modelErpkey"));
        // optInt yields 0 when mileage is missing, so the label reads "行驶里程: 0km" while mileageNum
        // below stays "". A value of 12345 gives "行驶里程: 12345km".
        memberCarBean.setMileage("行驶里程: " + jsonObject.optInt("mileage") + "km");
        memberCarBean.setMileageNum(jsonObject.optString("mileage"));
        memberCarBean.setBuyDate(jsonObject.optString("numberDate"));
        memberCarBean.setCarErpkey(jsonObject.optString("carErpkey"));
        memberCarBean.setCarModle(jsonObject.optString("carmodel"));
        memberCarBean.setTakeSendCarEndtDate(jsonObject.optString("qskzzrq"));//取送车截至日期
        memberCarBean.setTakeSendCarStartDate(jsonObject.optString("qskqsrq"));// 取送车开始日期
        // Only the number 1 counts as default; a missing key or any other value means false.
        memberCarBean.setDefault(jsonObject.optInt("is_default") == 1);
        memberCarBean.setJzgMark(jsonObject.optString("makeId"));
        // This replaces the carmodel value set above, so the bean ends up holding carclass.
        memberCarBean.setCarModle(jsonObject.optString("carclass"));
        memberCarBean.setCarModleErpkey(jsonObject.optString("classErpkey"));
        memberCarBean.setKhlb(jsonObject.optString("khlb"));
        memberCarBean.setVin(jsonObject.optString("vin"));
        memberCarBean.setEngineNo(jsonObject.optString("engineNo"));
        memberCarBean.setRegisterType(jsonObject.optInt("registerType"));
        memberCarBean.setGuidePrice(jsonObject.optDouble("guidePrice", 0.0));
        memberCarBean.setVehicleId(jsonObject.optString("vehicleId"));

        memberCarBean.setBxDate(jsonObject.optString("bxDate"));//保险日期
        memberCarBean.setBxCompany(jsonObject.optString("bxCompany"));
        memberCarBean.setBxCompanyName(jsonObject.optString("bxCompanyName"));//保险公司名称
        return memberCarBean;
    }

    /**
     * Fills extra fields into the given bean and returns that same instance.
     */
    public static MemberCarBean getMemberCar(MemberCarBean bean, JSONObject jsonObject) {

        bean.setBaoXianDays(jsonObject.optString("baoxianDays"));
        bean.setNotHandleCount(jsonObject.optString("notHandleCount"));
        bean.setNextCheckCarDay(jsonObject.optString("nextCheckCarDay"));
        //guzhi

        if (jsonObject.has("guzhi")) {
            // If guzhi is not an object, the exception skips setC2bprices, so the bean keeps
            // whatever c2bprices it already had.
            try {
                JSONObject guzhiJsonObject = jsonObject.getJSONObject("guzhi");
                String strGuzhiMsrp = guzhiJsonObject.optString("c2bprices");
                // Only the text after the first "~" is kept. "8.5~10.2" gives "10.2", "5~" gives
                // "", and a value with no "~" (or "~" alone) gives "".
                if (strGuzhiMsrp.indexOf("~") > -1 && strGuzhiMsrp.length() > 1) {
                    strGuzhiMsrp = strGuzhiMsrp.substring(strGuzhiMsrp.indexOf("~") + 1, strGuzhiMsrp.length());
                } else {
                    strGuzhiMsrp = "";
                }
                bean.setC2bprices(strGuzhiMsrp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return bean;
    }

    public static List<MemberCarBean> getMemberCarList(JSONArray jsonArray) {
        List<MemberCarBean> list = new ArrayList<>();
        try {
            // A non-object element stops the loop early; earlier cars are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getMemberCar(jsonArray.getJSONObject(i)));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<OrderGoodsBean> getOrderGoodsBeanList(JSONArray jsonArray) {
        List<OrderGoodsBean> list = new ArrayList<>();
        // Unlike the other list builders, the try sits inside the loop. A bad element is skipped
        // and the loop goes on, so the list holds every readable entry.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getOrderGoods(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static OrderGoodsBean getOrderGoods(JSONObject jsonObject) {
        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();

        orderGoodsBean.setGoodsOrderId(jsonObject.optString("orderId"));
        orderGoodsBean.setGoodsName(jsonObject.optString("goodsName"));
        orderGoodsBean.setGoodsImageUrl(MyStringUtil.checkUrl(jsonObject.optString("specImg")));
        orderGoodsBean.setShopErpkey(jsonObject.optString("shopErpkey"));
        orderGoodsBean.setShopName(jsonObject.optString("shopName"));
        orderGoodsBean.setGoodsId(jsonObject.optString("goodsId"));
        orderGoodsBean.setGoodsDes(jsonObject.optString("goodsDesc"));
        orderGoodsBean.setGoodsPrice(jsonObject.optString("amount"));
        orderGoodsBean.setGoodsSpecName(jsonObject.optString("specName"));
        orderGoodsBean.setGoodsNum(jsonObject.optInt("quantity"));
        // Only the string "1" marks the goods as commented.
        orderGoodsBean.setComment("1".equals(jsonObject.optString("isComment")) ? true : false);
        orderGoodsBean.setGoodsTypeName(jsonObject.optString("goodsTypeName"));
        orderGoodsBean.setGoodsSpecId(jsonObject.optString("specId"));
        orderGoodsBean.setId(jsonObject.optString("id"));
        orderGoodsBean.setCarErpKey(jsonObject.optString("carErpkey"));
        orderGoodsBean.setGoodsType(jsonObject.optString("goodsType"));
        orderGoodsBean.setGoodsClassName(jsonObject.optString("orderGoodsTypeName"));
        orderGoodsBean.setShopPicUrl(jsonObject.optString("shopImg"));
        orderGoodsBean.setExpressNo(jsonObject.optString("expressNo"));
        orderGoodsBean.setExpressType(jsonObject.optString("expressType"));
        orderGoodsBean.setDetailId(jsonObject.optString("detailId"));
        orderGoodsBean.setType(jsonObject.optString("isAfterSale"));
        orderGoodsBean.setFpkjType(jsonObject.optString("fpkjType"));
        // coinMoney and shipping are read as ints and default to 0.
        orderGoodsBean.setCoinMoney(jsonObject.optInt("coinMoney", 0));
        orderGoodsBean.setShipping(jsonObject.optInt("shipping", 0));

        orderGoodsBean.setRefundRuleId(jsonObject.optString("refundRuleId"));//退货规则ID
        orderGoodsBean.setRefundRuleName(jsonObject.optString("refundRuleName"));//退货规则名称
        orderGoodsBean.setAgreeRefund(jsonObject.optBoolean("agreeRefund"));//是否同意退货

        orderGoodsBean.setCareResOrder(jsonObject.optString("careResOrder"));

        orderGoodsBean.setcServiceType(jsonObject.optString("cServiceType"));

        orderGoodsBean.setIsReturn(jsonObject.optInt("isReturn", 0));
        return orderGoodsBean;

    }

    /**
     * 订单 商品List
     *
     * @return orderGoodsBeanArray 商品List, count 商品总数量
     */
    public static Map<String, Object> getOrderGoodsList(JSONArray jsonArray) {

        Map<String, Object> map = new HashMap<>();
        List<OrderGoodsBean> list = new ArrayList<>();

        int dataType = 0;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                OrderGoodsBean orderGoodsBean = getOrderGoods(jsonArray.getJSONObject(i));
                // count is the sum of quantities, not the number of lines: quantities 2 and 3 give
                // 5.
                dataType += orderGoodsBean.getGoodsNum();
                list.add(orderGoodsBean);
            }
            map.put("count", dataType);
            map.put("orderGoodsBeanArray", list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If any element fails, neither key is put and the map comes back empty.
        return map;
    }

    /**
     * 订单对象转换
     *
     * @param jsonObject
     * @return
     */

    public static OrderBean getOreder(JSONObject jsonObject) {
        OrderBean orderBean = new OrderBean();
        try {
            orderBean.setId(jsonObject.optString("orderId"));
            orderBean.setShopName(jsonObject.optString("shopName"));
            orderBean.setDate(jsonObject.optString("orderTime"));
            // A missing totalAmount is formatted as 0 instead of NaN.
            orderBean.setTotalAmount(MyStringUtil.getTwoPoint(jsonObject.optDouble("totalAmount", 0)));
            orderBean.setStatus(jsonObject.optInt("status"));
            orderBean.setStatusName(jsonObject.optString("statusName"));
            orderBean.setType(jsonObject.optString("orderType"));
            orderBean.setScanCode(jsonObject.optString("scanCode"));
            orderBean.setIsShowGo(jsonObject.optString("isShowGo"));
            // A missing lng or lat becomes NaN, since optDouble has no default here.
            orderBean.setLng(jsonObject.optDouble("lng"));
            orderBean.setLat(jsonObject.optDouble("lat"));
            orderBean.setShopAddress(jsonObject.optString("shopAddress"));
            // The check uses optString, so an evaluateParam that is present but not an object
            // passes it. getJSONObject then throws, skipping evaluateStatus and details below.
            if (!MyStringUtil.isEmpty(jsonObject.optString("evaluateParam"))) {
                JSONObject evaluateParam = jsonObject.getJSONObject("evaluateParam");
                orderBean.setModuleCode(evaluateParam.optString("moduleCode"));
                orderBean.setObjectType(evaluateParam.optString("objectType"));
                orderBean.setShopImg(evaluateParam.optString("shopImg"));
                orderBean.setShopErpkey(evaluateParam.optString("shopErpkey"));
                orderBean.setShopNameNew(evaluateParam.optString("shopName"));
                orderBean.setShopAddressNew(evaluateParam.optString("shopAddress"));
                orderBean.setEvaluateType(true);
            } else {
                orderBean.setEvaluateType(false);
            }
            orderBean.setEvaluateStatus(jsonObject.optString("evaluateStatus"));
            // A missing or non-array details key throws here, leaving the goods list and count
            // unset; fields set above stay.
            Map<String, Object> dataMap = getOrderGoodsList(jsonObject.getJSONArray("details"));
            List<OrderGoodsBean> orderGoodsBeanArray = (List<OrderGoodsBean>) dataMap.get("orderGoodsBeanArray");
            orderBean.setOrderGoodsBeanList(orderGoodsBeanArray);
            orderBean.setCount((Integer) dataMap.get("count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderBean;
    }

}
