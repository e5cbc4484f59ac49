/*
 * Produces and reads barcodes with ZXing. toScan opens the camera scanner for all code types, and
 * getScanCode decodes a code from an image URI returned in an Intent. createQRImage and
 * creatBarcode encode text into a BitMatrix and pass it through bitMatrixToBitmap, which turns set
 * modules black and the rest white. Failures come back as an empty string when decoding and as
 * null when encoding.
 */
package com.velsabex.qichetong.utils.myutils.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.ui.publicmodule.activity.ScanActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 二维码、条形码的生成与识别
 */
public class ZXingUtils {

    /**
     * 打开扫码页面，结果通过IntentIntegrator.parseActivityResult在onActivityResult中取得
     */
    public static void toScan(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        // ScanActivity serves as the capture screen; orientation is locked and a beep plays on a
        // successful read.
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("将二维码/条码放入框内，即可自动扫描");
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(true);
        integrator.initiateScan();
    }

    /**
     * 从相册选择返回的图片中识别二维码/条码
     *
     * @return 识别出的内容，没有选择图片或识别失败时为""
     */
    public static String getScanCode(Intent data) {
        if (data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each side: a 4000 x 3000 photo decodes as 2000 x 1500, a
            // quarter of the pixels to scan.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // bitmap stays null when opening the stream throws or the data holds no decodable image,
        // and both cases give an empty result.
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row into one array of width x height ints for
        // RGBLuminanceSource.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes the reader search more thoroughly at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 生成二维码
     *
     * @return 二维码位图，内容为空或生成失败时为null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 1 keeps a one-module quiet zone around the QR symbol.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            return bitMatrixToBitmap(bitMatrix);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成条形码（CODE_128）
     *
     * @param displayCode 是否在条码下方显示内容
     * @return 条码位图，内容为空或生成失败时为null
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        if (contents == null || contents.length() == 0 || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        Bitmap barcode;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Margin 0 adds no quiet zone on either side of the bars.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
            barcode = bitMatrixToBitmap(bitMatrix);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        if (!displayCode) {
            return barcode;
        }
        // Text size is 14 sp converted to pixels: a scaledDensity of 3 gives 42 px, so the canvas
        // grows by (int)(42 x 1.6) = 67 px and the centred text baseline sits 50.4 px below the
        // bars.
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        Bitmap result = Bitmap.createBitmap(desiredWidth, desiredHeight + (int) (textSize * 1.6f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The ARGB_8888 bitmap starts transparent, so it is filled white before the bars and text
        // are drawn on it.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(contents, desiredWidth / 2f, desiredHeight + textSize * 1.2f, paint);
        return result;
    }

    private static Bitmap bitMatrixToBitmap(BitMatrix bitMatrix) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: module (x, y) lands at y * width + x.
                pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 needs two bytes per pixel and no alpha, which is enough for black-and-white
        // output.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
