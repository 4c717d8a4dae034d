/*
 * Data holder for one node of a process timeline. It stores the node id, code and name, the
 * location, the company name, pictures, begin and end times, the creating user, a username and an
 * operation time, all as Strings. Each field has a setter and a getter, and toString prints all of
 * them except create_time.
 */
package com.pritetor.retrospect.Bean;

public class TimeLine {
    //节点ID
    private String node_id;
    //流程节点code
    private String node_code;
    //流程节点名称
    private String node_name;
    //节点发生地
    private String location;
    //节点发生企业名称
    private String company_name;
    //图片
    private String pictures;
    //开始时间
    private String begin_time;
    //结束时间
    private String end_time;
    //创建人
    private String create_user;
    //用户名称
    private String username;
    //操作时间
    private String create_time;

    /**
     * create_time is left out of toString, which prints only the other ten fields.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public void setNode_code(String node_code) {
        this.node_code = node_code;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    /**
     * Begin and end times are plain Strings; nothing here parses them or checks that end_time
     * comes after begin_time.
     */
    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns node_id as stored, or null if setNode_id was never called.
     */
    public String getNode_id() {

        return node_id;
    }

    public String getNode_code() {
        return node_code;
    }

    public String getNode_name() {
        return node_name;
    }

    public String getLocation() {
        return location;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPictures() {
        return pictures;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as the text null inside
     * quotes, e.g. location='null'.
     */
    @Override public String toString() {
        return "TimeLine{"
                + "node_id='"
                + node_id
                + '\''
                + ", node_code='"
                + node_code
                + '\''
                + ", node_name='"
                + node_name
                + '\''
                + ", location='"
                + location
                + '\''
                + ", company_name='"
                + company_name
                + '\''
                + ", pictures='"
                + pictures
                + '\''
                + ", begin_time='"
                + begin_time
                + '\''
                + ", end_time='"
                + end_time
                + '\''
                + ", create_user='"
                + create_user
                + '\''
                + ", username='"
                + username
                + '\''
                + '}';
    }
}
