/*
 * Reuses the Umeng share library's WBShareCallBackActivity unchanged, under this app's package.
 */
package com.velsabex.qichetong;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
