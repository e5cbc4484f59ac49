/*
 * Reads screen metrics, from the application's WindowManager or from a given Context's resources,
 * and derives from them whether the screen is taller than 16:9.
 */
package com.velsabex.qichetong.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.LogUtil;

import java.math.BigDecimal;

public class PhoneInfoUtil {

    /*手机是否长屏*/
    public static boolean isLongScreen() {
        // 9/16 divides exactly to 0.5625. A 1080x2340 portrait screen gives 0.4615, which is below
        // it, so the result is true. 1080x1920 gives exactly 0.5625 and returns false, as does any
        // landscape ratio above 1.
        BigDecimal rate = new BigDecimal(9).divide(new BigDecimal(16));
        BigDecimal ret = getPhoneSize().subtract(rate);
        return    ret.doubleValue()<0;
    }

    /*手机屏幕宽高比率*/
    public static BigDecimal getPhoneSize() {
        LogUtil.i("zqr", getScreenSize(1) + "*" + getScreenSize(2));
        // Width divided by height, rounded half-up to four decimals; a zero height would throw
        // ArithmeticException.
        return new BigDecimal(getScreenSize(1)).divide(new BigDecimal(getScreenSize(2)), 4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * key 1 gives the width and key 2 the height, both in pixels; any other key gives -1.
     */
    public static int getScreenSize(int key) {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService
                (Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        switch (key) {
            case 1:
                return outMetrics.widthPixels;
            case 2:
                return outMetrics.heightPixels;
        }
        return -1;
    }

    public static int getIdentifierHeight(){
        // Looks up the platform status_bar_height dimension by name and returns -1 when the lookup
        // yields 0.
        int resourceId = BaseApplication.getInstance().getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            return BaseApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static int getScreenHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
