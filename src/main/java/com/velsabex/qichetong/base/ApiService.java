/*
 * Declares the Retrofit service for the app's backend. It holds endpoint paths and a few full
 * addresses as String constants, then annotated methods that each turn one call into one HTTP
 * request. A method's annotations fix its verb and path and how its arguments are sent. Most
 * methods post a form body, often a single params field carrying a JSON string. Others post many
 * named fields, a caller-built RequestBody or multipart parts. Some annotations name a constant
 * and others repeat the path as a literal, so one path can be written in two places. A few calls
 * bypass the base URL through @Url or an absolute address.
 */
package com.velsabex.qichetong.base;

import com.velsabex.qichetong.model.NewDemo;
import com.velsabex.qichetong.model.NewsDetail;
import com.velsabex.qichetong.model.UpkeepZixunBean;
import com.velsabex.qichetong.model.VideoModel;
import com.velsabex.qichetong.model.homepage.news.News;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口
 */
public interface ApiService {
    /**
     * 阿里云绑定域名
     */
    String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
    /**
     * Ends in a slash so an object key can be appended as is. ALIYUN_HTTP + LIUIMGNAME gives the
     * bucket address followed by livephoto/…/phonelivetime.jpg, with exactly one slash between
     * them. A key that itself begins with a slash would produce two.
     */
    String ALIYUN_HTTP = "https://demo-bucket.oss.example/";
    /**
     * Must name the same bucket that forms the first label of ALIYUN_HTTP's host. The two strings
     * are independent, so renaming the bucket means editing both.
     */
    String BUCKET = "demo-bucket";
    /**
     * Interface fields are implicitly public static final, and these, set from literals, are
     * compile-time constants. Other classes copy such values into their own bytecode when they are
     * compiled. After a change here, every class that reads one of them has to be rebuilt, not
     * just this interface.
     */
    String DB_NAME = "velsabex.db";
    int DB_VERSION = 19;


    //注册接口
    String API_FINDPASS   = "App_Ir/update";//找回密码

    //车友圈

    /**
     * 车友圈列表
     */
    String CAR_FRIEND = "App_A_Interaction/carfriend";

    //发现
    String GET_CAR_CIRCLE = "app/personalStatus/getCarCircle";//好车
    String GET_DISCOVER_SHARE = "app/personalStatus/share";//分享
    String GET_DISCOVER_FOLLOW_LIST = "app/PersonalFollow/followList";//我的关注
    String GET_DISCOVER_FAN_LIST = "app/PersonalFollow/fanList";//我的粉丝
    String GET_IMAGE_TEXT = "app/personalStatus/getImageText";//图文信息
    String GET_IMAGE_TEXT_BOT = "app/personalStatus/getImageTextBot";//图文详细底部信息
    /**
     * getPersonalCenterTop and getPersonalCenter write these two paths as literals. Changing
     * either constant alone leaves the request unchanged.
     */
    String GET_PERSONAL_CENTER_TOP = "app/personalStatus/getPersonalCenterTop";//车友圈个人首页头部信息
    String GET_PERSONAL_CENTER = "app/personalStatus/getPersonalCenter";//车友圈个人首页内容
    String GET_PERSONAL_STATUS = "app/personalStatus/getPersonalStatus";//车友圈好车等列表
    String GET_CAR_CIRCLE_ALL = "app/personalStatus/getCarCircleAll";//车友圈全部接口
    String GET_INVOICE_COMMENT_CONTENT = "app/invoicecomment/getInvoiceCommentContent";//发表评论
    String GET_INVOICE_COMMENT = "app/invoicecomment/getInvoiceComment";//评论列表
    /**
     * Holds the same path as GET_INVITATION_SHARE_DEEP_LINKING further down, and
     * getInvitationShare and getInvitationShareDeepLinking both post a params field to it. Moving
     * that endpoint means changing both constants and both method literals.
     */
    String GET_INVITATION_SHARE = "app/aissionActivity/getFissionDeeplinking";//邀请好友获取分享地址
    String GET_INVITATION_ACTIVITY_INFO = "app/aissionActivity/getActivityMessage";//邀请好友活动信息
    String GET_INVITATION_RECEIVE_REWARD = "app/aissionActivity/getRewardGift";//领取邀请奖励
    String GET_INVOICE_APPLICATION_TITLE = "app/invoiceApplication/getInvoiceApplicationTitle";//获取车抬头
    String GET_INVOICE_APPLICATION = "app/invoiceApplication/getInvoiceApplicationNew";
    //换车相关的API
    String ADD_VIDEO = "App_S_Somethingnewvideo/addvideo";//添加新鲜事
    String ADD_RELEASE_EVALUATE = "app/evaluate/addEvaluateInfo";//发布征集信息
    /**
     * Referenced by deleteMemberCar's annotation, so this string is the path that request actually
     * uses.
     */
    String DELETE_MEMBER_CAR = "app/memberCar/delMemberCar";
    String ADD_DRIVE_CAR = "app/designatedDrvingCar/addDesignatedDrvingCar";//代驾车添加
    String COMMIT_DRIVE_CAR_APPRAISE = "app/designatedDrvingCar/commitDesignatedDrvingCar";//我的代驾车订单评价
    String CREATE_SHOPPING_CAR_ORDER_NEW = "app/prepurchase/createGoodsOrderByShoppingCartNewest";//新功能添加商品 加入购物车 并购买 调用接口
    String GET_RECOMMEND_VIDEOLIST = "App_A_Propagandistvideo/recommendvideo";//取推荐视频列表
    String GET_DRIVE_CAR_LOCATION_INFO = "app/designatedDrvingCar/getInitInfo";//获取当前代驾相关信息
    String GET_MEMBER_CAR_INFO = "app/memberCar/getMemberCarInfo";
    /**
     * Resolves by appending to the base URL: on a client built with HOST, the request goes to HOST
     * followed by app-admin/yqcar/app/thirdLogin/commitThirdLoginChannelInfo. The leading segment
     * is all that separates the app-admin, app, community, admin and App_ groups in the final
     * address.
     */
    String COMMIT_THIRD_LOGIN_CHANNEL_INFO = "app-admin/yqcar/app/thirdLogin/commitThirdLoginChannelInfo";//三方登录渠道信息
    /**
     * The two group-order constants end in the same endpoint name, one under app/order and one
     * under community/appOrder. createGroupGoodsOrder and createGroupGoodsOrderCommunity each use
     * one, so the caller chooses the back-end path by choosing the method.
     */
    String CREATE_GROUP_GOODS_ORDER = "app/order/createDiscountPackageGoodsOrder";//创建拼团商品订单
    String CREATE_GROUP_GOODS_ORDER_COMMUNITY = "community/appOrder/createDiscountPackageGoodsOrder";//创建拼团商品订单
    String GET_NEW_CAR_INFO = "app/tNewCarInfo/getTNewCarInfoNew";
    String GET_CAR_SHOP_DETAILS = "app-admin/yqcar/app/goods/getGoodsShopVoDetail";//车店站详情
    String GET_CARD_LIST = "app/tCardInfo/getCardList";//亮卡界面接口
    /**
     * Same path as JAVA_GetOrderInfo. getCollageDetails, through this constant, and getOrderInfo,
     * through a literal, send the same params request under different names.
     */
    String GET_COLLAGE_DETAILS = "app/order/getGoodsOrderInfo";//2.(拼团商品)获取拼团详情信息
    String GET_POLICY_RULE_DETAILS = "app/goods/getTPolicyRuleDetail";//查看团规则接口
    String GET_EXPRESS_INFO = "app/order/getExpressInfo";
    String GET_BARGAIN_DETAILS_SHARE = "app/tPromoteInfo/shareActivity";
    String GET_BARGAIN_DETAILS = "app/tPromoteInfo/bargainGoodDetail";//砍价详情
    String GET_ACTIVITY_LIST = "app/tPromoteInfo/getActivityList";//取推广活动列表
    String GET_OIL_ORDER_DETAILS = "app/fuel/getFuelOrderDetail";//加油订单详情
    String GET_OIL_ORDER_DEPOSIT_LIST = "app/fuel/getFuelCardOrder";//我的加油订单列表
    String GET_OIL_DEPOSIT_PRICE = "app/fuel/getFuelGoodsList";//加油充值页面配置
    /**
     * Lives under admin/tPayOrder, while JAVA_CancelPayOrder lives under app/pay. cancelMallOrder
     * and cancelPayOrder therefore reach different endpoints despite their similar names.
     */
    String CANCEL_MALL_ORDER = "admin/tPayOrder/cancelPayOrder";//取消订单
    String DELETE_MALL_ORDER = "app/order/deletedTgoodsOrder";//删除订单(状态为已取消或已完成时)
    String GET_GOODS_IS_CAN_BUY = "app/order/isCanBuy";//商品是否可购买
    String GET_GOODS_ORDER_DETAIL_CAN_REFOUND = "app/order/getGoodsOrderDetailCanRefound";//可退款的订单明细
    String GET_ALL_AUTO_PARTS_INFO_BY_PAGE = "app/goods/getAllAutoPartsInfoByPage";//我的商城中我的订单中的商品
    /**
     * getCommunityGoodsList references this constant. The community goods detail call,
     * getMallGoodsDetailCommunity, repeats GET_COMMUNITY_GoodsInfo as a literal instead.
     */
    String GET_COMMUNITY_GoodsList = "community/appGoods/getAppAutoPartsInfoByPage";//我的商城中我的订单中的商品
    String GET_COMMUNITY_GoodsInfo = "community/appGoods/getAutoPartsInfo";//商品详情
    String GET_GOODS_INFO_BY_PROJECT = "community/appGoods/getGoodsInfoByProjectNew";//获取项目相关商品信息
    String GET_APPOINTMENT_CATEGORY_INFO = "community/appGoods/getTCboProductCategoryInfo";//获取分类信息
    String GET_APPOINTMENT_SERVICE_List = "community/appOrder/getItemKeepServiceList";//预约详情里的项目列表
    String GET_APPOINTMENT_SERVICE = "community/appOrder/getGoodsOrderDetailsNew";//洗美车详情
    String GET_APPOINTMENT_SERVICE_RECOMMEND_GOODS_LIST = "community/appGoods/getGoodsInfoKeep";//预约详情页面推荐商品列表
    String GET_APPOINTMENT_MALL = "community/appGoods/getAutoPartsHomePage";//预约商城的商品分类
    /**
     * commitReport posts here through this constant. Rescue submissions use JAVA_COMMIT_RESCUE and
     * JAVA_ISSUE_INFO, which are separate paths under app/rescue.
     */
    String COMMIT_REPORT = "app/rescue/commitRescueMsg";//提交救援报告
    String GET_RENTAL_CAR_ORDER_CONFIRM_INFO = "app/rentalcarOrder/getRentalcarOrderConfirmInfo";//还车时的确认信息
    String COMMIT_RETURN_CAR_ORDER = "app/rentalcarOrder/rentalcarOrderReturn";//提交还车订单
    String CREATE_RETURN_CAR_ORDER = "app/rentalcarOrder/createOverdueOrder";//创建超期订单
    String FINISH_RENTAL_CAR_ORDER = "app/rentalcarOrder/rentalcarOrderConfirm";//确认完成取车
    String CREATE_DELAY_ORDER = "app/rentalcarOrder/createDelayOrder";//续租接口
    String GET_DELAY_PAY_INFO = "app/rentalcarOrder/delayOrderPayment";//续租结算
    String GET_NEW_RENTAL_CAR_ORDER = "app/rentalcarOrder/getNewestRentalcarOrder";//获取最新的租车订单
    String GET_RENTAL_CAR_ORDER_INFO = "app/rentalcarOrder/getRentalcarOrderInfo";//租车订单详情
    String GET_MEMBER_CAR_BY_CAR_KEY = "app/member/getMemberCarByCarKey";//从车辆信息获取车型信息
    String GET_BRAND_LIST_FOR_EASYEPC = "app/member/getBrandListForEasyepc";//获取车品牌下拉列表
    String GET_BRAND_CAR_TYPE_APP = "app/brandCarType/getBrandCarTypeApp";//获取所有品牌的车型信息
    String GET_MODEL_LIST_FOR_EASYEPC = "app/member/getModelListForEasyepc";//车型下拉列表
    String GET_ENGINE_DESC_LIST_FOR_EASYEPC = "app/member/getEngineDescListForEasyepc";//获取该车型的排量下拉列表
    String GET_CAR_CIRCLE_INFO = "app/carCircle/getCarCircleApp";//车友圈顶部列表
    String GET_CAR_CIRCLE_TOPIC = "app/carCircle/getCarCircleTopic";//车友圈话题
    String GET_INTENT_ORDER_LIST = "app/tNewCarIntentOrder/getIntentOrderList";
    String GET_INTENT_ORDER_INFO = "app/tNewCarIntentOrder/getIntentOrderInfo";
    String CREATE_INTENT_ORDER = "app/tNewCarIntentOrder/createIntentOrder";
    String CREATE_USER_IM_ACCOUNT = "app/tNewCarIntentOrder/getUserImAccountInfo";
    String COMMIT_CAR_DEAL_TIMES_TEMP = "app/tNewCarIntentOrder/commitCarDealTimestemp";//提交成交时间
    String CHECK_IS_DISTRIBUTOR = "app-admin/yqcar/app/tDistributeRecordService/checkTDistributeDistributor";
    String GET_RENTAL_CAR_CONTRACT = "app/rentalcarOrder/getRentalcarServiceRules";//租车协议
    String GET_RENTAL_CAR_PAY_INFO = "app/rentalcarOrder/orderPayment";//租车结算列表
    String CREATE_RENTAL_CAR_ORDER = "app/rentalcarOrder/createOrder";//创建租车订单
    String CANCEL_RENTAL_CAR_ORDER = "app/rentalcarOrder/cancelOrder";//取消租车订单
    /**
     * apptFlBusinessApply is one path segment with no slash after app. These lease calls resolve
     * to base + apptFlBusinessApply/checkPlanDate rather than into the app/ tree, and inserting a
     * slash would send them to a different address.
     */
    String CHECK_LEASE_PLAN_DATE = "apptFlBusinessApply/checkPlanDate";//申请租赁车辆
    String GET_LEASE_FID_PERSON = "apptFlBusinessApply/fidBusinessApplyPerson";//申请租赁车辆
    String GET_LEASE_SIGN_PERSON = "apptFlBusinessApply/findBusinessApplyPersonMsg";//签约
    String GET_LEASE_ORDER_INFO = "apptFlBusinessApply/findCarinfoBySaleOlder";//租车订单详情
    String GET_LEASE_REPAYMENT_INFO = "apptFlBusinessApply/findMybill";//租车我的还款计划
    String GET_LEASE_INFO = "apptFlBusinessApply/myDataCheck";//租车订单
    /**
     * Starts directly with its own segment and has no app/ prefix, like SAVE_LEASE_APPLY_CONTRACT.
     * getLeaseContractList repeats it as a literal.
     */
    String GET_LEASE_CONTRACT_LIST = "tFlFinanceGeneralContract/getContractUrl";
    String GET_APPLY_CASH_DETAILS = "app/tDistributeRecordService/getTDistributeProvide";//获取分销商申请金额累加
    String GET_MY_ACHIEVEMENT_LIST = "app/tDistributeRecordService/getTDistributeCommissionm";//我的业绩列表
    /**
     * The key-cabinet calls sit under admin/tCboKeyCabinet. getGuiHao, getOpenStatus and
     * submitOpenDoor each write their path as a literal, so these constants don't drive them.
     */
    String GET_GUI_HAO = "admin/tCboKeyCabinet/getEquipmentNumber";//洗车输入车牌号码后获取柜号
    /**
     * The capital G in GetLockState matters. Path segments compare case-sensitively, so
     * getLockState would be a different address.
     */
    String GET_OPEN_STATUS = "admin/tCboKeyCabinet/GetLockState";//洗车客户放入钥匙后获取开锁状态
    String GET_APPOINTMENT_INTERVAL = "community/organization/getAppointmentSlot";//新获取预约时间段接口
    String GET_MOVE_CAR_CITY_LIST = "community/organization/getTCboCommunityCityList";//挪车城市列表接口
    String GET_APPOINTMENT_GUIHAO = "community/organization/findTCboServiceStationByCommunityid";//根据预约门店id获取柜号
    String CHECK_APPOINTMENT_DATE = "community/organization/getTCboCareResOrderDoing";//检查时间段
    String GET_APPOINTMENT_DETAIL = "community/organization/getTCboCareResOrderDetail";//预约详情
    String GET_MY_EVALUATE_LIST = "community/organization/getEvaluatedList";//已评价列表
    String GET_MY_NO_EVALUATE_LIST = "community/organization/getNoEvaluatedList";//未评价列表
    String GET_MY_MAINTENANCE_LIST = "community/organization/getTCboCareWorkOrderList";//我的保养列表
    String GET_APPOINTMENT_AFTER_SALE_LIST = "app/maintenance/getMaintenanceAppointmentList";//我的保养列表
    /**
     * The insuranceYbService group, from here through GET_INSURED_ORDER_LIST, is reached by
     * methods that each post one params field. Each of those methods repeats its path as a literal
     * instead of naming these constants.
     */
    String CALCULATION_INSURED_CAR_PRICE = "app/insuranceYbService/getActualPrice";//泰康保险计算车辆购置价
    String GET_INSURED_QUERY_MODEL = "app/insuranceYbService/queryModel";//查询车型
    String GET_INSURED_QUERY_BASE_INFO = "app/insuranceYbService/queryBaseInfor";//泰康保险查询车型基本信息
    String GET_QUERY_ORGANIZATION = "app/insuranceYbService/queryOrganization";//查询分公司
    String GET_INSURED_QUERY_LAST_YEAR = "app/insuranceYbService/queryRenewal";//查询车型上年保险
    String GET_INSURED_INSURANCE = "app/insuranceYbService/intentionInsurance";//保险公司上传用户投保的车辆信息
    String GET_INSURED_ORDER_LIST = "app/insuranceYbService/queryPolicyList";//我的保险订单列表
    /**
     * checkVin posts here from a literal and sends the whole request in its params field.
     */
    String CHECK_VIN = "app-admin/yqcar/app/member/checkVin";
    String GET_INSURED_BASICS_INFO = "app/insuranceYbService/queryPolicyConfig";//查询基本项配置
    String GET_INSURANCE_HISTORY_LIST = "app/insurance/getInsuranceRow";
    /**
     * Same path as JAVA_GET_BIHU_CITY_CODE. getCityBiHu and getBiHuCityCodeList both post to it
     * with an empty body, so the two methods send identical requests.
     */
    String GET_CITY_BIHU = "app/insurance/getCitys_BiHu";//获取城市列表
    String GET_INSURED_H5 = "app-admin/yqcar/app/insurance/getQiaoInsuranceToken";//获取H5页面接口通用方法
    String GET_INSURED_URL = "app/insurance/getCicInsuranceUrl";//获取长安的URl地址
    String GET_OIL_HELP = "app/fuel/getHelpDocIntroduce";//加油帮助
    String GET_OIL_CARD_LIST = "app/fuel/getFuelCustCardListApp";
    String GET_OIL_SHARE = "app/fuel/getFuelShare";//分享
    String GET_OIL_ISSIGN = "app/gasRecord/isSignUp";
    String CREATE_COLLAGE = "app/order/createGoodsOrder";//创建团购商品单
    String CREATE_FUEl_ORDER = "app/fuel/createFuelOrder";//创建加油单
    /**
     * Same value as GET_INVITATION_SHARE; see that constant for the two methods that post to it.
     */
    String GET_INVITATION_SHARE_DEEP_LINKING = "app/aissionActivity/getFissionDeeplinking";//分享地址信息
    String GET_MEMBER_INTRODUCE = "app/goods/getMemberIntroduce";//车会员协议
    String CREATE_GOODS_ORDER_NEW = "app/order/createGoodsOrderNew";//创建商品订单
    String GET_ALL_CONTRACT = "app/goods/getAllContract";//获取所有合同

    //app adminapi
    String GET_COUPON_PACKAGE_WITH_CAR_MEMBER = "app/couponPkg/getCouponPackageWithCarMember";//获取车友卡集合
    String GET_MEMBER_COUPON_PACKAGE = "app/couponPkg/getMemberCouponPackage";//获取某个车友卡内优惠包集合
    String GET_MEMBER_COUPON_BY_PARAMS = "app/couponPkg/getMemberCouponByParams";
    String GET_COUPON_TYPE_LIST = "app/member/getMemberCouponTypes";
    /**
     * GET_COUPON_DUIHUAN and SUBMIT_COUPON_DUIHUAN differ only in getExchangeMemberCoupon versus
     * exchangeMemberCoupon. getCouponDuiHuan and submitCouponDuiHuan each post params to one of
     * them.
     */
    String GET_COUPON_DUIHUAN = "app-admin/yqcar/app/member/getExchangeMemberCoupon";//兑换优惠券
    String GET_COUPON_GIVE_PHONE_SEARCH = "app/member/getMemberCarListForSubgift";
    String GET_LIVELIST = "App_A_Live/livelist";
    /**
     * PwdLogin posts mobile, pwd, devicetype and deviceid here as separate form fields. The App_
     * calls in this interface that take arguments use named fields of this kind and never a params
     * field.
     */
    String API_PASSlOGIN = "App_Login/index";//密码登录
    String DO_FACE_AUTH = "app-admin/yqcar/app/tsign/doFaceAuthWeb";//生成实名认证链接
    String GET_FIRST_PAGE_INFO_DETAIL = "app/firstPage/getFirstPageInfoDetail";
    String GET_FISSION_INFO = "app/aissionActivity/getFissionInfo";

