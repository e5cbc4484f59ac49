package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.model.mine.main.MeAdvisersBean;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.model.mine.mes.MyMessBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceChooseBean;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.utils.DateUtils;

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

    public static HomeMeunBtnBean getHomeMeunBtn(JSONObject jsonObject) {
        HomeMeunBtnBean bean = new HomeMeunBtnBean();
        bean.setName(jsonObject.optString("name"));
        bean.setId(jsonObject.optString("key"));
        // Unknown keys match no case, so image, icon and verification keep the bean's defaults.
        // optString yields "" for a missing "key", so the switch never gets null. Key "4" falls
        // through to the "22" resources, and some keys set no icon at all.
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

    /**
     * A JSONException, for example from an element that is not an object, ends the loop. The items
     * already read are returned as a partial list. A null array is not caught.
     */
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

    public static MyMessBean getMyMess(JSONObject jsonObject) {
        MyMessBean messBean = new MyMessBean();
        messBean.setTitle(jsonObject.optString("title"));
        messBean.setContent(jsonObject.optString("content"));
        // The raw createtime string is passed to DateUtils.timet; a missing field arrives as "".
        messBean.setTime(DateUtils.timet(jsonObject.optString("createtime")));
        messBean.setAddition(jsonObject.optString("addition"));
        messBean.setIsRead(jsonObject.optString("isRead"));
        messBean.setId(jsonObject.optString("id"));
        messBean.setImgUrl(jsonObject.optString("imgUrl"));
        return messBean;
    }

    /**
     * Groups provinces by headChar. The TreeMap orders the groups by plain String.compareTo, so ""
     * from a missing headChar sorts first. Inside a group, provinces keep their input order.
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
            // Append to the existing group so that all provinces sharing a head character end up
            // in one list.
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
        for (Map.Entry<String, List<ProvinceBean>> entry : map.entrySet()) {
            ProvinceChooseBean provinceChooseBean = new ProvinceChooseBean();
            provinceChooseBean.setHeadChar(entry.getKey());
            provinceChooseBean.setProvinceList(entry.getValue());
            provinceChooseBeanList.add(provinceChooseBean);
        }
        return provinceChooseBeanList;
    }

    /**
     * Stops at the first element that is not an object and returns the provinces read up to then.
     */
    public static List<ProvinceBean> getProvinceList(JSONArray jsonArray) {
        List<ProvinceBean> provinceBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                provinceBeanList.add(getProvince(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBeanList;
    }

    /**
     * When "city" is absent, or is not an array, the city list is never set and stays at the
     * bean's default.
     */
    public static ProvinceBean getProvince(JSONObject jsonObject) {
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.setName(jsonObject.optString("province"));
        provinceBean.setHeadChar(jsonObject.optString("headChar"));
        try {
            if (jsonObject.has("city"))
                provinceBean.setCityList(getCityList(jsonObject.getJSONArray("city")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBean;
    }

    /**
     * Each element is taken as a plain string name. An element that cannot be read as one ends the
     * loop and keeps the cities read so far.
     */
    public static List<CityBean> getCityList(JSONArray jsonArray) {
        List<CityBean> cityBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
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

    /**
     * Every item gets the same caller type, although getCoupon may still turn some into type 6. On
     * a JSONException the coupons read so far are returned.
     */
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
     * The type argument decides how names are read. Type 3 takes couponName and couponDesc, and
     * type 4 takes only couponName. Any other type takes the name from the "type" field, moves
     * couponName into desc, and also sets startTime.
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
            // Only for couponType "003" outside types 3 and 4. If starttime passes the first bound
            // check but fails the second, the item type set from the caller's type is overridden
            // to 6.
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
        // A missing or non-numeric "money" gives 0 rather than NaN.
        couponBean.setPrice(jsonObject.optDouble("money", 0));
        // Missing dates become "", so a coupon with neither date shows only "至".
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
     * Always returns one entry per each of the first three names in ConstantQuantity.advNameArray,
     * in that order, unless a JSONException aborts it. In that case the list comes back empty,
     * because it is filled only after the whole array has been read. A null erpKey throws.
     */
    public static List<MeAdvisersBean> getAdViserList(String erpKey, JSONArray jsonArray) {
        String[] typeArray = ConstantQuantity.advNameArray;
        List<MeAdvisersBean> meAdvisersBeanList = new ArrayList<>();
        try {
            // Holds the matched employee per post name and is filled only from rows whose car key
            // equals erpKey.
            Map<String, MeAdvisersBean> map = new HashMap<>();//已有员工的map
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String postName = jsonObject.optString("post_name");
                // Only the first three post names count; rows with any other post are skipped.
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
                        // The map is keyed by post, so if several rows share a post and this car
                        // key, the last one wins.
                        map.put(postName, meAdvisersBean);
                    }
                }
            }
            // The fixed bound of 3 needs advNameArray and DefaultUrl.advisersUrl to have at least
            // three entries each. The index i pairs each post with the placeholder image at the
            // same position.
            for (int i = 0; i < 3; i++) {//新增无员工的界面
                if (map.containsKey(typeArray[i])) {
                    meAdvisersBeanList.add(map.get(typeArray[i]));
                } else {
                    // Placeholder for a post with no matching employee. Mobile, shop_name and
                    // carErpkey are left unset here, unlike in the matched beans.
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

    /**
     * As with the other list readers, an element that is not an object stops the loop and the
     * partial list is returned.
     */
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
     * Maps a menu key to its icon and verification level. Several keys share an icon but not
     * always the same verification level; "3" and "14", for example, share an icon.
     */
    public static MineMenuBtnBean getMineMeunBtn(JSONObject jsonObject) {
        MineMenuBtnBean bean = new MineMenuBtnBean();
        bean.setName(jsonObject.optString("name"));
        bean.setId(jsonObject.optString("key"));
        // Set before the switch, so every button gets this colour, including ones with unknown
        // keys.
        bean.setTextColor(R.color.color_666666);
        switch (bean.getId()) {
            // Keys "1" and "18" deliberately share the same icon and verification level.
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

    /**
     * Stops at the first element that is not an object and returns the moments read up to then.
     */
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

}
