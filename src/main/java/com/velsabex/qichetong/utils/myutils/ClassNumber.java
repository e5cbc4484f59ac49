/*
 * Maps app screens to hierarchical page codes. Each code starts with a bottom tab letter from A to
 * D, followed by dot-separated levels, so A5.1.1 sits under A5.1, which sits under A5. Several
 * constants share one code, such as NewHomeFragment and HomePageFragment, which are both A, so a
 * code does not identify a single constant. CJBBFActivity1 and Other carry an empty code.
 */
package com.velsabex.qichetong.utils.myutils;

//----------------底部导航栏页面编号-------------------------
//|                                                      |
//|   A:0         B:1        C:2          D:3             |
//|                                                      |
//-------------------------------------------------------

//底层页面编号
public enum ClassNumber {

    //----------首页-------------------------------------------------
    //首页
    NewHomeFragment("A"),

    //首页
    HomePageFragment("A"),

    //检车查勘
    ApproveFragment ("A1"),

    //爱保查勘
    EasyepcApproveFragment ("A1"),

    //码上查勘
    ScanApproveActivity ("A1"),

    //一键救援报案
    FastHelpActivity("A2"),

    //选择车
    FastHelpActivity1("A2.1"),

    //搜索地图
    FastHelpActivity2("A2.2"),

    //安心洗车预约
    NewNewsListActivity12("A3"),

    //洗车上门
    TakeSendCarFragmentActivity("A3.1"),

    //店内洗车
    ScooterCarActivity("A3.2"),

    //点内洗车预约
    ScooterApplyActivity("A3.2"),

    //选择浏览地点
    PoiNearBySearchActivity2("A3.4"),

    //我的地址
    PoiNearBySearchActivity1("A3.5"),

    //养车小助手
    WashCarAppointmentActivity("A4"),

    //新车购买
    NewNewsListActivity11("A5"),

    //商店首页（列表页）
    NewCarSellListActivity("A5.1"),

    //商店首页
    NewCarSellHomePageActivity("A5.1"),

    //产品详情页
    CarSellGoodsDetailActivity("A5.1.1"),

    //实拍直播列表
    CarSellGoodsInfoActivity("A5.1.1"),

    //爱车估值
    LoveCarValuationFragment("A5.2"),

    //贷款计算
    LoanCalculatorActivity("A5.3"),

    /**
     * Fourth child under the A5 new-car section.
     */
    UsedCarBSActivity("A5.4"),

    //维修保养
    NewNewsListActivity14("A6"),

    //健康养车
    HealthActivity("A6.1"),

    //自助养护
    UpKeepBySelfActivity("A6.2"),

    //保养不用操心
    MaintenanceCareFreeActivity("A6.3"),

    //【月度养车包】不用操心
    KeepCarCareFreeActivity("A6.5"),

    //【合同】月养车不用操心
    KeepCarCareFreeContractActivity("A6.5"),

    //预约保养提交信息
    SendBaoyangInfoActivity("A6.6"),

    //配件商城
    PartsMallFragment("A6.7"),

    //商品详情类
    MallDefaultGoodsDetailActivity("A6.7.1.1"),

    //养车充值
    BalanceActivity("A6.8"),

    //保险中心
    NewNewsListActivity3("A7"),

    //保险页面
    NewBxShisuanFragment("A7.1"),

    //保险页面
    ToubaoFragment("A7.2"),

    //交违章
    TrafficViolationsActivity("A8"),

    //告小客服
    ComplaintActivity("A9"),

    //资讯详情
    NewsDetailsActivity("A10"),

    //道路救援报案
    RescueReportActivity("A11"),

    //车圈
    NineFragment("B"),

    /**
     * B1 to B6 follow the NineWebActivity numbers 3 to 8, each shifted down by two.
     */
    NineWebActivity3("B1"),
    NineWebActivity4("B2"),
    NineWebActivity5("B3"),
    NineWebActivity6("B4"),
    NineWebActivity7("B5"),
    NineWebActivity8("B6"),
    /**
     * NineFragment7 and Cell96767 share B7.
     */
    NineFragment7("B7"),
    Cell96767("B7"),

    /**
     * Shares C with DiscoverHomePageFragment.
     */
    RepairFragment("C"),

    //发现-首页
    DiscoverHomePageFragment("C"),

    //文件上传
    SubmitTextActivity("C1"),

    //文件上传（来自于发现页）
    SubmitBackActivity("C2"),

    //发布视频
    FaBiaoVedioActivity("C3"),

    //----------个人中心-------------------------------------------------
    //个人中心
    NewMeFragment("D"),

    //个人信息
    OwnInfoActivity("D1"),

    MemberCarListActivity("D2"),

    NewMeFragment3("D3"),

    MallOrderListActivity("D4"),
    //优惠券
    NewCouponActivity("D5.1"),
    //优惠券
    CouponTypeListActivity("D5"),
    /**
     * The CJBBFActivity numbers do not follow their codes: 2 is D6, 0 is D7, 4 is D10, 3 is D11
     * and 1 has none.
     */
    CJBBFActivity2("D6"),
    CJBBFActivity0("D7"),
    JSKFragment("D8"),

    WashCarActivity("D9"),

    CJBBFActivity4("D10"),
    /**
     * Shares D10 with CJBBFActivity4.
     */
    StoredValueActivity("D10"),

    CJBBFActivity3("D11"),

    //保养记录
    MineUpKeepHistoryListActivity("D12"),

    //我的消息
    MeMessActivity("D13"),

    //告小客服
    ComplaintActivityMine("D14"),

    //我的粉丝
    DiscoverFansActivity("D15"),

    //我的关注
    DiscoverAttentionActivity("D16"),

    //我的預約
    MineAppointmentActivity("D17"),

    //我的介紹
    RecommendActivity("D18"),

    //签到
    SignInActivity("D19"),

    //服务包
    ServicePackageActivity("D20"),

    //積分記錄
    IntegralHistoryActivity("D21"),

    //會員首頁
    MemberHomePageActivity("A12"),

    /**
     * Empty code, the same as Other.
     */
    CJBBFActivity1(""),

    //Other
    Other("");

    //编号
    private String value;

    //页面Class
    private Class aClass;

    ClassNumber(String value) {
        this.value = value;
    }

    /**
     * Returns the page code, which can be empty.
     */
    public String getValue() {
        return value;
    }
}
