/*
 * Data holder for a user profile of the same shape as the one MyApplication keeps in its login
 * field. The fields follow Information except that flow is an int and there is an extra int
 * is_getflow. There is no toString, so printing an instance gives Object's default form.
 */
package com.pritetor.retrospect.Bean;

public class Login {
    //用户ID
    private String id;
    //用户头像
    private String head;
    //昵称
    private String nickname;
    //身份证号码
    private String idcard;
    //手机号
    private String number;
    //邮箱
    private String email;
    //流量币数量
    private int flow;
    //用户二维码
    private String qrcode;
    //是否签到
    private int is_sign;

    /**
     * Like is_sign, a primitive int that reads as 0 until it is set.
     */
    private int is_getflow;

    public int getIs_getflow() {
        return is_getflow;
    }

    public void setIs_getflow(int is_getflow) {
        this.is_getflow = is_getflow;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    /**
     * flow is an int here, so it can hold only whole numbers, unlike the String flow in
     * Information.
     */
    public int getFlow() {
        return flow;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    /**
     * Paired with setIs_sign further up and 0 by default.
     */
    public int getIs_sign() {
        return is_sign;
    }
}
