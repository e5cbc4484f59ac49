package com.velsabex.qichetong.base;
import com.velsabex.qichetong.model.NewDemo;
import com.velsabex.qichetong.model.UpkeepZixunBean;
import com.velsabex.qichetong.model.VideoModel;
import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service for the app's backend. Paths have no leading slash, so they append to the base
 * URL's path. A leading slash would discard any path segments in the base, and that matters for
 * the mixed app/, app-admin/, community/ and App_A_ prefixes here. Every call returns an RxJava 1
 * Observable, so the Retrofit instance needs an rx.Observable call adapter. The String results
 * need a converter that hands back the raw body. Nothing is sent until the Observable is
 * subscribed, and each new subscription sends the request again.
 */
public interface ApiService {

    //注册
    @FormUrlEncoded
    @POST("app/login/isMobileHasRegister")
    Observable<String> isMobileHasRegister(@Field("params") String str);

    //获取验证码
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/login/getVerificationCode")
    Observable<String> getVerificationCode(@Field("mobile") String str,
                                           @Field("type") String type,
                                           @Field("captchaVerification") String captchaVerification,
                                           @Field("captchaToken") String captchaToken);

    //租车查询车辆与门店列表
    @FormUrlEncoded
    @POST("app/rentalcar/getShopList")
    Observable<String> getRentalCarShopList(@Field("params") String str);
    //租车支付信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/orderPayment")
    Observable<String> getRentalCarPayInfo(@Field("params") String str);
    // 是否有未完成的租车订单
    @FormUrlEncoded
    @POST("app/rentalcar/isExistOrder")
    Observable<String> isExistRentalCarOrder(@Field("params") String str);

    //获取补缴金额信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/rentalcarReturn")
    Observable<String> getReturnCarInfo(@Field("params") String str);
    //获取补缴信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/overdueOrderPayment")
    Observable<String> getRentalCarReturnPayInfo(@Field("params") String str);
    //轮播图
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/scroll/getScrollList")
    Observable<String> getRentalCarScrollList(@Field("type") String str);


    //代驾信息
    @FormUrlEncoded
    @POST("app/tempcarApply/selectNewestNotFinishedTempcarApply")
    Observable<String> getScooterCarNewApply(@Field("params") String str);
    //代驾支付信息
    @FormUrlEncoded
    @POST("app/tempcarApply/createOrder")
    Observable<String> getScooterCarPayInfo(@Field("params") String str);
    //代驾选车信息
    @FormUrlEncoded
    @POST("app/tempcarApply/selectCarTempcarApply")
    Observable<String> getSelectCarApply(@Field("params") String str);
    //维修工单信息
    @FormUrlEncoded
    @POST("app/tempcarOrder/getRepairWoInfo")
    Observable<String> getRepairWoInfo(@Field("params") String str);
    //保养工单列表
    @FormUrlEncoded
    @POST("app/tempcarOrder/getMaintenanceTempcarOrder")
    Observable<String> getUpKeepList(@Field("params") String str);

    //帮助信息
    @FormUrlEncoded
    @POST("App_A_Introduce/introduce")
    Observable<String> getWeb(@Field("type") int type);
    @GET(" ")
    Observable<ResultResponse<List<News>>> getUsedCar(@Query("category") String str);
    //车辆信息
    @FormUrlEncoded
    @POST("app/guzhi/getSeries")
    Observable<String> getSeries(@Field("makeId") String str);
    //车辆款式信息
    @FormUrlEncoded
    @POST("app/guzhi/getModel")
    Observable<String> getTrim(@Field("modelId") String str);
    // 评估
    @FormUrlEncoded
    @POST("app/guzhi/commitCarValuation")
    Observable<String> lovecarValuation(@Field("number") String str,
                                        @Field("mobile") String str1,
                                        @Field("makeid") String str2,
                                        @Field("makename") String str3,
                                        @Field("modelid") String str4,
                                        @Field("modelname") String str5,
                                        @Field("trimid") String str6,
                                        @Field("trimname") String str7,
                                        @Field("mileage") String str8,
                                        @Field("shengfenid") String str9,
                                        @Field("shengfenname") String str10,
                                        @Field("cityid") String str11,
                                        @Field("cityname") String str12,
                                        @Field("buycardate") String str13);

