package com.velsabex.qichetong.base;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口
 */

public interface ApiService {


    /**
     * Interface fields are implicitly public static final, and string literals like these are
     * compile-time constants copied into every class that reads them. After changing a value,
     * recompile all callers, or they keep the old string.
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
     * Paths here have no leading slash, so Retrofit appends them to the base URL's path, and that
     * base URL must end with "/". Adding a leading "/" would drop the base path and resolve from
     * the host root instead.
     */
    String QUERY_INSURED_RISK_IMG ="app/insuranceYbService/queryRiskImg";
    String QUOTED_PRICE_INSURED = "app/insuranceYbService/quote";
    //     养车
    String YC_LIST = "App_A_Owncar/card";

    String YangCheWeb = "App_A_Introduce/introduce";

    String XiCheWeb = "App_A_Washcar/listinfo";
//     养车Mall/carefree

    String yangCheMall = "App_A_Mall/carefree";
//     养车Mall/Orderdetail

    String yangCheOrder = "App_A_Mall/orderdetail";

    String yangCheMallOrder = "App_S_Mall/order";  //订单
    String yangCheMallOrderDetall = "App_A_Mall/goodsdetail";

    //     维修网址
    String WEIXIU_REPAIR = "App_S_Repair/index";
    String WEIXIU_SCORE = "App_A_Repair/repairscore";
    String SCORE_VALUE = "App_S_Owncar/lifeconvert";

    //     点赞评论视频
    String VIDEO_LAUD = "App_S_Propagandistvideo/laud";//点赞
    String VIDEO_COMMENT = "App_S_Propagandistvideo/comment";//评论
    String VIDEO_REPLY_COMMENT = "App_S_Propagandistvideo/replycomment";//回复评论
    String PD_NUMBER = "App_A_Interaction/commentnum";//获取评论数

    String START_LIVE = "App_S_Live/onlive";
    /**
     * Unlike every other constant here, this is a complete rtmp URL with its own scheme and host.
     * It is not resolved against the Retrofit base URL and cannot serve as an HTTP path on this
     * interface.
     */
    String PLAYNAME = "rtmp://live-server.example/live/phonelivetime";

    String RETURN = "App_S_Tempcar/returncar";  //暂住车已到期还车

    String SUBMIT_BARGAIN="app/tPromoteInfo/startActivity";

    String RECOMMEND_MAKE_LIST="app/tSecondCarIndexBrand/getSecondCarIndexBrand";
    //     二手车协助砍价

    String SUBMIT_HELP_BARGAIN="app/tPromoteInfo/saveBargainRecord";

    String USED_CAR_STRING="app/tSecondCarInfo/getSysDictTypeNotDelete";
//    二手车在线估值
    String USED_CAR_ASSESS="app/tSecondCarInfo/secondCarValuation";
//    二手车预约门店
    String USED_SHOP_APPOINTMENT="app/tSecondCarAppointment/addSecondCarAppointment";
    String QUERY_ORDER_PAY="community/appOrder/queryOrderPay";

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
    String SAVE_SALE_CAR_ORDER_INFO="app/guzhi/saveSaleCarOrderInfo";     //二手车保证金订单
    String SUBMIT_APPLY_CASH="app/tDistributeRecordService/saveTDistributeApply";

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
    String SAVE_T_GOODS_EXPRESS="app/TGoodsExpress/goodsOrderRefund";
//    保单添加
    String TGoodsBaleInsure="app/tGoodsBale/tGoodsBaleInsure";
//        评论点赞
    String SEND_COMMENT_LAUD="app/newsComment/doCommentLaud";
    //    融资租赁保存机构
    String SAVE_LEASE_APPLY_INFO="apptFlBusinessApply/saveBusinessApplyOlder";

    //     邀请人有礼
    String SAVE_RECOMMEND_USER="app/order/saveRecommendUser";

    String UPDATE_ORDER_STATUS="app/rentalcarOrder/getRentalcarOrderStatus";

    String SUBMIT_NEWS_COMERS_GIFT="app-admin/yqcar/app/member/receiveEventGiftPack";


    //    钥匙柜开门
    String SUBMIT_OPEN_DOOR="admin/tCboKeyCabinet/OpenDoor";

    String SHOP_IS_EXIST_RENTAL_CAR = "app/rentalcar/isExist";

    String UPLOAD_FILE="App_S_Ost/sts";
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

