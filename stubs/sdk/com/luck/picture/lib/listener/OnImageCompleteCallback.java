/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), not served by any registry:
 * told when a long picture has loaded.
 */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
