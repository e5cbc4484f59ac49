/*
 * Drives a single replacement-car submission screen. The shop name and the keys come in through
 * the fragment arguments, and the submit time is stamped once when the screen is set up. The
 * presenter's shop lookup fills two parallel lists that back the shop picker dialog. Tapping
 * submit shows a loading dialog and reads the server clock on a worker thread. The resulting
 * offset is handed back through a Handler to the presenter's getSure call. Either
 * onApplySureSuccess or onApplySureError then closes the dialog, and on a 200 status the status
 * activity opens and the host activity finishes.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.presenter.homepage.scootercar.ApplyForCarPresenter;
import com.velsabex.qichetong.ui.homepage.activity.scootercar.ScooterCarStatusActivity;
import com.velsabex.qichetong.ui.unusedorold.data.JsonManager;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.homepage.scootercar.ApplyForCarView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForCarFragment extends BaseMvpFragment<ApplyForCarPresenter> implements ApplyForCarView {
    private static final String TAG = "ApplyForCarFragment";

    Unbinder unbinder;

    @BindView(R.id.apply_for_car_linearLayout)
    LinearLayout lin;//主布局
    @BindView(R.id.apply_shop)
    TextView shop_tv;
    @BindView(R.id.apply_time)
    TextView time_tv;
    @BindView(R.id.apply_relativeLayout)
    RelativeLayout relativeLayout;//弹窗布局
    @BindView(R.id.apply_btn)
    Button btn;//提交申请

    /**
     * Filled together in onApplyForSuccess with one add to each per shop, so index i in shopsList
     * and in list describe the same shop, which the picker relies on.
     */
    private List<Shops> shopsList = new ArrayList<Shops>();//接收多门店信息
    private List<String> list = new ArrayList<String>();//多门店名称
    private List<Object> ls;//结果类型列表
    private Dialog loadDialogUtils;

    /**
     * erpkey starts as the argument value and is overwritten by a picker choice. applyErpkey only
     * comes from the arguments and is sent with both the submit call and the status screen intent.
     * date is fixed in processLogic, so re-picking a shop does not change it.
     */
    private String shop, date, erpkey = "", applyErpkey;
    private Shops shops;

    public static ApplyForCarFragment newInstance() {
        return new ApplyForCarFragment();
    }

    @Override
    protected ApplyForCarPresenter createPresenter() {
        return new ApplyForCarPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_apply_for_car, null);
        //接收门店传回的erpkey
        shop = getArguments().getString("shop");
        erpkey = getArguments().getString("erpkey");
        applyErpkey = getArguments().getString("applyErpkey");
        Log.e(TAG, "loadViewLayout: " + applyErpkey + "--" + shop + "--" + erpkey);
        return v;
    }

    @Override
    protected void bindViews(View view) {
        shop_tv.setText(shop);
    }

    @Override
    protected void processLogic() {
        //提交时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStr = sDateFormat.format(new Date());
        // Whole seconds since the epoch, truncated by integer division, so 123456 ms becomes
        // "123". It is taken from a second Date call, separate from the one formatted for display.
        date = String.valueOf(new Date().getTime() / 1000);
        time_tv.setText(dateStr);
        // Rebuilds the presenter when its view reference has been cleared, so the shop request
        // below has a view to report back to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The reply arrives in onApplyForSuccess or onApplyForError. Until it does, the picker
        // lists are empty.
        mvpPresenter.getShop(getActivity());
    }

    @Override
    protected void setListener() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.apply_relativeLayout, R.id.apply_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.apply_relativeLayout:
                //选择门店
                new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        //select方式
                        .setItems(list, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Relies on the parallel ordering of list and shopsList, so
                                // position picks the erpkey of the same shop whose name is shown.
                                erpkey = shopsList.get(position).getErpkey();
                                shop_tv.setText(list.get(position));
                            }
                        })
                        .build();
                break;
            case R.id.apply_btn:
                Log.e(TAG, "onViewClick: "+erpkey+"--"+applyErpkey+"--"+date );
                // Kept in a field so that the success and error callbacks can dismiss this dialog
                // once the submit finishes.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                // The clock request runs off the calling thread. Its result returns through
                // handler, or through sureError on failure.
                new Thread(networkTask).start();
                break;

        }
    }

    @Override
    public void onApplyForSuccess(String s) {
        Log.e(TAG, "onApplyForSuccess: "+s );
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any status other than 200 leaves both lists untouched and shows nothing.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jshops = jsonObject.getJSONArray("shops");
                // These results are discarded, but getJSONArray throws if either key is missing.
                // The JSONException is then caught, and no shop gets added because the loop below
                // never runs.
                jsonObject.getJSONArray("departments");
                jsonObject.getJSONArray("employees");
                //所有结果类型
                String types = jsonObject.getString("types");
                ls = JsonManager.getInstance().toList(types);
                //存储值类型和值到集合
                for (int i = 0; i < jshops.length(); i++) {
                    JSONObject js = jshops.getJSONObject(i);
                    shops = new Shops();
                    shops.setErpkey(js.getString("erpkey"));
                    shops.setName(js.getString("name"));
                    list.add(js.getString("name"));
                    shopsList.add(shops);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplyForError() {
        ToastUtils.showToast("获取失败");
    }

    //确认提交后得回复
    @Override
    public void onApplySureSuccess(String s) {
        Log.e(TAG, "inSert: " + s);
        // loadDialogUtils was set by the submit click before the worker thread started, so it is
        // non-null on this path.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Both branches show the server's "mes" text, and only status 200 moves on to the
            // status screen.
            if (jsonObject.getInt("status") == 200) {
                ToastUtils.showToast(jsonObject.getString("mes"));
                Intent intent = new Intent(getActivity(), ScooterCarStatusActivity.class);
                intent.putExtra("applyErpkey", applyErpkey);
                intent.putExtra("title", "服务替换车");
                startActivity(intent);
                // Finishes the host activity so the form is not left behind the status screen.
                getActivity().finish();
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplySureError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("提交失败");
    }
    //网络耗时操作


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //提交
            String val = msg.getData().getString("time");
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            System.out.println("提交还车---" + applyErpkey + " : " + erpkey + " : " + date);
            // Sends the clock offset, the apply key, the chosen shop key and the seconds timestamp
            // from processLogic. The outcome comes back through onApplySureSuccess or
            // onApplySureError.
            mvpPresenter.getSure(getActivity(), "App_S_Tempcar/returncar", val, applyErpkey, erpkey, date);

        }
    };


    Runnable networkTask = new Runnable() {
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            Message msg = new Message();

            try {
                // Local time is read just before the request, so the offset also includes the
                // round-trip delay.
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################" + ln1);

                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());

                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                // On any IOException the error handler runs instead, so getSure is never called
                // for this click.
                uc.connect();
                // getDate reads the response's Date header in milliseconds since the epoch.
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + ld);

                // Example: a local time of 1000000 and a header time of 1002500 give "2500",
                // meaning the server is ahead by 2.5 seconds plus latency.
                String time = String.valueOf(ld - ln1);

                Bundle data = new Bundle();
                data.putString("time", time);

                msg.setData(data);
                // Carries the offset to handleMessage on the handler's thread.
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Posted rather than called directly, so onApplySureError touches the dialog and
                // toast on the handler's thread.
                handler.post(sureError);
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(sureError);
            }
        }
    };

    /**
     * Lets the worker thread route failures through handler to onApplySureError.
     */
    private Runnable sureError = new Runnable() {
        @Override
        public void run() {
            onApplySureError();
        }
    };
}
