/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the error
 * the map initialisation may raise.
 */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
