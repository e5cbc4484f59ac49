/*
 * Declares an empty type: with no fields, every instance holds identical content.
 */
package com.velsabex.qichetong.model;

public class Video {
}
