/*
 * Replaces MyDefaultFooter's prompt text with goods-detail wording: each override runs the
 * parent's behavior first and then overwrites footerTitle, so these strings take the place of
 * whatever the parent set.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.view.View;

/**
 * 修改了自定义的 默认 Footer的文字显示
 */
public class MyDefaultGoodsFooter extends MyDefaultFooter {
    public MyDefaultGoodsFooter(Context context) {
        super(context);
    }

    @Override
    public void onLimitDes(View footer, boolean upORloadmore) {

        super.onLimitDes(footer, upORloadmore);
        if (upORloadmore) {
            footerTitle.setText("上拉加载详情");
        } else {
            footerTitle.setText("释放立即加载");
        }
    }


    @Override
    public void onStartAnim() {
        super.onStartAnim();
        //正在加载
        footerTitle.setText("加载详情");
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        footerTitle.setText("上拉加载详情");
    }

}
