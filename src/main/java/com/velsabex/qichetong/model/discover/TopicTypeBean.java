/*
 * Groups a list of TopicBean under a topic name. Only setters exist, and the list is stored by
 * reference rather than copied.
 */
package com.velsabex.qichetong.model.discover;

import java.util.List;

public class TopicTypeBean {

    private List<TopicBean> topicList;
    private String topicName;

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
