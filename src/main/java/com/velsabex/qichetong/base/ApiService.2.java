package com.velsabex.qichetong.base;

/**
 * Every field in this interface is implicitly public static final, so each is a compile-time
 * constant that javac copies into the classes that read it. After changing a value, rebuild every
 * class that uses it, or the old string stays in place.
 */
public interface ApiService {
    public static final String HOST = "https://api.carapp.example/";
    /**
     * 切换通道，true java  false php
     */
    public static final boolean IsJava = true;
    public static final boolean IsTest = false;
    public static final String JAVAHOST = "https://api.carapp.example/";
    /**
     * Whatever is appended after "file=" becomes the query value read by the pdf.js viewer in the
     * APK assets folder. A target URL that contains its own "&" or "#" must be percent-encoded
     * first, or those characters end the parameter early.
     */
    public static final String JAVA_PDF_Reader = "file:///android_asset/pdfjs/web/viewer.html?file=";

    /**
     * This is the same path string as JAVA_APPR_CONTENT. They are separate constants, so a change
     * here does not carry over to that one.
     */
    public static final String JAVA_MEMBER_INTRODUCE = "app/introduce/getIntroduce";//会员中心

    public static final String JAVA_NEWS_BANNER = "app/scrollindex/getScrollindexList";

    public static final String JAVA_BAOYANG_INFORMATION_TABLE = "app/maintenance/getTHealthProject";

    public static final String JAVA_HELP_CONTENT = "app/rescue/getIntroduce";//救援内容


    public static final String JAVA_COORD_LIST = "app/rescue/getRescueList";
    public static final String JAVA_SHOP_DEPARTMENTS = "app/complaint/getShopDepartments";//投诉部门列表
    public static final String JAVA_GETRONG_TOKEN = "app/gettoken/gettoken";
    public static final String JAVA_GetAD = "web/httphtml/getAdvertisingPage";
    public static final String JAVA_GetIndexURL = "web/httphtml/getStartupPage";
    public static final String JAVA_GetOSSUrl = "web/httphtml/getOssUrl";
    public static final String JAVA_TEMPCAR_APPLY = "app/tempcarApply/commitTempcarApply";//提交申请
    public static final String JAVA_EVALUATE = "app/complaint/commitEvaluate";//评价


    public static final String JAVA_PUBLIC_HUDONG = "app/interaction/indexInteraction";//首页话题推荐
    public static final String JAVA_HUDONG_LIST = "app/interaction/getInteractionList";//话题列表
    public static final String JAVA_JZG_City = "app/guzhi/getCity";//城市列表
    /**
     * The comment matches the one on JAVA_GET_BRAND, but this path is app/guzhi/getBrands and the
     * other is app/member/getBrandList. They are separate requests.
     */
    public static final String JAVA_JZG_Brands = "app/guzhi/getBrands";//品牌列表
    /**
     * Paths under "app-admin/yqcar/app/" keep that whole prefix. "app/x" and
     * "app-admin/yqcar/app/x" are different URLs under the same host, so moving a path between the
     * two forms changes the request.
     */
    public static final String JAVA_SupporingBankList = "app-admin/yqcar/app/tsign/getESignBankPerson";//支持银行卡列表

    public static final String JAVA_GET_BRAND = "app/member/getBrandList";//品牌列表
    public static final String JAVA_GET_SERIES= "app/member/getSeriesList";//车系列表
    public static final String JAVA_GET_MODEL= "app/member/getModelList";//车型列表
    public static final String JAVA_GET_CARMODEL = "app/member/getModelClassList";
    public static final String JAVA_GET_APPOINTMENT_LIST= "app/member/getAppointmentList";

