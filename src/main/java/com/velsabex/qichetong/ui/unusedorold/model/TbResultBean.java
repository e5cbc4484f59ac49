/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class TbResultBean {
}
