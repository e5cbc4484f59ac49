/*
 * Declares an empty Serializable type with no fields, so serializing it records only its class.
 */
package com.velsabex.qichetong.model;

import java.io.Serializable;

public class MineWeixiuBean implements Serializable {
}
