/*
 * Host screen for the insurance application form. It reads a company key, a company name and a
 * title from the launching intent, and shows the title in the header. It puts a new ToubaoFragment
 * into the toubao_frameLayout container, passing the key and the name as fragment arguments. The
 * fragment, not this activity, owns the form itself.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.homepage.fragment.insured.ToubaoFragment;

public class ToubaoActivity extends AppCompatActivity {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    /**
     * Not read again after onCreate. It only feeds the fragment's arguments.
     */
    private String company_erpkey;
    private String company;
    private String title;
    private ToubaoFragment toubaoFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toubao);
        // Each extra is null if the key is missing, and a null title shows as empty header text.
        company_erpkey = getIntent().getStringExtra("company_erpkey");
        company = getIntent().getStringExtra("company");
        title = getIntent().getStringExtra("title");
        // Binding must come before the title is set, because commonTitle is null until then.
        ButterKnife.bind(this);
        commonTitle.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        toubaoFragment = new ToubaoFragment();
        // The argument keys match the intent keys they were read from, so the fragment reads them
        // under the same names.
        Bundle bundle = new Bundle();
        bundle.putString("company_erpkey",company_erpkey);
        bundle.putString("company",company);
        toubaoFragment.setArguments(bundle);
        // Runs on every onCreate, including recreation. replace removes whatever fragment the
        // manager restored in that container and adds a fresh one built from the current intent.
        transaction.replace(R.id.toubao_frameLayout, toubaoFragment);
        // commit is asynchronous. The fragment is attached on a later pass of the main thread, not
        // before onCreate returns.
        transaction.commit();
    }


    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
