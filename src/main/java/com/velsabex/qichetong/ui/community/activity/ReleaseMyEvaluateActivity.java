/*
 * Shows a form for posting a review of either a goods order (type 1) or a maintenance order (type
 * 2), built from the "type" and "MyEvaluateBean" intent extras. bindViews looks up the views, and
 * setViews fills them by type and wires a three-column photo grid, a star rating and the submit
 * button. Photo paths live in one list shared with the grid adapter, where an empty string stands
 * for the add cell and setListPic keeps it at the end. Submitting asks for confirmation, runs the
 * STS token step, uploads any photos to OSS, then posts a JSON body through the presenter. On a
 * 200 status the presenter's success callback returns result 132 and closes the screen.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.donkingliang.labels.LabelsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.presenter.community.ReleaseMyEvaluatePresenter;
import com.velsabex.qichetong.ui.community.adapter.ReleaseMyEvaluatePicAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.ReleaseMyEvaluateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view: after addReleaseEvaluate the presenter answers through
 * addReleaseEvaluateSuccess or addReleaseEvaluateError.
 */
public class ReleaseMyEvaluateActivity extends BaseMvpActivity<ReleaseMyEvaluatePresenter> implements ReleaseMyEvaluateView {

    private int mType;                                                                                 // 评价类型：1 商品，2 保养
    /**
     * Order being reviewed, read from the "MyEvaluateBean" extra; type 1 reads its goods fields
     * and detailId, type 2 its appointment fields, care order details and cOrderId.
     */
    private MyEvaluateBean mMyEvaluateBean;
    private TextView mTvTitle;
    private LinearLayout mLlGoods;
    private ImageView mIvGoods;
    private TextView mTvGoodsName;
    private TextView mTvGoodsPrice;
    private LabelsView mLabelsView;
    private EditText mEtEvaluate;
    private MyRatingBar mMrbEvaluate;
    private RecyclerView mRvEvaluate;
    private TextView mTvZonghe;
    private TextView mTvBt;
    private TextView mTv3;
    /**
     * Names of the bean's care order details, shown as labels for type 2 only.
     */
    private ArrayList<String> mLabelList = new ArrayList<>();
    /**
     * Starts at 5 to match the star bar's initial value, so submitting without touching the stars
     * sends rating 5.
     */
    private float mRatCount = 5;                                                                         // 评分
    private ArrayList<String> mPicPathList = new ArrayList<>();                                                                                 // 评价照片的集合

    private ReleaseMyEvaluatePicAdapter mReleaseMyEvaluatePicAdapter;                                                                                 // 评价照片的适配器

