package com.velsabex.qichetong.base;

/**
 * Interface fields are implicitly public static final, and String or int fields set from literals
 * are compile-time constants. Each class that reads one has the value copied in when it is
 * compiled, so a changed value reaches only callers that are recompiled. No path here starts with
 * "/" or holds a host, so each is a relative reference. Resolved against a base whose path ends in
 * "/", such as "api/", the path is appended after "api/". Against a base of "api" with no slash,
 * the last segment "api" is replaced instead.
 */
public interface ApiService {
    /**
     * 阿里云绑定域名
     */
    String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";
    /**
     * Ends with "/" so an object key without a leading slash can be appended directly: ALIYUN_HTTP
     * + "img/a.jpg" gives an address under this bucket host. Its host begins with the BUCKET
     * value, so keep the two equal when either one changes.
     */
    String ALIYUN_HTTP = "https://demo-bucket.oss.example/";
    /**
     * The bucket name is kept apart from ENDPOINT, which holds only the region host and no bucket.
     */
    String BUCKET = "demo-bucket";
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
    /**
     * "PersonalFollow" is capitalised here but "personalStatus" is not. URL paths compare
     * case-sensitively, so each group keeps its casing exactly as written.
     */
    String GET_DISCOVER_FOLLOW_LIST = "app/PersonalFollow/followList";//我的关注
    String GET_DISCOVER_FAN_LIST = "app/PersonalFollow/fanList";//我的粉丝
    String GET_IMAGE_TEXT = "app/personalStatus/getImageText";//图文信息
    String GET_IMAGE_TEXT_BOT = "app/personalStatus/getImageTextBot";//图文详细底部信息
    String GET_PERSONAL_CENTER_TOP = "app/personalStatus/getPersonalCenterTop";//车友圈个人首页头部信息
    String GET_PERSONAL_CENTER = "app/personalStatus/getPersonalCenter";//车友圈个人首页内容
    String GET_PERSONAL_STATUS = "app/personalStatus/getPersonalStatus";//车友圈好车等列表
    String GET_CAR_CIRCLE_ALL = "app/personalStatus/getCarCircleAll";//车友圈全部接口
    String GET_INVOICE_COMMENT_CONTENT = "app/invoicecomment/getInvoiceCommentContent";//发表评论
    String GET_INVOICE_COMMENT = "app/invoicecomment/getInvoiceComment";//评论列表
    /**
     * Same path as GET_INVITATION_SHARE_DEEP_LINKING. The two names are separate constants, so
     * editing one leaves the other on the old path.
     */
    String GET_INVITATION_SHARE = "app/aissionActivity/getFissionDeeplinking";//邀请好友获取分享地址
    String GET_INVITATION_ACTIVITY_INFO = "app/aissionActivity/getActivityMessage";//邀请好友活动信息
    String GET_INVITATION_RECEIVE_REWARD = "app/aissionActivity/getRewardGift";//领取邀请奖励
    String GET_INVOICE_APPLICATION_TITLE = "app/invoiceApplication/getInvoiceApplicationTitle";//获取车抬头
    /**
     * The constant name has no "New" suffix, but the path does, so callers using this name reach
     * the "New" route.
     */
    String GET_INVOICE_APPLICATION = "app/invoiceApplication/getInvoiceApplicationNew";
    //换车相关的API
    String ADD_VIDEO = "App_S_Somethingnewvideo/addvideo";//添加新鲜事
    String ADD_RELEASE_EVALUATE = "app/evaluate/addEvaluateInfo";//发布征集信息
    String DELETE_MEMBER_CAR = "app/memberCar/delMemberCar";
    /**
     * A path must match its route character for character. Segments such as "designatedDrvingCar"
     * stay spelled as written even where they differ from the constant name. The same holds for
     * "Refound", "Commissionm", "Timestemp", "Menber" and "encrypInfo" below.
     */
    String ADD_DRIVE_CAR = "app/designatedDrvingCar/addDesignatedDrvingCar";//代驾车添加
    String COMMIT_DRIVE_CAR_APPRAISE = "app/designatedDrvingCar/commitDesignatedDrvingCar";//我的代驾车订单评价
    String CREATE_SHOPPING_CAR_ORDER_NEW = "app/prepurchase/createGoodsOrderByShoppingCartNewest";//新功能添加商品 加入购物车 并购买 调用接口
    String GET_RECOMMEND_VIDEOLIST = "App_A_Propagandistvideo/recommendvideo";//取推荐视频列表
    String GET_DRIVE_CAR_LOCATION_INFO = "app/designatedDrvingCar/getInitInfo";//获取当前代驾相关信息
    String GET_MEMBER_CAR_INFO = "app/memberCar/getMemberCarInfo";
    /**
     * Entries that start with "app-admin/yqcar/" carry that prefix inside the path itself.
     * Whatever base they are joined to, the prefix stays, so moving an entry between groups means
     * changing its prefix, not the base.
     */
    String COMMIT_THIRD_LOGIN_CHANNEL_INFO = "app-admin/yqcar/app/thirdLogin/commitThirdLoginChannelInfo";//三方登录渠道信息
    String CREATE_GROUP_GOODS_ORDER = "app/order/createDiscountPackageGoodsOrder";//创建拼团商品订单
    /**
     * Same final segments as CREATE_GROUP_GOODS_ORDER, but under "community/". The leading group
     * alone decides which route handles the order, so the two are not interchangeable.
     */
    String CREATE_GROUP_GOODS_ORDER_COMMUNITY = "community/appOrder/createDiscountPackageGoodsOrder";//创建拼团商品订单
    /**
     * Like GET_INVOICE_APPLICATION, the path ends in "New" while the constant name does not.
     */
    String GET_NEW_CAR_INFO = "app/tNewCarInfo/getTNewCarInfoNew";
    String GET_CAR_SHOP_DETAILS = "app-admin/yqcar/app/goods/getGoodsShopVoDetail";//车店站详情
    String GET_CARD_LIST = "app/tCardInfo/getCardList";//亮卡界面接口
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
     * Cancelling uses the "admin/" group while deleting the same kind of order uses "app/". Each
     * action is tied to its own prefix, not a shared one.
     */
    String CANCEL_MALL_ORDER = "admin/tPayOrder/cancelPayOrder";//取消订单
    String DELETE_MALL_ORDER = "app/order/deletedTgoodsOrder";//删除订单(状态为已取消或已完成时)
    String GET_GOODS_IS_CAN_BUY = "app/order/isCanBuy";//商品是否可购买
    String GET_GOODS_ORDER_DETAIL_CAN_REFOUND = "app/order/getGoodsOrderDetailCanRefound";//可退款的订单明细
    String GET_ALL_AUTO_PARTS_INFO_BY_PAGE = "app/goods/getAllAutoPartsInfoByPage";//我的商城中我的订单中的商品
    String GET_COMMUNITY_GoodsList = "community/appGoods/getAppAutoPartsInfoByPage";//我的商城中我的订单中的商品
    String GET_COMMUNITY_GoodsInfo = "community/appGoods/getAutoPartsInfo";//商品详情
    String GET_GOODS_INFO_BY_PROJECT = "community/appGoods/getGoodsInfoByProjectNew";//获取项目相关商品信息
    String GET_APPOINTMENT_CATEGORY_INFO = "community/appGoods/getTCboProductCategoryInfo";//获取分类信息
    String GET_APPOINTMENT_SERVICE_List = "community/appOrder/getItemKeepServiceList";//预约详情里的项目列表
    String GET_APPOINTMENT_SERVICE = "community/appOrder/getGoodsOrderDetailsNew";//洗美车详情
    String GET_APPOINTMENT_SERVICE_RECOMMEND_GOODS_LIST = "community/appGoods/getGoodsInfoKeep";//预约详情页面推荐商品列表
    String GET_APPOINTMENT_MALL = "community/appGoods/getAutoPartsHomePage";//预约商城的商品分类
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
    String CHECK_LEASE_PLAN_DATE = "apptFlBusinessApply/checkPlanDate";//申请租赁车辆
    String GET_LEASE_FID_PERSON = "apptFlBusinessApply/fidBusinessApplyPerson";//申请租赁车辆
    String GET_LEASE_SIGN_PERSON = "apptFlBusinessApply/findBusinessApplyPersonMsg";//签约
    String GET_LEASE_ORDER_INFO = "apptFlBusinessApply/findCarinfoBySaleOlder";//租车订单详情
    String GET_LEASE_REPAYMENT_INFO = "apptFlBusinessApply/findMybill";//租车我的还款计划
    String GET_LEASE_INFO = "apptFlBusinessApply/myDataCheck";//租车订单
    String GET_LEASE_CONTRACT_LIST = "tFlFinanceGeneralContract/getContractUrl";
    String GET_APPLY_CASH_DETAILS = "app/tDistributeRecordService/getTDistributeProvide";//获取分销商申请金额累加
    String GET_MY_ACHIEVEMENT_LIST = "app/tDistributeRecordService/getTDistributeCommissionm";//我的业绩列表
    String GET_GUI_HAO = "admin/tCboKeyCabinet/getEquipmentNumber";//洗车输入车牌号码后获取柜号
    /**
     * "GetLockState" starts with a capital, unlike its neighbours. Because the match is
     * case-sensitive, the casing must not be normalised.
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
    String CALCULATION_INSURED_CAR_PRICE = "app/insuranceYbService/getActualPrice";//泰康保险计算车辆购置价
    String GET_INSURED_QUERY_MODEL = "app/insuranceYbService/queryModel";//查询车型
    String GET_INSURED_QUERY_BASE_INFO = "app/insuranceYbService/queryBaseInfor";//泰康保险查询车型基本信息
    String GET_QUERY_ORGANIZATION = "app/insuranceYbService/queryOrganization";//查询分公司
    String GET_INSURED_QUERY_LAST_YEAR = "app/insuranceYbService/queryRenewal";//查询车型上年保险
    String GET_INSURED_INSURANCE = "app/insuranceYbService/intentionInsurance";//保险公司上传用户投保的车辆信息
    String GET_INSURED_ORDER_LIST = "app/insuranceYbService/queryPolicyList";//我的保险订单列表
    String CHECK_VIN = "app-admin/yqcar/app/member/checkVin";
    String GET_INSURED_BASICS_INFO = "app/insuranceYbService/queryPolicyConfig";//查询基本项配置
    String GET_INSURANCE_HISTORY_LIST = "app/insurance/getInsuranceRow";
    /**
     * The underscore and capitals in "getCitys_BiHu" are part of the route and stay literal under
     * the same exact-match rule.
     */
    String GET_CITY_BIHU = "app/insurance/getCitys_BiHu";//获取城市列表
    /**
     * This one takes no type and is the general H5 entry. GET_INSURANCE_H5_URl below is the
     * separate route that takes the company and type.
     */
    String GET_INSURED_H5 = "app-admin/yqcar/app/insurance/getQiaoInsuranceToken";//获取H5页面接口通用方法
    String GET_INSURED_URL = "app/insurance/getCicInsuranceUrl";//获取长安的URl地址
    String GET_OIL_HELP = "app/fuel/getHelpDocIntroduce";//加油帮助
    String GET_OIL_CARD_LIST = "app/fuel/getFuelCustCardListApp";
    String GET_OIL_SHARE = "app/fuel/getFuelShare";//分享
    String GET_OIL_ISSIGN = "app/gasRecord/isSignUp";
    String CREATE_COLLAGE = "app/order/createGoodsOrder";//创建团购商品单
    String CREATE_FUEl_ORDER = "app/fuel/createFuelOrder";//创建加油单
    /**
     * Same path as GET_INVITATION_SHARE, so both names reach one route. Any change to the target
     * needs both constants updated.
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
    String GET_COUPON_DUIHUAN = "app-admin/yqcar/app/member/getExchangeMemberCoupon";//兑换优惠券
    String GET_COUPON_GIVE_PHONE_SEARCH = "app/member/getMemberCarListForSubgift";
    String GET_LIVELIST = "App_A_Live/livelist";
    String API_PASSlOGIN = "App_Login/index";//密码登录
    String DO_FACE_AUTH = "app-admin/yqcar/app/tsign/doFaceAuthWeb";//生成实名认证链接
    String GET_FIRST_PAGE_INFO_DETAIL = "app/firstPage/getFirstPageInfoDetail";
    String GET_FISSION_INFO = "app/aissionActivity/getFissionInfo";

    String GET_REFUND_PRICE_INFO = "app/TGoodsExpress/getGoodsReturnAmountNew";

    //首页
    String GET_HOME_PAGE_INFO_NEW = "app-admin/yqcar/app/firstPage/getFirstPageInfoNew";
    /**
     * "v2" is a path segment, not a parameter. Another version number means another route, and no
     * query string can switch between them.
     */
    String GET_HOME_ACTIVITY_LIST = "app-admin/yqcar/app/homePage/v2/activities";
    String GET_HOME_ACTIVITY_INFO = "app-admin/yqcar/app/activity/getActivityInfo";
    String GET_HOME_GOODS_LIST = "app-admin/yqcar/app/goods/getHomepageGoodsList";
    String GET_HOME_MENU_INFO = "app-admin/yqcar/admin/homePageConfig/getHomePageConfig";
    String GET_MEMBER_ALL_INFO_NEWS = "app-admin/yqcar/community/appMember/getAppMemberAllInfoNews";
    String GET_NEWS_COMERS_GIFT = "app-admin/yqcar/app/member/getNewUserWelcomeGift";//新用户礼包
    String GET_PUSH_LIST_INFO = "app/member/getPushListInfo";
    String GET_FIRST_PAGE_DEFAULT_CAR_REMIND_INFO = "app-admin/yqcar/community/appFirstPage/getAppFirstPageDefaultCarRemindInfo";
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
    String GET_CARMAKE_LIST = "app/tSecondCarInfo/getTEasyepcBrandUpShelfList";//所有车品牌集合
    String CREATR_USED_CAR_PAY_ORDER = "app/tSecondCarInfo/createSecondOrder";
    String CHECK_HAVE_RED_PACKET = "app-admin/yqcar/app/member/hasAwardIsusedCoupon";
    String ADD_OIL_CARD = "app/fuel/saveFuelCustCard";
    String ADD_COMMUNITY_SHOPPING_CAR = "community/prepurchase/insertGoodsPrepurchase";
    String CHANGE_DEFAULT_OIL_CARD = "app/fuel/defaultFuelCustCard";
    String EDIT_OIL_CARD = "app/fuel/editFuelCustCard";
    String GET_ACTIVITY_INFO = "app-admin/yqcar/app/member/getActivityInfo";
    String CHECK_DRIVING_CARD_INFO = "app-admin/yqcar/app/member/scanDrivingPermit";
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
     * From here on, paths use the "Module_X_Name/action" scheme with capitalised modules, mixed in
     * with the lower-case "app/" and "community/" groups. Nothing but the prefix tells the schemes
     * apart, so a new entry must copy the scheme of the route it targets.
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

    /**
     * The tab before "=" is only source whitespace and has no effect on the value.
     */
    String EVABACK_LIST	="App_S_Complaint/evaluate";

}
