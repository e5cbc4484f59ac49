package com.velsabex.qichetong.base;

import com.velsabex.qichetong.model.NewsDetail;
import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit declaration of the app's HTTP endpoints. Each method becomes a request when a Retrofit
 * instance builds this interface. Relative paths resolve against that instance's base URL, so a
 * leading slash would drop any path segment in the base URL.
 */
public interface ApiService {

    /*销售：获取配件商品列表*/
    @FormUrlEncoded
    @POST("app/goods/getAutoPartsInfoByPage")
    Observable<String> getGoodsList(@Field("params") String params);

    /*售后：获取可退款的订单详情*/
    @FormUrlEncoded
    @POST("app/order/getGoodsOrderDetailCanRefound")
    Observable<String> getGoodsOrderDetailCanRefound(@Field("params") String params);

    /*订单：获取商品订单列表*/
    @FormUrlEncoded
    @POST("app/order/getGoodsOrderListNew")
    Observable<String> getGoodsOrderList(@Field("params") String params);

    /*密柜锁流程：获取柜号*/
    @FormUrlEncoded
    @POST("admin/tCboKeyCabinet/getEquipmentNumber")
    Observable<String> getGuiHao(@Field("params") String params);

    /*订阅：获取互动信息列表(交流帖,评论帖)*/
    @FormUrlEncoded
    @POST("app/interaction/getInteractionList")
    Observable<String> getHDList(@Field("lastid") String lastid, @Field("user_logicid") String user_logicid);

    /*救援二期：获取求助方式列表数据*/
    @FormUrlEncoded
    @POST("app/rescue/getRescueList")
    Observable<String> getHelp(@Field("canrepair") String canrepair);

    /*救援二期：获取求助方式列表数据*/
    @FormUrlEncoded
    @POST("app/rescue/getRescueList")
    Observable<String> getHelp(@Field("canrepair") String canrepair, @Field("carErpkey") String carErpkey);

    /*救援二期：获取看车、修车列表*/
    @FormUrlEncoded
    @POST("app/rescue/getShopsAndCars")
    Observable<String> getHelpCarList(@Field("canrepair") String canrepair);

    /*救援二期：获取底部内容*/
    @FormUrlEncoded
    @POST("app/rescue/getIntroduce")
    Observable<String> getHelpContent(@Field("params") String params);

    /*益券经：首页-获取活动信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/activity/getActivityInfo")
    Observable<String> getHomeActivityInfo(@Field("params") String params);

    /*益券经：首页-活动列表*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/homePage/v2/activities")
    Observable<String> getHomeActivityList(@Field("params") String params);

    /*益券经：首页-商品列表数据*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/goods/getHomepageGoodsList")
    Observable<String> getHomeGoodsList(@Field("params") String params);

    /*益券经：获取首页配置信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/admin/homePageConfig/getHomePageConfig")
    Observable<String> getHomeMenuInfo(@Field("params") String params);

    /*益券经：车险摇号H5*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/insurance/getNucInsuranceUrl")
    Observable<String> getHomeNucInsuranceH5(@Field("params") String params);

    /*首页：获取首页信息*/
    @FormUrlEncoded
    @POST("app/firstPage/getFirstPageInfo")
    Observable<String> getHomePageInfo(@Field("params") String params);

    /*首页：获取首页信息新*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/firstPage/getFirstPageInfoNew")
    Observable<String> getHomePageInfoNew(@Field("params") String params);

    /*优惠券：对优惠券进行点击查看，跳转逻辑*/
    @POST("app-admin/yqcar/admin/tCouponClickRecord/show")
    Observable<String> getHomeYouHuiQuanShow(@Body RequestBody params);

    /*车品：获取车品固定页面接口-图文消息接口*/
    @FormUrlEncoded
    @POST("app/personalStatus/getImageText")
    Observable<String> getImageText(@Field("params") String params);

    /*车品：获取车品固定页面接口-商品推荐接口*/
    @FormUrlEncoded
    @POST("app/personalStatus/getImageTextBot")
    Observable<String> getImageTextBot(@Field("params") String params);

    /*获取图片*/
    @GET
    Observable<ResponseBody> getImages(@Url String url);

    /*首页：获取图片链接*/
    @FormUrlEncoded
    @POST("App_A_Picturedisplay/list")
    Observable<String> getImgUrl(@Field("type") String type);

