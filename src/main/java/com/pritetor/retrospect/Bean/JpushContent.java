/*
 * Plain holder for the parts of one push message: level, title, content, create time, creating
 * user, pictures and a time value, all Strings with a setter and a getter each. Unlike Jpush it
 * has no database mapping, no ID and no ordering.
 */
package com.pritetor.retrospect.Bean;

public class JpushContent {
    //消息级别
    private String level;
    //消息标题
    private String msg_title;
    //消息内容
    private String msg_content;
    //消息推送时间
    private String create_time;
    //消息推送用户
    private String create_user;
    //消息图片
    private String pictures;
    //时间戳
    private String time;

    /**
     * Field names differ from Jpush, e.g. msg_title here versus TITLE there, so moving data
     * between the two needs a copy for each field.
     */
    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getLevel() {
        return level;
    }

    public String getPictures() {
        return pictures;
    }

    public String getTime() {
        return time;
    }

    /**
     * Public no-argument constructor that leaves every field null until its setter runs.
     */
    public JpushContent() {
    }
}
