/*
 * Bottom popup that shows one new-car policy: its name as a title, its items in a vertical list,
 * and its description in a scrollable text area. The constructor stores the bean, builds every
 * view in initView and then calls the inherited show, so creating an instance both lays out and
 * displays it. The close button dismisses it.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPolicyBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.OnlyHaveTextAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class NewCarActiveInfoView extends NewBasePopupWindow {
    private Context context;
    private LinearLayout rootView;
    private ImageView closeBtn;
    private TextView activeTitle;
    private NewCarPolicyBean newCarPolicyBean;
    private RecyclerView activeView;
    private TextView activeContent;

    /**
     * newCarPolicyBean must be non-null, since initView reads its name, list and description
     * straight away.
     */
    public NewCarActiveInfoView(Context context, NewCarPolicyBean newCarPolicyBean) {
        this.context = context;
        this.newCarPolicyBean = newCarPolicyBean;
        initView();
        show();
    }

    private void initView() {
        View view = getRootView(context, R.layout.popupwindow_new_car_active);
        rootView = view.findViewById(R.id.root_view);
        // The root height is half of what PhoneInfoUtil.getScreenSize(2) returns.
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, PhoneInfoUtil.getScreenSize(2) / 2);
        // this is passed as the listener, so the base class supplies the click handling for the
        // root area.
        rootView.setOnClickListener(this);

        closeBtn = view.findViewById(R.id.close_btn);
        ViewSizeUtil.configViewInRelativeLayout(closeBtn, 44, 44, new int[]{0, 36, 30, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        activeTitle = view.findViewById(R.id.active_title);
        ViewSizeUtil.configViewInRelativeLayout(activeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 24}, null, 34, R.color.color_ff333333, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        activeTitle.setText(newCarPolicyBean.getPolicyName());

        activeView = view.findViewById(R.id.active_view);
        ViewSizeUtil.configViewInRelativeLayout(activeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 20}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.active_title});
        activeView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The policy list is handed to OnlyHaveTextAdapter with false as its second argument, and
        // each item is shown through that adapter.
        OnlyHaveTextAdapter adapter = new OnlyHaveTextAdapter(newCarPolicyBean.getPolicyList(), false);
        activeView.setAdapter(adapter);

        activeContent = view.findViewById(R.id.active_content);
        // Lets the description scroll inside its own bounds when it is longer than the view.
        activeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        ViewSizeUtil.configViewInLinearLayout(activeContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, new int[]{0, 20, 0, 20}, 24, R.color.color_ff999999);
        activeContent.setSingleLine(false);
        activeContent.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_top);
        activeContent.setText(newCarPolicyBean.getPolicyDesc());

        // The inherited gravity is set to bottom before the root view is handed to setView, and
        // both happen before the constructor calls show.
        gravity = Gravity.BOTTOM;
        setView(context, rootView);
    }
}
