/*
 * A screen with three tappable text views, of which only one navigates: tapping love_car_evaluate
 * opens LovecarEvaluateActivity. onCreateView binds the three views and the click handler through
 * ButterKnife after the base class builds the view, and onDestroyView releases them. newInstance
 * stores the code under "data"; the template hooks are empty.
 */
package com.velsabex.qichetong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.SaleusedcarPresenter;
import com.velsabex.qichetong.ui.unusedorold.activity.LovecarEvaluateActivity;
import com.velsabex.qichetong.view.SaleusedcarView;

public class SaleysedcarFragment extends BaseMvpFragment<SaleusedcarPresenter> implements SaleusedcarView {

    @BindView(R.id.yuyue_maiche)
    TextView yuyueMaiche;
    @BindView(R.id.mianfei_zixun)
    TextView mianfeiZixun;
    @BindView(R.id.love_car_evaluate)
    TextView loveCarEvaluate;
    Unbinder unbinder;
    private String mTitleCode = "";

    @Override
    protected SaleusedcarPresenter createPresenter() {
        return new SaleusedcarPresenter(this);
    }

    //设置静态就可以传值了
    public static SaleysedcarFragment newInstance(String code) {
        SaleysedcarFragment saleysedcarFragment = new SaleysedcarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        saleysedcarFragment.setArguments(bundle);
        return saleysedcarFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.saleusedcar_layout, null);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three ids are looked up in rootView, so super.onCreateView must return the inflated
        // saleusedcar_layout before binding.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this relies on onCreateView having run first.
        unbinder.unbind();
    }


    /**
     * ButterKnife routes clicks from all three ids to this method. The yuyue_maiche and
     * mianfei_zixun cases do nothing, so only love_car_evaluate has an effect.
     */
    @OnClick({R.id.yuyue_maiche, R.id.mianfei_zixun, R.id.love_car_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yuyue_maiche:
                break;
            case R.id.mianfei_zixun:
                break;
            case R.id.love_car_evaluate:
                // The intent is built from getActivity(), so this assumes the fragment is still
                // attached to its activity when the click arrives.
                Intent intent=new Intent(getActivity(), LovecarEvaluateActivity.class);
                startActivity(intent);
                break;
        }
    }

}
