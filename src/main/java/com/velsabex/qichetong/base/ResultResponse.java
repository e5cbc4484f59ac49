package com.velsabex.qichetong.base;

/**
 * A reply envelope ({"status":200,"mes":"...","data":...}) read into a typed data field; only the
 * data is used.
 */
public class ResultResponse<T> {
    public T data;
}
