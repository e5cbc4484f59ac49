/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.velsabex.qichetong.model;

public class UpkeepZixunBean {
}
