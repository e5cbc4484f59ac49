/*
 * Static helpers that turn raw strings and order models into display text for Android views.
 * Several methods build spannable text whose sizes are multiplied by a factor from
 * ScreenSizeUtil.getUiScale and whose colours come from the application's resources, so
 * BaseApplication must be initialised before they run. Others format prices, distances, date text
 * and masked card, phone and name values, and isEmpty is the blank check many of them call first.
 * A pair of methods encodes a Map to a delimited string and back, and jsonToMap turns JSON text
 * into nested HashMaps. No fields are kept, so the helpers share no state.
 */
package com.velsabex.qichetong.utils.myutils;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.OrderDetailBean;
import com.velsabex.qichetong.model.OrderDetailShopBean;
import com.velsabex.qichetong.model.mine.order.OrderBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStringUtil {

    /**
     * Treats null, whitespace-only text and the literal "null" as empty; " null " returns false
     * because the literal check compares the untrimmed input.
     */
    public static boolean isEmpty(String input) {
        if (input == null || input.trim().isEmpty())
            return true;
        if ("null".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static String checkUrl(String url) {
        if (!isEmpty(url) && (url.indexOf("http") < 0) && (url.indexOf("assets://") < 0) && (url.indexOf("file:///") < 0)
                && (url.indexOf("drawable://") < 0)) {
            String ossUrl = (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(), "ossUrl",
                    "https://yeqiaoauto.oss-cn-beijing.aliyuncs.com/");
            return ossUrl + url;
        } else {
            return url;
        }
    }

    /** True when url is on the host of pageUrl. An empty pageUrl, or one without a host, trusts no url. */
    public static boolean isSameHost(String pageUrl, String url) {
        String host = isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        return host != null && host.equals(Uri.parse(url).getHost());
    }

    /**
     * Only reports whether "tel:" appears somewhere in the text; phone must be non-null because
     * indexOf is called on it directly.
     */
    public static boolean checkPhone(String phone) {
        if (phone.indexOf("tel:") > -1) {
            return true;
        }
        return false;
    }

    /**
     * 获取pay信息
     */
    public static String[] getPayInfo(OrderBean bean) {
        // Returns {body, detail}: body is the first goods name and detail is every name followed
        // by ";", so goods "A" and "B" give {"A", "A;B;"}. The list needs at least one entry
        // because get(0) runs before the loop.
        String[] string = new String[2];
        String body = "";
        String detail = "";
        body = bean.getOrderGoodsBeanList().get(0).getGoodsName();
        for (int j = 0; j < bean.getOrderGoodsBeanList().size(); j++) {
            detail = detail + bean.getOrderGoodsBeanList().get(j).getGoodsName() + ";";
        }
        string[0] = body;
        string[1] = detail;
        return string;
    }

    /**
     * 获取pay信息
     */
    public static String[] getPayInfo(OrderDetailBean bean) {
        String[] string = new String[2];
        String body = "";
        String detail = "";
        // Same pair for an order with several shops: body is the first goods of the first shop,
        // and detail walks shops in list order and each shop's goods in order, so shops [A, B] and
        // [C] give "A;B;C;".
        body = bean.getOrderDetailShopBeanList().get(0).getOrderGoodsBeanList().get(0).getGoodsName();
        for (int i = 0; i < bean.getOrderDetailShopBeanList().size(); i++) {
            for (int j = 0; j < bean.getOrderDetailShopBeanList().get(i).getOrderGoodsBeanList().size(); j++) {
                detail = detail + bean.getOrderDetailShopBeanList().get(i).getOrderGoodsBeanList().get(j).getGoodsName() + ";";
            }
        }
        string[0] = body;
        string[1] = detail;
        return string;
    }

    public static SpannableStringBuilder getGoodsPriceString(String price, int textsize, int jiaoSize) {
        try {
            String str;
            // A leading ¥ is dropped before parsing and put back in front of the result.
            // For example, "¥12.5" becomes "¥12.50", with ¥ at textsize and ".50" at
            // jiaoSize. Any parse failure returns an empty builder.
            if (price.indexOf("¥") == 0) {
                str = "¥" + getTwoPoint(Double.parseDouble((price.substring(1))));
            } else {
                str = getTwoPoint(Double.parseDouble(price));
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            if (str.indexOf("¥") == 0) {
                AbsoluteSizeSpan sizeSpan0 = new AbsoluteSizeSpan((int) (textsize * ScreenSizeUtil.getUiScale(BaseApplication.getInstance().getApplicationContext())));
                // The ¥ span covers index 0 only; INCLUSIVE_EXCLUSIVE means text inserted before
                // the sign takes its size.
                builder.setSpan(sizeSpan0, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (str.indexOf(".") > -1) {
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan((int) (jiaoSize * ScreenSizeUtil.getUiScale(BaseApplication.getInstance().getApplicationContext())));
                // The span runs from the point to the end, so for "¥12.50" it covers ".50" and
                // leaves "12" at the view's own size; EXCLUSIVE_INCLUSIVE lets text appended at
                // the end take the same size.
                builder.setSpan(sizeSpan1, (str.indexOf(".")), (str.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return builder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableStringBuilder("");
    }

    /**
     * Always two decimals, so 3 becomes "3.00"; DecimalFormat rounds HALF_EVEN by default.
     */
    public static String getTwoPoint(Double f) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(f);
    }

    /**
     * dec is a DecimalFormat pattern; "0" gives whole numbers with HALF_EVEN rounding, so 2.5
     * becomes "2" and 3.5 becomes "4".
     */
    public static String getPoint(Double f, String dec) {
        DecimalFormat fnum = new DecimalFormat(dec);
        return fnum.format(f);
    }

    /**
     * Applies one scaled size span over start up to end; both bounds must lie within the string,
     * since setSpan rejects ranges outside it.
     */
    public static SpannableStringBuilder getDifferentSizeString(String string, int size, int start, int end) {
        SpannableStringBuilder getRunPercentage = new SpannableStringBuilder(string);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) (size * ScreenSizeUtil.getUiScale(BaseApplication.getInstance().getApplicationContext())));
        getRunPercentage.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return getRunPercentage;
    }

    /**
     * The arrays are parallel: entry i sizes the range start[i] to end[i], and sizes.length drives
     * the loop, so start and end need at least that many entries.
     */
    public static SpannableStringBuilder getDifferentSizeString(String string, int[] sizes, int[] start, int[] end) {
        SpannableStringBuilder getRunPercentage = new SpannableStringBuilder(string);
        for (int i = 0; i < sizes.length; i++) {
            AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan((int) (sizes[i] * ScreenSizeUtil.getUiScale(BaseApplication.getInstance().getApplicationContext())));
            getRunPercentage.setSpan(absoluteSizeSpan0, start[i], end[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return getRunPercentage;
    }

    /**
     * Size and colour groups are independent: sizes.length counts size spans and colorId.length
     * counts colour spans. colorId holds colour resource ids resolved through the application's
     * resources, not colour values; overlapping ranges keep both spans.
     */
    public static SpannableStringBuilder getDifferentSizeAndColorString(String string, int[] sizes, int[] size_start, int[] size_end, int[] colorId, int[] color_start, int[] color_end) {
        SpannableStringBuilder getRunPercentage = new SpannableStringBuilder(string);
        for (int i = 0; i < sizes.length; i++) {
            AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan((int) (sizes[i] * ScreenSizeUtil.getUiScale(BaseApplication.getInstance().getApplicationContext())));
            getRunPercentage.setSpan(absoluteSizeSpan0, size_start[i], size_end[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        for (int i = 0; i < colorId.length; i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(BaseApplication.getInstance().getResources().getColor(colorId[i]));
            getRunPercentage.setSpan(colorSpan, color_start[i], color_end[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return getRunPercentage;
    }

    public static SpannableStringBuilder changeColorInDifferentPos(String string, int colorId, int[] start, int[] end) {
        SpannableStringBuilder getRunPercentage = new SpannableStringBuilder(string);
        for (int i = 0; i < start.length; i++) {
            // A new span object is made per range, since setting the same object again would only
            // move it to the new range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(BaseApplication.getInstance().getResources().getColor(colorId));
            getRunPercentage.setSpan(colorSpan, start[i], end[i], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return getRunPercentage;
    }

    /**
     * 得到正常显示的价格
     */
    public static String getScooterCarShowPrice(double origianalPrice, double nowPrice, double totalPrice) {
        // Uses the "0" pattern, so (3, 20, 60) gives "3x20=¥60" and any fraction is rounded away.
        return getPoint(origianalPrice, "0") + "x" + getPoint(nowPrice, "0") + "=¥" + getPoint(totalPrice, "0");
    }

    public static String getScooterCarShowPrice(double price) {
        return "¥" + getPoint(price, "0");
    }

    /**
     * Joins with commas and no trailing comma, so ["a", "b"] gives "a,b" and an empty list gives
     * "".
     */
    public static String getImageUrlString(List<String> imgList) {
        String imgUrl = "";
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                imgUrl += imgList.get(i);
                if (i != imgList.size() - 1)
                    imgUrl += ",";
            }
        }
        return imgUrl;
    }

    /**
     * Same test as isEmpty with the literal "NaN" in place of "null"; here "null" counts as
     * non-empty.
     */
    public static boolean isEmptyNaN(String input) {
        if (input == null || input.trim().isEmpty())
            return true;
        if ("NaN".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes each entry as key'value with entries separated by ^, so {a=1, b=null} gives "a'1^b'"
     * in the map's iteration order. The value and separator are appended in the for-update clause,
     * after the key from the loop body. Keys and values must not contain ' or ^, since
     * transStringToMap splits on them.
     */
    public static String transMapToString(Map map) {
        java.util.Map.Entry entry;
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); sb.append((entry.getValue() == null ? "" : entry.getValue().toString()) + (iterator.hasNext() ? "^" : ""))) {
            entry = (java.util.Map.Entry) iterator.next();
            sb.append(entry.getKey().toString() + "'");
        }
        return sb.toString();
    }

    public static Map transStringToMap(String mapString) {
        java.util.Map map = new HashMap<>();
        StringTokenizer items;
        // Splits on ^ and then on '; StringTokenizer drops empty tokens, so "b'" decodes to b
        // mapped to null, every value comes back as a String, and an empty input gives an empty
        // map.
        for (StringTokenizer entrys = new StringTokenizer(mapString, "^"); entrys.hasMoreTokens(); map.put(items.nextToken(), items.hasMoreTokens() ? ((Object) (items.nextToken())) : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return map;
    }

    /**
     * Arrays become maps keyed by index strings, objects keep their keys, nested containers
     * recurse, and leaves are stored as strings, so [1,{"a":2}] gives {"0":"1","1":{"a":"2"}}.
     * Malformed JSON logs and returns null, while text starting with neither bracket logs and
     * returns an empty map.
     */
    public static Map<String, Object> jsonToMap(String json) {
        json = json.trim();
        Map<String, Object> map = new HashMap<>();
        try {
            if (json.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object o = jsonArray.get(i);
                    if (o instanceof JSONArray || o instanceof JSONObject) {
                        map.put(i + "", jsonToMap(o.toString().trim()));
                    } else {
                        map.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (json.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object o = jsonObject.get(key);
                    if (o instanceof JSONArray || o instanceof JSONObject) {
                        map.put(key, jsonToMap(o.toString().trim()));
                    } else {
                        map.put(key, o.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return map;
    }

    /**
     * Strips spaces, keeps at most 16 characters and groups them by four: "62220202 00112233445"
     * becomes "6222020200112233" and then "6222 0202 0011 2233".
     */
    public static String addSpeaceByCredit(String credit) {
        if (TextUtils.isEmpty(credit))
            return "";
        String temp = credit.replaceAll(" ", "");
        if (TextUtils.isEmpty(temp))
            return "";
        if (temp.length() >= 16) {
            temp = temp.substring(0, 16);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= temp.length(); i++) {
            // i counts from 1, so i % 4 == 0 marks the end of each group; the length check stops a
            // trailing space when the length is a multiple of four.
            if (i % 4 == 0 && i != temp.length()) {
                sb.append(temp.charAt(i - 1) + " ");
            } else {
                sb.append(temp.charAt(i - 1));
            }
        }
        return sb.toString();
    }

    /**
     * Masks indexes 3 to 6 with *, so "13812345678" gives "138****5678" and "1234567" gives
     * "123****"; six characters or fewer return "" instead of the unmasked text.
     */
    public static String addEncryptionPhone(String phone) {
        if (TextUtil.isEmpty(phone) || phone.length() <= 6)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6)
                sb.append('*');
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 姓名用*遮挡部分或全部字符
     */
    public static String addEncryptionName(String name) {
        if (TextUtil.isEmpty(name))
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Length 1 stays visible, length 2 masks the first character, length 3 masks the first
            // two, and length 4 or more masks every character, since the last branch's condition
            // holds for each index.
            if (name.length() == 1) {
                sb.append(c);
            } else if (name.length() == 2) {
                //从前往后替换
                if (i == 0)
                    sb.append('*');
                else sb.append(c);
            } else if (name.length() == 3) {
                if (i >= 0 && i <= 1) {
                    sb.append('*');
                } else
                    sb.append(c);
            } else {
                if (i >= 0 && i < name.length()) {
                    sb.append('*');
                } else
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String roundedNumber(double number, int figure) {
        // new BigDecimal(double) keeps the exact binary value, and the rounded result is always
        // formatted with "0.00", so (2.345, 1) rounds to 2.3 and returns "2.30".
        BigDecimal bigDecimal = new BigDecimal(number);
        BigDecimal roundOff = bigDecimal.setScale(figure, BigDecimal.ROUND_HALF_UP);
        double v = roundOff.doubleValue();
        DecimalFormat df1 = new DecimalFormat("0.00");
        return df1.format(v);
    }

    /**
     * Below 1000 the value is truncated to whole metres, so 999.9 gives "999米"; otherwise it has
     * two decimals, so 1500 gives "1.50公里", with the separator following the default locale.
     */
    public static String convertMetersToKilometers(float meters) {
        if (meters < 1000) {
            return ((int) meters) + "米";
        } else {
            float kilometers = meters / 1000;
            return String.format("%.2f", kilometers) + "公里";
        }
    }

    /**
     * Returns "" for anything isEmpty treats as blank, including "null", otherwise the input
     * unchanged.
     */
    public static String isEmptyNull(String keyMoney) {
        if (MyStringUtil.isEmpty((keyMoney))) {
            return "";
        } else {
            return keyMoney;
        }
    }

    /**
     * For "yyyy-MM-dd HH:mm:ss" text, joins the first ten characters and the text from index 11
     * with " | ", giving the date part, a bar and the time part.
     */
    public static String getNewDate(String date) {
        if (!MyStringUtil.isEmpty(date)) {
            return isSubDate(date) + " | " + isSubDatelength(date);
        } else {
            return "";
        }
    }

    public static String isSubDate(String date) {
        if (MyStringUtil.isEmpty(date))
            return "";
        if (date.length() > 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    public static String isSubDatelength(String date) {
        if (MyStringUtil.isEmpty(date))
            return "";
        // Text of 11 characters or fewer is returned whole, so a date-only value appears on both
        // sides of getNewDate's bar.
        if (date.length() > 11) {
            return date.substring(11, date.length());
        }
        return date;
    }

    /**
     * @param color 高亮颜色的资源id
     * @param str   原始文字
     * @param text  要高亮的匹配文字（正则）
     */
    public static SpannableString changeColorMatcherSearchText(int color, String str, String text) {
        SpannableString s = new SpannableString(str);
        // text is compiled as a regular expression, so "." or "(" in a search term act as pattern
        // syntax; each non-overlapping match gets its own colour span.
        Pattern p = Pattern.compile(text);
        Matcher m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(BaseApplication.getInstance().getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Drops the last character when there is more than one; a single character is returned as is
     * and blank input gives "".
     */
    public static String isSubStringLast(String str) {
        if (isEmpty(str)) return "";
        if (str.length() > 1) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Drops the first character under the same rules: blank gives "" and a single character is
     * kept.
     */
    public static String isSubStringFirst(String str) {
        if (isEmpty(str)) return "";
        if (str.length() > 1) {
            return str.substring(1, str.length());
        }
        return str;
    }

}
