/*
 * Stand-in for the uCrop library (com.yalantis.ucrop), not served by any registry: the crop
 * screen. It takes the centre of the picture at the asked aspect ratio, scales it down to the
 * largest size, writes it as JPEG to the output file and returns RESULT_OK; a picture that cannot
 * be read or written returns RESULT_CANCELED.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        Bitmap source = input != null ? BitmapFactory.decodeFile(input.getPath()) : null;
        if (source == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0) / Math.max(1e-6f, intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0));
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratio > 0) {
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
