/*
 * Hosts a LoginFragment in login_container and passes it three arguments: the incoming phone,
 * which is empty when no extra was given, the recommender from preferences, and activityType,
 * which defaults to 0. The activity registers itself with ExitActivityApplication so that the back
 * key can close the whole app through it.
 */
package com.velsabex.qichetong.ui.login.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.ui.login.fragment.LoginFragment;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;
    private String recommender;
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the activity is already tracked while the
        // base class builds the screen.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);

        if(getIntent().getStringExtra("phone") == null){
            phone = "";
        }else {
            phone = getIntent().getStringExtra("phone");
        }
        // The concatenation turns the stored value into a String whatever type getData returns.
        recommender = "" + SharedPreferencesUtil.getData(this, "recommender", "");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        loginFragment = new LoginFragment();
        //传数据用Bundle形式
        Bundle bundle = new Bundle();
        bundle.putString("recommender", recommender);
        bundle.putString("phone", phone);
        bundle.putInt("activityType",getIntent().getIntExtra("activityType",0));
        loginFragment.setArguments(bundle);

        // replace swaps out any fragment already in the container; the fragment reads its data
        // from the Bundle set above.
        transaction.replace(R.id.login_container, loginFragment);
        transaction.commit();
    }

    /**
     * Back calls exit() to close every registered activity; false is returned for every key, so no
     * key event is reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //返回键退出应用
                ExitActivityApplication.getInstance().exit();
                break;
        }
        return false;
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);

    }
}
