/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), not served by any registry: called
 * when a shop page asks the app to pick a file.
 */
package com.youzan.androidsdk.event;

import android.content.Context;
import android.content.Intent;

public abstract class AbsChooserEvent {

    public abstract void call(Context context, Intent intent, int requestCode);
}
