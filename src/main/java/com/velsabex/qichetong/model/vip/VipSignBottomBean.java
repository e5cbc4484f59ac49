/*
 * Holds a title, content, an int resBg, and int height and weight values, each set one by one
 * through its own setter.
 */
package com.velsabex.qichetong.model.vip;

public class VipSignBottomBean {

    private String content;
    private int height;
    /**
     * resBg, height and weight are ints that stay 0 until set. height and weight share a type, so
     * swapping those two setter calls still compiles.
     */
    private int resBg;
    private String title;
    private int weight;

    public String getContent() {
        return content;
    }

    public int getHeight() {
        return height;
    }

    public int getResBg() {
        return resBg;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResBg(int resBg) {
        this.resBg = resBg;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