    /*首页：获取启动页*/
    @POST("web/httphtml/getStartupPage")
    Observable<String> getIndexUrl();

    /*车险：获取保险公司详情*/
    @POST("app/insurance/getInsuranceCompany")
    Observable<String> getInsuranceCompany();

    /*车险：获取H5链接Token*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/insurance/getQiaoInsuranceTokenByType")
    Observable<String> getInsuranceH5Url(@Field("params") String params);

    /*车险：获取车险历史信息*/
    @FormUrlEncoded
    @POST("app/insurance/getInsuranceRow")
    Observable<String> getInsuranceHistoryList(@Field("params") String params);

    /*车险：获取配置信息*/
    @POST("app/insuranceYbService/queryPolicyConfig")
    Observable<String> getInsuredBasicsInfo();

    /*车险：获取车险H5链接Token*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/insurance/getQiaoInsuranceToken")
    Observable<String> getInsuredH5(@Field("params") String params);

    /*车险：立即投保*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/intentionInsurance")
    Observable<String> getInsuredInsurance(@Field("params") String params);

    /*车险：获取车险订单列表*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryPolicyList")
    Observable<String> getInsuredOrderList(@Field("params") String params);

    /*车险：获取车辆基本信息*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryBaseInfor")
    Observable<String> getInsuredQueryBaseInfo(@Field("params") String params);

    /*车险：获取上年信息*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryRenewal")
    Observable<String> getInsuredQueryLastYear(@Field("params") String params);

    /*车险：获取车型名称*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryModel")
    Observable<String> getInsuredQueryModel(@Field("params") String params);

    /*车险：获取投保H5链接*/
    @FormUrlEncoded
    @POST("app/insurance/getCicInsuranceUrl")
    Observable<String> getInsuredUrl(@Field("params") String params);

    /*车险：获取意向订单信息*/
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getIntentOrderInfo")
    Observable<String> getIntentOrderInfo(@Field("params") String params);

    /*车型：获取意向订单列表*/
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getIntentOrderList")
    Observable<String> getIntentOrderList(@Field("params") String params);

    /*消息中心：获取任务活动信息*/
    @FormUrlEncoded
    @POST("app/aissionActivity/getActivityMessage")
    Observable<String> getInvitationActivityInfo(@Field("params") String params);

    /*消息中心：领取奖励*/
    @FormUrlEncoded
    @POST("app/aissionActivity/getRewardGift")
    Observable<String> getInvitationReceiveReward(@Field("params") String params);

    /*消息中心：分享获取链接*/
    @FormUrlEncoded
    @POST("app/aissionActivity/getFissionDeeplinking")
    Observable<String> getInvitationShare(@Field("params") String params);

    /*消息中心：分享获取链接*/
    @FormUrlEncoded
    @POST("app/aissionActivity/getFissionDeeplinking")
    Observable<String> getInvitationShareDeepLinking(@Field("params") String params);

    /*发票：开票信息*/
    @FormUrlEncoded
    @POST("app/invoiceApplication/getInvoiceApplicationNew")
    Observable<String> getInvoiceApplication(@Field("params") String params);

    /*发票：开票抬头信息*/
    @FormUrlEncoded
    @POST("app/invoiceApplication/getInvoiceApplicationTitle")
    Observable<String> getInvoiceApplicationTitle(@Field("params") String params);

    /*开票评论：展示数据*/
    @FormUrlEncoded
    @POST("app/invoicecomment/getInvoiceComment")
    Observable<String> getInvoiceComment(@Field("params") String params);

    /*开票评论：展示数据*/
    @FormUrlEncoded
    @POST("app/invoicecomment/getInvoiceCommentContent")
    Observable<String> getInvoiceCommentContent(@Field("params") String params);

    /*车务：顶部菜单*/
    @GET(" ")
    Observable<ResultResponse<List<News>>> getKeepCar(@Query("category") String category);

    /*车务：获取保养推荐商品列表*/
    @FormUrlEncoded
    @POST("app/goods/getKeepCarHtml")
    Observable<String> getKeepCarHtml(@Field("params") String params);

    /*车务：获取车务商城主页信息*/
    @FormUrlEncoded
    @POST("app/goods/getKeepCarHomePage")
    Observable<String> getKeepCarMailHomePage(@Field("params") String params);

