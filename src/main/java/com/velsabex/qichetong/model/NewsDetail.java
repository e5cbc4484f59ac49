/*
 * Public-field data holder for a news article's detail: title, content, url, source fields,
 * publish time as a long, original and PGC flags, and the media account in MediaUserBean.
 */
package com.velsabex.qichetong.model;

public class NewsDetail {

    public int video_play_count;
    public String title;
    public MediaUserBean media_user;
    public boolean is_original;
    public boolean is_pgc_article;
    public String detail_source;
    public long publish_time;
    public String content;
    public String url;
    public String source;

    public static class MediaUserBean {

        public String avatar_url;
        public String screen_name;
        public boolean no_display_pgc_icon;
        public String id;
    }
}
