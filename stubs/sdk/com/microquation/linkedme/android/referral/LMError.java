/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme), not served by any
 * registry: why a deep link could not be made.
 */
package com.microquation.linkedme.android.referral;

public class LMError {

    private final String message;

    public LMError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
