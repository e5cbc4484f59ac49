package com.velsabex.qichetong.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsabex.qichetong.ui.homepage.fragment.main.HomePageFragment;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;
import com.velsabex.qichetong.ui.publicmodule.fragment.WebContentFragment;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.util.ArrayList;

/**
 * 首页底部Tab的Fragment管理：0 首页，1 商城，2 我的，3 乔生活。
 * The four fragments are added to the container once and switched by show/hide, so each keeps
 * its state. One controller lives while MainActivity lives: getInstance gives the same one to the
 * fragments of the tabs, and MainActivity.onDestroy drops it through onDestroy().
 */
public class FragmentController {
    private static final String TAG_PREFIX = "main_tab_";

    /** H5 page of the mall tab. */
    private static final String MALL_PAGE = "/pages/mall/mall";
    /** H5 page of the 乔生活 tab. */
    private static final String LIFE_PAGE = "/pages/life/life";

    private static FragmentController controller;

    private int containerId;
    private FragmentManager fm;
    private ArrayList<Fragment> fragments;

    /**
     * isReload: fragments the FragmentManager restored (after the activity was recreated) are
     * removed and the tabs are built anew; otherwise restored ones are used again.
     */
    public static FragmentController getInstance(FragmentActivity activity, int containerId, boolean isReload) {
        return getInstance(activity, containerId, isReload, "", "");
    }

    /**
     * requestType: the H5 page a share link asks for; with a screenTab it is opened in the mall
     * tab (1) instead of the mall's own page.
     */
    public static FragmentController getInstance(FragmentActivity activity, int containerId, boolean isReload,
                                                 String requestType, String screenTab) {
        if (controller == null) {
            controller = new FragmentController(activity, containerId, isReload, requestType, screenTab);
        }
        return controller;
    }

    public static void onDestroy() {
        controller = null;
    }

    private FragmentController(FragmentActivity activity, int containerId, boolean isReload,
                               String requestType, String screenTab) {
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment(isReload, requestType, screenTab);
    }

    private void initFragment(boolean isReload, String requestType, String screenTab) {
        String mallPage = MALL_PAGE;
        if (!MyStringUtil.isEmpty(requestType) && !MyStringUtil.isEmpty(screenTab)) {
            mallPage = requestType;
        }
        ArrayList<Fragment> tabs = new ArrayList<>();
        tabs.add(new HomePageFragment());
        tabs.add(WebContentFragment.newInstance("商城", mallPage, false));
        tabs.add(new NewMeFragment());
        tabs.add(WebContentFragment.newInstance("乔生活", LIFE_PAGE, false));

        fragments = new ArrayList<>();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            String tag = TAG_PREFIX + i;
            Fragment restored = fm.findFragmentByTag(tag);
            if (restored != null && !isReload) {
                fragments.add(restored);
                continue;
            }
            if (restored != null) {
                ft.remove(restored);
            }
            fragments.add(tabs.get(i));
            ft.add(containerId, tabs.get(i), tag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides every tab and shows the one at position. State loss is allowed because a tab switch
     * may arrive by broadcast while MainActivity is stopped below another screen.
     */
    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.show(fragments.get(position));
        ft.commitAllowingStateLoss();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