    /*服务351：获取视频列表*/
    @FormUrlEncoded
    @POST("App_A_Live/livelist")
    Observable<String> getLList(@Field("lastid") String lastid);

    /*租赁：获取所有账单*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/findAllBill")
    Observable<String> getLeaseAllBill(@Field("params") String params);

    /*租赁：租赁申请页面(车型列表)*/
    @FormUrlEncoded
    @POST("app/product/selectForApp")
    Observable<String> getLeaseApplyHome(@Field("params") String params);

    /*租赁：获取合同链接*/
    @FormUrlEncoded
    @POST("tFlFinanceGeneralContract/getContractUrl")
    Observable<String> getLeaseContractList(@Field("params") String params);

    /*租赁：身份证识别*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/fidBusinessApplyPerson")
    Observable<String> getLeaseFidPerson(@Field("params") String params);

    /*租赁：设置个人资料征信信息*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/myDataCheck")
    Observable<String> getLeaseInfo(@Field("params") String params);

    /*租赁：设置个人资料订单信息*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/findCarinfoBySaleOlder")
    Observable<String> getLeaseOrderInfo(@Field("params") String params);

    /*租赁：个人中心获取账单信所有接口*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/findMybill")
    Observable<String> getLeaseRepaymentInfo(@Field("params") String params);

    /*租赁：设置签约人信息*/
    @FormUrlEncoded
    @POST("apptFlBusinessApply/findBusinessApplyPersonMsg")
    Observable<String> getLeaseSignPerson(@Field("params") String params);

    /*订阅：获取订阅帖子的评价人员列表数据*/
    @FormUrlEncoded
    @POST("app/interaction/getInterActionCommentList")
    Observable<String> getList(@Field("lastid") String lastid, @Field("interaction_logicid") String interaction_logicid, @Field("user_logicid") String user_logicid);

    /*预付：创建支付订单*/
    @FormUrlEncoded
    @POST("App_A_Tyxdzfsc/create")
    Observable<String> getMBeforehandPay(@Field("order_id") String order_id,
                                         @Field("subject") String subject,
                                         @Field("body") String body,
                                         @Field("clientIp") String clientIp,
                                         @Field("reqKey") String reqKey,
                                         @Field("resKey") String resKey,
                                         @Field("channelId") String channelId);

    /*预约时选择商店之后，可以选择的工位时间*/
    @FormUrlEncoded
    @POST("app/maintenance/getMaintenanceAppointmentSlot")
    Observable<String> getMaintenanceAdvisers(@Field("shop_erpkey") String shop_erpkey, @Field("appointment_date") String appointment_date);

    /*维护保养列表*/
    @FormUrlEncoded
    @POST("app/goods/getMaintenanceGoodsList")
    Observable<String> getMaintenanceGoodsList(@Field("params") String params);

    /*The top of the menu*/
    @GET(" ")
    Observable<ResultResponse<List<News>>> getMakeOrder(@Query("category") String category);

    /*汽配：获取配件商品详情*/
    @FormUrlEncoded
    @POST("app/goods/getAutoPartsInfo")
    Observable<String> getMallGoodsDetail(@Field("params") String params);

    /*汽配：分享时，获取分享商品信息*/
    @FormUrlEncoded
    @POST("community/appGoods/getAutoPartsInfo")
    Observable<String> getMallGoodsDetailCommunity(@Field("params") String params);

    /*获取我的消息列表*/
    @FormUrlEncoded
    @POST("app/member/getPushListByUserLogicid")
    Observable<String> getMeMessInfo(@Field("params") String params);

    /*获取会员信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/community/appMember/getAppMemberAllInfoNews")
    Observable<String> getMemberAllInfoNews(@Field("params") String params);

    /*会员:获取会员车辆信息详情*/
    @FormUrlEncoded
    @POST("app/member/getMemberCarByCarKey")
    Observable<String> getMemberCarByCarKey(@Field("params") String params);

    /*会员：获取我的车库中车产品信息*/
    @FormUrlEncoded
    @POST("app/memberCar/getMemberCarInfo")
    Observable<String> getMemberCarInfo(@Field("params") String params);

    /*获取终端会员优惠券列表*/
    @FormUrlEncoded
    @POST("app/couponPkg/getMemberCouponByParams")
    Observable<String> getMemberCouponByParams(@Field("params") String params);

