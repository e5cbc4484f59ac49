/*
 * Shows one order line's goods, refund amounts and deductions, and lets the user pick an
 * after-sale type, write a description and attach pictures before submitting a refund request. On
 * start it loads the type list from the RETURNTYPE dictionary and asks the presenter for refund
 * details, using the order and detail ids from the intent's orderGoodsBean. Presenter results come
 * back through the on...Success and on...Error view methods. Submission goes through a
 * confirmation dialog. When pictures were chosen, it then fetches an upload token, uploads them to
 * OSS and stores the returned string in images before posting the request JSON. The loadingDialog
 * field is shared by the refund-info load and the submit flow, and their completion callbacks
 * close it.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.AfterSalesPackageBean;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.mine.order.ApplyAfterSalesPresenter;
import com.velsabex.qichetong.ui.mine.adapter.aftersale.AfterSalesPackageAdapter;
import com.velsabex.qichetong.ui.mine.adapter.order.AfterSaleTypeAdapter;
import com.velsabex.qichetong.ui.mine.view.mall.AfterSaleAddVideoOrImageView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseAddVideoOrImageView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.ApplyAfterSalesView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP view: results from the presenter arrive at the ApplyAfterSalesView callbacks at the bottom,
 * and the activity itself handles the submit button click.
 */
public class ApplyAfterSalesActivity extends BaseMvpActivity<ApplyAfterSalesPresenter> implements ApplyAfterSalesView,View.OnClickListener {
    private ImageView mIvGoods;                                             //商品图片
    private TextView mTvGoodsName;                                          //商品名称
    private TextView mTvGoodsDes;                                           //商品描述
    private TextView mTvGoodsPrice;                                         //商品价格
    private RecyclerView afterSaleType;                                     //选择售后类型
	private LinearLayout mLlContent;                                        //内容
    private EditText mEtAfterSaleContent;                                   //售后内容
    private TextView mTvEtNum;                                              //输入字数
    private AfterSaleAddVideoOrImageView sendPicView;                       //发布图片
    private TextView mTvSendPicHint;                                        //发布图片提示
    private TextView submitBtn;                                             //提交申请
    /**
     * The same list instance is handed to the type adapter in setViews, so it is cleared and
     * refilled in place and then followed by notifyDataSetChanged, never replaced.
     */
    private List<OnlyHaveTextBean> mOnlyHaveTextList = new ArrayList<>();   //售后类型
    /**
     * Holds the result string from the OSS upload; it stays empty when no pictures are attached,
     * and that empty value is what gets posted as img.
     */
    private String images = "";                                             //上传的视频图片
    private AfterSaleTypeAdapter adapter;
    /**
     * Key of the single selected entry; null until the dictionary load selects the first one, and
     * submit is refused while it is empty.
     */
    private String type;                                                    //售后类型
	
	
	private HavePicTextView mHptvGoodsInfoTitle;        //"订单信息"
	private LinearLayout mLlGoodsInfo;      //商品信息
	private LinearLayout mLlPrice;          //金额信息
	private TextView mTvKouChuTitle;        //"扣除金额"
	private TextView mTvKouChu;             //扣除金额值
	private TextView mTvShouXuTitle;        //"手续费"
	private TextView mTvShouXu;             //手续费值
	private TextView mTvTuiKuanTitle;       //"退款金额"
	private TextView mTvTuiKuan;            //退款金额值
	
	private AfterSalesPackageAdapter mAfterSalesPackageAdapter;                 //售后信息列表
	/**
	 * Holds at most two entries, one for a non-empty cardCare array and one for a non-empty
	 * cardGift array.
	 */
	private List<AfterSalesPackageBean> mAfterSalesPackageList = new ArrayList<>();   //售后信息列表数据源
	private RecyclerView mRvPackage;
	
	
	