    /**
     * getRefundInfo writes this path as a literal and sends one params field.
     */
    String GET_REFUND_PRICE_INFO = "app/TGoodsExpress/getGoodsReturnAmountNew";

    //首页
    String GET_HOME_PAGE_INFO_NEW = "app-admin/yqcar/app/firstPage/getFirstPageInfoNew";
    /**
     * The version sits inside the path as a v2 segment. Moving to another version is a path
     * change, both here and in getHomeActivityList's literal.
     */
    String GET_HOME_ACTIVITY_LIST = "app-admin/yqcar/app/homePage/v2/activities";
    String GET_HOME_ACTIVITY_INFO = "app-admin/yqcar/app/activity/getActivityInfo";
    String GET_HOME_GOODS_LIST = "app-admin/yqcar/app/goods/getHomepageGoodsList";
    String GET_HOME_MENU_INFO = "app-admin/yqcar/admin/homePageConfig/getHomePageConfig";
    String GET_MEMBER_ALL_INFO_NEWS = "app-admin/yqcar/community/appMember/getAppMemberAllInfoNews";
    String GET_NEWS_COMERS_GIFT = "app-admin/yqcar/app/member/getNewUserWelcomeGift";//新用户礼包
    String GET_PUSH_LIST_INFO = "app/member/getPushListInfo";
    String GET_FIRST_PAGE_DEFAULT_CAR_REMIND_INFO = "app-admin/yqcar/community/appFirstPage/getAppFirstPageDefaultCarRemindInfo";
    /**
     * CHANGE_HOME_YOUHUIQUAN and GET_HOME_YOUHUIQUAN_SHOW are reached by changeHomeYouHuiQuan and
     * getHomeYouHuiQuanShow. Those methods post a caller-built RequestBody instead of form fields,
     * so the body format is decided where the caller builds it.
     */
    String CHANGE_HOME_YOUHUIQUAN = "app-admin/yqcar/admin/tCouponClickRecord/operate";
    String GET_HOME_YOUHUIQUAN_SHOW = "app-admin/yqcar/admin/tCouponClickRecord/show";
    String GET_CASH_JILU_LIST = "app/tDistributeRecordService/getTDistributeApplyList";//申请记录
    String GET_MY_QUESTIONNAIRE_LIST = "app/question/getQuestionnaireList";//my questionnaire list
    String GET_QUESTIONNAIRE_CHANGE = "app/question/getQuestionAnswerStatus";//questionnaire
    String GET_NEW_CAR_LIST_BY_BRAND = "app/tNewCarInfo/getTNewCarInfoByBrand";//取得车品牌拥有的车类型集合
    String COMMIT_NEW_CAR_ENQUIRY = "app/tNewCarInfo/commitNewCarenquiry";//换车询价
    String COMMIT_LOWER_PRICE_NOTICE = "app/tNewCarInfo/commitLowerPriceNotice";//打折降价信息通知
    String COMMIT_TEST_DRIVE_APPOINTMENT = "app/testDriveAppointment/commitAppointment";//申请试驾预约
    String GET_APPOINTMENT_TIMES_LOT = "app/testDriveAppointment/getAppointmentTimesLot";//试驾预约时间段
    String CHECK_MOBILE_CODE = "app-admin/yqcar/app/login/checkMobileVerifyCode";
    String GET_RENTAL_CAR_COUPON_LIST = "app/rentalcarOrder/getMenberCouponByLogicid";
    String GET_DISTRIBUTOR_JIAMI = "app-admin/yqcar/app/distribute/encrypInfo";//获取分销商二维码加密
    String APPLY_DISTRIBUTOR = "admin/tDistributeRecordService/submitTDistributeDistributor";//申请分销接口
    String GET_DISTRIBUTOR_CODE = "app-admin/yqcar/app/distribute/createQRCodeForApp";//分销商二维码
    String GET_RENTAL_CAR_ORDER_LIST = "app/rentalcarOrder/getRentalcarOrderList";//租车订单列表


    String GET_PAY_RESULT = "app/pay/getPayResult";//支付成功
    String GET_PAY_CHANNEL = "app/pay/getPayChannel";
    String COMMIT_COME_SHOP_APPOINTMENT = "app/comeShopAppointment/commitComeShopAppointment";//预约到店


    String CREATER_RECOMMENDER = "app/login/createrRecommender";//填写推荐人相关
    /**
     * getOwnInfoCode posts only mobile here. getCode posts mobile and type to JAVA_API_GETCODE,
     * and getVerificationCode posts four fields to GET_VERIFICARION_CODE, so the three are
     * separate endpoints with separate inputs.
     */
    String GET_OWN_INFO_CODE = "app-admin/yqcar/app/login/receive";

    String GET_ALL_CARMAKE_LIST = "app/tSecondCarInfo/getTEasyepcBrandList";//所有车品牌集合
    String GET_DRIVE_CAR_ORDER_DETAILS = "app/designatedDrvingCar/getDesignatedDrvingCarDetail";//代驾订单详情
    String GET_DRIVE_CAR_AGREEMENT = "app/designatedDrvingCar/getDesignatedDrvingCarContract";//代驾服务协议
    String DELETE_DRIVE_CAR_ORDER = "app/designatedDrvingCar/cancelDesignatedDrvingCar";//取消代驾订单
    String GET_DRIVE_CAR_ORDER_LIST = "app/designatedDrvingCar/getDesignatedDrvingCarList";//我的代驾车列表
    String GET_DRIVE_CAR_TRACE = "app/designatedDrvingCar/getEDriverTrace";//代驾跟踪
    String ADD_COUPON_CAR_NUM = "app/memberCoupon/bind";
    String DELETE_USER_ADDRESS = "app/uaddress/deleUserAddress";//删除收货地址
    String COMMIT_HISTORY_SHARE_INFO = "app/history/commitHistoryShareInfo";
    /**
     * GET_CARMAKE_LIST and GET_ALL_CARMAKE_LIST differ in getTEasyepcBrandUpShelfList versus
     * getTEasyepcBrandList. getCarMakeList and getAllCarMakeList post to them with no body.
     */
    String GET_CARMAKE_LIST = "app/tSecondCarInfo/getTEasyepcBrandUpShelfList";//所有车品牌集合
    String CREATR_USED_CAR_PAY_ORDER = "app/tSecondCarInfo/createSecondOrder";
    String CHECK_HAVE_RED_PACKET = "app-admin/yqcar/app/member/hasAwardIsusedCoupon";
    String ADD_OIL_CARD = "app/fuel/saveFuelCustCard";
    String ADD_COMMUNITY_SHOPPING_CAR = "community/prepurchase/insertGoodsPrepurchase";
    String CHANGE_DEFAULT_OIL_CARD = "app/fuel/defaultFuelCustCard";
    String EDIT_OIL_CARD = "app/fuel/editFuelCustCard";
    String GET_ACTIVITY_INFO = "app-admin/yqcar/app/member/getActivityInfo";
    String CHECK_DRIVING_CARD_INFO = "app-admin/yqcar/app/member/scanDrivingPermit";
    /**
     * changeUserMobile posts userLogicid, mobile and verifycode here as three form fields.
     */
    String CHANGE_USER_MOBILE = "app-admin/yqcar/app/member/changeUserMobile";//修改手机号（提交）
    String CHECK_VIP_LICHENGBI_INCOME = "app/memberSystem/checkIncomeNew";//检查会员里程碑概览
    String GET_RED_PACKET_LIST = "app-admin/yqcar/app/member/getActiveCouponInfo";//获取使用的优惠券信息


    String CHECK_VEHICLE_TYPE = "app/insurance/checkVehicleType";//守护车保险status
    String GET_CLASS_GOODS_LIST = "community/appGoods/getMemberCenterList";
    String GET_INSURANCE_COMPANY = "app/insurance/getInsuranceCompany";
    String GET_INSURANCE_H5_URl = "app-admin/yqcar/app/insurance/getQiaoInsuranceTokenByType";//获取保险公司与Type获取H5链接
    String ADD_STORED_CARD_CAR_NUM = "app/tCardInfo/cardAddCarErpkey";
    String GET_ACTIVITY_INFO_BY_ACTIVE_KEY = "app/member/getActivityInfoByActiveKey";
    String GET_CALL_BACK_CAR_INFO = "app/carCallBack/getCallBackCarInfo";
    String GET_CALL_BACK_CAR_LIST = "app/carCallBack/getCallBackCarList";//车辆关怀列表
    String GET_CARE_ACTIVITIES_LIST = "app/careActivities/getCareActivitiesList";
    /**
     * The App_A_ and App_S_ constants from here down are reached by methods that carry named
     * fields. For example, GET_PAYINFO backs getPayinfo, which posts nine separate strings:
     * mobile, number, type, member_erpkey, product_erpkey, product, cnt, payment and shop_erpkey.
     */
    String GET_PAYINFO= "App_S_Owncar/prepay";
    String D_COMPANY= "App_S_Member/cooperate";//获取保险代办公司
    String COUPON_LIST	="App_A_Owncar/coupons";//优惠券
    String CARD_INFO= "App_A_Owncar/promote";//获取车辆信息
    String CAR_TEJIA= "App_A_Cars/bargainmap";//获取特价车
    String BAOYANG_BAOXIAN_PIC	= "App_A_Picturedisplay/list";//获取保养和保险的图片
    String FIND_CONDITION= "App_A_Cars/condition";//找车条件
    String FINDCAR_RESULT= "App_A_Cars/findmap";//找车结果
    String BAOYANG_ITEMS= "App_A_Maintenance/items";
    /**
     * getByWyList references this constant directly and posts member_erpkey to it.
     */
    String BY_LIST= "App_A_Owncar/maintenance";//获取车辆列表
    String BX_RESULT= "App_A_Insurancecompute/result";
    String GET_LEASE_APPLY_HOME = "app/product/selectForApp";//申请租赁车辆初始页
    String GET_LEASE_ALL_BILL = "apptFlBusinessApply/findAllBill";//租车已支付的订单账单列表
    String GET_APPOINTMENT_TIME = "community/organization/getAppointmentTime";//获取预约时间
    String GET_APPOINTMENT_LIST = "community/organization/getTCboCareResOrderBooking";//获取预约列表
    String DELETE_MAINTENANCE = "community/appTcboCareResOrder/deleTCboCareResOrder";//删除预约
    String GET_APPOINTMENT_ORDER_STATUS = "community/organization/getTCboCareResOrderStatus";//获取预约后状态
    String GET_APPOINTMENT_H5 = "app-admin/yqcar/app/member/getCustomerInfoForH5";//预约商家营养选项H5接口
    String GET_HOME_NUC_INSURANCE_H5 = "app-admin/yqcar/app/insurance/getNucInsuranceUrl";//获取NUC车险下单的h5链接地址

    String EVABACK_LIST	="App_S_Complaint/evaluate";


    /**
     * HOST and JAVAHOST hold the same string, so a client built on either one resolves every
     * relative path here to the same address. For example, app/pay/getPayResult becomes HOST +
     * app/pay/getPayResult from both.
     */
    public static final String HOST = "https://api.carapp.example/";
    /**
     * 切换通道，true java  false php
     */
    public static final boolean IsJava = true;
    /**
     * Like IsJava, this is a constant boolean. javac leaves the body of an if on a constant false
     * condition out of the class file, so code guarded by IsTest is absent from the build until
     * the flag changes and every reader is recompiled.
     */
    public static final boolean IsTest = false;
    public static final String JAVAHOST = "https://api.carapp.example/";
    /**
     * Points at a viewer page in the app's asset folder, and the document address is appended
     * after file=. That address must be percent-encoded first. Appending x.pdf?a=1&b=2 raw would
     * give the viewer file=x.pdf?a=1 and a separate b=2 parameter.
     */
    public static final String JAVA_PDF_Reader = "file:///android_asset/pdfjs/web/viewer.html?file=";

    /**
     * Same path as JAVA_APPR_CONTENT. ApprContent and ApprInfo both post a type field to it, so
     * the two methods send identical requests.
     */
    public static final String JAVA_MEMBER_INTRODUCE = "app/introduce/getIntroduce";//会员中心

    public static final String JAVA_NEWS_BANNER = "app/scrollindex/getScrollindexList";

    public static final String JAVA_BAOYANG_INFORMATION_TABLE = "app/maintenance/getTHealthProject";

    public static final String JAVA_HELP_CONTENT = "app/rescue/getIntroduce";//救援内容


    /**
     * Three methods post to this path, all through literals: getHelp with canrepair, getHelp with
     * canrepair and carErpkey, and getShopList with canrepair and city. The server receives only
     * the fields declared by the method that was called.
     */
    public static final String JAVA_COORD_LIST = "app/rescue/getRescueList";
    public static final String JAVA_SHOP_DEPARTMENTS = "app/complaint/getShopDepartments";//投诉部门列表
    /**
     * getRoToken posts logicid, username and headimg here. headimg is form-encoded like the rest,
     * so a URL value reaches the body with its colons, slashes, question marks and equals signs
     * percent-escaped.
     */
    public static final String JAVA_GETRONG_TOKEN = "app/gettoken/gettoken";
    /**
     * The web/httphtml group backs getNewAD, getIndexUrl and getOSSUrl. getNewAD posts a model
     * field; the other two take no argument and post an empty body.
     */
    public static final String JAVA_GetAD = "web/httphtml/getAdvertisingPage";
    public static final String JAVA_GetIndexURL = "web/httphtml/getStartupPage";
    public static final String JAVA_GetOSSUrl = "web/httphtml/getOssUrl";
    public static final String JAVA_TEMPCAR_APPLY = "app/tempcarApply/commitTempcarApply";//提交申请
    public static final String JAVA_EVALUATE = "app/complaint/commitEvaluate";//评价


    public static final String JAVA_PUBLIC_HUDONG = "app/interaction/indexInteraction";//首页话题推荐
    public static final String JAVA_HUDONG_LIST = "app/interaction/getInteractionList";//话题列表
    public static final String JAVA_JZG_City = "app/guzhi/getCity";//城市列表
    public static final String JAVA_JZG_Brands = "app/guzhi/getBrands";//品牌列表
    public static final String JAVA_SupporingBankList = "app-admin/yqcar/app/tsign/getESignBankPerson";//支持银行卡列表

    /**
     * JAVA_GET_BRAND backs getBrandList with an empty POST. The series and model lookups send one
     * erpkey each: getSeriesList sends classErpkey and getModelList sends seriesErpkey.
     */
    public static final String JAVA_GET_BRAND = "app/member/getBrandList";//品牌列表
    public static final String JAVA_GET_SERIES= "app/member/getSeriesList";//车系列表
    public static final String JAVA_GET_MODEL= "app/member/getModelList";//车型列表
    public static final String JAVA_GET_CARMODEL = "app/member/getModelClassList";
    public static final String JAVA_GET_APPOINTMENT_LIST= "app/member/getAppointmentList";

    /**
     * getWashCarList writes this path as a literal under community/appGoods.
     */
    public static final String GET_WASH_CAR_LIST = "community/appGoods/getWashGoodsByPage";
    /**
     * The VIP group through GET_VIP_QIANDAO_SIGN is reached by methods that each post one params
     * field. Of these paths, only GET_VIP_PHONE_INFO sits under the app-admin/yqcar prefix; the
     * rest start with app/.
     */
    public static final String GET_VIP_PHONE_INFO = "app-admin/yqcar/app/memberSystem/findMemberInfoByPhone";
    public static final String GET_VIP_LICHENGBI_INFO_LIST = "app/memberSystem/findMemberCoinDetail";
    public static final String GET_VIP_LICHENGBI_GUIZE = "app/memberSystem/mileageCoinDeductionRule";
    public static final String GET_VIP_GOODS_LIST = "app/goods/getMemberGoodsByPage";
    public static final String GET_VIP_QUANYI_LIBAO_DETAILS = "app/memberSystem/getMarketingActiveDetail";
    public static final String GET_VIP_TASK_LIST = "app/memberSystem/selectTaskList";
    public static final String GET_VIP_SIGN_IN_MONTH = "app/memberSystem/findMemberThisMonthSignIn";
    public static final String GET_VIP_QIANDAO_SIGN = "app/memberSystem/findMemberSignInByPhone";


    /**
     * Same value as GET_CITY_BIHU; getBiHuCityCodeList names this constant, getCityBiHu names the
     * other.
     */
    public static final String JAVA_GET_BIHU_CITY_CODE = "app/insurance/getCitys_BiHu";
    public static final String JAVA_GET_LASTYEAR_VEHICLE = "app/insurance/getVehicleinformation";
    public static final String JAVA_GET_VIOLATION = "app/violation/getVehicleViolation";
    public static final String JAVA_BX_CS = "app/insurance/getInsuranceCompanies";
    public static final String JAVA_BX_SHISUAN = "app/insurance/commitInsuranceCompute";

    /**
     * requestBaojia posts here with thirty-three named fields in declared order. A null argument
     * is left out of the body entirely, whereas an empty string still sends the key with no value,
     * as in SanZhe= . REQUEST_OFFER_NEW, used by requestOfferNew, carries everything in one params
     * field instead.
     */
    public static final String JAVA_REQUEST_BAOJIA = "app/insurance/requestOffer";//请求报价

    /**
     * submit posts ten named fields here, including enddate and both the current and previous
     * company, each as an erpkey and a name.
     */
    public static final String JAVA_INSERE = "app/insurance/commitInsuranceInsure";

    /**
     * getHelpCarList posts canrepair here through a literal.
     */
    public static final String JAVA_HELP_CAR_LIST = "app/rescue/getShopsAndCars";

    public static final String JAVA_ISSUE_INFO = "app/rescue/commitRescue";

    /**
     * commitRescue uses this constant. SendIssueInfo instead posts twelve named fields to
     * JAVA_ISSUE_INFO, a path that differs only by lacking the New suffix.
     */
    public static final String JAVA_COMMIT_RESCUE = "app/rescue/commitRescueNew";

    public static final String JAVA_FAST_RESCUE_INFO = "app-admin/yqcar/app/rescue/getFastRescueInfo";

    /**
     * getScooterCarNewApply and getSelectCarApply post params to these two tempcarApply paths
     * through literals.
     */
    public static final String JAVA_SELECT_NEW_APPLY = "app/tempcarApply/selectNewestNotFinishedTempcarApply";
    public static final String JAVA_SELECT_APPLY = "app/tempcarApply/selectCarTempcarApply";

    public static final String JAVA_RESCUE_RECODE = "app/rescue/getRescueRecode";

    /**
     * TempcarStatus posts params here through a literal. getApplyStatus, whose constant RETURN
     * points at an App_S_Tempcar path, is a separate call.
     */
    public static final String JAVA_TEMPCAR_STATUS_NEW = "app/tempcarApply/selectTempcarApplyInfo";//租车状态
    public static final String JAVA_RETURN = "app/tempcarApply/returnCar";//退车

    /**
     * getCpmpact posts thirteen named fields here. getCpmpact2 posts four fields to JAVA_CPMPACT2
     * under app/keepCar.
     */
    public static final String JAVA_CPMPACT = "app/tempcarApply/getTempcarContract";//合同；

    public static final String JAVA_CPMPACT2 = "app/keepCar/getKeepCarContract";//合同；

    /**
     * sendFreeIndex posts member_erpkey, number, agree, erpkey and user_logicid here.
     */
    public static final String JAVA_FREEINDEX = "app/keepCar/commitKeepCarContract";//确认合同；

    public static final String JAVA_KeepCarMallHomePage = "app/goods/getKeepCarHomePage";//养车首页

    /**
     * getCityLocation takes its path from this constant and posts a params field.
     */
    public static final String JAVA_GetLocation = "app-admin/yqcar/app/login/getLocation";

    public static final String JAVA_GetGoodsInfo = "app/goods/getAutoPartsInfo";//商品详情；

    public static final String JAVA_GetHomePageInfo = "app/firstPage/getFirstPageInfo";//首页信息;

    public static final String JAVA_ZULIN_ORDER_NEW = "app/tempcarOrder/getTempcarOrderNew";//订单列表；

    public static final String JAVA_ZULIN_TEMPCAR = "app/tempcar/getTempcarList";
    /**
     * JAVA_GetOrderInfo and JAVA_GetOrderInfo_COMMUNITY share their last two segments, under
     * app/order and community/appOrder. getOrderInfo and getOrderInfoCommunity each write one of
     * them as a literal.
     */
    public static final String JAVA_GetOrderInfo = "app/order/getGoodsOrderInfo";//订单详情；
    public static final String JAVA_GetOrderInfo_COMMUNITY = "community/appOrder/getGoodsOrderInfo";//订单详情社区；
    public static final String JAVA_GetGoodsOrderList = "app/order/getGoodsOrderListNew";//订单列表；

