/*
 * Pull-up footer for SpringView: getView inflates the layout and binds the title text and the
 * animated drawee. The other callbacks only switch that text and the drawee's visibility. Every
 * callback uses those fields, so getView must run before any of them.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.container.BaseFooter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.FrescoUtils;

public class MyDefaultFooter extends BaseFooter {
    protected TextView footerTitle;
    protected SimpleDraweeView simpleDraweeView;
    protected int rotationSrc;
    protected Context context;
    public MyDefaultFooter(Context context) {
        // Uses R.drawable.carton as the default animation source.
        this(context, R.drawable.carton);
    }


    public MyDefaultFooter(Context context, int resoure) {
        this.context = context;
        this.rotationSrc = resoure;
    }

    @Override
    public void onLimitDes(View rootView, boolean isUpward) {
        // isUpward picks the release-to-load text; otherwise the pull-up prompt is shown.
        if (isUpward) {
            footerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_release_to_load));
        } else {
            footerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_pull_up_to_load));
        }
    }

    @Override
    public void onStartAnim() {
        footerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_loading));
        footerTitle.setVisibility(View.VISIBLE);
        simpleDraweeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onFinishAnim() {
        footerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_pull_up_to_load));
        footerTitle.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the drawee's space in the layout, so the footer does not shift between
        // loads.
        simpleDraweeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, and the lookups below find the
        // footer's views inside it.
        View footView = inflater.inflate(R.layout.my_default_footer, viewGroup, true);
        footerTitle = (TextView) footView.findViewById(R.id.default_footer_title);
        simpleDraweeView = (SimpleDraweeView) footView.findViewById(R.id.default_footer_progressbar);
        // Hands the drawee and rotationSrc to FrescoUtils, which sets up the loading image.
        new FrescoUtils(simpleDraweeView, rotationSrc);
        return footView;
    }
}
