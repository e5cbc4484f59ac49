/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: the
 * storage client. No storage service is available here, so each upload copies the request's file
 * into a folder on this machine, as <bucket>/<object key> under the folder named by the system
 * property qichetong.oss.dir (by default qichetong-oss in the system temp folder), and answers on
 * the main thread: success, or a ClientException and no ServiceException when the file can't be
 * read or stored.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient implements OSS {

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final File stored = new File(System.getProperty("qichetong.oss.dir", new File(System.getProperty("java.io.tmpdir"), "qichetong-oss").getPath()),
                request.getBucketName() + "/" + request.getObjectKey());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(request.getUploadFilePath())) {
                    stored.getParentFile().mkdirs();
                    Files.copy(in, stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException("cannot store " + request.getUploadFilePath() + ": " + e.getMessage()), null);
                    return;
                }
                callback.onSuccess(request, new PutObjectResult());
            }
        });
        return new OSSAsyncTask<>();
    }
}
