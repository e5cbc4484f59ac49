/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme), not served by any
 * registry: the deep-link client; it keeps whether links are handled at once.
 */
package com.microquation.linkedme.android;

public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    private boolean immediate;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }
}
