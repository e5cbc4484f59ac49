/*
 * Shows a screen inflated from upkeep_yuyue_layout and pairs it with an UpkeepYuyuePresenter that
 * is given this fragment as its view; the view, logic and listener hooks are empty.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.UpkeepYuyuePresenter;
import com.velsabex.qichetong.view.UpkeepYuyueView;

public class UpkeepYuyueFragment extends BaseMvpFragment<UpkeepYuyuePresenter> implements UpkeepYuyueView {



	@Override
	protected UpkeepYuyuePresenter createPresenter() {
		return new UpkeepYuyuePresenter(this);
	}

	/**
	 * Puts the given string into the arguments under the key "data", so it is kept when the system
	 * recreates the fragment.
	 */
	public static UpkeepYuyueFragment newInstance(String string){
		UpkeepYuyueFragment f = new UpkeepYuyueFragment();
		Bundle args = new Bundle();
		args.putString("data", string);
		f.setArguments(args);
		return f;
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		// With a null parent the layout is not attached here, and its root layout_ attributes are
		// not resolved against container.
		View view = inflater.inflate(R.layout.upkeep_yuyue_layout, null);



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



}
