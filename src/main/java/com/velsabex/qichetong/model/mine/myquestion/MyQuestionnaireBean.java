/*
 * Holds one questionnaire entry with answer and question keys, an answer status, a date, a title
 * and a URL, all strings set and read through plain accessors.
 */
package com.velsabex.qichetong.model.mine.myquestion;

public class MyQuestionnaireBean {

    /**
     * answerKey and questionKey are independent strings; the bean does not tie one to the other.
     */
    private String answerKey;
    /**
     * Text, compared with equals; it is null until set.
     */
    private String answerStatus;
    private String date;
    private String questionKey;
    private String title;
    /**
     * Stored as given; nothing here validates or encodes it.
     */
    private String url;

    public String getAnswerKey() {
        return answerKey;
    }

    public void setAnswerKey(String answerKey) {
        this.answerKey = answerKey;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
