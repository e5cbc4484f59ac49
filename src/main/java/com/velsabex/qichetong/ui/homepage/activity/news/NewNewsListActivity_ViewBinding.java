/*
 * Binds the news list screen's views into fields of a NewNewsListActivity and sends taps on the
 * back control to its onClic method. unbind undoes both steps. The constructor looks up each view
 * by resource id under the source root and casts it to the declared type. If any of the six ids or
 * common_back is missing, construction throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;

public class NewNewsListActivity_ViewBinding<T extends NewNewsListActivity> implements Unbinder{

    protected T target;
    /**
     * Held only so unbind can remove the back control's listener, because the activity has no
     * field for this view.
     */
    private View commonBackView;

    @UiThread
    public NewNewsListActivity_ViewBinding(final T target, View source){
        this.target = target;
        View view;
        //基本布局
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);

        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollView'",MyScrollView.class);

        target.commenBanner = Utils.findRequiredViewAsType(source, R.id.commen_banner, "field 'commenBanner'",ConvenientBanner.class);
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'menuRecyclerView'",RecyclerView.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'newsRecyclerView'",RecyclerView.class);

        // If common_back is missing from the layout, the exception message includes this
        // description string.
        view = Utils.findRequiredView(source,R.id.common_back,"method 'onClic'");
        commonBackView = view;

        // The debouncing listener captures target, so the back view keeps the activity reachable
        // until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClic(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        T target = this.target;
        // The first unbind nulls target at its end, so a second call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.springView = null;
        target.myScrollView = null;
        target.commenBanner = null;
        target.menuRecyclerView = null;
        target.newsRecyclerView = null;

        // Removing the listener drops the anonymous class that holds the activity. The back view
        // then no longer refers to it.
        commonBackView.setOnClickListener(null);
        commonBackView = null;
        this.target = null;
    }

}
