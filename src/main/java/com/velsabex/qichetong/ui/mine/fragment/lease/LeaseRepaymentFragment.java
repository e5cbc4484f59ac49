/*
 * Shows the signed-in user's lease repayment bills as a list under a "you have N bills" heading,
 * or an empty-state view when there are none. After the base fragment binds the views,
 * processLogic sends the stored user phone as a JSON string through the presenter and opens a
 * loading dialog. The presenter answers through the success or error callback, and both close that
 * dialog. On success, the response is parsed into beans that are appended to the list the adapter
 * shares. Adapter clicks read from that same list to open detail screens.
 */
package com.velsabex.qichetong.ui.mine.fragment.lease;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.lease.LeaseRepaymentBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseRepaymentPresenter;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseAllBillActivity;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseInfoActivtiy;
import com.velsabex.qichetong.ui.mine.adapter.lease.LeaseRepaymentAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseRepaymentView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaseRepaymentFragment extends BaseMvpFragment<LeaseRepaymentPresenter> implements LeaseRepaymentView {

    private LinearLayout mLlTop;

    //通知模块
    private HavePicTextView mHptvInformTitle;
    private RecyclerView mRvInform;


    //空数据展示
    private HavePicTextView mHptvEmptyView;
    private HavePicTextView mHptvTiShi;
    /**
     * The adapter holds this same list instance, so beans added here appear once
     * notifyDataSetChanged runs; the click listener also indexes it by adapter position.
     */
    private List<LeaseRepaymentBean> mLeaseRepaymentList = new ArrayList<>();
    private LeaseRepaymentAdapter mLeaseRepaymentAdapter;

    @Override
    protected LeaseRepaymentPresenter createPresenter() {
        return new LeaseRepaymentPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lease_repayment,null);
    }

    @Override
    protected void bindViews(View view) {
        mLlTop = (LinearLayout) get(R.id.ll_lease_repayment_top);

        mHptvInformTitle = (HavePicTextView) get(R.id.hptv_lease_repayment_inform_title);
        mRvInform = (RecyclerView) get(R.id.rv_lease_repayment_inform);

        mHptvEmptyView = (HavePicTextView) get(R.id.hptv_lease_repayment_emptyView);
        mHptvTiShi = (HavePicTextView) get(R.id.hptv_lease_repayment_tishi);

        // setView must run after all the fields above are assigned, because it configures those
        // views and builds the adapter.
        setView();
    }

    private void setView(){
        //基础部分
        ViewSizeUtil.configViewInLinearLayout(mLlTop,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,24,24,12},null);

        //通知模块
        ViewSizeUtil.configViewInLinearLayout(mHptvInformTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{54,20,54,20},null);
        mHptvInformTitle.setMarginSize(10);
        mHptvInformTitle.setView(HavePicTextView.PicType.Left,22,20,20,R.color.color_ff484848);
        mHptvInformTitle.setImageResource(R.drawable.icon_black_inform);
        mHptvInformTitle.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

        mRvInform.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Only the "see all" click uses position; the plain "see" click opens the info screen with
        // no extras.
        mLeaseRepaymentAdapter = new LeaseRepaymentAdapter(mLeaseRepaymentList, new LeaseRepaymentAdapter.OnLeaseRepaymentListener() {
            @Override
            public void onSeeClick(int position) {
                startActivity(new Intent(getContext(), LeaseInfoActivtiy.class));
            }

            @Override
            public void onSeeAllClick(int position) {
                Intent intent = new Intent(getContext(), LeaseAllBillActivity.class);
                // Passes the clicked bean's id under the "id" extra; position must still be valid
                // in mLeaseRepaymentList.
                intent.putExtra("id",mLeaseRepaymentList.get(position).getId());
                startActivity(intent);
            }
        });
        mRvInform.setAdapter(mLeaseRepaymentAdapter);

        //空数据界面
        ViewSizeUtil.configViewInRelativeLayout(mHptvEmptyView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,new int[]{RelativeLayout.CENTER_IN_PARENT},null);
        mHptvEmptyView.setMarginSize(25);
        mHptvEmptyView.setView(HavePicTextView.PicType.Top,340,340,30,R.color.color_373643);
        mHptvEmptyView.setText("暂无履约信息");
        mHptvEmptyView.setImageResource(R.drawable.scooter_car_empty_icon);
        // Stays hidden until a successful response yields an empty list.
        mHptvEmptyView.setVisibility(View.GONE);


        // This hint view is styled here, but its visibility is never changed in this class.
        ViewSizeUtil.configViewInLinearLayout(mHptvTiShi,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{0,0,0,0},null);
        mHptvTiShi.setMarginSize(25);
        mHptvTiShi.setView(HavePicTextView.PicType.Top,340,340,30,R.color.color_373643);
        mHptvTiShi.setText("暂无融资申请单");
        mHptvTiShi.setImageResource(R.drawable.scooter_car_empty_icon);
    }

    /**
     * No listeners are set here; list clicks are handled through the adapter callback in setView.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        getLeaseRepaymentInfo();
    }

    //获取账单信息
    private void getLeaseRepaymentInfo(){
        JSONObject obj = new JSONObject();
        try{
            obj.put("userPhone",SharedPreferencesUtil.getUserPhone(getContext()));
        }catch (JSONException e){
            e.printStackTrace();
        }

        // A presenter whose view reference is gone could not deliver the callback to this
        // fragment, so a new one bound to this fragment is created.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Closed in both onGetLeaseRepaymentInfoSuccess and onGetLeaseRepaymentInfoError.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(),getString(R.string.loadding));
        mvpPresenter.getLeaseRepaymentInfo(getActivity(), obj.toString());
    }

    @Override
    public void onGetLeaseRepaymentInfoSuccess(String result) {
        // 获取账单成功的回调，根据后台返回的参数来更新页面

        LoadDialogUtils.closeDialog(loadingDialog);

        try{
            JSONObject jsonObject = new JSONObject(result);
            // optInt returns 0 when "status" is missing, so such a reply takes the toast branch.
            int status = jsonObject.optInt("status");
            if(status == 200){
                // getJSONObject and getJSONArray throw if the key is absent; the catch below then
                // leaves the list and visibilities unchanged.
                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                String size = "您有"+dataJsonObj.optString("billSize");
                // Colors from index 2 up to size.length(), which covers just the count: for
                // billSize "3", size is "您有3" (length 3), so only "3" in "您有3笔账单" turns red; for
                // "12" the range is 2 to 4.
                mHptvInformTitle.setText(MyStringUtil.changeColorInDifferentPos(size + "笔账单",R.color.color_E44033,new int[]{2},new int[]{size.length()}));
                JSONArray array = dataJsonObj.getJSONArray("loanRepayMsgDtos");
                for(int i = 0;i<array.length();i++){
                    JSONObject obj = array.getJSONObject(i);
                    LeaseRepaymentBean bean = new LeaseRepaymentBean();
                    bean.setBank(obj.optString("bankName"));
                    bean.setPrice(obj.optString("payAmount"));
                    bean.setDate(obj.optString("payDate"));
                    bean.setNumber(obj.optString("orderid"));
                    bean.setPayNum(obj.optString("bankNum"));
                    // Builds the period label, e.g. period "3" and allPeriod "12" give "第3/12期".
                    bean.setQiShu("第"+obj.optString("period")+"/"+obj.optString("allPeriod")+"期");
                    bean.setStatus(obj.optString("status"));

                    bean.setPayType(obj.optString("payType"));
                    bean.setPayStatus(obj.optString("payStatus"));
                    bean.setId(obj.optString("id"));
                    bean.setOrderStatus(obj.optString("orderStatus"));
                    // 仅订单状态为 "1" 时展示详情
                    switch (obj.optString("orderStatus")){
                        case "1":
                            bean.setType(true);
                            break;
                        case "2":
                            bean.setType(false);
                            break;
                        case "0":
                        default:
                            bean.setType(false);
                            break;
                    }
                    // Beans are appended to whatever the list already holds.
                    mLeaseRepaymentList.add(bean);
                }
                mLeaseRepaymentAdapter.notifyDataSetChanged();
                // Toggles the top bar and list against the empty view together, so exactly one of
                // the two states is visible.
                if(mLeaseRepaymentList.size() > 0){
                    mHptvEmptyView.setVisibility(View.GONE);
                    mRvInform.setVisibility(View.VISIBLE);
                    mLlTop.setVisibility(View.VISIBLE);
                }else{
                    mHptvEmptyView.setVisibility(View.VISIBLE);
                    mLlTop.setVisibility(View.GONE);
                    mRvInform.setVisibility(View.GONE);
                }

            } else {
                // For a non-200 status, the server's "mes" text is shown, and the list and views
                // keep their current state.
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseRepaymentInfoError(Throwable t) {
        // Closes only the dialog; the list, the heading and the empty view keep whatever they
        // showed before.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
