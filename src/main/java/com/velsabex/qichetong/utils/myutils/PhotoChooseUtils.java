/*
 * Static helpers that open image pickers, camera capture, an image viewer and video players, and
 * turn a PictureSelector result intent into a list of file paths. Each picker or camera launch
 * returns its result to the caller's onActivityResult under a fixed request code (11 for the
 * in-app picker, 100 for the camera, 101 for the system gallery) or under the code the caller
 * passes to the PictureSelector methods. The camera methods return the target path before any
 * photo exists, so the caller must keep that path until the code-100 result arrives. setPicData is
 * meant to run on the Intent from a PictureSelector result.
 */
package com.velsabex.qichetong.utils.myutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.foamtrace.photopicker.SelectModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.ui.publicmodule.activity.FullVedioActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ImagePagerActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.PlayVideoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.utils.AndPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 *
 */

public class PhotoChooseUtils {

    /**
     * 使用系统的相册
     *
     * @param activity
     * @param choosePath
     * @param maxnum
     * @param isShowCarema
     */
    public static void choosePhoto(Activity activity, ArrayList<String> choosePath, int maxnum, boolean isShowCarema) {
        // Opens the in-app multi-select picker; its result reaches the activity's onActivityResult
        // with request code 11, so the caller must handle that exact code.
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(isShowCarema); // 是否显示拍照
        intent.setMaxTotal(maxnum); // 最多选择照片数量
        intent.setSelectedPaths(choosePath); // 已选中的照片地址， 用于回显选中状态
        activity.startActivityForResult(intent, 11);
    }

    /**
     * 使用系统的相册
     *
     * @param activity
     * @param choosePath
     */
    public static void choosePhoto(Activity activity, ArrayList<String> choosePath) {
        // Defaults to at most 9 photos with the camera entry shown.
        choosePhoto(activity, choosePath, 9, true);
    }


    /**
     * 使用系统的相册
     *
     * @param fragment
     * @param choosePath
     * @param maxnum
     * @param isShowCarema
     */
    public static void choosePhoto(Fragment fragment, ArrayList<String> choosePath, int maxnum, boolean isShowCarema) {
        // Same picker settings as the Activity overload, but the result goes to the fragment's own
        // onActivityResult, still with code 11.
        PhotoPickerIntent intent = new PhotoPickerIntent(fragment.getContext());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(isShowCarema); // 是否显示拍照
        intent.setMaxTotal(maxnum); // 最多选择照片数量
        intent.setSelectedPaths(choosePath); // 已选中的照片地址， 用于回显选中状态
        fragment.startActivityForResult(intent, 11);
    }

    /**
     * 使用系统的相册
     *
     * @param fragment
     * @param choosePath
     * @param maxnum
     */
    public static void choosePhoto(Fragment fragment, ArrayList<String> choosePath, int maxnum) {
        // Defaults chain down the overloads: the three-argument form shows the camera, and the
        // two-argument form below also caps the selection at 9.
        choosePhoto(fragment, choosePath, maxnum, true);
    }

    /**
     * 使用系统的相册
     *
     * @param fragment
     * @param choosePath
     */
    public static void choosePhoto(Fragment fragment, ArrayList<String> choosePath) {
        choosePhoto(fragment, choosePath, 9);
    }


    /**
     * 获取相机图片
     *
     * @param fragment
     * @return 拍照保存路径
     */
    public static String getCameraPhoto(Fragment fragment) {

        // Builds only a path here; the file is not created, and the camera app writes the image
        // into it through EXTRA_OUTPUT.
        String tempPath = MyToolsUtil.getSavePath() + "/" + MyToolsUtil.getPhotoName(".png");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string must match the FileProvider declared for the app; getUriForFile
        // throws IllegalArgumentException if the path lies outside that provider's configured
        // roots.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getContext(), "com.velsabex.qichetong.fileprovider", new File(tempPath)));
        // The photo is ready only when the fragment receives request code 100 with a success
        // result; read tempPath then.
        fragment.startActivityForResult(intent, 100);

        // Returned at once, before the user takes a picture, so the file may not exist yet or may
        // never be written if the user cancels.
        return tempPath;
    }

