/*
 * Acts as a placeholder tab that opens UsedCarBSActivity instead of showing content of its own:
 * building its view starts the activity, and toActivity starts it again for callers that already
 * hold the fragment.
 */
package com.velsabex.qichetong.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;

public class UsedCarBSFragment extends BaseFragment {
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.zulin_layout, null);
        // This runs each time the view is built, so every fresh view opens the activity once; the
        // inflated zulin_layout is only returned as the tab's content.
        Intent intent = new Intent(getActivity(), UsedCarBSActivity.class);
        startActivity(intent);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Needed when the fragment already has a view: showing it again does not rerun loadViewLayout,
     * so the caller must open the activity through here.
     */
    public void toActivity(){
        Intent intent = new Intent(getActivity(), UsedCarBSActivity.class);
        startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }
}