    /**
     * GET_WASH_CAR_LIST uses the community/appGoods prefix, unlike the other goods paths under
     * app/goods. The two are separate URLs.
     */
    public static final String GET_WASH_CAR_LIST = "community/appGoods/getWashGoodsByPage";
    public static final String GET_VIP_PHONE_INFO = "app-admin/yqcar/app/memberSystem/findMemberInfoByPhone";
    public static final String GET_VIP_LICHENGBI_INFO_LIST = "app/memberSystem/findMemberCoinDetail";
    public static final String GET_VIP_LICHENGBI_GUIZE = "app/memberSystem/mileageCoinDeductionRule";
    public static final String GET_VIP_GOODS_LIST = "app/goods/getMemberGoodsByPage";
    public static final String GET_VIP_QUANYI_LIBAO_DETAILS = "app/memberSystem/getMarketingActiveDetail";
    public static final String GET_VIP_TASK_LIST = "app/memberSystem/selectTaskList";
    public static final String GET_VIP_SIGN_IN_MONTH = "app/memberSystem/findMemberThisMonthSignIn";
    public static final String GET_VIP_QIANDAO_SIGN = "app/memberSystem/findMemberSignInByPhone";


    public static final String JAVA_GET_BIHU_CITY_CODE = "app/insurance/getCitys_BiHu";
    public static final String JAVA_GET_LASTYEAR_VEHICLE = "app/insurance/getVehicleinformation";
    public static final String JAVA_GET_VIOLATION = "app/violation/getVehicleViolation";
    public static final String JAVA_BX_CS = "app/insurance/getInsuranceCompanies";
    public static final String JAVA_BX_SHISUAN = "app/insurance/commitInsuranceCompute";

    public static final String JAVA_REQUEST_BAOJIA = "app/insurance/requestOffer";//请求报价

    public static final String JAVA_INSERE = "app/insurance/commitInsuranceInsure";

    public static final String JAVA_HELP_CAR_LIST = "app/rescue/getShopsAndCars";

    public static final String JAVA_ISSUE_INFO = "app/rescue/commitRescue";

    public static final String JAVA_COMMIT_RESCUE = "app/rescue/commitRescueNew";

    public static final String JAVA_FAST_RESCUE_INFO = "app-admin/yqcar/app/rescue/getFastRescueInfo";

    public static final String JAVA_SELECT_NEW_APPLY = "app/tempcarApply/selectNewestNotFinishedTempcarApply";
    public static final String JAVA_SELECT_APPLY = "app/tempcarApply/selectCarTempcarApply";

    public static final String JAVA_RESCUE_RECODE = "app/rescue/getRescueRecode";

    public static final String JAVA_TEMPCAR_STATUS_NEW = "app/tempcarApply/selectTempcarApplyInfo";//租车状态
    public static final String JAVA_RETURN = "app/tempcarApply/returnCar";//退车

    public static final String JAVA_CPMPACT = "app/tempcarApply/getTempcarContract";//合同；

    public static final String JAVA_CPMPACT2 = "app/keepCar/getKeepCarContract";//合同；

    public static final String JAVA_FREEINDEX = "app/keepCar/commitKeepCarContract";//确认合同；

    public static final String JAVA_KeepCarMallHomePage = "app/goods/getKeepCarHomePage";//养车首页

    public static final String JAVA_GetLocation = "app-admin/yqcar/app/login/getLocation";

    public static final String JAVA_GetGoodsInfo = "app/goods/getAutoPartsInfo";//商品详情；

    public static final String JAVA_GetHomePageInfo = "app/firstPage/getFirstPageInfo";//首页信息;

    public static final String JAVA_ZULIN_ORDER_NEW = "app/tempcarOrder/getTempcarOrderNew";//订单列表；

    public static final String JAVA_ZULIN_TEMPCAR = "app/tempcar/getTempcarList";
    public static final String JAVA_GetOrderInfo = "app/order/getGoodsOrderInfo";//订单详情；
    /**
     * The community/appOrder paths differ from their app/order counterparts only in the prefix.
     * Each pair, such as this one with JAVA_GetOrderInfo or JAVA_COMMUNITY_CreateGoodsOrder with
     * JAVA_CreateGoodsOrder, is two separate URLs.
     */
    public static final String JAVA_GetOrderInfo_COMMUNITY = "community/appOrder/getGoodsOrderInfo";//订单详情社区；
    public static final String JAVA_GetGoodsOrderList = "app/order/getGoodsOrderListNew";//订单列表；

