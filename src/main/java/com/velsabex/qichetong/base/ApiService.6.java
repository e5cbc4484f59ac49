package com.velsabex.qichetong.base;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Every method sends a POST through Retrofit. The paths have no leading slash, so each one is
 * resolved against the base URL's path. That base URL must end in "/", or its last segment is
 * replaced. A path that starts with "/" would drop the base path entirely. The returned
 * Observables are cold: nothing is sent until subscription, and every new subscription sends the
 * POST again. A retry or a second subscriber therefore repeats the write on the server. Building
 * these methods needs an RxJava 1 call adapter and a converter that yields String registered on
 * the Retrofit builder.
 */
public interface ApiService {

    /**
     * The "params" methods send the whole JSON text as one form field, URL-encoded. For example
     * {"a":1} goes out as params=%7B%22a%22%3A1%7D, and the server has to decode the field before
     * parsing the JSON. A null json leaves the field out of the body entirely, while "" sends
     * "params=".
     */
    @FormUrlEncoded
    @POST("app/fuel/saveFuelCustCard")
    Observable<String> setAddOilCard(@Field("params") String json);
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
    @FormUrlEncoded
    @POST("App_S_Propagandistvideo/laud")
    Observable<String> videoLaud(
            @Field("user_logicid") String user_logicid,
            @Field("video_logicid") String video_logicid);

    @FormUrlEncoded
    @POST("App_S_Complaint/evaluate")
    Observable<String> sendEvaBack(
            @Field("logicid") String logicid,
            @Field("evaluation") String evaluation,
            @Field("evaluationtxt") String evaluationtxt);

    /**
     * Nine String fields in a row, so an argument swap is not caught by the compiler. cnt, price
     * and score are sent exactly as the caller formats them, with no numeric conversion here.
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

    /**
     * starttime is passed as text, so its format is whatever the caller builds. Nothing here
     * checks or converts it.
     */
    @FormUrlEncoded
    @POST("App_S_Live/onlive")
    Observable<String> sendLive(
            @Field("user_logicid") String user_logicid,
            @Field("videoimg") String videoimg,
            @Field("video") String video,
            @Field("starttime") String starttime);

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

    /**
     * This path has the "app-admin/yqcar/" prefix while the next one does not. Both resolve
     * against the same base URL, so the prefixes are not interchangeable when moving an endpoint.
     */
    @FormUrlEncoded
    @POST("app-admin/yqcar/app/history/callhistory")
    Observable<String> sendCall(
            @Field("user_logicid") String user_logicid);

    @FormUrlEncoded
    @POST("app/history/sharehistory")
    Observable<String> sendShare(
            @Field("user_logicid") String user_logicid,
            @Field("shareurl") String shareurl);

    @FormUrlEncoded
    @POST("App_S_Member/couponreceive")
    Observable<String> upateCoupon(
            @Field("member_erpkey") String member_erpkey,
            @Field("coupon_code") String coupon_code);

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

    @FormUrlEncoded
    @POST("app-admin/velsabex-auth/auth/app/thirdchannel/login")
    Observable<String> thirdChannelRegLogin(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/complaint/getComplaintList")
    Observable<String> sendEvaluate(@Field("params") String json);

    /**
     * Unlike most methods here, only member_erpkey is sent, with no user_logicid. A null key drops
     * the field from the body.
     */
    @FormUrlEncoded
    @POST("App_A_Owncar/coupons")
    Observable<String> myCoupons(@Field("member_erpkey") String member_erpkey);

    @FormUrlEncoded
    @POST("app/PersonalFollow/savePersonalFollow")
    Observable<String> savePersonalFollow(@Field("params") String json);

    /**
     * user_logicid, interaction_logicid and content are all Strings, so keep the argument order in
     * line with the field names at every call site.
     */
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
     * follow_user and followed_user are both String ids. Passing them in reverse order compiles
     * and sends the relation the other way round.
     */
    @FormUrlEncoded
    @POST("app/interaction/FollowInteraction")
    Observable<String> payAttention(@Field("follow_user") String follow_user,
                                    @Field("followed_user") String followed_user);

    /**
     * pageNum is a String, so the caller formats it. Page 2 is sent as pageNum=2. A null value
     * omits the field instead of sending a default.
     */
    @FormUrlEncoded
    @POST("app/member/getFansList")
    Observable<String> myFansList(@Field("user_logicid") String user_logicid,
                                  @Field("pageNum") String pageNum);

    @FormUrlEncoded
    @POST("app/member/getMyFollowList")
    Observable<String> myAttentionList(@Field("user_logicid") String user_logicid,
                                       @Field("pageNum") String pageNum);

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

    @FormUrlEncoded
    @POST("app/complaint/readComplain")
    Observable<String> updateReadState(@Field("params") String json);

    @FormUrlEncoded
    @POST("app/rentalcarOrder/getRentalcarOrderStatus")
    Observable<String> upDateOrderStatus(@Field("params") String json);

    /**
     * Nine Strings, including two pairs that look alike (last_company_erpkey/company_erpkey and
     * company/last_company). Their order in the parameter list differs from their order in submit
     * below, so copying a call between the two methods can silently mix up the pairs.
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
     * enddate is sent as free text, so its format is set by the caller. An empty string sends
     * "enddate=", while null leaves the field out.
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
     * The path carries the "app-admin/yqcar/" prefix, unlike the other invoiceApplication methods
     * beside it. A path built by analogy with those neighbours would not reach this endpoint.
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

    /**
     * Like the other "params" methods, the JSON must be complete before the call. There is only
     * one form field here, so nothing can be added beside it without changing the signature.
     */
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



    /**
     * The JSON goes in the single "params" field. Resubscribing to the returned Observable posts
     * it again.
     */
    @FormUrlEncoded
    @POST("app/gasRecord/saveGasRecord")
    Observable<String> saveOilRecord(@Field("params") String json);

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
     * The int id is turned into text with String.valueOf, so 42 goes out as id=42. A primitive
     * cannot be null, so this field is always present.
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
     * The result depends only on the JSON in "params". The response comes back as a raw String for
     * the caller to parse.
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

    /**
     * The JSON goes under "params" through the "app-admin/yqcar/" prefix, the same prefix used by
     * the MemberCarRegister call above.
     */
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
    /**
     * As with every method here, the response arrives as an unparsed String. Errors surface
     * through the Observable's onError, not in the return value.
     */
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
     * The JSON is sent in "params" like its neighbours. Only the last path segment distinguishes
     * this call from takeKey and confirmedKey, so a typo there reaches a different endpoint.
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
     * The "guzhi" path segment must match the server route exactly. Retrofit resolves it relative
     * to the base URL like every other path here.
     */
    @FormUrlEncoded
    @POST("app/guzhi/saveSaleCarOrderInfo")
    Observable<String> saveSaleCarOrderInfo(@Field("params") String json);
}
