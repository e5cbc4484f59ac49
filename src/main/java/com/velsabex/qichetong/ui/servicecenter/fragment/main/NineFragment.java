/*
 * A fragment that tracks its own visibility as a usage record and turns taps on its layout buttons
 * into actions. When it becomes visible it starts a record through UsedRecordHandler, tagged with
 * the runtime class name. The callback stores the returned id in the inherited usedLogId field,
 * and hiding the fragment stops that record. ButterKnife binds the click handler to the view built
 * by the base class in onCreateView and releases it in onDestroyView. Most buttons open
 * NineWebActivity with a distinct "type" extra; one calls a ViewUtils helper and one runs a
 * verification check.
 */
package com.velsabex.qichetong.ui.servicecenter.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.servicecenter.main.NinePresenter;
import com.velsabex.qichetong.ui.servicecenter.activity.introduce.NineWebActivity;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.servicecenter.main.NineView;

import java.util.List;

public class NineFragment extends BaseMvpFragment<NinePresenter> implements NineView {

    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created before it
     * is destroyed.
     */
    Unbinder unbinder;

    @Override
    protected NinePresenter createPresenter() {
        return new NinePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing a null root returns the view unattached, and the root's layout_* attributes are
        // not resolved against the container.
        return inflater.inflate(R.layout.nine_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void bindViews(View parent_view) {
    }


    @Override
    protected void processLogic() {
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // The stop is sent only once the start callback has stored an id; if the fragment hides
        // before that callback arrives, no stop is sent for that record.
        if (!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(getActivity(),usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tag is the runtime class's simple name, so a subclass would record under its own
        // name.
        usedLogTag=this.getClass().getSimpleName();
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String log_id, String tag) {
                // Only a callback carrying the current tag stores its id, so a result returned for
                // another tag cannot overwrite usedLogId.
                if (usedLogTag.equals(tag)) {
                    usedLogId = log_id;
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onGetNineSuccess(List<News> response) { }

    @Override
    public void onError() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment_layout = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class's view creation, because ButterKnife looks up the
        // @OnClick ids inside that returned layout.
        unbinder = ButterKnife.bind(this, fragment_layout);
        return fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding removes the click listeners that ButterKnife attached to this view.
        unbinder.unbind();
    }

    /**
     * Every id listed here is looked up when binding, so each one must exist in nine_layout unless
     * the binding is made optional.
     */
    @OnClick({R.id.a_key_exhaled, R.id.xiaoshou, R.id.shouhou, R.id.baoxian, R.id.jiuyuan, R.id.ershouche, R.id.tousu,R.id.online_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_key_exhaled:
                ViewUtils.showCall96767(getActivity());
                break;
            case R.id.xiaoshou:
                // Each web case differs only in the "type" string it sends, for example tapping
                // tousu sends "7" and jiuyuan sends "8". The values follow the switch cases, not
                // the order of ids in the annotation.
                Intent intent3 = new Intent(getActivity(), NineWebActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.shouhou:
                Intent intent4 = new Intent(getActivity(), NineWebActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.baoxian:
                Intent intent5 = new Intent(getActivity(), NineWebActivity.class);
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
            case R.id.ershouche:
                Intent intent6 = new Intent(getActivity(), NineWebActivity.class);
                intent6.putExtra("type", "6");
                startActivity(intent6);
                break;
            case R.id.tousu:
                Intent intent7 = new Intent(getActivity(), NineWebActivity.class);
                intent7.putExtra("type", "7");
                startActivity(intent7);
                break;
            case R.id.jiuyuan:
                Intent intent8 = new Intent(getActivity(), NineWebActivity.class);
                intent8.putExtra("type", "8");
                startActivity(intent8);
                break;
            case R.id.online_kefu:
                // ViewInitUtil.checkVerification runs with the host activity and 1; the branch is
                // empty, so only the check's own effects take place.
                if (ViewInitUtil.checkVerification(getActivity(),1)){

                }
                break;

        }
    }

}