	/**
	 * May be null; setGoodsInfo, getRefundInfo and onClick each check it, and saveTGoodsExpress is
	 * only reached after onClick has checked it.
	 */
	private OrderGoodsBean orderGoodsBean;


    /**
     * Passes this activity as the view, so the presenter's answers land in the on...Success and
     * on...Error methods below.
     */
    @Override
    protected ApplyAfterSalesPresenter createPresenter() {
        return new ApplyAfterSalesPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_after_sales);
    }

    @Override
    protected void bindViews() {
        // Null when the caller passes no orderGoodsBean extra.
        orderGoodsBean = (OrderGoodsBean) getIntent().getSerializableExtra("orderGoodsBean");
        initTitleBarLeft();
        commonTitle.setText("申请退款");

		mLlGoodsInfo = get(R.id.ll_apply_after_goods_info);	//商品信息
		mHptvGoodsInfoTitle = get(R.id.hptv_apply_after_goods_info_title);	//"订单信息"
        mIvGoods = get(R.id.iv_apply_after_goods_pic);                      //商品图片
        mTvGoodsName = get(R.id.tv_apply_after_goods_name);                 //商品名称
        mTvGoodsDes = get(R.id.tv_apply_after_goods_des);                   //商品描述
        mTvGoodsPrice = get(R.id.tv_apply_after_goods_price);               //商品价格
        afterSaleType = get(R.id.after_sale_type);                      //选择售后类型
		mLlContent = get(R.id.ll_apply_after_goods_content);        //内容
        mEtAfterSaleContent = get(R.id.et_after_sale_content);              //售后内容
        sendPicView = get(R.id.send_pic_view);                              //发布图片
        mTvSendPicHint = get(R.id.tv_send_pic_hint);                        //发布图片提示
        mTvEtNum = get(R.id.tv_et_num);                                     //输入字数
        submitBtn = get(R.id.submit_btn);                                   //提交申请
		
		mLlPrice = get(R.id.ll_apply_after_goods_price);	//金额信息
		mTvKouChuTitle = get(R.id.tv_apply_after_kouchu_title);    //"扣除金额"
		mTvKouChu = get(R.id.tv_apply_after_kouchu);               //扣除金额值
		mTvShouXuTitle = get(R.id.tv_apply_after_shouxu_title);    //"手续费"
		mTvShouXu = get(R.id.tv_apply_after_shouxu);               //手续费值
		mTvTuiKuanTitle = get(R.id.tv_apply_after_tuikuan_title);  //"退款金额"
		mTvTuiKuan = get(R.id.tv_apply_after_tuikuan);             //退款金额值
		
		mRvPackage = get(R.id.rv_after_sale_package);
		
		
        // Gives initial focus to the title view rather than to another view in the layout.
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取售后类型
        new SendDataHandler(this, MyJsonUtils.getDictType("RETURNTYPE"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray array) {
                mOnlyHaveTextList.clear();
                mOnlyHaveTextList.addAll(MyJsonUtils.getOnlyHaveTextList(array,"value","key"));
                // Preselects the first type so a user who taps nothing still submits a valid key;
                // an empty response leaves type null and submission blocked.
                if (mOnlyHaveTextList.size() > 0) {
                    mOnlyHaveTextList.get(0).setSelected(true);
                    type = mOnlyHaveTextList.get(0).getKey();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGetSysDictListError() {

            }
        });
        // Picture, name and description come from the intent bean; the price is filled in later
        // from the refund-info response.
        setGoodsInfo();
	    getRefundInfo();
    }

    @Override
    protected void setViews() {
		ViewSizeUtil.configViewInLinearLayout(mLlGoodsInfo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,16,30,16},null);
		setTitleView(mHptvGoodsInfoTitle,"订单信息",14);
	    ViewSizeUtil.configViewInLinearLayout(mIvGoods,160,160,new int[]{30,0,20,40},null);
	    ViewSizeUtil.configViewInLinearLayout(mTvGoodsName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,10},null,30,R.color.color_ff333333);
	    mTvGoodsName.getPaint().setFakeBoldText(true);
	    ViewSizeUtil.configViewInLinearLayout(mTvGoodsDes,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,26},null,26,R.color.color_ff999999);
	    ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,26,R.color.color_FD6436);
		ViewSizeUtil.configViewInRelativeLayout(afterSaleType,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,10},new int[]{5,5,5,5},new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
		ViewSizeUtil.configViewInLinearLayout(mLlPrice,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,16},new int[]{30,30,30,30});
		setTextView(mTvKouChuTitle,"扣除金额",mTvKouChu,20,R.color.color_ff333333);
		setTextView(mTvShouXuTitle,"手续费",mTvShouXu,20,R.color.color_ff333333);
		setTextView(mTvTuiKuanTitle,"退款金额",mTvTuiKuan,0,R.color.color_FF683C);
		ViewSizeUtil.configViewInLinearLayout(mLlContent,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,16},null);
		ViewSizeUtil.configViewInLinearLayout(mEtAfterSaleContent,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,24,30,0},null,28,R.color.color_ff333333);
		mEtAfterSaleContent.setLines(8);
		mEtAfterSaleContent.setGravity(Gravity.TOP);
		mEtAfterSaleContent.setHintTextColor(getResources().getColor(R.color.color_D1D1D1));
		mEtAfterSaleContent.setSingleLine(false);
		ViewSizeUtil.configViewInLinearLayout(sendPicView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,20,30,0},null);
		ViewSizeUtil.configViewInLinearLayout(mTvEtNum,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,30},null,24,R.color.color_D1D1D1);
		ViewSizeUtil.configViewInLinearLayout(mTvSendPicHint,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,10},null,20,R.color.color_ff999999);
		ViewSizeUtil.configViewInLinearLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,82,new int[]{40,20,40,20},new int[]{0,0,0,0},32,R.color.color_FFFFFF);
		submitBtn.setGravity(Gravity.CENTER);
		
		
        // Both lists scroll horizontally; the type adapter reads mOnlyHaveTextList, which stays
        // empty until the dictionary callback fills it.
        afterSaleType.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        adapter = new AfterSaleTypeAdapter(mOnlyHaveTextList);
        afterSaleType.setAdapter(adapter);
		
		mRvPackage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
		mAfterSalesPackageAdapter = new AfterSalesPackageAdapter(mAfterSalesPackageList);
		mRvPackage.setAdapter(mAfterSalesPackageAdapter);
		// Nested scrolling is turned off so this list does not take part in nested scrolling with
		// its parent.
		mRvPackage.setNestedScrollingEnabled(false);
    }
	
	/**
	 * Styles a label and value row. The label gets the fixed title text, and the value gets the
	 * caller's color and right gravity. Both views use the same bottom margin so the pair stays
	 * aligned. Only the value's look is set here; its text arrives with the refund info.
	 */
	private void setTextView(TextView field, String title, TextView value,int marginBottom, int color) {
		ViewSizeUtil.configViewInLinearLayout(field,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,marginBottom},null,28,R.color.color_ff333333);
		field.setText(title);
		ViewSizeUtil.configViewInLinearLayout(value,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{0,0,0,marginBottom},null,28,color);
		value.setGravity(Gravity.RIGHT);
	}
	
	/**
	 * Styles a section heading: a left picture is configured and given an image, but the image
	 * view is then hidden, so only the bold title text shows.
	 */
	private void setTitleView(HavePicTextView field, String title,int marginBottom) {
		ViewSizeUtil.configViewInLinearLayout(field,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,30,30,marginBottom},null);
		field.setMarginSize(10);
		field.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_000000);
		field.setImageResource(R.drawable.tab_ffff6f63_oval_all);
		field.setText(title);
		TextUtils.textBold(field.getTextView());
		field.getImageView().setVisibility(View.GONE);
	}
	
    @Override
    protected void setListener() {
        sendPicView.setListener(new BaseAddVideoOrImageView.OnViewClickListener() {


            @Override
            public void onAddBtnClick() {
                // All four permissions must already be held to open the picker; otherwise the
                // rationale dialog requests them under code 1002, the code the annotated handlers
                // below listen for.
                if (AndPermission.hasPermission(ApplyAfterSalesActivity.this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    //选择图片或视频
                    PhotoChooseUtils.choosePhoto(ApplyAfterSalesActivity.this,sendPicView.getImagesPathList(),3,true);
                } else {
                    //申请权限
                    AndPermissionUtils.showRationaleDialog(ApplyAfterSalesActivity.this,
                            1002, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                }
            }

            @Override
            public void onDelBtnClick() {

            }
        });

        // Single selection: every item is cleared, then the tapped one is marked and its key
        // stored in type; e.g. tapping position 1 of three entries leaves only index 1 selected.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                for (int i = 0 ;i < mOnlyHaveTextList.size(); i ++) {
                    mOnlyHaveTextList.get(i).setSelected(false);
                }
                mOnlyHaveTextList.get(pos).setSelected(true);
                type = mOnlyHaveTextList.get(pos).getKey();
                adapter.notifyDataSetChanged();
            }
        });
        submitBtn.setOnClickListener(this);

        mEtAfterSaleContent.addTextChangedListener(new TextWatcher() {
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	        }
	
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
		        String text = mEtAfterSaleContent.getText().toString();
		        // Shows the current length against 500, e.g. 37 characters gives "37/500".
		        mTvEtNum.setText(text.length() + "/500");
	        }
	
	        @Override
	        public void afterTextChanged(Editable s) {
		
	        }
        });
		
		mAfterSalesPackageAdapter.setListener(new AfterSalesPackageAdapter.OnAfterSalesPackageItemClickListener() {
			@Override
			public void onOpenPicClick(int position) {
				AfterSalesPackageBean bean = mAfterSalesPackageList.get(position);
				// Flips the expanded state of one package entry and redraws the list so the
				// adapter shows it with the new state.
				bean.setOpen(!bean.isOpen());
				mAfterSalesPackageAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void onItemClick(int position, int index) {
			
			}
		});
    }

    /**
     * Builds the submit request from the stored type, images and description plus three ids from
     * orderGoodsBean. It runs directly when no pictures are chosen, or after the OSS upload has
     * set images. A JSONException is only logged, so any fields added before it are still sent.
     */
    private void saveTGoodsExpress() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("orderId",orderGoodsBean.getGoodsOrderId());
            jsonObject.put("type",type);
            jsonObject.put("img",images);
            jsonObject.put("content",mEtAfterSaleContent.getText().toString());
            jsonObject.put("goodsId",orderGoodsBean.getGoodsId());
	        jsonObject.put("detailId",orderGoodsBean.getDetailId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter answers through onSaveTGoodsExpressSuccess or onSaveTGoodsExpressError,
        // both of which close the loading dialog opened in showDialogs.
        mvpPresenter.saveTGoodsExpress(jsonObject.toString());
    }
    
    /**
     * Requests prices and package deductions for this order line; it returns before any dialog
     * opens when the bean is missing, so nothing is left to close.
     */
    private void getRefundInfo() {
	    if (orderGoodsBean == null) {
		    return;
	    }
	    JSONObject jsonObject = new JSONObject();
	    try {
		    jsonObject.put("orderId",orderGoodsBean.getGoodsOrderId());
		    jsonObject.put("detailId",orderGoodsBean.getDetailId());
	    } catch (JSONException e) {
		    e.printStackTrace();
	    }
	    // Assigns the shared loadingDialog; onGetRefundInfoSuccess and onGetRefundInfoError close
	    // it.
	    loadingDialog = LoadDialogUtils.createLoadingDialog(this);
	    mvpPresenter.getRefundInfo(jsonObject.toString());
    }
	
    /**
     * Uploads every chosen path under the tgoodscomment/ prefix. The one-argument onFinish stores
     * the result and moves on to saveTGoodsExpress. onFailure only closes the dialog, so nothing
     * is submitted and the page stays open.
     */
    private void upLoadPic() {
        AliYunOssUtils.sendImageToOss(sendPicView.getImagesPathList(), "tgoodscomment/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String resultStr) {
                images = resultStr;
                LogUtil.i("zqr+oss","=============="+images);
                saveTGoodsExpress();
            }

            @Override
            public void onFinish(String p0, String p1, String p2) {

            }

            @Override
            public void onFailure(ClientException p0, ServiceException p1) {
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK is handled; the returned select_result list replaces
        // the picture view's paths outright rather than being appended.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> imagePathList = data.getStringArrayListExtra("select_result");
                sendPicView.setImagesPathList(imagePathList);
            }
        }
    }

    /**
     * Empty on grant: the picker does not open by itself, so the user taps the add button again.
     */
    @PermissionYes(1002)
    private void getSucceed(List<String> grantedPermissions) {
    }

    /**
     * Plain denials do nothing; when any denied permission is marked as always denied,
     * AndPermission's settings dialog is shown under the same code 1002.
     */
    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1002).show();
        }
    }

    /**
     * Shows a toast and leaves the goods views empty when the bean is missing; the price view is
     * not touched here.
     */
    private void setGoodsInfo() {
        if (orderGoodsBean == null) {
            ToastUtils.showToast("获取商品信息失败");
            return;
        } else {
            ImageLoaderUtils.displayImage(orderGoodsBean.getGoodsImageUrl(),mIvGoods);
            mTvGoodsName.setText(orderGoodsBean.getGoodsName());
            mTvGoodsDes.setText(orderGoodsBean.getGoodsDes());
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Only the submit button is handled. A missing bean or an empty type stops with a toast;
     * otherwise the confirmation dialog opens. break is used instead of return, so the click is
     * tracked in every case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (orderGoodsBean == null) {
                    ToastUtils.showToast("获取商品信息失败");
                    break;
                }

                if (MyStringUtil.isEmpty(type)) {
                    ToastUtils.showToast("请选择售后服务类型");
                    break;
                }

                showDialogs();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The positive button opens the submitting dialog, then either fetches an upload token and
     * uploads pictures or posts directly; the negative button only records the dialog event.
     */
    private void showDialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否申请退款");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With pictures, the token must be fetched before upLoadPic runs; a token error
                // closes the dialog and the request is never sent.
                if (sendPicView.getImagesPathList().size() > 0) {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(ApplyAfterSalesActivity.this, getString(R.string.submiting));
                    // 获取上传凭证后上传图片
                    new SendDataHandler(ApplyAfterSalesActivity.this, new SendDataHandler.GetStsTokenListener() {
                        @Override
                        public void onSuccess() {
                            upLoadPic();
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToast("获取上传权限失败");
                            LoadDialogUtils.closeDialog(loadingDialog);
                        }
                    });
                } else {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(ApplyAfterSalesActivity.this, getString(R.string.submiting));
                    saveTGoodsExpress();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

	/**
	 * The server message is shown whatever the status, and only status 200 closes the page. getInt
	 * throws when status is missing, which lands in the catch and keeps the page open.
	 */
	@Override
	public void onSaveTGoodsExpressSuccess(String responseStr) {
    	LoadDialogUtils.closeDialog(loadingDialog);
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			ToastUtils.showToast(jsonObject.optString("mes"));
			if (jsonObject.getInt("status") == 200) {
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onSaveTGoodsExpressError() {
		LoadDialogUtils.closeDialog(loadingDialog);
	}
	
	/**
	 * Clears the package list first so a repeated response cannot stack duplicate entries. A
	 * missing status reads as 0 through optInt and takes the failure branch.
	 */
	@Override
	public void onGetRefundInfoSuccess(String responseStr) {
    	LoadDialogUtils.closeDialog(loadingDialog);
    	mAfterSalesPackageList.clear();
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			if (jsonObject.optInt("status") != 200) {
				ToastUtils.showToast(jsonObject.optString("mes"));
			} else {
				// Missing numbers default to 0.0, so a response without refundFee shows "- ¥
				// 0.00".
				double shouXuFei = jsonObject.optDouble("refundFee",0.0);
				double refundAmount = jsonObject.optDouble("refundAmount",0.0);
				
				// The six-character label plus the space and yen sign put the amount at index 8,
				// which is where the size 36 and color ranges start. For example, 129.5 with the
				// 0.00 pattern gives "商品价格:  ¥129.50", and only 129.50 is styled.
				String price = "商品价格: "+" ¥"+ MyStringUtil.getPoint(jsonObject.optDouble("amount",0.0),"0.00");
				mTvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString(price,new int[]{36},new int[]{8},new int[]{price.length()},
						new int[]{R.color.color_FD6436},new int[]{8},new int[]{price.length()}));
				mTvShouXu.setText("- ¥ "+MyStringUtil.getPoint(Double.valueOf(shouXuFei),"0.00"));
				mTvTuiKuan.setText("¥ "+MyStringUtil.getPoint(Double.valueOf(refundAmount),"0.00"));
				
				setAfterSalesPackageList(jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onGetRefundInfoError(Throwable throwable) {
    	LoadDialogUtils.closeDialog(loadingDialog);
	}
	
	/**
	 * Adds a titled entry for cardCare, converted with 1, and one for cardGift, converted with 2,
	 * each only when its array is non-empty. The package list and the deduction row show only when
	 * at least one entry was added and are hidden otherwise. For example, a response with only
	 * cardGift yields one entry and shows takeMoneyTotal.
	 */
	private void setAfterSalesPackageList(JSONObject jsonObject) {
    	JSONArray cardCare = jsonObject.optJSONArray("cardCare");
    	if (cardCare != null && cardCare.length() > 0) {
    		AfterSalesPackageBean afterSalesPackageBean = new AfterSalesPackageBean();
    		afterSalesPackageBean.setTitle("修养服务（元）");
    		afterSalesPackageBean.setInfoList(MyJsonUtils.getApplyAfterSalesList(cardCare,1));
    		mAfterSalesPackageList.add(afterSalesPackageBean);
		}
		
		JSONArray cardGift = jsonObject.optJSONArray("cardGift");
		if (cardGift != null && cardGift.length() > 0) {
			AfterSalesPackageBean afterSalesPackageBean = new AfterSalesPackageBean();
			afterSalesPackageBean.setTitle("出行服务（元）");
			afterSalesPackageBean.setInfoList(MyJsonUtils.getApplyAfterSalesList(cardGift,2));
			mAfterSalesPackageList.add(afterSalesPackageBean);
		}
		
		mAfterSalesPackageAdapter.notifyDataSetChanged();
    	if (mAfterSalesPackageList.size() > 0) {
    		mRvPackage.setVisibility(View.VISIBLE);
    		mTvKouChuTitle.setVisibility(View.VISIBLE);
    		mTvKouChu.setVisibility(View.VISIBLE);
			// takeMoneyTotal defaults to 0.0 and is shown with a minus sign, e.g. 20 becomes "- ¥
			// 20.00".
			double takeMoneyTotal = jsonObject.optDouble("takeMoneyTotal",0.0);
			mTvKouChu.setText("- ¥ "+MyStringUtil.getPoint(Double.valueOf(takeMoneyTotal),"0.00"));
		} else {
    		mRvPackage.setVisibility(View.GONE);
    		mTvKouChuTitle.setVisibility(View.GONE);
    		mTvKouChu.setVisibility(View.GONE);
		}
	}
}