    public static final String JAVA_GetCouponList = "app/member/getMemberCouponsByMemberErpkey";//获取我的优惠券
    public static final String JAVA_GetPayInfo = "app/pay/createPayOrderByType";
    /**
     * Both this and JAVA_UPDATE_PAY_STATE end in cancelPayOrder, but one sits under app/pay and
     * the other under app/accountStatements. They are different URLs and cannot stand in for each
     * other.
     */
    public static final String JAVA_CancelPayOrder = "app/pay/cancelPayOrder";
    public static final String JAVA_GetShopInfo = "app-admin/yqcar/app/goods/getGoodsShopVoList";//配件门店；

    public static final String JAVA_PREPURCHASE_CNT = "app/prepurchase/getPrepurchaseCnt";//购物车数量；
    public static final String JAVA_GetShoppingCarList = "app/prepurchase/getGoodsPrepurchaseList";//购物车列表；
    public static final String JAVA_DelShoppingCarGoods = "app/prepurchase/deleteGoodsPrepurchase";//删除购物车商品；
    public static final String JAVA_ClearShoppingCar = "app/prepurchase/emptyGoodsPrepurchase";//清空购物车；
    public static final String JAVA_UpdataShoppingCarGoodsNum = "app/prepurchase/modifyGoodsPrepurchase";//修改商品数量；选择；
    public static final String JAVA_AddShoppingCar = "app/prepurchase/insertGoodsPrepurchase";//加入购物车；
    public static final String JAVA_CreateShoppingCarOrder = "app/prepurchase/createGoodsOrderByShoppingCart";//购物车生成订单；

    public static final String JAVA_CreateGoodsOrder = "app/order/createGoodsOrder";//生成订单；
    public static final String JAVA_COMMUNITY_CreateGoodsOrder = "community/appOrder/createGoodsOrder";//生成订单社区；

    public static final String JAVA_ProjectList = "app/goods/getAutoPartsProjects";//保养项目；

    public static final String JAVA_CommentList = "app/goods/getTGoodsComment";//商品评论；

    public static final String JAVA_GoodsList = "app/goods/getAutoPartsInfoByPage";//商品分页列表；

    public static final String JAVA_AGRDESWeb = "app-admin/yqcar/app/member/getAgreementList";//服务协议

    public static final String JAVA_EdriverApply = "app/takegivecar/createEDriveOrder";//e代驾申请；
    public static final String JAVA_EdriverCancelApply = "app/takegivecar/cancelTakeGiveCar";//取消e代驾申请；

    /**
     * This carries the same comment as JAVA_TakeSendCarPayInfo, but the paths differ (tempcarApply
     * against takegivecar). Only the path tells them apart.
     */
    public static final String JAVA_GetScooterCarPayInfo = "app/tempcarApply/createOrder";//获取微信支付数据

    public static final String JAVA_TakeSendCarPayInfo = "app/takegivecar/createOrder";//获取微信支付数据

    public static final String JAVA_SEND_SHARE = "app/history/sharehistory";

    public static final String JAVA_SEND_CALL = "app-admin/yqcar/app/history/callhistory";

    public static final String JAVA_CHECK_INFO = "app/member/check";

    public static final String JAVA_GET_CONTENT = "app-admin/yqcar/app/introduce/getIntroduceInfo";

    public static final String JAVA_APPR_CONTENT = "app/introduce/getIntroduce";//身份认证内容

    public static final String JAVA_GetKeepCarHtml = "app/goods/getKeepCarHtml";

    public static final String JAVA_GetWashCarOrderSlot = "app/washCarOrder/getWashCarOrderSlot";//获取可预约时间

