/*
 * Pairs a name with a score, both Strings, so any numeric use of the score needs parsing by the
 * caller.
 */
package com.velsabex.qichetong.model.homepage.insurance;

public class EvaluateItemBean {

    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