    /*会员：获取会员优惠券包*/
    @FormUrlEncoded
    @POST("app/couponPkg/getMemberCouponPackage")
    Observable<String> getMemberCouponPackage(@Field("params") String params);

    /*会员：获取会员全部信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getMemberAllInfo")
    Observable<String> getMemberInfo(@Field("params") String params);

    /*会员：获取会员介绍信息*/
    @FormUrlEncoded
    @POST("app/goods/getMemberIntroduce")
    Observable<String> getMemberIntroduce(@Field("params") String params);

    /*购买积分，获取车型列表*/
    @FormUrlEncoded
    @POST("app/member/getModelList")
    Observable<String> getModelList(@Field("seriesErpkey") String seriesErpkey);

    /*获取车型*/
    @FormUrlEncoded
    @POST("app/member/getModelListForEasyepc")
    Observable<String> getModelListForEasyepc(@Field("params") String params);

    /*移车抬车中，获取城市列表*/
    @POST("community/organization/getTCboCommunityCityList")
    Observable<String> getMoveCarCityList();

    /*我的金符：获取自己的业绩列表*/
    @FormUrlEncoded
    @POST("app/tDistributeRecordService/getTDistributeCommissionm")
    Observable<String> getMyAchievementList(@Field("params") String params);

    /*消息：预约订单列表*/
    @FormUrlEncoded
    @POST("community/organization/getTCboCareResOrderBooking")
    Observable<String> getMyAppointmentList(@Field("params") String params);

    /*会员:获取车型信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberCar/getMemberCarList")
    Observable<String> getMyCar(@Field("member_erpkey") String member_erpkey);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberCar/getMemberCarList")
    Observable<String> getMyCar(@Field("member_erpkey") String member_erpkey, @Field("user_logicid") String user_logicid);

    /*会员:获取车型信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberCar/getMemberCarList")
    Observable<String> getMyCar(@Field("member_erpkey") String member_erpkey, @Field("type") String type, @Field("user_logicid") String user_logicid);

    /*爱车：我的评价列表*/
    @FormUrlEncoded
    @POST("community/organization/getEvaluatedList")
    Observable<String> getMyEvaluateList(@Field("params") String params);

    /*爱车：保养订单*/
    @FormUrlEncoded
    @POST("community/organization/getTCboCareWorkOrderList")
    Observable<String> getMyMaintenanceList(@Field("params") String params);

    /*爱车：待评价列表*/
    @FormUrlEncoded
    @POST("community/organization/getNoEvaluatedList")
    Observable<String> getMyNoEvaluateList(@Field("params") String params);

    /*消息：我的车品调查问卷列表*/
    @FormUrlEncoded
    @POST("app/question/getQuestionnaireList")
    Observable<String> getMyQuestionnaireList(@Field("params") String params);

    /*油服：获取附近加油站信息*/
    @FormUrlEncoded
    @POST("app/fuel/getFuelStation")
    Observable<String> getNearbyGasStation(@Field("params") String params);

    /*首页：获取新版广告轮播图*/
    @FormUrlEncoded
    @POST("web/httphtml/getAdvertisingPage")
    Observable<String> getNewAD(@Field("model") String model);

    /*车型：获取品牌列表*/
    @GET("App_A_Cars/brand")
    Observable<String> getNewBrand();

    /*车型：顶部二级菜单*/
    @GET(" ")
    Observable<ResultResponse<List<News>>> getNewCar(@Query("category") String category);

    /*好资讯，查看商品详情*/
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfo")
    Observable<String> getNewCarGoodsDetail(@Field("params") String params);

    /*好资讯：获取新车选型商品列表*/
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfoByPage")
    Observable<String> getNewCarGoodsList(@Field("params") String params);

    /*汽配：获取主页新车选型商品信息*/
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarFirstPage")
    Observable<String> getNewCarHomePage(@Field("params") String params);

    /*好资讯，查看车型详情*/
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfoNew")
    Observable<String> getNewCarInfo(@Field("params") String params);

    /*好资讯：根据品牌logicid获取车型列表数据*/
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfoByBrand")
    Observable<String> getNewCarListByBrand(@Field("params") String params);

    /*好资讯：车型搜索条件*/
    @POST("app/tNewCarInfo/getSelectCondition")
    Observable<String> getNewCarSelectInfo();

