/*
 * Builds a used-car filter page with five tag groups (pinpai, chexing, jiage, licheng, cheling),
 * each a FlowTagLayout with its own adapter and list. loadViewLayout inflates the layout and
 * creates the adapters, and onCreateView binds the views with ButterKnife. processLogic sets each
 * group's check mode, adapter and select listener, then initView loads the tag strings from
 * string-array resources. Selections are only printed to standard output; the presenter gets this
 * fragment as its view but receives no calls here. onDestroyView unbinds, which sets the view
 * fields back to null.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.flowtag.FlowTagLayout;
import com.velsabex.qichetong.flowtag.OnTagSelectListener;
import com.velsabex.qichetong.flowtag.TagAdapter;
import com.velsabex.qichetong.presenter.ChazhaoPresenter;
import com.velsabex.qichetong.ui.adapter.PinpaiTagAdapter;
import com.velsabex.qichetong.view.ChazhaoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChazhaoFragment extends BaseMvpFragment<ChazhaoPresenter> implements ChazhaoView {
    @BindView(R.id.usedcar_pinpai_flowtag)
    FlowTagLayout usedcarPinpaiFlowtag;
    @BindView(R.id.usedcar_chexing_flowtag)
    FlowTagLayout usedcarChexingFlowtag;
    @BindView(R.id.usedcar_jiage_flowtag)
    FlowTagLayout usedcarJiageFlowtag;
    @BindView(R.id.usedcar_licheng_flowtag)
    FlowTagLayout usedcarLichengFlowtag;
    @BindView(R.id.usedcar_cheling_flowtag)
    FlowTagLayout usedcarChelingFlowtag;
    /**
     * Set in onCreateView and used once in onDestroyView; unbinding a second time without a new
     * bind throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * One adapter per group: pinpai uses PinpaiTagAdapter built with img, and the other four
     * groups use plain TagAdapters.
     */
    private PinpaiTagAdapter<String> pinpaiTagAdapter;
    private TagAdapter<String> tagAdapter, tagAdapter1, tagAdapter2, tagAdapter3;
    /**
     * Backing lists for the adapters, held as fields so that initView can clear and refill them.
     */
    private List<String> pinpai = new ArrayList<>();
    private List<String> data = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private String img[] = {"","","","","","","","","",""};

    public ChazhaoFragment() {
        // Required empty public constructor
    }

    @Override
    protected ChazhaoPresenter createPresenter() {
        return new ChazhaoPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.chazhao_layout, null);
        // The adapters are created here; processLogic attaches them and initView fills them, so
        // both of those steps depend on this method having run first.
        pinpaiTagAdapter = new PinpaiTagAdapter<>(getActivity(),img);
        tagAdapter = new TagAdapter<>(getActivity());
        tagAdapter1 = new TagAdapter<>(getActivity());
        tagAdapter2 = new TagAdapter<>(getActivity());
        tagAdapter3 = new TagAdapter<>(getActivity());
        return view;
    }
    public static ChazhaoFragment newInstance(String code) {
        // The code goes into the arguments bundle under "data", which the platform keeps when it
        // recreates the fragment.
        ChazhaoFragment contentFragment = new ChazhaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void processLogic() {
        // tag checked mode: 1 = single choice, 2 = multiple choice
        usedcarPinpaiFlowtag.setTagCheckedMode(2);
        usedcarPinpaiFlowtag.setAdapter(pinpaiTagAdapter);
        // Runs on each selection change, and a null or empty selection prints nothing. Otherwise
        // each selected index is looked up in the group's own adapter, and ':' is added after
        // every item. For example, indexes [0, 2] over tags A, B, C print A:C: after the # prefix.
        usedcarPinpaiFlowtag.setOnTagSelectListener(new OnTagSelectListener(){

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if(selectedList != null && selectedList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for(int i : selectedList){
                        sb.append(parent.getAdapter().getItem(i)).append(":");
                    }
                    System.out.println("###########################"+sb.toString());
                }
            }
        });

        // Chexing, licheng and cheling use the same mode 2 as pinpai, and their listeners repeat
        // the pinpai logic against their own adapters.
        usedcarChexingFlowtag.setTagCheckedMode(2);
        usedcarChexingFlowtag.setAdapter(tagAdapter);
        usedcarChexingFlowtag.setOnTagSelectListener(new OnTagSelectListener(){

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if(selectedList != null && selectedList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for(int i : selectedList){
                        sb.append(parent.getAdapter().getItem(i)).append(":");
                    }
                    System.out.println("###########################"+sb.toString());
                }
            }
        });

        // Jiage is the only group set to mode 1; its listener is the same as the others.
        usedcarJiageFlowtag.setTagCheckedMode(1);
        usedcarJiageFlowtag.setAdapter(tagAdapter1);
        usedcarJiageFlowtag.setOnTagSelectListener(new OnTagSelectListener(){

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if(selectedList != null && selectedList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for(int i : selectedList){
                        sb.append(parent.getAdapter().getItem(i)).append(":");
                    }
                    System.out.println("###########################"+sb.toString());
                }
            }
        });

        usedcarLichengFlowtag.setTagCheckedMode(2);
        usedcarLichengFlowtag.setAdapter(tagAdapter2);
        usedcarLichengFlowtag.setOnTagSelectListener(new OnTagSelectListener(){

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if(selectedList != null && selectedList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for(int i : selectedList){
                        sb.append(parent.getAdapter().getItem(i)).append(":");
                    }
                    System.out.println("###########################"+sb.toString());
                }
            }
        });

        usedcarChelingFlowtag.setTagCheckedMode(2);
        usedcarChelingFlowtag.setAdapter(tagAdapter3);
        usedcarChelingFlowtag.setOnTagSelectListener(new OnTagSelectListener(){

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if(selectedList != null && selectedList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for(int i : selectedList){
                        sb.append(parent.getAdapter().getItem(i)).append(":");
                    }
                    System.out.println("###########################"+sb.toString());
                }
            }
        });

        // initView runs last, so every adapter is already attached to its FlowTagLayout when it
        // receives its tags.
        initView();
    }

    @Override
    protected void setListener() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the root view first, and ButterKnife then fills the @BindView
        // fields from it, so those fields stay null until this line has run.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the five FlowTagLayout fields back to null, so no code may use them after
        // the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Appends each resource array to its list and hands the list to the matching adapter. The
     * lists are cleared first, so a recreated view does not get another copy of the tags. data2 receives
     * licheng_code and data3 receives cheling_code, matching the licheng and cheling groups.
     */
    private void initView() {
        String[] pinpai_code = getResources().getStringArray(R.array.pinpai_code);
        pinpai.clear();
        // Collections.addAll copies the array in resource order, so a tag's position in the list
        // equals the index the listeners later receive and print.
        Collections.addAll(pinpai,pinpai_code);
        pinpaiTagAdapter.onlyAddAll(pinpai);

        String[] chexing_code = getResources().getStringArray(R.array.chexing_code);
        data.clear();
        Collections.addAll(data, chexing_code);
        tagAdapter.onlyAddAll(data);

        String[] jiage_code = getResources().getStringArray(R.array.jiage_code);
        data1.clear();
        Collections.addAll(data1, jiage_code);
        tagAdapter1.onlyAddAll(data1);

        String[] jibie_code = getResources().getStringArray(R.array.licheng_code);
        data2.clear();
        Collections.addAll(data2, jibie_code);
        tagAdapter2.onlyAddAll(data2);

        String[] pailiang_code = getResources().getStringArray(R.array.cheling_code);
        data3.clear();
        Collections.addAll(data3, pailiang_code);
        tagAdapter3.onlyAddAll(data3);
    }


}
