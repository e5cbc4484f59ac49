/*
 * Converts server JSON into the app's model beans and builds small JSON or query-string request
 * bodies, using static methods and no shared state. Raw responses pass through getJsonData or
 * getData, which check the status field, may toast the server's mes text, and return the whole
 * object, its data object or its data array. The converters below then read that data key by key
 * with opt lookups. Most list methods delegate to a one-element converter, and several group the
 * converted beans by shop, project or head character. Request builders read the logged-in user
 * from SharedPreferencesUtil or CommonUtil.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.OrderDetailBean;
import com.velsabex.qichetong.model.OrderDetailShopBean;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.discover.DiscoverBean;
import com.velsabex.qichetong.model.discover.TopicBean;
import com.velsabex.qichetong.model.discover.TopicTypeBean;
import com.velsabex.qichetong.model.homepage.customercare.ActiveBean;
import com.velsabex.qichetong.model.homepage.customercare.ActiveTypeBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineProjectBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineResultBean;
import com.velsabex.qichetong.model.homepage.insurance.BXInsuranceCompanyBean;
import com.velsabex.qichetong.model.homepage.insurance.BiHuCarModleBean;
import com.velsabex.qichetong.model.homepage.insurance.BizOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.CarInsuranceInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.CompanyEvaluateBean;
import com.velsabex.qichetong.model.homepage.insurance.CompanyOfferInfoBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceInfoItemBean;
import com.velsabex.qichetong.model.homepage.insurance.InsuranceTrialHistoryBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemItemBean;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.homepage.keepcar.InsuranceCardBean;
import com.velsabex.qichetong.model.homepage.keepcar.IntegratedServiceBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageCouponTypeBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoBean;
import com.velsabex.qichetong.model.homepage.keepcar.ServicePackageInfoItemBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.main.RedPacketCouponBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBannerBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsReplyBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.homepage.mall.MemberVersionBean;
import com.velsabex.qichetong.model.homepage.mall.PromoteGiftBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.address.ShippingAddressBean;
import com.velsabex.qichetong.model.homepage.memberapprove.ScanDrivingCardResultBean;
import com.velsabex.qichetong.model.homepage.newcarsell.CarSellIntentionOrderBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPolicyBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPromoteBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarSellSeriesBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsActionBean;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultItemBean;
import com.velsabex.qichetong.model.homepage.recall.RecallResultListItemBean;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryBean;
import com.velsabex.qichetong.model.homepage.report.ReportHistoryInfoBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpCarBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpHistoryBean;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpMesBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarDelayBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOrderBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarOverdueBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarServiceBean;
import com.velsabex.qichetong.model.homepage.servicescooter.ScooterCarTypeBean;
import com.velsabex.qichetong.model.homepage.trafficviolations.QueryResultBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentTimeBean;
import com.velsabex.qichetong.model.homepage.upkeepbyself.UpKeepPackegeBean;
import com.velsabex.qichetong.model.homepage.washcarbeauty.WashCarSlotTimeBean;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.mine.coupon.CouponTypeBean;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoBean;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoItemBean;
import com.velsabex.qichetong.model.mine.main.MeAdvisersBean;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.model.mine.mes.MyMessBean;
import com.velsabex.qichetong.model.mine.mineappointment.MineAppointmentBean;
import com.velsabex.qichetong.model.mine.order.AfterSalesPackageBean;
import com.velsabex.qichetong.model.mine.order.ExpressBean;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceBrandBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceProjectBean;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.model.mine.rights.StoreValueBean;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueCardBean;
import com.velsabex.qichetong.model.mine.storedvalue.StoredValueHistoryBean;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepHistoryBean;
import com.velsabex.qichetong.model.mine.userinfo.BankBean;
import com.velsabex.qichetong.model.mine.userinfo.ThirdAccountNumberBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.ShareBean;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.BrandChooseBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.NewCarModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewEngineDescBean;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewSeriesBean;
import com.velsabex.qichetong.model.publicmodule.car.NewYearPatternBean;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceChooseBean;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopTagBean;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn server JSON into beans and build JSON or query strings for requests. No
 * JSONException ever leaves these methods: it is printed, and a partial or empty result is
 * returned.
 *
 * Conversion helpers that turn JSON arrays and objects into beans for brands, car models,
 * goods, orders, news and menus.
 *
 * 功能描述：Json数据转换JavaBean
 *
 * Static helpers that map server JSON into view beans. Missing keys never throw here: optString
 * gives an empty string, optInt gives 0, optBoolean gives false, and optDouble gives NaN unless a
 * default is passed. Every list method expects a non-null array, because length() is called before
 * any JSONException handling applies.
 *
 * These are static helpers that turn org.json objects into model beans. Missing fields take the
 * opt defaults: "" for strings, 0 for ints, false for booleans, and NaN for doubles unless a
 * fallback is given. A JSONException is printed and not thrown, so callers always receive a bean
 * or a list, which may be partly filled.
 *
 * Static helpers that turn server JSON into beans. Missing keys never fail: optString gives an
 * empty string and optInt or optDouble give 0 or the stated default. Bad array elements are
 * skipped and the rest still parse.
 *
 * Static helpers that turn JSON objects and arrays into bean objects for several feature areas.
 */
public class MyJsonUtils {

    /**
     * @param dataType Object返回 数据类型 0 全部 1 data键值 2 data 单独数组值
     */
    public static Object getJsonData(String jsonStr, int dataType) {
        // Stays null unless a branch below assigns it. A status-200 reply without a data key, or a
        // reply without any status key, therefore comes back as null for every dataType, including
        // 0.
        Object object = null;

        try {
            // Malformed text makes the constructor throw JSONException. The catch turns that into
            // a bare Object instead of null.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("status")) {
                // getInt accepts a numeric status or numeric text such as "200"; a non-numeric
                // status throws and ends in the catch. For any other status, e.g. 401, the caller
                // gets an empty placeholder of the requested shape rather than the error body,
                // except with dataType 0, which hands back the whole reply.
                if (jsonObject.getInt("status") != 200) {
                    // A dataType outside 0 to 2 matches no case, so the result stays null while
                    // the toast below is still shown.
                    switch (dataType) {
                        case 0:
                            object = jsonObject;
                            break;
                        case 1:
                            // Empty containers let callers of dataType 1 or 2 read or iterate
                            // without a null check; they simply find no fields or no elements.
                            object = new JSONObject();
                            break;
                        case 2:
                            object = new JSONArray();
                            break;
                    }
                    // Shown for every non-200 status; a missing mes key gives an empty message.
                    ToastUtils.showToast(jsonObject.optString("mes"));
                } else {
                    if (jsonObject.has("data")) {
                        switch (dataType) {
                            case 0:
                                object = jsonObject;
                                break;
                            case 1:
                                // getJSONObject and getJSONArray throw when data holds a different
                                // JSON type, e.g. an array requested with dataType 1. The catch
                                // then swaps in a bare Object, so a caller that casts the result
                                // to a JSON type gets a ClassCastException.
                                object = jsonObject.getJSONObject("data");
                                break;
                            case 2:
                                object = jsonObject.getJSONArray("data");
                                break;
                        }
                    }
                }
            } else {
                // A reply without a status key returns null; its mes is toasted only when that key
                // is present.
                if (jsonObject.has("mes")) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            // A parse or type failure yields a plain Object, which callers can tell apart from the
            // null returned in the missing-data cases.
            object = new Object();
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, the current value is handed back even if the try
            // block raised an unchecked exception, and that exception is dropped.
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
        // Seeded with the input text, so returnType 0 returns the original string rather than the
        // parsed JSONObject, and it does so without checking status.
        Object object = jsonStr;
        try {
            // Empty input short-circuits to null before any parsing, so no toast is shown.
            if (MyStringUtil.isEmpty(jsonStr)) {
                return null;
            }
            // Parsing still happens for returnType 0. Malformed text therefore returns null
            // through the catch even when the raw string was requested.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (0 == returnType) {
                return object;
            }

            // optInt gives 0 when status is missing, so such a reply counts as a failure: its mes
            // is toasted and null returned. Numeric text like "200" passes this check.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                return null;
            }

            // With isShowMes set, the server message is toasted on success as well, before the
            // data is extracted.
            if (isShowMes) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }

            // The strict getters are used here. A missing data key, or one of the wrong JSON type,
            // throws, is printed and ends in null. Example: {"status":200,"data":[]} with
            // returnType 1 returns null.
            if (1 == returnType) {
                return jsonObject.getJSONObject("data");
            } else if (2 == returnType) {
                return jsonObject.getJSONArray("data");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached for a returnType other than 0, 1 or 2, and after any caught JSONException.
        return null;
    }

    /**
     * Builds a user-info JSON string from a third-party login result map. screen_name is renamed
     * to nickname, profile_image_url to headimgurl, and gender becomes a sex code. With the
     * platform org.json, putting a null value removes the key, so map entries that are absent
     * simply do not appear in the output.
     */
    public static String getLoginUserInfo(Map<String, String> resultMap) {
        JSONArray jsonArrayPrivilege = new JSONArray();
        JSONObject jsonObjectUserInfo = new JSONObject();
        try {
            jsonObjectUserInfo.put("country", resultMap.get("country"));
            jsonObjectUserInfo.put("unionid", resultMap.get("unionid"));
            jsonObjectUserInfo.put("province", resultMap.get("province"));
            jsonObjectUserInfo.put("city", resultMap.get("city"));
            jsonObjectUserInfo.put("openid", resultMap.get("openid"));
            jsonObjectUserInfo.put("nickname", resultMap.get("screen_name"));

            // sex is "1" only for the exact literal 男 (male); any other value, including a missing
            // gender, gives "0".
            String sex = "0";
            if ("男".equals(resultMap.get("gender"))) {
                sex = "1";
            }

            jsonObjectUserInfo.put("sex", sex);
            jsonObjectUserInfo.put("headimgurl", resultMap.get("profile_image_url"));
            jsonObjectUserInfo.put("language", resultMap.get("language"));
            // privilege is always written as an empty array; nothing from the map fills it.
            jsonObjectUserInfo.put("privilege", jsonArrayPrivilege);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Returned from finally, so the text holds whatever keys were written before any
            // failure.
            return jsonObjectUserInfo.toString();
        }


    }

