/*
 * Displays a quote summary taken entirely from string extras on the activity's Intent, in a header
 * view that is inflated once and placed into resultContainer. loadViewLayout inflates that header
 * and caches its text views, and bindViews fills them, so bindViews depends on loadViewLayout
 * having run. When the Intent carries comeFromPush set to true, processLogic asks the presenter to
 * fetch the data. onGetResult then copies the returned detail fields into the same Intent and
 * calls bindViews again, so both paths share the Intent extras as their state.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.TbResultAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.TbResultBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.TbresultPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.TbresultView;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投保试算结果
 * */
public class ToubaoResultActivity extends BaseMvpActivity<TbresultPresenter> implements TbresultView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;

    private TbResultAdapter tbResultAdapter;
    private TbResultBean tbResultBean;
    private List<TbResultBean> tbResultBeanList = new ArrayList<>();
    private View view;
    private TextView result_carnum, result_carmodel, result_bxtime;
    private TextView result_lastcompany, result_company;
    private TextView chesunxian, qiangdaoxian, sanzhe, bujimianpei;
    private TextView allprice, price;
    @BindView(R.id.velsabex_kuizeng)
    ListView velsabexKuizeng;
    @BindView(R.id.resultContainer)
    LinearLayout resultContainer;
    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";

    @Override
    protected TbresultPresenter createPresenter() {
        return new TbresultPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.toubao_result_activity);
        ButterKnife.bind(this);
        tbResultAdapter = new TbResultAdapter(this, tbResultBeanList);
        // Inflated with a null parent, so the header stays detached until bindViews adds it to
        // resultContainer; the lookups below search this header, not the activity layout.
        view = LayoutInflater.from(this).inflate(R.layout.toubao_result_head,
                null);
        result_carnum = (TextView) view.findViewById(R.id.result_carnum);
        result_carmodel = (TextView) view.findViewById(R.id.result_carmodel);
        result_bxtime = (TextView) view.findViewById(R.id.result_bxtime);
        result_lastcompany = (TextView) view.findViewById(R.id.result_lastcompany);
        result_company = (TextView) view.findViewById(R.id.result_company);
        chesunxian = (TextView) view.findViewById(R.id.chesunxian);
        qiangdaoxian = (TextView) view.findViewById(R.id.qiangdaoxian);
        sanzhe = (TextView) view.findViewById(R.id.sanzhe);
        bujimianpei = (TextView) view.findViewById(R.id.bujimianpei);
        allprice = (TextView) view.findViewById(R.id.allprice);
        price = (TextView) view.findViewById(R.id.price);

    }

    @Override
    protected void bindViews() {
        commonTitle.setText("试算结果");
        // A missing extra makes getStringExtra return null, which string concatenation prints as
        // the word null, e.g. the plate line becomes 车牌号:  null.
        result_carnum.setText("车牌号:  " + getIntent().getStringExtra("number"));
        result_carmodel.setText("车型:  " + getIntent().getStringExtra("model"));
        result_bxtime.setText("保险到期:  " + getIntent().getStringExtra("enddate"));
        result_lastcompany.setText("上年拟投保公司:  " + getIntent().getStringExtra("last_company"));
        result_company.setText("拟投保公司:  " + getIntent().getStringExtra("company"));
        // Amounts are shown as received after a ¥ sign with no parsing or formatting, so an extra
        // of 1200.50 shows as ¥1200.50.
        chesunxian.setText("¥" + getIntent().getStringExtra("losses"));
        qiangdaoxian.setText("¥" + getIntent().getStringExtra("steal"));
        sanzhe.setText("¥" + getIntent().getStringExtra("three"));
        bujimianpei.setText("¥" + getIntent().getStringExtra("excess"));
        allprice.setText("¥" + getIntent().getStringExtra("total"));
        price.setText("¥" + getIntent().getStringExtra("payable"));
        // A view can have only one parent, and adding the header while it is still attached throws
        // IllegalStateException; clearing the container first lets onGetResult call bindViews a
        // second time.
        resultContainer.removeAllViews();
        resultContainer.addView(view);
    }

    /**
     * 如果来自推送，需要去请求数据
     */
    private void requestResult() {
        // Without the comeFromPush flag nothing is fetched, and the screen keeps the values
        // bindViews read from the launching Intent.
        if (getIntent().getBooleanExtra("comeFromPush",false)){
            String number = getIntent().getStringExtra("number");
            String company_erpkey = getIntent().getStringExtra("company_erpkey");
            // logicid and member_erpkey come from the userinfo preference group, with an empty
            // default when not stored, and are sent along with the plate number and
            // company_erpkey.
            String user_logicid = SPUtil.get(ToubaoResultActivity.this, "userinfo", "logicid", "").toString();
            String member_erpkey = SPUtil.get(ToubaoResultActivity.this, "userinfo", "member_erpkey", "").toString();
            // A presenter whose mvpView is null is rebuilt before use, so the reply has a view to
            // return to.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getBxResult(ToubaoResultActivity.this,number,company_erpkey,user_logicid,member_erpkey);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        requestResult();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.common_back, R.id.result_kefu, R.id.result_jiu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.result_kefu:
                if (ViewInitUtil.checkVerification(ToubaoResultActivity.this, 1)) {
                }
                break;
            case R.id.result_jiu:
                ViewUtils.showCall96767(ToubaoResultActivity.this);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar
        );
    }

    @Override
    public void onGetResult(String result) {
        try {
            JSONObject data = new JSONObject(result);
            if (data.getInt("status")== 200){
                if (data.getInt("type")==0){
                    ToastUtils.showToast(data.getString("mes"));
                    finish();
                }else if (data.getInt("type")==1){
                    JSONObject detail = data.getJSONObject("detail");
                    // getIntent returns the activity's own Intent object, so these putExtra calls
                    // change the values that bindViews reads next.
                    Intent intent = getIntent();
                    // getString throws JSONException for a missing key and jumps to the catch
                    // block; extras already put stay changed, but bindViews is not called.
                    intent.putExtra("number",detail.getString("number"));
                    intent.putExtra("company",detail.getString("company"));
                    intent.putExtra("last_company",detail.getString("last_company"));
                    intent.putExtra("enddate",detail.getString("enddate"));
                    intent.putExtra("model",detail.getString("model"));
                    intent.putExtra("losses",detail.getString("losses"));
                    intent.putExtra("steal",detail.getString("steal"));
                    intent.putExtra("three",detail.getString("three"));
                    intent.putExtra("excess",detail.getString("excess"));
                    intent.putExtra("total",detail.getString("total"));
                    intent.putExtra("payable",detail.getString("payable"));

                    bindViews();
                }else {
                    ToastUtils.showToast(data.getString("mes"));
                    finish();
                }
            }else {
                ToastUtils.showToast(data.getString("mes"));
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, with no message shown, and the screen stays as it
            // was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }
}
