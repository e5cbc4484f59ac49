/*
 * Shows the info string from the launching intent in a SuperDialog with rounded corners, no cancel
 * option and one confirm button, over the notice_result_layout screen.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;

public class ResultActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing.
     */
    private String info = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_result_layout);
        info = getIntent().getStringExtra("info");

        new SuperDialog.Builder(this)
                .setRadius(10)
                .setMessage(info)
                .setCancelable(false)
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();
    }
}
