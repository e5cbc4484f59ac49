/*
 * Turns the custom commentator, receiver and content tags found while Html.fromHtml parses comment
 * text into clickable spans over the text they enclose. handleTag records the output length at
 * each opening tag and, at the matching closing tag, spans from that point to the current end. The
 * spans do not hold any users. At click time they read the users from the clicked view's tags
 * under KEY_COMMENTATOR and KEY_RECEIVER and hand them to the listener, so the TextView must carry
 * those tags before it is tapped. Clicks reach these spans only when the TextView has a movement
 * method such as LinkMovementMethod.
 */
package com.velsabex.qichetong.utils.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velsabex.qichetong.model.publicmodule.moment.User;

import org.xml.sax.XMLReader;

/**
 * 评论文字中&lt;commentator&gt;、&lt;receiver&gt;、&lt;content&gt;标签的处理：变为可点击的文字。
 * 评论人和被回复人通过显示评论的TextView的tag（KEY_COMMENTATOR、KEY_RECEIVER）取得
 */
public class CustomTagHandler implements Html.TagHandler {

    public static final String TAG_COMMENTATOR = "commentator";

    public static final String TAG_RECEIVER = "receiver";

    public static final String TAG_CONTENT = "content";

    /**
     * TextView.setTag(KEY_COMMENTATOR, 评论人User)
     */
    public static final int KEY_COMMENTATOR = -200160;

    /**
     * TextView.setTag(KEY_RECEIVER, 被回复人User)，没有被回复人时为null
     */
    public static final int KEY_RECEIVER = -200161;

    private Context mContext;

    private OnCommentClickListener mListener;

    /**
     * Output length at the last opening commentator tag. There is one start field per tag kind, so
     * two tags of the same kind must not nest: the inner opening would overwrite the outer start.
     */
    private int mCommentatorStart;

    private int mReceiverStart;

    private int mContentStart;

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared ignoring case. Every kind follows one pattern: opening saves the
        // current length, and closing spans from it to the current length. For example, with 12
        // characters already written and a 4-character name, the span covers 12..16.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later next to the span out of it.
        if (TAG_COMMENTATOR.equalsIgnoreCase(tag)) {
            if (opening) {
                mCommentatorStart = output.length();
            } else {
                output.setSpan(new NameSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mListener != null) {
                            // The cast expects the view tag to be a User or null; any other type
                            // throws ClassCastException on click. The listener is checked for null
                            // at click time, not at construction.
                            mListener.onCommentatorClick(widget, (User) widget.getTag(KEY_COMMENTATOR));
                        }
                    }
                }, mCommentatorStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (TAG_RECEIVER.equalsIgnoreCase(tag)) {
            if (opening) {
                mReceiverStart = output.length();
            } else {
                output.setSpan(new NameSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mListener != null) {
                            mListener.onReceiverClick(widget, (User) widget.getTag(KEY_RECEIVER));
                        }
                    }
                }, mReceiverStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (TAG_CONTENT.equalsIgnoreCase(tag)) {
            if (opening) {
                mContentStart = output.length();
            } else {
                output.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mListener != null) {
                            // Both users are passed; the receiver tag is null when the comment
                            // replies to no one.
                            mListener.onContentClick(widget, (User) widget.getTag(KEY_COMMENTATOR), (User) widget.getTag(KEY_RECEIVER));
                        }
                    }

                    // Does not call super, so the paint keeps its normal text color instead of the
                    // link color; only the underline is turned off.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // 评论内容保持普通文字样式
                        ds.setUnderlineText(false);
                    }
                }, mContentStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 名字：蓝色、无下划线
     */
    private abstract static class NameSpan extends ClickableSpan {
        /**
         * Replaces both the link color and the underline that ClickableSpan would otherwise apply.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF576B95"));
            ds.setUnderlineText(false);
        }
    }

    public interface OnCommentClickListener {

        /**
         * 点击评论人
         */
        void onCommentatorClick(View view, User commentator);

        /**
         * 点击被回复人
         */
        void onReceiverClick(View view, User receiver);

        /**
         * 点击评论内容
         */
        void onContentClick(View view, User commentator, User receiver);
    }
}