    ////////////////////////
    @FormUrlEncoded
    @POST("App_A_Cars/series")
    Observable<String> getbrandlist(@Field("brand_erpkey") String brand_erpkey);
    //筛选级车型
    @FormUrlEncoded
    @POST("App_A_Cars/findmap")
    Observable<String> getResult(
            @Field("brand_erpkey") String brand_erpkey,
            @Field("price_min") String price_min,
            @Field("price_max") String price_max,
            @Field("type") String type,
            @Field("grade") String grade,
            @Field("structure") String structure,
            @Field("displacement_min") String displacement_min,
            @Field("displacement_max") String displacement_max,
            @Field("transmission") String transmission,
            @Field("made") String made,
            @Field("seat_min") String seat_min,
            @Field("seat_max") String seat_max,
            @Field("drive") String drive,
            @Field("energy") String energy,
            @Field("intake") String intake);

    ////////////////////////
    //权益理包
    @FormUrlEncoded
    @POST("App_A_Owncar/promote")
    Observable<String> getcard(@Field("member_erpkey") String member_erpkey,
                               @Field("isStore") String isStore,
                               @Field("grade") String grade,
                               @Field("price") String price);

    //卡券列表
    @FormUrlEncoded
    @POST("App_A_Owncar/card")
    Observable<String> getYcWyList(@Field("member_erpkey") String member_erpkey);

    ////////////////////////
    //生活服务
    @FormUrlEncoded
    @POST("App_A_Owncar/mylife")
    Observable<String> getliveList(@Field("member_erpkey") String member_erpkey);

///////////////////////////
    //视频
    @FormUrlEncoded
    @POST("App_A_Propagandistvideo/list")
    Observable<String> getVideoList(@Field("lasttime") String lasttime, @Field("lastpos") String lastpos,
                                    @Field("tag") String tag, @Field("user_logicid") String user_logicid);

    @GET
    Observable<ResultResponse<VideoModel>> getVideoData(@Url String url);

    //获取视频列表
    @FormUrlEncoded
    @POST("app/personalStatus/getVideoList")
    Observable<String> getVideoList(@Field("params") String str1);

    @GET
    Observable<String> getVideoHtml(@Url String url);

    /**
     * A fixed-path GET with no parameters; the result is raw text.
     */
    @GET("App_A_Propagandistvideo/taglist")
    Observable<String> getVideoStyle();

    /**
     * Three plain keys; Retrofit percent-encodes each value, so callers pass them unencoded.
     */
    @FormUrlEncoded
    @POST("App_A_Propagandistvideo/commentlist")
    Observable<String> getVideoCommentList(@Field("lastid") String lastid, @Field("video_logicid") String video_logicid, @Field("user_logicid") String user_logicid);

    //视频下的轮播图
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/scroll/getScrollList")
    Observable<String> getUpkeep(@Field("type") String str);

    //获取所有未读消息数量
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getPushListNotReadCount")
    Observable<String> getUnReadMesNum(@Field("params") String str);

////////////////////////
    //积分商城
    @FormUrlEncoded
    @POST("App_A_Mall/carefree")
    Observable<String> getYcWyMall(@Field("model") String model);

    /**
     * Most endpoints take a single form field named params, and the caller builds the whole
     * payload into that one string. Retrofit percent-encodes it as form data, so it must not be
     * encoded beforehand. The reply is handed back unparsed.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/goods/getGoodsShopVoList")
    Observable<String> getShopInfo(@Field("params") String str);

    /**
     * goods_id is its own key, not wrapped in params as in getShopInfo.
     */
    @FormUrlEncoded
    @POST("App_A_Mall/goodsdetail")
    Observable<String> getYcWyMallDetail(@Field("goods_id") String goods_id);

    /**
     * Every value is sent as a string, amounts and quantities included. A null argument leaves
     * that key out of the form rather than sending it empty, so the server sees the field as
     * absent.
     */
    @FormUrlEncoded
    @POST("App_S_Mall/order")
    Observable<String> getYcWyMallOrder(@Field("member_erpkey") String member_erpkey,
                                        @Field("order_type") String order_type,
                                        @Field("shop_erpkey") String shop_erpkey,
                                        @Field("shop_name") String shop_name,
                                        @Field("total_amount") String total_amount,
                                        @Field("number") String number,
                                        @Field("car_erpkey") String car_erpkey,
                                        @Field("goods_id") String goods_id,
                                        @Field("goods_name") String goods_name,
                                        @Field("goods_desc") String goods_desc,
                                        @Field("spec_id") String spec_id,
                                        @Field("spec_name") String spec_name,
                                        @Field("quantity") String quantity);

