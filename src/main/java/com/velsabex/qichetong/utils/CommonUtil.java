/*
 * Collects static helpers used across screens. Login and member values are read through
 * SharedPreferencesUtil. The other helpers cover connectivity, phone number and plate validation,
 * money formatting, character counting, video thumbnails and JPEG compression to a file. Both
 * compress methods encode into memory first and then share writeToFile(), which removes the target
 * file if writing fails.
 */
package com.velsabex.qichetong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * 通用工具类：登录信息、网络状态、号码校验、图片处理
 */
public class CommonUtil {

    /**
     * 已登录时返回用户logicid，未登录时返回""
     */
    public static String CheckLogin(Context context) {
        return SharedPreferencesUtil.getUserLogicId(context);
    }

    /**
     * 返回会员erpkey，没有时返回""
     */
    public static String CheckMember(Context context) {
        return SharedPreferencesUtil.getMemberErpKey(context);
    }

    /**
     * 登录手机号
     */
    public static String getLoginMobile(Context context) {
        return SharedPreferencesUtil.getUserPhone(context);
    }

    /**
     * 用户标签（会员类型）
     */
    public static String getUserTags(Context context) {
        return SharedPreferencesUtil.getUserTag(context);
    }

    /**
     * 用户名称
     */
    public static String getUsername(Context context) {
        return SharedPreferencesUtil.getUserName();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // The system service can be null, which is reported as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo() is null when no network is active.
        return info != null && info.isConnected();
    }

    /**
     * 校验手机号，不正确时按isShowToast提示
     *
     * @return 手机号正确返回true
     */
    public static boolean checkPhone(String phone, boolean isShowToast) {
        if (MyStringUtil.isEmpty(phone)) {
            if (isShowToast) {
                ToastUtils.showToast("手机号不能为空");
            }
            return false;
        }
        // Requires exactly 11 digits starting with 1 and a second digit from 3 to 9.
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            if (isShowToast) {
                ToastUtils.showToast("请输入正确的手机号");
            }
            return false;
        }
        return true;
    }

    /**
     * 校验车牌号（普通车牌及新能源车牌）
     */
    public static boolean isCarnumberNO(String carnumber) {
        if (MyStringUtil.isEmpty(carnumber)) {
            return false;
        }
        String carnumRegex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                + "(([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳])|([DF][A-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))$";
        return Pattern.matches(carnumRegex, carnumber);
    }

    /**
     * 保留两位小数的金额字符串，如 12.5 得到 "12.50"
     */
    public static String doubleToString(double num) {
        // Rounding from Double.toString() keeps decimal values exact, so 2.675 becomes "2.68", and
        // setScale(2) pads 12.5 to "12.50".
        return new BigDecimal(Double.toString(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 统计字符串中每个字符出现的次数，如 "AAB" 得到 {A=2, B=1}
     */
    public static TreeMap<Character, Integer> Pross(String str) {
        // A TreeMap returns the counts in ascending character order; a null str throws
        // NullPointerException.
        TreeMap<Character, Integer> tm = new TreeMap<>();
        char[] chars = str.toCharArray();
        for (char c : chars) {
            Integer count = tm.get(c);
            tm.put(c, count == null ? 1 : count + 1);
        }
        return tm;
    }

    /**
     * 取出组合规则中的字母，如 "2A*B" 得到 "AB"
     */
    public static String returnResultMultiple(String rule) {
        StringBuilder sb = new StringBuilder();
        for (char c : rule.toCharArray()) {
            // isLetter() also accepts non-ASCII letters such as Chinese characters, not only A-Z.
            if (Character.isLetter(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 获取视频第一帧图片
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            // May also return null when no frame can be extracted.
            return media.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Always released in finally, even after a failed setDataSource().
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 压缩图片到文件：降低质量直到不大于100KB
     */
    public static void compressImageToFile(Bitmap bmp, File file) {
        // bmp must not be null. The first pass encodes at quality 100.
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division lets anything under 101 × 1024 bytes pass; quality drops 100, 90 ...
        // down to 10 and stops there even if still larger.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            // reset() clears the previous encoding so each pass holds only one JPEG.
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        writeToFile(baos, file);
    }

    /**
     * 按固定质量（50）压缩图片到文件，图片为null（如视频读不出帧）时不写文件
     */
    public static void compressImageToFile1(Bitmap bmp, File file) {
        if (bmp == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        writeToFile(baos, file);
    }

    /**
     * Writes the in-memory JPEG bytes to the file and closes the stream in finally.
     */
    private static void writeToFile(ByteArrayOutputStream baos, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // 写入失败时不留下不完整的文件，与图片为null时不写文件一致
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
