package com.velsabex.qichetong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerActivity;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Pictures as the screens take them in: the album, the crop and the camera answered as the system
 * would, and the folder where the OSS stand-in stores the uploads.
 */
public final class Pictures {

    /** Points the OSS stand-in at a fresh folder and returns it; the file provider forgets the folders of an earlier test. */
    public static File storage() throws IOException {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        File dir = Files.createTempDirectory("qichetong-oss").toFile();
        System.setProperty("qichetong.oss.dir", dir.getPath());
        return dir;
    }

    /** A 1200 x 1200 PNG. */
    public static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the album that the screen opened last with one picture the system picker gives as a content URI. */
    public static void pickFromAlbum(Activity from) {
        Intent album = shadowOf(from).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, album).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(from).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a licence as a user does: the screen's picture (card_pic), 本地图片 in its popup, the album, then the crop. */
    public static void pickLicence(Activity screen) {
        screen.findViewById(R.id.card_pic).performClick();
        Mine.popup().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        Mine.popup().layout(0, 0, 720, 800);
        Mine.tap(Mine.popup(), "本地图片");
        pickFromAlbum(screen);
        crop(screen);
    }

    /** Runs the crop that the screen opened last and hands its result back. */
    public static void crop(Activity from) {
        Intent crop = shadowOf(from).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(from).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Answers the camera that the screen opened last with a picture written to the file of the app's pictures that it asked for. */
    public static void takePhoto(Activity from) throws IOException {
        Intent camera = shadowOf(from).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(ImageCompressUtils.getCacheDir("images", photo.getLastPathSegment()).toPath(), png());
        shadowOf(from).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
