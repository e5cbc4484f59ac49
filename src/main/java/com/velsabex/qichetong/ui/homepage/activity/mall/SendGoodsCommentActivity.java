/*
 * Lets a user rate an item from an order, write a comment, attach up to three pictures and submit
 * them. bindViews reads the goods bean, order id and comment type from the launching Intent and
 * fills the goods header. setViews styles the views and builds a three-column picture grid backed
 * by mPicPathList, where an empty string marks the "add picture" cell. On send, the text is
 * checked first. If pictures are attached, an STS token is fetched, the pictures go to OSS and the
 * returned path is sent. Otherwise the JSON comment is sent through the presenter at once, and a
 * success callback with status 200 finishes the activity.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.presenter.homepage.mall.SendGoodsCommentPresenter;
import com.velsabex.qichetong.ui.community.adapter.ReleaseMyEvaluatePicAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.SendGoodsCommentView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:发表商品评价界面
 * @Full path com.velsabex.qichetong.ui.homepage.activity.mall
 * @Current className SendGoodsCommentActivity
 */
public class SendGoodsCommentActivity extends BaseMvpActivity<SendGoodsCommentPresenter> implements SendGoodsCommentView ,View.OnClickListener{

    /**
     * 商品详情
     */
    private OrderGoodsBean  orderGoodsBean;
    /**
     * Starts as an empty string but is replaced by the "orderId" Intent extra in bindViews, then
     * sent unchanged as the "orderId" field.
     */
    private String   orderId="";
    /**
     * 商品评价图片
     */
    private String   images ="";
    /**
     * 评论类型(默认为0)
     */
    private String commentType;

    /**
     * ui初始化
     */
    private ImageView    goodsPic;
    private TextView     goodsName;
    private TextView     goodsDes;
    private ImageView    goodsPricePic;
    private TextView     goodsPrice;
    private TextView     goodsPriceUnit;
    private TextView     goodsDetailsBtn;
    private TextView     goodsCommentTitle;
    private MyRatingBar  myRatingBar;
    private TextView     commentTitle;
    private EditText     commentContent;
    private RecyclerView sendCommentPic;
    private TextView     sendPicHint;
    private TextView     sendComment;
    /**
     * 评分显示
     */
    private float        level=5;
    /**
     * 图片列表
     */
    private ArrayList<String>           mPicPathList     = new ArrayList<>();
    private ReleaseMyEvaluatePicAdapter mReleaseMyEvaluatePicAdapter;

    /**
     * 加载对话框
     */
    private Dialog           loadDialogUtils;

