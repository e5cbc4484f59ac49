/*
 * Entry for URI-scheme launches. It shows the splash layout and starts the app's own launch
 * activity, copying the incoming intent's flags. On resume from an intent flagged
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, it tells LinkedME to process immediately and finishes.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.microquation.linkedme.android.LinkedME;
import com.velsabex.qichetong.R;

public class UriSchemeProcessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window.
        setTheme(R.style.PushTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        assert intent != null;
        // Only the flags are copied across; the incoming data and extras are not.
        intent.setFlags(getIntent().getFlags());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 被带到前台时让 LinkedME 立即处理并关闭本页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LinkedME.getInstance().setImmediate(true);
        }
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The newest intent is stored so onResume checks its flags instead of the original launch
        // intent's.
        setIntent(intent);
    }
}
