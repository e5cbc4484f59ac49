/*
 * Public-field data holder for one comment: its text, digg and reply counts, create_time as an
 * int, the author in UserBean, and reply data whose list element type is left open.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class Comment {

    public int digg_count;
    public String text;
    public int create_time;
    public int reply_count;
    public long id;
    public long dongtai_id;
    public UserBean user;
    public ReplyDataBean reply_data;
    public int user_digg;

    public static class UserBean {

        public long user_id;
        public String name;
        public String avatar_url;
    }

    public static class ReplyDataBean {
        public List<?> reply_list;
    }
}