    String NEW_GET_FREE_RENTAL_CAR_LIST = "app/rentalcar/getRentalcarList";
    String REGISTER_LOTTERY_USER = "app/member/registerLotteryUser";
    String REQUEST_OFFER_NEW = "app/insurance/requestOfferNew";
    String SAVE_BROWSE_PRODUCTS = "app/browseProducts/saveBrowseProducts";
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
    String SUBMIT_APPOINTMENT = "community/organization/addTCboCareResOrderBooking";
    String SUBMIT_CHECK_UP = "community/appTcboCareResOrder/updataTCboCareResOrder";
    String SUBMIT_DELETE_TAKE_KEY = "community/appTcboCareResOrder/cTakeOwnkey";
    String SUBMIT_FINISHED_CAR = "community/appTcboCareResOrder/confirmedKey";
    String SUBMIT_GIVE_KEY = "community/organization/updateResOrderStatusCode";
    String SUBMIT_INVOICE_APPLY = "app/invoiceApplication/commitInvoice";
    String SUBMIT_OCR_IMAGE = "app-admin/yqcar/app/invoiceApplication/recognitionImage";
    String TAKE_COMMUNITY_KEY = "community/appTcboCareResOrder/turnkey";
    String TAKE_KEY = "community/appTcboCareResOrder/takeKey";
    String UPDATE_BROWSE_PRODUCTS = "app/browseProducts/updateBrowseProducts";
    String UPDATE_COUPON = "App_S_Member/couponreceive";
    String UPDATE_INVOICE_APPLICATION = "app/invoiceApplication/updateInvoiceApplication";
    String UPDATE_USER_ADDRESS = "app/uaddress/upUserAddress";
    String UPLOAD_OSS_IMG = "app-admin/yqcar/admin/upload/uploadOSSImgNew";
    String UPLOAGIMG_INSURED = "app/insuranceYbService/uploadImg";
    String USED_ADD_MIN_PRICE = "app/tSecondCarMinPrice/addSecondCarMinPrice";
    String USED_CAR_DETAIL = "app/tSecondCarInfo/getSecondCarDetail";
    String VIEW_E_INVOICE = "app/invoiceApplication/ViewEInvoice";

    @FormUrlEncoded
    @POST("app/tempcarApply/commitTempcarApply")
    Observable<String> ApplyTempcar(@Field("brand") String brand, @Field("series") String series,
            @Field("number") String number, @Field("shop_erpkey") String shopErpkey,
            @Field("member_erpkey") String memberErpkey, @Field("starttime") String starttime,
            @Field("endtime") String endtime, @Field("order_num") String orderNum,
            @Field("user_name") String userName, @Field("user_address") String userAddress,
            @Field("user_idcard") String userIdcard, @Field("user_driving") String userDriving,
            @Field("drive_start") String driveStart, @Field("drive_end") String driveEnd);

    @FormUrlEncoded
    @POST("app/member/getScrollMemberList")
    Observable<String> ApprBanner(@Field("type") String type);

    @FormUrlEncoded
    @POST("app/introduce/getIntroduce")
    Observable<String> ApprContent(@Field("type") String type);

    /**
     * Posts to the same path with the same single field as ApprContent, so the two calls send
     * identical requests. Any difference in the reply comes only from the type value passed.
     */
    @FormUrlEncoded
    @POST("app/introduce/getIntroduce")
    Observable<String> ApprInfo(@Field("type") String type);

    @FormUrlEncoded
    @POST("App_Ir/update")
    Observable<String> FindPwdLogin(@Field("mobile") String mobile, @Field("verifycode") String verifycode,
            @Field("pwd") String pwd);

    /**
     * Methods returning rx.Observable need an RxJava 1 call adapter registered on the Retrofit
     * instance, and a String result needs a converter that can produce String. No request is sent
     * until the Observable is subscribed, and each new subscription sends it again.
     */
    @GET("app/member/getCarList")
    Observable<String> GetBrandInfo();

    @GET("app/insurance/getInsuranceCompanies")
    Observable<String> GetBxcs();

    @GET("App_A_Insurance/happylist")
    Observable<String> GetLeXiang();

    @FormUrlEncoded
    @POST("App_A_Cars/findmodel")
    Observable<String> GetNewCarAll(@Field("series_erpkey") String seriesErpkey);

    /**
     * The single params field carries a string the caller has already assembled, and Retrofit only
     * URL-encodes it. Its inner format is wholly the caller's job, and the same holds for every
     * method below that takes only params.
     */
    @FormUrlEncoded
    @POST("app/fuel/getFuelCardOrder")
    Observable<String> GetOilOrderDepositList(@Field("params") String params);