    public static final String JAVA_GetCouponList = "app/member/getMemberCouponsByMemberErpkey";//获取我的优惠券
    /**
     * getPayInfo and cancelPayOrder write these two app/pay paths as literals, each sending one
     * params field.
     */
    public static final String JAVA_GetPayInfo = "app/pay/createPayOrderByType";
    public static final String JAVA_CancelPayOrder = "app/pay/cancelPayOrder";
    public static final String JAVA_GetShopInfo = "app-admin/yqcar/app/goods/getGoodsShopVoList";//配件门店；

    /**
     * The prepurchase group backs getShoppingCarNum, getShoppingCarList, delShoppingCarGoods,
     * clearShoppingCar, updataShoppingCarGoodsNum, addShoppingCar and createShoppingCarOrder. Each
     * of them posts one params field.
     */
    public static final String JAVA_PREPURCHASE_CNT = "app/prepurchase/getPrepurchaseCnt";//购物车数量；
    public static final String JAVA_GetShoppingCarList = "app/prepurchase/getGoodsPrepurchaseList";//购物车列表；
    public static final String JAVA_DelShoppingCarGoods = "app/prepurchase/deleteGoodsPrepurchase";//删除购物车商品；
    public static final String JAVA_ClearShoppingCar = "app/prepurchase/emptyGoodsPrepurchase";//清空购物车；
    public static final String JAVA_UpdataShoppingCarGoodsNum = "app/prepurchase/modifyGoodsPrepurchase";//修改商品数量；选择；
    /**
     * Same tail as ADD_COMMUNITY_SHOPPING_CAR, but under app/ instead of community/.
     * addShoppingCar posts here and addCommunityShopingCar posts to the community path.
     */
    public static final String JAVA_AddShoppingCar = "app/prepurchase/insertGoodsPrepurchase";//加入购物车；
    public static final String JAVA_CreateShoppingCarOrder = "app/prepurchase/createGoodsOrderByShoppingCart";//购物车生成订单；

    /**
     * Same value as CREATE_COLLAGE, so createGoodsOrder and createCollage post to one endpoint.
     * JAVA_COMMUNITY_CreateGoodsOrder is the community/appOrder counterpart, used by
     * createGoodsOrderCommunity.
     */
    public static final String JAVA_CreateGoodsOrder = "app/order/createGoodsOrder";//生成订单；
    public static final String JAVA_COMMUNITY_CreateGoodsOrder = "community/appOrder/createGoodsOrder";//生成订单社区；

    public static final String JAVA_ProjectList = "app/goods/getAutoPartsProjects";//保养项目；

    public static final String JAVA_CommentList = "app/goods/getTGoodsComment";//商品评论；

    /**
     * getGoodsList writes this path as a literal. GET_ALL_AUTO_PARTS_INFO_BY_PAGE, with All in its
     * path, is a different endpoint.
     */
    public static final String JAVA_GoodsList = "app/goods/getAutoPartsInfoByPage";//商品分页列表；

    public static final String JAVA_AGRDESWeb = "app-admin/yqcar/app/member/getAgreementList";//服务协议

    /**
     * sendEdriverApply and sendEdriverCancelApply each post a single int id to one of these two
     * paths. An int is written with String.valueOf, so id 42 goes as id=42. Being a primitive, it
     * can't be null and is always present.
     */
    public static final String JAVA_EdriverApply = "app/takegivecar/createEDriveOrder";//e代驾申请；
    public static final String JAVA_EdriverCancelApply = "app/takegivecar/cancelTakeGiveCar";//取消e代驾申请；

    /**
     * JAVA_GetScooterCarPayInfo and JAVA_TakeSendCarPayInfo both end in createOrder, under
     * app/tempcarApply and app/takegivecar respectively. They back getScooterCarPayInfo and
     * getTakeSendCarPayInfo.
     */
    public static final String JAVA_GetScooterCarPayInfo = "app/tempcarApply/createOrder";//获取微信支付数据

    public static final String JAVA_TakeSendCarPayInfo = "app/takegivecar/createOrder";//获取微信支付数据

    /**
     * sendShare posts user_logicid and shareurl here. sendCall posts only user_logicid to
     * JAVA_SEND_CALL, which sits under app-admin/yqcar.
     */
    public static final String JAVA_SEND_SHARE = "app/history/sharehistory";

    public static final String JAVA_SEND_CALL = "app-admin/yqcar/app/history/callhistory";

    /**
     * check posts mobile, vin and number here as three named fields.
     */
    public static final String JAVA_CHECK_INFO = "app/member/check";

    /**
     * getContent takes its path from this constant and posts params.
     */
    public static final String JAVA_GET_CONTENT = "app-admin/yqcar/app/introduce/getIntroduceInfo";

    public static final String JAVA_APPR_CONTENT = "app/introduce/getIntroduce";//身份认证内容

    public static final String JAVA_GetKeepCarHtml = "app/goods/getKeepCarHtml";

    /**
     * getWashCarOrderSlot and commitWashCarOrder both send params. The first writes its path as a
     * literal; the second names JAVA_CommitWashCarOrder.
     */
    public static final String JAVA_GetWashCarOrderSlot = "app/washCarOrder/getWashCarOrderSlot";//获取可预约时间

    /**
     * getMaintenanceAdvisers posts shop_erpkey and appointment_date here. The date travels as
     * whatever text the caller passes.
     */
    public static final String JAVA_MAINTENANCE_ADVISERS = "app/maintenance/getMaintenanceAppointmentSlot";//获取可预约时间 service adviser

    /**
     * GetShopSpinner posts canrepair and appointmentType here.
     */
    public static final String JAVA_C_SPINNER = "app/maintenance/getMaintenanceShops";//保养门店列表

    public static final String JAVA_CommitWashCarOrder = "app/washCarOrder/commitWashCarOrder";//提交洗车订单

    /**
     * getMeMessInfo posts params here. getUnReadMesNum reads the unread count from
     * GET_UN_READ_MES_NUM, a separate endpoint.
     */
    public static final String JAVA_GetMyMes = "app/member/getPushListByUserLogicid";//消息列表

    /**
     * This is not the path getVersionCode uses. That method posts to GET_VERSION_CODE under
     * app-admin/yqcar, whose last segment ends in Common instead of New.
     */
    public static final String JAVA_GET_VERSIONCODE = "app/versionManage/getVersionManageNew";//获取最新版本号

    /**
     * getProvinceList posts here with no body.
     */
    public static final String JAVA_GET_PROVINCE = "app-admin/yqcar/app/member/provinceForShort";//获取身份证省份列表

    public static final String JAVA_EVA_LIST = "app/complaint/getComplaintList";//投诉评价列表

    /**
     * getUpKeepList posts params here through a literal.
     */
    public static final String JAVA_UpKeepList = "app/tempcarOrder/getMaintenanceTempcarOrder";//养车列表

    /**
     * getT posts a single type field here.
     */
    public static final String JAVA_GET_TIME = "app/maintenance/getTimeslot";//可用时间

    /**
     * JAVA_GET_PAY_INFO and JAVA_BEFOREHAND_PAY differ only in createOrderNew versus createOrder.
     * getBalancePayInfo sends one params field to the first, and getBBeforehandPay sends six named
     * fields to the second.
     */
    public static final String JAVA_GET_PAY_INFO = "app/accountStatements/createOrderNew";//预支付订单；

    public static final String JAVA_GET_STATEMENTS = "app/accountStatements/getMerchantInfo";//收款信息；

    /**
     * updatePay posts params here. It reaches this endpoint by repeating the path as a literal,
     * not by naming the constant.
     */
    public static final String JAVA_UPDATE_PAY_STATE = "app/accountStatements/cancelPayOrder";

    public static final String JAVA_UPDATE_UNREAD = "app/complaint/readComplain";//更新已读

    public static final String JAVA_COMPLAINT_RESULT = "app/complaint/getComplainProcess";//投诉结果

    public static final String JAVA_SEND_COMPLAINT = "app/complaint/commitComplaint";//投诉提交

    public static final String JAVA_COMPLAIN_TYPES = "app/complaint/getComplainTypes";//投诉类型

    /**
     * payAttention and cancelAttention send the same two keys, follow_user and followed_user, to
     * FollowInteraction and NoFollowInteraction respectively.
     */
    public static final String JAVA_PAY_ATTENTION = "app/interaction/FollowInteraction";//关注

    public static final String JAVA_CANCEL_ATTENTION = "app/interaction/NoFollowInteraction";//取消关注

    /**
     * clickZ posts user_logicid and interaction_logicid here. clickNewsZ sends the same user key,
     * with news_logicid, to JAVA_CLICK_NEWS_ZAN.
     */
    public static final String JAVA_CLICK_ZAN = "app/interaction/ClickLaudInteraction";//点赞

    public static final String JAVA_BEFOREHAND_PAY = "app/accountStatements/createOrder";//预支付

    /**
     * The _1 suffix makes this a separate endpoint from JAVA_MYATTENTIONLIST. attentionArticleList
     * posts lastid and followed_user here, while myAttentionList posts user_logicid and pageNum to
     * the other path.
     */
    public static final String JAVA_ATTENTIONARTICLELIST = "app/member/getMyFollowList_1";//关注文章和话题

    public static final String JAVA_BAOYANG_RESULT = "app/maintenance/getMaintenanceResult";//保养预约结果

    /**
     * JAVA_IF_NEWS_ZAN and JAVA_IF_ZAN are distinct endpoints, under newsComment and interaction.
     * ifDianzan posts user_logicid and interaction_logicid to the latter.
     */
    public static final String JAVA_IF_NEWS_ZAN = "app/newsComment/islaud";//是否点过赞

    /**
     * getNewsList posts a single params field here, while getNews posts five named fields to
     * JAVA_NEWS_LIST. Only the trailing 1 separates the two paths.
     */
    public static final String JAVA_NEW_NEWS_LIST = "app/news/getNewsList1";//新文章列表

    public static final String JAVA_CLICK_NEWS_ZAN = "app/newsComment/doLaud";//点赞/取消点赞

    /**
     * getByJlList posts a single number field here.
     */
    public static final String JAVA_BaoYangJiLu = "app/member/getMemberMaintenance2";//保养记录

    /**
     * getCJBBFList posts member_erpkey, an int type and user_logicid here.
     */
    public static final String JAVA_CJBBF = "app/member/getMemberRights2";//参加保保福

    /**
     * getUserBeedBackType posts to this path with no body. sendUserBeedBackInfo posts
     * user_logicid, type and content to JAVA_SENDUSERFEEDBACK.
     */
    public static final String JAVA_GETFeedBackTYPE = "app/member/getUserFeedbackTypeList";//反馈类型

    public static final String JAVA_SENDUSERFEEDBACK = "app/member/addUserFeedback";//反馈提交

    /**
     * Both sendApprInfo overloads post here. The long form adds bxCompany, bxDate, mileage and
     * numberDate to the thirteen fields of the short one.
     */
    public static final String JAVA_APPR_SENDINFO = "app-admin/yqcar/app/member/MemberBind";//实名认证提交

    public static final String JAVA_BRAND_INFO = "app/member/getCarList";//车品牌列表

    /**
     * SendBYInfo posts eighteen named fields here, from mobile through slot_id.
     */
    public static final String JAVA_SEND_BAOYANG = "app/maintenance/commitMaintenanceAppointment";//保养预约
    /**
     * Three methods post a type field to this same path through literals: getBannerList,
     * getRentalCarScrollList and getUpkeep. Changing the endpoint means editing all three
     * annotations.
     */
    public static final String JAVA_UPKEEP_BANNER = "app-admin/yqcar/app/scroll/getScrollList";//保养Banner

    public static final String JAVA_NEWS_LIST = "app/news/getNewsList";//获得文章列表

    public static final String JAVA_NEWS_COMMENT_LIST = "app/newsComment/getNewsCommentList";//文章评论列表
    /**
     * sendNewsPing posts user_logicid, news_logicid and content here. sendPing sends the same kind
     * of keys, with interaction_logicid instead, to JAVA_SEND_PING.
     */
    public static final String JAVA_SEND_NEWS_PING = "app/newsComment/addNewsComment";//发送评论

    public static final String JAVA_HUDONG_GGLIST = "app/interaction/getInteractionNoticeList";//互动公告列表

    public static final String JAVA_PINGLUN_LIST = "app/interaction/getInterActionCommentList";//互动评论列表

    public static final String JAVA_IF_ZAN = "app/interaction/isclicklaud";//是否点过赞

    public static final String JAVA_GetNewsDetailInfo = "app/news/getNewsByLogicid";//获得文章内容

    public static final String JAVA_SEND_PING = "app/interaction/CommentInteraction";//发送评论

    /**
     * getRecommendList posts here with the camel-case key userLogicid rather than user_logicid.
     */
    public static final String JAVA_GET_RECOMMEND_LIST = "app/member/getMemberFollowersByUserLogicid";

    public static final String JAVA_MYATTENTIONLIST = "app/member/getMyFollowList";// 我关注的列表

    public static final String JAVA_MYFANSLIST = "app/member/getFansList";// 粉丝列表

    /**
     * Same tail as GET_APPOINTMENT_MALL, which sits under community/appGoods. getPartsHomePage and
     * getAppointmentMall each post an empty body to one of them.
     */
    public static final String JAVA_PartsHomePage = "app/goods/getAutoPartsHomePage";//用品主页

    public static final String JAVA_TakeSendCarProcess = "app/takegivecar/getTakeGiveCarDetail";//e代驾查询过程

    public static final String JAVA_TakeSendCarHistoryList = "app/takegivecar/getTakeGiveCarList";
    public static final String JAVA_UPLOAD_FILE = "app-admin/yqcar/app/aliyun/sts";//上传文件

    /**
     * Three getMyCar overloads post here: one with member_erpkey alone, one adding user_logicid,
     * and one adding type and user_logicid. All three reuse one path, so the server tells them
     * apart only by which keys arrive.
     */
    public static final String JAVA_GET_MYCAR = "app-admin/yqcar/app/memberCar/getMemberCarList";//查看我的爱车列表

    public static final String JAVA_SaveMemberCar = "app/memberCar/saveMemberCar";//保存爱车

    /**
     * setDefaultCar posts params here through a literal. getDefaultCar posts params to
     * JAVA_GetDefaultCar by naming the constant.
     */
    public static final String JAVA_SetDefaultCar = "app-admin/yqcar/app/memberCar/setDefaultCar";//更换选中的车，查询详情

    public static final String JAVA_GetDefaultCar = "app-admin/yqcar/app/memberCar/getDefaultCar";//通过车辆表logicid查询爱车详情；

    /**
     * getCode posts mobile and type here. Login posts thirteen named fields to JAVA_API_lOGIN.
     */
    public static final String JAVA_API_GETCODE = "app/login/receiveNew";//获取验证码

    public static final String JAVA_API_lOGIN = "app/login/regloginNew";//登录

    public static final String JAVA_APPR_BANNER = "app/member/getScrollMemberList";//实名认证轮播图

    /**
     * getDrivingTrack posts an int ordercode here, formatted with String.valueOf.
     */
    public static final String JAVA_DrivingTrack = "app/takegivecar/getEDriverTrace";//轨迹模块

    /**
     * sendShopApply posts fourteen fields here, including doubles for coordinates and a long
     * appointment_time. They are written with String.valueOf, so 116.397 goes as 116.397 and
     * 1700000000000L as 1700000000000. A double of ten million or more would switch to exponent
     * form, such as 1.0E7.
     */
    public static final String JAVA_SendShopApply = "app/takegivecar/addTakeGiveCar";//绑定代驾商接口

    public static final String JAVA_TakeGiveCarCheckApply = "app/takegivecar/qscpd";

    /**
     * sendMileagePic posts an int id and member_mileage_img here.
     */
    public static final String JAVA_SendMileagePic = "app/takegivecar/commitTakeCar";//上传里程图

    /**
     * getMemberInfo posts params here. getMemberAllInfoNews uses a separate community/appMember
     * path under the same app-admin/yqcar prefix.
     */
    public static final String JAVA_GetMemberInfo = "app-admin/yqcar/app/member/getMemberAllInfo";//获取会员信息展示主界面

    /**
     * getTakeGiveCarPromptContent posts number, member_erpkey and user_logicid here as named
     * fields, not as params.
     */
    public static final String JAVA_TakeGiveCarPromptContent = "app/prompt/TakegivecarpromptContent";//初始加油，代驾，洗车协议内容

    public static final String JAVA_BALANCE_LIST = "app/accountStatements/getAccountStatements";//余额明细；

    public static final String JAVA_TakeGiveCarContract = "app/takegivecar/getTakeGiveCarContract";//代驾协议；

    /**
     * getAssessmentCenterList names this constant in its annotation and posts params.
     */
    public static final String JAVA_GetAssessmentCenterList = "app/order/getGoodsCommentList";//保养年检评论列表；

    public static final String JAVA_SendCommentInfo = "app/goods/commitTGoodsComment";//提交评论；

    /**
     * loanCalulator posts nine named fields here. loantermList and loanratioList each post a type
     * field to one of the two loan paths below.
     */
    public static final String JAVA_LOAN_CALCULATOR = "app/loan/commitLoanintent";//贷款计算器

    public static final String JAVA_LoantermList = "app/loan/getLoanTerm";//贷款期限

    public static final String JAVA_LoanratioList = "app/loan/getLoanRatio";//贷款率

    /**
     * getCitysInfo posts to this path with no body.
     */
    public static final String JAVA_GetCitys = "app-admin/yqcar/app/insurance/getCitys";//取省市区

    /**
     * lovecarValuation posts fourteen named fields here, from number through buycardate.
     */
    public static final String JAVA_JZG_Commit_Valuation = "app/guzhi/commitCarValuation";//提交评估

    public static final String JAVA_JZG_Province = "app/guzhi/getProvince";//鉴定师省份

    public static final String JAVA_JZG_Model = "app/guzhi/getModel";

    public static final String JAVA_JZG_Series = "app/guzhi/getSeries";

    /**
     * These two are full addresses, not paths. Everything after # is a fragment kept by the
     * browser, so the server sees only the part before it and the page routes on the rest.
     */
    public static final String JAVA_CarExamineResult = "https://api.carapp.example/#/thealthResultShare";//查看买车检测报告

    public static final String JAVA_Car_Valuation = "https://api.carapp.example/#/guzhiResultShare";//查看买车估值报告

    /**
     * savaUserLog posts params here.
     */
    public static final String JAVA_SAVE_USER_LOG = "app/userLog/saveUserLog";//保存日志


    public static final String LIVE_LIST = "App_A_Owncar/mylife";//直播列表
    /**
     * logout declares no parameters, so it posts an empty body to this path.
     */
    public static final String LOGOUT = "app-admin/velsabex-admin/app/admin/logout";//退出登录
    public static final String LEXIANG_BAOXIAN = "App_A_Insurance/happylist";//乐享保险
    /**
     * getNearbyGasStation posts params here.
     */
    public static final String NEARBY_GAS_STATION = "app/fuel/getFuelStation";//汽油加油站列表


    /**
     * isMobileHasRegister posts params here.
     */
    public static final String IS_MOBILE_HAS_REGISTER = "app/login/isMobileHasRegister";//判断手机号是否已经注册


    public static final String NEWCARALL = "App_A_Cars/findmodel" ;        //获取所有新车
    public static final String NEWCAR_BRAND = "App_A_Cars/brand" ;         //获取新车品牌
    public static final String NEWCAR_BRANDLIST = "App_A_Cars/series" ;     //获取品牌下的所有产品
    public static final String NEWCAR_SH = "App_A_Cars/newmap" ;           //新车商户地址展示

    /**
     * getTGoodsBaleList and getMaintenanceGoodsList write these two paths as literals.
     */
    public static final String GetTGoodsBaleList = "app/tGoodsBale/getTGoodsBaleList";//获取当前用户的所有售出的套餐卡
    public static final String GetMaintenanceGoodsList = "app/goods/getMaintenanceGoodsList";//保养商品列表
    /**
     * doCodeValid and doInfoValid take their paths from these constants, each posting params.
     */
    public static final String JAVA_DoCodeValid = "app-admin/yqcar/app/tsign/doCodeValid";//银行卡号及效验校验
    public static final String JAVA_DoInfoValid = "app-admin/yqcar/app/tsign/doInfoValid";//银行卡验证信息比对

    /**
     * isExistRentalCarOrder posts here. SHOP_IS_EXIST_RENTAL_CAR differs only in isExist versus
     * isExistOrder and backs shopIsExistRentalCar.
     */
    public static final String IS_EXIST_RENTAL_CAR_ORDER = "app/rentalcar/isExistOrder";//判断是否存在可用车辆
    public static final String GET_RENTAL_CAR_SCROLL_LIST = "app/rentalcar/getRentalcarScrollList";//租车轮播图
    public static final String GET_RENTAL_CAR_SHOP_LIST = "app/rentalcar/getShopList";//租车门店列表
    /**
     * getReturnCarInfo and getRentalCarReturnPayInfo post params to these two paths through
     * literals.
     */
    public static final String GET_RETURN_CAR_INFO = "app/rentalcarOrder/rentalcarReturn";//根据订单logicid,得到还车所需信息
    public static final String GET_RETURN_CAR_PAY_INFO = "app/rentalcarOrder/overdueOrderPayment";//生成还车费用微信预支付--逾期

