/*
 * Hosts AttentionFragment in the attention_content container, under a shared header with a back
 * button and a title. The back button pops the fragment back stack first and finishes the activity
 * only when that stack is empty. Other code can change the header text through setTitle.
 */
package com.velsabex.qichetong.ui.mine.activity.fansandconcern;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.fragment.fansandconcern.AttentionFragment;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class MyAttentionActivity extends BaseActivity {
    public boolean needRefresh = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_attention_layout);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {

        ((LinearLayout)findViewById(R.id.common_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no back-stack entries a tap closes the screen. With one or more, it undoes
                // the latest committed back-stack transaction instead.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }

            }
        });

        AttentionFragment af = AttentionFragment.newInstance();
        getSupportFragmentManager().beginTransaction().addToBackStack(null);
        // The fragment is committed under the tag "af", so it can be found later by
        // findFragmentByTag.
        getSupportFragmentManager().beginTransaction().replace(R.id.attention_content,af,"af").commit();
    }


    /**
     * This overload takes a String, so calls with a String argument land here. It changes the
     * header text view, not the window title that Activity.setTitle(CharSequence) sets.
     */
    public void setTitle(String text){
        TextView tv = (TextView)findViewById(R.id.common_title);
        tv.setText(text);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
}
