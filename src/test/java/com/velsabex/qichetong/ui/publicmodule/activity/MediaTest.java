/*
 * Drives three media screens through Robolectric and checks what a user sees. The picture pager is
 * started by PhotoChooseUtils with a chosen index. The local video picker is fed from rows put
 * into the MediaStore video table. The popup video player is built directly. Each test builds its
 * own activities; the only state they share is the static current-player slot that
 * JCVideoPlayerManager holds.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PlayVideoVIew;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The picture pager counts pages from the one tapped; the local video list returns the picked file; the video popup lets its player go. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void imagePagerStartsAtTappedPictureAndCounts() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 is the second of three pictures, so the indicator should read 2/3. The intent
        // the helper started is taken back from the shadow and passed to buildActivity, so the
        // pager gets the same extras.
        PhotoChooseUtils.gotoShowPicActivity(from, new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")), 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView indicator = pager.findViewById(R.id.indicator);
        assertEquals("2/3", indicator.getText().toString());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(2);
        // After paging to item 2 the indicator follows the pager without a rebuild and reads 3/3.
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void videoListShowsLocalVideosAndReturnsPickedPath() {
        // Two rows go into the emulated MediaStore before the activity starts, so its list must
        // show exactly two entries.
        for (int i = 0; i < 2; i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Video.Media.DISPLAY_NAME, "v" + i + ".mp4");
            // 65_000 ms is 65 s, one minute and five seconds, which the list is expected to format
            // as 01:05.
            v.put(MediaStore.Video.Media.DURATION, 65_000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        }
        VedioShowListActivity videos = Robolectric.buildActivity(VedioShowListActivity.class).setup().get();
        ListView list = videos.findViewById(R.id.lv_video);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("01:05", ((Map<?, ?>) list.getAdapter().getItem(0)).get("duration"));
        // A click on position 1 is expected to set result code 102, return that row's path as the
        // "path" extra and finish the activity.
        list.performItemClick(null, 1, 1);
        assertEquals(102, shadowOf(videos).getResultCode());
        String path = (String) ((Map<?, ?>) list.getAdapter().getItem(1)).get("path");
        assertTrue(path, path.endsWith(".mp4"));
        assertEquals(path, shadowOf(videos).getResultIntent().getStringExtra("path"));
        assertTrue(videos.isFinishing());
    }

    @Test
    public void videoPopupReleasesItsPlayerWhenClosed() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlayVideoVIew popup = new PlayVideoVIew(from, "file:///sdcard/report.mp4");
        // The popup's content view holds a box whose child 0 is the player and whose child 1 is
        // the close control.
        ViewGroup box = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) box.getChildAt(0);
        player.startButton.performClick();
        // Starting playback makes this player the manager's static current player. Clicking child
        // 1 must clear that slot and put the player back to its normal state, so no player
        // outlives the popup.
        assertSame(player, JCVideoPlayerManager.getCurrentJcvd());
        box.getChildAt(1).performClick();
        assertNull(JCVideoPlayerManager.getCurrentJcvd());
        assertEquals(JCVideoPlayerStandard.CURRENT_STATE_NORMAL, player.currentState);
    }
}