    @Override
    protected SendGoodsCommentPresenter createPresenter() {
        return new SendGoodsCommentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.send_goods_comment_activity);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("用户评价");
        ViewInitUtil.getFocus(commonTitle);
        goodsPic               =(ImageView)     get(R.id.goods_item_pic);
        goodsName              =(TextView)      get(R.id.goods_item_name);
        goodsDes               =(TextView)      get(R.id.goods_item_des);
        goodsPricePic          =(ImageView)     get(R.id.goods_item_price_pic);
        goodsPrice             =(TextView)      get(R.id.goods_item_price);
        goodsPriceUnit         =(TextView)      get(R.id.goods_item_price_unit);
        goodsDetailsBtn        =(TextView)      get(R.id.goods_item_details);
        goodsCommentTitle      =(TextView)      get(R.id.goods_comment_title);
        myRatingBar            =(MyRatingBar)   get(R.id.goods_comment_ratingbar);
        commentTitle           =(TextView)      get(R.id.comment_title);
        commentContent         =(EditText)      get(R.id.comment_content);
        sendCommentPic         =(RecyclerView)  get(R.id.send_comment_pic_recyclerview);
        sendPicHint            =(TextView)      get(R.id.send_pic_hint);
        sendComment            =(TextView)      get(R.id.send_comment);
        // setGoodsInfo reads this bean without a null check, so the activity must be started with
        // a serializable "orderGoodsBean" extra.
        orderGoodsBean = (OrderGoodsBean) getIntent().getSerializableExtra("orderGoodsBean");
        commentType = getIntent().getStringExtra("commentType");
        orderId = getIntent().getStringExtra("orderId");
        setGoodsInfo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void setViews() {
        ViewInitUtil.setGoodsInfoView(goodsPic,goodsName,goodsDes,goodsPricePic,goodsPrice, goodsPriceUnit, goodsDetailsBtn);
        // The shared goods-info layout has a details button that this screen hides.
        goodsDetailsBtn.setVisibility(View.GONE);
        ViewSizeUtil.configViewInLinearLayout(goodsCommentTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,new int[]{20,10,20,10},28, R.color.text_color_4D4D4D);
        ViewSizeUtil.configViewInLinearLayout(myRatingBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,30,30,30},null);
        myRatingBar.setStarImageSize(ViewSizeUtil.uiWidthCalculate(40));
        myRatingBar.setClickable(true);
        // Full steps keep the rating whole, so level only takes whole-star values.
        myRatingBar.setStepSize(MyRatingBar.StepSize.Full);
        myRatingBar.setStar(Float.parseFloat("5"));
        ViewSizeUtil.configViewInLinearLayout(commentTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,new int[]{20,10,20,10},28, R.color.text_color_4D4D4D);
        ViewSizeUtil.configViewInLinearLayout(commentContent, ViewGroup.LayoutParams.MATCH_PARENT, 300, new int[]{20,10,20,10},new int[]{26,15,26,15},26, R.color.text_color_4D4D4D);
        commentContent.setGravity(Gravity.TOP | Gravity.LEFT);
        commentContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(sendCommentPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20,0,20,0},null);
        // Three columns match the three-picture limit, so a full set fills exactly one row.
        sendCommentPic.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // Seeds the placeholder so the empty grid shows one "add" cell.
        mPicPathList.add("");
        mReleaseMyEvaluatePicAdapter = new ReleaseMyEvaluatePicAdapter(mPicPathList, new ReleaseMyEvaluatePicAdapter.OnReleaseMyEvaluatePicListener() {
            @Override
            public void onPicClick(int position) {
                // The placeholder cell opens the camera flow; a real path opens a full-screen
                // preview of that picture.
                if (MyStringUtil.isEmpty(mPicPathList.get(position))) {
                    goToCamera();
                } else {
                    new PhotoShowView(SendGoodsCommentActivity.this, "", mPicPathList.get(position));
                }
            }

            @Override
            public void onDeleteClick(int position) {
                mPicPathList.remove(position);
                // Deleting one of three pictures leaves two, and setListPic(3, true) then appends
                // the placeholder again because 2 < 3.
                setListPic(3, true);
                mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
            }
        });
        sendCommentPic.setAdapter(mReleaseMyEvaluatePicAdapter);
        ViewSizeUtil.configViewInLinearLayout(sendPicHint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20,10,20,10},null,28, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(sendComment, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{50,20,50,30},null,35, R.color.text_color_ffffff);
        sendComment.setGravity(Gravity.CENTER);
    }

    /**
     * 设置商品数据
     */
    private void setGoodsInfo() {
        // Fills the header from the Intent bean; the price is shown with a yuan sign prefixed to
        // the raw value.
        ImageLoaderUtils.displayImage(orderGoodsBean.getGoodsImageUrl(),goodsPic);
        goodsName.setText(orderGoodsBean.getGoodsName());
        goodsDes.setText(orderGoodsBean.getGoodsDes());
        goodsPrice.setText("¥"+orderGoodsBean.getGoodsPrice());
    }

    @Override
    protected void setListener() {
        sendComment.setOnClickListener(this);
        myRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stores each rating change so sendCommentInfo can send it as "level".
                level = ratingCount;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.send_comment:
                // Blank text stops the submit with a toast, and the picture list is left
                // unchanged.
                if(MyStringUtil.isEmpty(commentContent.getText().toString())){
                    ToastUtils.showToast("请输入评价内容");
                }else{
                    // Drops the placeholder so the size test counts only real pictures: ["a", ""]
                    // becomes ["a"] and takes the upload path, while [""] becomes [] and sends
                    // directly.
                    setListPic(3,false);
                    if(mPicPathList.size()>0){
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                        // The upload waits for an STS token; on token failure only the loading
                        // dialog closes and nothing is submitted.
                        new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
                            @Override
                            public void onSuccess() {
                                upLoadPic();
                            }

                            @Override
                            public void onError() {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                        });
                    }else{
                        sendCommentInfo();
                    }
                    // Restores the placeholder straight after starting the send, so the grid keeps
                    // its "add" cell whichever path was taken.
                    setListPic(3,true);
                    mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
                }
                break;
        }
        // Reports every click to the Sensors analytics helper, including clicks outside the
        // switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理图片列表
     */
    private void setListPic(int i, boolean isAddNull) {
        // Removes each "" entry it meets while scanning; the placeholder sits only at the end, so
        // one pass clears it.
        for (int j = 0; j < mPicPathList.size(); j++) {
            if (MyStringUtil.isEmpty(mPicPathList.get(j))) {
                mPicPathList.remove(j);
            }
        }
        // Appends a placeholder only when asked and only below the limit: ["a", "b"] with i = 3
        // gets "", but ["a", "b", "c"] does not.
        if (isAddNull && mPicPathList.size() < i) {
            mPicPathList.add("");
        }
    }
    /**
     * 启动相机
     */
    private void goToCamera() {
        // Camera, storage read/write and audio permissions must all be held before the picker is
        // opened.
        boolean hasPermission = AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            // The placeholder is removed so the picker gets only real paths; onActivityResult adds
            // it back whether the pick succeeds or is cancelled.
            setListPic(3,false);
            PhotoChooseUtils.choosePhoto(this, mPicPathList, 3, true);
        } else {
            // Missing permissions lead to a rationale dialog under request code 1002, the same
            // code used by the permission handlers and onActivityResult.
            AndPermissionUtils.showRationaleDialog(this,1002,Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        }
    }

    private void upLoadPic() {
        // Uploads a copy with one "" entry removed, since onClick re-adds the placeholder right
        // after requesting the token and the callback may run after that.
        ArrayList<String> picList = new ArrayList<>(mPicPathList);
        picList.remove("");
        AliYunOssUtils.sendImageToOss(picList, "tgoodscomment/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String thumbnailPath, String photoPath, String videoPath) {

            }

            @Override
            public void onFinish(String imgPath) {
                // Keeps the returned path for the "imgs" field and then submits the comment, so
                // submission happens only after a successful upload.
                images = imgPath;
                LogUtil.i("zqr+oss","=============="+imgPath);
                sendCommentInfo();
            }

            @Override
            public void onFailure(ClientException exception, ServiceException serviceException) {
                // On an upload failure the dialog is closed and no comment is sent.
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }

        });
    }
    /**
     * 发布商品评价
     */
    private void sendCommentInfo() {
            try {
                // Recreates the presenter when its view reference has been cleared, so the result
                // callbacks still reach this activity.
                if(mvpPresenter.mvpView==null)
                    mvpPresenter = createPresenter();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id",orderGoodsBean.getId());
                jsonObject.put("specId",orderGoodsBean.getGoodsSpecId());
                jsonObject.put("goodsId",orderGoodsBean.getGoodsId());
                jsonObject.put("orderId",orderId);
                jsonObject.put("content",commentContent.getText().toString());
                jsonObject.put("userLogicid",CommonUtil.CheckLogin(this));
                jsonObject.put("level",level);
                jsonObject.put("imgs",images);
                // The payload takes the goods, spec and order ids from the bean and Intent, the
                // text, the rating and the uploaded path; commentType defaults to "0".
                jsonObject.put("commentType",MyStringUtil.isEmpty(commentType)?"0":commentType);
                mvpPresenter.sendGoodsComment(this,jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    @PermissionYes(1002)
    private void getSucceed(List<String> grantedPermissions) {

    }

    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        // 用户不但拒绝了我们的权限，还勾选了“不再提示”，那么我们再次请求将不会有反应。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // The settings dialog reuses code 1002, so returning from it runs the permission
            // re-check in onActivityResult.
            AndPermission
                    .defaultSettingDialog(this, 1002)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces the whole list with the returned "select_result" paths and
        // then restores the placeholder if fewer than three were chosen.
        if (requestCode == 0x000b && resultCode == RESULT_OK) {
            mPicPathList.clear();
            mPicPathList.addAll(data.getStringArrayListExtra("select_result"));
            setListPic(3, true);
            mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
        } else if (requestCode == 0x000b) {
            setListPic(3, true);
            mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
        }
        // After the user returns from settings, the four permissions are checked again and the
        // settings dialog is shown once more if any is still missing.
        if (requestCode == 1002) {
            // 判断是否有权限。
            if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                AndPermission.defaultSettingDialog(this, 1002).setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，请在设置中授权！")
                        .setPositiveButton("去设置").show();
            }
        }

    }

    @Override
    public void onSendGoodsComentSuccess(String result) {
        // The dialog is closed before parsing, so it closes even when the response is not valid
        // JSON.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        try {
            JSONObject data = new JSONObject(result);
            if(data.has("mes"))
                ToastUtils.showToast(data.optString("mes"));
            // Result code 6 is set for the caller whatever the status, but the screen closes only
            // when "status" is 200; otherwise the user stays on the form after the "mes" toast.
            setResult(6,null);
            if(data.optInt("status")==200)
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendGoodsComentError(Throwable throwable) {
        // An error only closes the loading dialog, so the user's text and pictures stay in place
        // for another attempt.
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }
}