    @GET("App_A_Cars/newmap")
    Observable<String> GetShinfo();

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
     * Thirteen String parameters in a row: the compiler cannot catch two swapped arguments, so
     * callers must pass them in exactly this order.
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
     * Images and video travel as plain String fields in a form body, not as multipart parts, so
     * this request carries only text values.
     */
    @FormUrlEncoded
    @POST("app/interaction/indexInteraction")
    Observable<String> PublicHD(@Field("type") String type, @Field("user_logicid") String userLogicid,
            @Field("imgs") String imgs, @Field("videoimg") String videoimg, @Field("video") String video,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("App_Login/index")
    Observable<String> PwdLogin(@Field("mobile") String mobile, @Field("pwd") String pwd,
            @Field("devicetype") String devicetype, @Field("deviceid") String deviceid);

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

    @FormUrlEncoded
    @POST("app/rescue/commitRescue")
    Observable<String> SendIssueInfo(@Field("user_logicid") String userLogicid,
            @Field("member_erpkey") String memberErpkey, @Field("title") String title,
            @Field("mobile") String mobile, @Field("address") String address, @Field("lat") String lat,
            @Field("lng") String lng, @Field("imgs") String imgs, @Field("video") String video,
            @Field("videoimg") String videoimg, @Field("type") String type, @Field("type2") String type2);

    /**
     * The path is written out as a literal rather than taken from WEIXIU_REPAIR, though both hold
     * the same string. Changing the constant leaves this request's path as it is, so edit both
     * together.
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

    @FormUrlEncoded
    @POST("App_S_Somethingnewvideo/addvideo")
    Observable<String> SendsnewsVideo(@Field("type") String type, @Field("user_logicid") String userLogicid,
            @Field("videoimg") String videoimg, @Field("video") String video, @Field("title") String title);

    /**
     * A null category leaves the query parameter out entirely rather than sending it empty.
     */
    @GET("app-admin/yqcar/app/aliyun/sts")
    Observable<String> StsToken(@Query("category") String category);

    @FormUrlEncoded
    @POST("app/tempcarApply/selectTempcarApplyInfo")
    Observable<String> TempcarStatus(@Field("params") String params);

    @FormUrlEncoded
    @POST("community/prepurchase/insertGoodsPrepurchase")
    Observable<String> addCommunityShopingCar(@Field("params") String params);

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
     * Same path as USED_SHOP_APPOINTMENT, written as a literal. The two do not stay in step on
     * their own.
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
     * Same path as USED_ADD_MIN_PRICE, written as a literal. Keep them in step by hand.
     */
    @FormUrlEncoded
    @POST("app/tSecondCarMinPrice/addSecondCarMinPrice")
    Observable<String> addUsedCarMinPrice(@Field("params") String params);

    @FormUrlEncoded
    @POST("admin/tDistributeRecordService/submitTDistributeDistributor")
    Observable<String> applyDistributor(@Field("params") String params);

    /**
     * Field names mix snake_case and camelCase from one endpoint to the next, as with
     * followed_user here and carErpkey elsewhere. Match each endpoint's spelling exactly rather
     * than making them uniform.
     */
    @FormUrlEncoded
    @POST("app/member/getMyFollowList_1")
    Observable<String> attentionArticleList(@Field("lastid") String lastid,
            @Field("followed_user") String followedUser);

    @FormUrlEncoded
    @POST("App_A_Insurancecompute/result")
    Observable<String> bxResult(@Field("number") String number, @Field("company_erpkey") String companyErpkey,
            @Field("user_logicid") String userLogicid, @Field("member_erpkey") String memberErpkey);

    @FormUrlEncoded
    @POST("app/insuranceYbService/getActualPrice")
    Observable<String> calculationInsuredCarPrice(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/interaction/NoFollowInteraction")
    Observable<String> cancelAttention(@Field("follow_user") String followUser,
            @Field("followed_user") String followedUser);

    @FormUrlEncoded
    @POST("admin/tPayOrder/cancelPayOrder")
    Observable<String> cancelMallOrder(@Field("params") String params);

    /**
     * Different path from cancelMallOrder above, though both take a single params field. Which one
     * is called decides which server handler cancels the order.
     */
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

    @FormUrlEncoded
    @POST("app-admin/yqcar/app/member/changeUserMobile")
    Observable<String> changeUserMobile(@Field("userLogicid") String userLogicid, @Field("mobile") String mobile,
            @Field("verifycode") String verifycode);

    @FormUrlEncoded
    @POST("app/member/check")
    Observable<String> check(@Field("mobile") String mobile, @Field("vin") String vin,
            @Field("number") String number);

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

    @FormUrlEncoded
    @POST("app/newsComment/doLaud")
    Observable<String> clickNewsZ(@Field("user_logicid") String userLogicid,
            @Field("news_logicid") String newsLogicid);

    @FormUrlEncoded
    @POST("app/interaction/ClickLaudInteraction")
    Observable<String> clickZ(@Field("user_logicid") String userLogicid,
            @Field("interaction_logicid") String interactionLogicid);

    @FormUrlEncoded
    @POST("app/tNewCarIntentOrder/commitCarDealTimestemp")
    Observable<String> commitCarDealTimesTemp(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/comeShopAppointment/commitComeShopAppointment")
    Observable<String> commitComeShopAppointment(@Field("params") String params);
}