    public static final String JAVA_MAINTENANCE_ADVISERS = "app/maintenance/getMaintenanceAppointmentSlot";//获取可预约时间 service adviser

    public static final String JAVA_C_SPINNER = "app/maintenance/getMaintenanceShops";//保养门店列表

    public static final String JAVA_CommitWashCarOrder = "app/washCarOrder/commitWashCarOrder";//提交洗车订单

    public static final String JAVA_GetMyMes = "app/member/getPushListByUserLogicid";//消息列表

    /**
     * This is not the same endpoint as GET_VERSION_CODE, which lives under the app-admin/yqcar
     * prefix and ends in getVersionManageCommon.
     */
    public static final String JAVA_GET_VERSIONCODE = "app/versionManage/getVersionManageNew";//获取最新版本号

    public static final String JAVA_GET_PROVINCE = "app-admin/yqcar/app/member/provinceForShort";//获取身份证省份列表

    public static final String JAVA_EVA_LIST = "app/complaint/getComplaintList";//投诉评价列表

    public static final String JAVA_UpKeepList = "app/tempcarOrder/getMaintenanceTempcarOrder";//养车列表

    public static final String JAVA_GET_TIME = "app/maintenance/getTimeslot";//可用时间

    public static final String JAVA_GET_PAY_INFO = "app/accountStatements/createOrderNew";//预支付订单；

    public static final String JAVA_GET_STATEMENTS = "app/accountStatements/getMerchantInfo";//收款信息；

    public static final String JAVA_UPDATE_PAY_STATE = "app/accountStatements/cancelPayOrder";

    public static final String JAVA_UPDATE_UNREAD = "app/complaint/readComplain";//更新已读

    public static final String JAVA_COMPLAINT_RESULT = "app/complaint/getComplainProcess";//投诉结果

    public static final String JAVA_SEND_COMPLAINT = "app/complaint/commitComplaint";//投诉提交

    public static final String JAVA_COMPLAIN_TYPES = "app/complaint/getComplainTypes";//投诉类型

    public static final String JAVA_PAY_ATTENTION = "app/interaction/FollowInteraction";//关注

    public static final String JAVA_CANCEL_ATTENTION = "app/interaction/NoFollowInteraction";//取消关注

    public static final String JAVA_CLICK_ZAN = "app/interaction/ClickLaudInteraction";//点赞

    public static final String JAVA_BEFOREHAND_PAY = "app/accountStatements/createOrder";//预支付

    /**
     * This differs from JAVA_MYATTENTIONLIST only by the "_1" suffix. They are two distinct
     * endpoints, so merging them changes what callers receive.
     */
    public static final String JAVA_ATTENTIONARTICLELIST = "app/member/getMyFollowList_1";//关注文章和话题

    public static final String JAVA_BAOYANG_RESULT = "app/maintenance/getMaintenanceResult";//保养预约结果

    public static final String JAVA_IF_NEWS_ZAN = "app/newsComment/islaud";//是否点过赞

    /**
     * This differs from JAVA_NEWS_LIST only by the trailing "1". They are distinct endpoints and
     * not aliases.
     */
    public static final String JAVA_NEW_NEWS_LIST = "app/news/getNewsList1";//新文章列表

    public static final String JAVA_CLICK_NEWS_ZAN = "app/newsComment/doLaud";//点赞/取消点赞

    public static final String JAVA_BaoYangJiLu = "app/member/getMemberMaintenance2";//保养记录

    public static final String JAVA_CJBBF = "app/member/getMemberRights2";//参加保保福

    public static final String JAVA_GETFeedBackTYPE = "app/member/getUserFeedbackTypeList";//反馈类型

    public static final String JAVA_SENDUSERFEEDBACK = "app/member/addUserFeedback";//反馈提交

    public static final String JAVA_APPR_SENDINFO = "app-admin/yqcar/app/member/MemberBind";//实名认证提交

