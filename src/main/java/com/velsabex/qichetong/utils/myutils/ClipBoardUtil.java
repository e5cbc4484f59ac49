/*
 * Reads and writes plain text on the system clipboard and can watch it, setting the application's
 * copy flag when a clip with text appears. The manager is fetched in the constructor and again in
 * registerClipEvents. movePrimaryChangeListener removes only the watcher added by the latest
 * registration.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velsabex.qichetong.base.BaseApplication;

public class ClipBoardUtil {

    private ClipboardManager mClipboard;

    private ClipboardManager.OnPrimaryClipChangedListener mPrimaryChangeListener;

    public ClipBoardUtil(){
        mClipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Returns the text of the first item of the primary clip, or an empty string when there is
     * no clip, no item or no text.
     */
    public String readClipBoardText() {

        ClipData clip = mClipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        ClipData.Item item = clip.getItemAt(0);
        String content = item.getText().toString();
        // Logs the full copied text.
        LogUtil.d("zqr+剪贴板监听", "copied text: " + content);

        return content;
    }

    public void writeClipBoardText(String text){

        // The label is fixed; readers here use only the text.
        ClipData clip = ClipData.newPlainText("label", text);
        mClipboard.setPrimaryClip(clip);
    }

    public void registerClipEvents(){

        mClipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        mPrimaryChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // Only a clip whose first item has text sets the flag, and nothing here clears it.
                if (mClipboard.hasPrimaryClip() && mClipboard.getPrimaryClip().getItemCount() > 0
                        && mClipboard.getPrimaryClip().getItemAt(0).getText()!=null) {

                    BaseApplication.getInstance().setCopy(true);

                }
            }
        };
        mClipboard.addPrimaryClipChangedListener(mPrimaryChangeListener);
    }

    public void movePrimaryChangeListener(){
        // Does nothing when registerClipEvents was never called.
        if(mPrimaryChangeListener!=null){

            mClipboard.removePrimaryClipChangedListener(mPrimaryChangeListener);
        }
    }
}
