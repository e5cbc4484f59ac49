/*
 * A footer for the SpringView pull-to-load container that always shows the fixed "没有更多了" text with
 * its progress bar hidden. Every drag and animation callback is empty, so it never changes while
 * being pulled.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;
import com.velsabex.qichetong.R;

/**
 * 没有更多数据时的Footer：上拉时始终显示“没有更多了”，不显示加载动画
 */
public class NoMoretFooter extends BaseFooter {
    protected TextView footerTitle;
    protected Context context;

    public NoMoretFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, so the lookups search that
        // container and the container is what gets returned.
        View footView = inflater.inflate(R.layout.my_default_footer, viewGroup, true);
        footerTitle = (TextView) footView.findViewById(R.id.default_footer_title);
        footView.findViewById(R.id.default_footer_progressbar).setVisibility(View.GONE);
        footerTitle.setText("没有更多了");
        return footView;
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
