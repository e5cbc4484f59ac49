/*
 * Stand-in for the photopicker library (com.foamtrace.photopicker), not served by any registry:
 * whether the photo picker takes one picture or several; toString gives the mode number the
 * picker reads.
 */
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI;

    @Override
    public String toString() {
        return String.valueOf(ordinal());
    }
}