    public static final String JAVA_BRAND_INFO = "app/member/getCarList";//车品牌列表

    public static final String JAVA_SEND_BAOYANG = "app/maintenance/commitMaintenanceAppointment";//保养预约
    public static final String JAVA_UPKEEP_BANNER = "app-admin/yqcar/app/scroll/getScrollList";//保养Banner

    public static final String JAVA_NEWS_LIST = "app/news/getNewsList";//获得文章列表

    public static final String JAVA_NEWS_COMMENT_LIST = "app/newsComment/getNewsCommentList";//文章评论列表
    public static final String JAVA_SEND_NEWS_PING = "app/newsComment/addNewsComment";//发送评论

    public static final String JAVA_HUDONG_GGLIST = "app/interaction/getInteractionNoticeList";//互动公告列表

    public static final String JAVA_PINGLUN_LIST = "app/interaction/getInterActionCommentList";//互动评论列表

    public static final String JAVA_IF_ZAN = "app/interaction/isclicklaud";//是否点过赞

    public static final String JAVA_GetNewsDetailInfo = "app/news/getNewsByLogicid";//获得文章内容

    public static final String JAVA_SEND_PING = "app/interaction/CommentInteraction";//发送评论

    public static final String JAVA_GET_RECOMMEND_LIST = "app/member/getMemberFollowersByUserLogicid";

    public static final String JAVA_MYATTENTIONLIST = "app/member/getMyFollowList";// 我关注的列表

    public static final String JAVA_MYFANSLIST = "app/member/getFansList";// 粉丝列表

    public static final String JAVA_PartsHomePage = "app/goods/getAutoPartsHomePage";//用品主页

    public static final String JAVA_TakeSendCarProcess = "app/takegivecar/getTakeGiveCarDetail";//e代驾查询过程

    public static final String JAVA_TakeSendCarHistoryList = "app/takegivecar/getTakeGiveCarList";
    /**
     * Despite the comment, the path ends in "sts". Any request using it goes to that exact string,
     * so keep it unchanged unless the server path changes.
     */
    public static final String JAVA_UPLOAD_FILE = "app-admin/yqcar/app/aliyun/sts";//上传文件

    public static final String JAVA_GET_MYCAR = "app-admin/yqcar/app/memberCar/getMemberCarList";//查看我的爱车列表

    public static final String JAVA_SaveMemberCar = "app/memberCar/saveMemberCar";//保存爱车

    public static final String JAVA_SetDefaultCar = "app-admin/yqcar/app/memberCar/setDefaultCar";//更换选中的车，查询详情

    public static final String JAVA_GetDefaultCar = "app-admin/yqcar/app/memberCar/getDefaultCar";//通过车辆表logicid查询爱车详情；

    public static final String JAVA_API_GETCODE = "app/login/receiveNew";//获取验证码

    public static final String JAVA_API_lOGIN = "app/login/regloginNew";//登录

    public static final String JAVA_APPR_BANNER = "app/member/getScrollMemberList";//实名认证轮播图

    public static final String JAVA_DrivingTrack = "app/takegivecar/getEDriverTrace";//轨迹模块

    public static final String JAVA_SendShopApply = "app/takegivecar/addTakeGiveCar";//绑定代驾商接口

    public static final String JAVA_TakeGiveCarCheckApply = "app/takegivecar/qscpd";

    public static final String JAVA_SendMileagePic = "app/takegivecar/commitTakeCar";//上传里程图

    public static final String JAVA_GetMemberInfo = "app-admin/yqcar/app/member/getMemberAllInfo";//获取会员信息展示主界面

    public static final String JAVA_TakeGiveCarPromptContent = "app/prompt/TakegivecarpromptContent";//初始加油，代驾，洗车协议内容

    public static final String JAVA_BALANCE_LIST = "app/accountStatements/getAccountStatements";//余额明细；

