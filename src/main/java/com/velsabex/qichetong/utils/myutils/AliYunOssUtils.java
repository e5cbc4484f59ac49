/*
 * Uploads local files to one fixed bucket through the Alibaba Cloud OSS Android SDK, signing with
 * temporary STS credentials read from the stored FederationTokenBean. Each sendFileToOss call
 * builds a new OSSClient from the token stored at that moment, then starts an asynchronous put.
 * The batch methods make a remote object name for each file under savePathhead and a time folder,
 * start every upload at once, and count successes with an AtomicInteger. They report the
 * precomputed names when every upload has succeeded, or report only the first failure. tokenIsLate
 * reports whether the stored token has expired; the upload methods do not check it themselves.
 */
package com.velsabex.qichetong.utils.myutils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.publicmodule.FederationTokenBean;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 阿里云OSS服务管理类（目前直接写死为节点oss-cn-beijing.aliyuncs.com）
 */

public class AliYunOssUtils {

    /**
     * Holds only the most recently started upload task. Each loop iteration overwrites it.
     */
    private static OSSAsyncTask asyncTask;

    /**
     * 判断文件上传令牌是否失效
     */
    public static boolean tokenIsLate() {
        FederationTokenBean federationToken = SharedPreferencesUtil.getFederationToken(BaseApplication.getInstance());
        LogUtil.v("oss_upload", "是否过期" + federationToken.isLate() + "文件上传令牌有效时间" + federationToken.getExpiration());
        return federationToken.isLate();
    }

    private static OSSCredentialProvider getOSSCredentialProvider() {
        // Credentials are read from storage each time a client is built, so a token saved after a
        // refresh is used by the next upload.
        FederationTokenBean federationToken = SharedPreferencesUtil.getFederationToken(BaseApplication.getInstance());
        return
                new OSSStsTokenCredentialProvider(federationToken.getAccessKeyId(), federationToken.getAccessKeySecret(), federationToken.getSecurityToken());

    }

