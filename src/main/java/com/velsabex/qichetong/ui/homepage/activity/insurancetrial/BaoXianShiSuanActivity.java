/*
 * Shows an insurance-trial screen: it sets the title from the starting Intent, embeds
 * NewBxShisuanFragment in a container, and looks up the current city to hand to that fragment.
 * onCreate fixes the order: layout, extras, view binding, location setup, then the fragment
 * transaction. The location listener and the refresh button both work through the LocationClient
 * kept in mLocationClient, which onStop stops.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.ui.homepage.fragment.insurancetrial.NewBxShisuanFragment;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;

public class BaoXianShiSuanActivity extends AppCompatActivity {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.weixiu_other_container)
    FrameLayout weixiuOtherContainer;
    private String company_erpkey;
    private String company;
    private String title;
    private NewBxShisuanFragment bxShisuanFragment;
    @BindView(R.id.loaction_layout)
    LinearLayout loaction_layout;
    @BindView(R.id.location_city)
    TextView location_city;
    @BindView(R.id.reget_bx_shisuan_city )
    ImageView reget_bx_shisuan_city;
    private LocationClient mLocationClient = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is registered with the application-wide ExitActivityApplication instance
        // before super.onCreate runs.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weixiu_other_activity);

        // Extras come from the launching Intent, and a missing key yields null. A null title makes
        // setText show empty text.
        company_erpkey = getIntent().getStringExtra("company_erpkey");
        company = getIntent().getStringExtra("company");
        title = getIntent().getStringExtra("title");


        // Binding needs the content view set above, and it must come before any use of the
        // @BindView fields, such as commonTitle and the location views used next.
        ButterKnife.bind(this);


        /***
         * 初始化标题
         */
        commonTitle.setText(title);
        /***
         * 初始化定位
         */
        getLocationCity();


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        bxShisuanFragment = new NewBxShisuanFragment();
        Bundle bundle = new Bundle();
        // The fragment's arguments carry empty strings for both keys, not the extras read above;
        // those extras stay only in this activity's fields.
        bundle.putString("company_erpkey", "");
        bundle.putString("company", "");
        bxShisuanFragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.weixiu_other_container, bxShisuanFragment);
        transaction.commit();

    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 定位当前城市
     */
    public  void getLocationCity(){
        loaction_layout.setVisibility(View.VISIBLE);
        mLocationClient = new LocationClient(this);
        new BaiDuMapUtil(this,mLocationClient,new BaiDuMapUtil.OnBaiDuMapUtilListener() {
            @Override
            public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration myLocationConfiguration) {
                // When a location arrives, the city name is shown and the same displayed text is
                // passed to the fragment, so the label and the fragment hold the same string.
                // bxShisuanFragment is read from the field when the listener fires.
                location_city.setText(cityBean.getName());
                bxShisuanFragment.setCity(location_city.getText().toString());
            }
        });
        reget_bx_shisuan_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("dev","重新定位");
                // Restarts the same client that was handed to BaiDuMapUtil above, so a new
                // location can be requested.
                mLocationClient.restart();
            }
        });
    }
    @Override
    public void onStop() {
        // mLocationClient is created in onCreate through getLocationCity, so it is already set
        // when onStop runs.
        mLocationClient.stop();
        super.onStop();
    }
}