    public static final String JAVA_TakeGiveCarContract = "app/takegivecar/getTakeGiveCarContract";//代驾协议；

    public static final String JAVA_GetAssessmentCenterList = "app/order/getGoodsCommentList";//保养年检评论列表；

    public static final String JAVA_SendCommentInfo = "app/goods/commitTGoodsComment";//提交评论；

    public static final String JAVA_LOAN_CALCULATOR = "app/loan/commitLoanintent";//贷款计算器

    public static final String JAVA_LoantermList = "app/loan/getLoanTerm";//贷款期限

    public static final String JAVA_LoanratioList = "app/loan/getLoanRatio";//贷款率

    public static final String JAVA_GetCitys = "app-admin/yqcar/app/insurance/getCitys";//取省市区

    public static final String JAVA_JZG_Commit_Valuation = "app/guzhi/commitCarValuation";//提交评估

    public static final String JAVA_JZG_Province = "app/guzhi/getProvince";//鉴定师省份

    public static final String JAVA_JZG_Model = "app/guzhi/getModel";

    public static final String JAVA_JZG_Series = "app/guzhi/getSeries";

    /**
     * This and JAVA_Car_Valuation are complete URLs, not paths. Prefixing HOST would give a
     * doubled scheme, and because they carry their own host, changing HOST does not move them. The
     * part after "#" is a client-side route that the browser never sends to the server.
     */
    public static final String JAVA_CarExamineResult = "https://api.carapp.example/#/thealthResultShare";//查看买车检测报告

    public static final String JAVA_Car_Valuation = "https://api.carapp.example/#/guzhiResultShare";//查看买车估值报告

    public static final String JAVA_SAVE_USER_LOG = "app/userLog/saveUserLog";//保存日志


    /**
     * Paths of the form "App_A_..." and "App_S_..." are relative in the same way as the "app/..."
     * ones. Their capitalisation is part of the URL and must be kept as written.
     */
    public static final String LIVE_LIST = "App_A_Owncar/mylife";//直播列表
    public static final String LOGOUT = "app-admin/velsabex-admin/app/admin/logout";//退出登录
    public static final String LEXIANG_BAOXIAN = "App_A_Insurance/happylist";//乐享保险
    public static final String NEARBY_GAS_STATION = "app/fuel/getFuelStation";//汽油加油站列表


    public static final String IS_MOBILE_HAS_REGISTER = "app/login/isMobileHasRegister";//判断手机号是否已经注册


    public static final String NEWCARALL = "App_A_Cars/findmodel" ;        //获取所有新车
    public static final String NEWCAR_BRAND = "App_A_Cars/brand" ;         //获取新车品牌
    public static final String NEWCAR_BRANDLIST = "App_A_Cars/series" ;     //获取品牌下的所有产品
    public static final String NEWCAR_SH = "App_A_Cars/newmap" ;           //新车商户地址展示

    public static final String GetTGoodsBaleList = "app/tGoodsBale/getTGoodsBaleList";//获取当前用户的所有售出的套餐卡
    public static final String GetMaintenanceGoodsList = "app/goods/getMaintenanceGoodsList";//保养商品列表
    public static final String JAVA_DoCodeValid = "app-admin/yqcar/app/tsign/doCodeValid";//银行卡号及效验校验
    public static final String JAVA_DoInfoValid = "app-admin/yqcar/app/tsign/doInfoValid";//银行卡验证信息比对

    public static final String IS_EXIST_RENTAL_CAR_ORDER = "app/rentalcar/isExistOrder";//判断是否存在可用车辆
    public static final String GET_RENTAL_CAR_SCROLL_LIST = "app/rentalcar/getRentalcarScrollList";//租车轮播图
    public static final String GET_RENTAL_CAR_SHOP_LIST = "app/rentalcar/getShopList";//租车门店列表
    public static final String GET_RETURN_CAR_INFO = "app/rentalcarOrder/rentalcarReturn";//根据订单logicid,得到还车所需信息
    public static final String GET_RETURN_CAR_PAY_INFO = "app/rentalcarOrder/overdueOrderPayment";//生成还车费用微信预支付--逾期

