/*
 * Abstract callback pair reporting a decoded Video or the decoding failure.
 */
package com.velsabex.qichetong.utils;

import com.velsabex.qichetong.model.Video;

public abstract class VideoPathDecoder {

  public abstract void onSuccess(Video video);

  public abstract void onDecodeError(Throwable e);
}
