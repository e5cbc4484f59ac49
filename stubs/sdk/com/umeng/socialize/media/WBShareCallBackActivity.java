/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: the screen
 * Weibo answers to; it does nothing here.
 */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
