/*
 * Data holder for a user profile: id, head, nickname, idcard, number, email, flow, qrcode and an
 * int is_sign, each with a setter and a getter. It uses the same field names as Login apart from
 * is_getflow. flow is a String here but an int in Login, so copying between the two needs a
 * conversion.
 */
package com.pritetor.retrospect.Bean;

public class Information{
    private String id;
    private String head;
    private String nickname;
    private String idcard;
    private String number;
    private String email;
    /**
     * Kept as a String, so any text is accepted and nothing in this class parses it as a number.
     */
    private String flow;
    private String qrcode;
    /**
     * A primitive int, so it reads as 0 when it was never set.
     */
    private int is_sign;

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

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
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

    public String getFlow() {
        return flow;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getIs_sign() {
        return is_sign;
    }

    /**
     * Prints all nine fields. String values are wrapped in single quotes and is_sign is not, e.g.
     * ", qrcode='null', is_sign=0}" for an empty object.
     */
    @Override public String toString() {
        return "Information{"
                + "id='"
                + id
                + '\''
                + ", head='"
                + head
                + '\''
                + ", nickname='"
                + nickname
                + '\''
                + ", idcard='"
                + idcard
                + '\''
                + ", number='"
                + number
                + '\''
                + ", email='"
                + email
                + '\''
                + ", flow='"
                + flow
                + '\''
                + ", qrcode='"
                + qrcode
                + '\''
                + ", is_sign="
                + is_sign
                + '}';
    }
}
