/*
 * Hosts a fragment listing articles for one selected user, under a title bar whose back button
 * closes the screen. The user's logic id, name, head and introduce strings come from the launching
 * intent and are passed unchanged to AttentionArticleFragment.newInstance.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.fragment.AttentionArticleFragment;

public class MyAttentionArticleActivity extends FragmentActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_attention_layout);
        TextView title = (TextView) findViewById(R.id.common_title);
        title.setText(R.string.attention_article_list);
        LinearLayout btnBack = (LinearLayout) findViewById(R.id.common_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String selectedUserLogicId= getIntent().getStringExtra("selectedUserLogicId");
        String username= getIntent().getStringExtra("username");
        String head= getIntent().getStringExtra("head");
        String introduce= getIntent().getStringExtra("introduce");
        AttentionArticleFragment af = AttentionArticleFragment.newInstance(selectedUserLogicId,username,head,introduce);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier one, so the newly built instance is not attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.attention_content, af, "af")
                    .commit();
        }
    }
}
