/*
 * Runs a slide-to-fit puzzle check against the server. show fetches a background and a piece,
 * dragging the seek bar moves the piece, and releasing the bar posts the piece position for
 * checking. Every call goes through request, which tracks one subscription in mDisposable, runs on
 * an io thread and posts results back to the main thread through mHandler. mToken and mSecretKey
 * tie a fetched puzzle to its check; loadCaptcha clears them and showCaptcha sets them, so a
 * release during loading is ignored. A failed or unreachable check fetches a new puzzle, and
 * dismiss cancels any pending request.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.model.publicmodule.CaptchaCheckIt;
import com.velsabex.qichetong.model.publicmodule.CaptchaGetIt;
import com.velsabex.qichetong.utils.network.BaseResponse;
import com.velsabex.qichetong.utils.network.Response;
import com.velsabex.qichetong.utils.network.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 滑块拼图验证：从服务器取背景图和拼图块，拖动滑条把拼图块移到缺口处，松手后提交位置校验；
 * 校验通过时把验证结果交给OnResultsListener并关闭，失败则提示并换一张图
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * Sent as captchaType in both the fetch and the check request bodies.
     */
    private static final String CAPTCHA_TYPE = "blockPuzzle";
    //校验成功的应答码
    private static final String REP_CODE_SUCCESS = "0000";
    //服务器按此宽度计算拼图块位置
    private static final float BASE_IMAGE_WIDTH = 310f;
    /**
     * The seek bar's range: progress from 0 to 1000 maps linearly onto the piece's travel, so 500
     * puts the piece halfway.
     */
    private static final int SEEK_MAX = 1000;

    private Context mContext;
    private ImageView mBgView;
    private ImageView mBlockView;
    private SeekBar mSeekBar;
    private TextView mTipsView;
    private OnResultsListener mOnResultsListener;
    /**
     * Network callbacks are posted here because the subscription never observes on the main
     * thread, and views may only be touched there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Token of the puzzle on screen; null from the start of loadCaptcha until showCaptcha
     * succeeds.
     */
    private String mToken;
    /**
     * When null or empty, the point and the final result are sent as plain text instead of
     * AES-encrypted.
     */
    private String mSecretKey;
    //背景图原始宽度(px)
    private int mBgWidth;
    /**
     * Subscription of the latest request; a new request or dismiss disposes it first.
     */
    private Disposable mDisposable;

    public BlockPuzzleDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.mOnResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The whole layout is built in code. The picture frame, seek bar and tip share a width of
        // 300dp, so the slider and the piece's travel line up.
        int padding = dp(15);
        int imageWidth = dp(300);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(mContext);
        titleView.setText("请完成安全验证");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(titleView);

        FrameLayout imageLayout = new FrameLayout(mContext);
        mBgView = new ImageView(mContext);
        mBgView.setAdjustViewBounds(true);
        mBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageLayout.addView(mBgView, new FrameLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBlockView = new ImageView(mContext);
        mBlockView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Starts at zero size; showCaptcha sets the real size once the piece bitmap is known, and
        // blockOffset reads this width.
        imageLayout.addView(mBlockView, new FrameLayout.LayoutParams(0, 0));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = dp(10);
        root.addView(imageLayout, imageParams);

        mSeekBar = new SeekBar(mContext);
        mSeekBar.setMax(SEEK_MAX);
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekParams.topMargin = dp(10);
        root.addView(mSeekBar, seekParams);

        mTipsView = new TextView(mContext);
        mTipsView.setText("拖动下方滑块完成拼图");
        mTipsView.setGravity(Gravity.CENTER);
        root.addView(mTipsView, new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView refreshView = new TextView(mContext);
        refreshView.setText("换一张");
        refreshView.setTextColor(Color.parseColor("#3072DD"));
        refreshView.setPadding(0, dp(10), 0, 0);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        root.addView(refreshView);
        setContentView(root);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBlockView.setTranslationX(blockOffset(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position on release is checked; moving the thumb just translates
                // the piece.
                checkCaptcha(seekBar.getProgress());
            }
        });
    }

    @Override
    public void show() {
        // Dialog creates its views on the first show, so super.show must run before loadCaptcha
        // touches the seek bar and the tip.
        super.show();
        loadCaptcha();
    }

    @Override
    public void dismiss() {
        // Stops any request still in flight before the dialog closes.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.dismiss();
    }

    /**
     * 拼图块在界面上的横向偏移(px)
     */
    private float blockOffset(int progress) {
        // Travel is the picture's laid-out width minus the piece width, clamped at zero before
        // layout. With a 900 px picture and a 150 px piece, progress 500 gives 375 px and 1000
        // gives 750 px.
        int maxOffset = mBgView.getWidth() - mBlockView.getLayoutParams().width;
        return Math.max(0, maxOffset) * progress / (float) SEEK_MAX;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private static ServerApi serverApi() {
        // A host set as a system property overrides ServerApi.BaseUrl; a missing or blank value
        // falls back to the default.
        String host = System.getProperty(NewCommonAclient.HOST_PROPERTY);
        if (host == null || host.trim().length() == 0) {
            host = ServerApi.BaseUrl;
        }
        host = host.trim();
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing; a
        // new client is built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ServerApi.class);
    }

    private static RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    /**
     * 取验证图片
     */
    private void loadCaptcha() {
        mToken = null;
        mSecretKey = null;
        // Reset before the request, so the slider is back at zero and cannot be used until
        // showCaptcha enables it.
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(false);
        mTipsView.setText("加载中...");
        JSONObject json = new JSONObject();
        try {
            json.put("captchaType", CAPTCHA_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(serverApi().getAsync(jsonBody(json)), new ResultCallback<CaptchaGetIt>() {
            @Override
            public void onResult(BaseResponse<CaptchaGetIt> result) {
                CaptchaGetIt data = result == null ? null : result.getRepData();
                // A null response also lands here; the server's repMsg is shown when present,
                // otherwise a generic failure text.
                if (data == null || !REP_CODE_SUCCESS.equals(result.getRepCode())) {
                    mTipsView.setText(result == null || result.getRepMsg() == null ? "验证图片加载失败" : result.getRepMsg());
                    return;
                }
                showCaptcha(data);
            }

            @Override
            public void onError() {
                mTipsView.setText("验证图片加载失败，请点击换一张");
            }
        });
    }

    private void showCaptcha(CaptchaGetIt data) {
        Bitmap bg = decodeBase64(data.getOriginalImageBase64());
        Bitmap block = decodeBase64(data.getJigsawImageBase64());
        // If either image fails to decode, the token stays unset and the slider stays disabled
        // until the user taps refresh.
        if (bg == null || block == null) {
            mTipsView.setText("验证图片加载失败，请点击换一张");
            return;
        }
        mToken = data.getToken();
        mSecretKey = data.getSecretKey();
        // The bitmap's own pixel width, needed to map the on-screen offset back to server units.
        mBgWidth = bg.getWidth();
        mBgView.setImageBitmap(bg);
        // 拼图块按背景图同样的比例缩放
        float scale = mBgView.getLayoutParams().width / (float) bg.getWidth();
        FrameLayout.LayoutParams blockParams = (FrameLayout.LayoutParams) mBlockView.getLayoutParams();
        // A 600 px background shown 900 px wide gives scale 1.5, so a 100 by 100 piece is shown at
        // 150 by 150.
        blockParams.width = Math.round(block.getWidth() * scale);
        blockParams.height = Math.round(block.getHeight() * scale);
        mBlockView.setLayoutParams(blockParams);
        mBlockView.setImageBitmap(block);
        mBlockView.setTranslationX(0);
        mSeekBar.setEnabled(true);
        mTipsView.setText("拖动下方滑块完成拼图");
    }

    /**
     * 提交拼图块位置校验
     */
    private void checkCaptcha(int progress) {
        if (mToken == null) {
            return;
        }
        // Disabled until the answer comes back, so the same puzzle cannot be submitted twice.
        mSeekBar.setEnabled(false);
        // 界面上的偏移换算为服务器基准宽度下的横坐标
        float scale = mBgView.getWidth() / (float) mBgWidth;
        // Undoes the view scaling, then rescales to BASE_IMAGE_WIDTH. A 375 px offset on a 900 px
        // view of a 600 px bitmap is 250 bitmap px, and 250 × 310 / 600 gives 129.2.
        float x = blockOffset(progress) / scale * BASE_IMAGE_WIDTH / mBgWidth;
        // Only x follows the drag; y is always sent as 5.0, and Locale.US keeps the decimal
        // separator a dot.
        final String pointJson = String.format(Locale.US, "{\"x\":%.1f,\"y\":5.0}", x);
        // Copied into finals so the callback uses this puzzle's values even if loadCaptcha clears
        // the fields in the meantime.
        final String token = mToken;
        final String secretKey = mSecretKey;
        JSONObject json = new JSONObject();
        try {
            json.put("captchaType", CAPTCHA_TYPE);
            json.put("token", token);
            // The point is sent as plain JSON text when no key was issued and encrypted otherwise.
            // An encryption error, such as a key of invalid AES length, reloads the puzzle.
            json.put("pointJson", isEmpty(secretKey) ? pointJson : encrypt(pointJson, secretKey));
        } catch (Exception e) {
            e.printStackTrace();
            loadCaptcha();
            return;
        }
        request(serverApi().checkAsync(jsonBody(json)), new ResultCallback<CaptchaCheckIt>() {
            @Override
            public void onResult(BaseResponse<CaptchaCheckIt> result) {
                if (result != null && REP_CODE_SUCCESS.equals(result.getRepCode())) {
                    mTipsView.setText("验证成功");
                    // The result handed on is the token, three dashes and the same point JSON,
                    // encrypted with the same key when one exists.
                    String blockResult = token + "---" + pointJson;
                    try {
                        if (!isEmpty(secretKey)) {
                            blockResult = encrypt(blockResult, secretKey);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadCaptcha();
                        return;
                    }
                    // The dialog is closed first, so the listener runs after it is gone.
                    dismiss();
                    if (mOnResultsListener != null) {
                        mOnResultsListener.onResultsClick(blockResult);
                    }
                } else {
                    mTipsView.setText("验证失败，请重试");
                    loadCaptcha();
                }
            }

            @Override
            public void onError() {
                mTipsView.setText("验证失败，请重试");
                loadCaptcha();
            }
        });
    }

    /**
     * 在后台线程请求，结果回到主线程
     */
    private <T> void request(Observable<Response<BaseResponse<T>>> observable, final ResultCallback<T> callback) {
        // Only one request is tracked: starting a new one disposes the previous subscription.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Without observeOn, callbacks are posted to mHandler instead, so ResultCallback always
        // runs on the main thread.
        observable.subscribeOn(Schedulers.io()).subscribe(new Observer<Response<BaseResponse<T>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(final Response<BaseResponse<T>> response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response becomes a null result, which both callers treat as a
                        // failure.
                        callback.onResult(response == null ? null : response.getData());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private interface ResultCallback<T> {
        void onResult(BaseResponse<T> result);

        void onError();
    }

    private static Bitmap decodeBase64(String base64) {
        if (isEmpty(base64)) {
            return null;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException and yields null; bytes that are not
            // an image make decodeByteArray return null too.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * AES/ECB/PKCS5Padding加密，密钥为服务器下发的secretKey，结果Base64编码
     */
    private static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 bytes are the AES key, so it must be 16, 24 or 32 bytes long or
        // init throws; both callers catch that and reload.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line for embedding in the JSON body.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public interface OnResultsListener {
        /**
         * 验证通过，str为提交获取验证码时带上的验证结果
         */
        void onResultsClick(String str);
    }
}