    /**
     * Joins the payment fields of the given object into one KEY=value string, separated by
     * ampersands, in the fixed order written below. Values are appended as they are, without URL
     * encoding, and a missing key gives an empty value, e.g. "&REMARK1=&REMARK2=". The INFO
     * parameter is filled from the REGINFO key. PAYMENT goes through optDouble and
     * MyStringUtil.getTwoPoint, so a missing PAYMENT passes NaN to that helper.
     */
    public static String getCCBParams(JSONObject jsonObject) {
        StringBuffer sb = new StringBuffer();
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

    /**
     * Builds the JSON body for a share-type query: the login id from CommonUtil.CheckLogin, the
     * numeric type and the relation key. A null RelationKey leaves relationKey out of the body,
     * because org.json removes a key when given a null value.
     */
    public static String getShareTypeInfo(Context context, int type, String RelationKey) {

        //查询类型
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(context));
            jsonObject.put("type", type);
            jsonObject.put("relationKey", RelationKey);
            // On success the method returns from inside the try. The trailing return only runs
            // after a JSONException and gives the partly filled object.
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Builds the JSON body for checking a share type: the stored user phone, a fixed project code
     * constant and the caller's type string. The project code is not a parameter, so every call
     * sends the same value.
     */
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

    /**
     * Wraps the login id from CommonUtil.CheckLogin under a key chosen by the caller; e.g. oid
     * "user_logicid" gives {"user_logicid":...}. A null oid makes put throw, and the method then
     * returns the empty string rather than "{}".
     */
    public static String getJsonUserLogicId(Context context,String oid) {
        String string = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(oid, CommonUtil.CheckLogin(context));
            string = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return string;
    }

    /**
     * relationKey is written under "type" and contentKey under "contentType". The object text is
     * returned even if a put failed.
     */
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

    /**
     * The context is not used; this overload only forwards to the parameterless one.
     */
    public static String getDefaultCar(Context context) {
        return getDefaultCar();
    }

    /**
     * Returns the empty string when no member ERP key is stored. Otherwise it returns a JSON body
     * with memberErpkey and user_logicid, both read from SharedPreferencesUtil.
     */
    public static String getDefaultCar() {
        JSONObject object = new JSONObject();
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) {
            try {
                object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
                object.put("user_logicid", SharedPreferencesUtil.getUserLogicId());
                return object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also reached after a JSONException, so callers must treat "" as meaning there is no
        // usable body.
        return "";
    }


    /**
     * 汽车商品详情对象转换
     *
     * @param jsonObject
     * @return
     */
    public static GoodsProjectBean getGoodsProjectBean(JSONObject jsonObject, int type, String carErpkey) {
        // Fills one project bean whose shape depends on type: 1 carries a nested goods list, 2 and
        // 4 carry id and image, and 3 adds the description. A type outside 1 to 4 sets no item
        // type and reads only the shared fields after the switch.
        GoodsProjectBean goodsProjectBean = new GoodsProjectBean();
        try {
            switch (type) {
                case 1:
                    goodsProjectBean.setItemType(1);
                    // getJSONArray throws when goodsList is not an array. The jump to the catch
                    // also skips the name, service type and tag below, so they stay unset.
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
            // The tag is whatever the caller passes: null from the two-argument list overload, or
            // the class name when called through getGoodsClass.
            goodsProjectBean.setTag(carErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsProjectBean;
    }

    public static List<GoodsProjectBean> getGoodsProjectList(JSONArray jsonArray, int type) {
        // Same as the three-argument form, with a null tag on every bean.
        return getGoodsProjectList(jsonArray, type, null);
    }

    public static List<GoodsProjectBean> getGoodsProjectList(JSONArray jsonArray, int type, String carErpkey) {
        List<GoodsProjectBean> list = new ArrayList<>();

        try {
            // The try wraps the whole loop. The first element that is not an object ends the loop;
            // beans built before it are kept and the rest are dropped.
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
        // Delegates with item type 0. getGoodsList(JSONArray) and getUpKeepPackageBean get their
        // item type from this default.
        return getGoodsBean(jsonObject, 0);
    }

    //商品List
    public static List<GoodsBean> getGoodsList(JSONArray jsonArray) {
        List<GoodsBean> list = new ArrayList<>();
        try {
            // One try surrounds the loop, so a non-object element stops conversion and the
            // returned list holds only the goods before it.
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
            // A non-object element ends the loop; banners already converted are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGoodsBanner(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static GoodsBannerBean getGoodsBanner(JSONObject jsonObject) {
        // Only scrollImg is read. Unlike the spec and goods image fields, it is stored without
        // passing through MyStringUtil.checkUrl.
        GoodsBannerBean bannerBean = new GoodsBannerBean();
        bannerBean.setUrl(jsonObject.optString("scrollImg"));
        return bannerBean;
    }

    // 规格List
    public static List<GoodsSpecBean> getGoodsSpecList(JSONArray jsonArray) {
        List<GoodsSpecBean> list = new ArrayList<>();
        try {
            // The first element that is not an object stops the loop with the earlier specs kept.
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
        // The spec price shown is taken from discountPrice. minQty falls back to 1, so a missing
        // minimum becomes 1 instead of 0.
        GoodsSpecBean goodsSpecBean = new GoodsSpecBean();
        goodsSpecBean.setSpecId(jsonObject.optString("specId"));
        goodsSpecBean.setSpecName(jsonObject.optString("specName"));
        goodsSpecBean.setSpecPrice(jsonObject.optString("discountPrice"));
        goodsSpecBean.setSpecInfo(jsonObject.optString("specInfo"));
        goodsSpecBean.setSpecPicUrl(MyStringUtil.checkUrl(jsonObject.optString("specImg")));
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
        // The flat shop fields are read first, outside any try, so they are set even if the nested
        // lists below fail. distance defaults to 0.0 rather than NaN.
        ShopBean shopBean = new ShopBean();
        shopBean.setShopErpkey(jsonObject.optString("erpkey"));
        shopBean.setShopName(jsonObject.optString("name"));
        shopBean.setShopAddress(jsonObject.optString("address"));
        shopBean.setShopIntroduce(jsonObject.optString("shopDesc"));
        shopBean.setShopPicUrl(MyStringUtil.checkUrl(jsonObject.optString("img")));
        shopBean.setShopLat(jsonObject.optString("lat"));
        shopBean.setShopLng(jsonObject.optString("lng"));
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
                // Every car in tNewCarList is converted, but only the first is kept on the shop;
                // the length check above avoids get(0) on an empty list. A tNewCarList that is not
                // an array throws, which also skips the tag list.
                List<NewCarGoodsBean> bannerBeanList = getNewCarGoodsList(jsonObject.getJSONArray("tNewCarList"));
                shopBean.setNewCarGoodsBean(bannerBeanList.get(0));
            }

            // optString returns "" for a missing key, so this check passes for any present
            // non-empty value. An empty array still parses to an empty tag list, while a non-array
            // value throws into the catch.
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
            // Conversion stops at the first non-object element; the shops before it are returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getShop(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Maps one member car. Every field uses opt lookups, so a missing key never throws. The logo
     * falls back to DefaultUrl.brandImageUrl when it is empty.
     */
    public static MemberCarBean getMemberCar(JSONObject jsonObject) {
        MemberCarBean memberCarBean = new MemberCarBean();
        memberCarBean.setNumber(jsonObject.optString("number"));
        memberCarBean.setBrand(jsonObject.optString("brand"));
        memberCarBean.setBrandErpkey(jsonObject.optString("brandErpkey"));
        memberCarBean.setModel(jsonObject.optString("model"));
        memberCarBean.setSeriesErpkey(jsonObject.optString("seriesErpkey"));
        memberCarBean.setSeries(jsonObject.optString("series"));
        memberCarBean.setBrandUrl(
                MyStringUtil.isEmpty(jsonObject.optString("logo")) ? DefaultUrl.brandImageUrl : MyStringUtil.checkUrl(jsonObject.optString("logo"))
        );
        memberCarBean.setModelErpkey(jsonObject.optString("modelErpkey"));
        // The label embeds optInt, so mileage 12345 becomes "行驶里程: 12345km" and a missing mileage
        // shows 0km. mileageNum below keeps the raw text, which is empty when the key is missing.
        memberCarBean.setMileage("行驶里程: " + jsonObject.optInt("mileage") + "km");
        memberCarBean.setMileageNum(jsonObject.optString("mileage"));
        memberCarBean.setBuyDate(jsonObject.optString("numberDate"));
        memberCarBean.setCarErpkey(jsonObject.optString("carErpkey"));
        // setCarModle is called again further down with carclass, so the carmodel value written
        // here is replaced before the bean is returned.
        memberCarBean.setCarModle(jsonObject.optString("carmodel"));
        memberCarBean.setTakeSendCarEndtDate(jsonObject.optString("qskzzrq"));//取送车截至日期
        memberCarBean.setTakeSendCarStartDate(jsonObject.optString("qskqsrq"));// 取送车开始日期
        // Only an is_default of 1 marks the default car; 0, 2 or a missing key give false.
        memberCarBean.setDefault(jsonObject.optInt("is_default") == 1);
        memberCarBean.setJzgMark(jsonObject.optString("makeId"));
        memberCarBean.setCarModle(jsonObject.optString("carclass"));
        memberCarBean.setCarModleErpkey(jsonObject.optString("classErpkey"));
        memberCarBean.setKhlb(jsonObject.optString("khlb"));
        memberCarBean.setVin(jsonObject.optString("vin"));
        memberCarBean.setEngineNo(jsonObject.optString("engineNo"));
        memberCarBean.setRegisterType(jsonObject.optInt("registerType"));
        // Defaults to 0.0, so a missing guide price does not become NaN.
        memberCarBean.setGuidePrice(jsonObject.optDouble("guidePrice", 0.0));
        memberCarBean.setVehicleId(jsonObject.optString("vehicleId"));

        memberCarBean.setBxDate(jsonObject.optString("bxDate"));//保险日期
        memberCarBean.setBxCompany(jsonObject.optString("bxCompany"));
        memberCarBean.setBxCompanyName(jsonObject.optString("bxCompanyName"));//保险公司名称
        return memberCarBean;
    }

    /**
     * Adds insurance days, the unhandled count, the next check day and a valuation field to an
     * existing bean in place, and returns that same instance. A bean from the one-argument
     * getMemberCar can therefore be completed from a second response.
     */
    public static MemberCarBean getMemberCar(MemberCarBean bean, JSONObject jsonObject) {

        bean.setBaoXianDays(jsonObject.optString("baoxianDays"));
        bean.setNotHandleCount(jsonObject.optString("notHandleCount"));
        bean.setNextCheckCarDay(jsonObject.optString("nextCheckCarDay"));
        //guzhi

        if (jsonObject.has("guzhi")) {
            try {
                // A guzhi value that is not an object throws here and leaves c2bprices as it was.
                JSONObject guzhiJsonObject = jsonObject.getJSONObject("guzhi");
                String strGuzhiMsrp = guzhiJsonObject.optString("c2bprices");
                // Keeps the text after the first tilde of a range. Example: "8.5~10.2" gives
                // "10.2"; "12" has no tilde and gives ""; a lone "~" fails the length test and
                // also gives "".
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
            // The first non-object element ends the loop; cars before it are kept.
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
        // Here the try sits inside the loop, so a non-object element is skipped and later elements
        // still convert.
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
        // Maps one order line. isComment counts as true only for the string "1". coinMoney,
        // shipping and isReturn default to 0, and agreeRefund is false when the key is absent.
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
        // setType receives the isAfterSale value, not a field named type.
        orderGoodsBean.setType(jsonObject.optString("isAfterSale"));
        orderGoodsBean.setFpkjType(jsonObject.optString("fpkjType"));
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

        // Returns a map with two keys: orderGoodsBeanArray, the converted lines, and count, the
        // sum of their quantities. Example: quantities 2 and 3 give count 5.
        Map<String, Object> map = new HashMap<>();
        List<OrderGoodsBean> list = new ArrayList<>();

        // Despite its name, this variable accumulates quantities; it is not a type code.
        int dataType = 0;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                OrderGoodsBean orderGoodsBean = getOrderGoods(jsonArray.getJSONObject(i));
                dataType += orderGoodsBean.getGoodsNum();
                list.add(orderGoodsBean);
            }
            // Both puts come after the loop inside the try. If any element is not an object, the
            // map is returned empty, without either key.
            map.put("count", dataType);
            map.put("orderGoodsBeanArray", list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 订单对象转换
     *
     * @param jsonObject
     * @return
     */

    public static OrderBean getOreder(JSONObject jsonObject) {
        // Maps an order summary. totalAmount defaults to 0 before being formatted through
        // MyStringUtil.getTwoPoint. lng and lat use optDouble without a default, so they become
        // NaN when absent.
        OrderBean orderBean = new OrderBean();
        try {
            orderBean.setId(jsonObject.optString("orderId"));
            orderBean.setShopName(jsonObject.optString("shopName"));
            orderBean.setDate(jsonObject.optString("orderTime"));
            orderBean.setTotalAmount(MyStringUtil.getTwoPoint(jsonObject.optDouble("totalAmount", 0)));
            orderBean.setStatus(jsonObject.optInt("status"));
            orderBean.setStatusName(jsonObject.optString("statusName"));
            orderBean.setType(jsonObject.optString("orderType"));
            orderBean.setScanCode(jsonObject.optString("scanCode"));
            orderBean.setIsShowGo(jsonObject.optString("isShowGo"));
            orderBean.setLng(jsonObject.optDouble("lng"));
            orderBean.setLat(jsonObject.optDouble("lat"));
            orderBean.setShopAddress(jsonObject.optString("shopAddress"));
            // evaluateParam counts as present when its text is non-empty. A string value that is
            // not an object then throws, and the catch skips evaluateStatus and the goods below.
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
            // details is read strictly. If it is missing, the goods list and count stay unset,
            // while every field above remains filled.
            Map<String, Object> dataMap = getOrderGoodsList(jsonObject.getJSONArray("details"));
            List<OrderGoodsBean> orderGoodsBeanArray = (List<OrderGoodsBean>) dataMap.get("orderGoodsBeanArray");
            orderBean.setOrderGoodsBeanList(orderGoodsBeanArray);
            // The cast expects getOrderGoodsList to have stored count, which happens only when
            // every detail element converted.
            orderBean.setCount((Integer) dataMap.get("count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderBean;
    }


    public static List<OrderBean> getOrderList(JSONArray data) {
        List<OrderBean> list = new ArrayList<OrderBean>();
        try {
            // The first order that is not an object stops the loop; earlier orders are returned.
            for (int i = 0; i < data.length(); i++) {
                list.add(getOreder(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<NewBrandBean> getBrandList(JSONArray data) {
        List<NewBrandBean> list = new ArrayList<NewBrandBean>();
        try {
            // A non-object element stops the loop with the brands read so far kept.
            for (int i = 0; i < data.length(); i++) {
                list.add(getBrand(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * initial becomes headChar, which getBrandChooseList uses to group brands. isOwnBrand is read
     * as an int and is 0 when absent.
     */
    public static NewBrandBean getBrand(JSONObject object){
        NewBrandBean bean = new NewBrandBean();
        bean.setBrandName(object.optString("brand"));
        bean.setBrandErpkey(object.optString("erpkey"));
        bean.setLogo(object.optString("logo"));
        bean.setHeadChar(object.optString("initial"));
        bean.setIcon(object.optString("icon"));
        bean.setIsOwnBrand(object.optInt("isOwnBrand"));
        return bean;
    }

    public static List<NewCarModelBean> getCarModelList(JSONArray data) {
        List<NewCarModelBean> list = new ArrayList<NewCarModelBean>();
        try {
            // A non-object element ends the loop; car models before it are returned.
            for (int i = 0; i < data.length(); i++) {
                list.add(getCarModel(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads name and erpkey only. The series, engine, year-pattern and model converters below
     * follow the same two-field shape into their own beans.
     */
    public static NewCarModelBean getCarModel(JSONObject object){
        NewCarModelBean bean = new NewCarModelBean();
        bean.setCarModleName(object.optString("name"));
        bean.setCarModleErpkey(object.optString("erpkey"));
        return bean;
    }

    public static List<NewSeriesBean> getSeriesList(JSONArray data) {
        List<NewSeriesBean> list = new ArrayList<NewSeriesBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getSeries(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same name and erpkey pair as the car model, stored on a series bean.
     */
    public static NewSeriesBean getSeries(JSONObject object){
        NewSeriesBean bean = new NewSeriesBean();
        bean.setSeriesName(object.optString("name"));
        bean.setSeriesErpkey(object.optString("erpkey"));
        return bean;
    }

    public static List<NewEngineDescBean> getNewEngineDescList(JSONArray data) {
        List<NewEngineDescBean> list = new ArrayList<NewEngineDescBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getNewEngineDesc(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Engine descriptions use the same name and erpkey pair.
     */
    public static NewEngineDescBean getNewEngineDesc(JSONObject object){
        NewEngineDescBean bean = new NewEngineDescBean();
        bean.setEngineDescName(object.optString("name"));
        bean.setEngineDescErpkey(object.optString("erpkey"));
        return bean;
    }

    public static List<NewYearPatternBean> getYearPatternList(JSONArray data) {
        List<NewYearPatternBean> list = new ArrayList<NewYearPatternBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getYearPattern(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Year patterns use the same name and erpkey pair.
     */
    public static NewYearPatternBean getYearPattern(JSONObject object){
        NewYearPatternBean bean = new NewYearPatternBean();
        bean.setYearPatternName(object.optString("name"));
        bean.setYearPatternErpkey(object.optString("erpkey"));
        return bean;
    }

    public static List<NewModelBean> getModelList(JSONArray data) {
        List<NewModelBean> list = new ArrayList<NewModelBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getModel(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Models use the same name and erpkey pair.
     */
    public static NewModelBean getModel(JSONObject object){
        NewModelBean bean = new NewModelBean();
        bean.setModelName(object.optString("name"));
        bean.setModelErpkey(object.optString("erpkey"));
        return bean;
    }

    /**
     * The first non-object element stops the loop; provinces already read are kept.
     */
    public static List<CarNumberProvinceBean> getCarNumberProvinceList(JSONArray data) {
        List<CarNumberProvinceBean> list = new ArrayList<CarNumberProvinceBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getCarNumberProvince(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The JSON key field becomes the key, and the value field becomes the name.
     */
    public static CarNumberProvinceBean getCarNumberProvince(JSONObject object){
        CarNumberProvinceBean bean = new CarNumberProvinceBean();
        bean.setKey(object.optString("key"));
        bean.setName(object.optString("value"));
        return bean;
    }

    /**
     * ispageType is passed through unchanged to every project of every class.
     */
    public static List<GoodsClassBean> getGoodsClassList(JSONArray data , int ispageType) {
        List<GoodsClassBean> list = new ArrayList<GoodsClassBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getGoodsClass(data.getJSONObject(i),ispageType));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static GoodsClassBean getGoodsClass(JSONObject object , int ispageType){
        // Each class's projects are built with ispageType as their type and the class name as
        // their tag, so a project bean records which class it came from. A projectList that is not
        // an array throws and leaves the project list unset; name and id are already filled by
        // then.
        GoodsClassBean bean = new GoodsClassBean();
        try {
            bean.setGoodsClassName(object.optString("className"));
            bean.setGoodsClassId(object.optString("classId"));
            if(object.has("projectList")){
                bean.setProjectBeanList(getGoodsProjectList(object.getJSONArray("projectList"),ispageType,object.optString("className")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static List<GoodsCommentBean> getGoodsCommentList(JSONArray data) {
        List<GoodsCommentBean> list = new ArrayList<GoodsCommentBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getGoodsComment(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * replylist is optional. When it is present but not an array, the exception is caught here and
     * the comment keeps its other fields.
     */
    public static GoodsCommentBean getGoodsComment(JSONObject object){
        GoodsCommentBean bean = new GoodsCommentBean();
        bean.setLogicid(object.optString("logicid"));
        bean.setUserName(object.optString("userName"));
        bean.setHead(object.optString("head"));
        bean.setCreatetime(object.optString("createtime"));
        bean.setContent(object.optString("content"));
        bean.setLevel(object.optString("level"));
        bean.setImgs(object.optString("imgs"));
        bean.setSpecName(object.optString("specName"));
        if(object.has("replylist")){
            try {
                bean.setReplyBeanList(getGoodsReplyList(object.getJSONArray("replylist")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    public static List<GoodsReplyBean> getGoodsReplyList(JSONArray data) {
        List<GoodsReplyBean> list = new ArrayList<GoodsReplyBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getGoodsReply(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static GoodsReplyBean getGoodsReply(JSONObject object){
        GoodsReplyBean bean = new GoodsReplyBean();
        bean.setLogicid(object.optString("logicid"));
        bean.setUserName(object.optString("userName"));
        bean.setHead(object.optString("head"));
        bean.setCreatetime(object.optString("createtime"));
        bean.setContent(object.optString("content"));
        return bean;
    }

    /**
     * Groups cart goods into one bean per shop, keyed by shop erpkey. The first item seen for a
     * shop supplies the shop name, and each group starts with total "0.00" and count 0. Goods keep
     * their array order inside a group, but groups come out in HashMap order, which is
     * unspecified. Items with a missing shopErpkey all share the empty-string key.
     */
    public static List<ShoppingCarShopGoodsBean> getShoppingCarList(JSONArray data) {
        Map<String, ShoppingCarShopGoodsBean> map = new HashMap<String, ShoppingCarShopGoodsBean>();
        // Conversion runs first. getShoppingCarGoodsList stops at the first bad element, so goods
        // after it never reach the grouping.
        List<ShoppingCarGoodsBean> spcList = getShoppingCarGoodsList(data);
        for(int i = 0; i<spcList.size(); i++){
            // The list stored in the map is appended to directly, so adding here updates that
            // shop's group bean.
            if(map.containsKey(spcList.get(i).getGoodsShopErpkey())){
                map.get(spcList.get(i).getGoodsShopErpkey()).getShoppingCarGoodsBeanList().add(spcList.get(i));
            }else{
                List<ShoppingCarGoodsBean> sclist = new ArrayList<ShoppingCarGoodsBean>();
                sclist.add(spcList.get(i));
                ShoppingCarShopGoodsBean spbean = new ShoppingCarShopGoodsBean();
                spbean.setTotalAmount("0.00");
                spbean.setCount(0);
                spbean.setShopName(spcList.get(i).getGoodsShopName());
                spbean.setShopErpkey(spcList.get(i).getGoodsShopErpkey());
                spbean.setShoppingCarGoodsBeanList(sclist);
                map.put(spcList.get(i).getGoodsShopErpkey(), spbean);
            }
        }
        List<ShoppingCarShopGoodsBean> list = new ArrayList<ShoppingCarShopGoodsBean>();
        // Copies the grouped beans out of the map; the map is then discarded.
        for(ShoppingCarShopGoodsBean spb : map.values()){
            list.add(spb);
        }
        return list;
    }


    public static List<ShoppingCarGoodsBean> getShoppingCarGoodsList(JSONArray data) {
        List<ShoppingCarGoodsBean> list = new ArrayList<ShoppingCarGoodsBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getShoppingCarGoods(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ShoppingCarGoodsBean getShoppingCarGoods(JSONObject object){
        // goodsNum and goodsAlterNum both start from quantity, so the two agree until one of them
        // is changed.
        ShoppingCarGoodsBean bean = new ShoppingCarGoodsBean();
        bean.setShoppingCarId(object.optString("id"));
        bean.setGoodsShopErpkey(object.optString("shopErpkey"));
        bean.setGoodsShopName(object.optString("shopName"));
        bean.setGoodsId(object.optString("goodsId"));
        bean.setGoodsName(object.optString("goodsName"));
        bean.setGoodsDes(object.optString("goodsDesc"));
        bean.setGoodsSpecId(object.optString("specId"));
        bean.setGoodsSpecName(object.optString("specName"));
        bean.setGoodsImageUrl(object.optString("specImg"));
        bean.setGoodsNum(object.optInt("quantity"));
        bean.setGoodsAlterNum(object.optInt("quantity"));
        bean.setValid(object.optString("isValid"));
        bean.setPromoteTypeName(object.optString("promoteTypeName"));
        bean.setPromoteType(object.optString("promoteType"));
        // For promoteType "5" the displayed price is discountPrice; every other type uses price.
        // discountPrice is also stored separately below in both cases.
        if("5".equals(bean.getPromoteType())){
            bean.setGoodsPrice(object.optString("discountPrice"));
        }else{
            bean.setGoodsPrice(object.optString("price"));
        }
        bean.setDiscountPrice(object.optString("discountPrice"));
        bean.setSlogan(object.optString("slogan"));
        bean.setActivityTag(object.optString("activityTag"));
        bean.setPromoteId(object.optString("promoteId"));
        bean.setCarErpkey(object.optString("carErpkey"));
        bean.setOrderType(object.optString("orderType"));
        // A missing minQty becomes 1. Present text goes through Integer.parseInt, so it must be a
        // plain integer like "2"; a parseInt failure is a NumberFormatException, not a
        // JSONException.
        if(MyStringUtil.isEmpty(object.optString("minQty"))){
            bean.setMinQty(1);
        }else{
            bean.setMinQty(Integer.parseInt(object.optString("minQty")));
        }
        return bean;
    }

    /**
     * Groups order lines by shop erpkey into OrderDetailShopBean entries, returned under
     * orderDetailShopBean, with count holding the summed quantities from getOrderGoodsList. The
     * first line for a shop supplies its name, picture and key. Shop order follows HashMap
     * iteration and is unspecified.
     */
    public static Map<String, Object> getOrderDetailShopList(JSONArray data) {
        Map<String, Object> map = new HashMap<String, Object>();
        //第一个 按店铺 分类
        Map<String, OrderDetailShopBean> tempShopMap = new HashMap<String, OrderDetailShopBean>();

        Map<String, Object> newmap = getOrderGoodsList(data);
        // Reads the list stored by getOrderGoodsList, which it stores only when every element
        // converted.
        List<OrderGoodsBean> sclist = (List<OrderGoodsBean>)newmap.get("orderGoodsBeanArray");
        for(int i = 0; i<sclist.size(); i++){
            if(tempShopMap.containsKey(sclist.get(i).getShopErpkey())){
                // Appending to the list held by the stored bean updates that shop's group in
                // place.
                tempShopMap.get(sclist.get(i).getShopErpkey()).getOrderGoodsBeanList().add(sclist.get(i));
            }else{
                List<OrderGoodsBean> sclist0 = new ArrayList<OrderGoodsBean>();
                sclist0.add(sclist.get(i));
                OrderDetailShopBean spbean = new OrderDetailShopBean();
                spbean.setShopName(sclist.get(i).getShopName());
                spbean.setShopPicUrl(sclist.get(i).getShopPicUrl());
                spbean.setShopErpkey(sclist.get(i).getShopErpkey());
                spbean.setOrderGoodsBeanList(sclist0);
                tempShopMap.put(sclist.get(i).getShopErpkey(), spbean);
            }
        }
        List<OrderDetailShopBean> list = new ArrayList<OrderDetailShopBean>();
        for(OrderDetailShopBean spb : tempShopMap.values()){
            list.add(spb);
        }

        map.put("orderDetailShopBean",list);
        map.put("count",newmap.get("count"));
        return map;
    }

    /**
     * Maps an order detail. count is first read from the count field and then, when details is
     * present, replaced by the summed quantities; e.g. count 9 with lines of quantity 1 and 2 ends
     * as 3.
     */
    public static OrderDetailBean getOrderDetail(JSONObject object){
        OrderDetailBean bean = new OrderDetailBean();
        try {
            bean.setId(object.optString("orderId"));
            bean.setDate(object.optString("orderTime"));
            bean.setTotalAmount(object.optString("totalAmount"));
            bean.setStatus(object.optInt("status"));
            bean.setOrderType(object.optString("orderType"));
            bean.setCount(object.optInt("count"));
            bean.setScanCode(object.optString("scanCode"));
            bean.setStatusName(object.optString("statusName"));
            bean.setChannelId(object.optString("channelId"));
            bean.setIsShowGo(object.optString("isShowGo"));
            // lng and lat are NaN when absent, since no default is given.
            bean.setLng(object.optDouble("lng"));
            bean.setLat(object.optDouble("lat"));
            bean.setShopAddress(object.optString("shopAddress"));
            // A details value that is not an array throws before grouping. The shop list then
            // stays unset, and the count from the count field is kept.
            if(object.has("details")) {
                Map<String, Object> map = getOrderDetailShopList(object.getJSONArray("details"));
                bean.setOrderDetailShopBeanList((List<OrderDetailShopBean>)map.get("orderDetailShopBean"));
                bean.setCount((Integer)map.get("count"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static List<News> getNewsList(JSONArray data) {
        List<News> list = new ArrayList<News>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getNews(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Only islaud equal to 1 sets praise; the comment and praise counts default to 0.
     */
    public static News getNews(JSONObject object){
        News news = new News();
        news.setLogicid(object.optString("logicid"));
        news.setImages(object.optString("showPic"));
        news.setTitle(object.optString("title"));
        news.setType(object.optString("type"));
        news.setTname(object.optString("tname"));
        news.setVideoimg(object.optString("videoimg"));
        news.setWeburl(object.optString("weburl"));
        news.setCreatetime(object.optString("createtime"));
        news.setContent(object.optString("content"));
        news.setPraise(object.optInt("islaud",0)==1);
        news.setCommentsNum(object.optInt("commentnum"));
        news.setPraiseNum(object.optInt("laudnum"));
        news.setVideo(object.optString("video"));
        return news;
    }

    //获取资讯BENNER
    public static NewsBannerBean getNewsBanner(JSONObject object){
        // isJump defaults to "1" when absent, while every other field falls back to an empty
        // string.
        NewsBannerBean newsBanner = new NewsBannerBean();
        newsBanner.setLogicid(object.optString("logicid"));
        newsBanner.setTitle(object.optString("title"));
        newsBanner.setContent(object.optString("content"));
        newsBanner.setUrl(object.optString("url"));
        newsBanner.setType(object.optString("type"));
        newsBanner.setVideoimg(object.optString("videoimg"));
        newsBanner.setVideo(object.optString("video"));
        newsBanner.setImg(object.optString("img"));
        newsBanner.setPosition(object.optString("position"));
        newsBanner.setCreatetime(object.optString("createtime"));
        newsBanner.setDeleted(object.optString("deleted"));
        newsBanner.setScrollType(object.optString("scrollType"));
        newsBanner.setParams(object.optString("params"));
        newsBanner.setIsJump(object.optString("isJump","1"));
        return newsBanner;
    }

    //获取资讯BENNER
    public static List<NewsBannerBean> getNewsBannerList(JSONArray data) {
        List<NewsBannerBean> list = new ArrayList<NewsBannerBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getNewsBanner(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Converts every button; the overload below caps the count.
     */
    public static List<HomeMeunBtnBean> getHomeMeunBtnList(JSONArray data) {
        List<HomeMeunBtnBean> list = new ArrayList<HomeMeunBtnBean>();
        try {
            for (int i = 0; i < data.length(); i++) {
                list.add(getHomeMeunBtn(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // Reads at most maxnum menu buttons
    public static List<HomeMeunBtnBean> getHomeMeunBtnList(JSONArray data,int maxnum) {
        // maxnum is lowered to the array length. A length of 3 with maxnum 8 reads 3 buttons, and
        // a length of 10 with maxnum 8 reads the first 8. A maxnum of 0 or less reads none.
        List<HomeMeunBtnBean> list = new ArrayList<HomeMeunBtnBean>();
        try {
            if(data.length()<maxnum){
                maxnum = data.length();
            }
            for (int i = 0; i < maxnum; i++) {
                list.add(getHomeMeunBtn(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Maps a button key to its image resource and verification level. Keys "4" and "22" share one
     * branch, and several keys also get a separate icon. A key with no case, e.g. "26", gets only
     * name and id, leaving image, icon and verification at the bean's defaults.
     */
    public static HomeMeunBtnBean getHomeMeunBtn(JSONObject jsonObject) {
        HomeMeunBtnBean bean = new HomeMeunBtnBean();
        bean.setName(jsonObject.optString("name"));
        bean.setId(jsonObject.optString("key"));
        // optString never returns null, so the string switch cannot throw on a missing key; it
        // just matches no case.
        switch (bean.getId()) {
            case "1":
                bean.setImageSrc(R.drawable.home_btn_1);
                bean.setVerification(0);
                break;
            case "2":
                bean.setImageSrc(R.drawable.home_page_menu_keep_care);
                bean.setVerification(0);
                break;
            case "3":
                bean.setImageSrc(R.drawable.home_btn_3);
                bean.setIconSrc(R.drawable.home_btn_3_icon);
                bean.setVerification(0);
                break;
            case "5":
                bean.setImageSrc(R.drawable.home_page_menu_take_send_car);
                bean.setVerification(0);
                break;
            case "6":
                bean.setImageSrc(R.mipmap.home_settlement);
                bean.setVerification(0);
                break;
            case "7":
                bean.setImageSrc(R.mipmap.home_financial);
                bean.setVerification(0);
                break;
            case "8":
                bean.setImageSrc(R.mipmap.home_usedcar);
                bean.setVerification(0);
                break;
            case "9":
                bean.setImageSrc(R.drawable.home_btn_9);
                bean.setIconSrc(R.drawable.home_btn_9_icon);
                bean.setVerification(2);
                break;
            case "10":
                bean.setImageSrc(R.drawable.icon_scooter_car);
                bean.setVerification(0);
                break;
            case "11":
                bean.setImageSrc(R.drawable.home_page_menu_car_sell);
                bean.setVerification(0);
                break;
            case "12":
                bean.setImageSrc(R.drawable.home_btn_12);
                bean.setIconSrc(R.drawable.home_btn_12_icon);
                bean.setVerification(0);
                break;
            case "13":
                bean.setImageSrc(R.drawable.home_page_menu_wash_car);
                bean.setVerification(0);
                break;
            case "14":
                bean.setImageSrc(R.drawable.home_btn_14);
                bean.setIconSrc(R.drawable.home_btn_14_icon);
                bean.setVerification(0);
                break;
            case "15":
                bean.setImageSrc(R.drawable.home_complaints);
                bean.setVerification(0);
                break;
            case "16":
                bean.setImageSrc(R.drawable.home_shopping);
                bean.setVerification(0);
                break;
            case "17":
                bean.setImageSrc(R.drawable.home_page_rescue_report);
                bean.setVerification(1);
                break;
            case "18":
                bean.setImageSrc(R.drawable.home_btn_18);
                bean.setIconSrc(R.drawable.home_btn_23_icon);
                bean.setVerification(0);
                break;
            case "19":
                bean.setImageSrc(R.drawable.home_btn_19);
                bean.setIconSrc(R.drawable.home_btn_19_icon);
                bean.setVerification(0);
                break;
            case "20":
                bean.setImageSrc(R.drawable.home_btn_20);
                bean.setIconSrc(R.drawable.home_btn_20_icon);
                bean.setVerification(0);
                break;
            case "21":
                bean.setImageSrc(R.drawable.home_btn_21);
                bean.setIconSrc(R.drawable.home_btn_21_icon);
                bean.setVerification(0);
                break;
            case "4":
            case "22":
                bean.setImageSrc(R.drawable.home_btn_22);
                bean.setIconSrc(R.drawable.home_btn_22_icon);
                bean.setVerification(0);
                break;
            case "23":
                bean.setImageSrc(R.drawable.home_btn_23);
                bean.setIconSrc(R.drawable.home_btn_23_icon);
                bean.setVerification(2);
                break;
            case "24":
                bean.setImageSrc(R.drawable.home_btn_24);
                bean.setIconSrc(R.drawable.home_btn_24_icon);
                bean.setVerification(1);
                break;
            case "25":
                bean.setImageSrc(R.drawable.home_btn_25);
                bean.setIconSrc(R.drawable.home_btn_19_icon);
                bean.setVerification(2);
                break;
        }
        return bean;
    }

    public static List<MyMessBean> getMyMessList(JSONArray jsonArray) {
        List<MyMessBean> msgBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                msgBeanList.add(getMyMess(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgBeanList;
    }

    /**
     * createtime passes through DateUtils.timet before it is stored; the raw value is not kept.
     */
    public static MyMessBean getMyMess(JSONObject jsonObject) {
        MyMessBean messBean = new MyMessBean();
        messBean.setTitle(jsonObject.optString("title"));
        messBean.setContent(jsonObject.optString("content"));
        messBean.setTime(DateUtils.timet(jsonObject.optString("createtime")));
        messBean.setAddition(jsonObject.optString("addition"));
        messBean.setIsRead(jsonObject.optString("isRead"));
        messBean.setId(jsonObject.optString("id"));
        messBean.setImgUrl(jsonObject.optString("imgUrl"));
        return messBean;
    }

    /**
     * Groups provinces by headChar into ProvinceChooseBean sections. The TreeMap comparator is
     * plain String.compareTo, so sections are sorted lexicographically. Example: heads S, A, S
     * give section A, then section S holding the two S provinces in array order. An empty headChar
     * sorts first.
     */
    public static List<ProvinceChooseBean> getProcinceChooseList(JSONArray jsonArray) {
        List<ProvinceBean> provinceBeanList = getProvinceList(jsonArray);
        Map<String, List<ProvinceBean>> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        for (int i = 0; i < provinceBeanList.size(); i++) {
            // A list is created only the first time a head character appears; later provinces are
            // appended to it.
            if (map.containsKey(provinceBeanList.get(i).getHeadChar())) {
                List<ProvinceBean> oldProvinceList = map.get(provinceBeanList.get(i).getHeadChar());
                oldProvinceList.add(provinceBeanList.get(i));
            } else {
                List<ProvinceBean> oldProvinceList = new ArrayList<>();
                oldProvinceList.add(provinceBeanList.get(i));
                map.put(provinceBeanList.get(i).getHeadChar(), oldProvinceList);
            }
        }
        List<ProvinceChooseBean> provinceChooseBeanList = new ArrayList<>();
        // Iterating the TreeMap entry set yields the sections in sorted key order.
        for (Map.Entry<String, List<ProvinceBean>> entry : map.entrySet()) {
            ProvinceChooseBean provinceChooseBean = new ProvinceChooseBean();
            provinceChooseBean.setHeadChar(entry.getKey());
            provinceChooseBean.setProvinceList(entry.getValue());
            provinceChooseBeanList.add(provinceChooseBean);
        }
        return provinceChooseBeanList;
    }

    public static List<ProvinceBean> getProvinceList(JSONArray jsonArray) {
        List<ProvinceBean> provinceBeanList = new ArrayList<>();
        try {
            // The first non-object element stops the loop; provinces already read are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                provinceBeanList.add(getProvince(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBeanList;
    }

    public static ProvinceBean getProvince(JSONObject jsonObject) {
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.setName(jsonObject.optString("province"));
        provinceBean.setHeadChar(jsonObject.optString("headChar"));
        try {
            // city is optional, and each of its entries is read as a plain string.
            if (jsonObject.has("city"))
                provinceBean.setCityList(getCityList(jsonObject.getJSONArray("city")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBean;
    }

    public static List<CityBean> getCityList(JSONArray jsonArray) {
        List<CityBean> cityBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString is used because the entries are city names, not objects; each becomes
                // a CityBean holding only the name.
                cityBeanList.add(getCity(jsonArray.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityBeanList;
    }

    public static CityBean getCity(String name) {
        CityBean city = new CityBean();
        city.setName(name);
        return city;
    }

    public static List<CouponBean> getCouponList(JSONArray jsonArray, int type) {
        List<CouponBean> couponBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                couponBeanList.add(getCoupon(jsonArray.getJSONObject(i), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return couponBeanList;
    }

    /**
     * type picks which JSON fields feed name and description. Type 3 uses couponName and
     * couponDesc, and type 4 uses couponName only. Any other type uses the type field as name and
     * couponName as description, and also records the start time.
     */
    public static CouponBean getCoupon(JSONObject jsonObject, int type) {
        CouponBean couponBean = new CouponBean();
        couponBean.setType(jsonObject.optString("couponType"));
        couponBean.setItemType(type);
        if (type == 3) {
            couponBean.setName(jsonObject.optString("couponName"));
            couponBean.setDesc(jsonObject.optString("couponDesc"));
        } else if (type == 4) {
            couponBean.setName(jsonObject.optString("couponName"));
        } else {
            couponBean.setName(jsonObject.optString("type"));
            couponBean.setDesc(jsonObject.optString("couponName"));
            couponBean.setStartTime(jsonObject.optString("starttime"));
            // For couponType "003", in the branch that is neither type 3 nor 4, the item type
            // becomes 6. That happens when MyDateUtil.isDateOneBigge1r returns true for the first
            // fixed bound and false for the second.
            if (jsonObject.optString("couponType").equals("003")) {
                boolean isA = MyDateUtil.isDateOneBigge1r(jsonObject.optString("starttime"), "2022-02-01", MyDateUtil.YMD);
                boolean isB = MyDateUtil.isDateOneBigge1r(jsonObject.optString("starttime"), "2022-03-01", MyDateUtil.YMD);
                if (isA && !isB) {
                    couponBean.setItemType(6);
                }
            }
        }

        couponBean.setId(jsonObject.optString("id"));
        couponBean.setStatus(jsonObject.optString("couponStatus"));
        couponBean.setCarNumber(jsonObject.optString("number"));
        couponBean.setCardNumber(jsonObject.optString("couponCode"));
        // money defaults to 0, so a missing amount does not become NaN.
        couponBean.setPrice(jsonObject.optDouble("money", 0));
        // Shown as the start time, the literal 至, then the end time; with both missing this is
        // just "至".
        couponBean.setTime(jsonObject.optString("starttime") + "至" + jsonObject.optString("endtime"));
        couponBean.setInfoSource(jsonObject.optString("infoSource"));
        couponBean.setRemark(jsonObject.optString("remark"));
        couponBean.setCouponMoneyType(jsonObject.optString("couponMoneyType"));
        couponBean.setSendCouponType(jsonObject.optString("sendCouponType"));
        couponBean.setIsSubgift(jsonObject.optString("isSubgift"));
        couponBean.setServiceSupportTypeName(jsonObject.optString("serviceSupportTypeName"));
        couponBean.setIsNeedBind(jsonObject.optString("isNeedBind"));
        return couponBean;
    }

    /**
     * Builds one adviser entry per post, in the order of the first three
     * ConstantQuantity.advNameArray names. A row is kept only when its post_name matches one of
     * those names and its carErpkey equals erpKey, which must not be null. A later matching row
     * for the same post replaces an earlier one. Posts with no match get a placeholder with empty
     * fields and the DefaultUrl.advisersUrl image at the same index.
     */
    public static List<MeAdvisersBean> getAdViserList(String erpKey, JSONArray jsonArray) {
        String[] typeArray = ConstantQuantity.advNameArray;
        List<MeAdvisersBean> meAdvisersBeanList = new ArrayList<>();
        try {
            Map<String, MeAdvisersBean> map = new HashMap<>();//已有员工的map
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String postName = jsonObject.optString("post_name");
                if (typeArray[0].equals(postName)
                        || typeArray[1].equals(postName)
                        || typeArray[2].equals(postName)) {
                    if (erpKey.equals(jsonObject.optString("carErpkey"))) {
                        MeAdvisersBean meAdvisersBean = new MeAdvisersBean();
                        meAdvisersBean.setName(jsonObject.optString("name"));
                        meAdvisersBean.setEmployee_erpkey(jsonObject.optString("employee_erpkey"));
                        meAdvisersBean.setImg(jsonObject.optString("img"));
                        meAdvisersBean.setIntroduce(jsonObject.optString("introduce"));
                        meAdvisersBean.setNumber(jsonObject.optString("number"));
                        meAdvisersBean.setShop_erpkey(jsonObject.optString("shop_erpkey"));
                        meAdvisersBean.setMobile(jsonObject.optString("mobile"));
                        meAdvisersBean.setPost_name(jsonObject.optString("post_name"));
                        meAdvisersBean.setShop_name(jsonObject.optString("shop_name"));
                        meAdvisersBean.setCarErpkey(jsonObject.optString("carErpkey"));
                        map.put(postName, meAdvisersBean);
                    }
                }
            }
            // The filtering loop and this fill loop share one try. A non-object element therefore
            // returns an empty list, with no placeholders.
            for (int i = 0; i < 3; i++) {//新增无员工的界面
                if (map.containsKey(typeArray[i])) {
                    meAdvisersBeanList.add(map.get(typeArray[i]));
                } else {
                    MeAdvisersBean meAdvisersBean = new MeAdvisersBean();
                    meAdvisersBean.setName("");
                    meAdvisersBean.setEmployee_erpkey("");
                    meAdvisersBean.setImg(DefaultUrl.advisersUrl[i]);
                    meAdvisersBean.setIntroduce("");
                    meAdvisersBean.setNumber("");
                    meAdvisersBean.setShop_erpkey("");
                    meAdvisersBean.setPost_name(typeArray[i]);
                    meAdvisersBeanList.add(meAdvisersBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meAdvisersBeanList;
    }

    public static List<MineMenuBtnBean> getMineMeunBtnList(JSONArray jsonArray) {
        List<MineMenuBtnBean> mineMeunBtnBeanList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                mineMeunBtnBeanList.add(getMineMeunBtn(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mineMeunBtnBeanList;
    }

    /**
     * Every button gets the same text color. Keys "1" and "18" share one branch, and an unmatched
     * key keeps the bean's default image and verification.
     */
    public static MineMenuBtnBean getMineMeunBtn(JSONObject jsonObject) {
        MineMenuBtnBean bean = new MineMenuBtnBean();
        bean.setName(jsonObject.optString("name"));
        bean.setId(jsonObject.optString("key"));
        bean.setTextColor(R.color.color_666666);
        switch (bean.getId()) {
            case "1":
            case "18":
                bean.setImageSrc(R.drawable.icon_me_order);
                bean.setVerification(1);
                break;
            case "2":
                bean.setImageSrc(R.drawable.icon_kajuan);
                bean.setVerification(1);
                break;
            case "3":
                bean.setImageSrc(R.drawable.icon_baoxian);
                bean.setVerification(2);
                break;
            case "4":
                bean.setImageSrc(R.mipmap.icon_baoxiu);
                bean.setVerification(2);
                break;
            case "5":
                bean.setImageSrc(R.drawable.icon_stored_value_card);
                bean.setVerification(1);
                break;
            case "6":
                bean.setImageSrc(R.drawable.icon_mine_fuwubao);
                bean.setVerification(2);
                break;
            case "7":
                bean.setImageSrc(R.drawable.icon_chuzi);
                bean.setVerification(2);
                break;
            case "8":
                bean.setImageSrc(R.drawable.icon_jifen);
                bean.setVerification(2);
                break;

            case "9":
                bean.setImageSrc(R.drawable.icon_mine_member_card);
                bean.setVerification(1);
                break;
            case "10":
                bean.setImageSrc(R.drawable.icon_mine_contract);
                bean.setVerification(1);
                break;
            case "11":
                bean.setImageSrc(R.drawable.icon_mine_fuwubao);
                bean.setVerification(1);
                break;
            case "12":
                bean.setImageSrc(R.drawable.icon_jifen);
                bean.setVerification(1);
                break;
            case "13":
                bean.setImageSrc(R.drawable.icon_stored_value_card);
                bean.setVerification(1);
                break;
            case "14":
                bean.setImageSrc(R.drawable.icon_baoxian);
                bean.setVerification(2);
                break;
            case "15":
                bean.setImageSrc(R.drawable.icon_fapiao);
                bean.setVerification(2);
                break;
            case "16":
                bean.setImageSrc(R.drawable.icon_mall_order);
                bean.setVerification(1);
                break;
            case "17":
                bean.setImageSrc(R.drawable.icon_stored_value_card);
                bean.setVerification(1);
                break;
            case "19":
                bean.setImageSrc(R.drawable.icon_mine_yuyue);
                bean.setVerification(1);
                break;

        }
        return bean;
    }

    public static ArrayList<Moment> getNewsMomentList(JSONArray jsonArray) {
        ArrayList<Moment> newsMomentList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                newsMomentList.add(getNewsMoment(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newsMomentList;
    }


    // 新闻评论解析处理
    public static  Moment getNewsMoment(JSONObject momentJsonObject) {
        // replylist is parsed only when it is present and its text is non-empty. A non-array value
        // throws, leaving replies unset after the other fields are filled.
        Moment mo=new Moment();
        try {
            mo.setId2(momentJsonObject.optString("id2"));
            mo.setCreatetime(momentJsonObject.optString("createtime"));
            mo.setContent(momentJsonObject.optString("content"));
            mo.setHead(momentJsonObject.optString("head"));
            mo.setUser_name(momentJsonObject.optString("user_name"));
            mo.setUser_logicid(momentJsonObject.optString("user_logicid"));
            mo.setPraiseNum(momentJsonObject.optInt("laudNum"));
            // Only a commentIsLaud of 1 marks the comment as liked.
            mo.setPraise(momentJsonObject.optInt("commentIsLaud") == 1);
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
        // The first element that is not an object stops the loop with earlier slots kept.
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
        // Reads the key as logicid and splits its value at the first hyphen; e.g.
        // {"k1":"09:00-09:30"} gives min 09:00 and max 09:30. The value must contain a hyphen,
        // because otherwise indexOf returns -1 and substring throws. With several keys, the last
        // one iterated overwrites the earlier ones. An empty object leaves every field unset.
        AppointmentTimeBean at=new AppointmentTimeBean();
        Iterator it=time.keys();
        while(it.hasNext()){//遍历JSONObject
            String key = it.next().toString();
            at.setTimeSlot(time.optString(key));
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
        // Turns an adviser's slot object into a list of "1" and "0" flags aligned with timeList,
        // so position i describes timeList entry i. slot must be an object: optJSONObject returns
        // null otherwise, and keys() is then called on that null.
        AppointmentAdviserBean ad=new AppointmentAdviserBean();
        ad.setEmployeeName(adviser.optString("employee_name"));
        ad.setEmployeeErpkey(adviser.optString("employee_erpkey"));

        JSONObject slot=adviser.optJSONObject("slot");
        // Values go through optInt, so a non-numeric value counts as 0, which means free.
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

        // Matching uses the slot text, such as "09:00-09:30", not the logicid. Example: timeList
        // 09:00-09:30 and 09:30-10:00 with slot {"09:00-09:30":1,"09:30-10:00":0} gives ["1","0"].
        // A time with no key in slot also gives "0".
        for (int i=0;i<timeList.size();i++){
            // A slot counts as booked ("1") when its text appears as a key in slot with a
            // non-zero value; a value of 0 means the slot is free.
            if (slotMap.containsKey(timeList.get(i).getTimeSlot()) && slotMap.get(timeList.get(i).getTimeSlot()) != 0){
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
        // Splitting happens only for non-empty timeslot text, and such text still needs a hyphen,
        // as in getAppointmentTime.
        if (!MyStringUtil.isEmpty(wast.getTimeSlot())){
            wast.setMinTime(wast.getTimeSlot().substring(0,wast.getTimeSlot().indexOf("-")));
            wast.setMaxTime(wast.getTimeSlot().substring(wast.getTimeSlot().indexOf("-")+1));
        }
        wast.setStatus(time.optString("hasOrder"));//状态 1：已预约 0：无时间段
        wast.setLogicid(time.optString("id"));//id
        wast.setSlotNum(time.optInt("count"));//可预约洗车位数
        return wast;
    }

    // 车辆健康解析
    public static  CarExamineBean getCarExamine(JSONObject carExamineJson) {
        // thealthProjectList is optional. A non-array value is caught and leaves the project list
        // unset.
        CarExamineBean carBean = new CarExamineBean();
        try {
            carBean.setBrand(carExamineJson.optString("brand"));
            carBean.setNumber(carExamineJson.optString("number"));
            carBean.setSeries(carExamineJson.optString("series"));
            carBean.setCarmodel(carExamineJson.optString("carmodel"));
            carBean.setNumberDate(carExamineJson.optString("numberDate"));
            carBean.setMileage(carExamineJson.optString("mileage"));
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
        // Every project starts unchecked; checked is view state and does not come from the JSON.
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
        carBean.setChecked(false);//默认没选择
        return carBean;
    }

    // 车辆健康结果解析
    public static CarExamineResultBean getCarExamineResult(JSONObject resultJson) {
        // salePrice and standardPrice default to 0.0, and the int fields are 0 when missing.
        // goodsInfoList goes through getGoodsList, so its beans get item type 0.
        CarExamineResultBean resultBean = new CarExamineResultBean();
        resultBean.setBrand(resultJson.optString("brand"));
        resultBean.setCarmodel(resultJson.optString("carmodel"));
        resultBean.setCarStatus(resultJson.optString("carStatus"));
        resultBean.setMemberCouponPrice(resultJson.optString("memberCouponPrice"));
        resultBean.setNowMileage(resultJson.optString("nowMileage"));
        resultBean.setRegeditDate(resultJson.optString("regeditDate"));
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
                resultBean.setGoodsBeanList(getGoodsList(resultJson.getJSONArray("goodsInfoList")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resultBean;
    }

    // 报价数据解析
    public static BaojiaBean getBaojiaBean(JSONObject resultJson) {
        // Item must be an array. Otherwise the exception is printed and the quote list stays
        // unset, with the header fields already filled.
        BaojiaBean baojiaBean = new BaojiaBean();
        baojiaBean.setMoldName(resultJson.optString("MoldName"));
        baojiaBean.setLicenseNo(resultJson.optString("LicenseNo"));
        baojiaBean.setForceStartDate(resultJson.optString("ForceStartDate"));
        baojiaBean.setBusinessStartDate(resultJson.optString("BusinessStartDate"));
        baojiaBean.setShisuanshijian(resultJson.optString("Shisuanshijian"));
        try {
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
                baojiaItemBeanList.add(getBaojiaItem(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baojiaItemBeanList;
    }
    /**
     * Totals use optDouble without defaults, so a missing BizTotal, ForceTotal or TaxTotal is NaN.
     * Each coverage key is read with optJSONObject and passed on directly, so every listed key
     * must hold an object; a missing one hands null to getBaojiaItemItem.
     */
    public static BaojiaItemBean getBaojiaItem(JSONObject resultJson) {
        BaojiaItemBean baojiaItemBean = new BaojiaItemBean();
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
    /**
     * BaoFei and BaoE become NaN when absent.
     */
    public static BaojiaItemItemBean getBaojiaItemItem(JSONObject resultJson) {
        BaojiaItemItemBean baojiaItemItemBean = new BaojiaItemItemBean();
        baojiaItemItemBean.setBaoFei(resultJson.optDouble("BaoFei"));
        baojiaItemItemBean.setBaoE(resultJson.optDouble("BaoE"));
        return baojiaItemItemBean;
    }

    // BiHu 城市代码、名称解析
    public static Map<String, BiHuCityBean> getBiHuCityMap(JSONArray jsonArray) {
        // Keys BiHu cities by name. getBiHuCity runs twice per element and produces two separate
        // beans: one supplies the key and the other is stored. With duplicate names the last
        // element wins, and the first non-object element stops the loop.
        Map<String, BiHuCityBean> cityMap = new HashMap<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                cityMap.put(getBiHuCity(jsonArray.getJSONObject(i)).getCityName(),getBiHuCity(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityMap;
    }
    // BiHu 城市代码、名称解析
    public static List<BiHuCityBean> getBiHuCityList(JSONArray jsonArray) {
        // Unlike the map version, a non-object element is skipped and later cities are still
        // added.
        List<BiHuCityBean> cityList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
            	cityList.add(getBiHuCity(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cityList;
    }
    // BiHu 城市代码、名称解析
    public static BiHuCityBean getBiHuCity(JSONObject jobj) {
        // biHuCode becomes the city code and name becomes the city name.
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
        // Fills the same NewCarGoodsBean type as getNewCarGoods, but from different keys:
        // cNewCarId for the id and carDescription for the description, plus a discount string.
        NewCarGoodsBean carGoodsBean = new NewCarGoodsBean();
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
        // isTestdrive counts as true only for "1".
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
        goodsBean.setTestdrive("1".equals(carJson.optString("isTestdrive")));
        goodsBean.setcExteriorsUrl(carJson.optString("cExteriorsUrl"));
        goodsBean.setcInteriorUrl(carJson.optString("cInteriorUrl"));

        //新车商品政策
        if (carJson.has("tNewCarFinancialPlan")) {
            // A tNewCarFinancialPlan that is not an object throws, is printed, and the bean is
            // returned without a policy. The policy list built here has a single entry made from
            // title, with an empty second field.
            try {
                JSONObject policyJson = carJson.getJSONObject("tNewCarFinancialPlan");
                NewCarPolicyBean policyBean = new NewCarPolicyBean();
                policyBean.setPolicyName(policyJson.optString("tag"));
                policyBean.setPolicyDesc(policyJson.optString("tDescription"));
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
        // The goods fields are read from the same object through getGoodsBean, so the item type is
        // 0. period is stored as text, and every package starts unselected.
        UpKeepPackegeBean packegeBean = new UpKeepPackegeBean();
        packegeBean.setGoodsBean(getGoodsBean(packageJson));
        packegeBean.setPeriod(packageJson.optString("period"));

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
        // inx becomes the bank number; the debit and credit flags are kept as raw strings.
        BankBean bankBean = new BankBean();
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
                historyBeanList.add(getUpKeepHistory(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return historyBeanList;
    }



    /**
     * orderShop, orderStart and orderNum are stored as the shop name, statements time and order
     * number.
     */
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

    /**
     * timeslot is kept as raw text, unlike the appointment parsers above that split it into start
     * and end.
     */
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

    /**
     * activeName and activeDesc become name and description, and couponMonth is stored as num.
     */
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
     * Returns plain maps rather than beans, each with name, id and isClick entries; the first
     * non-object element ends the loop.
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
     * id comes from erpkey, and isClick always starts as "0".
     */
    public static Map<String,String> getBiHuInsuranceCompany(JSONObject jsonObject){
        Map<String,String> map = new HashMap<>();
        map.put("name",jsonObject.optString("name"));
        map.put("id",jsonObject.optString("erpkey"));
        map.put("isClick","0");
        return map;
    }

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

    /**
     * isLimited and isRestricted become true only for 1, and discountPrice is stored as the
     * activity price.
     */
    public static GoodsPromoteBean getGoodsPromote(JSONObject jsonObject){
        GoodsPromoteBean bean = new GoodsPromoteBean();
        bean.setPromoteId(jsonObject.optString("promoteId"));
        bean.setSlogan(jsonObject.optString("slogan"));
        bean.setActivityTag(jsonObject.optString("activityTag"));
        bean.setPromoteJoinTypeName(jsonObject.optString("promoteJoinTypeName"));
        bean.setPromoteName(jsonObject.optString("promoteName"));
        bean.setPromoteTypeName(jsonObject.optString("promoteTypeName"));
        bean.setPromoteType(jsonObject.optString("promoteType"));
        bean.setHasGift(jsonObject.optBoolean("hasGift"));
        bean.setSelect(jsonObject.optBoolean("isSelect"));
        bean.setActivityPrice(jsonObject.optString("discountPrice"));
        bean.setLimited(jsonObject.optInt("isLimited")==1);
        bean.setRestricted(jsonObject.optInt("isRestricted")==1);
        bean.setRestrictedCnt(jsonObject.optInt("restrictedCnt"));
        bean.setRestrictedContent(jsonObject.optString("restrictedContent"));
        bean.setSale(jsonObject.optInt("sale"));
        bean.setDiscount(jsonObject.optInt("discount"));
        bean.setBargainPrice(jsonObject.optString("bargainPrice"));
        bean.setSumPrice(jsonObject.optString("sumPrice"));
        bean.setGroupNumber(jsonObject.optString("groupNumber"));
        // giftList is read only when hasGift is true. It must then be an array; otherwise the
        // exception is printed and the gifts stay unset.
        if (bean.isHasGift()){
            try {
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


    /**
     * Coordinates use optDouble without defaults, so a missing cLng, cLat, uLat or uLng becomes
     * NaN; the int fields become 0.
     */
    public static FastHelpCarBean getFastHelpCar(JSONObject jsonObject){
        FastHelpCarBean carBean = new FastHelpCarBean();
        carBean.setCarCode(jsonObject.optString("carCode"));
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
     * Elements are read with getString; the first failure ends the loop and keeps the strings read
     * so far.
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

    /**
     * cMoney defaults to 0, and cFen is read as an int.
     */
    public static QueryResultBean getQueryResult(JSONObject jsonObject){
        QueryResultBean bean = new QueryResultBean();
        bean.setCAct(jsonObject.optString("cAct"));
        bean.setCArea(jsonObject.optString("cArea"));
        bean.setCFen(jsonObject.optInt("cFen"));
        bean.setCDate(jsonObject.optString("cDate"));
        bean.setCHandled(jsonObject.optString("cHandled"));
        bean.setcHandledName(jsonObject.optString("cHandledName"));
        bean.setCMoney(jsonObject.optDouble("cMoney",0));
        return bean;
    }

    /**
     * Bad elements are skipped one at a time, so the remaining cards still convert.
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


    /**
     * carNum and cardNum are stored as text, and availableAmount stays a string.
     */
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
     * Marks the element at index as selected. index counts positions in the JSON array, so if an
     * earlier element is skipped, the selected bean sits one list position lower. An index outside
     * the array selects nothing.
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

    /**
     * Reads a dictKey and dictValue pair; getPriceType reads the same two keys.
     */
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
     * price and overduePrice default to 0, but servicePrice, preparationPrice and premium have no
     * default and become NaN when absent. cartype fills the car type and premium the insurance
     * price.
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
        carBean.setCarType(jsonObject.optString("cartype"));
        carBean.setCartypeName(jsonObject.optString("cartypeName"));
        carBean.setInsurancePrice(jsonObject.optDouble("premium"));
        carBean.setDistance(jsonObject.optString("distance"));
        carBean.setOverduePrice(jsonObject.optDouble("overduePrice",0));
        // enjoyServiceList is read with optJSONArray. When the key is present it must hold an
        // array, since any other value passes null to getScooterCarServiceList.
        if (jsonObject.has("enjoyServiceList")) {
            carBean.setEnjoyServiceList(getScooterCarServiceList(jsonObject.optJSONArray("enjoyServiceList")));
        }
        return carBean;
    }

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

    public static ScooterCarOrderBean getScooterCarOrder(JSONObject jsonObject){
        // The top-level order fields are read first. The nested rentalcarOrder block below then
        // overwrites many of them, so nested values win when both exist.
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
        // The null check skips a rentalcarOrder that is JSON null or not an object.
        if(jsonObject.has("rentalcarOrder")&&jsonObject.optJSONObject("rentalcarOrder")!=null){
            JSONObject object = jsonObject.optJSONObject("rentalcarOrder");
            // When present, shop must be an object, because optJSONObject returns null for other
            // values and its fields are read directly. Its values replace the top-level shop names
            // and status name.
            if (object.has("shop")){
                JSONObject shopJsonObject = object.optJSONObject("shop");
                carOrderBean.setReturnShopName(shopJsonObject.optString("returnShopName"));
                carOrderBean.setReturnShopAddress(shopJsonObject.optString("returnShopAddress"));
                carOrderBean.setShopAddress(shopJsonObject.optString("shopAddress"));
                carOrderBean.setShopName(shopJsonObject.optString("shopName"));
                carOrderBean.setStatusName(shopJsonObject.optString("statusName"));
                carOrderBean.setReturnShopErpKey(shopJsonObject.optString("returnShopErpkey"));
            }

            // The rented car goes through getScooterCar, with the same rules as a listed car.
            if (object.has("rentalcar")){
                carOrderBean.setScooterCarBean(getScooterCar(object.optJSONObject("rentalcar")));
            }

            // When present, rentalcarOrderInfo must be an object. Its cost and date fields replace
            // those read from the top level, and it is the only source of the price strings and
            // the refund and overdue amounts.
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
                if (infoJSONObject.has("enjoyServiceList")){
                    carOrderBean.setEnjoyServiceList(getScooterCarServiceList(infoJSONObject.optJSONArray("enjoyServiceList")));
                }

                // The delay and overdue sub-orders are parsed only when present and non-null
                // objects.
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
     * Most amounts have no default and become NaN when absent; discount, couponCost and cardCost
     * default to 0.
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


    /**
     * 逾期费用清单
     *
     * @param object
     */
    public static ScooterCarOverdueBean getScooterCarOverdue(JSONObject object) {
        // Every amount here uses optDouble without a default, so any missing one is NaN.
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
        // Builds three filter lists from brandList, shopList and priceTypeList, returned under
        // brandList, shopList and priceList. The lists are parsed in that order, so a non-object
        // element in shopList also keeps priceTypeList from being read.
        Map<String, List<ScooterCarTypeBean>> map = new HashMap<>();
        List<ScooterCarTypeBean> brandList = new ArrayList<>();
        List<ScooterCarTypeBean> priceList = new ArrayList<>();
        List<ScooterCarTypeBean> shopList = new ArrayList<>();
        try {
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
            // The puts run in finally, so all three keys exist even after an exception, each
            // holding whatever was converted.
            map.put("brandList", brandList);
            map.put("priceList", priceList);
            map.put("shopList", shopList);
        }
        return map;
    }

    /**
     * Price filters read dictValue and dictKey directly into the shared type bean.
     */
    public static ScooterCarTypeBean getPriceType(JSONObject object) {
        ScooterCarTypeBean scooterCarTypeBean = new ScooterCarTypeBean();
        scooterCarTypeBean.setDictValue(object.optString("dictValue"));
        scooterCarTypeBean.setDictKey(object.optString("dictKey"));
        return scooterCarTypeBean;
    }

    /**
     * Brands reuse ScooterCarTypeBean, with brandName as the value and erpkey as the key.
     */
    public static ScooterCarTypeBean getBrandType(JSONObject object) {
        ScooterCarTypeBean scooterCarTypeBean = new ScooterCarTypeBean();
        scooterCarTypeBean.setDictValue(object.optString("brandName"));
        scooterCarTypeBean.setDictKey(object.optString("erpkey"));
        return scooterCarTypeBean;
    }

    /**
     * Shops reuse the same bean, with shopName as the value and erpkey as the key.
     */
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
            try {
                list.add(getScooterCarService(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * title is stored both as name and as title. price has no default and is NaN when absent.
     */
    public static ScooterCarServiceBean getScooterCarService(JSONObject object) {
        ScooterCarServiceBean scooterCarServiceBean = new ScooterCarServiceBean();
        scooterCarServiceBean.setErpKey(object.optString("erpkey"));
        scooterCarServiceBean.setName(object.optString("title"));
        scooterCarServiceBean.setTitle(object.optString("title"));
        scooterCarServiceBean.setContent(object.optString("content"));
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
        // img is stored as the share image; the other three fields keep their names.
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
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getNewAction(jsonArray.getJSONObject(i), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * type comes from the caller and is set on every item in the list.
     */
    public static NewsActionBean getNewAction(JSONObject object, int type) {
        NewsActionBean newsActionBean = new NewsActionBean();
        newsActionBean.setContent(object.optString("content"));
        newsActionBean.setTypeName(object.optString("typeName"));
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

    /**
     * money defaults to 0, and cBh is stored as the erp key.
     */
    public static ReportHistoryBean getReportHistory(JSONObject object) {
        ReportHistoryBean bean = new ReportHistoryBean();
        bean.setDate(object.optString("date"));
        bean.setAddress(object.optString("address"));
        bean.setCarNumber(object.optString("number"));
        bean.setStatusName(object.optString("statusName"));
        bean.setStatus(object.optString("status"));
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

    /**
     * pic is stored as one raw string; it is not split into a list here.
     */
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

    /**
     * count is kept as text in num.
     */
    public static CouponTypeBean getCouponType(JSONObject object) {
        CouponTypeBean bean = new CouponTypeBean();
        bean.setTypeName(object.optString("typeName"));
        bean.setCouponType(object.optString("couponType"));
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
        // Passes one type to every goods bean; the first non-object element stops the list.
        List<GoodsBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(getGoodsBean(array.getJSONObject(i), type));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Maps one goods item. The plain fields are read outside the try, so they are set even when
     * the nested lists below fail.
     */
    public static GoodsBean getGoodsBean(JSONObject object, int type) {
        GoodsBean goodsBean = new GoodsBean();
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
        goodsBean.setHasPromotion(object.optBoolean("hasPromotion"));//是否有活动
        goodsBean.setType(object.optString("type"));
        goodsBean.setGoodsType(object.optString("goodsType"));
        goodsBean.setGoodsTypeName(object.optString("orderGoodsTypeName"));
        // hiddenShop is true whenever shopErpkey is non-empty.
        goodsBean.setHiddenShop(!MyStringUtil.isEmpty(object.optString("shopErpkey")));
        goodsBean.setIsContract(object.optString("isContract"));
        // A grantType of 1 becomes 2. Any other value, including a missing one read as 0, becomes
        // 1.
        goodsBean.setGrantType(object.optInt("grantType") == 1 ? 2 : 1);
        goodsBean.setServiceType(object.optString("serviceType"));
        goodsBean.setDistribute(object.optString("distribute"));
        goodsBean.setWorkHours(object.optString("workHours"));
        goodsBean.setRefundRuleId(object.optString("refundRuleId"));
        goodsBean.setRefundRuleName(object.optString("refundRuleName"));
        try {
            // When hasPromotion is true, promoteRuleList must be an array. If it is not, the
            // exception also skips goodsList below.
            if (goodsBean.isHasPromotion()) {//有活动
                JSONArray promoteRuleList = object.getJSONArray("promoteRuleList");
                goodsBean.setGoodsPromoteBeanList(getGoodsPromoteList(promoteRuleList));
            }
            // goodsList items are reduced to spec-and-quantity description strings rather than
            // beans.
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

    /**
     * Channel name, type and binding state are all kept as raw strings.
     */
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
        // Non-object elements are skipped, so there may be fewer descriptions than array entries.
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
        // Examples: specName "A" with quantity "2" gives "A*2"; only a quantity gives "*2"; only a
        // specName gives "A"; neither gives "".
        String desc = "";
        if (!MyStringUtil.isEmpty(object.optString("specName"))) {
            desc = "" + object.optString("specName");
        }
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

    /**
     * Only five fields are read; detail_param1 and detail_param2 are stored as they come.
     */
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

    /**
     * Builds label and value rows only for the keys that are present, in a fixed order. The first
     * four rows use the two-argument constructor, and the rest pass 1 as a third argument. A key
     * holding an empty value still gets a row, because has is checked rather than the text.
     */
    public static RecallResultItemBean getRecallResultItem(JSONObject object) {
        RecallResultItemBean bean = new RecallResultItemBean();
        List<RecallResultListItemBean> itemBeanList = new ArrayList<>();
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

    /**
     * visibility is not read from the JSON; the caller's flag is copied onto every result.
     */
    public static ScanDrivingCardResultBean getScanDrivingCardResult(JSONObject object, boolean visibility) {
        ScanDrivingCardResultBean bean = new ScanDrivingCardResultBean();
        bean.setBrandName(object.optString("brandName"));//品牌名
        bean.setVehicleName(object.optString("vehicleName"));//车型名称
        bean.setVehicleId(object.optString("vehicleId"));//车型编号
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
        // type is set on each package, and bad elements are skipped one by one.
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


    /**
     * Maps the package header, then builds infoData, a JSON array of up to five sections in fixed
     * order: care, gift, cardNew, integreated and serviceCard. Each section has a title, a numeric
     * type that getServicePackageInfoItem later uses to pick a bean, and the source array under
     * list.
     */
    public static ServicePackageBean getServicePackage(JSONObject object, int type) {
        ServicePackageBean bean = new ServicePackageBean();
        bean.setItemType(type);
        bean.setHeadStr(object.optString("headStr"));
        bean.setBrandName(object.optString("brandName"));
        bean.setModelName(object.optString("modelName"));
        bean.setLimitMileage(object.optString("limitMileage"));
        bean.setOrderId(object.optString("orderId"));
        bean.setPkgType(object.optString("pkgType"));
        bean.setValidTime(object.optString("validTime"));//有效期
        bean.setTag(object.optString("tag"));
        // The JSON number key fills the plate number, and the plateNum key fills the vin field.
        bean.setPlateNum(object.optString("number"));
        bean.setVin(object.optString("plateNum"));
        bean.setPkgYear(object.optString("pkgYear"));//年限
        bean.setSecondHeadStr(object.optString("secondHeadStr"));
        bean.setVersionNumber(object.optString("versionNumber"));
        bean.setVersionName(object.optString("versionName"));//方案名称
        bean.setValidTimeStr(object.optString("validTimeStr"));
        bean.setGoodsName(object.optString("goodsName"));
        JSONArray jsonArray = new JSONArray();
        try {
            if (object.has("care")) {
                JSONObject o = new JSONObject();
                o.put("type", 1);
                String mc;
                // careType "1" or "2" switches the care section to type 7 and picks the unit text
                // 次 or 元; any other value keeps type 1 and 次. Example: careType "2" gives type 7
                // with 元 in the title.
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
                // giftType "1" uses 元, and anything else uses 次; the gift section is type 2 and
                // carries giftHeadStr.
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
                // cardNewType follows the same unit rule; this section is type 3 and carries
                // cardNewHeadStr.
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
            // integreated, spelled as in the JSON key, becomes section type 4 and serviceCard
            // becomes type 5; neither has a unit.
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
            // A section whose key is present but not an array throws at getJSONArray. Sections
            // already added stay in the array, and the later ones are missing.
            e.printStackTrace();
        }
        // infoData is set even after an exception, possibly with fewer sections.
        bean.setInfoData(jsonArray);
        return bean;
    }


    /**
     * Keeps only sections whose item list is non-empty. getServicePackageInfo runs twice for a
     * kept section, and the second result is the one added. The open flag uses the source index,
     * so if section 0 is dropped, no kept section starts open.
     */
    public static List<ServicePackageInfoBean> getServicePackageInfoList(JSONArray jsonArray) {
        List<ServicePackageInfoBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                ServicePackageInfoBean servicePackageInfo = getServicePackageInfo(jsonArray.getJSONObject(i), i);
                if (servicePackageInfo.getServicePackageInfoItemBeanList() != null && servicePackageInfo.getServicePackageInfoItemBeanList().size() > 0) {
                    list.add(getServicePackageInfo(jsonArray.getJSONObject(i), i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The section type decides how getServicePackageInfoItem fills each item; only the section at
     * index 0 starts open.
     */
    public static ServicePackageInfoBean getServicePackageInfo(JSONObject jsonObject, int p) {
        ServicePackageInfoBean bean = new ServicePackageInfoBean();
        bean.setTitle(jsonObject.optString("title"));
        bean.setItemType(jsonObject.optInt("type"));
        bean.setInfoHeadStr(jsonObject.optString("infoHeadStr"));
        bean.setOpen(p == 0 ? true : false);
        try {
            // A missing or non-array list leaves the item list unset, which
            // getServicePackageInfoList treats as empty.
            bean.setServicePackageInfoItemBeanList(getServicePackageInfoItemList(jsonObject.getJSONArray("list"), bean.getItemType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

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

    /**
     * The type decides which single bean slot is filled. Types 1 and 7 both fill the care coupon
     * slot, 4 fills the integrated service and 6 the insurance card. A type outside 1 to 7 fills
     * nothing but still returns an item carrying that type.
     */
    public static ServicePackageInfoItemBean getServicePackageInfoItem(JSONObject jsonObject, int type) {
        ServicePackageInfoItemBean bean = new ServicePackageInfoItemBean();
        bean.setItemType(type);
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
     * The counts use optInt and are 0 when absent; money amounts and expiredNum stay text.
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

    /**
     * Per-year limits are read from the literal keys "1" through "5".
     */
    public static InsuranceCardBean getInsuranceCard(JSONObject jsonObject){
        InsuranceCardBean bean = new InsuranceCardBean();
        bean.setCouponName(jsonObject.optString("couponName"));
        bean.setFirstYearLimit(jsonObject.optString("1"));
        bean.setSecondYearLimit(jsonObject.optString("2"));
        bean.setThirdYearLimit(jsonObject.optString("3"));
        bean.setFourthYearLimit(jsonObject.optString("4"));
        bean.setFifthYearLimit(jsonObject.optString("5"));
        return bean;
    }

    /**
     * totalNum stays text here, unlike the int counts in the coupon beans.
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

    /**
     * type is the starting item type for every coupon; the converter below may override it from
     * keepCardType.
     */
    public static List<ServicePackageCouponBean> getServicePackageCouponList(JSONArray jsonArray, int type){
        List<ServicePackageCouponBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getServicePackageCoupon(jsonArray.getJSONObject(i), type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * money defaults to 0, while the other fields are stored as strings.
     */
    public static ServicePackageCouponBean getServicePackageCoupon(JSONObject jsonObject, int type){
        ServicePackageCouponBean bean = new ServicePackageCouponBean();
        bean.setItemType(type);
        bean.setCouponName(jsonObject.optString("couponName"));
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
            // insuranceList is stored as its JSON text. If it is missing or not an array, the
            // exception is printed and only this field stays unset; the fields after this try are
            // still filled.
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

    /**
     * modelList must be an array, and each entry goes through getNewCarGoods.
     */
    public static NewCarSellSeriesBean getNewCarSellSeries(JSONObject jsonObject) {
        NewCarSellSeriesBean bean = new NewCarSellSeriesBean();
        bean.setSeriesName(jsonObject.optString("seriesName"));
        try {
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
     * addCount and useCount default to 0. The month's entries come from userMonthIntegrationList,
     * which must be an array.
     */
    public static IntegralInfoBean getIntegralInfo(JSONObject jsonObject) {
        IntegralInfoBean bean = new IntegralInfoBean();
        bean.setAddCount(jsonObject.optInt("addCount"));
        bean.setMonthName(jsonObject.optString("monthName"));
        bean.setUseCount(jsonObject.optInt("useCount"));
        try {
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
     * Every field is kept as a string, amounts included.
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

    /**
     * isBind is read as an int and is 0 when absent.
     */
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
        // valueTag and tag are JSON key names chosen by the caller and used for every element.
        List<OnlyHaveTextBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(getOnlyHaveText(jsonArray.getJSONObject(i), valueTag, tag));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The key comes from the tag key and the text from the valueTag key. Example: valueTag "name"
     * and tag "id" with {"id":"7","name":"x"} give key 7 and text x.
     */
    public static OnlyHaveTextBean getOnlyHaveText(JSONObject jsonObject, String valueTag, String tag) {
        OnlyHaveTextBean bean = new OnlyHaveTextBean();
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

    /**
     * WX_APP and CCB_H5 get drawable icons; any other channel id gets no icon.
     */
    public static PayChannelBean getPayChannel(JSONObject jsonObject) {
        PayChannelBean bean = new PayChannelBean();
        bean.setChannelId(jsonObject.optString("channelId"));
        bean.setName(jsonObject.optString("channelName"));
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
        // availableMoney and useQuota default to 0.00, and cardMoneyType defaults to 1 when
        // absent.
        CardInfoBean bean = new CardInfoBean();
        bean.setAvailableMoney(jsonObject.optDouble("availableMoney", 0.00));
        bean.setCardName(jsonObject.optString("cardName"));
        bean.setCardNo(jsonObject.optString("cardNo"));
        bean.setValidStart(jsonObject.optString("validStart"));
        bean.setValidEnd(jsonObject.optString("validEnd"));
        bean.setCardMoneyDisplay(jsonObject.optString("cardMoneyDisplay"));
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
        // Returns a bean with a wash-car part attached even for empty or malformed text; fields
        // that were not read stay at their defaults.
        WeatherInfoBean bean = new WeatherInfoBean();
        // WashCarBean is an inner class, so a separate outer instance is created just to construct
        // it; that instance is not the returned bean.
        WeatherInfoBean.WashCarBean washCarBean = new WeatherInfoBean().new WashCarBean();
        try {
            if (!MyStringUtil.isEmpty(josn)) {
                JSONObject jsonObject = new JSONObject(josn);
                bean.setWeather(jsonObject.optString("weather"));
                bean.setTemperature(jsonObject.optString("temperature"));
                bean.setWeatherPic(jsonObject.optString("weather_pic"));
                // A wash_car value that is not an object throws, while the weather fields read
                // before it stay set.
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

    /**
     * isJump defaults to "1", materialType to 1 and jumpType to 0.
     */
    public static BannerBean getBanner(JSONObject jsonObject) {
        BannerBean bean = new BannerBean();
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


    /**
     * employeeErpkey and headImg become erpkey and img.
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

    /**
     * The receipt fields keep their short JSON names on the bean setters.
     */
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
     * invoiceTitleType becomes 0 when empty and otherwise takes its optInt value. The whole JSON
     * text is also kept as submitInfo.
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
        if (MyStringUtil.isEmpty(object.optString("invoiceTitleType"))) {
            inv.setInvoiceTitleType(0);
        } else {
            inv.setInvoiceTitleType(object.optInt("invoiceTitleType"));
        }
        inv.setSubmitInfo(object.toString());
        return inv;
    }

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
     * Uses an empty type string for every item.
     */
    public static List<SelectViewBean> getCarBrandList(JSONArray array) {
        return getCarBrandList(array, "");
    }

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
     * brand becomes the name, and every item starts unchecked.
     */
    public static SelectViewBean getCarBrand(JSONObject object, String param) {
        SelectViewBean sel = new SelectViewBean();
        sel.setErpkey(object.optString("erpkey"));
        sel.setName(object.optString("brand"));
        sel.setType(param);
        sel.setCheck(false);
        return sel;
    }

    public static List<SelectViewBean> getPriceRangeList(JSONArray array) {
        return getPriceRangeList(array,"");
    }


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
     * priceRange becomes the erpkey and priceRangeName the name.
     */
    public static SelectViewBean getPriceRange(JSONObject object, String param) {
        SelectViewBean sel = new SelectViewBean();
        sel.setErpkey(object.optString("priceRange"));
        sel.setName(object.optString("priceRangeName"));
        sel.setType(param);
        sel.setCheck(false);
        return sel;
    }

    public static List<SelectViewBean> getCarTypeList(JSONArray array) {
        return getCarTypeList(array,"");
    }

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
     * cModelType becomes the erpkey and modelTypeName the name.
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
     * Returns {"dictType":key}. A null key leaves the field out and gives "{}".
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
     * Adds eleven coverage rows in fixed order. Each row is named from a string resource through
     * BaseApplication.getInstance(), and its int status is converted with getInsuranceInfo.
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

    /**
     * Status 0, 1 and 2 get the labels 未投保, 投保 and 进口; any other number is shown as digits, e.g. 5
     * gives "5". A missing key is read as 0 and shows 未投保.
     */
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
     * value becomes the company name and key the company key.
     */
    public static BXInsuranceCompanyBean getBXInsuranceCompany(JSONObject object) {
        BXInsuranceCompanyBean company = new BXInsuranceCompanyBean();
        company.setCompanyName(object.optString("value"));
        company.setCompanyKey(object.optString("key"));
        return company;
    }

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
     * shisuanshijian fills the trial time. insurancequotationRowVoList must be an array, or the
     * offer list stays unset.
     */
    public static InsuranceTrialHistoryBean getInsuranceTrialHistory(JSONObject object) {
        InsuranceTrialHistoryBean bean  = new InsuranceTrialHistoryBean();
        bean.setLicenseNo(object.optString("licenseNo"));
        bean.setMoldName(object.optString("moldName"));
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
     * Totals default to 0. Six coverage rows follow; each combines a base premium with its
     * BuJiMian addition through MyToolsUtil.ddadd and is flagged when that addition is above 0.
     * Example: cheSun 1000 with buJiMianCheSun 150 gives a flagged row holding the ddadd result of
     * the two. The glass row has no addition and is never flagged.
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
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.boli), false,""+object.optDouble("boLi",0)));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.huahen), object.optDouble("buJiMianHuaHen",0)>0,""+MyToolsUtil.ddadd(object.optDouble("huaHen",0), object.optDouble("buJiMianHuaHen",0))));
        list.add(new BizOfferInfoBean(BaseApplication.getInstance().getString(R.string.sheshui), object.optDouble("buJiMianSheShui",0)>0,""+MyToolsUtil.ddadd(object.optDouble("sheShui",0), object.optDouble("buJiMianSheShui",0))));
        offerBean.setBizOfferInfoList(list);
        return offerBean;
    }

    /**
     * getActiveType runs twice for each element that is kept; only types with at least one
     * activity are added.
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
     * list must be an array; otherwise the activities stay unset.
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
        // The whole JSON object is also kept as params.
        active.setParams(object);
        return active;
    }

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
     * list is read with optJSONArray and passed on directly, so it must be present as an array.
     */
    public static TopicTypeBean getTopicType(JSONObject object) {
        TopicTypeBean topicType = new TopicTypeBean();
        topicType.setTopicName(object.optString("title"));
        topicType.setTopicList(getTopicList(object.optJSONArray("list")));
        return topicType;
    }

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
        // The participation number is filled from the status key.
        topic.setParticipationNum(object.optString("status"));
        return topic;
    }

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
        // attention is true only when isfollow is "1"; isLaud stays an int.
        discover.setAttention("1".equals(object.optString("isfollow")));
        discover.setIsLaud(object.optInt("isLaud"));
        discover.setActivityClass(object.optString("activityClass"));

        return discover;
    }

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


    /**
     * Every field stays text, including the price and the seat count.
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
        // id is read as an int and is 0 when absent.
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
        // addressKey becomes the key.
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
     * Groups flat goods rows by projectId, and the first row for a project supplies its name. Rows
     * keep array order inside a project, but projects come out in HashMap key order, which is
     * unspecified. A non-object row is skipped.
     */
    public static List<MaintenanceProjectBean> getMaintenanceProjectList(JSONArray jsonArray) {
        List<MaintenanceProjectBean> list = new ArrayList<>();
        Map<String, MaintenanceProjectBean> map = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MaintenanceGoodsBean goodsBean = getMaintenanceGoods(jsonObject);
                String projectId = jsonObject.optString("projectId");
                // The stored list is appended to in place.
                if (map.containsKey(projectId)) {
                    map.get(projectId).getGoodsList().add(goodsBean);
                } else {
                    MaintenanceProjectBean projectBean = new MaintenanceProjectBean();
                    projectBean.setProjectId(projectId);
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
        for (String key : map.keySet()) {
            list.add(map.get(key));
        }
        return list;
    }

    /**
     * bandList is read only when tGoodsSpecList is present. A non-array tGoodsSpecList throws and
     * skips both lists.
     */
    public static MaintenanceGoodsBean getMaintenanceGoods(JSONObject jsonObject) {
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
        // costPrice has no default and is NaN when absent, while cPrice defaults to 0.
        memberVersionBean.setCostPrice(jsonObject.optDouble("costPrice"));
        memberVersionBean.setWorkHouseCost(jsonObject.optString("workHouseCost"));
        memberVersionBean.setcItemId(jsonObject.optString("cItemId"));
        memberVersionBean.setStdTotalPrice(jsonObject.optString("stdTotalPrice"));
        memberVersionBean.setDiscountAmount(jsonObject.optString("discountAmount"));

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


    /**
     * Groups brands by headChar in a TreeMap, so sections are sorted by String.compareTo, e.g. B
     * before C; brands keep array order inside a section.
     */
    public static List<BrandChooseBean> getBrandChooseList(JSONArray jsonArray) {
        List<NewBrandBean> newBrandList = getBrandList(jsonArray);
        Map<String, List<NewBrandBean>> map = new TreeMap(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);
            }
        });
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

    /**
     * The key and value key names come from the caller.
     */
    public static InsuredXiaLaBean getXiaLaStringText(JSONObject jsonObject, String valueText, String keyText) {
        InsuredXiaLaBean definitionBean = new InsuredXiaLaBean();
        definitionBean.setKey(jsonObject.optString(keyText));
        definitionBean.setValue(jsonObject.optString(valueText));
        return definitionBean;
    }

    /**
     * Each parameter fills a differently named key: from goes to orderId, address to accountType,
     * id to type, name to money, phone to coins and priceType to title. userLogicid comes from
     * SharedPreferencesUtil.
     */
    public static String getVipLiChengBiShouRu(Context context, String from, String address, String id, String name, String phone, String priceType) {
        JSONObject jsonObject = new JSONObject();
        try {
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
     * The input is already grouped: each element has projectId, projectName and a careList array.
     * A missing or non-array careList skips the whole project, and other projects still convert.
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

    /**
     * num starts at 1, and maxNum is the ordered quantity. arrival is true only when meterialState
     * is "3", and type is copied from the caller.
     */
    public static AppointmentServiceBean getAppointmentServiceObject(JSONObject jsonObject,int type) {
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
        appointmentServiceBean.setType(type);
        appointmentServiceBean.setSmfw(jsonObject.optString("smfw"));
        appointmentServiceBean.setGoodsInfo(jsonObject.optString("goodsInfo"));
        appointmentServiceBean.setWorkHoursName(jsonObject.optString("workHoursName"));
        return appointmentServiceBean;
    }


    public static List<ShopTagBean> getShopTagList(JSONArray jsonArray) {
        List<ShopTagBean> list = new ArrayList<>();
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

    public static List<MaintenanceGoodsBean> getAppointmentRecommendServiceList(JSONArray jsonArray) {
        // Flattens the careList arrays of all groups into one list in array order. One try covers
        // everything, so a group without a careList array stops the flattening and the goods
        // gathered before it are kept.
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
     * Reads the same fields as getMaintenanceGoods plus the refund rule and the work-hours name,
     * but no spec list. bandList is read whenever present.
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
        try {
            if (jsonObject.has("bandList")) {
                memberVersionBean.setBrandList(getAppointmentBrand(jsonObject.getJSONArray("bandList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return memberVersionBean;
    }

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
                // costPrice and cost have no default and become NaN when absent.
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
     * Same as the typed overload, except that it sets no type and also reads cType.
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
     * type is forwarded to each bean; the first non-object element ends the loop.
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
        // cardMoneyType is read as a boolean and is false when absent.
        bean.setCardMoneyType(jsonObject.optBoolean("cardMoneyType"));
        bean.setRule(jsonObject.optString("rule"));
        bean.setUsedMoney(jsonObject.optString(type==2?"usedNum":"usedMoney"));
        return bean;
    }
}