    /**
     * order_id and status travel as plain form keys, both as strings.
     */
    @FormUrlEncoded
    @POST("App_A_Tyxdzfsc/save")
    Observable<String> mallUpdatePay(@Field("order_id") String order_id,
                                     @Field("status") String status);

    @FormUrlEncoded
    @POST("App_A_Mall/orderdetail")
    Observable<String> getYcWyOrderMes(@Field("order_id") String order_id);

//////////////////////////////
    //洗车
    @FormUrlEncoded
    @POST("App_A_Washcar/listinfo")
    Observable<String> getWaitTimeAndHistory(
            @Field("number") String number,
            @Field("member_erpkey") String member_erpkey);

/////////////////////////////
    //业务中心
    @FormUrlEncoded
    @POST("App_S_Repair/myrepairs")
    Observable<String> getYuyue(@Field("member_erpkey") String member_erpkey,@Field("lasttime") String lasttime );
////////////////////////////
    @FormUrlEncoded
    @POST("app/interaction/isclicklaud")
    Observable<String> ifDianzan(@Field("user_logicid") String user_logicid,
                               @Field("interaction_logicid") String interaction_logicid);

    /**
     * Two plain keys, user_logicid and member_erpkey; a null one is dropped from the form.
     */
    @FormUrlEncoded
    @POST("App_A_Repair/repairscore")
    Observable<String> getScore(@Field("user_logicid") String user_logicid,
                          @Field("member_erpkey") String member_erpkey);

    /////////////////////////////////
    //rechat token

    @FormUrlEncoded
    @POST("app/gettoken/gettoken")
    Observable<String> getRoToken(@Field("logicid") String logicid,
                                 @Field("username") String username,
                                 @Field("headimg") String headimg);

    ////////////////////////////////////
    //获取具体日期可预约时间

    @FormUrlEncoded
    @POST("app/maintenance/getTimeslot")
    Observable<String> getT(@Field("type") String type);

