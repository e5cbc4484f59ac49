/*
 * Supplies the pull-to-refresh header for a SpringView container. getView inflates the layout and
 * caches its child views, and the container's callbacks then drive it. Dragging past the limit or
 * back from it swaps the prompt text and flips the arrow. Starting a refresh hides the arrow and
 * shows the Fresco image, and finishing reverses that. freshTime is shared between onStartAnim,
 * which stamps it, and onPreDrag, which turns the time since then into a relative label; getView
 * must run before any callback, since every callback uses the fields it assigns.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.container.BaseHeader;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.FrescoUtils;

/**
 * 默认HeaderView
 */
public class MyDefaultHeader extends BaseHeader {

    private Context context;
    private TextView headerTitle;
    private TextView headerTime;
    private ImageView headerArrow;

    /**
     * Drawable resource ids: rotationSrc goes to FrescoUtils for the image made visible during a
     * refresh, and arrowSrc is set on the arrow.
     */
    private int rotationSrc;
    private int arrowSrc;

    private final int ROTATE_ANIM_DURATION = 180;
    private RotateAnimation mRotateUpAnim;
    private RotateAnimation mRotateDownAnim;

    private long freshTime;
    /**
     * Holds a color resource id, not a color value; getView resolves it through getColor.
     */
    private int textColor = R.color.text_color_4D4D4D;

    private SimpleDraweeView simpleDraweeView;

    public MyDefaultHeader(Context context, int rotationSrc, int arrowSrc) {
        this.context = context;
        this.rotationSrc = rotationSrc;
        this.arrowSrc = arrowSrc;

        // Both rotations pivot on the arrow's center and keep their end state through
        // setFillAfter, so the arrow stays flipped at -180 degrees until the down animation turns
        // it back to 0.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    public MyDefaultHeader(Context context) {
        this(context, R.drawable.carton, R.drawable.arrow);
    }

    /**
     * textColor is set after the delegated constructor so it replaces the default, and it must be
     * a color resource id.
     */
    public MyDefaultHeader(Context context, int textColor) {
        this(context, R.drawable.carton, R.drawable.arrow);
        this.textColor = textColor;
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, so the lookups below search
        // the whole container.
        View headerView = inflater.inflate(R.layout.my_default_header, viewGroup, true);
        headerTitle = headerView.findViewById(R.id.default_header_title);
        headerTime = headerView.findViewById(R.id.default_header_time);
        headerArrow = headerView.findViewById(R.id.default_header_arrow);
        simpleDraweeView = headerView.findViewById(R.id.my_image_view);
        new FrescoUtils(simpleDraweeView, rotationSrc);

        headerArrow.setImageResource(arrowSrc);
        headerTitle.setTextColor(context.getResources().getColor(textColor));
        return headerView;
    }

    @Override
    public void onPreDrag(View rootView) {
        // The first drag only stamps the time and leaves the label as the layout set it; later
        // drags show the time since the last stamp.
        if (freshTime == 0) {
            freshTime = System.currentTimeMillis();
        } else {
            long nowTime = System.currentTimeMillis();
            long second = (nowTime - freshTime) / 1000;
            // Whole minutes, truncated: 5400000 ms gives second 5400 and minute 90, which falls in
            // the hour branch as 90 / 60 = 1, shown as 1小时前; 3000 minutes gives 3000 / 60 / 24 = 2
            // days.
            int minute = (int) (second / 60);
            if (minute >= 1 && minute < 60) {
                headerTime.setText(minute + "分钟前");
            } else if (minute >= 60 && minute < 60 * 24) {
                int hour = minute / 60;
                headerTime.setText(hour + "小时前");
            } else if (minute >= 60 * 24) {
                int day = minute / 60 / 24;
                headerTime.setText(day + "天前");
            } else if (minute == 0) {
                headerTime.setText("刚刚");
            }
        }
    }

    @Override
    public void onDropAnim(View rootView, int dragHeight) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // false selects the release-to-refresh text with the up rotation, and true selects the
        // pull-to-refresh text with the down rotation; the arrow animates only while visible, so
        // it stays still during a refresh, when onStartAnim has hidden it.
        if (!upORdown) {
            headerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_release_to_refresh));
            if (headerArrow.getVisibility() == View.VISIBLE) {
                headerArrow.startAnimation(mRotateUpAnim);
            }

        } else {
            headerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_pull_to_refresh));
            if (headerArrow.getVisibility() == View.VISIBLE) {
                headerArrow.startAnimation(mRotateDownAnim);
            }
        }
    }

    @Override
    public void onStartAnim() {
        freshTime = System.currentTimeMillis();//记录刷新时间

        headerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_refreshing));
        headerArrow.setVisibility(View.INVISIBLE);
        // Clearing the animation drops the filled -180 rotation, so the arrow is upright when
        // onFinishAnim shows it again.
        headerArrow.clearAnimation();

        simpleDraweeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        headerTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.xw_ptr_refresh_succeeded));
        headerArrow.setVisibility(View.VISIBLE);

        simpleDraweeView.setVisibility(View.INVISIBLE);
    }


    private void getWebp() {
        // Loads the carton drawable into the refresh image through its resource URI.
        String uri1=imageTranslateUri(context, R.drawable.carton);
        loadWebpImage(simpleDraweeView , uri1);

    }

    public void loadWebpImage(SimpleDraweeView image, String uri) {
        // Reuses the view's current controller through setOldController and autoplays animated
        // images such as WebP.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(image.getController())
                .build();
        image.setController(controller);
    }

    public String imageTranslateUri(Context context , int rourceId)
    {
        Resources rs = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                rs.getResourcePackageName(rourceId)
                + "/" +
                rs.getResourceTypeName(rourceId)
                + "/" +
                rs.getResourceEntryName(rourceId);
        return Uri.parse(uriPath).toString();
    }
}
