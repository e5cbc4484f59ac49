/*
 * Shows the upload_vedio_activity layout and runs ButterKnife binding on it, with no fields,
 * listeners or other behaviour.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.velsabex.qichetong.R;

public class UploadVidioActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_vedio_activity);
        ButterKnife.bind(this);
    }
}