    /**
     * The form key comes from the annotation, not the Java parameter name. This call sends params
     * even though the argument is called type.
     */
    @FormUrlEncoded
    @POST("app/maintenance/getTHealthProject")
    Observable<String> getTable(@Field("params") String type);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getTigerUrlForH5")
    Observable<String> getTigerH5(@Field("params") String params);
    @FormUrlEncoded
    @POST("app/maintenance/getMaintenanceResult")
    Observable<String> getTijianResult(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/order/getServiceOrderList")
    Observable<String> getServiceOrderList(@Field("params") String str);

    ////////////////////////////////////
    //保险
    @FormUrlEncoded
    @POST("app/insurance/getVehicleinformation")
    Observable<String> getVehicle(@Field("LicenseNo") String LicenseNo,
                                  @Field("CityCode") String CityCode,
                                  @Field("Custkey") String Custkey);

    /**
     * This takes one params field, unlike getVehicle above, which sends LicenseNo, CityCode and
     * Custkey as separate keys. Those keys are case-sensitive and must match exactly.
     */
    @FormUrlEncoded
    @POST("app/insurance/getVehicleinformationNew")
    Observable<String> getVehicleinformationNew(@Field("params") String str);


    ////////////////////////////////////
    //分期计算
    @FormUrlEncoded
    @POST("app/loan/getLoanTerm")
    Observable<String> loantermList(@Field("type") String type);


    @FormUrlEncoded
    @POST("app/loan/getLoanRatio")
    Observable<String> loanratioList(@Field("type") String type);


    @FormUrlEncoded
    @POST("app/loan/commitLoanintent")
    Observable<String> loanCalulator(@Field("type") String type,
                                     @Field("city") String city,
                                     @Field("brand_erpkey") String brand_erpkey,
                                     @Field("series_erpkey") String series_erpkey,
                                     @Field("mobile") String mobile,
                                     @Field("price") String price,
                                     @Field("buy_date") String buy_date,
                                     @Field("term") String term,
                                     @Field("ratio") String ratio);

    //服务地址
    @FormUrlEncoded
    @POST("app/uaddress/getUserAddress")
    Observable<String> getUserAddress(@Field("params") String str1);

    //保养周期
    @FormUrlEncoded
    @POST("app/keepCar/getServiceCycle")
    Observable<String> getServiceCycle(@Field("params") String str1);

    @POST("app-admin/yqcar/app/tsign/getESignBankPerson")
    Observable<String> getSupporingBankList();
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/tsign/IsVerfiy")
    Observable<String> isVerfiy(@Field("params") String str1);
////////////////////////////////////////
//    app 配置表

    //首界面app版本信息
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/versionManage/getVersionManageCommon")
    Observable<String> getVersionCode(@Field("params") String str1);

    //首界面视频数据
    @FormUrlEncoded
    @POST("admin/Camera/Device/videoToApp")
    Observable<String> getVideoToApp(@Field("params") String str1);

    //首界面天气信息
    @FormUrlEncoded
    @POST("app/firstPage/getWeatherInfo")
    Observable<String> getWeatherInfo(@Field("params") String str1);

    //字典数据
    @FormUrlEncoded
    @POST("app/sysDict/getSysDictDetailType")
    Observable<String> getSysDictDetailsType(@Field("params") String str1);

    @FormUrlEncoded
    @POST("app/sysDict/getSysDictList")
    Observable<String> getSysDictList(@Field("params") String str1);
//////////////////////////////////////////////////
    //线下消费
    @FormUrlEncoded
    @POST("app/accountStatements/getMerchantInfo")
    Observable<String> getStatements(@Field("shop_erpkey") String str1);

    //用户查、看储值卡
    @FormUrlEncoded
    @POST("app/tCardInfo/getUserCardInfoList")
    Observable<String> getStoredValueCardInfo(@Field("params") String str1);

    //储值卡购买扫码接口
    @FormUrlEncoded
    @POST("app/tCardInfo/getScanCode")
    Observable<String> getStoredValueCardScanCode(@Field("params") String str1);

    //储值卡使用记录
    @FormUrlEncoded
    @POST("app/tCardInfo/getCardUseRecordList")
    Observable<String> getStoredValueCardUsedRecordList(@Field("params") String str1);

    //储值卡电子签约接口
    @FormUrlEncoded
    @POST("app/goods/getCardContract")
    Observable<String> getStoredValueCardContract(@Field("params") String str1);
    ////////////////////////////////////
    //新车
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfoByPageNew")
    Observable<String> getTNewCarInfoByPageNew(@Field("params") String str1);
    //新车品牌系列
    @FormUrlEncoded
    @POST("app/member/getSeriesListForEasyepc")
    Observable<String> getSeriesListForEasyepc(@Field("params") String str1);
    //新车车系
    @FormUrlEncoded
    @POST("app/member/getYearPatternListForEasyepc")
    Observable<String> getYearPatternListForEasyepc(@Field("params") String str1);
    //新车系
    @FormUrlEncoded
    @POST("app/member/getSeriesListByBrand")
    Observable<String> getSeriesListByBrand(@Field("brandErpkey") String str1);
    //新车系
    @FormUrlEncoded
    @POST("app/member/getSeriesList")
    Observable<String> getSeriesList(@Field("classErpkey") String str1);
    ////////////////////////////////////////////////////////
    //新车门店预约代办流程
    //获取指定销售顾问
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getSaleAdviserListByShop")
    Observable<String> getSaleAdviserListByShop(@Field("params") String str1);
    //获取腾讯im用户账号
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/goods/getUserImAccountInfo")
    Observable<String> getUserImAccountInfo(@Field("params") String str1);
    //预约获取腾讯im用户账号
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getUserImAccountInfoByLogicid")
    Observable<String> getUserImAccountInfoByLogicid(@Field("params") String str1);

    ////////////////////////////////////
    //第三方登录
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/thirdLogin/getThirdLoginChannelInfo")
    Observable<String> getThirdLoginChannelInfo(@Field("params") String str1);
    ////////////////////////////////////////////////////
    //积分商城

    //积分归0时提醒
    @POST("app-admin/yqcar/app/memberSystem/findCoinOverRemind")
    Observable<String> getVipGuoQiTiXing();
    ////////////////////////////////////////////////////
    //会员体系

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberSystem/findMemberInfoByPhone")
    Observable<String> getVipPhoneInfo(@Field("params") String str);

    /**
     * The member-system calls from here on all use the params-only form. Some paths sit under app/
     * and some under app-admin/yqcar/app/, so the prefix must be copied exactly.
     */
    @FormUrlEncoded
    @POST("app/memberSystem/getMarketingActiveDetail")
    Observable<String> getVipQuanYiLiBaoDetails(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/findMemberSignInByPhone")
    Observable<String> getVipQianDaoSign(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/findMemberThisMonthSignIn")
    Observable<String> getVipSignInMonth(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/getSignInRemind")
    Observable<String> getVipSignTiXing(@Field("params") String str);


    @FormUrlEncoded
    @POST("app/memberSystem/selectTaskList")
    Observable<String> getVipTaskList(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/selectTaskListForFirstPage")
    Observable<String> getVipHomeTaskList(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/findMemberCoinDetail")
    Observable<String> getVipLiChengBiInfoList(@Field("params") String str);

    @FormUrlEncoded
    @POST("app/memberSystem/mileageCoinDeductionRule")
    Observable<String> getVipLiChengBiGuiZe(@Field("params") String str);

    //用户签到信息
    @FormUrlEncoded
    @POST("app/userSignIn/getUserSignInInfo")
    Observable<String> getUserSignInInfo(@Field("params") String str);
    ////////////////////////////////////////////////////

    //额度商品
    @FormUrlEncoded
    @POST("app/goods/getMemberGoodsByPage")
    Observable<String> getVipGoodsList(@Field("params") String str1);

    //商品套餐列表
    @FormUrlEncoded
    @POST("app/tGoodsBale/getTGoodsBaleList")
    Observable<String> getTGoodsBaleList(@Field("params") String str1);
    ////////////////////////////////////////////////////
    //汽车换购
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCar")
    Observable<String> getUsedCarList(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCarDetail")
    Observable<String> getUsedCarDetail(@Field("params")String str1);
    //获取字符串类型
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSysDictTypeNotDelete")
    Observable<String> getUsedCarString(@Field("params")String str1);
    //获取车列表
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getTEasyepcVehicleList")
    Observable<String> getUsedCarTypeList(@Field("params")String str1);
    //获取车线列表
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getTEasyepcFamilyList")
    Observable<String> getUsedCheXiList(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCarOrderInfoList")
    Observable<String> getUsedCarOrderList(@Field("params")String str1);

    //////////////////////////////////
    @FormUrlEncoded
    @POST("app/fuel/fuelIndex")
    Observable<String> getTodayOilPrice(@Field("params")String str1);

    //违章查询
    @FormUrlEncoded
    @POST("app/violation/getVehicleViolation")
    Observable<String> getViolationList(@Field("params")String str1);
    /////////////////////////////////////
    //投诉建议
    @FormUrlEncoded
    @POST("app/complaint/getComplainProcess")
    Observable<String> getTraffic(@Field("params")String str1);

    /**
     * There are no fields, so the method carries no form encoding, and the POST goes out with an
     * empty body.
     */
    @POST("app/member/getUserFeedbackTypeList")
    Observable<String> getUserBeedBackType();

    @FormUrlEncoded
    @POST("app/complaint/getShopDepartments")
    Observable<String> getShopDepartments(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/DeductCoupon/getDeductCouponList")
    Observable<String> getYouHuiQuanList(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/order/getShareGoodsInfo")
    Observable<String> getShareGoodsInfo(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/userIntegration/getUserIntegrationInfo")
    Observable<String> getUserIntegrationList(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/introduce/getShareInfo")
    Observable<String> getShareInfo(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/aissionActivity/getRewardGiftForFissed")
    Observable<String> getRewardGiftForFissed(@Field("params")String str1);

    @FormUrlEncoded
    @POST("app/prepurchase/getPrepurchaseCnt")
    Observable<String> getShoppingCarNum(@Field("params")String str1);
    @FormUrlEncoded
    @POST("app/prepurchase/getGoodsPrepurchaseList")
    Observable<String> getShoppingCarList(@Field("params")String str1);

    ///////////////////////////
    //取送车
    @FormUrlEncoded
    @POST("app/takegivecar/getTakeGiveCarContract")
    Observable<String> getTakeGiveCarContract(@Field("params")String str1);

    /**
     * This sends three separate keys rather than a params payload, so the server reads each value
     * under its own name.
     */
    @FormUrlEncoded
    @POST("app/prompt/TakegivecarpromptContent")
    Observable<String> getTakeGiveCarPromptContent(@Field("number") String number,
                                                   @Field("member_erpkey") String member_erpkey,
                                                   @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/takegivecar/getMemberCouponList")
    Observable<String> getTakeSendCarCouponList(@Field("params")String str1);

    /**
     * Two plain keys with no params wrapper; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("app/takegivecar/getTakeGiveCarList")
    Observable<String> getTakeSendCarHistoryList(@Field("member_erpkey") String member_erpkey,
                                                 @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/takegivecar/createOrder")
    Observable<String> getTakeSendCarPayInfo(@Field("params")String str1);

    ///////////////////////////
    //社区
    @FormUrlEncoded
    @POST("community/organization/getServiceStation")
    Observable<String> getServiceStation(@Field("params")String str1);

    @FormUrlEncoded
    @POST("community/organization/getTCboCommunity")
    Observable<String> getTcboCommunity(@Field("params")String str1);

    ///////////////////////////
    //导入优展云用户
    @FormUrlEncoded
    @POST("app-admin/ruoyiinsyouzhanyun/admin/user/importUser")
    Observable<String> getYouZhanUser(@Field("params")String str1);

    //总平台下同步用户积分至优展云
    @FormUrlEncoded
    @POST("app-admin/ruoyiinsyouzhanyun/admin/user/getCustomerCoinAndSync")
    Observable<String> getYouZhanSync(@Field("params")String str1);
    ///////////////////////////

    /**退出*/
    @POST("app-admin/velsabex-admin/app/admin/logout")
    Observable<String> logout();


    /**
     * An absolute URL in the annotation replaces the base URL entirely, so this call always goes
     * to this host, whatever base the Retrofit instance was built with. A null argument drops that
     * query pair instead of sending an empty value.
     */
    @GET("http://gate.example/App_Gate")
    Observable<ResultResponse<List<NewDemo>>> getVelsaBex(@Query("method") String method,
                                                        @Query("enterprise_id") String enterprise_id,
                                                        @Query("pageNum") String pageNum,
                                                        @Query("searchTxt") String searchTxt);

    @FormUrlEncoded
    @POST
    Observable<List<UpkeepZixunBean>> getZixun(@Field("method") String method,
                                                        @Field("type") String type,
                                                        @Field("pageNum") String pageNum);

    //洗车接口
    @FormUrlEncoded
    @POST("community/appGoods/getWashGoodsByPage")
    Observable<String> getWashCarList(@Field("params") String str1);

    @FormUrlEncoded
    @POST("app/washCarOrder/getWashCarOrderSlot")
    Observable<String> getWashCarOrderSlot(@Field("params") String params);

    /**
     * canrepair and city are sent as two plain keys rather than inside params.
     */
    @FormUrlEncoded
    @POST("app/rescue/getRescueList")
    Observable<String> getShopList(@Field("canrepair") String str1,
                                   @Field("city") String str2);

    @FormUrlEncoded
    @POST("app/rescue/getUserTotalRescueReward")
    Observable<String> getReportUserInfo(@Field("params")String params);

    /**
     * This is a body-less POST, like getSupporingBankList.
     */
    @POST("app/personalStatus/getReportShielding")
    Observable<String> getReportShielding();


    @FormUrlEncoded
    @POST("app/rescue/getTRescueUserMsgList")
    Observable<String> getReportHistoryList(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/rescue/getTRescueUserMsgInfo")
    Observable<String> getReportHistoryInfo(@Field("params") String params);

    @POST("app/rescue/getRescueRewardList")
    Observable<String> getRewardList();

    /**
     * This is a body-less POST with the same rule as getRewardList.
     */
    @POST("app/rescue/getRescueServiceTypeList")
    Observable<String> getRescueServiceTypeList();


}
