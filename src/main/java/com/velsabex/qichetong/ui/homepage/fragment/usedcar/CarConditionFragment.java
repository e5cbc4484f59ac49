/*
 * Shows the condition tab of a used-car detail page: a description of the car plus the selling
 * shop's logo, name and address. All of this text comes from the fragment arguments in
 * processLogic, so no request is made. The shop's latitude and longitude are kept as strings in
 * fields until the "go to car" text is tapped. A confirm dialog then parses them and opens Baidu
 * Map navigation to that point.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.homepage.usedcar.CarConditionPresenter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.CarConditionView;

/**
 * 二手车 - 车辆详情 - 车况
 */

public class CarConditionFragment extends BaseMvpFragment<CarConditionPresenter> implements CarConditionView {


    public TextView mTvConditionTitle;
    public TextView mTvConditionContent;
    public TextView mTvLiangDianTitle;
    public TextView mTvLiangDianContent;
    public TextView mTvShopTitle;
    public ImageView mIvShopIcon;
    public TextView mTvShopName;
    public TextView mTvShopAddress;
    public TextView mTvGoCar;

    /**
     * Kept as received from the arguments and parsed only when the user confirms navigation, so a
     * bad value fails at that moment rather than at load.
     */
    private String mShopLat;
    private String mShopLng;


    @Override
    protected CarConditionPresenter createPresenter() {
        return new CarConditionPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_car_condition, null);
    }

    @Override
    protected void bindViews(View view) {

        mTvConditionTitle = (TextView) get(R.id.tv_car_condition_title);
        mTvConditionContent = (TextView) get(R.id.tv_car_condition_content);

        mTvLiangDianTitle = (TextView) get(R.id.tv_car_liangdian_title);
        mTvLiangDianContent = (TextView) get(R.id.tv_car_liangdian_content);

        mTvShopTitle = (TextView) get(R.id.tv_car_shop_title);
        mIvShopIcon = (ImageView) get(R.id.iv_car_condition_shop_icon);
        mTvShopName = (TextView) get(R.id.tv_car_condition_shop_name);
        mTvShopAddress = (TextView) get(R.id.tv_car_condition_shop_address);
        mTvGoCar = (TextView) get(R.id.tv_car_condition_go_car);

        initView();
    }

    private void initView() {

        ViewSizeUtil.configViewInLinearLayout(mTvConditionTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,50,0,0}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvConditionContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,0,0}, null, 26, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvLiangDianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,50,0,0}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvLiangDianContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,0,0}, null, 26, R.color.color_000000);

        // Lets the two content texts wrap onto several lines instead of being cut to one.
        mTvConditionContent.setSingleLine(false);
        mTvLiangDianContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvShopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,50,0,0}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mIvShopIcon, 70, 70,
                new int[]{30,15,15,15}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvShopName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, null, 26, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvShopAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,10,0,0}, null, 24, R.color.color4);

        ViewSizeUtil.configViewInLinearLayout(mTvGoCar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20,0,30,0}, new int[]{10,5,10,5},26, R.color.red_d0393c);
    }

    @Override
    protected void processLogic() {

        // Requires arguments to be set; every key is read from this bundle.
        Bundle arguments = getArguments();
        String carMiaoShu = arguments.getString("carMiaoShu");
        String shopName = arguments.getString("shopName");
        String shopAddress = arguments.getString("shopAddress");
        String shopLogo = arguments.getString("shopLogo");
        mShopLat = arguments.getString("shopLat");
        mShopLng = arguments.getString("shopLng");


        // Concatenating with "" passes a String to setText even when the description is null.
        mTvConditionContent.setText("" + carMiaoShu);
        // The logo URL is handed to the image loader utility, which fills the shop icon view.
        ImageLoaderUtils.displayImage(shopLogo, mIvShopIcon);
        mTvShopName.setText(shopName);
        mTvShopAddress.setText(shopAddress);
    }

    @Override
    protected void setListener() {

        mTvGoCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialogs();
            }
        });
    }

    /**
     * Asks for confirmation before leaving the app for navigation. Only the positive button acts,
     * and the negative one just closes the dialog.
     */
    private void showDialogs() {

        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getContext());
        normalDialog.setTitle("是否导航到此商家");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Double.parseDouble throws NullPointerException for a missing coordinate
                        // and NumberFormatException for non-numeric text, so both arguments must
                        // be numeric strings. LatLng takes latitude first.
                        LatLng latLng = new LatLng(Double.parseDouble(mShopLat), Double.parseDouble(mShopLng));
                        BaiDuMapUtil.openBaiDuMap(getContext(),latLng);

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }
}