    /**
     * Two methods reach this path with different keys. getApprove posts user_logicid through the
     * constant, and isVerfiy posts params through a literal.
     */
    public static final String IS_VERFIY = "app-admin/yqcar/app/tsign/IsVerfiy";
    public static final String GET_SHARE_GOODS_INFO = "app/order/getShareGoodsInfo";
    public static final String GET_SHARE_INFO = "app/introduce/getShareInfo";
    /**
     * getSysDictList and getSysDictDetailsType post params to GET_SYS_DICT_LIST and
     * GET_SYS_DICT_DETAILS_TYPE.
     */
    public static final String GET_SYS_DICT_LIST = "app/sysDict/getSysDictList";//根据父id,获取系统字典明细


    /**
     * getMBeforehandPay posts seven named fields here. It adds channelId to the six that
     * getBBeforehandPay sends, and uses order_id in place of statements_no.
     */
    public static final String MALL_BEFOREHAND_PAY = "App_A_Tyxdzfsc/create";
    public static final String GET_TAKE_SEND_CAR_COUPON_LIST = "app/takegivecar/getMemberCouponList";


    /**
     * getYouHuiQuanList posts params here.
     */
    public static final String GET_YOU_HUI_QUAN_LIST = "app/DeductCoupon/getDeductCouponList";
    public static final String GET_REPAIR_WO_INFO = "app/tempcarOrder/getRepairWoInfo";
    /**
     * The stored-value card calls getStoredValueCardUsedRecordList, getStoredValueCardContract,
     * getStoredValueCardScanCode and getStoredValueCardInfo each post one params field to one of
     * these tCardInfo or goods paths.
     */
    public static final String GET_STORED_VALUE_CARD_USED_RECORD_LIST = "app/tCardInfo/getCardUseRecordList";
    public static final String GET_STORED_VALUE_CARD_CONTRACT = "app/goods/getCardContract";
    /**
     * getVehicleinformationNew posts one params field here, where getVehicle posts three named
     * fields to the older JAVA_GET_LASTYEAR_VEHICLE.
     */
    public static final String GET_VEHICLE_INFORMATION_NEW = "app/insurance/getVehicleinformationNew";
    public static final String GET_SYS_DICT_DETAILS_TYPE = "app/sysDict/getSysDictDetailType";

    public static final String GET_STORED_VALUE_CARD_SCAN_CODE = "app/tCardInfo/getScanCode";

    public static final String GET_USER_CARD_INFO_LIST = "app/tCardInfo/getUserCardInfoList";

    public static final String GET_USER_INTEGRATION_LIST = "app/userIntegration/getUserIntegrationInfo";

    /**
     * mallUpdatePay posts order_id and status here.
     */
    public static final String MALL_UPDATE_PAY_STATE = "App_A_Tyxdzfsc/save";
    /**
     * getSaleAdviserListByShop posts params here.
     */
    public static final String GET_SALE_ADVISER_LIST_BY_SHOP = "app/tNewCarIntentOrder/getSaleAdviserListByShop";
    public static final String GET_T_NEW_CAR_INFO_BY_PAGE_NEW = "app/tNewCarInfo/getTNewCarInfoByPageNew";


    /**
     * getUserImAccountInfoByLogicid posts here. createUserImAccount and getUserImAccountInfo use
     * two other paths, one under app/tNewCarIntentOrder and one under app-admin/yqcar/app/goods.
     */
    public static final String GET_USER_IM_ACCOUNT_INFO_BY_LOGICID = "app/tNewCarIntentOrder/getUserImAccountInfoByLogicid";

    /**
     * getSeriesListForEasyepc and getYearPatternListForEasyepc post params to these app/member
     * paths.
     */
    public static final String GET_SERIES_LIST_FOR_EASYEPC = "app/member/getSeriesListForEasyepc";//获取二手车车系
    /**
     * getUsedCarList, getUsedCarTypeList and getUsedCheXiList post params to the tSecondCarInfo
     * paths here.
     */
    public static final String GET_USED_CAR_LIST = "app/tSecondCarInfo/getSecondCar";//获取广告位展示二手车列表
    public static final String GET_USED_CAR_TYPE_LIST = "app/tSecondCarInfo/getTEasyepcVehicleList";//获取二手车类型列表
    public static final String GET_YEAR_PATTERN_LIST_FOR_EASYEPC = "app/member/getYearPatternListForEasyepc";//获取二手车年限版本型式
    public static final String GET_USED_CHEXI_LIST = "app/tSecondCarInfo/getTEasyepcFamilyList";
    /**
     * getRescueServiceTypeList posts to this path with no body.
     */
    public static final String GET_RESCUE_SERVICE_TYPE_LIST = "app/rescue/getRescueServiceTypeList";
    /**
     * The four-field getVideoList posts here. The overload with a single params field posts to
     * GET_VIDEO_LIST under app/personalStatus instead, so the overloads share a name but not an
     * endpoint.
     */
    public static final String GET_VIDEOLIST = "App_A_Propagandistvideo/list";//获取订制视频
    public static final String GET_VIDEOSTYLE = "App_A_Propagandistvideo/taglist";//获取视频标签
    /**
     * getVideoCommentList posts lastid, video_logicid and user_logicid here.
     */
    public static final String GET_VIDEO_COMMENT_LIST = "App_A_Propagandistvideo/commentlist";//视频评论列表
    /**
     * getVideoToApp posts params here. Path segments compare case-sensitively, so the capitals in
     * Camera and Device must match exactly.
     */
    public static final String GET_VIDEO_TO_APP = "admin/Camera/Device/videoToApp";

    /**
     * getVipHomeTaskList posts params here. getVipTaskList uses the shorter selectTaskList path.
     */
    public static final String GET_VIP_HOME_TASK_LIST = "app/memberSystem/selectTaskListForFirstPage";

    /**
     * memberCarUpdate posts params here.
     */
    public static final String MEMBER_CAR_UPDATE = "app-admin/yqcar/app/member/memberCarUpdate";//更新车辆信息

    /**
     * getReportUserInfo, getReportHistoryInfo and getReportHistoryList post params to these rescue
     * paths.
     */
    public static final String GET_REPORT_USER_INFO = "app/rescue/getUserTotalRescueReward";//获取用户救援信息

    public static final String GET_REPORT_HISTORY_INFO = "app/rescue/getTRescueUserMsgInfo";

    public static final String GET_REPORT_HISTORY_LIST = "app/rescue/getTRescueUserMsgList";

    /**
     * getRewardGiftForFissed posts params here. getRewardList posts with no body to
     * GET_REWARD_LIST.
     */
    String GET_REWARD_FIFT_FISSED = "app/aissionActivity/getRewardGiftForFissed";//救援任务领取奖励
    String GET_REWARD_LIST = "app/rescue/getRescueRewardList";
    String GET_REPORT_SHIELDING = "app/personalStatus/getReportShielding";
    /**
     * getYouZhanSync and getYouZhanUser post params to these two paths, which share their own
     * app-admin sub-prefix.
     */
    String GET_YOUZHAN_SYNC = "app-admin/ruoyiinsyouzhanyun/admin/user/getCustomerCoinAndSync";
    String GET_YOUZHAN_USER = "app-admin/ruoyiinsyouzhanyun/admin/user/importUser";

    /**
     * getTcboCommunity posts params here.
     */
    String GET_TCBO_COMMUNITY = "community/organization/getTCboCommunity";
    String GET_THIRD_LOGIN_CHANNEL_INFO = "app-admin/yqcar/app/thirdLogin/getThirdLoginChannelInfo";

    String GET_USER_IM_ACCOUNT_INFO = "app-admin/yqcar/app/goods/getUserImAccountInfo";

    String GET_SERVICE_ORDER_LIST = "app/order/getServiceOrderList";

    /**
     * getServiceCycle posts params here.
     */
    String GET_SERVICE_CYCLE = "app/keepCar/getServiceCycle";

    String GET_VIP_SIGN_TIXING = "app/memberSystem/getSignInRemind";

    /**
     * getVipGuoQiTiXing posts to this path with no body. getVipSignTiXing posts params to
     * GET_VIP_SIGN_TIXING.
     */
    String GET_VIP_GUOQI_TIXING = "app-admin/yqcar/app/memberSystem/findCoinOverRemind";

    /**
     * getTigerH5 posts params here.
     */
    String GET_TIGER_H5 = "app-admin/yqcar/app/member/getTigerUrlForH5";//H5 tiger 地址
    String GET_UN_READ_MES_NUM = "app-admin/yqcar/app/member/getPushListNotReadCount";

    String GET_VERSION_CODE = "app-admin/yqcar/app/versionManage/getVersionManageCommon";

    /**
     * getVerificationCode posts mobile, type, captchaVerification and captchaToken here. Any of
     * them passed as null is left out of the form body.
     */
    String GET_VERIFICARION_CODE = "app-admin/yqcar/app/login/getVerificationCode";

    /**
     * getTodayOilPrice posts params here.
     */
    String GET_TODAY_OIL_PRICE = "app/fuel/fuelIndex";//今日油价

    /**
     * getSeriesListByBrand posts brandErpkey here. JAVA_GET_SERIES is a separate endpoint that
     * takes classErpkey.
     */
    String GET_SERIES_LIST  = "app/member/getSeriesListByBrand";//车系列表


    /**
     * An object key, not a URL. Joined after ALIYUN_HTTP it forms the full image address, so it
     * must not start with a slash.
     */
    String LIUIMGNAME = "livephoto/velsabex/phonelivetime.jpg";
    String LIUNAME = "rtmp://video-center-bj.alivecdn.com/carapp/phonelivetime?vhost=live.carapp.example";

    /**
     * getUserAddress posts params here. Saving, updating and deleting addresses use
     * SAVE_USER_ADDRESS, UPDATE_USER_ADDRESS and DELETE_USER_ADDRESS.
     */
    String GET_USER_ADDRESS = "app/uaddress/getUserAddress";

    String GET_USER_SIGN_IN_INFO = "app/userSignIn/getUserSignInInfo";

    String GET_SERVICE_STATION= "community/organization/getServiceStation";

    String GET_VIDEO_LIST = "app/personalStatus/getVideoList";//获取视频

    /**
     * getWeatherInfo posts params here.
     */
    String GET_WEATHER_INFO = "app/firstPage/getWeatherInfo";//天气

    /**
     * getYuyue posts member_erpkey and lasttime here.
     */
    String GET_YUYUE = "App_S_Repair/myrepairs";//我的预约

    /**
     * livetime and phone hold their own names as values, so they work as string keys rather than
     * paths.
     */
    String livetime="livetime";
    String phone="phone";
    //    新车主页网址
    String NEW_CAR_HOME_PAGE = "app/tNewCarInfo/getTNewCarFirstPage";
    //新车列表网址
    String NewCarGetCarsList = "app/tNewCarInfo/getTNewCarInfoByPage";
    //新车详情网址
    String NewCarGetDetailInfo = "app/tNewCarInfo/getTNewCarInfo";
    //    新车获取搜索框内容的网址
    String NewCarGetSelectInfo = "app/tNewCarInfo/getSelectCondition";


    //     短信登录注册
    String SMS_LOGIN = "app-admin/velsabex-auth/auth/app/sms/login";
    //     第三方渠道注册接口
    String THIRD_CHANNEL_REGISTER = "app-admin/velsabex-admin/app/admin/register";
    //     第三方渠道注册登录接口
    String THIRD_CHANNEL_REG_LOGIN = "app-admin/velsabex-auth/auth/app/thirdchannel/login";

    /**
     * queryInsuredRiskImg and quotedPriceInsured post params to these two insuranceYbService
     * paths.
     */
    String QUERY_INSURED_RISK_IMG ="app/insuranceYbService/queryRiskImg";
    String QUOTED_PRICE_INSURED = "app/insuranceYbService/quote";
    //     养车
    String YC_LIST = "App_A_Owncar/card";

    /**
     * getWeb posts an int type here. XiCheWeb backs getWaitTimeAndHistory, which posts number and
     * member_erpkey.
     */
    String YangCheWeb = "App_A_Introduce/introduce";

    String XiCheWeb = "App_A_Washcar/listinfo";
//     养车Mall/carefree

    String yangCheMall = "App_A_Mall/carefree";
//     养车Mall/Orderdetail

    String yangCheOrder = "App_A_Mall/orderdetail";

    /**
     * getYcWyMallOrder posts thirteen named fields here. getYcWyMallDetail posts goods_id to
     * yangCheMallOrderDetall.
     */
    String yangCheMallOrder = "App_S_Mall/order";  //订单
    String yangCheMallOrderDetall = "App_A_Mall/goodsdetail";

    //     维修网址
    String WEIXIU_REPAIR = "App_S_Repair/index";
    /**
     * getScore posts user_logicid and member_erpkey here. sendScValue posts nine fields to
     * SCORE_VALUE.
     */
    String WEIXIU_SCORE = "App_A_Repair/repairscore";
    String SCORE_VALUE = "App_S_Owncar/lifeconvert";

    //     点赞评论视频
    String VIDEO_LAUD = "App_S_Propagandistvideo/laud";//点赞
    /**
     * videoComment and videoReplyComment both post user_logicid and content. The first adds
     * video_logicid and the second comment_logicid, so a reply names the comment it answers rather
     * than the video.
     */
    String VIDEO_COMMENT = "App_S_Propagandistvideo/comment";//评论
    String VIDEO_REPLY_COMMENT = "App_S_Propagandistvideo/replycomment";//回复评论
    /**
     * getNumber posts a single interaction_logicid here.
     */
    String PD_NUMBER = "App_A_Interaction/commentnum";//获取评论数

    /**
     * sendLive posts user_logicid, videoimg, video and starttime here.
     */
    String START_LIVE = "App_S_Live/onlive";
    String PLAYNAME = "rtmp://live-server.example/live/phonelivetime";

    /**
     * getApplyStatus takes its path from this constant and posts order_erpkey, return_shop and
     * return_time.
     */
    String RETURN = "App_S_Tempcar/returncar";  //暂住车已到期还车

    /**
     * submitBargain and submitHelpBargain post params to SUBMIT_BARGAIN and SUBMIT_HELP_BARGAIN.
     */
    String SUBMIT_BARGAIN="app/tPromoteInfo/startActivity";

    /**
     * getRecommendMakeList posts to this path with no body.
     */
    String RECOMMEND_MAKE_LIST="app/tSecondCarIndexBrand/getSecondCarIndexBrand";
    //     二手车协助砍价

    String SUBMIT_HELP_BARGAIN="app/tPromoteInfo/saveBargainRecord";

    /**
     * getUsedCarString posts params here.
     */
    String USED_CAR_STRING="app/tSecondCarInfo/getSysDictTypeNotDelete";
//    二手车在线估值
    String USED_CAR_ASSESS="app/tSecondCarInfo/secondCarValuation";
//    二手车预约门店
    String USED_SHOP_APPOINTMENT="app/tSecondCarAppointment/addSecondCarAppointment";
    /**
     * queryOrderPay posts params here.
     */
    String QUERY_ORDER_PAY="community/appOrder/queryOrderPay";

    /**
     * submitChangeCommunity posts params here.
     */
    String SUBMIT_CHANGE_COMMUNITY="community/appMember/appUpdateUserInfo";

//    二手车出售车辆保存
    String USED_SALE_CAR="app/tSecondCarInfo/addSecondCar";
//      二手车订单列表
    String USED_CAR_ORDER_LIST="app/tSecondCarInfo/getSecondCarOrderInfoList";
//       二手车预约金
    String USED_CAR_PAY_ORDER_DETAIL="app/tSecondCarInfo/getSecondOrderInfo";

    //   马上下单
    String SendBaleOrder="app/order/createBaleGoodsOrder";

    //     用户信息更改
    String UPDATE_USER_INFO="app-admin/yqcar/app/member/updateUserInfo";
    //     上传数据
    String SET_ACTION_ON_LOGIN="app-admin/yqcar/community/login/actionOnLogin";
    //     兑换卡券
    String SUBMIT_COUPON_DUIHUAN="app-admin/yqcar/app/member/exchangeMemberCoupon";
    //     签到
    String SEND_SIGN_IN="app/userSignIn/SignIn";
    //     领取车券
    String SUBMIT_COUPON_GIVE="app/member/subgiftMemberCoupon";
    //    注册
    String REGISTER_MEMBER_CAR="app-admin/yqcar/app/member/MemberCarRegister";
    /**
     * saveSaleCarOrderInfo posts params here.
     */
    String SAVE_SALE_CAR_ORDER_INFO="app/guzhi/saveSaleCarOrderInfo";     //二手车保证金订单
    /**
     * submitApplyCash posts params here. getApplyCashDetails and getCashJiLuList read from the
     * neighbouring tDistributeRecordService paths.
     */
    String SUBMIT_APPLY_CASH="app/tDistributeRecordService/saveTDistributeApply";

    /**
     * submitUserCancellation posts params here.
     */
    String SUBMIT_USER_CANCELLATION="app/login/cancellationUser";
//      VIP签到提醒
    String SET_VIP_SIGN_TIXING="app/memberSystem/signInRemind";
//    VIP领取权益礼包
    String SUBMIT_VIP_QUANYI_LIBAO="app/memberSystem/receiveMarketingActive";
//    VIP年费激活
    String SUBMIT_VIP_REGISTER="app/memberSystem/memberRegister";
//    VIP签到
    String SUBMIT_VIP_SIGN_IN="app/memberSystem/memberSignIn";
//    VIP领取里程币
    String SET_VIP_LICHENGBI_INCOME="app/memberSystem/mileageCoinIncomeNew";
    /**
     * saveTGoodsExpress posts params here. saveTGoodsOrderDetail uses SAVE_T_GOODS_ORDER_DETAIL
     * under the same TGoodsExpress segment.
     */
    String SAVE_T_GOODS_EXPRESS="app/TGoodsExpress/goodsOrderRefund";
//    保单添加
    String TGoodsBaleInsure="app/tGoodsBale/tGoodsBaleInsure";
//        评论点赞
    String SEND_COMMENT_LAUD="app/newsComment/doCommentLaud";
    //    融资租赁保存机构
    String SAVE_LEASE_APPLY_INFO="apptFlBusinessApply/saveBusinessApplyOlder";

    //     邀请人有礼
    String SAVE_RECOMMEND_USER="app/order/saveRecommendUser";

    /**
     * upDateOrderStatus posts params here. The path names a read, getRentalcarOrderStatus, while
     * the constant and method are named for an update.
     */
    String UPDATE_ORDER_STATUS="app/rentalcarOrder/getRentalcarOrderStatus";

    /**
     * submitNewsComersGift posts params here. getNewsComersGift reads from GET_NEWS_COMERS_GIFT.
     */
    String SUBMIT_NEWS_COMERS_GIFT="app-admin/yqcar/app/member/receiveEventGiftPack";


    //    钥匙柜开门
    String SUBMIT_OPEN_DOOR="admin/tCboKeyCabinet/OpenDoor";

    String SHOP_IS_EXIST_RENTAL_CAR = "app/rentalcar/isExist";

    /**
     * A separate App_S_Ost endpoint from JAVA_UPLOAD_FILE. uploadOssImg uses UPLOAD_OSS_IMG rather
     * than either.
     */
    String UPLOAD_FILE="App_S_Ost/sts";
    /**
     * uploadCommunicationInfo posts params here.
     */
    String UPLOAD_COMMUNICATION_INFO="app/communication/uploadCommunicationInfo";
        //  接收短信验证码 apptFlBusinessApply/initiateAuthorization
    String SEND_LEASE_SMS="apptFlBusinessApply/initiateAuthorization";
        //  提交短信验证码 apptFlBusinessApply/authorizationVerify
    String SUBMIT_LEASE_SMS_VERIFY="apptFlBusinessApply/authorizationVerify";
        //  上传验证成员图片 apptFlBusinessApply/uploadBankCardPng
    String UPLOAD_BANK_CARD_PNG="apptFlBusinessApply/uploadBankCardPng";
        //  上传验证成员图片 apptFlBusinessApply/uploadIdCardPng
    String UPLOAD_ID_CARD_PNG="apptFlBusinessApply/uploadIdCardPng";
        //   tFlFinanceGeneralContract/createContract
    String SAVE_LEASE_APPLY_CONTRACT="tFlFinanceGeneralContract/createContract";

