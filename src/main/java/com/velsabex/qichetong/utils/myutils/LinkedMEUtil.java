/*
 * Holds a context, an open type, a good id and a link-creation listener. The shorter constructor
 * passes an empty good id.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;

public class LinkedMEUtil {

    public LinkedMEUtil(Context context, String openType, OnLinkCreateListener listener){

        this(context, openType, "", listener);
    }

    public LinkedMEUtil(Context context, String openType, String goodId, OnLinkCreateListener listener){

        this.context=context;
        this.openType=openType;
        this.goodId=goodId;
        this.listener=listener;
    }

    /**
     * Receives the URL of a created link as a string.
     */
    public interface OnLinkCreateListener{

        void onSuccess(String url);
    }

    private Context context;

    //打开类型
    private String openType;

    //id
    private String goodId;

    private OnLinkCreateListener listener;
}
