/*
 * Checks the interaction board, the comment page and the picture and video post pages. Tests open
 * the board through FragmentNestActivity with title and id extras, or a post page directly, after
 * Backend.up() and Mine.login(true). Lists and sends are waited on with Backend.await; Mine.next
 * picks up the page a click opened, and Mine.toast reads the latest toast. Sent requests are
 * checked by searching Backend.requests() for endpoint names and field values. Failures come from
 * Backend.down(), from unreachable addresses set as system properties, or from calling reply
 * handlers directly with refused or incomplete JSON.
 */
package com.velsabex.qichetong.ui.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.interactive.activity.interactivedetails.CommentActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.FaBiaoVedioActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.SubmitBackActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.SubmitTextActivity;
import com.velsabex.qichetong.ui.mine.Mine;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interaction board lists posts and the first notice; comments, posts and likes are checked and sent. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {

    @Test
    public void boardShowsPostsAndSendsText() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class)
                .putExtra("title", "车主生活").putExtra("id", "1");
        FragmentNestActivity board = Robolectric.buildActivity(FragmentNestActivity.class, i).setup().get();
        RecyclerView posts = board.findViewById(R.id.rv_fabiao);
        ListView notices = board.findViewById(R.id.noticeList);
        // Posts and notices load separately, so the wait covers both together.
        Backend.await(() -> posts.getAdapter().getItemCount() == 3 && notices.getAdapter() != null);
        assertEquals(1, notices.getAdapter().getCount());
        // The notice text is shown with three leading spaces.
        assertEquals("   Notice one", notices.getAdapter().getItem(0));

        // The list must be laid out first, since getChildAt returns null for an unlaid list. Child
        // 2 opens the post Second post.
        lay(posts);
        posts.getChildAt(2).performClick();
        CommentActivity comments = Mine.next(board, CommentActivity.class);
        assertEquals("Second post", ((TextView) comments.findViewById(R.id.comment_content)).getText().toString());
        ListView replies = comments.findViewById(R.id.list_moment);
        Backend.await(() -> replies.getAdapter().getCount() == 3);
        comments.findViewById(R.id.send_pinglun).performClick();
        // An empty comment is refused with a toast.
        assertEquals("评论内容不能为空", Mine.toast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) comments.findViewById(R.id.pinglun_neirong)).setText("Me too");
        comments.findViewById(R.id.send_pinglun).performClick();
        Backend.await(() -> "评论成功,等待审核！".equals(Mine.toast()));
        // The comment request must carry both the text and the id p2 of the opened post.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("CommentInteraction") && r.contains("Me too") && r.contains("p2")));

        board.findViewById(R.id.send_text).performClick();
        SubmitTextActivity text = Mine.next(board, SubmitTextActivity.class);
        EditText et = text.findViewById(R.id.et_txt_status);
        text.findViewById(R.id.subtxt_send).performClick();
        assertEquals("内容不能为空", Mine.toast());
        // A fresh char array holds only '\0', so the replace gives 151 x characters, one more than
        // 150.
        et.setText(new String(new char[151]).replace('\0', 'x'));
        text.findViewById(R.id.subtxt_send).performClick();
        assertEquals("内容不能超过150个字", Mine.toast());
        et.setText("Hello board");
        text.findViewById(R.id.subtxt_send).performClick();
        // The text page finishing marks the send. The request must carry the text and u-1.
        Backend.await(text::isFinishing);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("indexInteraction") && r.contains("Hello board") && r.contains("u-1")));
    }

    /** A like is sent once and counts up by one; picture and video posts need their media, a picture post asks for its upload token after reading the network clock and is sent with its stored picture, and a refused or unreadable token lets a video post be sent again. */
    @Test
    public void likeOnceAndPostsNeedMedia() throws Exception {
        // Kept so the folder of the stored picture can be listed after the send.
        File storage = Pictures.storage();
        Backend.up();
        Mine.login(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class)
                .putExtra("title", "车主生活").putExtra("id", "1");
        FragmentNestActivity board = Robolectric.buildActivity(FragmentNestActivity.class, i).setup().get();
        RecyclerView posts = board.findViewById(R.id.rv_fabiao);
        Backend.await(() -> posts.getAdapter().getItemCount() == 3);
        lay(posts);
        // Row 2's like is refused with a toast and sends no ClickLaudInteraction request.
        posts.getChildAt(2).findViewById(R.id.linearZan).performClick();
        assertEquals(board.getString(R.string.no_repeat_praise), Mine.toast());
        assertFalse(Backend.requests().stream().anyMatch(r -> r.contains("ClickLaudInteraction")));
        posts.getChildAt(1).findViewById(R.id.linearZan).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("ClickLaudInteraction") && r.contains("p1")));
        lay(posts);
        // The list is laid out again so row 1 is rebound and shows its new count of 4.
        Backend.await(() -> "4".equals(((TextView) posts.getChildAt(1).findViewById(R.id.dianzan_num)).getText().toString()));

        board.findViewById(R.id.send_pic).performClick();
        SubmitBackActivity picturePost = Mine.next(board, SubmitBackActivity.class);
        picturePost.findViewById(R.id.sub_send).performClick();
        assertEquals("图片不能为空", Mine.toast());
        // Permissions are granted only after the empty send was refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView pictures = picturePost.findViewById(R.id.gv_write_status);
        // The item view comes straight from the adapter, so the click works without the grid being
        // laid out.
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Pictures.pickFromAlbum(picturePost);
        // The request count before this send lets sentAfterClock look only at requests made after
        // it.
        int before = Backend.requests().size();
        picturePost.findViewById(R.id.sub_send).performClick();
        Backend.await(() -> Backend.sentAfterClock(before, "GET /app-admin/yqcar/app/aliyun/sts"));
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("indexInteraction") && r.contains("imgs=interaction/")));
        // The first folder under yeqiaoauto/interaction and its first file make up the imgs key
        // that the indexInteraction request must contain.
        File day = new File(storage, "yeqiaoauto/interaction").listFiles()[0];
        String key = "imgs=interaction/" + day.getName() + "/" + day.listFiles()[0].getName();
        assertTrue(key, Backend.requests().stream().anyMatch(r -> r.contains("indexInteraction") && r.contains(key)));
        board.findViewById(R.id.send_vedio).performClick();
        // A video post with no clip is refused with a toast.
        Mine.next(board, FaBiaoVedioActivity.class).findViewById(R.id.subvedio_send).performClick();
        assertEquals("请选择视频", Mine.toast());

        // a recorded clip from which no frame can be read is still taken for the video post
        board.findViewById(R.id.send_vedio).performClick();
        FaBiaoVedioActivity video = Mine.next(board, FaBiaoVedioActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        video.findViewById(R.id.vedio_select_pic).performClick();
        Mine.tap(null, "拍摄视频");
        // Delivers the recording page's result with result code 2 and a path extra.
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivity(), 2, new Intent().putExtra("path", "/sdcard/clip.mp4"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.vedio_select_linear).getVisibility());

        // a refused upload token frees the video post's send button for another try
        View sendVideo = video.findViewById(R.id.subvedio_send);
        sendVideo.performClick();
        // While the token reply is pending the send button is unclickable, so a second tap sends
        // nothing.
        assertFalse(sendVideo.isClickable());
        // Handing onGetvInfo a refused reply shows its mes text as the toast.
        video.onGetvInfo("{\"status\":500,\"mes\":\"busy\"}");
        assertEquals("busy", Mine.toast());
        assertTrue(sendVideo.isClickable());
        // so does an unreadable one
        sendVideo.performClick();
        assertFalse(sendVideo.isClickable());
        // A 200 reply without token fields is unreadable and also frees the button.
        video.onGetvInfo("{\"status\":200}");
        assertTrue(sendVideo.isClickable());
    }

    /** A picture post whose network clock can't be read, or whose upload token reply can't be read, can be sent again. */
    @Test
    public void picturePostCanBeSentAgainAfterAClockOrTokenFailure() throws Exception {
        Pictures.storage();
        Backend.up();
        Mine.login(true);
        SubmitBackActivity post = Robolectric.buildActivity(SubmitBackActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView pictures = post.findViewById(R.id.gv_write_status);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Pictures.pickFromAlbum(post);
        View send = post.findViewById(R.id.sub_send);
        // The network clock address points at port 1, so the clock read fails and the button must
        // become clickable again.
        System.setProperty("qichetong.time.url", "http://127.0.0.1:1/");
        send.performClick();
        assertFalse(send.isClickable());
        Backend.await(send::isClickable);
        // Backend.up() runs before the second try, whose token reply is then handed to onGetInfo
        // directly.
        Backend.up();
        send.performClick();
        assertFalse(send.isClickable());
        // A 200 reply with no token data frees the button.
        post.onGetInfo("{\"status\":200}");
        assertTrue(send.isClickable());
    }

    /** The first post opens its own comments; a comment that fails to send can be sent again. */
    @Test
    public void firstPostOpensAndAFailedCommentCanBeSentAgain() throws Exception {
        Backend.up();
        Mine.login(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class)
                .putExtra("title", "车主生活").putExtra("id", "1");
        FragmentNestActivity board = Robolectric.buildActivity(FragmentNestActivity.class, i).setup().get();
        RecyclerView posts = board.findViewById(R.id.rv_fabiao);
        Backend.await(() -> posts.getAdapter().getItemCount() >= 3);
        lay(posts);
        // Child 1 opens First post, while child 2 opened Second post in the first test.
        posts.getChildAt(1).performClick();
        CommentActivity comments = Mine.next(board, CommentActivity.class);
        assertEquals("First post", ((TextView) comments.findViewById(R.id.comment_content)).getText().toString());
        ListView replies = comments.findViewById(R.id.list_moment);
        Backend.await(() -> replies.getAdapter().getCount() == 3);
        ((EditText) comments.findViewById(R.id.pinglun_neirong)).setText("Me too");
        // Backend.down() runs after the replies have loaded, so only the comment send fails.
        Backend.down();
        View send = comments.findViewById(R.id.send_pinglun);
        send.performClick();
        // The button becoming clickable again shows that a failed send does not leave it disabled.
        Backend.await(send::isClickable);
    }

    /** Lays the board's list out from its top on a phone-sized screen until its three rows stand. */
    private static void lay(RecyclerView posts) throws InterruptedException {
        // Retried within await, since rows may appear later. Each try scrolls to the top, measures
        // at exactly 1080 by 1920 and lays out, and it stops once a third child view exists.
        Backend.await(() -> {
            posts.scrollToPosition(0);
            posts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            posts.layout(0, 0, 1080, 1920);
            return posts.getChildAt(2) != null;
        });
    }
}
