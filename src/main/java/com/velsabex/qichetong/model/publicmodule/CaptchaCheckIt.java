/*
 * Declares an empty model type with no fields, methods or state.
 */
package com.velsabex.qichetong.model.publicmodule;

public class CaptchaCheckIt {
}