    @Override
    protected ReleaseMyEvaluatePresenter createPresenter() {
        return new ReleaseMyEvaluatePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_release_my_evaluate);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("发布评价");
        ViewInitUtil.getFocus(commonTitle);                                                                  // 获取焦点
        // Defaults to 0 when the extra is missing; then neither type branch in setViews runs, and
        // the submitted JSON carries no orderId or orderType.
        mType = getIntent().getIntExtra("type", 0);
        mMyEvaluateBean = (MyEvaluateBean) getIntent().getSerializableExtra("MyEvaluateBean");
        mTvTitle = get(R.id.tv_relesase_evaluate_title);
        mLlGoods = get(R.id.ll_relesase_evaluate_good);
        mIvGoods = get(R.id.iv_relesase_evaluate_good);
        mTvGoodsName = get(R.id.tv_relesase_evaluate_good_name);
        mTvGoodsPrice = get(R.id.tv_relesase_evaluate_good_price);
        mLabelsView = get(R.id.labels_relesase_evaluate);
        mEtEvaluate = get(R.id.et_release_evaluate);
        mMrbEvaluate = get(R.id.mrb_release_evaluate);
        mRvEvaluate = get(R.id.rv_release_evaluate);
        mTvZonghe = get(R.id.tv_release_evaluate_zonghe);
        mTvBt = get(R.id.tv_release_evaluate_bt);
        mTv3 = get(R.id.tv_release_evaluate_3);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Uses the fields looked up in bindViews, so bindViews must already have run or the first view
     * call here fails.
     */
    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mEtEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 30}, new int[]{26, 15, 26, 15}, 26, R.color.color_ff333333);
        mEtEvaluate.setMinLines(6);
        mEtEvaluate.setGravity(Gravity.TOP);
        mEtEvaluate.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mRvEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        // Three columns match the cap of 3 photos: either 3 photos or up to 2 photos plus the add
        // cell fill a single row.
        mRvEvaluate.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // An empty path marks the add-photo cell; changes to the list in this class are followed
        // by setListPic, which keeps the marker last and only while fewer than 3 photos are held.
        mPicPathList.add("");                                                       // 为了显示添加items
        mReleaseMyEvaluatePicAdapter = new ReleaseMyEvaluatePicAdapter(mPicPathList, new ReleaseMyEvaluatePicAdapter.OnReleaseMyEvaluatePicListener() {
            @Override
            public void onPicClick(int position) {
                // An empty path can only be the add cell, so tapping it starts photo selection;
                // any other cell opens a preview of that path.
                if (MyStringUtil.isEmpty(mPicPathList.get(position))) {
                    goToCamera();
                } else {
                    new PhotoShowView(ReleaseMyEvaluateActivity.this, "", mPicPathList.get(position));
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removing a photo may leave room below the cap, so setListPic puts the add cell
                // back; deleting one of 3 photos leaves 2 photos plus the add cell, and the whole
                // grid redraws because positions shift.
                mPicPathList.remove(position);
                setListPic(3, true);
                mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
            }
        });
        mRvEvaluate.setAdapter(mReleaseMyEvaluatePicAdapter);
        // Only types 1 and 2 change the layout: type 1 shows the goods row and hides the labels,
        // type 2 does the reverse.
        switch (mType) {
            case 1:
                // 商品评价
                mTvTitle.setText(mMyEvaluateBean.getOrderTime() + "  " + mMyEvaluateBean.getSpecName());
                mLlGoods.setVisibility(View.VISIBLE);
                mLabelsView.setVisibility(View.GONE);
                ViewSizeUtil.configViewInLinearLayout(mIvGoods, 150, 150, new int[]{30, 30, 15, 30}, null);
                ImageLoaderUtils.displayImage(mMyEvaluateBean.getSpecImg(), mIvGoods);
                ViewSizeUtil.configViewInLinearLayout(mTvGoodsName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff333333);
                mTvGoodsName.setText(mMyEvaluateBean.getGoodsName());
                ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 0}, null, 30, R.color.color_ff333333);
                mTvGoodsPrice.setText("¥ " + mMyEvaluateBean.getPrice());
                break;
            case 2:
                // 保养评价
                mLabelsView.setVisibility(View.VISIBLE);
                mLlGoods.setVisibility(View.GONE);
                // When the appointment time is empty the title keeps whatever text the layout gave
                // it.
                if (!MyStringUtil.isEmpty(mMyEvaluateBean.getCAppointmentTime())) {
                    mTvTitle.setText(mMyEvaluateBean.getCAppointmentTime() + "  " + mMyEvaluateBean.getCNumber());
                }
                mLabelsView.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(30));
                mLabelsView.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5), ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5));
                mLabelsView.setLineMargin(ViewSizeUtil.uiWidthCalculate(15));
                mLabelsView.setWordMargin(ViewSizeUtil.uiWidthCalculate(15));
                if (mMyEvaluateBean != null) {
                    // Labels are the care order detail names in list order; setLabels gets the
                    // growing list on each pass, so after the last pass all names are shown.
                    for (int i = 0; i < mMyEvaluateBean.getCareOrderDetailList().size(); i++) {
                        mLabelList.add(mMyEvaluateBean.getCareOrderDetailList().get(i).getCName());
                        mLabelsView.setLabels(mLabelList);
                    }
                }

                break;
        }
        ViewSizeUtil.configViewInLinearLayout(mMrbEvaluate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null);
        mMrbEvaluate.setStarImageSize(ViewSizeUtil.uiWidthCalculate(40));              // 设置每个星的大小
        mMrbEvaluate.setClickable(true);                                                 // 设置点击事件
        // Matches the default of mRatCount, so the bar and the submitted value agree before any
        // tap.
        mMrbEvaluate.setStar(Float.parseFloat("5"));                                        // 设置星数
        mMrbEvaluate.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Only this callback updates mRatCount, so the submitted rating is whatever the
                // bar last reported.
                mRatCount = ratingCount;
            }
        });                                                                   // 设置评分点击事件
        ViewSizeUtil.configViewInLinearLayout(mTvZonghe, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 5, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{50, 30, 50, 30}, null, 35, R.color.white);
        mTvBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTv3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null, 26, R.color.color_ff999999);
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent from here; submission starts only from the dialog's positive
                // button.
                showDialogsBt();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base setup runs first and the dark style is then applied to the same bar.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 用来处理添加过来的图片集合,用来保证下次进来的时候有正确的图片显示
     */
    private void setListPic(int maxNum, boolean hasLastEmpty) {
        // Drops entries MyStringUtil treats as empty, then may append one "" at the end; with
        // maxNum 3, ["a",""] becomes ["a"] and then ["a",""] again, while three real paths get no
        // add cell.
        for (int i = 0; i < mPicPathList.size(); i++) {
            if (MyStringUtil.isEmpty(mPicPathList.get(i))) {
                mPicPathList.remove(i);
            }
        }
        // With hasLastEmpty false the list holds real paths only, the form used before handing it
        // to the chooser or to the upload.
        if (hasLastEmpty && mPicPathList.size() < maxNum) {
            mPicPathList.add("");
        }
    }

    /**
     * 相机权限的判断，有权限时打开图片选择
     */
    private void goToCamera() {
        // All four permissions must already be granted; otherwise a rationale dialog asks for them
        // under request code 1002, whose outcome reaches getSucceed or getDefeated.
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)) {
            // The placeholder is removed so the list given to the chooser holds only real paths,
            // capped at 3, and put back once the chooser has them, so a cancelled chooser leaves
            // the list as the adapter shows it.
            setListPic(3, false);
            PhotoChooseUtils.choosePhoto(ReleaseMyEvaluateActivity.this, mPicPathList, 3, true);
            setListPic(3, true);
        } else {
            AndPermissionUtils.showRationaleDialog(this, 1002, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 11 is handled; the returned "select_result" list replaces
        // the current paths rather than adding to them, then the add cell is restored if fewer
        // than 3 paths came back.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            mPicPathList.clear();
            mPicPathList.addAll(data.getStringArrayListExtra("select_result"));
            setListPic(3, true);
            mReleaseMyEvaluatePicAdapter.notifyDataSetChanged();
        }
    }

    @PermissionYes(1002)
    private void getSucceed(List<String> grantedPermissions) {
    }

    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        // The settings dialog appears only when a denial is permanent; otherwise nothing happens,
        // and the next tap on the add cell goes through the permission check again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1002)
                    .show();
        }
    }

    /**
     * Only the positive button starts submission; the negative one just records the click, and the
     * dialog closes on either.
     */
    private void showDialogsBt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否提交");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The placeholder is stripped before submitting, so "" is never uploaded as an
                // image and size() > 0 below counts real photos only. It is put back once the token
                // step has answered, so a failed send leaves the add cell usable.
                setListPic(3, false);
                LoadDialogUtils.createLoadingDialog(ReleaseMyEvaluateActivity.this, getString(R.string.submiting));
                // Submission runs in two steps: the STS token step first, then the upload and post
                // in onSuccess. On onError the loading dialog is closed and nothing is posted.
                SendDataHandler.GetStsTokenListener QueriedListener = new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        // An empty list means no photo was picked, so the OSS upload is skipped
                        // and mediaPath is sent as an empty string.
                        if (mPicPathList.size() > 0) {
                            // Photos go under the "comment/" prefix; the body is posted only from
                            // the single-string onFinish, whose callbackUri becomes mediaPath, and
                            // a client or service failure closes the loading dialog without
                            // posting.
                            AliYunOssUtils.sendImageToOss(mPicPathList, "comment/", new AliYunOssUtils.OnCallbackListener() {
                                @Override
                                public void onFinish(String callbackUri) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        switch (mType) {
                                            case 1:
                                                // 商品评价
                                                jsonObject.put("orderId", mMyEvaluateBean.getDetailId());
                                                jsonObject.put("orderType", "2");
                                                break;
                                            case 2:
                                                // 保养评价
                                                jsonObject.put("orderId", mMyEvaluateBean.getCOrderId());
                                                jsonObject.put("orderType", "1");
                                                break;
                                        }
                                        // The float rating is truncated, not rounded: 4.5 would be
                                        // sent as 4.
                                        jsonObject.put("rating", (int) mRatCount);
                                        // The trimmed text is sent as it is; an empty review is
                                        // not blocked here.
                                        jsonObject.put("context", mEtEvaluate.getText().toString().trim());
                                        jsonObject.put("mediaPath", callbackUri);
                                        // The loading dialog stays open until the presenter calls
                                        // addReleaseEvaluateSuccess or addReleaseEvaluateError,
                                        // which both close it.
                                        mvpPresenter.addReleaseEvaluate(jsonObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                                    LoadDialogUtils.closeDialog();
                                }

                                @Override
                                public void onFinish(String thumbnailsPath, String originalPath, String url) {

                                }
                            });
                        } else {
                            // Builds the same body as the upload branch: a key changed in one
                            // branch must be changed in the other.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                switch (mType) {
                                    case 1:
                                        // 商品评价
                                        jsonObject.put("orderId", mMyEvaluateBean.getDetailId());
                                        jsonObject.put("orderType", "2");
                                        break;
                                    case 2:
                                        // 保养评价
                                        jsonObject.put("orderId", mMyEvaluateBean.getCOrderId());
                                        jsonObject.put("orderType", "1");
                                        break;
                                }
                                jsonObject.put("rating", (int) mRatCount);
                                jsonObject.put("context", mEtEvaluate.getText().toString().trim());
                                jsonObject.put("mediaPath", "");
                                mvpPresenter.addReleaseEvaluate(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        setListPic(3, true);
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog();
                        setListPic(3, true);
                    }
                };
                new SendDataHandler(ReleaseMyEvaluateActivity.this, QueriedListener);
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

    @Override
    public void addReleaseEvaluateSuccess(String data) {
        // The loading dialog is closed first, whatever the response holds.
        LoadDialogUtils.closeDialog();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // Any status other than 200 shows the server's "mes" text and keeps the form open for
            // another try; 200 shows the same text, returns result 132 with "MyEvaluateDetails"
            // set, and finishes.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                Intent intent = new Intent();
                intent.putExtra("MyEvaluateDetails", "成功");
                setResult(132, intent);
                finish();
            }
        } catch (JSONException e) {
            // If data is not valid JSON, only the stack trace is printed and the screen stays as
            // it is.
            e.printStackTrace();
        }
    }

    @Override
    public void addReleaseEvaluateError() {
        // Only the loading dialog is closed; the text, rating and photos stay, so the user can
        // submit again.
        LoadDialogUtils.closeDialog();
    }
}
