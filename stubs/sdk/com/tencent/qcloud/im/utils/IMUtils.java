/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the IM
 * module's entry points. No IM service is available here: customer chat opens the IM main screen,
 * which says so, other chats open nothing, and there are no unread messages.
 */
package com.tencent.qcloud.im.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.qcloud.im.main.ImMainActivity;

import java.util.HashMap;
import java.util.Map;

public class IMUtils {

    public static void startImChat(Activity activity) {
        activity.startActivity(new Intent(activity, ImMainActivity.class));
    }

    public static String getGoodsJson(Object goods, String orderType, String price, String carErpkey) {
        Map<String, Object> json = new HashMap<>();
        json.put("goods", goods);
        json.put("orderType", orderType);
        json.put("price", price);
        json.put("carErpkey", carErpkey);
        return new Gson().toJson(json);
    }

    public static void startGoodsImChat(String goodsJson) {
    }

    public static void startChatActivity(String account, String name, String goodsId) {
    }

    public static void startChatActivity(String account, String name, String type, String goodsId) {
    }

    public static int getUnReadNum() {
        return 0;
    }
}
