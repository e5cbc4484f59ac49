/*
 * Reads and writes named SharedPreferences files opened in MODE_PRIVATE. putAndApply picks the
 * editor method from the value's runtime type, and get picks the getter from the default value's
 * type. Every write goes through the nested SharedPreferencesCompat.apply, which calls commit, so
 * writes finish on the calling thread before the method returns. clear also sends a local
 * broadcast with an id-changed action, so listeners in the same process learn that the file was
 * emptied.
 */
package com.velsabex.qichetong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

/**
 * 使用SharedPreferences保存数据的一个工具类
 */

public class SPUtil {

    /**
     * 保存数据的方法，拿到数据保存数据的基本类型，然后根据数据的类型调用不同的保存方法
     *
     * @param context
     * @param file_name
     * @param save_key
     * @param save_object
     */
    public static void putAndApply(Context context, String file_name, String save_key, Object save_object) {
        // The file is opened by name on each call, so calls that use the same file_name read and
        // write the same data.
        SharedPreferences sp = context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        //拿到编辑器
        SharedPreferences.Editor editor = sp.edit();
        //首先判断保存的数据类型是什么，然后调用相应的保存方法
        if (save_object instanceof String) {
            editor.putString(save_key, (String) save_object);
        } else if (save_object instanceof Integer) {
            editor.putInt(save_key, (Integer) save_object);
        } else if (save_object instanceof Float) {
            editor.putFloat(save_key, (Float) save_object);
        } else if (save_object instanceof Long) {
            editor.putLong(save_key, (Long) save_object);
        } else if (save_object instanceof Boolean) {
            editor.putBoolean(save_key, (Boolean) save_object);
        } else {
            // Any other type is stored as its toString text, so a later get with a String default
            // returns that text and not the object. A null save_object matches no instanceof test
            // and throws NullPointerException here.
            editor.putString(save_key, save_object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存数据的方法，我们根据默认值的数据类型判断应该那一个方法获取数据
     * 当想获取的数据不存在，就用传入的参数作为返回数据
     *
     * @param context
     * @param spFileName
     * @param key        要保存的key
     * @param object     默认值，即要保存的数据
     * @return
     */
    public static Object get(Context context, String spFileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

        // The default's type picks the getter. For example, get(ctx, "f", "k", 0) goes through
        // getInt and returns an Integer. If the stored value has another type, the
        // SharedPreferences getter throws ClassCastException.
        if (object instanceof String) {
            return sp.getString(key, (String) object);
        } else if (object instanceof Integer) {
            return sp.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return sp.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return sp.getLong(key, (Long) object);
        }

        // A default of any other type, including null, returns null without reading the file.
        return null;
    }

    /**
     * 移除某一个key值已经对应的内容
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String spFileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有的数据
     *
     * @param context
     */
    public static void clear(Context context, String spFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
        // The broadcast goes out after commit has written the cleared file, so receivers already
        // see the empty preferences.
        Intent intent = new Intent("com.velsabex.qichetong.idchanged");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context      上下文
     * @param preferenceId SP文件名
     * @param key          键值
     * @return 是否存在这个键
     */
    public static boolean contains(Context context, String preferenceId, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceId, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @return
     */
    public static Map<String, ?> getAll(Context context, String spFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    /**
     * 同步提交保存的数据
     */
    private static class SharedPreferencesCompat {

        public static void apply(SharedPreferences.Editor editor) {
            // commit blocks until the write is done. Its boolean result is discarded, so callers
            // are not told when a write fails.
            editor.commit();
        }
    }
}
