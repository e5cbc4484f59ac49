/*
 * Holds status, mes and a typed payload; only the payload has a getter.
 */
package com.velsabex.qichetong.utils.network;

/**
 * ServerApi的应答外层，T为其中的数据
 */
public class Response<T> {

    private int status;
    private String mes;
    private T data;

    public T getData() {
        return data;
    }
}
