/*
 * Hosts the password-recovery screen and registers itself with ExitActivityApplication. It reads
 * the phone extra sent by the previous screen and passes it in the arguments of a new
 * FindPassFragment placed in findpass_container. The fragment shows the content, and this activity
 * only forwards the number.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.fragment.FindPassFragment;

public class FindPassActivity extends AppCompatActivity {

    private FindPassFragment findPassFragment;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_pass_layout);
        phone = getIntent().getStringExtra("phone");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        findPassFragment = new FindPassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        findPassFragment.setArguments(bundle);
        // Because replace removes whatever fragment the container already held, only this fragment
        // remains in findpass_container.
        transaction.replace(R.id.findpass_container, findPassFragment);
        transaction.commit();
    }
}
