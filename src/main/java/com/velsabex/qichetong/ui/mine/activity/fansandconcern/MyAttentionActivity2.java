/*
 * The same screen as the attention activity, but it hosts AttentionFragment2 and shows 我的粉丝 ("my
 * fans") as its title at start-up. Back taps pop the fragment back stack before finishing the
 * activity.
 */
package com.velsabex.qichetong.ui.mine.activity.fansandconcern;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.mine.fragment.fansandconcern.AttentionFragment2;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class MyAttentionActivity2 extends BaseActivity {
    public boolean needRefresh = false;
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

        // This must run after the layout is set, because setTitle looks up common_title by id. A
        // String literal selects the String overload below, not Activity.setTitle.
        setTitle("我的粉丝");
        ((LinearLayout)findViewById(R.id.common_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only on an empty back stack lets fragments pushed onto the stack be
                // dismissed one by one before the activity closes.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }

            }
        });

        AttentionFragment2 af = AttentionFragment2.newInstance();
        getSupportFragmentManager().beginTransaction().addToBackStack(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.attention_content,af,"af").commit();
    }


    /**
     * Sets only the text of the shared header. It does not touch the window title.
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
