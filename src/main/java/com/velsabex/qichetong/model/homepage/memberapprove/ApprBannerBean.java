package com.velsabex.qichetong.model.homepage.memberapprove;

import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;

/**
 * 车主认证页轮播图：与资讯轮播图同一结构
 */
public class ApprBannerBean extends NewsBannerBean {
}
