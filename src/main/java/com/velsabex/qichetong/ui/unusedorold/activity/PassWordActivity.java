/*
 * Hosts a single PassWordFragment in pass_container and passes it the phone extra from the
 * launching intent under the same key. The activity registers itself with ExitActivityApplication
 * before the base onCreate runs.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.unusedorold.fragment.PassWordFragment;

public class PassWordActivity extends AppCompatActivity {

    private PassWordFragment passWordFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paaword_activity_layout);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A new fragment is created on every onCreate. replace swaps out whatever the container
        // already holds, including a fragment restored after recreation.
        passWordFragment = new PassWordFragment();
        Bundle bundle = new Bundle();
        // If the intent has no phone extra, null is stored under that key.
        bundle.putString("phone", getIntent().getStringExtra("phone"));
        passWordFragment.setArguments(bundle);
        transaction.replace(R.id.pass_container, passWordFragment);
        transaction.commit();
    }
}