    public static final String IS_VERFIY = "app-admin/yqcar/app/tsign/IsVerfiy";
    public static final String GET_SHARE_GOODS_INFO = "app/order/getShareGoodsInfo";
    public static final String GET_SHARE_INFO = "app/introduce/getShareInfo";
    public static final String GET_SYS_DICT_LIST = "app/sysDict/getSysDictList";//根据父id,获取系统字典明细


    public static final String MALL_BEFOREHAND_PAY = "App_A_Tyxdzfsc/create";
    public static final String GET_TAKE_SEND_CAR_COUPON_LIST = "app/takegivecar/getMemberCouponList";


    public static final String GET_YOU_HUI_QUAN_LIST = "app/DeductCoupon/getDeductCouponList";
    public static final String GET_REPAIR_WO_INFO = "app/tempcarOrder/getRepairWoInfo";
    public static final String GET_STORED_VALUE_CARD_USED_RECORD_LIST = "app/tCardInfo/getCardUseRecordList";
    public static final String GET_STORED_VALUE_CARD_CONTRACT = "app/goods/getCardContract";
    public static final String GET_VEHICLE_INFORMATION_NEW = "app/insurance/getVehicleinformationNew";
    public static final String GET_SYS_DICT_DETAILS_TYPE = "app/sysDict/getSysDictDetailType";

    public static final String GET_STORED_VALUE_CARD_SCAN_CODE = "app/tCardInfo/getScanCode";

    public static final String GET_USER_CARD_INFO_LIST = "app/tCardInfo/getUserCardInfoList";

    public static final String GET_USER_INTEGRATION_LIST = "app/userIntegration/getUserIntegrationInfo";

    public static final String MALL_UPDATE_PAY_STATE = "App_A_Tyxdzfsc/save";
    public static final String GET_SALE_ADVISER_LIST_BY_SHOP = "app/tNewCarIntentOrder/getSaleAdviserListByShop";
    public static final String GET_T_NEW_CAR_INFO_BY_PAGE_NEW = "app/tNewCarInfo/getTNewCarInfoByPageNew";


    public static final String GET_USER_IM_ACCOUNT_INFO_BY_LOGICID = "app/tNewCarIntentOrder/getUserImAccountInfoByLogicid";

    public static final String GET_SERIES_LIST_FOR_EASYEPC = "app/member/getSeriesListForEasyepc";//获取二手车车系
    public static final String GET_USED_CAR_LIST = "app/tSecondCarInfo/getSecondCar";//获取广告位展示二手车列表
    public static final String GET_USED_CAR_TYPE_LIST = "app/tSecondCarInfo/getTEasyepcVehicleList";//获取二手车类型列表
    public static final String GET_YEAR_PATTERN_LIST_FOR_EASYEPC = "app/member/getYearPatternListForEasyepc";//获取二手车年限版本型式
    public static final String GET_USED_CHEXI_LIST = "app/tSecondCarInfo/getTEasyepcFamilyList";
    public static final String GET_RESCUE_SERVICE_TYPE_LIST = "app/rescue/getRescueServiceTypeList";
    public static final String GET_VIDEOLIST = "App_A_Propagandistvideo/list";//获取订制视频
    public static final String GET_VIDEOSTYLE = "App_A_Propagandistvideo/taglist";//获取视频标签
    public static final String GET_VIDEO_COMMENT_LIST = "App_A_Propagandistvideo/commentlist";//视频评论列表
    /**
     * This path starts with "admin/" instead of "app/", "app-admin/" or "community/". It is still
     * relative and is joined to the host the same way as the others.
     */
    public static final String GET_VIDEO_TO_APP = "admin/Camera/Device/videoToApp";

