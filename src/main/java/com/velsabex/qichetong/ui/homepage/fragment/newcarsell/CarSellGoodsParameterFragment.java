/*
 * Shows a list of car parameter strings under a title with a divider line and a note text.
 * newInstance stores the list under "list". bindViews reads it back, falling back to an empty
 * list, and hands it to a CarParameterQuickAdapter in a vertical RecyclerView; setView then styles
 * the fixed views. processLogic and setListener are empty, so the content is set only once, at
 * binding time.
 */
package com.velsabex.qichetong.ui.homepage.fragment.newcarsell;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarParameterQuickAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSellGoodsParameterFragment extends BaseFragment {

    private TextView parameterTitle;
    private ImageView bgLine;
    private TextView parameterText;

    private RecyclerView recyclerView;
    private List<String> parameterList;

    private CarParameterQuickAdapter adapter;

    /**
     * The "list" key must match the one bindViews reads; a null list ends up stored as a null
     * value under that key.
     */
    public static CarSellGoodsParameterFragment newInstance(ArrayList<String> parameterList) {
        CarSellGoodsParameterFragment fragment = new CarSellGoodsParameterFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", parameterList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // A null parent means the root's XML layout params are not resolved against container.
        View view = inflater.inflate(R.layout.car_sell_goods_parameter_fragment,null);

        bgLine = (ImageView) view.findViewById(R.id.bg_line);
        parameterTitle = (TextView) view.findViewById(R.id.parameter_title);
        parameterText = (TextView) view.findViewById(R.id.parameter_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The empty default means the adapter never receives null when the bundle has no list.
        parameterList = new ArrayList<>();
        // The arguments bundle itself must exist, as it does when the fragment is created by
        // newInstance.
        if (getArguments().getStringArrayList("list") != null) {
            parameterList = getArguments().getStringArrayList("list");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CarParameterQuickAdapter(parameterList);
        recyclerView.setAdapter(adapter);
        setView();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    private void setView(){
        // bgLine and parameterTitle both get RelativeLayout.CENTER_IN_PARENT, so the title and the
        // 750 by 2 line overlap at the same centre.
        ScreenSizeUtil.configView(bgLine,getActivity(),750,2,new int[]{30,0,30,0},null,24,R.color.color_aeaeae,RelativeLayout.CENTER_IN_PARENT);
        ScreenSizeUtil.configViewAuto(parameterTitle,getActivity(),null,new int[]{20,49,20,49},28,R.color.color_aeaeae,RelativeLayout.CENTER_IN_PARENT);
        ScreenSizeUtil.configView(parameterText,getActivity(),null,new int[]{20,0,20,30},24,R.color.text_color_4D4D4D);
        // setCompoundDrawables uses the drawable's existing bounds, so the icon only shows at the
        // size getDrawable gives it (30 by 30 requested here).
        parameterText.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.icon_attention, 30, 30),null,null,null);
        // setCompoundDrawablePadding takes raw pixels, so this gap is not scaled like the other
        // sizes.
        parameterText.setCompoundDrawablePadding(10);
        parameterText.setGravity(Gravity.LEFT);
        parameterText.setSingleLine(false);
    }
}