    /*租车：获取最近的租车订单*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getNewestRentalcarOrder")
    Observable<String> getNewRentalCarOrder(@Field("params") String params);

    /*好资讯：获取新闻数据*/
    @FormUrlEncoded
    @POST("app/news/getNewsList")
    Observable<String> getNews(@Field("lasttime") String lasttime, @Field("searchTxt") String searchTxt,
                               @Field("lastpos") String lastpos, @Field("type") String type,
                               @Field("tags") String tags);

    /*获取新闻轮播图*/
    @GET("app/scrollindex/getScrollindexList")
    Observable<String> getNewsBanner();

    /*底部系统：注册领取红包*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getNewUserWelcomeGift")
    Observable<String> getNewsComersGift(@Field("params") String params);

    /*获取新闻的详细数据*/
    @GET
    Observable<ResultResponse<NewsDetail>> getNewsDetail(@Url String url);

    /*获取新闻详情信息*/
    @FormUrlEncoded
    @POST("app/news/getNewsByLogicid")
    Observable<String> getNewsDetailInfo(@Field("params") String params);

    /*车务：获取新闻数据*/
    @FormUrlEncoded
    @POST("app/news/getNewsList1")
    Observable<String> getNewsList(@Field("params") String params);

    /*九宫格*/
    @GET(" ")
    Observable<ResultResponse<List<News>>> getNine(@Query("category") String category);

    /*订阅：获取互动评论数目*/
    @FormUrlEncoded
    @POST("App_A_Interaction/commentnum")
    Observable<String> getNumber(@Field("interaction_logicid") String interaction_logicid);

    /*获取OSS地址*/
    @POST("web/httphtml/getOssUrl")
    Observable<String> getOSSUrl();

    /*首页：获取主页加油列表*/
    @FormUrlEncoded
    @POST("app/fuel/getFuelCustCardListApp")
    Observable<String> getOilCardList(@Field("params") String params);

    /*油服：获取充值商品价格列表*/
    @POST("app/fuel/getFuelGoodsList")
    Observable<String> getOilDepositPrice();

    /*油服：获取帮助中心*/
    @POST("app/fuel/getHelpDocIntroduce")
    Observable<String> getOilHelp();

    /*油服：获取用户是否签约*/
    @FormUrlEncoded
    @POST("app/gasRecord/isSignUp")
    Observable<String> getOilIsSign(@Field("params") String params);

    /*订单详情*/
    @FormUrlEncoded
    @POST("app/fuel/getFuelOrderDetail")
    Observable<String> getOilOrderDetals(@Field("params") String params);

    /*油服：分享图和描述*/
    @FormUrlEncoded
    @POST("app/fuel/getFuelShare")
    Observable<String> getOilShare(@Field("params") String params);

    /*密柜锁流程：获取锁的状态*/
    @FormUrlEncoded
    @POST("admin/tCboKeyCabinet/GetLockState")
    Observable<String> getOpenStatus(@Field("params") String params);

    /*会员：获取会员订单信息*/
    @FormUrlEncoded
    @POST("app/order/getGoodsOrderInfo")
    Observable<String> getOrderInfo(@Field("params") String params);

    /*汽配：查看订单信息*/
    @FormUrlEncoded
    @POST("community/appOrder/getGoodsOrderInfo")
    Observable<String> getOrderInfoCommunity(@Field("params") String params);

    /*获取验证码*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/login/receive")
    Observable<String> getOwnInfoCode(@Field("mobile") String mobile);

    /*汽配：获取主页配件商品信息*/
    @POST("app/goods/getAutoPartsHomePage")
    Observable<String> getPartsHomePage();

    /*支付：获取支付渠道列表*/
    @FormUrlEncoded
    @POST("app/pay/getPayChannel")
    Observable<String> getPayChannel(@Field("params") String params);

    /*支付：获取支付参数*/
    @FormUrlEncoded
    @POST("app/pay/createPayOrderByType")
    Observable<String> getPayInfo(@Field("params") String params);

    /*订单：获取订单支付结果*/
    @FormUrlEncoded
    @POST("app/pay/getPayResult")
    Observable<String> getPayResult(@Field("params") String params);

