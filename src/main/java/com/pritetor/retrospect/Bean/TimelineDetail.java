/*
 * Holds the details of one timeline node for a detail page: its identifiers, code and name, place,
 * company, pictures, start and end times, create and modify times and users, a username, one
 * address type and id, and a list of TimelineDetailSta entries. Every scalar value is kept as a
 * String, times included, so nothing here parses or checks formats. Each field has a plain setter
 * and getter with no validation, and toString prints the scalar fields for logging.
 */
package com.pritetor.retrospect.Bean;

import java.util.List;

/**
 * Timeline详细页部分信息
 **/
public class TimelineDetail {
    private String node_id;//节点id
    private String material_id;//物料包id
    private String node_code;//节点编码
    private String node_name;//节点名称
    private String location;//节点发生地
    private String company_name;//所属公司
    private String pictures;//公司图片
    private String begin_time;//开始时间
    private String end_time;//结束时间
    private String create_time;//创建时间
    private String modify_time;//修改时间
    private String create_user;//创建用户
    private String modify_user;//修改用户
    private String username;//用户名
    private String sta_name;//地址类型
    private String sta_id;//地址id
    /**
     * List of name and page pairs, separate from the single sta_name and sta_id above; it stays
     * null until setSta is called, so callers must check before iterating.
     */
    private List<TimelineDetailSta> sta;


    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public List<TimelineDetailSta> getSta() {
        return sta;
    }

    /**
     * Keeps the given reference as is; passing null clears the list.
     */
    public void setSta(List<TimelineDetailSta> sta) {
        this.sta = sta;
    }

    /**
     * Setters store values unchanged and accept both empty strings and null.
     */
    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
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

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public void setModify_user(String modify_user) {
        this.modify_user = modify_user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSta_name(String sta_name) {
        this.sta_name = sta_name;
    }

    public void setSta_id(String sta_id) {
        this.sta_id = sta_id;
    }

    /**
     * Each getter returns null for a field that was never set.
     */
    public String getNode_id() {
        return node_id;
    }

    public String getMaterial_id() {
        return material_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getModify_user() {
        return modify_user;
    }

    public String getUsername() {
        return username;
    }

    public String getSta_name() {
        return sta_name;
    }

    public String getSta_id() {
        return sta_id;
    }

    @Override
    public String toString() {
        // Lists every scalar field in declaration order with its value in single quotes; a null
        // field prints as 'null', and the sta list is left out, so its entries never appear in
        // this text.
        return "TimelineDetail{" +
                "node_id='" + node_id + '\'' +
                ", material_id='" + material_id + '\'' +
                ", node_code='" + node_code + '\'' +
                ", node_name='" + node_name + '\'' +
                ", location='" + location + '\'' +
                ", company_name='" + company_name + '\'' +
                ", pictures='" + pictures + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", create_user='" + create_user + '\'' +
                ", modify_user='" + modify_user + '\'' +
                ", username='" + username + '\'' +
                ", sta_name='" + sta_name + '\'' +
                ", sta_id='" + sta_id + '\'' +
                '}';
    }
}
