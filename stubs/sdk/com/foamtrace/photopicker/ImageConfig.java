/*
 * Stand-in for the photopicker library (com.foamtrace.photopicker), not served by any registry:
 * limits for the pictures the photo picker offers; it travels in the picker's Intent.
 */
package com.foamtrace.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
}