    /**
     * 网络相关配置
     */
    private static ClientConfiguration getClientConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds (60 * 1000 = 60 seconds). Up to 5 requests run at
        // once, and a failed request is retried once.
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(1); // 失败后最大重试次数
        return conf;
    }

    /**
     * 初始化OSSClient
     */
    private static OSSClient getOSSClient() {
        // A new client is created for every file, which picks up the current credentials and
        // configuration each time.
        return new OSSClient(BaseApplication.getInstance(), "https://oss-cn-beijing.aliyuncs.com", getOSSCredentialProvider(), getClientConfiguration());
    }

    /**
     * 获取多张图片的路径生成逗号链接拼接的String类型的url地址
     *
     * @param els                本地图片地址
     * @param savePathhead       OSS存储的根目录
     * @param onCallbackListener 上传完成的监听器
     */
    public static void sendImageToOss(List<String> els, String savePathhead, OnCallbackListener onCallbackListener) {
        // Collects the object names in list order, joined by commas. For two files the result
        // looks like "p/t/a.png,p/t/b.png". The names are built here before any upload runs, so
        // the listener gets these names and not anything the server returns.
        String url = "";
        // Starts at the file count and is decremented on each success, so it reaches zero only
        // after every upload has succeeded.
        final AtomicInteger remaining = new AtomicInteger(els.size());
        final AtomicBoolean failed = new AtomicBoolean(false);
        // A one-element array, so the callbacks can read a value that is assigned later in the
        // loop.
        final String[] imagesUrl = new String[1];
        for (int i = 0; i < els.size(); i++) {
            // Every file gets a .png name, whatever its local type.
            String imgUrl = savePathhead + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(".png");
            url += imgUrl;
            // A comma goes between names but not after the last one.
            if (!(i == els.size() - 1)) {
                url += ",";
            }
            final String finalImagesUrl = url;
            if (i == els.size() - 1) {
                // Set before the last upload starts, so the joined string is complete by the time
                // remaining can reach zero.
                imagesUrl[0] = finalImagesUrl;
            }
            // Per-file holder, so each failure callback cancels only its own task. It is filled
            // after sendFileToOss returns, and the null check below covers a callback that runs
            // before that.
            final OSSAsyncTask[] task = new OSSAsyncTask[1];
            // asyncTask keeps only the task from the latest iteration, while task[0] keeps this
            // file's own task.
            task[0] = asyncTask = sendFileToOss(imgUrl, els.get(i), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Uploads run concurrently. onFinish fires once every upload has succeeded.
                    // An empty list triggers no callback at all.
                    if (remaining.decrementAndGet() == 0 && !failed.get()) {
                        if (onCallbackListener != null) {
                            onCallbackListener.onFinish(imagesUrl[0]);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        MyToast.showToastSHORT("网络异常请检查网络" + clientExcepion.getMessage());
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        MyToast.showToastSHORT("服务器异常请稍后再试" + serviceException.toString());
                        serviceException.printStackTrace();
                    }
                    if (task[0] != null) {
                        // Only the failed upload is cancelled; the other uploads in the batch keep
                        // running.
                        task[0].cancel();
                    }
                    // The listener hears about the first failure only.
                    if (failed.compareAndSet(false, true)) {
                        if (onCallbackListener != null) {
                            onCallbackListener.onFailure(clientExcepion, serviceException);
                        }
                    }
                }
            });


        }

    }

    /**
     * 获取视频地址
     *
     * @param videoEl      视频地址
     * @param savePathhead OSS存储的根目录
     * @param listener     上传完成的监听器
     */
    public static void sendVideoToOss(String videoEl, String savePathhead, OnCallbackListener listener) {
            // The single video gets an .mp4 name, and that name is what onFinish(String) receives.
            String videoUrl = savePathhead + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(".mp4");
            sendFileToOss(videoUrl, videoEl, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (listener != null) {
                        listener.onFinish(videoUrl);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常

                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        ToastUtils.showToast("网络异常请检查网络");
                        clientExcepion.printStackTrace();
                        LogUtil.e("oss_upload", clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        ToastUtils.showToast("服务器异常请稍后再试");
                        serviceException.printStackTrace();
                        LogUtil.e("oss_upload", serviceException.toString());
                    }
                    // The listener hears about every failure, whether the client exception, the
                    // service exception or both are set.
                    if (listener != null) {
                        listener.onFailure(clientExcepion, serviceException);
                    }
                }

            });

    }


    /**
     * 上传图片及视频（含视频首帧图片），返回对应的URL
     * @param imageVideoPicList
     * @param videoPath
     * @param savePathhead
     * @param onCallbackListener
     */
    public static void sendVideoAndPicToOss(List<String> imageVideoPicList,String videoPath,String savePathhead,OnCallbackListener onCallbackListener){
        // Order matters: the images come first, then the video's cover image, then the video. The
        // loop below tells them apart by index.
        List<String> allList = new ArrayList<>();
        allList.addAll(imageVideoPicList);
        if(!MyStringUtil.isEmpty(videoPath)){
            // The result of getVideoPic is uploaded as a local file path for the cover image.
            String videoFirstPagePicUrl = ImageCompressUtils.getVideoPic(videoPath);
            allList.add(videoFirstPagePicUrl);
            allList.add(videoPath);
        }
        String picUrl = "";
        String videoFirstPagePicUrl = "";
        String videoUrl = "";
        final AtomicInteger remaining = new AtomicInteger(allList.size());
        final AtomicBoolean failed = new AtomicBoolean(false);
        // Holds the image names, the cover name and the video name, in the order that
        // onFinish(String, String, String) receives them.
        final String[] allUrls = new String[3];
        for (int i = 0; i < allList.size(); i++) {
            // The extension is taken from the last dot in the local path, dot included. A path
            // with no dot gives lastIndexOf -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String fileType = allList.get(i).substring(allList.get(i).lastIndexOf("."));
            String imgUrl = savePathhead + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(fileType);
            // An index below the image count is an image. With 2 images and a video, allList holds
            // 4 entries: i=0 and i=1 add "a,b," (with a trailing comma), i=2 (size-2) is the cover
            // and i=3 (size-1) is the video. With no video, the cover and video names stay "".
            if(!(i>imageVideoPicList.size()-1)){//如果是图片文件
                picUrl+=imgUrl+",";
            }else{
                if(i==allList.size()-1){//如果是视频文件
                    videoUrl=imgUrl;
                }else if(i==allList.size()-2){//如果是视频文件首页图片文件
                    videoFirstPagePicUrl=imgUrl;
                }

            }
            final String finalPicUrl = picUrl;
            final String finalVideoFirstPagePicUrl = videoFirstPagePicUrl;
            final String finalVideoUrl = videoUrl;
            if (i == allList.size() - 1) {
                // Filled on the last iteration, before the last upload starts, so all three
                // strings are final before remaining can reach zero.
                allUrls[0] = finalPicUrl;
                allUrls[1] = finalVideoFirstPagePicUrl;
                allUrls[2] = finalVideoUrl;
            }
            final OSSAsyncTask[] task = new OSSAsyncTask[1];
            task[0] = asyncTask = sendFileToOss(imgUrl, allList.get(i), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // As in sendImageToOss, completion fires once every item has succeeded. With no
                    // images and no video, nothing is uploaded and no callback fires.
                    if (remaining.decrementAndGet() == 0 && !failed.get()) {
                        if (onCallbackListener != null) {
                            onCallbackListener.onFinish(allUrls[0], allUrls[1], allUrls[2]);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        MyToast.showToastSHORT("网络异常请检查网络" + clientExcepion.getMessage());
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        MyToast.showToastSHORT("服务器异常请稍后再试" + serviceException.toString());
                        serviceException.printStackTrace();
                    }
                    if (task[0] != null) {
                        task[0].cancel();
                    }
                    // As in sendImageToOss, only the first failure reaches the listener, and
                    // onFinish is never called after a failure.
                    if (failed.compareAndSet(false, true)) {
                        if (onCallbackListener != null) {
                            onCallbackListener.onFailure(clientExcepion, serviceException);
                        }
                    }
                }
            });
        }

    }

    /**
     * 发送本地文件到OSS服务器（节点oss-cn-beijing.aliyuncs.com）
     *
     * @param fileName      OSS中的文件名如：images/avatar/2016-10-12/18_00_00.png（不要以'/'开头）
     * @param localFilePath 本地文件路径如：SDCARD/dir
     * @param callback      上传文件回调监听
     */
    public static OSSAsyncTask sendFileToOss(String fileName, String localFilePath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // The bucket is fixed, and fileName is used as the object key inside it.
        PutObjectRequest request = new PutObjectRequest("yeqiaoauto", fileName, localFilePath);
        return getOSSClient().asyncPutObject(request, callback);
    }


    /**
     * sendImageToOss and sendVideoToOss call the one-argument onFinish, and sendVideoAndPicToOss
     * calls the three-argument one. An implementation has to provide both overloads even if it
     * uses only one.
     */
    public interface OnCallbackListener {
        void onFinish(String imagesUrl, String videoFirstPagePicUrl, String videoUrl);

        void onFinish(String url);

        void onFailure(ClientException clientExcepion, ServiceException serviceException);
    }

}