    public static final String GET_VIP_HOME_TASK_LIST = "app/memberSystem/selectTaskListForFirstPage";

    public static final String MEMBER_CAR_UPDATE = "app-admin/yqcar/app/member/memberCarUpdate";//更新车辆信息

    public static final String GET_REPORT_USER_INFO = "app/rescue/getUserTotalRescueReward";//获取用户救援信息

    public static final String GET_REPORT_HISTORY_INFO = "app/rescue/getTRescueUserMsgInfo";

    public static final String GET_REPORT_HISTORY_LIST = "app/rescue/getTRescueUserMsgList";

    /**
     * From here on the fields omit "public static final", but the interface makes them public,
     * static and final anyway. Adding or removing the modifiers changes nothing.
     */
    String GET_REWARD_FIFT_FISSED = "app/aissionActivity/getRewardGiftForFissed";//救援任务领取奖励
    String GET_REWARD_LIST = "app/rescue/getRescueRewardList";
    String GET_REPORT_SHIELDING = "app/personalStatus/getReportShielding";
    String GET_YOUZHAN_SYNC = "app-admin/ruoyiinsyouzhanyun/admin/user/getCustomerCoinAndSync";
    String GET_YOUZHAN_USER = "app-admin/ruoyiinsyouzhanyun/admin/user/importUser";

    String GET_TCBO_COMMUNITY = "community/organization/getTCboCommunity";
    String GET_THIRD_LOGIN_CHANNEL_INFO = "app-admin/yqcar/app/thirdLogin/getThirdLoginChannelInfo";

    String GET_USER_IM_ACCOUNT_INFO = "app-admin/yqcar/app/goods/getUserImAccountInfo";

    String GET_SERVICE_ORDER_LIST = "app/order/getServiceOrderList";

    String GET_SERVICE_CYCLE = "app/keepCar/getServiceCycle";

    String GET_VIP_SIGN_TIXING = "app/memberSystem/getSignInRemind";

    String GET_VIP_GUOQI_TIXING = "app-admin/yqcar/app/memberSystem/findCoinOverRemind";

    String GET_TIGER_H5 = "app-admin/yqcar/app/member/getTigerUrlForH5";//H5 tiger 地址
    String GET_UN_READ_MES_NUM = "app-admin/yqcar/app/member/getPushListNotReadCount";

    String GET_VERSION_CODE = "app-admin/yqcar/app/versionManage/getVersionManageCommon";

    String GET_VERIFICARION_CODE = "app-admin/yqcar/app/login/getVerificationCode";

    String GET_TODAY_OIL_PRICE = "app/fuel/fuelIndex";//今日油价

    /**
     * This and JAVA_GET_SERIES both list car series but call different paths, getSeriesListByBrand
     * and getSeriesList. Swapping one for the other changes the request.
     */
    String GET_SERIES_LIST  = "app/member/getSeriesListByBrand";//车系列表


    /**
     * This relative image path is a plain string, not a request path. Nothing in this interface
     * joins it to HOST.
     */
    String LIUIMGNAME = "livephoto/velsabex/phonelivetime.jpg";
    /**
     * This is an absolute RTMP address with its own host and a vhost query parameter. It is not
     * relative to HOST and does not follow HOST if that changes. LIUIMGNAME above is an image file
     * path, not an API path.
     */
    String LIUNAME = "rtmp://video-center-bj.alivecdn.com/carapp/phonelivetime?vhost=live.carapp.example";

    String GET_USER_ADDRESS = "app/uaddress/getUserAddress";

    String GET_USER_SIGN_IN_INFO = "app/userSignIn/getUserSignInInfo";

    String GET_SERVICE_STATION= "community/organization/getServiceStation";

    String GET_VIDEO_LIST = "app/personalStatus/getVideoList";//获取视频

    String GET_WEATHER_INFO = "app/firstPage/getWeatherInfo";//天气

    String GET_YUYUE = "App_S_Repair/myrepairs";//我的预约

}
