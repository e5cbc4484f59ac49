/*
 * Connects the rescue report screen's views to fields of a RescueReportActivity. Taps on nine
 * views go to its single onClick(View) method, which receives the tapped view. Each lookup is by
 * resource id under the source root, with a cast to the declared type. A missing id or a
 * mismatched type throws during construction, and fields assigned before that point stay set. Each
 * clickable view is also saved in a private field so unbind can detach its listener. unbind then
 * nulls every activity field it set and finally the target, so any later call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.NewsActionScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RescueReportActivity_ViewBinding<T extends RescueReportActivity> implements Unbinder {

    /**
     * The activity whose fields are filled. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * This and the following private View fields exist only so unbind can clear each clickable
     * view's listener. They are not exposed to the activity.
     */
    private View sharetxtView;
    private View firstPicView;
    private View firstPicDelView;
    private View secondPicView;
    private View secondPicDelView;
    private View firstVideoPicView;
    private View firstVideoDelView;
    private View submitBtnView;
    private View mineHistoryView;
    private View commonBackView;

    @UiThread
    public RescueReportActivity_ViewBinding(final T target,View source){
        // Stored before any lookup so unbind can reach the activity later without the
        // constructor's parameter.
        this.target = target;
        // Reused for each clickable view in turn. The view is found once, cast into the activity
        // field, saved in a private field, and then given its listener.
        View view;
        target.springView = Utils.findRequiredViewAsType(source,R.id.spring_view,"field 'springView'",SpringView.class);

        target.commonTitle = Utils.findRequiredViewAsType(source,R.id.common_title,"field 'commonTitle'",TextView.class);
        // The layout id sharetxt supplies the reportingRules field. The description names both the
        // field and onClick, so a missing view is reported for both uses.
        view = Utils.findRequiredView(source,R.id.sharetxt,"field 'reportingRules' and method 'onClick'");
        // castView checks the view already found against TextView and throws on another type, so
        // no second lookup is needed.
        target.reportingRules = Utils.castView(view,R.id.sharetxt,"field 'reportingRules'",TextView.class);
        sharetxtView = view;

        // Every listener in this constructor follows this pattern. A Butter Knife debouncing
        // listener forwards the tapped view to target.onClick, and the anonymous class keeps a
        // reference to target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.userLayout = Utils.findRequiredViewAsType(source,R.id.user_layout,"field 'userLayout'",RelativeLayout.class);

        target.userPic = Utils.findRequiredViewAsType(source,R.id.user_pic,"field 'userPic'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source,R.id.user_name,"field 'userName'",TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source,R.id.user_info,"field 'userInfo'",TextView.class);

        target.rightBtn = Utils.findRequiredViewAsType(source,R.id.right_btn,"field 'rightBtn'",ImageView.class);
        target.rescueInfoLayout = Utils.findRequiredViewAsType(source,R.id.rescue_info_layout,"field 'rescueInfoLayout'", LinearLayout.class);

        target.addVideoOrImageLayout = Utils.findRequiredViewAsType(source,R.id.add_video_or_image_layout,"field 'addVideoOrImageLayout'",LinearLayout.class);
        target.firstPicLayout = Utils.findRequiredViewAsType(source,R.id.first_pic_layout,"field 'firstPicLayout'",RelativeLayout.class);
        // The picture slot and its delete icon below both reach the same onClick, with the tapped
        // view as the argument.
        view = Utils.findRequiredView(source,R.id.first_pic,"field 'firstPic' and method 'onClick'");
        target.firstPic = Utils.castView(view,R.id.first_pic,"field 'firstPic'",HavePicTextView.class);
        firstPicView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.first_pic_del,"field 'firstPicDel' and method 'onClick'");
        target.firstPicDel = Utils.castView(view,R.id.first_pic_del,"field 'firstPicDel'",ImageView.class);
        firstPicDelView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.secondPicLayout = Utils.findRequiredViewAsType(source,R.id.second_pic_layout,"field 'secondPicLayout'",RelativeLayout.class);
        view = Utils.findRequiredView(source,R.id.second_pic,"field 'secondPic' and method 'onClick'");
        target.secondPic = Utils.castView(view,R.id.second_pic,"field 'secondPic'",HavePicTextView.class);
        secondPicView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.second_pic_del,"field 'secondPicDel' and method 'onClick'");
        target.secondPicDel = Utils.castView(view,R.id.second_pic_del,"field 'secondPicDel'",ImageView.class);
        secondPicDelView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The video slot repeats the picture pattern: a plain layout field, then a clickable
        // preview and a clickable delete icon.
        target.firstVideoLayout = Utils.findRequiredViewAsType(source,R.id.first_video_layout,"field 'firstVideoLayout'",RelativeLayout.class);
        view = Utils.findRequiredView(source,R.id.first_video_pic,"field 'firstVideoPic' and method 'onClick'");
        target.firstVideoPic = Utils.castView(view,R.id.first_video_pic,"field 'firstVideoPic'",HavePicTextView.class);
        firstVideoPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.first_video_del,"field 'firstVideoDel' and method 'onClick'");
        target.firstVideoDel = Utils.castView(view,R.id.first_video_del,"field 'firstVideoDel'",ImageView.class);
        firstVideoDelView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The video player and prompt text get no listener, so they need no private field and
        // unbind only nulls them.
        target.firstVideo = Utils.findRequiredViewAsType(source,R.id.first_video,"field 'firstVideo'", VideoView.class);
        target.promptText = Utils.findRequiredViewAsType(source,R.id.prompt_text,"field 'promptText'",TextView.class);

        target.locationText = Utils.findRequiredViewAsType(source,R.id.location_text,"field 'locationText'",HavePicTextView.class);

        // The submit button is both an activity field and a click source, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source,R.id.submit_btn,"field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view,R.id.submit_btn,"field 'submitBtn'",TextView.class);
        submitBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.newsScrollView = Utils.findRequiredViewAsType(source,R.id.news_scroll_view,"field 'newsScrollView'",NewsActionScrollView.class);

        target.submitLayout = Utils.findRequiredViewAsType(source,R.id.submit_layout,"field 'submitLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source,R.id.mine_history,"field 'mineHistory' and method 'onClick'");
        target.mineHistory = Utils.castView(view,R.id.mine_history,"field 'mineHistory'", HavePicTextView.class);
        mineHistoryView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.reportPromptText = Utils.findRequiredViewAsType(source,R.id.report_prompt_text,"field 'reportPromptText'",TextView.class);

        // The back control is bound only for its click. No activity field receives it, so
        // commonBackView is the only reference this class keeps to it.
        view = Utils.findRequiredView(source,R.id.common_back,"method 'onClick'");
        commonBackView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        T target = this.target;
        // A second call fails here because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each bound field lets the activity stop referring to the views once the binding
        // is released.
        target.springView = null;

        target.commonTitle = null;
        target.reportingRules = null;

        target.userLayout = null;

        target.userPic = null;
        target.userName = null;
        target.userInfo = null;

        target.rightBtn = null;
        target.rescueInfoLayout = null;

        target.addVideoOrImageLayout = null;
        target.firstPicLayout = null;
        target.firstPic = null;
        target.firstPicDel = null;

        target.secondPicLayout = null;
        target.secondPic = null;
        target.secondPicDel = null;

        target.firstVideoLayout = null;
        target.firstVideoPic = null;
        target.firstVideoDel = null;

        target.firstVideo = null;
        target.promptText = null;

        target.locationText = null;
        target.submitBtn = null;
        target.newsScrollView = null;

        target.submitLayout = null;
        target.mineHistory = null;
        target.reportPromptText = null;


        // Each view still holds its listener, and through it the activity, until that listener is
        // set to null here.
        sharetxtView.setOnClickListener(null);
        sharetxtView = null;
        firstPicView.setOnClickListener(null);
        firstPicView = null;
        firstPicDelView.setOnClickListener(null);
        firstPicDelView = null;
        secondPicView.setOnClickListener(null);
        secondPicView = null;
        secondPicDelView.setOnClickListener(null);
        secondPicDelView = null;
        firstVideoPicView.setOnClickListener(null);
        firstVideoPicView = null;
        firstVideoDelView.setOnClickListener(null);
        firstVideoDelView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        mineHistoryView.setOnClickListener(null);
        mineHistoryView = null;
        commonBackView.setOnClickListener(null);
        commonBackView = null;
        // Nulling target last marks the binding as spent for the check at the start of this
        // method.
        this.target = null;
    }


}
