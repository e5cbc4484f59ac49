/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: told the
 * parameters of a deep link or of the link the app was installed from.
 */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String errorMessage);
}
