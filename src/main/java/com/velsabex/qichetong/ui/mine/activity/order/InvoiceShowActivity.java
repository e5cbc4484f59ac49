/*
 * Downloads the invoice PDF named by the "url" extra, stores it in the app's "invoice" cache
 * folder and renders it in a PDFView. The title bar's save button instead offers to open the same
 * URL in another app. processLogic starts two independent requests: a content lookup that fills
 * title and content, and the PDF download, which reads the url that bindViews takes from the
 * intent. The download callbacks run off the UI thread and pass every toast and view update back
 * to it.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * invoice Show
 */
public class InvoiceShowActivity extends BaseActivity
{

    /////////////////////////////////////////////数据区///////////////////////////////////////////////

    //发票URL
    private String url;

    //标题
    private String title;

    //正文
    private String content;

    /////////////////////////////////////////////View区///////////////////////////////////////////////


    //PDF发票View
    private PDFView pdfView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invoice_show);
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        commonTitle.setText("查看发票");
        rightBtn.setText("保存");

        pdfView = (PDFView) get(R.id.pdf_view);
        ViewSizeUtil.configViewInLinearLayout(pdfView,ViewGroup.LayoutParams.MATCH_PARENT,400,
                new int[]{20,20,20,20},null);


        // InvoiceListActivity passes this value through MyStringUtil.checkUrl before starting this
        // page.
        url = getIntent().getStringExtra("url");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        //获取说明内容
        new SendDataHandler(this, MyJsonUtils.getContentParams("55", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                title = jsonObject.optString("title");
                content = jsonObject.optString("content");
            }
        });

        // The download starts right after the content lookup is sent, without waiting for it; the
        // lookup's reply only fills title and content.
        downloadPdf();



    }

    @Override
    protected void setListener() {

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving asks for confirmation first; the choice is handled in showDialogsBt.
                showDialogsBt();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        //初始化沉浸式状态栏
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * download PDF
     *
     */
    private void downloadPdf() {

        final Request request = new Request.Builder()
                .url(url)
                .build();

        // OkHttp runs both callbacks on a background thread, not the UI thread, so the toasts and
        // the PDF view are handed to the UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> MyToast.showToastSHORT("发票下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                BufferedSink sink = null;
                File file = null;

                try {
                    // A reply without a success status shows the download-failed toast and
                    // returns; the finally block still closes the response.
                    if (!response.isSuccessful()) {
                        runOnUiThread(() -> MyToast.showToastSHORT("发票下载失败"));
                        return;
                    }
                    // The cache file is named after the URL's last path segment, e.g. a URL ending
                    // in "/files/a123.pdf" gives "a123.pdf"; with no slash the whole URL becomes
                    // the name, and a repeated URL writes over the same file.
                    file = ImageCompressUtils.getCacheDir("invoice",url.substring(url.lastIndexOf("/") + 1));
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    // Closed before the file is handed to the PDF view, so all buffered bytes are
                    // on disk when it is read.
                    sink.close();


                    final File pdf = file;
                    runOnUiThread(() -> pdfView.fromFile(pdf).load());


                }catch (Exception e)
                {
                    // Errors while creating or writing the cache file show a separate "load
                    // failed" message, distinct from the network "download failed" toast.
                    runOnUiThread(() -> MyToast.showToastSHORT("发票加载失败"));
                    e.printStackTrace();
                }finally {
                    response.close();
                    if (sink != null)
                    {
                        sink.close();
                    }
                }

            }
        });




    }

    private void downLoadPdfToPhone()
    {
        // The cached file is not used here: the remote URL is handed to whichever app handles
        // ACTION_VIEW for it.
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    private void showDialogsBt()
    {
        // The positive button opens the URL in another app; the negative button only records the
        // click, and the dialog dismisses itself on either choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否保存");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {


            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                downLoadPdfToPhone();
                SensorsDataAutoTrackHelper.trackDialog(arg0, arg1);

            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

            //dialog上取消按钮的处理该方法会在点击对话框上取消按钮时被调用

            public void onClick(DialogInterface dialog, int because) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, because);
            }
        });
        builder.show();
    }
}
