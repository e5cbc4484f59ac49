/*
 * Hosts two child screens in the complaint_content frame and switches between them with a
 * two-button radio group: index 0 is the complaint-sending screen and index 1 is the evaluation
 * list. Picking the second button runs ViewInitUtil.checkVerification first; if that check fails,
 * the group is put back on the first button. setTabSelection restyles both buttons and, in one
 * child-manager transaction, hides every child already created, then adds or shows the chosen one.
 * Each child is built on first use and afterwards only hidden or shown. Whenever this fragment
 * becomes visible, the evaluation list is reloaded if that child already exists.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.mine.complaint.ComplaintPresenter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.complaint.ComplaintView;

/**
 * 投诉建议
 */
public class ComplaintFragment extends BaseMvpFragment<ComplaintPresenter> implements ComplaintView {
    private String mTitleCode = "";
    private RadioButton sendComplaint, evaluateComplaint;
    private RadioGroup complaintRadiogroup;
    private ImageView complaintArrowsPic1, complaintArrowsPic2;
    private FrameLayout complaintContent;
    /**
     * Selected tab: 0 for the sending screen, 1 for the evaluation list; lazyLoad restores
     * whichever tab this holds.
     */
    private int index = 0;
    private FragmentManager fragmentManager;
    /**
     * Rebuilt on every setTabSelection call, because a committed FragmentTransaction cannot be
     * committed a second time.
     */
    private FragmentTransaction transaction;
    /**
     * Stays null until tab 0 is first selected; after that it is only hidden and shown, never
     * replaced, so its view state survives tab switches.
     */
    private SendcomplaintFragment sendcomplaintFragment;
    private EvaluateFragment evaluateFragment;
    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }
    /**
     * The code is stored in the arguments under the key "data".
     */
    public static ComplaintFragment newInstance(String code) {
        ComplaintFragment fragment = new ComplaintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.complaint_layout, null);
        // Children are added through the child manager, so they belong to this fragment and are
        // placed inside complaint_content.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    protected void bindViews(View view) {
        sendComplaint = (RadioButton) get(R.id.send_complaint);
        evaluateComplaint = (RadioButton) get(R.id.evaluate_complaint);
        complaintRadiogroup = (RadioGroup) get(R.id.complaint_radiogroup);
        complaintArrowsPic1 = (ImageView) get(R.id.complaint_arrows_pic1);
        complaintArrowsPic2 = (ImageView) get(R.id.complaint_arrows_pic2);
        complaintContent = (FrameLayout) get(R.id.complaint_content);

    }

    @Override
    protected void processLogic() {
        complaintRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton viewById = group.findViewById(checkedId);
                // The tab is chosen by comparing button labels, not ids: a checked button whose
                // text matches the first button's text means tab 0, and any other text means tab
                // 1.
                if (viewById.getText().toString().equals(sendComplaint.getText().toString())){
                    index = 0;
                    complaintArrowsPic1.setVisibility(View.VISIBLE);
                    complaintArrowsPic2.setVisibility(View.GONE);
                    setTabSelection(index);
                }else {
                    // Tab 1 is entered only when the verification check for code 2 passes;
                    // otherwise the arrows, styling and shown child all stay unchanged.
                    if (ViewInitUtil.checkVerification(getActivity(),2)) {
                        index = 1;
                        complaintArrowsPic1.setVisibility(View.GONE);
                        complaintArrowsPic2.setVisibility(View.VISIBLE);
                        setTabSelection(index);
                    }else {
                        // Re-checking the first button calls this listener again with that button,
                        // and that call takes the tab 0 branch, so the user is returned to the
                        // sending screen.
                        group.check(R.id.send_complaint);
                    }

                }
                // This runs on every call, so a refused switch is tracked twice: once for the
                // second button and once for the re-entrant call on the first.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // On first load this adds the sending screen, because index starts at 0 and no child
        // exists yet.
        setTabSelection(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        // Hiding every existing child before adding or showing one means that at most one child is
        // visible after the commit.
        hideFragments(transaction);
        // Any value other than 0 or 1 hides both children and shows neither.
        switch (this.index) {
            case 0:
                sendComplaint.setBackground(getActivity().getResources().getDrawable(R.drawable.complaint_ffffff_line_3399ff_round3));
                evaluateComplaint.setBackground(getActivity().getResources().getDrawable(R.drawable.complaint_ffffff_line_3399ff_round1));
                sendComplaint.setTextColor(getActivity().getResources().getColor(R.color.white));
                evaluateComplaint.setTextColor(getActivity().getResources().getColor(R.color.default_theme_color));
                if (sendcomplaintFragment == null) {
                    sendcomplaintFragment = new SendcomplaintFragment();
                    // The child is given the second tab's button, so it holds a reference to a
                    // view owned by this fragment.
                    sendcomplaintFragment.setRadioButton(evaluateComplaint);
                    transaction.add(R.id.complaint_content, sendcomplaintFragment);
                } else {
                    transaction.show(sendcomplaintFragment);
                }

                break;
            case 1:
                sendComplaint.setBackground(getActivity().getResources().getDrawable(R.drawable.complaint_ffffff_line_3399ff_round4));
                evaluateComplaint.setBackground(getActivity().getResources().getDrawable(R.drawable.complaint_ffffff_line_3399ff_round2));
                sendComplaint.setTextColor(getActivity().getResources().getColor(R.color.default_theme_color));
                evaluateComplaint.setTextColor(getActivity().getResources().getColor(R.color.white));
                if (evaluateFragment == null) {
                    evaluateFragment = new EvaluateFragment();
                    transaction.add(R.id.complaint_content, evaluateFragment);
                } else {
                    transaction.show(evaluateFragment);
                }

                break;


            default:
                break;
        }
        // commit is asynchronous, so the hide and show take effect on a later pass of the main
        // thread, not immediately.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (sendcomplaintFragment != null) {
            transaction.hide(sendcomplaintFragment);
        }

        if (evaluateFragment != null) {
            transaction.hide(evaluateFragment);
        }
    }
    /**
     * Checking the second button goes through the group listener, so the verification check still
     * decides whether tab 1 opens.
     */
    public void setselect(){
        evaluateComplaint.setChecked(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // sendComplaint is null until bindViews runs, so early calls are ignored; afterwards,
        // becoming visible resets the view to tab 0 through the listener, but only if the first
        // button was not already checked.
        if (isVisibleToUser && sendComplaint != null){
            sendComplaint.setChecked(true);
        }
    }

    /**
     * 刷新评价列表
     */
    public void updateapp(){
        // Does nothing until tab 1 has been opened at least once, since the evaluation child is
        // created only then.
        if (evaluateFragment!=null){
            evaluateFragment.AppUpdataUi();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwComplaintFragment");
        // Reloads the list each time this fragment becomes visible, using the evaluation child's
        // current page value.
        if (evaluateFragment!=null){
            evaluateFragment.AppUpdataUi();
        }
    }
}
