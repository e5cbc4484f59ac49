/*
 * Holds one list entry's text, counts, media references and author details, plus two int flags, as
 * mutable fields with a setter and getter each and no checks between them. Counts such as
 * commentnum, laudnum and looknum are strings, so showing them needs no conversion but comparing
 * or incrementing them does. All strings start null and the two ints start at 0.
 */
package com.velsabex.qichetong.model.interactive.interactivelist;

public class FabiaoBean {
        private String id2;
        /**
         * Held as text, so adding one means parsing: "9" becomes 9, then 10 is written back as
         * "10". An unset value is null and cannot be parsed.
         */
        private String commentnum;
        private String createtime;
        private String content;
        /**
         * A single string; nothing here splits or checks it.
         */
        private String imgs;
        private String laudnum;
        private String logicid;
        private String looknum;
        private String type;
        private String video;
        private String videoimg;
        private String head;
        /**
         * Underscored names give getters such as getUser_name, so JavaBeans tools see properties
         * named user_name and user_logicid rather than camel-case names.
         */
        private String user_name;
        private String user_logicid;
        /**
         * These are ints rather than booleans, so any value is accepted; 0 is what an instance
         * holds before setIs_follow or setIsclick is called.
         */
        private int is_follow;
        private int isclick;

        /**
         * The setters for the string fields come first and their getters follow; each one only
         * stores or returns its field.
         */
        public void setId2(String id2) {
                this.id2 = id2;
        }

        public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
        }

        public void setCreatetime(String createtime) {
                this.createtime = createtime;
        }

        public void setContent(String content) {
                this.content = content;
        }

        public void setImgs(String imgs) {
                this.imgs = imgs;
        }

        public void setLaudnum(String laudnum) {
                this.laudnum = laudnum;
        }

        public void setLogicid(String logicid) {
                this.logicid = logicid;
        }

        public void setLooknum(String looknum) {
                this.looknum = looknum;
        }

        public void setType(String type) {
                this.type = type;
        }

        public void setVideo(String video) {
                this.video = video;
        }

        public void setVideoimg(String videoimg) {
                this.videoimg = videoimg;
        }

        public void setHead(String head) {
                this.head = head;
        }

        public void setUser_name(String user_name) {
                this.user_name = user_name;
        }

        public void setUser_logicid(String user_logicid) {
                this.user_logicid = user_logicid;
        }

        public String getId2() {
                return id2;
        }

        public String getCommentnum() {
                return commentnum;
        }

        public String getCreatetime() {
                return createtime;
        }

        public String getContent() {
                return content;
        }

        public String getImgs() {
                return imgs;
        }

        public String getLaudnum() {
                return laudnum;
        }

        public String getLogicid() {
                return logicid;
        }

        public String getLooknum() {
                return looknum;
        }

        public String getType() {
                return type;
        }

        public String getVideo() {
                return video;
        }

        public String getVideoimg() {
                return videoimg;
        }

        public String getHead() {
                return head;
        }

        public String getUser_name() {
                return user_name;
        }

        public String getUser_logicid() {
                return user_logicid;
        }

        public int getIs_follow() {
                return is_follow;
        }

        public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
        }

        public int getIsclick() {
                return isclick;
        }

        public void setIsclick(int isclick) {
                this.isclick = isclick;
        }

}
