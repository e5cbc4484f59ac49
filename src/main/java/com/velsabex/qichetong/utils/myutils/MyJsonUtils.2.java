package com.velsabex.qichetong.utils.myutils;

import com.velsabex.qichetong.model.OrderDetailBean;
import com.velsabex.qichetong.model.OrderDetailShopBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsReplyBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.NewCarModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewEngineDescBean;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.car.NewSeriesBean;
import com.velsabex.qichetong.model.publicmodule.car.NewYearPatternBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversion helpers that turn JSON arrays and objects into beans for brands, car models,
 * goods, orders, news and menus.
 */
public class MyJsonUtils {

    /**
     * Every list reader in this class follows the same rules. An empty array gives an empty list.
     * A JSONException part way through stops the loop and returns the beans read so far instead of
     * failing. Element order matches array order.
     */
    public static List<OrderBean> getOrderList(JSONArray data) {
        List<OrderBean> list = new ArrayList<OrderBean>();
        try {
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
            for (int i = 0; i < data.length(); i++) {
                list.add(getBrand(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Missing keys read as "" for the strings and 0 for isOwnBrand, so a bean is returned even for
     * an empty object.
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
            for (int i = 0; i < data.length(); i++) {
                list.add(getCarModel(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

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

    public static NewModelBean getModel(JSONObject object){
        NewModelBean bean = new NewModelBean();
        bean.setModelName(object.optString("name"));
        bean.setModelErpkey(object.optString("erpkey"));
        return bean;
    }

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

    public static CarNumberProvinceBean getCarNumberProvince(JSONObject object){
        CarNumberProvinceBean bean = new CarNumberProvinceBean();
        bean.setKey(object.optString("key"));
        // The "value" field is stored as the name.
        bean.setName(object.optString("value"));
        return bean;
    }

    /**
     * ispageType is passed on unchanged to the project list of every class.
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
        GoodsClassBean bean = new GoodsClassBean();
        try {
            bean.setGoodsClassName(object.optString("className"));
            bean.setGoodsClassId(object.optString("classId"));
            // Without projectList, no project list is set on the bean. If projectList exists but
            // is not an array, the exception is caught and the bean is still returned with its
            // name and id.
            if(object.has("projectList")){
                // The class name is passed down along with the projects.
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
        // Without replylist, no reply list is set. If replylist is not an array, the comment is
        // still returned without replies.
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
     * Groups cart goods into one bean per shop, keyed by shopErpkey. Goods with no shopErpkey all
     * share the "" key and end up in one group. Goods keep their input order within a shop, but
     * shops come out in HashMap iteration order, not the order in which they first appear.
     */
    public static List<ShoppingCarShopGoodsBean> getShoppingCarList(JSONArray data) {
        Map<String, ShoppingCarShopGoodsBean> map = new HashMap<String, ShoppingCarShopGoodsBean>();
        List<ShoppingCarGoodsBean> spcList = getShoppingCarGoodsList(data);
        for(int i = 0; i<spcList.size(); i++){
            if(map.containsKey(spcList.get(i).getGoodsShopErpkey())){
                map.get(spcList.get(i).getGoodsShopErpkey()).getShoppingCarGoodsBeanList().add(spcList.get(i));
            }else{
                List<ShoppingCarGoodsBean> sclist = new ArrayList<ShoppingCarGoodsBean>();
                sclist.add(spcList.get(i));
                ShoppingCarShopGoodsBean spbean = new ShoppingCarShopGoodsBean();
                // Every group starts at total "0.00" and count 0. Nothing in this method adds the
                // goods into these values.
                spbean.setTotalAmount("0.00");
                spbean.setCount(0);
                spbean.setShopName(spcList.get(i).getGoodsShopName());
                spbean.setShopErpkey(spcList.get(i).getGoodsShopErpkey());
                spbean.setShoppingCarGoodsBeanList(sclist);
                map.put(spcList.get(i).getGoodsShopErpkey(), spbean);
            }
        }
        List<ShoppingCarShopGoodsBean> list = new ArrayList<ShoppingCarShopGoodsBean>();
        // Copying out of map.values() is where the shop order is lost.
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
        // quantity fills both the count and the alter count, so the two always start out equal.
        bean.setGoodsAlterNum(object.optInt("quantity"));
        bean.setValid(object.optString("isValid"));
        bean.setPromoteTypeName(object.optString("promoteTypeName"));
        bean.setPromoteType(object.optString("promoteType"));
        // Promote type "5" prices the item at discountPrice. Every other type, including a missing
        // one, uses price. discountPrice is still stored on its own in both cases.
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
        // An empty minQty falls back to a minimum of 1. Otherwise the text must be a plain
        // integer: "3" gives 3, while "3.0" or "abc" throws NumberFormatException out of this
        // method, since nothing here catches it.
        if(MyStringUtil.isEmpty(object.optString("minQty"))){
            bean.setMinQty(1);
        }else{
            bean.setMinQty(Integer.parseInt(object.optString("minQty")));
        }
        return bean;
    }

    /**
     * Applies the same grouping by shopErpkey to order goods, with shops again in HashMap order.
     * It expects getOrderGoodsList to return a List<OrderGoodsBean> under "orderGoodsBeanArray"
     * and a count under "count". It returns the groups under "orderDetailShopBean" and passes that
     * count through under "count", which are the two keys getOrderDetail reads.
     */
    public static Map<String, Object> getOrderDetailShopList(JSONArray data) {
        Map<String, Object> map = new HashMap<String, Object>();
        //第一个 按店铺 分类
        Map<String, OrderDetailShopBean> tempShopMap = new HashMap<String, OrderDetailShopBean>();

        Map<String, Object> newmap = getOrderGoodsList(data);
        List<OrderGoodsBean> sclist = (List<OrderGoodsBean>)newmap.get("orderGoodsBeanArray");
        for(int i = 0; i<sclist.size(); i++){
            if(tempShopMap.containsKey(sclist.get(i).getShopErpkey())){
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
     * Keys missing from the object keep org.json's defaults: "" for the strings, 0 for status and
     * count, and NaN for lng and lat.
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
            bean.setLng(object.optDouble("lng"));
            bean.setLat(object.optDouble("lat"));
            bean.setShopAddress(object.optString("shopAddress"));
            // When details is present, the count taken from the goods replaces the top-level
            // "count" read above. A details value that is not an array throws here, so the fields
            // set above stay filled but no shop list is set.
            if(object.has("details")) {
                Map<String, Object> map = getOrderDetailShopList(object.getJSONArray("details"));
                bean.setOrderDetailShopBeanList((List<OrderDetailShopBean>)map.get("orderDetailShopBean"));
                // The cast requires getOrderGoodsList to store an Integer under "count".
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
        // Only islaud == 1 counts as praised. A 0, any other number or a missing key gives false.
        news.setPraise(object.optInt("islaud",0)==1);
        news.setCommentsNum(object.optInt("commentnum"));
        news.setPraiseNum(object.optInt("laudnum"));
        news.setVideo(object.optString("video"));
        return news;
    }

    //获取资讯BENNER
    public static NewsBannerBean getNewsBanner(JSONObject object){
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
        // When isJump is absent it defaults to "1", not "".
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
        List<HomeMeunBtnBean> list = new ArrayList<HomeMeunBtnBean>();
        try {
            // A maxnum above the array length is clamped to that length, so maxnum 8 on 5 entries
            // reads 5. A maxnum of 0 or less reads nothing. Any entries past maxnum are dropped
            // from the end, not the start.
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

}
