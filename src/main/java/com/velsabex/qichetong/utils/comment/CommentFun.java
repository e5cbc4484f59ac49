/*
 * Shows a bottom comment box in a dialog and, on send, appends a Comment to the list stored on the
 * clicked button under KEY_COMMENT_SOURCE_COMMENT_LIST. Before the dialog opens, it records the
 * button's screen position. When the dialog shows, it scrolls the optional ListView so that
 * position ends just above the box. After a successful send, the listener is notified and the
 * dialog closes.
 */
package com.velsabex.qichetong.utils.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velsabex.qichetong.model.publicmodule.moment.Comment;
import com.velsabex.qichetong.model.publicmodule.moment.User;
import com.velsabex.qichetong.ui.interactive.activity.interactivedetails.CommentActivity;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.List;

/**
 * 评论输入：弹出底部输入框，发表后把评论加入评论按钮所对应的评论列表
 */
public class CommentFun {

    /**
     * 评论按钮的tag：btnComment.setTag(KEY_COMMENT_SOURCE_COMMENT_LIST, 该条动态的评论列表List&lt;Comment&gt;)
     */
    public static final int KEY_COMMENT_SOURCE_COMMENT_LIST = -200162;

    /**
     * 弹出评论输入框
     *
     * @param listView   评论所在的列表，输入框弹出后滚动使被点击的位置在输入框上方，可为null
     * @param btnComment 被点击的评论按钮或评论文字
     * @param receiver   被回复人，直接评论时为null
     */
    public static void inputComment(final Activity activity, final ListView listView, final View btnComment,
                                    final User receiver, final InputCommentListener listener) {
        // A missing tag gives null, so sending still closes the dialog and notifies the listener
        // without adding anything.
        final List<Comment> commentList = (List<Comment>) btnComment.getTag(KEY_COMMENT_SOURCE_COMMENT_LIST);
        String hint = receiver != null ? "回复 " + receiver.mName : "评论";
        // 输入框弹出前记下点击位置，弹出后评论按钮所在的item可能已被列表回收
        final int[] coord = new int[2];
        // Only the vertical coordinate is used later for the scroll.
        btnComment.getLocationOnScreen(coord);

        final float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (8 * density);
        layout.setPadding(padding, padding, padding, padding);

        final EditText input = new EditText(activity);
        input.setHint(hint);
        // Weight 1 with zero width lets the input take the row space left by the send button.
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        final Button btnPublish = new Button(activity);
        btnPublish.setText("发送");
        layout.addView(btnPublish, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard at once and resizes the window so the box sits above the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                // Whitespace-only text is rejected and the dialog stays open.
                if (content.trim().length() == 0) {
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                // Blocks repeated taps while the same dialog is closing, so the comment is not
                // added twice.
                btnPublish.setClickable(false);
                if (commentList != null) {
                    // The author is CommentActivity.sUser, and receiver is null for a direct
                    // comment.
                    commentList.add(new Comment(CommentActivity.sUser, content, receiver));
                }
                if (listener != null) {
                    listener.onCommitComment();
                }
                dialog.dismiss();
                ToastUtils.showToast("评论成功");
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (listView == null) {
                    return;
                }
                // 输入框弹出后，使被点击的评论按钮（或评论）刚好在输入框上方
                final View decorView = dialog.getWindow().getDecorView();
                // Posting waits for the dialog window to be laid out so its screen position is
                // final.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] inputCoord = new int[2];
                        decorView.getLocationOnScreen(inputCoord);
                        // Scrolls by the button's bottom minus the dialog's top; for example, with
                        // the button top at 1500, a height of 60 and the dialog at 1200, the list
                        // scrolls 360px over one second.
                        listView.smoothScrollBy(coord[1] + btnComment.getHeight() - inputCoord[1], 1000);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Callback from the send button, run after the comment is added and before the dialog is
     * dismissed.
     */
    public interface InputCommentListener {

        /**
         * 评论已加入评论列表
         */
        void onCommitComment();
    }
}
