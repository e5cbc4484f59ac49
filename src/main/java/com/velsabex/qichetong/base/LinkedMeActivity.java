/*
 * Screen that shows a value passed in through the intent and, on a button press, asks the LinkedME
 * SDK to build a short deep link and shows the result. Layout and view binding happen in
 * loadViewLayout, so linkedBtn and linkedText must be bound before processLogic or setListener
 * touch them. processLogic copies a non-empty keyValue extra into va, which onResume prints. The
 * click handler fills a LinkProperties object with channel, tags and control parameters, then
 * passes it with an LMUniversalObject to generateShortUrl, whose listener writes the url to
 * linkedText or logs the error.
 */
package com.velsabex.qichetong.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microquation.linkedme.android.callback.LMLinkCreateListener;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;
import com.velsabex.qichetong.R;

public class LinkedMeActivity extends BaseActivity {

    private static final String TAG = LinkedMeActivity.class.getName();
    @BindView(R.id.linked_btn)
    Button linkedBtn;

    @BindView(R.id.linked_text)
    TextView linkedText;
    /**
     * Last non-empty keyValue extra seen by processLogic; stays null when the intent lacks one,
     * and onResume then prints null.
     */
    private String va;

    @Override
    protected void loadViewLayout() {
            // The layout must be set before ButterKnife.bind, because binding looks up linked_btn
            // and linked_text in it and fails if they are absent.
            setContentView(R.layout.linked_demo_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        if (intent != null) {
            // This local shadows the field; the field is only overwritten when the extra is
            // non-empty, so a missing or empty value keeps the earlier one.
            String va = intent.getStringExtra("keyValue");
            if (!TextUtils.isEmpty(va)) {
                this.va = va;
                linkedText.setText(intent.getStringExtra("keyValue"));
            }
        }
    }

    @Override
    protected void setListener() {
        linkedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LinkProperties linkProperties = new LinkProperties();//创建深度链接的属性对象
                linkProperties.setChannel("");//链接渠道
                linkProperties.setFeature("Share");//链接功能标识
                linkProperties.addTag("LinkedME");//链接标签
                linkProperties.addTag("Demo");//链接标签
                linkProperties.setStage("Live");//项目环境
                linkProperties.setH5Url("https://linkedme.cc/h5/feature");//浏览器环境的跳转地址
                //把页面index和页面参数添加到自定义参数
                linkProperties.addControlParameter("index_main", "" + 0);
                linkProperties.addControlParameter("View", "com.velsabex.qichetong.ui.main.MainActivity");
                // Numbers are passed as strings by concatenation, so "" + 1 becomes "1".
                linkProperties.addControlParameter("index_tab", "" + 1);
                linkProperties.addControlParameter("index_next", "" + 0);
                linkProperties.addControlParameter("user_logicid", "" + 0);
                linkProperties.addControlParameter("mainTitle", "会员认证");

                LMUniversalObject lmUniversalObject = new LMUniversalObject();
                lmUniversalObject.setTitle("Demo");
                // The result comes back through the listener rather than as a return value; this
                // activity is passed as the context.
                lmUniversalObject.generateShortUrl(LinkedMeActivity.this, linkProperties, new LMLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, LMError error) {

                        // A null error means success, so the url is shown and printed; otherwise
                        // only the message is logged and linkedText keeps its old text.
                        if (error == null) {
                            linkedText.setText(url);
                            System.out.println("linkedme@@@@@@@@" + url);
                        } else {
                            Log.i(TAG, "创建深度链接失败！失败原因：" + error.getMessage());
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields again against the current content view, after the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume; va is still null until processLogic has received a non-empty
        // keyValue.
        System.out.println("###################################" + va);

    }


}
