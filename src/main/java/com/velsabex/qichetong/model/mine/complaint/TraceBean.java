/*
 * Holds a String pair plus a selection flag and a String evaluation; the pair is stored as
 * processtime and processresult but read and written through the AcceptTime and AcceptStation
 * accessors.
 */
package com.velsabex.qichetong.model.mine.complaint;

public class TraceBean {
    /**
     * Defaults to false until setChoose is called.
     */
    private boolean isChoose;
    private String evaluation;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public TraceBean(){}
    /**
     * Arguments go in the order time, then result; swapping them swaps what getAcceptTime and
     * getAcceptStation return.
     */
    public TraceBean(String processtime,String processresult){
        this.processtime=processtime;
        this.processresult=processresult;
    }


    private String processtime;

    public String getAcceptTime() {
        return processtime;
    }

    public void setAcceptTime(String processtime) {
        this.processtime = processtime;
    }

    public String getAcceptStation() {
        return processresult;
    }

    public void setAcceptStation(String processresult) {
        this.processresult = processresult;
    }

    private String processresult;

    @Override
    public String toString() {
        // Labels processtime as acceptTime, matching its accessor rather than its field name.
        return "TraceBean{" +
                "acceptTime='" + processtime + '\'' +
                ", processresult='" + processresult + '\'' +
                '}';
    }
}