    /**
     * getFreeRentalCarList takes its path from this constant.
     */
    String NEW_GET_FREE_RENTAL_CAR_LIST = "app/rentalcar/getRentalcarList";
    /**
     * registerLotteryUser posts params here.
     */
    String REGISTER_LOTTERY_USER = "app/member/registerLotteryUser";
    String REQUEST_OFFER_NEW = "app/insurance/requestOfferNew";
    String SAVE_BROWSE_PRODUCTS = "app/browseProducts/saveBrowseProducts";
    /**
     * saveCunKeyInfo and saveKeyLoctaionInfo post params to the community/organization paths
     * SAVE_CUN_KEY_INFO and SAVE_KEY_LOCATION_INFO.
     */
    String SAVE_CUN_KEY_INFO = "community/organization/saveTakeArkBox";
    String SAVE_INSURED_CAR_INFO = "app/insuranceYbService/saveVehicleApplicants";
    String SAVE_INSURED_INFO = "app/insuranceYbService/saveTrialInsuranceItems";
    String SAVE_INVOICE_APPLICATION_TITLE = "app/invoiceApplication/saveInvoiceApplicationTitle";
    String SAVE_INVOICE_COMMENT_DETAIL = "app/invoicecomment/saveInvoiceCommentDetail";
    String SAVE_ITC_PERSONAL_LAUD = "app/personalLaud/saveItcPersonalLaud";
    String SAVE_KEY_LOCATION_INFO = "community/organization/saveCParkImg";
    String SAVE_LEASE_HELP_PERSON = "apptFlBusinessApply/saveHelpPerson";
    String SAVE_OIL_RECORD = "app/gasRecord/saveGasRecord";
    String SAVE_PERSONAL_FOLLOW = "app/PersonalFollow/savePersonalFollow";
    String SAVE_PERSONAL_INTERACTION = "app/personalInteraction/savePersonalInteraction";
    String SAVE_PERSONAL_LAUD = "app/personalLaud/savePersonalLaud";
    String SAVE_PERSONAL_STATUS = "app/personalStatus/savePersonalStatus";
    String SAVE_REPORTED_OR_SHIELD = "app/reportedAdService/saveReportedOrShield";
    String SAVE_T_GOODS_ORDER_DETAIL = "app/TGoodsExpress/saveTGoodsOrderDetail";
    String SAVE_USER_ADDRESS = "app/uaddress/saveUserAddress";
    String SERVICE_PRICE_TRAIL = "app/keepCar/servicePriceTrail";
    /**
     * The community care-order steps post params to these paths: submitAppointment, submitCheckUp,
     * submitDeleteTakeKey, submitFinishedCar, submitGiveKey, takeCommunityKey and takeKey. Each
     * writes its path as a literal.
     */
    String SUBMIT_APPOINTMENT = "community/organization/addTCboCareResOrderBooking";
    String SUBMIT_CHECK_UP = "community/appTcboCareResOrder/updataTCboCareResOrder";
    String SUBMIT_DELETE_TAKE_KEY = "community/appTcboCareResOrder/cTakeOwnkey";
    String SUBMIT_FINISHED_CAR = "community/appTcboCareResOrder/confirmedKey";
    String SUBMIT_GIVE_KEY = "community/organization/updateResOrderStatusCode";
    String SUBMIT_INVOICE_APPLY = "app/invoiceApplication/commitInvoice";
    /**
     * submitOcrImage posts params here.
     */
    String SUBMIT_OCR_IMAGE = "app-admin/yqcar/app/invoiceApplication/recognitionImage";
    String TAKE_COMMUNITY_KEY = "community/appTcboCareResOrder/turnkey";
    String TAKE_KEY = "community/appTcboCareResOrder/takeKey";
    String UPDATE_BROWSE_PRODUCTS = "app/browseProducts/updateBrowseProducts";
    String UPDATE_COUPON = "App_S_Member/couponreceive";
    String UPDATE_INVOICE_APPLICATION = "app/invoiceApplication/updateInvoiceApplication";
    String UPDATE_USER_ADDRESS = "app/uaddress/upUserAddress";
    /**
     * uploadOssImg sends multipart data here, not a form body.
     */
    String UPLOAD_OSS_IMG = "app-admin/yqcar/admin/upload/uploadOSSImgNew";
    String UPLOAGIMG_INSURED = "app/insuranceYbService/uploadImg";
    String USED_ADD_MIN_PRICE = "app/tSecondCarMinPrice/addSecondCarMinPrice";
    String USED_CAR_DETAIL = "app/tSecondCarInfo/getSecondCarDetail";
    /**
     * viewEInvoice posts params here.
     */
    String VIEW_E_INVOICE = "app/invoiceApplication/ViewEInvoice";

    /**
     * Posts fourteen named form fields in declared order. An argument passed as null is skipped,
     * while an empty string still sends the key, as in user_address= with nothing after it. The
     * path is written here as a literal, so JAVA_TEMPCAR_APPLY does not control it.
     */
    @FormUrlEncoded
    @POST("app/tempcarApply/commitTempcarApply")
    Observable<String> ApplyTempcar(@Field("brand") String brand, @Field("series") String series,
            @Field("number") String number, @Field("shop_erpkey") String shopErpkey,
            @Field("member_erpkey") String memberErpkey, @Field("starttime") String starttime,
            @Field("endtime") String endtime, @Field("order_num") String orderNum,
            @Field("user_name") String userName, @Field("user_address") String userAddress,
            @Field("user_idcard") String userIdcard, @Field("user_driving") String userDriving,
            @Field("drive_start") String driveStart, @Field("drive_end") String driveEnd);

    /**
     * Sends one form field; with type 1 the body is type=1.
     */
    @FormUrlEncoded
    @POST("app/member/getScrollMemberList")
    Observable<String> ApprBanner(@Field("type") String type);

    /**
     * ApprContent and ApprInfo below have the same path, field and signature, so they produce the
     * same request byte for byte.
     */
    @FormUrlEncoded
    @POST("app/introduce/getIntroduce")
    Observable<String> ApprContent(@Field("type") String type);

    @FormUrlEncoded
    @POST("app/introduce/getIntroduce")
    Observable<String> ApprInfo(@Field("type") String type);

    /**
     * Sends mobile, verifycode and pwd as form fields, each percent-encoded. A password a&b=c
     * travels as pwd=a%26b%3Dc, so its own separators cannot split the body.
     */
    @FormUrlEncoded
    @POST("App_Ir/update")
    Observable<String> FindPwdLogin(@Field("mobile") String mobile, @Field("verifycode") String verifycode,
            @Field("pwd") String pwd);

    @GET("app/member/getCarList")
    Observable<String> GetBrandInfo();

    @GET("app/insurance/getInsuranceCompanies")
    Observable<String> GetBxcs();

    @GET("App_A_Insurance/happylist")
    Observable<String> GetLeXiang();

    /**
     * Posts a single series_erpkey field to the App_A_Cars findmodel path.
     */
    @FormUrlEncoded
    @POST("App_A_Cars/findmodel")
    Observable<String> GetNewCarAll(@Field("series_erpkey") String seriesErpkey);

    /**
     * Sends the whole request as one params field. A JSON value such as {"a":1} is percent-encoded
     * to params=%7B%22a%22%3A1%7D in the body.
     */
    @FormUrlEncoded
    @POST("app/fuel/getFuelCardOrder")
    Observable<String> GetOilOrderDepositList(@Field("params") String params);

    @GET("App_A_Cars/newmap")
    Observable<String> GetShinfo();

    /**
     * Sends canrepair and appointmentType; a null appointmentType leaves that key out altogether.
     */
    @FormUrlEncoded
    @POST("app/maintenance/getMaintenanceShops")
    Observable<String> GetShopSpinner(@Field("canrepair") String canrepair,
            @Field("appointmentType") String appointmentType);

    @FormUrlEncoded
    @POST("app/tempcar/getTempcarList")
    Observable<String> GetTempCar(@Field("shop_erpkey") String shopErpkey);

    @GET("App_A_Cars/bargainmap")
    Observable<String> GetTjinfo();

    @FormUrlEncoded
    @POST("app/tempcarOrder/getTempcarOrderNew")
    Observable<String> GetZulinOrder(@Field("carErpkey") String carErpkey);

    /**
     * Posts thirteen form fields. An optional value such as recommender or distributeCode passed
     * as null drops its key from the body, whereas an empty string keeps it as recommender= with
     * no value.
     */
    @FormUrlEncoded
    @POST("app/login/regloginNew")
    Observable<String> Login(@Field("mobile") String mobile, @Field("verifycode") String verifycode,
            @Field("devicetype") String devicetype, @Field("deviceid") String deviceid,
            @Field("isMember") String isMember, @Field("version") String version,
            @Field("recommender") String recommender, @Field("mainChannelSource") String mainChannelSource,
            @Field("secondChannelSource") String secondChannelSource,
            @Field("thirdChannelSource") String thirdChannelSource,
            @Field("authenticationChannel") String authenticationChannel, @Field("type") String type,
            @Field("distributeCode") String distributeCode);

    /**
     * Posts six fields to JAVA_PUBLIC_HUDONG's path. imgs, videoimg and video are plain strings,
     * so this call carries only text and no file bytes.
     */
    @FormUrlEncoded
    @POST("app/interaction/indexInteraction")
    Observable<String> PublicHD(@Field("type") String type, @Field("user_logicid") String userLogicid,
            @Field("imgs") String imgs, @Field("videoimg") String videoimg, @Field("video") String video,
            @Field("content") String content);

    /**
     * Posts mobile, pwd, devicetype and deviceid to the App_Login path.
     */
    @FormUrlEncoded
    @POST("App_Login/index")
    Observable<String> PwdLogin(@Field("mobile") String mobile, @Field("pwd") String pwd,
            @Field("devicetype") String devicetype, @Field("deviceid") String deviceid);

    /**
     * Posts eighteen named fields in declared order, ending with slot_id.
     */
    @FormUrlEncoded
    @POST("app/maintenance/commitMaintenanceAppointment")
    Observable<String> SendBYInfo(@Field("mobile") String mobile, @Field("member_erpkey") String memberErpkey,
            @Field("vin") String vin, @Field("number_date") String numberDate, @Field("mileage") String mileage,
            @Field("lastdate") String lastdate, @Field("last_mileage") String lastMileage,
            @Field("items") String items, @Field("price") String price,
            @Field("discounted_price") String discountedPrice, @Field("employee_erpkey") String employeeErpkey,
            @Field("shop_erpkey") String shopErpkey, @Field("appointment_time") String appointmentTime,
            @Field("content") String content, @Field("number") String number,
            @Field("user_logicid") String userLogicid, @Field("product_erpkey") String productErpkey,
            @Field("slot_id") String slotId);

    /**
     * Posts twelve fields, including lat and lng as strings. The caller decides their text form,
     * since no number formatting happens here.
     */
    @FormUrlEncoded
    @POST("app/rescue/commitRescue")
    Observable<String> SendIssueInfo(@Field("user_logicid") String userLogicid,
            @Field("member_erpkey") String memberErpkey, @Field("title") String title,
            @Field("mobile") String mobile, @Field("address") String address, @Field("lat") String lat,
            @Field("lng") String lng, @Field("imgs") String imgs, @Field("video") String video,
            @Field("videoimg") String videoimg, @Field("type") String type, @Field("type2") String type2);

    /**
     * Posts twenty named fields to the App_S_Repair path, from mobile through user_logicid.
     */
    @FormUrlEncoded
    @POST("App_S_Repair/index")
    Observable<String> SendWeixiuInfo(@Field("mobile") String mobile, @Field("member_erpkey") String memberErpkey,
            @Field("vin") String vin, @Field("imgs") String imgs, @Field("videoimg") String videoimg,
            @Field("video") String video, @Field("employee_erpkey") String employeeErpkey,
            @Field("shop_erpkey") String shopErpkey, @Field("appointment_time") String appointmentTime,
            @Field("content") String content, @Field("type") String type, @Field("lastdate") String lastdate,
            @Field("last_mileage") String lastMileage, @Field("number_date") String numberDate,
            @Field("mileage") String mileage, @Field("brand") String brand, @Field("model") String model,
            @Field("slot_id") String slotId, @Field("number") String number,
            @Field("user_logicid") String userLogicid);

    /**
     * Posts five fields to the App_S_ video path.
     */
    @FormUrlEncoded
    @POST("App_S_Somethingnewvideo/addvideo")
    Observable<String> SendsnewsVideo(@Field("type") String type, @Field("user_logicid") String userLogicid,
            @Field("videoimg") String videoimg, @Field("video") String video, @Field("title") String title);

    @GET("app-admin/yqcar/app/aliyun/sts")
    Observable<String> StsToken(@Query("category") String category);

    @FormUrlEncoded
    @POST("app/tempcarApply/selectTempcarApplyInfo")
    Observable<String> TempcarStatus(@Field("params") String params);

    /**
     * Posts to community/prepurchase, while addShoppingCar posts the same kind of params to
     * app/prepurchase.
     */
    @FormUrlEncoded
    @POST("community/prepurchase/insertGoodsPrepurchase")
    Observable<String> addCommunityShopingCar(@Field("params") String params);

    /**
     * Posts params to the bind endpoint under app/memberCoupon.
     */
    @FormUrlEncoded
    @POST("app/memberCoupon/bind")
    Observable<String> addCouponCarNum(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/designatedDrvingCar/addDesignatedDrvingCar")
    Observable<String> addDriveCar(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/evaluate/addEvaluateInfo")
    Observable<String> addReleaseEvaluate(@Field("params") String params);

    /**
     * The path is the second-hand car appointment endpoint, the same value as
     * USED_SHOP_APPOINTMENT.
     */
    @FormUrlEncoded
    @POST("app/tSecondCarAppointment/addSecondCarAppointment")
    Observable<String> addShopAppointment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/prepurchase/insertGoodsPrepurchase")
    Observable<String> addShoppingCar(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tCardInfo/cardAddCarErpkey")
    Observable<String> addStoredCardCarNum(@Field("params") String params);

    /**
     * Posts params to USED_ADD_MIN_PRICE's path under app/tSecondCarMinPrice.
     */
    @FormUrlEncoded
    @POST("app/tSecondCarMinPrice/addSecondCarMinPrice")
    Observable<String> addUsedCarMinPrice(@Field("params") String params);

    /**
     * Posts under admin/ rather than app/, the same prefix as the key-cabinet calls.
     */
    @FormUrlEncoded
    @POST("admin/tDistributeRecordService/submitTDistributeDistributor")
    Observable<String> applyDistributor(@Field("params") String params);

    /**
     * Posts lastid and followed_user. lastid is a plain string, so the paging cursor arrives in
     * whatever form the caller passes.
     */
    @FormUrlEncoded
    @POST("app/member/getMyFollowList_1")
    Observable<String> attentionArticleList(@Field("lastid") String lastid,
            @Field("followed_user") String followedUser);

    /**
     * Posts four fields to the App_A_ insurance compute path.
     */
    @FormUrlEncoded
    @POST("App_A_Insurancecompute/result")
    Observable<String> bxResult(@Field("number") String number, @Field("company_erpkey") String companyErpkey,
            @Field("user_logicid") String userLogicid, @Field("member_erpkey") String memberErpkey);

    @FormUrlEncoded
    @POST("app/insuranceYbService/getActualPrice")
    Observable<String> calculationInsuredCarPrice(@Field("params") String params);

    /**
     * Uses the same two keys as payAttention, so the follower and the followed user are passed in
     * the same order for both.
     */
    @FormUrlEncoded
    @POST("app/interaction/NoFollowInteraction")
    Observable<String> cancelAttention(@Field("follow_user") String followUser,
            @Field("followed_user") String followedUser);

    /**
     * Reaches admin/tPayOrder/cancelPayOrder, while cancelPayOrder below reaches
     * app/pay/cancelPayOrder: same final segment, different endpoint.
     */
    @FormUrlEncoded
    @POST("admin/tPayOrder/cancelPayOrder")
    Observable<String> cancelMallOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/pay/cancelPayOrder")
    Observable<String> cancelPayOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/rentalcarOrder/cancelOrder")
    Observable<String> cancelRentalCarOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/fuel/defaultFuelCustCard")
    Observable<String> changeDefaultOilCard(@Field("params") String params);

    @POST("app-admin/yqcar/admin/tCouponClickRecord/operate")
    Observable<String> changeHomeYouHuiQuan(@Body RequestBody body);

    /**
     * Posts userLogicid, mobile and verifycode as three separate fields.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/changeUserMobile")
    Observable<String> changeUserMobile(@Field("userLogicid") String userLogicid, @Field("mobile") String mobile,
            @Field("verifycode") String verifycode);

    @FormUrlEncoded
    @POST("app/member/check")
    Observable<String> check(@Field("mobile") String mobile, @Field("vin") String vin,
            @Field("number") String number);

    /**
     * Posts number, member_erpkey, user_logicid and carErpkey to app/takegivecar/qscpd.
     */
    @FormUrlEncoded
    @POST("app/takegivecar/qscpd")
    Observable<String> checkApply(@Field("number") String number, @Field("member_erpkey") String memberErpkey,
            @Field("user_logicid") String userLogicid, @Field("carErpkey") String carErpkey);

    @FormUrlEncoded
    @POST("community/organization/getTCboCareResOrderDoing")
    Observable<String> checkAppointmentDate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/hasAwardIsusedCoupon")
    Observable<String> checkHaveRedPacket(@Field("params") String params);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/tDistributeRecordService/checkTDistributeDistributor")
    Observable<String> checkIsDistributor(@Field("params") String params);

    @FormUrlEncoded
    @POST("apptFlBusinessApply/checkPlanDate")
    Observable<String> checkLeasePlanDate(@Field("params") String params);

    /**
     * Posts a single params field to the app-admin/yqcar login check path.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/login/checkMobileVerifyCode")
    Observable<String> checkMobileCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/insurance/checkVehicleType")
    Observable<String> checkVehicleType(@Field("params") String params);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/checkVin")
    Observable<String> checkVin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/checkIncomeNew")
    Observable<String> checkVipLiChengBiIncome(@Field("params") String params);

    @GET("App_A_Interaction/carfriend")
    Observable<String> cheyou();

    @FormUrlEncoded
    @POST("app/prepurchase/emptyGoodsPrepurchase")
    Observable<String> clearShoppingCar(@Field("params") String params);

    /**
     * Posts user_logicid and news_logicid to the doLaud path.
     */
    @FormUrlEncoded
    @POST("app/newsComment/doLaud")
    Observable<String> clickNewsZ(@Field("user_logicid") String userLogicid,
            @Field("news_logicid") String newsLogicid);

    @FormUrlEncoded
    @POST("app/interaction/ClickLaudInteraction")
    Observable<String> clickZ(@Field("user_logicid") String userLogicid,
            @Field("interaction_logicid") String interactionLogicid);

    /**
     * The path is written as a literal; COMMIT_CAR_DEAL_TIMES_TEMP holds the same text but is not
     * what this annotation reads.
     */
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/commitCarDealTimestemp")
    Observable<String> commitCarDealTimesTemp(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/comeShopAppointment/commitComeShopAppointment")
    Observable<String> commitComeShopAppointment(@Field("params") String params);

    /**
     * The path comes from COMMIT_DRIVE_CAR_APPRAISE. An annotation value must be a compile-time
     * constant, which these interface fields are, so turning one into a computed value would stop
     * this line compiling.
     */
    @FormUrlEncoded
    @POST(COMMIT_DRIVE_CAR_APPRAISE)
    Observable<String> commitDriceCarAppraise(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_HISTORY_SHARE_INFO)
    Observable<String> commitHistoryShareInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_LOWER_PRICE_NOTICE)
    Observable<String> commitLowerPriceNotice(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_NEW_CAR_ENQUIRY)
    Observable<String> commitNewCarEnquiry(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_REPORT)
    Observable<String> commitReport(@Field("params") String params);

    /**
     * Takes its path from JAVA_COMMIT_RESCUE, the New variant of the rescue submit path.
     */
    @FormUrlEncoded
    @POST(JAVA_COMMIT_RESCUE)
    Observable<String> commitRescue(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_RETURN_CAR_ORDER)
    Observable<String> commitReturnOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_TEST_DRIVE_APPOINTMENT)
    Observable<String> commitTestDriveAppointment(@Field("params") String params);

    @FormUrlEncoded
    @POST(COMMIT_THIRD_LOGIN_CHANNEL_INFO)
    Observable<String> commitThirdLoginChannelInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_CommitWashCarOrder)
    Observable<String> commitWashCarOrder(@Field("params") String params);

    /**
     * CREATE_COLLAGE holds the same path as JAVA_CreateGoodsOrder, so this method and
     * createGoodsOrder send identical requests.
     */
    @FormUrlEncoded
    @POST(CREATE_COLLAGE)
    Observable<String> createCollage(@Field("params") String params);

    /**
     * CREATE_DELAY_ORDER backs this. getRentalCarDelayPayInfo posts to the neighbouring
     * delayOrderPayment path.
     */
    @FormUrlEncoded
    @POST(CREATE_DELAY_ORDER)
    Observable<String> createDelayOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(CREATE_FUEl_ORDER)
    Observable<String> createFuelOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_CreateGoodsOrder)
    Observable<String> createGoodsOrder(@Field("params") String params);

    /**
     * CREATE_SHOPPING_CAR_ORDER_NEW ends in createGoodsOrderByShoppingCartNewest. That is a
     * different endpoint from the createGoodsOrderByShoppingCart used by createShoppingCarOrder.
     */
    @FormUrlEncoded
    @POST(CREATE_SHOPPING_CAR_ORDER_NEW)
    Observable<String> createGoodsOrderByShoppingCartNew(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_COMMUNITY_CreateGoodsOrder)
    Observable<String> createGoodsOrderCommunity(@Field("params") String params);

    @FormUrlEncoded
    @POST(CREATE_GROUP_GOODS_ORDER)
    Observable<String> createGroupGoodsOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(CREATE_GROUP_GOODS_ORDER_COMMUNITY)
    Observable<String> createGroupGoodsOrderCommunity(@Field("params") String params);

    @FormUrlEncoded
    @POST(CREATE_INTENT_ORDER)
    Observable<String> createIntentOrder(@Field("params") String params);

