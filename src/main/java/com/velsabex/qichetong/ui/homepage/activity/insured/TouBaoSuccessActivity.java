/*
 * Confirmation screen shown after an insurance application is submitted. It copies seven string
 * extras from the launching intent into a fixed set of text views in one pass in onCreate. The
 * back bar finishes the activity through a ButterKnife click binding. No view is filled again
 * after onCreate.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.ExitActivityApplication;

public class TouBaoSuccessActivity extends AppCompatActivity {
    private static final String TAG = "TouBaoSuccessActivity";
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.success_number)
    TextView number_tv;
    @BindView(R.id.success_brand)
    TextView brand_tv;
    @BindView(R.id.success_series)
    TextView series_tv;
    @BindView(R.id.success_time)
    TextView time_tv;
    @BindView(R.id.success_before)
    TextView before_tv;
    @BindView(R.id.success_phone)
    TextView phone_tv;
    @BindView(R.id.success_simulate)
    TextView simulate_tv;
    @BindView(R.id.success_btn)
    Button button;

    /**
     * Each field holds the raw intent extra. getStringExtra returns null for a missing key, and
     * TextView.setText shows null as empty text.
     */
    public String number;
    public String brand;
    public String series;
    public String enddate;
    public String before;
    public String mobile;
    public String company;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers the activity with the ExitActivityApplication singleton before the framework's
        // onCreate runs.
        ExitActivityApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toubaosuccess);
        // Must run after setContentView. Every bound field below is null until it does.
        ButterKnife.bind(this);
        commonTitle.setText("已提交");

        number = getIntent().getStringExtra("number");
        brand = getIntent().getStringExtra("brand");
        series = getIntent().getStringExtra("series");
        enddate = getIntent().getStringExtra("enddate");
        before = getIntent().getStringExtra("before");
        // The extra is read under the key "phone" but stored in mobile.
        mobile = getIntent().getStringExtra("phone");
        company = getIntent().getStringExtra("company");
        // Logs at error level, so these two values appear even when lower log levels are filtered.
        Log.e(TAG, "onCreate: "+before+"--"+company );
        number_tv.setText(number);
        brand_tv.setText(brand);
        series_tv.setText(series);
        time_tv.setText(enddate);
        before_tv.setText(before);
        // The company name is shown in the view bound as simulate_tv.
        simulate_tv.setText(company);
        phone_tv.setText(mobile);
    }


    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
