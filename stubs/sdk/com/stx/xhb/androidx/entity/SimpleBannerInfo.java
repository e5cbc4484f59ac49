/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: the base of banner
 * models, each giving the address of its picture.
 */
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