    /**
     * createRentalCarOrder and cancelRentalCarOrder post params to createOrder and cancelOrder
     * under app/rentalcarOrder.
     */
    @FormUrlEncoded
    @POST(CREATE_RENTAL_CAR_ORDER)
    Observable<String> createRentalCarOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_CreateShoppingCarOrder)
    Observable<String> createShoppingCarOrder(@Field("params") String params);

    /**
     * The path, app/tSecondCarInfo/createSecondOrder, comes from CREATR_USED_CAR_PAY_ORDER.
     */
    @FormUrlEncoded
    @POST(CREATR_USED_CAR_PAY_ORDER)
    Observable<String> createUsedCarPayOrder(@Field("params") String params);

    /**
     * CREATE_USER_IM_ACCOUNT points at getUserImAccountInfo under app/tNewCarIntentOrder. Despite
     * the create in the names, this posts to a get endpoint.
     */
    @FormUrlEncoded
    @POST(CREATE_USER_IM_ACCOUNT)
    Observable<String> createUserImAccount(@Field("params") String params);

    @FormUrlEncoded
    @POST(CREATER_RECOMMENDER)
    Observable<String> createrRecommender(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_DelShoppingCarGoods)
    Observable<String> delShoppingCarGoods(@Field("params") String params);

    @FormUrlEncoded
    @POST(DELETE_DRIVE_CAR_ORDER)
    Observable<String> deleteDriveCarOrder(@Field("params") String params);

    /**
     * DELETE_MAINTENANCE lives under community/appTcboCareResOrder, not community/organization
     * like the other appointment calls.
     */
    @FormUrlEncoded
    @POST(DELETE_MAINTENANCE)
    Observable<String> deleteMaintenance(@Field("params") String params);

    @FormUrlEncoded
    @POST(DELETE_MALL_ORDER)
    Observable<String> deleteMallOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(DELETE_MEMBER_CAR)
    Observable<String> deleteMemberCar(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_DoCodeValid)
    Observable<String> doCodeValid(@Field("params") String params);

    @FormUrlEncoded
    @POST(DO_FACE_AUTH)
    Observable<String> doFaceAuth(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_DoInfoValid)
    Observable<String> doInfoValid(@Field("params") String params);

    @FormUrlEncoded
    @POST(EDIT_OIL_CARD)
    Observable<String> editOilCard(@Field("params") String params);

    /**
     * Posts to JAVA_EVALUATE, the complaint evaluation path.
     */
    @FormUrlEncoded
    @POST(JAVA_EVALUATE)
    Observable<String> evluate(@Field("params") String params);

    /**
     * FINISH_RENTAL_CAR_ORDER points at rentalcarOrderConfirm.
     */
    @FormUrlEncoded
    @POST(FINISH_RENTAL_CAR_ORDER)
    Observable<String> finishRentalCarOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_ACTIVITY_LIST)
    Observable<String> getAcivityList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_ACTIVITY_INFO)
    Observable<String> getActivityInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_ACTIVITY_INFO_BY_ACTIVE_KEY)
    Observable<String> getActivityInfoByActiveKey(@Field("params") String params);

    @POST(JAVA_AGRDESWeb)
    Observable<String> getAgrdespWeb();

    @FormUrlEncoded
    @POST(GET_ALL_AUTO_PARTS_INFO_BY_PAGE)
    Observable<String> getAllAutoPartsInfoByPage(@Field("params") String params);

    @POST(GET_ALL_CARMAKE_LIST)
    Observable<String> getAllCarMakeList();

    @FormUrlEncoded
    @POST(GET_ALL_CONTRACT)
    Observable<String> getAllContract(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPLY_CASH_DETAILS)
    Observable<String> getApplyCashDetails(@Field("params") String params);

    @FormUrlEncoded
    @POST(RETURN)
    Observable<String> getApplyStatus(@Field("order_erpkey") String order_erpkey,
                                      @Field("return_shop") String return_shop,
                                      @Field("return_time") String return_time);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_AFTER_SALE_LIST)
    Observable<String> getAppointmentAfterSaleList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_CATEGORY_INFO)
    Observable<String> getAppointmentCategoryInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_DETAIL)
    Observable<String> getAppointmentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_GUIHAO)
    Observable<String> getAppointmentGuiHaoList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_H5)
    Observable<String> getAppointmentH5(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_INTERVAL)
    Observable<String> getAppointmentInterval(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_GET_APPOINTMENT_LIST)
    Observable<String> getAppointmentList(@Field("params") String params);

    /**
     * An empty POST to community/appGoods/getAutoPartsHomePage.
     */
    @POST(GET_APPOINTMENT_MALL)
    Observable<String> getAppointmentMall();

    /**
     * Takes no arguments, so every call sends the same empty request.
     */
    @POST(GET_APPOINTMENT_ORDER_STATUS)
    Observable<String> getAppointmentOrderStatus();

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_SERVICE)
    Observable<String> getAppointmentService(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_SERVICE_List)
    Observable<String> getAppointmentServiceList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_SERVICE_RECOMMEND_GOODS_LIST)
    Observable<String> getAppointmentServiceRecommendGoodsList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_TIME)
    Observable<String> getAppointmentTime(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_APPOINTMENT_TIMES_LOT)
    Observable<String> getAppointmentTimesLot(@Field("params") String params);

    /**
     * Posts user_logicid to IS_VERFIY. isVerfiy further down posts a params field to that same
     * path.
     */
    @FormUrlEncoded
    @POST(IS_VERFIY)
    Observable<String> getApprove(@Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST(JAVA_GetAssessmentCenterList)
    Observable<String> getAssessmentCenterList(@Field("params") String params);

    /**
     * Posts six fields to JAVA_BEFOREHAND_PAY. clientIp, reqKey and resKey are plain strings
     * filled in by the caller.
     */
    @FormUrlEncoded
    @POST(JAVA_BEFOREHAND_PAY)
    Observable<String> getBBeforehandPay(@Field("statements_no") String statements_no,
                                         @Field("subject") String subject,
                                         @Field("body") String body,
                                         @Field("clientIp") String clientIp,
                                         @Field("reqKey") String reqKey,
                                         @Field("resKey") String resKey);

    /**
     * JAVA_BALANCE_LIST lists account statements. getBalancePayInfo below creates a payment order
     * under the same accountStatements segment.
     */
    @FormUrlEncoded
    @POST(JAVA_BALANCE_LIST)
    Observable<String> getBalanceList(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_GET_PAY_INFO)
    Observable<String> getBalancePayInfo(@Field("params") String params);

    /**
     * One of three methods that post type to JAVA_UPKEEP_BANNER's path.
     */
    @FormUrlEncoded
    @POST(JAVA_UPKEEP_BANNER)
    Observable<String> getBannerList(@Field("type") String type);

    /**
     * Posts seven named fields to the App_A_Maintenance path through BAOYANG_ITEMS.
     */
    @FormUrlEncoded
    @POST(BAOYANG_ITEMS)
    Observable<String> getBaoyangItems(@Field("brand") String brand,
                                       @Field("model") String model,
                                       @Field("number_date") String number_date,
                                       @Field("mileage") String mileage,
                                       @Field("lastdate") String lastdate,
                                       @Field("last_mileage") String last_mileage,
                                       @Field("vin") String vin);

    @FormUrlEncoded
    @POST(GET_BARGAIN_DETAILS)
    Observable<String> getBargainDetails(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_BARGAIN_DETAILS_SHARE)
    Observable<String> getBargainDetailsShare(@Field("params") String params);

    /**
     * An empty POST to the same path as getCityBiHu.
     */
    @POST(JAVA_GET_BIHU_CITY_CODE)
    Observable<String> getBiHuCityCodeList();

    @GET(JAVA_JZG_Brands)
    Observable<String> getBrand();

    @POST(JAVA_GET_BRAND)
    Observable<String> getBrandList();

    @POST(GET_BRAND_LIST_FOR_EASYEPC)
    Observable<String> getBrandListForEasyepc();

    @FormUrlEncoded
    @POST(JAVA_BaoYangJiLu)
    Observable<String> getByJlList(@Field("number") String number);

    @FormUrlEncoded
    @POST(BY_LIST)
    Observable<String> getByWyList(@Field("member_erpkey") String member_erpkey);

    /**
     * The int type is written with String.valueOf, so 2 goes as type=2. Being a primitive it is
     * always sent, unlike the String fields, which drop out when null.
     */
    @FormUrlEncoded
    @POST(JAVA_CJBBF)
    Observable<String> getCJBBFList(@Field("member_erpkey") String member_erpkey,
                                    @Field("type") int type,
                                    @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST(GET_CALL_BACK_CAR_INFO)
    Observable<String> getCallBackCarInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_CALL_BACK_CAR_LIST)
    Observable<String> getCallBackCarList(@Field("params") String params);

    /**
     * USED_CAR_ASSESS points at secondCarValuation, a path separate from lovecarValuation's guzhi
     * one.
     */
    @FormUrlEncoded
    @POST(USED_CAR_ASSESS)
    Observable<String> getCarAssess(@Field("params") String params);

    @POST(GET_CARMAKE_LIST)
    Observable<String> getCarMakeList();

    /**
     * Posts brandErpkey in camel case to the model class list.
     */
    @FormUrlEncoded
    @POST(JAVA_GET_CARMODEL)
    Observable<String> getCarModelList(@Field("brandErpkey") String brandErpkey);

    @FormUrlEncoded
    @POST(USED_CAR_PAY_ORDER_DETAIL)
    Observable<String> getCarPayOrderDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_CAR_SHOP_DETAILS)
    Observable<String> getCarShopDetails(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_CARD_LIST)
    Observable<String> getCardList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_CARE_ACTIVITIES_LIST)
    Observable<String> getCareActivitiesList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_CASH_JILU_LIST)
    Observable<String> getCashJiLuList(@Field("params") String params);

    /**
     * Posts provinceId in camel case to the guzhi city path.
     */
    @FormUrlEncoded
    @POST(JAVA_JZG_City)
    Observable<String> getCity(@Field("provinceId") String provinceId);

    @POST(GET_CITY_BIHU)
    Observable<String> getCityBiHu();

    @FormUrlEncoded
    @POST(JAVA_GetLocation)
    Observable<String> getCityLocation(@Field("params") String params);

    @POST(JAVA_GetCitys)
    Observable<String> getCitysInfo();

    @FormUrlEncoded
    @POST(GET_CLASS_GOODS_LIST)
    Observable<String> getClassGoodList(@Field("params") String params);

    /**
     * Posts mobile and type to receiveNew. getOwnInfoCode and getVerificationCode reach other
     * verification-code endpoints.
     */
    @FormUrlEncoded
    @POST(JAVA_API_GETCODE)
    Observable<String> getCode(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST(GET_COLLAGE_DETAILS)
    Observable<String> getCollageDetails(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_CommentList)
    Observable<String> getCommentList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_COMMUNITY_GoodsList)
    Observable<String> getCommunityGoodsList(@Field("params") String params);

    @POST(JAVA_COMPLAIN_TYPES)
    Observable<String> getComplainTypes();

    @FormUrlEncoded
    @POST(JAVA_GET_CONTENT)
    Observable<String> getContent(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_COUPON_DUIHUAN)
    Observable<String> getCouponDuiHuan(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_COUPON_GIVE_PHONE_SEARCH)
    Observable<String> getCouponGivePhoneSearch(@Field("params") String params);

    /**
     * Posts user_logicid and type to JAVA_GetCouponList's path.
     */
    @FormUrlEncoded
    @POST(JAVA_GetCouponList)
    Observable<String> getCouponList(@Field("user_logicid") String user_logicid,
                                     @Field("type") String type);

    @FormUrlEncoded
    @POST(GET_COUPON_PACKAGE_WITH_CAR_MEMBER)
    Observable<String> getCouponPackageWithCarMember(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_COUPON_TYPE_LIST)
    Observable<String> getCouponTypeList(@Field("params") String params);

    /**
     * Posts thirteen named fields describing the order and the user to JAVA_CPMPACT.
     */
    @FormUrlEncoded
    @POST(JAVA_CPMPACT)
    Observable<String> getCpmpact(@Field("order_type") String order_type,
                                  @Field("order_delivery") String order_delivery,
                                  @Field("order_return") String order_return,
                                  @Field("order_shop_erpkey") String order_shop_erpkey,
                                  @Field("order_take_time") String order_take_time,
                                  @Field("order_return_time") String order_return_time,
                                  @Field("order_member_erpkey") String order_member_erpkey,
                                  @Field("user_name") String user_name,
                                  @Field("user_address") String user_address,
                                  @Field("user_idcard") String user_idcard,
                                  @Field("user_driving") String user_driving,
                                  @Field("drive_start") String drive_start,
                                  @Field("drive_end") String drive_end);

    @FormUrlEncoded
    @POST(JAVA_CPMPACT2)
    Observable<String> getCpmpact2(@Field("number") String number,
                                   @Field("member_erpkey") String member_erpkey,
                                   @Field("vin") String vin,
                                   @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST(JAVA_GetDefaultCar)
    Observable<String> getDefaultCar(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DISCOVER_SHARE)
    Observable<String> getDiscoverShare(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DISTRIBUTOR_CODE)
    Observable<String> getDistributorCode(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DISTRIBUTOR_JIAMI)
    Observable<String> getDistributorJiaMi(@Field("params") String params);

    /**
     * An empty POST through GET_DRIVE_CAR_AGREEMENT.
     */
    @POST(GET_DRIVE_CAR_AGREEMENT)
    Observable<String> getDriveCarAgreement();

    @FormUrlEncoded
    @POST(GET_DRIVE_CAR_LOCATION_INFO)
    Observable<String> getDriveCarLocationInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DRIVE_CAR_ORDER_DETAILS)
    Observable<String> getDriveCarOrderDetails(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DRIVE_CAR_ORDER_LIST)
    Observable<String> getDriveCarOrderList(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_DRIVE_CAR_TRACE)
    Observable<String> getDriveCarTrace(@Field("params") String params);

    /**
     * CHECK_DRIVING_CARD_INFO points at scanDrivingPermit, so the endpoint name differs from both
     * the method and the constant.
     */
    @FormUrlEncoded
    @POST(CHECK_DRIVING_CARD_INFO)
    Observable<String> getDrivingCardInfo(@Field("params") String params);

    /**
     * ordercode is an int, always sent and written in decimal. A code stored as the text 007 and
     * parsed to int would go as ordercode=7.
     */
    @FormUrlEncoded
    @POST(JAVA_DrivingTrack)
    Observable<String> getDrivingTrack(@Field("ordercode") int ordercode);

    @FormUrlEncoded
    @POST(GET_ENGINE_DESC_LIST_FOR_EASYEPC)
    Observable<String> getEngineDescListForEasyepc(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_EXPRESS_INFO)
    Observable<String> getExpressInfo(@Field("params") String params);

    /**
     * JAVA_RESCUE_RECODE backs this history list. getFastRescueInfo below reads the
     * app-admin/yqcar fast-rescue path.
     */
    @FormUrlEncoded
    @POST(JAVA_RESCUE_RECODE)
    Observable<String> getFastHelpHistoryList(@Field("params") String params);

    @FormUrlEncoded
    @POST(JAVA_FAST_RESCUE_INFO)
    Observable<String> getFastRescueInfo(@Field("params") String params);

    /**
     * Returns a typed ResultResponse<List<News>> rather than a raw string, so the Retrofit
     * instance also needs a converter able to build that type; one that only yields String would
     * fail for this call. category goes into the query string.
     */
    @GET(" ")
    Observable<ResultResponse<List<News>>> getFinanceInsurance(@Query("category") String category);

    @FormUrlEncoded
    @POST(GET_FIRST_PAGE_DEFAULT_CAR_REMIND_INFO)
    Observable<String> getFirstPageDefaultCarRemindInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_FIRST_PAGE_INFO_DETAIL)
    Observable<String> getFirstPageInfoDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST(GET_FISSION_INFO)
    Observable<String> getFissionInfo(@Field("params") String params);

    @GET(FIND_CONDITION)
    Observable<String> getFlow();

    /**
     * The path comes from NEW_GET_FREE_RENTAL_CAR_LIST, which ends in getRentalcarList.
     */
    @FormUrlEncoded
    @POST(NEW_GET_FREE_RENTAL_CAR_LIST)
    Observable<String> getFreeRentalCarList(@Field("params") String params);

    /**
     * Posts only user_logicid to the interaction notice list.
     */
    @FormUrlEncoded
    @POST(JAVA_HUDONG_GGLIST)
    Observable<String> getGgList(@Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST(GET_GOODS_INFO_BY_PROJECT)
    Observable<String> getGoodsInfoByProject(@Field("params") String params);

    /**
     * Posts params to GET_GOODS_IS_CAN_BUY's path.
     */
    @FormUrlEncoded
    @POST(GET_GOODS_IS_CAN_BUY)
    Observable<String> getGoodsIsCanBuy(@Field("params") String params);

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

    /**
     * The middle of three getMyCar overloads with the same path: it adds user_logicid to the
     * one-field form, and the three-field form inserts type between them. Java picks the overload
     * by argument count, and the server sees only the keys that overload declares.
     */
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


    /*
     * Retrofit service for the app's backend. Paths have no leading slash, so they append to the base
     * URL's path. A leading slash would discard any path segments in the base, and that matters for
     * the mixed app/, app-admin/, community/ and App_A_ prefixes here. Every call returns an RxJava 1
     * Observable, so the Retrofit instance needs an rx.Observable call adapter. The String results
     * need a converter that hands back the raw body. Nothing is sent until the Observable is
     * subscribed, and each new subscription sends the request again.
     */
    //注册
    @FormUrlEncoded
    @POST("app/login/isMobileHasRegister")
    Observable<String> isMobileHasRegister(@Field("params") String params);

    //获取验证码
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/login/getVerificationCode")
    Observable<String> getVerificationCode(@Field("mobile") String mobile,
                                           @Field("type") String type,
                                           @Field("captchaVerification") String captchaVerification,
                                           @Field("captchaToken") String captchaToken);

    //租车查询车辆与门店列表
    @FormUrlEncoded
    @POST("app/rentalcar/getShopList")
    Observable<String> getRentalCarShopList(@Field("params") String params);
    //租车支付信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/orderPayment")
    Observable<String> getRentalCarPayInfo(@Field("params") String params);
    // 是否有未完成的租车订单
    @FormUrlEncoded
    @POST("app/rentalcar/isExistOrder")
    Observable<String> isExistRentalCarOrder(@Field("params") String params);

    //获取补缴金额信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/rentalcarReturn")
    Observable<String> getReturnCarInfo(@Field("params") String params);
    //获取补缴信息
    @FormUrlEncoded
    @POST("app/rentalcarOrder/overdueOrderPayment")
    Observable<String> getRentalCarReturnPayInfo(@Field("params") String params);
    //轮播图
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/scroll/getScrollList")
    Observable<String> getRentalCarScrollList(@Field("type") String type);


    //代驾信息
    @FormUrlEncoded
    @POST("app/tempcarApply/selectNewestNotFinishedTempcarApply")
    Observable<String> getScooterCarNewApply(@Field("params") String params);
    //代驾支付信息
    @FormUrlEncoded
    @POST("app/tempcarApply/createOrder")
    Observable<String> getScooterCarPayInfo(@Field("params") String params);
    //代驾选车信息
    @FormUrlEncoded
    @POST("app/tempcarApply/selectCarTempcarApply")
    Observable<String> getSelectCarApply(@Field("params") String params);
    //维修工单信息
    @FormUrlEncoded
    @POST("app/tempcarOrder/getRepairWoInfo")
    Observable<String> getRepairWoInfo(@Field("params") String params);
    //保养工单列表
    @FormUrlEncoded
    @POST("app/tempcarOrder/getMaintenanceTempcarOrder")
    Observable<String> getUpKeepList(@Field("params") String params);

    //帮助信息
    @FormUrlEncoded
    @POST("App_A_Introduce/introduce")
    Observable<String> getWeb(@Field("type") int type);
    /**
     * Same typed shape as getFinanceInsurance: the body is converted into
     * ResultResponse<List<News>>, and category is sent as a query parameter.
     */
    @GET(" ")
    Observable<ResultResponse<List<News>>> getUsedCar(@Query("category") String category);
    //车辆信息
    @FormUrlEncoded
    @POST("app/guzhi/getSeries")
    Observable<String> getSeries(@Field("makeId") String makeId);
    //车辆款式信息
    @FormUrlEncoded
    @POST("app/guzhi/getModel")
    Observable<String> getTrim(@Field("modelId") String modelId);
    // 评估
    @FormUrlEncoded
    @POST("app/guzhi/commitCarValuation")
    Observable<String> lovecarValuation(@Field("number") String number,
                                        @Field("mobile") String mobile,
                                        @Field("makeid") String makeid,
                                        @Field("makename") String makename,
                                        @Field("modelid") String modelid,
                                        @Field("modelname") String modelname,
                                        @Field("trimid") String trimid,
                                        @Field("trimname") String trimname,
                                        @Field("mileage") String mileage,
                                        @Field("shengfenid") String shengfenid,
                                        @Field("shengfenname") String shengfenname,
                                        @Field("cityid") String cityid,
                                        @Field("cityname") String cityname,
                                        @Field("buycardate") String buycardate);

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
    Observable<String> getVideoList(@Field("params") String params);

    @GET
    Observable<String> getVideoHtml(@Url String url);

    @GET("App_A_Propagandistvideo/taglist")
    Observable<String> getVideoStyle();

    /**
     * Posts lastid, video_logicid and user_logicid. An empty lastid still sends lastid= while a
     * null one is left out.
     */
    @FormUrlEncoded
    @POST("App_A_Propagandistvideo/commentlist")
    Observable<String> getVideoCommentList(@Field("lastid") String lastid, @Field("video_logicid") String video_logicid, @Field("user_logicid") String user_logicid);

    //视频下的轮播图
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/scroll/getScrollList")
    Observable<String> getUpkeep(@Field("type") String type);

    //获取所有未读消息数量
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/getPushListNotReadCount")
    Observable<String> getUnReadMesNum(@Field("params") String params);

////////////////////////
    //积分商城
    @FormUrlEncoded
    @POST("App_A_Mall/carefree")
    Observable<String> getYcWyMall(@Field("model") String model);

    /**
     * Posts params to JAVA_GetShopInfo's path.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/goods/getGoodsShopVoList")
    Observable<String> getShopInfo(@Field("params") String params);

    /**
     * Posts goods_id to the App_A_Mall goods detail path.
     */
    @FormUrlEncoded
    @POST("App_A_Mall/goodsdetail")
    Observable<String> getYcWyMallDetail(@Field("goods_id") String goods_id);

    /**
     * Posts thirteen named fields. total_amount and quantity are strings, so their formatting is
     * entirely up to the caller.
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
    Observable<String> getServiceOrderList(@Field("params") String params);

    ////////////////////////////////////
    //保险
    @FormUrlEncoded
    @POST("app/insurance/getVehicleinformation")
    Observable<String> getVehicle(@Field("LicenseNo") String LicenseNo,
                                  @Field("CityCode") String CityCode,
                                  @Field("Custkey") String Custkey);

    @FormUrlEncoded
    @POST("app/insurance/getVehicleinformationNew")
    Observable<String> getVehicleinformationNew(@Field("params") String params);


    ////////////////////////////////////
    //分期计算
    @FormUrlEncoded
    @POST("app/loan/getLoanTerm")
    Observable<String> loantermList(@Field("type") String type);


    /**
     * Posts type to the loan ratio path. loantermList above posts the same key to the loan term
     * path.
     */
    @FormUrlEncoded
    @POST("app/loan/getLoanRatio")
    Observable<String> loanratioList(@Field("type") String type);


    /**
     * Posts nine named fields in declared order, from type through ratio.
     */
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
    Observable<String> getUserAddress(@Field("params") String params);

    //保养周期
    @FormUrlEncoded
    @POST("app/keepCar/getServiceCycle")
    Observable<String> getServiceCycle(@Field("params") String params);

    @POST("app-admin/yqcar/app/tsign/getESignBankPerson")
    Observable<String> getSupporingBankList();
    /**
     * Posts params to the same IsVerfiy path that getApprove reaches with user_logicid.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/tsign/IsVerfiy")
    Observable<String> isVerfiy(@Field("params") String params);
////////////////////////////////////////
//    app 配置表

    //首界面app版本信息
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/versionManage/getVersionManageCommon")
    Observable<String> getVersionCode(@Field("params") String params);

    //首界面视频数据
    @FormUrlEncoded
    @POST("admin/Camera/Device/videoToApp")
    Observable<String> getVideoToApp(@Field("params") String params);

    //首界面天气信息
    @FormUrlEncoded
    @POST("app/firstPage/getWeatherInfo")
    Observable<String> getWeatherInfo(@Field("params") String params);

    //字典数据
    @FormUrlEncoded
    @POST("app/sysDict/getSysDictDetailType")
    Observable<String> getSysDictDetailsType(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/sysDict/getSysDictList")
    Observable<String> getSysDictList(@Field("params") String params);
//////////////////////////////////////////////////
    //线下消费
    @FormUrlEncoded
    @POST("app/accountStatements/getMerchantInfo")
    Observable<String> getStatements(@Field("shop_erpkey") String shop_erpkey);

    //用户查、看储值卡
    @FormUrlEncoded
    @POST("app/tCardInfo/getUserCardInfoList")
    Observable<String> getStoredValueCardInfo(@Field("params") String params);

    //储值卡购买扫码接口
    @FormUrlEncoded
    @POST("app/tCardInfo/getScanCode")
    Observable<String> getStoredValueCardScanCode(@Field("params") String params);

    //储值卡使用记录
    @FormUrlEncoded
    @POST("app/tCardInfo/getCardUseRecordList")
    Observable<String> getStoredValueCardUsedRecordList(@Field("params") String params);

    //储值卡电子签约接口
    @FormUrlEncoded
    @POST("app/goods/getCardContract")
    Observable<String> getStoredValueCardContract(@Field("params") String params);
    ////////////////////////////////////
    //新车
    @FormUrlEncoded
    @POST("app/tNewCarInfo/getTNewCarInfoByPageNew")
    Observable<String> getTNewCarInfoByPageNew(@Field("params") String params);
    //新车品牌系列
    @FormUrlEncoded
    @POST("app/member/getSeriesListForEasyepc")
    Observable<String> getSeriesListForEasyepc(@Field("params") String params);
    //新车车系
    @FormUrlEncoded
    @POST("app/member/getYearPatternListForEasyepc")
    Observable<String> getYearPatternListForEasyepc(@Field("params") String params);
    //新车系
    @FormUrlEncoded
    @POST("app/member/getSeriesListByBrand")
    Observable<String> getSeriesListByBrand(@Field("brandErpkey") String brandErpkey);
    //新车系
    @FormUrlEncoded
    @POST("app/member/getSeriesList")
    Observable<String> getSeriesList(@Field("classErpkey") String classErpkey);
    ////////////////////////////////////////////////////////
    //新车门店预约代办流程
    //获取指定销售顾问
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getSaleAdviserListByShop")
    Observable<String> getSaleAdviserListByShop(@Field("params") String params);
    //获取腾讯im用户账号
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/goods/getUserImAccountInfo")
    Observable<String> getUserImAccountInfo(@Field("params") String params);
    //预约获取腾讯im用户账号
    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/getUserImAccountInfoByLogicid")
    Observable<String> getUserImAccountInfoByLogicid(@Field("params") String params);

    ////////////////////////////////////
    //第三方登录
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/thirdLogin/getThirdLoginChannelInfo")
    Observable<String> getThirdLoginChannelInfo(@Field("params") String params);
    ////////////////////////////////////////////////////
    //积分商城

    //积分归0时提醒
    @POST("app-admin/yqcar/app/memberSystem/findCoinOverRemind")
    Observable<String> getVipGuoQiTiXing();
    ////////////////////////////////////////////////////
    //会员体系

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberSystem/findMemberInfoByPhone")
    Observable<String> getVipPhoneInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/getMarketingActiveDetail")
    Observable<String> getVipQuanYiLiBaoDetails(@Field("params") String params);

    /**
     * Posts params to findMemberSignInByPhone; getVipSignInMonth below asks the this-month
     * variant.
     */
    @FormUrlEncoded
    @POST("app/memberSystem/findMemberSignInByPhone")
    Observable<String> getVipQianDaoSign(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/findMemberThisMonthSignIn")
    Observable<String> getVipSignInMonth(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/getSignInRemind")
    Observable<String> getVipSignTiXing(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/memberSystem/selectTaskList")
    Observable<String> getVipTaskList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/selectTaskListForFirstPage")
    Observable<String> getVipHomeTaskList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/findMemberCoinDetail")
    Observable<String> getVipLiChengBiInfoList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/memberSystem/mileageCoinDeductionRule")
    Observable<String> getVipLiChengBiGuiZe(@Field("params") String params);

    //用户签到信息
    @FormUrlEncoded
    @POST("app/userSignIn/getUserSignInInfo")
    Observable<String> getUserSignInInfo(@Field("params") String params);
    ////////////////////////////////////////////////////

    //额度商品
    @FormUrlEncoded
    @POST("app/goods/getMemberGoodsByPage")
    Observable<String> getVipGoodsList(@Field("params") String params);

    //商品套餐列表
    @FormUrlEncoded
    @POST("app/tGoodsBale/getTGoodsBaleList")
    Observable<String> getTGoodsBaleList(@Field("params") String params);
    ////////////////////////////////////////////////////
    //汽车换购
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCar")
    Observable<String> getUsedCarList(@Field("params")String params);

    /**
     * Posts params to USED_CAR_DETAIL's path.
     */
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCarDetail")
    Observable<String> getUsedCarDetail(@Field("params")String params);
    //获取字符串类型
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSysDictTypeNotDelete")
    Observable<String> getUsedCarString(@Field("params")String params);
    //获取车列表
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getTEasyepcVehicleList")
    Observable<String> getUsedCarTypeList(@Field("params")String params);
    //获取车线列表
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getTEasyepcFamilyList")
    Observable<String> getUsedCheXiList(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/tSecondCarInfo/getSecondCarOrderInfoList")
    Observable<String> getUsedCarOrderList(@Field("params")String params);

    //////////////////////////////////
    @FormUrlEncoded
    @POST("app/fuel/fuelIndex")
    Observable<String> getTodayOilPrice(@Field("params")String params);

    //违章查询
    @FormUrlEncoded
    @POST("app/violation/getVehicleViolation")
    Observable<String> getViolationList(@Field("params")String params);
    /////////////////////////////////////
    //投诉建议
    @FormUrlEncoded
    @POST("app/complaint/getComplainProcess")
    Observable<String> getTraffic(@Field("params")String params);

    /**
     * An empty POST. sendUserBeedBackInfo further down sends the feedback itself with three named
     * fields.
     */
    @POST("app/member/getUserFeedbackTypeList")
    Observable<String> getUserBeedBackType();

    @FormUrlEncoded
    @POST("app/complaint/getShopDepartments")
    Observable<String> getShopDepartments(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/DeductCoupon/getDeductCouponList")
    Observable<String> getYouHuiQuanList(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/order/getShareGoodsInfo")
    Observable<String> getShareGoodsInfo(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/userIntegration/getUserIntegrationInfo")
    Observable<String> getUserIntegrationList(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/introduce/getShareInfo")
    Observable<String> getShareInfo(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/aissionActivity/getRewardGiftForFissed")
    Observable<String> getRewardGiftForFissed(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/prepurchase/getPrepurchaseCnt")
    Observable<String> getShoppingCarNum(@Field("params")String params);
    @FormUrlEncoded
    @POST("app/prepurchase/getGoodsPrepurchaseList")
    Observable<String> getShoppingCarList(@Field("params")String params);

    ///////////////////////////
    //取送车
    @FormUrlEncoded
    @POST("app/takegivecar/getTakeGiveCarContract")
    Observable<String> getTakeGiveCarContract(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/prompt/TakegivecarpromptContent")
    Observable<String> getTakeGiveCarPromptContent(@Field("number") String number,
                                                   @Field("member_erpkey") String member_erpkey,
                                                   @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/takegivecar/getMemberCouponList")
    Observable<String> getTakeSendCarCouponList(@Field("params")String params);

    /**
     * Posts member_erpkey and user_logicid as named fields, without a params field.
     */
    @FormUrlEncoded
    @POST("app/takegivecar/getTakeGiveCarList")
    Observable<String> getTakeSendCarHistoryList(@Field("member_erpkey") String member_erpkey,
                                                 @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/takegivecar/createOrder")
    Observable<String> getTakeSendCarPayInfo(@Field("params")String params);

    ///////////////////////////
    //社区
    @FormUrlEncoded
    @POST("community/organization/getServiceStation")
    Observable<String> getServiceStation(@Field("params")String params);

    @FormUrlEncoded
    @POST("community/organization/getTCboCommunity")
    Observable<String> getTcboCommunity(@Field("params")String params);

    ///////////////////////////
    //导入优展云用户
    @FormUrlEncoded
    @POST("app-admin/ruoyiinsyouzhanyun/admin/user/importUser")
    Observable<String> getYouZhanUser(@Field("params")String params);

    //总平台下同步用户积分至优展云
    @FormUrlEncoded
    @POST("app-admin/ruoyiinsyouzhanyun/admin/user/getCustomerCoinAndSync")
    Observable<String> getYouZhanSync(@Field("params")String params);
    ///////////////////////////

    /**退出*/
    @POST("app-admin/velsabex-admin/app/admin/logout")
    Observable<String> logout();


    /**
     * The annotation holds a full address, so Retrofit ignores the base URL here. With method m
     * and pageNum 1, the request goes to that address with
     * ?method=m&enterprise_id=…&pageNum=1&searchTxt=… appended, and a null argument drops its
     * query parameter. The body is converted into ResultResponse<List<NewDemo>>.
     */
    @GET("http://gate.example/App_Gate")
    Observable<ResultResponse<List<NewDemo>>> getVelsaBex(@Query("method") String method,
                                                        @Query("enterprise_id") String enterprise_id,
                                                        @Query("pageNum") String pageNum,
                                                        @Query("searchTxt") String searchTxt);

    /**
     * Posts a form to the same absolute address, with method, type and pageNum as fields. The
     * result type is a bare List<UpkeepZixunBean>, so the converter must read a list straight from
     * the body rather than the ResultResponse wrapper used by getVelsaBex.
     */
    @FormUrlEncoded
    @POST("http://gate.example/App_Gate")
    Observable<List<UpkeepZixunBean>> getZixun(@Field("method") String method,
                                                        @Field("type") String type,
                                                        @Field("pageNum") String pageNum);

    //洗车接口
    @FormUrlEncoded
    @POST("community/appGoods/getWashGoodsByPage")
    Observable<String> getWashCarList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/washCarOrder/getWashCarOrderSlot")
    Observable<String> getWashCarOrderSlot(@Field("params") String params);

    /**
     * Posts canrepair and city to the rescue list path shared with both getHelp overloads.
     */
    @FormUrlEncoded
    @POST("app/rescue/getRescueList")
    Observable<String> getShopList(@Field("canrepair") String canrepair,
                                   @Field("city") String city);

    @FormUrlEncoded
    @POST("app/rescue/getUserTotalRescueReward")
    Observable<String> getReportUserInfo(@Field("params")String params);

    /**
     * An empty POST to the report-shielding path.
     */
    @POST("app/personalStatus/getReportShielding")
    Observable<String> getReportShielding();


    @FormUrlEncoded
    @POST("app/rescue/getTRescueUserMsgList")
    Observable<String> getReportHistoryList(@Field("params")String params);

    @FormUrlEncoded
    @POST("app/rescue/getTRescueUserMsgInfo")
    Observable<String> getReportHistoryInfo(@Field("params") String params);

    /**
     * An empty POST to the rescue reward list.
     */
    @POST("app/rescue/getRescueRewardList")
    Observable<String> getRewardList();

    @POST("app/rescue/getRescueServiceTypeList")
    Observable<String> getRescueServiceTypeList();


    /*
     * Every method below sends a POST through Retrofit. The paths have no leading slash, so each one is
     * resolved against the base URL's path. That base URL must end in "/", or its last segment is
     * replaced. A path that starts with "/" would drop the base path entirely. The returned
     * Observables are cold: nothing is sent until subscription, and every new subscription sends the
     * POST again. A retry or a second subscriber therefore repeats the write on the server. Building
     * these methods needs an RxJava 1 call adapter and a converter that yields String registered on
     * the Retrofit builder.
     */
    @FormUrlEncoded
    @POST("app/fuel/saveFuelCustCard")
    Observable<String> setAddOilCard(@Field("params") String json);
    /**
     * Posts three fields to the App_S_ video comment path.
     */
    @FormUrlEncoded
    @POST("App_S_Propagandistvideo/comment")
    Observable<String> videoComment(
            @Field("user_logicid") String user_logicid,
            @Field("video_logicid") String video_logicid,
            @Field("content") String content);
    @FormUrlEncoded
    @POST("App_S_Propagandistvideo/replycomment")
    Observable<String> videoReplyComment(
            @Field("user_logicid") String user_logicid,
            @Field("comment_logicid") String comment_logicid,
            @Field("content") String content);
    /**
     * Posts user_logicid and video_logicid to VIDEO_LAUD's path.
     */
    @FormUrlEncoded
    @POST("App_S_Propagandistvideo/laud")
    Observable<String> videoLaud(
            @Field("user_logicid") String user_logicid,
            @Field("video_logicid") String video_logicid);

    /**
     * Posts logicid, evaluation and evaluationtxt to EVABACK_LIST's path.
     */
    @FormUrlEncoded
    @POST("App_S_Complaint/evaluate")
    Observable<String> sendEvaBack(
            @Field("logicid") String logicid,
            @Field("evaluation") String evaluation,
            @Field("evaluationtxt") String evaluationtxt);

    /**
     * Posts nine fields. cnt, price and score are strings, so values such as 2 and 9.90 reach the
     * body exactly as the caller formats them, as in cnt=2&price=9.90.
     */
    @FormUrlEncoded
    @POST("App_S_Owncar/lifeconvert")
    Observable<String> sendScValue(@Field("member_erpkey") String member_erpkey,
                                   @Field("number") String number,
                                   @Field("type") String type,
                                   @Field("buy_type") String buy_type,
                                   @Field("product_erpkey") String product_erpkey,
                                   @Field("shop_erpkey") String shop_erpkey,
                                   @Field("cnt") String cnt,
                                   @Field("price") String price,
                                   @Field("score") String score);

    @FormUrlEncoded
    @POST("App_S_Live/onlive")
    Observable<String> sendLive(
            @Field("user_logicid") String user_logicid,
            @Field("videoimg") String videoimg,
            @Field("video") String video,
            @Field("starttime") String starttime);

    /**
     * Posts six named fields to the App_S_Member cooperate path.
     */
    @FormUrlEncoded
    @POST("App_S_Member/cooperate")
    Observable<String> sendDcompanyInfo(
            @Field("mobile") String mobile,
            @Field("user_logicid") String user_logicid,
            @Field("enterprise_name") String enterprise_name,
            @Field("intention") String intention,
            @Field("address") String address,
            @Field("industry") String industry);

    @FormUrlEncoded
    @POST("app/member/addUserFeedback")
    Observable<String> sendUserBeedBackInfo(
            @Field("user_logicid") String user_logicid,
            @Field("type") String type,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/history/callhistory")
    Observable<String> sendCall(
            @Field("user_logicid") String user_logicid);

    /**
     * shareurl is percent-encoded as a form value: x/y?c=1 becomes shareurl=x%2Fy%3Fc%3D1, so its
     * own ? and = cannot break the body.
     */
    @FormUrlEncoded
    @POST("app/history/sharehistory")
    Observable<String> sendShare(
            @Field("user_logicid") String user_logicid,
            @Field("shareurl") String shareurl);

    /**
     * Posts member_erpkey and coupon_code to the App_S_Member couponreceive path.
     */
    @FormUrlEncoded
    @POST("App_S_Member/couponreceive")
    Observable<String> upateCoupon(
            @Field("member_erpkey") String member_erpkey,
            @Field("coupon_code") String coupon_code);

    /**
     * Sends a caller-built RequestBody as is, so its content type and format are set where the
     * body is built.
     */
    @POST("app-admin/velsabex-auth/auth/app/sms/login")
    Observable<String> smsLogin(@Body
                                        RequestBody body);

    /**
     * The JSON is sent under "params" like the other form methods. The path goes through the
     * "app-admin/velsabex-admin" prefix, not the "velsabex-auth" prefix used by the login call below.
     */
    @FormUrlEncoded
    @POST("app-admin/velsabex-admin/app/admin/register")
    Observable<String> thirdChannelRegister(@Field("params") String json);

    /**
     * Same params form as thirdChannelRegister, but posted to the auth service's third-channel
     * login path.
     */
    @FormUrlEncoded
    @POST("app-admin/velsabex-auth/auth/app/thirdchannel/login")
    Observable<String> thirdChannelRegLogin(@Field("params") String json);

    /**
     * Despite its name, this posts params to the complaint list path, the value of JAVA_EVA_LIST.
     */
    @FormUrlEncoded
    @POST("app/complaint/getComplaintList")
    Observable<String> sendEvaluate(@Field("params") String json);

    @FormUrlEncoded
    @POST("App_A_Owncar/coupons")
    Observable<String> myCoupons(@Field("member_erpkey") String member_erpkey);

    /**
     * Posts params to SAVE_PERSONAL_FOLLOW's path.
     */
    @FormUrlEncoded
    @POST("app/PersonalFollow/savePersonalFollow")
    Observable<String> savePersonalFollow(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/interaction/CommentInteraction")
    Observable<String> sendPing(@Field("user_logicid") String user_logicid,
                                @Field("interaction_logicid") String interaction_logicid,
                                @Field("content") String content);

    @FormUrlEncoded
    @POST("app/newsComment/addNewsComment")
    Observable<String> sendNewsPing(@Field("user_logicid") String user_logicid,
                                    @Field("news_logicid") String news_logicid,
                                    @Field("content") String content);

    @FormUrlEncoded
    @POST("app/order/saveRecommendUser")
    Observable<String> saveRecommendUser(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/personalStatus/savePersonalStatus")
    Observable<String> savePersonalStatus(@Field("params") String json);

    /**
     * savePersonalLaud and saveItcPersonalLaud differ only in the Itc in their paths; both post
     * one params field.
     */
    @FormUrlEncoded
    @POST("app/personalLaud/savePersonalLaud")
    Observable<String> savePersonalLaud(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/personalLaud/saveItcPersonalLaud")
    Observable<String> saveItcPersonalLaud(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/personalInteraction/savePersonalInteraction")
    Observable<String> savePersonalInteraction(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/reportedAdService/saveReportedOrShield")
    Observable<String> saveReportedOrShield(@Field("params") String json);

    /**
     * Posts follow_user, then followed_user; cancelAttention uses the same pair.
     */
    @FormUrlEncoded
    @POST("app/interaction/FollowInteraction")
    Observable<String> payAttention(@Field("follow_user") String follow_user,
                                    @Field("followed_user") String followed_user);

    /**
     * Posts user_logicid and pageNum. myAttentionList below takes the same two keys for the follow
     * list.
     */
    @FormUrlEncoded
    @POST("app/member/getFansList")
    Observable<String> myFansList(@Field("user_logicid") String user_logicid,
                                  @Field("pageNum") String pageNum);

    @FormUrlEncoded
    @POST("app/member/getMyFollowList")
    Observable<String> myAttentionList(@Field("user_logicid") String user_logicid,
                                       @Field("pageNum") String pageNum);

    /**
     * submitVipSignIn, setVipSignTiXing, submitVipRegister, submitVipQuanYiLiBao and
     * setVipLiChengBiInCome each post one params field to an app/memberSystem path.
     */
    @FormUrlEncoded
    @POST("app/memberSystem/memberSignIn")
    Observable<String> submitVipSignIn(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/memberSystem/signInRemind")
    Observable<String> setVipSignTiXing(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/memberSystem/memberRegister")
    Observable<String> submitVipRegister(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/memberSystem/receiveMarketingActive")
    Observable<String> submitVipQuanYiLiBao(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/memberSystem/mileageCoinIncomeNew")
    Observable<String> setVipLiChengBiInCome(@Field("params") String json);

    //免费保养首页请求
    @FormUrlEncoded
    @POST("app/keepCar/commitKeepCarContract")
    Observable<String> sendFreeIndex(
            @Field("member_erpkey") String memberErpkey,
            @Field("number") String number,
            @Field("agree") String agree,//已阅读须知
            @Field("erpkey") String erpkey,
            @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/complaint/commitComplaint")
    Observable<String> sendSendComplaintInfo(@Field("params") String json);

    /**
     * Posts params to the readComplain path.
     */
    @FormUrlEncoded
    @POST("app/complaint/readComplain")
    Observable<String> updateReadState(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarOrderStatus")
    Observable<String> upDateOrderStatus(@Field("params") String json);

    /**
     * Posts nine named fields: the current and the previous insurer, each as an erpkey and a name,
     * plus number, mobile, city, user_logicid and member_erpkey.
     */
    @FormUrlEncoded
    @POST("app/insurance/commitInsuranceCompute")
    Observable<String> sendSS(
            @Field("user_logicid") String user_logicid,
            @Field("member_erpkey") String member_erpkey,
            @Field("number") String number,
            @Field("mobile") String mobile,
            @Field("last_company_erpkey") String last_company_erpkey, //上家
            @Field("company_erpkey") String company_erpkey,
            @Field("company") String company,//车险公司
            @Field("last_company") String last_company,//上家车险公司
            @Field("city") String city);

    /**
     * Posts ten fields. enddate is a string whose format the caller sets.
     */
    @FormUrlEncoded
    @POST("app/insurance/commitInsuranceInsure")
    Observable<String> submit(
            @Field("user_logicid") String user_logicid,
            @Field("number") String number,
            @Field("brand") String brand,//车辆品牌
            @Field("series") String series, //车系
            @Field("company_erpkey") String company_erpkey,//公司
            @Field("company") String company,
            @Field("last_company_erpkey") String last_company_erpkey,  //上家
            @Field("last_company") String last_company,
            @Field("enddate") String enddate, //上家即将到期的时间
            @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("app/TGoodsExpress/goodsOrderRefund")
    Observable<String> saveTGoodsExpress(
            @Field("params") String json);

    @FormUrlEncoded
    @POST("app/TGoodsExpress/saveTGoodsOrderDetail")
    Observable<String> saveTGoodsOrderDetail(
            @Field("params") String json);

    /**
     * Posts params to the app-admin/yqcar recognition path. Any image data has to be encoded as
     * text inside params, since this call sends only form text.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/invoiceApplication/recognitionImage")
    Observable<String> submitOcrImage(
            @Field("params") String json);

    @FormUrlEncoded
    @POST("app/invoiceApplication/updateInvoiceApplication")
    Observable<String> updateInvoiceApplication(
            @Field("params") String json);

    @FormUrlEncoded
    @POST("app/invoiceApplication/saveInvoiceApplicationTitle")
    Observable<String> saveInvoiceApplicationTitle(
            @Field("params") String json);

    @FormUrlEncoded
    @POST("app/invoicecomment/saveInvoiceCommentDetail")
    Observable<String> saveInvoiceCommentDetail(
            @Field("params") String json);

    @FormUrlEncoded
    @POST("app/invoiceApplication/ViewEInvoice")
    Observable<String> viewEInvoice(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/invoiceApplication/commitInvoice")
    Observable<String> submitInvoiceApply(@Field("params") String json);
    //我要报价
    @FormUrlEncoded
    @POST("app/insurance/requestOffer")
    //车辆id、车牌号、车架号、上家保险公司
    Observable<String> requestBaojia(
            @Field("CustKey") String CustKey,//（客户标识）：唯一标识用户跟他的车
            @Field("LicenseNo") String LicenseNo,//（车牌号）
            @Field("QuoteGroup") String QuoteGroup,//（询价公司）：多个公司使用“|”区分
            @Field("SubmitGroup") String SubmitGroup,//（投保公司）：多个公司使用“|”区分
            @Field("CityCode") String CityCode,//（城市代码）
            @Field("EngineNo") String EngineNo,//（发动机号）
            @Field("CarVin") String CarVin,//（车架号）
            @Field("RegisterDate") String RegisterDate,//（首次等级日期）
            @Field("MoldName") String MoldName,//（品牌车型）
            @Field("ForceTimeStamp") String ForceTimeStamp,//（交强险开始时间）
            @Field("BizTimeStamp") String BizTimeStamp,//（商业险开始时间）
            @Field("BuJiMianCheSun") String BuJiMianCheSun,//（不计免赔车损险）
            @Field("CheSun") String CheSun,//（车损保额）
            @Field("BuJiMianSanZhe") String BuJiMianSanZhe,//（不计免赔三者险保额）
            @Field("SanZhe") String SanZhe,//（三者险保额）
            @Field("BuJiMianSiJi") String BuJiMianSiJi,//（不计免赔司机险保额）
            @Field("SiJi") String SiJi,//（司机险保额）
            @Field("BuJiMianChengKe") String BuJiMianChengKe,//（不计免赔乘客保额）
            @Field("ChengKe") String ChengKe,//（乘客险保额）
            @Field("BuJiMianDaoQiang") String BuJiMianDaoQiang,//（不计免赔盗抢险保额）
            @Field("DaoQiang") String DaoQiang,//（盗抢險）
            @Field("BuJiMianHuaHen") String BuJiMianHuaHen,//（不计免赔划痕险保额）
            @Field("HuaHen") String HuaHen,//（划痕保额）
            @Field("BoLi") String BoLi,//（玻璃险保险）
            @Field("BuJiMianZiRan") String BuJiMianZiRan,//（不计免赔自燃险保额）
            @Field("ZiRan") String ZiRan,//（自燃险保额）
            @Field("BuJiMianSheShui") String BuJiMianSheShui,//（不计免赔涉水险保额）
            @Field("SheShui") String SheShui,//（涉水險保額）
            @Field("brandErpkey") String brandErpkey,
            @Field("seriesErpkey") String seriesErpkey,
            @Field("modelErpkey") String modelErpkey,
            @Field("purchasePrice") String purchasePrice,
            @Field("userLogicid") String user_logic_id
    );


    @FormUrlEncoded
    @POST("app/gasRecord/saveGasRecord")
    Observable<String> saveOilRecord(@Field("params") String json);

    /**
     * Posts params to updateUserInfo under app-admin/yqcar.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/updateUserInfo")
    Observable<String> updateUserInfo(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/login/cancellationUser")
    Observable<String> submitUserCancellation(@Field("params") String json);

    //我要报价新的
    @FormUrlEncoded
    @POST("app/insurance/requestOfferNew")
    Observable<String> requestOfferNew(@Field("params") String json);

    //车辆续保切换
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/memberCar/setDefaultCar")
    Observable<String> setDefaultCar(@Field("params") String json);

    //维修保养
    //代驾服务
    @FormUrlEncoded
    @POST("app/takegivecar/addTakeGiveCar")
    Observable<String> sendShopApply(
            @Field("member_erpkey") String member_erpkey,
            @Field("user_logicid") String user_logicid,
            @Field("appointment_type") int appointment_type,
            @Field("number") String number,
            @Field("shop_erpkey") String shop_erpkey,
            @Field("startlng") double startlng,
            @Field("startlat") double startlat,
            @Field("startaddress") String startaddress,
            @Field("endlng") double endlng,
            @Field("endlat") double endlat,
            @Field("endaddress") String endaddress,
            @Field("appointment_time") long appointment_time,
            @Field("appointment_mobile") String appointment_mobile,
            @Field("carErpkey") String carErpkey);
    /**
     * Posts one int id. ids in the takegivecar flow travel as int here, in sendEdriverCancelApply
     * and in sendMileagePic.
     */
    @FormUrlEncoded
    @POST("app/takegivecar/createEDriveOrder")
    Observable<String> sendEdriverApply(@Field("id") int id);
    //代驾取消
    @FormUrlEncoded
    @POST("app/takegivecar/cancelTakeGiveCar")
    Observable<String> sendEdriverCancelApply(@Field("id") int id);
    //荐车有礼
    @FormUrlEncoded
    @POST("app/member/registerLotteryUser")
    Observable<String> registerLotteryUser(@Field("params") String json);
    /**
     * Posts params to the isExist path, not the isExistOrder path used by isExistRentalCarOrder.
     */
    @FormUrlEncoded
    @POST("app/rentalcar/isExist")
    Observable<String> shopIsExistRentalCar(@Field("params") String json);
    //荐车
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/MemberCarRegister")
    Observable<String> registerMemberCar(
                                 @Field("mobile") String mobile,
                                 @Field("name") String name,
                                 @Field("plateNum") String plateNum,
                                 @Field("vin") String vin,
                                 @Field("vehicleId") String user_car_id,
                                 @Field("brandName") String brandName,
                                 @Field("user_logicid") String user_logicid,
                                 @Field("referrer_logicid") String referrer_logicid,
                                 @Field("channel") String channel,
                                 @Field("picUrl") String picUrl,
                                 @Field("bxCompany") String bxCompany,
                                 @Field("bxDate") String bxDate,
                                 @Field("mileage") String mileage);

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/memberCarUpdate")
    Observable<String> memberCarUpdate(@Field("params") String json);

    //荐车
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/MemberBind")
    Observable<String> sendApprInfo(
            @Field("name") String name,
            @Field("number") String number,
            @Field("vin") String vin,
            @Field("model") String model,
            @Field("referrer_logicid") String referrer_logicid,//推荐人id
            @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("user_logicid") String user_logicid,
            @Field("brand") String brand,
            @Field("modelErpkey") String modelErpkey,
            @Field("seriesErpkey") String seriesErpkey,
            @Field("channel") String channel,
            @Field("vehicleId") String vehicleId,
            @Field("bxCompany") String bxCompany,
            @Field("bxDate")   String bxDate,
            @Field("mileage") String mileage,
            @Field("numberDate") String numberDate
                                );

    /**
     * The short overload: the same thirteen leading fields as the longer sendApprInfo, without
     * bxCompany, bxDate, mileage and numberDate. Both post to one path, so the server receives a
     * request without those keys rather than with empty ones.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/MemberBind")
    Observable<String> sendApprInfo(
            @Field("name") String name,
            @Field("number") String number,
            @Field("vin") String vin,
            @Field("model") String model,
            @Field("referrer_logicid") String referrer_logicid,//推荐人id
            @Field("mobile") String mobile,
            @Field("verifycode") String verifycode,
            @Field("user_logicid") String user_logicid,
            @Field("brand") String brand,
            @Field("modelErpkey") String modelErpkey,
            @Field("seriesErpkey") String seriesErpkey,
            @Field("channel") String channel,
            @Field("vehicleId") String vehicleId
                                );

    @Multipart
    @POST("app-admin/yqcar/admin/upload/uploadOSSImgNew")
    Observable<String> uploadOssImg(
                            @Part MultipartBody.Part avatar,
                            @Part("modelName") RequestBody name,
                            @Part("fileName") RequestBody fileName);
    //会员卡充值
    @FormUrlEncoded
    @POST("app/order/createBaleGoodsOrder")
    Observable<String> sendBaleOrder(@Field("params") String json);
    //提交商品评论
    @FormUrlEncoded
    @POST("app/goods/commitTGoodsComment")
    Observable<String> sendCommentInfo(@Field("params") String json);
    //提交优惠券兑换
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/exchangeMemberCoupon")
    Observable<String> submitCouponDuiHuan(@Field("params") String json);
    //赠送优惠券
    @FormUrlEncoded
    @POST("app/member/subgiftMemberCoupon")
    Observable<String> submitCouponGive(@Field("params") String json);

    //批发充值
    @FormUrlEncoded
    @POST("app/tGoodsBale/tGoodsBaleInsure")
    Observable<String> tGoodsBaleInsure(@Field("params") String json);
    //修改购物车商品数量
    @FormUrlEncoded
    @POST("app/prepurchase/modifyGoodsPrepurchase")
    Observable<String> updataShoppingCarGoodsNum(@Field("params") String json);
    //评论点赞
    @FormUrlEncoded
    @POST("app/newsComment/doCommentLaud")
    Observable<String> sendCommentLaud(@Field("params") String json);
    //保存user address
    @FormUrlEncoded
    @POST("app/uaddress/saveUserAddress")
    Observable<String> saveUserAddress(@Field("params") String json);
    //修改user address
    @FormUrlEncoded
    @POST("app/uaddress/upUserAddress")
    Observable<String> updateUserAddress(@Field("params") String json);
    //保存个人车辆数据
    @FormUrlEncoded
    @POST("app/memberCar/saveMemberCar")
    Observable<String> saveMemberCar(@Field("params") String json);
    //also build enter apply
    @FormUrlEncoded
    @POST("apptFlBusinessApply/saveBusinessApplyOlder")
    Observable<String> saveLeaseApplyInfo(@Field("params") String json);
    //apply commit the contract
    @FormUrlEncoded
    @POST("tFlFinanceGeneralContract/createContract")
    Observable<String> saveLeaseApplyContract(@Field("params") String json);
    //save cun key info
    @FormUrlEncoded
    @POST("community/organization/saveTakeArkBox")
    Observable<String> saveCunKeyInfo(@Field("params") String json);
    //cabinete case open the door
    @FormUrlEncoded
    @POST("admin/tCboKeyCabinet/OpenDoor")
    Observable<String> submitOpenDoor(@Field("params") String json);
    //orders query pay record
    @FormUrlEncoded
    @POST("community/appOrder/queryOrderPay")
    Observable<String> queryOrderPay(@Field("params") String json);
    //取保险报价
    @FormUrlEncoded
    @POST("app/insuranceYbService/quote")
    Observable<String> quotedPriceInsured(@Field("params") String json);
    //保存投保信息
    @FormUrlEncoded
    @POST("app/insuranceYbService/saveTrialInsuranceItems")
    Observable<String> saveInsuredInfo(@Field("params") String json);
    //保存标的车信息
    @FormUrlEncoded
    @POST("app/insuranceYbService/saveVehicleApplicants")
    Observable<String> saveInsuredCarInfo(@Field("params") String json);
    //上传图片
    @FormUrlEncoded
    @POST("app/insuranceYbService/uploadImg")
    Observable<String> upLoadImgInsured(@Field("params") String json);
    //获取车险风险
    @FormUrlEncoded
    @POST("app/insuranceYbService/queryRiskImg")
    Observable<String> queryInsuredRiskImg(@Field("params") String json);
    //提交签到
    @FormUrlEncoded
    @POST("app/userSignIn/SignIn")
    Observable<String> sendSignIn(@Field("params") String json);
    //提交活动赠送活动
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/receiveEventGiftPack")
    Observable<String> submitNewsComersGift(@Field("params") String json);
    @FormUrlEncoded
    @POST("app/communication/uploadCommunicationInfo")
    Observable<String> uploadCommunicationInfo(@Field("params") String json);
    //修改取消订单
    @FormUrlEncoded
    @POST("app/accountStatements/cancelPayOrder")
    Observable<String> updatePay(@Field("params") String json);

    //预览预约保养价格
    @FormUrlEncoded
    @POST("app/keepCar/servicePriceTrail")
    Observable<String> servicePriceTrail(@Field("params") String json);
    //changecommunity
    @FormUrlEncoded
    @POST("community/appMember/appUpdateUserInfo")
    Observable<String> submitChangeCommunity(@Field("params") String json);
    //取车
    @FormUrlEncoded
    @POST("app/takegivecar/commitTakeCar")
    Observable<String> sendMileagePic(@Field("id") int id,
                                 @Field("member_mileage_img") String member_mileage_img);
    //apply cash authorization provide member phone number
    @FormUrlEncoded
    @POST("apptFlBusinessApply/initiateAuthorization")
    Observable<String> sendLeaseSms(@Field("params") String json);

    //apply cash verifycode
    @FormUrlEncoded
    @POST("apptFlBusinessApply/authorizationVerify")
    Observable<String> submitLeaseSmsVerify(@Field("params") String json);
    //upload bank card Image
    @FormUrlEncoded
    @POST("apptFlBusinessApply/uploadBankCardPng")
    Observable<String> uploadBankCardPng(@Field("params") String json);
    //apply upload id card png
    @FormUrlEncoded
    @POST("apptFlBusinessApply/uploadIdCardPng")
    Observable<String> uploadIdCardPng(@Field("params") String json);
    //apply save help person
    @FormUrlEncoded
    @POST("apptFlBusinessApply/saveHelpPerson")
    Observable<String> saveHelpPerson(@Field("params") String json);
    //接车
    @FormUrlEncoded
    @POST("community/organization/updateResOrderStatusCode")
    Observable<String> submitGiveKey(@Field("params") String json);
    //用户操作登录
    @FormUrlEncoded
    @POST("app-admin/yqcar/community/login/actionOnLogin")
    Observable<String> setActionOnLogin(@Field("params") String json);
    //检车
    @FormUrlEncoded
    @POST("community/appTcboCareResOrder/updataTCboCareResOrder")
    Observable<String> submitCheckUp(@Field("params") String json);
    //live money apply
    @FormUrlEncoded
    @POST("app/tDistributeRecordService/saveTDistributeApply")
    Observable<String> submitApplyCash(@Field("params") String json);
    //取车
    @FormUrlEncoded
    @POST("community/appTcboCareResOrder/takeKey")
    Observable<String> takeKey(@Field("params") String json);
    //删除
    @FormUrlEncoded
    @POST("community/appTcboCareResOrder/cTakeOwnkey")
    Observable<String> submitDeleteTakeKey(@Field("params") String json);
    /**
     * Posts params to the turnkey path; takeKey posts to the neighbouring takeKey path.
     */
    @FormUrlEncoded
    @POST("community/appTcboCareResOrder/turnkey")
    Observable<String> takeCommunityKey(@Field("params") String json);
    //完成
    @FormUrlEncoded
    @POST("community/appTcboCareResOrder/confirmedKey")
    Observable<String> submitFinishedCar(@Field("params") String json);
    //预约
    @FormUrlEncoded
    @POST("community/organization/addTCboCareResOrderBooking")
    Observable<String> submitAppointment(@Field("params") String json);
    //砍价
    @FormUrlEncoded
    @POST("app/tPromoteInfo/startActivity")
    Observable<String> submitBargain(@Field("params") String json);
    //砍价帮助
    @FormUrlEncoded
    @POST("app/tPromoteInfo/saveBargainRecord")
    Observable<String> submitHelpBargain(@Field("params") String json);

    //保存用户日志
    @FormUrlEncoded
    @POST("app/userLog/saveUserLog")
    Observable<String> savaUserLog(@Field("params") String json);
    //保存访问轨迹
    @FormUrlEncoded
    @POST("app/browseProducts/saveBrowseProducts")
    Observable<String> saveBrowseProducts(@Field("params") String json);
    //修改访问轨迹
    @FormUrlEncoded
    @POST("app/browseProducts/updateBrowseProducts")
    Observable<String> updateBrowseProducts(@Field("params") String json);
    //保存钥匙位置
    @FormUrlEncoded
    @POST("community/organization/saveCParkImg")
    Observable<String> saveKeyLoctaionInfo(@Field("params") String json);
    //销售
    @FormUrlEncoded
    @POST("app/tSecondCarInfo/addSecondCar")
    Observable<String> usedSaleCar(@Field("params") String json);
    /**
     * Posts params to the guzhi path that saves the sale car order.
     */
    @FormUrlEncoded
    @POST("app/guzhi/saveSaleCarOrderInfo")
    Observable<String> saveSaleCarOrderInfo(@Field("params") String json);
}