    /*获取预支付参数*/
    @FormUrlEncoded
    @POST("App_S_Owncar/prepay")
    Observable<String> getPayinfo(
            @Field("mobile") String mobile,
            @Field("number") String number,
            @Field("type") String type,
            @Field("member_erpkey") String member_erpkey,
            @Field("product_erpkey") String product_erpkey,
            @Field("product") String product,
            @Field("cnt") String cnt,
            @Field("payment") String payment,
            @Field("shop_erpkey") String shop_erpkey);

    /*个人车品中心，获取个人车品信息*/
    @FormUrlEncoded
    @POST("app/personalStatus/getPersonalCenter")
    Observable<String> getPersonalCenter(@Field("params") String params);

    /*车品：获取个人车品大图中心接口*/
    @FormUrlEncoded
    @POST("app/personalStatus/getPersonalCenterTop")
    Observable<String> getPersonalCenterTop(@Field("params") String params);

    /*个人车品中心，获取个人车品状态*/
    @FormUrlEncoded
    @POST("app/personalStatus/getPersonalStatus")
    Observable<String> getPersonalStatus(@Field("params") String params);

    /*好资讯，进去商品明细时，获取商品政策明细信息*/
    @FormUrlEncoded
    @POST("app/goods/getTPolicyRuleDetail")
    Observable<String> getPolicyRuleDetails(@Field("params") String params);

    /*介绍车*/
    @FormUrlEncoded
    @POST("app/takegivecar/getTakeGiveCarDetail")
    Observable<String> getProcessDetail(@Field("id") int id, @Field("orderId") String orderId);

    /*汽配：获取配件项目列表*/
    @FormUrlEncoded
    @POST("app/goods/getAutoPartsProjects")
    Observable<String> getProjectList(@Field("params") String params);

    /*获取省份信息*/
    @GET("app/guzhi/getProvince")
    Observable<String> getProvince();

    /*益券经：地区获取*/
    @POST("app-admin/yqcar/app/member/provinceForShort")
    Observable<String> getProvinceList();

    /*获取推送消息信息*/
    @FormUrlEncoded
    @POST("app/member/getPushListInfo")
    Observable<String> getPushListInfo(@Field("params") String params);

    /*车险：询价返回*/
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryOrganization")
    Observable<String> getQueryOrganization(@Field("params") String params);

    /*消息：我的车品调查问卷，点击跳转到调查问卷H5*/
    @FormUrlEncoded
    @POST("app/question/getQuestionAnswerStatus")
    Observable<String> getQuestionnaireChange(@Field("params") String params);

    /*视频直播，获取界面推荐视频*/
    @FormUrlEncoded
    @POST("App_A_Propagandistvideo/recommendvideo")
    Observable<String> getRVideoList(@Field("video_logicid") String video_logicid, @Field("user_logicid") String user_logicid, @Field("tag") String tag);

    /*【订阅】【发现-订阅-帖子】【发现-订阅-图片】获取推荐人员列表数据*/
    @FormUrlEncoded
    @POST("app/member/getMemberFollowersByUserLogicid")
    Observable<String> getRecommendList(@Field("userLogicid") String userLogicid);

    /*二手车，获取品牌列表*/
    @POST("app/tSecondCarIndexBrand/getSecondCarIndexBrand")
    Observable<String> getRecommendMakeList();

    /*获取红包信息*/
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getActiveCouponInfo")
    Observable<String> getRedPacketList(@Field("params") String params);

    /*售后：获取子订单应退款金额*/
    @FormUrlEncoded
    @POST("app/TGoodsExpress/getGoodsReturnAmountNew")
    Observable<String> getRefundInfo(@Field("params") String params);

    /*租车：获取租赁服务协议列表*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarServiceRules")
    Observable<String> getRentalCarContract(@Field("params") String params);

    /*租车：获取会员优惠券列表*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getMenberCouponByLogicid")
    Observable<String> getRentalCarCouponList(@Field("params") String params);

    /*租车: 获取延期订单支付信息*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/delayOrderPayment")
    Observable<String> getRentalCarDelayPayInfo(@Field("params") String params);

    /*租车: 获取订车信息*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarOrderConfirmInfo")
    Observable<String> getRentalCarOrderConfirmInfo(@Field("params") String params);

    /*租车: 获取订单信息*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarOrderInfo")
    Observable<String> getRentalCarOrderInfo(@Field("params") String params);

    /*租车：获取会员租车订单列表*/
    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarOrderList")
    Observable<String> getRentalCarOrderList(@Field("params") String params);
}