    /**
     * 拍摄照片
     *
     * @param activity
     * @return 拍照保存路径，无法创建文件时为 null
     */
    public static String getCameraPhoto(Activity activity) {
        // If no file can be prepared, the camera is not launched and null is returned, so callers
        // must null-check before waiting for code 100.
        File imageFile = ImageCompressUtils.saveImageFile();

        if (imageFile != null) {
            Uri imageUri = FileProvider.getUriForFile(activity, "com.velsabex.qichetong.fileprovider", imageFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(intent, 100);
        }

        return imageFile != null ? imageFile.getAbsolutePath() : null;
    }

    /**
     * 跳转到查看圖片界面
     *
     * @param index
     */
    public static void gotoShowPicActivity(Context context, List<String> urlList, int index) {

        // The raw cast needs urlList to really be a java.util.ArrayList; for example, a list from
        // Arrays.asList is a different class and throws ClassCastException here.
        Intent gotoImagePagerActivity = new Intent(context, ImagePagerActivity.class);
        gotoImagePagerActivity.putExtra("image_urls", (ArrayList) urlList);
        gotoImagePagerActivity.putExtra("image_index", index);
        context.startActivity(gotoImagePagerActivity);
    }

    /**
     * 跳轉到視頻播放頁面
     *
     * @param context
     * @param videoPath
     */
    public static void gotoPlayVideo(Context context, String videoPath) {
        // Opens FullVedioActivity, passing the path under the "path" key.
        Intent gotoPlayVideo = new Intent(context, FullVedioActivity.class);
        gotoPlayVideo.putExtra("path", videoPath);
        context.startActivity(gotoPlayVideo);
    }

    /**
     * 跳转到视频播放界面
     *
     * @param context
     * @param videoPath
     */
    public static void gotoPlayVideoNews(Context context, String videoPath) {
        // Same "path" extra as gotoPlayVideo but opens PlayVideoActivity, a different screen.
        Intent gotoPlayVideo = new Intent(context, PlayVideoActivity.class);
        gotoPlayVideo.putExtra("path", videoPath);
        context.startActivity(gotoPlayVideo);
    }

    /**
     * 从系统相册选择图片，选择了图片，返回图片的URI的方式；没有存储权限时先申请权限
     *
     * @param activity
     */
    public static void pickPhoto(Activity activity) {

        // Both read and write storage permissions must be held; if either is missing, the picker
        // is not opened in this call.
        if (AndPermission.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back under request code 101 as a content URI in the result
            // intent's data.
            activity.startActivityForResult(photoPickerIntent, 101);
        } else {
            // Shows the permission rationale with request code 1003; nothing here reopens the
            // picker after a grant, so the caller must call pickPhoto again.
            AndPermissionUtils.showRationaleDialog(activity, 1003, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }


    /**
     * 使用开源项目第三方库做图片选择
     *
     * @param activity
     * @param maxSelectNum
     * @param requestCode
     */
    public static void choosePictureSelector(Activity activity, int maxSelectNum, int requestCode) {
        // Images only, at least one and at most maxSelectNum, three per row, with a camera tile,
        // and with crop and compression off, so setPicData returns original paths.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)   //每行数量
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(false)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * 使用开源项目第三方库做图片选择
     *
     * @param activity
     * @param selectList
     * @param maxSelectNum
     * @param request_code_choosefingerlist
     */
    public static void choosePictureSelector(Activity activity, List<LocalMedia> selectList, int maxSelectNum, int request_code_choosefingerlist) {
        // Same settings as the overload above, plus selectionData so items chosen earlier show as
        // already selected when the gallery reopens.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)   //每行数量
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)  //是否剪裁
                .isCompress(false)
                .minimumCompressSize(100)
                .selectionData(selectList)
                .forResult(request_code_choosefingerlist);
    }

    /**
     * 使用开源项目第三方库做图片选择
     *
     * @param activity
     * @param selectList
     * @param maxSelectNum
     * @param request_code_choosefingerlist
     */
    public static void choosePictureCropSelector(Activity activity, List<LocalMedia> selectList, int maxSelectNum, int request_code_choosefingerlist) {
        // Turns on crop with a fixed 3:2 ratio and compression; because setPicData checks isCut
        // first, the cropped path wins even when an item was also compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)   //每行数量
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)  //是否剪裁
                .isCompress(true)
                .withAspectRatio(3, 2)
                .minimumCompressSize(100)
                .selectionData(selectList)
                .forResult(request_code_choosefingerlist);
    }


    /**
     * 图片选择回调
     *
     * @param data
     * @return 选中图片的路径
     */
    public static ArrayList<String> setPicData(@NonNull Intent data) {

        // Never null: the result is an empty list when the intent has no selection.
        ArrayList<String> selectPicList = new ArrayList<>();

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && !selectList.isEmpty()) {
            for (int i = 0; i < selectList.size(); i++) {
                // Priority per item is cut path, then compressed path, then original; for example,
                // an item that is both cut and compressed yields getCutPath.
                if (selectList.get(i).isCut()) {
                    selectPicList.add(selectList.get(i).getCutPath());
                } else if (selectList.get(i).isCompressed()) {
                    selectPicList.add(selectList.get(i).getCompressPath());
                } else {
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        selectPicList.add(selectList.get(i).getRealPath());

                        Log.e("getRealPath", "图片链接: " + selectList.get(i).getRealPath());
                    } else {
                        selectPicList.add(selectList.get(i).getPath());

                        Log.e("getPath", "图片链接: " + selectList.get(i).getPath());
                    }

                }
            }
        }

        return selectPicList;
    }
}
