package com.velsabex.qichetong.model;

import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;

/**
 * 会员页轮播图：与资讯轮播图同一结构
 */
public class MemberBannerBean extends NewsBannerBean {
}
