/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: the
 * answer to an upload.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
