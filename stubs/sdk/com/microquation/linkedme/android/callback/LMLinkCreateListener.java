/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme), not served by any
 * registry: told the made deep link, or why none was made.
 */
package com.microquation.linkedme.android.callback;

import com.microquation.linkedme.android.referral.LMError;

public interface LMLinkCreateListener {

    void onLinkCreate(String url, LMError error);
}
